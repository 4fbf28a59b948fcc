/*
 * Models a journal (diary) entry and converts it to and from a MapiMessage. One constructor builds
 * a fresh entry with default properties; the package constructor reads an existing message's named
 * properties into fields. toMapiMessage reverses that, and both save overloads run through writeTo
 * and saveMsgStream. Start, end and duration are kept in step: setting either end recomputes
 * durationSpan, while loading prefers a stored duration over end minus start. Document status
 * travels as four boolean named properties that readFlags packs into bits and writeFlags unpacks
 * again.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

///** 
/// Represents an Outlook diary entry.
///*/
public final class MapiJournal extends MapiMessageItemBase {
    private static final String messageClass = MessageDecoder.decode(new byte[]{});
    private String briefDescription;
    private String description;
    /**
     * The start, end and duration objects live as long as the entry; setters copy into them with
     * CloneTo instead of replacing them, and durationSpan is derived from the other two.
     */
    private DateTime startDateTime = new DateTime();
    private DateTime endDateTime = new DateTime();
    private TimeSpan durationSpan = new TimeSpan();
    /**
     * Bit set using the MapiJournalDocumentStatus values, filled by readFlags on load and written
     * out by writeFlags.
     */
    private int documentStatus;
    private int flags;

    ///** 
    /// Initializes a new instance of the MapiJournal class.
    ///*/
    public MapiJournal()
    {
        // Seeds the base property set with two fixed integer properties and two date properties
        // stamped with the current time.
        setProperty(MapiProperty.createMapiPropertyFromLong((long)0x340D0003, 0x00040E79L));
        setProperty(MapiProperty.createMapiPropertyFromLong((long)0x0E070003, (long)9));
        setProperty(MapiProperty.createMapiPropertyFromDateTimeObject((long)0x30070040, DateTime.getNow().Clone()));
        setProperty(MapiProperty.createMapiPropertyFromDateTimeObject((long)0x30080040, DateTime.getNow().Clone()));
        setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        // Usage is metered only when a license is active.
        if (LicenseChecker.isLicensed()) Metered.reportOperation();
    }

    ///** 
    /// Initializes a new instance of the MapiJournal class with the specified subject, body, description, brief description.
    ///*/
    public MapiJournal(String subject, String body, String description, String briefDescription)
    {
        // Defaults are set first so the caller's subject, body and descriptions overwrite them,
        // not the reverse.
        this();
        setSubject(subject);
        setBody(body);
        this.description = description;
        this.briefDescription = briefDescription;
    }

    MapiJournal(MapiMessage msg)
    {
        // The null check can only follow the super call, so a null msg reaches super as null
        // properties before requireNonNull throws.
        super(msg == null ? null : msg.getProperties());
        ArgumentValidator.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));
        setNamedPropertyMapping(msg.getNamedPropertyMapping());
        // Rejects a message whose class neither starts with nor equals the journal class string,
        // so only journal items are converted.
        if ((false == StringHelper.isClassPrefix(msg.getMessageClass(), MessageDecoder.decode(new byte[]{}), (short)5)) && (false == StringHelper.isClassMatch(msg.getMessageClass(), MessageDecoder.decode(new byte[]{}), (short)5)))
        {
            throw new ArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        }

        setDescription(msg.getPropertyString(msg.findNamedPropertyTag(34578)));
        setBriefDescription(msg.getPropertyString(msg.findNamedPropertyTag(34560)));

        // Each box is seeded with the field's current value and copied back afterwards, so the
        // field keeps its default if the property cannot be read.
        DateTime[] startDateTimeBox = new DateTime[] {startDateTime};
        msg.tryGetDateTimeProperty(msg.findNamedPropertyTag(34566), startDateTimeBox);
        startDateTimeBox[0].CloneTo(startDateTime);

        DateTime[] endDateTimeBox = new DateTime[] {endDateTime};
        msg.tryGetDateTimeProperty(msg.findNamedPropertyTag(34568), endDateTimeBox);
        endDateTimeBox[0].CloneTo(endDateTime);

        int durationInMinutes = 0;
        int[] durationBox = new int[] {durationInMinutes};
        msg.tryGetPropertyInt32(msg.findNamedPropertyTag(34567), durationBox);
        durationInMinutes = durationBox[0];

        // A stored duration wins when positive; otherwise it is derived, e.g. start 10:00, end
        // 10:45 and no duration gives 45 minutes. This runs after start and end are loaded because
        // it depends on them.
        TimeSpan durationInTimeSpan = durationInMinutes > 0 ? TimeSpan.fromMinutes(durationInMinutes) : getEndDateTime().subtract(getStartDateTime().Clone());
        durationInTimeSpan.CloneTo(durationSpan);

        flags = 0;
        int[] flagsBox = new int[] {flags};
        msg.tryGetPropertyInt32(msg.findNamedPropertyTag(34572), flagsBox);
        flags = flagsBox[0];

        // Must come after the properties are on msg, since it reads four boolean named properties
        // from it.
        documentStatus = readFlags(msg);

        // Only attachments with non-empty data are copied; zero-length or null ones are dropped,
        // and the same filter applies when saving.
        for (MapiAttachment attachment : msg.getAttachments())
        {
            if (attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
            {
                attachments.add(attachment.getLongFileName(), attachment.getBinaryData());
            }
        }
    }

    ///** 
    /// Gets or sets the brief description of diary entry.
    ///*/
    public final String getBriefDescription()
    {
        return briefDescription; 
    }
    public final void setBriefDescription(String value)
    {
        briefDescription = value;
    }

    ///** 
    /// Gets or sets the description.
    ///*/
    public final String getDescription()
    {
        return description; 
    }
    public final void setDescription(String value)
    {
        description = value;
    }

    ///** 
    /// Gets or sets the start time.
    ///*/
    public final Date getStartTime()
    {
        // Converts the internal start DateTime to a java.util.Date on every call, so callers get a
        // fresh Date.
        return DateConverter2.toJavaDate(getStartDateTime()); 
    }

     DateTime getStartDateTime()
    {
        return startDateTime; 
    }

    public final void setStartTime(Date value)
    {
        setStart(DateTime.fromJava(value));
    }

     void setStart(DateTime value)
    {
        value.CloneTo(startDateTime);
        // Duration is recomputed from the current end, so setting start after end keeps
        // durationSpan equal to end minus start.
        getEndDateTime().subtract(value.Clone()).CloneTo(durationSpan);
    }

    ///** 
    /// Gets or sets the end time.
    ///*/
    public final Date getEndTime()
    {
        return DateConverter2.toJavaDate(getEndDateTime()); 
    }

     DateTime getEndDateTime()
    {
        return endDateTime; 
    }

    public final void setEndTime(Date value)
    {
        setEnd(DateTime.fromJava(value));
    }

     void setEnd(DateTime value)
    {
        // An end earlier than the start throws; e.g. start 9:00 and end 9:30 is accepted and gives
        // a 30 minute span.
        if (DateTime.op_LessThan(value, startDateTime))
        {
            throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
        }
        value.CloneTo(endDateTime);
        getEndDateTime().subtract(getStartDateTime().Clone()).CloneTo(durationSpan);
    }

    ///** 
    /// Gets the duration in milliseconds.
    ///*/
    public final double getDuration()
    {
        // Returns the span in milliseconds; a 30 minute entry gives 1,800,000.
        return TimeSpan.toMilliseconds(getDurationSpan()); 
    }

     TimeSpan getDurationSpan()
    {
        return durationSpan; 
    }

    ///** 
    /// Gets or sets document status for diary entry.
    ///*/
    public final int getDocumentStatus()
    {
        return documentStatus; 
    }
    public final void setDocumentStatus(int value)
    {
        documentStatus = value;
    }

    ///** 
    /// Gets or sets a value that specifies the behavior of a Journal entry.
    ///*/
    public final int getFlags()
    {
        return flags; 
    }
    public final void setFlags(int value)
    {
        flags = value;
    }

    ///** 
    /// Save MapiJournal to the specified file.
    ///*/
    public final void save(String filePath)
    {
        // The file is opened by writeTo's caller here and disposed in finally, so it is closed
        // even when writing throws.
        FileStream writer = new FileStream(filePath, 2);
        try
        {
            writeTo(writer);
            // The written length is reported only when a license is active, after the message has
            // been fully written.
            if (LicenseChecker.isLicensed()) Metered.reportStreamLength(writer);
        }
        finally
        {
            if (writer != null) writer.dispose();
        }
    }

    ///** 
    /// Save MapiJournal to the specified stream.
    ///*/
    public final void save(OutputStream stream)
    {
        // Wraps the Java OutputStream so writeTo can write to the library's Stream type.
        com.aspose.email.internal.streams.ActionHelper.run(new com.aspose.email.internal.streams.StreamAction(stream) {
            @Override
            public void invoke(Stream containingStream) {
                MapiJournal.this.writeTo(containingStream);
            }
        });
    }

     void writeTo(Stream containingStream)
    {
        // Builds a new MapiMessage on every call, so later changes to this entry show up in the
        // next save.
        toMapiMessage().saveMsgStream(containingStream);
    }

    @Override
    MapiMessage toMapiMessage()
    {
        // The base class supplies the common message properties; the journal fields below are
        // layered on top of them.
        MapiMessage message = super.toMapiMessage();

        message.setBody(getBody());

        setStringProperty(description, 34578, message);
        setStringProperty(briefDescription, 34560, message);

        // A start or end still at DateTime.MinValue is replaced by a fixed early date before
        // writing.
        DateTime start = DateTime.op_Equality(startDateTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : startDateTime.Clone();
        DateTime end = DateTime.op_Equality(endDateTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : endDateTime.Clone();

        // Start and end are each written twice, once as a named property by id and once under a
        // plain tag (34070 and 34071).
        message.setDateTimePropertyById(start.Clone(), 34566, EmptyBinaryValues.emptyValue7);
        message.setDateTimeProperty(start.Clone(), 34070L, EmptyBinaryValues.emptyValue1);
        message.setDateTimePropertyById(end.Clone(), 34568, EmptyBinaryValues.emptyValue7);
        message.setDateTimeProperty(end.Clone(), 34071L, EmptyBinaryValues.emptyValue1);
        // Duration is stored as the total minutes of durationSpan, under the same named id that
        // the loading constructor reads.
        message.setInt64PropertyById(com.aspose.email.internal.runtime.ArrayHelper.convert(durationSpan.getTotalMinutes(), 14), 34567, EmptyBinaryValues.emptyValue7);
        message.setInt64PropertyById(flags, 34572, EmptyBinaryValues.emptyValue7);

        writeFlags(message);

        // Attachment data is added to the outgoing message's own collection, skipping empty
        // entries as loading does.
        for (MapiAttachment attachment : attachments)
        {
            if (attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
            {
                message.getAttachments().add(attachment.getLongFileName(), attachment.getBinaryData());
            }
        }

        return message;
    }

    private void setStringProperty(String val, int namedPropId, MapiMessage msg)
    {
        msg.setNamedStringProperty(val, namedPropId, EmptyBinaryValues.emptyValue7);
    }

    /**
     * Packs four boolean named properties into bits; a missing property counts as false. E.g.
     * 34574 and 34577 set gives 0x1 | 0x8 = 9.
     */
    private  int readFlags(MapiMessage msg)
    {
        int statusValue = 0;

        if (com.aspose.email.internal.runtime.ArrayHelper.nullToDefault(msg.getPropertyBoolean(msg.findNamedPropertyTag(34575)), false)) statusValue |= 0x2;
        if (com.aspose.email.internal.runtime.ArrayHelper.nullToDefault(msg.getPropertyBoolean(msg.findNamedPropertyTag(34576)), false)) statusValue |= 0x4;
        if (com.aspose.email.internal.runtime.ArrayHelper.nullToDefault(msg.getPropertyBoolean(msg.findNamedPropertyTag(34574)), false)) statusValue |= 0x1;
        if (com.aspose.email.internal.runtime.ArrayHelper.nullToDefault(msg.getPropertyBoolean(msg.findNamedPropertyTag(34577)), false)) statusValue |= 0x8;

        return statusValue;
    }

    private void writeFlags(MapiMessage msg)
    {
        // Mirrors readFlags bit for bit (0x01 to 34574, 0x02 to 34575, 0x04 to 34576, 0x08 to
        // 34577), writing each as an 8-byte value of 1 or 0 with type 0x000B so a load then save
        // keeps the status.
        msg.setNamedBinaryPropertyById(0x000B, (documentStatus & 0x01) == 0x01 ? BitConverter.getBytesInt64(1) : BitConverter.getBytesInt64(0), (long)34574, EmptyBinaryValues.emptyValue7);
        msg.setNamedBinaryPropertyById(0x000B, (documentStatus & 0x02) == 0x02 ? BitConverter.getBytesInt64(1) : BitConverter.getBytesInt64(0), (long)34575, EmptyBinaryValues.emptyValue7);
        msg.setNamedBinaryPropertyById(0x000B, (documentStatus & 0x04) == 0x04 ? BitConverter.getBytesInt64(1) : BitConverter.getBytesInt64(0), (long)34576, EmptyBinaryValues.emptyValue7);
        msg.setNamedBinaryPropertyById(0x000B, (documentStatus & 0x08) == 0x08 ? BitConverter.getBytesInt64(1) : BitConverter.getBytesInt64(0), (long)34577, EmptyBinaryValues.emptyValue7);
    }
}
