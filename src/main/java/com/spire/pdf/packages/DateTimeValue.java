/*
 * Holds a time of day as separate hour, minute, second and millisecond fields, with the date kept
 * only as the tick count of a DateTime built from year, month and day.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class DateTimeValue
{
    public long ticks;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
    public DateTimeValue(int hour, int year, int month, int day, int minute, int second, int millisecond)
    {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
        DateTime dt = new DateTime(year, month, day);
        ticks = dt.getTicks();
    }
}
