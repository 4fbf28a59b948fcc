/*
 * Integer constants for iCalendar participation states, 0 through 4, registered with the Enum
 * helper so each value has a name.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents different participation status as per the iCalendar object.
 */
public final class ParticipationStatus extends Enum
{
	/**
	 * Private, so the class is never instantiated and only its static constants are used.
	 */
	private ParticipationStatus() {}
	/**
	 *Needs action.
	 **/
	public final static int NeedsAction = 0;
	/**
	 *Accepted.
	 **/
	public final static int Accepted = 1;
	/**
	 *Declined.
	 **/
	public final static int Declined = 2;
	/**
	 *Tentatively accepted.
	 **/
	public final static int Tentative = 3;
	/**
	 *Delegated.
	 **/
	public final static int Delegated = 4;
	static {

	        // Each value registered here matches one of the constants above, 0 through 4.
	        Enum.register(new Enum.SimpleEnum(ParticipationStatus.class, Integer.class) {{
			addConstant(zbit.a(new byte[]{}), 0L);
			addConstant(zbit.a(new byte[]{}), 1L);
			addConstant(zbit.a(new byte[]{}), 2L);
			addConstant(zbit.a(new byte[]{}), 3L);
			addConstant(zbit.a(new byte[]{}), 4L);
		}});
	
	}
}
