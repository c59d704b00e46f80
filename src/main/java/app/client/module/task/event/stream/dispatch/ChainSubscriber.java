package app.client.module.task.event.stream.dispatch;

/** Starts a chain of steps given by any of its steps. */
public final class ChainSubscriber {
    private final BaseTask task;

    public ChainSubscriber(BaseTask task) {
        this.task = task;
    }

    public BaseTask subscribe() {
        return task.start();
    }
}
