package almanac.goodday;

import android.app.Activity;

import com.candroidire.projects.ctsknow.R;

import java.util.Arrays;
import java.util.List;

import app.calendar.almanac.network.api.response.luckday.LuckDayItem;
import app.ui.ActivityNavigator;

/** The good-day finder's fixed data: its keywords (items as the lunar library names them) and hour icons. */
public final class GoodDayCache {
    public static final List<String> keywords = Arrays.asList("嫁娶", "纳采", "订盟", "出行", "入宅", "移徙", "开市", "交易",
            "立券", "纳财", "动土", "破土", "修造", "安床", "祭祀", "祈福", "求嗣", "栽种", "理发", "安葬");

    private GoodDayCache() {
    }

    /** Opens a recommendation's page. */
    public static void openRecommend(Activity activity, LuckDayItem item) {
        ActivityNavigator.openWebView(activity, item.getUrl());
    }

    /** The twelve two-hour periods, by earthly branch, each with its animal's icon. */
    public enum GoodDayLunarTime {
        ZI("子", R.drawable.ic_lunar_hour_zi), CHOU("丑", R.drawable.ic_lunar_hour_chou), YIN("寅", R.drawable.ic_lunar_hour_yin),
        MAO("卯", R.drawable.ic_lunar_hour_mao), CHEN("辰", R.drawable.ic_lunar_hour_chen), SI("巳", R.drawable.ic_lunar_hour_si),
        WU("午", R.drawable.ic_lunar_hour_wu), WEI("未", R.drawable.ic_lunar_hour_wei), SHEN("申", R.drawable.ic_lunar_hour_shen),
        YOU("酉", R.drawable.ic_lunar_hour_you), XU("戌", R.drawable.ic_lunar_hour_xu), HAI("亥", R.drawable.ic_lunar_hour_hai);

        private final String branch;
        private final int iconRes;

        GoodDayLunarTime(String branch, int iconRes) {
            this.branch = branch;
            this.iconRes = iconRes;
        }

        /** The period of a name such as 子时, or null. */
        public static GoodDayLunarTime parse(String name) {
            for (GoodDayLunarTime time : values()) {
                if (name != null && name.startsWith(time.branch)) {
                    return time;
                }
            }
            return null;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
