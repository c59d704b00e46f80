package app.ui;

/** One scan record that EventDedupCache keys by its two 16-bit halves, with when it was first seen. */
public class TrackedRecord {
    public boolean tracked;
    public int type;
    public int altHigh;
    public int altLow;
    public int mainHigh;
    public int mainLow;
    public int revision;
    public long firstSeenTime;
}
