/*
 * Offers a static setLog entry taking an event code, detail and position code.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;

public class AliLogUtil {
    public static void setLog(Context context,String eventCode,String eventDetail,String positionCode) {
    }
}
