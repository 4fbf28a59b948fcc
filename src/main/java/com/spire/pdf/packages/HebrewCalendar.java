/*
 * Converts between Gregorian DateTime values and Hebrew year, month and day for Gregorian years
 * 1583 to 2239, which are Hebrew years 5343 to 5999. The conversion rests on two static tables:
 * yearInfo holds, for each Gregorian year, a code for the Hebrew date of January 1 and a year
 * type, and monthDays gives month lengths for each year type. getDatePart walks forward from that
 * January 1 date to read a Hebrew date, while buildDateTime counts days from it through
 * getDayOffset to make a DateTime. The get, add and create methods all go through these two paths
 * and the year, month and day checks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class HebrewCalendar extends CalendarBase
{
  public static final int ERA = 1;

  /**
   * Two entries per Gregorian year from 1583: the even index holds a value that getYearInfo maps
   * to the Hebrew month and day of January 1, and the odd index holds the year type.
   */
  private static final int[] yearInfo = CalendarTables.createYearInfo();

  /**
   * Month lengths indexed by year type and then Hebrew month; a zero entry marks a month the year
   * type lacks, which getDaysInMonth rejects and getDatePart treats as the end of the year.
   */
  private static final int[][] monthDays = CalendarTables.createMonthDays();

  public static final DateTime MIN_DATE = new DateTime(1583, 1, 1);

  public static final DateTime MAX_DATE;

  static
  {
    DateTime date = new DateTime(2239, 9, 29, 23, 59, 59, 999);
    // A millisecond is 10000 ticks, so adding 9999 makes MAX_DATE the last tick of that day.
    MAX_DATE = new DateTime(date.getTicks() + 9999);
  }

  @Override
  public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond,
      int era)
  {
    // Month is checked before day because checkDayOfMonth indexes monthDays by month; the final
    // tick check keeps the result between MIN_DATE and MAX_DATE.
    checkYear(year, era, MessageCatalog3.getMessage(""));
    checkDay(year, month, era);
    checkDayOfMonth(year, month, day, era);
    DateTime dateTime = buildDateTime(year, month, day, hour, minute, second, millisecond);
    checkTicks(dateTime.getTicks());
    return dateTime;
  }

	@Override
	public int getLeapMonth(int year, int era)
	{
    // Only leap years have a leap month, and it is month 7 of 13.
    if (isLeapYear(year, era)) { return 7; }
    return 0;
	}

	@Override
	public int[] getEras()
  {
    return new int[] { 1 };
  }

  /**
   * Validates the month, which must lie from 1 to the year's 12 or 13 months; the year and era are
   * checked on the way through isLeapYear.
   */
  private void checkDay(int year, int month, int era)
  {
    int monthsInYear = getMonthsInYear(year, era);
    if ((month < 1) || (month > monthsInYear)) { throw new ArgumentOutOfRangeException2(StringDecoder.xorDecode("")); }
  }

  @Override
  public int getAlgorithmType()
  {
    return 3;
  }

  /**
   * Signed day count from currentMonth/currentDay to month/day within one year type, e.g. with
   * months 4 and 5 of 29 and 30 days, from 4/20 to 6/5 gives 9 + 30 + 5 = 44, and from 6/5 back to
   * 4/20 gives -44.
   */
  private static int getDayOffset(int yearInfoType, int month, int day, int currentMonth, int currentDay)
  {
    if (month == currentMonth) { return day - currentDay; }

    boolean negative = false;
    if (month > currentMonth)
    {
      negative = true;
      int newMonth = currentMonth;
      int newDay = currentDay;
      currentMonth = month;
      currentDay = day;
      month = newMonth;
      day = newDay;
    }
    // Days left in the earlier month after its day, then the whole months between, then the day
    // number in the later month.
    int offset = monthDays[yearInfoType][month] - day;
    int i = month + 1;
    while (i < currentMonth)
    {
      offset += monthDays[yearInfoType][i];
      i++;
    }
    offset += currentDay;
    // The flag is set when the target is later, so the sum is returned as is then and negated
    // otherwise.
    if (!negative) { return -offset; }
    return offset;
  }

  @Override
  public int getDayOfMonth(DateTime time)
  {
    return getDatePart(time.getTicks(), 3);
  }

  public static void checkEra(int era)
  {
    // Era 0 is accepted along with 1; the add methods pass 0.
    if ((era != 0) && (era != 1)) { throw new ArgumentOutOfRangeException2(MessageCatalog3.getMessage("")); }
  }

  private static void checkTicks(long ticks)
  {
    if ((ticks < MIN_DATE.getTicks()) || (ticks > MAX_DATE.getTicks())) { throw new ArgumentOutOfRangeException2(
        StringDecoder.xorDecode("")); }
  }

  @Override
  public Object deepClone()
  {
    // Only the two-digit-year limit is carried over, and getTwoDigitYearMax fills in its default
    // first if none was set.
    HebrewCalendar cloned = new HebrewCalendar();
    cloned.setTwoDigitYearMax(getTwoDigitYearMax());
    return cloned;
  }

  @Override
  public int getMonthsInYear(int year, int era)
  {
    if (!isLeapYear(year, era)) { return 12; }
    return 13;
  }

  @Override
  public DateTime getMaxSupportedDateTime()
  {
    return MAX_DATE;
  }

  @Override
  public int getDaysInYear(int month, int era)
  {
    checkEra(era);
    int monthCode = getYearType(month, era);
    // The month parameter is used as the Hebrew year; types below 4 give 353 to 355 days (type 1
    // gives 353), and higher types give 383 to 385, e.g. type 5 gives 382 + 2 = 384.
    if (monthCode < 4) { return 352 + monthCode; }
    return 382 + (monthCode - 3);
  }

  /**
   * Returns the year for part 0, the month for 2 and the day for 3 of the Hebrew date at ticks;
   * any other part throws CalendarException.
   */
  public static int getDatePart(long ticks, int part)
  {
    checkTicks(ticks);
    DateTime date = new DateTime(ticks);
    int year = date.getYear();
    int month = date.getMonth();
    int day = date.getDay();
    int[] yearOut = { 0 };
    int[] monthOut = { 0 };
    int[] dayOut = { 0 };
    // January 1 of a Gregorian year lies in Hebrew year plus 3760, e.g. 2024 gives 5784.
    int yearOffset = year + 3760;
    yearOut[0] = yearOffset;
    // Fills monthOut and dayOut with the Hebrew date of January 1 and returns the year type;
    // yearOut keeps the value set above.
    int yearIndex = getYearInfo(year, yearOut, monthOut, dayOut);
    int resultYear = yearOut[0];
    int resultMonth = monthOut[0];
    int resultDay = dayOut[0];
    long offsetTicks = CalendarTables.getDateTicks(year, month, day);
    // On January 1 itself, the start date from the table is the answer.
    if ((month != 1) || (day != 1))
    {
      // Used as a day count: after this subtraction it is the number of days elapsed since January
      // 1.
      offsetTicks -= CalendarTables.getDateTicks(year, 1, 1);
      // If the elapsed days still fit in the start month, the day just advances, e.g. day 20 plus
      // 5 in a 30-day month is day 25.
      if (offsetTicks + dayOut[0] <= monthDays[yearIndex][monthOut[0]])
      {
        resultDay += (int) offsetTicks;
        if (part == 0) { return resultYear; }
        if (part == 2) { return resultMonth; }
        if (part == 3) { return resultDay; }
        throw new CalendarException(MessageCatalog3.getMessage(""));
      }
      else
      {
        resultMonth++;
        resultDay = 1;
        // Removes the days that finish the start month, leaving the day within the next month,
        // e.g. day 25 of a 29-day month plus 10 days leaves 6, so the day becomes 1 + 5 = 6.
        offsetTicks -= monthDays[yearIndex][monthOut[0]] - dayOut[0];
        if (offsetTicks > 1)
        {
          while (offsetTicks > monthDays[yearIndex][resultMonth])
          {
            offsetTicks -= monthDays[yearIndex][resultMonth];
            resultMonth++;
            // Going past month 13 or reaching a zero-length month ends the Hebrew year, so
            // counting restarts at month 1 of the next one.
            if ((resultMonth > 13) || (monthDays[yearIndex][resultMonth] == 0))
            {
              resultYear++;
              yearIndex = yearInfo[((year + 1 - 1583) * 2 + 1)];
              resultMonth = 1;
            }
          }
          resultDay += (int) (offsetTicks - 1);
        }
      }
    }
    if (part == 0) { return resultYear; }
    if (part == 2) { return resultMonth; }
    if (part == 3) { return resultDay; }
    throw new CalendarException(StringDecoder.xorDecode(""));
  }

  /**
   * Gregorian years 1583 to 2239 are valid (index 0 to 656); the stored value is a day of month 4
   * unless it is 0 or 30 to 33, which set the fixed month and day pairs below, and the year type
   * is returned.
   */
  public static int getYearInfo(int gregorianYear, int[] hebrewYear, int[] hebrewMonth, int[] hebrewDay)
  {
    int index = gregorianYear - 1583;
    if ((index < 0) || (index > 656)) { throw new ArgumentOutOfRangeException2(MessageCatalog3.getMessage("")); }
    index *= 2;
    hebrewDay[0] = yearInfo[index];
    int yearInfoType = yearInfo[(index + 1)];
    switch (hebrewDay[0])
    {
    case 30:
      hebrewMonth[0] = 3;
      break;
    case 31:
      hebrewMonth[0] = 5;
      hebrewDay[0] = 2;
      break;
    case 33:
      hebrewMonth[0] = 3;
      hebrewDay[0] = 29;
      break;
    case 32:
      hebrewMonth[0] = 5;
      hebrewDay[0] = 3;
      break;
    case 0:
      // Zero means month 5, day 1; the loop body returns at once.
      while (true)
        if (0 == 0)
        {
          hebrewMonth[0] = 5;
          hebrewDay[0] = 1;
          return yearInfoType;
        }
    default:
      hebrewMonth[0] = 4;
    }

    return yearInfoType;
  }

  @Override
  public int getDayOfYear(DateTime time)
  {
    DateTime firstDayOfYear = createDateTime(getYear(time), 1, 1, 0, 0, 0, 0, 0);
    // Day one is Hebrew 1/1 of the same year, and 864000000000 is the number of 100-nanosecond
    // ticks in a day.
    return (int) ((time.getTicks() - firstDayOfYear.getTicks()) / 864000000000L) + 1;
  }

  @Override
  public int getTwoDigitYearMax()
  {
    // -1 marks an unset limit, which is replaced by 5790 on first read.
    if (this.twoDigitYearMax == -1) { this.twoDigitYearMax = 5790; }
    return this.twoDigitYearMax;
  }

  @Override
  public int getEra(DateTime time)
  {
    return 1;
  }

  @Override
  public DateTime addMonths(DateTime time, int months)
  {
    try
    {
      int year = getDatePart(time.getTicks(), 0);
      int month = getDatePart(time.getTicks(), 2);
      int day = getDatePart(time.getTicks(), 3);
      if (months < 0)
      {
        // Stepping back past month 1 borrows from earlier years, e.g. month 3 minus 5 gives -2, so
        // 2 months come off the end of a 12-month previous year and the result is month 10.
        month += months;
        if (month <= 0)
        {
          // months still to step back from the end of the previous year
          months = -month;
          year--;
          for (int monthsInYears = getMonthsInYear(year, 0); months > monthsInYears; monthsInYears = getMonthsInYear(
              year, 0))
          {
            months -= monthsInYears;
            year--;
          }
          int monthsInYears = getMonthsInYear(year, 0);
          month = monthsInYears - months;
        }
      }
      else
      {
        // Overflow subtracts the current year's month count and moves on one year, e.g. month 11
        // plus 4 in a 12-month year gives 15 and then month 3.
        month += months; for (int monthsInYears = getMonthsInYear(year, 0); month > monthsInYears; monthsInYears = getMonthsInYear(
            year, 0))
        {
          month -= monthsInYears;
          year++;
        }
      }
      int monthLength = getDaysInMonth(year, month, 0);
      // The day is clamped to the new month's length, and the time of day is kept through the
      // remainder of ticks within a day.
      if (day > monthLength) { day = monthLength; }
      DateTime date = buildDateTime(year, month, day, 0, 0, 0, 0);
      long ticks = date.getTicks() + time.getTicks() % 864000000000L;
      return new DateTime(ticks);
    }
    catch (ArgumentException2 e)
    {
      // Validation failures raised by the helpers surface as ArgumentOutOfRangeException2.
      throw new ArgumentOutOfRangeException2(StringDecoder.xorDecode(""));
    }
  }

  @Override
  public int getDaysInMonth(int year, int month, int era)
  {
    checkEra(era);
    int yearType = getYearType(year, era);
    checkDay(year, month, era);
    int days = monthDays[yearType][month];
    // A zero entry means this year type has no such month.
    if (days == 0) { throw new ArgumentOutOfRangeException2(MessageCatalog3.getMessage("")); }
    return days;
  }

  /**
   * Counts days from the Hebrew date of January 1 in Gregorian year year - 3760; a negative offset
   * lands in the preceding December.
   */
  private static DateTime buildDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
  {
    int gregorianYear = year - 3760;
    int[] yearOut = { 0 };
    int[] monthOut = { 0 };
    int[] dayOut = { 0 };
    int yearIndex = getYearInfo(gregorianYear, yearOut, monthOut, dayOut);
    int startYear = yearOut[0];
    int startMonth = monthOut[0];
    int startDay = dayOut[0];
    // The date is January 1 itself, so no day offset is needed.
    if ((month == startMonth) && (day == startDay)) { return new DateTime(gregorianYear, 1, 1, hour, minute, second, millisecond); }
    int dayOffset = getDayOffset(yearIndex, month, day, startMonth, startDay);
    DateTime time = new DateTime(gregorianYear, 1, 1);
    return new DateTime(time.getTicks() + dayOffset * 864000000000L + CalendarBase.getTimeTicks(hour, minute, second, millisecond));
  }

  private static void checkYear(int year, int era, String param)
  {
    checkEra(era);
    // These are the Hebrew years that map to Gregorian 1583 to 2239, as 5343 - 3760 = 1583.
    if ((year < 5343) || (year > 5999)) { throw new ArgumentOutOfRangeException2(param); }
  }

  @Override
  public int getYear(DateTime time)
  {
    return getDatePart(time.getTicks(), 0);
  }

  @Override
  public boolean isLeapDay(int year, int month, int day, int era)
  {
    // Every day of the leap month counts, and in a leap year so does day 30 of month 6; other days
    // are still validated before false is returned.
    if (isLeapMonth(year, month, era))
    {
      checkDayOfMonth(year, month, day, era);
      return true;
    }
    if ((isLeapYear(year, 0)) && (month == 6) && (day == 30)) { return true; }
    checkDayOfMonth(year, month, day, era);
    return false;
  }

  @Override
  public boolean isLeapYear(int year, int era)
  {
    checkYear(year, era, StringDecoder.xorDecode(""));
    // A year is leap when (7 × year + 1) mod 19 is below 7, e.g. 5784 gives 40489 = 19 × 2131,
    // remainder 0, so it is leap.
    long num = 1 + 7 * year;
    if (num % 19 < 7) { return true; }
    return false;
  }

  private void checkDayOfMonth(int year, int month, int day, int era)
  {
    int daysInMonth = getDaysInMonth(year, month, era);
    if ((day < 1) || (day > daysInMonth)) { throw new ArgumentOutOfRangeException2(MessageCatalog3.getMessage("")); }
  }

  @Override
  public DateTime getMinSupportedDateTime()
  {
    return MIN_DATE;
  }

  public static int getYearType(int year, int era)
  {
    checkYear(year, era, StringDecoder.xorDecode(""));
    // Takes the odd entry of the Gregorian year's pair, e.g. 5784 maps to 2024 and index 441 × 2 +
    // 1 = 883.
    return yearInfo[((year - 3760 - 1583) * 2 + 1)];
  }

  @Override
  public int toFourDigitYear(int year)
  {
    // Two-digit years go to the base class; larger values must already be a supported Hebrew year.
    if (year < 100) { return super.toFourDigitYear(year); }
    if ((year > 5999) || (year < 5343)) { throw new ArgumentOutOfRangeException2(MessageCatalog3.getMessage("")); }
    return year;
  }

  @Override
  public int getMonth(DateTime time)
  {
    return getDatePart(time.getTicks(), 2);
  }

  @Override
  public DateTime addYears(DateTime time, int years)
  {
    int year = getDatePart(time.getTicks(), 0);
    int month = getDatePart(time.getTicks(), 2);
    int day = getDatePart(time.getTicks(), 3);
    year += years;
    checkYear(year, 0, StringDecoder.xorDecode(""));
    int monthsInYear = getMonthsInYear(year, 0);
    // A month the target year lacks is cut back, e.g. month 13 of a leap year becomes 12 in a
    // common year, and then the day is clamped.
    if (month > monthsInYear) { month = monthsInYear; }
    int monthLength = getDaysInMonth(year, month, 0);
    if (day > monthLength) { day = monthLength; }
    DateTime date = buildDateTime(year, month, day, 0, 0, 0, 0);
    long ticks = date.getTicks() + time.getTicks() % 864000000000L;
    // Unlike addMonths, the final ticks are checked against the supported range.
    CalendarTables.checkRange(ticks, getMinSupportedDateTime(), getMaxSupportedDateTime());
    return new DateTime(ticks);
  }

  @Override
  public int getDayOfWeek(DateTime time)
  {
    // Counts whole days since tick zero, shifts by one and keeps the remainder from 0 to 6.
    return (int) (time.getTicks() / 864000000000L + 1) % 7;
  }

  @Override
  public int getBaseCalendarId()
  {
    return 1;
  }

  @Override
  public void setTwoDigitYearMax(int value)
  {
    super.checkWritable();
    // 99 passes without a range check; any other value must be a supported Hebrew year.
    if (value != 99) { checkYear(value, 1, ""); }
    this.twoDigitYearMax = value;
  }

  @Override
  public boolean isLeapMonth(int year, int month, int era)
  {
    boolean isleapYear = isLeapYear(year, era);
    checkDay(year, month, era);
    if ((isleapYear) && (month == 7)) { return true; }
    return false;
  }
}
