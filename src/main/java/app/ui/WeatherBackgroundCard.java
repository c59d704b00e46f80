package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.OooO00o;
import com.bumptech.glide.OooOO0;
import com.bumptech.glide.load.engine.OooOOO0;
import com.candroidire.projects.ctsknow.R;

import app.map.data.WeatherData;
import app.feature.module.ui.page.main.home.MainActivity;

public class WeatherBackgroundCard extends BaseCard {
    private WeatherData weatherData;

    private FlagStore prefs = new FlagStore(StringDecoder3.decode(""));

    public WeatherBackgroundCard(WeatherData weatherData) {
        this.weatherData = weatherData;
    }

    @Override
    public boolean shouldShow() {
        if (!prefs.isMarked()) {
            long dayInMills = Clock.INSTANCE.now();
            // today, tomorrow or the day after
            if (isRainyDay(dayInMills) || isRainyDay(dayInMills + 86400000L) || isRainyDay(dayInMills + 172800000L)) {
                return true;
            }
            Toaster.show(StringDecoder3.decode(""));
            return false;
        }
        Toaster.show(StringDecoder3.decode(""));
        return false;
    }

    @Override
    public void reset() {
        prefs.mark();
    }

    private boolean isRainyDay(long dayInMills) {
        WeatherData.BeanDaily.BeanItem item = weatherData.getToDayDaily(dayInMills);
        if (item == null) return false;
        return item.getSkycon_08h_20h().toForecastType() == 1;
    }

    @Override
    public void launchDetail(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder3.decode(""), StringDecoder3.decode(""));
        ActivityNavigator.start(activity, MainActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View card = inflater.inflate(R.layout.cpcoleaedv, container, true);

        RoundedCornersTransformation multi = new RoundedCornersTransformation((int) DisplayUtils.dpToPx(10.0F));
        ImageRequestOptions options = ((ImageRequestOptions) new ImageRequestOptions().transform(new CropTransformation(),multi)).diskCacheStrategy(OooOOO0.OooO0O0).skipMemoryCache(true);

        OooOO0 builder = (OooOO0) OooO00o.OooOoo(card.getContext())
                .OooOOo0()
                .OooO0OO(options)
                .OooOO0o(com.third.party.tts.R.drawable.bg_out_push_pop_rainfall)
                .OooOOO();

        builder.o0000o0O((ImageView) card.findViewById(R.id.iv_bg));

        return card;
    }
}
