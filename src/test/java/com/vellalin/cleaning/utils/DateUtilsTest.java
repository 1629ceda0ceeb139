/*
 * Checks that formatLongToTimeStr turns a count of seconds into zero-padded hours, minutes and
 * seconds, carrying over at 60 and at 3600.
 */
package com.vellalin.cleaning.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void durationCarriesAFullMinuteAndAFullHour() {
        assertEquals("00:00:59", DateUtils.formatLongToTimeStr(59L));
        assertEquals("00:01:00", DateUtils.formatLongToTimeStr(60L));
        assertEquals("01:00:00", DateUtils.formatLongToTimeStr(3600L));
    }
}
