/*
 * Declares the calls the good-day presenter makes on its screen: date and title updates, loading
 * indicators, calendar badges, loaded almanac detail and unlock requests.
 */
package almanac.goodday;

import java.util.Map;

import app.calendar.almanac.model.AlmanacDetail;
import app.cleaner.core.lib.calendar.view.base.CalendarDay;

/** What the good-day finder's presenter drives in its screen. */
public interface SuitableAvoidContract {

    interface SuitableAvoidView {
        void onDateSelected(int year, int month, int day);

        void onDataRefreshed();

        void onAlmanacLoaded(AlmanacDetail almanacInfo);

        void reloadData();

        void showLoading();

        void hideLoading();

        void requestUnlock();

        void setTitleText(String month, String day);

        void loadData();

        /**
         * Receives badges keyed by each CalendarDay's toString, each holding 宜 or 忌 and its color.
         */
        void setSchemeDates(Map<String, CalendarDay> dates);
    }
}
