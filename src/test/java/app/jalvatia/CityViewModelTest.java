/*
 * Checks CityViewModel against the server rule, placing the device through a last known GPS fix in
 * the shadow LocationManager. requestCityLoad must put the located city first, select it, and have
 * its LiveData deliver that city's weather. refreshLocation must report a move and change both the
 * first item and the manager's GPS city. With the location permissions denied, the registered
 * ErrorListener must get the permission error and no located city is kept. Each test waits on
 * selectedCity before it reads cityList.
 */
package app.jalvatia;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.CityRecord;
import app.client.common.widget.timeline.LoadError;
import app.fetch.policy.WeatherManager;
import app.map.data.WeatherData;
import app.ui.ErrorListener;
import com.candroidire.projects.ctsknow.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CityViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        // the location permissions, and the one the app checks under a hidden name
        shadowOf(app).grantPermissions("", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Replaces the last known GPS fix with the given coordinates and the current time, so a second
     * call moves the device.
     */
    private void locateAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void theLocatedCityComesFirstWithItsWeather() {
        locateAt(39.96, 116.30);
        CityViewModel model = new CityViewModel();
        model.requestCityLoad();
        await(() -> model.selectedCity.getValue() != null);

        CityItem first = model.cityList.getValue().get(0);
        assertTrue(first.isGpsItem());
        assertEquals("海淀区", first.getCity().getDistrict());
        assertEquals(first, model.selectedCity.getValue());

        List<WeatherData> weather = new ArrayList<>();
        // observeForever needs no lifecycle owner; each value the LiveData emits is appended to
        // weather.
        first.getLocation().observeForever(weather::add);
        await(() -> !weather.isEmpty());
        // 110108 is the code expected for the fix at 39.96, 116.30, matching the 海淀区 district
        // asserted above.
        assertEquals("110108", weather.get(0).getLocation().getAdcode());
    }

    @Test
    public void movingChangesTheLocatedCity() {
        locateAt(39.96, 116.30);
        CityViewModel model = new CityViewModel();
        model.requestCityLoad();
        await(() -> model.selectedCity.getValue() != null);

        locateAt(31.19, 121.44);
        List<Boolean> moved = new ArrayList<>();
        // The callback receives whether the location changed. The wait also requires the first
        // list item to show the new district, because the two may arrive at different times.
        model.refreshLocation(moved::add);
        await(() -> !moved.isEmpty() && model.cityList.getValue().get(0).getCity().getDistrict().equals("徐汇区"));
        assertTrue(moved.get(0));
        assertEquals("徐汇区", WeatherManager.Companion.getInstanceLazy().findGpsCity().getDistrict());
    }

    @Test
    public void withoutTheLocationPermissionThereIsNoLocatedCity() {
        // Denies the two location permissions granted in setUp before any fix is read.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locateAt(39.96, 116.30);
        List<LoadError> errors = new ArrayList<>();
        // Registered on the shared manager before the model is built, so the listener is in place
        // when the model's load reports the error.
        WeatherManager.Companion.getInstanceLazy().registerWeatherListener(new ErrorListener() {
            @Override
            public void onLoadError(LoadError error) {
                errors.add(error);
            }

            @Override
            public void onLoadDetail(CityRecord detail) {
            }
        }, null);
        CityViewModel model = new CityViewModel();
        model.requestCityLoad();
        await(() -> !errors.isEmpty() && model.selectedCity.getValue() != null);

        assertEquals(LoadError.PERMISSION_OR_GPS_EXCEPTION, errors.get(0));
        // With the permissions denied, the first item is expected not to be GPS-local, and the
        // manager must hold no cities at all.
        assertFalse(model.cityList.getValue().get(0).getCity().isGpsLocal());
        assertTrue(WeatherManager.Companion.getInstanceLazy().getCityList().isEmpty());
    }
}
