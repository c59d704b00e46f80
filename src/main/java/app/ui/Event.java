package app.ui;

// An event passed through Observable.Observer2 (app.media.EventBinder).
public class Event {
}
