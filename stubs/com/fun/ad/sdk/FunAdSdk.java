// Stand-in for the Fun ad aggregator SDK's FunAdSdk: the entry to the stand-in ad factory.
package com.fun.ad.sdk;

public final class FunAdSdk {
    private static final FunAdFactory FACTORY = new FunAdFactory();

    private FunAdSdk() {
    }

    public static FunAdFactory getAdFactory() {
        return FACTORY;
    }
}
