/*
 * Builds a speech synthesizer config from fixed speaker, volume, speed and pitch values taken from
 * decoded strings. It adds the Auth's app id, app key and secret key, the SN constant and the
 * listener.
 */
package app.ui;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.third.party.tts.config.Auth;

import java.util.HashMap;
import java.util.Map;

public class SpeechConfigFactory {

    public static SpeechConfig buildSynthesizerConfig(Auth auth, SpeechSynthesizerListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, StringDecoder3.decode("Xw=="));
        params.put(SpeechSynthesizer.PARAM_VOLUME, StringDecoder3.decode("Xno="));
        params.put(SpeechSynthesizer.PARAM_SPEED, StringDecoder3.decode("Wg=="));
        params.put(SpeechSynthesizer.PARAM_PITCH, StringDecoder3.decode("Wg=="));
        return new SpeechConfig(auth.getAppId(), auth.getAppKey(), auth.getSecretKey(), TtsConstants.SN, params, listener);
    }
}
