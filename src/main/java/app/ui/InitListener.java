package app.ui;

/** How the TTS engine's start went (SpeechManager). */
public interface InitListener {
    void onStart();

    void onSuccessful();

    void onFailure();

    void onFinish();
}
