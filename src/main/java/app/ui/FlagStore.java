package app.ui;

import app.home.MmkvStore;

/** A mark kept on the device under its key: set once, it stays. */
public class FlagStore {
    private final String key;

    public FlagStore(String key) {
        this.key = key;
    }

    public boolean isMarked() {
        return MmkvStore.getBoolean(key, false);
    }

    public void mark() {
        MmkvStore.putBoolean(key, true);
    }
}
