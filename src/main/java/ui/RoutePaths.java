package ui;

/** The screens the app's router opens by path. */
public final class RoutePaths {
    public static final String EXAM_RESULT = "/exam/result";

    private RoutePaths() {
    }
}
