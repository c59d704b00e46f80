package app.calendar.almanac.network.api.response.luckday;

/** One recommendation: the keyword it is for and the page that tells more. */
public class LuckDayItem {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
