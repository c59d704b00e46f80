package app.weather.module.base.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cpc.zosvodcpc.lkma.weather.day15.ui.NotificationHelper;

/** The app-wide screen state, shared by every activity (BaseActivity.getViewModelAtApplication). */
public class AppViewModel extends ViewModel {
    /** The next resume is the return from a screen the app opened: it starts no timed task. */
    public boolean skipRefresh;
    /** The user went to change a setting; on return the weather notification follows it. */
    public boolean needsRefresh;
    public boolean isFeedbackSent;
    public boolean isFeedbackShown;
    public final MutableLiveData<Boolean> bxmEnabled = new MutableLiveData<>(false);

    /** On each resume of the main screen. */
    public void reload() {
        if (needsRefresh) {
            needsRefresh = false;
            NotificationHelper.refreshNotification();
        }
    }
}
