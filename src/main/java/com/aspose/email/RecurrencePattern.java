package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

/**
 * 
 * Base class describing a recurrence pattern.
 * 
 */
public abstract class RecurrencePattern
{
	int weekStart;
	int interval;
	int occurs;
	DateTime endDate = new DateTime();

	/**
	 * Creates new instance of RecurrencePattern with default values.
	 */
	protected RecurrencePattern()
	{
		occurs = 0;
		DateTime.MinValue.CloneTo(endDate);
		interval = -1;
		weekStart = 1;
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param endDate A java.util.Date instance containing the recurring pattern end date.
	 */
	protected RecurrencePattern(java.util.Date endDate)
	{
		this(DateTime.fromJava(endDate));
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param endDate A DateTime instance containing the recurring pattern end date.
	 */
	RecurrencePattern(DateTime endDate)
	{
		this();

		endDate.CloneTo(this.endDate);
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param occurs The number of occurrences for the recurrence.
	 */
	protected RecurrencePattern(int occurs)
	{
		this();
		this.occurs = occurs;
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param endDate A java.util.Date instance containing the recurring pattern end date.
	 * @param interval The recurrence interval.
	 */
	protected RecurrencePattern(java.util.Date endDate, int interval)
	{
		this(DateTime.fromJava(endDate), interval);
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param endDate A DateTime instance containing the recurring pattern end date.
	 * @param interval The recurrence interval.
	 */
	RecurrencePattern(DateTime endDate, int interval)
	{
		this(endDate.Clone());
		this.interval = interval;
	}

	/**
	 * Creates new instance of RecurrencePattern.
	 * 
	 * @param occurs The number of occurrences for the recurrence.
	 * @param interval The recurrence interval.
	 */
	protected RecurrencePattern(int occurs, int interval)
	{
		this(occurs);
		this.interval = interval;
	}

	/**
	 * Gets period between recurrences.
	 * 
	 */
	public final int getInterval()
	{
		return interval;
	}

	/**
	 * Sets period between recurrences.
	 * 
	 */
	public final void setInterval(int value)
	{
		interval = value;
	}

	/**
	 * Gets number of occurrences for recurring pattern.
	 * 
	 */
	public final int getOccurs()
	{
		return occurs;
	}

	/**
	 * Sets number of occurrences for recurring pattern.
	 * 
	 */
	public final void setOccurs(int value)
	{
		occurs = value;
	}

	/**
	 * Gets end date for recurring pattern.
	 * 
	 */
	public final java.util.Date getEndDate()
	{
		return DateTime.toJava(getEndDateTime());
	}

	/**
	 * Gets end date for recurring pattern.
	 * DateTime object will be returned (to get java.util.Date object
	 * internal property can be used).
	 * 
	 */
	DateTime getEndDateTime()
	{
		return endDate;
	}

	/**
	 * Sets end date for recurring pattern.
	 * 
	 * @param value java.util.Date object is expected
	 * to set specified value.
	 */
	public final void setEndDate(java.util.Date value)
	{
		setEndDateTime(DateTime.fromJava(value));
	}

	/**
	 * Sets end date for recurring pattern.
	 * 
	 * @param value DateTime object is expected
	 * to set specified value.
	 */
	void setEndDateTime(DateTime value)
	{
		value.CloneTo(endDate);
	}

	/**
	 * Specifies the first day of the week for calculating the dates
	 * of the occurrences of recurring appointments.
	 * 
	 */
	public final int getWeekStart()
	{
		return weekStart;
	}

	/**
	 * Specifies the first day of the week for calculating the dates
	 * of the occurrences of recurring appointments.
	 * 
	 */
	public final void setWeekStart(int value)
	{
		weekStart = value;
	}

	// Builds the internal recurrence rule for a yearly pattern.
	static RecurrenceField convertYearly(YearlyRecurrencePattern rr)
	{
		ParameterizedValue r = new ParameterizedValue(ParameterizedValue.YEARLY, rr.getOccurs());
		if (DateTime.op_GreaterThan(rr.getEndDateTime(), DateTime.MinValue))
		{
			r.setDate(new DateTimeWithZone(rr.getEndDateTime().Clone(), true));
		}

		if (rr.getInterval() > -1)
		{
			r.setCount(rr.getInterval());
		}

		if (rr.getStartMonth() > -1)
		{
			r.getSubjectList().addItem(rr.getStartMonth());
		}

		if (rr.getStartDayValue() > -1)
		{
			int pos = 0;
			if (rr.getStartPosition() > -1)
			{
				pos = rr.getStartPosition() == 5 ? -1 : rr.getStartPosition();
			}
			switch (rr.getStartDay())
			{
				case 1:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_1, pos));
					break;
				case 2:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_2, pos));
					break;
				case 3:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_3, pos));
					break;
				case 4:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_4, pos));
					break;
				case 5:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_5, pos));
					break;
				case 6:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_6, pos));
					break;
				case 7:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_7, pos));
					break;
				case 8:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (rr.getStartPosition() > -1)
					{
						r.getFrom().addItem(rr.getStartPosition() == 5 ? -1 : rr.getStartPosition());
					}
					break;
				case 9:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (rr.getStartPosition() > -1)
					{
						r.getFrom().addItem(rr.getStartPosition() == 5 ? -1 : rr.getStartPosition());
					}
					break;
				case 10:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (rr.getStartPosition() > -1)
					{
						r.getFrom().addItem(rr.getStartPosition() == 5 ? -1 : rr.getStartPosition());
					}
					break;
			}
		}

		if (rr.getStartOffset() > 0 && rr.getStartOffset() <= 31)
		{
			r.getMonthDays().addItem(rr.getStartOffset());
		}
		r.setWeekStart(toWeekDay(rr.getWeekStart()).toInternal());
		return new RecurrenceField(r);
	}

	// Builds the internal recurrence rule for a monthly pattern.
	static RecurrenceField convertMonthly(MonthlyRecurrencePattern pattern)
	{
		ParameterizedValue r = new ParameterizedValue(ParameterizedValue.MONTHLY, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			r.setDate(new DateTimeWithZone(pattern.getEndDateTime().Clone(), true));
		}

		if (pattern.getInterval() > -1)
		{
			r.setCount(pattern.getInterval());
		}

		pattern.setWeekStart(1);

		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			r.getMonthDays().addItem(pattern.getStartOffset());
		}

		r.setWeekStart(toWeekDay(pattern.getWeekStart()).toInternal());

		RecurrenceField recurrence = new RecurrenceField(r);

		if (pattern.getStartDayValue() > -1)
		{
			int pos = 0;
			if (pattern.getStartPosition() > -1)
			{
				pos = pattern.getStartPosition() == 5 ? -1 : pattern.getStartPosition();
			}

			switch (pattern.getStartDay())
			{
				case 1:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_1, pos));
					break;
				case 2:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_2, pos));
					break;
				case 3:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_3, pos));
					break;
				case 4:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_4, pos));
					break;
				case 5:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_5, pos));
					break;
				case 6:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_6, pos));
					break;
				case 7:
					r.getParameterSet().addItem(new WeekDay(WeekDay.DAY_7, pos));
					break;
				case 8:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						r.getFrom().addItem(pattern.getStartPosition() == 5 ? -1 : pattern.getStartPosition());
					}
					break;
				case 9:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						r.getFrom().addItem(pattern.getStartPosition() == 5 ? -1 : pattern.getStartPosition());
					}
					break;
				case 10:
					r.getParameterSet().clear();
					r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						r.getFrom().addItem(pattern.getStartPosition() == 5 ? -1 : pattern.getStartPosition());
					}
					break;
			}
		}
		return recurrence;
	}

	// Builds the internal recurrence rule for a weekly pattern.
	static RecurrenceField convertWeekly(WeeklyRecurrencePattern pattern)
	{
		ParameterizedValue r = new ParameterizedValue(ParameterizedValue.WEEKLY, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			r.setDate(new DateTimeWithZone(pattern.getEndDateTime().Clone(), true));
		}

		if (pattern.getInterval() > -1)
		{
			r.setCount(pattern.getInterval());
		}

		if (pattern.getStartDays() != null && pattern.getStartDays().length > 0)
		{
			for (int i = 0; i < pattern.getStartDays().length; i++)
			{
				switch (pattern.getStartDays()[i])
				{
					case 1:
						r.getParameterSet().addItem(WeekDay.DAY_1);
						break;
					case 2:
						r.getParameterSet().addItem(WeekDay.DAY_2);
						break;
					case 3:
						r.getParameterSet().addItem(WeekDay.DAY_3);
						break;
					case 4:
						r.getParameterSet().addItem(WeekDay.DAY_4);
						break;
					case 5:
						r.getParameterSet().addItem(WeekDay.DAY_5);
						break;
					case 6:
						r.getParameterSet().addItem(WeekDay.DAY_6);
						break;
					case 7:
						r.getParameterSet().addItem(WeekDay.DAY_7);
						break;
					case 8:
						r.getParameterSet().clear();
						r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
						break;
					case 9:
						r.getParameterSet().clear();
						r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
						break;
					case 10:
						r.getParameterSet().clear();
						r.getParameterSet().addItem(new WeekDay(StringDecoder.decode(new byte[]{}), 0));
						break;
				}
			}
		}
		r.setWeekStart(toWeekDay(pattern.getWeekStart()).toInternal());
		return new RecurrenceField(r);
	}

	// Builds the internal recurrence rule for a daily pattern.
	static RecurrenceField convertDaily(DailyRecurrencePattern pattern)
	{
		ParameterizedValue r = new ParameterizedValue(ParameterizedValue.DAILY, pattern.getOccurs());

		r.setValueText(ParameterizedValue.DAILY);

		if (DateTime.op_Inequality(pattern.getEndDateTime(), DateTime.MinValue))
		{
			r.setDate(new DateTimeWithZone(pattern.getEndDateTime().Clone(), true));
		}

		if (pattern.getInterval() > -1)
		{
			r.setCount(pattern.getInterval());
		}

		r.setWeekStart(toWeekDay(pattern.getWeekStart()).toInternal());

		return new RecurrenceField(r);
	}

	private static WeekDay toWeekDay(int weekStart)
	{
		switch (weekStart)
		{
			case 1:
				return (WeekDay.DAY_1);
			case 2:
				return (WeekDay.DAY_2);
			case 3:
				return (WeekDay.DAY_3);
			case 4:
				return (WeekDay.DAY_4);
			case 5:
				return (WeekDay.DAY_5);
			case 6:
				return (WeekDay.DAY_6);
			case 7:
				return (WeekDay.DAY_7);
			case 8:
				return (new WeekDay(StringDecoder.decode(new byte[]{}), 0));
			case 9:
				return (new WeekDay(StringDecoder.decode(new byte[]{}), 0));
			case 10:
				return (new WeekDay(StringDecoder.decode(new byte[]{}), 0));
			default:
				return (null);
		}
	}

	/** 
	 Converts the recurrence pattern to a string.
	 
	 @return The string form of the recurrence pattern.
	*/
	@Override
	public String toString()
	{
		return AppointmentConverter.convertRecurrence(this).getRecurrence().toString();
	}

	/** 
	 Converts string to an RecurrencePattern.
	 
	 @param value String to be converted to an RecurrencePattern.
	 @return Null if the value is null or empty.
	*/
	public static RecurrencePattern to_RecurrencePattern(String value)
	{
		if (value == null || StringHelper.isEqual(StringHelper.trim(value), StringHelper.EMPTY))
		{
			return null;
		}

		RecurrenceField r = new RecurrenceField();
		r.setValue(value);
		return RecurrenceField.toRecurrencePattern(r);
	}
}
