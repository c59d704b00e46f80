package app.track;

/** The queue of events without priority; they go up the way the priority ones do. */
public class EventQueue extends EventUploadQueue {
}
