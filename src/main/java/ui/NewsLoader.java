package ui;

import android.app.Activity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/** News pages from the content SDK: the news widget for the address. */
public class NewsLoader implements NewsSource {

    @Override
    public void load(Activity activity, String url, Callback callback) {
        IDPWidget widget = DPSdk.factory().createNewsOneTab(DPWidgetNewsParams.obtain().url(url));
        callback.onLoaded(widget == null ? null : widget.getFragment());
    }
}
