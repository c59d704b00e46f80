/*
 * Shows epidemic statistics in a list screen. onCreate wires the views, starts an online-only load
 * and, when a feature flag allows, places an ad. When WeatherManager delivers CovidStats, the
 * callback converts them with CovidInfo.formEpidemic, stores the result, passes covidChildren to
 * CovidInfo.list, refreshes the adapter and writes an update-time label. The anonymous callback
 * reaches the activity's private fields through the static get and set helpers. Tapping the card,
 * the look-more label or any list row ends in openLink, which records an analytics event and opens
 * a web view.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.loading.Analytics;
import core.ad.AdView;
import lifecycle.AdUtils;
import app.map.data.CovidStats;
import app.map.data.CovidInfo;
import app.media.ActionBar;
import app.client.common.widget.timeline.CovidAdapter;
import app.weather.module.base.activity.BaseActivity;
import app.fetch.policy.CachePolicy;
import app.fetch.policy.WeatherManager;

import app.ui.AdListeners;
import app.ui.ActivityNavigator;
import app.ui.ContentLayout;
import app.ui.IntentDecorator;
import app.ui.NonNull2;
import app.ui.StringDecoder3;
import app.ui.ConfigKeys;
import app.ui.TimeUtils;
import app.ui.Clock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ContentLayout(R.layout.cpcoleadzy)
public class CovidActivity extends BaseActivity {


    /**
     * These static accessors, together with setCovidData, let the anonymous listener in
     * loadCovidData read and write this activity's private fields. Each takes the activity
     * explicitly and returns the field unchecked, so a field is null until initViews or the load
     * callback has assigned it.
     */
    public static CovidInfo getCovidData (CovidActivity covidActivity) {
        return covidActivity.covidData;
    }

    public static List getCovidChildren (CovidActivity covidActivity) {
        return covidActivity.covidChildren;
    }

    public static CovidAdapter getAdapter (CovidActivity covidActivity) {
        return covidActivity.adapter;
    }

    public static TextView getUpdateTimeView (CovidActivity covidActivity) {
        return covidActivity.updateTimeView;
    }

    private CovidInfo covidData;
    /**
     * Created with the activity, so the adapter built in initViews gets a non-null list. The load
     * callback later passes this same field to CovidInfo.list.
     */
    private List<CovidInfo.COVID19Child> covidChildren =new  ArrayList<>();
    private RecyclerView recyclerView;
    private CovidAdapter adapter;
    private TextView updateTimeView;
    /**
     * Runs only when ConfigKeys.FeatureFlags.isBaseEnabled() is true. The ad is sized to
     * AdUtils.getScreenWidth() minus 32 with 0.0F as the second dimension, then loaded into the
     * fl_ad_covid19 container. Every listener callback is empty, so ad errors, closes and clicks
     * change nothing on this screen.
     */
    private void showAd() {
        if (ConfigKeys.FeatureFlags.isBaseEnabled()) {
            AdView adView = new AdView(StringDecoder3.decode(""), AdUtils.getScreenWidth() - 32, 0.0F);
            adView.setAdListener(new AdListeners.VideoAdListener() {
                @Override
                public void onError(int i, String str) {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onLoaded(View view) {
                }

                @Override
                public void onClosed() {
                }

                @Override
                public void onClick() {
                }
            });
            adView.load((ViewGroup) findViewById(R.id.fl_ad_covid19));
        }
    }

    /**
     * Must run before loadCovidData, because the load callback dereferences adapter and
     * updateTimeView, and only this method assigns them. The card and the look-more label share
     * one listener and row clicks come through the adapter, so all three lead to openLink.
     */
    private void initViews() {
        ActionBar actionBar = findViewById(com.third.party.tts.R.id.view_ActionBar);
        actionBar.setStyle(ActionBar.Style.LIGHT);
        actionBar.setTitle(StringDecoder3.decode(""));
        // The back arrow only finishes the activity.
        actionBar.setLeftButton(com.third.party.tts.R.drawable.ic_back_black, view -> CovidActivity.this.onBackClick(view));
        this.recyclerView = findViewById(R.id.rv_covid);
        this.adapter = new CovidAdapter(this.covidChildren);
        this.recyclerView.setAdapter(this.adapter);
        this.updateTimeView = findViewById(R.id.tv_update_time);
        View.OnClickListener onClickListener = view -> CovidActivity.this.onMoreClick(view);
        findViewById(R.id.cl_card_covid).setOnClickListener(onClickListener);
        findViewById(R.id.tv_look_more).setOnClickListener(onClickListener);
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> CovidActivity.this.onItemClick(baseQuickAdapter, view, i));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        openLink();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openLink();
    }

    private void loadCovidData() {
        // Only onEpidemic is overridden. Every other callback keeps the behaviour of
        // EpidemicListenerAdapter.
        WeatherManager.Companion.getInstanceLazy().loadEpidemic(CachePolicy.ONLINE_ONLY, new WeatherManager.EpidemicListenerAdapter() {
            @Override
            public void onEpidemic(@NonNull2 CovidStats covidStats) {
                super.onEpidemic(covidStats);
                // The result is stored first, because the next line reads it back through
                // getCovidData to call list with covidChildren. notifyDataSetChanged comes after
                // that call, so the adapter redraws from the updated state.
                CovidActivity.setCovidData (CovidActivity.this , CovidInfo.formEpidemic(covidStats));
                CovidActivity.getCovidData(CovidActivity.this).list(CovidActivity.getCovidChildren(CovidActivity.this));
                CovidActivity.getAdapter(CovidActivity.this).notifyDataSetChanged();
                // The label is a decoded prefix plus a time 360000 ms before Clock.INSTANCE.now(),
                // not the time the response arrived. The SimpleDateFormat pattern is also decoded
                // by StringDecoder3.
                String str = StringDecoder3.decode("") + TimeUtils.format(new Date((Clock.INSTANCE.now() - 360000L) ), new SimpleDateFormat(StringDecoder3.decode("")));
                CovidActivity.getUpdateTimeView(CovidActivity.this).setText(str);
                Analytics.trackEvent(610230);
            }
        });
    }

    /**
     * Builds an explicit intent for this screen, passes it through IntentDecorator.decorate and
     * starts the result from the given context.
     */
    public static void start(Context context) {
        context.startActivity(IntentDecorator.decorate(new Intent(context, CovidActivity.class)));
    }

    private void openLink() {
        // The analytics event is recorded before the web view opens, so it is logged even if
        // opening fails.
        Analytics.trackEvent(610231);
        ActivityNavigator.openWebView(this, StringDecoder3.decode(""));
    }

    public static CovidInfo setCovidData(CovidActivity covidActivity, CovidInfo covidInfo) {
        covidActivity.covidData = covidInfo;
        return covidInfo;
    }
    @Override
    public void onRefreshData() {
    }

    public void spinLoop() {
    // looping over 79
    for (int idx = 0; idx < 79; idx += 1) { }
}

    public void spinPause() {
    // looping over 26
    for (int idx = 0; idx < 26; idx += 1) { }
}
    /**
     * Returns the runtime class's simple name twice. For example, CovidActivity gives
     * CovidActivityCovidActivity. An empty simple name, as an anonymous subclass has, comes back
     * empty. The result of getDoubledSimpleNameAgain is discarded.
     */
    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameAgain() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The order matters: super first, then the views, then the load that needs those views,
        // then the ad.
        super.onCreate(bundle);
        initViews();
        loadCovidData();
        showAd();
    }
}
