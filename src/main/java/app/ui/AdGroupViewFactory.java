package app.ui;

/** The ad item of a GroMore ad (AdItemView type 7): the item layout and the icon its view binder names, as AdIconViewFactory builds them. */
public class AdGroupViewFactory extends AdIconViewFactory {
}
