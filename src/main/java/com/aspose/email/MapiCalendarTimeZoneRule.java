package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Specifies the detailed date rules for time zones including daylight saving time.
 * 
 */
public final class MapiCalendarTimeZoneRule
{
    /**
     * Initializes a new instance of the MapiCalendarTimeZoneRule class.
     * 
     */
    public MapiCalendarTimeZoneRule()
    {
        this.month = 0;
        this.position = 0;
        this.dayOfWeek = 0;
        this.hour = 0;
        this.minute = 0;
        this.seconds = 0;
        this.milliseconds = 0;
    }

    /**
     * Gets the year since 1601.
     * 
     * @return System.Integer, year since 1601.
     */
    private int year;

    public final int getYear()
    {
        return this.year;
    }

    /**
     * Sets the year since 1601.
     * 
     * @param value System.Integer, year since 1601.
     */
    public final void setYear(int value)
    {
        this.year = value;
    }

    /**
     * Gets the month value between 0 through 12.
     * 
     * @return System.Integer, month value.
     */
    private int month;

    public final int getMonth()
    {
        return this.month;
    }

    /**
     * Sets the month value between 0 through 12.
     * 
     * @param value System.Integer, month value.
     */
    public final void setMonth(int value)
    {
        this.month = value;
    }

    /**
     * Gets the day of the week between 1 through 7.
     * 
     * @return System.Integer, day of the week between 1 through 7.
     */
    private int dayOfWeek;

    public final int getDayOfWeek()
    {
        return this.dayOfWeek;
    }

    /**
     * Sets the day of the week between 1 through 7.
     * 
     * @param value System.Integer, day of the week between 1 through 7.
     */
    public final void setDayOfWeek(int value)
    {
        this.dayOfWeek = value;
    }

    /**
     * Gets the day of the week in the specified month between 0 through 5. 
     * 0 indicates the last week in the month while 5 indicates the fifth week in the month.
     * 
     * @return System.Integer, day of the week in the specified month between 0 through 5.
     */
    private int position;

    public final int getPosition()
    {
        return this.position;
    }

    /**
     * Sets the day of the week in the specified month between 0 through 5. 
     * 0 indicates the last week in the month while 5 indicates the fifth week in the month.
     * 
     * @param value System.Integer, day of the week in the specified month between 0 through 5.
     */
    public final void setPosition(int value)
    {
        this.position = value;
    }

    /**
     * Gets the hour of this time.
     * 
     * @return System.Integer, hour of this time.
     */
    private int hour;

    public final int getHour()
    {
        return this.hour;
    }

    /**
     * Sets the hour of this time.
     * 
     * @param value System.Integer, hour of this time.
     */
    public final void setHour(int value)
    {
        this.hour = value;
    }

    /**
     * Gets the minute of this time.
     * 
     * @return System.Integer, minute of this time.
     */
    private int minute;

    public final int getMinute()
    {
        return this.minute;
    }

    /**
     * Sets the minute of this time.
     * 
     * @param value System.Integer, minute of this time.
     */
    public final void setMinute(int value)
    {
        this.minute = value;
    }

    /**
     * Gets the seconds of this time.
     * 
     * @return System.Integer, seconds of this time.
     */
    private int seconds;

    public final int getSeconds()
    {
        return this.seconds;
    }

    /**
     * Sets the seconds of this time.
     * 
     * @param value System.Integer, seconds of this time.
     */
    public final void setSeconds(int value)
    {
        this.seconds = value;
    }

    /**
     * Gets the millisecond of this time.
     * 
     * @return System.Integer, millisecond of this time.
     */
    private int milliseconds;

    public final int getMilliseconds()
    {
        return this.milliseconds;
    }

    /**
     * Sets the millisecond of this time.
     * 
     * @param value System.Integer, millisecond of this time.
     */
    public final void setMilliseconds(int value)
    {
        this.milliseconds = value;
    }

    /**
     * Gets the date of this rule in the rule's year.
     * 
     * @return System.DateTime, date of this rule in the rule's year.
     */
    public final java.util.Date getDate()
    {
        return DateTime.toJava(this.toDateTime());
    }

    DateTime toDateTime()
    {
        return this.toDateTimeForYear(this.year & 0xffff);
    }

    static MapiCalendarTimeZoneRule readFrom(MapiStreamReader reader)
    {
        if (reader == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (reader.getStream().getLength() - reader.getStream().getPosition() < 16L)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }

        MapiCalendarTimeZoneRule timeZoneRule = new MapiCalendarTimeZoneRule();
        timeZoneRule.year = reader.readUInt16();
        timeZoneRule.month = reader.readUInt16();
        timeZoneRule.dayOfWeek = reader.readUInt16() & 0xffff;
        timeZoneRule.position = reader.readUInt16() & 0xffff;
        timeZoneRule.hour = reader.readUInt16();
        timeZoneRule.minute = reader.readUInt16();
        timeZoneRule.seconds = reader.readUInt16();
        timeZoneRule.milliseconds = reader.readUInt16();
        return timeZoneRule;
    }

    byte[] toBytes()
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            MapiStreamWriter writer = new MapiStreamWriter(stream);
            writer.writeUInt16(this.getYear());
            writer.writeUInt16(this.getMonth());
            writer.writeUInt16(this.getDayOfWeek());
            writer.writeUInt16(this.getPosition());
            writer.writeUInt16(this.getHour());
            writer.writeUInt16(this.getMinute());
            writer.writeUInt16(this.getSeconds());
            writer.writeUInt16(this.getMilliseconds());
            writer.flush();
            return stream.toArray();
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    RecurrenceField toRuleString()
    {
        String dayOfWeekCode;
        switch (this.dayOfWeek)
        {
            case 1:
                dayOfWeekCode = "";
                break;

            case 2:
                dayOfWeekCode = "";
                break;

            case 3:
                dayOfWeekCode = "";
                break;

            case 4:
                dayOfWeekCode = "";
                break;

            case 5:
                dayOfWeekCode = "";
                break;

            case 6:
                dayOfWeekCode = "";
                break;

            default:
                dayOfWeekCode = "";
                break;
        }

        String ruleString = StringHelper.format(StringDecoder.decode(new byte[] {}),
                new Object[] { this.position, dayOfWeekCode, this.month });
        return new RecurrenceField(new ParameterizedValue(ruleString));
    }

    DateTime toDateTimeForYear(int year)
    {
        DateTime date = new DateTime((year < 1601) ? 1601 : year, ((this.month & 0xffff) == 0) ? 1 : (this.month & 0xffff), 1, this.hour, this.minute, this.seconds, this.milliseconds);
        int xthDay = this.dayOfWeek - date.getDayOfWeek();
        if (xthDay < 0)
        {
            xthDay += 7;

        }

        xthDay += (this.position - 1) * 7;
        int weeks = ((int)(IntMath.ceiling(((1.0F + xthDay - DateTime.daysInMonth(date.getYear(), date.getMonth())) / DateTime.daysInMonth(date.getYear(), date.getMonth())))));
        xthDay -= weeks * 7;
        return date.addDays(xthDay);
    }
}
