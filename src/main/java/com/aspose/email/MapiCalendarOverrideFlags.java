package com.aspose.email;

/**
 
 <b>OverrideFlags</b><br><br>
 
 Each exception of a recurring series contains a property named OverrideFlags that describes which
 properties are modified and have copies within the exception.
 */
public final class MapiCalendarOverrideFlags extends com.aspose.email.system.Enum {

	/**
	Specifies that the subject is present.
	<b>Note</b>: the bit is not set if the Subject property is not set.
	 */
	public static final int Subject = 0x0001;

	public static final int MeetingType = 0x0002;

	public static final int ReminderDelta = 0x0004;

	public static final int Reminder = 0x0008;

	public static final int Location = 0x0010;

	public static final int BusyStatus = 0x0020;

	public static final int Attachment = 0x0040;

	public static final int Subtype = 0x0080;

	public static final int AppointmentColor = 0x0100;

	public static final int ExceptionalBody = 0x0200; 

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(
				com.aspose.email.MapiCalendarOverrideFlags.class, Integer.class) {

			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.Subject);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.MeetingType);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.ReminderDelta);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.Reminder);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.Location);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.BusyStatus);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.Attachment);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.Subtype);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.AppointmentColor);
				addConstant(zbit.a(new byte[]{}), MapiCalendarOverrideFlags.ExceptionalBody);
			}
		});
	}

	private MapiCalendarOverrideFlags() {
		// ----Private constructor to prevent the compiler from generating a default one----
	}
}
