package app.ui;

/**
 * Interface indicating that an object requires initialization. After initialization,
 * they can be put into use.
 */
public interface Initializable {

    /**
     * Perform initialization.
     */
    void initialize();
}
