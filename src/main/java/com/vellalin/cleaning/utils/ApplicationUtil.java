/*
 * Reads the device's brand from the platform's build properties.
 */
package com.vellalin.cleaning.utils;

import android.os.Build;

public class ApplicationUtil {

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
