package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class CalendarAdapter extends CalendarBase {
    public CalendarEngine helper = new CalendarEngine(this, CalendarTables.getDefaultTables());
    public static int defaultEra = 1;

    @Override
    public DateTime addYears(final DateTime time, final int years) {
        return helper.addYears(time, years);
    }

    @Override
    public int getDaysInMonth(final int year, final int month) {
        return helper.getDaysInMonth(year, month);
    }

    @Override
    public boolean isLeapDayInEra(final int year, final int month, final int day, final int era) {
        return helper.isLeapDayInEra(year, month, day, era);
    }

    @Override
    public DateTime getMaxDate() {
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
    public int getMinimumMonth() {
        return 1;
    }

    @Override
    public void setTwoDigitYearMax(final int value) {
        super.checkWritable();
        if (value < 99 || value > helper.getMaxYear()) {
            throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
        }
        this.twoDigitYearMax = value;
    }

    @Override
    public int getWeekOfYear(final DateTime time) {
        return helper.getWeekOfYear(time);
    }

    @Override
    public int[] getEras() {
        return helper.getEras();
    }

    @Override
    public int getDayNumber(final DateTime time, final int rule, final int firstDay) {
        return helper.getDayNumber(time, rule, firstDay);
    }

    @Override
    public int getDayOfYear(final DateTime time) {
        return helper.getDayOfYear(time);
    }

    @Override
    public Object deepClone() {
        CalendarAdapter cc = new CalendarAdapter();
        cc.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return cc;
    }

    @Override
    public DateTime addMonths(final DateTime time, final int months) {
        return helper.addMonths(time, months);
    }

    @Override
    public int getMonthOfYear(final DateTime time) {
        return helper.getMonthOfYear(time);
    }

    @Override
    public int getMinimumDay() {
        return 1;
    }

    @Override
    public int getMaxDayOfMonth(final int year) {
        return helper.getMaxDayOfMonth(year, this.getTwoDigitYearMax());
    }

    @Override
    public int getEra(final DateTime time) {
        return helper.getEra(time);
    }

    @Override
    public int getAbsoluteDate(final int year, final int month, final int day) {
        return helper.getAbsoluteDate(year, month, day);
    }

    @Override
    public DateTime createDateTime(final int year, final int month, final int day, final int hour, final int minute, final int second, final int millisecond, final int era) {
        return helper.createDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    @Override
    public boolean isLeapMonth(final int year, final int month) {
        return helper.isLeapMonth(year, month);
    }

    @Override
    public boolean isLeapDay(final int year, final int month, final int day) {
        return helper.isLeapDay(year, month, day);
    }

    @Override
    public int getDaysInYear(final int year, final int era) {
        return helper.getDaysInYear(year, era);
    }

    @Override
    public int getWeeksInYear(final int year, final int era) {
        return helper.getWeeksInYear(year, era);
    }

    @Override
    public DateTime getMinDate() {
        return DateTime.MinValue.Clone();
    }

    @Override
    public int getTwoDigitYearMax() {
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 2572;
        }
        return this.twoDigitYearMax;
    }
}
