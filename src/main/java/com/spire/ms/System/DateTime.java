/*
 * Implements .NET DateTime behaviour on top of java.time. The private pair fromLocal and toLocal
 * convert between ticks and LocalDateTime, and the calendar getters, month and year arithmetic,
 * zone conversions, formatting and parsing all run through that pair. Tick arithmetic, time-of-day
 * getters and comparisons work on the raw count instead. Every method here that returns a new
 * DateTime builds it through the (ticks, kind) constructor, which enforces the 0 to MaxTicks
 * range. Formatting and parsing share standardPattern and toJavaPattern, which turn .NET format
 * strings into DateTimeFormatter patterns, and every parse goes through parseWith.
 */
package com.spire.ms.System;

import com.spire.pdf.packages.ReferenceType;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time as .NET counts it: ticks of 100 ns since 0001-01-01 00:00, with a kind
 * (0 unspecified, 1 UTC, 2 local). A value type: {@link #Clone()} copies it and
 * {@link #CloneTo(DateTime)} copies it into another.
 */
public class DateTime implements Comparable<DateTime>, Cloneable {
    /**
     * One tick is 100 ns, so a millisecond holds 10,000 ticks and a day holds 864,000,000,000.
     */
    public static final long TicksPerMillisecond = 10000L;
    public static final long TicksPerSecond = TicksPerMillisecond * 1000;
    public static final long TicksPerMinute = TicksPerSecond * 60;
    public static final long TicksPerHour = TicksPerMinute * 60;
    public static final long TicksPerDay = TicksPerHour * 24;
    /** Ticks between 0001-01-01 and 1970-01-01. */
    public static final long UnixEpochTicks = 621355968000000000L;
    /**
     * The largest tick count the (ticks, kind) constructor accepts; anything above it, or below
     * zero, throws.
     */
    private static final long MaxTicks = 3155378975999999999L;
    /** Ticks between 0001-01-01 and 1899-12-30, the day OLE automation dates count from. */
    private static final long OADateEpochTicks = 599264352000000000L;

    /**
     * Kind codes kept in kind: toZoned and toUniversalTime test only for UTC, toLocalTime tests
     * only for LOCAL, and any other value is treated as local by toZoned.
     */
    public static final int KIND_UNSPECIFIED = 0;
    public static final int KIND_UTC = 1;
    public static final int KIND_LOCAL = 2;

    /**
     * Both are ordinary instances whose fields CloneTo can overwrite, which is why the code here
     * hands out MinValue.Clone() rather than MinValue.
     */
    public static final DateTime MinValue = new DateTime(0L);
    public static final DateTime MaxValue = new DateTime(MaxTicks);

    private long ticks;
    private int kind;

    /**
     * Leaves ticks and kind at 0, the same value as MinValue, without going through the range
     * check.
     */
    public DateTime() {
    }

    public DateTime(long ticks) {
        this(ticks, KIND_UNSPECIFIED);
    }

    /**
     * Arithmetic results also pass through here, so an addTicks or addDays that leaves 0 to
     * MaxTicks throws IllegalArgumentException instead of wrapping; kind is stored without
     * validation.
     */
    public DateTime(long ticks, int kind) {
        if (ticks < 0 || ticks > MaxTicks) {
            throw new IllegalArgumentException("Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    public DateTime(int year, int month, int day) {
        this(dateToTicks(year, month, day));
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this(year, month, day, hour, minute, second, 0);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        this(year, month, day, hour, minute, second, millisecond, KIND_UNSPECIFIED);
    }

    /**
     * Sums whole-day ticks, time-of-day ticks and milliseconds; for example 12:30:00.250 adds 12 *
     * TicksPerHour + 30 * TicksPerMinute + 250 * 10,000 to the day's midnight ticks.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int kind) {
        this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + checkMillis(millisecond) * TicksPerMillisecond, kind);
    }

    /**
     * Accepts 0 to 999; timeToTicks checks the other time parts.
     */
    private static long checkMillis(int millisecond) {
        if (millisecond < 0 || millisecond > 999) {
            throw new IllegalArgumentException("millisecond");
        }
        return millisecond;
    }

    /**
     * Epoch days counted from 1970 are scaled to ticks and shifted by UnixEpochTicks, so the day
     * after the Unix epoch gives UnixEpochTicks + 864,000,000,000; LocalDate.of throws
     * DateTimeException for an invalid month or day.
     */
    private static long dateToTicks(int year, int month, int day) {
        return LocalDate.of(year, month, day).toEpochDay() * TicksPerDay + UnixEpochTicks;
    }

    /**
     * Each part is checked on its own, so 24:00:00 is rejected instead of rolling over to the next
     * day.
     */
    private static long timeToTicks(int hour, int minute, int second) {
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59 || second < 0 || second > 59) {
            throw new IllegalArgumentException("Hour, Minute, and Second parameters describe an un-representable DateTime.");
        }
        return hour * TicksPerHour + minute * TicksPerMinute + second * TicksPerSecond;
    }

    /** The ticks of midnight of the given day. */
    public static long toTicks(int year, int month, int day) {
        return dateToTicks(year, month, day);
    }

    // ---- now ------------------------------------------------------------------------------

    public static DateTime getNow() {
        // Reads the clock in the system default zone and tags the result local.
        return fromLocal(LocalDateTime.now(), KIND_LOCAL);
    }

    public static DateTime getUtcNow() {
        // Wall-clock time at offset zero, tagged UTC.
        return fromLocal(LocalDateTime.now(ZoneOffset.UTC), KIND_UTC);
    }

    public static DateTime getToday() {
        // Now with its time of day removed, keeping the local kind.
        return getNow().getDate();
    }

    // ---- java conversions -----------------------------------------------------------------

    private static DateTime fromLocal(LocalDateTime t, int kind) {
        // Ticks are epoch days times TicksPerDay plus the nanosecond of the day divided by 100, so
        // anything under one tick is dropped: 150 ns past the Unix epoch gives UnixEpochTicks + 1.
        // The caller supplies the kind.
        long days = t.toLocalDate().toEpochDay();
        long nanosOfDay = t.toLocalTime().toNanoOfDay();
        return new DateTime(UnixEpochTicks + days * TicksPerDay + nanosOfDay / 100, kind);
    }

    private LocalDateTime toLocal() {
        // floorDiv and floorMod split the offset from the Unix epoch into whole days and leftover
        // ticks even when it is negative; one tick before UnixEpochTicks gives day -1 and rest
        // 863,999,999,999.
        long t = this.ticks - UnixEpochTicks;
        long days = Math.floorDiv(t, TicksPerDay);
        long rest = Math.floorMod(t, TicksPerDay);
        return LocalDate.ofEpochDay(days).atStartOfDay().plusNanos(rest * 100);
    }

    private ZonedDateTime toZoned() {
        // Only kind UTC is read at offset zero; unspecified and local values are both placed in
        // the system default zone.
        ZoneId zone = this.kind == KIND_UTC ? ZoneOffset.UTC : ZoneId.systemDefault();
        return toLocal().atZone(zone);
    }

    /** A Java date for this local (or UTC, for kind UTC) time; MinValue gives null. */
    public static Date toJava(DateTime value) {
        // Null gives null; any other value goes through toZoned, so an unspecified value is read
        // as system-local time.
        if (value == null) {
            return null;
        }
        return Date.from(value.toZoned().toInstant());
    }

    /** The local time of a Java date; null gives MinValue. */
    public static DateTime fromJava(Date value) {
        // Null gives a fresh copy of MinValue; otherwise the instant is shown in the system
        // default zone and tagged local.
        if (value == null) {
            return MinValue.Clone();
        }
        return fromLocal(LocalDateTime.ofInstant(value.toInstant(), ZoneId.systemDefault()), KIND_LOCAL);
    }

    public static DateTime fromJava(java.util.Calendar value) {
        return value == null ? MinValue.Clone() : fromJava(value.getTime());
    }

    public static DateTime fromOADate(double d) {
        // Inputs at or past either bound are rejected before any arithmetic.
        if (d >= 2958466.0 || d <= -657435.0) {
            throw new IllegalArgumentException("Not a legal OleAut date.");
        }
        // Days become milliseconds, rounded half away from zero; 1.5 gives 129,600,000.
        long millis = (long) (d * 86400000.0 + (d >= 0 ? 0.5 : -0.5));
        // For negative input the integer part counts days back while the fraction runs forward, so
        // the fraction is mirrored: -1.25 gives -108,000,000, the remainder -21,600,000 is
        // subtracted twice to give -64,800,000, which is 06:00 on the day before the OLE epoch
        // day.
        if (millis < 0) {
            millis -= (millis % 86400000L) * 2;
        }
        return new DateTime(OADateEpochTicks + millis * TicksPerMillisecond);
    }

    public double toOADate() {
        // Values within the first day after MinValue are measured from tick 0 and so come out as a
        // fraction from 0 to 1; later values are measured from OADateEpochTicks in whole
        // milliseconds.
        long millis = (this.ticks < TicksPerDay ? this.ticks : this.ticks - OADateEpochTicks) / TicksPerMillisecond;
        // Reverses the mirroring in fromOADate: -64,800,000 has remainder -64,800,000, becomes
        // -64,800,000 - (86,400,000 - 64,800,000) * 2 = -108,000,000, and divides to -1.25.
        if (millis < 0) {
            long frac = millis % 86400000L;
            if (frac != 0) {
                millis -= (86400000L + frac) * 2;
            }
        }
        return millis / 86400000.0;
    }

    public static DateTime fromFileTime(long fileTime) {
        // Reads the count as UTC, then converts to system-local time.
        return fromFileTimeUtc(fileTime).toLocalTime();
    }

    public static DateTime fromFileTimeUtc(long fileTime) {
        // Adds the same constant that toFileTime subtracts, so the two reverse each other for UTC
        // values; the sum must stay within the constructor's range.
        return new DateTime(fileTime + 504911232000000000L, KIND_UTC);
    }

    public long toFileTime() {
        // Converts to UTC first, so a local or unspecified value is shifted by the system zone
        // offset before the constant is removed.
        return toUniversalTime().ticks - 504911232000000000L;
    }

    // ---- parts ----------------------------------------------------------------------------

    public long getTicks() {
        return this.ticks;
    }

    public int getKind() {
        return this.kind;
    }

    public int getYear() {
        // Year, month, day, day of week and day of year go through toLocal's calendar split, while
        // the hour, minute, second and millisecond getters below work straight from the tick
        // count.
        return toLocal().getYear();
    }

    public int getMonth() {
        return toLocal().getMonthValue();
    }

    public int getDay() {
        return toLocal().getDayOfMonth();
    }

    public int getHour() {
        // Whole hours since tick 0 modulo 24; this works because every day holds exactly
        // TicksPerDay ticks, so TicksPerDay + 13 * TicksPerHour gives 37 % 24 = 13.
        return (int) (this.ticks / TicksPerHour % 24);
    }

    public int getMinute() {
        return (int) (this.ticks / TicksPerMinute % 60);
    }

    public int getSecond() {
        return (int) (this.ticks / TicksPerSecond % 60);
    }

    public int getMillisecond() {
        return (int) (this.ticks / TicksPerMillisecond % 1000);
    }

    /** Sunday is 0, as in .NET. */
    public int getDayOfWeek() {
        // java.time numbers Monday 1 to Sunday 7; modulo 7 turns Sunday into 0 and leaves Monday
        // to Saturday as 1 to 6.
        return toLocal().getDayOfWeek().getValue() % 7;
    }

    public int getDayOfYear() {
        return toLocal().getDayOfYear();
    }

    public DateTime getDate() {
        // Drops the ticks past midnight and keeps the kind; 1.5 days of ticks becomes exactly
        // TicksPerDay.
        return new DateTime(this.ticks - this.ticks % TicksPerDay, this.kind);
    }

    public ReferenceType getTimeOfDay() {
        // Wraps the ticks elapsed since midnight, which always lie between 0 and TicksPerDay - 1.
        return new ReferenceType(this.ticks % TicksPerDay);
    }

    public static boolean isLeapYear(int year) {
        return java.time.Year.isLeap(year);
    }

    public static int daysInMonth(int year, int month) {
        // java.time throws DateTimeException for a month outside 1 to 12.
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    public static DateTime specifyKind(DateTime value, long kind) {
        // Keeps the ticks and only relabels the kind, without shifting the time; the long kind is
        // narrowed to int.
        return new DateTime(value.ticks, (int) kind);
    }

    // ---- arithmetic -----------------------------------------------------------------------

    public DateTime addTicks(long value) {
        // Returns a new value and leaves this one unchanged; the kind is kept and a result outside
        // 0 to MaxTicks throws.
        return new DateTime(this.ticks + value, this.kind);
    }

    public DateTime add(ReferenceType value) {
        return addTicks(value.getTicks());
    }

    public DateTime subtract(ReferenceType value) {
        return addTicks(-value.getTicks());
    }

    public ReferenceType subtract(DateTime value) {
        // The tick difference, possibly negative, wrapped in a ReferenceType; kinds are not
        // compared, so a UTC and a local value differ by their raw ticks.
        return new ReferenceType(this.ticks - value.ticks);
    }

    private DateTime addScaled(double value, long scale) {
        // Units become whole milliseconds, rounded half away from zero, before scaling to ticks,
        // so finer parts are lost: addSeconds(1.23456) rounds 1234.56 to 1235 and adds 12,350,000
        // ticks, and addMilliseconds(0.4) adds nothing.
        long millis = (long) (value * (scale / TicksPerMillisecond) + (value >= 0 ? 0.5 : -0.5));
        return addTicks(millis * TicksPerMillisecond);
    }

    public DateTime addMilliseconds(double value) {
        return addScaled(value, TicksPerMillisecond);
    }

    public DateTime addSeconds(double value) {
        return addScaled(value, TicksPerSecond);
    }

    public DateTime addMinutes(double value) {
        return addScaled(value, TicksPerMinute);
    }

    public DateTime addHours(double value) {
        return addScaled(value, TicksPerHour);
    }

    public DateTime addDays(double value) {
        return addScaled(value, TicksPerDay);
    }

    public DateTime addMonths(int months) {
        // plusMonths clamps the day to the end of the target month, so January 31 plus one month
        // lands on the last day of February; the time of day and kind carry over.
        return fromLocal(toLocal().plusMonths(months), this.kind);
    }

    public DateTime addYears(int years) {
        return fromLocal(toLocal().plusYears(years), this.kind);
    }

    public DateTime toUniversalTime() {
        if (this.kind == KIND_UTC) {
            return Clone();
        }
        // Local and unspecified values are read as system default zone time and shifted to offset
        // zero; a wall time in a daylight-saving gap or overlap is resolved by atZone's rules.
        LocalDateTime utc = toLocal().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
        return fromLocal(utc, KIND_UTC);
    }

    public DateTime toLocalTime() {
        if (this.kind == KIND_LOCAL) {
            return Clone();
        }
        // Unspecified and UTC values alike are read as UTC before shifting into the system default
        // zone.
        LocalDateTime local = toLocal().atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        return fromLocal(local, KIND_LOCAL);
    }

    // ---- operators ------------------------------------------------------------------------

    public static DateTime op_Addition(DateTime d, ReferenceType t) {
        return d.add(t);
    }

    public static DateTime op_Subtraction(DateTime d, ReferenceType t) {
        return d.subtract(t);
    }

    public static ReferenceType op_Subtraction(DateTime d1, DateTime d2) {
        return d1.subtract(d2);
    }

    public static boolean op_Equality(DateTime d1, DateTime d2) {
        // This and the ordering operators below look only at ticks, never at kind, so the same
        // wall time tagged UTC and tagged local compares equal.
        return d1.ticks == d2.ticks;
    }

    public static boolean op_Inequality(DateTime d1, DateTime d2) {
        return d1.ticks != d2.ticks;
    }

    public static boolean op_GreaterThan(DateTime d1, DateTime d2) {
        return d1.ticks > d2.ticks;
    }

    public static boolean op_GreaterThanOrEqual(DateTime d1, DateTime d2) {
        return d1.ticks >= d2.ticks;
    }

    public static boolean op_LessThan(DateTime d1, DateTime d2) {
        return d1.ticks < d2.ticks;
    }

    public static boolean op_LessThanOrEqual(DateTime d1, DateTime d2) {
        return d1.ticks <= d2.ticks;
    }

    public static int compare(DateTime d1, DateTime d2) {
        return Long.compare(d1.ticks, d2.ticks);
    }

    /** A date not yet set (a field the value type would hold as MinValue) equals only another one not set. */
    public static boolean equals(DateTime d1, DateTime d2) {
        // Two nulls are equal and one null is unequal to anything; otherwise ticks decide, as in
        // op_Equality.
        if (d1 == null || d2 == null) {
            return d1 == d2;
        }
        return d1.ticks == d2.ticks;
    }

    @Override
    public int compareTo(DateTime other) {
        return Long.compare(this.ticks, other.ticks);
    }

    @Override
    public boolean equals(Object obj) {
        // Ticks alone decide, matching hashCode; the kind is not compared.
        return obj instanceof DateTime && ((DateTime) obj).ticks == this.ticks;
    }

    @Override
    public int hashCode() {
        // XOR of the low and high 32 bits; for the non-negative ticks kept here this equals
        // Long.hashCode.
        return (int) this.ticks ^ (int) (this.ticks >> 32);
    }

    // ---- value type -----------------------------------------------------------------------

    public DateTime Clone() {
        return new DateTime(this.ticks, this.kind);
    }

    public void CloneTo(DateTime other) {
        // Overwrites the target's fields in place, so every holder of that target sees the new
        // value.
        other.ticks = this.ticks;
        other.kind = this.kind;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    public boolean isMinValue() {
        // True only for tick 0, whatever the kind.
        return this.ticks == 0;
    }

    // ---- formatting -----------------------------------------------------------------------

    /** The general format, "M/d/yyyy h:mm:ss tt" in the invariant culture. */
    @Override
    public String toString() {
        // Uses the G standard format, which standardPattern maps to MM/dd/yyyy HH:mm:ss.
        return toString("G");
    }

    public String toString(String format) {
        return toString(format, null);
    }

    /** Formats with a .NET standard or custom format string; the provider is not consulted. */
    public String toString(String format, Object provider) {
        // A null or empty format falls back to G. The result is rendered in US English against
        // toZoned, so offset letters show the system zone for non-UTC kinds, and a pattern
        // DateTimeFormatter cannot take makes ofPattern throw IllegalArgumentException.
        String pattern = standardPattern(format == null || format.isEmpty() ? "G" : format);
        ZonedDateTime zoned = toZoned();
        return DateTimeFormatter.ofPattern(toJavaPattern(pattern), Locale.US).format(zoned);
    }

    public String toShortDateString() {
        return toString("d");
    }

    public String toLongDateString() {
        return toString("D");
    }

    public String toShortTimeString() {
        return toString("t");
    }

    public String toLongTimeString() {
        return toString("T");
    }

    private static String standardPattern(String format) {
        // Only a one-character format can name a standard pattern; longer strings and unknown
        // single letters pass through to be translated as custom patterns.
        if (format.length() != 1) {
            return format;
        }
        switch (format.charAt(0)) {
            case 'd':
                return "MM/dd/yyyy";
            case 'D':
                return "dddd, dd MMMM yyyy";
            case 'f':
                return "dddd, dd MMMM yyyy HH:mm";
            case 'F':
                return "dddd, dd MMMM yyyy HH:mm:ss";
            case 'g':
                return "MM/dd/yyyy HH:mm";
            case 'G':
                return "MM/dd/yyyy HH:mm:ss";
            case 'm':
            case 'M':
                return "MMMM dd";
            case 'o':
            case 'O':
                // Seven fraction digits become SSSSSSS and K becomes the XXX offset in
                // toJavaPattern.
                return "yyyy-MM-dd'T'HH:mm:ss.fffffffK";
            case 'r':
            case 'R':
                return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
            case 's':
                return "yyyy-MM-dd'T'HH:mm:ss";
            case 't':
                return "HH:mm";
            case 'T':
                return "HH:mm:ss";
            case 'u':
                return "yyyy-MM-dd HH:mm:ss'Z'";
            case 'y':
            case 'Y':
                return "yyyy MMMM";
            default:
                return format;
        }
    }

    /** Translates a .NET custom date format into a {@link DateTimeFormatter} pattern. */
    static String toJavaPattern(String format) {
        // Walks the format in runs of one repeated character: n counts the run, the switch maps it
        // to Java letters, and i then skips the whole run, so "dddd" is one run of 4 that becomes
        // EEEE.
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = 1;
            while (i + n < format.length() && format.charAt(i + n) == c) {
                n++;
            }
            switch (c) {
                // A quoted section runs to the next matching quote, or to the end if it is
                // unclosed, and is emitted as a Java literal with inner apostrophes doubled; i
                // resumes just past the closing quote.
                case '\'':
                case '"': {
                    int end = format.indexOf(c, i + 1);
                    if (end < 0) {
                        end = format.length();
                    }
                    String literal = format.substring(i + 1, end);
                    out.append('\'').append(literal.replace("'", "''")).append('\'');
                    if (literal.isEmpty()) {
                        out.setLength(out.length() - 2);
                        out.append("''");
                    }
                    i = end + 1;
                    continue;
                }
                // A backslash quotes the next character as a literal; a trailing backslash with
                // nothing after it is dropped.
                case '\\':
                    if (i + 1 < format.length()) {
                        out.append('\'').append(format.charAt(i + 1) == '\'' ? "''" : String.valueOf(format.charAt(i + 1))).append('\'');
                    }
                    i += 2;
                    continue;
                case 'd':
                    // One or two d's are the day number; three become the short day name EEE, and
                    // four or more the full name EEEE.
                    out.append(n == 1 ? "d" : n == 2 ? "dd" : n == 3 ? "EEE" : "EEEE");
                    break;
                case 'f':
                case 'F':
                    // f and F both become the same number of S digits; parseWith later swaps the
                    // run for a fraction of variable width.
                    out.append("S".repeat(n));
                    break;
                case 't':
                    // A run of t of any length becomes the single AM/PM marker a.
                    out.append("a");
                    break;
                case 'z':
                    // z becomes x (+05), zz becomes xx (+0530), and three or more z's become xxx
                    // (+05:30).
                    out.append(n == 1 ? "x" : n == 2 ? "xx" : "xxx");
                    break;
                case 'K':
                    out.append("XXX");
                    break;
                case 'g':
                    out.append("G");
                    break;
                case 'y':
                    // yy stays two-digit, y stays minimal, and three or more y's all become yyyy.
                    out.append(n == 2 ? "yy" : n == 1 ? "y" : "yyyy");
                    break;
                case 'h':
                case 'H':
                case 'm':
                case 'M':
                case 's':
                    // Runs are capped at two letters, or four for M, so MMMMM becomes MMMM, the
                    // full month name, and hhh becomes hh.
                    out.append(String.valueOf(c).repeat(Math.min(n, c == 'M' ? 4 : 2)));
                    break;
                case ':':
                case '/':
                case '-':
                case ' ':
                case '.':
                case ',':
                case 'T':
                    // Separators copy through as many times as they repeat; T is quoted because
                    // DateTimeFormatter rejects it as an unknown pattern letter.
                    out.append(c == 'T' ? "'T'" : String.valueOf(c).repeat(n));
                    break;
                default:
                    // Other letters become quoted literals so Java does not read them as pattern
                    // letters; other symbols are copied as they are.
                    if (Character.isLetter(c)) {
                        out.append('\'').append(String.valueOf(c).repeat(n)).append('\'');
                    } else {
                        out.append(String.valueOf(c).repeat(n));
                    }
                    break;
            }
            i += n;
        }
        return out.toString();
    }

    // ---- parsing --------------------------------------------------------------------------

    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.FFFFFFFK", "yyyy-MM-dd'T'HH:mm:ssK", "yyyy-MM-dd'T'HH:mmK",
            "yyyy-MM-dd'T'HH:mm:ss.FFFFFFF", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "M/d/yyyy h:mm:ss tt", "M/d/yyyy H:mm:ss", "M/d/yyyy H:mm", "M/d/yyyy",
            "ddd, dd MMM yyyy HH:mm:ss 'GMT'", "dd MMM yyyy HH:mm:ss", "d MMMM yyyy", "MMMM d, yyyy",
            "yyyyMMddHHmmss", "yyyyMMdd"
    };

    public static DateTime parse(String s) {
        return parse(s, null);
    }

    /**
     * Throws NullPointerException for null and IllegalArgumentException when no built-in pattern
     * matches.
     */
    public static DateTime parse(String s, Object provider) {
        DateTime[] result = new DateTime[1];
        if (s == null) {
            throw new NullPointerException("s");
        }
        if (!tryParse(s, result)) {
            throw new IllegalArgumentException("String was not recognized as a valid DateTime: " + s);
        }
        return result[0];
    }

    public static boolean tryParse(String s, DateTime[] result) {
        // Each built-in pattern is tried in order on the trimmed text, and the first complete
        // parse wins, so the ISO forms listed first take precedence; result is a one-slot out
        // array, set to a copy of MinValue when nothing matches or s is null.
        if (s != null) {
            String text = s.trim();
            for (String pattern : PARSE_PATTERNS) {
                DateTime value = parseWith(text, pattern);
                if (value != null) {
                    result[0] = value;
                    return true;
                }
            }
        }
        result[0] = MinValue.Clone();
        return false;
    }

    public static DateTime parseExact(String s, String format, Object provider) {
        return parseExact(s, format, provider, 0);
    }

    public static DateTime parseExact(String s, String format, Object provider, int styles) {
        return parseExact(s, new String[] { format }, provider, styles);
    }

    public static DateTime parseExact(String s, String[] formats, Object provider, int styles) {
        if (s == null) {
            throw new NullPointerException("s");
        }
        for (String format : formats) {
            // Each format is expanded by standardPattern and tried in order against the trimmed
            // text; the first match is returned.
            DateTime value = parseWith(s.trim(), standardPattern(format));
            if (value != null) {
                return value;
            }
        }
        throw new IllegalArgumentException("String was not recognized as a valid DateTime: " + s);
    }

    public static boolean tryParseExact(String s, String format, Object provider, int styles, DateTime[] result) {
        return tryParseExact(s, new String[] { format }, provider, styles, result);
    }

    public static boolean tryParseExact(String s, String[] formats, Object provider, int styles, DateTime[] result) {
        if (s != null) {
            for (String format : formats) {
                // Null or empty formats are skipped here rather than tried.
                if (format == null || format.isEmpty()) {
                    continue;
                }
                DateTime value = parseWith(s.trim(), standardPattern(format));
                if (value != null) {
                    result[0] = value;
                    return true;
                }
            }
        }
        result[0] = MinValue.Clone();
        return false;
    }

    /** Parses with a .NET format; a zone in the text gives a local time, as .NET does. */
    private static DateTime parseWith(String text, String format) {
        // Builds a case-insensitive US-locale parser from the translated pattern and returns null
        // instead of throwing whenever a step fails: a pattern Java cannot take, text that does
        // not match, or no complete date.
        DateTimeFormatter formatter;
        try {
            String pattern = toJavaPattern(format);
            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().parseCaseInsensitive();
            // The first run of S digits is replaced by a fraction field of 0 to 9 digits without
            // its own decimal point, so ".FFFFFFF" accepts ".5" and ".1234567" alike; later S runs
            // stay fixed-width.
            int start = pattern.indexOf('S');
            if (start >= 0) {
                int end = start;
                while (end < pattern.length() && pattern.charAt(end) == 'S') {
                    end++;
                }
                builder.appendPattern(pattern.substring(0, start))
                        .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, false)
                        .appendPattern(pattern.substring(end));
            } else {
                builder.appendPattern(pattern);
            }
            formatter = builder.toFormatter(Locale.US);
        } catch (IllegalArgumentException e) {
            return null;
        }
        TemporalAccessor parsed;
        try {
            parsed = formatter.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
        LocalDate date;
        try {
            // Fails unless the pattern supplied year, month and day, so a time-only pattern such
            // as HH:mm never matches.
            date = LocalDate.from(parsed);
        } catch (java.time.DateTimeException e) {
            return null;
        }
        // Time fields missing from the pattern read as 0, so a date-only pattern yields midnight.
        LocalDateTime local = date.atTime(java.time.LocalTime.of(
                get(parsed, ChronoField.HOUR_OF_DAY), get(parsed, ChronoField.MINUTE_OF_HOUR),
                get(parsed, ChronoField.SECOND_OF_MINUTE), get(parsed, ChronoField.NANO_OF_SECOND)));
        // Text with an offset is moved to the system default zone and tagged local; 12:00+02:00
        // read on a machine at UTC gives 10:00.
        if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
            ZoneOffset offset = ZoneOffset.ofTotalSeconds(parsed.get(ChronoField.OFFSET_SECONDS));
            LocalDateTime inLocal = OffsetDateTime.of(local, offset).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            return fromLocal(inLocal, KIND_LOCAL);
        }
        // Without an offset the wall time is kept as written, with unspecified kind.
        return fromLocal(local, KIND_UNSPECIFIED);
    }

    private static int get(TemporalAccessor parsed, ChronoField field) {
        // Fields the parse did not supply read as 0.
        return parsed.isSupported(field) ? parsed.get(field) : 0;
    }
}
