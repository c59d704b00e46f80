/*
 * Collects the traces synchronously in onCreate through FilesFragment.files, lists them with
 * JunkAdapter and keeps the header totals in step through the same Runnable. The button deletes
 * the selected traces, counts each deletion that succeeds, then covers the whole content view with
 * PrivacyResultFragment, which reads that count back from this activity.
 */
package app.clean.core.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.candroidire.projects.ctsknow.R;

import java.io.File;
import java.util.List;

import app.clean.core.ui.databinding.ActivityPrivacyProtectionBinding;
import app.junk.model.CleanItem;
import app.weather.module.base.activity.BaseActivity;

/**
 * Privacy protection: the privacy traces (the files under the path rules with a privacytype), with sizes;
 * the button deletes the selected ones, then its result page (PrivacyResultFragment).
 */
public class PrivacyProtectionActivity extends BaseActivity<ActivityPrivacyProtectionBinding> {
    private List<CleanItem<File>> traces;
    /**
     * Package-visible so PrivacyResultFragment can read it; it is the number of successful
     * deletions, not of selected traces.
     */
    int cleared;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_protection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traces = FilesFragment.files(this, rule -> rule.getPrivacytype() > 0);
        Runnable total = () -> getBinding().tvInfo.setText(getString(R.string.privacy_info, traces.size(),
                ConvertUtils.byte2FitMemorySize(FilesFragment.selected(traces), 1)));
        total.run();
        getBinding().rvFiles.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvFiles.setAdapter(new JunkAdapter(traces, total));
        getBinding().btnAction.setText(R.string.privacy_action);
        getBinding().btnAction.setOnClickListener(v -> {
            for (CleanItem<File> trace : traces) {
                // File.delete answers false on failure, so a trace that could not be removed is
                // not counted.
                if (trace.isSelect() && new File(trace.getPath()).delete()) {
                    cleared++;
                }
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PrivacyResultFragment()).commit();
        });
    }
}
