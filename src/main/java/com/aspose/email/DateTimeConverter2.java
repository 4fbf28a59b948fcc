package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Conversions between dates and OLE Automation dates (PT_APPTIME, "floating time"): the days
 * since 1899-12-30 as a double, the fraction being the time of day.
 */
final class DateTimeConverter2
{
	private static final long TICKS_PER_MILLISECOND = 10000L;
	private static final long MILLIS_PER_DAY = 86400000L;
	// ticks of 1899-12-30 00:00
	private static final long OA_EPOCH_TICKS = 599264352000000000L;

	private DateTimeConverter2()
	{
	}

	/**
	 * Converts a date to an OLE Automation date.
	 */
	static double toOADate(DateTime value)
	{
		long ticks = value.getTicks();
		// Zero ticks maps to 0.0, the epoch day itself.
		if (ticks == 0)
		{
			return 0.0;
		}
		// Below one day of ticks the value is a time of day alone, so 06:00 gives 0.25.
		if (ticks < MILLIS_PER_DAY * TICKS_PER_MILLISECOND)
		{
			// a time of day alone is taken on the epoch day
			ticks += OA_EPOCH_TICKS;
		}

		long millis = (ticks - OA_EPOCH_TICKS) / TICKS_PER_MILLISECOND;
		if (millis < 0)
		{
			// before the epoch the fraction still counts forward from the day
			long fraction = millis % MILLIS_PER_DAY;
			if (fraction != 0)
			{
				// 1899-12-29 06:00 is -0.75 days. The fraction -0.75 takes away (1 - 0.75) × 2 =
				// 0.5, giving -1.25.
				millis -= (MILLIS_PER_DAY + fraction) * 2;
			}
		}
		return (double) millis / MILLIS_PER_DAY;
	}

	/**
	 * Converts a date to an OLE Automation date (PT_APPTIME).
	 */
	static double toApplicationTime(DateTime value)
	{
		return toOADate(value);
	}

	/**
	 * Converts an OLE Automation date to a date.
	 */
	static DateTime fromFloatingTime(double value)
	{
		// Rounds to the nearest millisecond, with halves away from zero.
		long millis = (long) (value * MILLIS_PER_DAY + (value >= 0 ? 0.5 : -0.5));
		if (millis < 0)
		{
			// The reverse of toOADate: -1.25 days becomes -0.75 days, which is 1899-12-29 06:00.
			millis -= (millis % MILLIS_PER_DAY) * 2;
		}
		return new DateTime(1899, 12, 30, 0, 0, 0).addTicks(millis * TICKS_PER_MILLISECOND);
	}
}
