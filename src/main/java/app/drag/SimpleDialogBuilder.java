/*
 * Extends BaseCardDialog: callers set up to three Runnables through the chaining setters, and
 * bindDialog wires them when the dialog is bound. Both buttons get the same kind of
 * DialogClickListener. handleClick dismisses first, then picks confirm or cancel by the tapped
 * view's id.
 */
package app.drag;

import android.content.Context;
import android.view.View;

import app.client.ui.dialog.tips.impl.BaseCardDialog;
import app.client.ui.dialog.tips.impl.BaseDialog;
import com.candroidire.projects.ctsknow.R;

// A card dialog with a confirm (view_Ok) and a cancel (view_Cancel) button and three callbacks.
public class SimpleDialogBuilder<T extends SimpleDialogBuilder<T>> extends BaseCardDialog<T> {

    private Runnable onCancel;
    private Runnable onDismiss;
    private Runnable onConfirm;

    public SimpleDialogBuilder(Context context) {
        super(context);
    }

    /**
     * The self-type T lets chained calls keep the subclass type; the cast is unchecked because
     * only the class declaration makes this a T.
     */
    @SuppressWarnings("unchecked")
    public T setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return (T) this;
    }

    @Override
    public void bindDialog(BaseDialog dialog) {
        super.bindDialog(dialog);
        dialog.findViewById(R.id.view_Ok).setOnClickListener(new DialogClickListener(this, dialog));
        dialog.findViewById(R.id.view_Cancel).setOnClickListener(new DialogClickListener(this, dialog));
        dialog.setOnDismissListener(d -> run(onDismiss));
    }

    public static void handleClick(SimpleDialogBuilder<?> builder, BaseDialog dialog, View view) {
        // Dismissing also leads to the dismiss listener, so a button close runs onDismiss as well
        // as onConfirm or onCancel.
        dialog.dismiss();
        if (view.getId() == R.id.view_Ok) {
            run(builder.onConfirm);
        } else if (view.getId() == R.id.view_Cancel) {
            run(builder.onCancel);
        }
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
