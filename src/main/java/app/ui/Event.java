package app.ui;

// An event passed through Observable.EventObserver (app.media.EventBinder).
public class Event {
}
