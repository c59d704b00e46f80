package app.ui;

/**
 * An action with no arguments and no result.
 */
public interface Task {

    void execute();

}
