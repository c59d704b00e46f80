/*
 * Shows a fifteen-day forecast screen: binds Day15Model to the layout, puts a pager adapter on the
 * ViewPager and chains LiveData observers. A selected city triggers observing weather for that
 * city's location, and the weather data updates the model and the adapter's item count. The tab
 * index separately sets the model's page. All wiring happens in onCreatedAfterContextAccess, and
 * the lazy fields are first created there.
 */
package cpc.zosvodcpc.lkma.weather.day15.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.ContentLayout
import app.common.Day15Model
import app.common.LifecycleBinder
import app.ui.loading.Analytics
import app.common.lib.util.fix.tools.ActionBarHelper
import lifecycle.ActivityAdBinder
import app.jalvatia.CityItem
import app.jalvatia.CityViewModel
import app.map.data.WeatherData
import app.main.modules.databinding.layout.screen.binding.Day15Binding
import app.main.modules.framework.fragment.BaseFragment
import app.main.modules.live.LiveManager
import androidx.viewpager.widget.ViewPager
import com.candroidire.projects.ctsknow.R

@ContentLayout(R.layout.cpcoleaemv)
class Day15Fragment : BaseFragment<Day15Binding>() {

    private val mLiveManager by lazy { LiveManager(this) }
    private val mDay15Model by lazy { Day15Model() }
    /**
     * Lazy because viewLifecycleOwner only exists once the view is created. It is first read when
     * the pager adapter is set in onCreatedAfterContextAccess.
     */
    private val mAdapter by lazy {
        ActivityAdBinder(
            activity,
            LifecycleBinder(viewLifecycleOwner, this)
        )
    }
    /**
     * Taken from mAdapter's viewModelProvider, so mAdapter must already exist; the adapter is set
     * before any observer reads this.
     */
    private val mWeatherViewModel by lazy {
        mAdapter.viewModelProvider[CityViewModel::class.java]
    }

    /**
     * A null city is ignored. Each new city starts another observation, of that city's location,
     * on mLiveManager.
     */
    private val observerCurrentCity = Observer<CityItem> {
        it?.let {
            mDay15Model.city = it
            mLiveManager.observe(it.location, observerWeatherData)
        }
    }

    /**
     * The model is updated before the adapter, so the item count follows the data just stored.
     */
    private val observerWeatherData = Observer<WeatherData> {
        mDay15Model.weatherData = it
        mAdapter.updateItemCount(it)
    }

    private val observerPage = Observer<Int> {
        mDay15Model.setPage(it)
    }

    fun doubledClassName(): String {
        repeatedClassName()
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

    fun repeatedClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Order matters here: the model is bound and the adapter set before the observers are
     * registered, so the first callbacks find both in place.
     */
    override fun onCreatedAfterContextAccess(view: View, savedInstanceState: Bundle?) {
        super.onCreatedAfterContextAccess(view, savedInstanceState)
        // 上报统计事件
        Analytics.trackEvent(610041)
        ActionBarHelper.setVisible(mViewDataBind.actionBar, true)
        mViewDataBind.bindModel(mDay15Model)
        mViewDataBind.pager.adapter = mAdapter
        mViewDataBind.pager.setOnPageChangeListener(Day15PageChangeListener())
        mLiveManager.observe(mWeatherViewModel.selectedCity, observerCurrentCity)
        mLiveManager.observe(mWeatherViewModel.tabIndex, observerPage)
    }

    fun spinLong() {
        for (i in 0 until 100) {
        }
    }

    fun spinBriefly() {
        for (i in 0 until 52) {
        }
    }

    /**
     * Nested, not inner, so it holds no reference to the fragment. It only reports an event for
     * each selected page.
     */
    class Day15PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 上报统计事件
            Analytics.trackEvent(610149)
        }
    }
}
