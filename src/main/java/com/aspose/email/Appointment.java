package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public class Appointment
{

    private DateTime createdDate = new DateTime();
    private DateTime lastModifiedDate = new DateTime();
    private LocationProperty location = new LocationProperty();
    private TitledOption summary = new TitledOption();
    private DescriptionProperty description = new DescriptionProperty();
    private boolean descriptionHtml = false;
    final List<String> pendingNames = new List<String>();
    final List<DateTime> dateTimes = new List<DateTime>();
    private DateTime startDateTime = new DateTime();
    private DateTime endDateTime = new DateTime();
    DateTime timestamp = new DateTime();
    private MailAddressCollection attendees;
    MailAddressCollection optionalAttendees = new MailAddressCollection();
    private MailAddress organizer;
    String sequenceId;
    private RecurrencePattern recurrence;
    private int timeZoneIndex;
    int methodType;
    private final AppointmentReminderCollection reminders = new AppointmentReminderCollection();
    private final AttachmentCollection attachments = new AttachmentCollection();
    private int flags;
    private final Dictionary<String, DateTimeConverter> timeZones = new Dictionary<String, DateTimeConverter>();
    private String startTimeZone;
    private String endTimeZone;
    private int microsoftBusyStatus = -1;
    private int microsoftIntendedStatus = -1;
    private int transparency = 2;
    private int status = 1;
    String appointmentHtml;
    int sequenceIdHash;
    boolean dirty = false;
    // whether the appointment was read from a calendar (its attendees then keep the parameters they had)
    boolean loadedFromCalendar;
    // Collection with additional calendar properties
    Dictionary<PropertyDescriptor, Object> properties = new Dictionary<PropertyDescriptor, Object>();
    IGenericList<HeaderBlock> componentList;
    private final ObjectIdentifier objectIdentifier = new ObjectIdentifier();

    Appointment()
    {
        methodType = 2;
    }

    final Dictionary<PropertyDescriptor, Object> getProperties()
    {
        return properties;
    }

    /**
     * Initializes a new instance of the Appointment class.
     *
     * @param location Location.
     * @param startDate Start date of appointment.
     * @param endDate End date of appointment.
     * @param organizer Organizer of the appointmnet.
     * @param attendees Mail addresses of the appointment attendees.
     */

    public Appointment(String location, java.util.Date startDate, java.util.Date endDate, MailAddress organizer,
            MailAddressCollection attendees
    )
    {
        this(location, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
    }

    Appointment(String location, DateTime startDate, DateTime endDate, MailAddress organizer,
            MailAddressCollection attendees
    )
    {
        this(
                location,
                StringHelper.EMPTY,
                StringHelper.EMPTY,
                startDate.Clone(),
                endDate.Clone(),
                organizer,
                attendees);
    }

    /**
     * Initializes a new instance of the Appointment class.
     *
     * @param location Location.
     * @param summary Brief summary of the appointment.
     * @param description Description of appointment.
     * @param startDate Start date of appointment.
     * @param endDate End date of appointment.
     * @param organizer Organizer of the appointmnet.
     * @param attendees Mail addresses of the appointment attendees.
     */

    public Appointment(String location, String summary, String description, java.util.Date startDate,
            java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees
    )
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate),
                organizer, attendees);
    }

    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
            MailAddress organizer, MailAddressCollection attendees
    )
    {

        this(
                location,
                summary,
                description,
                startDate.Clone(),
                endDate.Clone(),
                organizer,
                attendees,
                (String) null);
    }

    /**
     * Initializes a new instance of the Appointment class.
     *
     * @param location Location.
     * @param summary Brief summary of the appointment.
     * @param description Description of appointment.
     * @param startDate Start date of appointment.
     * @param endDate End date of appointment.
     * @param organizer Organizer of the appointmnet.
     * @param attendees Mail addresses of the appointment attendees.
     * @param uid UID of the appointment item.
     */

    public Appointment(String location, String summary, String description, java.util.Date startDate,
            java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid
    )
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate),
                organizer, attendees, uid);
    }

    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
            MailAddress organizer, MailAddressCollection attendees, String uid
    )
    {
        this();

        this.location = new LocationProperty(location);
        this.summary = new TitledOption(summary);
        this.description = new DescriptionProperty(description);
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = null;

        setUniqueId(uid);

        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
    }

    Appointment(LocationProperty location, TitledOption summary, DescriptionProperty description, DateTime startDate,
            DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid
    )
    {
        this();

        location = (location != null) ? location : new LocationProperty();
        this.location = location;
        summary = (summary != null) ? summary : new TitledOption();
        this.summary = summary;
        description = (description != null) ? description : new DescriptionProperty();
        this.description = description;
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = null;

        setUniqueId(uid);

        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
    }

    /**
     * Initializes a new instance of the Appointment class.
     *
     * @param location Location.
     * @param summary Brief summary of the appointment.
     * @param description Description of appointment.
     * @param startDate Start date of appointment.
     * @param endDate End date of appointment.
     * @param organizer Organizer of the appointmnet.
     * @param attendees Mail addresses of the appointment attendees.
     * @param recurrencePattern Recurrence pattern.
     */

    public Appointment(String location, String summary, String description, java.util.Date startDate,
            java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees,
            RecurrencePattern recurrencePattern
    )
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate),
                organizer, attendees, recurrencePattern);
    }

    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
            MailAddress organizer, MailAddressCollection attendees, RecurrencePattern recurrencePattern
    )
    {
        this(
                location,
                summary,
                description,
                startDate.Clone(),
                endDate.Clone(),
                organizer,
                attendees,
                null,
                recurrencePattern);
    }

    /**
     * Initializes a new instance of the Appointment class.
     *
     * @param location Location.
     * @param summary Brief summary of the appointment.
     * @param description Description of appointment.
     * @param startDate Start date of appointment.
     * @param endDate End date of appointment.
     * @param organizer Organizer of the appointmnet.
     * @param attendees Mail addresses of the appointment attendees.
     * @param uid UID of the appointment item.
     * @param recurrencePattern Recurrence pattern.
     */

    public Appointment(String location, String summary, String description, java.util.Date startDate,
            java.util.Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid,
            RecurrencePattern recurrencePattern
    )
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate),
                organizer, attendees, uid, recurrencePattern);
    }

    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate,
            MailAddress organizer, MailAddressCollection attendees, String uid,
            RecurrencePattern recurrencePattern
    )
    {
        this();

        this.location = new LocationProperty(location);
        this.summary = new TitledOption(summary);
        this.description = new DescriptionProperty(description);
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = recurrencePattern;

        setUniqueId(uid);

        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
    }

    Appointment(LocationProperty location, TitledOption summary, DescriptionProperty description, DateTime startDate,
            DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid,
            RecurrencePattern recurrencePattern
    )
    {
        this();

        location = (location != null) ? location : new LocationProperty();
        this.location = location;
        summary = (summary != null) ? summary : new TitledOption();
        this.summary = summary;
        description = (description != null) ? description : new DescriptionProperty();
        this.description = description;
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = recurrencePattern;

        setUniqueId(uid);

        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
    }

    /**
     * Gets or sets location of the appointment
    */
    public final String getLocation()
    {
        return location.getValue();
    }

    public final void setLocation(String value)
    {
        location.setValue(value);
    }

    /**
     * Gets or sets busy status
    */
    public final int getMicrosoftBusyStatus()
    {
        return microsoftBusyStatus;
    }

    public final void setMicrosoftBusyStatus(int value)
    {
        microsoftBusyStatus = value;
    }

    /**
     * Gets or sets intended busy status
    */
    public final int getMicrosoftIntendedStatus()
    {
        return microsoftIntendedStatus;
    }

    public final void setMicrosoftIntendedStatus(int value)
    {
        microsoftIntendedStatus = value;
    }

    /**
     * Gets or sets transparency status
    */
    public final int getTransparency()
    {
        return transparency;
    }

    public final void setTransparency(int value)
    {
        transparency = value;
    }

    /**
     * Gets or sets status
    */
    public final int getStatus()
    {
        return status;
    }

    public final void setStatus(int value)
    {
        status = value;
    }

    /**
     * Gets or sets brief summary of the appointment
    */
    public final String getSummary()
    {
        return summary.getValue();
    }

    public final void setSummary(String value)
    {
        summary.setValue(value);
    }

    /**
     * Gets or sets description of the appointment
    */
    public final String getDescription()
    {
        String text = description.getValue();
        return text != null ? StringHelper.replace(text, StringDecoder.decode(new byte[]{}), Newline.getNewline()) : null;
    }

    public final void setDescription(String value)
    {
        if (isDescriptionHtml())
        {
            if (value != null)
            {
                appointmentHtml = StringHelper.replace(value, Newline.getNewline(), StringDecoder.decode(new byte[]{}));
                String html = new HtmlBodyRenderer().render(value, true);
                description.setValue((html != null) ? StringHelper.replace(html, Newline.getNewline(), StringDecoder.decode(new byte[]{})) : null);
            }
            else
            {
                description.setValue((String) null);
            }
        }
        else
        {
            description.setValue((value != null) ? StringHelper.replace(value, Newline.getNewline(), StringDecoder.decode(new byte[]{})) : null);
        }
    }

    /**
     * Gets or sets value indicating that the description of appointment is Html
    */
    public final boolean isDescriptionHtml()
    {
        return descriptionHtml;
    }

    public final void setDescriptionHtml(boolean value)
    {
        descriptionHtml = value;
    }

    /**
     * Gets or sets start date of appointment
    */
    public final java.util.Date getStartDate()
    {
        return DateConverter.toJavaDate(getStartDateTime());
    }

    DateTime getStartDateTime()
    {
        return startDateTime;
    }

    public final void setStartDate(java.util.Date value)
    {
        setStartDateTime(DateTime.fromJava(value));
    }

    void setStartDateTime(DateTime value)
    {
        value.CloneTo(this.startDateTime);
    }

    /**
     * Gets or sets end date of appointment
    */
    public final java.util.Date getEndDate()
    {
        return DateConverter.toJavaDate(getEndDateTime());
    }

    DateTime getEndDateTime()
    {
        return endDateTime;
    }

    public final void setEndDate(java.util.Date value)
    {
        setEndDateTime(DateTime.fromJava(value));
    }

    void setEndDateTime(DateTime value)
    {
        value.CloneTo(this.endDateTime);
    }

    /**
     * Gets or sets created date of appointment
    */
    public final java.util.Date getCreatedDate()
    {
        return DateConverter.toJavaDate(getCreatedDateTime());
    }

    DateTime getCreatedDateTime()
    {
        return createdDate;
    }

    public final void setCreatedDate(java.util.Date value)
    {
        setCreatedDateTime(DateTime.fromJava(value));
    }

    void setCreatedDateTime(DateTime value)
    {
        value.CloneTo(this.createdDate);
    }

    /**
     * Gets or sets last Modified date of appointment
    */
    public final java.util.Date getLastModifiedDate()
    {
        return DateConverter.toJavaDate(getLastModifiedDateTime());
    }

    DateTime getLastModifiedDateTime()
    {
        return lastModifiedDate;
    }

    public final void setLastModifiedDate(java.util.Date value)
    {
        setLastModifiedDateTime(DateTime.fromJava(value));
    }

    void setLastModifiedDateTime(DateTime value)
    {
        value.CloneTo(this.lastModifiedDate);
    }

    /**
     * Gets or sets mail addresses of the appointmnet attendees
    */
    public final MailAddressCollection getAttendees()
    {
        return attendees;
    }

    public final void setAttendees(MailAddressCollection value)
    {
        attendees = value;
    }

    /**
     * Gets mail addresses of the optional appointmnet attendees
    */
    public final MailAddressCollection getOptionalAttendees()
    {
        return optionalAttendees;
    }

    /**
     * Gets or sets organizer of the appointmnet
    */
    public final MailAddress getOrganizer()
    {
        return organizer;
    }

    public final void setOrganizer(MailAddress value)
    {
        organizer = value;
    }

    /**
     * Gets or sets the recurrence pattern
    */
    public final RecurrencePattern getRecurrence()
    {
        return recurrence;
    }

    public final void setRecurrence(RecurrencePattern value)
    {
        recurrence = value;
    }

    /**
     * Gets sequence number of appointmnet in the series
    */
    public final String getSequenceId()
    {
        return sequenceId;
    }

    final void setSequenceId(String sequenceId)
    {
        int val = IntegerHelper.parseInt32(sequenceId);
        sequenceIdHash = val;
        this.sequenceId = sequenceId;
    }

    /**
     * Gets or sets the flags of the appointment item
    */
    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    /**
     * Gets the type of the appointment method.
    */
    public final int getMethodType()
    {
        return methodType;
    }

    public final void setMethodType(int value)
    {
        methodType = value;
    }

    /**
     * Gets reminders of the appointment.
    */
    public final AppointmentReminderCollection getReminders()
    {
        return reminders;
    }

    /**
     * Return collection of attachments which are linked with current appointment.
     */
    public final AttachmentCollection getAttachments()
    {
        return attachments;
    }

    /**
     * Gets or sets time zone of the start date.
    */
    public final String getStartTimeZone()
    {
        return startTimeZone;
    }

    public final void setStartTimeZone(String value)
    {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));

        // If value is the same with previous time zone
        if (StringHelper.areEqual(startTimeZone, value))
            return;

        DateTimeConverter timeZoneInfo = findTimeZone(value);
        if (timeZoneInfo == null)
        {
            throw new AsposeException(StringDecoder.decode(new byte[]{}));
        }

        startTimeZone = timeZoneInfo.getId();
        registerTimeZone(timeZoneInfo);
    }

    /**
     * Gets or sets time zone of the end date.
    */
    public final String getEndTimeZone()
    {
        return endTimeZone;
    }

    public final void setEndTimeZone(String value)
    {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));

        // If value is the same with previous time zone
        if (StringHelper.areEqual(endTimeZone, value))
            return;

        DateTimeConverter timeZoneInfo = findTimeZone(value);
        if (timeZoneInfo == null)
        {
            throw new AsposeException(StringDecoder.decode(new byte[]{}));
        }

        endTimeZone = timeZoneInfo.getId();
        registerTimeZone(timeZoneInfo);
    }

    /**
     * Gets or sets object that describes time zone of the start date.
    */
    final DateTimeConverter getStartTimeZoneInfo()
    {
        return (startTimeZone != null && timeZones.containsKey(startTimeZone)) ? timeZones.get_Item(startTimeZone) : null;
    }

    final void setStartTimeZoneInfo(DateTimeConverter value)
    {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));

        // If value is the same with previous time zone
        if (StringHelper.areEqual(startTimeZone, value.getId()))
            return;

        startTimeZone = value.getId();
        registerTimeZone(value);
    }

    /**
     * Gets or sets object that describes time zone of the end date.
    */
    final DateTimeConverter getEndTimeZoneInfo()
    {
        return (endTimeZone != null && timeZones.containsKey(endTimeZone)) ? timeZones.get_Item(endTimeZone) : null;
    }

    final void setEndTimeZoneInfo(DateTimeConverter value)
    {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));

        // If value is the same with previous time zone
        if (StringHelper.areEqual(endTimeZone, value.getId()))
            return;

        endTimeZone = value.getId();
        registerTimeZone(value);
    }

    final int getZoneIndex()
    {
        return timeZoneIndex;
    }

    final void setZoneIndex(int value)
    {
        timeZoneIndex = value;
    }

    // reset appointment start and end date time zones to local zone
    public final void resetTimeZone()
    {
        timeZones.clear();

        DateTimeConverter timeZoneInfo = DefaultTimeZone.getLocalZone();
        timeZones.addItem(timeZoneInfo.getId(), timeZoneInfo);

        startTimeZone = timeZoneInfo.getId();
        endTimeZone = timeZoneInfo.getId();
    }

    // set same appointment start and end date time zone for both
    public final void setTimeZone(String timeZoneId)
    {
        setStartTimeZone(timeZoneId);
        setEndTimeZone(timeZoneId);
    }

    /**
     * Creates alternate view for appointment request with METHOD:REQUEST.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:REQUEST.
    */
    public final AlternateView requestApointment()
    {
        return requestApointment(0);
    }

    /**
     * Creates alternate view for appointment request with METHOD:REQUEST.
     *
     * @param seqId Sequnce Id for updates.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:REQUEST.
    */
    public final AlternateView requestApointment(int seqId)
    {
        IcsSaveOptions icsSaveOptionsObject = new IcsSaveOptions();
        icsSaveOptionsObject.setAction(0);
        icsSaveOptionsObject.setSequenceId(seqId);
        return createAlternateView(icsSaveOptionsObject);
    }

    /**
     * Creates alternate view for appointment request with METHOD:CANCEL.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:CANCEL.
    */
    public final AlternateView cancelAppointment()
    {
        return cancelAppointment(2);
    }

    /**
     * Creates alternate view for appointment request with METHOD:CANCEL.
     *
     * @param seqId Sequence Id to cancel.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:CANCEL.
    */
    public final AlternateView cancelAppointment(int seqId)
    {
        IcsSaveOptions icsSaveOptionsObject = new IcsSaveOptions();
        icsSaveOptionsObject.setAction(2);
        icsSaveOptionsObject.setSequenceId(seqId);
        return createAlternateView(icsSaveOptionsObject);
    }

    /**
     * Creates alternate view for appointment request with METHOD:UPDATE.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:UPDATE.
    */
    public final AlternateView updateAppointment()
    {
        return updateAppointment(1);
    }

    /**
     * Creates alternate view for appointment request with METHOD:UPDATE.
     *
     * @param seqId Sequence Id to update.
     *
     * @return Return An AlternateView object that represents alternate view for appointment request with METHOD:UPDATE.
    */
    public final AlternateView updateAppointment(int seqId)
    {
        IcsSaveOptions icsSaveOptionsObject = new IcsSaveOptions();
        icsSaveOptionsObject.setAction(1);
        icsSaveOptionsObject.setSequenceId(seqId);
        return createAlternateView(icsSaveOptionsObject);
    }

    private AlternateView createAlternateView(IcsSaveOptions options)
    {
        MemoryStream stream = new MemoryStream();

        new CalendarWriter(stream, options).write(this);
        ValueKey type = ValueKey.fromCode(options.getMethodType());
        if (type == null)
            type = ValueKey.typeTwo;
        String contentType = buildMessage(type.getValue(), StringDecoder.decode(new byte[]{}));
        AlternateView view = new AlternateView(stream, new ContentType(contentType));
        view.setTransferEncoding(1);
        view.getMimeEntity().updateHeaders();
        view.appointment = this;
        return view;
    }

    /**
     * Gets Html of appointment
    */
    public final String getAppointmentHtml()
    {
        if (!StringHelper.isNullOrEmpty(appointmentHtml))
        {
            return StringHelper.replace(appointmentHtml, StringDecoder.decode(new byte[]{}), "\n");
        }

        return getAppointmentText(new AppointmentFormattingOptions(false));
    }

    /**
     * Gets formated appointment data as plain text
    */
    public final String getAppointmentText()
    {
        return getAppointmentText(new AppointmentFormattingOptions(true));
    }

    /**
     * Gets formated appointment data according to options
     *
     * @param formattingOptions Appointment formatting options.
     *
     * @return Return formated appointment data.
    */
    public final String getAppointmentText(AppointmentFormattingOptions formattingOptions)
    {
        if (formattingOptions == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        TextBuilder text = new TextBuilder();
        boolean escape = !(formattingOptions.isTextFormat());
        if (!formattingOptions.isTextFormat())
        {
            text.appendLine(StringDecoder.decode(new byte[]{}));
            text.appendLine(StringDecoder.decode(new byte[]{}));
            text.appendLine(formatField(summary.getValue(),
                    StringDecoder.decode(new byte[]{}), true));
            text.appendLine(StringDecoder.decode(new byte[]{}));
            text.appendLine(StringDecoder.decode(new byte[]{}));
            text.appendLine(StringDecoder.decode(new byte[]{}));
        }
        text.appendLine(formatField(getSummary(), formattingOptions.getTitleFormat(), escape));
        if (getOrganizer() != null)
        {
            text.appendLine(formatField(
                    getOrganizerText(), formattingOptions.getOrganizerFormat(), escape));
        }

        text.appendLine(formatField(
                StringHelper.concat(StringHelper.concat(getStartDateTime().toLongDateString(), " "),getStartDateTime().toLongTimeString()),
                formattingOptions.getStartDateFormat(),
                false));
        text.appendLine(formatField(
                StringHelper.concat(StringHelper.concat(getEndDateTime().toLongDateString(), " "),getEndDateTime().toLongTimeString()),
                formattingOptions.getEndDateFormat(),
                false));
        if (getStartTimeZoneInfo() != null)
        {
            text.appendLine(formatField(
                    getStartTimeZoneInfo().getDisplayName(), formattingOptions.getTimezoneFormat(), false));
        }
        if (getLocation() != null)
        {
            text.appendLine(formatField(
                    getLocation(), formattingOptions.getLocationFormat(), escape));
        }

        text.appendLine(formatField(getDescription(), formattingOptions.getDescriptionFormat(), escape));

        if (formattingOptions.isTextFormat())
        {
            return text.toString();
        }
        else
        {

            text.append(StringDecoder.decode(new byte[]{}));
            text.append(StringDecoder.decode(new byte[]{}));
            if (StringHelper.isNullOrEmpty(formattingOptions.getCssStyles()))
            {
                return text.toString();
            }

            return applyCssStyles(formattingOptions, text);
        }
    }

    private static String applyCssStyles(AppointmentFormattingOptions formattingOptions, TextBuilder text)
    {
        String data = text.toString();
        int headerLocation = StringHelper.indexOf(data, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize());
        if (headerLocation > 0)
        {
            return StringHelper.insert(data, headerLocation, formattingOptions.getCssStyles());
        }

        int bodyLocation = StringHelper.indexOf(data, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize());
        if (bodyLocation > 0)
        {
            String content = StringHelper.format(
                    StringDecoder.decode(new byte[]{}), new Object[] {formattingOptions.getCssStyles()});
            return StringHelper.insert(data, bodyLocation + 6, content);
        }

        return data;
    }

    private String getOrganizerText()
    {
        String organizerText = StringHelper.EMPTY;
        if (!StringHelper.isNullOrEmpty(getOrganizer().getDisplayName()))
        {
            organizerText = getOrganizer().getDisplayName();
        }

        if (!StringHelper.isNullOrEmpty(getOrganizer().getAddress()))
        {
            organizerText = (organizerText.length() > 0) ?
                    StringHelper.concat(new String[]
                                {
                                "\"", organizerText, StringDecoder.decode(new byte[]{}), getOrganizer().getAddress(), ">"}) : getOrganizer().getAddress();
        }

        return organizerText;
    }

    /**
     * Save the appointment to file in ICS format.
     *
     * @param filePath Path to the file.
    */
    public final void save(String filePath)
    {
        save(filePath, 0);
    }

    /**
     * Save the appointment to file in specified format.
     *
     * @param filePath Path to the file.
     * @param saveFormat Save format.
    */
    public final void save(String filePath, int saveFormat)
    {
        switch (saveFormat)
        {
            case 0:
                {
                    save(filePath, IcsSaveOptions.getDefault());
                    break;
                }

            default:
                {
                    throw new NotSupportedException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat)}));
                }
        }
    }

    /**
     * Save the appointment to file with specified options.
     *
     * @param filePath Path to the file.
     * @param saveOptions Save options.
    */
    public final void save(String filePath, AppointmentSaveOptions saveOptions)
    {
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (saveOptions == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        FileStream stream = new FileStream(filePath, 2, 2);
        try
        {
            writeTo(stream, saveOptions);

            if (LicenseChecker.isLicensed())
                Metered.reportStreamLength(stream);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Save the appointment to stream in ICS format.
     *
     * @param outputStream Output stream.
    */
    public final void save(OutputStream outputStream)
    {
        ActionHelper.execute(new StreamAction(outputStream){
            @Override
            public void run(Stream obj) {
                saveToStream(obj);
            }
        });
    }

    void saveToStream(Stream stream)
    {
        saveToStreamWithFormat(stream, 0);
    }

    /**
     * Save the appointment to stream in specified format.
     *
     * @param outputStream Output stream.
     * @param saveFormat Save format.
    */
    public final void save(OutputStream outputStream, int saveFormat)
    {
        ActionHelper.execute(new StreamAction(outputStream){
            @Override
            public void run(Stream obj) {
                saveToStreamWithFormat(obj, saveFormat);
            }
        });
    }

    void saveToStreamWithFormat(Stream stream, int saveFormat)
    {
        switch (saveFormat)
        {
            case 0:
                {
                    writeTo(stream, IcsSaveOptions.getDefault());
                    break;
                }

            default:
                {
                    throw new NotSupportedException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat)}));
                }
        }
    }

    /**
     * Save the appointment to stream in specified options.
     *
     * @param outputStream Output stream.
     * @param saveOptions Save options.
    */
    public final void save(OutputStream outputStream, AppointmentSaveOptions saveOptions)
    {
        ActionHelper.execute(new StreamAction(outputStream){
            @Override
            public void run(Stream obj) {
                writeTo(obj, saveOptions);
            }
        });
    }

    void writeTo(Stream stream, AppointmentSaveOptions saveOptions)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (saveOptions == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (!stream.canWrite())
        {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
        switch (saveOptions.getSaveFormat())
        {
            case 0:
                {

                    IcsSaveOptions ics = ArrayHelper.safeCast(saveOptions, IcsSaveOptions.class);
                    if (ics != null)
                    {
                        new CalendarWriter(stream, ics).write(this);
                    }
                    else
                    {
                        throw new NotSupportedException(
                                StringDecoder.decode(new byte[]{}));
                    }

                    break;
                }

            default:
                {
                    throw new NotSupportedException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {EnumExtensions.toString(AppointmentSaveFormat.class, saveOptions.getSaveFormat())}));
                }
        }
    }

    /**
     * Load the appointment from file defaultly.
     *
     * @param filePath Path to the file.
     *
     * @return Return A loaded Appointment object
    */
    public static Appointment load(String filePath)
    {
        return load(filePath, new AppointmentLoadOptions());
    }

    /**
     * Load the appointment from file with specified options.
     *
     * @param filePath Path to the file.
     * @param loadOptions Load options.
     *
     * @return Return A loaded Appointment object
    */
    public static Appointment load(String filePath, AppointmentLoadOptions loadOptions)
    {
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (!(FileUtils.exists(filePath)))
        {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}),filePath);
        }

        FileStream stream = new FileStream(filePath, 3, 1);
        try
        {
            Appointment appointment = parseStream(stream, loadOptions);

            if (LicenseChecker.isLicensed())
                Metered.reportStreamLength(stream);

            return appointment;
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Load the appointment from stream defaultly.
     *
     * @param inputStream Input stream;
     *
     * @return Return A loaded Appointment object
    */
    public static Appointment load(InputStream inputStream)
    {
        Stream outStream = Stream.fromJava(inputStream);
        return loadFromStream(outStream);
    }

    static Appointment loadFromStream(Stream outStream)
    {
        return parseStream(outStream, new AppointmentLoadOptions());
    }

    /**
     * Load the appointment from stream with specified apply local time zone.
     *
     * @param inputStream Input stream;
     * @param applyLocalTZ Apply local time zone
     *
     * @return Return A loaded Appointment object
    */
    public static Appointment load(InputStream inputStream, boolean applyLocalTZ)
    {
        Stream outStream = Stream.fromJava(inputStream);
        return loadWithLocalTimeZone(outStream, applyLocalTZ);
    }

    static Appointment loadWithLocalTimeZone(Stream outStream, boolean applyLocalTZ)
    {
        AppointmentLoadOptions options = new AppointmentLoadOptions();
        options.setApplyLocalTZ(applyLocalTZ);
        return parseStream(outStream, options);
    }

    /**
     * Load the appointment from stream with specified options.
     *
     * @param inputStream Input stream;
     * @param loadOptions Load options.
     *
     * @return Return A loaded Appointment object
    */
    public static Appointment load(InputStream inputStream, AppointmentLoadOptions loadOptions)
    {
        Stream outStream = Stream.fromJava(inputStream);
        return parseStream(outStream, loadOptions);
    }

    static Appointment parseStream(Stream stream, AppointmentLoadOptions loadOptions)
    {

        if (stream == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (!stream.canRead())
        {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }

        if (loadOptions == null)
            loadOptions = new AppointmentLoadOptions();

        MessageObject calendar = MessageObject.parse(stream, loadOptions.getDetectEncoding());
        if (LicenseChecker.isLicensed())
            Metered.reportOperation();

        return new AppointmentConverter(calendar, loadOptions).toAppointment();
    }

    static String buildMessage(String method, String baseType)
    {

        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {method, baseType});
    }

    /**
     * Find TimeZone in cache.
     *
     * @param timeZoneId The TimeZone Id.
     *
     * @return Return Correspond time zone
    */
    private DateTimeConverter findTimeZone(String timeZoneId)
    {
        if (timeZones.containsKey(timeZoneId))
        {
            return timeZones.get_Item(timeZoneId);
        }

        DateTimeConverter timeZoneInfo = DefaultTimeZone.findZone(timeZoneId);
        if (timeZoneInfo == null)
        {
            timeZoneInfo = DefaultTimeZone.getZone(timeZoneId);
        }

        return timeZoneInfo;
    }

    /**
     * Register TimeZone in dictionary cache of appointment.
     *
     * @param timeZoneInfo The timeZone information.
    */
    private void registerTimeZone(DateTimeConverter timeZoneInfo)
    {
        // Add time zone to a dictionary if it is not there
        if (!timeZones.containsKey(timeZoneInfo.getId()))
            timeZones.addItem(timeZoneInfo.getId(), timeZoneInfo);

        // clear unused time zones
        List<String> cleanup = new List<String>();
        for (String key : timeZones.getKeys())
        {
            boolean inUse = StringHelper.areEqual(startTimeZone, key) || StringHelper.areEqual(endTimeZone, key);

            if (!inUse)
                cleanup.addItem(key);
        }

        for (String key : cleanup)
        {
            timeZones.removeItemByKey(key);
        }
    }

    // Format and escape value for specified field
    private static String formatField(String source, String format, boolean escape)
    {
        if (StringHelper.isNullOrEmpty(source))
            return StringHelper.EMPTY;

        source = escape ? StringHelper.replace(WebEncoder.encodeEntities(source), "\n", StringDecoder.decode(new byte[]{})) : source;
        return StringHelper.format(format, new Object[] {source});
    }

    /**
     * Gets or sets UID of appointment item
    */
    public final String getUniqueId()
    {
        return getObjectIdentifier().getProperty(IdentifierKeys.UNIQUE_ID);
    }

    public final void setUniqueId(String value)
    {
        getObjectIdentifier().setProperty(IdentifierKeys.UNIQUE_ID, value);
    }

    final ObjectIdentifier getObjectIdentifier()
    {
        return objectIdentifier;
    }
}
