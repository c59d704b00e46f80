package shared;

/** The content of app.views.NativeAdView for a GroMore ad (type 7): the item layout and icon its view binder names, as NativeAdDefaultLayout builds them. */
public class NativeAdSecondaryLayout extends NativeAdDefaultLayout {
}
