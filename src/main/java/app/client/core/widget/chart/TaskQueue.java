package app.client.core.widget.chart;

import app.ui.Action;

/** Runs a screen's tasks one at a time: a task given while another runs is refused. */
public class TaskQueue {
    private boolean running;

    public boolean call(Action task) {
        if (running) {
            return false;
        }
        running = true;
        try {
            task.call();
        } finally {
            running = false;
        }
        return true;
    }
}
