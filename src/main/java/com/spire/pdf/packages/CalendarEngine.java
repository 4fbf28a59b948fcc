/*
 * Implements Gregorian date arithmetic on 100-nanosecond ticks, with years mapped through an array
 * of periods that each carry an era number, a start tick, a year offset and an era-year range.
 * getDatePart derives date parts from a tick count by splitting its day number into 400-, 100-, 4-
 * and 1-year cycles, and getDateTicks turns dates back into ticks by counting days from 1 January
 * of year 1. Era-relative years pass through normalizeEra before any Gregorian calculation.
 * Lookups by time return the first period whose start is at or before the time, so the result
 * depends on the order of the periods.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class CalendarEngine {
  public int maxYear = 9999;
  public int minYear;
  /**
   * Ticks in one day: 86,400 seconds times 10,000,000 ticks per second.
   */
  private final long ticksPerDay = 864000000000L;
  public CalendarBase calendar;
  public EraInfo[] periods;
  public DateTime minDateTime;
  public int[] periodStarts;

  /**
   * Years below 100 are placed in the century that ends at the second argument, and years from 100
   * up must lie within minYear..maxYear. With 2029 as the second argument, 29 gives (20 - 0) * 100
   * + 29 = 2029, while 30 exceeds 29 and gives (20 - 1) * 100 + 30 = 1930.
   */
  public int expandTwoDigitYear(int year, int currentTwoDigitYear)
  {
    if (year < 0) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }

    if (year < 100) {
      int n = year % 100;

      return (currentTwoDigitYear / 100 - (n > currentTwoDigitYear % 100 ? 1 : 0)) * 100 + n;
    }
    if ((year >= this.minYear) && (year <= this.maxYear)) {
      return year;
    }
    throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
  }

  /**
   * Counts days from 1 January of year 1, which is day 0. Each earlier year adds 365, plus y/4 -
   * y/100 + y/400 leap days; for example, 1 January of year 2 gives 365.
   */
  public static long getDaysSinceEpoch(int year, int month, int day)
  {
    if ((year < 1) || (year > 9999) || (month < 1) || (month > 12)) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }
    int[] days = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? CalendarTables.leapDaysToMonth : CalendarTables.commonDaysToMonth;

    // Month length is the difference of adjacent cumulative entries, so day 29 of February passes
    // only in a leap year.
    if ((day < 1) || (day > days[month] - days[month - 1])) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }
    year--;
    return year * 365 + year / 4 - year / 100 + year / 400 + days[(month - 1)] + day - 1;
  }

  /**
   * The year range comes from the first period only, so calendarPeriods must hold at least one
   * entry.
   */
  public CalendarEngine(CalendarBase calendar, EraInfo[] calendarPeriods)
  {
    this.calendar = calendar;
    this.periods = calendarPeriods;
    this.minDateTime = this.calendar.getMinSupportedDateTime();
    this.maxYear = calendarPeriods[0].maxEraYear;
    this.minYear = calendarPeriods[0].minEraYear;
  }

  public int getPeriodOffset(int calYear, DateTime time)
  {
    long ticks = time.getTicks();
    for (int i = 0; i < this.periods.length; i++) {
      if (ticks >= this.periods[i].startTicks) {
        return calYear - this.periods[i].yearOffset;
      }
    }
    throw new ArgumentException2(ResourceStrings.decode(""));
  }

  /**
   * Returns ticks since midnight; a millisecond is 10,000 ticks, so 01:00:00.500 gives
   * 36,000,000,000 + 5,000,000.
   */
  public static long getTimeTicks(int hour, int minute, int second, int millisecond)
  {
    if ((hour < 0) || (hour >= 24) || (minute < 0) || (minute >= 60) || (second < 0) || (second >= 60))
    {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }

    if ((millisecond < 0) || (millisecond >= 1000)) {
      throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
    }
    return getTimeOfDay(hour, minute, second) + millisecond * 10000L;
  }

  public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
  {
    checkTicks(time.getTicks());
    return GregorianCalendar2.getInstance().getWeekOfYear(time, rule, firstDayOfWeek);
  }

  /**
   * Throws when day exceeds the month length; otherwise true only for 29 February of a leap year.
   */
  public boolean isValidLeapDay(int year, int month, int day, int era) {
    if ((day < 1) || (day > getDaysInMonth(year, month, era))) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }
    if (!isLeapYear(year, era)) {
      return false;
    }
    if ((month == 2) && (day == 29)) {
      return true;
    }

    return false;
  }

  /**
   * Subtracts the yearOffset of the first period that has started by time from the Gregorian year;
   * getPeriodOffset does the same for a year the caller supplies.
   */
  public int getCalendarYear(DateTime time)
  {
    long ticks = time.getTicks();
    int real_year = getDatePart(ticks, 0);
    for (int i = 0; i < this.periods.length; i++) {
      if (ticks >= this.periods[i].startTicks) {
        return real_year - this.periods[i].yearOffset;
      }
    }
    throw new ArgumentException2(ResourceStrings.decode(""));
  }

  /**
   * Adds years as 12-month steps, so 29 February plus one year clamps to 28 February.
   */
  public DateTime addYears(DateTime time, int years)
  {
    return addMonths(time, years * 12);
  }

  public int getDayOfYear(DateTime time) {
    return getDatePart(time.getTicks(), 1);
  }

  public void checkTicks(long ticks)
  {
    CalendarTables.checkRange(ticks, this.calendar.getMinSupportedDateTime(), this.calendar.getMaxSupportedDateTime());
  }

  /**
   * normalizeEra runs only to throw for an invalid year or era; a valid year always has 12 months.
   */
  public int getMonthsInYear(int year, int era)
  {
    year = normalizeEra(year, era);
    return 12;
  }

  /**
   * Builds the era numbers of all periods once, then returns a clone so callers cannot change the
   * cache.
   */
  public int[] getPeriodStartsCopy()
  {
    if (this.periodStarts == null) {
      this.periodStarts = new int[this.periods.length];
      for (int i = 0; i < this.periods.length; i++) {
        this.periodStarts[i] = this.periods[i].era;
      }
    }
    return (int[])this.periodStarts.clone();
  }

  /**
   * Era 0 means the calendar's current era; the first period with that era decides, and negative
   * years or unknown eras give false.
   */
  public boolean isInPeriod(int year, int era)
  {
    if (year >= 0) {
      if (era == 0) {
        era = this.calendar.getCurrentEra();
      }
      for (int i = 0; i < this.periods.length; i++) {
        if (era == this.periods[i].era) {
          if ((year >= this.periods[i].minEraYear) && (year <= this.periods[i].maxEraYear)) {
            return true;
          }

          return false;
        }
      }
    }
    return false;
  }

  /**
   * Tick day 0 maps to 1, and each later day advances by one modulo 7, giving 0 to 6.
   */
  public int getDayOfWeek(DateTime time) {
    checkTicks(time.getTicks());
    long days = time.getTicks() / 864000000000L;
    return (int)((days + 1L) % 7L);
  }

  public int getMinimumMonth(int year, int era)
  {
    year = normalizeEra(year, era);
    return 0;
  }

  public int getMaxYear()
  {
    return this.maxYear;
  }

  public int getDayOfMonth(DateTime time) {
    return getDatePart(time.getTicks(), 3);
  }

  public int getDaysInMonth(int year, int month, int era)
  {
    year = normalizeEra(year, era);
    if ((month < 1) || (month > 12)) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }

    int[] days = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? CalendarTables.leapDaysToMonth : CalendarTables.commonDaysToMonth;

    return days[month] - days[(month - 1)];
  }

  // Converts a year of the given era (0 = current era) to a Gregorian year.
  public int normalizeEra(int year, int era)
  {
    if (year < 0) {
      throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
    }
    if (era == 0) {
      era = this.calendar.getCurrentEra();
    }
    // The first period with a matching era decides: its range is checked and its yearOffset added,
    // so offset 1988 and era year 5 give 1993. An era with no period throws.
    for (int i = 0; i < this.periods.length; i++) {
      if (era == this.periods[i].era) {
        if ((year >= this.periods[i].minEraYear) && (year <= this.periods[i].maxEraYear)) {
          return this.periods[i].yearOffset + year;
        }
        throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
      }
    }

    throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
  }

  public int getEra(DateTime time)
  {
    long ticks = time.getTicks();
    for (int i = 0; i < this.periods.length; i++) {
      if (ticks >= this.periods[i].startTicks) {
        return this.periods[i].era;
      }
    }
    throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
  }

  /**
   * The era year is converted first, then the date ticks and time ticks are summed and
   * range-checked as one value.
   */
  public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
  {
    year = normalizeEra(year, era);
    long ticks = getDateTicks(year, month, day) + getTimeTicks(hour, minute, second, millisecond);

    checkTicks(ticks);
    return new DateTime(ticks);
  }

  /**
   * Works on a zero-based month index, clamps the day to the target month and keeps the time of
   * day. The limit of 120,000 months equals 10,000 years.
   */
  public DateTime addMonths(DateTime t, int months)
  {
    if ((months < -120000) || (months > 120000)) {
      throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
    }
    checkTicks(t.getTicks());
    int y = getDatePart(t.getTicks(), 0);
    int m = getDatePart(t.getTicks(), 2);
    int d = getDatePart(t.getTicks(), 3);
    int monthIndex = m - 1 + months;
    if (monthIndex >= 0) {
      m = monthIndex % 12 + 1;
      int y2 = y + monthIndex / 12;
      y = y2;
    } else {
      m = 12 + (monthIndex + 1) % 12;
      int y2 = y + (monthIndex - 11) / 12;
      y = y2;
    }
    int[] daysArray = y % 4 == 0 && (y % 100 != 0 || y % 400 == 0) ? CalendarTables.leapDaysToMonth : CalendarTables.commonDaysToMonth;

    int days = daysArray[m] - daysArray[(m - 1)];
    // For example, 31 January plus one month becomes 28 February, or 29 February in a leap year.
    if (d > days) {
      d = days;
    }
    long ticks = getDateTicks(y, m, d) + t.getTicks() % 864000000000L;

    CalendarTables.checkRange(ticks, this.calendar.getMinSupportedDateTime(), this.calendar.getMaxSupportedDateTime());
    return new DateTime(ticks);
  }

  // part: 0 = year, 1 = day of year, 2 = month, otherwise day of month.
  public int getDatePart(long ticks, int part)
  {
    checkTicks(ticks);

    // Splits the day number into 146097-day 400-year cycles, 36524-day centuries, 1461-day 4-year
    // blocks and 365-day years.
    int num = (int)(ticks / 864000000000L);

    int y400 = num / 146097;
    num -= y400 * 146097;
    int y100 = num / 36524;
    // The last day of a cycle (remainder 146096) would give century 4; clamping to 3 keeps it in
    // the final century.
    if (y100 == 4) {
      y100 = 3;
    }
    num -= y100 * 36524;
    int y4 = num / 1461;
    num -= y4 * 1461;
    int y1 = num / 365;
    // Likewise, day 1460 of a block is the 366th day of its leap year, not a fifth year.
    if (y1 == 4) {
      y1 = 3;
    }
    if (part == 0) {
      return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
    }

    num -= y1 * 365;

    if (part == 1) {
      return num + 1;
    }

    // A year is leap when it is the fourth of its block, unless it ends a century (block 24)
    // outside the cycle's fourth century.
    int[] days = y1 == 3 && (y4 != 24 || y100 == 3) ? CalendarTables.leapDaysToMonth : CalendarTables.commonDaysToMonth;

    // Starting at num / 64 never overshoots, because no month reaches 64 days; the loop stops at
    // the first cumulative end above num, which is the 1-based month.
    int m = num >> 6;

    while (num >= days[m]) {
      m++;
    }
    if (part == 2) {
      return m;
    }

    return num - days[(m - 1)] + 1;
  }

  public int getMonth(DateTime time)
  {
    return getDatePart(time.getTicks(), 2);
  }

  /**
   * Seconds are bounded by Long.MAX_VALUE / 10,000,000 before scaling, so the tick multiplication
   * cannot overflow.
   */
  public static long getTimeOfDay(int hour, int minute, int second) {
    long timeTicks = hour * 3600L + minute * 60L + second;

    if ((timeTicks > 922337203685L) || (timeTicks < -922337203685L)) {
      throw new ArgumentOutOfRangeException2(StateMessages2.decode(""));
    }
    return timeTicks * 10000000L;
  }

  public boolean checkMonthRange(int year, int month, int era)
  {
    year = normalizeEra(year, era);

    if ((month < 1) || (month > 12)) {
      throw new ArgumentOutOfRangeException2(ResourceStrings.decode(""));
    }

    return false;
  }

  public static long getDateTicks(int year, int month, int day)
  {
    return getDaysSinceEpoch(year, month, day) * 864000000000L;
  }

  /**
   * Uses the same leap rule as isLeapYear, applied to the Gregorian year after era conversion.
   */
  public int getDaysInYear(int year, int era)
  {
    year = normalizeEra(year, era);

    if (year % 4 == 0) {
      return (year % 100 != 0) || (year % 400 == 0) ? 366 : 365;
    }

    return 365;
  }

  public boolean isLeapYear(int year, int era)
  {
    year = normalizeEra(year, era);

    if (year % 4 != 0) {
      return false;
    }

    if (year % 100 == 0) {
      return year % 400 == 0;
    }

    return true;
  }
}
