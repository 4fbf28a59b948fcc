package com.aspose.email;

/** 
 Specifies types of events.
*/
public final class EventTypes extends com.aspose.email.system.Enum{
	
	/**
	 No events.
	*/
	public final static int None = 0;
	/**
	 An object has been copied.
	*/
	public final static int Copied = 1;
	/**
	 A new object has been created.
	*/
	public final static int Created = 2;
	/**
	 An object has been deleted.
	*/
	public final static int Deleted = 4;
	/**
	 An event associated with free and busy information. This event is triggered when the free and busy information for an item has changed.
	*/
	public final static int FreeBusyChanged = 8;
	/**
	 An object has been modified.
	*/
	public final static int Modified = 16;
	/**
	 An object has moved.
	*/
	public final static int Moved = 32;
	/**
	 A new item has been received in the mailbox.
	*/
	public final static int NewMail = 64;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EventTypes.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), Copied); addConstant(MessageDecoder.decode(new byte[]{}), Created); addConstant(MessageDecoder.decode(new byte[]{}), Deleted); addConstant(MessageDecoder.decode(new byte[]{}), FreeBusyChanged); addConstant(MessageDecoder.decode(new byte[]{}), Modified); addConstant(MessageDecoder.decode(new byte[]{}), Moved); addConstant(MessageDecoder.decode(new byte[]{}), NewMail); }});
	}
	
	private EventTypes() {}
	
}
