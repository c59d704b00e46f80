/*
 * Routes uncaught exceptions to one registered CrashHandler instead of leaving them to the default
 * behaviour. install stores the handler on a lazily created singleton and sets up two paths. One
 * is a runnable posted to the main looper that runs Looper.loop inside an endless retry, so
 * main-thread errors are caught and message processing resumes. The other is a process-wide
 * default handler for threads without a handler of their own. Both paths read the handler from the
 * singleton when a failure happens, so the most recent install decides who is called.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

public class CrashGuard {

    private CrashHandler handler;

    /**
     * Singleton holder; it is created on first use by install or by either failure path.
     */
    private static CrashGuard instance;

    private CrashGuard() {

    }

    private static CrashGuard getInstance() {
        if (instance == null) {
            synchronized (CrashGuard.class) {
                if (instance == null) {
                    instance = new CrashGuard();
                }
            }
        }
        return instance;
    }

    /**
     * Each call reassigns the handler, posts another looping runnable and sets a new default
     * handler. Calling it twice therefore nests a second loop inside the first.
     */
    public static void install(CrashHandler handler) {
        getInstance().attach(handler);
    }

    private void attach(final CrashHandler handler) {
        this.handler = handler;
        // Posting makes the loop start on the main thread from inside its existing message loop.
        // From then on the nested Looper.loop dispatches every later message.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // When a dispatched message throws, control lands in the catch, the error
                        // is handed over, and the while loop re-enters Looper.loop so queued
                        // messages keep running. With no handler set, the error is dropped.
                        Looper.loop();
                    } catch (Throwable e) {
                        if (getInstance().handler != null) {
                            getInstance().handler.onUncaught(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });

        // Replaces the default handler without keeping the previous one. A background thread that
        // throws still ends, but its error reaches the CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (getInstance().handler != null) {
                    getInstance().handler.onUncaught(t, e);
                }
            }
        });
    }

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void countTo34() {
        for (int i = 0; i < 34; i++) {}
    }

    public void countTo53() {
        for (int i = 0; i < 53; i++) {}
    }

    /**
     * Receives the failing thread and its error. For failures caught in the main loop, the thread
     * passed is the main looper's thread.
     */
    public interface CrashHandler {
        void onUncaught(Thread t, Throwable e);
    }
}
