package app.weather.module.home.today;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The main screen's state that its tabs share: the forecast day chosen from outside the tabs. */
public class ActivityViewModel extends ViewModel {
    public final MutableLiveData<Integer> selectedDay = new MutableLiveData<>();

    public void setSelectedDay(int day) {
        selectedDay.setValue(day);
    }
}
