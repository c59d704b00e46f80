/*
 * Lets the user look up a city by name and hands the chosen City back to the screen that opened
 * it. The companion start method registers a result listener on the caller, then launches this
 * activity with the initial query under extra_key. The same key later carries the chosen City
 * back. On creation the field is pre-filled and searched once, and each keyboard search action
 * runs search again; search fills the list from the repository or shows a message in the error
 * view. Tapping a row goes through selectCity, which returns a result only while a network is
 * available.
 */
package app.city.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.base.fix.util.ConnectivityChecker
import app.home.MmkvStore
import app.client.common.widget.timeline.City
import app.client.common.widget.timeline.CityRepository
import app.drag.BaseItem
import app.drag.TypedItemAdapter as ItemAdapter
import app.fetch.policy.CachePolicy
import app.fetch.policy.LoadTask
import app.fetch.policy.SubscriberFactory
import app.fetch.policy.WeatherManager
import app.weather.module.base.activity.BaseActivity
import app.weather.main.widget.ErrorUnifyView
import app.media.DebouncedTextWatcher
import app.weather.main.widget.KeyboardHelper
import app.media.ResourceUtils
import com.candroidire.projects.ctsknow.R
import app.ui.BooleanCallback
import app.ui.ContentLayout
import app.ui.ErrorLogger
import app.ui.IntentDecorator
import util.LoadListener
import app.ui.StringDecoder3
import app.ui.Toaster

@ContentLayout(R.layout.cpcoleaela)
class CitySearchActivity2 : BaseActivity<ViewDataBinding?>() {

    companion object {
        /**
         * One key serves both directions: the caller's initial text goes in under it, and the
         * selected City comes back under it in the result Intent.
         */
        private val extra_key = StringDecoder3.decode("")
        /**
         * Ties the result listener below to this launch; results carrying any other request code
         * pass through the listener without effect.
         */
        private val requestCode = 3235
        fun start(activity: BaseActivity<ViewDataBinding>, text: String, action: BooleanCallback<City>? = null) {
            // The listener is registered before launching, so it is in place when the result
            // arrives. A RESULT_OK without a City extra still calls action, with a
            // default-constructed City. Leaving through Cancel finishes without setting a result,
            // so the result stays RESULT_CANCELED and action is not called.
            activity.addResultListener { request, result, data ->
                if (request == requestCode && result == Activity.RESULT_OK) {
                    action?.call(data?.getParcelableExtra<City>(extra_key) ?: City())
                    return@addResultListener
                }
            }
            activity.startActivityForResult(
                IntentDecorator.decorate(Intent(activity, CitySearchActivity2::class.java)).also {
                    it.putExtra(extra_key, text)
                }, requestCode
            )
        }
    }

    /**
     * search dereferences this with !!, so it must be non-null by the time a non-empty query runs.
     */
    var searchService: CityRepository? = WeatherManager.instanceLazy.cityStore
    /**
     * Holds one CityItem per result; search clears and refills it on every response.
     */
    private val adapter = ItemAdapter<CityItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).setMessageColor(
            ResourceUtils.getColor(
                com.third.party.tts.R.color.colorGray_alp8
            )
        )
        // The field is made focusable and focused only when no initial text was passed, so an
        // empty screen is ready for typing.
        if (TextUtils.isEmpty(this.intent.getStringExtra(extra_key))) {
            findViewById<EditText>(R.id.view_EditText).apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        findViewById<TextView>(R.id.view_Cancel).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.view_Clear).setOnClickListener {
            findViewById<EditText>(R.id.view_EditText).setText("")
        }
        findViewById<RecyclerView>(R.id.view_RecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.view_RecyclerView).adapter = adapter
        // The row's item is cast to CityItem, which holds because this adapter is only ever given
        // CityItems.
        adapter.setOnItemClickListener { adapter, holder, view, position ->
            val city = (holder.item as CityItem).city
            selectCity(city)
        }
        // Pre-filling does not search by itself; the explicit search call at the end of onCreate
        // runs the initial query.
        findViewById<EditText>(R.id.view_EditText).setText(intent.getStringExtra(extra_key) ?: "")
        // Only the keyboard's search action is handled: it hides the soft keyboard if the input
        // method is active, then searches the field's current text.
        findViewById<EditText>(R.id.view_EditText).setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val service = getSystemService(StringDecoder3.decode(""))
                val imm = service as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                search(findViewById<EditText>(R.id.view_EditText).text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
        // Runs the initial query; when no text was passed, search returns at once.
        search(findViewById<EditText>(R.id.view_EditText).text.toString())
        KeyboardHelper
            .showSoftInput(
                findViewById<EditText>(
                    R.id.view_EditText,
                )
            )
    }

    /**
     * A result is returned only while ConnectivityChecker reports a network. Otherwise a toast is
     * shown and the screen stays open so the user can pick again. On success the city is also
     * saved to MmkvStore before finish delivers the result to the listener set up in start.
     */
    private fun selectCity(city: City) {
        if (ConnectivityChecker.isNetworkAvailable()) {
            val result = Intent()
            result.putExtra(extra_key, city)
            setResult(RESULT_OK, result)
            MmkvStore.putParcelable(StringDecoder3.decode(""), city)
            finish()
        } else {
            Toaster.show(StringDecoder3.decode(""))
        }
    }

    /**
     * A null or empty query is logged and dropped, leaving the list and error view as they were.
     * Any other query is subscribed as a LoadTask tied to this activity's lifecycle with the
     * CACHE_ONLY policy, with a wait dialog plus a LoadListener that renders the outcome.
     */
    private fun search(text: String?) {
        val c = StringDecoder3.decode("")
        ErrorLogger.log(c + text)
        if (text == null || text.isEmpty()) {
            return
        }

        // Both callbacks clear the list first, so rows from an earlier query never mix with the
        // new outcome. On error the exception's message is shown in the error view.
        searchService!!.fetchSource.subscribe(
            LoadTask<String, List<City>>(text, lifecycle, CachePolicy.CACHE_ONLY)
                .addListener(SubscriberFactory.getWaitDialog(context))
                .addListener(
                    LoadListener(
                        errorCb = {
                            adapter.clear()
                            findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).setMessage(it.message)
                            findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).show = true
                        },
                        detailCb = {
                            adapter.clear()
                            for (city in it) {
                                adapter.add(CityItem(city))
                            }
                            if (it.isEmpty()) {
                                // An empty result is shown as a message that embeds the query
                                // text, rather than as a bare empty list.
                                val s3 = StringDecoder3.decode("")
                                findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).setMessage(s3 + text + StringDecoder3.decode(""))
                                findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).show = true
                            } else {
                                // Any non-empty result hides an error view left over from an
                                // earlier failed or empty search.
                                findViewById<ErrorUnifyView>(R.id.view_ErrorUnifyView).show = false
                            }
                        }
                    )
                )
        )
    }

    /**
     * One result row; bindHolder shows the city's searchInfo as text.
     */
    class CityItem(val city: City) : BaseItem(R.layout.cpcoleadzv) {
        override fun bindHolder(holder: ItemHolder<*>) {
            holder.setText(R.id.view_Info, city.searchInfo.toString())
        }
    }

    /**
     * Runs search on each text that the DebouncedTextWatcher base hands to onTextChanged.
     */
    inner class SearchTextListener : DebouncedTextWatcher() {
        override fun onTextChanged(text: String) {
            search(text)
        }
    }

    /**
     * Returns the class's simple name written twice, e.g. CitySearchActivity2CitySearchActivity2,
     * and an empty string if the name is empty. The result of the tip call is discarded. tip,
     * placeholder and hint compute the same string.
     */
    fun caption(): String {
        tip()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun tip(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun placeholder(): String {
        tip()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun hint(): String {
        tip()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName
        else simpleName + simpleName
    }

    fun idleWaitG() {
        for (i in 0 until 95) {
        }
    }

    fun idleWaitH() {
        for (i in 0 until 98) {
        }
    }
}
