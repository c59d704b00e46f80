/*
 * Robolectric tests of junk cleaning reached from the Clean tab. setUp lays out five pieces of
 * junk on external storage: an APK, an empty folder, a file in the app's external cache, a file
 * under another package's data folder and a video in a package's cache. With storage access
 * granted, the scan lists each item with its size and default check state, and cleaning the
 * selected ones deletes them, finishes the screen and leads to an animation reporting the total.
 * With access refused, the dialog stays up, no fragment is added and every file remains.
 * openJunkClean denies the permission first so the request dialog appears, and answer plays the
 * user's reply back into the activity.
 */
package app.clean.core.ui;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.client.modules.feature.home.screen.tasks.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    @Rule
    public final StandIn server = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private File apk;
    private File empty;
    private File cached;
    private File residue;
    private File video;

    @Before
    public void setUp() throws IOException {
        AppRunner.locate(30.2592, 120.1301);
        File storage = Environment.getExternalStorageDirectory();
        // Sizes show as bytes over 1024 rounded to one decimal: 3000 bytes is 2.93, shown as
        // 2.9KB, and 5000 bytes is 4.88, shown as 4.9KB.
        apk = write(new File(storage, "Download/old.apk"), 3000);
        empty = new File(storage, "Pictures/empty");
        // mkdirs returns false if the folder already exists, so this also checks the folder is
        // created fresh.
        assertTrue(empty.mkdirs());
        // This file in the app's own external cache is the row named CtsKnow below.
        cached = write(new File(app.getExternalCacheDir(), "thumbs.tmp"), 5000);
        residue = write(new File(storage, "Android/data/com.gone.app/files/a.dat"), 2048);
        // under both the package-wide rule and the package's own cache rule of clean_path.json
        video = write(new File(storage, "Android/data/com.smile.gifmaker/cache/b.mp4"), 1024);
    }

    /**
     * Creates the parent folders, fills the file with that many zero bytes and returns it so setUp
     * can keep it.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** From the launcher: the Clean tab's junk cleaning, with storage access not granted yet. */
    private RealityActivity openJunkClean() throws Exception {
        MainActivity main = AppRunner.launch();
        // Denying storage access before opening forces the activity to ask for it, which brings up
        // the dialog that answer expects.
        shadowOf(app).denyPermissions(RealityActivity.STORAGE);
        main.findViewById(R.id.view_TabClear).performClick();
        // The tools list binds asynchronously, and position 0 is the junk-cleaning entry.
        await(() -> main.findViewById(R.id.rv_clean_tools) != null
                && ((RecyclerView) main.findViewById(R.id.rv_clean_tools)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) main.findViewById(R.id.rv_clean_tools)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RealityActivity.class.getName(), intent.getComponent().getClassName());
        // The main activity is stopped by hand because the next screen is built directly from the
        // caught intent.
        AppRunner.shown.pause().stop();
        return Robolectric.buildActivity(RealityActivity.class, intent).setup().get();
    }

    /** The user answers the system's question for storage access. */
    private static void answer(RealityActivity reality, boolean allow) {
        // The app's own dialog comes first, and its tv_ok button leads to the permission request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        // The last request Robolectric recorded gives the code and permissions to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(reality).getLastRequestedPermission();
        if (allow) {
            // Granting in the shadow application makes later permission checks agree with the
            // result array.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result is fed to onRequestPermissionsResult directly, with every permission granted
        // or every one denied.
        reality.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Only attached rows are scanned, so the wanted row must be on screen; a missing name fails
     * with the list's text in the message.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + ScreenText.of(list));
    }

    @Test
    public void theScanListsTheJunkAndCleaningRemovesTheSelected() throws Exception {
        RealityActivity reality = openJunkClean();
        answer(reality, true);
        // The clean button is awaited until it is enabled, which happens once the scan is
        // complete.
        await(() -> reality.findViewById(R.id.btn_clean) != null && reality.findViewById(R.id.btn_clean).isEnabled());
        RecyclerView list = reality.findViewById(R.id.rv_junk);
        // 10.8KB is 11072 bytes (3000 + 5000 + 2048 + 1024) over 1024, and the empty folder adds
        // nothing to it.
        assertTrue(ScreenText.of(reality.findViewById(R.id.header)).containsAll(List.of("10.8KB", "扫描完成，共 5 项")));
        assertEquals("2.9KB", ((TextView) row(list, "old.apk").findViewById(R.id.tv_size)).getText().toString());
        assertEquals("0.0B", ((TextView) row(list, "empty").findViewById(R.id.tv_size)).getText().toString());
        assertEquals("4.9KB", ((TextView) row(list, "CtsKnow").findViewById(R.id.tv_size)).getText().toString());
        // The APK starts unchecked while the other rows start checked.
        assertFalse(((CheckBox) row(list, "old.apk").findViewById(R.id.cb_select)).isChecked());
        assertTrue(((CheckBox) row(list, "empty").findViewById(R.id.cb_select)).isChecked());
        assertTrue(((CheckBox) row(list, "CtsKnow").findViewById(R.id.cb_select)).isChecked());
        assertEquals("2.0KB", ((TextView) row(list, "com.gone.app").findViewById(R.id.tv_size)).getText().toString());
        assertTrue(((CheckBox) row(list, "com.gone.app").findViewById(R.id.cb_select)).isChecked());
        assertEquals("1.0KB", ((TextView) row(list, "com.smile.gifmaker").findViewById(R.id.tv_size)).getText().toString());

        // Clicking a row toggles it, so old.apk becomes selected and empty becomes unselected.
        row(list, "old.apk").performClick();
        row(list, "empty").performClick();
        reality.findViewById(R.id.btn_clean).performClick();
        await(reality::isFinishing);
        assertFalse(apk.exists());
        assertFalse(cached.exists());
        // Two parents up from each file is the package folder, so the whole package folder is
        // removed, not only the file.
        assertFalse(residue.getParentFile().getParentFile().exists());
        assertFalse(video.getParentFile().getParentFile().exists());
        // The deselected empty folder is left in place.
        assertTrue(empty.exists());

        // Finishing started the animation screen, which is built from the caught intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        CleanAnimActivity anim = Robolectric.buildActivity(CleanAnimActivity.class, intent).setup().get();
        // Looper time 500 ms past CleanRubbishFragment.DURATION lets the animation end so the
        // result can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CleanRubbishFragment.DURATION + 500));
        await(() -> anim.findViewById(R.id.tv_result) != null);
        // The cleaned total matches the scan total because the only deselected item, the empty
        // folder, holds no bytes.
        assertEquals("已清理 10.8KB", ((TextView) anim.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aRefusedStoragePermissionKeepsTheDialogAndScansNothing() throws Exception {
        RealityActivity reality = openJunkClean();
        answer(reality, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The app's dialog stays up after the refusal.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No fragment added means the scan never started.
        assertTrue(reality.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(apk.exists() && empty.exists() && cached.exists() && residue.exists());
    }
}
