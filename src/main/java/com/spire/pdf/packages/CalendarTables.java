package com.spire.pdf.packages;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.DangiCalendar;
import com.ibm.icu.util.SimpleTimeZone;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;
import com.spire.ms.System.DateTime;

/**
 * Gregorian calendar arithmetic on ticks (100-nanosecond units since 1 January of year 1): the
 * days before each month, the parts of a date, absolute day numbers, week numbers and range
 * checks.
 */
public final class CalendarTables {
    /**
     * 24 * 3600 seconds times 10,000,000 ticks of 100 ns.
     */
    private static final long TICKS_PER_DAY = 864000000000L;
    private static final int DAYS_PER_YEAR = 365;
    private static final int DAYS_PER_4_YEARS = DAYS_PER_YEAR * 4 + 1;
    /**
     * A century year is leap only when divisible by 400: 36524 days per century and 146097 per 400
     * years.
     */
    private static final int DAYS_PER_100_YEARS = DAYS_PER_4_YEARS * 25 - 1;
    private static final int DAYS_PER_400_YEARS = DAYS_PER_100_YEARS * 4 + 1;

    /** The days before each month of a common year; entry 12 is the days in the year. */
    public static final int[] daysToMonth365 = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    /** The days before each month of a leap year; entry 12 is the days in the year. */
    public static final int[] daysToMonth366 = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    // the same tables under the names other callers use
    public static final int[] commonDaysToMonth = daysToMonth365;
    /**
     * These names all refer to the same two arrays; writing through one name changes them all.
     */
    public static final int[] leapDaysToMonth = daysToMonth366;
    public static final int[] CUMULATIVE_DAYS = daysToMonth365;
    public static final int[] CUMULATIVE_LEAP_DAYS = daysToMonth366;

    private CalendarTables() {
    }

    private static final int MAX_YEAR = 9999;
    /** The Julian day number of 1 January of year 1 (proleptic Gregorian), day 0 of {@link #toDays}. */
    private static final long JULIAN_DAY_OF_DAY_ZERO = 1721426L;

    /** The tick the given Gregorian date starts at. */
    private static long ticksOf(int year, int month, int day) {
        return new DateTime(year, month, day).getTicks();
    }

    /** The Thai Buddhist era: years counted from 543 BC. */
    public static EraInfo[] getDefaultTables() {
        // Gregorian year 1 is era year 544 (offset -543); era years run up to 9999 + 543.
        return new EraInfo[] {new EraInfo(1, ticksOf(1, 1, 1), -543, 544, MAX_YEAR + 543)};
    }

    /** The Japanese eras, the latest first: Reiwa, Heisei, Showa, Taisho and Meiji. */
    public static EraInfo[] getDefaultTable() {
        // An era's last year is the Gregorian year the next era starts in. Heisei, for example,
        // ends at 2019 - 1988 = 31.
        return new EraInfo[] {
            new EraInfo(5, ticksOf(2019, 5, 1), 2018, 1, MAX_YEAR - 2018),
            new EraInfo(4, ticksOf(1989, 1, 8), 1988, 1, 2019 - 1988),
            new EraInfo(3, ticksOf(1926, 12, 25), 1925, 1, 1989 - 1925),
            new EraInfo(2, ticksOf(1912, 7, 30), 1911, 1, 1926 - 1911),
            new EraInfo(1, ticksOf(1868, 1, 1), 1867, 1, 1912 - 1867)
        };
    }

    /**
     * The Japanese eras that reach into the years of the Japanese lunisolar calendar (1960 to
     * 2049), the latest first.
     */
    public static EraInfo[] getEraData() {
        EraInfo[] eras = getDefaultTable();
        java.util.List<EraInfo> kept = new java.util.ArrayList<EraInfo>();
        for (EraInfo era : eras) {
            // Eras starting in 2049 or later are skipped. The list runs newest first, so the first
            // era ending before 1960 ends the scan. Taisho (ending 1926) stops it.
            if (era.yearOffset + era.minEraYear >= 2049) {
                continue;
            }
            if (era.yearOffset + era.maxEraYear < 1960) {
                break;
            }
            kept.add(era);
        }
        // All eras are returned when none overlaps the range.
        return kept.isEmpty() ? eras : kept.toArray(new EraInfo[0]);
    }

    /** The Korean (Dangi) era: years counted from 2333 BC. */
    public static EraInfo[] getEraTable() {
        return new EraInfo[] {new EraInfo(1, ticksOf(1, 1, 1), -2333, 2334, MAX_YEAR + 2333)};
    }

    /**
     * The years 1960 to 2049 of the Japanese lunisolar calendar in {@link LunisolarCalendarBase}'s
     * form, reckoned by ICU4J's Chinese calendar at Japan's meridian (UTC+9).
     */
    public static int[][] getYearTable() {
        // 9 * 3,600,000 ms is the UTC+9 offset.
        TimeZone japan = new SimpleTimeZone(9 * 3600000, "JST");
        return lunisolarYears(new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT, japan) {}, 1960, 2049);
    }

    /**
     * The years 918 to 2050 of the Korean lunisolar calendar in {@link LunisolarCalendarBase}'s
     * form, reckoned by ICU4J's Dangi calendar.
     */
    public static int[][] getLookupTable() {
        return lunisolarYears(new DangiCalendar(TimeZone.GMT_ZONE, ULocale.ROOT), 918, 2050);
    }

    /**
     * For each Gregorian year from first to last, the lunar year that starts in it: the position
     * of its leap month less one (0 when none), the Gregorian month and day of its first day, and
     * its long months as bits (0x8000 for the first month, one bit lower for each next one).
     */
    private static int[][] lunisolarYears(Calendar lunar, int first, int last) {
        int[][] years = new int[last - first + 1][];
        for (int year = first; year <= last; year++) {
            // 1 July lies in the lunar year that starts in the Gregorian year
            lunar.clear();
            // The Julian day number is days since 1 January of year 1 plus 1721426.
            lunar.set(Calendar.JULIAN_DAY, (int) (toDays(year, 7, 1) + JULIAN_DAY_OF_DAY_ZERO));
            int lunarYear = lunar.get(Calendar.EXTENDED_YEAR);
            // Day 1 of that lunar year is its new year.
            lunar.set(Calendar.DAY_OF_YEAR, 1);
            long newYear = lunar.get(Calendar.JULIAN_DAY) - JULIAN_DAY_OF_DAY_ZERO;
            int leapMonth = 0;
            int longMonths = 0;
            // Walks the lunar year month by month until the lunar year changes.
            for (int month = 1; lunar.get(Calendar.EXTENDED_YEAR) == lunarYear; month++) {
                if (lunar.get(Calendar.IS_LEAP_MONTH) == 1) {
                    // The position counts the leap month itself. A leap month in position 5 is
                    // stored as 4.
                    leapMonth = month - 1;
                }
                // From day 1, adding 29 days lands on day 30 only in a 30-day month. One more day
                // then reaches day 1 of the next month.
                lunar.add(Calendar.DAY_OF_MONTH, 29);
                if (lunar.get(Calendar.DAY_OF_MONTH) == 30) {
                    // Month 1 sets 0x8000 and month 2 sets 0x4000; a thirteenth month sets 0x0008.
                    longMonths |= 0x8000 >> (month - 1);
                    lunar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            int month = 1;
            // The month kept is the last one whose first day is not after the new year.
            while (month < 12 && toDays(year, month + 1, 1) <= newYear) {
                month++;
            }
            years[year - first] = new int[] {leapMonth, month, (int) (newYear - toDays(year, month, 1)) + 1, longMonths};
        }
        return years;
    }

    private static boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * The number of days from 1 January of year 1 to the given date.
     */
    public static long toDays(int year, int month, int day) {
        int[] days = isLeapYear(year) ? daysToMonth366 : daysToMonth365;
        long y = year - 1;
        // Month must be 1 to 12. Example: 1 March 2000 gives 1999 * 365 + 499 - 19 + 4 + 60 =
        // 730179.
        return y * DAYS_PER_YEAR + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
    }

    /**
     * The number of days from 1 January of year 1 to the given Gregorian date, as
     * {@link #toDays(int, int, int)} gives it.
     */
    public static long getDateTicks(int year, int month, int day) {
        return toDays(year, month, day);
    }

    /**
     * One part of the date that the ticks fall on: 0 the year, 1 the day of the year, 2 the
     * month, 3 the day of the month (all counted from 1).
     */
    public static int getDatePart(long ticks, int part) {
        // Whole days since 1 January of year 1; the time of day is dropped.
        int n = (int) (ticks / TICKS_PER_DAY);
        int y400 = n / DAYS_PER_400_YEARS;
        n -= y400 * DAYS_PER_400_YEARS;
        int y100 = n / DAYS_PER_100_YEARS;
        // The last day of a 400-year cycle would give 4; it belongs to the fourth century, 3.
        if (y100 == 4) {
            y100 = 3;
        }
        n -= y100 * DAYS_PER_100_YEARS;
        int y4 = n / DAYS_PER_4_YEARS;
        n -= y4 * DAYS_PER_4_YEARS;
        int y1 = n / DAYS_PER_YEAR;
        // 31 December of a leap year would give 4; it belongs to year 3 of the block.
        if (y1 == 4) {
            y1 = 3;
        }
        if (part == 0) {
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        }
        n -= y1 * DAYS_PER_YEAR;
        if (part == 1) {
            return n + 1;
        }
        // The fourth year of a four-year block is leap, except in a century's last block (y4 24),
        // unless that century is the cycle's fourth.
        int[] days = y1 == 3 && (y4 != 24 || y100 == 3) ? daysToMonth366 : daysToMonth365;
        // n / 32 + 1 never overshoots, since k months hold at most 31k days. Example: n 59 guesses
        // month 2, and the loop moves it to 3.
        int month = (n >> 5) + 1;
        while (n >= days[month]) {
            month++;
        }
        if (part == 2) {
            return month;
        }
        return n - days[month - 1] + 1;
    }

    /**
     * The week of the year of a date when the first week is the first one with at least fullDays
     * days in the year (7: the first full week, 4: the first four-day week) and weeks start on
     * firstDayOfWeek (0 Sunday to 6 Saturday). Days before the first week belong to the last
     * week of the year before.
     *
     * @param daysInCommonYear the days of a common year of the calendar; the week count needs only
     *                         the calendar's own day of the year and day of the week
     */
    public static int computeWeekOfYear(CalendarBase calendar, DateTime time, int firstDayOfWeek, int fullDays,
            int daysInCommonYear) {
        int dayOfYear = calendar.getDayOfYear(time) - 1;
        // The extra + 7 and % 7 bring a negative difference into 0..6.
        int dayForJan1 = ((calendar.getDayOfWeek(time) - dayOfYear % 7) % 7 + 7) % 7;
        int offset = (firstDayOfWeek - dayForJan1 + 14) % 7;
        // If the days before the first firstDayOfWeek number at least fullDays, they form week 1.
        // Example: fullDays 4 with 1 January a Thursday and weeks from Monday gives offset 4, then
        // -3.
        if (offset != 0 && offset >= fullDays) {
            offset -= 7;
        }
        int day = dayOfYear - offset;
        if (day >= 0) {
            return day / 7 + 1;
        }
        // Goes to 31 December of the year before and counts the date as that year's last week.
        return computeWeekOfYear(calendar, time.addDays(-(dayOfYear + 1)), firstDayOfWeek, fullDays,
                daysInCommonYear);
    }

    /**
     * @throws ArgumentOutOfRangeException2 when the ticks fall outside the range
     */
    public static void checkRange(long ticks, DateTime min, DateTime max) {
        if (ticks < min.getTicks() || ticks > max.getTicks()) {
            throw new ArgumentOutOfRangeException2("ticks");
        }
    }

    /**
     * The same check as {@link #checkRange(long, DateTime, DateTime)}.
     */
    public static void clampTicks(long ticks, DateTime min, DateTime max) {
        checkRange(ticks, min, max);
    }

    /**
     * The same check as {@link #checkRange(long, DateTime, DateTime)}.
     */
    public static void validateTicks(long ticks, DateTime min, DateTime max) {
        checkRange(ticks, min, max);
    }
    /** The first and last Gregorian years of the Hebrew calendar's year table. */
    private static final int HEBREW_FIRST_GREGORIAN_YEAR = 1583;
    /**
     * 658 years, so the year info holds 1316 entries.
     */
    private static final int HEBREW_LAST_GREGORIAN_YEAR = 2240;

    /**
     * The days of each Hebrew month (1 Tishri .. 13) for the six kinds of year: 1..3 are the
     * deficient, regular and complete common years (353, 354, 355 days), 4..6 the leap years
     * (383, 384, 385 days); in a leap year month 6 is Adar I and month 7 Adar II.
     */
    public static int[][] createMonthDays() {
        // Row 0 and column 0 are padding so year kinds and months index from 1. Common years end
        // with a 0 month 13.
        return new int[][] {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 30, 29, 29, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
            {0, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
            {0, 30, 30, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
            {0, 30, 29, 29, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29},
            {0, 30, 29, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29},
            {0, 30, 30, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29}
        };
    }

    /**
     * Two entries for each Gregorian year from 1583: the Hebrew date that 1 January falls on
     * (1..29 is that day of Tevet; 30 and 33 are Kislev 30 and 29; 0, 31 and 32 are Shvat 1, 2
     * and 3), then the kind of the Hebrew year (Gregorian year + 3760) as
     * {@link #createMonthDays()} numbers it. Worked out by the rules of the fixed Hebrew calendar
     * (molad of Tishri and its postponements).
     */
    public static int[] createYearInfo() {
        int[][] monthDays = createMonthDays();
        int count = HEBREW_LAST_GREGORIAN_YEAR - HEBREW_FIRST_GREGORIAN_YEAR + 1;
        int[] info = new int[count * 2];
        for (int i = 0; i < count; i++) {
            int gregorianYear = HEBREW_FIRST_GREGORIAN_YEAR + i;
            // The Hebrew year that started in the autumn before this 1 January.
            int hebrewYear = gregorianYear + 3760;
            long newYear = hebrewNewYear(hebrewYear);
            int yearType = hebrewYearType((int) (hebrewNewYear(hebrewYear + 1) - newYear));
            // days from 1 Tishri to 1 January, counted from 0
            long days = toDays(gregorianYear, 1, 1) + 1 - newYear;
            int month = 1;
            // 1 January always lies within a few months of Tishri, so only months 1 to 5 are
            // reached.
            while (days >= monthDays[yearType][month]) {
                days -= monthDays[yearType][month];
                month++;
            }
            int day = (int) days + 1;
            int code;
            // Month 4 is Tevet, month 3 Kislev and month 5 Shvat.
            if (month == 4) {
                code = day;
            } else if (month == 3) {
                code = day == 30 ? 30 : 33;
            } else {
                code = day == 1 ? 0 : 29 + day;
            }
            info[i * 2] = code;
            info[i * 2 + 1] = yearType;
        }
        return info;
    }

    private static int hebrewYearType(int daysInYear) {
        if (daysInYear < 380) {
            // 353..355 days give kinds 1..3, and 383..385 days give kinds 4..6.
            return daysInYear - 352;
        }
        return daysInYear - 379;
    }

    /** Days from the epoch to the molad of Tishri of the given year, with the dehiyyot. */
    private static long hebrewElapsedDays(int year) {
        // 235 months in each 19 years. A month is 29 days plus 13753 parts, and a day has 25920
        // parts.
        long monthsElapsed = Math.floorDiv(235L * year - 234L, 19L);
        long partsElapsed = 12084L + 13753L * monthsElapsed;
        long day = 29L * monthsElapsed + Math.floorDiv(partsElapsed, 25920L);
        // Postpones a day so that 1 Tishri never falls on a Sunday, Wednesday or Friday.
        if (Math.floorMod(3L * (day + 1L), 7L) < 3L) {
            return day + 1L;
        }
        return day;
    }

    private static long hebrewYearLengthCorrection(int year) {
        long ny0 = hebrewElapsedDays(year - 1);
        long ny1 = hebrewElapsedDays(year);
        long ny2 = hebrewElapsedDays(year + 1);
        // A year of 356 or 382 days is not allowed; 1 Tishri is moved by 2 or 1 days instead.
        if (ny2 - ny1 == 356L) {
            return 2L;
        }
        if (ny1 - ny0 == 382L) {
            return 1L;
        }
        return 0L;
    }

    /** 1 Tishri of the given Hebrew year as a day number (1 January of year 1 is day 1). */
    private static long hebrewNewYear(int year) {
        return -1373427L + hebrewElapsedDays(year) + hebrewYearLengthCorrection(year);
    }
}
