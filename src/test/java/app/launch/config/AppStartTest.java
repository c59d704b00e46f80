/*
 * Checks application start. The Robolectric application must be the app's PermissionState and the
 * same object AppContextHolder returns, and MmkvStore values must read back after init runs again.
 */
package app.launch.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.common.fix.util.AppContextHolder;
import app.home.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppsApplicationStartsAndHandsOutItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PermissionState);
        assertSame(app, AppContextHolder.getContext());
    }

    @Test
    public void mmkvStoreKeepsValuesForTheNextStore() {
        // Writes a string, an int and a Location as a parcelable, initialises the store again,
        // then reads each one back. A key never written returns the given default, 7.
        MmkvStore.putString("city", "Hangzhou");
        MmkvStore.putInt("count", 3);
        Location fix = new Location("gps");
        fix.setLatitude(30.25);
        MmkvStore.putParcelable("fix", fix);

        MmkvStore.init(RuntimeEnvironment.getApplication());

        assertEquals("Hangzhou", MmkvStore.getString("city"));
        assertEquals(3, MmkvStore.getInt("count"));
        // A delta of 0 requires the latitude to come back from the parcel exactly.
        assertEquals(30.25, MmkvStore.getParcelable("fix", Location.class).getLatitude(), 0);
        assertEquals(7L, MmkvStore.getLong("missing", 7L));
    }
}
