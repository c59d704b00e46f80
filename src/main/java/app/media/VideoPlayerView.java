/*
 * Plays a looping video from a MediaSource, drawing frames onto the Surface of a TextureView in an
 * inflated layout. A single MediaPlayer is created lazily by initPlayer and released by
 * releasePlayer on hide or destroy. setMedia recreates the player if needed, resets it, applies
 * the source and prepares it asynchronously, and onPrepared then forwards readiness to
 * onMediaReady. The texture surface and the player can appear in either order, and whichever
 * arrives second attaches the surface to the player. Lifecycle callbacks start, pause or release
 * playback after running the base behaviour.
 */
package app.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.ErrorLogger;
import com.candroidire.projects.ctsknow.R;

public class VideoPlayerView extends BaseMediaView<MediaSource> {
    /**
     * Returns early when a player exists, so the calls from onViewCreated and setMedia keep the
     * current player instead of building a second one.
     */
    private void initPlayer() {
        if (mediaPlayer != null)
            return;

        mediaPlayer = new MediaPlayer();
        // Routes the audio through the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Readiness is reported only once prepareAsync completes, through onPrepared.
        mediaPlayer.setOnPreparedListener(player -> onPrepared(player));

        // If the texture surface already exists, it is attached now; otherwise
        // onSurfaceTextureAvailable attaches it when it arrives.
        if (surface != null)
            mediaPlayer.setSurface(surface);
    }

    /**
     * Null before initPlayer and again after releasePlayer, so every lifecycle method checks it
     * first or, in setMedia, recreates it.
     */
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private ImageView thumbnailView;
    /**
     * Wraps the TextureView's SurfaceTexture; it is set in onSurfaceTextureAvailable or through
     * the static setSurface.
     */
    private Surface surface;

    /**
     * Ignores the player argument and signals readiness to the base class.
     */
    private void onPrepared(MediaPlayer player) {
        onMediaReady();
    }

    public VideoPlayerView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    private void releasePlayer() {
        // Stops the player if it is playing, frees it and clears the field, so the next initPlayer
        // builds a fresh one; a second call does nothing because of the null check.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no player, only the base onStart runs.
        if (mediaPlayer == null)
            return;
        mediaPlayer.start();
    }


    @Override
    public View createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the view is returned rather than added to parent here.
        View view = inflater.inflate(R.layout.cpcoleaevc, parent, false);
        return view;

    }

    @Override
    public void onShown() {
        super.onShown();
        // The thumbnail is hidden only when a player exists; then playback starts unless it is
        // already running.
        if (mediaPlayer == null)
            return;
        thumbnailView.setVisibility(View.GONE);
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Hiding frees the player completely, so playback needs setMedia again to recreate and
        // prepare it.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer == null)
            return;
        // Pauses only a running player, which keeps its position for a later start.
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player after the base teardown.
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Both views come from the layout inflated in createView, so this must run after that view
        // exists.
        textureView = (TextureView) findView(R.id.view_VideoDisplay);
        thumbnailView = (ImageView) findView(R.id.view_VidoThum);

        // Keeps the screen on while the texture view is shown.
        textureView.setKeepScreenOn(true);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Each texture that becomes available gets a new Surface, which is pushed to the
                // player at once if one exists; otherwise initPlayer picks it up later.
                surface = new Surface(surfaceTexture);

                if (getMediaPlayer(VideoPlayerView.this) != null)
                    getMediaPlayer(VideoPlayerView.this).setSurface(getSurface(VideoPlayerView.this));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself after
                // this callback.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });


        // Creates the player once the listener is in place, so a surface that arrives later is
        // still attached.
        initPlayer();


    }

    @Override
    public void setMedia(MediaSource mediaMeta) {
        // Recreates the player if onHidden or onDestroy released it, so the calls below never see
        // a null player.
        initPlayer();
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
        // reset puts the player back into the idle state, where a new data source can be set, even
        // when a source was loaded before.
        mediaPlayer.reset();
        try {

            // The MediaSource sets the data source on this player.
            mediaMeta.applyDataSource(this.mediaPlayer);

            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true);
            // Returns at once; onPrepared fires later and calls onMediaReady, with looping already
            // on.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure is printed and passed to ErrorLogger and is not rethrown, so the player
            // stays reset with no prepare started if the source step fails.
            e.printStackTrace();
            ErrorLogger.logError(e);
        }
    }

    public String doubledClassNameD() {
        // Runs doubledClassNameF, which in turn runs doubledClassNameE, before building its own
        // doubled name.
        doubledClassNameF();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameE() {
        // The class is not final, so an anonymous subclass, whose simple name is empty, gets an
        // empty string back; VideoPlayerView itself gives VideoPlayerViewVideoPlayerView.
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledClassNameF() {
        doubledClassNameE();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void pauseA() {
        // Runs 62 empty iterations.
        for (int cycle = 0; cycle < 62; cycle++) ;
    }

    public void pauseB() {
        int limit;
        limit = 45;
        // The bound sits in a local, so the loop runs 45 times.
        for (int cycle = 0; cycle < limit; cycle++) ;
    }

    // Static accessors for the player state.
    public static Surface getSurface(VideoPlayerView obj) {
        // Used by the anonymous texture listener to read the current surface.
        return obj.surface;
    }

    public static Surface setSurface(VideoPlayerView obj, Surface value) {
        // Stores the surface and returns the same value, but does not attach it to the player.
        obj.surface = value;
        return value;
    }

    public static MediaPlayer getMediaPlayer(VideoPlayerView obj) {
        // May return null when no player exists, so the texture listener checks before using it.
        return obj.mediaPlayer;
    }
}
