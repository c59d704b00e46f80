package app.ui;

/** One ad slot of an ad network (its name and ad type), writing what happens to it to the app's log. */
public class AdUnit {
    private static final String TAG = "AdUnit";

    private final String name;
    private final String type;

    public AdUnit(String name, String type) {
        this.name = name;
        this.type = type;
    }

    protected void logEvent(String message) {
        ErrorLogger.debug(TAG, name + "/" + type + " " + message);
    }

    protected void logInfo(String message) {
        ErrorLogger.info(TAG, name + "/" + type + " " + message);
    }

    protected void logError(String message) {
        ErrorLogger.error(TAG, name + "/" + type + " " + message);
    }
}
