/*
 * Stand-in for Baidu's TTS engine (com.baidu.tts.client.SpeechSynthesizer, a native SDK with remote
 * authorisation): it speaks nothing. It takes the keys and the parameters, starts at once, and reports
 * each text it is asked to speak to its listener, on the main thread: synthesis started and finished,
 * then speech started and finished.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(utterances++));
    }

    public int speak(String text, String utteranceId) {
        main.post(() -> listener.onSynthesizeStart(utteranceId));
        main.post(() -> listener.onSynthesizeFinish(utteranceId));
        main.post(() -> listener.onSpeechStart(utteranceId));
        main.post(() -> listener.onSpeechFinish(utteranceId));
        return 0;
    }

    /** Drops what was not reported yet. */
    public int stop() {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public int release() {
        stop();
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return 0;
    }
}
