package app.ui;

/**
 * @param <T> 任务结果对象的类型。
 */
public interface Provider<T> {

    public abstract DeferredSource<T> create();

}
