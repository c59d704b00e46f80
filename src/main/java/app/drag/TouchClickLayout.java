/*
 * Frame layout that raises its own click callback from raw touch events while still letting every
 * event reach its children. It records a marker when a press starts or is cancelled. On release,
 * it runs the stored Callback if that marker equals the decoded value it compares against. Because
 * dispatchTouchEvent always defers to the superclass, child views keep their normal touch handling
 * and the return value comes from FrameLayout.
 */
package app.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ui.Callback;
import app.ui.StringDecoder3;

public class TouchClickLayout extends FrameLayout {

    /**
     * Null until the first ACTION_DOWN or ACTION_CANCEL; ACTION_UP does nothing while it is null.
     */
    private String pressedMarker;
    /**
     * Set through the Callback overload of setOnClickListener below, not through View's listener.
     */
    private Callback clickCallback;

    public TouchClickLayout(Context context) {
        super(context);
    }

    public TouchClickLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchClickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is compared directly, so only these three actions change state; moves and any
        // other action leave the marker and callback untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedMarker = StringDecoder3.decode("");
                break;
            case MotionEvent.ACTION_UP:
                // Both the marker and the callback must be present; a release with no recorded
                // press, or with no callback set, does nothing here.
                if (pressedMarker != null && pressedMarker.equals(StringDecoder3.decode(""))) {
                    if (clickCallback != null) {
                        clickCallback.call();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedMarker = StringDecoder3.decode("");
                break;
        }
        // Reached for every action, so this layout never consumes the event itself and its
        // children still receive it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener because the parameter is a Callback;
     * the callback runs from dispatchTouchEvent, not from View's own click handling.
     */
    public void setOnClickListener(Callback clickCallback) {
        this.clickCallback = clickCallback;
    }

    
    public String getDoubledSimpleNameA() {
        getDoubledSimpleNameC();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }
    
    public String getDoubledSimpleNameB() {
        getDoubledSimpleNameA();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }
    
    public String getDoubledSimpleNameC() {
        getDoubledSimpleNameB();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    
    public void busyWaitOne() {
        for (int i = 0; i < 76; i++) { }
    }
    
    public void busyWaitTwo() {
        for (int i = 0; i < 20; i++) { }
    }
    
    public void busyWaitThree() {
        for (int i = 0; i < 97; i++) { }
    }

}
