package app.weather.module.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.candroidire.projects.ctsknow.R;

import app.weather.module.timer.DailyCounter;

/**
 * A "hot" mark on a tab: it shows until the user dismisses it, and then stays hidden for the rest of
 * the day (the dismissal is counted under a key of the view's id).
 */
public class HotBadge {
    private static final String KEY_PREFIX = "hot_badge_dismissed_";

    private final View view;
    private final DailyCounter dismissals;

    public HotBadge(View view) {
        this.view = view;
        this.dismissals = new DailyCounter(KEY_PREFIX + view.getId(), DailyCounter.Unit.DAY);
        view.setVisibility(isVisible() ? View.VISIBLE : View.GONE);
    }

    public void setBadgeType(BadgeType type) {
        type.apply(view);
    }

    public void dismiss() {
        if (isVisible()) {
            dismissals.increment();
        }
        view.setVisibility(View.GONE);
    }

    /** Whether the badge shows, that is, it has not been dismissed today. */
    public boolean isVisible() {
        return dismissals.getCount() == 0;
    }

    /** How the badge looks on its view. */
    public abstract static class BadgeType {
        abstract void apply(View view);

        static void paint(View view, int shape) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(shape);
            background.setCornerRadius(1000f);
            background.setColor(ContextCompat.getColor(view.getContext(), R.color.hot_badge));
            view.setBackground(background);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), R.color.hot_badge_text));
            }
        }
    }

    /** A pill with a text; the view is a TextView. */
    public static class TextBadge extends BadgeType {
        private final String text;

        public TextBadge(String text) {
            this.text = text;
        }

        @Override
        void apply(View view) {
            ((TextView) view).setText(text);
            paint(view, GradientDrawable.RECTANGLE);
        }
    }

    /** A dot; a text already on the view stays. */
    public static class DotBadge extends BadgeType {
        @Override
        void apply(View view) {
            paint(view, GradientDrawable.OVAL);
        }
    }
}
