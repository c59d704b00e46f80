/*
 * A card that finds the oldest weather alert published after the last one recorded as shown, fills
 * a view with its title, description and a background for its level, and can open a detail screen
 * for it. shouldShow must run first: it sorts the alerts by publish time and stores the chosen
 * item and its timestamp in fields. createView, openDetail and saveShownTime read those fields.
 * saveShownTime writes the chosen timestamp to the key-value store, which raises the cut-off, so
 * the next shouldShow skips that alert and every older one.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.third.party.tts.R;

import app.weather.core.ui.alert.detail.AlertDetailActivity;
import app.map.data.WeatherData;
import app.home.MmkvStore;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class AlertItemView extends BaseCard {
    /**
     * Store key for the publish time, in milliseconds, of the last alert saved as shown.
     * shouldShow reads it with a default of 0, so on a first run any alert with a positive
     * timestamp passes.
     */
    private static final String lastShownKey = StringDecoder3.decode("");
    /**
     * Only shouldShow sets this and alertPublishTime. They stay null and 0 until an alert passes
     * the filter.
     */
    private WeatherData.BeanAlert.BeanItem alertItem;
    private long alertPublishTime;
    private WeatherData alertData;

    public AlertItemView(WeatherData alertData) {
        this.alertData = alertData;
    }

    /**
     * Three branches pick blue, yellow or orange-red, and the orange-red branch accepts either of
     * two codes. A code matching none falls back to blue. level must be non-null, since equals is
     * called on it.
     */
    private int backgroundForLevel(String level) {
        if (level.equals(StringDecoder3.decode(""))) {
            return R.drawable.bg_out_push_pop_warn_blue;
        } else if (level.equals(StringDecoder3.decode(""))) {
            return R.drawable.bg_out_push_pop_warn_yellow;
        } else if (level.equals(StringDecoder3.decode("")) || level.equals(StringDecoder3.decode(""))) {
            return R.drawable.bg_out_push_pop_warn_orange_red;
        }
        return R.drawable.bg_out_push_pop_warn_blue;
    }

    @Override
    public void saveShownTime() {
        // Without a chosen alert nothing is written, and the stored cut-off keeps its old value.
        if (alertItem != null) {
            MmkvStore.putLong(lastShownKey, alertPublishTime);
        }
    }

    @Override
    public void openDetail(Activity activity) {
        Bundle bundle = new Bundle();
        // alertItem goes in as a Serializable extra. It is null if shouldShow has not chosen an
        // alert.
        bundle.putSerializable(StringDecoder3.decode(""), alertItem);
        ActivityNavigator.openActivityWithBundle(activity, AlertDetailActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is true, so the layout is added into group and inflate returns group
        // itself; the findViewById calls below search that whole group.
        View view = inflater.inflate(com.candroidire.projects.ctsknow.R.layout.cpcoleaets, group, true);
        // Without a chosen alert the inflated layout keeps its defaults. Otherwise the title is
        // the decoded pattern filled with the type text and level text, coloured by the level's
        // text colour.
        if (alertItem != null) {
            ((ImageView) view.findViewById(com.candroidire.projects.ctsknow.R.id.iv_bg)).setImageResource(backgroundForLevel(alertItem.getCodeLevel().getCode()));
            ((TextView) view.findViewById(R.id.tv_title)).setText(MessageFormat.format(
                    StringDecoder3.decode(""),
                    alertItem.getCodeType().getText(),
                    alertItem.getCodeLevel().getText()));
            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(alertItem.getCodeLevel().getTextcolor());
            ((TextView) view.findViewById(com.candroidire.projects.ctsknow.R.id.tv_content)).setText(alertItem.getDescription());
        }
        return view;
    }

    @Override
    public boolean shouldShow() {
        WeatherData.BeanAlert weatherAlert = alertData.getAlert();
        // getItem() must be non-null here. An empty list shows the same kind of toast and hides
        // the card, just as a missing alert block does.
        if (weatherAlert == null || weatherAlert.getItem().isEmpty()) {
            Toaster.show(StringDecoder3.decode(""));
            return false;
        }

        // Sort by publish time ascending
        List<WeatherData.BeanAlert.BeanItem> alertItems = weatherAlert.getItem();
        // Sorts the list getItem returned in place. Ascending order makes the loop pick the oldest
        // unseen alert: with a stored cut-off of 1000 and times 900, 1500 and 2000, it selects the
        // 1500 item.
        Collections.sort(alertItems, (a, b) -> compareByPublishTime(a, b));
        for (WeatherData.BeanAlert.BeanItem item : alertItems) {
            // Filter out already shown alerts
            long publishTimestamp = TimeParser.INSTANCE.toMillis(item.getPublish_time());
            // The comparison is strict, so an alert whose time equals the saved cut-off counts as
            // already shown.
            if (publishTimestamp > MmkvStore.getLong(lastShownKey, 0)) {
                alertItem = item;
                alertPublishTime = publishTimestamp;
                return true;
            }
        }
        // Reached when every alert's time is at or before the saved cut-off.
        Toaster.show(StringDecoder3.decode(""));
        return false;
    }

    /**
     * Orders alerts by parsed publish time, oldest first. Long.compare avoids the overflow that
     * subtracting two longs could hit.
     */
    private static int compareByPublishTime(WeatherData.BeanAlert.BeanItem a, WeatherData.BeanAlert.BeanItem b) {
        TimeParser parser = TimeParser.INSTANCE;
        return Long.compare(parser.toMillis(a.getPublish_time()), parser.toMillis(b.getPublish_time()));
    }
}
