package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class DateCalendar extends CalendarBase {  
    public static final DateTime minDate = new DateTime(1868, 9, 8);
    public CalendarDelegate delegate;                      

    public DateCalendar()
    {
        delegate = new CalendarDelegate(this, CalendarTables.getDefaultTable());
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        return delegate.addMonths(time, months);
    }

    @Override
    public int getMonth(DateTime time)
    {
        return delegate.getMonthIndex(time);
    }

    @Override
    public int setDateTicks(DateTime time)
    {
        return delegate.getEra(time);
    }

    @Override
    public int getDaysInMonth(int year, int month)
    {
        return delegate.getDaysInMonth(year, month);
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
    public boolean isLeapMonth(int year, int month)
    {
        return delegate.isLeapMonth(year, month);
    }

    @Override
    public int checkYear(int year)
    {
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
    public boolean isValidDate(int year, int month, int day)
    {
        return delegate.isValidDate(year, month, day);
    }

    @Override
    public boolean isValidTime(int hour, int minute, int second, int milliseconds)
    {
        return delegate.isValidTime(hour, minute, second, milliseconds);
    }

    @Override
    public int getEraCount()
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
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int getDayOfMonthFromDate(DateTime date)
    {
        return delegate.getDayOfMonthFromDate(date);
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
        DateCalendar deepCopy = new DateCalendar();
        deepCopy.setTwoDigitYear(this.getTwoDigitYear());
        return deepCopy;
    }

    @Override
    public int getDayOfWeek(int time, int month)
    {
        return delegate.getDayOfWeek(time, month);
    }

    @Override
    public int getWeek(DateTime date, int rule, int firstDay)
    {
        return delegate.getWeek(date, rule, firstDay);
    }

    @Override
    public int getOrdinal(int value1, int value2, int value3)
    {
        return delegate.getOrdinal(value1, value2, value3);
    }

    @Override
    public DateTime toDate(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8)
    {
        return delegate.toDate(value1, value2, value3, value4, value5, value6, value7, value8);
    }

    @Override
    public int getWeekNumber(DateTime t)
    {
        return delegate.getWeekNumber(t);
    }

    @Override
    public int getMonthIndex(DateTime date)
    {
        return delegate.getMonthNumber(date);
    }

    @Override
    public int[] getRange()
    {
        return delegate.getRange();
    }

    @Override
    public int getTwoDigitYear()
    {
        if (super.twoDigitYear == -1)
        {
            super.twoDigitYear = 99;
        }
        return super.twoDigitYear;
    }
    
    @Override
    public void setTwoDigitYear(int value)
    {
        super.checkWritable();
        if (value < 99  ||  value > delegate.getMaxYear())
        {
            throw new ArgumentOutOfRangeException2(EncodedStrings.unscramble(""));
        }
        super.twoDigitYear = value;
    }
    
    @Override
    public int getFieldCount()
    {
        return 4;
    }
    
    @Override
    public DateTime addDays(DateTime date, int months)
    {
        return delegate.addDays(date, months);
    }
}
