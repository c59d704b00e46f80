/*
 * Exercises the clean tools opened from the Clean tab besides junk cleaning. setUp installs one
 * extra launcher app so the stop-app tools have something to stop. tap launches MainActivity,
 * opens the tab, drains earlier starts, clicks the tool's row and returns the intent it starts;
 * open builds the BoostActivity from that intent, and act presses its action button, builds the
 * CleanAnimActivity that follows, advances ten seconds of looper time and returns the result text.
 * Files the cleaners should find are written beforehand under the external storage directory.
 */
package app.common.lib.clean;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.clean.core.ui.BoostActivity;
import app.clean.core.ui.CleanAnimActivity;
import app.clean.core.ui.PrivacyProtectionActivity;
import app.cleaner.core.module.home.tools.common.CleanFeature;
import app.client.modules.feature.home.screen.tasks.MainActivity;

/** The clean tools besides junk cleaning, each opened from the Clean tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CleanToolsTest {
    @Rule
    public final StandIn server = new StandIn();

    /**
     * Shared by setUp, tap and the checks; its shadow records started activities and holds the
     * system services the tools read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRunner.locate(30.2592, 120.1301);
        // a launcher app besides this one
        ApplicationInfo game = new ApplicationInfo();
        game.packageName = "com.some.game";
        // This label is what the boost screen lists, as phoneBoostStopsTheLauncherApps expects
        // "Some Game".
        game.nonLocalizedLabel = "Some Game";
        PackageInfo info = new PackageInfo();
        info.packageName = game.packageName;
        info.applicationInfo = game;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = game.packageName;
        launcher.activityInfo.name = "com.some.game.Main";
        launcher.activityInfo.applicationInfo = game;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /** From the launcher: the Clean tab's row of the tool; answers the screen it asks for. */
    private Intent tap(CleanFeature tool) throws Exception {
        MainActivity main = AppRunner.launch();
        main.findViewById(R.id.view_TabClear).performClick();
        // Waits for both the list and the holder at the tool's ordinal, since rows are laid out
        // after the list view itself exists.
        await(() -> main.findViewById(R.id.rv_clean_tools) != null
                && ((RecyclerView) main.findViewById(R.id.rv_clean_tools)).findViewHolderForAdapterPosition(tool.ordinal()) != null);
        // Drains starts from launching and opening the tab, so the read below returns the one the
        // row click starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start asked for is done
        }
        ((RecyclerView) main.findViewById(R.id.rv_clean_tools)).findViewHolderForAdapterPosition(tool.ordinal()).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Pauses and stops the controller held in AppRunner.shown before the caller builds the
        // tool's own screen.
        AppRunner.shown.pause().stop();
        return intent;
    }

    private BoostActivity open(CleanFeature tool) throws Exception {
        Intent intent = tap(tool);
        // Every tool that goes through open must start BoostActivity; privacy protection calls tap
        // directly because it starts another screen.
        assertEquals(BoostActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BoostActivity.class, intent).setup().get();
    }

    private static String text(BoostActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the tool's button; answers the result page's text. */
    private String act(BoostActivity screen) {
        screen.findViewById(R.id.btn_action).performClick();
        // The button must finish the boost screen; the animation screen is then built from the
        // intent it started.
        assertTrue(screen.isFinishing());
        CleanAnimActivity anim = Robolectric.buildActivity(CleanAnimActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Ten seconds of looper time let the animation run to its result, and the await covers
        // anything posted after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> anim.findViewById(R.id.tv_result) != null);
        return ((TextView) anim.findViewById(R.id.tv_result)).getText().toString();
    }

    private String stopped() {
        // The shadow ActivityManager records the package last passed to killBackgroundProcesses,
        // so this names the app a tool stopped.
        return shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage();
    }

    @Test
    public void phoneBoostStopsTheLauncherApps() throws Exception {
        BoostActivity screen = open(CleanFeature.memorySpeed);
        // The single stoppable app is the game registered in setUp.
        assertEquals("可停止的应用：1 个", text(screen, R.id.tv_info));
        assertEquals("Some Game", text(screen, R.id.tv_apps));
        assertEquals("已停止 1 个应用", act(screen));
        assertEquals("com.some.game", stopped());
    }

    @Test
    public void cpuCoolShowsTheBatteryTemperatureAndStopsTheApps() throws Exception {
        // A sticky broadcast stays available to the screen built later; EXTRA_TEMPERATURE is in
        // tenths of a degree, so 385 shows as 38.5°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 385));
        BoostActivity screen = open(CleanFeature.cpuCool);
        assertEquals("电池温度：38.5°C", text(screen, R.id.tv_info));
        assertEquals("已停止 1 个应用", act(screen));
        assertEquals("com.some.game", stopped());
    }

    @Test
    public void batterySaverShowsTheLevelAndChargingAndStopsTheApps() throws Exception {
        // Level 42 of scale 100 gives 42%, and the AC plugged value makes the screen report
        // charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        BoostActivity screen = open(CleanFeature.battery);
        assertEquals("电量：42%，正在充电", text(screen, R.id.tv_info));
        assertEquals("已停止 1 个应用", act(screen));
        assertEquals("com.some.game", stopped());
    }

    @Test
    public void wifiBoostShowsTheConnectedNetwork() throws Exception {
        // The info line shows the SSID and the RSSI in dBm; network id 3 is set too, since the
        // platform uses -1 for no current network.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(wifi).setRssi(-55);
        shadowOf(wifi).setNetworkId(3);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        BoostActivity screen = open(CleanFeature.wifiSpeed);
        assertEquals("已连接：Home，信号 -55 dBm", text(screen, R.id.tv_info));
        assertEquals("Wi-Fi 连接正常：Home", act(screen));
    }

    @Test
    public void wifiBoostWithoutWifiSaysSo() throws Exception {
        // With Wi-Fi off the tool reports no connection and disables its button, so act is not
        // called here.
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        BoostActivity screen = open(CleanFeature.wifiSpeed);
        assertEquals("未连接 Wi-Fi", text(screen, R.id.tv_info));
        assertFalse(screen.findViewById(R.id.btn_action).isEnabled());
    }

    /**
     * Writes a zero-filled file of the given size under the external storage directory, creating
     * parent folders first, and returns it so the test can check deletion afterwards.
     */
    private static File write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void shortVideoCleanDeletesTheVideoAppsFiles() throws Exception {
        // 4096 bytes shows as 4.0KB, i.e. bytes divided by 1024 with one decimal; the file sits in
        // a video app's data cache folder.
        File video = write("Android/data/com.ss.android.ugc.aweme/cache/v1.mp4", 4096);
        BoostActivity screen = open(CleanFeature.shortVideo);
        assertEquals("共 1 个文件，已选 4.0KB", text(screen, R.id.tv_info));
        assertEquals("已清理 4.0KB", act(screen));
        assertFalse(video.exists());
    }

    @Test
    public void privacyProtectionClearsTheScreenshots() throws Exception {
        File shot = write("Pictures/Screenshots/s1.png", 2048);
        // Privacy protection starts PrivacyProtectionActivity instead of BoostActivity, so it uses
        // tap directly and skips open and act.
        Intent intent = tap(CleanFeature.privacyProtect);
        assertEquals(PrivacyProtectionActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyProtectionActivity screen = Robolectric.buildActivity(PrivacyProtectionActivity.class, intent).setup().get();
        // 2048 bytes reads as 2.0KB, and the one screenshot counts as one privacy trace.
        assertEquals("发现 1 项隐私痕迹，已选 2.0KB", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());
        screen.findViewById(R.id.btn_action).performClick();
        // The result shows on this same screen, so idling the looper is enough; no animation
        // screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已清除 1 项隐私痕迹", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        assertFalse(shot.exists());
    }

    @Test
    public void wxCleanDeletesTheSelectedFiles() throws Exception {
        // Two files in two scanned folders, both selected at first: 1024 + 3000 = 4024 bytes,
        // about 3.93KB, shown as 3.9KB.
        File kept = write("Android/data/com.tencent.mm/MicroMsg/Download/keep.doc", 1024);
        File gone = write("tencent/MicroMsg/WeiXin/photo.jpg", 3000);
        BoostActivity screen = open(CleanFeature.wxClean);
        assertEquals("共 2 个文件，已选 3.9KB", text(screen, R.id.tv_info));
        RecyclerView files = screen.findViewById(R.id.rv_files);
        // Only rows currently attached are searched, by child index; clicking the keep.doc row
        // deselects it.
        for (int i = 0; i < files.getChildCount(); i++) {
            if ("keep.doc".equals(((TextView) files.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                files.getChildAt(i).performClick();
            }
        }
        // With keep.doc deselected only 3000 bytes remain, about 2.93KB, shown as 2.9KB.
        assertEquals("共 2 个文件，已选 2.9KB", text(screen, R.id.tv_info));
        assertEquals("已清理 2.9KB", act(screen));
        assertFalse(gone.exists());
        // Deselected files must survive the cleaning while selected ones are deleted.
        assertTrue(kept.exists());
    }
}
