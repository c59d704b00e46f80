/*
 * Exercises WeatherManager against the server rule. It covers weather requests under ONLINE_ONLY
 * and CACHE_ONLY, cache age checks, error delivery, the epidemic and tools loaders, and saved
 * cities read by a second manager after MmkvStore is initialised again. Recorder collects each
 * listener callback, so a test can wait on onComplete and then inspect what arrived. Several tests
 * stop the server part way to show that later answers come from the cache or end in an error.
 */
package app.fetch.policy;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.City;
import app.client.common.widget.timeline.CityRecord;
import app.home.MmkvStore;
import app.map.data.CovidStats;
import app.map.data.HomeToolsHolder;
import app.map.data.WeatherData;
import com.candroidire.projects.ctsknow.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {
    private final City hangzhou = new City("330106", "浙江省", "杭州市", "西湖区", 30.2592, 120.1301);
    /**
     * Obtained through the companion, unlike the manager built directly in
     * savedCitiesOutliveANewWeatherManager.
     */
    private final WeatherManager manager = WeatherManager.Companion.getInstanceLazy();

    @Rule
    public final StandIn server = new StandIn();

    /**
     * Extends the listener adapter so only the four callbacks of interest are overridden. Lists
     * rather than flags show how many times each one fired.
     */
    private static class Recorder extends WeatherManager.WeatherListenerAdapter {
        final List<WeatherData> loaded = new ArrayList<>();
        final List<WeatherData> cached = new ArrayList<>();
        Throwable error;
        boolean complete;

        @Override
        public void onLoaded(WeatherData weather) {
            loaded.add(weather);
        }

        @Override
        public void onFromCache(WeatherData weather) {
            cached.add(weather);
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onComplete() {
            complete = true;
        }
    }

    @Test
    public void aCitysWeatherArrivesAndIsCached() {
        Recorder online = new Recorder();
        manager.requestWeather(hangzhou, null, CachePolicy.ONLINE_ONLY, online);
        await(() -> online.complete);
        WeatherData weather = online.loaded.get(0);
        assertEquals("330106", weather.getLocation().getAdcode());
        // The server's answer for code 330106 is expected to carry fifteen daily items, and an
        // ONLINE_ONLY request must report nothing from the cache.
        assertEquals(15, weather.getDaily().getItem().size());
        assertTrue(online.cached.isEmpty());

        // With the server stopped, a CACHE_ONLY request must be served from what the online call
        // stored. complete is asserted without await, so the cached answer is expected before
        // requestWeather returns.
        server.stop();
        Recorder offline = new Recorder();
        manager.requestWeather(hangzhou, null, CachePolicy.CACHE_ONLY, offline);
        assertTrue(offline.complete);
        assertNull(offline.error);
        assertEquals(weather.getRealtime().getTemperature(), offline.cached.get(0).getRealtime().getTemperature());
        assertNotNull(manager.getWeather(hangzhou));
        assertTrue(manager.getCachedTime(hangzhou) > 0);
    }

    @Test
    public void aCacheOlderThanTheTimeoutIsNotTaken() throws Exception {
        Recorder online = new Recorder();
        manager.requestWeather(hangzhou, null, CachePolicy.ONLINE_ONLY, online);
        await(() -> online.complete);
        // Sleeping 20 ms makes the stored entry older than a 10 ms timeout but far younger than
        // 60000 ms, so the first lookup must miss and the second must hit.
        Thread.sleep(20);
        assertNull(manager.getWeatherWithTimeout(hangzhou, 10));
        assertNotNull(manager.getWeatherWithTimeout(hangzhou, 60_000));
    }

    @Test
    public void theServersErrorsReachTheErrorCallback() {
        Recorder unknownPlace = new Recorder();
        // The server is expected to reject code 999999. The error must already be recorded when
        // onComplete sets complete.
        manager.requestWeather(new City("999999", "", "", "", 30, 120), null, CachePolicy.ONLINE_ONLY, unknownPlace);
        await(() -> unknownPlace.complete);
        assertNotNull(unknownPlace.error);
        assertTrue(unknownPlace.loaded.isEmpty());

        server.stop();
        Recorder noServer = new Recorder();
        manager.requestWeather(hangzhou, null, CachePolicy.ONLINE_ONLY, noServer);
        await(() -> noServer.complete);
        assertNotNull(noServer.error);
    }

    @Test
    public void theCovidFiguresAndTheToolsArrive() {
        List<CovidStats> figures = new ArrayList<>();
        manager.loadEpidemic(CachePolicy.ONLINE_ONLY, new WeatherManager.EpidemicListenerAdapter() {
            @Override
            public void onEpidemic(CovidStats stats) {
                figures.add(stats);
            }
        });
        List<HomeToolsHolder> tools = new ArrayList<>();
        manager.loadCeSuan(CachePolicy.ONLINE_ONLY, new WeatherManager.CeSuanListenerAdapter() {
            @Override
            public void onSucceed(HomeToolsHolder holder) {
                tools.add(holder);
            }
        });
        // Both requests are started before a single await that waits for both answers.
        await(() -> !figures.isEmpty() && !tools.isEmpty());
        assertTrue(figures.get(0).getConfirmed() > 0);
        assertFalse(tools.get(0).getTools().isEmpty());
    }

    @Test
    public void savedCitiesOutliveANewWeatherManager() {
        City located = new City(new CityRecord(39.93, 116.42, "", "", "北京市", "北京市", "东城区", "", "", "", "", "010", "110101"));
        // The Beijing city is saved as the located city, and updateCity adds Hangzhou with true.
        // The test expects that to make Hangzhou the current city.
        manager.saveCurrentCity(located);
        manager.updateCity(hangzhou, true);

        MmkvStore.init(RuntimeEnvironment.getApplication());
        // The second manager is built right after MmkvStore is initialised again. It is expected
        // to list both cities, with Beijing as the GPS city and Hangzhou as current and findable
        // by its code.
        WeatherManager restarted = new WeatherManager();

        List<City> cities = restarted.getCityList();
        assertEquals(2, cities.size());
        assertEquals("东城区", restarted.findGpsCity().getDistrict());
        assertEquals(hangzhou, restarted.getCurrentCity());
        assertEquals(hangzhou, restarted.findCityById("330106"));
    }

    @Test
    public void aFixedCityIsReplacedOnlyByAFixedCity() {
        City fixed = new City(new CityRecord(31.23, 121.48, "", "", "上海市", "上海市", "黄浦区", "", "", "", "", "021", "310101"));
        fixed.setFixed(true);
        manager.saveCurrentCity(fixed);

        // A non-fixed city saved over a fixed one must leave the fixed city in place, while a
        // second fixed city must replace it.
        manager.saveCurrentCity(new City(new CityRecord(39.93, 116.42, "", "", "北京市", "北京市", "东城区", "", "", "", "", "010", "110101")));
        assertEquals("黄浦区", manager.findGpsCity().getDistrict());

        City otherFixed = new City(new CityRecord(39.93, 116.42, "", "", "北京市", "北京市", "东城区", "", "", "", "", "010", "110101"));
        otherFixed.setFixed(true);
        manager.saveCurrentCity(otherFixed);
        assertEquals("东城区", manager.findGpsCity().getDistrict());
    }
}
