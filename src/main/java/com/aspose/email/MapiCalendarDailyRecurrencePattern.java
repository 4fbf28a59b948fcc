/*
 * Daily recurrence pattern that stores its period in minutes and exposes it in days. When the
 * pattern type is 1, it also reads a weekday bit mask from the stream and builds a weekly rule
 * with those days; otherwise it builds a daily rule.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;

/// <summary>
    /// Supports calendar daily recurrence pattern.
    /// </summary>
public final class MapiCalendarDailyRecurrencePattern extends MapiCalendarRecurrencePattern
{
    /**
     * Period in minutes; getPeriod and setPeriod convert at 1440 minutes per day.
     */
    private long periodMinutes;
    private int dayOfWeek;

    /// <summary>
    /// Default constructor.
    /// </summary>
    public MapiCalendarDailyRecurrencePattern()
    {
        setFrequency(8202);
    }

    /// <summary>
    ///Defines interval in minutes.
    /// </summary>
    @Override
    int getInterval()
    {
        // Returns the period in minutes, truncated to int.
        return (int)periodMinutes;
    }

    /// <summary>
    /// Defines period in days.
    /// </summary>
    @Override
    public long getPeriod()
    {
        // Takes the unsigned 32-bit view and divides by 1440, e.g. 4320 minutes gives 3 days; a
        // remainder is dropped, so 2000 gives 1.
        return (periodMinutes & 0xFFFFFFFFL) / 1440L;
    }

    @Override
    public void setPeriod(long value)
    {
        // The day count is masked to unsigned 32 bits before multiplying, e.g. 2 gives 2880.
        periodMinutes = (value & 0xFFFFFFFFL) * 1440L;
    }

    /// <summary>
    /// Gets or sets week day.
    /// </summary>
    public final int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public final void setDayOfWeek(int value)
    {
        dayOfWeek = value;
    }

    @Override
    void readRecurrence(MapiStreamReader reader)
    {
        if (getPatternType() == 1)
        {
            // The mask fills one byte and the 3 bytes after it are skipped, so the reader advances
            // 4 bytes in total.
            dayOfWeek = reader.readByte() & 0xFF;
            reader.skip(3);
        }
    }

    @Override
    ParameterizedValue buildRecurrenceData()
    {
        String recurrenceKey = (getPatternType() == 1) 
            						? ParameterizedValue.WEEKLY
            						: ParameterizedValue.DAILY;
        ParameterizedValue curRec = new ParameterizedValue(recurrenceKey, (int)(getOccurrenceCount() & 0xFFFFFFFFL));

        // The count carries the period in days, not minutes.
        curRec.setCount((int)(getPeriod() & 0xFFFFFFFFL));

        if (getPatternType() == 1)
        {
            // Bits 0x01 to 0x40 map Sunday through Saturday, the same values as
            // MapiCalendarDayOfWeek, e.g. a mask of 0x22 adds Monday and Friday.
            if ((dayOfWeek & 0x01) > 0)
                curRec.getParameterSet().add(WeekDay.SUNDAY);

            if ((dayOfWeek & 0x02) > 0)
            	curRec.getParameterSet().add(WeekDay.MONDAY);

            if ((dayOfWeek & 0x04) > 0)
            	curRec.getParameterSet().add(WeekDay.TUESDAY);

            if ((dayOfWeek & 0x08) > 0)
            	curRec.getParameterSet().add(WeekDay.WEDNESDAY);

            if ((dayOfWeek & 0x10) > 0)
            	curRec.getParameterSet().add(WeekDay.THURSDAY);

            if ((dayOfWeek & 0x20) > 0)
            	curRec.getParameterSet().add(WeekDay.FRIDAY);

            if ((dayOfWeek & 0x40) > 0)
                curRec.getParameterSet().add(WeekDay.SATURDAY);
        }

        return curRec;
    }
}
