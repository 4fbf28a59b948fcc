package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Contains appointment time zone information for MAPI objects.
 * 
 */
public final class MapiCalendarTimeZoneInfo
{
    private int bias;
    private int standardBias;
    private int daylightBias;
    private int year;
    private MapiCalendarTimeZoneRule standardDate;
    private MapiCalendarTimeZoneRule daylightDate;
    private int timeZoneFlags;

    /**
     * Gets the flag indicating how time zone information is to be applied.
     * 
     * @return System.Integer, flag indicating how time zone information is to be applied.
     */
    public final int getTimeZoneFlags()
    {
        return this.timeZoneFlags;
    }

    /**
     * Sets the flag indicating how time zone information is to be applied.
     * 
     * @param value System.Integer, flag indicating how time zone information is to be applied.
     */
    public final void setTimeZoneFlags(int value)
    {
        this.timeZoneFlags = value;
    }

    /**
     * Gets the year the time zone information is updated.
     * 
     * @return System.Integer, year the time zone information is updated.
     */
    public final int getYear()
    {
        return this.year;
    }

    /**
     * Sets the year the time zone information is updated.
     * 
     * @param value System.Integer, year the time zone information is updated.
     */
    public final void setYear(int value)
    {
        this.year = value;
    }

    /**
     * Gets the bias in minutes between the standardBias time and the time to be converted.
     * 
     * @return System.Integer, bias in minutes between the standardBias time and the time to be converted.
     */
    public final int getBias()
    {
        return this.bias;
    }

    /**
     * Sets the bias in minutes between the standardBias time and the time to be converted.
     * 
     * @param value System.Integer, bias in minutes between the standardBias time and the time to be converted.
     */
    public final void setBias(int value)
    {
        this.bias = value;
    }

    /**
     * Gets the bias in minutes between the standardBias time and the time when daylight saving is off.
     * 
     * @return System.Integer, bias in minutes between the standardBias time and the time when daylight saving is off.
     */
    public final int getStandardBias()
    {
        return this.standardBias;
    }

    /**
     * Sets the bias in minutes between the standardBias time and the time when daylight saving is off.
     * 
     * @param value System.Integer, bias in minutes between the standardBias time and the time when daylight saving is off.
     */
    public final void setStandardBias(int value)
    {
        this.standardBias = value;
    }

    /**
     * Gets the bias in minutes between the standardBias time and the time when daylight saving is on.
     * 
     * @return System.Integer, bias in minutes between the standardBias time and the time when daylight saving is on
     */
    public final int getDaylightBias()
    {
        return this.daylightBias;
    }

    /**
     * Sets the bias in minutes between the standardBias time and the time when daylight saving is on
     * 
     * @param value System.Integer, bias in minutes between the standardBias time and the time when daylight saving is on
     */
    public final void setDaylightBias(int value)
    {
        this.daylightBias = value;
    }

    /**
     * Gets the standard date. The standard date can be specified either in absolute form or in relative form.
     * 
     * MapiCalendarTimeZoneRule
     */
    public final MapiCalendarTimeZoneRule getStandardDate()
    {
        return this.standardDate;
    }

    /**
     * Sets the standard date. The standard date can be specified either in absolute form or in relative form.
     * 
     * @param value MapiCalendarTimeZoneRule
     */
    public final void setStandardDate(MapiCalendarTimeZoneRule value)
    {
        this.standardDate = value;
    }

    /**
     * Gets the daylight saving date. The daylight saving date can be specified either in absolute form or in relative form.
     * 
     * MapiCalendarTimeZoneRule
     */
    public final MapiCalendarTimeZoneRule getDaylightDate()
    {
        return this.daylightDate;
    }

    /**
     * Sets the daylight saving date. The daylight saving date can be specified either in absolute form or in relative form.
     * 
     * @param value MapiCalendarTimeZoneRule
     */
    public final void setDaylightDate(MapiCalendarTimeZoneRule value)
    {
        this.daylightDate = value;
    }

    static MapiCalendarTimeZoneInfo fromBytes(byte[] timeZoneBlob)
    {
        if (timeZoneBlob == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (timeZoneBlob.length < 48)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }

        MapiCalendarTimeZoneInfo timeZone = new MapiCalendarTimeZoneInfo();
        MapiStreamReader reader = new MapiStreamReader(new MemoryStream(timeZoneBlob));
        try
        {
            timeZone.bias = reader.readInt32();
            timeZone.standardBias = reader.readInt32();
            timeZone.daylightBias = reader.readInt32();
            reader.readUInt16();
            timeZone.standardDate = MapiCalendarTimeZoneRule.readFrom(reader);
            reader.readUInt16();
            timeZone.daylightDate = MapiCalendarTimeZoneRule.readFrom(reader);
        }
        finally
        {
            if (reader != null)
            {
                reader.dispose();
            }
        }

        return timeZone;
    }

    static MapiCalendarTimeZoneInfo readFrom(MapiStreamReader reader)
    {
        if (reader == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (reader.getStream().getLength() - reader.getStream().getPosition() < 66L)
        {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }

        MapiCalendarTimeZoneInfo timeZone = new MapiCalendarTimeZoneInfo();
        reader.skip(4);
        timeZone.timeZoneFlags = reader.readUInt16() & 0xffff;
        timeZone.year = reader.readUInt16();
        reader.skip(14);
        timeZone.bias = reader.readInt32();
        timeZone.standardBias = reader.readInt32();
        timeZone.daylightBias = reader.readInt32();
        timeZone.standardDate = MapiCalendarTimeZoneRule.readFrom(reader);
        timeZone.daylightDate = MapiCalendarTimeZoneRule.readFrom(reader);
        return timeZone;
    }

    TimeZoneEntry toTimeZoneProperty()
    {
        HeaderFieldCollection standardFields = new HeaderFieldCollection();
        standardFields.add(new AddressField(this.standardDate.toDateTime().toString(StringDecoder.decode(new byte[] {}))));
        standardFields.add(new ValueProperty(StringDecoder.decode(new byte[] {})));
        standardFields.add(new NameProperty(new UtcOffset(-60000 * (bias + daylightBias))));
        standardFields.add(new TypeProperty(new UtcOffset(-60000 * (bias + standardBias))));
        standardFields.add(this.standardDate.toRuleString());
        DefaultSessionCommand standardSubComponent = new DefaultSessionCommand(standardFields);
        HeaderFieldCollection daylightFields = new HeaderFieldCollection();
        daylightFields.add(new AddressField(this.daylightDate.toDateTime().toString(StringDecoder.decode(new byte[] {}))));
        daylightFields.add(new ValueProperty(StringDecoder.decode(new byte[] {})));
        daylightFields.add(new NameProperty(new UtcOffset(-60000 * (bias + standardBias))));
        daylightFields.add(new TypeProperty(new UtcOffset(-60000 * (bias + daylightBias))));
        daylightFields.add(this.daylightDate.toRuleString());
        DefaultPropertyValue daylightSubComponent = new DefaultPropertyValue(daylightFields);
        NamedItemList subComponentList = new NamedItemList();
        subComponentList.add(daylightSubComponent);
        subComponentList.add(standardSubComponent);
        TimeZoneEntry timeZone = new TimeZoneEntry(subComponentList);
        return timeZone;
    }

    boolean isDaylightTime(DateTime actualTime)
    {
        DateTime standardTime = this.getStandardDate().toDateTimeForYear(actualTime.getYear()).Clone();
        DateTime daylightTime = this.getDaylightDate().toDateTimeForYear(actualTime.getYear()).Clone();

        /* If the time when daylight saving time ends is after the daylight saving begins*/
        /* we are in the southern hemisphere.*/
        boolean southernHemisphere = DateTime.op_GreaterThanOrEqual(standardTime, daylightTime);
        boolean afterDaylightTime = DateTime.op_GreaterThan(actualTime, daylightTime);
        boolean beforeStandardTime = DateTime.op_GreaterThan(actualTime, standardTime);
        if ((afterDaylightTime && beforeStandardTime) || (!afterDaylightTime && !beforeStandardTime))
        {
            return !southernHemisphere;
        }
        else
        {
            return southernHemisphere;
        }
    }

    byte[] toBytes()
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            MapiStreamWriter writer = new MapiStreamWriter(stream);
            writer.writeByte((byte)2);
            writer.writeByte((byte)1);
            writer.writeUInt16(62);
            writer.writeUInt16(this.getTimeZoneFlags());
            writer.writeUInt16(this.getYear());
            writer.writeBytes(new byte[14]);
            writer.writeSignedInt(this.getBias());
            writer.writeSignedInt(this.getStandardBias());
            writer.writeSignedInt(this.getDaylightBias());
            writer.writeBytes(this.getStandardDate().toBytes());
            writer.writeBytes(this.getDaylightDate().toBytes());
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

    byte[] toCompactBytes()
    {
        byte[] blob = new byte[48];
        MemoryStream stream = new MemoryStream(blob);
        try
        {
            MapiStreamWriter writer = new MapiStreamWriter(stream);
            try
            {
                writer.writeSignedInt(this.getBias());
                writer.writeSignedInt(this.getStandardBias());
                writer.writeSignedInt(this.getDaylightBias());
                writer.writeUInt16(this.getStandardDate().getYear());
                writer.writeBytes(this.getStandardDate().toBytes());
                writer.writeUInt16(this.getDaylightDate().getYear());
                writer.writeBytes(this.getDaylightDate().toBytes());
            }
            finally
            {
                if (writer != null)
                {
                    writer.dispose();
                }
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }

        return blob;
    }
}
