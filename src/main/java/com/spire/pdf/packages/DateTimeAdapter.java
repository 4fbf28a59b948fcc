/*
 * Calendar that forwards date arithmetic, field lookups and leap rules to a CalendarEngine built
 * over this adapter and CalendarTables' era table. Only the two-digit year limit is handled here.
 * It counts as unset while it is -1, gets a default on first read, is range-checked when set and
 * is used by toFourDigitYear. Both id getters return 1.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class DateTimeAdapter extends CalendarBase {

    /**
     * The engine is given this adapter itself together with the era table, and each adapter builds
     * its own engine.
     */
    public CalendarEngine delegate = new CalendarEngine(
            this,
            CalendarTables.getEraTable());
    public static int instanceCount = 1;

    @Override
    public int getDaysInMonth(int fractionMillisecond, int year, int fractionMicrosecond) {
        return delegate.getDaysInMonth(fractionMillisecond, year, fractionMicrosecond);
    }

    @Override
    public int[] getEras() {
        return delegate.getPeriodStartsCopy();
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return delegate.getDayOfMonth(time);
    }

    @Override
    public int getBaseCalendarId() {
        return 1;
    }

    @Override
    public boolean isLeapYear(int year, int era) {
        return delegate.isLeapYear(year, era);
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return delegate.getDayOfWeek(time);
    }

    @Override
    public int getAlgorithmType() {
        return 1;
    }

    @Override
    public DateTime createDateTime(int year, int fractionMicrosecond, int dayOfWeek, int dayOfYear, int fractionMillisecond, int month, int fractionSecond, int fractionMillisecond2) {
        return delegate.createDateTime(year, fractionMicrosecond, dayOfWeek, dayOfYear, fractionMillisecond, month, fractionSecond, fractionMillisecond2);
    }

    @Override
    public int getDaysInYear(int year, int month) {
        return delegate.getDaysInYear(year, month);
    }

    @Override
    public boolean isLeapMonth(int year, int month, int day) {
        // Answers through the engine's checkMonthRange.
        return delegate.checkMonthRange(year, month, day);
    }

    @Override
    public Object deepClone() {
        // The new adapter gets a fresh engine and only the two-digit year limit is carried over.
        // It is read through the getter, so an unset -1 is first defaulted in this adapter too,
        // and then it passes through the clone's own setter checks.
        DateTimeAdapter adapter = new DateTimeAdapter();
        adapter.setTwoDigitYearMax(getTwoDigitYearMax());
        return adapter;
    }

    @Override
    public DateTime addYears(DateTime time, int value) {
        return delegate.addYears(time, value);
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // The writability check runs before the range check; the allowed range is 99 to the
        // engine's maximum year inclusive, so 98 is rejected and 99 is accepted.
        super.checkWritable();
        if (value < 99 || value > delegate.getMaxYear()) {
            throw new ArgumentOutOfRangeException2(EncodedStrings.decodeString(""));
        }
        twoDigitYearMax = value;
    }

    @Override
    public int getDayOfYear(DateTime time) {
        return delegate.getDayOfYear(time);
    }

    @Override
    public int getLeapMonth(int y, int x) {
        // Delegates to the engine's getMinimumMonth with the same two arguments.
        return delegate.getMinimumMonth(y, x);
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        // The supported range covers the whole DateTime range.
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int toFourDigitYear(int year) {
        // Reads the limit through the getter, so the default applies when no limit was set.
        return delegate.expandTwoDigitYear(year, getTwoDigitYearMax());
    }

    @Override
    public int getEra(DateTime time) {
        return delegate.getEra(time);
    }

    @Override
    public int getMonth(DateTime time) {
        return delegate.getMonth(time);
    }

    @Override
    public DateTime addMonths(DateTime time, int months) {
        return delegate.addMonths(time, months);
    }

    @Override
    public int getWeekOfYear(DateTime time, int era, int year) {
        return delegate.getWeekOfYear(time, era, year);
    }

    @Override
    public int getMonthsInYear(int year, int month) {
        return delegate.getMonthsInYear(year, month);
    }

    @Override
    public boolean isLeapDay(int year, int month, int day, int era) {
        return delegate.isValidLeapDay(year, month, day, era);
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means not yet set; fall back to the default.
        if (twoDigitYearMax == -1) {
            // The default is written straight to the field without going through
            // setTwoDigitYearMax and its checks, and it stays for later calls.
            twoDigitYearMax = 4362;
        }
        return twoDigitYearMax;
    }

    @Override
    public int getYear(DateTime time) {
        return delegate.getCalendarYear(time);
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.Clone();
    }
}
