package app.ui;

import io.reactivex.CompletableObserver;

/** The observer of a completion (RxJava's CompletableObserver). */
public interface CompletableEmitter extends CompletableObserver {
}
