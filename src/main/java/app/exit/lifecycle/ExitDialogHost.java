/*
 * Ties an exit confirmation to an activity: create registers a lifecycle observer that dismisses a
 * showing dialog on destroy. runWithRetry shows a fresh ExitDialogControl and runs the caller's
 * onDone once it is dismissed, or at once if a dialog is already up or the activity is finishing.
 * Confirm runs exitAction after dismissing; cancel only dismisses.
 */
package app.exit.lifecycle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.candroidire.projects.ctsknow.R;

import app.client.ui.dialog.tips.impl.BaseCardDialog;
import app.client.ui.dialog.tips.impl.BaseDialog;

// The "leave the app?" dialog shown on back; it goes away with the activity.
public class ExitDialogHost {

    private final ComponentActivity activity;
    private final Runnable exitAction;
    /**
     * This is the last dialog shown, and it stays set after dismissal, so the checks go through
     * isShowing.
     */
    private BaseDialog dialog;

    private ExitDialogHost(ComponentActivity activity, Runnable exitAction) {
        this.activity = activity;
        this.exitAction = exitAction;
    }

    public static ExitDialogHost create(ComponentActivity activity, Runnable exitAction) {
        ExitDialogHost host = new ExitDialogHost(activity, exitAction);
        activity.getLifecycle().addObserver(new MyLifecycleObserver(host));
        return host;
    }

    // Shows the dialog; onDone runs once it goes away (at once when it cannot be shown now)
    public void runWithRetry(Runnable onDone) {
        // With a dialog already up, onDone runs immediately and no second dialog is stacked; the
        // first dialog's onDone still runs when it closes.
        if ((dialog != null && dialog.isShowing()) || activity.isFinishing()) {
            onDone.run();
            return;
        }
        dialog = new ExitDialogControl(activity, exitAction).show();
        // Dismissal by either button, by back, or by the destroy observer runs onDone.
        dialog.setOnDismissListener(d -> onDone.run());
    }

    public static final class ExitDialogControl extends BaseCardDialog<ExitDialogControl> {
        private final Runnable exitAction;

        public ExitDialogControl(Context context, Runnable exitAction) {
            super(context);
            this.exitAction = exitAction;
            // The layout must hold view_Title, view_Content, view_Ok and view_Cancel, which
            // bindDialog looks up and casts.
            setLayoutId(R.layout.dialog_confirm);
        }

        @Override
        public void bindDialog(BaseDialog dialog) {
            super.bindDialog(dialog);
            ((TextView) dialog.findViewById(R.id.view_Title)).setText(R.string.exit_title);
            ((TextView) dialog.findViewById(R.id.view_Content)).setText(R.string.exit_text);
            ((TextView) dialog.findViewById(R.id.view_Ok)).setText(R.string.exit_ok);
            ((TextView) dialog.findViewById(R.id.view_Cancel)).setText(R.string.exit_cancel);
            dialog.findViewById(R.id.view_Ok).setOnClickListener(new ExitClickListener(this, dialog));
            dialog.findViewById(R.id.view_Cancel).setOnClickListener(new ExitClickListener(this, dialog));
        }

        public static void handleClick(ExitDialogControl control, BaseDialog dialog, View view) {
            dialog.dismiss();
            if (view.getId() == R.id.view_Ok) {
                control.exitAction.run();
            }
        }
    }

    public static final class MyLifecycleObserver implements LifecycleEventObserver {
        private final ExitDialogHost host;

        public MyLifecycleObserver(ExitDialogHost host) {
            this.host = host;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer unregisters itself, so it acts on a single destroy.
                source.getLifecycle().removeObserver(this);
                handleCall(this);
            }
        }

        public static void handleCall(MyLifecycleObserver observer) {
            // A dialog still showing at destroy is dismissed rather than leaked with its window.
            if (observer.host.dialog != null && observer.host.dialog.isShowing()) {
                observer.host.dialog.dismiss();
            }
        }
    }
}
