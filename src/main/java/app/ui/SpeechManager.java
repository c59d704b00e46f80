/*
 * Owns one shared text-to-speech engine and the one SpeechPlayer that receives its events.
 * newPlaybackCallback starts engine setup when none exists, replaces any earlier player, and
 * attaches the engine as soon as it is ready. Setup is handed to ThreadRunner.runAsync, and its
 * result returns through runOnMain to onInitResult. The initializing and releasePending flags
 * order setup against release, so a release asked for during setup waits until the engine arrives.
 * Each engine listener callback is forwarded to the current player, and a finished utterance
 * releases the engine and clears the singleton.
 */
package app.ui;

import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.third.party.tts.config.Auth;

import app.core.base.common.fix.util.AppContextHolder;
import app.base.fix.util.ThreadRunner;

/**
 * Manages the text-to-speech synthesizer lifecycle.
 */
public class SpeechManager implements SpeechSynthesizerListener {

    /**
     * releaseEngine clears this, so getInstance after a release builds a fresh manager with reset
     * flags.
     */
    private static SpeechManager instance;

    private SpeechSynthesizer synthesizer;
    private InitListener initListener;
    private SpeechPlayer playbackCallback;
    /**
     * True from init until onInitResult. It blocks a second concurrent setup and makes
     * releaseEngine defer.
     */
    private boolean initializing = false;
    /**
     * Set when a release is asked for during setup, so onSynthesizerReady releases the new engine
     * instead of attaching it.
     */
    private boolean releasePending = false;

    private SpeechManager() {
    }

    public static void release() {
        if (instance == null) {
            return;
        }
        instance.releaseEngine();
    }

    public static final SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    private void onInitResult(int result, SpeechSynthesizer engine) {
        // Only a zero result stores the engine. On failure synthesizer stays null, so the next
        // newPlaybackCallback retries init.
        if (result == 0) {
            onSynthesizerReady(engine);
        }
        if (initListener != null) {
            if (result == 0) {
                initListener.onSuccessful();
            } else {
                initListener.onFailure();
            }
            initListener.onFinish();
        }
        initializing = false;
    }

    private void init(Context context) {
        if (initializing) {
            return;
        }
        initializing = true;

        TtsConfig initConfig = TtsConfigFactory.create(
                Auth.getInstance(context),
                this
        );

        if (initListener != null) {
            initListener.onStart();
        }

        // The config is built on the caller's thread, while engine setup is handed to
        // ThreadRunner.runAsync, so init returns before initTts finishes.
        ThreadRunner.runAsync(() -> initEngine(context, initConfig));
    }

    private void initEngine(Context context, TtsConfig initConfig) {
        TtsLog.i(StringDecoder3.decode(""));

        final SpeechSynthesizer engine = SpeechSynthesizer.getInstance();
        engine.setContext(context);
        engine.setSpeechSynthesizerListener(initConfig.getListener());
        engine.setAppId(initConfig.getAppId());
        engine.setApiKey(
                initConfig.getApiKey(),
                initConfig.getSecretKey()
        );
        initConfig.applyParams(engine);

        // Zero means success. Any other value is an engine error code, passed through to
        // onInitResult.
        int result = engine.initTts(initConfig.getMode());

        if (result != 0) {
            TtsLog.e(StringDecoder3.decode(""), result);
        } else {
            TtsLog.i(StringDecoder3.decode(""));
        }

        // Manager fields change only inside onInitResult, posted through runOnMain, and never on
        // the setup thread.
        ThreadRunner.runOnMain(() -> onInitResult(result, engine));
    }

    private void onSynthesizerReady(SpeechSynthesizer engine) {
        this.synthesizer = engine;

        // initializing is cleared first, so releaseEngine takes the stop-and-release branch
        // instead of setting releasePending again.
        if (releasePending) {
            // a release was requested during init
            initializing = false;
            releaseEngine();
        } else if (this.playbackCallback != null) {
            // attach the engine to the waiting player
            playbackCallback.attach(engine);
        }
    }

    /**
     * Release engine and free resources.
     */
    private void releaseEngine() {
        TtsLog.i(StringDecoder3.decode(""));
        if (this.playbackCallback != null) {
            this.playbackCallback.release();
            this.playbackCallback = null;
        }
        // During setup there is no engine yet, so the release is recorded here and finished in
        // onSynthesizerReady.
        if (this.initializing) {
            releasePending = true;
        } else if (this.synthesizer != null) {
            this.synthesizer.stop();
            this.synthesizer.release();
            this.synthesizer = null;
        }

        instance = null;
    }

    public SpeechPlayer newPlaybackCallback() {

        if (this.synthesizer == null && !this.initializing) {
            init(AppContextHolder.getContext());
        }

        // Only one player is kept. The previous one is released so it gets no further engine
        // events.
        if (this.playbackCallback != null) {
            this.playbackCallback.release();
            this.playbackCallback = null;
        }

        this.playbackCallback = new SpeechPlayer();
        // While setup is still running, the player is returned unattached and gets the engine in
        // onSynthesizerReady.
        if (this.synthesizer != null) {
            this.playbackCallback.attach(this.synthesizer);
        }

        return this.playbackCallback;
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        TtsLog.d(StringDecoder3.decode(""), utteranceId, error);
        this.playbackCallback.onError(utteranceId, error);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        TtsLog.d(StringDecoder3.decode(""), utteranceId);
        this.playbackCallback.onSpeechFinish(utteranceId);
        // Each finished utterance tears down the engine and clears the singleton, so the next
        // playback starts a new setup.
        releaseEngine();
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        this.playbackCallback.onSpeechProgressChanged(utteranceId, progress);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        TtsLog.d(StringDecoder3.decode(""), utteranceId);
        this.playbackCallback.onSpeechStart(utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData,
                                        int progress, int engineType) {
        this.playbackCallback.onSynthesizeDataArrived(
                utteranceId, audioData, progress, engineType);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        TtsLog.d(StringDecoder3.decode(""), utteranceId);
        this.playbackCallback.onSynthesizeFinish(utteranceId);
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        TtsLog.d(StringDecoder3.decode(""), utteranceId);
        this.playbackCallback.onSynthesizeStart(utteranceId);
    }

    /**
     * Set listener for TTS engine init result.
     *
     * @param listener callback invoked on init outcome
     */
    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }
}
