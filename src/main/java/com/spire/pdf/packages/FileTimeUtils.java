/*
 * Converts between file-time counts and DateTime values by shifting the tick count by one fixed
 * offset, and wraps a few DateTime helpers. fromFileTime and toFileTime are inverses: a value of 0
 * maps to a DateTime whose ticks equal the offset, and that DateTime maps back to 0. Both throw
 * IllegalArgumentException with paramName appended to the message when the count would be
 * negative.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class FileTimeUtils {

    private static final boolean ENABLED = false;
    private static final long FILETIME_EPOCH_TICKS = 504911232000000000L;
    private static DateTime sampleDate = new DateTime(2006, 1, 5, 19,
            9, 1);

    public static DateTime toLocalDateTime(DateTime utcDateTime) {
        return utcDateTime.toLocalTime();
    }


    private FileTimeUtils() {
    }

    public static DateTime fromFileTime(long value, String paramName) {
        // Negative counts are rejected before the offset is added, so the tick count passed to
        // DateTime is never below the offset.
        if (value < 0) {
            throw new IllegalArgumentException(SegmentSplitter.decode("") + paramName);
        }
        long ticks = value + FILETIME_EPOCH_TICKS;
        DateTime dt = new DateTime((long)ticks, 1);
        return dt;
    }

    public static long toFileTime(DateTime value, String paramName) {

        long ticks = value.getTicks() - FILETIME_EPOCH_TICKS;
        // The check runs after subtracting the offset, so any DateTime whose ticks are below the
        // offset is rejected instead of being returned as a negative count.
        if (ticks < 0) {
            throw new IllegalArgumentException(
                    ArgumentMessages4.decode("") + paramName);
        }

        return ((ticks));
    }

    // Simply create a DateTime and if an exception is thrown return System.DateTime.MinValue.
    public static DateTime createOrMinimum(int year, int month, int day, int hour, int min, int sec, int millisecond) {
        try {
            return new DateTime(year, month, day, hour, min, sec, millisecond);
        } catch (Exception e) {
            return DateTime.MinValue;
        }
    }

   public static DateTime currentDateTime(){
       return DateTime.getNow();
   }

    public static void reset() {
    }
}
