/*
 * Models a MAPI calendar time zone as a key name plus a list of rules, and moves it between three
 * forms: a known zone looked up by name, a binary blob, and a time zone component in a calendar
 * property set. The name-based constructor derives the biases in minutes from the looked-up zone
 * and adds one rule. fromBytes and toBytes read and write the same header-plus-rules layout. toUtc
 * and toLocal use only the first rule, and return their input unchanged when there are no rules.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Contains MAPI calendar time zone information.
 * 
 */
public final class MapiCalendarTimeZone
{
    /**
     * Initializes a new instance of the MapiCalendarTimeZone class.
     * 
     */
    public MapiCalendarTimeZone()
    {
    }

    /**
     * Initializes a new instance of the MapiCalendarTimeZone class
     * based on the <see cref="DefaultTimeZone"/>.
     * 
     * @param knownTimeZone The known time zone to initialize the instance from.
     */
    public MapiCalendarTimeZone(DefaultTimeZone knownTimeZone)
    {
        throw new NotImplementedException();
    }

    /**
     * Initializes a new instance of the MapiCalendarTimeZone class
     * based on the <paramref name="tzKeyName"/> and <see cref="DateTime.Now"/>.
     * 
     * @param tzKeyName The name of the time zone  (in <paramref name="this.keyName"/> property).
     */
    public MapiCalendarTimeZone(String tzKeyName)
    {
        // Uses the current moment as the reference date for building the zone's rules.
        this(tzKeyName, new java.util.Date());
    }

    /**
     * Initializes a new instance of the MapiCalendarTimeZone
     * class based on the supplied parameters.
     * 
     * @param tzKeyName The name of the time zone.
     * @param referenceDate The reference date to be used for querying the time zone.
     */
    public MapiCalendarTimeZone(String tzKeyName, java.util.Date referenceDate)
    {
        this.keyName = tzKeyName;
        DateTimeConverter tz = DefaultTimeZone.getByKeyName(tzKeyName);
        // An unknown key name leaves keyName set but the rule list empty. toUtc and toLocal then
        // return their input unchanged, and addToProperties adds nothing.
        if (tz == null)
        {
            return;
        }

        TimeZoneEntry timeZone = AppointmentConverter.buildTimeZone(tz, DateTime.fromJava(referenceDate));
        int bias = new IdentityInfo(timeZone).getCount() / 60000; // milliseconds -> minutes
        int standardBias = 0;
        int daylightBias = 0;
        DefaultSessionCommand standardTime = (timeZone == null) ? null : (DefaultSessionCommand) timeZone.getComponents().findByName(StringDecoder.decode(new byte[] {}));
        DefaultPropertyValue daylightTime = (timeZone == null) ? null : (DefaultPropertyValue) timeZone.getComponents().findByName(StringDecoder.decode(new byte[] {}));
        if (standardTime != null)
        {
            // standardBias is bias minus the standard offset in minutes; for example, with bias 60
            // and a standard offset of 3600000 ms it is 60 - 60 = 0.
            standardBias = bias - ((int)standardTime.getBiasProperty().getOffset().getMillis()) / 60000;
        }

        if (daylightTime != null)
        {
            // The difference of the two offsets, in minutes; for example, 7200000 ms minus 3600000
            // ms gives 60.
            daylightBias = (int)((daylightTime.getFirstProperty().getOffset().getMillis() - daylightTime.getSecondProperty().getOffset().getMillis())) / 60000;
        }

        MapiCalendarTimeZoneInfo timeZoneInfo = new MapiCalendarTimeZoneInfo();
        timeZoneInfo.setTimeZoneFlags(MapiCalendarTimeZoneFlags.TZRULE_FLAG_EFFECTIVE_TZREG);
        timeZoneInfo.setYear(1601);
        // Stored negated, so a bias of 60 is kept as -60, and the -getBias() term in toUtc yields
        // +60 again.
        timeZoneInfo.setBias(-bias);
        timeZoneInfo.setStandardBias(standardTime == null ? 0 : standardBias);
        timeZoneInfo.setDaylightBias(daylightTime == null ? 0 : daylightBias);
        timeZoneInfo.setStandardDate(MapiMessage.createTimeZoneRule(standardTime));
        timeZoneInfo.setDaylightDate(MapiMessage.createTimeZoneRule(daylightTime));
        // The default field initializer leaves the collection empty, so this is the only rule a
        // name-based instance holds.
        this.getTimeZoneRules().addItem(timeZoneInfo);
    }

    /**
     * Gets the name of the time zone.
     * 
     * @return String, name of the time zone.
     */
    private String keyName;

    public final String getKeyName()
    {
        return this.keyName;
    }

    /**
     * Sets name of the time zone.
     * 
     * @param value String, name of the time zone.
     */
    public final void setKeyName(String value)
    {
        this.keyName = value;
    }

    /**
     * Gets the time zone rules collection.
     * 
     * @return MapiCalendarTimeZoneInfoCollection, time zone rules collection.
     */
    private MapiCalendarTimeZoneInfoCollection timeZoneRules = new MapiCalendarTimeZoneInfoCollection();

    public final MapiCalendarTimeZoneInfoCollection getTimeZoneRules()
    {
        return this.timeZoneRules;
    }

    /**
     * Sets time zone rules collection.
     * 
     * @param value MapiCalendarTimeZoneInfoCollection, time zone rules collection.
     */
    public final void setTimeZoneRules(MapiCalendarTimeZoneInfoCollection value)
    {
        this.timeZoneRules = value;
    }

    /**
     * Wraps a single compact rule blob; MapiCalendarTimeZoneInfo.fromBytes throws on null or on
     * fewer than 48 bytes.
     */
    static MapiCalendarTimeZone fromInfoBytes(byte[] timeZoneInfo)
    {
        MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();
        MapiCalendarTimeZoneInfo timeZoneInfoObj = MapiCalendarTimeZoneInfo.fromBytes(timeZoneInfo);
        timeZone.timeZoneRules.addItem(timeZoneInfoObj);
        return timeZone;
    }

    static MapiCalendarTimeZone fromBytes(byte[] timeZoneBlob)
    {
        if (timeZoneBlob == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();
        MapiStreamReader reader = new MapiStreamReader(new MemoryStream(timeZoneBlob));
        try
        {
            reader.skip(2);
            int version = (int)reader.readUInt16() & 0xffff;
            // The header length is the 16-bit value plus the 4 bytes before it. A 5-character name
            // gives 10 name bytes, toBytes writes 16, and headerLength is 20.
            int headerLength = version + 2 + 2;
            reader.skip(2);
            int nameSize = (int)reader.readUInt16() & 0xffff;
            // nameSize counts UTF-16 characters, so twice that many bytes are read.
            timeZone.keyName = EncodingProvider.getUnicode().decode(reader.readBytes(nameSize * 2));
            // An empty decoded name is replaced by a fixed fallback name.
            timeZone.keyName = StringHelper.isNullOrEmpty(timeZone.keyName) ? StringDecoder.decode(new byte[] {}) : timeZone.keyName;
            // Seeks from the stream start to the count field (position 18 in the 5-character
            // example) instead of relying on the current position, so any extra header bytes after
            // the name are skipped.
            reader.getStream().setPosition(headerLength - 2);
            int count = (int)reader.readUInt16() & 0xffff;
            // Each rule read needs at least 66 bytes remaining, or readFrom throws
            // ArgumentException.
            while (count > 0)
            {
                count--;
                timeZone.timeZoneRules.addItem(MapiCalendarTimeZoneInfo.readFrom(reader));
            }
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

    void addToProperties(MessageObject properties)
    {
        // With no rules there is nothing to convert.
        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1)
        {
            return;
        }

        NamedItemList items = properties.getComponentList(NamedNode2.kindToken);
        if (items != null && items.size() > 0)
        {
            // If a time zone component whose identity matches keyName already exists, the method
            // returns without adding a duplicate.
            for (NamedNode2 timeZoneNode : items)
            {
                TimeZoneEntry timeZone = ArrayHelper.tryCast(timeZoneNode, TimeZoneEntry.class);
                if (timeZone != null && StringHelper.matches(timeZone.getIdentity().getValue(), this.keyName, ((short)5)))
                {
                    return;
                }
            }
        }

        // Only the first rule is converted; the identity property carries the key name or the
        // fallback name when it is empty.
        TimeZoneEntry tz = this.timeZoneRules.get_Item(0).toTimeZoneProperty();
        String name = StringHelper.isNullOrEmpty(this.keyName) ? StringDecoder.decode(new byte[] {}) : this.keyName;
        KeyProperty identity = new KeyProperty(name);
        tz.getPropertyList().add(identity);
        properties.getComponents().add(tz);
    }

    byte[] toBytes()
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            MapiStreamWriter writer = new MapiStreamWriter(stream);
            writer.writeByte((byte)2);
            writer.writeByte((byte)1);
            byte[] keyNameBytes = EncodingProvider.getUnicode().encode(this.getKeyName());
            // Mirrors fromBytes: the name byte count plus 6, so the reader's value + 4 lands just
            // past the name, on the rule count.
            int version = keyNameBytes.length + 2 + 4;
            writer.writeUInt16(version);
            writer.writeUInt16(2);
            // The name length is written in characters, matching the reader's nameSize * 2 byte
            // count.
            writer.writeUInt16(this.getKeyName().length());
            writer.writeBytes(keyNameBytes);
            writer.writeUInt16(this.getTimeZoneRules().size());
            for (MapiCalendarTimeZoneInfo timeZoneInfo : this.getTimeZoneRules())
            {
                writer.writeBytes(timeZoneInfo.toBytes());
            }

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

    DateTime toUtc(DateTime actualTime)
    {
        if (this.timeZoneRules == null || this.timeZoneRules.size() < 1)
        {
            return actualTime;
        }

        /* Only the first time zone rule is used. */
        MapiCalendarTimeZoneInfo tz = this.timeZoneRules.get_Item(0);
        // The ticks of the universal time are rewrapped with kind 2 before the rule is applied.
        DateTime utcTime = actualTime.toUniversalTime().Clone();
        DateTime appointmentTime = new DateTime(utcTime.getTicks(), 2L);
        if (tz.isDaylightTime(appointmentTime.Clone()))
        {
            // With a stored bias of -60 and a daylight bias of -60, this adds -(-60) - (-60) = 120
            // minutes.
            return appointmentTime.addMinutes(-tz.getBias() - tz.getDaylightBias());
        }
        else
        {
            // DateTime.MinValue in standard time is returned as given rather than shifted.
            if (DateTime.op_Inequality(actualTime, DateTime.MinValue))
            {
                return appointmentTime.addMinutes(-tz.getBias() - tz.getStandardBias());
            }
        }

        return actualTime;
    }

    DateTime toLocal(DateTime fileTime)
    {
        // Times of kind 1 and instances without rules pass through unchanged.
        if ((fileTime.getKind() != 1L) && (this.timeZoneRules != null) && (this.timeZoneRules.size() >= 1))
        {
            MapiCalendarTimeZoneInfo tz = this.timeZoneRules.get_Item(0);
            // appointmentTime refers to the same object as fileTime, so the CloneTo calls below
            // write the shifted value into the argument itself.
            DateTime appointmentTime = fileTime;

            if (tz.isDaylightTime(appointmentTime.Clone()))
            {
                appointmentTime.addMinutes(tz.getBias() + tz.getDaylightBias()).CloneTo(appointmentTime);
            }
            else if (DateTime.op_Inequality(fileTime, DateTime.MinValue))
            {
                // The inverse of toUtc: with a stored bias of -60 and a standard bias of 0, this
                // adds -60 minutes.
                appointmentTime.addMinutes(tz.getBias() + tz.getStandardBias()).CloneTo(appointmentTime);
            }

            // The result is marked with kind 1, so a second call returns it unchanged.
            DateTime.specifyKind(appointmentTime.Clone(), 1L).CloneTo(appointmentTime);
            return appointmentTime;
        }
        else
        {
            return fileTime;
        }
    }
}
