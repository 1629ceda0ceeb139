// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
