// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardVerify(RewardItem rewardItem);

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onRewardedAdShowFail(AdError adError);

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
