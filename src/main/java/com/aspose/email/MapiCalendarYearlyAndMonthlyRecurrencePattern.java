package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Represents the occurrence pattern of the recurrence
 * 
 */
public class MapiCalendarYearlyAndMonthlyRecurrencePattern extends MapiCalendarRecurrencePattern
{
	private long period;

	private long day;

	private int dayOfWeek;

	private int position;

	private int month;

	/**
	 * Initializes a new instance of the MapiCalendarYearlyAndMonthlyRecurrencePattern class.
	 */
	public MapiCalendarYearlyAndMonthlyRecurrencePattern()
	{
		setFrequency(8204);
	}

	/** 
	 Gets the frequency of the recurrence: yearly if the period is a multiple of 12 months, else monthly.
	*/
	@Override
	public int getFrequency()
	{
		// Masks the period to unsigned 32 bits before the modulo, so values above
		// Integer.MAX_VALUE still test correctly.
		if (((this.period&4294967295L) % 12 &4294967295L) == 0)
		{
			return 8205;
		}
		return 8204;
	}

	/** 
	 Gets the period of the recurrence in months. If it is a multiple of 12, the pattern is yearly, else monthly.
	*/
	@Override
	public long getPeriod()
	{
		return this.period;
	}
	/** 
	 Sets the period of the recurrence in months. If it is a multiple of 12, the pattern is yearly, else monthly.
	
	 @param value Interval of the monthly/yearly recurrence
	*/
	@Override
	public void setPeriod(long value)
	{
		this.period = value;
	}

	/** 
	 Returns Day of month for the recurrence.
	*/
	public final long getDay()
	{
		return this.day;
	}

	/** 
	 Sets Day of month for the recurrence.
	 This property along with DayOfWeek, WeekNumber and Month defines the recurrence.
	*/
	public final void setDay(long value)
	{
		this.day = value;
	}

	/** 
	 Returns day of week for the recurrence.
	*/
	public final int getDayOfWeek()
	{
		return this.dayOfWeek;
	}

	/** 
	 Sets day of week for the recurrence.
	*/
	public final void setDayOfWeek(int value)
	{
		this.dayOfWeek = value;
	}

	/** 
	 Returns week number of month of the recurrence.
	*/
	public final int getPosition()
	{
		return this.position;
	}

	/** 
	 Sets week number of the month of the recurrence.
	*/
	public final void setPosition(int value)
	{
		this.position = value;
	}

	/** 
	 Returns month for the recurrence.
	*/
	final int getMonth()
	{
		return this.month;
	}
	/** 
	 Sets month of year for the recurrence.
	*/
	final void setMonth(int value)
	{
		this.month = value;
	}
	@Override
	void readRecurrence(MapiStreamReader reader)
	{
		switch (getPatternType())
		{
			// These pattern types carry only a day of month as an unsigned 32-bit value; any other
			// type throws, so the reader position must match the type.
			case 2:
			case 4:
			case 10:
			case 12:
				this.day = reader.readUInt32();
				break;
			case 3:
			case 11:
				// The day-of-week mask is one unsigned byte followed by three bytes of padding, so
				// the position is read four bytes after it.
				this.dayOfWeek = ((int) reader.readByte()) &0xff;
				// Skip three bytes
				reader.skip(3);
				this.position = (int) reader.readUInt32();
				break;
			default:
				throw new AsposeException(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{87, -6, -87, 72, -90, 5, 38, -34, 92, -45, 12, 20, -121, -16, -67, 47, -123, 75, -61, 97, 36, -76}), com.aspose.email.system.Enum.getName(MapiCalendarRecurrencePatternType.class, getPatternType())}));
		}
	}
	@Override
	int getInterval()
	{
		// Period in months, each counted as 30 days
		return 60 * 24 * 30 * ((int) this.period);
	}

	@Override
	ParameterizedValue buildRecurrenceData()
	{
		// Period is read as unsigned 32-bit; a multiple of 12 months makes this YEARLY, otherwise
		// MONTHLY. Same test as getFrequency, so the two must change together.
		ParameterizedValue recurrence = new ParameterizedValue(((period&4294967295L) % 12 &4294967295L) == 0 ? ParameterizedValue.YEARLY : ParameterizedValue.MONTHLY,
			(int) this.getOccurrenceCount());
		recurrence.setCharsetName(RecurrenceRule.getWeekStartCode(this.getWeekStartDay()));
		// Yearly patterns store the interval in years, so a period of 24 months becomes 2; monthly
		// patterns keep the month count, so 3 stays 3.
		recurrence.setCount((int) (((period&4294967295L) % 12 &4294967295L) == 0 ? ((period&4294967295L) / 12 &4294967295L) : period));
		// A day of 0 means no day of month is set, so nothing is added.
		if ((this.day&4294967295L) != 0)
		{
			recurrence.getBcc().add((int) this.day);
		}
		// dayOfWeek is a bit mask with bit 0 for Sunday through bit 6 for Saturday; several bits
		// may be set, and each set bit adds one weekday.
		if ((this.dayOfWeek &1) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.SUNDAY);
		}
		if ((this.dayOfWeek &2) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.MONDAY);
		}
		if ((this.dayOfWeek &4) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.TUESDAY);
		}
		if ((this.dayOfWeek &8) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.WEDNESDAY);
		}
		if ((this.dayOfWeek &16) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.THURSDAY);
		}
		if ((this.dayOfWeek &32) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.FRIDAY);
		}
		if ((this.dayOfWeek &64) > 0)
		{
			recurrence.getParameterSet().add(WeekDay.SATURDAY);
		}
		// Month list
		if (this.getMonth() != 0)
		{
			recurrence.getSubjectList().add(this.getMonth());
		}
		// Set position list from the week position (5 means last)
		switch (this.getPosition())
		{
			// Positions outside 1 to 5 add nothing to the position list.
			case 1:
				recurrence.getFrom().add(1);
				break;
			case 2:
				recurrence.getFrom().add(2);
				break;
			case 3:
				recurrence.getFrom().add(3);
				break;
			case 4:
				recurrence.getFrom().add(4);
				break;
			case 5:
				recurrence.getFrom().add(-1);
				break;
			default:
				break;
		}
		return recurrence;
	}
}
