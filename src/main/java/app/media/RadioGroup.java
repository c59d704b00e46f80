/*
 * Manages single selection across view-backed items. An item's view may be a RadioButton, or any
 * other View marked through its selected state. Each item sets itself as its view's click listener
 * when constructed and learns its group through add. A click, check, checkById and checkAt all
 * reach select, which asks the target to check itself, records it, unchecks the previous item and
 * then notifies. Notification runs the overridable onSelectionChanged hook before the optional
 * OnRadioChangeListener.
 */
package app.media;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

import app.ui.StringDecoder3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 模拟Android原生RadioGroup
 */
public class RadioGroup<T extends RadioGroup.RadioItem> {

    public interface OnRadioChangeListener<T extends RadioGroup.RadioItem> {
        void onRadioChanged(T radio);
    }

    /**
     * Items are kept in the order they were added; checkAt indexes into this list and checkById
     * scans it from first to last.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Stays null until the first successful select, and getCheckedId dereferences it without a
     * null check.
     */
    private T selected;
    private OnRadioChangeListener listener;

    /**
     * Fires on every successful select, including when the already selected item is chosen again.
     */
    private void notifyChanged(final T item) {
        onSelectionChanged(item);
        if (listener != null) {
            listener.onRadioChanged(item);
        }
    }

    /**
     * The previous item is unchecked only after the target reports itself checked, so a refused
     * check leaves the old selection intact. Example with ViewRadioItem: A is selected and B is
     * clicked. B.tryCheck(true) writes checked and reads back true, selected becomes B,
     * A.tryCheck(false) clears A, and listeners receive B. If A is clicked instead, previous
     * equals target, nothing is cleared, and listeners still fire.
     */
    private void select(final T target) {
        final T previous = selected;
        if (target.tryCheck(true)) {
            selected = target;
            if (previous != null && previous != target) {
                previous.tryCheck(false);
            }
            notifyChanged(target);
        } else {
            selected = previous;
        }
    }

    /**
     * There is no duplicate check, and bindGroup overwrites any earlier group, so an item added to
     * two groups reports clicks only to the last one.
     */
    public final void add(T item) {
        items.add(item);
        item.bindGroup(this);
    }

    public final void addAll(Collection<T> items) {
        for (T item : items) {
            add(item);
        }
    }

    public void check(T target) {
        select(target);
    }

    /**
     * Selects the first item whose view has this id. If none matches, it throws
     * NullPointerException rather than returning.
     */
    public void checkById(@IdRes int id) {
        for (T item : items ) {
            if (id == item.getView().getId()) {
                select(item);
                return;
            }
        }
        throw new NullPointerException(StringDecoder3.decode(""));
    }

    @IdRes
    public int getCheckedId() {
        return getChecked().getView().getId();
    }

    /**
     * An index outside the items list throws IndexOutOfBoundsException from List.get.
     */
    public void checkAt(int index) {
        select(items.get(index));
    }

    public T getChecked() {
        return selected;
    }

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        echoedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        echoedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoedSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void setOnRadioChangeListener(OnRadioChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Empty hook for subclasses; it runs before the listener for the same item.
     */
    public void onSelectionChanged(T item) {

    }

    public void countTo36() {
        for (int i = 0; i < 36; i++) {}
    }

    public void countTo31() {
        for (int i = 0; i < 31; i++) {}
    }

    public void countTo38() {
        for (int i = 0; i < 38; i++) {}
    }

    public void countTo50() {
        for (int i = 0; i < 50; i++) {}
    }

    public void countTo73() {
        for (int i = 0; i < 73; i++) {}
    }

    public static class ViewRadioItem<V extends View> extends RadioItem<V> {

        public ViewRadioItem(V view) {
            super(view);
        }

        /**
         * A RadioButton reports its checked state; any other view reports View.isSelected.
         */
        @Override
        public boolean isChecked() {
            V view = getView();
            if (view instanceof RadioButton) {
                return ((RadioButton) view).isChecked();
            }
            return view.isSelected();
        }

        @Override
        public void applyChecked(V view, boolean checked) {
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(checked);
            } else {
                view.setSelected(checked);
            }
        }

        /**
         * Returns true when the view already holds the requested state, and tryCheck reads that as
         * "no write needed". For example, tryCheck(true) on an unchecked view gets false here, so
         * applyChecked runs.
         */
        @Override
        public boolean canChange(boolean checked) {
            return isChecked() == checked;
        }
    }

    /**
     * Base item: subclasses supply isChecked and applyChecked. The constructor replaces any click
     * listener already set on the view.
     */
    public static abstract class RadioItem<V extends View> implements View.OnClickListener {

        public RadioGroup group;
        public V view;

        public RadioItem(V view) {
            this.view = view;
            view.setOnClickListener(this);
        }

        public void bindGroup(RadioGroup group) {
            this.group = group;
        }

        public V getView() {
            return view;
        }

        /**
         * The base answer is false, which makes tryCheck always write the state before reading it
         * back.
         */
        public boolean canChange(boolean checked) {
            return false;
        }

        /**
         * Returns the state read back after the optional write. If a subclass's write does not
         * take effect, select sees false and keeps the old selection.
         */
        public boolean tryCheck(boolean checked) {
            if (!canChange(checked)) {
                applyChecked(getView(), checked);
            }
            return isChecked();
        }

        public abstract boolean isChecked();

        public abstract void applyChecked(V view, boolean checked);

        @Override
        public void onClick(View v) {
            // The item must have been added to a group before its view is clicked, because group
            // is used here without a null check.
            if (v == view) {
                group.check(this);
            }
        }
    }
}
