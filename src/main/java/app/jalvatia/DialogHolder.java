package app.jalvatia;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.candroidire.projects.ctsknow.R;

import app.client.ui.dialog.tips.impl.BaseDialog;
import app.ui.ContentLayout;
import app.weather.module.base.activity.AppViewModel;
import app.weather.module.base.activity.BaseActivity;
import app.weather.module.ui.PermissionHelper;

/**
 * The notification settings (SettingsActivity's first item), a screen shown as a dialog: the weather-notification
 * switch follows the system's notification permission; turning it on or off goes to the system's settings.
 */
@ContentLayout(R.layout.dialog_notification_settings)
public class DialogHolder extends BaseActivity<ViewDataBinding> {
    private CompoundButton notifySwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifySwitch = findViewById(R.id.view_NotifySwitch);
        notifySwitch.setOnClickListener(v -> {
            if (notifySwitch.isChecked()) {
                openSystemSettings();
            } else {
                new PullCloseDialog(this).show();
            }
        });
        findViewById(R.id.view_Done).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
    }

    private void showState() {
        notifySwitch.setChecked(PermissionHelper.hasPermission(this));
    }

    /** The system's notification settings; on return to the main screen the weather notification follows them. */
    private void openSystemSettings() {
        getViewModelAtApplication(AppViewModel.class).needsRefresh = true;
        PermissionHelper.requestPermission(this);
    }

    /** Asks before the weather notification is switched off. */
    public static class PullCloseDialog extends BaseDialog {
        private final DialogHolder holder;

        public PullCloseDialog(DialogHolder holder) {
            super(holder);
            this.holder = holder;
            setOnDismissListener(d -> holder.showState());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_confirm);
            ((TextView) findViewById(R.id.view_Title)).setText(R.string.notification_close_title);
            ((TextView) findViewById(R.id.view_Content)).setText(R.string.notification_close_content);
            TextView ok = findViewById(R.id.view_Ok);
            ok.setText(R.string.notification_close_ok);
            ok.setOnClickListener(new PullCloseOkListener(this));
            TextView cancel = findViewById(R.id.view_Cancel);
            cancel.setText(R.string.notification_close_cancel);
            cancel.setOnClickListener(new PullCloseCancelListener(this));
        }

        /** "Go and switch off": the system's notification settings. */
        public static void handleOkClick(PullCloseDialog dialog, View view) {
            dialog.dismiss();
            dialog.holder.openSystemSettings();
        }

        /** "Not now": the notification stays on. */
        public static void handleCancelClick(PullCloseDialog dialog, View view) {
            dialog.dismiss();
        }
    }
}
