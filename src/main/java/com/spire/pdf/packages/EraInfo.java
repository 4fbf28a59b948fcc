package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * One era of a calendar that counts Gregorian years from another origin (the Japanese eras, the
 * Korean and Thai Buddhist years): its number, the tick its first day starts at, the offset from
 * Gregorian years (Gregorian year = era year + yearOffset) and the era years it covers.
 */
public class EraInfo {
    public final int era;
    public final long startTicks;
    public final int yearOffset;
    public final int minEraYear;
    public final int maxEraYear;

    public EraInfo(int era, int startYear, int startMonth, int startDay, int yearOffset, int minEraYear, int maxEraYear) {
        this.era = era;
        this.startTicks = new DateTime(startYear, startMonth, startDay).getTicks();
        this.yearOffset = yearOffset;
        this.minEraYear = minEraYear;
        this.maxEraYear = maxEraYear;
    }
}
