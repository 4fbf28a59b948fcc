package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * A lunisolar calendar read from a table of years ({@link LunisolarCalendarBase}), whose
 * subclasses give the table's parts under these names.
 */
public abstract class TableCalendarBase extends LunisolarCalendarBase
{
    /** The largest year two-digit years are read into; -1 until first asked for. */
    protected int twoDigitYear = -1;

    /** The Gregorian year of the given year of the given era. */
    public abstract int validateYear(int year, int era);

    /** Entry field of the table for the year; see {@link LunisolarCalendarBase#getMonthInfo}. */
    public abstract int lookup(int index, int field);

    public abstract int getFieldCount();

    public abstract int getTwoDigitYear();

    /** The calendar's eras. */
    public abstract int[] getRange();

    /** The last date of the calendar's table. */
    public abstract DateTime getLatestDate();

    /** The first date of the calendar's table. */
    public abstract DateTime getMinimumDate();

    /** The era the given time falls in. */
    public abstract int setDateTicks(DateTime value);

    /** The year of its era that the given Gregorian year is, at the given time. */
    public abstract int adjustYear(int year, DateTime adjustment);

    /** Checks that the ticks fall in the calendar's range. */
    public void setTicks(long ticks)
    {
        // Only checks the range; nothing is stored.
        checkTicksRange(ticks);
    }

    public void setTwoDigitYear(int value)
    {
        // Write access is checked first, so a read-only calendar fails here whatever the value.
        checkWritable();
        // Accepts 99 through getMaxYear(), both ends included; anything else throws before
        // twoDigitYear changes.
        if (value < 99 || value > getMaxYear())
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        twoDigitYear = value;
    }

    @Override
    public int getLeapMonth()
    {
        // Each override below maps a base-class accessor onto the table part in the same place;
        // this one reads the two-digit year.
        return getTwoDigitYear();
    }

    @Override
    public void setLeapMonth(int value)
    {
        // Goes through setTwoDigitYear, so the same write and range checks apply.
        setTwoDigitYear(value);
    }

    @Override
    public int getMonthDays(int year, int era)
    {
        // Yields the Gregorian year of the era's year, not a day count.
        return validateYear(year, era);
    }

    @Override
    public int getMonthInfo(int year, int index)
    {
        // Arguments pass in the same order: year is the table index, index the field.
        return lookup(year, index);
    }

    @Override
    public int getCycleLength()
    {
        return getFieldCount();
    }

    @Override
    public int[] getDaysPerYear()
    {
        return getRange();
    }

    @Override
    public DateTime getLastDate()
    {
        return getLatestDate();
    }

    @Override
    public DateTime getFirstDate()
    {
        return getMinimumDate();
    }

    @Override
    public int getYearIndex(DateTime time)
    {
        return setDateTicks(time);
    }

    @Override
    public int toDayIndex(int year, DateTime time)
    {
        return adjustYear(year, time);
    }
}
