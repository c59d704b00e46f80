package shared;

/** The content of app.views.FeedView for a GroMore ad (type 7): the item layout and icon its view binder names, as FeedDefaultLayout builds them. */
public class FeedSecondaryLayout extends FeedDefaultLayout {
}
