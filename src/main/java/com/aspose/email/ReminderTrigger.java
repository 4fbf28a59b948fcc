package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Represents a trigger used to notify the reminder.
*/
public class ReminderTrigger
{
    /** 
     Associated time duration before or after.
    */
	private ReminderDuration duration;

    /** 
     Absolute date and time when the trigger velues was set.
    */
    private DateTime dateTime = (DateTime)DateTime.MinValue.Clone();

	
    private int related = 0;

	private ReminderTrigger()
	{

	}

    ReminderTrigger(TriggerProperties trigger)
    {
        ArgumentGuard.checkNotNull((Object)trigger, StringDecoder.decode((new byte[] {})));
        if ((trigger.getParsed() != null))
        {
            this.duration = new ReminderDuration(trigger.getParsed());
            this.related = 0;
        }
        else
        {
            
            trigger.getAbsoluteTime().getDateTime().CloneTo(dateTime);
        }
    }
    /// <summary>
    /// Initializes a new instance of the <see cref="ReminderTrigger"/> class using a specified date time.
    /// </summary>
    /// <param name="dateTime">The date time value for this trigger.</param>
    public ReminderTrigger(java.util.Date dateTime)
    {
        this(DateTime.fromJava(dateTime));
    }


    /**
     Initializes a new instance of the class using a specified date time.
     
     
     @param dateTime The date time value for this trigger.
     */
    ReminderTrigger(DateTime dateTime)
    {
        
        dateTime.CloneTo(this.dateTime);
    }
	
    /** 
     Initializes a new instance of the class using a specified time duration before or after.
     
     
     @param duration Time duration before or after.
     @param related If set to false then alarm is offset from current time. If yes then
     from starting or ending time.
    */
	public ReminderTrigger(ReminderDuration duration, int related)
	{
		this.duration = duration;
		this.related = related;
	}
	/** 
	 Gets the associated time duration before or after.
	*/
	public final ReminderDuration getDuration()
	{
		return duration;
	}

	public final void setDuration(ReminderDuration value)
	{
		duration = value;
		if (duration != null)
		{
			
			DateTime.MinValue.CloneTo(dateTime);
		}
	}

	/** 
	 Gets the date time value for this trigger.
	*/
	public final java.util.Date getDateTime()
	{
		return DateTime.toJava(getStoredDateTime());
	}
	
	DateTime getStoredDateTime()
	{
		return dateTime;
	}
	
	public final void setDateTime(java.util.Date value)
	{
	    setStoredDateTime(DateTime.fromJava(value));
	}
	
	void setStoredDateTime(DateTime value)
	{
		
		value.CloneTo(dateTime);
		if (DateTime.op_Inequality(dateTime, DateTime.MinValue))
		{
			duration = null;
		}
	}
	
	/** 
	 Gets if alarm is offset from current time.
	*/
	public final int getRelated()
	{
		return related;
	}

	/** 
	 Sets if alarm is offset from current time.
	*/
	public final void setRelated(int value)
	{
		related = value;
	}
	
	final TriggerProperties toTriggerProperties()
	{
		TriggerProperties triggerProperties = new TriggerProperties();
		if (duration != null)
		{
			triggerProperties.setParsed(duration.toInternalDuration());
			if (this.related == 0)
			{
				triggerProperties.addParameter(TriggerRelatedValue.NONE);
			}
			else
			{
				triggerProperties.addParameter(TriggerRelatedValue.INLINE);
			}
			return triggerProperties;
		}
		else if (DateTime.op_Inequality(dateTime, DateTime.MinValue))
		{
			DateTimeWithZone dateTimeWithZone = new DateTimeWithZone(dateTime.toUniversalTime().Clone(), true);
			return new TriggerProperties(dateTimeWithZone);
		}
		else
		{
			throw new InvalidOperationException(StringDecoder.decode((new byte[] {})));
		}
	}
}
