/*
 * Delegates to SpeechConfigFactory.buildSynthesizerConfig and returns the TtsConfig it builds from
 * the auth data and listener.
 */
package app.ui;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.third.party.tts.config.Auth;

/** SpeechManager's name for SpeechConfigFactory. */
public final class TtsConfigFactory {
    private TtsConfigFactory() {
    }

    public static TtsConfig create(Auth auth, SpeechSynthesizerListener listener) {
        return SpeechConfigFactory.buildSynthesizerConfig(auth, listener);
    }
}
