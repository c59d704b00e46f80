/*
 * Checks that SpeechManager, taken from its shared instance, reports initialisation and playback
 * in order. The init listener adds init and ready. The playback callback adds start or finish by
 * result code, or the message for any other code, so the recorded steps must be exactly init,
 * ready, start, finish.
 */
package app.ui;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {

    @Test
    public void theBroadcastOfACitysWeatherReportsStartAndFinish() {
        List<String> steps = new ArrayList<>();
        SpeechManager manager = SpeechManager.getInstance();
        manager.setOnInitListener(new InitListener() {
            @Override
            public void onStart() {
                steps.add("init");
            }

            @Override
            public void onSuccessful() {
                steps.add("ready");
            }

            @Override
            public void onFailure() {
                steps.add("failed");
            }

            @Override
            public void onFinish() {
            }
        });
        manager.newPlaybackCallback().speak("杭州市西湖区，今天多云，12到20度，东南风2级。",
                result -> steps.add(result.getCode() == SpeechPlayer.CODE_START ? "start"
                        : result.getCode() == SpeechPlayer.CODE_FINISH ? "finish" : result.getMessage()));
        // Waits for finish, then asserts the whole sequence, so a failure message, an extra step
        // or a wrong order fails the test.
        await(() -> steps.contains("finish"));
        assertEquals(List.of("init", "ready", "start", "finish"), steps);
    }
}
