package app.core.feature.use.config;

import app.ui.loading.EventTagManager;

/** What the app gives the clean module: its ad settings and where its analytics events go. */
public interface ConfigProvider {
    AdConfig initCleanConfig();

    EventTagManager initTagManager();
}
