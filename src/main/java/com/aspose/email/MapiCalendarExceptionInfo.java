package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

import static com.aspose.email.MapiCalendarOverrideFlags.Attachment;
import static com.aspose.email.MapiCalendarOverrideFlags.BusyStatus;
import static com.aspose.email.MapiCalendarOverrideFlags.ExceptionalBody;
import static com.aspose.email.MapiCalendarOverrideFlags.Location;
import static com.aspose.email.MapiCalendarOverrideFlags.MeetingType;
import static com.aspose.email.MapiCalendarOverrideFlags.Reminder;
import static com.aspose.email.MapiCalendarOverrideFlags.ReminderDelta;
import static com.aspose.email.MapiCalendarOverrideFlags.Subject;
import static com.aspose.email.MapiCalendarOverrideFlags.Subtype;

/**
 * A class that represents an exception for a recurring MapiCalendar item.
 */
public final class MapiCalendarExceptionInfo {
	/*
	Message class used for embedded exception calendars.
	*/
    private static final String messageClass = zbit.a(new byte[]{});

    /**
     Start time of the recurring appointment instance.
     This may be different from the series start time if this appointment has been rescheduled.
     */
	private DateTime startDateTime = new DateTime();
	
    /**
     End time of the recurring appointment instance.
     This may be different from the series end time if this appointment has been rescheduled.
     */
	private DateTime endDateTime = new DateTime();
	
    /**
     Original start time/date of the recurring appointment instance represented by this object.
     This helps to identify which instance of the recurring series is being modified.
     */
	private DateTime originalStartDate = new DateTime();
	
    /**
     This is a bit-mask that indicates each attribute that has been changed for this appointment instance.
      The valid values for this bit-mask are composed of the {@link MapiCalendarOverrideFlags} values.
     */
    private int overrideFlags;
	
    private int subType;
	
	/**
	 The subject or title of the appointment.
	 */
    private String subject;
	
	/**	A value that indicates the type of this appointment.	*/
    private int meetingType;
	
	/**	Reminder time, in minutes before the appointment start time.	*/
    private int reminderDelta;
	
	/**
	 A flag that indicates whether a reminder alarm has been set for this appointment.
	  */
    private boolean reminderSet;
	
	/**
	 The location of an appointment.
	 */
    private String location;
	
	/**
	 A description of the status of the appointment.
	 */
    private int busyStatus;
	
	/**
	 Body for appointment.
	 */
    private String body;
	
	/*
	Embedded attachments of the exception.
	*/
    private MapiAttachmentCollection attachments;

    /**
     Initializes new recurring calendar exception info.
     */
    public MapiCalendarExceptionInfo() {
    }

    /**
     Initializes new recurring calendar exception info from mapi stream reader.
     */
    MapiCalendarExceptionInfo(MapiStreamReader reader) {
        if (reader == null) throw new ArgumentNullException(zbit.a(new byte[]{}));

        DateTime fromMinute1601 = new DateTime(1601, 1, 1);

        // Exception start time
        int dateTemp = reader.readInt32();

        if (dateTemp != 1525252319) // marker for a missing date
            fromMinute1601.addMinutes(dateTemp).CloneTo(this.startDateTime);
        else DateTime.MinValue.CloneTo(this.startDateTime);

        // Exception end time
        dateTemp = reader.readInt32();

        if (dateTemp != 1525252319) // marker for a missing date
            fromMinute1601.addMinutes(dateTemp).CloneTo(this.endDateTime);
        else DateTime.MinValue.CloneTo(this.endDateTime);

        // Original exception start date
        dateTemp = reader.readInt32();

        if (dateTemp != 1525252319) // marker for a missing date
            fromMinute1601.addMinutes(dateTemp).CloneTo(this.originalStartDate);
        else DateTime.MinValue.CloneTo(this.originalStartDate);

        // Read as an unsigned 16-bit value.
        this.overrideFlags = (int) reader.readUInt16() & 0xFFFF;

        if (hasStoredFlags(Subject)) {
            // ExceptionSubjectLength
            reader.readInt16();

            // ExceptionSubjectLength2;
            short subjectLength2 = reader.readInt16();

            // Subject;
            this.subject = EncodingProvider.getEncoding().getString(reader.readBytes(subjectLength2));
        }

        if (hasStoredFlags(MeetingType))
            this.meetingType = reader.readInt32();

        if (hasStoredFlags(ReminderDelta))
            this.reminderDelta = reader.readInt32();

        if (hasStoredFlags(Reminder))
            this.reminderSet = reader.readInt32() != 0;

        if (hasStoredFlags(Location)) {
            // ExceptionLocationLength
            reader.readInt16();

            // ExceptionLocationLength2;
            short locationLength2 = reader.readInt16();

            // Location
            this.location = EncodingProvider.getEncoding().getString(reader.readBytes(locationLength2));
        }

        if (hasStoredFlags(BusyStatus))
            this.busyStatus = reader.readInt32();

        if (hasStoredFlags(MapiCalendarOverrideFlags.Attachment))
            reader.readInt32(); // value is skipped

        if (hasStoredFlags(MapiCalendarOverrideFlags.Subtype))
            this.subType = reader.readInt32();
    }

    /**
     * Gets date and time when this appointment begins. This can differ from {@link #getOriginalStartDate()}
     * if this instance has been postponed.
     *
     * @return Date time object representing date and time when this appointment begins.
     */
    public final Date getStartDateTime() {
        return DateConverter.toJavaDate(getStartDateTimeRaw());
    }

    DateTime getStartDateTimeRaw() {
        return startDateTime;
    }

    /**
     * Sets date and time when this appointment begins.
     *
     * @param value Date time object representing date and time when this appointment begins.
     */
    public final void setStartDateTime(Date value) {
        setStartDateTimeRaw(DateTime.fromJava(value));
    }

    void setStartDateTimeRaw(DateTime value) {
        value.CloneTo(startDateTime);
    }

    /**
     * Gets date and time when this appointment ends. This can differ from {@link #getOriginalStartDate()}
     * if this instance has been postponed or lengthened.
     *
     * @return Date time object representing date and time when this appointment ends.
     */
    public final Date getEndDateTime() {
        return DateConverter.toJavaDate(getEndDateTimeRaw());
    }

    DateTime getEndDateTimeRaw() {
        return endDateTime;
    }

    /**
     * Sets date and time when this appointment ends.
     *
     * @param value Date time object representing date and time when this appointment ends.
     */
    public final void setEndDateTime(Date value) {
        setEndDateTimeRaw(DateTime.fromJava(value));
    }

    void setEndDateTimeRaw(DateTime value) {
        value.CloneTo(endDateTime);
    }

    /**
     * Gets original date of this exception. This is the date when appointment is strictly at its place accordingly
     * to Mapi recurrence specification.
     *
     * @return Date time object representing original date of exception.
     */
    public final Date getOriginalStartDate() {
        return DateConverter.toJavaDate(getOriginalStartDateRaw());
    }

    DateTime getOriginalStartDateRaw() {
        return originalStartDate;
    }

    /**
     * Sets original date of this exception. This is the date when appointment is strictly at its place accordingly
     * to Mapi recurrence specification.
     *
     * @param value Date time object representing original date of exception.
     */
    public final void setOriginalStartDate(Date value) {
        setOriginalStartDateRaw(DateTime.fromJava(value));
    }

    void setOriginalStartDateRaw(DateTime value) {
        value.CloneTo(originalStartDate);
    }

    /**
     * Gets a bit-mask that indicates each attribute that has been changed for this appointment instance.
     *
     * @return One ore more values from {@link MapiCalendarOverrideFlags}.
     */
    public final int getOverrideFlags() {
        // In case Attachments changed recently, we check overrideFlags here once again.
        if (this.attachments != null && this.attachments.size() > 0) {
            if ((this.overrideFlags & Attachment) == 0) this.overrideFlags |= Attachment;
        } else if ((this.overrideFlags & Attachment) != 0) this.overrideFlags &= ~Attachment;

        return this.overrideFlags;
    }

    /**
     * Gets the subject of appointment exception.
     *
     * @return The subject of appointment exception.
     */
    public final String getSubject() {
        return this.subject;
    }

    /**
     * Sets the subject of appointment exception.
     *
     * @param value The subject of appointment exception.
     */
    public final void setSubject(String value) {
        this.subject = value;

        if (value != null) overrideFlags |= Subject;
        else overrideFlags &= ~Subject;
    }

    /**
     * Gets body of exception.
     * <b>Note:</b> initially, this gets its value from exception embedded message.
     * So, if you don't change body of exception, it remains the same as was in base exception message.
     *
     * @return The body of exception.
     */
    public final String getBody() {
        return this.body;
    }

    /**
     * Sets body of exception.
     * <b>Note:</b> initially, this gets its value from exception embedded message.
     * So, if you don't change body of exception, it remains the same as was in base exception message.
     *
     * @param value The body of exception.
     */
    public final void setBody(String value) {
        this.body = value;

        if (value != null) overrideFlags |= ExceptionalBody;
        else overrideFlags &= ~ExceptionalBody;
    }

    /**
     * Gets the meeting type of the exception.
     *
     * @return The meeting type of current exception.
     */
    public final int getMeetingType() {
        return this.meetingType;
    }

    /**
     * Sets the meeting type of the exception.
     *
     * @param value The meeting type of current exception.
     */
    public final void setMeetingType(int value) {
        this.meetingType = value;
        overrideFlags |= MeetingType;
    }

    /**
     * Gets reminder delta in minutes.
     *
     * @return Minutes before appointment that reminder should be shown.
     */
    public final int getReminderDelta() {
        return this.reminderDelta;
    }

    /**
     * Sets reminder delta in minutes.
     *
     * @param value Minutes before appointment that reminder should be shown.
     */
    public final void setReminderDelta(int value) {
        this.reminderDelta = value;
        overrideFlags |= ReminderDelta;
    }

    /**
     * Gets value indicating whether reminder is active.
     *
     * @return Value indicating whether reminder is active.
     */
    public final boolean getReminderSet() {
        return this.reminderSet;
    }

    /**
     * Sets value indicating whether reminder is active.
     *
     * @param value Value indicating whether reminder is active.
     */
    public final void setReminderSet(boolean value) {
        this.reminderSet = value;
        overrideFlags |= Reminder;
    }

    /**
     * Gets string of location information.
     *
     * @return String of location information.
     */
    public final String getLocation() {
        return this.location;
    }

    /**
     * Sets string of location information.
     *
     * @param value String of location information.
     */
    public final void setLocation(String value) {
        this.location = value;

        if (value != null) overrideFlags |= Location;
        else overrideFlags &= ~Location;
    }

    /**
     * Gets the busy status of exception.
     *
     * @return The busy status of exception.
     */
    public final int getBusyStatus() {
        return this.busyStatus;
    }

    /**
     * Sets the busy status of exception.
     *
     * @param value The busy status of exception.
     */
    public final void setBusyStatus(int value) {
        this.busyStatus = value;
        overrideFlags |= BusyStatus;
    }

    /**
     * Gets an indicator of whether this exception has attached message at all.
     *
     * @return Value indicating whether this exception has attached message at all.
     */
    public final boolean hasAttachment() {
        return hasOverrideFlags(Attachment);
    }

    /**
     * Gets the subtype of the exception.
     *
     * @return The subtype value.
     */
    public final int getSubType() {
        return this.subType;
    }

    /**
     * Sets the subtype of the exception.
     *
     * @param value The subtype value.
     */
    public final void setSubType(int value) {
        this.subType = value;
        overrideFlags |= Subtype;
    }

    /*
     Attachments
     */

    /**
     * Returns the list of the exception attachments.
     * In order to update the attachments, one must call Add(...) and Remove(...) properly,
     * then set the collection again with {@link #setAttachments(MapiAttachmentCollection)}.
     *
     * @return List of attachments.
     */
    public final MapiAttachmentCollection getAttachments() {
        return this.attachments;
    }

    /**
     * Sets list of <b>embedded</b> attachments.
     * In order to update the attachments, one must call Add(...) and Remove(...) properly,
     * then set the collection again with this method.
     *
     * @param value List of embedded attachments.
     */
    public final void setAttachments(MapiAttachmentCollection value) {
        this.attachments = value;

        if (value != null && value.size() > 0) {
            this.overrideFlags |= Attachment;
        } else this.overrideFlags &= ~Attachment;
    }

    /*
     Property Updating
     */
    public final void parseExceptionEmbeddedMessage(MapiCalendar msg) {
        if (msg == null) return;

        if (hasStoredFlags(Subject)) this.subject = msg.getSubject();
        if (hasStoredFlags(MeetingType)) this.meetingType = msg.getAppointmentStateFlags();
        if (hasStoredFlags(ReminderDelta)) this.reminderDelta = msg.getReminderDelta();
        if (hasStoredFlags(Reminder)) this.reminderSet = msg.getReminderSet();
        if (hasStoredFlags(Location)) this.location = msg.getLocation();
        if (hasStoredFlags(BusyStatus)) this.busyStatus = msg.getBusyStatus();

        if (hasStoredFlags(ExceptionalBody)) {
            switch (msg.getBodyType()) {
                case 0:
                    this.body = msg.getBody();
                    break;
                case 1:
                    this.body = msg.getBodyHtml();
                    break;
                default:
                    this.body = msg.getBody();
                    break;
            }
        }

        if (hasStoredFlags(Attachment)) this.attachments = msg.getAttachments();
    }

    // if exception message has changed - it creates a clone of parent calendar.
    final void replaceExceptionAttachment(MapiCalendar cloneParent, MapiMessageItemBase targetMessage) {
        if (!hasOverrideFlags(Attachment) && !hasOverrideFlags(ExceptionalBody)) {
            return;
        }

        // checks if there is already an exception with the current changes..
        MapiAttachment fountExistingAttachment = findExceptionAttachment(targetMessage.getAttachments());
        // delete attachment if already exist.
        if (fountExistingAttachment != null) {
            targetMessage.getAttachments().removeMapiAttachment(fountExistingAttachment);
        }
        // add exception message with the changes to targetmessage.
        MapiMessage exceptionEmbeddedMessage = createExceptionMessage(cloneParent);
        targetMessage.getAttachments().add(null, exceptionEmbeddedMessage);
        MapiAttachment attachment = targetMessage.getAttachments().get_Item(targetMessage.getAttachments().size() - 1);
        // Set exception properties to attachment. These are needed to link the exception
        // with its embedded message.
        // Exception start time.
        attachment.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(2147156032L,
                this.getStartDateTimeRaw().Clone()));
        // Exception end time.
        attachment.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(2147221568L,
                this.getEndDateTimeRaw().Clone()));
        // Original start date of the exception.
        attachment.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(2147024960L,
                this.getOriginalStartDateRaw().Clone()));
        // Boolean flag that marks the attachment as an exception message.
        attachment.setLongProperty(2147352587L, 1L);
        // Attachment flags.
        attachment.setLongProperty(2147287043L, 2L);
    }

    // creates a clone of parent calendar and sets delta properties to exception.
    // Then it transforms exception into MapiMessage representation in order to be used as embedded message
    // inside attachment.
    private MapiMessage createExceptionMessage(MapiCalendar clone) {
        MapiCalendar exception;
        exception = new MapiCalendar(clone.getProperties().get_Item(873267203L).getLong());

        exception.setMessageClass(messageClass);

        // original start date
        exception.setDateTimePropertyById(this.getOriginalStartDateRaw().toUniversalTime().Clone(),
                33320, EmptyBinaryValues.emptyValue5);
        // start date time
        exception.setDateTimePropertyById(this.getStartDateTimeRaw().toUniversalTime().Clone(),
                33293, EmptyBinaryValues.emptyValue5);
        // end date time
        exception.setDateTimePropertyById(this.getEndDateTimeRaw().toUniversalTime().Clone(),
                33294, EmptyBinaryValues.emptyValue5);

        exception.setSubject(this.hasStoredFlags(Subject) ? this.subject
                : clone.getSubject());

        exception.setAppointmentStateFlags(this.hasStoredFlags(MeetingType) ? this.meetingType
                : clone.getAppointmentStateFlags());

        exception.setReminderDelta(
                this.hasStoredFlags(ReminderDelta) ? this.reminderDelta : clone.getReminderDelta());

        exception.setReminderSet(this.hasStoredFlags(Reminder) ? this.reminderSet : clone.getReminderSet());

        exception.setLocation(this.hasStoredFlags(Location) ? this.location : clone.getLocation());

        exception.setBusyStatus(this.hasStoredFlags(BusyStatus) ? this.busyStatus : clone.getBusyStatus());

        // set exception Body
        if (this.hasStoredFlags(ExceptionalBody)) {
            exception.setBody(this.body);
        } else {
            exception.setBody(clone.getBody());
        }

        // if exception has embedded attachments, then we must copy them to the exception calendar
        if (attachments != null) {
            exception.getAttachments().addRange(attachments);
        }

        return exception.toMapiMessage();
    }

    DateTime getStart() {
        return getStartDateTimeRaw();
    }

    void setStart(DateTime value) {
        setStartDateTimeRaw(value);
    }

    DateTime getEnd() {
        return getEndDateTimeRaw();
    }

    void setEnd(DateTime value) {
        setEndDateTimeRaw(value);
    }

    DateTime getOriginalStart() {
        return getOriginalStartDateRaw();
    }

    void setOriginalStart(DateTime value) {
        setOriginalStartDateRaw(value);
    }

    final boolean hasOverrideFlag(int flag) {
        return hasOverrideFlags(flag);
    }

    final boolean hasFlag(int flag) {
        return hasOverrideFlags(flag);
    }

    /**
     * Writes the exception into the message of the series: its embedded exception message and
     * the attachment properties that link it to the occurrence.
     *
     * @param calendar The calendar item of the series.
     * @param message The message the calendar is written to.
     */
    final void applyTo(MapiCalendar calendar, MapiMessageItemBase message) {
        replaceExceptionAttachment(calendar, message);
    }

    final void bindTo(MapiCalendar calendar, MapiMessageItemBase message) {
        replaceExceptionAttachment(calendar, message);
    }

    final boolean hasOverrideFlags(int flags) {
        return (getOverrideFlags() & flags) == flags;
    }

    private boolean hasStoredFlags(int flags) {
        return (this.overrideFlags & flags) == flags;
    }

    private MapiAttachmentCollection orEmptyAttachments(MapiAttachmentCollection source) {
        return (source == null) ? new MapiAttachmentCollection() : source;
    }

    final MapiAttachment findExceptionAttachment(MapiAttachmentCollection source) {
        // Checking if exception for the current startDateTime already exists.
        for (MapiAttachment current : orEmptyAttachments(source)) {
            DateTime currentStartDate = current.getDateTimeProperty(2147156032L);
            boolean isOriginalStartDateEqual = currentStartDate != null && DateTime.op_Equality(currentStartDate,
                    this.getStartDateTimeRaw());

            if (isExceptionAttachment(current) && isOriginalStartDateEqual) {
                return current;
            }
        }

        return null;
    }

    private static boolean isExceptionAttachment(MapiAttachment attachment) {
        MapiObjectProperty attachedObject = attachment.getObjectData();
        Boolean isExceptionMessage = attachment.getPropertyBoolean(2147352587L);
        boolean hasExceptionMessageFlag = isExceptionMessage != null && isExceptionMessage.booleanValue();
        return attachedObject != null
                && attachedObject.isOutlookMessage() && hasExceptionMessageFlag && (attachedObject.getProperties()
                        .containsKey(1703966L)
                        && messageClass.equals(attachedObject.getProperties().get_Item(1703966L).getString())
                        || attachedObject.getProperties().containsKey(1703967L)
                                && messageClass.equals(attachedObject.getProperties().get_Item(1703967L).getString()));
    }
}
