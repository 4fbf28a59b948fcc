/*
 * A calendar that forwards its date arithmetic and field queries to a CalendarEngine built over
 * the default calendar table. It keeps only year bounds, two-digit-year handling, cloning and its
 * fixed identifiers to itself. Supported dates run from minDate up to DateTime.MaxValue, and
 * toFourDigitYear accepts years from 1 to the engine's maximum. The engine is handed this instance
 * at construction, so every calendar has its own engine, and that engine can call back into it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class DateCalendar extends CalendarBase {  
    /**
     * A shared static instance that getMinSupportedDateTime returns directly.
     */
    public static final DateTime minDate = new DateTime(1868, 9, 8);
    /**
     * Public, so replacing it changes where every forwarded call goes.
     */
    public CalendarEngine delegate;                      

    public DateCalendar()
    {
        // Passing this gives the engine a reference back to its calendar.
        delegate = new CalendarEngine(this, CalendarTables.getDefaultTable());
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        return delegate.addMonths(time, months);
    }

    @Override
    public int getMonth(DateTime time)
    {
        return delegate.getMonth(time);
    }

    @Override
    public int getEra(DateTime time)
    {
        return delegate.getEra(time);
    }

    @Override
    public int getMonthsInYear(int year, int era)
    {
        return delegate.getMonthsInYear(year, era);
    }

    @Override
    public int getDaysInYear(int year, int era)
    {
        return delegate.getDaysInYear(year, era);
    }

    @Override
    public boolean isLeapYear(int year, int era)
    {
        return delegate.isLeapYear(year, era);
    }

    @Override
    public boolean isValidYear(int year, int era)
    {
        // Validity comes from the engine's period check, not from the bounds used by
        // toFourDigitYear.
        return delegate.isInPeriod(year, era);
    }

    @Override
    public int toFourDigitYear(int year)
    {
        // No two-digit expansion happens: a year from 1 up to the engine's maximum is returned
        // unchanged, while zero, negative years and years above the maximum throw.
        if (0 < year)
        {
            if (year > delegate.getMaxYear())
            {
                throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
            }
        }
        else
        {
            throw new ArgumentOutOfRangeException2(EncodedStrings.unscramble(""));
        }
        
        return year;
    }

    @Override
    public boolean isLeapMonth(int year, int month, int era)
    {
        return delegate.checkMonthRange(year, month, era);
    }

    @Override
    public boolean isLeapDay(int year, int month, int day, int era)
    {
        return delegate.isValidLeapDay(year, month, day, era);
    }

    @Override
    public int getBaseCalendarId()
    {
        return 1;
    }
    
    @Override
    public DateTime getMinSupportedDateTime()
    {
        return minDate;
    }

    @Override
    public DateTime getMaxSupportedDateTime()
    {
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int getDayOfMonth(DateTime date)
    {
        return delegate.getDayOfMonth(date);
    }

    @Override
    public int getDayOfYear(DateTime date)
    {
        return delegate.getDayOfYear(date);
    }

    /** 
     Creates a new object that is a copy of the current instance.
     <p>Returns:<br>
     A new object that is a copy of this instance.
    */
    @Override
    public Object deepClone()
    {
        // The copy gets a fresh engine and takes only the two-digit-year maximum from this
        // instance. The value is read through the getter, so an unset source is first defaulted to
        // 99.
        DateCalendar deepCopy = new DateCalendar();
        deepCopy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return deepCopy;
    }

    @Override
    public int getLeapMonth(int year, int era)
    {
        return delegate.getMinimumMonth(year, era);
    }

    @Override
    public int getWeekOfYear(DateTime date, int rule, int firstDay)
    {
        return delegate.getWeekOfYear(date, rule, firstDay);
    }

    @Override
    public int getDaysInMonth(int value1, int value2, int value3)
    {
        return delegate.getDaysInMonth(value1, value2, value3);
    }

    @Override
    public DateTime createDateTime(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8)
    {
        return delegate.createDateTime(value1, value2, value3, value4, value5, value6, value7, value8);
    }

    @Override
    public int getDayOfWeek(DateTime t)
    {
        return delegate.getDayOfWeek(t);
    }

    @Override
    public int getYear(DateTime date)
    {
        return delegate.getCalendarYear(date);
    }

    @Override
    public int[] getEras()
    {
        return delegate.getPeriodStartsCopy();
    }

    @Override
    public int getTwoDigitYearMax()
    {
        // -1 marks the value as unset; the first read stores 99, so later reads and copies see 99.
        if (super.twoDigitYearMax == -1)
        {
            super.twoDigitYearMax = 99;
        }
        return super.twoDigitYearMax;
    }
    
    @Override
    public void setTwoDigitYearMax(int value)
    {
        super.checkWritable();
        // checkWritable runs before the range test, so a read-only instance fails even for a valid
        // value. Accepted values run from 99 through the engine's maximum year inclusive, so 98
        // throws and 99 is stored.
        if (value < 99  ||  value > delegate.getMaxYear())
        {
            throw new ArgumentOutOfRangeException2(EncodedStrings.unscramble(""));
        }
        super.twoDigitYearMax = value;
    }
    
    @Override
    public int getId()
    {
        return 4;
    }
    
    @Override
    public DateTime addYears(DateTime date, int months)
    {
        return delegate.addYears(date, months);
    }
}
