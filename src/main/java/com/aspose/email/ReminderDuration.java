package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/**
 * 
 * Represents a reminder duration
 * 
 */
public class ReminderDuration
{
	private TimeSpan duration = new TimeSpan();

	/**
	 * Creates new instance of ReminderDuration.
	 * 
	 * @param duration Duration of the reminder interval in milliseconds.
	 */
	public ReminderDuration(double duration)
	{
		this(TimeSpan.fromMilliseconds(duration));
	}

	ReminderDuration(TimeSpan duration)
	{
		duration.CloneTo(this.duration);
	}

	ReminderDuration(TextValue4 dur)
	{
		ArgumentGuard.check(dur, StringDecoder.decode(new byte[]{}));

		if (dur.getWeeks() != 0)
		{
			duration = new TimeSpan(dur.getWeeks() * 7, 0, 0, 0);
		}
		else
		{
			duration = new TimeSpan(dur.getDays(), dur.getHours(), dur.getMinutes(), dur.getSeconds());
		}
		if (dur.isNegative())
		{
			duration = duration.negate();
		}
	}

	/**
	 * Gets the duration of the reminder interval in milliseconds.
	 * 
	 */
	public final double getDuration()
	{
		return TimeSpan.toMilliseconds(getTimeSpan());
	}

	TimeSpan getTimeSpan()
	{
		return duration;
	}

	final TextValue4 toInternalDuration()
	{
		int days = getTimeSpan().getDays();
		int hours = getTimeSpan().getHours();
		int minutes = getTimeSpan().getMinutes();
		int seconds = getTimeSpan().getSeconds();

		return new TextValue4(days, hours, minutes, seconds);
	}

}
