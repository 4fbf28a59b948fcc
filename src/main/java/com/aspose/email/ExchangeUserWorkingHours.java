package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/**
 * Represents the working hours of a user on a day of the week.
 */
public class ExchangeUserWorkingHours
{
	/**
	 * The fields are final, so the object cannot change after construction. The day and the times
	 * are stored as given, without any range or order check.
	 */
	private final int dayOfWeek;
	private final TimeSpan startTime;
	private final TimeSpan endTime;

	/**
	 * Initializes a new instance of the ExchangeUserWorkingHours class.
	 *
	 * @param dayOfWeek The day of the week (0: Sunday ... 6: Saturday).
	 * @param startTime The time of day the working hours start.
	 * @param endTime The time of day the working hours end.
	 */
	public ExchangeUserWorkingHours(int dayOfWeek, TimeSpan startTime, TimeSpan endTime)
	{
		this.dayOfWeek = dayOfWeek;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * Gets the day of the week (0: Sunday ... 6: Saturday).
	 */
	public final int getDayOfWeek()
	{
		return dayOfWeek;
	}

	/**
	 * Gets the time of day the working hours start.
	 */
	public final TimeSpan getStartTime()
	{
		return startTime;
	}

	/**
	 * Gets the time of day the working hours end.
	 */
	public final TimeSpan getEndTime()
	{
		return endTime;
	}
}
