/*
 * Weather card whose shouldShow is true only while its flag is unmarked and a daily forecast for
 * now or the next two days has type 1 in its 08h_20h skycon. saveShownTime marks that flag, after
 * which shouldShow returns false. createView loads a fixed rainfall drawable as a rounded,
 * center-cropped background, and openDetail launches MainActivity with one bundle entry.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.candroidire.projects.ctsknow.R;

import app.map.data.WeatherData;
import app.client.modules.feature.home.screen.tasks.MainActivity;

public class WeatherBackgroundCard extends BaseCard {
    private WeatherData weatherData;

    private FlagStore prefs = new FlagStore(StringDecoder3.decode(""));

    public WeatherBackgroundCard(WeatherData weatherData) {
        this.weatherData = weatherData;
    }

    @Override
    public boolean shouldShow() {
        // Both refusals, flag already marked or no matching day, show a toast before returning
        // false.
        if (!prefs.isMarked()) {
            long dayInMills = Clock.INSTANCE.now();
            // today, tomorrow or the day after
            if (isRainyDay(dayInMills) || isRainyDay(dayInMills + DateUtils.DAY_IN_MILLIS) || isRainyDay(dayInMills + 2 * DateUtils.DAY_IN_MILLIS)) {
                return true;
            }
            Toaster.show(StringDecoder3.decode(""));
            return false;
        }
        Toaster.show(StringDecoder3.decode(""));
        return false;
    }

    @Override
    public void saveShownTime() {
        prefs.mark();
    }

    private boolean isRainyDay(long dayInMills) {
        WeatherData.BeanDaily.BeanItem item = weatherData.getToDayDaily(dayInMills);
        // A day with no daily entry counts as not matching.
        if (item == null) return false;
        return item.getSkycon_08h_20h().toForecastType() == 1;
    }

    @Override
    public void openDetail(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder3.decode(""), StringDecoder3.decode(""));
        ActivityNavigator.openActivityWithBundle(activity, MainActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot true makes inflate return the container, so card is the container and iv_bg
        // is searched among all its children.
        View card = inflater.inflate(R.layout.cpcoleaedv, container, true);

        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation((int) DisplayUtils.dpToPx(10.0F));
        // CenterCrop runs before the rounded corners, so the corners are cut from the cropped
        // image; disk and memory caching are both off, so each load decodes the drawable again.
        ImageRequestOptions options = ((ImageRequestOptions) new ImageRequestOptions().transform(new CenterCrop(),roundedCorners)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        RequestBuilder<Drawable> builder = Glide.with(card.getContext())
                .asDrawable()
                .apply(options)
                .load(com.third.party.tts.R.drawable.bg_out_push_pop_rainfall)
                .dontAnimate();

        builder.into((ImageView) card.findViewById(R.id.iv_bg));

        return card;
    }
}
