package com.aspose.email;

/** 
 Represents the Microsoft Exchange calendar permission readAccess.
*/
public final class ExchangeCalendarPermissionReadAccess extends com.aspose.email.system.Enum {
	
	/**
	 None.
	*/
	public final static int None = 0x00;
	/**
	 Full Details.
	*/
	public final static int FullDetails = 0x01;
	/**
	 Calendar Freebusy Time.
	*/
	public final static int TimeOnly = 0x02;
	/**
	 Calendar Freebusy Time And Subject And Location.
	*/
	public final static int TimeAndSubjectAndLocation = 0x04;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeCalendarPermissionReadAccess.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), FullDetails); addConstant(MessageDecoder.decode(new byte[]{}), TimeOnly); addConstant(MessageDecoder.decode(new byte[]{}), TimeAndSubjectAndLocation); }});
	}
	
	private ExchangeCalendarPermissionReadAccess() {}
}
