package com.aspose.email;

/** 
 <p>The types of the scope of a calendar access control rule; their names are those the calendar
 service gives.</p>
*/
public final class AclScopeType extends com.aspose.email.system.Enum
{
	/** 
	 The public scope (everyone).
	*/
	public static final int Default = 0;
	/** 
	 A single user.
	*/
	public static final int User = 1;
	/** 
	 A group.
	*/
	public static final int Group = 2;
	/** 
	 A domain.
	*/
	public static final int Domain = 3;

	static 
	{
		// Registers the service's lowercase names. Each number must equal the matching field
		// above.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AclScopeType.class, Integer.class)
		{
			{
				addConstant("default", 0L);
				addConstant("user", 1L);
				addConstant("group", 2L);
				addConstant("domain", 3L);
			}
		});
	}

	private AclScopeType()
	{
	}
}
