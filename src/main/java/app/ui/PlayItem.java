package app.ui;

/** One player that TaskManager keeps: playing or paused, at a position in ms. */
public class PlayItem {
    private boolean playing;
    private int positionMs;

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(int ms) {
        positionMs = ms;
    }

    public void resume() {
        playing = true;
    }

    public void stop() {
        playing = false;
        positionMs = 0;
    }
}
