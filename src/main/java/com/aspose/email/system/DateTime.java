package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;

/**
 * An instant in time, as a date and a time of day counted in ticks of 100 nanoseconds since
 * 0001-01-01 00:00:00, with a kind telling whether it is a local time (2), a UTC time (1) or
 * neither (0). Formatting and parsing follow the invariant culture.
 */
public final class DateTime extends Struct<DateTime> implements Comparable<DateTime> {
    public static final long TicksPerMillisecond = TimeSpan.TicksPerMillisecond;
    public static final long TicksPerSecond = TimeSpan.TicksPerSecond;
    public static final long TicksPerMinute = TimeSpan.TicksPerMinute;
    public static final long TicksPerHour = TimeSpan.TicksPerHour;
    public static final long TicksPerDay = TimeSpan.TicksPerDay;

    /** The kind of a time that is neither local nor UTC. */
    public static final int KindUnspecified = 0;
    /** The kind of a UTC time. */
    public static final int KindUtc = 1;
    /** The kind of a local time. */
    public static final int KindLocal = 2;

    /**
     * 3652059 days run from 0001-01-01 up to the start of year 10000; minus one tick is the last
     * tick of 9999-12-31.
     */
    private static final long MaxTicks = 3652059L * TicksPerDay - 1;
    /** Ticks at 1970-01-01 00:00:00. */
    static final long UnixEpochTicks = 719162L * TicksPerDay;
    /** Ticks at 1601-01-01 00:00:00, the origin of file times. */
    private static final long FileTimeOffset = 584388L * TicksPerDay;
    /** Ticks at 1899-12-30 00:00:00, the origin of OLE Automation dates. */
    private static final long OADateOffset = 693593L * TicksPerDay;

    /**
     * Shared instances. Code here hands out MinValue.Clone() rather than MinValue itself, because
     * CloneTo can overwrite an instance.
     */
    public static final DateTime MinValue = new DateTime(0L, KindUnspecified);
    public static final DateTime MaxValue = new DateTime(MaxTicks, KindUnspecified);

    private long ticks;
    private int kind;

    /**
     * Leaves ticks and kind at 0, the same value as MinValue.
     */
    public DateTime() {
    }

    public DateTime(long ticks) {
        this(ticks, KindUnspecified);
    }

    /**
     * kind is taken as a long, but only 0 to 2 are accepted.
     */
    public DateTime(long ticks, long kind) {
        if (ticks < 0 || ticks > MaxTicks) {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        this.ticks = ticks;
        this.kind = checkKind(kind);
    }

    public DateTime(int year, int month, int day) {
        this(dateToTicks(year, month, day), KindUnspecified);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second), KindUnspecified);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, long kind) {
        this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second), kind);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        this(year, month, day, hour, minute, second, millisecond, KindUnspecified);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, long kind) {
        this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + checkMillisecond(millisecond) * TicksPerMillisecond, kind);
    }

    private static int checkKind(long kind) {
        if (kind < KindUnspecified || kind > KindLocal) {
            throw new ArgumentException("Invalid DateTimeKind value.", "kind");
        }
        return (int) kind;
    }

    private static long checkMillisecond(int millisecond) {
        if (millisecond < 0 || millisecond > 999) {
            throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");
        }
        return millisecond;
    }

    private static long dateToTicks(int year, int month, int day) {
        if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        // toEpochDay counts from 1970-01-01. Adding 719162, the days from 0001-01-01 to
        // 1970-01-01, moves it to this type's origin.
        return (LocalDate.of(year, month, day).toEpochDay() + 719162L) * TicksPerDay;
    }

    private static long timeToTicks(int hour, int minute, int second) {
        // A second of 60 is rejected, so leap seconds cannot be given.
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59 || second < 0 || second > 59) {
            throw new ArgumentOutOfRangeException(null, "Hour, Minute, and Second parameters describe an un-representable DateTime.");
        }
        return hour * TicksPerHour + minute * TicksPerMinute + second * TicksPerSecond;
    }

    // ---- conversions with java.util.Date and java.time ----

    /**
     * Converts a Java date to a local DateTime; null gives {@link #MinValue}.
     *
     * @param date the Java date
     * @return the local time of the same instant
     */
    public static DateTime fromJava(Date date) {
        // A copy is returned so that the caller cannot change the shared MinValue.
        if (date == null) {
            return MinValue.Clone();
        }
        return fromInstant(date.toInstant(), KindLocal);
    }

    /**
     * Converts a DateTime to a Java date. A UTC time is read as UTC, any other as a local
     * time.
     *
     * @param value the DateTime
     * @return the Java date of the same instant, or null for a null value
     */
    public static Date toJava(DateTime value) {
        if (value == null) {
            return null;
        }
        return Date.from(value.toInstant());
    }

    static DateTime fromInstant(Instant instant, int kind) {
        long seconds = instant.getEpochSecond();
        // A local value stores wall-clock time, so the zone offset in force at that instant is
        // added to the UTC seconds.
        if (kind == KindLocal) {
            seconds += ZoneId.systemDefault().getRules().getOffset(instant).getTotalSeconds();
        }
        // Dividing nanoseconds by 100 gives ticks; any precision finer than a tick is dropped.
        long t = UnixEpochTicks + seconds * TicksPerSecond + instant.getNano() / 100;
        // Clamped instead of throwing: instants before year 1 or after 9999 become the MinValue or
        // MaxValue ticks.
        return new DateTime(Math.max(0, Math.min(MaxTicks, t)), kind);
    }

    Instant toInstant() {
        LocalDateTime local = toLocalDateTime();
        // Only UTC is read as UTC; both unspecified and local are read as local time.
        if (kind == KindUtc) {
            return local.toInstant(ZoneOffset.UTC);
        }
        // For a wall time skipped by a zone transition, java.time shifts it later by the gap. For
        // one that occurs twice, it uses the earlier offset.
        return local.atZone(ZoneId.systemDefault()).toInstant();
    }

    LocalDateTime toLocalDateTime() {
        // ticks is never negative, so / and % split it into whole days and the time of day.
        long days = ticks / TicksPerDay;
        long rest = ticks % TicksPerDay;
        return LocalDate.ofEpochDay(days - 719162L).atStartOfDay().plusNanos(rest * 100L);
    }

    // ---- current time ----

    public static DateTime getNow() {
        return fromInstant(Instant.now(), KindLocal);
    }

    public static DateTime getUtcNow() {
        return fromInstant(Instant.now(), KindUtc);
    }

    // ---- components ----

    public long getTicks() {
        return ticks;
    }

    public int getKind() {
        return kind;
    }

    public int getYear() {
        return toLocalDate().getYear();
    }

    public int getMonth() {
        return toLocalDate().getMonthValue();
    }

    public int getDay() {
        return toLocalDate().getDayOfMonth();
    }

    public int getDayOfYear() {
        return toLocalDate().getDayOfYear();
    }

    /**
     * Gets the day of the week: 0 for Sunday through 6 for Saturday.
     *
     * @return the day of the week
     */
    public int getDayOfWeek() {
        // 0001-01-01, day 0, was a Monday; adding one makes Sunday 0. For example, ticks 0 gives
        // 1.
        return (int) ((ticks / TicksPerDay + 1) % 7);
    }

    public int getHour() {
        return (int) ((ticks / TicksPerHour) % 24);
    }

    public int getMinute() {
        return (int) ((ticks / TicksPerMinute) % 60);
    }

    public int getSecond() {
        return (int) ((ticks / TicksPerSecond) % 60);
    }

    public int getMillisecond() {
        return (int) ((ticks / TicksPerMillisecond) % 1000);
    }

    /**
     * Gets the date part, with the time of day set to midnight and the same kind.
     *
     * @return the date
     */
    public DateTime getDate() {
        // ticks is never negative, so subtracting the remainder truncates to midnight.
        return new DateTime(ticks - ticks % TicksPerDay, kind);
    }

    public TimeSpan getTimeOfDay() {
        return new TimeSpan(ticks % TicksPerDay);
    }

    private LocalDate toLocalDate() {
        return LocalDate.ofEpochDay(ticks / TicksPerDay - 719162L);
    }

    public static int daysInMonth(int year, int month) {
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
        }
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    public static boolean isLeapYear(int year) {
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
        }
        return java.time.Year.isLeap(year);
    }

    public static DateTime specifyKind(DateTime value, long kind) {
        return new DateTime(value.ticks, kind);
    }

    // ---- arithmetic ----

    public DateTime addTicks(long value) {
        long t = ticks + value;
        // The bounds are checked without adding, so an overflowing sum is caught too. t is used
        // only after the check passes.
        if (value > MaxTicks - ticks || value < -ticks) {
            throw new ArgumentOutOfRangeException("value", "The added or subtracted value results in an un-representable DateTime.");
        }
        return new DateTime(t, kind);
    }

    private DateTime add(double value, long scale) {
        // (long) truncates toward zero, so the ±0.5 rounds half away from zero to whole
        // milliseconds. Any finer part is lost; adding 0.0004 seconds adds nothing.
        double millis = value * (scale / TicksPerMillisecond) + (value >= 0 ? 0.5 : -0.5);
        // 315537897600000 ms is 3652059 days, the whole range, so any larger offset is
        // unrepresentable.
        if (millis <= -315537897600000.0 || millis >= 315537897600000.0) {
            throw new ArgumentOutOfRangeException("value", "Value to add was out of range.");
        }
        return addTicks((long) millis * TicksPerMillisecond);
    }

    public DateTime add(TimeSpan value) {
        return addTicks(value.getTicks());
    }

    public DateTime addSeconds(double value) {
        return add(value, TicksPerSecond);
    }

    public DateTime addMinutes(double value) {
        return add(value, TicksPerMinute);
    }

    public DateTime addHours(double value) {
        return add(value, TicksPerHour);
    }

    public DateTime addDays(double value) {
        return add(value, TicksPerDay);
    }

    /**
     * Adds months, keeping the time of day; the day is clipped to the length of the new month.
     *
     * @param months the number of months, -120000 to 120000
     * @return the new date
     */
    public DateTime addMonths(int months) {
        if (months < -120000 || months > 120000) {
            throw new ArgumentOutOfRangeException("months", "Months value must be between +/-120000.");
        }
        LocalDate date = toLocalDate();
        // Months are counted from year 0 so the addition is a single step. For example, 2020-01
        // plus 13 gives 2020*12 + 0 + 13 = 24253, which is year 2021, month 2.
        long total = date.getYear() * 12L + (date.getMonthValue() - 1) + months;
        int year = (int) (total / 12);
        int month = (int) (total % 12) + 1;
        // Totals below 12, including negative ones, give a year under 1 and are rejected here.
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("months", "The added or subtracted value results in an un-representable DateTime.");
        }
        // The day is clipped to the new month, so January 31 plus one month gives February 28 or
        // 29.
        int day = Math.min(date.getDayOfMonth(), daysInMonth(year, month));
        // Adding back the remainder within the day keeps the time of day.
        return new DateTime(dateToTicks(year, month, day) + ticks % TicksPerDay, kind);
    }

    public DateTime addYears(int value) {
        if (value < -10000 || value > 10000) {
            throw new ArgumentOutOfRangeException("years", "Years value must be between +/-10000.");
        }
        // ±10000 years is ±120000 months, which is exactly addMonths' limit.
        return addMonths(value * 12);
    }

    public TimeSpan subtract(DateTime value) {
        // Only ticks are subtracted; the kinds of the two values are ignored.
        return new TimeSpan(ticks - value.ticks);
    }

    public DateTime subtract(TimeSpan value) {
        return addTicks(-value.getTicks());
    }

    // ---- kinds and time zones ----

    /**
     * Converts to UTC. A local or unspecified time is read as a local time.
     *
     * @return the UTC time
     */
    public DateTime toUniversalTime() {
        if (kind == KindUtc) {
            return Clone();
        }
        return fromInstant(toInstant(), KindUtc);
    }

    /**
     * Converts to local time. A UTC or unspecified time is read as a UTC time.
     *
     * @return the local time
     */
    public DateTime toLocalTime() {
        if (kind == KindLocal) {
            return Clone();
        }
        // Unspecified is read as UTC here, whereas toUniversalTime reads it as local. The two are
        // therefore not inverses for unspecified values.
        return fromInstant(toLocalDateTime().toInstant(ZoneOffset.UTC), KindLocal);
    }

    public long toFileTimeUtc() {
        // Only a local value is converted; UTC and unspecified ticks are taken as UTC.
        long t = (kind == KindLocal ? toUniversalTime().ticks : ticks) - FileTimeOffset;
        // Times before 1601-01-01 have no file time.
        if (t < 0) {
            throw new ArgumentOutOfRangeException(null, "Not a valid Win32 FileTime.");
        }
        return t;
    }

    public long toFileTime() {
        return toUniversalTime().toFileTimeUtc();
    }

    public static DateTime fromFileTimeUtc(long fileTime) {
        // The upper bound keeps fileTime + FileTimeOffset within MaxTicks.
        if (fileTime < 0 || fileTime > MaxTicks - FileTimeOffset) {
            throw new ArgumentOutOfRangeException("fileTime", "Not a valid Win32 FileTime.");
        }
        return new DateTime(fileTime + FileTimeOffset, KindUtc);
    }

    public static DateTime fromFileTime(long fileTime) {
        return fromFileTimeUtc(fileTime).toLocalTime();
    }

    /**
     * Converts an OLE Automation date (days since 1899-12-30, the fraction being the time of
     * day) to a DateTime.
     *
     * @param d the OLE Automation date
     * @return the DateTime
     */
    public static DateTime fromOADate(double d) {
        // 2958466 days after 1899-12-30 is 3652059 days after year 1, the first day beyond the
        // range. Both bounds are exclusive.
        if (d >= 2958466.0 || d <= -657435.0) {
            throw new ArgumentException("Not a legal OleAut date.");
        }
        long millis = (long) (d * 86400000.0 + (d >= 0 ? 0.5 : -0.5));
        if (millis < 0) {
            // In a negative OLE date the integer part names the day and the fraction is still a
            // positive time of day. For example, -1.25 means 1899-12-29 06:00. Its -108000000 ms
            // has a remainder of -21600000 and becomes -64800000, that moment's offset from the
            // origin.
            millis -= (millis % 86400000L) * 2;
        }
        return new DateTime(OADateOffset + millis * TicksPerMillisecond, KindUnspecified);
    }

    public double toOADate() {
        // Ticks 0 (MinValue) maps to OLE date 0.
        if (ticks == 0) {
            return 0.0;
        }
        // A value within the first day is treated as a time of day alone and placed on the OLE
        // origin day.
        long millis = (ticks < TicksPerDay ? ticks : ticks - OADateOffset) / TicksPerMillisecond;
        if (millis < 0) {
            // This reverses fromOADate's adjustment. For example, -64800000 ms has a remainder of
            // -64800000, becomes -108000000, and gives -1.25.
            long frac = millis % 86400000L;
            if (frac != 0) {
                millis -= (86400000L + frac) * 2;
            }
        }
        return (double) millis / 86400000.0;
    }

    // ---- comparison ----

    public static int compare(DateTime t1, DateTime t2) {
        // Ordering uses ticks only. A local and a UTC value with equal ticks compare equal, as
        // they do in equals and the operators.
        return Long.compare(t1.ticks, t2.ticks);
    }

    @Override
    public int compareTo(DateTime other) {
        return Long.compare(ticks, other.ticks);
    }

    public static boolean op_Equality(DateTime d1, DateTime d2) {
        return d1.ticks == d2.ticks;
    }

    public static boolean op_Inequality(DateTime d1, DateTime d2) {
        return d1.ticks != d2.ticks;
    }

    public static boolean op_LessThan(DateTime t1, DateTime t2) {
        return t1.ticks < t2.ticks;
    }

    public static boolean op_LessThanOrEqual(DateTime t1, DateTime t2) {
        return t1.ticks <= t2.ticks;
    }

    public static boolean op_GreaterThan(DateTime t1, DateTime t2) {
        return t1.ticks > t2.ticks;
    }

    public static boolean op_GreaterThanOrEqual(DateTime t1, DateTime t2) {
        return t1.ticks >= t2.ticks;
    }

    public static TimeSpan op_Subtraction(DateTime d1, DateTime d2) {
        return d1.subtract(d2);
    }

    public static DateTime op_Subtraction(DateTime d, TimeSpan t) {
        return d.subtract(t);
    }

    public static DateTime op_Addition(DateTime d, TimeSpan t) {
        return d.add(t);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DateTime && ((DateTime) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // XOR of the low and high 32 bits of ticks. Kind is left out, in line with equals.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    @Override
    public DateTime Clone() {
        return new DateTime(ticks, kind);
    }

    @Override
    public void CloneTo(Object target) {
        // Overwrites an existing instance in place; target must be a DateTime.
        DateTime other = (DateTime) target;
        other.ticks = ticks;
        other.kind = kind;
    }

    // ---- formatting ----

    /**
     * Formats the value with the general pattern of the invariant culture, MM/dd/yyyy HH:mm:ss.
     */
    @Override
    public String toString() {
        return DateTimeFormat.format(this, null);
    }

    /**
     * Formats the value with a standard (one letter) or custom format string.
     *
     * @param format the format, or null or empty for the general one
     * @return the text
     */
    public String toString(String format) {
        return DateTimeFormat.format(this, format);
    }

    /**
     * The provider is ignored; formatting always follows the invariant culture.
     */
    public String toString(String format, IFormatProvider provider) {
        return DateTimeFormat.format(this, format);
    }

    public String toString(IFormatProvider provider) {
        return DateTimeFormat.format(this, null);
    }

    public String toShortTimeString() {
        return DateTimeFormat.format(this, "t");
    }

    public String toLongDateString() {
        return DateTimeFormat.format(this, "D");
    }

    public String toLongTimeString() {
        return DateTimeFormat.format(this, "T");
    }

    // ---- parsing ----

    public static DateTime parse(String s) {
        return parse(s, null, 0);
    }

    public static DateTime parse(String s, IFormatProvider provider) {
        return parse(s, provider, 0);
    }

    public static DateTime parse(String s, IFormatProvider provider, int styles) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        DateTime result = DateTimeFormat.parse(s, styles);
        if (result == null) {
            throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
        }
        return result;
    }

    public static boolean tryParse(String s, DateTime[] result) {
        return tryParse(s, (IFormatProvider) null, 0, result);
    }

    public static boolean tryParse(String s, IFormatProvider provider, int styles, DateTime[] result) {
        DateTime value = s == null ? null : DateTimeFormat.parse(s, styles);
        // result needs at least one slot. On failure it receives a copy of MinValue.
        result[0] = value == null ? MinValue.Clone() : value;
        return value != null;
    }

    /**
     * Parses with the first of several custom or standard formats that matches the text.
     *
     * @param s       the text
     * @param formats the formats to try
     * @param styles  the DateTimeStyles flags
     * @param result  receives the value, or MinValue
     * @return true when one of the formats matched
     */
    public static boolean tryParse(String s, String[] formats, int styles, DateTime[] result) {
        return tryParseExact(s, formats, null, styles, result);
    }

    public static DateTime parseExact(String s, String format, IFormatProvider provider) {
        return parseExact(s, format, provider, 0);
    }

    public static DateTime parseExact(String s, String format, IFormatProvider provider, int styles) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        DateTime result = DateTimeFormat.parseExact(s, format, styles);
        if (result == null) {
            throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
        }
        return result;
    }

    public static DateTime parseExact(String s, String[] formats, IFormatProvider provider, int styles) {
        DateTime[] result = {null};
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if (!tryParseExact(s, formats, provider, styles, result)) {
            throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
        }
        return result[0];
    }

    public static boolean tryParseExact(String s, String format, IFormatProvider provider, int styles, DateTime[] result) {
        DateTime value = s == null || format == null ? null : DateTimeFormat.parseExact(s, format, styles);
        result[0] = value == null ? MinValue.Clone() : value;
        return value != null;
    }

    public static boolean tryParseExact(String s, String[] formats, IFormatProvider provider, int styles, DateTime[] result) {
        if (s != null && formats != null) {
            for (String format : formats) {
                // Formats are tried in order and the first match wins; null entries are skipped.
                DateTime value = format == null ? null : DateTimeFormat.parseExact(s, format, styles);
                if (value != null) {
                    result[0] = value;
                    return true;
                }
            }
        }
        result[0] = MinValue.Clone();
        return false;
    }
}
