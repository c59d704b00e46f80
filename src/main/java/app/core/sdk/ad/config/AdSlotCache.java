/*
 * Keeps an entry-ad slot's style, config, status and version in MmkvStore under keys made of
 * ad_slot_, the slot and a field suffix, so each slot's fields stay apart. Each put method writes
 * one field, and clear resets all four.
 */
package app.core.sdk.ad.config;

import app.home.MmkvStore;

/** An entry-ad slot's served settings (style, config, status, version), kept in the app's key/value store. */
public final class AdSlotCache {
    private static final String PREFIX = "ad_slot_";

    /**
     * Only status 1 means an ad; a slot never written reads the default 0.
     */
    public boolean hasAd(String slot) {
        return MmkvStore.getInt(PREFIX + slot + "_status", 0) == 1;
    }

    public String getConfig(String slot) {
        return MmkvStore.getString(PREFIX + slot + "_config", null);
    }

    public void clear(String slot) {
        MmkvStore.putInt(PREFIX + slot + "_style", 0);
        // After clear, getConfig answers an empty string rather than null.
        MmkvStore.putString(PREFIX + slot + "_config", "");
        MmkvStore.putInt(PREFIX + slot + "_status", 0);
        MmkvStore.putInt(PREFIX + slot + "_version", 0);
    }

    public void putStyle(String slot, int style) {
        MmkvStore.putInt(PREFIX + slot + "_style", style);
    }

    public void putConfig(String slot, String config) {
        MmkvStore.putString(PREFIX + slot + "_config", config);
    }

    public void putStatus(String slot, int status) {
        MmkvStore.putInt(PREFIX + slot + "_status", status);
    }

    public void putVersion(String slot, int version) {
        MmkvStore.putInt(PREFIX + slot + "_version", version);
    }
}
