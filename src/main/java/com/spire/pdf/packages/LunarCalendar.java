/*
 * Lunisolar calendar limited to the years 1960 through 2049, bounded by the minDate and maxDate
 * set in the static block. It delegates day, year and period arithmetic to a CalendarEngine built
 * over the shared era data, and it answers month lookups from a static year table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;

public class LunarCalendar extends LunisolarCalendarBase
{
    public static DateTime minDate;
    public static DateTime maxDate;
    public CalendarEngine lunarData;
    private static final int[][] monthTable;
    public static final int FORMAT_VERSION = 1;
    
    public LunarCalendar() {
        super();
        this.lunarData = new CalendarEngine(this, CalendarTables.getEraData());
    }
    
    @Override
    public DateTime getMinDate() {
        return LunarCalendar.minDate;
    }
    
    @Override
    public Object deepClone() {
        // The copy gets a fresh engine and carries over only the leap month setting.
        final LunarCalendar lunarCalendar = new LunarCalendar();
        lunarCalendar.setLeapMonth(this.getLeapMonth());
        return lunarCalendar;
    }
    
    @Override
    public DateTime getMaxDate() {
        return LunarCalendar.maxDate;
    }
    
    @Override
    public int getCycleLength() {
        return 4;
    }
    
    @Override
    public int getMonthDays(final int n, final int n2) {
        return this.lunarData.normalizeEra(n, n2);
    }
    
    @Override
    public int toDayIndex(final int n, final DateTime dateTime) {
        return this.lunarData.getPeriodOffset(n, dateTime);
    }
    
    @Override
    public int[] getDaysPerYear() {
        return this.lunarData.getPeriodStartsCopy();
    }
    
    @Override
    public int getMonthInfo(final int n, final int n2) {
        // Rows are indexed by year minus 1960, so 1960 is row 0 and 2049 is row 89; n2 indexes
        // within the row directly.
        if (n < 1960 || n > 2049) {
            throw new ArgumentOutOfRangeException2(Event.decode(""));
        }
        return LunarCalendar.monthTable[n - 1960][n2];
    }
    
    @Override
    public DateTime getLastDate() {
        return LunarCalendar.maxDate;
    }
    
    @Override
    public int getMaxYear() {
        return 2049;
    }
    
    @Override
    public int getMinYear() {
        return 1960;
    }
    
    @Override
    public int getLeapMonth() {
        // The unset value -1 is replaced by 99 on first read and stored, so later reads return 99
        // unless it is set otherwise.
        if (super.leapMonth == -1) {
            super.leapMonth = 99;
        }
        return super.leapMonth;
    }
    
    @Override
    public DateTime getFirstDate() {
        return LunarCalendar.minDate;
    }
    
    @Override
    public int getYearIndex(final DateTime dateTime) {
        return this.lunarData.getEra(dateTime);
    }
    
    static {
        LunarCalendar.minDate = new DateTime(1960, 1, 28);
        // The 9999 extra ticks fill out the final millisecond, which makes maxDate the latest
        // instant of that day.
        LunarCalendar.maxDate = new DateTime(new DateTime(2050, 1, 22, 23, 59, 59, 999).getTicks() + 9999L);
        monthTable = CalendarTables.getYearTable();
    }
}
