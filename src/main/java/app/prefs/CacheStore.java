package app.prefs;

import android.content.Context;

import app.fetch.policy.ApiClient;
import app.home.MmkvStore;

/** The ad code's stored settings: where the ad-config server is, and the ad configs kept from its answers. */
public final class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    private final Settings settings = new Settings();
    private final ConfigCache configCache = new ConfigCache();

    private CacheStore() {
    }

    public static CacheStore get(Context context) {
        return INSTANCE;
    }

    public static CacheStore getInstance(Context context) {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public ConfigCache getConfigCache() {
        return configCache;
    }

    public ConfigCache getStorage() {
        return configCache;
    }

    public ConfigCache getPrefs() {
        return configCache;
    }

    public ConfigCache getDao() {
        return configCache;
    }

    public static final class Settings {
        /** The app's one server setting. */
        public String getServerUrl() {
            return ApiClient.getBaseUrl();
        }
    }

    /** Ad configs as JSON text, each under its key, in the app's key/value store. */
    public static final class ConfigCache {
        private static final String PREFIX = "ad_config_";

        public void putConfig(String key, String json) {
            MmkvStore.putString(PREFIX + key, json);
        }

        public String getString(String key) {
            return MmkvStore.getString(PREFIX + key, null);
        }

        public void putString(String key, String json) {
            putConfig(key, json);
        }

        public String getAdConfig(String key) {
            return getString(key);
        }

        public void putAdConfig(String key, String json) {
            putConfig(key, json);
        }

        public void saveAdConfig(String key, String json) {
            putConfig(key, json);
        }
    }
}
