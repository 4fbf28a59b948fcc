/*
 * Implements a calendar by passing nearly every date query and date calculation to a
 * CalendarEngine built over the default CalendarTables, with this adapter handed to the engine as
 * its owner. The adapter keeps only the two-digit-year cut-off itself. It checks that value when
 * it is written and fills in a default the first time it is read. It then hands the value to the
 * engine whenever a short year has to be expanded to four digits.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class CalendarAdapter extends CalendarBase {
    /**
     * Every delegating method below goes through this single engine instance, which is built per
     * adapter and given a reference back to it.
     */
    public CalendarEngine helper = new CalendarEngine(this, CalendarTables.getDefaultTables());
    public static int defaultEra = 1;

    @Override
    public DateTime addYears(final DateTime time, final int years) {
        return helper.addYears(time, years);
    }

    @Override
    public int getMonthsInYear(final int year, final int month) {
        return helper.getMonthsInYear(year, month);
    }

    @Override
    public boolean isLeapDay(final int year, final int month, final int day, final int era) {
        return helper.isValidLeapDay(year, month, day, era);
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int getDayOfWeek(final DateTime time) {
        return helper.getDayOfWeek(time);
    }

    @Override
    public int getDayOfMonth(final DateTime time) {
        return helper.getDayOfMonth(time);
    }

    @Override
    public int getAlgorithmType() {
        return 1;
    }

    @Override
    public void setTwoDigitYearMax(final int value) {
        // Writability is checked first. The value must then lie between 99 and the engine's
        // maximum year inclusive, so 98, or anything above getMaxYear(), throws.
        super.checkWritable();
        if (value < 99 || value > helper.getMaxYear()) {
            throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
        }
        this.twoDigitYearMax = value;
    }

    @Override
    public int getYear(final DateTime time) {
        return helper.getCalendarYear(time);
    }

    @Override
    public int[] getEras() {
        // The era list is whatever the engine returns as its period starts.
        return helper.getPeriodStartsCopy();
    }

    @Override
    public int getWeekOfYear(final DateTime time, final int rule, final int firstDay) {
        return helper.getWeekOfYear(time, rule, firstDay);
    }

    @Override
    public int getDayOfYear(final DateTime time) {
        return helper.getDayOfYear(time);
    }

    @Override
    public Object deepClone() {
        // Only the two-digit-year cut-off is carried over. It is read through the getter, so an
        // unset -1 is already turned into 2572, and the setter then checks that value against its
        // range again.
        CalendarAdapter cc = new CalendarAdapter();
        cc.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return cc;
    }

    @Override
    public DateTime addMonths(final DateTime time, final int months) {
        return helper.addMonths(time, months);
    }

    @Override
    public int getMonth(final DateTime time) {
        return helper.getMonth(time);
    }

    @Override
    public int getBaseCalendarId() {
        return 1;
    }

    @Override
    public int toFourDigitYear(final int year) {
        // The cut-off is read after lazy defaulting, and the engine decides how a short year is
        // expanded using it.
        return helper.expandTwoDigitYear(year, this.getTwoDigitYearMax());
    }

    @Override
    public int getEra(final DateTime time) {
        return helper.getEra(time);
    }

    @Override
    public int getDaysInMonth(final int year, final int month, final int day) {
        return helper.getDaysInMonth(year, month, day);
    }

    @Override
    public DateTime createDateTime(final int year, final int month, final int day, final int hour, final int minute, final int second, final int millisecond, final int era) {
        return helper.createDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    @Override
    public boolean isValidYear(final int year, final int month) {
        return helper.isInPeriod(year, month);
    }

    @Override
    public boolean isLeapMonth(final int year, final int month, final int day) {
        return helper.checkMonthRange(year, month, day);
    }

    @Override
    public boolean isLeapYear(final int year, final int era) {
        return helper.isLeapYear(year, era);
    }

    @Override
    public int getDaysInYear(final int year, final int era) {
        return helper.getDaysInYear(year, era);
    }

    @Override
    public int getLeapMonth(final int year, final int era) {
        return helper.getMinimumMonth(year, era);
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.Clone();
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 marks a cut-off that was never set. The first read stores 2572 in the field, so later
        // reads and clones see that same value.
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 2572;
        }
        return this.twoDigitYearMax;
    }
}
