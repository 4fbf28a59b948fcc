/*
 * Header field named RRULE whose value is held as a ParameterizedValue: setValue parses the text
 * into it and getValue formats it back. toRecurrencePattern reads the parsed rule and builds a
 * daily, weekly, monthly or yearly RecurrencePattern. The kind is chosen by the frequency's
 * position in a four-entry NameTable. It then applies the until date, interval and week start,
 * which are shared by all kinds.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.exceptions.FormatException;

import java.util.Iterator;

class RecurrenceField extends HeaderField
{
	static final String RECURRENCE_RULE = "RRULE";

	private ParameterizedValue recurrence;
	public ParameterizedValue getRecurrence() {
		return recurrence;
	}
	public RecurrenceField()
	{
		super(RECURRENCE_RULE);
		// The default rule uses DEFAULT_FREQUENCY, with 1 passed as the second constructor
		// argument.
		recurrence = new ParameterizedValue(ParameterizedValue.DEFAULT_FREQUENCY, 1);
	}
	
	public RecurrenceField(ParameterCollection parameters, String value)
	{
		super(RECURRENCE_RULE, parameters);
		setValue(value);
	}
	
	public RecurrenceField(ParameterizedValue rec)
	{
		super(RECURRENCE_RULE);
		this.recurrence = rec;
	}
	
	@Override
	protected void setValue(String value) {
		// Replaces the whole rule with a fresh parse, so nothing from an earlier value survives.
		recurrence = new ParameterizedValue(value);
	}

	@Override
	protected String getValue() {
		return getRecurrence().toString();
	}
	
	static RecurrencePattern toRecurrencePattern(RecurrenceField recurrence)
    {
		RecurrencePattern recurrencePattern;
		ArgumentGuard.check(recurrence, StringDecoder.decode(new byte[]{}));
		ArgumentGuard.check(recurrence, StringDecoder.decode(new byte[]{}));

		// A negative index becomes 0, so occurs is never negative: -1 gives 0 and 3 gives 3.
		int occurs = recurrence.getRecurrence().getIndex() >= 0 ? recurrence.getRecurrence().getIndex() : 0;
		String order = StringHelper.EMPTY;
		// Joins the codes of all BYDAY entries with commas, so codes A, B, C give "A,B,C". Order
		// stays empty when BYDAY is null or empty.
		if (recurrence.getRecurrence().getByDay() != null && recurrence.getRecurrence().getByDay().size() > 0)
		{
			TextBuilder bydayBuilder = new TextBuilder(recurrence.getRecurrence().getByDay().get_Item(0).getCode());
			for (int i = 1; i < recurrence.getRecurrence().getByDay().size(); i++)
			{
				bydayBuilder.append(",");
				bydayBuilder.append(recurrence.getRecurrence().getByDay().get_Item(i).getCode());
			}

			order = bydayBuilder.toString();
		}

		// Positions 0 to 3 in propertyInfo select daily, weekly, monthly and yearly. Any other
		// result reaches the default case and throws FormatException.
		switch (propertyInfo.indexOf(recurrence.getRecurrence().getFrequency()))
		{
			case 0:
				recurrencePattern = new DailyRecurrencePattern(occurs);
				break;
			case 1:

				recurrencePattern = new WeeklyRecurrencePattern(occurs);
				// The day value of every BYDAY entry is collected, boxed in an ArrayList, then
				// unboxed to int[] for setStartDays. With no BYDAY, start days are left as the
				// pattern set them.
				if (recurrence.getRecurrence().getByDay() != null && recurrence.getRecurrence().getByDay().size() > 0)
				{
					ArrayList daysOfWeek = new ArrayList();
					Iterator days = recurrence.getRecurrence().getByDay().iterator();
					while (days.hasNext())
					{
						daysOfWeek.addItem(((WeekDay)days.next()).getDayValue());
					}

					((WeeklyRecurrencePattern)recurrencePattern).setStartDays((int[])(int[])Array.unboxing(daysOfWeek.toArray(ArrayHelper.typeOf(int.class))));
				}
				break;
			case 2:

				recurrencePattern = new MonthlyRecurrencePattern();
				recurrencePattern.setOccurs(occurs);
				// Only the first BYMONTHDAY entry is used, as the start offset; later entries are
				// ignored.
				if (recurrence.getRecurrence().getByMonthDay() != null && recurrence.getRecurrence().getByMonthDay().size() > 0)
				{
					((MonthlyRecurrencePattern)recurrencePattern).setStartOffset(recurrence.getRecurrence().getByMonthDay().get_Item(0));
				}

				// The start day is built from the joined order string with 0 as the second
				// argument. The position comes from the first BYDAY entry's ordinal, with -1
				// mapped to 5.
				if (recurrence.getRecurrence().getByDay() != null && !StringHelper.isNullOrEmpty(order))
				{
					((MonthlyRecurrencePattern)recurrencePattern).setStartDay(new WeekDay(order, 0).getDayValue());
					int daynum = recurrence.getRecurrence().getByDay().get_Item(0).getOrdinal();
					((MonthlyRecurrencePattern)recurrencePattern).setStartPosition(daynum == -1 ? 5 : daynum);
				}

				// Runs after the BYDAY step, so a BYSETPOS value replaces the position set there;
				// -1 again maps to 5.
				if (recurrence.getRecurrence().getBySetPos() != null && recurrence.getRecurrence().getBySetPos().size() > 0)
				{
					((MonthlyRecurrencePattern)recurrencePattern).setStartPosition(recurrence.getRecurrence().getBySetPos().get_Item(0) == -1 ? 5 : recurrence.getRecurrence().getBySetPos().get_Item(0));
				}
				break;
			case 3:

				recurrencePattern = new YearlyRecurrencePattern();
				recurrencePattern.setOccurs(occurs);

				// Same steps as the monthly case, plus the first BYMONTH entry as the start month.
				if (recurrence.getRecurrence().getByMonthDay() != null && recurrence.getRecurrence().getByMonthDay().size() > 0)
				{
					((YearlyRecurrencePattern)recurrencePattern).setStartOffset(recurrence.getRecurrence().getByMonthDay().get_Item(0));
				}
				if (recurrence.getRecurrence().getByMonth() != null && recurrence.getRecurrence().getByMonth().size() > 0)
				{
					((YearlyRecurrencePattern)recurrencePattern).setStartMonth(recurrence.getRecurrence().getByMonth().get_Item(0));
				}
				if (recurrence.getRecurrence().getByDay() != null && !StringHelper.isNullOrEmpty(order))
				{
					((YearlyRecurrencePattern)recurrencePattern).setStartDay(new WeekDay(order, 0).getDayValue());
					int daynum = recurrence.getRecurrence().getByDay().get_Item(0).getOrdinal();
					((YearlyRecurrencePattern)recurrencePattern).setStartPosition(daynum == -1 ? 5 : daynum);
				}

				if (recurrence.getRecurrence().getBySetPos() != null && recurrence.getRecurrence().getBySetPos().size() > 0)
				{
					((YearlyRecurrencePattern)recurrencePattern).setStartPosition(recurrence.getRecurrence().getBySetPos().get_Item(0) == -1 ? 5 : recurrence.getRecurrence().getBySetPos().get_Item(0));
				}
				break;
			default:
				throw new FormatException(StringDecoder.decode(new byte[]{}));
		}

		if (recurrence.getRecurrence().getUntil() != null)
		{
			// The until time is passed through Clone() before becoming the end date.
			recurrencePattern.setEndDateTime(recurrence.getRecurrence().getUntil().getTime().Clone());
		}

		// The interval is applied only when it is non-negative, so 0 is passed on while -1 keeps
		// the pattern's own interval.
		if (recurrence.getRecurrence().getInterval() >= 0)
		{
			recurrencePattern.setInterval(recurrence.getRecurrence().getInterval());
		}

		// The week start is parsed only when it is non-empty.
		if (!StringHelper.isNullOrEmpty(recurrence.getRecurrence().getWeekStart()))
		{
			recurrencePattern.setWeekStart(new WeekDay(recurrence.getRecurrence().getWeekStart()).getDayValue());
		}
		return recurrencePattern;
    }
	
	/**
	 * The order of these four names fixes case numbers 0–3 in the switch, so reordering them
	 * changes which pattern each frequency builds.
	 */
	private static final NameTable propertyInfo = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
