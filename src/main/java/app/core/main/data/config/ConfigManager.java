package app.core.main.data.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The app's configuration; the news page reads each news channel's address from it. */
public final class ConfigManager {
    private static ConfigManager instance;

    private final Config config = new Config();

    private ConfigManager() {
    }

    public static synchronized ConfigManager get(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The configuration's values. */
    public static final class Config {
        private final Map<String, String> newsUrls = new HashMap<>();

        /** The address of the news channel, or "" when there is none. */
        public String getNewsUrl(String newsId) {
            String url = newsUrls.get(newsId);
            return url == null ? "" : url;
        }

        public void setNewsUrl(String newsId, String url) {
            newsUrls.put(newsId, url);
        }
    }
}
