package com.candroidire.projects.ctsknow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.modules.start.screens.activity.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start (README.md): Robolectric is the app's host. With the stand-in server running and the
 * device at a location, launches the manifest's launcher activity as the system would, follows the
 * activities it starts, and lets the app run as a user would: agrees to the privacy policy and allows
 * the permissions the app asks for. Then prints the visible screen and writes target/screenshots/start.png.
 * Runs only with  mvn -B -Pstart test  (its name matches no Surefire pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        locate(30.2592, 120.1301);
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        print(root, "");
        System.out.println("=== visible text: " + ScreenText.of(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /** The device's location, as a phone's location service would hold it. */
    public static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The activity that startApp left showing, to take it through the lifecycle as the user leaves and comes back. */
    public static ActivityController<? extends Activity> shown;

    /** Starts the app and lets it run; returns the activity that shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws Exception {
        Activity activity = startApp();
        letRun(activity);
        return (T) activity;
    }

    /** Launches the manifest's launcher activity and each activity it starts in turn; returns the last. */
    public static Activity startApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what an earlier run started is done
        }
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shown = Robolectric.buildActivity(type, intent).setup();
            activity = shown.get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the launcher screen shows its splash ad for a few seconds before it goes on
            for (int second = 0; intent == null && activity instanceof SplashActivity && second < 10; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return activity;
    }

    /**
     * Lets the app run for a few seconds of its time, the user agreeing to the privacy policy and allowing
     * what the app asks for: the permission names it asks for, and those its manifest declares.
     */
    public static void letRun(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest answered = null;
        for (int round = 0; round < 40; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View agree = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.view_Agree) : null;
            if (agree != null) {
                agree.performClick();
            }
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                List<String> names = new ArrayList<>(Arrays.asList(request.requestedPermissions));
                names.addAll(declaredPermissions());
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names.toArray(new String[0]));
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
        }
    }

    private static List<String> declaredPermissions() throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
