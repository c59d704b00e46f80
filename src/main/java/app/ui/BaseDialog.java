package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

/** A dialog showing the subclass's layout (ProgressDialog); onAttached runs once the view is in. */
public abstract class BaseDialog extends Dialog {
    protected View rootView;

    public BaseDialog(Activity activity) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        setContentView(rootView);
        onAttached();
    }

    public abstract int getLayoutResId();

    public abstract void onAttached();
}
