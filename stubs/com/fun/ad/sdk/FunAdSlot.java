// Stand-in for the Fun ad SDK's FunAdSlot: the slot id (sid) of a load.
package com.fun.ad.sdk;

public class FunAdSlot {
    private String sid;

    public String getSid() {
        return sid;
    }

    public static class Builder {
        private final FunAdSlot slot = new FunAdSlot();

        public Builder setSid(String sid) {
            slot.sid = sid;
            return this;
        }

        public FunAdSlot build() {
            return slot;
        }
    }
}
