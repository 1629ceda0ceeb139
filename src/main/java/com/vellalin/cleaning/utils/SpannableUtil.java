/*
 * Returns a new SpannableString of text whose characters in [start, end) are drawn in a colour
 * given as a string such as "#FF0000".
 */
package com.vellalin.cleaning.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpannableUtil {

    /**
     * Colours the characters from start (inclusive) to end (exclusive) of text.
     */
    public static SpannableString colorChange(String color, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // parseColor throws IllegalArgumentException for an unknown colour string, and setSpan
        // throws for indices outside the text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
