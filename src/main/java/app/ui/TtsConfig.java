package app.ui;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

/** What SpeechManager starts the TTS engine with; SpeechConfig is the one kind. */
public interface TtsConfig {
    SpeechSynthesizerListener getListener();

    String getAppId();

    String getApiKey();

    String getSecretKey();

    void applyParams(SpeechSynthesizer engine);

    TtsMode getMode();
}
