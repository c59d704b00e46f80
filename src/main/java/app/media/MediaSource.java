package app.media;

import android.media.MediaPlayer;

/** A video for VideoPlayerView: sets itself as the player's data source. */
public interface MediaSource {
    void applyDataSource(MediaPlayer player) throws Exception;
}
