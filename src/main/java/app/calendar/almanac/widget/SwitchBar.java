/*
 * Wires the bar's inflated children: the suitable and avoid buttons act as a pair where choosing
 * one selects it and clears the other, and the back button runs a callback. The layout must hold
 * the three child ids, found once in onFinishInflate.
 */
package app.calendar.almanac.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.candroidire.projects.ctsknow.R;

import java.util.function.Consumer;

/** The good-day finder's top bar: a back button and the suitable (宜) / avoid (忌) switch. */
public class SwitchBar extends LinearLayout {
    private Consumer<Boolean> switchListener;
    private Runnable backListener;

    public SwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View suitable = findViewById(R.id.switch_suitable);
        View avoid = findViewById(R.id.switch_avoid);
        // Suitable starts selected without calling the switch listener.
        suitable.setSelected(true);
        suitable.setOnClickListener(v -> choose(suitable, avoid, true));
        avoid.setOnClickListener(v -> choose(avoid, suitable, false));
        findViewById(R.id.switch_back).setOnClickListener(v -> {
            if (backListener != null) {
                backListener.run();
            }
        });
    }

    /**
     * Tapping the already chosen button still calls the listener again with the same value.
     */
    private void choose(View chosen, View other, boolean isSuitable) {
        chosen.setSelected(true);
        other.setSelected(false);
        if (switchListener != null) {
            // true for suitable, false for avoid.
            switchListener.accept(isSuitable);
        }
    }

    public void setOnSwitchListener(Consumer<Boolean> listener) {
        switchListener = listener;
    }

    public void setOnBackClickListener(Runnable listener) {
        backListener = listener;
    }
}
