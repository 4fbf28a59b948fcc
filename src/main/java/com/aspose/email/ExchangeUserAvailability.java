/*
 * Holds one user's availability: name, calendar appointments, working-hours entries and time-zone
 * data set through package-private setters. getWorkingHours(Date) hands off to getWorkingRange,
 * which takes the entry for the date's weekday and builds start and end times on that day. It
 * shifts them by the time-zone biases when both transition rules exist, then converts them to
 * local time.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;

/**
 * Represents an user availability from the mailbox.
 * 
 */
public final class ExchangeUserAvailability
{
	private String user;
	private final ExchangeCalendarEventCollection calendarAppointments;
	private final ExchangeUserWorkingHoursCollection workingHours;

	/**
	 * The standard and daylight transition rules and the bias in minutes are read only by
	 * getWorkingRange. The transition logic runs only when both rules are non-null.
	 */
	private TransitionRule standardTime;

	final void setStandardTime(TransitionRule value)
	{
		standardTime = value;
	}

	private TransitionRule daylightTime;

	final void setDaylightTime(TransitionRule value)
	{
		daylightTime = value;
	}

	private int bias;

	final void setBias(int value)
	{
		bias = value;
	}

	/**
	 * Gets the user.
	 * 
	 * @return String
	 */
	public final String getUser()
	{
		return user;
	}

	final void setUser(String value)
	{
		user = value;
	}

	/**
	 * Gets the user's calendar appointments.
	 * 
	 * @return ExchangeCalendarEventCollection
	 */
	public final ExchangeCalendarEventCollection getCalendarAppointments()
	{
		return calendarAppointments;
	}

	/**
	 * Gets the user's working hours.
	 * 
	 * @return ExchangeUserWorkingHoursCollection
	 */
	public final ExchangeUserWorkingHoursCollection getWorkingHours()
	{
		return workingHours;
	}

	/**
	 * Gets user's working hour by the specified date. <br>it returns copy of DateRange and changes in result datetime object does not applied to user working hours.</br>
	 * 
	 * @param date the date to get the working hours for
	 * @return DateRange
	 */
	public final DateRange getWorkingHours(Date date)
	{
		return getWorkingRange(DateTime.fromJava(date));
	}

	DateRange getWorkingRange(DateTime date)
	{
		ExchangeUserWorkingHours workingHour = null;
		// The first entry whose weekday matches wins; later entries for the same day are ignored.
		for (int i = 0; i < workingHours.size(); i++)
		{
			if (workingHours.get_Item(i).getDayOfWeek() == date.getDayOfWeek())
			{
				workingHour = workingHours.get_Item(i);
				break;
			}
		}
		// With no entry for that weekday, an empty DateRange is returned without the local-time
		// conversion below.
		if (workingHour == null)
		{
			return new DateRange();
		}

		DateRange retval = new DateRange();
		// Year, month and day come from the requested date; hours, minutes and seconds come from
		// the entry's start and end times.
		retval.setStartDateTime(new DateTime(date.getYear(), date.getMonth(), date.getDay(), workingHour.getStartTime().getHours(), workingHour.getStartTime().getMinutes(), workingHour.getStartTime().getSeconds(), 1L));
		retval.setEndDateTime(new DateTime(date.getYear(), date.getMonth(), date.getDay(), workingHour.getEndTime().getHours(), workingHour.getEndTime().getMinutes(), workingHour.getEndTime().getSeconds(), 1L));
		if (daylightTime != null && standardTime != null)
		{
			// The base bias is added to both ends before the transition check, and it stays even
			// if that check throws.
			retval.setStartDateTime(retval.getStartDateTime().addMinutes(bias).Clone());
			retval.setEndDateTime(retval.getEndDateTime().addMinutes(bias).Clone());

			try
			{
				DateTime fulStandart = standardTime.toDateTime(date.getYear()).Clone();
				DateTime fullTimeLight = daylightTime.toDateTime(date.getYear()).Clone();
				// With daylight transition D and standard transition S in the date's year: if D
				// comes before S, a start before D or after S gets the standard bias and one
				// between them gets the daylight bias. If D comes after S, a start between S and D
				// gets the standard bias and one outside gets the daylight bias.
				if (DateTime.op_GreaterThan(retval.getStartDateTime(), fulStandart))
				{
					if (DateTime.op_GreaterThan(fullTimeLight, fulStandart) && DateTime.op_GreaterThan(retval.getStartDateTime(), fullTimeLight))
					{
						retval.setStartDateTime(retval.getStartDateTime().addMinutes(daylightTime.getBias()).Clone());
					}
					else
					{
						retval.setStartDateTime(retval.getStartDateTime().addMinutes(standardTime.getBias()).Clone());
					}
				}
				else
				{
					if (DateTime.op_LessThan(fullTimeLight, fulStandart) && DateTime.op_LessThan(retval.getStartDateTime(), fullTimeLight))
					{
						retval.setStartDateTime(retval.getStartDateTime().addMinutes(standardTime.getBias()).Clone());
					}
					else
					{
						retval.setStartDateTime(retval.getStartDateTime().addMinutes(daylightTime.getBias()).Clone());
					}
				}

				// The end is classified on its own, so a range that crosses a transition can get a
				// different bias at each end.
				if (DateTime.op_GreaterThan(retval.getEndDateTime(), fulStandart))
				{
					if (DateTime.op_GreaterThan(fullTimeLight, fulStandart) && DateTime.op_GreaterThan(retval.getEndDateTime(), fullTimeLight))
					{
						retval.setEndDateTime(retval.getEndDateTime().addMinutes(daylightTime.getBias()).Clone());
					}
					else
					{
						retval.setEndDateTime(retval.getEndDateTime().addMinutes(standardTime.getBias()).Clone());
					}
				}
				else
				{
					if (DateTime.op_LessThan(fullTimeLight, fulStandart) && DateTime.op_LessThan(retval.getEndDateTime(), fullTimeLight))
					{
						retval.setEndDateTime(retval.getEndDateTime().addMinutes(standardTime.getBias()).Clone());
					}
					else
					{
						retval.setEndDateTime(retval.getEndDateTime().addMinutes(daylightTime.getBias()).Clone());
					}
				}
			}
			catch (InvalidOperationException e)
			{
				// ignored: the range is kept without the standard/daylight adjustment
			}
		}

		// Both ends are converted to local time whether or not any bias was applied.
		retval.setStartDateTime(retval.getStartDateTime().toLocalTime().Clone());
		retval.setEndDateTime(retval.getEndDateTime().toLocalTime().Clone());

		return retval;
	}

	public ExchangeUserAvailability()
	{
		calendarAppointments = new ExchangeCalendarEventCollection();
		workingHours = new ExchangeUserWorkingHoursCollection();
	}
}
