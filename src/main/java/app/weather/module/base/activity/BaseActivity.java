package app.weather.module.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.candroidire.projects.ctsknow.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.core.base.common.fix.util.AppContextHolder;
import app.main.module.task.ui.activity.window.ActivityWindowTask;
import app.ui.ContentLayout;
import app.ui.FinishAction;
import app.ui.MessageBus;
import app.weather.module.home.today.AdTask;
import app.weather.module.popup.tips.loading.LoadingDialog;
import kotlin.jvm.functions.Function0;

/**
 * The app's activities: the content view from {@link ContentLayout} or {@link #getLayoutId()} (with its
 * binding, where the layout has one), the app bus for {@code @SubscribeEvent} methods, activity- and
 * app-scoped view models, one popup at a time, runtime permissions and activity results.
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private static final ViewModelStore appViewModels = new ViewModelStore();
    private static final int PERMISSION_REQUEST = 0x7001;

    /** This screen, as a context. */
    protected Context context = this;
    private B binding;
    private final WindowLock windowLock = new WindowLock();
    private final List<ActivityResultListener> resultListeners = new ArrayList<>();
    private Function0<?> onGranted;
    private Function0<?> onDenied;
    private LoadingDialog progress;

    /** What an activity result goes to. */
    public interface ActivityResultListener {
        void onActivityResult(Integer requestCode, Integer resultCode, Intent data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentLayout layout = getClass().getAnnotation(ContentLayout.class);
        int layoutId = layout != null ? layout.value() : getLayoutId();
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        MessageBus.getInstance().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Started once a subclass's onCreate has set its content: the task reads the window's decor from a
        // background thread, which must not be the one that installs it.
        new ActivityWindowTask(this).attach((FinishAction) this::onAppReady).start();
    }

    @Override
    protected void onDestroy() {
        MessageBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefreshData();
    }

    /** The layout of an activity without {@link ContentLayout}. */
    public int getLayoutId() {
        return 0;
    }

    /** The layout's binding, or null where the layout has none. */
    public B getBinding() {
        return binding;
    }

    public BaseActivity<B> getActivity() {
        return this;
    }

    public BaseActivity<B> getContext() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Once, when the activity's window is up. */
    public void onAppReady() {
    }

    /** When the user comes back to the activity. */
    public void onRefreshData() {
    }

    public <T extends ViewModel> T getViewModelAtActivity(Class<T> type) {
        return new ViewModelProvider(this).get(type);
    }

    public <T extends ViewModel> T getViewModelAtApplication(Class<T> type) {
        return new ViewModelProvider(appViewModels, new ViewModelProvider.NewInstanceFactory()).get(type);
    }

    public WindowLock getWindowLock() {
        return windowLock;
    }

    /** Popups one at a time: a block runs when the one before has called {@link AdTask.Callback#complete()}. */
    public static final class WindowLock {
        private final ArrayDeque<Consumer<AdTask.Callback>> waiting = new ArrayDeque<>();
        private boolean busy;

        public void runWithLock(Consumer<AdTask.Callback> block) {
            waiting.add(block);
            runNext();
        }

        private void runNext() {
            if (busy || waiting.isEmpty()) {
                return;
            }
            busy = true;
            boolean[] done = {false};
            waiting.poll().accept(() -> {
                if (!done[0]) {
                    done[0] = true;
                    busy = false;
                    runNext();
                }
            });
        }
    }

    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(String... permissions) {
        return hasPermissions(permissions);
    }

    /** Whether what the user was asked for (a permission) is now granted. */
    public static boolean checkStoredFlag(String permission) {
        return hasPermissions(permission);
    }

    /** Asks for the permissions that are not granted yet; then one of the callbacks runs. */
    public void requestPermissions(Function0<?> granted, Function0<?> denied, String... permissions) {
        if (hasPermissions(permissions)) {
            granted.invoke();
            return;
        }
        onGranted = granted;
        onDenied = denied;
        requestPermissions(permissions, PERMISSION_REQUEST);
    }

    /**
     * Explains why the permission is wanted, then asks for it; where the system won't ask any more, opens
     * the app's settings for {@code requestCode}. {@code beforeRequest} runs before the user is asked.
     */
    public void requestWithDialog(Function0<?> granted, Function0<?> skipped, Runnable beforeRequest, int requestCode,
            String permission) {
        if (hasPermissions(permission)) {
            granted.invoke();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_request_tip)
                .setPositiveButton(R.string.permission_request_ok, (dialog, which) -> {
                    beforeRequest.run();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                            || !getPreferences(MODE_PRIVATE).getBoolean(permission, false)) {
                        getPreferences(MODE_PRIVATE).edit().putBoolean(permission, true).apply();
                        requestPermissions(granted, skipped, permission);
                    } else {
                        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)), requestCode);
                    }
                })
                .setNegativeButton(R.string.permission_request_cancel, (dialog, which) -> skipped.invoke())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || onGranted == null) {
            return;
        }
        Function0<?> callback = hasPermissions(permissions) ? onGranted : onDenied;
        onGranted = null;
        onDenied = null;
        callback.invoke();
    }

    public void setActivityResultHandler(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    /** A task bound to this screen has done its work; screens that wait for one go on from here. */
    public void onTaskComplete() {
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public void addResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Colours the status bar. */
    public void immersionBar(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Shows the loading dialog while work runs. */
    public void showProgress(boolean cancelable) {
        if (progress == null) {
            progress = new LoadingDialog(this);
        }
        progress.setCancelable(cancelable);
        progress.showLoading();
    }

    public void hideProgress() {
        if (progress != null) {
            progress.dismissLoading();
        }
    }
}
