/*
 * Checks event reporting against the server rule. Opening the fifteen-day tab and a StatsTracker
 * report must each reach the server in an uploaded batch. An EventUploadQueue must stop after
 * three failed tries and keep the event until the next flush, and EventDedupCache must tell a
 * repeated record from a new one. Batches are read from server.eventBatches() as lists of event
 * ids, and await polls until a matching batch appears.
 */
package app.track;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.client.modules.feature.home.screen.tasks.MainActivity;
import app.main.module.feature.stats.report.tracker.StatsTracker;
import app.ui.EventDedupCache;
import app.ui.TrackedRecord;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Rule
    public final StandIn server = new StandIn();

    /**
     * Builds a minimal event with the given id, the current time and empty JSON params.
     */
    private static TrackEvent event(int id) {
        TrackEvent event = new TrackEvent();
        event.setEventId(id);
        event.setEventTime(System.currentTimeMillis());
        event.setParams("{}");
        return event;
    }

    @Test
    public void opening15DayTabSendsItsEventToTheServer() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        MainActivity main = AppRunner.launch();
        main.findViewById(R.id.view_15Day).performClick();
        await(() -> server.eventBatches().stream().anyMatch(batch -> batch.contains(610041)));
    }

    @Test
    public void statsTrackerReportsReachTheServer() {
        new StatsTracker(RuntimeEnvironment.getApplication()).reportEvent310002();
        await(() -> server.eventBatches().stream().anyMatch(batch -> batch.contains(310002)));
    }

    @Test
    public void aFailedBatchIsTriedThreeTimesThenKeptUntilTheNextEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventUploadQueue queue = new EventUploadQueue();
        server.stop();
        queue.enqueueFlush(context, event(1));
        // With the server stopped, the flush is retried until the count reaches 3. The 300 ms
        // pause then shows that no fourth try follows and that the event stays queued.
        await(() -> queue.retryCount == 3);
        Thread.sleep(300);
        assertEquals(3, queue.retryCount);
        assertEquals(1, queue.eventQueue.size());

        server.restart();
        // After the restart, flushing a second event must send both in one batch, 1 then 2, and
        // clear the queue and the retry count.
        queue.enqueueFlush(context, event(2));
        await(() -> server.eventBatches().contains(List.of(1, 2)));
        assertTrue(queue.eventQueue.isEmpty());
        assertEquals(0, queue.retryCount);
    }

    /**
     * A tracked record of type 1 whose key is mainLow. The test treats records with an equal key
     * and revision as the same.
     */
    private static TrackedRecord record(int key, int revision) {
        TrackedRecord record = new TrackedRecord();
        record.tracked = true;
        record.type = 1;
        record.mainLow = key;
        record.revision = revision;
        return record;
    }

    @Test
    public void aRepeatedRecordKeepsItsFirstSightingAndANewRevisionStartsAgain() throws Exception {
        EventDedupCache cache = new EventDedupCache();
        assertEquals(0, cache.checkDuplicate(record(7, 0)));
        // The first sighting of key 7 returns 0. After a pause of 1100 ms and an unrelated key 8,
        // key 7 still returns 1 as a repeat, while revision 1 of key 7 counts as new and returns
        // 0.
        Thread.sleep(1100);
        assertEquals(0, cache.checkDuplicate(record(8, 0)));
        assertEquals(1, cache.checkDuplicate(record(7, 0)));
        assertEquals(0, cache.checkDuplicate(record(7, 1)));
    }
}
