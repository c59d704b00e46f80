package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.SubscribeEvent;

/**
 * The app's event bus: events posted from any thread reach, on the main thread, the
 * {@link SubscribeEvent} methods of the registered objects whose argument type takes them.
 */
public class MessageBus {
    private static final MessageBus instance = new MessageBus();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> subscribers = new ArrayList<>();
    private final Object pending = new Object();

    public static MessageBus getInstance() {
        return instance;
    }

    /** Registers {@code subscriber} if it has {@link SubscribeEvent} methods. */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber) && !methodsOf(subscriber).isEmpty()) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        main.postAtTime(() -> deliver(event), pending, android.os.SystemClock.uptimeMillis());
    }

    /** Drops the events not delivered yet. */
    public void flush() {
        main.removeCallbacksAndMessages(pending);
    }

    /** Drops the subscribers and the events not delivered yet. */
    public synchronized void clear() {
        flush();
        subscribers.clear();
    }

    private void deliver(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : methodsOf(subscriber)) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    private static List<Method> methodsOf(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        return methods;
    }
}
