/*
 * Keeps each screen's loaded express ads in one list per activity; the WeakHashMap key lets an
 * entry and its list go once the activity is otherwise unreachable.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The express ads each screen has loaded, kept while the screen lives. */
public class ExpressAdRegistry {
    private static final ExpressAdRegistry INSTANCE = new ExpressAdRegistry();
    private final Map<Activity, List<TTNativeExpressAd>> ads = new WeakHashMap<>();

    public static ExpressAdRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The list is created on first use, and the same ad registered twice appears in it twice.
     */
    public void register(Activity activity, TTNativeExpressAd ad) {
        List<TTNativeExpressAd> list = ads.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(activity, list);
        }
        list.add(ad);
    }
}
