package app.ui;

import androidx.annotation.Nullable;

/**
 * Ad settings interface providing configurable properties for an ad
 */
public interface AdSettings {
    /**
     * Whether this ad is enabled/active
     */
    boolean isEnabled();

    /**
     * Maximum number of items to display
     */
    @Nullable
    Integer getMaxCount();

    /**
     * Whether this ad is visible
     */
    boolean isVisible();

    /**
     * Title to display
     */
    @Nullable
    String getTitle();

    /**
     * Whether to loop the content
     */
    boolean isLoop();

    /**
     * Whether to enable auto play
     */
    boolean isAutoPlay();

    /**
     * Display sizes for this ad
     */
    int[] getSizes();

    /**
     * Duration
     */
    @Nullable
    Long getDuration();
}
