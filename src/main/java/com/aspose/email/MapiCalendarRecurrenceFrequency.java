package com.aspose.email;

/**
 
 <b>Frequency</b>: Determines what the recurrence expansion is.<br>
 */
public final class MapiCalendarRecurrenceFrequency extends com.aspose.email.system.Enum {
	/**
	No Recurrence
	 */

	public static final int None = 0;
	/**
	 Indicates a daily recurring event.
	 */
	public static final int Daily = 0x0000200A;
	/**
	 Indicates a weekly recurring event.
	 */
	public static final int Weekly = 0x0000200B;
	/**
	 Indicates a monthly recurring event.
	 */
	public static final int Monthly = 0x0000200C;

	/**
	 Indicates a yearly recurring event.
	 */
	public static final int Yearly = 0x0000200D;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				com.aspose.email.MapiCalendarRecurrenceFrequency.class, Integer.class) {

			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceFrequency.None);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceFrequency.Daily);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceFrequency.Weekly);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceFrequency.Monthly);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceFrequency.Yearly);
			}
		});
	}

	private MapiCalendarRecurrenceFrequency() {
		// ----Private constructor to prevent the compiler from generating a default one----
	}
}
