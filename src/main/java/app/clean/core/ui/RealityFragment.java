/*
 * Runs the scan on a single worker thread and posts every find back to the main thread, so the
 * items list is only touched there. The header shows the running total of everything found, the
 * button is enabled only once the scan has finished and some item is selected, and clean runs on
 * the same worker before handing the bytes freed to CleanAnimActivity. The binding is dropped with
 * the view; scanDone and showTotal check for that.
 */
package app.clean.core.ui;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.candroidire.projects.ctsknow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.clean.core.ui.databinding.FragmentRealityBinding;
import app.junk.model.CleanItem;

/** The junk scan: lists what JunkScanner finds as it finds it; "clean now" deletes the selected and plays the clean. */
public class RealityFragment extends Fragment {
    private final List<CleanItem<File>> items = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One thread only, so a clean queues behind any scan still running on it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private FragmentRealityBinding binding;
    private JunkAdapter adapter;
    private boolean scanned;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reality, container, false);
        adapter = new JunkAdapter(items, this::updateButton);
        binding.rvJunk.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvJunk.setAdapter(adapter);
        binding.btnClean.setOnClickListener(v -> clean());
        binding.header.tvState.setText(getString(R.string.clean_scanning, Environment.getExternalStorageDirectory().getPath()));
        showTotal();
        JunkScanner scanner = new JunkScanner(requireContext());
        worker.execute(() -> {
            // Each find is posted on its own, so rows appear while the scan goes on; scanDone is
            // posted last on the same looper, so it runs after every add.
            scanner.scan(item -> main.post(() -> add(item)));
            main.post(this::scanDone);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued tasks finish but takes no new ones.
        worker.shutdown();
    }

    private void add(CleanItem<File> item) {
        items.add(item);
        // The new item is always the last, so only that row is inserted.
        adapter.notifyItemInserted(items.size() - 1);
        showTotal();
    }

    private void scanDone() {
        if (binding == null) {
            return;
        }
        scanned = true;
        binding.header.tvState.setText(getString(R.string.clean_scan_done, items.size()));
        updateButton();
    }

    private void showTotal() {
        if (binding == null) {
            return;
        }
        long total = 0;
        for (CleanItem<File> item : items) {
            // The total counts every item found, selected or not.
            total += item.getJunkSize();
        }
        binding.header.tvSize.setText(ConvertUtils.byte2FitMemorySize(total, 1));
    }

    private void updateButton() {
        boolean any = false;
        for (CleanItem<File> item : items) {
            any |= item.isSelect();
        }
        // Example: after the scan with every box cleared, the button stays off until one is
        // ticked.
        binding.btnClean.setEnabled(scanned && any);
    }

    private void clean() {
        // Disabled at once so a second tap cannot queue a second clean.
        binding.btnClean.setEnabled(false);
        // The worker gets a copy, so it does not iterate the list the main thread owns.
        List<CleanItem<File>> chosen = new ArrayList<>(items);
        // Taken now, on the main thread, because the result is posted after the fragment may be
        // gone.
        FragmentActivity activity = requireActivity();
        worker.execute(() -> {
            long freed = JunkScanner.clean(chosen);
            main.post(() -> {
                CleanAnimActivity.start(activity, freed);
                activity.finish();
            });
        });
    }
}
