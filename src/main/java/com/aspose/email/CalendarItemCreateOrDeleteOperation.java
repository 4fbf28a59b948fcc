package com.aspose.email;

/**
* Calendar item operation.
*/

public final class CalendarItemCreateOrDeleteOperation extends com.aspose.email.system.Enum
{
	static
    {
        register(new SimpleEnum(CalendarItemCreateOrDeleteOperation.class, Integer.class)
		{{
			addConstant(MessageDecoder.decode(new byte[] {}), 0L);
			addConstant(MessageDecoder.decode(new byte[] {}), 1L);
			addConstant(MessageDecoder.decode(new byte[] {}), 2L);
			addConstant(MessageDecoder.decode(new byte[] {}), 3L);
		}});
    }

    private CalendarItemCreateOrDeleteOperation() {}
    /**
	* Not specified.
	*/
	public static final int NotSpecified = 0;
    /**
	* Send to none.
	*/
	public static final int SendToNone = 1;
    /**
	* Send only to all.
	*/
	public static final int SendOnlyToAll = 2;
    /**
	* Send to all and save copy.
	*/
	public static final int SendToAllAndSaveCopy = 3;
}
