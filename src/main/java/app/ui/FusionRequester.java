/*
 * SimpleQueue that also accepts requestFusion, which takes and returns an int; the TYPE_*
 * constants 0 to 4 are declared alongside it.
 */
package app.ui;

public interface FusionRequester<T> extends SimpleQueue<T> {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_SYNC = 1;
    public static final int TYPE_ASYNC = 2;
    public static final int TYPE_ANY = 3;
    public static final int TYPE_BOUNDARY = 4;

    public abstract int requestFusion(int currentType);

}
