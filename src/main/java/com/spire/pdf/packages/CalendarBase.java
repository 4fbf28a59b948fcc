package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The base of the calendars: a calendar splits a DateTime into eras, years, months and days.
 * Subclasses give the day of the year and of the week; the supported range defaults to the whole
 * DateTime range and the eras to a single era, era 1.
 */
public abstract class CalendarBase
{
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
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
        {
            throw new ArgumentOutOfRangeException2();
        }
        switch (rule)
        {
            case 0:
                return getWeekOfMonth(time, firstDayOfWeek);
            case 1:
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
        int dayOfYear = getDayOfYear(time) - 1;
        int dayForJan1 = getDayOfWeek(time) - dayOfYear % 7;
        int offset = (dayForJan1 - firstDayOfWeek + 14) % 7;
        return (dayOfYear + offset) / 7 + 1;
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
        return deepClone();
    }
}
