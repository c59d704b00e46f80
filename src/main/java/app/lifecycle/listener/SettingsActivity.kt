/*
 * Builds a settings screen as a vertical list of rows, each holding an icon, a title and a lambda
 * that runs on click. onCreate sets up the action bar, then adds rows to the adapter field, which
 * is created when the activity is constructed. MyItemDecoration paints a rectangle behind every
 * visible row. onActivityResult handles request code 113 by building a fixed City from the
 * returned extras, saving it as the current city and opening the main screen.
 */
package app.lifecycle.listener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.forEach
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.launch.config.PermissionState
import app.media.ActionBar
import app.media.ChannelHelper
import app.media.ResourceUtils
import app.drag.BaseItem
import app.drag.TypedItemAdapter as ItemAdapter
import app.jalvatia.DialogHolder
import app.client.modules.feature.home.screen.tasks.MainActivity
import app.fetch.policy.WeatherManager
import app.client.common.widget.timeline.City
import app.client.common.widget.timeline.CityRecord
import app.client.common.widget.timeline.CityRepository
import com.candroidire.projects.ctsknow.R
import app.weather.module.base.activity.BaseActivity
import app.weather.module.base.activity.AppViewModel

import app.ui.ActivityNavigator
import app.ui.DisplayUtils
import app.ui.IntentDecorator
import app.ui.ErrorLogger as Logger
import app.ui.ContentLayout as ScreenLayout
import app.ui.StringDecoder3

@ScreenLayout(R.layout.cpcoleadvb)
class SettingsActivity : BaseActivity<ViewDataBinding>() {
    /**
     * Read once when the activity object is constructed, so it holds whatever city store the
     * manager exposes at that moment, possibly null.
     */
    var config: CityRepository? = WeatherManager.instanceLazy.cityStore

    fun warmUp() {
        for (i in 0 until 30) {
        }
        spin()
    }

    fun doubledName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ActionBar
        findViewById<ActionBar>(R.id.settings_action_bar_view).setStyle(ActionBar.Style.LIGHT)
        findViewById<ActionBar>(R.id.settings_action_bar_view).setTitle(StringDecoder3.decode(""))
        findViewById<ActionBar>(R.id.settings_action_bar_view).setLeftButton(com.third.party.tts.R.drawable.ic_back_black) { finishOnBack(it) }

        // 列表
        findViewById<RecyclerView>(R.id.view_RecyclerView).layoutManager = LinearLayoutManager(context)
        // adapter is declared further down, but Kotlin runs property initializers during
        // construction, so it already exists when onCreate runs.
        findViewById<RecyclerView>(R.id.view_RecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.view_RecyclerView).addItemDecoration(MyItemDecoration())


        // Rows show in the order they are added: this one, then the user agreement, privacy, the
        // optional location row and feedback.
        adapter.add(SettingItem(com.third.party.tts.R.drawable.ic_setting_notice, StringDecoder3.decode("")) {
            activity.startActivity(IntentDecorator.decorate(Intent(activity, DialogHolder::class.java)))
        })

        adapter.add(SettingItem(com.third.party.tts.R.drawable.ic_setting_agreement, StringDecoder3.decode("")) {
            // The web page address comes from a string resource, and this activity is passed as
            // the context.
            ActivityNavigator.openWebView(
                    this,
                    this.resources.getString(R.string.PROTOCOL_USER))
        })
        adapter.add(SettingItem(com.third.party.tts.R.drawable.ic_setting_privacy, StringDecoder3.decode("")) {
            ActivityNavigator.openWebView(
                    this,
                    this.resources.getString(R.string.PROTOCOL_PRIVACY))
        })

        // The location row is added unless both the channel matches and the permission is already
        // granted; a matching channel with the permission missing still shows it.
        if (!ChannelHelper.matchesChannel(
                        StringDecoder3.decode(""),
                        StringDecoder3.decode("")) || !PermissionState.hasPermission()) {
            adapter.add(
                    SettingItem(com.third.party.tts.R.drawable.ic_setting_gxtj, StringDecoder3.decode("")) {
                        startActivity(
                                IntentDecorator.decorate(Intent(this.context, LocationSettingsActivity::class.java)))
                    })
        }
        adapter.add(
                SettingItem(com.third.party.tts.R.drawable.ic_setting_yjfk, StringDecoder3.decode("")) {
                    // Builds an implicit intent whose action, MIME type, data URI and two extras
                    // all come from decoded strings; the first extra is a one-element string
                    // array.
                    val intent = Intent(StringDecoder3.decode(""))
                    with(intent) {
                        type = StringDecoder3.decode("")
                        data = Uri.parse(StringDecoder3.decode(""))
                        putExtra(StringDecoder3.decode(""), arrayOf(StringDecoder3.decode("")))
                        putExtra(StringDecoder3.decode(""), StringDecoder3.decode(""))
                    }
                    // resolveActivity returns null when no installed app can handle the intent;
                    // then nothing starts, only a warning is logged and the feedback flags stay
                    // unchanged.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        startActivity(Intent.createChooser(intent, StringDecoder3.decode("")))
                        // Both flags are set as soon as the chooser is launched, whether or not
                        // the user picks an app and sends anything.
                        getViewModelAtApplication(AppViewModel::class.java).isFeedbackSent = true
                        getViewModelAtApplication(AppViewModel::class.java).isFeedbackShown = true
                    } else {
                        Logger.warn(StringDecoder3.decode(""))
                    }
                })
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    fun spin() {
        for (i in 0 until 84) {
        }
    }

    private val adapter = ItemAdapter<SettingItem>()

    /**
     * Inner, so each row holds a reference to the enclosing activity; all rows use the same item
     * layout and differ only by icon, title and action.
     */
    inner class SettingItem(val logoRes: Int, val title: String, val onClick: () -> Unit) : BaseItem(R.layout.cpcoleadxs) {
        override fun onItemClick(context: Context?) {
            // The base click handling runs before the row's own action.
            super.onItemClick(context)
            onClick()
        }

        override fun bindHolder(holder: ItemHolder<*>) {
            // The view ids come from the tts library's R class, so the item layout must contain
            // views with those ids.
            holder.setImageRes(com.third.party.tts.R.id.view_Logo, logoRes)
            holder.setText(com.third.party.tts.R.id.view_Title, title)
        }
    }

    class MyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * onDraw truncates this with toInt, so if DisplayUtils.dp yields 0.75 the extra margin is
         * 0 and the rectangle matches the child bounds exactly.
         */
        private val dividerHeight = DisplayUtils.dp(0.5f)
        private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

        init {
            // The lazy paint is created on first access right here in init, so creating it is
            // never put off past construction.
            paint.color = ResourceUtils.getColor(com.third.party.tts.R.color.colorTransparency)
        }

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutParams = view.layoutParams
                    ?: throw NullPointerException(StringDecoder3.decode(""))
            layoutParams as RecyclerView.LayoutParams

            // Both branches set every offset to 0, so the last row at position itemCount minus 1
            // and all other rows get no spacing; with a null adapter the first branch is null,
            // never matches, and else runs.
            when (layoutParams.viewLayoutPosition) {
                parent.adapter?.itemCount?.minus(1) -> {
                    outRect.set(0, 0, 0, 0)
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }


        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // Each rectangle reaches dividerHeight pixels above and below its child; with 1 px, a
            // child spanning 100 to 200 is painted from 99 to 201.
            if (parent.childCount > 0) {
                parent.forEach {
                    canvas.drawRect(
                            Rect(it.left,
                                    it.top - dividerHeight.toInt(),
                                    it.right,
                                    it.bottom + dividerHeight.toInt()),
                            paint)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 113 with RESULT_OK is handled; any other result stops after the base
        // call.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            // Missing data or extras fall back to an empty string or 0.0, so a city can be saved
            // with a blank name and id at coordinates 0.0, 0.0.
            val cityName = data?.getStringExtra(StringDecoder3.decode("")) ?: ""
            val cityId = data?.getStringExtra(StringDecoder3.decode("")) ?: ""
            val lat = data?.getDoubleExtra(StringDecoder3.decode(""), 0.0) ?: 0.0
            val lng = data?.getDoubleExtra(StringDecoder3.decode(""), 0.0) ?: 0.0
            // CityRecord takes thirteen positional arguments: lat and lng first, cityName seventh
            // and cityId last, with the other slots empty or filled from decoded strings.
            val city = City(
                    CityRecord(
                            lat,
                            lng,
                            "",
                            "",
                            "",
                            "",
                            cityName,
                            "",
                            "",
                            StringDecoder3.decode(""),
                            StringDecoder3.decode(""),
                            StringDecoder3.decode(""),
                            cityId
                    )
            )
            // Set before saving so the stored city carries the flag.
            city.isFixed = true
            WeatherManager.instanceLazy.saveCurrentCity(city)
            // The main activity is started without finishing this one, so settings stays on the
            // back stack.
            startActivity(IntentDecorator.decorate(Intent(context, MainActivity::class.java)))

        }
    }
}
