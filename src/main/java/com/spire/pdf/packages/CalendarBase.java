package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The base of the calendars: a calendar splits a DateTime into eras, years, months and days.
 * Subclasses give the parts of a date, the lengths of years and months, leap years, months and days
 * and the date arithmetic; the supported range defaults to the whole DateTime range and the eras to a
 * single era, era 1. Era 0 stands for the current era. A read-only calendar refuses changes.
 */
public abstract class CalendarBase
{
    /** The last year of the hundred years that two-digit years stand for; -1 until it is set. */
    protected int twoDigitYearMax = -1;

    /**
     * Set only by setReadOnly and never cleared, so checkWritable throws from then on.
     */
    private boolean readOnly;

    public abstract DateTime addMonths(DateTime time, int months);

    public abstract DateTime addYears(DateTime time, int years);

    public abstract int getDayOfMonth(DateTime time);

    public abstract int getDaysInMonth(int year, int month, int era);

    public abstract int getDaysInYear(int year, int era);

    public abstract int getEra(DateTime time);

    /** The month, 1-based. */
    public abstract int getMonth(DateTime time);

    public abstract int getMonthsInYear(int year, int era);

    public abstract int getYear(DateTime time);

    public abstract boolean isLeapDay(int year, int month, int day, int era);

    public abstract boolean isLeapMonth(int year, int month, int era);

    public abstract boolean isLeapYear(int year, int era);

    public abstract DateTime createDateTime(int year, int month, int day, int hour, int minute, int second,
            int millisecond, int era);

    /**
     * The day of the year, 1-based.
     */
    public abstract int getDayOfYear(DateTime time);

    /**
     * The day of the week, 0 (Sunday) to 6 (Saturday).
     */
    public abstract int getDayOfWeek(DateTime time);

    /**
     * Returns a copy of this calendar.
     */
    public abstract Object deepClone();

    public DateTime getMinSupportedDateTime()
    {
        return DateTime.MinValue.Clone();
    }

    public DateTime getMaxSupportedDateTime()
    {
        return DateTime.MaxValue.Clone();
    }

    /**
     * The eras of this calendar, the current one first.
     */
    public int[] getEras()
    {
        // A single era, era 1; a calendar with several eras overrides this and lists the current
        // one first.
        return new int[] { 1 };
    }

    /**
     * The era an era argument of 0 stands for: the current era.
     */
    public int getCurrentEra()
    {
        return getEras()[0];
    }

    /**
     * The week of the year under a rule: 0 the first week starts on the first day of the year,
     * 1 the first full week, 2 the first week with at least four days.
     */
    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        // The day of the week is checked before the rule, so a bad day fails under every rule.
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
        {
            throw new ArgumentOutOfRangeException2();
        }
        switch (rule)
        {
            case 0:
                // Rule 0 counts weeks from 1 January, which getWeekOfMonth already does.
                return getWeekOfMonth(time, firstDayOfWeek);
            case 1:
                // A first week must be full (7 days) or hold at least 4 days; 365 is the days of a
                // common year.
                return CalendarTables.computeWeekOfYear(this, time, firstDayOfWeek, 7, 365);
            case 2:
                return CalendarTables.computeWeekOfYear(this, time, firstDayOfWeek, 4, 365);
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * The week of the year when the first week starts on the first day of the year and each later
     * week on firstDayOfWeek.
     */
    public int getWeekOfMonth(DateTime time, int firstDayOfWeek)
    {
        // Example: day 10 (dayOfYear 9), a Wednesday (3), weeks from Sunday (0): dayForJan1 = 3 -
        // 2 = 1, offset = 1, week = (9 + 1) / 7 + 1 = 2.
        int dayOfYear = getDayOfYear(time) - 1;
        int dayForJan1 = getDayOfWeek(time) - dayOfYear % 7;
        // The + 14 keeps the sum positive, since dayForJan1 can be as low as -6.
        int offset = (dayForJan1 - firstDayOfWeek + 14) % 7;
        return (dayOfYear + offset) / 7 + 1;
    }

    /**
     * The leap month of a year, 0 when the year has none.
     */
    public int getLeapMonth(int year, int era)
    {
        // A common year has no leap month, so months are searched only in leap years.
        if (!isLeapYear(year, era))
        {
            return 0;
        }
        int months = getMonthsInYear(year, era);
        for (int month = 1; month <= months; month++)
        {
            if (isLeapMonth(year, month, era))
            {
                return month;
            }
        }
        // A leap year with no month marked leap also gives 0.
        return 0;
    }

    /** Whether the year is one of the era's years. */
    public boolean isValidYear(int year, int era)
    {
        return year >= getYear(getMinSupportedDateTime()) && year <= getYear(getMaxSupportedDateTime());
    }

    public int getTwoDigitYearMax()
    {
        // -1 means unset. The default is stored without checkWritable, so this also works on a
        // read-only calendar.
        if (twoDigitYearMax == -1)
        {
            twoDigitYearMax = 2029;
        }
        return twoDigitYearMax;
    }

    public void setTwoDigitYearMax(int value)
    {
        checkWritable();
        twoDigitYearMax = value;
    }

    /**
     * The four-digit year a year of one or two digits stands for under {@link #getTwoDigitYearMax()}.
     */
    public int toFourDigitYear(int year)
    {
        if (year < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        // Example with max 2029: 29 gives 20 * 100 + 29 = 2029, and 30 gives 19 * 100 + 30 = 1930.
        if (year < 100)
        {
            int max = getTwoDigitYearMax();
            return (max / 100 - (year > max % 100 ? 1 : 0)) * 100 + year;
        }
        // Years of 100 and above come back unchanged; negative years throw.
        return year;
    }

    /** The calendar's identifier; 0 when it has none. */
    public int getId()
    {
        return 0;
    }

    /** The identifier of the calendar this one is built on. */
    public int getBaseCalendarId()
    {
        // By default a calendar is its own base.
        return getId();
    }

    /** 1 solar, 2 lunar, 3 lunisolar; 0 unknown. */
    public int getAlgorithmType()
    {
        return 0;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    /** Makes the calendar read-only. */
    public void setReadOnly()
    {
        readOnly = true;
    }

    /** Throws when the calendar is read-only. */
    protected void checkWritable()
    {
        if (readOnly)
        {
            throw new InvalidOperationException2("The calendar is read-only.");
        }
    }

    /**
     * The ticks (100 ns units) of a time of day.
     */
    public static long getTimeTicks(int hour, int minute, int second, int millisecond)
    {
        return CalendarEngine.getTimeTicks(hour, minute, second, millisecond);
    }

    @Override
    public Object clone()
    {
        // Copying is whatever deepClone does in the subclass.
        return deepClone();
    }
}
