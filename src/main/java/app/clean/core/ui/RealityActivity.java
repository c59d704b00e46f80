/*
 * Shows RealityFragment straight away when storage access is already held; otherwise it shows
 * PermissionDialog, whose allow button asks for access and, once granted, closes the dialog and
 * shows the scan.
 */
package app.clean.core.ui;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.ActivityRealityBinding;
import app.weather.module.base.activity.BaseActivity;

/** Junk cleaning: asks for storage access (PermissionDialog), then scans (RealityFragment). */
public class RealityActivity extends BaseActivity<ActivityRealityBinding> {
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reality;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores whatever fragment was showing, so
            // nothing is set up again.
            return;
        }
        if (hasPermissions(STORAGE)) {
            showScan();
            return;
        }
        // The dialog stays until access is granted: a refusal leaves it up and scans nothing.
        permissionDialog = new PermissionDialog(this, () -> requestPermissions(() -> {
            permissionDialog.dismiss();
            showScan();
            return null;
        }, () -> null, STORAGE));
        permissionDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Null when access was already held and no dialog was made; dismissing keeps the dialog's
        // window from outliving the activity.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showScan() {
        // Replacing rather than adding keeps a single scan fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(getBinding().flContainer.getId(), new RealityFragment())
                .commit();
    }
}
