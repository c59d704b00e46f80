package app.ui;

/** RxJava's Consumer under the name AppPackageHelper uses. */
public interface StatsConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
