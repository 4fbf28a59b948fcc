package com.aspose.email;

/**
 
 <b>PatternType</b>: determines what the recurrence expansion is.<br>
 
 Optional type that consists of "Day", "Week", "Month", "HjMonth", "MonthEnd", "HjMonthEnd", "MonthNth" or "HjMonthNth"<br><br>
 
 */
public final class MapiCalendarRecurrencePatternType extends com.aspose.email.system.Enum {

	/**
	day-based recurring block 
	 */
	public static final int Day = 0;
	/**
	week-based recurring block 
	 */
	public static final int Week = 1;
	/**
	month-based recurring block 
	 */
	public static final int Month = 2;
	/**
	month-based recurring block (on the last day of the month). 
	 */
	public static final int MonthEnd = 4;
	/**
	month-based recurring block (on a specific day of the month). 
	 */
	public static final int MonthNth = 3;
	/**
	Hijri month-based recurrence 
	 */
	public static final int HjMonth = 0x000A;
	/**
	Hijri month-based recurrence (on a specific day of the Hijri month). 
	 */
	public static final int HjMonthNth = 0x000B;
	/**
	Hijri month-based recurrence (on the last day of the Hijri month). 
	 */
	public static final int HjMonthEnd = 0x000C;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				com.aspose.email.MapiCalendarRecurrencePatternType.class, Integer.class) {

			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.Day);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.Week);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.Month);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.MonthEnd);
				
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.MonthNth);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.HjMonth);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.HjMonthNth);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrencePatternType.HjMonthEnd);
			}
		});
	}

	private MapiCalendarRecurrencePatternType() {
		// ----Private constructor to prevent the compiler from generating a default one----
	}
}
