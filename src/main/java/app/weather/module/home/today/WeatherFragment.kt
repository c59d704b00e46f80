/*
 * Builds the Weather tab's swipeable city pager and keeps it in step with the activity's
 * CityViewModel both ways: a swipe calls selectCity, and a new selectedIndex moves the pager. The
 * adapter's page count follows cityList, and the pages already attached are rebound after each
 * list change. scrollToTop forwards to the current page, and before onViewCreated has run it does
 * nothing.
 */
package app.weather.module.home.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.exit.lifecycle.PageViewAdapter
import app.jalvatia.CityViewModel
import com.candroidire.projects.ctsknow.R

/**
 * The Weather tab: one [WeatherPage] per city of the main screen's [CityViewModel] (the located city
 * first). Swiping selects the city.
 */
class WeatherFragment : Fragment() {
    private lateinit var pager: ViewPager
    private lateinit var pages: PageViewAdapter<CityViewModel, WeatherPage>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weather, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model comes from the activity, so it is the same instance that each page's header
        // later fetches from that activity.
        val model = ViewModelProvider(requireActivity())[CityViewModel::class.java]
        pager = view.findViewById(R.id.weather_pager)
        pages = PageViewAdapter(pager, model, viewLifecycleOwner) { context, cities, owner -> WeatherPage(context, cities, owner) }
        pager.adapter = pages
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = model.selectCity(position)
        })
        model.cityList.observe(viewLifecycleOwner) { cities ->
            pages.setCount(cities.size)
            // every page the pager keeps shows the city now at its position
            for (i in 0 until pager.childCount) (pager.getChildAt(i) as? WeatherPage)?.let { it.setPosition(it.position) }
        }
        // Comparing with currentItem skips the call when the change came from a swipe. The jump is
        // made without smooth scrolling.
        model.selectedIndex.observe(viewLifecycleOwner) { index ->
            if (index != pager.currentItem) pager.setCurrentItem(index, false)
        }
    }

    /**
     * pages is lateinit, so the guard keeps a call that arrives before the view exists from
     * throwing.
     */
    fun scrollToTop() {
        if (::pages.isInitialized) pages.getCurrentPage()?.scrollToTop()
    }
}
