/*
 * Date arithmetic for recurrence rules: counting weekday occurrences in a month or year, turning
 * an nth weekday into a date (negative ones counted from the end), and finding week starts for a
 * given first day of week. Dates are advanced by copying the addDays result back with CloneTo.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.globalization.CultureCalendar;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

class DateRecurrenceHelper
{
	/**
	 * Steps back a week at a time while still in time's month, giving which occurrence of its
	 * weekday time is: the 15th gives 3 (15, 8, 1). countWeeksInYear does the same within the
	 * year.
	 */
	static int countWeeksInMonth(DateTime time)
	{
		DateTime c = time.Clone();
		int result = 0;
		while (c.getMonth() == time.getMonth())
		{
			result++;
			c.addDays(-7.0).CloneTo(c);
		}

		return result;
	}

	/**
	 * Moves a day at a time to the first matching weekday, then a week at a time, so a 31-day
	 * month beginning on that weekday gives 5.
	 */
	static int countWeekdayInMonth(DateTime time, int dayOfWeek)
	{
		DateTime c = new DateTime(time.getYear(), time.getMonth(), 1, 0, 0, 0);
		int result = 0;
		int inc = 1;
		while (c.getMonth() == time.getMonth())
		{
			if (c.getDayOfWeek() == dayOfWeek)
			{
				result++;
				inc = 7;
			}
			c.addDays(inc).CloneTo(c);
		}

		return result;
	}

	static DateTime getMonthlyByDay(DateTime time, ByDay byDay)
	{
		ArgumentChecker.checkNotNull(byDay, StringDecoder.decode(new byte[]{}));
		Verifier.verify(!byDay.isAllOccurrences());
		// The search starts on the 1st but keeps time's hour, minute and second; with 5 matching
		// weekdays, an nth of -1 becomes 5 + (-1) + 1 = 5.
		DateTime terminal = new DateTime(time.getYear(), time.getMonth(), 1, time.getHour(), time.getMinute(),
			time.getSecond());
		int nthOccurrence = normalizeOccurrence(byDay.getNthOccurrence(),
				countWeekdayInMonth(time.Clone(), byDay.getDayOfWeek()));
		return getNthDayFromWeekStart(terminal.Clone(), new ByDay(nthOccurrence, byDay.getDayOfWeek()));
	}

	static int countWeeksInYear(DateTime time)
	{
		int result = 0;
		DateTime c = time.Clone();
		while (c.getYear() == time.getYear())
		{
			result++;
			c.addDays(-7.0).CloneTo(c);
		}

		return result;
	}

	static int countWeekdayInYear(DateTime time, int dayOfWeek)
	{
		DateTime c = new DateTime(time.getYear(), 1, 1, 0, 0, 0);
		int result = 0;
		int inc = 1;
		while (c.getYear() == time.getYear())
		{
			if (c.getDayOfWeek() == dayOfWeek)
			{
				result++;
				inc = 7;
			}
			c.addDays(inc).CloneTo(c);
		}

		return result;
	}

	static DateTime getYearlyByDay(DateTime time, ByDay byDay)
	{
		Verifier.verify(!byDay.isAllOccurrences());
		DateTime start = new DateTime(time.getYear(), 1, 1, time.getHour(), time.getMinute(), time.getSecond());
		int nthOccurrence = normalizeOccurrence(byDay.getNthOccurrence(),
				countWeekdayInYear(time.Clone(), byDay.getDayOfWeek()));
		return getNthDayFromWeekStart(start.Clone(), new ByDay(nthOccurrence, byDay.getDayOfWeek()));
	}

	/**
	 * Counts weeks back from time to the first week start of the next year, or of this year when
	 * time is before that; a time 10 days past that start counts 2.
	 */
	static int countWeekdaysUntilYearEnd(DateTime time, int dayOfWeek)
	{
		int result = 0;
		DateTime c = time.Clone();
		DateTime goal = getFirstWeekStart(time.getYear() + 1, dayOfWeek).Clone();
		if (DateTime.op_GreaterThan(goal, time))
		{
			getFirstWeekStart(time.getYear(), dayOfWeek).CloneTo(goal);
		}

		while (DateTime.op_GreaterThanOrEqual(c, goal))
		{
			result++;
			c.addDays(-7.0).CloneTo(c);
		}

		return result;
	}

	static int getWeeksInYear(int year, int firstDayOfWeek)
	{
		CultureCalendar cal = CultureHelper.getCurrent().getCalendar();
		// The year has 53 weeks when January 1 is 3 days past the week start, or 2 days in a leap
		// year of the current culture's calendar.
		if (getDaysSinceWeekday(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), firstDayOfWeek) == 3)
		{
			return 53;
		}

		if (cal.isLeapYear(year) && getDaysSinceWeekday(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), firstDayOfWeek)
				== 2)
			return 53;


		return 52;
	}

	static DateTime getDateOfNthWeekday(int year, ByDay byDay, int firstDayOfWeek)
	{
		if (byDay.getNthOccurrence() == 0)
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));

		DateTime result = getFirstWeekStart(year, firstDayOfWeek).Clone();
		int dowOffset = getDaysSinceWeekday(byDay.getDayOfWeek(), firstDayOfWeek);
		int nthOffset = normalizeOccurrence(byDay.getNthOccurrence(), getWeeksInYear(year, firstDayOfWeek));
		result.addDays(dowOffset).CloneTo(result);
		// Adds nth - 1 weeks to that weekday in week one, so an nth of -1 lands in the year's last
		// week.
		return result.addDays((nthOffset - 1) * 7);
	}

	/**
	 * January 1 is in week one when it is at most 3 days past the week start, so week one may
	 * begin in December; otherwise week one begins 7 - d days after January 1.
	 */
	static DateTime getFirstWeekStart(int year, int firstDayOfWeek)
	{
		DateTime jan = new DateTime(year, 1, 1, 0, 0, 0);
		int daysSinceStart = getDaysSinceWeekday(jan.getDayOfWeek(), firstDayOfWeek);
		if (daysSinceStart > 3)
			return jan.addDays(7 - daysSinceStart);
		else
		{
			return jan.addDays(-daysSinceStart);
		}
	}

	static int normalizeOccurrence(int nth, int count)
	{
		if (nth < 0)
		{
			return count + nth + 1;
		}

		return nth;
	}

	private static DateTime getNthDayFromWeekStart(DateTime start, ByDay byDay)
	{
		return advanceToWeekday(start.Clone(), byDay.getDayOfWeek())
				.addDays(7 * (byDay.getNthOccurrence() - 1));
	}

	private static DateTime advanceToWeekday(DateTime time, int dayOfWeek)
	{
		int day = Base64Utils.toInt32(time.getDayOfWeek());
		int startDay = Base64Utils.toInt32(dayOfWeek);
		// Going from weekday 3 to weekday 1 the step is 1 - 3 + 7 = 5 days; equal weekdays give a
		// step of 0.
		int inc = day <= startDay ? 0 : 7;
		return time.addDays((startDay - day) + inc);
	}

	static DateTime getWeekStart(DateTime time, int weekday)
	{
		DateTime result = new DateTime();
		time.addDays(-getDaysSinceWeekday(time.getDayOfWeek(), weekday)).CloneTo(result);
		return new DateTime(result.getYear(), result.getMonth(), result.getDay(), 0, 0, 0);
	}

	/**
	 * For weekdays 0 to 6 the result stays within 0 to 6: weekday 1 with first day 3 gives 1 - 3 +
	 * 7 = 5.
	 */
	static int getDaysSinceWeekday(int dayOfWeek, int firstDayOfWeek)
	{
		int daysSinceWeekStart = dayOfWeek - firstDayOfWeek;
		if (daysSinceWeekStart < 0)
		{
			daysSinceWeekStart = 7 + daysSinceWeekStart;
		}

		return daysSinceWeekStart;
	}
}
