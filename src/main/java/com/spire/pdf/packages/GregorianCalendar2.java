/*
 * Implements a calendar with one era, numbered 1 (0 is accepted too), over years 1 to 9999. Date
 * parts come from a DateTime's ticks through CalendarTables, which uses a day of 864000000000
 * ticks, or 10^7 ticks per second. Month lengths come from differences in cumulative day tables
 * chosen by the leap-year rule. getInstance shares one lazily created default instance. setMonth
 * and setTwoDigitYearMax first call the base class's checkWritable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class GregorianCalendar2 extends CalendarBase {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static CalendarBase instance;
    public int month;
    public static int defaultEra = 1;

    /**
     * The copy keeps the month and the two-digit year limit; reading the limit through the getter
     * turns an unset -1 into 2029 before it is copied.
     */
    @Override
    public Object deepClone() {
        GregorianCalendar2 copy = new GregorianCalendar2(this.getMonth());
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }

    public GregorianCalendar2() {
        this(1);
    }

    public static CalendarBase getInstance() {
        if (instance == null) {
            instance = new GregorianCalendar2();
        }
        return instance;
    }

    /**
     * Rejects anything outside 1 to 12 with an empty message.
     */
    public GregorianCalendar2(int month) {
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException2("");
        }
        this.month = month;
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * Only months 1, 2, 9, 10, 11 and 12 are stored; every other value, including 3 to 8, throws.
     */
    public void setMonth(int month) {
        super.checkWritable();
        switch (month) {
            case 1:
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
                this.month = month;
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    /**
     * Every time maps to era 1, matching the single entry returned by getEras.
     */
    @Override
    public int getEra(DateTime time) {
        return 1;
    }

    /**
     * There are no leap months, so a valid era and year always give 0.
     */
    @Override
    public int getLeapMonth(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            return 0;
        } else {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        }
    }

    /**
     * Years above 9999 are rejected; all others are passed to the base class.
     */
    @Override
    public int toFourDigitYear(int year) {
        if (year > 9999) {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        } else {
            return super.toFourDigitYear(year);
        }
    }

    /**
     * Divisible by 4 and, for centuries, also by 400. For example, 2024 gives true, 1900 gives
     * false because 1900 % 400 is 300, and 2000 gives true.
     */
    @Override
    public boolean isLeapYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            if (year % 4 != 0) {
                return false;
            } else {
                return year % 100 != 0 || year % 400 == 0;
            }
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    /**
     * Validates era, year and month, then always answers false.
     */
    @Override
    public boolean isLeapMonth(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            if (month < 1 || month > 12) {
                throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
            }
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
        return false;
    }

    /**
     * Checks run in order: month, then era, then year, then day against getDaysInMonth. For
     * example, (2024, 2, 29) gives true, while (2023, 2, 29) throws because February 2023 has 28
     * days.
     */
    @Override
    public boolean isLeapDay(int year, int month, int day, int era) {
        if (month >= 1 && month <= 12) {
            if (era != 0 && era != 1) {
                throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
            } else if (year >= 1 && year <= 9999) {
                if (day >= 1 && day <= getDaysInMonth(year, month, era)) {
                    if (!isLeapYear(year, era)) {
                        return false;
                    } else {
                        return month == 2 && day == 29;
                    }
                } else {
                    throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
                }
            } else {
                throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
            }
        } else {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        }
    }

    /**
     * Converts a day count from CalendarTables into ticks, which gives midnight of that date.
     */
    public long toDateTicks(int year, int month, int day) {
        return CalendarTables.toDays(year, month, day) * 864000000000L;
    }

    @Override
    public int getYear(DateTime time) {
        // The second argument picks the part: 0 is the year, 1 the day of year, 2 the month and 3
        // the day of month.
        return CalendarTables.getDatePart(time.getTicks(), 0);
    }

    @Override
    public int getMonth(DateTime time) {
        return CalendarTables.getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getDayOfYear(DateTime time) {
        return CalendarTables.getDatePart(time.getTicks(), 1);
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return CalendarTables.getDatePart(time.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        // Adds one to the number of whole days and takes the result modulo 7. Tick 0 is day 0, so
        // it gives 1; a full day later gives 2.
        return (int) (time.getTicks() / 864000000000L + 1L) % 7;
    }

    @Override
    public int getDaysInYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                return 366;
            } else {
                return 365;
            }
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    @Override
    public int getDaysInMonth(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            if (month >= 1 && month <= 12) {
                // Each table stores running day totals by month, so the entry for a month minus
                // the entry for the month before it gives that month's length. February, for
                // example, is days[2] - days[1].
                int[] days = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? CalendarTables.CUMULATIVE_LEAP_DAYS : CalendarTables.CUMULATIVE_DAYS;
                return days[month] - days[month - 1];
            } else {
                throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
            }
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    @Override
    public int getWeekOfYear(DateTime time, int rule, int dayOfWeek) {
        // The day of week is checked before the rule. Rule 0 goes to the base class's
        // week-of-month method. Rules 1 and 2 pass 7 and 4 respectively, each with 365, to
        // computeWeekOfYear.
        if (dayOfWeek >= 0 && dayOfWeek <= 6) {
            switch (rule) {
                case 0:
                    return super.getWeekOfMonth(time, dayOfWeek);
                case 1:
                    return CalendarTables.computeWeekOfYear(this, time, dayOfWeek, 7, 365);
                case 2:
                    return CalendarTables.computeWeekOfYear(this, time, dayOfWeek, 4, 365);
                default:
                    throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
            }
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    @Override
    public int getAlgorithmType() {
        return 1;
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        // Returns a clone, so callers cannot change the shared minimum value.
        return DateTime.MinValue.Clone();
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.Clone();
    }

    @Override
    public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        } else {
            // Only the era is checked here; the date and time fields go straight to the DateTime
            // constructor.
            return new DateTime(year, month, day, hour, minute, second, millisecond);
        }
    }

    @Override
    public int getMonthsInYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        } else if (year >= 1 && year <= 9999) {
            return 12;
        } else {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        }
    }

    /**
     * An unset limit of -1 is replaced by 2029 and stored on the first read.
     */
    @Override
    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 2029;
        }

        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int year) {
        super.checkWritable();
        // Accepts limits from 99 to 9999 inclusive.
        if (year >= 99 && year <= 9999) {
            twoDigitYearMax = year;
        } else {
            throw new ArgumentOutOfRangeException2(RangeMessages.get(""));
        }
    }

    @Override
    public int getId() {
        return 1;
    }

    @Override
    public DateTime addMonths(DateTime time, int months) {
        // Allows up to 10000 years of shift in either direction; anything larger throws.
        if (months >= -120000 && months <= 120000) {
            int y = CalendarTables.getDatePart(time.getTicks(), 0);
            int m = CalendarTables.getDatePart(time.getTicks(), 2);
            int d = CalendarTables.getDatePart(time.getTicks(), 3);
            // Zero-based month offset from January of the start year. For example, starting in
            // January and adding -1 gives i = -1.
            int i = m - 1 + months;
            int y4;
            int m4;
            if (i >= 0) {
                m4 = i % 12 + 1;
                y4 = y + i / 12;
            } else {
                // Java division truncates toward zero, so negative offsets need their own formula.
                // For i = -1 this gives month 12 + 0 = 12 and year y + (-12)/12 = y - 1; for i =
                // -12 it gives month 12 - 11 = 1 and year y - 1.
                m4 = 12 + (i + 1) % 12;
                y4 = y + (i - 11) / 12;
            }

            int[] daysArr = y4 % 4 == 0 && (y4 % 100 != 0 || y4 % 400 == 0) ? CalendarTables.CUMULATIVE_LEAP_DAYS : CalendarTables.CUMULATIVE_DAYS;
            int daysInMonth = daysArr[m4] - daysArr[m4 - 1];
            // The day is clamped to the target month's length. For example, January 31, 2024 plus
            // one month becomes February 29, 2024.
            if (d > daysInMonth) {
                d = daysInMonth;
            }

            // Adds back the start time's tick remainder within its day, which keeps the time of
            // day.
            long ticks = this.toDateTicks(y4, m4, d) + time.getTicks() % 864000000000L;
            CalendarTables.clampTicks(ticks, this.getMinSupportedDateTime(), this.getMaxSupportedDateTime());
            return new DateTime(ticks);
        } else {
            throw new ArgumentOutOfRangeException2(DisposedMessages.get(""));
        }
    }

    @Override
    public DateTime addYears(DateTime time, int years) {
        // Shifts by whole years through the month path, so the same day clamping and month range
        // apply.
        return this.addMonths(time, years * 12);
    }
}
