// Stand-in for Pangle's TTImage: one image of a native ad, by its address.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
