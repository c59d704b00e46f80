package app.exam.result;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.main.model.exam.ExamListResponse;
import app.core.main.model.exam.ExamResult;
import ui.PageResult;

@RunWith(RobolectricTestRunner.class)
public class ExamResultViewModelTest {
    @Rule
    public final StandIn server = new StandIn();

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void theFurtherTestsComeTenAPageAndAShortPageIsTheLast() {
        ExamResultViewModel model = new ViewModelProvider(activity).get(ExamResultViewModel.class);
        List<PageResult<ExamListResponse.ListDTO>> pages = new ArrayList<>();
        model.getListData().observe(activity, pages::add);

        model.loadList(activity, 3);
        await(() -> pages.size() == 1);
        assertEquals(1, pages.get(0).getPage());
        assertEquals(10, pages.get(0).getList().size());

        model.loadList(activity, 3);
        await(() -> pages.size() == 2);
        assertEquals(2, pages.get(1).getPage());
        assertEquals(5, pages.get(1).getList().size());

        // "next" after the first test is the second
        ExamListResponse.ListDTO first = pages.get(0).getList().get(0);
        assertEquals(pages.get(0).getList().get(1).getAid(), model.getItemByAid(String.valueOf(first.getAid())).getAid());
    }

    @Test
    public void aTestOpensItsResultScreen() {
        ExamResultViewModel model = new ViewModelProvider(activity).get(ExamResultViewModel.class);
        List<PageResult<ExamListResponse.ListDTO>> pages = new ArrayList<>();
        model.getListData().observe(activity, pages::add);
        model.loadList(activity, 3);
        await(() -> pages.size() == 1);
        ExamListResponse.ListDTO test = pages.get(0).getList().get(4);

        ExamResultLauncher.start(activity, test, 3);
        List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && started.add(next);
        });
        Intent intent = started.get(0);
        assertEquals("app.exam.result.ExamResultActivity", intent.getComponent().getClassName());
        ExamResult result = (ExamResult) intent.getSerializableExtra("test_result");
        assertEquals(test.getAid(), result.getAid());
        assertTrue(result.getResultTitle().startsWith(test.getTitle()));
        assertEquals(3, intent.getIntExtra("cid", 0));
        assertFalse(intent.getBooleanExtra("again", true));
    }
}
