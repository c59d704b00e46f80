/*
 * Supplies the ad configuration and event tag manager behind ConfigProvider. The AdConfig built by
 * initCleanConfig stores no ids itself and asks AdIdProvider on each call, and getAdFullVideoId
 * also copies its id into the AdManager instance's INTERSTITIAL_AD_ID field. Event logging goes
 * through the static logEvent, which TagManagerImpl calls.
 */
package app.binding;

import android.content.Context;

import app.ui.loading.EventTagManager;
import app.core.feature.ad.sdk.interstitial.AdManager;
import app.track.AnalyticsLogger;
import app.core.feature.use.config.AdConfig;
import app.core.feature.use.config.ConfigProvider;
import lifecycle.AdUtils;

import common.EventHelper;
import app.ui.ErrorLogger;

import java.util.HashMap;

class ConfigProviderImpl implements ConfigProvider {

    public ConfigProviderImpl() {}

    private static void logAnalytics(Context context, int eventId,
                                     long time, HashMap params) {
        // Both recorders get the same id and params, but only AnalyticsLogger receives the time.
        EventHelper.recordEvent(context, eventId, params);
        AnalyticsLogger.logEvent(context, eventId, time, params);
    }

    @Override
    public AdConfig initCleanConfig() {
        return new AdConfig() {
            @Override
            public String getAdFullVideoId() {
                String str = AdIdProvider.getFullVideoAdId();
                // The field is written only when this getter runs, so it holds the last id fetched
                // here.
                AdManager.getInstance().INTERSTITIAL_AD_ID = str;
                return str;
            }

            @Override
            public String getRealityAdFullVideoId() {
                return AdIdProvider.getRealityFullVideoAdId();
            }

            @Override
            public String getResultNativeId() {
                return AdIdProvider.getResultNativeAdId();
            }

            @Override
            public boolean isShowAd() {
                ErrorLogger.log("ClearConfig getUnitIdOfRealityAdFullVideo 222");
                // Disabled video ads or a missing config from AdIdProvider both give false before
                // the config is dereferenced; otherwise AdUtils judges the reality full-video id
                // of AdIdProvider's config, not of this object.
                if (!AdIdProvider.isVideoAdEnabled()) {
                    return false;
                }
                if (AdIdProvider.getAdConfig() == null) return false;
                ErrorLogger.log("ClearConfig getUnitIdOfRealityAdFullVideo isAdEnable: 222  "
                        + AdUtils.isAdEnabled(AdIdProvider.getAdConfig().getRealityAdFullVideoId())
                        + ",isEnableVideo:" +
                        AdIdProvider.isVideoAdEnabled());
                return AdUtils.isAdEnabled(AdIdProvider.getAdConfig().getRealityAdFullVideoId());
            }
        };
    }

    @Override
    public EventTagManager initTagManager() {
        return TagManagerImpl.INSTANCE;
    }

    public static void logEvent(Context context, int eventId,
                                long time, HashMap params) {
        logAnalytics(context, eventId, time, params);
    }

}
