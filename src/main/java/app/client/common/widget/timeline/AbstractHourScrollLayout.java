/*
 * Abstract RelativeLayout base for hour-based scroll layouts. Subclasses take the day's data in
 * one of two forms: sunrise and sunset as nullable strings through applyDate, or as nullable Long
 * values with a TimeZone through applyRange. Each call also carries a ScrollLinkage and the
 * current time as a long. Subclasses expose their scroll span through getHour24ScrollRange.
 */
package app.client.common.widget.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.TimeZone;

abstract public class AbstractHourScrollLayout extends RelativeLayout {
    public AbstractHourScrollLayout(Context ctx) {
        super(ctx);
    }

    public AbstractHourScrollLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public AbstractHourScrollLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

    }

    public abstract void applyDate(ScrollLinkage linkage,
                                   @Nullable String sunrise, @Nullable String sunset,
                                   long now);

    public abstract void applyRange(ScrollLinkage linkage,
                                    TimeZone zone,
                                    @Nullable Long sunrise, @Nullable Long sunset,
                                    long now);

    /**
     * No-op by default; unlike reset, subclasses are not forced to override it.
     */
    public void refresh(){};

    public abstract void reset();

    /**
     * Contract only: the array's length and meaning come from the subclass.
     */
    public abstract int[] getHour24ScrollRange();

    public void idleSpinD() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 6; __idleSpinIndex++) {}
    }

    /**
     * Calls selfNameDoubledD, which in turn calls selfNameDoubledE, and discards both results. It
     * returns the runtime simple class name written twice, so a subclass named Foo gives FooFoo,
     * while an anonymous subclass, whose simple name is empty, gives an empty string.
     */
    public String selfNameDoubledA() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledB() {
        selfNameDoubledD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledC() {
        selfNameDoubledE();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledD() {
        selfNameDoubledE();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String selfNameDoubledE() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleSpinE() {
        for (int __idleSpinIndex = 0; __idleSpinIndex < 48; __idleSpinIndex++) {}
    }
}
