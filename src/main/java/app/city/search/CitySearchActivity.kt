/*
 * Lets the user pick a city by typing a query, tapping one of a fixed grid of hot keywords, or
 * locating by GPS, and returns the chosen City to the activity that launched it. launch registers
 * a result listener on the caller and starts this screen with request code 3234. Every pick path
 * ends in forwardCityResult, which sets RESULT_OK with the city extra and finishes, but only while
 * connected. Typed text goes through searchTextWatcher and startSearch into CitySearchManager,
 * which loads matches from the city repository's data source. Its four callbacks toggle the
 * loading view, the tips text and the result list.
 */
package app.city.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.use.holder.BaseItemAdapter as ItemClickAdapter
import app.ui.loading.Analytics
import app.base.adapter.use.holder.ItemViewHolder as ItemHolder
import app.common.lib.util.fix.tools.ActionBarHelper
import app.base.fix.util.ConnectivityChecker
import lifecycle.AdUtils
import app.client.common.widget.timeline.City
import app.client.common.widget.timeline.CityRepository
import app.fetch.policy.CachePolicy
import app.fetch.policy.LoadTask
import app.fetch.policy.WeatherManager
import app.drag.BaseItem
import app.drag.TypedItemAdapter as ItemAdapter
import app.media.ResourceUtils
import app.weather.module.base.activity.BaseActivity
import cpc.zosvodcpc.lkma.ui.callback.GpsRefreshView
import com.candroidire.projects.ctsknow.R
import support.BannerAdListener as AdCallback
import app.ui.BooleanCallback
import app.ui.ContentLayout
import app.ui.DisplayUtils
import app.ui.IntentDecorator
import util.LoadListener
import app.lifecycle.listener.AmapLocationProvider
import app.ui.StringDecoder3
import app.ui.Toaster

/**
 * Screen hosting two lists: the hot keyword grid and the search result list. The result list is
 * hidden until a search succeeds.
 */
@ContentLayout(R.layout.cpcoleadyh)
class CitySearchActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Backs the 3-column keyword grid; filled once in onCreate.
     */
    private val hotKeywordAdapter = ItemAdapter<SearchKeywordItem>()
    /**
     * Backs the search result list; cleared and refilled on each successful search by the
     * onSucceed callback below.
     */
    private val searchResultAdapter = ItemAdapter<CityItem>()
    /**
     * Both are read from the WeatherManager singleton when the activity is constructed.
     * setupGpsCity and CitySearchManager.run dereference cityRepository with !!, so it must be
     * non-null by then.
     */
    var cityRepository: CityRepository? = WeatherManager.instanceLazy.cityStore
    var locationProvider: AmapLocationProvider? = WeatherManager.instanceLazy.locationProvider
    /**
     * The four lambdas map manager events to views. Start and end show or hide the spinner. An
     * error puts its message in the tips text and hides the list. Success hides the tips and
     * replaces the list contents with one CityItem per city.
     */
    private val citySearchManager = CitySearchManager(
        {
            findViewById<GpsRefreshView>(R.id.view_SearchLoading).visibility = View.VISIBLE
        },
        {
            findViewById<GpsRefreshView>(R.id.view_SearchLoading).visibility = View.GONE
        },
        {
            findViewById<TextView>(R.id.view_SearchTips).text = it
            findViewById<TextView>(R.id.view_SearchTips).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.view_SearchRecyclerView).visibility = View.GONE
        },
        {
            findViewById<TextView>(R.id.view_SearchTips).visibility = View.GONE
            findViewById<RecyclerView>(R.id.view_SearchRecyclerView).visibility = View.VISIBLE
            searchResultAdapter.clear()
            it.forEach { city -> searchResultAdapter.add(CityItem(city)) }
        }
    )


    /**
     * Inner class so that bindHolder can read cityRepository and call setSearchText on the
     * enclosing activity.
     */
    inner class SearchKeywordItem(val keyword: String) :
        BaseItem(R.layout.cpcoleaeqe) {
        override fun bindHolder(holder: ItemHolder<*>) {
            // The chip is marked selected when any saved city's id contains the keyword. For
            // example, keyword "12" selects the chip if a stored id is "0123". With no repository
            // or no cities it stays unselected.
            val selected = cityRepository?.getCities()?.let { cities ->
                cities.any {
                    it.id.contains(keyword)
                }
            } ?: false
            holder.setText(com.third.party.tts.R.id.view_Title, keyword)
            holder.getView<View>(com.third.party.tts.R.id.view_Title).isSelected = selected
            // Tapping a chip only fills the edit text; searchTextWatcher then fires and starts the
            // search.
            holder.getView<View>(com.third.party.tts.R.id.view_Title).setOnClickListener {
                setSearchText(keyword)
            }
        }
    }


    /**
     * Shows one search hit as the string form of its searchInfo; the activity reads city back from
     * it on click.
     */
    class CityItem(val city: City) : BaseItem(R.layout.cpcoleadzv) {
        override fun bindHolder(holder: ItemHolder<*>) {
            holder.setText(R.id.view_Info, city.searchInfo.toString())
        }
    }

    /**
     * canExit currently returns true, so back always proceeds.
     */
    override fun onBackPressed() {
        if (canExit()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent(610070)
        ActionBarHelper.setupActionBarLayout(findViewById(R.id.layout_ActionBar), true)
        ActionBarHelper.setStatusBarLight(window, true)
        findViewById<TextView>(R.id.view_Cancel).setOnClickListener {
            if (canExit()) {
                finish()
            }
        }

        // Nine keywords are added below, so the 3-column grid lays out as three rows.
        // MyItemDecoration adds the spacing.
        findViewById<RecyclerView>(R.id.view_RecyclerView).apply {
            layoutManager = GridLayoutManager(this@CitySearchActivity.context, 3)
            addItemDecoration(MyItemDecoration())
            adapter = hotKeywordAdapter
        }
        listOf(
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode(""),
            StringDecoder3.decode("")
        ).forEach {
            hotKeywordAdapter.add(SearchKeywordItem(it))
        }
        setupAd()
        setupGpsCity()

        setupSearchViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyAd(activity, StringDecoder3.decode(""))
    }

    private fun setupAd() {
        AdUtils.bindAdContainer(findViewById<FrameLayout>(R.id.view_AD)) { layout, adId ->
            AdUtils.loadAd(activity, StringDecoder3.decode(""), adId, 0f, AdCallback(layout))
        }
    }

    /**
     * Shows the saved GPS city, if one exists, as a header row; the location icon appears only
     * when isShowGpsIco is true. It then wires the locate action so that a located city is
     * returned exactly like a search hit.
     */
    private fun setupGpsCity() {
        val gpsCity = cityRepository!!.getGpsCity()
        findViewById<TextView>(R.id.view_GpsCityName).visibility =
            if (gpsCity == null) View.GONE else View.VISIBLE
        gpsCity?.let {
            findViewById<TextView>(R.id.view_GpsCityName).text =
                gpsCity.getCityManagerList_CityTitle()
            findViewById<TextView>(R.id.view_GpsCityName).setCompoundDrawables(
                null, null,
                if (it.isShowGpsIco())
                    ResourceUtils.getDrawable(com.third.party.tts.R.drawable.ic_local_black)
                else null,
                null
            )
        }

        // The picker reports through the callback. onStart shows the locating animation; both
        // outcomes hide it. Success forwards the city; failure shows a toast and keeps the screen
        // open.
        val picker = GpsCityPicker(this)
        picker.setCallback(object : GpsCityPicker.Callback {
            override fun onStart() {
                findViewById<GpsRefreshView>(R.id.view_GpsCitySearchAnimation).visibility = View.VISIBLE
            }

            override fun onCitySelected(city: City) {
                findViewById<GpsRefreshView>(R.id.view_GpsCitySearchAnimation).visibility = View.GONE
                forwardCityResult(city)
            }

            override fun onFailed() {
                findViewById<GpsRefreshView>(R.id.view_GpsCitySearchAnimation).visibility = View.GONE
                Toaster.show(StringDecoder3.decode(""))
            }
        })
        findViewById<LinearLayout>(R.id.view_GpsCitySearch).setOnClickListener {
            picker.startLocating()
        }
        // When a result for request code 2731 arrives and both permissions are now granted,
        // locating is retried. Other request codes are ignored here.
        addActivityResultListener { requestCode, resultCode, data ->
            if (requestCode == 2731) {
                if (BaseActivity.hasPermission(StringDecoder3.decode(""), StringDecoder3.decode(""))) {
                    Analytics.trackEventWithParam(620100, StringDecoder3.decode(""))
                    picker.retry()
                }
            }
        }
    }

    /**
     * The result list, tips and spinner all start hidden; only the CitySearchManager callbacks
     * make them visible later.
     */
    private fun setupSearchViews() {
        // Clearing the text also triggers searchTextWatcher, which hides layout_Search.
        findViewById<ImageView>(R.id.view_Clear).setOnClickListener {
            findViewById<EditText>(R.id.view_EditText).setText("")
        }
        findViewById<EditText>(R.id.view_EditText).addTextChangedListener(searchTextWatcher)
        // Pressing the keyboard's search key hides the soft keyboard and searches the current
        // text. Returning false lets the view go on with its default action handling.
        findViewById<EditText>(R.id.view_EditText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val manager = getSystemService(StringDecoder3.decode("")) as InputMethodManager
                if (manager.isActive) {
                    manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                startSearch(findViewById<EditText>(R.id.view_EditText).text.toString())
            }
            false
        }
        findViewById<RecyclerView>(R.id.view_SearchRecyclerView).visibility = View.GONE
        findViewById<TextView>(R.id.view_SearchTips).visibility = View.GONE
        findViewById<GpsRefreshView>(R.id.view_SearchLoading).visibility = View.GONE
        findViewById<RecyclerView>(R.id.view_SearchRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@CitySearchActivity.context)
            itemAnimator = null
            adapter = searchResultAdapter
            // Clicks are routed to onSearchItemClick, which assumes every item in this adapter is
            // a CityItem.
            searchResultAdapter.setOnItemClickListener { adapter, holder, view, position ->
                onSearchItemClick(adapter, holder, view, position)
            }
        }
    }

    /**
     * Runs on every edit. An empty text hides the search panel, and startSearch then ignores it,
     * so the old results stay in the hidden list rather than being cleared.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val keyword = s.toString()
            findViewById<ConstraintLayout>(R.id.layout_Search).visibility =
                if (keyword.isEmpty()) View.GONE else View.VISIBLE
            startSearch(keyword)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun canExit() = true

    /**
     * Empty keywords never reach the manager, so clearing the field never starts a load.
     */
    private fun startSearch(keyword: String): Unit {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        citySearchManager.search(keyword)
    }

    private fun setSearchText(keyword: String) {
        findViewById<EditText>(R.id.view_EditText).setText(keyword)
    }

    /**
     * Throws if holder is null or its item is not a CityItem. Only searchResultAdapter uses this
     * listener.
     */
    private fun onSearchItemClick(
        adapter: ItemClickAdapter<*, *>?,
        holder: ItemHolder<*>?,
        view: View?,
        position: Int
    ) {
        Analytics.trackEvent(610072)
        val item = holder!!.item as CityItem
        val city = item.city
        forwardCityResult(city)
    }

    /**
     * Without connectivity the city is not returned; a toast is shown and the activity stays open
     * for another try.
     */
    private fun forwardCityResult(city: City) {
        if (ConnectivityChecker.isConnected()) {
            val intent = Intent()
            intent.putExtra(Extra_City, city)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            Toaster.show(StringDecoder3.decode(""))
        }
    }

    fun doubledClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun emptyLoopShort() {
        for (i in 0 until 37) {
        }
    }

    fun emptyLoopLong() {
        for (i in 0 until 76) {
        }
    }


    /**
     * Coalesces rapid searches so at most one load runs at a time. search always overwrites
     * pendingQuery with the newest keyword. run starts a load only when searchEnabled is true, and
     * the completion listener turns searchEnabled back on and calls run again. Example: typing
     * "a", "ab", "abc" quickly starts a load for "a"; "ab" is then overwritten by "abc" while it
     * waits. When "a" completes, only "abc" is loaded.
     */
    inner class CitySearchManager(
        val onSearchStart: (() -> Unit)? = null,
        val onSearchEnd: (() -> Unit)? = null,
        val onError: ((String) -> Unit)? = null,
        val onSucceed: ((List<City>) -> Unit)? = null
    ) {
        /**
         * False while a load is in flight.
         */
        var searchEnabled = true
        /**
         * Guarded by synchronized on this manager, while searchEnabled is not.
         */
        var pendingQuery: String? = null

        /**
         * Records the keyword before calling run, so a call that arrives during a load is picked
         * up after it completes.
         */
        fun search(keyword: String) {
            synchronized(this) {
                pendingQuery = keyword
            }
            run()
        }

        /**
         * Returns without doing anything when a load is running or nothing is pending. Otherwise
         * it claims the query, clears pendingQuery and starts the load.
         */
        fun run() {
            if (!searchEnabled) {
                return
            }
            pendingQuery?.let { query ->
                searchEnabled = false
                synchronized(this) {
                    pendingQuery = null
                }
                // The load is tied to the activity lifecycle and uses CachePolicy.CACHE_ONLY.
                // Three listeners are attached. The first routes the outcome, where an empty list
                // counts as an error that includes the query text. The second re-enables searching
                // and drains any pending query. The third drives the spinner.
                cityRepository!!.getDataSource().load(LoadTask<String, List<City>>(
                    query,
                    lifecycle,
                    CachePolicy.CACHE_ONLY
                ).addListener(LoadListener(errorCb = {
                    onError?.invoke(it.message ?: "")
                }, detailCb = {
                    if (it.isEmpty()) {
                        onError?.invoke(StringDecoder3.decode("") + query + StringDecoder3.decode(""))
                    } else {
                        onSucceed?.invoke(it)
                    }
                }))
                    .addListener(LoadListener(completeCb = {
                        searchEnabled = true
                        run()
                    }))
                    .addListener(LoadListener(startCb = {
                        onSearchStart?.invoke()
                    }, completeCb = {
                        onSearchEnd?.invoke()
                    })))
            }
        }
    }



    /**
     * TAG is not used by any code in this class.
     */
    companion object {

        private val TAG = StringDecoder3.decode("")
        private val REQUEST_CODE_CITY_SEARCH = 3234
        private val Extra_City = StringDecoder3.decode("")
        /**
         * Registers a result listener on the caller, then starts this screen. The callback runs
         * only for request code 3234 with RESULT_OK. A missing extra yields a default City()
         * instead of null. Each call adds another listener to the caller.
         */
        fun launch(activity: BaseActivity<ViewDataBinding>, callback:BooleanCallback<City>? = null){
            activity.addActivityResultListener { requestCode, resultCode, data ->
                if (requestCode == REQUEST_CODE_CITY_SEARCH && resultCode == Activity.RESULT_OK) {
                    callback?.call((data.getParcelableExtra<City>(Extra_City) ?: City()))
                }
            }
            activity.startActivityForResult(
                IntentDecorator.decorate(Intent(activity, CitySearchActivity::class.java)),
                REQUEST_CODE_CITY_SEARCH
            )
        }
    }



    /**
     * Gives every grid cell 15dp of space on its right and bottom and none on its left and top.
     * The dp values are converted to pixels lazily, on first use.
     */
    class MyItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

        val divi_left by lazy {
            DisplayUtils.dpToPx(0f).toInt()
        }
        val divi_right by lazy {
            DisplayUtils.dpToPx(15f).toInt()
        }
        val divi_top by lazy {
            DisplayUtils.dpToPx(0f).toInt()
        }
        val divi_bottom by lazy {
            DisplayUtils.dpToPx(15f).toInt()
        }


        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Overwrites whatever the super call set, so only these four offsets apply.
            outRect.set(divi_left, divi_top, divi_right, divi_bottom)
        }
    }
}
