/*
 * Holds the TTS engine's credentials, serial number, parameter map and listener, and serves them
 * through TtsConfig. The engine reads the keys through the getters, and applyParams pushes each
 * map entry onto it.
 */
package app.ui;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/** The TTS engine's keys, its speech parameters and its listener (SpeechConfigFactory builds it). */
public class SpeechConfig implements TtsConfig {
    private final String appId;
    private final String appKey;
    private final String secretKey;
    private final String sn;
    private final Map<String, String> params;
    private final SpeechSynthesizerListener listener;

    public SpeechConfig(String appId, String appKey, String secretKey, String sn, Map<String, String> params,
            SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.sn = sn;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getApiKey() {
        // The API key is held in the field named appKey.
        return appKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    /** The speaker, volume, speed and pitch. */
    @Override
    public void applyParams(SpeechSynthesizer engine) {
        // Each entry is set as it is, so keys and values must already be in the form the engine
        // takes. An empty map sets nothing, and a null map throws here.
        for (Map.Entry<String, String> param : params.entrySet()) {
            engine.setParam(param.getKey(), param.getValue());
        }
    }

    /** Online with the keys, offline when the network is gone. */
    @Override
    public TtsMode getMode() {
        // Always MIX, whatever keys are held.
        return TtsMode.MIX;
    }
}
