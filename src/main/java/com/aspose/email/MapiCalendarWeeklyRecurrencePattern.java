package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Contains weekly recurrence pattern information from MAPI properties.
 * 
 */
public final class MapiCalendarWeeklyRecurrencePattern extends MapiCalendarRecurrencePattern
{
    /**
     * Initializes a new instance of the MapiCalendarWeeklyRecurrencePattern class.
     * 
     */
    public MapiCalendarWeeklyRecurrencePattern()
    {
        this.setFrequency(8203);
    }

    @Override
    int getInterval()
    {
        return 10080 * (int)this.period;
    }

    /**
     * Occurrence period in number of weeks.
     */
    private long period;

    @Override
    public long getPeriod()
    {
        return this.period;
    }

    @Override
    public void setPeriod(long value)
    {
        this.period = value;
    }

    /**
     * Gets the days of the week occurrences take place on. See <see cref="DaysOfWeek"/> for details.
     * 
     * @return System.Integer, days of the week occurrences take place on.
     */
    private int dayOfWeek;

    public final int getDayOfWeek()
    {
        return this.dayOfWeek;
    }

    /**
     * Sets the days of the week occurrences take place on. See <see cref="DaysOfWeek"/> for details.
     * 
     * @param value System.Integer, days of the week occurrences take place on.
     */
    public final void setDayOfWeek(int value)
    {
        this.dayOfWeek = value;
    }

    @Override
    void readRecurrence(MapiStreamReader reader)
    {
        RecurrenceHelper.expectTag(reader, StringDecoder.decode(new byte[] {}));
        this.dayOfWeek = reader.readByte() & 0xff;
        reader.skip(3);
    }

    @Override
    ParameterizedValue buildRecurrenceData()
    {
        ParameterizedValue icsPattern = new ParameterizedValue(ParameterizedValue.WEEKLY, (int)(this.getOccurrenceCount() & 0xffffffffL));
        icsPattern.setCharsetName(RecurrenceRule.getWeekStartCode(getWeekStartDay()));
        icsPattern.setCount((int)(this.period & 0xffffffffL));
        if ((this.dayOfWeek & 1) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.SUNDAY);
        }

        if ((this.dayOfWeek & 2) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.MONDAY);
        }

        if ((this.dayOfWeek & 4) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.TUESDAY);
        }

        if ((this.dayOfWeek & 8) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.WEDNESDAY);
        }

        if ((this.dayOfWeek & 0x10) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.THURSDAY);
        }

        if ((this.dayOfWeek & 0x20) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.FRIDAY);
        }

        if ((this.dayOfWeek & 0x40) > 0)
        {
            icsPattern.getParameterSet().add(WeekDay.SATURDAY);
        }

        return icsPattern;
    }
}
