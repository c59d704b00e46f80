package app.ui;

/**
 * Empty placeholder class.
 */
public class EmptyHolder2 {
    public EmptyHolder2() {
    }
}
