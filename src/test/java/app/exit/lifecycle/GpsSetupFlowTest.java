/*
 * Runs GpsSetupFlow on an AboutActivity with the device placed by AppRunner.locate, and records
 * each city passed to its success callback. Every test answers the flow's last permission request
 * through answer(). That method grants permissions in the shadow application only for a granted
 * result, then delivers the result to the activity. A refusal must give a toast and no city, and a
 * grant must yield the city for the set coordinates. A grant with the location service switched
 * off must show a dialog instead.
 */
package app.exit.lifecycle;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.client.common.widget.timeline.City;
import app.lifecycle.listener.AboutActivity;
import app.weather.module.base.activity.BaseActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class GpsSetupFlowTest {
    private BaseActivity<ViewDataBinding> activity;
    private final List<City> located = new ArrayList<>();

    @Before
    public void setUp() {
        AppRunner.locate(30.2592, 120.1301);
        activity = Robolectric.setupActivity(AboutActivity.class);
        // The Kotlin callback must return Unit, hence Unit.INSTANCE. start() runs in setUp so
        // every test finds a permission request already made.
        new GpsSetupFlow(activity).withSuccessCallback(city -> {
            located.add(city);
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * Works on whatever request the flow made last. The result array always holds one entry,
     * however many permissions were requested.
     */
    private void answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // the name asked for is hidden; the user allows it and the location it stands for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void refusedShowsTheToastAndLocatesNothing() {
        answer(PackageManager.PERMISSION_DENIED);
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, located.size());
    }

    @Test
    public void grantedHandsOnTheLocatedCity() {
        answer(PackageManager.PERMISSION_GRANTED);
        await(() -> located.size() == 1);
        // 西湖区 is the district expected for the coordinates 30.2592, 120.1301 set in setUp.
        assertEquals("西湖区", located.get(0).getDistrict());
    }

    @Test
    public void withTheLocationServiceOffTheTipsDialogShows() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Switched off after the request but before the answer; the test expects the grant to lead
        // to the tips dialog rather than a toast or a city.
        shadowOf(manager).setLocationEnabled(false);
        answer(PackageManager.PERMISSION_GRANTED);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, located.size());
    }
}
