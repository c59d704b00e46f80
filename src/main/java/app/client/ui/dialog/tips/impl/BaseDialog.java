/*
 * A Dialog with no title bar and a transparent window, whose view setup waits for its content
 * view. With a builder, onCreate sets the builder's layout and then calls its bindDialog.
 * ViewBinders passed to addBinder before any setContentView are queued, while later ones run at
 * once. Both setContentView overloads end in applyBinders, which marks the content as set and runs
 * and empties the queue.
 */
package app.client.ui.dialog.tips.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import common.ViewBinder;

// A title-less dialog whose views are bound once its content is set: by a BaseCardDialog builder, or by ViewBinders.
public class BaseDialog extends Dialog {

    private final BaseCardDialog<?> builder;
    private final List<ViewBinder<?>> binders = new ArrayList<>();
    private boolean contentSet;

    public BaseDialog(Context context) {
        super(context);
        this.builder = null;
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.builder = null;
        init();
    }

    public BaseDialog(Context context, BaseCardDialog<?> builder) {
        super(context);
        this.builder = builder;
        init();
    }

    /**
     * Every constructor calls this before onCreate, because Android requires requestWindowFeature
     * before any content is set. The transparent background lets the layout's own shape show
     * instead of the default dialog frame.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder != null) {
            // This calls the override below, so queued binders have run before the builder's
            // bindDialog sees the views.
            setContentView(builder.getLayoutId());
            builder.bindDialog(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyBinders();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyBinders();
    }

    // Applied at once when the content is already set, otherwise right after setContentView
    public void addBinder(ViewBinder<?> binder) {
        if (contentSet) {
            binder.apply();
        } else {
            binders.add(binder);
        }
    }

    private void applyBinders() {
        // The flag is set before the loop, so a binder added from inside apply runs at once
        // instead of changing the list being iterated.
        contentSet = true;
        for (ViewBinder<?> binder : binders) {
            binder.apply();
        }
        // Clearing stops a second setContentView from applying the same binders twice.
        binders.clear();
    }
}
