/*
 * Answers Gregorian calendar questions: leap years come from the 4/100/400 rule here, while month
 * lengths and day of year come from DateTime. Every instance equals every other, and GREGORIAN is
 * the shared one.
 */
package com.aspose.email.internal.globalization;

import com.aspose.email.system.DateTime;

/// <summary>
/// The Gregorian calendar of a culture (.NET System.Globalization.GregorianCalendar).
/// </summary>
public class CultureCalendar {
    public static final CultureCalendar GREGORIAN = new CultureCalendar();

    public CultureCalendar() {
    }

    public boolean isLeapYear(int year) {
        // Example: year 8 is a leap year, year 100 is not (divisible by 100 but not by 400), and
        // year 400 is.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public int getDaysInMonth(int year, int month) {
        return DateTime.daysInMonth(year, month);
    }

    public int getDaysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    public int getMonthsInYear(int year) {
        return 12;
    }

    public int getDayOfYear(DateTime time) {
        return time.getDayOfYear();
    }

    public DateTime addWeeks(DateTime time, int weeks) {
        // The week count becomes a day count as a double, so 3 weeks is passed to addDays as 21.0.
        return time.addDays(7.0 * weeks);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats any two calendars as
        // equal.
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CultureCalendar;
    }
}
