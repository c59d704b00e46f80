/*
 * Process-wide holder of twelve numeric settings, kept in static fields with one getter and one
 * setter each. Because everything is static, a setter call changes the value that every later
 * getter call sees anywhere in the app, until another setter overwrites it.
 */
package app.ui;

public class AnimationConfig {

    /**
     * Defaults hold until a setter runs: scaleFactor 2, minCount 0, maxCount 3, alphaRatio 0.9,
     * rowCount 2, columnCount 1, durationScale 1 and speedFactor 9. limitValue, currentIndex,
     * startIndex and offsetCount start at 0.
     */
    private static float scaleFactor = 2f;
    private static int maxCount = 3;
    private static int minCount = 0;
    private static float alphaRatio = 0.9f;
    private static int limitValue = 0;
    private static int currentIndex = 0;
    private static int startIndex = 0;
    private static int rowCount = 2;
    private static int columnCount = 1;
    private static float durationScale = 1f;
    private static float speedFactor = 9f;
    private static int offsetCount = 0;

    public static float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Setters accept any value with no range checks. For example, minCount may be set above
     * maxCount, or rowCount to 0.
     */
    public static void setMaxCount(int maxCount) {
        AnimationConfig.maxCount = maxCount;
    }

    public static void setMinCount(int minCount) {
        AnimationConfig.minCount = minCount;
    }

    public static void setScaleFactor(float scaleFactor) {
        AnimationConfig.scaleFactor = scaleFactor;
    }

    public static void setAlphaRatio(float alphaRatio) {
        AnimationConfig.alphaRatio = alphaRatio;
    }

    public static void setLimitValue(int limitValue) {
        AnimationConfig.limitValue = limitValue;
    }

    public static void setCurrentIndex(int currentIndex) {
        AnimationConfig.currentIndex = currentIndex;
    }

    public static void setStartIndex(int startIndex) {
        AnimationConfig.startIndex = startIndex;
    }

    public static void setRowCount(int rowCount) {
        AnimationConfig.rowCount = rowCount;
    }

    public static void setColumnCount(int columnCount) {
        AnimationConfig.columnCount = columnCount;
    }

    public static void setDurationScale(float durationScale) {
        AnimationConfig.durationScale = durationScale;
    }

    public static void setSpeedFactor(float speedFactor) {
        AnimationConfig.speedFactor = speedFactor;
    }

    public static void setOffsetCount(int offsetCount) {
        AnimationConfig.offsetCount = offsetCount;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static int getMinCount() {
        return minCount;
    }

    public static float getAlphaRatio() {
        return alphaRatio;
    }

    public static int getLimitValue() {
        return limitValue;
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static int getStartIndex() {
        return startIndex;
    }

    public static int getRowCount() {
        return rowCount;
    }

    public static int getColumnCount() {
        return columnCount;
    }

    public static float getDurationScale() {
        return durationScale;
    }


    public static float getSpeedFactor() {
        return speedFactor;
    }

    public static int getOffsetCount() {
        return offsetCount;
    }
}
