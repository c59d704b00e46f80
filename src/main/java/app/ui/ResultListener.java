/*
 * Wraps four Kotlin function objects and calls them in a fixed pattern: onStart runs alone, while
 * onFailure and onSuccess each run their own callback and then onFinish.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** What a remote request reports: it started, failed, succeeded, finished. */
public class ResultListener<T> {
    private final Function0<Unit> onStart;
    private final Function1<Throwable, Unit> onFailure;
    private final Function1<T, Unit> onSuccess;
    private final Function0<Unit> onFinish;

    public ResultListener(Function0<Unit> onStart, Function1<Throwable, Unit> onFailure,
            Function1<T, Unit> onSuccess, Function0<Unit> onFinish) {
        this.onStart = onStart;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
        this.onFinish = onFinish;
    }

    public void onStart() {
        onStart.invoke();
    }

    public void onFailure(Throwable error) {
        onFailure.invoke(error);
        // onFinish follows either outcome, so cleanup placed there runs once per finished request;
        // if the outcome callback throws, onFinish is skipped.
        onFinish.invoke();
    }

    public void onSuccess(T result) {
        onSuccess.invoke(result);
        onFinish.invoke();
    }
}
