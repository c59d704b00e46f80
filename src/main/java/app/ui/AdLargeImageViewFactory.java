package app.ui;

/** The large-image ad item of a GDT ad (AdItemView type 1): the GDT container that NativeAdViewFactory builds. */
public class AdLargeImageViewFactory extends NativeAdViewFactory {
}
