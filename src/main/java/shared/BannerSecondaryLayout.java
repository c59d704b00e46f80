package shared;

/** The content of app.views.BannerView for a GroMore ad (type 7): the item layout and icon its view binder names, as BannerDefaultLayout builds them. */
public class BannerSecondaryLayout extends BannerDefaultLayout {
}
