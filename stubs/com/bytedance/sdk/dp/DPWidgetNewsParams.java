// Stand-in for the Douyin content SDK's news widget parameters (com.bytedance.sdk.dp.DPWidgetNewsParams);
// the stand-in shows the same page whatever they are.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    /** Where the widget's news come from. */
    public DPWidgetNewsParams url(String url) {
        return this;
    }
}
