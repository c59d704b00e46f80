/*
 * Static entry point to a tracking SDK, split into nested classes by concern. Most calls forward
 * to one of two singletons. TrackerManager handles actions such as init, page and fragment
 * launching, overlays and service binding. The store behind TrackerRepository reads and writes
 * device, session and account values. Two flags live here as unsynchronized static fields shared
 * across the process: overlay visibility and channel enablement. ChannelState combines the SDK
 * exemption, the overlay flag, the tracking switch and AdPolicy checks into one yes or no answer.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import core.sdk.main.tracker.api.model.AccountInfo;
import core.sdk.main.tracker.api.model.EventRecord;
import core.sdk.main.tracker.api.model.SdkConfig;
import core.sdk.main.tracker.api.model.TrackerCallbacks;
import core.sdk.main.use.service.TrackingService;

public class TrackerFacade
{
    public static class Keys
    {
        public static final String primaryKey = StringDecoder.decode("");
        public static final String secondaryKey = StringDecoder.decode("");
        public static final String tertiaryKey = StringDecoder.decode("");
    }

    public static class Defaults
    {
    }

    /**
     * Nothing is cached in this class. Every getter and setter goes back through
     * TrackerRepository.getInstance().getStore(), so reads see whatever the store holds at that
     * moment.
     */
    public static class DataAccessor
    {
        public static String getToken()
        {
            return TrackerRepository.getInstance().getStore().getToken();
        }

        public static String getSessionId()
        {
            return TrackerRepository.getInstance().getStore().getSessionId();
        }

        public static AccountInfo getAccountInfo()
        {
            return TrackerRepository.getInstance().getStore().getAccountInfo();
        }

        public static String getDeviceModel()
        {
            return TrackerRepository.getInstance().getStore().getDeviceModel();
        }

        public static String getRegion()
        {
            return TrackerRepository.getInstance().getStore().getRegion();
        }

        public static String getCarrier()
        {
            return TrackerRepository.getInstance().getStore().getCarrier();
        }

        public static String getOsVersion()
        {
            return TrackerRepository.getInstance().getStore().getOsVersion();
        }

        public static EventRecord getEventRecord()
        {
            return TrackerRepository.getInstance().getStore().getEventRecord();
        }

        public static String getPackageName()
        {
            return TrackerRepository.getInstance().getStore().getPackageName();
        }

        public static String getAppVersion()
        {
            return TrackerRepository.getInstance().getStore().getAppVersion();
        }

        public static String getDeviceLanguage()
        {
            return TrackerRepository.getInstance().getStore().getDeviceLanguage();
        }

        public static String getInstallId()
        {
            return TrackerRepository.getInstance().getStore().getInstallId();
        }

        public static void resetSession()
        {
            // Unlike the neighbouring setters, a session reset goes through TrackerManager rather
            // than writing the store directly.
            TrackerManager.getInstance().resetSession();
        }

        public static void setAccountInfo(@Nullable AccountInfo accountInfo)
        {
            // A null account is ignored rather than clearing the stored one, so this method cannot
            // unset it.
            if (accountInfo == null) return;
            TrackerRepository.getInstance().getStore().setAccountInfo(accountInfo);
        }

        public static void setDeviceModel(String model)
        {
            TrackerRepository.getInstance().getStore().setDeviceModel(model);
        }

        public static void setRegion(String region)
        {
            TrackerRepository.getInstance().getStore().setRegion(region);
        }

        public static void setCarrier(String carrier)
        {
            TrackerRepository.getInstance().getStore().setCarrier(carrier);
        }

        public static void setOsVersion(String osVersion)
        {
            TrackerRepository.getInstance().getStore().setOsVersion(osVersion);
        }

        public static void setAppVersion(String appVersion)
        {
            TrackerRepository.getInstance().getStore().setAppVersion(appVersion);
        }

        public static void setDeviceLanguage(String lang)
        {
            TrackerRepository.getInstance().getStore().setDeviceLanguage(lang);
        }

        public static void setPrivacyFlag(String flag)
        {
            TrackerRepository.getInstance().getStore().setPrivacyFlag(flag);
        }

        public static void setEventRecord(@Nullable EventRecord eventRecord)
        {
            // Same rule as setAccountInfo: null leaves the previous event record in place.
            if (eventRecord == null) return;

            TrackerRepository.getInstance().getStore().setEventRecord(eventRecord);
        }

        public static void setSessionId(String sessionId)
        {
            TrackerRepository.getInstance().getStore().setSessionId(sessionId);
        }

        public static void setPackageName(String packageName)
        {
            TrackerRepository.getInstance().getStore().setPackageName(packageName);
        }

        public static void setAppKey(String appKey)
        {
            TrackerRepository.getInstance().getStore().setAppKey(appKey);
        }

        public static void syncDevice()
        {
            AdLogger.logInfoFormatted(StringDecoder.decode(""));

            // The store hands back an optional envelope. When it is empty, only the log line above
            // runs. When it is present, onSyncResult handles it.
            TrackerRepository.getInstance().getStore().getSyncEnvelope()
                    .ifPresent(DataAccessor::onSyncResult);
        }

        private static void onSyncResult(SyncEnvelope envelope)
        {
            AdLogger.logInfoFormatted(StringDecoder.decode(""), envelope.getStatus());

            // Only status 0 counts as success and notifies TrackingService; any other status is
            // logged and nothing else happens.
            if (envelope.getStatus() == 0)
            {
                TrackingService.getInstance().onSyncSucceeded();
            }
        }

        public static void setTrackingUrl(String url)
        {
            TrackerRepository.getInstance().getStore().setTrackingUrl(url);
        }
    }

    public static class OverlayLayer
    {
        /**
         * Changed only through setVisible; showOverlay does not touch it, so whatever shows or
         * hides the overlay has to report the change there.
         */
        private static boolean visible;

        public static void showOverlay(
                Context context,
                @DrawableRes int id,
                @DrawableRes int icon
                ,
                TrackerCallbacks.OverlayListener listener)
        {
            // Both drawable ids and the listener pass through unchanged; this class adds no checks
            // before delegating.
            TrackerManager.getInstance().showOverlay(
                    context,

                    id,

                    icon, listener);
        }

        public static boolean isVisible()
        {
            // ChannelState.verifyPolicy reads this; true makes it return true without consulting
            // AdPolicy.
            return visible;
        }

        public static void setVisible(boolean isVisible)
        {
            AdLogger.logInfoFormatted(StringDecoder.decode(""), isVisible);

            // A single static flag for the whole process, written without synchronization, so the
            // last writer wins.
            TrackerFacade.OverlayLayer.visible = isVisible;
        }
    }

    public static class ActivityLauncher
    {
        public static void openPage(Activity activity, String page)
        {
            TrackerManager.getInstance().openPage(activity, page);
        }

        public static void openPageWithCallback(Activity activity, String page, TrackerCallbacks.PageCallback callback)
        {
            TrackerManager.getInstance().openPageWithCallback(activity, page, callback);
        }
    }

    public static class FragmentLauncher
    {
        public static void showFragment(FragmentActivity fragmentActivity, boolean show)
        {
            // The show flag is forwarded as given; TrackerManager decides what false means.
            TrackerManager.getInstance().showFragment(fragmentActivity, show);
        }
    }

    public static class ServiceStarter
    {
        public static void bindService(Context context, TrackerCallbacks.ServiceCallback callback)
        {
            // Binding and the callback are handled entirely by TrackerManager.
            TrackerManager.getInstance().bindService(context, callback);
        }
    }

    public static void init(Context context)
    {
        TrackerManager.getInstance().init(context);
    }

    public static void setChannel(Context context, String channel)
    {
        TrackerManager.getInstance().setChannel(context, channel);
    }

    public static boolean isTrackingEnabled()
    {
        // verifyPolicy consults this switch; when it is off, the policy check is skipped and true
        // is returned.
        return TrackerManager.getInstance().isTrackingEnabled();
    }

    public static boolean isSessionExpired()
    {
        // The timeout is stored in minutes.
        long expirationTimeout = TrackerRepository.getInstance().getStore().getSessionTimeoutMinutes();
        // Elapsed time is measured against the wall clock, so a changed device clock shifts the
        // result.
        long lastSessionTime = TrackerRepository.getInstance().getStore().getLastSessionTime();

        // The long literals keep the product in long arithmetic. With a 30-minute timeout the
        // limit is 30 * 60 * 1000 = 1,800,000 ms: 1,900,000 ms since the last session is expired,
        // and exactly 1,800,000 ms is not. A last-session time of 0 makes the elapsed time the
        // whole epoch value.
        return System.currentTimeMillis() - lastSessionTime > expirationTimeout * 60L * 1000L;
    }

    public static void startTracking(Context context)
    {
        TrackerManager.getInstance().startTracking(context);
    }

    public static class ChannelState
    {
        /**
         * Starts true and changes only through setEnabled.
         */
        private static boolean enabled = true;

        public static boolean isAllowed()
        {
            // Exempt configurations pass without consulting AdPolicy; otherwise the result is
            // whatever AdPolicy.Checker.isAllowed returns.
            if (SdkConfig.getInstance()
                    .isExempt())
            {
                return true;
            }

            return AdPolicy.Checker
                    .isAllowed(SdkConfig.getInstance());
        }

        /**
         * Checks run in order and the first match wins. Exemption returns true silently. A visible
         * overlay returns true after notifying TrackingService. Disabled tracking returns true
         * after notifying TrackingService with the config. Only when none of these apply does
         * AdPolicy.Checker.verify decide.
         */
        public static boolean verifyPolicy()
        {
            if (SdkConfig.getInstance()
                    .isExempt())
            {
                return true;
            }
            else if (OverlayLayer.isVisible())
            {
                AdLogger.logInfoFormatted(StringDecoder.decode(""));

                TrackingService.getInstance().onOverlayVisible();

                return true;
            }
            else if (!TrackerFacade.isTrackingEnabled())
            {
                AdLogger.logInfoFormatted(StringDecoder.decode(""));

                TrackingService.getInstance().onTrackingDisabled(SdkConfig
                        .getInstance());

                return true;
            }

            // This is the only branch that can make verifyPolicy return false.
            boolean allowed = AdPolicy.Checker
                    .verify(SdkConfig.getInstance());

            AdLogger.logInfoFormatted(StringDecoder.decode(""), allowed);

            return allowed;
        }

        public static boolean isEnabled()
        {
            return enabled;
        }

        public static void setEnabled(boolean isEnabled)
        {
            enabled = isEnabled;
        }
    }

}
