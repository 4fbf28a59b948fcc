/*
 * Holds a signed interval as a count of 100-nanosecond ticks in one long, and derives every other
 * view from that count. Unit properties split it with the tick constants, the total getters divide
 * it as doubles, and arithmetic returns new instances after checking the sign bits for long
 * overflow. tryParse reads text with a regular expression and builds the tick count, which parse
 * wraps to throw on failure; toString writes the same layout back. Clone and CloneTo copy the
 * single field, giving it value-type copy behaviour.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.OverflowException;

/**
 * A time interval, counted in ticks of 100 nanoseconds.
 */
public final class TimeSpan extends Struct<TimeSpan> implements Comparable<TimeSpan> {
    /**
     * A tick is 100 ns, so one millisecond is 10,000 ticks; each larger unit multiplies the one
     * before, making TicksPerDay 864,000,000,000.
     */
    public static final long TicksPerMillisecond = 10000L;
    public static final long TicksPerSecond = TicksPerMillisecond * 1000L;
    public static final long TicksPerMinute = TicksPerSecond * 60L;
    public static final long TicksPerHour = TicksPerMinute * 60L;
    public static final long TicksPerDay = TicksPerHour * 24L;

    public static final TimeSpan Zero = new TimeSpan(0L);
    /**
     * MaxValue and MinValue use the whole long range, so negate on MinValue throws.
     */
    public static final TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);
    public static final TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);

    private long ticks;

    public TimeSpan() {
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    public TimeSpan(int hours, int minutes, int seconds) {
        this(0, hours, minutes, seconds, 0);
    }

    public TimeSpan(int days, int hours, int minutes, int seconds) {
        this(days, hours, minutes, seconds, 0);
    }

    public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) {
        // Components are summed in long milliseconds before scaling, and may be negative or above
        // their usual range; for example (1, 2, 3, 4, 5) gives 93,784,005 ms, which is
        // 937,840,050,000 ticks.
        long ms = ((long) days * 3600L * 24L + (long) hours * 3600L + (long) minutes * 60L + seconds) * 1000L + milliseconds;
        this.ticks = ms * TicksPerMillisecond;
    }

    public long getTicks() {
        return ticks;
    }

    public int getDays() {
        // Java division truncates toward zero, so a negative interval has components that are
        // negative or zero; for example, -90 minutes gives hours -1 and minutes -30.
        return (int) (ticks / TicksPerDay);
    }

    public int getHours() {
        return (int) ((ticks / TicksPerHour) % 24L);
    }

    public int getMinutes() {
        return (int) ((ticks / TicksPerMinute) % 60L);
    }

    public int getSeconds() {
        return (int) ((ticks / TicksPerSecond) % 60L);
    }

    public int getMilliseconds() {
        return (int) ((ticks / TicksPerMillisecond) % 1000L);
    }

    public double getTotalDays() {
        return (double) ticks / TicksPerDay;
    }

    public double getTotalMinutes() {
        return (double) ticks / TicksPerMinute;
    }

    public double getTotalSeconds() {
        return (double) ticks / TicksPerSecond;
    }

    public double getTotalMilliseconds() {
        return (double) ticks / TicksPerMillisecond;
    }

    /**
     * Gets the whole number of milliseconds of an interval.
     *
     * @param value the interval
     * @return the milliseconds, rounded toward zero
     */
    public static long toMilliseconds(TimeSpan value) {
        return value.ticks / TicksPerMillisecond;
    }

    public TimeSpan add(TimeSpan ts) {
        long result = ticks + ts.ticks;
        // ticks >> 63 is 0 or -1, so this compares signs: the sum overflowed only when both
        // operands share a sign and the result has the other one.
        if ((ticks >> 63 == ts.ticks >> 63) && (ticks >> 63 != result >> 63)) {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        return new TimeSpan(result);
    }

    public TimeSpan subtract(TimeSpan ts) {
        long result = ticks - ts.ticks;
        // A difference can overflow only when the operands differ in sign, and it did when the
        // result's sign differs from this value's sign.
        if ((ticks >> 63 != ts.ticks >> 63) && (ticks >> 63 != result >> 63)) {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        return new TimeSpan(result);
    }

    public TimeSpan negate() {
        // In two's complement, -Long.MIN_VALUE is Long.MIN_VALUE again, so it has no positive
        // counterpart.
        if (ticks == Long.MIN_VALUE) {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return new TimeSpan(-ticks);
    }

    public TimeSpan duration() {
        return ticks < 0 ? negate() : this;
    }

    private static TimeSpan interval(double value, long scale) {
        if (Double.isNaN(value)) {
            throw new com.aspose.email.system.exceptions.ArgumentException("TimeSpan does not accept floating point Not-a-Number values.");
        }
        // scale / TicksPerMillisecond is the whole number of milliseconds per unit (1 for
        // milliseconds). Adding ±0.5 and then casting rounds half away from zero to whole
        // milliseconds, so fromMinutes(0.00001) is 0.6 ms, rounded to 1 ms, which is 10,000 ticks.
        double millis = value * (scale / TicksPerMillisecond);
        millis = millis + (value >= 0 ? 0.5 : -0.5);
        // The bound is checked in milliseconds so that the later multiplication by 10,000 stays
        // within a long; infinities fail here too.
        if (millis > Long.MAX_VALUE / TicksPerMillisecond || millis < Long.MIN_VALUE / TicksPerMillisecond) {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        return new TimeSpan((long) millis * TicksPerMillisecond);
    }

    public static TimeSpan fromHours(double value) {
        return interval(value, TicksPerHour);
    }

    public static TimeSpan fromMinutes(double value) {
        return interval(value, TicksPerMinute);
    }

    public static TimeSpan fromMilliseconds(double value) {
        return interval(value, TicksPerMillisecond);
    }

    public static int compare(TimeSpan t1, TimeSpan t2) {
        return Long.compare(t1.ticks, t2.ticks);
    }

    @Override
    public int compareTo(TimeSpan other) {
        return Long.compare(ticks, other.ticks);
    }

    public static TimeSpan op_Addition(TimeSpan t1, TimeSpan t2) {
        return t1.add(t2);
    }

    public static TimeSpan op_Subtraction(TimeSpan t1, TimeSpan t2) {
        return t1.subtract(t2);
    }

    public static TimeSpan op_UnaryNegation(TimeSpan t) {
        return t.negate();
    }

    public static boolean op_Equality(TimeSpan t1, TimeSpan t2) {
        return t1.ticks == t2.ticks;
    }

    public static boolean op_Inequality(TimeSpan t1, TimeSpan t2) {
        return t1.ticks != t2.ticks;
    }

    public static boolean op_LessThan(TimeSpan t1, TimeSpan t2) {
        return t1.ticks < t2.ticks;
    }

    public static boolean op_LessThanOrEqual(TimeSpan t1, TimeSpan t2) {
        return t1.ticks <= t2.ticks;
    }

    public static boolean op_GreaterThan(TimeSpan t1, TimeSpan t2) {
        return t1.ticks > t2.ticks;
    }

    public static boolean op_GreaterThanOrEqual(TimeSpan t1, TimeSpan t2) {
        return t1.ticks >= t2.ticks;
    }

    /**
     * Parses an interval written as [-][d.]hh:mm[:ss[.fffffff]] or as a whole number of days.
     *
     * @param s the text
     * @return the interval
     */
    public static TimeSpan parse(String s) {
        if (s == null) {
            throw new ArgumentNullException("input");
        }
        // A one-element array serves as the out parameter of tryParse.
        TimeSpan[] result = {null};
        if (!tryParse(s, result)) {
            throw new FormatException("String was not recognized as a valid TimeSpan.");
        }
        return result[0];
    }

    public static boolean tryParse(String s, TimeSpan[] result) {
        // The result slot is set to Zero first, so it holds Zero whenever false is returned.
        result[0] = Zero;
        if (s == null) {
            return false;
        }
        String text = s.trim();
        boolean negative = text.startsWith("-");
        if (negative) {
            text = text.substring(1);
        }
        // Group 1 is days, followed by '.' or by ':' only when h:m: comes next (d:hh:mm:ss);
        // groups 2–5 are hours, minutes, optional seconds and up to seven fraction digits. For
        // example, "1.02:03:04.5" gives 1 day, 2 h, 3 min, 4 s and a fraction of 5,000,000 ticks.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:(\\d+)(?:\\.|:(?=\\d{1,2}:\\d{1,2}:)))?(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,7}))?)?").matcher(text);
        long total;
        try {
            if (m.matches()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                int hours = Integer.parseInt(m.group(2));
                int minutes = Integer.parseInt(m.group(3));
                int seconds = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
                // Hours, minutes and seconds are range-checked here; days and the fraction are
                // limited only by the pattern.
                if (hours > 23 || minutes > 59 || seconds > 59) {
                    return false;
                }
                long fraction = 0;
                if (m.group(5) != null) {
                    // The fraction is right-padded to seven digits so that it counts ticks; for
                    // example, ".25" becomes 2,500,000.
                    String f = (m.group(5) + "0000000").substring(0, 7);
                    fraction = Long.parseLong(f);
                }
                total = days * TicksPerDay + hours * TicksPerHour + minutes * TicksPerMinute + seconds * TicksPerSecond + fraction;
            } else if (text.matches("\\d+")) {
                total = Long.parseLong(text) * TicksPerDay;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            // A digit string too long for int or long lands here and is reported as a failed
            // parse.
            return false;
        }
        // The leading minus was stripped earlier and is applied to the whole total, so "-1.00:30"
        // negates the day and the minutes together.
        result[0] = new TimeSpan(negative ? -total : total);
        return true;
    }

    /**
     * Formats the interval as [-][d.]hh:mm:ss[.fffffff].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        long t = ticks;
        if (t < 0) {
            sb.append('-');
        }
        // The sign is written once above, so each component is printed as an absolute value.
        int days = Math.abs(getDays());
        if (days != 0) {
            sb.append(days).append('.');
        }
        sb.append(String.format("%02d:%02d:%02d", Math.abs(getHours()), Math.abs(getMinutes()), Math.abs(getSeconds())));
        // The sub-second remainder is already in ticks and is printed as seven digits; half a
        // second prints as ".5000000".
        long fraction = Math.abs(t % TicksPerSecond);
        if (fraction != 0) {
            sb.append('.').append(String.format("%07d", fraction));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeSpan && ((TimeSpan) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of ticks into one int.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    @Override
    public TimeSpan Clone() {
        return new TimeSpan(ticks);
    }

    /**
     * The cast throws ClassCastException when the target is not a TimeSpan.
     */
    @Override
    public void CloneTo(Object target) {
        ((TimeSpan) target).ticks = ticks;
    }
}
