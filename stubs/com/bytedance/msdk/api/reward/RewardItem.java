// Stand-in for GroMore's RewardItem: the reward a video pays (the interstitial placeholder pays none).
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
