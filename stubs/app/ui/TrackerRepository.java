// Stand-in for the tracking SDK's repository (the app names it in app.ui): one store that keeps what the
// app sets and answers it back; it holds no token, install id or device sync of its own.
package app.ui;

import java.util.Optional;

import core.sdk.main.tracker.api.model.AccountInfo;
import core.sdk.main.tracker.api.model.EventRecord;

public class TrackerRepository {
    private static final TrackerRepository INSTANCE = new TrackerRepository();
    private final Store store = new Store();

    public static TrackerRepository getInstance() {
        return INSTANCE;
    }

    public Store getStore() {
        return store;
    }

    public static class Store {
        private String sessionId, deviceModel, region, carrier, osVersion, packageName, appVersion, deviceLanguage;
        private String privacyFlag, appKey, trackingUrl, channel;
        private AccountInfo accountInfo;
        private EventRecord eventRecord;
        private long lastSessionTime;

        public String getToken() { return null; }
        public String getInstallId() { return null; }
        public Optional<SyncEnvelope> getSyncEnvelope() { return Optional.empty(); }
        public long getSessionTimeoutMinutes() { return 30; }
        public long getLastSessionTime() { return lastSessionTime; }
        public void setLastSessionTime(long time) { lastSessionTime = time; }
        public String getSessionId() { return sessionId; }
        public void setSessionId(String value) { sessionId = value; }
        public AccountInfo getAccountInfo() { return accountInfo; }
        public void setAccountInfo(AccountInfo value) { accountInfo = value; }
        public String getDeviceModel() { return deviceModel; }
        public void setDeviceModel(String value) { deviceModel = value; }
        public String getRegion() { return region; }
        public void setRegion(String value) { region = value; }
        public String getCarrier() { return carrier; }
        public void setCarrier(String value) { carrier = value; }
        public String getOsVersion() { return osVersion; }
        public void setOsVersion(String value) { osVersion = value; }
        public EventRecord getEventRecord() { return eventRecord; }
        public void setEventRecord(EventRecord value) { eventRecord = value; }
        public String getPackageName() { return packageName; }
        public void setPackageName(String value) { packageName = value; }
        public String getAppVersion() { return appVersion; }
        public void setAppVersion(String value) { appVersion = value; }
        public String getDeviceLanguage() { return deviceLanguage; }
        public void setDeviceLanguage(String value) { deviceLanguage = value; }
        public void setPrivacyFlag(String value) { privacyFlag = value; }
        public void setAppKey(String value) { appKey = value; }
        public void setTrackingUrl(String value) { trackingUrl = value; }
        public void setChannel(String value) { channel = value; }
    }
}
