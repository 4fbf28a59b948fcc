/*
 * Models a calendar appointment stored as MAPI properties and converts it both ways. The
 * constructor that takes a message reads named properties into plain fields. toMapiMessage writes
 * those fields back onto a message built by the base class, with writeRecurrence adding the
 * recurrence pattern. toCalendarObject builds a text calendar object from a main event block
 * (buildMainEvent) plus one block per recurrence exception (writeExceptions). The save overloads
 * route through writeToStreamFormat and writeToStreamWithEncoding, where format code 0 emits the
 * calendar text and 1 emits the message. A recurrence assigned through getRecurrence or
 * setRecurrence is hooked to onRecurrenceChanged, which rejects patterns shorter than the
 * appointment.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.FileNameValue;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.ht.StreamOperation;
import com.aspose.email.internal.ht.StreamRunner;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;

/**
 * Represents the appointment item in Outlook.
 * 
 */
public final class MapiCalendar extends MapiMessageItemBase {
    /**
     * Message class given to items built by the public no-argument constructor and every
     * constructor that chains to it.
     */
    private static final String defaultMessageClass = StringDecoder.decode(new byte[]{});
    /**
     * Message class used only by the attendee constructor, which sets up the base itself instead
     * of chaining to the no-argument constructor.
     */
    private static final String attendeeMessageClass = StringDecoder.decode(new byte[]{});
    private int busyStatus;
    private String location;
    private int sequence;
    private int subType;
    /**
     * Starts as a fresh instance so constructors and setStartDateTime can copy values into it with
     * CloneTo. The message constructor may replace the reference through specifyKind.
     */
    private DateTime startDateTime = new DateTime();
    /**
     * Null means the start has no zone blob; buildMainEvent then writes the raw start, and
     * toMapiMessage skips the zone property.
     */
    private MapiCalendarTimeZone startTimeZone;
    private DateTime endDateTime = new DateTime();
    private MapiCalendarTimeZone endTimeZone;
    private String keyWords;
    private boolean allDay;
    private int appointmentStateFlags;
    /**
     * Stays null until a recurring message is read, getRecurrence creates one lazily, or
     * setRecurrence assigns one. Every reader checks for null first.
     */
    private MapiCalendarEventRecurrence recurrence;
    private MapiCalendarAttendees attendees;
    /**
     * Raw identifier bytes. getUid and setUid convert them to and from a string through HtmlNames.
     */
    private byte[] uid;
    /**
     * Final, so it is filled in place by CloneTo. toMapiMessage writes it only when it differs
     * from DateTime.MinValue.
     */
    private final DateTime timestamp = new DateTime();
    private int clientIntent;
    private boolean appointmentCounterProposal;
    private boolean reminderSet;
    private int reminderDelta;
    private String reminderFileParameter;
    private String organizer;
    private String senderName;
    
    /**
     * Initializes a new instance of the MapiCalendar class.
     */
    public MapiCalendar() {
        // Base setup, then the numeric property pair and the default message class with empty
        // sender fields.
        super();
        setAddressProperty(873267203L, 265849L);
        setsIMapiMessageItemMembers(defaultMessageClass, StringHelper.Empty,
                StringHelper.Empty);
        // Usage is reported to Metered only when a license is present; unlicensed construction
        // skips reporting.
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }
    }

    /**
     * Initializes a new instance of the MapiCalendar class.
     * 
     * @param location
     *            The location of the meeting or appointment.
     * @param summary
     *            The summary of the meeting or appointment.
     * @param description
     *            The description of the meeting or appointment.
     * @param startDate
     *            The start date of the meeting or appointment.
     * @param endDate
     *            The end date of the meeting or appointment.
     */
    public MapiCalendar(String location, String summary,
            String description, java.util.Date startDate,
            java.util.Date endDate) {
        // Converts both java.util.Date values to DateTime and delegates to the package-private
        // overload.
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate));
    }
    
    MapiCalendar(String location, String summary,
            String description, DateTime startDate,
            DateTime endDate) {
        // Chaining to this() runs base setup and metering first, so the fields assigned below
        // overwrite the defaults it leaves.
        this();
        this.location = location;
        setSubject(summary);
        setBody(description);
        // Copies into the existing start and end instances instead of storing the caller's
        // references.
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
    }

    /**
     * Does not chain to this(), so it reports no metering itself. The public seven-argument
     * overload reports it after delegating here.
     */
    MapiCalendar(String location, DateTime startDate,
            DateTime endDate, String organizer,
            MapiRecipientCollection attendees) {
        super();
        setAddressProperty(873267203L, 265849L);
        setsIMapiMessageItemMembers(attendeeMessageClass, StringHelper.Empty,
                StringHelper.Empty);
        this.organizer = organizer;
        this.location = location;
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        // Wraps the supplied recipient collection as the appointment's attendees, which
        // toMapiMessage and buildMainEvent later read.
        this.attendees = new MapiCalendarAttendees();
        this.attendees.setAppointmentRecipients(attendees);
    }

    /**
     * Initializes a new instance of the MapiCalendar class.
     * 
     * @param location
     *            The location of the meeting or appointment.
     * @param summary
     *            The summary of the meeting or appointment.
     * @param description
     *            The description of the meeting or appointment.
     * @param startDate
     *            The start date of the meeting or appointment.
     * @param endDate
     *            The end date of the meeting or appointment.
     * @param organizer
     *            The source of the organizer.
     * @param attendees
     *            The attendees of the meeting or appointment.
     */
    public MapiCalendar(String location, String summary,
            String description, java.util.Date startDate,
            java.util.Date endDate, String organizer,
            MapiRecipientCollection attendees) {
        // Converts the Date values and delegates to the package-private seven-argument
        // constructor.
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
    }

    MapiCalendar(String location, String summary,
            String description, DateTime startDate,
            DateTime endDate, String organizer,
            MapiRecipientCollection attendees) {
        // Clones the dates before handing them on. Subject and body are set afterwards because the
        // delegated constructor does not take them.
        this(location, startDate.Clone(), endDate.Clone(), organizer, attendees);
        setSubject(summary);
        setBody(description);
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }
    }

    MapiCalendar(MapiMessage msg) {
        // Always enforces the message-class check for plain messages.
        this(msg, true);
    }

    MapiCalendar(MapiMessageItemBase msg, boolean forceCheckMessageClass) {
        // super must be the first call, so the null guard comes after it. The ternary keeps super
        // from dereferencing a null msg, and requireNotNull then rejects it.
        super(msg == null ? null : msg.getProperties());
        ArgumentGuard.requireNotNull(msg, StringDecoder.decode(new byte[]{}));

        // Keeps the source code page so writeToStreamFormat can pick a matching encoding when the
        // store is not Unicode.
        this.cachedCodePage = msg.getCodePage();

        // With checking on, the source class must match one of four accepted forms, two by prefix
        // and two exactly. Any other class throws ArgumentException. Callers that pass false skip
        // this check.
        if (forceCheckMessageClass
                && !StringHelper.matchesMessageClassPrefix(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5)
                && !StringHelper.matchesMessageClass(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5)
                && !StringHelper.matchesMessageClass(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5)
                && !StringHelper.matchesMessageClassPrefix(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5))
        {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        // Copies the source's named-property mapping onto this item.
        setNamedPropertyMapping(msg.getNamedPropertyMapping());

        organizer = msg.tryGetPropertyString(203358238L);
        senderName = msg.tryGetPropertyString(203030558L);

        // get the busy system status
        int[] tempValue = {0};
        // tempValue is a one-element out parameter reused by several reads. A field is assigned
        // only when the read reports success, so missing properties leave the default 0.
        if (msg.tryGetPropertyInt32(msg.getPropertyId(33285), tempValue))
            busyStatus = tempValue[0];

        // get location
        this.location = msg.tryGetPropertyString(msg.getPropertyId(33288));

        // get the sequence of the item.
        int[] tempSequence = {this.sequence};
        // The slot is seeded with the current field value and copied back whatever the call
        // returns, so the field keeps its value if the read leaves the slot untouched.
        msg.tryGetPropertyInt32(msg.getPropertyId(33281), tempSequence);
        this.sequence = tempSequence[0];

        // get the sub type of the item.
        if (msg.tryGetPropertyInt32(msg.getPropertyId(33287), tempValue))
            subType = tempValue[0];

        // get the start date of the item.
        DateTime[] tempStart = {this.startDateTime};
        // Same seed-and-copy pattern for the start. CloneTo writes the result into the existing
        // field instance.
        msg.tryGetDateTimeProperty(msg.getPropertyId(33293), tempStart);
        tempStart[0].CloneTo(this.startDateTime);
        // get the end date of the item.
        DateTime[] tempEnd = {this.endDateTime};
        msg.tryGetDateTimeProperty(msg.getPropertyId(33294), tempEnd);
        tempEnd[0].CloneTo(this.endDateTime);
        // get the key words system property
        this.keyWords = msg.getPropertyString(msg.getNamedPropertyTag(StringDecoder.decode(new byte[]{})));
        // get the all day event system status
        Boolean tempAllEvent;
        // A missing boolean property comes back as null, which is treated as false. The same rule
        // holds for the reminder and recurring flags below.
        tempAllEvent = msg.getPropertyBoolean(msg.getPropertyId(33301));
        if (tempAllEvent == null)
            tempAllEvent = false;
        this.allDay = tempAllEvent;

        // get the reminder flag indicating if a reminder has been set
        Boolean tempReminderSet = msg.getPropertyBoolean(msg.getPropertyId(34051));
        if (tempReminderSet == null)
            tempReminderSet = false;
        this.reminderSet = tempReminderSet;
        // get the minutes before the meeting to display reminder for
        int[] tempReminderDelta = {this.reminderDelta};
        // Minutes before the start at which the reminder fires. toCalendarObject turns this into a
        // negative alarm offset.
        msg.tryGetPropertyInt32(msg.getPropertyId(34049), tempReminderDelta);
        this.reminderDelta = tempReminderDelta[0];
        // this stored value is replaced by a delta of 15 minutes
        if (reminderDelta == 0x5AE980E1)
            reminderDelta = 15;

        // May be null. toMapiMessage writes the file-related properties only when this is
        // non-empty.
        this.reminderFileParameter = msg.tryGetPropertyString(msg.getPropertyId(34079));

        // get the appointment state flags
        if (msg.tryGetPropertyInt32(msg.getPropertyId(33303), tempValue))
            this.appointmentStateFlags = tempValue[0];
        // Determine if this is a recurring item
        Boolean isRecurring = msg.getPropertyBoolean(msg.getPropertyId(33315));
        if (isRecurring == null)
            isRecurring = false;
        // A recurrence object is built from the message only when the recurring flag is true.
        // Otherwise the field stays null.
        if (isRecurring)
            this.recurrence = new MapiCalendarEventRecurrence(msg);
        // the recipients are contained in the message themselves
        this.attendees = new MapiCalendarAttendees(msg);
        // recreate the Uid
        this.uid = msg.tryGetPropertyData(msg.getPropertyId(3));
        DateTime[] tempTimestamp = {timestamp};
        msg.tryGetDateTimeProperty(msg.getPropertyId(26), tempTimestamp);
        tempTimestamp[0].CloneTo(timestamp);
        // the start and end time zones are included in the msg
        byte[] startZone = msg.tryGetPropertyData(msg.getPropertyId(33374));
        // A present zone blob is parsed into startTimeZone. Without one, the start's kind is
        // re-specified with code 2, and the field takes the returned instance.
        if (startZone != null) {
            startTimeZone = MapiCalendarTimeZone.fromBytes(startZone);
        }
        else {
            this.startDateTime = DateTime.specifyKind(this.startDateTime, 2L);
        }
        // Same rule for the end zone and endDateTime.
        byte[] endZone = msg.tryGetPropertyData(msg.getPropertyId(33375));
        if (endZone != null) {
            endTimeZone = MapiCalendarTimeZone.fromBytes(endZone);
        }
        else {
            this.endDateTime = DateTime.specifyKind(this.endDateTime, 2L);
        }

        if (msg.tryGetPropertyInt32(msg.getPropertyId(21), tempValue))
            this.clientIntent = tempValue[0];

        // get attachments.
        for (MapiAttachment ai : msg.getAttachments()) {
            this.attachments.addMapiAttachment(ai.copy());
        }
    }

    /**
     * Sets only the store support mask. Unlike the other constructors it sets no message class and
     * reports no metering.
     */
    MapiCalendar(long storeSupportMask) {
        setAddressProperty(873267203L, storeSupportMask);
    }
    
    /**
     * Attaches onRecurrenceChanged to the current recurrence's changed event. Does nothing when
     * there is no recurrence.
     */
    private void subscribeRecurrenceChanges() {
        if (recurrence != null)
            recurrence.changed.add(new EventHandler() {
            @Override
            public void invoke(Object sender, EventArgs e) {
                MapiCalendar.this.onRecurrenceChanged(sender, e);
            }
        });
    }
    
    /**
     * Rejects a pattern whose duration is shorter than the appointment. For example, 10:00 to
     * 11:30 gives 90 minutes, so a pattern duration of 60 throws InvalidOperationException, while
     * 90 or more passes. sender and e are not read, so setRecurrence can call this with nulls.
     */
    private void onRecurrenceChanged(Object sender, EventArgs e) {
        if (recurrence != null && recurrence.getRecurrencePattern() != null) {
            if (computeDurationMinutes() > recurrence.getRecurrencePattern().getDuration()) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }
        }
    }
    
    /**
     * Does nothing when there is no recurrence.
     */
    private void unsubscribeRecurrenceChanges() {
        if (recurrence != null)
            recurrence.changed.remove(new EventHandler() {
            @Override
            public void invoke(Object sender, EventArgs e) {
                MapiCalendar.this.onRecurrenceChanged(sender, e);
            }
        });
    }

    /**
     * Save itself to a MapiMessage.
     */
    @Override
    MapiMessage toMapiMessage() {
        // The base class builds the message first. codePageUtf8 adds 1 to the string property tags
        // below when the store accepts Unicode and 0 otherwise, picking the tag variant that
        // matches the store.
        MapiMessage msg = super.toMapiMessage();
        final boolean UseUnicode = msg.isStoreUnicodeOk();
        final int codePageUtf8 = UseUnicode ? 1 : 0;
        
        // Attachment copies are appended after the ones the base message already holds.
        for (MapiAttachment item : attachments) {
            msg.getAttachments().addMapiAttachment(item.copy());
        }

        // If we've got attachments, set the proper msg flags.
        long msgFlags = 1L;

        // Set the has-attachments flag if there are any attachments.
        if ((msg.getAttachments().size() != 0)) {
            msg.setAddressProperty(236650507L, 1L);
            msgFlags = msgFlags | 0x10L;
        }
        msg.setMessageFlags(msgFlags);

        // set the sender name
        if (!StringHelper.isNullOrEmpty(this.senderName))
            msg.setSenderName(this.senderName);

        msg.setStringProperty(235143198L, StringHelper.Empty);
        
        // write an empty sender address if there is no organizer
        if (StringHelper.isNullOrEmpty(this.organizer) && StringHelper.isNullOrEmpty(tryGetPropertyString(203358238L + codePageUtf8))) {
            msg.setDataProperty(203358238L + codePageUtf8, new byte[0]);
        }
        // set the displayed sender
        if (StringHelper.isNullOrEmpty(this.senderName) && StringHelper.isNullOrEmpty(tryGetPropertyString(203030558L + codePageUtf8))) {
            msg.setDataProperty(203030558L + codePageUtf8, new byte[0]);
        }
        // Recipients are cleared and rebuilt from the attendees, so the message holds exactly the
        // appointment recipients. The response-requested flag is written as 1 or 0 only when
        // attendees with recipients exist.
        msg.getRecipients().clear();
        if (attendees != null && attendees.getAppointmentRecipients() != null) {
            // add the recipients
            for (MapiRecipient mapiRecipient : attendees.getAppointmentRecipients()) {
                msg.getRecipients().addMapiRecipient(mapiRecipient);
            }
            msg.setAddressProperty(6488075L, attendees.getResponseRequested() ? 1 : 0);
        }

        // set the busy system status
        msg.setPropertyWithFlags(this.busyStatus, 33285, EmptyBinaryValues.emptyValue5
                .getValue());

        // set the location
        if (!StringHelper.isNullOrEmpty(this.location))
            msg.setPropertyWithFlags(this.location, 33288, EmptyBinaryValues.emptyValue5);
        msg.setPropertyWithFlags(this.sequence, 33281, EmptyBinaryValues.emptyValue5);
        msg.setPropertyWithFlags(this.subType, 33287, EmptyBinaryValues.emptyValue5);
        // Start and end are skipped when they equal DateTime.MinValue, which marks them as never
        // set. The kind is carried over through specifyKind.
        if (!DateTime.op_Equality(this.startDateTime, DateTime.MinValue))
            msg.setPropertyWithFlags(DateTime.specifyKind(this.startDateTime.Clone(), this.startDateTime.getKind()).Clone(), 33293, EmptyBinaryValues.emptyValue5);
        if (!DateTime.op_Equality(this.endDateTime, DateTime.MinValue))
            msg.setPropertyWithFlags(DateTime.specifyKind(this.endDateTime.Clone(), this.endDateTime.getKind()).Clone(), 33294, EmptyBinaryValues.emptyValue5);
        msg.setPropertyWithFlags(isAllDay(), 33301, EmptyBinaryValues.emptyValue5);
        // Reminder flag and delta are written even when no reminder is set.
        msg.setPropertyWithFlags(this.reminderSet, 34051, EmptyBinaryValues.emptyValue1);
        msg.setPropertyWithFlags(this.reminderDelta, 34049, EmptyBinaryValues.emptyValue1);

        // A reminder file adds two boolean flags set to true plus the path, encoded with the
        // property encoding.
        if (!StringHelper.isNullOrEmpty(reminderFileParameter)) {
            msg.setPropertyWithFlags(true, 34078, EmptyBinaryValues.emptyValue1);
            msg.setPropertyWithFlags(true, 34076, EmptyBinaryValues.emptyValue1);
            msg.setPropertyWithFlags(31, EncodingProvider.getPropertyEncoding().encode(reminderFileParameter), 34079L, EmptyBinaryValues.emptyValue1);
        }

        // A state value already on the built message overrides the field. This writes back into
        // the item, so saving can change appointmentStateFlags.
        int[] tempStateFlags = {0};
        if (msg.tryGetPropertyInt32(msg.getPropertyId(33303), tempStateFlags))
            this.appointmentStateFlags = tempStateFlags[0];
        // All-day events always store 0 for the state flags, whatever the field holds.
        msg.setPropertyWithFlags(isAllDay() ? 0L : this.appointmentStateFlags, 33303, EmptyBinaryValues.emptyValue5);

        byte[] uuid = this.uid;

        // A missing uid becomes empty bytes. The same bytes go to both identifier properties so
        // they never disagree.
        if (uuid == null)
            uuid = HtmlNames.emptyBytes();
        msg.setPropertyWithFlags(uuid, 35, EmptyBinaryValues.emptyValue6);
        msg.setPropertyWithFlags(uuid, 3, EmptyBinaryValues.emptyValue6);

        if (!DateTime.op_Equality(timestamp, DateTime.MinValue))
            msg.setPropertyWithFlags(timestamp.Clone(), 26, EmptyBinaryValues.emptyValue6);
        msg.setPropertyWithFlags(this.clientIntent, 21, EmptyBinaryValues.emptyValue17);
        // Recurrence is written after the core properties, and only when a pattern exists.
        writeRecurrence(msg);

        // Zone blobs are written only for zones that are set. A message read without them
        // round-trips without them.
        if (getStartDateTimeZone() != null) {
            msg.setPropertyWithFlags(getStartDateTimeZone().toBytes(), 33374, EmptyBinaryValues.emptyValue5);
        }

        if (getEndDateTimeZone() != null) {
            msg.setPropertyWithFlags(getEndDateTimeZone().toBytes(), 33375, EmptyBinaryValues.emptyValue5);
        }
        return msg;
    }

    /**
     * Writes recurring pattern to MapiMessage.
     */
    private void writeRecurrence(MapiMessage msg) {
        // Without a recurrence or a pattern nothing is written, not even the recurring flag.
        if (this.recurrence == null || recurrence.getRecurrencePattern() == null)
            return;
        msg.setPropertyWithFlags(true, 33315, EmptyBinaryValues.emptyValue1);

        ParameterizedValue parameters = recurrence.getRecurrencePattern().getRuleParameters();
        // The rule parameters are formatted into rule text and parsed back. The readable text is
        // stored only when parsing succeeds and yields non-empty text.
        RecurrenceRule rl = RecurrenceRule.parse(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{parameters}));
        if (rl != null && !StringHelper.isNullOrEmpty(rl.getFriendlyText()))
            msg.setPropertyWithFlags(rl.getFriendlyText(), 33330, EmptyBinaryValues.emptyValue5);
        // We start off by getting the recurrence pattern information
        MapiCalendarRecurrencePattern pattern = recurrence.getRecurrencePattern();
        // Pattern start and end fall back to the appointment's own start and end whenever the
        // pattern holds DateTime.MinValue.
        DateTime patternStart = getStartDateTime().Clone();
        if (DateTime.op_Inequality(pattern.getPatternStart(), DateTime.MinValue))
            pattern.getPatternStart().CloneTo(patternStart);
        DateTime patternEnd = getEndDateTime().Clone();
        if (DateTime.op_Inequality(pattern.getPatternEnd(), DateTime.MinValue))
            pattern.getPatternEnd().CloneTo(patternEnd);

        // The recurrence's own time-zone definition wins. Otherwise the appointment's start zone
        // is used, which may itself be null.
        MapiCalendarTimeZone patternTimeZone = recurrence.getAppointmentTimeZoneDefinitionRecur();
        if(patternTimeZone == null){
            patternTimeZone = getStartDateTimeZone();
        }

         // The encoder receives clones, so it cannot alter this item's dates. A null result means
         // no pattern blob is written.
         byte[] patternData = MapiCalendarRecurrencePatternFactory.encodePattern(pattern, patternStart.Clone(), patternEnd.Clone(), this.getStartDateTime().Clone(), this.getEndDateTime().Clone(), this.recurrence.getRangeStart().Clone(),
                this.recurrence.getRangeEnd().Clone(), patternTimeZone, this.allDay);
        if (patternData != null)
            msg.setPropertyWithFlags(patternData, 33302, EmptyBinaryValues.emptyValue5);

        // Each exception writes its own properties onto the message, with this item as context.
        for (MapiCalendarExceptionInfo exinfo : pattern.getExceptions()) {
            exinfo.applyTo(this, msg);
        }

        // Only the first time-zone rule is stored in compact form, and only when the rule list has
        // at least one entry. The full structure is stored separately below.
        if (recurrence.getTimeZoneStruct() != null && recurrence.getTimeZoneStruct().getTimeZoneRules().size() > 0) {
            msg.setPropertyWithFlags(recurrence.getTimeZoneStruct().getTimeZoneRules().get_Item(0).toCompactBytes(), 33331, EmptyBinaryValues.emptyValue5);
        }

        if (recurrence.getTimeZoneStruct() != null) {
            msg.setPropertyWithFlags(recurrence.getTimeZoneStruct().toBytes(), 33376, EmptyBinaryValues.emptyValue5);
        }
    }

    /**
     * Gets or sets the delta, in minutes, for the meeting reminder expected to
     * appear before the meeting.
     */
    public final int getReminderDelta() {
        return reminderDelta;
    }

    public final void setReminderDelta(int value) {
        // The value goes through IntMath.validate before it is stored.
        reminderDelta = IntMath.validate(value);
    }

    /**
     * Gets or sets a value indicating whether a reminder has been set.
     */
    public final boolean getReminderSet() {
        return reminderSet;
    }

    public final void setReminderSet(boolean value) {
        reminderSet = value;
    }

    /**
     * Gets or sets the reminder file parameter.
     */
    public final String getReminderFileParameter() {
        return reminderFileParameter;
    }

    public final void setReminderFileParameter(String value) {
        reminderFileParameter = value;
    }

    /**
     * Gets or sets a value indicating whether the appointment is a counter proposal.
     */
    public final boolean getAppointmentCounterProposal() {
        return appointmentCounterProposal;
    }

    public final void setAppointmentCounterProposal(boolean value) {
        appointmentCounterProposal = value;
    }

    /**
     * Gets or sets property that contains an integer value that indicates the
     * intent for an appointment or meeting.
     */
    public final int getClientIntent() {
        return clientIntent;
    }

    public final void setClientIntent(int value) {
        clientIntent = value;
    }

    /**
     * Gets or sets the starting time zone of the calendar event.
     */
    public final MapiCalendarTimeZone getStartDateTimeZone() {
        return startTimeZone;
    }

    public final void setStartDateTimeZone(MapiCalendarTimeZone value) {
        startTimeZone = value;
    }

    /**
     * Gets or sets the ending time zone of the calendar event.
     */
    public final MapiCalendarTimeZone getEndDateTimeZone() {
        return endTimeZone;
    }

    public final void setEndDateTimeZone(MapiCalendarTimeZone value) {
        endTimeZone = value;
    }
    
    /**
     * Gets or sets the attendees of the calendar event.
     */
    public final MapiCalendarAttendees getAttendees() {
        return attendees;
    }

    public final void setAttendees(MapiCalendarAttendees value) {
        attendees = value;
    }

    /**
     * Gets or sets the recurrence of the calendar event.
     */
    public final MapiCalendarEventRecurrence getRecurrence() {
        // Creates and subscribes an empty recurrence on first access, so this getter never returns
        // null and later changes are validated. Note that this makes a recurrence non-null, which
        // turns on recurrence output in toCalendarObject.
        if (recurrence == null) {
            recurrence = new MapiCalendarEventRecurrence();
            subscribeRecurrenceChanges();
        }
        return recurrence;
    }

    public final void setRecurrence(MapiCalendarEventRecurrence value) {
        // Order matters: the old recurrence is detached, the new one attached, then validated
        // immediately. An InvalidOperationException is raised after the field already holds the
        // new value. Passing null skips both subscribing and validation.
        unsubscribeRecurrenceChanges();
        recurrence = value;
        subscribeRecurrenceChanges();
        onRecurrenceChanged(null, null);
    }

    /**
     * Gets or sets a value indicating whether the calendar event is an all-day
     * event.
     */
    public final boolean isAllDay() {
        return allDay;
    }

    public final void setAllDay(boolean value) {
        allDay = value;
    }

    /**
     * Gets or sets the key words of the calendar event.
     */
    public final String getKeyWords() {
        return keyWords;
    }

    public final void setKeyWords(String value) {
        keyWords = value;
    }

    /**
     * Gets the start date of the calendar event.
     * @return Returns the start date.
     */
    public final Date getStartDate() {
        // Converts the internal DateTime to java.util.Date.
        return DateConverter.toJavaDate(getStartDateTime());
    }

    DateTime getStartDateTime() {
        return startDateTime;
    }

    /**
     * Sets the start date of the calendar event.
     * @param value Date to be set
     */
    public final void setStartDate(java.util.Date value) {
        setStartDateTime(DateTime.fromJava(value));
    }

    void setStartDateTime(DateTime value) {
        // Copies into the existing field rather than keeping the argument. A null argument fails
        // with NullPointerException.
        value.CloneTo(startDateTime);
    }

    /**
     * Gets the ending date of the calendar event.
     * @return Returns the ending date.
     */
    public final Date getEndDate() {
        return DateConverter.toJavaDate(getEndDateTime());
    }

    DateTime getEndDateTime() {
        return endDateTime;
    }

    /**
     * Sets ending date of the calendar event.
     * @param value Date to be set
     */
    public final void setEndDate(java.util.Date value) {
        setEndDateTime(DateTime.fromJava(value));
    }

    void setEndDateTime(DateTime value) {
        // Same copy-in rule as setStartDateTime; a null value fails the same way.
        value.CloneTo(endDateTime);
    }

    /**
     * Gets the revision number of the calendar event.
     * @return Returns revision number.
     */
    public final int getSequence() {
        return sequence;
    }

    public final void setSequence(int value) {
        sequence = value;
    }

    /**
     * Gets the busy status of the calendar event.
     * @return Returns status
     */
    public final int getBusyStatus() {
        return busyStatus;
    }

    public final void setBusyStatus(int value) {
        busyStatus = value;
    }
    
    /**
     * Gets the location of the calendar event.
     * @return Returns location
     */
    public final String getLocation() {
        return location;
    }

    public final void setLocation(String value) {
        location = value;
    }
    
    /**
     * Gets or sets the unique identifier of the calendar event.
     */
    public final String getUid() {
        // Decodes the stored bytes. A null uid goes straight to HtmlNames.decodeString.
        return HtmlNames.decodeString(uid);
    }

    public final void setUid(String value) {
        // Also stores the bytes under the global object id, so the property bag and the field
        // agree.
        uid = HtmlNames.encodeString(value);
        setProperty(KnownPropertyList.GLOBAL_OBJECT_ID, uid);
    }

    final int getAppointmentStateFlags() {
        return appointmentStateFlags;
    }

    final void setAppointmentStateFlags(int value) {
        this.appointmentStateFlags = value;
    }

    private int computeDurationMinutes() {
        // Subtracts start from end and rounds the total minutes to an int with rounding mode 14.
        // For example, 09:00 to 09:45 gives 45. An end before the start gives a negative value,
        // which onRecurrenceChanged always accepts.
        return ArrayHelper.roundToInt(Double.valueOf(DateTime.op_Subtraction(endDateTime, startDateTime).getTotalMinutes()), 14);
    }

    /**
     * Saves the meeting with the specified file name in the default format.
     * 
     * @param filePath A string containing the name of the file to write.
     */
    public final void save(String filePath) {
        // Format 0 writes the calendar text, not the message format.
        save(filePath, 0);
    }

    /**
     * Saves the message to the specified file name and format.
     * 
     * @param filePath File path into which mail message will be saved.
     * @param saveFormat MailMessage saving format.
     */
    public final void save(String filePath, int saveFormat) {
        // A null or empty path throws before any file is created.
        if (StringHelper.isNullOrEmpty(filePath))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));

        // Create the output stream and send the resulting data to it.
        FileStream fileStream = new FileStream(filePath, 2, 2);
        try {
            writeToStreamFormat(fileStream, saveFormat);

            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(fileStream);
            }
        }
        finally {
            if (fileStream != null)
                fileStream.dispose();
        }
    }

    /**
     * Saves the message to the specified stream.
     * 
     * @param stream An OutputStream object representing the location to write to.
     */
    public final void save(java.io.OutputStream stream) {
        // StreamRunner adapts the OutputStream to the internal Stream type that writeToStream
        // expects.
        StreamRunner.run(new StreamOperation(stream) {
            @Override
            public void execute(Stream stream) {
                MapiCalendar.this.writeToStream(stream);
            }
        });
    }

    void writeToStream(Stream stream) {
        writeToStreamFormat(stream, 0);
    }

    /**
     * Saves the message to the specified stream in the specified format.
     * 
     * @param stream An OutputStream object representing the location to write to.
     * @param saveFormat MailMessage saving format.
     */
    public final void save(java.io.OutputStream stream, int saveFormat) {
        // Same adapter, passing the caller's format through to writeToStreamFormat.
        StreamRunner.run(new StreamOperation(stream) {
            @Override
            public void execute(Stream operationStream) {
                MapiCalendar.this.writeToStreamFormat(operationStream, saveFormat);
            }
        });
    }

    void writeToStreamFormat(Stream stream, int saveOptions) {
        // Encoding choice: Unicode when the store accepts it, otherwise the cached code page when
        // it is positive, otherwise the default encoding.
        EncodingProvider encoding = EncodingProvider.getDefaultEncoding();

        if (isStoreUnicodeOk()) {
            encoding = EncodingProvider.getUnicode();
        } else if (getCodePage() > 0) {
            encoding = CodePageUtils.getEncodingByCodePage(getCodePage());
        }

        writeToStreamWithEncoding(stream, saveOptions, encoding);
    }

    final void writeToStreamWithEncoding(Stream stream, int saveOptions, EncodingProvider encoding) {
        // Rejects a null stream and then a non-writable one before any conversion work.
        if (stream == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (!stream.canWrite())
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));

        switch (saveOptions) {
            case 0: {
                // Format 0 encodes the calendar text as Unicode and then seeks back to offset 0,
                // which requires a seekable stream.
                MessageObject calendarObject = toCalendarObject();
                String ics = calendarObject.toString();

                EncodingProvider e = EncodingProvider.getUnicode();
                byte[] bytes = e.encode(ics);
                stream.write(bytes, 0, bytes.length);
                stream.seek(0L, 0);
                return;
            }
            case 1: {
                // Format 1 builds the message through toMapiMessage and writes it in message form.
                // Any other code throws NotSupportedException with the code in the text.
                MapiMessage msg = toMapiMessage();
                msg.writeMsgStream(stream);
                return;
            }
            default:
                throw new NotSupportedException(StringHelper
                    .format(StringDecoder.decode(new byte[]{}), new Object[]{saveOptions}));
        }

    }

    /**
     * Converts the MapiCalendar object to MessageObject.
     */
    final MessageObject toCalendarObject() {
        MessageObject result = new MessageObject();
        HeaderFieldCollection hfc = result.getRootHeaders();
        hfc.add(ContentTypeHeader.DEFAULT);

        String methodMessage = null;
        // The normalized message class is looked up in messageClassMapper. Matches 0 to 4 each
        // pick a class property, and some also pick a method. Anything else takes the default
        // branch.
        switch (messageClassMapper.lookup(StringHelper.normalizeMessageClass(getMessageClass()))) {
            case 0:
            {
                hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
                break;
            }
            case 1:
            {
                hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
                methodMessage = StringDecoder.decode(new byte[]{});
                break;
            }
            case 2:
            {
                hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
                methodMessage = StringDecoder.decode(new byte[]{});
                break;
            }
            case 3:
            
            hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
            break;
            
            case 4:
            
                // Class 4 splits on the counter-proposal flag, but both cases use the same method.
                if (appointmentCounterProposal) {
                    hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
                }
                else {
                    hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
                }
                methodMessage = StringDecoder.decode(new byte[]{});
            break;
            
            default:
            
            hfc.add(new ClassProperty(StringDecoder.decode(new byte[]{})));
            break;
            
        }

        hfc.add(new EnabledTextValue(StringDecoder.decode(new byte[]{})));

        // The main event is built before the recurrence, and its block is kept so exceptions can
        // fall back to its uid.
        HeaderBlock block = buildMainEvent(result, methodMessage);

        if ((recurrence != null)) {
            // write the recurrence pattern to the icalendar
            recurrence.writeRecurrence(result);
            if (recurrence.getRecurrencePattern() != null && recurrence.getRecurrencePattern().getExceptions().size() != 0) {
               writeExceptions(result, block);
            }
        }

        return result;
    }

    private void writeExceptions(MessageObject result, HeaderBlock block) {
        // The recurrence is rebuilt from the object's current text, so it sees the rules written
        // just before this call.
        CalendarRecurrence rr = new CalendarRecurrence(result.toString());
        for (MapiCalendarExceptionInfo exinfo : getRecurrence().getRecurrencePattern().getExceptions()) {
            HeaderBlock b = new HeaderBlock();
            HeaderFieldCollection params = b.getPropertyList();

            // The exception body is included only when bit 512 is set on the exception's flags.
            if (exinfo.hasFlag(512)) {
                params.add(new DescriptionProperty(exinfo.getBody()));
            }
            // we convert the exact occurrence date time to be within the appoint size
            DateCollection dt = rr.generateOccurrencesFrom(exinfo.getStartDateTimeRaw().Clone());
            if (dt.size() > 0) {
                DateTime d = dt.get_Item(dt.size() - 1).Clone();

                DateTime dtStart;
                if (DateTime.op_LessThan(d, exinfo.getStartDateTimeRaw())) {
                    dtStart = new DateTime(exinfo.getStartDateTimeRaw().getYear(), exinfo.getStartDateTimeRaw().getMonth(), exinfo.getStartDateTimeRaw().getDay(), d.getHour(), d.getMinute(), d.getSecond(), d
                        .getMillisecond(), d.getKind());
                }
                else {
                    dtStart = d.Clone();
                }

                params.add(new AddressField(new DateTimeWithZone(dtStart.Clone(), false)));
            }
            else {
                params.add(new AddressField(new DateTimeWithZone(exinfo.getStartDateTimeRaw().Clone(), false)));
            }
            params.add(new IntegerParameter(this.sequence));

            // All-day exceptions convert through the item's start zone when one is set and use a
            // date-only value. Timed exceptions use the raw start as is.
            if (allDay) {
                DateTime dtStart = startTimeZone != null ? startTimeZone.toUtc(exinfo.getStartDateTimeRaw().Clone()) : exinfo.getStartDateTimeRaw().Clone();
                AddressField datetime = new AddressField(new DateTimeBase(dtStart.Clone()));
                params.add(datetime);
            }
            else {
                AddressField startD = new AddressField();
                startD.setDateTime(exinfo.getStartDateTimeRaw().Clone(), false);
                params.add(startD);
            }

            // The end follows the same rule, using the item's end zone.
            if (allDay) {
                DateTime dtEnd = endTimeZone != null ? endTimeZone.toUtc(exinfo.getEndDateTimeRaw().Clone()) : exinfo.getEndDateTimeRaw().Clone();
                ContentHeader ct = new ContentHeader(new DateTimeBase(dtEnd.Clone()));
                params.add(ct);
            }
            else {
                ContentHeader endD = new ContentHeader();
                endD.setDateTime(exinfo.getEndDateTimeRaw().Clone(), false);
                params.add(endD);
            }
            if (!StringHelper.isNullOrEmpty(exinfo.getLocation())) {
                LocationProperty lp = new LocationProperty(exinfo.getLocation());
                params.add(lp);
            }
            if (exinfo.getAttachments() != null) {
                for (MapiAttachment attach : exinfo.getAttachments()) {
                    // An attachment whose data read throws InvalidOperationException is skipped,
                    // and the rest are still written.
                    try {
                        byte[] buffer = attach.getBinaryData();
                        AttachmentValue av = new AttachmentValue(new ParameterCollection(), buffer);
                        av.getParameters().add(new GenericValue(StringDecoder.decode(new byte[]{}), attach.getLongFileName()));
                        av.getParameters().add(new FixedToken(StringDecoder.decode(new byte[]{})));
                        av.getParameters().add(new VCardEnumValue(StringDecoder.decode(new byte[]{})));
                        params.add(av);
                    }
                    catch (InvalidOperationException ioex) {}
                }
            }

            if (!StringHelper.isNullOrEmpty(exinfo.getSubject())) {
                params.add(new TitledOption(exinfo.getSubject()));
            }

            // Busy status is emitted only when bit 32 is set. Code 0 maps to one value and codes 1
            // to 3 share another; any other code adds nothing.
            if (exinfo.hasFlag(32)) {
                switch (exinfo.getBusyStatus()) {
                    case 0: {
                        params.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                        break;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        params.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                        break;
                    }
                } 
            }

            // Exceptions share the item's uid, or the main block's uid when the item has none, so
            // they link to the main event.
            String uid = getUid();
            if (StringHelper.isNullOrEmpty(uid))
                uid = block.getUid().getValue();
            params.add(new IdHeader(uid));

            if (exinfo.getReminderSet()) {
                // The delta is split into days, hours and minutes, kept positive here. For
                // example, 1500 gives 1 day, 1 hour and 0 minutes, since (1500/60)%24 is 25%24,
                // which is 1.
                int days = (int) (exinfo.getReminderDelta() / 1440);
                int hours = (int) ((exinfo.getReminderDelta() / 60) % 24);
                int minutes = (int) (exinfo.getReminderDelta() % 60);
                b.getParameters().add(new CalendarAlarm(new TextValue4(days, hours, minutes, 0)));
            }

            result.getComponents().add(b);
        }
    }

    private HeaderBlock buildMainEvent(MessageObject result, String method) {
        HeaderBlock blk = new HeaderBlock();
        // Recipients are written only when bit 1 of the state flags is set and attendees exist.
        if ((this.appointmentStateFlags & 1) == 1 && attendees != null) {
            attendees.writeRecipients(blk);
        }

        HeaderFieldCollection hfc = blk.getPropertyList();

        // Each attachment is embedded as binary data with its long file name.
        for (MapiAttachment oneAttachment : attachments) {
            ParameterCollection vc = new ParameterCollection();
            FixedToken ft = FixedToken.UNKNOWN;
            vc.add(ft);
            vc.add(VCardEnumValue.Kind1);
            vc.add(ValueFactoryRegistry.getInstance().create(StringDecoder.decode(new byte[]{}), oneAttachment.getLongFileName()));
            hfc.add(new AttachmentValue(vc, oneAttachment.getBinaryData()));
        }

        // When a method is set, any method headers in the block get that method as their
        // parameter, and the body goes out as a TextSetting. Without a method, the body goes out
        // as a DescriptionProperty.
        if (!StringHelper.isNullOrEmpty(method)) {
            HeaderFieldCollection procheaders = blk.getProperties(HeaderField.methodHeaderKey);

            if (procheaders != null && procheaders.size() > 0) {
                Iterator iter = procheaders.iterator();
                while (iter.hasNext()) {
                    // replace the parameter of each header with the method
                    TextValue2 h = (TextValue2) iter.next();

                    if (h != null) {
                        h.getParameters().removeByName(BaseName.PARAMETER_KEY);
                        h.getParameters().add(new PresetValueU(method));
                    }

                }
            }
            hfc.add(new TextSetting(getBody()));
        }
        else {
            hfc.add(new DescriptionProperty(getBody()));
        }
        
        // process the organizer if possible
        if (!StringHelper.isNullOrEmpty(organizer)) {
            // have to set the organizer property
            AddressHeader organizerProperty = new AddressHeader();
            // The display name comes from senderName when set, otherwise from organizer, cut
            // before the first '<'. The address is the organizer text from '<' onward, or all of
            // it when there is no '<'.
            String senderParsable = (!StringHelper.isNullOrEmpty(senderName))
                    ? senderName
                    : organizer;
            
            int senderAddressStartGticksMethodsorgabizer = StringHelper.indexOf(senderParsable, '<');
            final String senderText = (senderAddressStartGticksMethodsorgabizer >= 0
                            && senderAddressStartGticksMethodsorgabizer < senderParsable.length())
                            ? StringHelper.substring(senderParsable, 0, senderAddressStartGticksMethodsorgabizer)
                            : senderParsable;
            int emailAddressStart = StringHelper.indexOf(organizer, '<');
            final String email = (emailAddressStart >= 0
                            && emailAddressStart < organizer.length())
                            ? StringHelper.trimChars(StringHelper.substring(organizer, emailAddressStart), new char[]{})
                            : organizer;
            organizerProperty.getParameters().add(new NamedToggleItem(senderText));
            organizerProperty.setValue(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{email}));
            hfc.add(organizerProperty);
        }

        if (!StringHelper.isNullOrEmpty(this.keyWords))
            hfc.add(new KeywordsProperty(this.keyWords));

        if (allDay) {
            // All-day starts are converted through the start zone when one is set and written as a
            // date-only value.
            DateTime dtStart = startTimeZone != null ? startTimeZone.toUtc(this.startDateTime.Clone()) : this.startDateTime.Clone();
            AddressField datetime = new AddressField(new DateTimeBase(dtStart.Clone()));
            hfc.add(datetime);
        }
        else {
            // Timed starts are converted the same way. The UTC marker is set only when there is no
            // zone and the kind code is 1. A zone identity is attached only when a default zone
            // matches the zone's key name.
            DateTime dtStart = startTimeZone != null ? startTimeZone.toUtc(this.startDateTime.Clone()) : this.startDateTime.Clone();
            AddressField startD = new AddressField();
            startD.setDateTime(dtStart.Clone(), (startTimeZone != null) ? false : (dtStart.getKind() == 1L));
            if (startTimeZone != null) {
                DateTimeConverter defaultZone = DefaultTimeZone.getByKeyName(startTimeZone.getKeyName());
                if (defaultZone != null)
                    startD.setTimeZone(new IdentityInfo(defaultZone));
            }
            hfc.add(startD);
        }

        if (allDay) {
            // The end mirrors the start, using endTimeZone.
            DateTime dtEnd = endTimeZone != null ? endTimeZone.toUtc(this.endDateTime.Clone()) : this.endDateTime.Clone();
            ContentHeader ct = new ContentHeader(new DateTimeBase(dtEnd.Clone()));
            hfc.add(ct);
        }
        else {
            DateTime dtEnd = endTimeZone != null ? endTimeZone.toUtc(this.endDateTime.Clone()) : this.endDateTime.Clone();
            ContentHeader end = new ContentHeader();
            end.setDateTime(dtEnd.Clone(), (endTimeZone != null) ? false : (dtEnd.getKind() == 1L));
            if (endTimeZone != null) {
                DateTimeConverter defaultZone = DefaultTimeZone.getByKeyName(endTimeZone.getKeyName());
                if (defaultZone != null)
                    end.setTimeZone(new IdentityInfo(defaultZone));
            }
            hfc.add(end);
        }

        // Each extra recurrence date in the pattern becomes its own property.
        if (recurrence != null && recurrence.getRecurrencePattern() != null) {
            for (DateTime rd : getRecurrence().getRecurrencePattern().getRecurrenceDates()) {
                RecurrenceDateEntry rpt2 = new RecurrenceDateEntry();
                rpt2.setDate(new DateTimeBase(rd.Clone()));
                hfc.add(new RecurrenceDateProperty(rpt2));
            }
        }
 
        if (!StringHelper.isNullOrEmpty(this.location))
            hfc.add(new LocationProperty(this.location));

        hfc.add(new IntegerParameter(this.sequence));

        // A null subject is written as empty, so the title property is always present.
        String uxSubject = getSubject();
        if (uxSubject == null) {
            uxSubject = StringHelper.Empty;
        }
        hfc.add(new TitledOption(uxSubject));

        // Busy codes 0 to 3 each add a busy-status and a transparency property. Other codes add
        // neither.
        switch (this.busyStatus) {
            case 0: {
                hfc.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                hfc.add(new TransparencyProperty(StringDecoder.decode(new byte[]{})));
                break;
            }
            case 1: {
                hfc.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                hfc.add(new TransparencyProperty(StringDecoder.decode(new byte[]{})));
                break;
            }
            case 2: {
                hfc.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                hfc.add(new TransparencyProperty(StringDecoder.decode(new byte[]{})));
                break;
            }
            case 3: {
                hfc.add(new BusyStatusProperty(StringDecoder.decode(new byte[]{})));
                hfc.add(new TransparencyProperty(StringDecoder.decode(new byte[]{})));
                break;
            }
        } 

        if (isAllDay()) {
            hfc.add(new AllDayProperty(StringDecoder.decode(new byte[]{})));
        }

        // A missing uid gets a fresh random GUID that is not stored back, so repeated exports of
        // such an item carry different ids.
        String uid = getUid();
        if (StringHelper.isNullOrEmpty(uid)) {
            uid = Guid.newGuid().toString();
        }
        hfc.add(new IdHeader(uid));

        if (this.reminderSet) {
            // The alarm offset is negative, before the start. For example, a delta of 90 gives
            // days 0, hours -1 and minutes -30.
            int days = (int) (-this.reminderDelta / 1440);
            int hours = (int) (-(this.reminderDelta / 60) % 24);
            int minutes = (int) (-this.reminderDelta % 60);
            CalendarAlarm ca = new CalendarAlarm(new TextValue4(days, hours, minutes, 0));
            
            // A reminder file makes the alarm use the primary value plus a URI attachment. Without
            // one, the secondary value is used.
            if (!StringHelper.isNullOrEmpty(reminderFileParameter)) {
                ca.getProperties().add(StringValue.Primary);
                AttachmentValue av = new AttachmentValue(new Uri(reminderFileParameter));
                ca.getProperties().add(av);
            }
            else {
                ca.getProperties().add(StringValue.Secondary);
            }
            blk.getParameters().add(ca);
        }

        result.getComponents().add(blk);
        return blk;
    }

    @Override
    public void dispose() {
        // Detaches the recurrence handler before the base releases its resources.
        unsubscribeRecurrenceChanges();
        super.dispose();
    }
    
    /**
     * Five message-class names, in the order that matches lookup cases 0 to 4 in toCalendarObject.
     */
    private static final NameTable messageClassMapper = new NameTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
