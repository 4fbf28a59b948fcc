/*
 * Holds the recurrence data of a calendar event: clip start and end, an exception flag, two
 * optional time zones and a recurrence pattern. The message-based constructor reads each of these
 * from the item's named properties. Once the pattern is known, it parses each exception's embedded
 * message from the item's attachments. writeRecurrence later turns the pattern into a recurrence
 * field on the message object's content part. Replacing the pattern raises the changed event,
 * which no other setter does.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

import java.util.Date;

public final class MapiCalendarEventRecurrence
{
    /**
     * Set by the instance initializer of changed, so it is assigned while the object is built;
     * notifyChanged calls it.
     */
    EventHandler changeHandler;
    final Event<EventHandler> changed = new Event<EventHandler>()
    {
        {
            changeHandler = new EventHandlerAdapter(this);
        }
    };

    private boolean exception;
    /**
     * The clip fields are never reassigned; the constructor and the setters copy new values into
     * them with CloneTo.
     */
    private DateTime clipStart = new DateTime();
    private DateTime clipEnd = new DateTime();
    private MapiCalendarTimeZone timeZoneStruct;
    private MapiCalendarTimeZone recurTimeZone;
    private MapiCalendarRecurrencePattern recurrencePattern;

    public MapiCalendarEventRecurrence() { }

    MapiCalendarEventRecurrence(MapiMessageItemBase msg)
    {
        ArgumentValidator.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));

        // A missing exception flag reads as false.
        long exceptionTag = msg.findNamedPropertyTag(10);
        Boolean exceptionValue = msg.getPropertyBoolean(exceptionTag);
        if (exceptionValue == null)
            exceptionValue = false;

        exception = exceptionValue;

        // clipStartDateTime
        long clipStartTag = msg.findNamedPropertyTag(33333);
        // The one-element array acts as an out parameter, and whatever it holds after the call is
        // copied into the field.
        DateTime[] tmpClipStart = new DateTime[] { clipStart };
        msg.tryGetDateTimeProperty(clipStartTag, tmpClipStart);
        tmpClipStart[0].CloneTo(clipStart);

        // clipEndDateTime
        long clipEndTag = msg.findNamedPropertyTag(33334);
        DateTime[] tmpClipEnd = new DateTime[] { clipEnd };
        msg.tryGetDateTimeProperty(clipEndTag, tmpClipEnd);
        tmpClipEnd[0].CloneTo(clipEnd);

        // time zone struct with its key name
        byte[] timeZoneData = msg.tryGetPropertyData(msg.findNamedPropertyTag(33331));
        // The struct is parsed only from more than 47 bytes (0x2f); shorter or missing data leaves
        // it null and the key name unread.
        if (timeZoneData != null && timeZoneData.length > 0x2f)
        {
            timeZoneStruct = MapiCalendarTimeZone.fromInfoBytes(timeZoneData);
            long tzKeyNameTag = msg.findNamedPropertyTag(33332);
            timeZoneStruct.setKeyName(msg.tryGetPropertyString(tzKeyNameTag));
        }

        // recurrence time zone definition
        byte[] recurTimeZoneData = msg.tryGetPropertyData(msg.findNamedPropertyTag(33376));
        // Any non-null data, even an empty array, is parsed.
        if (recurTimeZoneData != null)
        	recurTimeZone = MapiCalendarTimeZone.fromBytes(recurTimeZoneData);

        byte[] recurrencePatternData = msg.tryGetPropertyData(msg.findNamedPropertyTag(33302));
        if (recurrencePatternData != null)
        	recurrencePattern = MapiCalendarRecurrencePatternFactory.fromByteArray(recurrencePatternData);

        // read the embedded messages of the recurrence exceptions
        if (getRecurrencePattern() != null)
        {
            for (MapiCalendarExceptionInfo info : getRecurrencePattern().getExceptions())
            {
                MapiAttachment exEMAttach = info.findExceptionAttachment(msg.getAttachments());
                if (exEMAttach != null)
                    info.parseExceptionEmbeddedMessage(new MapiCalendar(exEMAttach.toMapiMessage(), false));
            }
        }
    }

    /// <summary>
    /// Gets the recurrence pattern for recurring appointments
    /// </summary>
    public final MapiCalendarRecurrencePattern getRecurrencePattern()
    {
        return recurrencePattern;
    }

    /// <summary>
    /// Sets the recurrence pattern for recurring appointments
    /// </summary>
    public final void setRecurrencePattern(MapiCalendarRecurrencePattern value)
    {
        recurrencePattern = value;
        // Only this setter raises the changed event.
        notifyChanged();
    }        

    public final MapiCalendarTimeZone getAppointmentTimeZoneDefinitionRecur()
    {
        return recurTimeZone;
    }

    public final void setAppointmentTimeZoneDefinitionRecur(MapiCalendarTimeZone value)
    {
        recurTimeZone = value;
    }

    // optional MapiCalendarTimeZone, ignored if not set
    public final MapiCalendarTimeZone getTimeZoneStruct()
    {
        return timeZoneStruct;
    }

    public final void setTimeZoneStruct(MapiCalendarTimeZone value)
    {
        timeZoneStruct = value;
    }

    public final boolean isException()
    {
        return exception;
    }

    public final void setException(boolean value)
    {
        exception = value;
    }

    // Clip start date time
    public final Date getClipStart()
    {
        // Converts the held DateTime to a java.util.Date on each call.
        return DateConverter2.toDate(getClipStartDateTime());
    }

    DateTime getClipStartDateTime()
    {
        // Returns the field itself, so changing the result changes this object.
        return clipStart;
    }

    // Clip start date time
    public final void setClipStart(Date value)
    {
        setClipStartDateTime(DateTime.fromJava(value));
    }

    void setClipStartDateTime(com.aspose.email.system.DateTime value)
    {
        // Copies into the existing field instead of storing value.
        value.CloneTo(clipStart);
    }

    // Clip end date time
    public final Date getClipEnd()
    {
        return DateConverter2.toDate(getClipEndDateTime());
    }

    DateTime getClipEndDateTime()
    {
        return clipEnd;
    }

    // Clip end date time
    public final void setClipEnd(Date value)
    {
        setClipEndDateTime(DateTime.fromJava(value));
    }

    void setClipEndDateTime(DateTime value)
    {
        value.CloneTo(clipEnd);
    }

    // the range of the series: from the clip start to the clip end
    DateTime getRangeStart()
    {
        return clipStart;
    }

    DateTime getRangeEnd()
    {
        return clipEnd;
    }

    private void notifyChanged()
    {
        // Does nothing when no handler is set.
        if (changeHandler != null)
        	changeHandler.invoke(this, null);
    }

    final void writeRecurrence(MessageObject messageObject)
    {
        if (recurrencePattern != null)
        {
            // Time zone properties are written only when a recurrence pattern exists.
            if (timeZoneStruct != null)
                timeZoneStruct.addToProperties(messageObject);

            HeaderBlock contentPart = ArrayHelper.<HeaderBlock>tryCast(messageObject.getComponent(NamedNode2.separatorToken), HeaderBlock.class);
            // Reuses the component found by separatorToken when it is a HeaderBlock, and otherwise
            // appends a new one.
            if (contentPart == null)
            {
                contentPart = new HeaderBlock();
                messageObject.getComponents().add(contentPart);
            }

            HeaderFieldCollection propertyList = contentPart.getPropertyList();

            ParameterizedValue recData = recurrencePattern.buildRecurrenceData();

            // With end type 8225 the rule gets an end date built from a clone of clipEnd; other
            // end types get none.
            if (recurrencePattern.getEndType() == 8225)
            	recData.setDate(new EndDateProperty(clipEnd.Clone()));

            propertyList.add(new RecurrenceField(recData));
        }
    }
}
