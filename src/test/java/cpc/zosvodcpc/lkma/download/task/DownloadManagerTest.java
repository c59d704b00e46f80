/*
 * Runs DownloadManager under Robolectric against the StandIn rule's server, after okdownload has
 * been given its context. One test fetches a file of a requested size and checks the file, the
 * start callback and the finish record. The other makes the server refuse and checks that the same
 * task id can be queued again after a failure.
 */
package cpc.zosvodcpc.lkma.download.task;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.candroidire.projects.ctsknow.StandIn;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.fetch.policy.ApiClient;
import app.ui.DownloadEntity;
import app.ui.Record;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aServedFileLandsInTheFolderWithItsSize() {
        // As on a phone, okdownload's provider in the manifest hands it the context when the app starts.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        // The size query sets how many bytes the server sends, so the saved file must be exactly
        // 20000 bytes long.
        String url = ApiClient.getBaseUrl() + "files/report.bin?size=20000";
        List<DownloadEntity> started = new ArrayList<>();
        List<Record> finished = new ArrayList<>();
        DownloadManager.getInstance().enqueue(1, url, dir.getPath(), "report.bin", new DownloadCallback() {
            @Override
            public void onStart(DownloadEntity downLoad) {
                started.add(downLoad);
            }

            @Override
            public void onFinish(int status, Record trace, DownloadEntity downLoad) {
                // Status 0 and entity state 0 are what a success reports here; the failing test
                // below sees status 2.
                assertEquals(0, status);
                assertEquals(0, downLoad.state);
                finished.add(trace);
            }
        });
        // await idles the main looper and sleeps until a finish has been recorded, and fails after
        // ten seconds.
        await(() -> !finished.isEmpty());

        File file = new File(dir, "report.bin");
        assertEquals(20000, file.length());
        assertEquals(1, started.size());
        assertEquals(file.getPath(), started.get(0).filePath);
        // The finish record carries the URL as its detail and the saved path as its message.
        assertEquals(url, finished.get(0).detail);
        assertEquals(file.getPath(), finished.get(0).message);
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").getPath();
        String url = ApiClient.getBaseUrl() + "files/report.bin"; // no size: the server answers 400
        List<Integer> finished = new ArrayList<>();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onStart(DownloadEntity downLoad) {
            }

            @Override
            public void onFinish(int status, Record trace, DownloadEntity downLoad) {
                finished.add(status);
            }
        };
        // Id 1 is queued twice with the same callback, the second time only after the first has
        // finished, so a failed task must not block a retry under its id.
        DownloadManager.getInstance().enqueue(1, url, dir, "report.bin", callback);
        await(() -> finished.size() == 1);
        DownloadManager.getInstance().enqueue(1, url, dir, "report.bin", callback);
        await(() -> finished.size() == 2);
        // Each attempt finishes once with status 2, which shows the retry ran and was not dropped.
        assertEquals(List.of(2, 2), finished);
    }
}
