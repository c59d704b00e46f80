/*
 * Records each analytics event along several paths in turn: one of two upload queues, a debug log,
 * and entry points reached by reflection through ReflectHelper. trackEvent and trackEventDirect
 * differ only in the queue call they use, enqueueFlush or enqueue, and hasPriority selects
 * batchQueue over normalQueue. track sends a bare event name to the reflection targets only, with
 * no queue and no log. One shared instance comes from getInstance, created lazily inside a lock on
 * TrackerLock.
 */
package app.track;

import android.content.Context;

import com.google.gson.Gson;

import app.core.base.common.fix.util.AppContextHolder;
import app.reflect.ReflectHelper;

import app.ui.ErrorLogger;
import app.ui.TrackerLock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed tracker.
     */
    public static volatile EventTracker instance;
    public final EventQueue normalQueue;
    public final EventUploadQueue batchQueue;
    /**
     * Never assigned by any method in this class.
     */
    public EventDispatcher dispatcher;
    /**
     * writeEventJson builds and prints a log entry only while this is true; setEnabled changes it
     * at runtime.
     */
    public boolean enabled = false; // 默认关闭调试日志

    public EventTracker() {
        normalQueue = new EventQueue();
        batchQueue = new EventUploadQueue();
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (TrackerLock.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 触发事件上报
     */
    public void trackEvent(Context context, int eventId, long eventTime, HashMap<String, String> params, boolean hasPriority) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setEventTime(eventTime);
        // Gson turns the map into a JSON string for the queued event; a null map becomes the text
        // "null".
        String str = new Gson().toJson(params);

        event.setParams(str);
        // hasPriority sends the event to batchQueue, whose enqueueFlush uploads at once through
        // the uploader's upload method; otherwise it goes to normalQueue.
        if (hasPriority) {
            batchQueue.enqueueFlush(context, event);
        } else {
            normalQueue.enqueueFlush(context, event);
        }

        //写入日志
        writeEventJson(context, eventId,eventTime, params);
        //上报动作
        reportViaReflection(context, String.valueOf(eventId), params);

        // reportViaReflection has just added a timestamp entry to params, so this call receives
        // the map with that extra key, while the queued JSON and the log entry were built without
        // it.
        reportViaReflectionWithContext(context, String.valueOf(eventId), params);


    }

    /**
     * With a non-empty map it looks up a target taking (Context, String, Map), otherwise one
     * taking (Context, String); any exception from lookup or invocation is printed and swallowed
     * so the caller continues.
     */
    private void reportViaReflectionWithContext(Context context, String eventId, Map<String, String> params) {
        try {
            if (params != null && params.size() > 0) {
                ReflectHelper.invoke(
                        TrackStrings.decryptString(""),
                        TrackStrings.decryptString(""),
                        new Class[]{Context.class, String.class, Map.class},
                        context, eventId, params
                );
            } else {
                ReflectHelper.invoke(
                        TrackStrings.decryptString(""),
                        TrackStrings.decryptString(""),
                        new Class[]{Context.class, String.class},
                        context, eventId
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A named event: it has no number for the app's server, so it goes to the analytics SDKs only. */
    public void track(String event) {
        // The context comes from AppContextHolder rather than from the caller, and a null map
        // sends both reflection calls down their name-only branch.
        Context context = AppContextHolder.get();
        reportViaReflection(context, event, null);
        reportViaReflectionWithContext(context, event, null);
    }

    /**
     * Same steps as trackEvent, except it calls enqueue, which for batchQueue uploads through the
     * uploader's uploadDirect method instead of upload.
     */
    public void trackEventDirect(Context context, int eventId, long eventTime, HashMap<String, String> params, boolean hasPriority) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setEventTime(eventTime);
        String str = new Gson().toJson(params);

        event.setParams(str);
        if (hasPriority) {
            batchQueue.enqueue(context, event);
        } else {
            normalQueue.enqueue(context, event);
        }
        //写入日志
        writeEventJson(context, eventId,eventTime, params);

        //上报动作
        reportViaReflection(context, String.valueOf(eventId), params);

        reportViaReflectionWithContext(context, String.valueOf(eventId), params);
    }

    // 执行反射
    private void reportViaReflection(Context context, String eventId, HashMap<String, String> params) {
        try {
            if (params != null && params.size() > 0) {
                // The current time in milliseconds is written into the caller's own map, so the
                // change stays visible to the next reflection call and to the caller after return.
                params.put(TrackStrings.decryptString(""), System.currentTimeMillis() + "");
                // The map passes through Gson and then JSONObject, because the reflection target
                // expects (String, JSONObject).
                String jsonString = new Gson().toJson(params);
                // 将 JSON 转换为 JSONObject
                JSONObject jsonObject = new JSONObject(jsonString);
                ReflectHelper.invoke(TrackStrings.decryptString(""),
                        TrackStrings.decryptString(""),

                        new Class[]{
                                String.class,
                                JSONObject.class
                        },
                        String.valueOf(eventId),
                        jsonObject

                );

            } else {

                // With a null or empty map only the event id is passed, using a one-String
                // signature.
                ReflectHelper.invoke(TrackStrings.decryptString(""),
                        TrackStrings.decryptString(""),

                        new Class[]{
                                String.class
                        },
                        String.valueOf(eventId)
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 动态设置是否启用调试日志
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 将事件数据转为JSON格式输出到日志
     */
    private void writeEventJson(Context context, int eventId, long eventTime,HashMap<String, String> params) {
        // Returns before building any JSON while logging is disabled, so the default state costs
        // nothing.
        if (!enabled) return;
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(TrackStrings.decryptString(""),
                    eventId);
            eventJson.put(TrackStrings.decryptString(""),
                    eventTime);
            eventJson.put(TrackStrings.decryptString(""),
                    params);
            String sendStr=eventJson.toString();
            ErrorLogger.tag(TrackStrings.decryptString("")).print(sendStr);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the simple name doubled, e.g. "EventTracker" gives "EventTrackerEventTracker", after
     * a describeClassNameTwice call whose result is discarded.
     */
    public String describeClassName() {
        describeClassNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeClassNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    /**
     * These loops have empty bodies and no effect.
     */
    public void spinIdle() {
        for (int i = 0; i < 67; i++) {}
    }

    public void spinIdleMore() {
        for (int i = 0; i < 83; i++) {}
    }

    public void spinIdleExtra() {
        for (int i = 0; i < 14; i++) {}
    }
}
