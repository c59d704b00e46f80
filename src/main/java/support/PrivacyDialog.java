/*
 * Collects options with chained setters. show then builds a fresh Screen fragment that carries the
 * listener, the cancelable flag and the chosen style, and hands it to the activity's fragment
 * manager. A static flag marks a notice as up from the moment show is called until the fragment is
 * dismissed, and isShown reads it. Agree and disagree dismiss and then report to the listener.
 * Back also reports close, but only when the dialog is cancelable.
 */
package support;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.candroidire.projects.ctsknow.R;

// The privacy notice shown on first run: the options gathered here are shown by a DialogFragment.
// (DialogFragment.setCancelable returns void, so the chained builder cannot be the fragment itself.)
public class PrivacyDialog {

    /**
     * Shared by all instances and fragments. It is set before the fragment is shown and cleared in
     * onDismiss.
     */
    private static boolean shown;

    private boolean cancelable = true;
    private boolean fullScreen;
    private Listener listener;

    public static boolean isShown() {
        return shown;
    }

    public PrivacyDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PrivacyDialog setFullScreen() {
        this.fullScreen = true;
        return this;
    }

    public PrivacyDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentActivity activity, String tag) {
        Screen screen = new Screen();
        screen.listener = listener;
        screen.setCancelable(cancelable);
        // A theme of 0 keeps the dialog fragment's default theme, while full screen swaps in a
        // light theme without an action bar.
        screen.setStyle(DialogFragment.STYLE_NO_TITLE, fullScreen ? android.R.style.Theme_Material_Light_NoActionBar : 0);
        shown = true;
        screen.show(activity.getSupportFragmentManager(), tag);
    }

    public interface Listener {
        void onAgree();

        void onClose();
    }

    public static class Screen extends DialogFragment {
        /**
         * A plain field set only by show, so a Screen the system recreates has no listener; hence
         * the null checks before each call.
         */
        private Listener listener;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_privacy, container, false);
            // Each button dismisses first and then calls the listener, if there is one.
            view.findViewById(R.id.view_Agree).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            });
            view.findViewById(R.id.view_Disagree).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            });
            return view;
        }

        // Back (when cancelable) counts as close
        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // Runs after button dismissals and after back alike, so the flag clears either way.
            shown = false;
        }
    }
}
