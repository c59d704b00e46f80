package app.ui;

/** RxJava's Function under the name AppPackageHelper uses. */
public interface PackageMapper<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
