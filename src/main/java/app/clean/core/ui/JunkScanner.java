/*
 * Finds junk in three passes that run one after another on the caller's thread and report through
 * one callback: a walk of external storage, a pass over installed apps' external cache folders,
 * and a pass over the path rules. Nothing is collected here; the caller keeps what the callback
 * receives. The static clean deletes the selected items and sums only successful deletions.
 */
package app.clean.core.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.candroidire.projects.ctsknow.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.clean.paths.BasePathDecoder;
import app.clean.paths.GlobPathDecoder;
import app.clean.paths.PathBean;
import app.junk.model.CleanItem;
import app.media.GsonProvider;
import app.storage.packagestats.AppPackageHelper;
import app.ui.ErrorLogger;

/**
 * The junk on the device's storage: APK files and empty folders anywhere outside Android/, the apps'
 * cache folders (AppPackageHelper), and the folders that the path rules (assets/clean_path.json) give to
 * packages no longer installed (the privacy rules, privacytype, are privacy protection's).
 */
public final class JunkScanner {
    static final String RULES = "clean_path.json";

    private final Context context;
    private final AppPackageHelper packages;

    public JunkScanner(Context context) {
        // The application context is kept, so a scanner running on a worker does not hold the
        // activity that created it.
        this.context = context.getApplicationContext();
        packages = AppPackageHelper.getInstance(this.context);
    }

    /** Scans, handing each junk found to {@code found}; runs on the caller's (worker) thread. */
    public void scan(Consumer<CleanItem<File>> found) {
        File root = Environment.getExternalStorageDirectory();
        walk(root, root, found);
        caches(found);
        residue(found);
    }

    private void walk(File root, File dir, Consumer<CleanItem<File>> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be read; such a folder is skipped without
        // error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Only the top-level Android folder is skipped; a folder named Android deeper down
                // is still walked.
                if (dir.equals(root) && child.getName().equals("Android")) {
                    continue;
                }
                String[] inner = child.list();
                // An empty folder is reported and not descended; a folder that cannot be listed
                // falls through to walk, which returns at once.
                if (inner != null && inner.length == 0) {
                    found.accept(new CleanItem<File>().setName(child.getName()).setPath(child.getPath())
                            .setJunkType(CleanItem.JunkType.EMPTY_FOLDER).setIcon(R.drawable.ic_junk_folder));
                } else {
                    walk(root, child, found);
                }
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                found.accept(apk(child));
            }
        }
    }

    private CleanItem<File> apk(File file) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null for an archive it cannot parse, which leaves the item
        // without the archive's package name or icon.
        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
        CleanItem<File> item = new CleanItem<File>(file.getName(), file.length(), file.getPath(),
                info != null ? info.versionName : null, R.drawable.ic_junk_apk, CleanItem.JunkType.APK);
        if (info != null && info.applicationInfo != null) {
            // Pointing both source paths at the archive lets loadIcon read the icon from the file
            // rather than from an installed app.
            info.applicationInfo.sourceDir = file.getPath();
            info.applicationInfo.publicSourceDir = file.getPath();
            item.setPakName(info.packageName).setDrawable(info.applicationInfo.loadIcon(pm));
        }
        return item;
    }

    private void caches(Consumer<CleanItem<File>> found) {
        for (ApplicationInfo app : packages.getInstalledApplications()) {
            File cache = packages.getExternalCacheDir(app.packageName);
            long size = packages.getFileSize(cache);
            // Apps whose cache measures 0 bytes are left out, so the list holds only caches that
            // free space.
            if (size > 0) {
                String name = packages.getAppName(app.packageName);
                found.accept(new CleanItem<File>().setName(TextUtils.isEmpty(name) ? app.packageName : name)
                        .setPakName(app.packageName).setPath(cache.getPath()).setJunkSize(size)
                        .setJunkType(CleanItem.JunkType.CACHE).setIcon(R.drawable.ic_garbage));
            }
        }
    }

    private void residue(Consumer<CleanItem<File>> found) {
        BasePathDecoder decoder = new GlobPathDecoder();
        List<String> listed = new ArrayList<>();
        for (PathBean rule : rules()) {
            if (rule.getPrivacytype() > 0 || !decoder.decode(rule)) {
                continue;
            }
            for (String path : rule.getChildPaths()) {
                File dir = new File(path);
                // A rule with no package is keyed by its folder's name, which is then the package
                // checked for installation.
                String pkg = TextUtils.isEmpty(rule.getPkgName()) ? dir.getName() : rule.getPkgName();
                // a folder inside one already listed (a package's own rule under android_data's) counts once
                if (installed(pkg) || listed.stream().anyMatch(parent -> path.startsWith(parent + File.separator))) {
                    continue;
                }
                // Paths are recorded in rule order, so a parent folder catches its children only
                // when its rule comes first; the added separator stops /a/b from matching /a/bc.
                listed.add(path);
                found.accept(new CleanItem<File>().setName(pkg).setPakName(pkg).setPath(path)
                        .setJunkSize(packages.getFileSize(dir))
                        .setJunkType(CleanItem.JunkType.UNINSTALL_RESIDUAL).setIcon(R.drawable.ic_junk_folder));
            }
        }
    }

    private static boolean installed(String pkg) {
        try {
            // A package counts as installed when this lookup succeeds; NameNotFoundException is
            // the only answer taken as not installed.
            AppPackageHelper.getApplicationInfo(pkg);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    PathBean[] rules() {
        try (Reader in = new InputStreamReader(context.getAssets().open(RULES), StandardCharsets.UTF_8)) {
            return GsonProvider.getGson().fromJson(in, PathBean[].class);
        } catch (IOException e) {
            ErrorLogger.logException(e);
            return new PathBean[0];
        }
    }

    /** Deletes the selected junk; answers the bytes freed. */
    public static long clean(List<CleanItem<File>> items) {
        long freed = 0;
        for (CleanItem<File> item : items) {
            // Unselected items are skipped, and a size is added only when its delete succeeds;
            // with 5 MB and 3 MB selected and the second failing, the answer is 5 MB.
            if (item.isSelect() && FileUtils.delete(item.getPath())) {
                freed += item.getJunkSize();
            }
        }
        return freed;
    }
}
