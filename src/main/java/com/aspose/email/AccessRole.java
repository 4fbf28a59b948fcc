package com.aspose.email;

/** 
 <p>The roles a calendar access control rule gives; their names are those the calendar service
 gives.</p>
*/
public final class AccessRole extends com.aspose.email.system.Enum
{
	/** 
	 No access.
	*/
	public static final int None = 0;
	/** 
	 Reads the free/busy information.
	*/
	public static final int FreeBusyReader = 1;
	/** 
	 Reads the events, private ones too, but with their details hidden.
	*/
	public static final int Reader = 2;
	/** 
	 Reads and writes the events, and sees private ones.
	*/
	public static final int Writer = 3;
	/** 
	 Owns the calendar: as a writer, and manages its access rules.
	*/
	public static final int Owner = 4;

	/**
	 * Registers the service's spelling of each role. Each number must equal the field of the same
	 * meaning above.
	 */
	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AccessRole.class, Integer.class)
		{
			{
				// Names are lowercase, as the calendar service writes them.
				addConstant("none", 0L);
				addConstant("freeBusyReader", 1L);
				addConstant("reader", 2L);
				addConstant("writer", 3L);
				addConstant("owner", 4L);
			}
		});
	}

	private AccessRole()
	{
	}
}
