/*
 * Drives the exam result screen under Robolectric, with the server rule answering requests. setUp
 * parses a result from JSON and starts the screen through ExamResultActivity.start. It then builds
 * the activity from the intent that call launched and keeps the list adapter. The tests check the
 * rendered result text and the paged loading of the list, the reward video that leads to the next
 * button, and a show request made while a video is still loading. started() pulls the next
 * launched intent and asserts that it targets ExamResultActivity. close() finds the close mark of
 * a dialog that is showing.
 */
package app.exam.result;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.ScreenText;
import com.candroidire.projects.ctsknow.StandIn;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.main.model.exam.ExamResult;
import app.ui.AdRewardVideoHelper;

@RunWith(RobolectricTestRunner.class)
public class ExamResultActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    private ExamResultActivity screen;
    private ExamResultAdapter list;

    @Before
    public void setUp() {
        // Only two tags are filled, so the test expects the third tag layout to be gone. It also
        // expects the three semicolon-separated words of the second description to appear one by
        // one.
        ExamResult result = new Gson().fromJson("{\"aid\":3001,\"resultTitle\":\"你的内心年龄几岁：冷静的观察者\","
                + "\"resultTag1Name\":\"你是冷静的观察者\",\"resultTag1Desc\":\"做事有自己的节奏\","
                + "\"resultTag2Name\":\"你的关键词\",\"resultTag2Desc\":\"独立;果断;自律\"}", ExamResult.class);
        // The intent this call fires is captured by started() and passed to Robolectric, so the
        // screen is built from exactly what start() put into it.
        ExamResultActivity.start(RuntimeEnvironment.getApplication(), result, false, 3);
        screen = Robolectric.buildActivity(ExamResultActivity.class, started()).setup().get();
        list = (ExamResultAdapter) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter();
    }

    @Test
    public void theResultListsTheFirstPageOfTestsAndLoadsTheSecond() {
        List<String> text = ScreenText.of(screen.getWindow().getDecorView());
        assertTrue(text.containsAll(List.of("你的内心年龄几岁：冷静的观察者", "做事有自己的节奏", "独立", "果断", "自律")));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tag3).getVisibility());

        // the first page's ten, then the second's five, and no more
        await(() -> list.getData().size() == 15);
        assertEquals(LoadMoreStatus.End, list.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void theRewardVideoOpensNextWhichShowsTheNextTestsResult() {
        await(() -> list.getData().size() >= 10);
        screen.findViewById(R.id.btn_reward).performClick();
        await(() -> close(ShadowDialog.getLatestDialog()) != null);
        Dialog video = ShadowDialog.getLatestDialog();
        // The main looper is run sixteen seconds forward between finding the close mark and
        // tapping it. Only after that tap does the test wait for the next button to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        close(video).performClick();
        await(() -> screen.findViewById(R.id.btn_next).isShown());
        // a listed test's result opens over this one; back here, next still follows this result
        ((RecyclerView) screen.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping a listed result launches another ExamResultActivity, and started() asserts that
        // class before Robolectric builds it over this screen.
        Robolectric.buildActivity(ExamResultActivity.class, started()).setup();

        screen.findViewById(R.id.btn_next).performClick();
        assertTrue(screen.isFinishing());
        // The next button must finish this screen and launch one whose test_result is the list's
        // entry at index 1, not the item at position 2 just opened.
        ExamResult next = (ExamResult) started().getSerializableExtra("test_result");
        assertEquals(list.getData().get(1).getAid(), next.getAid());
    }

    @Test
    public void aShowAskedDuringAPreloadShowsTheVideoOnceItLoads() {
        // A fresh helper is asked to show at once; the test passes once a showing dialog offers
        // the close mark.
        new AdRewardVideoHelper(screen, "AD_PLACEMENT_ID", "unsigned", true, null).showIfReady();
        await(() -> close(ShadowDialog.getLatestDialog()) != null);
    }

    /**
     * Polls until a launched intent is dequeued, collecting it in a list because the lambda cannot
     * assign a local. add() returns true, so the poll ends on the first intent.
     */
    private static Intent started() {
        List<Intent> intents = new ArrayList<>();
        await(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent != null && intents.add(intent);
        });
        assertEquals(ExamResultActivity.class.getName(), intents.get(0).getComponent().getClassName());
        return intents.get(0);
    }

    private static View close(Dialog dialog) {
        // Returns null when there is no dialog or it is not showing, so await keeps polling until
        // the video dialog is both present and visible.
        return dialog == null || !dialog.isShowing() ? null : ScreenText.find(dialog.getWindow().getDecorView(), "×");
    }
}
