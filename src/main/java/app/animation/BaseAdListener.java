package app.animation;

/** The base of the clean module's ad listeners (AdActionListener); it declares nothing of its own. */
public interface BaseAdListener {
}
