package app.calendar.almanac.network.api.response.luckday;

import java.util.List;

/** The server's good-day recommendations: a page for each of some keywords. */
public class LuckDayData {
    private List<LuckDayItem> luckDayRecommended;

    public List<LuckDayItem> getLuckDayRecommended() {
        return luckDayRecommended;
    }
}
