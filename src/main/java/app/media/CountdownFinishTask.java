/*
 * A Runnable that, when run, finishes the CountdownTask given at construction by calling
 * CountdownTask.invokeFinish, which calls its onFinish.
 */
package app.media;

public final class CountdownFinishTask implements Runnable{

    /**
     * Final and set only by the constructor, so each instance finishes one countdown.
     */
    public final CountdownTask task;

    public void countTo43Then87() {
        for (int i = 0; i < 43; i++) {}
        countTo87();
    }

    public void countTo87Then30() {
        countTo87();
        for (int i = 0; i < 30; i++) {}
    }

    // Unused filler; these methods call one another without end.
    public String simpleNameTwice() {
        doubledSimpleName();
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

    public CountdownFinishTask(CountdownTask task) {
        this.task = task;
    }

    public void countTo87() {
        for (int i = 0; i < 87; i++) {}
    }

    @Override
    public final void run() {
        // onFinish runs on whatever thread calls run, and runs again on each further call.
        CountdownTask.invokeFinish(task);
    }

}
