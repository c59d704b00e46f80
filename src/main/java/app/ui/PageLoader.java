/*
 * Loads ad lists for one key in two stages: a config request to the remote ad API, which falls
 * back to the locally cached config on failure, and then ad requests for every entry of the
 * current group. fetchRemote hands the config to onConfigLoaded, which stores its groups and calls
 * loadGroup. loadGroup passes a counting listener to fetchPages, which issues one request per
 * entry. Results are queued in loadedPages and delivered to the head of callbacks; when every
 * entry of a group has answered, the listener advances pageIndex and either loads the next group
 * or ends the load. The loading flag and the refCount shared by users govern when calls are
 * accepted and when state is cleared.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ad.adapter.AdActionHooks;
import app.ad.adapter.ReportRecord;
import app.ad.adapter.RequestDispatcher;
import app.prefs.CacheStore;
import app.prefs.CachedRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageLoader {
    /**
     * Only the entry at index 0 is ever notified, and finishCallback removes it. Waiting listeners
     * are therefore served one at a time, in the order they were added.
     */
    public List<AdListeners.AdListFinishListener> callbacks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Queue of result lists not yet handed to a listener. Pages stay here when no callback is
     * registered.
     */
    public List<List<ListItem>> loadedPages = Collections.synchronizedList(new ArrayList<>());
    public String key;
    /**
     * 组列表
     */
    public List<AdGroup> groups;
    /**
     * 组索引
     */
    public int pageIndex = 0;
    /**
     * 加载器引用计数，释放的时候，如果引用计数等于0，则清空数据
     */
    public int refCount = 0;
    /**
     * Set by load and cleared when a load ends or is rejected. While it is true, load returns
     * early and addCallback ignores new listeners.
     */
    public boolean loading = false;

    {
        groups = new ArrayList<>();
        // The count starts at one, so a loader that is never acquired again is freed by a single
        // release.
        acquire(); // 初始化就代表被引用一次了
    }

    /**
     * 获取到组的时候，首先并发请求，组内聚合了
     */
    private void fetchPages(final Activity context, final List<CachedRequest> caches, final LoadParams loadParams, final AdListeners.AdListFinishListener finishListener) {
        // A null loadParams reports a single error and returns before any request is issued.
        if (null == loadParams) {
            if (null != finishListener) {
                finishListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            }

            return;
        }
        ErrorLogger.debug(StringDecoder2.decode("") + caches.size());

        // Skipped entries each report one error to finishListener, so the countdown in loadGroup
        // still moves. Entries that are dispatched report later through the request callback
        // instead.
        for (int i = 0; i < caches.size(); ++i) {
            final CachedRequest request = caches.get(i);
            if (null == request) {
                if (null != finishListener) {
                    finishListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                }
                continue;
            }
            final PageInfo info;
            String content = "";
            try {
                // The payload is round-tripped through Gson, serialized and then parsed as
                // PageInfo, to convert it whatever its runtime type. content is declared outside
                // the try so the parse-error report can include the JSON.
                content = new Gson().toJson(request.getPayload());
                info = new Gson().fromJson(content, PageInfo.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                AdReporter.getInstance().reportParseError(context, key, StringDecoder2.decode("") + content);
                if (null != finishListener) {
                    finishListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                }
                continue;
            }
            if (null == info) {
                if (null != finishListener) {
                    finishListener.onError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                }
                continue;
            }
            info.setExtra(request.getExtra());
            final ReportRecord.ReportBuilder builder = ReportRecord.ReportBuilder.newBuilder();
            builder.setAdType(Converter.convert(info.getPageId()));
            builder.setUnitId(info.getUnitId());
            builder.setWidth(loadParams.getWidth());
            builder.setHeight(loadParams.getHeight());
            // Each request asks for exactly one ad.
            builder.setCount(1);
            final boolean isLocal = loadParams.isLocal();
            builder.setLocal(isLocal);
            // Captured in a final local because the anonymous callback needs it after the loop
            // moves on.
            final int pageId = info.getPageId();
            ErrorLogger.debug(StringDecoder2.decode(""), info.getPageId(), info.getUnitId());
            // pageIndex + 1 is reported, so the first group, index 0, is reported as 1. The
            // callbacks below read pageIndex when they run, not when the request was made.
            AdReporter.getInstance().reportRequestStart(context, pageIndex + 1, key, info.getPageId(), 6, info.getUnitId(), !isLocal);
            RequestDispatcher.request(context, builder, new AdActionHooks.FetchCallback() {

                @Override
                public void onSuccess(List<ListItem> result) {
                    ErrorLogger.debug(StringDecoder2.decode("") + pageId + StringDecoder2.decode("") + builder.getRequestId());
                    AdReporter.getInstance().reportRequestSuccess(context, pageIndex + 1, key, pageId, 6, builder.getRequestId(), builder.getAdSource(), !builder.isLocal());
                    if (null != finishListener) {
                        finishListener.onAdsReceived(result);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ErrorLogger.debug(StringDecoder2.decode("") + pageId + StringDecoder2.decode("") + builder.getRequestId() + StringDecoder2.decode("") + message);
                    AdReporter.getInstance().reportRequestError(context, pageIndex + 1, key, pageId, 6, builder.getRequestId(), code, message);
                    if (null != finishListener) {
                        finishListener.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * 直接使用历史数据
     */
    private AdResponse readCache(Context context, int code, String message) {
        // Reads the config JSON that fetchRemote saved under this key after its last successful
        // fetch.
        String content = CacheStore.getInstance(context).getDao().getAdConfig(key);
        if (TextUtils.isEmpty(content)) {
            // With no cache, the original code and message from the failed fetch go to the first
            // callback.
            notifyError(code, message);
            return null;
        }
        ErrorLogger.debug(StringDecoder2.decode("") + content);
        AdResponse req = null;
        String reason = StringDecoder2.decode("") + content;
        try {
            req = new Gson().fromJson(content, AdResponse.class);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            reason = StringDecoder2.decode("") + content;
        }
        // A JsonSyntaxException leaves req null, which is reported with Integer.MIN_VALUE.
        if (null == req) {
            notifyError(Integer.MIN_VALUE, reason);
            return null;
        }
        return req;
    }

    /**
     * 从远端请求广告数据
     */
    private void fetchRemote(final Activity context, final LoadParams loadParams) {
        // reset clears groups, pageIndex and loading before the request. loading is therefore
        // false while the config request is outstanding.
        reset();
        ErrorLogger.debug(StringDecoder2.decode("") + key);
        AdReporter.getInstance().reportConfigRequest(context, key);
        RequestManager.getInstance().getAdApi().fetchAdConfig(context, key, new ResultCallback3<AdResponse>() {
            @Override
            public void onCallback(int code, String message, AdResponse data) {
                // If the activity is gone, the callback stops here without caching the result or
                // loading groups.
                if (null == context || context.isFinishing() || context.isDestroyed()) {
                    loading = false;
                    notifyError(code, message);
                    return;
                }
                ErrorLogger.debug(StringDecoder2.decode("") + code + StringDecoder2.decode("") + message);
                AdReporter.getInstance().reportConfigResult(context, key, code, message);
                // A successful, non-null response is saved for readCache. Any other result falls
                // back to the cache. onConfigLoaded runs either way and rejects a null config.
                if (code == 0 && null != data) {
                    String content = new Gson().toJson(data);
                    CacheStore.getInstance(context).getDao().saveAdConfig(key, content);
                } else {
                    data = readCache(context, code, message);
                }
                onConfigLoaded(context, data, loadParams);
            }
        });
    }

    /**
     * 通知错误
     */
    private void notifyError(int code, String message) {
        // Only the head listener is told, and it is not removed, so finishCallback will still
        // reach it.
        synchronized (this) {
            if (null == callbacks) {
                return;
            }
            if (!callbacks.isEmpty()) {
                AdListeners.AdErrorListener listener = callbacks.get(0);
                if (null != listener) {
                    listener.onError(code, message);
                }
            }
        }
    }

    /**
     * 结束处理,所有数据回调完毕都会触发
     */
    private void finishCallback(Context context) {
        synchronized (this) {
            ErrorLogger.debug(StringDecoder2.decode("") + callbacks.size() + StringDecoder2.decode("") + loadedPages.size());
            if (!callbacks.isEmpty()) {
                // Removing the head is what lets the next listener receive later pages.
                AdListeners.AdListFinishListener listener = callbacks.remove(0);
                if (null != listener) {
                    listener.onFinish();
                }
            }
            ErrorLogger.debug(StringDecoder2.decode("") + callbacks.size() + StringDecoder2.decode("") + loadedPages.size());
        }
    }

    /**
     * 结束数据回调
     */
    private void deliverPages(Context context) {
        synchronized (this) {
            ErrorLogger.debug(StringDecoder2.decode("") + callbacks.size() + StringDecoder2.decode("") + loadedPages.size());
            // get(0) does not remove the listener, so every queued page goes to the same one. For
            // example, two queued pages and two callbacks both go to the first callback.
            while (!loadedPages.isEmpty() && !callbacks.isEmpty()) {
                List<ListItem> result = loadedPages.remove(0);
                AdListeners.AdListFinishListener listener = callbacks.get(0);
                AdReporter.getInstance().reportAdsDelivered(context, key);
                if (null != listener) {
                    listener.onAdsReceived(result);
                }
            }
            ErrorLogger.debug(StringDecoder2.decode("") + callbacks.size() + StringDecoder2.decode("") + loadedPages.size());
        }
    }

    /**
     * 增加引用计数
     */
    public void acquire() {
        ++refCount;
    }

    /**
     * 拿到广告数据
     */
    public void onConfigLoaded(Activity context, AdResponse config, final LoadParams loadParams) {
        // A missing or empty group list only clears loading and reports the rejection. No listener
        // is notified here, unlike the checks below.
        if (null == config || null == config.getGroup() || config.getGroup().isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportConfigRejected(context, key, StringDecoder2.decode(""));
            return;
        }
        ErrorLogger.debug(StringDecoder2.decode("") + config.getUnitSwitch());
        // 总开关打开，才加载，否则直接取消
        if (config.getUnitSwitch() != 1) {
            loading = false;
            AdReporter.getInstance().reportConfigRejected(context, key, StringDecoder2.decode(""));
            notifyError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            return;
        }
        // addAll appends to groups. When this is reached through fetchRemote, reset has already
        // emptied the list, so groups holds only this config's groups.
        groups.addAll(config.getGroup());
        ErrorLogger.debug(StringDecoder2.decode("") + groups.size());
        if (groups.isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportConfigRejected(context, key, StringDecoder2.decode(""));
            notifyError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            return;
        }
        AdReporter.getInstance().reportConfigAccepted(context, key);
        pageIndex = 0; // 重置，准备加载
        // 设置一些全局设置
        loadParams.setDisableDownloadConfirmDialog(config.isDisableDownloadConfirmDialog());
        loadGroup(context, loadParams);
    }

    /**
     * 固定是组内聚合,取组内聚合
     */
    public void load(Activity context, String key, int count, final LoadParams loadParams) {
        // The key is replaced even when the call is then refused because a load is running.
        this.key = key;
        if (loading) {
            ErrorLogger.debug(StringDecoder2.decode(""));
            return;
        }
        loading = true;
        // 1. 远程加载数据
        if (count <= 1) {
            ErrorLogger.debug(StringDecoder2.decode("") + count);
            fetchRemote(context, loadParams);
        }
        // 2. 取组内广告聚合
        else {
            if (null == groups || groups.isEmpty()) {
                loading = false;
                return;
            }
            loadGroup(context, loadParams);
        }
    }

    /**
     * 添加回调
     */
    public void addCallback(AdListeners.AdListFinishListener callback) {
        // Listeners added while a load is running are dropped silently.
        if (loading) {
            return;
        }
        if (null != callback && null != callbacks) {
            callbacks.add(callback);
        }
    }

    /**
     * 释放由acquire获取的引用,返回是否从内存中释放的对象
     */
    public boolean release(Activity context) {
        // At zero, groups and callbacks are cleared and true is returned. loadedPages is left as
        // it is.
        if (--refCount == 0) {
            reset();
            callbacks.clear();
            return true;
        }
        return false;
    }

    /**
     * 重置
     */
    private void reset() {
        pageIndex = 0;
        loading = false;
        if (null != groups) {
            groups.clear();
        }
    }

    /**
     * 加载组内广告
     */
    private void loadGroup(final Activity activity, final LoadParams loadParams) {
        if (null == groups || groups.isEmpty()) {
            loading = false;
            return;
        }
        // Wraps past the end. With three groups and pageIndex at 3, group 0 is loaded.
        if (pageIndex >= groups.size()) {
            pageIndex = 0;
        }

        AdGroup group = groups.get(pageIndex);
        ErrorLogger.debug(StringDecoder2.decode(""));
        final List<CachedRequest> caches = group.getRequests();
        if (null == caches || caches.isEmpty()) {
            loading = false;
            notifyError(Integer.MIN_VALUE, StringDecoder2.decode(""));
            return;
        }
        // A one-element array lets the anonymous listener decrement the count of entries that have
        // not answered yet. It starts at the group's entry count.
        final int[] remaining = {caches.size()};
        fetchPages(activity, caches, loadParams, new AdListeners.AdListFinishListener() {
            @Override
            public void onAdsReceived(List<ListItem> items) {
                ErrorLogger.debug(StringDecoder2.decode("") + remaining[0]);
                // Each page is queued and then delivered at once, if a listener is waiting.
                loadedPages.add(items);
                deliverPages(activity);
                remaining[0]--;
                if (remaining[0] <= 0) {
                    pageIndex++;
                    // deliverPages empties loadedPages whenever a callback waits, so this branch
                    // also runs after successful groups. Loading then chains through the remaining
                    // groups until the last one, or until no callback is waiting.
                    if (loadedPages.isEmpty() && !callbacks.isEmpty() && pageIndex < groups.size()) {
                        loadGroup(activity, loadParams);
                        return;
                    }
                    loading = false;
                    finishCallback(activity);
                }
            }

            @Override
            public void onError(int code, String message) {
                ErrorLogger.debug(StringDecoder2.decode(""));
                remaining[0]--;
                if (remaining[0] <= 0) {
                    pageIndex++;
                    // 集合为空，还能继续加载
                    if (loadedPages.isEmpty() && !callbacks.isEmpty() && pageIndex < groups.size()) {
                        loadGroup(activity, loadParams);
                        return;
                    }
                    // After the last group fails, the head listener gets an error and then
                    // onFinish, which also removes it.
                    notifyError(Integer.MIN_VALUE, StringDecoder2.decode(""));
                    loading = false;
                    finishCallback(activity);
                }
            }

            // fetchPages never calls onFinish, so this stays empty.
            @Override
            public void onFinish() {

            }
        });

    }

}
