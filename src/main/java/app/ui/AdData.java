package app.ui;

/** One ad the ad loaders hand on to the app's ad views. */
public class AdData {
}
