package app.ui;

/** Looks a value up by key (LookupTable). */
public interface LookupSource {
    String lookup(String key);
}
