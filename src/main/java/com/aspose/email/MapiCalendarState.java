package com.aspose.email;

/**
 
 <b>AppointmentStateFlags</b><br><br>

 */
public final class MapiCalendarState extends com.aspose.email.system.Enum {
	/**
	 * FIELD: The appointment is a meeting.
	 */
	public static final int Meeting = 0x00000001;
	/**
	Set when the appointment is received. 
	 */
	public static final int Received = 0x00000002;
	/**
	 * FIELD: The meeting has been canceled.
	 */
	public static final int Canceled = 0x00000004;
	

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(
				com.aspose.email.MapiCalendarState.class, Integer.class) {

			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarState.Meeting);
				addConstant(zbit.a(new byte[]{}), MapiCalendarState.Received);
				addConstant(zbit.a(new byte[]{}), MapiCalendarState.Canceled);
			}
		});
	}

	private MapiCalendarState() {
		// ----Private constructor to prevent the compiler from generating a default one----
	}
}
