package app.ui;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Speaks a text on the engine that SpeechManager attaches (at once, or when the engine has started)
 * and reports the speech's start, finish or error to the caller as a SpeechResult: the code, the
 * utterance as the tag, and the error's description as the message.
 */
public class SpeechPlayer implements SpeechSynthesizerListener {
    public static final int CODE_START = 1;
    public static final int CODE_FINISH = 2;
    public static final int CODE_ERROR = -1;

    private SpeechSynthesizer engine;
    private String text;
    private BooleanCallback<SpeechResult> callback;

    /** Speaks the text; the callback hears how it went. */
    public void speak(String text, BooleanCallback<SpeechResult> callback) {
        this.text = text;
        this.callback = callback;
        if (engine != null) {
            engine.speak(text);
        }
    }

    public void attach(SpeechSynthesizer engine) {
        this.engine = engine;
        if (text != null) {
            engine.speak(text);
        }
    }

    public void release() {
        engine = null;
        text = null;
        callback = null;
    }

    private void report(SpeechResult result) {
        if (callback != null) {
            callback.call(result);
        }
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        report(new SpeechResult(CODE_START, utteranceId, 0));
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        report(new SpeechResult(CODE_FINISH, utteranceId, 0));
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        report(new SpeechResult(CODE_ERROR, utteranceId, error.description));
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }
}
