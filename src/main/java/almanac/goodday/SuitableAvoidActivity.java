/*
 * Shows, for one activity keyword, the almanac days marked as suitable or to be avoided, with a
 * horizontal keyword picker, a calendar, a mode switch and a scrolling day list. onCreate builds
 * the view binding, wires the listeners and adapters, creates the presenter, registers for
 * EventBus keyword events and prepares the reward-video helper. Results come back through
 * onAlmanacLoaded, which stores the AlmanacDetail and calls refreshUI. refreshUI refills
 * displayDates, the list that also backs the day adapter, and pushes the days and mode into the
 * shared CalendarState singleton. Keyword changes, from a tap or an event, call
 * presenter.setKeyword before presenter.reloadKeyword, and the adapters read the mode back through
 * isSuitableMode.
 */
package almanac.goodday;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calendar.CommData.DateInfo;
import com.candroidire.projects.ctsknow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.loading.SuitableAvoidBinding;
import app.cleaner.core.lib.calendar.view.base.CalendarDay;
import app.calendar.almanac.ui.recycler.layout.CenterSnapLayoutManager;
import app.calendar.almanac.event.bus.message.KeywordEvent;
import app.calendar.almanac.network.api.response.luckday.LuckDayData;
import app.calendar.almanac.network.api.response.luckday.LuckDayItem;
import app.animation.DensityUtils;
import app.weather.module.base.activity.BaseActivity;
import app.calendar.almanac.model.AlmanacDay;
import app.calendar.almanac.model.TimeLuckyEntity;
import app.calendar.almanac.model.AlmanacDetail;

import app.ui.AdRewardVideoHelper;
import app.ui.loading.Analytics;
import common.AppEnv;
import common.CalendarState;
import app.ui.ClientHolder;
import common.DateFormatUtils;
import common.EdgeChecker;
import common.HighlightUtils;
import app.ui.MaybeNull;
import common.PrefsUtils;
import common.RefreshLayout;
import common.RefreshListener;
import common.ViewClicks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of SuitableAvoidContract: it owns every widget, while SuitableAvoidPresenter
 * holds the current keyword, month and date and does the loading.
 */
public class SuitableAvoidActivity extends BaseActivity implements SuitableAvoidContract.SuitableAvoidView {
    /**
     * Binds the keywords list; it is rebound when the selection or the mode changes, because the
     * selected item's text color depends on both.
     */
    private CommonAdapter<String> keywordAdapter;
    private SuitableAvoidBinding binding;
    private SuitableAvoidPresenter presenter;
    private CommonAdapter<AlmanacDay> dateAdapter;
    /**
     * Backing list of keywordAdapter. It is filled from GoodDayCache.keywords, and onKeywordEvent
     * can insert new entries at index 0.
     */
    private List<String> keywords = new ArrayList<>();
    /**
     * Position in keywords of the highlighted keyword. The keyword adapter compares each bound
     * position against it.
     */
    private int selectedKeywordIndex = 0;
    /**
     * Mode currently drawn. Only refreshUI assigns it, and only once the presenter exists; the row
     * and keyword adapters read it.
     */
    private boolean showSuitable = true;
    /**
     * This same list instance is handed to dateAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<AlmanacDay> displayDates = new ArrayList<>();
    private AlmanacDetail almanacInfo;
    /**
     * Mode the switch last chose. onAlmanacLoaded uses it, so a result that arrives later is drawn
     * in that mode even if refreshUI returned early before.
     */
    private boolean suitableSelected = true;
    /**
     * Reward-video helper built once by initTipPopup. While it is null, showTipPopup does nothing.
     */
    private AdRewardVideoHelper tipPopup;
    private AdRewardVideoHelper.Callback tipListener;

    /**
     * Uses the same title and url parameters that were logged when the banner was shown, then
     * hands the item to GoodDayCache to open.
     */
    private void onRecommendClicked(HashMap<String, String> recommendParams, LuckDayItem item, View v) {
        Analytics.logEvent(this, 100338, recommendParams);
        GoodDayCache.openRecommend(this, item);
    }

    /**
     * This back button reloads through presenter.load instead of leaving the screen; the switch
     * bar's back button is the one that finishes the activity.
     */
    private void onBackClicked(View v) {
        loadData();
    }

    /**
     * Returns at once when the chosen mode is already drawn. Because showSuitable changes only
     * inside refreshUI, a switch made before the presenter exists is not remembered here.
     */
    private void onSuitableSwitched(boolean isSuitable) {
        if (showSuitable == isSuitable) {
            return;
        }
        // The header is expanded and the list is returned to its first row, so the new mode starts
        // from the top.
        binding.appBar.setExpanded(true);
        if (displayDates.size() > 0) {
            binding.dayList.scrollToPosition(0);
        }
        Analytics.logEvent(this, 100307);
        // Stored before refreshUI runs, so an almanac result that arrives later is still drawn in
        // this mode.
        suitableSelected = isSuitable;
        // Each branch recolors the same set of views: the switch bar, both headers, the refresh
        // area, the status bar, the recommend button and the tip background. The suitable branch
        // uses the red palette and the avoid branch uses purple.
        if (isSuitable) {
            refreshUI(true);
            binding.switchBar.setBackgroundColor(getResources().getColor(R.color.common_red_D2413E));
            binding.content.headerBg.setBackgroundColor(getResources().getColor(R.color.common_red_D2413E));
            binding.content.subHeaderBg.setBackgroundColor(getResources().getColor(R.color.common_red_B83333));
            binding.content.refreshArea.setBackground(getResources().getDrawable(R.drawable.cpcodbqaeaf));
            immersionBar(R.color.colorPrimary);
            binding.recommendButton.setBackground(getResources().getDrawable(R.drawable.cpcodbqaefz));
            binding.content.tipLayout.tipBg.setBackground(getResources().getDrawable(R.drawable.cpcodbqacaz));
        } else {
            refreshUI(false);
            binding.switchBar.setBackgroundColor(getResources().getColor(R.color.common_purple_475D9A));
            binding.content.headerBg.setBackgroundColor(getResources().getColor(R.color.common_purple_475D9A));
            binding.content.subHeaderBg.setBackgroundColor(getResources().getColor(R.color.common_purple_3A4E89));
            binding.content.refreshArea.setBackground(getResources().getDrawable(R.drawable.cpcodbqaejf));
            immersionBar(R.color.common_purple_475D9A);
            binding.recommendButton.setBackground(getResources().getDrawable(R.drawable.cpcodbqadwa));
            binding.content.tipLayout.tipBg.setBackground(getResources().getDrawable(R.drawable.cpcodbqacjd));
        }
        // Null until initKeywordList has run.
        if (keywordAdapter != null) {
            keywordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the mode and draws nothing until onAlmanacLoaded has stored a result. It does nothing
     * until the presenter exists.
     */
    private void refreshUI(boolean isSuitable) {
        if (presenter == null) {
            return;
        }
        showSuitable = isSuitable;
        if (almanacInfo == null) {
            return;
        }
        // updateDetailText appends to displayDates, so the list must be emptied first. The adapter
        // is notified only after the list has been refilled.
        displayDates.clear();
        updateDetailText(isSuitable);
        dateAdapter.notifyDataSetChanged();
        long nearestDateDiff = -1;
        if (displayDates.size() > 0) {
            // When there are days, the header scrolls away and collapses with the list. In the
            // empty branch the scroll flags are cleared, so the header stays in place.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.appBarChild.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            binding.appBarChild.setLayoutParams(params);
            Log.d("TAG", "refreshUI: setScrollFlags(SCROLL_FLAG_SCROLL) ");
            binding.dayList.scrollToPosition(0);
            // With one day the selected calendar date is cleared. Otherwise the day at index size
            // / 2 - 1 is selected: for example, 5 days give index 1 and 2 days give index 0.
            if (displayDates.size() == 1) {
                CalendarState.getInstance(this).setSelectedDate(null);
            } else {
                DateInfo date = new DateInfo();
                date.load(displayDates.get(displayDates.size() / 2 - 1).date);
                CalendarState.getInstance(this).setSelectedDate(date);
            }

            for (int i = 0; i < displayDates.size(); i++) {
                if (CalendarState.getInstance(this).isDateBlocked(displayDates.get(i).date)) {
                    continue;
                }
                long diff = presenter.getDelayMillis(displayDates.get(i).date);
                if (nearestDateDiff == -1 || nearestDateDiff > diff) {
                    nearestDateDiff = diff;
                }
            }
        } else {
            CalendarState.getInstance(this).setSelectedDate(null);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.appBarChild.getLayoutParams();
            params.setScrollFlags(0);
            binding.appBarChild.setLayoutParams(params);
            Log.d("TAG", "refreshUI: setScrollFlags(0) ");
        }
        // The shared CalendarState receives the displayed days and the mode. The refreshing flag
        // is cleared here, which ends a pull-to-refresh.
        CalendarState.getInstance(this).setDisplayDays(displayDates, isSuitable);
        CalendarState.getInstance(this).setRefreshing(false);
        // The calendar jumps to the presenter's current date whether or not any days were found.
        binding.content.calendarView.scrollToDate(presenter.getCurrentDate().year, presenter.getCurrentDate().month, presenter.getCurrentDate().day);
        // TextUtils.isEmpty treats both null and "" as empty, so the description falls back to
        // blank text.
        if (!TextUtils.isEmpty(almanacInfo.desc)) {
            binding.content.descText.setText(almanacInfo.desc.trim());
        } else {
            binding.content.descText.setText("");
        }
        // The reward bar appears only when there are days, the user is not VIP, rewards are
        // enabled, reward info exists and the keyword is still locked. Its button then opens the
        // reward popup. showRecommendBanner(false) returns before it touches the bar, so the
        // reward text stays.
        if (displayDates.size() > 0) {
            if (!AppEnv.isVip() && CalendarState.getInstance(this).isRewardEnabled() && CalendarState.getInstance(this).getRewardInfo() != null && !ClientHolder.getInstance(this).getClient().isUnlocked(presenter.getCurrentKeyword())) {
                binding.recommendBar.setVisibility(View.VISIBLE);
                binding.recommendText.setText(getString(R.string.suitable_avoid_reward_btn_text));
                binding.recommendIcon.setVisibility(View.VISIBLE);
                binding.recommendButton.setOnClickListener(this::onGoodDayClick);
                showRecommendBanner(false);
            } else {
                // When there is nothing to unlock, the bar is hidden first, and a matching
                // recommendation may then show it again with its own content.
                binding.recommendBar.setVisibility(View.GONE);
                showRecommendBanner(true);
            }
        } else {
            binding.recommendBar.setVisibility(View.GONE);
            showRecommendBanner(true);
        }
    }

    /**
     * Returns without change unless rewards are enabled and LuckDayData has a non-empty
     * recommended list. With needCheckComingDays false it also stops there. Otherwise it shows the
     * first recommended item whose title equals the current keyword. If no title matches, the bar
     * stays as the caller left it.
     */
    private void showRecommendBanner(boolean needCheckComingDays) {
        if (!CalendarState.getInstance(this).isRewardEnabled()) {
            return;
        }
        LuckDayData luckDayData = CalendarState.getInstance(this).getLuckDayData();
        if (luckDayData == null || luckDayData.getLuckDayRecommended() == null || luckDayData.getLuckDayRecommended().size() == 0) {
            return;
        }

        if (!needCheckComingDays) {
            return;
        }

        for (LuckDayItem luckDayItem : luckDayData.getLuckDayRecommended()) {
            if (presenter.getCurrentKeyword().equals(luckDayItem.getTitle())) {
                HashMap<String, String> recommendParams = new HashMap<>(2);
                recommendParams.put("title", luckDayItem.getTitle());
                recommendParams.put("url", luckDayItem.getUrl());
                // The impression is logged with the same title and url map that the click handler
                // will log.
                Analytics.logEvent(this, 100337, recommendParams);
                binding.recommendBar.setVisibility(View.VISIBLE);
                binding.recommendText.setText(getString(R.string.good_day_recommend, luckDayItem.getTitle()));
                // The reward icon is hidden so the bar reads as a recommendation rather than an
                // unlock prompt.
                binding.recommendIcon.setVisibility(View.GONE);
                binding.recommendButton.setOnClickListener((v) -> {
                    onRecommendClicked(recommendParams, luckDayItem, v);
                });
                // Only the first matching recommendation is used.
                break;
            }
        }
    }

    /**
     * Goes through reloadData, which calls presenter.reload.
     */
    private void onPrimaryClick(View v) {
        reloadData();
    }

    /**
     * Tapping the refresh area also dismisses the tip permanently, then reloads the detail in the
     * mode currently drawn.
     */
    private void onRefreshClick(View v) {
        dismissTip();
        presenter.loadDetail(showSuitable);
    }

    /**
     * Adds the suitable or avoid days of almanacInfo to displayDates, which the caller has
     * emptied, and builds the header sentence. An empty list picks an "empty" template that takes
     * only the keyword; a non-empty list picks a "count" template that also takes the number of
     * days. The two keywords read from the zhushibuyi and yushiwuqu strings get the _4 templates,
     * and every other keyword gets _3.
     */
    private void updateDetailText(boolean isSuitable) {
        String content;
        if (isSuitable) {
            displayDates.addAll(almanacInfo.suitableDateList);
            if (displayDates.size() == 0) {
                String zhushibuyi = getString(R.string.suitable_avoid_detail_zhushibuyi);
                String yushiwuqu = getString(R.string.suitable_avoid_detail_yushiwuqu);
                if (zhushibuyi.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_empty_4, presenter.getCurrentKeyword());
                } else if (yushiwuqu.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_empty_4, presenter.getCurrentKeyword());
                } else {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_empty_3, presenter.getCurrentKeyword());
                }
            } else {
                String zhushibuyi = getString(R.string.suitable_avoid_detail_zhushibuyi);
                String yushiwuqu = getString(R.string.suitable_avoid_detail_yushiwuqu);
                if (zhushibuyi.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_count_4, presenter.getCurrentKeyword(), displayDates.size());
                } else if (yushiwuqu.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_count_4, presenter.getCurrentKeyword(), displayDates.size());
                } else {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_count_3, presenter.getCurrentKeyword(), displayDates.size());
                }

            }
        } else {
            displayDates.addAll(almanacInfo.avoidDateList);
            if (displayDates.size() == 0) {
                String zhushibuyi = getString(R.string.suitable_avoid_detail_zhushibuyi);
                String yushiwuqu = getString(R.string.suitable_avoid_detail_yushiwuqu);
                if (zhushibuyi.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_empty_4, presenter.getCurrentKeyword());
                } else if (yushiwuqu.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_suitable_day_empty_4, presenter.getCurrentKeyword());
                } else {
                    content = getString(R.string.suitable_avoid_detail_avoid_day_empty_3, presenter.getCurrentKeyword());
                }
            } else {
                String zhushibuyi = getString(R.string.suitable_avoid_detail_zhushibuyi);
                String yushiwuqu = getString(R.string.suitable_avoid_detail_yushiwuqu);
                if (zhushibuyi.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_avoid_day_count_4, presenter.getCurrentKeyword(), displayDates.size());
                } else if (yushiwuqu.equals(presenter.getCurrentKeyword())) {
                    content = getString(R.string.suitable_avoid_detail_avoid_day_count_4, presenter.getCurrentKeyword(), displayDates.size());
                } else {
                    content = getString(R.string.suitable_avoid_detail_avoid_day_count_3, presenter.getCurrentKeyword(), displayDates.size());
                }
            }
        }
        // Each occurrence of the keyword in the sentence is drawn white at 23sp. The month line is
        // built from presenter.getCurrentMonth.
        SpannableString spannableString = HighlightUtils.highlight(content, presenter.getCurrentKeyword(), getResources().getColor(R.color.common_white), DensityUtils.sp2px(getApplicationContext(), 23.0f), false);
        String month = getString(R.string.suitable_avoid_detail_month, presenter.getCurrentMonth());
        binding.content.dayText.setText(spannableString);
        binding.content.monthText.setText(month);
    }

    /**
     * Click handler for the reward bar's button; it logs, then opens the reward popup for the
     * current keyword.
     */
    private void onGoodDayClick(View v) {
        Analytics.logEvent(this, 100336);
        showTipPopup();
    }

    /**
     * The saved flag makes initListeners skip the tip on later launches, so one dismissal hides it
     * for good.
     */
    private void dismissTip() {
        PrefsUtils.putBoolean(this, "key_has_click_good_day_tip", true);
        binding.content.tipLayout.tipRoot.setVisibility(View.GONE);
    }

    private void onTipDismissClicked(View v) {
        dismissTip();
    }

    /**
     * Walks displayDates looking for the tapped day. The blocked check at the top uses only the
     * tapped date, so when it holds and CalendarState is not busy it reports to
     * presenter.onDateBlocked and ends the walk at the first element. With an empty list nothing
     * runs.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        for (AlmanacDay date : displayDates) {
            if (!CalendarState.getInstance(this).isBusy() && CalendarState.getInstance(this).isDateBlocked(new DateInfo(year, month, day))) {
                Analytics.logEvent(this, 100334);
                presenter.onDateBlocked();
                break;
            }
            // On a matching day that is not blocked, the header collapses and the list scrolls so
            // that day sits at the top, at offset 0. A blocked match ends the walk without
            // scrolling.
            if (date.date.year == year && date.date.month == month && date.date.day == day) {
                if (!CalendarState.getInstance(this).isDayBlocked(date)) {
                    binding.appBar.setExpanded(false);
                    int position = displayDates.indexOf(date);
                    binding.dayList.scrollToPosition(position);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.dayList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }

                break;
            }
        }
    }

    private void initSwitchListener() {
        binding.switchBar.setOnSwitchListener(this::onSuitableSwitched);
    }

    /**
     * The row adapter reads displayDates directly, so every refill in refreshUI only needs a
     * notify.
     */
    private void initDateList() {
        binding.dayList.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new CommonAdapter<AlmanacDay>(this, R.layout.cpcoleaecy, displayDates) {

            private void onBlurClick(View v) {
                presenter.onDateBlocked();
            }

            @Override
            public void convert(ViewHolder holder, AlmanacDay date, int position) {
                // A row is locked when the user is not VIP, the day is blocked and the keyword is
                // not unlocked. It then shows a blur cover loaded through Glide, hides the real
                // content, and sends cover taps to presenter.onDateBlocked. The early return skips
                // binding the rest of the row.
                if (!AppEnv.isVip() && CalendarState.getInstance(mContext).isDayBlocked(date) && !ClientHolder.getInstance(mContext).getClient().isUnlocked(presenter.getCurrentKeyword())) {
                    holder.getView(R.id.rl_blur_bg).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.cpcodbqadvy).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            holder.getView(R.id.iv_blur_bg).setBackground(resource.getCurrent());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    holder.getView(R.id.rl_real_container).setVisibility(View.GONE);
                    ViewClicks.of(holder.getView(R.id.rl_blur_bg)).click(this::onBlurClick);
                    return;
                } else {
                    // Rows are recycled, so an unlocked row must hide a cover left over from an
                    // earlier locked binding.
                    holder.getView(R.id.rl_blur_bg).setVisibility(View.GONE);
                    holder.getView(R.id.rl_real_container).setVisibility(View.VISIBLE);
                }
                TextView dateText = holder.getView(R.id.tv_date);
                TextView weekText = holder.getView(R.id.tv_week);
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence month - 1. Milliseconds are not set and
                // keep the value from Calendar.getInstance.
                calendar.set(date.date.year, date.date.month - 1, date.date.day, date.date.hour, date.date.minute, date.date.second);
                dateText.setText(DateFormatUtils.format(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                weekText.setText(DateFormatUtils.getWeekName(calendar));
                // The presenter is told about every day as its row is bound.
                presenter.notifyDate(date.date);
                TextView lunarYearText = holder.getView(R.id.tv_lunar_date);
                lunarYearText.setText(SuitableAvoidActivity.this.getString(R.string.almanac_lunar_month_day, date.chinaMonth, date.chinaDay));
                TextView distanceText = holder.getView(R.id.tv_distance_to_today);
                distanceText.setText(date.afterDatesAsBeginDate);
                TextView lunarDescText = holder.getView(R.id.tv_lunar_desc);
                lunarDescText.setText(SuitableAvoidActivity.this.getString(R.string.suitable_avoid_detail_item_lunar_desc, date.almancYear, date.almancMonth, date.almancDay, date.chinaZodiac));
                TextView zhishen = holder.getView(R.id.tv_zhishen);
                zhishen.setText(SuitableAvoidActivity.this.getString(R.string.suitable_avoid_detail_zhishen, date.dutyGod));
                TextView shiershen = holder.getView(R.id.tv_shiershen);
                shiershen.setText(SuitableAvoidActivity.this.getString(R.string.suitable_avoid_detail_shiershen, date.jc12God));
                TextView xingsu = holder.getView(R.id.tv_xingsu);
                xingsu.setText(SuitableAvoidActivity.this.getString(R.string.suitable_avoid_detail_xingsu, date.star28));

                // Collects the hours whose luck text equals the "suit" string. It is filled only
                // in suitable mode, and in avoid mode the whole hours section is hidden.
                List<TimeLuckyEntity> goodTimeList = new ArrayList<>();

                //set good time list
                String suitText = SuitableAvoidActivity.this.getString(R.string.almanac_suit_avoid_suit);
                for (TimeLuckyEntity entity : date.timeLuckyEntityList) {
                    if (isSuitableMode(SuitableAvoidActivity.this)) {
                        //find suit time
                        if (entity.luck.equals(suitText)) {
                            goodTimeList.add(entity);
                        }
                    }
                }

                if (!isSuitableMode(SuitableAvoidActivity.this)) {
                    holder.getView(R.id.rv_good_time).setVisibility(View.GONE);
                    holder.getView(R.id.ll_good_time).setVisibility(View.GONE);
                    holder.getView(R.id.iv_time_none).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_good_time).setVisibility(View.VISIBLE);
                    // With no suitable hours, a placeholder image replaces the hour grid.
                    if (goodTimeList.size() == 0) {
                        holder.getView(R.id.rv_good_time).setVisibility(View.GONE);
                        holder.getView(R.id.iv_time_none).setVisibility(View.VISIBLE);
                    } else {
                        TextView goodTimeText = holder.getView(R.id.tv_good_time);
                        holder.getView(R.id.iv_time_none).setVisibility(View.GONE);
                        if (isSuitableMode(SuitableAvoidActivity.this)) {
                            goodTimeText.setText(mContext.getString(R.string.suitable_avoid_good_time));
                        } else {
                            goodTimeText.setText(mContext.getString(R.string.suitable_avoid_bad_time));
                        }
                        RecyclerView recyclerView = holder.getView(R.id.rv_good_time);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A single hour gets a one-column list; two or more get a grid of three
                        // columns.
                        if (goodTimeList.size() == 1) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        } else {
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        }
                        recyclerView.setAdapter(new CommonAdapter<TimeLuckyEntity>(mContext, R.layout.cpcoleadws, goodTimeList) {
                            @Override
                            public void convert(ViewHolder holder, TimeLuckyEntity timeLuckyEntity, int position) {
                                LinearLayout layout = holder.getView(R.id.ll_container);
                                // Aligns each cell by its column: position 0 gives 1 (start),
                                // position 1 gives 2 (centered), and position 2 gives 0 (right),
                                // after which the pattern repeats.
                                int posFix = (position + 1) % 3;
                                if (posFix == 0) {
                                    layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                } else if (posFix == 1) {
                                    layout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                } else {
                                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                                }
                                ((TextView) holder.getView(R.id.text)).setText(SuitableAvoidActivity.this.getString(R.string.suitable_avoid_good_time_detail, timeLuckyEntity.time));
                                // parse may return null, and the icon is only loaded when it
                                // succeeds.
                                GoodDayCache.GoodDayLunarTime time = GoodDayCache.GoodDayLunarTime.parse(timeLuckyEntity.simpleTimeChina);
                                if (time != null) {
                                    ImageView imageView = holder.getView(R.id.iv_icon);
                                    Glide.with(imageView).load(time.getIconRes()).into(imageView);
                                }
                            }
                        });
                    }
                }
            }
        };
        binding.dayList.setAdapter(dateAdapter);
    }

    /**
     * Sets up the pull-to-refresh container and the horizontal keyword strip. The edge checker
     * never reports a first item, and it reports a last item when the keyword strip's last fully
     * visible position is the final keyword.
     */
    private void initKeywordList() {
        binding.content.dateList.setMinScale(0.3f);
        binding.content.dateList.setInfinite(true);
        binding.content.dateList.setAutoSelect(true);
        binding.content.dateList.setAlphaEnabled(false);
        binding.content.dateList.setMinAlpha(0.2f);
        binding.content.dateList.setRadius(40.0f);
        binding.content.dateList.setMaxScale(1.5f);
        binding.content.dateList.setEdgeChecker(new EdgeChecker() {
            @Override
            public boolean isFirstItem(View child) {
                return false;
            }

            @Override
            public boolean isLastItem(View child) {
                LinearLayoutManager llm = (LinearLayoutManager) binding.content.keywordList.getLayoutManager();
                int position = llm.findLastCompletelyVisibleItemPosition();
                return position == keywords.size() - 1;
            }
        });
        binding.content.dateList.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setDelay(300);
                binding.content.dateList.postDelayed(this::refreshData, 300L);
            }

            private void refreshData() {
                if (SuitableAvoidActivity.this.isDestroyed()) {
                    return;
                }
                presenter.loadDetail(isSuitableMode(SuitableAvoidActivity.this));
            }
        });
        //add keywords
        binding.content.keywordList.setLayoutManager(new CenterSnapLayoutManager(this, LinearLayoutManager.HORIZONTAL, false, 20.0f));
        // The keywords are added to this activity's own list, so the insertions made in
        // onKeywordEvent change this list and not GoodDayCache.keywords.
        keywords.addAll(GoodDayCache.keywords);
        keywordAdapter = new CommonAdapter<String>(this, R.layout.cpcoleadyg, keywords) {
            @Override
            public void convert(ViewHolder holder, String keyword, int position) {
                TextView keywordText = holder.getView(R.id.tv_key_name);
                keywordText.setVisibility(View.VISIBLE);
                keywordText.setText(keyword);
                // The selected keyword uses a highlight color in suitable mode and gray in avoid
                // mode; every other keyword is dimmed.
                if (getSelectedKeywordIndex(SuitableAvoidActivity.this) == position) {
                    keywordText.setSelected(true);
                    if (isSuitableMode(SuitableAvoidActivity.this)) {
                        keywordText.setTextColor(SuitableAvoidActivity.this.getResources().getColor(R.color.common_highlight_text_color));
                    } else {
                        keywordText.setTextColor(SuitableAvoidActivity.this.getResources().getColor(R.color.common_gray_666666));
                    }
                } else {
                    keywordText.setSelected(false);
                    keywordText.setTextColor(SuitableAvoidActivity.this.getResources().getColor(R.color.common_white_0_6));
                }

                keywordText.setOnClickListener((v) -> {
                    onKeywordClick(position, keyword, v);
                });
            }

            // setKeyword runs before the unlock check because that check reads
            // presenter.getCurrentKeyword. The unlocked flag and the reward bar's visibility are
            // set for the new keyword before the tip is dismissed and the keyword is reloaded.
            private void onKeywordClick(int position, String keyword, View v) {
                selectedKeywordIndex = position;
                notifyDataSetChanged();
                presenter.setKeyword(keyword);
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("keyword", keyword);
                Analytics.logEvent(mContext, 100306, paramMap);
                if (!AppEnv.isVip() && CalendarState.getInstance(mContext).isRewardEnabled() && !ClientHolder.getInstance(mContext).getClient().isUnlocked(presenter.getCurrentKeyword())) {
                    CalendarState.getInstance(AppEnv.getAppContext()).setUnlocked(false);
                    binding.recommendBar.setVisibility(View.VISIBLE);
                } else {
                    CalendarState.getInstance(AppEnv.getAppContext()).setUnlocked(true);
                    binding.recommendBar.setVisibility(View.GONE);
                }
                dismissTip(SuitableAvoidActivity.this);
                presenter.reloadKeyword();
            }
        };
        binding.content.keywordList.setAdapter(keywordAdapter);
    }

    /**
     * The tip is shown only while its saved flag is unset. The switch, keyword and row setup all
     * run here, before the presenter exists; they touch it only from callbacks.
     */
    private void initListeners() {
        //initialize view click listeners
        binding.switchBar.setOnBackClickListener(this::closeActivity);
        binding.content.backButton.setOnClickListener(this::onBackClicked);
        binding.content.refreshButton.setOnClickListener(this::onPrimaryClick);
        binding.content.refreshArea.setOnClickListener(this::onRefreshClick);

        if (!PrefsUtils.getBoolean(this, "key_has_click_good_day_tip")) {
            binding.content.tipLayout.tipRoot.setVisibility(View.VISIBLE);
            binding.content.tipLayout.tipClose.setOnClickListener(this::onTipDismissClicked);
            Glide.with(binding.content.tipLayout.tipIcon).load(R.drawable.cpcodbqaddy).centerCrop().into(binding.content.tipLayout.tipIcon);
        }
        //suitable avoid switcher
        initSwitchListener();
        initKeywordList();
        initDateList();
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A negative offset whose magnitude equals the total scroll range means the header
                // is fully collapsed. The list then gets a bottom margin equal to the bar's height
                // so its last rows are not hidden behind the bar. Once the header opens again, the
                // margin is reset and the layout is redone only if it was set.
                if (verticalOffset < 0 && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //滑到底部
                    if (binding.recommendBar.getVisibility() == View.VISIBLE) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.dayList.getLayoutParams();
                        lp.setMargins(0, 0, 0, binding.recommendBar.getHeight());
                        binding.dayList.requestLayout();
                    }

                } else {
                    if (binding.recommendBar.getVisibility() == View.VISIBLE) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.dayList.getLayoutParams();
                        if (lp.bottomMargin > 0) {
                            lp.setMargins(0, 0, 0, 0);
                            binding.dayList.requestLayout();
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs the presenter because the helper is created with the current keyword. It is built at
     * most once. When the video closes, the bar is hidden, the rows are rebound so blur covers can
     * drop, the unlocked flag is set, the presenter is told, and a recommendation may take the
     * bar. Failure does nothing.
     */
    private void initTipPopup() {
        if (presenter == null) {
            return;
        }
        if (tipPopup == null) {
            tipListener = new AdRewardVideoHelper.Callback() {
                @Override
                public void onClosed() {
                    binding.recommendBar.setVisibility(View.GONE);
                    dateAdapter.notifyDataSetChanged();
                    CalendarState.getInstance(AppEnv.getAppContext()).setUnlocked(true);
                    presenter.onAdClosed();
                    showRecommendBanner(true);
                }

                @Override
                public void onFailed() {

                }
            };
            tipPopup = new AdRewardVideoHelper(this, "505001", presenter.getCurrentKeyword(), tipListener);
        }
    }

    /**
     * The keyword comes from the "good_day_detail" extra when it is non-empty, and otherwise from
     * the first cached keyword, so GoodDayCache.keywords must not be empty. The presenter observes
     * the lifecycle until onDestroy removes it.
     */
    private void initPresenter() {
        String defaultKeyword = GoodDayCache.keywords.get(0);
        String keyword;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("good_day_detail"))) {
            keyword = getIntent().getStringExtra("good_day_detail");
        } else {
            keyword = defaultKeyword;
        }
        presenter = new SuitableAvoidPresenter(this, this, binding.content.calendarView, keyword);
        getLifecycle().addObserver(presenter);
    }

    /**
     * Rebinds the rows, and hides the bar in favor of a possible recommendation when rewards are
     * off or the keyword is unlocked. It then selects and scrolls to the current keyword. If the
     * keyword is not in the list, the selection is left unchanged.
     */
    @Override
    public void onDataRefreshed() {
        if (dateAdapter != null) {
            dateAdapter.notifyDataSetChanged();
        }
        if (!CalendarState.getInstance(this).isRewardEnabled() || ClientHolder.getInstance(this).getClient().isUnlocked(presenter.getCurrentKeyword())) {
            binding.recommendBar.setVisibility(View.GONE);
            showRecommendBanner(true);
        }


        for (int i = 0; i < keywords.size(); i++) {
            if (!keywords.get(i).equals(presenter.getCurrentKeyword())) {
                continue;
            }
            selectedKeywordIndex = i;
            if (keywordAdapter != null) {
                keywordAdapter.notifyDataSetChanged();
            }
            binding.content.keywordList.smoothScrollToPosition(selectedKeywordIndex);
            break;
        }

    }

    /**
     * Stored before refreshUI runs, because refreshUI draws nothing while almanacInfo is null.
     */
    @Override
    public void onAlmanacLoaded(AlmanacDetail almanacInfo) {
        this.almanacInfo = almanacInfo;
        refreshUI(suitableSelected);
    }

    /**
     * Runs on the main thread and reacts only to GOOD_DAY_KEYWORD_CALL_BACK events with a
     * non-empty keyword. A keyword that is already selected changes nothing. One found elsewhere
     * in the list becomes selected, is marked locked and is reloaded. An unknown keyword is
     * inserted at index 0 and selected, which shifts every other entry by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordEvent(KeywordEvent<String> event) {
        if (event == null) {
            return;
        }
        if (event.type == KeywordEvent.EventType.GOOD_DAY_KEYWORD_CALL_BACK) {
            if (!TextUtils.isEmpty(event.keyword)) {
                for (String keyword : keywords) {
                    if (keyword.equals(event.keyword)) {
                        int find = keywords.indexOf(keyword);
                        if (selectedKeywordIndex == find) {
                            return;
                        }
                        CalendarState.getInstance(AppEnv.getAppContext()).setUnlocked(false);
                        selectedKeywordIndex = find;
                        presenter.setKeyword(event.keyword);
                        binding.content.keywordList.smoothScrollToPosition(selectedKeywordIndex);
                        presenter.reloadKeyword();
                        keywordAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                keywords.add(0, event.keyword);
                selectedKeywordIndex = 0;
                presenter.setKeyword(event.keyword);
                CalendarState.getInstance(AppEnv.getAppContext()).setUnlocked(false);
                binding.content.keywordList.smoothScrollToPosition(selectedKeywordIndex);
                presenter.reloadKeyword();
                keywordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void reloadData() {
        presenter.reload();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    // The three methods below return the simple class name written twice.
    public String repeatClassName() {
        doubleClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicateClassName() {
        repeatClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubleClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The presenter asks for an unlock through this callback, which opens the same reward popup as
     * the bar's button.
     */
    @Override
    public void requestUnlock() {
        showTipPopup();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Order matters: the binding must exist before the listeners, the listeners are wired before
     * the presenter is created, and initTipPopup runs last because it returns early without a
     * presenter. Registering with EventBus lets onKeywordEvent receive events until onDestroy.
     */
    @Override
    public void onCreate(@MaybeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuitableAvoidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListeners();
        initPresenter();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        Analytics.logEvent(this, 100305);
        initTipPopup();
    }

    /**
     * Undoes what onCreate set up: the lifecycle observer, the EventBus registration and the
     * reward helper's state.
     */
    @Override
    public void onDestroy() {
        getLifecycle().removeObserver(presenter);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        tipListener = null;
        if (tipPopup != null) {
            tipPopup.reset();
        }
        super.onDestroy();
    }

    @Override
    public void setTitleText(String month, String day) {
        binding.content.titleText.setText(getString(R.string.home_title_bar_title, month, day));
    }

    @Override
    public void loadData() {
        presenter.load();
    }

    /**
     * The map of marked days is passed straight to the calendar view.
     */
    @Override
    public void setSchemeDates(Map<String, CalendarDay> dates) {
        binding.content.calendarView.setSchemeDate(dates);
    }

    // Empty loops with no effect.
    public void idleLoop() {
        for (int i = 0; i < 94; i++) {}
    }

    public void spinLoop() {
        for (int i = 0; i < 40; i++) {}
    }

    public void noOpLoop() {
        for (int i = 0; i < 42; i++) {}
    }

    /**
     * Does nothing until initTipPopup has built the helper. The popup is keyed by the keyword that
     * is current at the moment of the call.
     */
    private void showTipPopup() {
        if (tipPopup != null) {
            tipPopup.showForKey(presenter.getCurrentKeyword());
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * These static accessors expose private state to other code. setSelectedKeywordIndex returns
     * the index it set and does not rebind the keyword adapter.
     */
    public static SuitableAvoidPresenter getPresenter(SuitableAvoidActivity activity) {
        return activity.presenter;
    }

    public static List getKeywords(SuitableAvoidActivity activity) {
        return activity.keywords;
    }

    public static boolean isSuitableMode(SuitableAvoidActivity activity) {
        return activity.showSuitable;
    }

    public static int getSelectedKeywordIndex(SuitableAvoidActivity activity) {
        return activity.selectedKeywordIndex;
    }

    public static int setSelectedKeywordIndex(SuitableAvoidActivity activity, int index) {
        activity.selectedKeywordIndex = index;
        return index;
    }

    public static SuitableAvoidBinding getBinding(SuitableAvoidActivity activity) {
        return activity.binding;
    }

    public static CommonAdapter getDateAdapter(SuitableAvoidActivity activity) {
        return activity.dateAdapter;
    }

    public static void dismissTip(SuitableAvoidActivity activity) {
        activity.dismissTip();
    }

    public static void showRecommendBanner(SuitableAvoidActivity activity, boolean needCheckComingDays) {
        activity.showRecommendBanner(needCheckComingDays);
    }


}
