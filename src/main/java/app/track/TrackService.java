package app.track;

/** TrackManager's tracker, which nothing asks for. */
public class TrackService {
}
