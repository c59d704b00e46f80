// Stand-in for the Douyin content (DP) SDK's key format (the app names it in app.ui): a time, then the encoded value.
package app.ui;

public final class FormatConfig {
    private FormatConfig() {
    }

    public static String getKeyFormat() {
        return "%d_%s";
    }
}
