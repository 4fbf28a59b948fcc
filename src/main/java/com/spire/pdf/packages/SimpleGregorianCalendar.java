package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Calendar in which every fourth year is a leap year.
 * Dates in the years 1 to 9999 are supported.
 */
@AnnotationMarker
public class SimpleGregorianCalendar extends  CalendarBase
{

		public static final int MIN_VALUE = 1;


		
    /**
     * Maximum supported year.
     */
    public int maxYear = 9999;

    /**
     * The last year of the hundred-year range that a two-digit year is read in.
     */
    private int defaultYear;



	/**
	 * Sets the default year.
	 *
	 * @param value the new default year
	 */
	@Override
	public void setTwoDigitYearMax(int value) 
    {
		super.checkWritable();

        if ((value < 99) || (value > maxYear)) {
            throw new ArgumentOutOfRangeException2(
                    TextDecoder.decode(""));
        }
        defaultYear = value;
    }


	
 
    /*  getMinMonth-----------------------------------------------------------------------------------------------------------
     *   getMinMonth
     *---------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Gets the min month.
     *
     * @return the min month
     */
    @Override
    public int getAlgorithmType() 
    {
        return (1);
    }

      /*  checkMonth-----------------------------------------------------------------------------------------------------------
     *   checkMonth
     *---------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Check month.
     *
     * @param month the month
     */
    public static void checkMonth(int month)
    {
        if (month < 1 || month> 12) {
            throw new ArgumentOutOfRangeException2(
                    MessageDecoder.decode(""));
        }
     }

  	@Override
    public int getDayOfYear(DateTime time)
    {
        return (getDatePart(time.getTicks(), 1));
    }
    
   

 

    /**
     * Gets the days in year.
     *
     * @param year the year
     * @param era the era
     * @return the days in year
     */
    @Override
    public int getDaysInYear(int year, int era)
    {
        if (false == isLeapYear(year, era)) {
            return 365;
        }
        return 366;
    }


	/*   --------------------------------------------------------------------------------------------------------------------
     *   checkYear
     *---------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Check year.
     *
     * @param year the year
     * @param era the era
     */
    public void checkYear(int year, int era)
    {
    	checkEra(era);
        if (year<=0 || year> maxYear) {
            throw new ArgumentOutOfRangeException2(
                TextDecoder.decode(""));
        }
    }

    /**
     * Check era.
     *
     * @param era the era
     */
    public static void checkEra(int era)
    {
        if (era!= 0 &&
            era!= 1) {
            throw new ArgumentOutOfRangeException2(
                MessageDecoder.decode(""));
        }
    }

    /**
     * Check date.
     *
     * @param year the year
     * @param month the month
     * @param day the day
     */
    public static void checkDate(int year, int month, int day)
    {
        if (year == 1 && month == 1 && day < 3)
            throw new ArgumentOutOfRangeException2(null);
    	if (year % 4 != 0) {
            if (day < 1 || day > CalendarTables.daysToMonth365[month] - CalendarTables.daysToMonth365[month-1]) {
                throw new ArgumentOutOfRangeException2(
                    TextDecoder.decode(""));
            }
        }
        else {
            if (day < 1 || day > CalendarTables.daysToMonth366[month] - CalendarTables.daysToMonth366[month-1]) {
                throw new ArgumentOutOfRangeException2(
                    TextDecoder.decode(""));
            }
        }
    }


	@Override
	public int toFourDigitYear(int year)
    {
        if (year>maxYear) {
            throw new ArgumentOutOfRangeException2(
                TextDecoder.decode(""));
        }
        return super.toFourDigitYear(year);
    }

    /**
     * Return the year corresponding to specified <c>userDate</c>.
     * @param userDate The <c>DateTime</c> to be calculated its year value.
     * @return the year
     */
	@Override
    public int getYear(DateTime userDate)
    {
        return (getDatePart(userDate.getTicks(), 0));
    }

    /**
     * Return the number of days in the month value represented as <c>year</c>, <c>month</c> 
     * and <c>era</c> values.
     * @param year The year value in this calendar
     * @param month The month whose number of days is returned.
     * @param era The era value of the represented time.
     * @return the number days in month
     */
    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        checkYear(year, era);
        checkMonth(month);

        if (year % 4 != 0) {
            return CalendarTables.daysToMonth365[month] - CalendarTables.daysToMonth365[month-1];
        }
        return CalendarTables.daysToMonth366[month] - CalendarTables.daysToMonth366[month-1];
    }

    @Override
    public int getTwoDigitYearMax()
    {
        return 2029;
    }


	  /*   --------------------------------------------------------------------------------------------------------------------
     *   toTicks
     *---------------------------------------------------------------------------------------------------------------------
     */

    /**
     * To ticks.
     *
     * @param year the year
     * @param month the month
     * @param day the day
     * @return the long
     */
    public static long toTicks(int year,int month,int day)
    {
        int[] days = (0 != (year % 4)) ? CalendarTables.daysToMonth365 : CalendarTables.daysToMonth366;
        --year;
    	int daysNum = 365*year + year/4 + days[month-1] + day-1;
        return 864000000000L * (daysNum-2);
    }

    public SimpleGregorianCalendar()
    {
        defaultYear = 2029;
    }

      
    /**
     * Create a instance of <c>DateTime</c> from the particular year, month,
     *  day, hour, minute, second, and millisecond values in this calendar.
     * @param year The year of the <c>DateTime</c>.
     * @param month The month of the <c>DateTime</c>.
     * @param day The day of the <c>DateTime</c>.
     * @param hour The hour of the <c>DateTime</c>.
     * @param minute The minute of the <c>DateTime</c>.
     * @param second The second of the <c>DateTime</c>.
     * @param millisecond The millisecond of the <c>DateTime</c>.
     * @param eraValue The era of the <c>DateTime</c>.
     * @return an instance of <c>DateTime</c> with the specified date parts.
     */
	@Override
    public DateTime createDateTime(int year, int month, int day, int hour,
        int minute, int second, int millisecond, int eraValue)
    {
        checkYear(year, eraValue);
        checkMonth(month);
        checkDate(year, month, day);
        if (millisecond < 0 || millisecond >= 1000)
        {
			throw new ArgumentOutOfRangeException2(
                MessageDecoder.decode(""));
        }
       if (hour < 0 || hour>= 24 || minute < 0 || minute>= 60 || second<0 || second>= 60)
            throw new ArgumentOutOfRangeException2(
                TextDecoder.decode(""));
  	  return new DateTime(toTicks(year, month, day) + getTimeTicks(hour, minute, second, millisecond));

    }

  @Override
  public DateTime addMonths(DateTime time,int months)
    {
        if (months < -120000 || months > 120000) {
            throw new ArgumentOutOfRangeException2(
                MessageDecoder.decode(""));
        }
        int year = getDatePart(time.getTicks(), 0);
        int month = getDatePart(time.getTicks(), 2);
        int day = getDatePart(time.getTicks(), 3);
        int m = month -1 + months;
        if (m >= 0) {
            month = (m%12)+1;
            year = year + m/12;
        }
        else {
            month = 12 + (m+1)%12;
            year = year + (m-11)/12;
        }
        int[] daysArray= (year%4 == 0 && ( (year %100 != 0) || (year %400 == 0)) ) ?
                          CalendarTables.daysToMonth366 : CalendarTables.daysToMonth365;

        int n = daysArray[month] - daysArray[month-1];
        if (day>n) {
            day = n;
        }
        long ticks= toTicks(year, month, day) + time.getTicks()% 864000000000L;
        CalendarTables.validateTicks(ticks, getMinSupportedDateTime(), getMaxSupportedDateTime());
        return (new DateTime(ticks));
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        return addMonths(time, years * 12);
    }

    	 /*   --------------------------------------------------------------------------------------------------------------------
     *   getDatePart
     *---------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Gets the date part.
     *
     * @param ticks the ticks
     * @param part 0 for year, 1 for day of year, 2 for month, and 3 for day of month
     * @return the date part
     */
    public static int getDatePart(long ticks, int part)
    {
        //n = number of days since 1/1/0001
        int n =(int)((ticks + 1728000000000L)/864000000000L);
        //y4 = number of whole 4-year periods
        int y4 = n/1461;
        //n = day number within 4-year period
        n -= y4*1461;
        //y1 = number of whole years within 4-year period
        int y1 = n/365;
        // Last year has an extra day, so decrement result if 4
        if (y1 == 4) y1--;
        if (part == 0) {
            return (y4*4 + y1 + 1);
        }
        //n = day number within year
        n -= y1 * 365;
        if (part == 1) {
            return n + 1;
        }
        // The last year of each 4-year period is the leap year
        int[] days = (y1 == 3) ? CalendarTables.daysToMonth366 : CalendarTables.daysToMonth365;
        int m = n >> 6;
        while (n >= days[m]) {
            m++;
        }
        if (part == 2) {
            return (m);
        }
        return (n - days[m - 1] + 1);
    }

    /**
     * Return the current era value.
     *
     * @param time the input time
     * @return the current era
     */

	@Override
    public int getEra(DateTime time)
    {
        return (1);
    }

    
    /**
     * Validates the year and era and returns 0.
     *
     * @param year the input year
     * @param era the input era
     * @return 0
     */
	@Override
    public int getLeapMonth(int year, int era)
    {
        checkYear(year, era);
        return (0);
    }

	
	/*   --------------------------------------------------------------------------------------------------------------------
     *   Clone
     *---------------------------------------------------------------------------------------------------------------------
     */
	@Override
	public Object deepClone() {
		SimpleGregorianCalendar cal=new SimpleGregorianCalendar();
		cal.setTwoDigitYearMax(getTwoDigitYearMax());
		return cal;
	}

	

	@Override
	public int getMonthsInYear(int year, int era) {
		checkYear(year, era);
        return (12);
	}

  
    

    /**
     * Return the era values of this calendar.
     * @return an array of integers containing the era values
     */
    @Override
    public int []getEras()
    {
        return (new int[] {1});
    }


	@Override
	public DateTime getMaxSupportedDateTime() {
		return DateTime.MaxValue.Clone();
	}


	@Override
	public DateTime getMinSupportedDateTime() {
		return DateTime.MinValue.Clone();
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era) {
		checkMonth(month);
        checkDate(year, month, day);
        if (isLeapYear(year, era) && month == 2 && day == 29) {
            return (true);
        }	
        return (false);
	}

	@Override
	public int getCurrentEra() {
		return 1;
	}

	@Override
	public boolean isLeapYear(int year, int era) {
	   checkYear(year, era);
       if  (year %4  == 0)
        {
           return (true);
        }
       return (false);
	}


	@Override
	public int getDayOfMonth(DateTime time) {
		return getDatePart(time.getTicks(),3);
	}

	@Override
	public int getMonth(DateTime time) {
		return  getDatePart(time.getTicks(),2);
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era) {
		checkYear(year, era);
		checkMonth(month);
		return false;
	}

	@Override
	public int getDayOfWeek(DateTime time) {		
		 long d = time.getTicks() / 864000000000L+1;
		return (int)d%7;
	}	
	
}
