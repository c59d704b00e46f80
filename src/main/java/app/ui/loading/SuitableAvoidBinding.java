/*
 * Collects the good-day finder screen's views by id from one inflated root, split into three
 * holders: top-level bars and lists here, the header in Content and the tip in Tip. All three
 * search the same root, so the grouping serves callers only and moving a view between nested
 * layouts needs no change here. Unlike the other bindings it does not implement ViewBinding, so
 * getRoot is a plain method.
 */
package app.ui.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;
import com.google.android.material.appbar.AppBarLayout;

import app.calendar.almanac.widget.SwitchBar;
import app.cleaner.core.module.home.tools.common.MonthCalendarView;
import common.RefreshLayout;

/** The good-day finder's views (layout activity_suitable_avoid), as a view binding would hold them. */
public final class SuitableAvoidBinding {
    private final View root;
    public final AppBarLayout appBar;
    public final View appBarChild;
    public final RecyclerView dayList;
    public final SwitchBar switchBar;
    public final View recommendBar;
    public final View recommendButton;
    public final TextView recommendText;
    public final View recommendIcon;
    public final Content content;

    /**
     * Content is built last, after the top-level fields, and itself builds Tip from the same root.
     */
    private SuitableAvoidBinding(View root) {
        this.root = root;
        appBar = root.findViewById(R.id.app_bar);
        appBarChild = root.findViewById(R.id.app_bar_child);
        dayList = root.findViewById(R.id.day_list);
        switchBar = root.findViewById(R.id.switch_bar);
        recommendBar = root.findViewById(R.id.recommend_bar);
        recommendButton = root.findViewById(R.id.recommend_button);
        recommendText = root.findViewById(R.id.recommend_text);
        recommendIcon = root.findViewById(R.id.recommend_icon);
        content = new Content(root);
    }

    public static SuitableAvoidBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no parent layout params until it is set as
        // content or added to a group.
        return new SuitableAvoidBinding(inflater.inflate(R.layout.activity_suitable_avoid, null, false));
    }

    public View getRoot() {
        return root;
    }

    /** The header: keywords, counts, the month and its calendar, the tip. */
    public static final class Content {
        public final View headerBg;
        public final View subHeaderBg;
        public final View refreshArea;
        public final View backButton;
        public final View refreshButton;
        public final TextView titleText;
        public final TextView descText;
        public final TextView dayText;
        public final TextView monthText;
        public final RecyclerView keywordList;
        public final MonthCalendarView calendarView;
        public final RefreshLayout dateList;
        public final Tip tipLayout;

        /**
         * Package-private, so the outer binding creates it; each field is null where its id is
         * absent.
         */
        Content(View root) {
            headerBg = root.findViewById(R.id.header_bg);
            subHeaderBg = root.findViewById(R.id.sub_header_bg);
            refreshArea = root.findViewById(R.id.refresh_area);
            backButton = root.findViewById(R.id.back_button);
            refreshButton = root.findViewById(R.id.refresh_button);
            titleText = root.findViewById(R.id.title_text);
            descText = root.findViewById(R.id.desc_text);
            dayText = root.findViewById(R.id.day_text);
            monthText = root.findViewById(R.id.month_text);
            keywordList = root.findViewById(R.id.keyword_list);
            calendarView = root.findViewById(R.id.calendar_view);
            // findViewById's result is cast to RefreshLayout here, so a view of another type under
            // that id fails with a ClassCastException during binding.
            dateList = root.findViewById(R.id.date_list);
            tipLayout = new Tip(root);
        }
    }

    /**
     * The tip strip's views, reached through content.tipLayout and built by Content alone.
     */
    public static final class Tip {
        public final View tipRoot;
        public final View tipBg;
        public final View tipClose;
        public final ImageView tipIcon;

        Tip(View root) {
            tipRoot = root.findViewById(R.id.tip_root);
            tipBg = root.findViewById(R.id.tip_bg);
            tipClose = root.findViewById(R.id.tip_close);
            tipIcon = root.findViewById(R.id.tip_icon);
        }
    }
}
