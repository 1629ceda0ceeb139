// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public interface GMBannerAd {
    View getBannerView();
}
