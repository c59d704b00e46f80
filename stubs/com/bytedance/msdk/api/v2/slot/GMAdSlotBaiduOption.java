// Stand-in for GroMore's GMAdSlotBaiduOption: Baidu's options of a slot (taken and not used).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
