/*
 * One fragment serves two cleaners, picked by a boolean argument: it gathers files by walking the
 * folders that matching path rules resolve to, lists them through JunkAdapter and shows a count
 * and selected size that refresh on every tick. Clean deletes the selected files on the main
 * thread and passes the bytes freed to CleanAnimActivity. The static files and selected helpers
 * are shared with PrivacyProtectionActivity, which picks rules by privacy type instead of package.
 */
package app.clean.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.candroidire.projects.ctsknow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.clean.core.ui.databinding.FragmentVideoBinding;
import app.clean.core.ui.databinding.FragmentWxBinding;
import app.clean.paths.GlobPathDecoder;
import app.clean.paths.PathBean;
import app.junk.model.CleanItem;

/**
 * Short-video clean and WeChat clean: the files in the folders the path rules name for the apps (VIDEO_APPS,
 * WX_APP), with sizes; the button deletes the selected ones, then the result with the size freed.
 */
public class FilesFragment extends Fragment {
    static final String[] VIDEO_APPS = {"com.ss.android.ugc.aweme", "com.smile.gifmaker"};
    static final String WX_APP = "com.tencent.mm";
    private static final String ARG_WX = "wx";

    /**
     * The flag goes into the arguments rather than a field so it survives the system recreating
     * the fragment.
     */
    static FilesFragment of(boolean wx) {
        FilesFragment fragment = new FilesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_WX, wx);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean wx = requireArguments().getBoolean(ARG_WX);
        // Both layouts name their views alike, so each reference below is cast to the binding that
        // matches the layout chosen here.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, wx ? R.layout.fragment_wx : R.layout.fragment_video, container, false);
        TextView info = wx ? ((FragmentWxBinding) binding).tvInfo : ((FragmentVideoBinding) binding).tvInfo;
        RecyclerView list = wx ? ((FragmentWxBinding) binding).rvFiles : ((FragmentVideoBinding) binding).rvFiles;
        Button action = wx ? ((FragmentWxBinding) binding).btnAction : ((FragmentVideoBinding) binding).btnAction;
        List<String> apps = List.of(wx ? new String[]{WX_APP} : VIDEO_APPS);
        // Rules with no package name never match, so only rules tied to one of the listed packages
        // contribute files.
        List<CleanItem<File>> files = files(requireContext(), rule -> !TextUtils.isEmpty(rule.getPkgName()) && apps.contains(rule.getPkgName()));
        // Shows the count of all files but the size of only the selected ones; the adapter runs it
        // after every selection change.
        Runnable total = () -> info.setText(getString(R.string.files_info, files.size(), ConvertUtils.byte2FitMemorySize(selected(files), 1)));
        total.run();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new JunkAdapter(files, total));
        action.setText(R.string.clean_now);
        action.setOnClickListener(v -> {
            CleanAnimActivity.start(requireContext(), JunkScanner.clean(files));
            requireActivity().finish();
        });
        return binding.getRoot();
    }

    /** The files under the folders of the path rules chosen, each selected. */
    static List<CleanItem<File>> files(Context context, Predicate<PathBean> chosen) {
        List<CleanItem<File>> files = new ArrayList<>();
        for (PathBean rule : new JunkScanner(context).rules()) {
            // A rule whose decode fails is skipped; after a successful decode its child paths are
            // the folders to walk.
            if (chosen.test(rule) && new GlobPathDecoder().decode(rule)) {
                for (String path : rule.getChildPaths()) {
                    add(new File(path), files);
                }
            }
        }
        return files;
    }

    private static void add(File file, List<CleanItem<File>> files) {
        // listFiles gives null for a plain file and an empty array for an empty folder, so folders
        // are descended, empty ones add nothing, and only regular files become items; an
        // unreadable folder also gives null, is not a file, and is skipped.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child, files);
            }
        } else if (file.isFile()) {
            files.add(new CleanItem<File>().setName(file.getName()).setPath(file.getPath()).setJunkSize(file.length())
                    .setIcon(R.drawable.ic_junk_folder).setSelect(true));
        }
    }

    static long selected(List<CleanItem<File>> files) {
        long size = 0;
        for (CleanItem<File> item : files) {
            // Example: files of 3 MB selected and 2 MB unselected sum to 3 MB.
            size += item.isSelect() ? item.getJunkSize() : 0;
        }
        return size;
    }
}
