/*
 * Click listener that holds an exit control and a dialog, both fixed at construction. On each
 * click it passes both, together with the clicked view, to the static
 * ExitDialogHost.ExitDialogControl.handleClick, so all click handling lives in the host class.
 */
package app.exit.lifecycle;

import android.view.View;

import app.client.ui.dialog.tips.impl.BaseDialog;

// Forwards clicks to ExitDialogHost.ExitDialogControl
public final class ExitClickListener implements View.OnClickListener {
    public final ExitDialogHost.ExitDialogControl exitControl;
    public final BaseDialog dialog;

    public ExitClickListener(ExitDialogHost.ExitDialogControl exitControl, BaseDialog dialog) {
        this.exitControl = exitControl;
        this.dialog = dialog;
    }

    public void spin() {
        idle();
        for (int i = 0; i < 6; i++) {}
        tick();
    }

    public String classTag() {
        classLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classLabel() {
        classTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idle() {
        for (int i = 0; i < 22; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 97; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // The control is passed explicitly because handleClick is static.
        ExitDialogHost.ExitDialogControl.handleClick(exitControl, dialog, v);
    }
}
