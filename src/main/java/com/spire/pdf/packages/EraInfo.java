package com.spire.pdf.packages;

/**
 * An era of a calendar: its number, the tick at which it starts, the offset of its years from
 * Gregorian years (Gregorian year = era year + yearOffset), and the range of its years.
 */
public class EraInfo {
    public int era;
    public long startTicks;
    /**
     * With a yearOffset of 1988, era year 5 is Gregorian year 1993.
     */
    public int yearOffset;
    public int minEraYear;
    public int maxEraYear;

    public EraInfo(int era, long startTicks, int yearOffset, int minEraYear, int maxEraYear) {
        this.era = era;
        this.startTicks = startTicks;
        this.yearOffset = yearOffset;
        this.minEraYear = minEraYear;
        this.maxEraYear = maxEraYear;
    }
}
