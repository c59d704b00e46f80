package app.client.common.widget.timeline;

// The hours an hour row (AbstractHourScrollLayout) shows, one cell each.
public interface ScrollLinkage {
    int getHourCount();

    /** The start of the index-th hour. */
    long getHourTime(int index);

    int getHourTemperature(int index);

    /** The drawable of the index-th hour's sky. */
    int getHourIcon(int index);
}
