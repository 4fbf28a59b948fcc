package com.aspose.email;

/** 
 <p>The kinds of conference solution a Google calendar allows (bit flags); their names are those the
 calendar service gives.</p>
*/
public final class AllowedConferenceSolutionTypes extends com.aspose.email.system.Enum
{
	/** 
	 No conference solution.
	*/
	public static final int None = 0;
	/** 
	 A Hangout for consumers.
	*/
	public static final int EventHangout = 1;
	/** 
	 A classic Hangout for G Suite users.
	*/
	public static final int EventNamedHangout = 2;
	/** 
	 Hangouts Meet.
	*/
	public static final int HangoutsMeet = 4;

	static 
	{
		// This is registered as flags, so values combine with OR. For example, EventHangout |
		// HangoutsMeet = 5. New values must be unused powers of two.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(AllowedConferenceSolutionTypes.class, Integer.class)
		{
			{
				addConstant("None", 0L);
				addConstant("eventHangout", 1L);
				addConstant("eventNamedHangout", 2L);
				addConstant("hangoutsMeet", 4L);
			}
		});
	}

	private AllowedConferenceSolutionTypes()
	{
	}
}
