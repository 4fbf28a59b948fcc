/*
 * Converts between a user-facing reminder and an internal CalendarAlarm built from header
 * properties. The package-private constructor copies each alarm property that is present into the
 * setters, and toAlarm does the reverse, turning the fields and both collections into a
 * HeaderFieldCollection. Action codes pass through two private mappers: toActionType writes a code
 * as a StringValue, and toActionCode reads one back by its position in the static fieldNames
 * table. getDefault15MinReminder builds a ready-made instance through the public setters only.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Iterator;

/// <summary>
/// Defines an appointment reminder.
/// </summary>
public class AppointmentReminder
{
    /**
     * Numeric action code, zero by default; toAlarm accepts only 0 to 4 here, so any other value
     * stored through setAction makes toAlarm throw ArgumentException.
     */
    private int action;
    private ReminderTrigger trigger;
    private String description;
    private String summary;
    private ReminderDuration duration;
    /**
     * Kept non-negative by setRepeat; the default 0 means toAlarm writes no repeat count at all.
     */
    private int repeat;
    /**
     * Created once per instance and handed out as the same objects by the getters, so callers fill
     * them directly and toAlarm converts whatever they hold when it runs.
     */
    private final ReminderAttendeeCollection attendees = new ReminderAttendeeCollection();
    private final ReminderAttachmentCollection attachments = new ReminderAttachmentCollection();

    public AppointmentReminder()
    {
    }

	/// <summary>
	/// Gets the attendees of the reminder.
	/// </summary>
    public final ReminderAttendeeCollection getAttendees()
    {
        return attendees;
    }

	/// <summary>
	/// Gets the attachments for the reminder. 
	/// </summary>
    public final ReminderAttachmentCollection getAttachments()
    {
        return attachments;
    }

	/// <summary>
	/// Gets or sets the action associated with the reminder.
	/// </summary>
    public final int getAction()
    {
        return action;
    }

    public final void setAction(int value)
    {
        action = value;
    }

	/// <summary>
	/// Gets or sets the trigger associated with the reminder.
	/// </summary>
    public final ReminderTrigger getTrigger()
    {
        return trigger;
    }

    public final void setTrigger(ReminderTrigger value)
    {
        trigger = value;
    }

	/// <summary>
	/// Gets or sets the description of the reminder.
	/// </summary>
	public final String getDescription()
	{
		return description;
	}

    public final void setDescription(String value)
    {
        description = value;
    }

	/// <summary>
	/// Gets or sets the summary text of the reminder.
	/// </summary>
	public final String getSummary()
	{
		return summary;
	}

    public final void setSummary(String value)
    {
        summary = value;
    }

	/// <summary>
	/// Gets or sets the duration of the reminder.
	/// </summary>
	public final ReminderDuration getDuration()
	{
		return duration;
	}

    public final void setDuration(ReminderDuration value)
    {
        duration = value;
    }

	/// <summary>
	/// Gets or sets the number of times the reminder is repeated. Must not be negative; has effect only when greater than 0.
	/// </summary>
	public final int getRepeat()
	{
		return repeat;
	}

    public final void setRepeat(int value)
    {
        // The check also runs when the alarm constructor copies a repeat count, so a negative
        // count read from an alarm throws here too.
        if (value<0)
            throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
        
        repeat = value;
    }
    
    AppointmentReminder(CalendarAlarm alarm)
    {
        this();
        // A null alarm fails here before any field is touched; afterwards every property is
        // optional and a missing one leaves the field at its default.
        ArgumentGuard.requireNonNull(alarm, StringDecoder.decode(new byte[] {}));

        // Only the alarm's single attachment is read, giving at most one item in attachments.
        if (alarm.getAttachment() != null)
        {
            attachments.addItem(new ReminderAttachment(alarm.getAttachment()));
        }
        if (alarm.getAction() != null)
        {
            // toActionCode throws ArgumentException for an action value whose text is not in
            // fieldNames, which aborts construction.
            this.setAction(this.toActionCode(alarm.getAction()));
        }
        if (alarm.getTrigger() != null)
        {
            this.setTrigger(new ReminderTrigger(alarm.getTrigger()));
        }
        
        if (alarm.getDescription() != null)
            this.setDescription(alarm.getDescription().getValue());
        
        if (alarm.getSummary() != null)
            this.setSummary(alarm.getSummary().getValue());
        
        // The duration is copied only when both the property and its value are present.
        if(alarm.getDurationProperty() != null && alarm.getDurationProperty().getValue4() != null)
            this.setDuration(new ReminderDuration(alarm.getDurationProperty().getValue4()));
        
        if (alarm.getRepeatCount() != null)
        {
            this.setRepeat(alarm.getRepeatCount().getIntValue());
        }
    }

    final CalendarAlarm toAlarm()
    {
        HeaderFieldCollection props = new HeaderFieldCollection();
        // The action is always written, even if never set; the default code 0 comes out as
        // StringValue.Primary.
        props.add(toActionType(this.getAction()));
        // A repeat of 0 is left out rather than written as zero.
        if (repeat > 0)
        {
            props.add(new RepeatCount(repeat));
        }
        
        if (this.getDuration() != null)
            props.add(new TextPropertyValue(this.getDuration().toInternalDuration()));
        // Null and empty text are both skipped, so an empty description or summary never reaches
        // the alarm.
        if(!StringHelper.isNullOrEmpty(this.getDescription()))
            props.add(new DescriptionProperty(this.getDescription()));
        if(!StringHelper.isNullOrEmpty(this.getSummary()))
            props.add(new TitledOption(this.getSummary()));
        if(this.getTrigger()!=null)
            props.add(this.getTrigger().toTriggerProperties());
        
        // Each attendee is converted in iteration order and added after the scalar properties,
        // followed by the attachments in the same way.
        Iterator attendeesIterator = attendees.iterator();
        while (attendeesIterator.hasNext())
        {
            ReminderAttendee attendee=(ReminderAttendee) attendeesIterator.next();
            props.add(attendee.toInternalAttendee());
        }

        Iterator attachmentsIterator = attachments.iterator();
        while (attachmentsIterator.hasNext())
        {
            ReminderAttachment attachment = (ReminderAttachment) attachmentsIterator.next();
            props.add(attachment.toInternalAttachment());
        }
        
        return new CalendarAlarm(props);
    }

    /**
     * Maps codes 0 to 4 to five fixed StringValue constants one to one; for example code 1 gives
     * StringValue.Secondary.
     */
    private StringValue toActionType(int action) 
    {
        switch (action) 
        {
            case 0:
                return StringValue.Primary;
            case 1:
                return StringValue.Secondary;
            case 2:
                return StringValue.Tertiary;
            case 3:
                return StringValue.Quaternary;
            case 4:
                return StringValue.Quinary;
            default:
                throw new ArgumentException(StringHelper.concat());
        }
    }

    /**
     * Finds the value's text in fieldNames and returns its position as the code, so the third name
     * gives 2; a text at no position from 0 to 4 throws ArgumentException.
     */
    private int toActionCode(StringValue strValue) 
    {
        switch (fieldNames.indexOf(strValue.getValue()))
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw new ArgumentException(StringHelper.concat());
        }
    }

	/// <summary>
	/// Returns a default reminder triggered 15 minutes in advance.
	/// </summary>
	/// <returns>Default reminder.</returns>
	public static AppointmentReminder getDefault15MinReminder()
	{
		AppointmentReminder reminder = new AppointmentReminder();
		
		// Code 1 is written by toAlarm as StringValue.Secondary.
		reminder.setAction(1);
		reminder.setDescription(StringDecoder.decode(new byte[] {}));
		
		// trigger -15 mins before
		ReminderDuration duration = new ReminderDuration(new TimeSpan(0, -15, 0));
		// TimeSpan takes hours, minutes and seconds, so the trigger offset is negative fifteen
		// minutes.
		reminder.setTrigger(new ReminderTrigger(duration, 0));
		
		return reminder;
	}
	
    /**
     * Five names whose order defines the codes that toActionCode returns, position 0 giving code
     * 0.
     */
    private static final NameTable fieldNames = new NameTable(
            StringDecoder.decode(new byte[] {}), 
            StringDecoder.decode(new byte[] {}), 
            StringDecoder.decode(new byte[] {}), 
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
