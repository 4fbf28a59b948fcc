package com.aspose.email;

/**
 
 <b>EndType</b>: indicates the type of ending for the recurring events.<br>
 
 Optional type that consists of "NONE" (0x00000000), "EndAfterDate" (0x00002021), "EndAfterNOccurrences" (0x00002022), or "NeverEnd" (0x00002023).
 */
public final class MapiCalendarRecurrenceEndType extends com.aspose.email.system.Enum {

	/**
	 * FIELD: 00 00 00 00 (NONE): No end type is set.
	 */
	public static final int None = 0x00000000;

	/**
	 * FIELD: 21 20 00 00 (EndAfterDate): The recurrence ends after a date.
	 */
	public static final int EndAfterDate = 0x00002021;

	/**
	 * FIELD: 22 20 00 00 (EndAfterNOccurrences): The recurrence ends after a number of occurrences.
	 */
	public static final int EndAfterNOccurrences = 0x00002022;

	/**
	 * 23 20 00 00 (NeverEnd): The recurrence never ends.
	 */
	public static final int NeverEnd = 0x00002023;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				com.aspose.email.MapiCalendarRecurrenceEndType.class, Integer.class) {

			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceEndType.None);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceEndType.EndAfterDate);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceEndType.EndAfterNOccurrences);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceEndType.NeverEnd);
			}
		});
	}

	private MapiCalendarRecurrenceEndType() {
		// ----Private constructor to prevent the compiler from generating a default one----
	}
}
