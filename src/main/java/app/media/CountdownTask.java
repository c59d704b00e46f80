package app.media;

// The countdown whose finish CountdownFinishTask posts: invokeFinish(task) finishes the given countdown.
public abstract class CountdownTask {

    public abstract void onFinish();

    public static void invokeFinish(CountdownTask task) {
        task.onFinish();
    }
}
