package app.ui;

public interface FusionRequester<T> extends ItemQueue<T> {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public abstract int requestFusion(int currentType);

}
