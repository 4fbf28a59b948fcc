/*
 * Converts between Gregorian and lunar dates using per-year table rows that subclasses supply
 * through getMonthInfo. gregorianToLunar finds the lunar year whose new-year day falls on or
 * before the date, then walks that year's month lengths. lunarToGregorian adds month lengths to
 * the new-year day and maps the resulting day of the year back to a Gregorian month and day. The
 * public calendar methods first check ticks, era, year or month against the table's range, then
 * use these two conversions. The only mutable state is the two-digit year limit in leapMonth.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * An East Asian lunisolar calendar (twelve or thirteen months of 29 or 30 days), read from a
 * table of years: for each year the leap month (0 when none; month m + 1 is the leap month), the
 * Gregorian month and day its first day falls on, and a mask of its long months (bit 0x8000 for
 * the first month, one bit lower for each next month; a set bit is a month of 30 days).
 */
public abstract class LunisolarCalendarBase extends CalendarBase
{
    /**
     * Column indices into a year's table row, passed as the index argument of getMonthInfo.
     */
    protected static final int LEAP_MONTH = 0;
    protected static final int JAN1_MONTH = 1;
    protected static final int JAN1_DATE = 2;
    protected static final int DAYS_PER_MONTH = 3;

    /**
     * Days before each Gregorian month in a common year and in a leap year; the entry for March is
     * 59 or 60.
     */
    private static final int[] DAYS_TO_MONTH_365 = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private static final int[] DAYS_TO_MONTH_366 = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

    /** The largest year two-digit years are read into; -1 until first asked for. */
    protected int leapMonth = -1;

    protected LunisolarCalendarBase()
    {
    }

    /** The first moment the calendar supports. */
    public abstract DateTime getMinDate();

    /** The last moment the calendar supports. */
    public abstract DateTime getMaxDate();

    /** The first date of the calendar's table. */
    public abstract DateTime getFirstDate();

    /** The last date of the calendar's table. */
    public abstract DateTime getLastDate();

    public abstract int getCycleLength();

    /** The Gregorian year of the given year of the given era. */
    public abstract int getMonthDays(int year, int era);

    /** The year of its era that the given Gregorian year is, at the given time. */
    public abstract int toDayIndex(int year, DateTime time);

    /** The calendar's eras. */
    public abstract int[] getDaysPerYear();

    /** Entry index (LEAP_MONTH, JAN1_MONTH, JAN1_DATE, DAYS_PER_MONTH) of the table for the year. */
    public abstract int getMonthInfo(int year, int index);

    /** The last year of the table. */
    public abstract int getMaxYear();

    /** The first year of the table. */
    public abstract int getMinYear();

    /** The largest year two-digit years are read into. */
    public abstract int getLeapMonth();

    /** The era the given time falls in. */
    public abstract int getYearIndex(DateTime time);

    /**
     * checkWritable runs first, so a read-only calendar rejects the call before the range is
     * checked; the accepted range is 99 up to the table's last year, inclusive.
     */
    public void setLeapMonth(int value)
    {
        checkWritable();
        if (value < 99 || value > getMaxYear())
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        leapMonth = value;
    }

    @Override
    public int getTwoDigitYearMax()
    {
        return getLeapMonth();
    }

    @Override
    public void setTwoDigitYearMax(int value)
    {
        setLeapMonth(value);
    }

    @Override
    public DateTime getMinSupportedDateTime()
    {
        return getMinDate();
    }

    @Override
    public DateTime getMaxSupportedDateTime()
    {
        return getMaxDate();
    }

    @Override
    public int[] getEras()
    {
        return getDaysPerYear();
    }

    @Override
    public int getEra(DateTime time)
    {
        return getYearIndex(time);
    }

    @Override
    public int getAlgorithmType()
    {
        return 3;
    }

    protected void checkTicksRange(long ticks)
    {
        // Both ends of the range are inclusive.
        if (ticks < getMinSupportedDateTime().getTicks() || ticks > getMaxSupportedDateTime().getTicks())
        {
            throw new ArgumentOutOfRangeException2("time");
        }
    }

    private void checkEraRange(int era)
    {
        // Era 0 stands for the current era; the era must lie between the eras of the table's first
        // and last dates.
        if (era == 0)
        {
            era = getCurrentEra();
        }
        if (era < getEra(getFirstDate()) || era > getEra(getLastDate()))
        {
            throw new ArgumentOutOfRangeException2("era");
        }
    }

    /** The Gregorian year of the given year and era, checked against the table. */
    private int checkYearRange(int year, int era)
    {
        checkEraRange(era);
        // Maps the year of its era to the table's year numbering before the range check.
        year = getMonthDays(year, era);
        if (year < getMinYear() || year > getMaxYear())
        {
            throw new ArgumentOutOfRangeException2("year");
        }
        return year;
    }

    private int checkYearMonthRange(int year, int month, int era)
    {
        year = checkYearRange(year, era);
        // Month 13 exists only in a year that has a leap month; any other month must be 1..12.
        if (month == 13 && getMonthInfo(year, LEAP_MONTH) == 0)
        {
            throw new ArgumentOutOfRangeException2("month");
        }
        if (month < 1 || month > 13)
        {
            throw new ArgumentOutOfRangeException2("month");
        }
        return year;
    }

    private int internalGetDaysInMonth(int year, int month)
    {
        // The leap month takes its place in the sequence, so month 13 is the twelfth shift. For
        // month 3 the mask is 0x8000 >> 2 = 0x2000.
        int mask = 0x8000 >> (month - 1);
        return (getMonthInfo(year, DAYS_PER_MONTH) & mask) == 0 ? 29 : 30;
    }

    private boolean internalIsLeapYear(int year)
    {
        return getMonthInfo(year, LEAP_MONTH) != 0;
    }

    private static boolean isGregorianLeapYear(int year)
    {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /** The lunar year, month and day of a Gregorian date. */
    private int[] gregorianToLunar(int solarYear, int solarMonth, int solarDay)
    {
        // lunarDay starts as the Gregorian day of the year, counted from 1.
        int[] daysToMonth = isGregorianLeapYear(solarYear) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        int lunarDay = daysToMonth[solarMonth - 1] + solarDay;
        int lunarYear = solarYear;
        int jan1Month;
        int jan1Date;
        // The table has no row for the year after its last one, so the date is counted in the last
        // lunar year, measured from that year's January 1.
        if (lunarYear == getMaxYear() + 1)
        {
            lunarYear--;
            lunarDay += isGregorianLeapYear(lunarYear) ? 366 : 365;
            jan1Month = getMonthInfo(lunarYear, JAN1_MONTH);
            jan1Date = getMonthInfo(lunarYear, JAN1_DATE);
        }
        else
        {
            jan1Month = getMonthInfo(lunarYear, JAN1_MONTH);
            jan1Date = getMonthInfo(lunarYear, JAN1_DATE);
            // before the lunar new year: the day belongs to the previous lunar year
            if (solarMonth < jan1Month || (solarMonth == jan1Month && solarDay < jan1Date))
            {
                lunarYear--;
                lunarDay += isGregorianLeapYear(lunarYear) ? 366 : 365;
                jan1Month = getMonthInfo(lunarYear, JAN1_MONTH);
                jan1Date = getMonthInfo(lunarYear, JAN1_DATE);
            }
        }
        // the lunar year starts in January or February, so the common-year table serves
        lunarDay -= DAYS_TO_MONTH_365[jan1Month - 1];
        // The result is the 1-based day of the lunar year. With a new year on February 10 in a
        // common year, March 1 gives 60 - 31 - 9 = 20.
        lunarDay -= jan1Date - 1;
        int mask = 0x8000;
        int monthMask = getMonthInfo(lunarYear, DAYS_PER_MONTH);
        int days = (monthMask & mask) != 0 ? 30 : 29;
        int lunarMonth = 1;
        // Subtracts whole month lengths until the remaining day fits; for example, day 40 with a
        // 30-day first month becomes day 10 of month 2.
        while (lunarDay > days)
        {
            lunarDay -= days;
            lunarMonth++;
            mask >>= 1;
            days = (monthMask & mask) != 0 ? 30 : 29;
        }
        return new int[] { lunarYear, lunarMonth, lunarDay };
    }

    /** The Gregorian year, month and day of a lunar date; null when the day is not 1..30. */
    private int[] lunarToGregorian(int lunarYear, int lunarMonth, int lunarDate)
    {
        if (lunarDate < 1 || lunarDate > 30)
        {
            return null;
        }
        // A zero-based offset into the lunar year: the day within the month, plus all earlier
        // months.
        int lunarDays = lunarDate - 1;
        for (int i = 1; i < lunarMonth; i++)
        {
            lunarDays += internalGetDaysInMonth(lunarYear, i);
        }
        int jan1Month = getMonthInfo(lunarYear, JAN1_MONTH);
        int jan1Date = getMonthInfo(lunarYear, JAN1_DATE);
        boolean leap = isGregorianLeapYear(lunarYear);
        int[] daysToMonth = leap ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        // The new-year day as a Gregorian day of the year, to which the offset is then added.
        int solarDay = jan1Date;
        if (jan1Month > 1)
        {
            solarDay += daysToMonth[jan1Month - 1];
        }
        solarDay += lunarDays;
        int solarYear = lunarYear;
        // Days past the end of the Gregorian year roll over into the next year, with that year's
        // month table.
        if (solarDay > (leap ? 366 : 365))
        {
            solarYear = lunarYear + 1;
            solarDay -= leap ? 366 : 365;
            daysToMonth = isGregorianLeapYear(solarYear) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        }
        int solarMonth;
        // Finds the first month whose running total reaches the day. For day 60 in a common year,
        // 31 and 59 fall short and 90 does not, so the result is March, day 60 - 59 = 1. If no
        // month is found before December, December is used.
        for (solarMonth = 1; solarMonth < 12; solarMonth++)
        {
            if (daysToMonth[solarMonth] >= solarDay)
            {
                break;
            }
        }
        solarDay -= daysToMonth[solarMonth - 1];
        return new int[] { solarYear, solarMonth, solarDay };
    }

    private int[] timeToLunar(DateTime time)
    {
        return gregorianToLunar(time.getYear(), time.getMonth(), time.getDay());
    }

    private DateTime lunarToTime(DateTime time, int year, int month, int day)
    {
        int[] date = lunarToGregorian(year, month, day);
        // Keeps the time of day of the original moment.
        return new DateTime(date[0], date[1], date[2], time.getHour(), time.getMinute(), time.getSecond(), time.getMillisecond());
    }

    @Override
    public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        year = checkYearMonthRange(year, month, era);
        // The day is checked against the month's 29 or 30 days before converting.
        if (day < 1 || day > internalGetDaysInMonth(year, month))
        {
            throw new ArgumentOutOfRangeException2("day");
        }
        int[] date = lunarToGregorian(year, month, day);
        if (date == null)
        {
            throw new ArgumentOutOfRangeException2("day");
        }
        return new DateTime(date[0], date[1], date[2], hour, minute, second, millisecond);
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        if (months < -120000 || months > 120000)
        {
            throw new ArgumentOutOfRangeException2("months");
        }
        checkTicksRange(time.getTicks());
        int[] date = timeToLunar(time);
        int year = date[0];
        int day = date[2];
        // The month may run past the year's end or below 1; the loops below carry it year by year,
        // because each year has its own 12 or 13 months.
        int month = date[1] + months;
        if (month > 0)
        {
            int monthsInYear = internalIsLeapYear(year) ? 13 : 12;
            // For example, month 11 + 5 = 16 in a 13-month year becomes month 3 of the next year.
            while (month - monthsInYear > 0)
            {
                month -= monthsInYear;
                year++;
                monthsInYear = internalIsLeapYear(year) ? 13 : 12;
            }
        }
        else
        {
            // For example, month 2 - 5 = -3, with a 12-month previous year, becomes month 9 of
            // that year.
            while (month <= 0)
            {
                month += internalIsLeapYear(year - 1) ? 13 : 12;
                year--;
            }
        }
        int days = internalGetDaysInMonth(year, month);
        // Clamps the day, so day 30 moved into a 29-day month becomes 29.
        if (day > days)
        {
            day = days;
        }
        DateTime result = lunarToTime(time, year, month, day);
        // The result must also fall within the supported dates.
        CalendarTables.checkRange(result.getTicks(), getMinSupportedDateTime(), getMaxSupportedDateTime());
        return result;
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        checkTicksRange(time.getTicks());
        int[] date = timeToLunar(time);
        int year = date[0] + years;
        int month = date[1];
        int day = date[2];
        // A leap-month date moved into a year without one becomes the last day of month 12.
        if (month == 13 && !internalIsLeapYear(year))
        {
            month = 12;
            day = internalGetDaysInMonth(year, month);
        }
        int days = internalGetDaysInMonth(year, month);
        if (day > days)
        {
            day = days;
        }
        DateTime result = lunarToTime(time, year, month, day);
        CalendarTables.checkRange(result.getTicks(), getMinSupportedDateTime(), getMaxSupportedDateTime());
        return result;
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        checkTicksRange(time.getTicks());
        int[] date = timeToLunar(time);
        int day = date[2];
        // Adds the lengths of the earlier months, counting the leap month where it falls.
        for (int i = 1; i < date[1]; i++)
        {
            day += internalGetDaysInMonth(date[0], i);
        }
        return day;
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        checkTicksRange(time.getTicks());
        return timeToLunar(time)[2];
    }

    @Override
    public int getMonth(DateTime time)
    {
        checkTicksRange(time.getTicks());
        return timeToLunar(time)[1];
    }

    @Override
    public int getYear(DateTime time)
    {
        checkTicksRange(time.getTicks());
        // Converts the table year back into the year of its era.
        return toDayIndex(timeToLunar(time)[0], time);
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        checkTicksRange(time.getTicks());
        // Divides the ticks into whole days, adds 1 and takes the result modulo 7.
        return (int) ((time.getTicks() / 864000000000L + 1) % 7);
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        year = checkYearMonthRange(year, month, era);
        return internalGetDaysInMonth(year, month);
    }

    @Override
    public int getDaysInYear(int year, int era)
    {
        year = checkYearRange(year, era);
        int days = 0;
        // Sums all 12 or 13 month lengths, counting down from the last month.
        for (int month = internalIsLeapYear(year) ? 13 : 12; month != 0; month--)
        {
            days += internalGetDaysInMonth(year, month);
        }
        return days;
    }

    @Override
    public int getMonthsInYear(int year, int era)
    {
        year = checkYearRange(year, era);
        return internalIsLeapYear(year) ? 13 : 12;
    }

    @Override
    public boolean isLeapDay(int year, int month, int day, int era)
    {
        year = checkYearMonthRange(year, month, era);
        if (day < 1 || day > internalGetDaysInMonth(year, month))
        {
            throw new ArgumentOutOfRangeException2("day");
        }
        int leap = getMonthInfo(year, LEAP_MONTH);
        // Every day of the leap month counts as a leap day; the leap month is the table entry plus
        // 1.
        return leap != 0 && month == leap + 1;
    }

    @Override
    public boolean isLeapMonth(int year, int month, int era)
    {
        year = checkYearMonthRange(year, month, era);
        int leap = getMonthInfo(year, LEAP_MONTH);
        return leap != 0 && month == leap + 1;
    }

    @Override
    public int getLeapMonth(int year, int era)
    {
        year = checkYearRange(year, era);
        int leap = getMonthInfo(year, LEAP_MONTH);
        // Returns the leap month's number, or 0 when the year has none.
        return leap > 0 ? leap + 1 : 0;
    }

    @Override
    public boolean isLeapYear(int year, int era)
    {
        year = checkYearRange(year, era);
        return internalIsLeapYear(year);
    }

    @Override
    public int toFourDigitYear(int year)
    {
        year = super.toFourDigitYear(year);
        // The widened year is checked in the current era (era 0), so a year outside the table
        // throws.
        checkYearRange(year, 0);
        return year;
    }
}
