// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api;

/**
 * Why a load or a show failed.
 */
public class AdError {
    /** This stand-in's own code: no ad network is reachable, so no ad comes back. */
    public static final int ERROR_CODE_NO_FILL = 1;
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
