// Stand-in for GroMore's GMAdEcpmInfo: the price record of a shown ad (the placeholder has none to give).
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
}
