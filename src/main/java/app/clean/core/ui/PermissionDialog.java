/*
 * A titleless dialog whose allow button only runs the callback and leaves dismissal to the caller,
 * while a cancel finishes the owning activity.
 */
package app.clean.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.DialogPermissionBinding;

/** Asks for storage access before the junk scan: "allow" runs {@code onAllow}, "cancel" leaves the screen. */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Activity activity, Runnable onAllow) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPermissionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_permission, null, false);
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(v -> onAllow.run());
        binding.tvCancel.setOnClickListener(v -> cancel());
        // Both the cancel button and the back key cancel the dialog, so either one ends the
        // screen.
        setOnCancelListener(dialog -> activity.finish());
    }
}
