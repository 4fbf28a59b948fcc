package com.aspose.email;

import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A duration in the iCalendar form (RFC 5545): [+|-]P[nW] or [+|-]P[nD][T[nH][nM][nS]].
 */
class DurationValue {
    private static final Pattern FORMAT = Pattern.compile(
            "([+-])?P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");

    private final long ticks;

    /**
     * Reads a duration.
     *
     * @param text the duration text
     * @throws FormatException where the text is not a duration
     */
    DurationValue(String text) {
        Matcher m = FORMAT.matcher(text == null ? "" : text.trim().toUpperCase());
        if (!m.matches() || text.trim().length() < 2 || text.trim().toUpperCase().endsWith("T")) {
            throw new FormatException("The string is not a valid duration: " + text);
        }
        long t = part(m.group(2)) * 7 * TimeSpan.TicksPerDay
                + part(m.group(3)) * TimeSpan.TicksPerDay
                + part(m.group(4)) * TimeSpan.TicksPerHour
                + part(m.group(5)) * TimeSpan.TicksPerMinute
                + part(m.group(6)) * TimeSpan.TicksPerSecond;
        this.ticks = "-".equals(m.group(1)) ? -t : t;
    }

    /**
     * Makes a duration of a time span (whole seconds).
     */
    DurationValue(TimeSpan value) {
        this.ticks = value.getTicks();
    }

    private static long part(String digits) {
        return digits == null ? 0 : Long.parseLong(digits);
    }

    /**
     * Gets the duration as a time span.
     */
    final TimeSpan getValue() {
        return new TimeSpan(ticks);
    }

    /**
     * Returns the duration text: weeks where it is a whole number of weeks, else days and time.
     */
    @Override
    public String toString() {
        long t = Math.abs(ticks);
        StringBuilder sb = new StringBuilder();
        if (ticks < 0) {
            sb.append('-');
        }
        sb.append('P');
        long seconds = t / TimeSpan.TicksPerSecond;
        long days = seconds / 86400;
        long rest = seconds % 86400;
        if (rest == 0 && days > 0 && days % 7 == 0) {
            return sb.append(days / 7).append('W').toString();
        }
        if (days > 0) {
            sb.append(days).append('D');
        }
        if (rest > 0 || days == 0) {
            sb.append('T');
            long hours = rest / 3600;
            long minutes = rest % 3600 / 60;
            long secs = rest % 60;
            if (hours > 0) {
                sb.append(hours).append('H');
            }
            if (minutes > 0) {
                sb.append(minutes).append('M');
            }
            if (secs > 0 || (hours == 0 && minutes == 0)) {
                sb.append(secs).append('S');
            }
        }
        return sb.toString();
    }
}
