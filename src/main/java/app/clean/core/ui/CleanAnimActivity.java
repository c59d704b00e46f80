/*
 * Plays the post-clean screen in two steps inside one container: CleanRubbishFragment runs first,
 * then calls showResult to swap in ResultDefaultFragment. Both fragments cast their host to this
 * activity and read the freed byte count and the optional result text back from the launching
 * intent, so the intent is the only state they share.
 */
package app.clean.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.ActivityCleanAnimBinding;
import app.weather.module.base.activity.BaseActivity;

/** After a clean: the clean animation (CleanRubbishFragment), then the result (ResultDefaultFragment). */
public class CleanAnimActivity extends BaseActivity<ActivityCleanAnimBinding> {
    static final String EXTRA_FREED = "clean_freed";
    static final String EXTRA_RESULT = "clean_result";

    public static void start(Context context, long freed) {
        context.startActivity(new Intent(context, CleanAnimActivity.class).putExtra(EXTRA_FREED, freed));
    }

    /** A tool that frees no space: the result page shows {@code result}. */
    public static void start(Context context, long freed, String result) {
        context.startActivity(new Intent(context, CleanAnimActivity.class).putExtra(EXTRA_FREED, freed).putExtra(EXTRA_RESULT, result));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_anim;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores whichever fragment was showing, so the
        // animation is added only on first creation.
        if (savedInstanceState == null) {
            show(new CleanRubbishFragment());
        }
    }

    long getFreed() {
        // Defaults to 0 when no size was passed.
        return getIntent().getLongExtra(EXTRA_FREED, 0);
    }

    String getResult() {
        // Null when the first start overload was used, which makes the result page show the size
        // instead.
        return getIntent().getStringExtra(EXTRA_RESULT);
    }

    void showResult() {
        show(new ResultDefaultFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(getBinding().flContainer.getId(), fragment).commit();
    }
}
