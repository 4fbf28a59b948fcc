package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The frequency of a recurrence rule, by the values of RecurrenceRule.getFrequency; its names are
 * the ones an HTML rendering of an appointment shows.
 */
final class Frequency extends Enum
{
	private Frequency()
	{
	}

	/**
	 * Each value is the matching RecurrenceRule constant, so a value from getFrequency can be used
	 * here directly.
	 */
	static final int Secondly = RecurrenceRule.RecurrenceRuleSecondly;
	static final int Minutely = RecurrenceRule.RecurrenceRuleMinutely;
	static final int Hourly = RecurrenceRule.RecurrenceRuleHourly;
	static final int Daily = RecurrenceRule.RecurrenceRuleDaily;
	static final int Weekly = RecurrenceRule.RecurrenceRuleWeekly;
	/**
	 * Monthly and Yearly take the constants named Month and Year.
	 */
	static final int Monthly = RecurrenceRule.RecurrenceRuleMonth;
	static final int Yearly = RecurrenceRule.RecurrenceRuleYear;

	static
	{
		// Registering these constants lets the Enum helpers turn a value into one of the names
		// below.
		register(new Enum.SimpleEnum(Frequency.class, Integer.class)
		{
			{
				addConstant("Secondly", Secondly);
				addConstant("Minutely", Minutely);
				addConstant("Hourly", Hourly);
				addConstant("Daily", Daily);
				addConstant("Weekly", Weekly);
				addConstant("Monthly", Monthly);
				addConstant("Yearly", Yearly);
			}
		});
	}
}
