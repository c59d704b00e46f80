package app.ui;

/** Between the configs' source numbers and the ad layer's platform numbers: here one numbering. */
public final class Converter {
    private Converter() {
    }

    public static int toPlatformType(int type) {
        return type;
    }

    public static int fromPlatformType(int type) {
        return type;
    }

    public static int toSourceType(int source) {
        return source;
    }

    public static int toReportId(int platform) {
        return platform;
    }

    public static int convert(int pageId) {
        return pageId;
    }
}
