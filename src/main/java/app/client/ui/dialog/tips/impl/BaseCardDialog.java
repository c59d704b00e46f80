package app.client.ui.dialog.tips.impl;

import android.content.Context;

// Builder of a card dialog: a layout, bound to the dialog's views once the dialog is created.
public class BaseCardDialog<T extends BaseCardDialog<T>> {

    private final Context context;
    private int layoutId;
    private boolean cancelable = true;

    public BaseCardDialog(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public BaseDialog createDialog(Context context) {
        return new BaseDialog(context, this);
    }

    // Called from the dialog's onCreate, after the layout is set
    public void bindDialog(BaseDialog dialog) {
    }

    public BaseDialog show() {
        BaseDialog dialog = createDialog(context);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
