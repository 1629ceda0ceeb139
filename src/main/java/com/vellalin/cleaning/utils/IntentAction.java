/*
 * Defines four distinct action strings for notification clicks, kept as shared constants so
 * intents can be matched against them.
 */
package com.vellalin.cleaning.utils;

/**
 * Actions
 */

public class IntentAction {

    public static final String NOTIFICATION_CLICK_ONE = "com.vellalin.cleaning.one";
    public static final String NOTIFICATION_CLICK_TWO = "com.vellalin.cleaning.two";
    public static final String NOTIFICATION_CLICK_THREE = "com.vellalin.cleaning.three";
    public static final String NOTIFICATION_CLICK_FOUR = "com.vellalin.cleaning.four";
}
