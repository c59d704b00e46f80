// Stand-in for GroMore's GMAdSlotGDTOption: Tencent GDT's options of a slot (taken and not used).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
