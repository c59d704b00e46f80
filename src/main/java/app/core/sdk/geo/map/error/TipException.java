package app.core.sdk.geo.map.error;

/** Reports a coordinate out of range (app.ui.LatLng). */
public class TipException extends Exception {
    public TipException(String message) {
        super(message);
    }
}
