/*
 * A table-based calendar limited to years MIN_YEAR through MAX_YEAR, spanning minDate to maxDate,
 * with a single era reported by getRange. validateYear and lookup both reject years outside that
 * inclusive range. lookup reads the row at year minus MIN_YEAR, so the shared table needs at least
 * 1133 rows to cover 918 through 2050. deepClone copies only the two-digit year, which the getter
 * defaults lazily.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public class YearRangeCalendar extends TableCalendarBase
{  	
	public static int version = 1;

    /****
     The minimum supported year.
     ****/
    static final int MIN_YEAR = 918;
    /****
     The maximum supported year.
     ****/
    static final int MAX_YEAR = 2050;

    /****
     The earliest DateTime this calendar can represent.
     ****/
    public static DateTime minDate = new DateTime(MIN_YEAR, 2, 14);
    public static DateTime maxDate;



    static
    {
        final DateTime midnight = new DateTime(2051, 2, 10, 23, 59, 59, 999);
        // At 100 nanoseconds per tick, adding 9999 ticks moves 23:59:59.999 to 23:59:59.9999999,
        // the last tick of that day.
        maxDate = new DateTime(midnight.getTicks() + 9999L);
    }

    /**
     * Fetched once when the class initialises and shared by every instance.
     */
    private static final int[][] lookupTable = CalendarTables.getLookupTable();

    @Override
    public int validateYear(int year, int era)
    {
        // Eras 0 and 1 both pass; any other era throws before the year is checked.
        if (era != 0  &&  era != 1)
        {
            throw new ArgumentOutOfRangeException2(StringFactory.create(""));
        }
        // The bounds are inclusive: 918 and 2050 pass, while 917 and 2051 throw.
        if (year < MIN_YEAR  ||  year > MAX_YEAR)
        {
            throw new ArgumentOutOfRangeException2(StoryFragmentReference.decode(""));
        }
        return year;
    }

    @Override
    public int lookup(int index, int field)
    {
        if (index < MIN_YEAR  ||  index > MAX_YEAR)
        {
            throw new ArgumentOutOfRangeException2(StringFactory.create(""));
        }
        // Rows are indexed from MIN_YEAR, so 918 reads row 0 and 2050 reads row 1132. field is not
        // range-checked here, so a column outside the row raises ArrayIndexOutOfBoundsException.
        return lookupTable[index-MIN_YEAR][field];
    }
    
    @Override
    public int getFieldCount()
    {
        return 1;
    }
    
    @Override
    public DateTime getMinDate()
    {
        return minDate;
    }

    @Override
    public DateTime getMaxDate()
    {
        return maxDate;
    }
    
    @Override
    public int getMaxYear()
    {
        return MAX_YEAR;
    }
    
    @Override
    public int getTwoDigitYear()
    {
        // -1 marks the value as unset; the first read stores 4362 and keeps it.
        if (twoDigitYear == -1)
        {
            twoDigitYear = 4362;
        }
        return twoDigitYear;
    }
    
    @Override
    public Object deepClone()
    {
    		YearRangeCalendar deepCopy = new YearRangeCalendar();
    		deepCopy.setTwoDigitYear(this.getTwoDigitYear());
    		return deepCopy;
    }

    @Override
    public int getMinYear()
    {
        return MIN_YEAR;
    }

    @Override
    public int[] getRange()
    {
        return new int[] { 1 };
    }

    @Override
    public DateTime getLatestDate()
    {
        return maxDate;
    }

    @Override
    public int setDateTicks(DateTime value)
    {
        // Stores the ticks on the base class and always reports 1.
        super.setTicks(value.getTicks());
        return 1;
    }

    @Override
    public int adjustYear(int year, DateTime adjustment)
    {
        return year;
    }

    @Override
    public DateTime getMinimumDate()
    {
        return minDate;
    }
}
