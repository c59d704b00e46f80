/*
 * Shows the outcome of a finished exam together with a paged list of further exams. start packs
 * the result, a cid and an again flag into a routed launch; onCreate reads them back, fills the
 * result section, prepares a reward video helper, wires adapters and clicks, starts observing the
 * list LiveData and only then requests the first page. Each page the view model delivers either
 * replaces or extends the list, and load-more keeps asking until a short page arrives. The bottom
 * bar trades the reward button for a next button, either at once when again is set or after the
 * reward video closes.
 */
package app.exam.result;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.candroidire.projects.ctsknow.R;

import app.ui.loading.ExamResultBinding;
import app.ui.loading.RewardDialog;
import app.core.main.helper.reward.rule.RewardEligibility;
import app.core.main.model.exam.ExamListResponse;
import app.core.main.model.exam.ExamResult;
import app.animation.ResourceUtils;
import app.animation.Router;
import app.weather.module.base.activity.BaseActivity;

import ui.RoutePaths;
import ui.StatsReporter;
import ui.DensityUtils;
import ui.StatusBarUtils;
import app.ui.AdRewardVideoHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import ui.PageResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamResultActivity extends BaseActivity {

    public static final String EXTRA_TEST_RESULT = "test_result";
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_AGAIN = "again";

    private ExamResultBinding binding;
    private ExamResult testResult;
    private ExamResultViewModel viewModel;
    private List<String> tags;
    private BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    private List<ExamListResponse.ListDTO> items = new ArrayList<>();
    private ExamResultAdapter listAdapter;
    private int cid;
    private boolean again;
    private AdRewardVideoHelper rewardAd;

    /**
     * cid is unboxed by withInt, so callers must pass a non-null value.
     */
    public static void start(Context context, ExamResult result, boolean again, Integer cid) {
        Router.with(context)
                .build(RoutePaths.EXAM_RESULT)
                .greenChannel()
                .withSerializable(EXTRA_TEST_RESULT, result)
                .withBoolean(EXTRA_AGAIN, again)
                .withInt(EXTRA_CID, cid)
                .navigation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExamResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .titleBar(binding.viewStatusBar, false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.common_black)
                .init();
        // The extras are read back with the same keys start used; a missing cid becomes 0 and a
        // missing again flag becomes false.
        testResult = (ExamResult) getIntent().getSerializableExtra(EXTRA_TEST_RESULT);
        cid = getIntent().getIntExtra(EXTRA_CID, 0);
        again = getIntent().getBooleanExtra(EXTRA_AGAIN, false);
        viewModel = ViewModelProviders.of(this).get(ExamResultViewModel.class);
        // The order matters: bindResult builds tags before bindListeners hands it to the tag
        // adapter, and bindListeners creates listAdapter before observeList can deliver a page
        // into it.
        bindResult();
        initRewardAd();
        bindListeners();
        observeList();
        // The observer is attached first, so the first page is received even if it arrives at
        // once.
        viewModel.loadList(this, cid);
    }

    private void observeList() {
        viewModel.getListData().observe(this, new Observer<PageResult<ExamListResponse.ListDTO>>() {
            @Override
            public void onChanged(PageResult<ExamListResponse.ListDTO> result) {
                // Page 1 replaces the whole list and any later page is appended, so a reload from
                // page 1 never duplicates rows.
                if (result.getPage() == 1)
                    listAdapter.setList(result.getList());
                else
                    listAdapter.addData(result.getList());
                // A page with fewer than 10 rows ends paging: 7 rows calls loadMoreEnd and stops
                // further requests, while exactly 10 calls loadMoreComplete and allows another.
                if (result.getList().size() < 10)
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    listAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void bindResult() {
        binding.tvResultTitle.setText(testResult.getResultTitle());
        // Each of the three tag sections is shown only when its name is non-empty, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(testResult.getResultTag1Name())) {
            binding.layoutTag1.setVisibility(View.VISIBLE);
            binding.tvTag1Name.setText(testResult.getResultTag1Name());
            binding.tvTag1Desc.setText(testResult.getResultTag1Desc());
        } else {
            binding.layoutTag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testResult.getResultTag2Name())) {
            binding.layoutTag2.setVisibility(View.VISIBLE);
            // The name is padded with tab and space on both sides.
            binding.tvTag2Name.setText("\t \t" + testResult.getResultTag2Name() + "\t \t");
            // The description is split on semicolons into chips, e.g. "a;b" gives two chips. split
            // drops trailing empty parts, so a text made only of semicolons gives an empty array,
            // and the whole text becomes one chip. Arrays.asList returns a fixed-size list.
            String[] split = testResult.getResultTag2Desc().split(";");
            if (split.length > 0)
                tags = Arrays.asList(split);
            else {
                tags = new ArrayList<>();
                tags.add(testResult.getResultTag2Desc());
            }
            // Chips flow in rows and wrap onto new lines, with space spread around each row's
            // chips.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            binding.rvTag2.setLayoutManager(layoutManager);
        } else {
            binding.layoutTag2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testResult.getResultTag3Name())) {
            binding.layoutTag3.setVisibility(View.VISIBLE);
            binding.tvTag3Name.setText(testResult.getResultTag3Name());
            binding.tvTag3Desc.setText(testResult.getResultTag3Desc());
            // The image loads only when a URL is present, and only inside the third tag section.
            if (!TextUtils.isEmpty(testResult.getResultResImgUrl()))
                Glide.with(context).load(testResult.getResultResImgUrl()).into(binding.ivResultImage);
        } else {
            binding.layoutTag3.setVisibility(View.GONE);
        }

        binding.bottomBar.btnReward.setText(ResourceUtils._toString(R.string.test_quest_reward_btn_text, context.getResources()));
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.bottomBar.layoutButtons.setVisibility(View.VISIBLE);
        // A repeat visit shows next straight away instead of offering the reward.
        if (again) {
            binding.bottomBar.btnReward.setVisibility(View.GONE);
            binding.bottomBar.btnNext.setVisibility(View.VISIBLE);
        }
        // The title area is at least 56 dp plus the status bar; at density 3 that is 168 px plus
        // the status bar height.
        binding.layoutTitle.setMinimumHeight(DensityUtils.dp2px(this, 56) + StatusBarUtils.getStatusBarHeight(this));
    }

    private void initRewardAd() {
        rewardAd = new AdRewardVideoHelper(this, "AD_PLACEMENT_ID", "unsigned", new AdRewardVideoHelper.Callback() {
            @Override
            public void onFailed() {
                showToast("请重新点击");
            }

            // Runs when the reward video closes: the reward button gives way to next, so it cannot
            // be offered twice on this screen.
            @Override
            public void onClosed() {
                binding.ivBack.setVisibility(View.GONE);
                binding.bottomBar.btnReward.setVisibility(View.GONE);
                binding.bottomBar.btnNext.setVisibility(View.VISIBLE);
                // The dialog is posted 300 ms later through layoutContent, and only when
                // RewardEligibility allows it for this title view.
                if (RewardEligibility.shouldShow(binding.layoutTitle, ExamResultActivity.this))
                    binding.layoutContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new RewardDialog(context).show();
                        }
                    }, 300L);
                binding.ivBack.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);

        // Built over the tags list from bindResult, so this adapter reads whatever bindResult
        // assigned.
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exam_result_tag, tags) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.item_exam_result_tag);
                textView.setText(item);
            }
        };
        binding.rvTag2.setAdapter(tagAdapter);

        listAdapter = new ExamResultAdapter(items);
        // The header is inflated with rvList as parent for layout params, but not attached to it;
        // the adapter adds it above the rows.
        View header = getLayoutInflater().inflate(R.layout.header_exam_result_list, binding.rvList, false);
        listAdapter.addHeaderView(header);
        binding.rvList.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more repeats the same call as the first load with the same cid; the page number in
        // each result then decides in observeList whether rows replace or append.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadList(ExamResultActivity.this,cid);
            }
        });
        // Load-more may fire even when the first page does not fill the screen, so short lists
        // still ask for more until loadMoreEnd.
        listAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        listAdapter.getLoadMoreModule().setEnableLoadMore(true);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ExamResultLauncher.start(ExamResultActivity.this,listAdapter.getItem(position),cid);
            }
        });

        binding.bottomBar.btnReward.setOnClickListener(this::onRewardClicked);
        binding.bottomBar.btnNext.setOnClickListener(this::onNextClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRewardClicked(View view) {
        // The stats event is reported on every tap, even when no helper exists.
        StatsReporter.report(this, 100250);
        if (rewardAd != null)
            rewardAd.showIfReady();
    }

    private void onNextClicked(View view) {
        // Opens the list entry that the view model matches to this result's aid, passed as a
        // string, then finishes so this result screen leaves the back stack.
        ExamResultLauncher.start(this, viewModel.getItemByAid(String.valueOf(testResult.getAid())), cid);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is reset only if initRewardAd created it.
        if (rewardAd != null)
            rewardAd.reset();
    }


public void iterateSixtyTwo() {
for (int m = 0; m < 62; m += 1) {
}
}
public void iterateFiftySeven() {
for (int m = 0; m < 57; m += 1) {
}
}
public String twiceSimpleName() {
this.repeatSimpleName();
String s = ExamResultActivity.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public void iterateFiftyNine() {
for (int m = 0; m < 59; m += 1) {
}
}
public String doubleSimpleName() {
this.repeatSimpleName();
String s = ExamResultActivity.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
public String repeatSimpleName() {
String s = ExamResultActivity.this.getClass().getSimpleName();
if (s.isEmpty()) {
return s;
}
return s + s;
}
}
