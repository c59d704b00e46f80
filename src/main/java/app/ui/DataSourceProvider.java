package app.ui;

/**
 * @param <T> 任务的数据类型。
 */
public interface DataSourceProvider<T> {

    public abstract SourceStream<T> source();

}
