package com.aspose.email;

/** 
 Specifies options available on Exchange delegate folder permissions.
*/
public final class ExchangeDelegateOptions extends com.aspose.email.system.Enum{
	
	/**
	 No options.
	*/
	public final static int None = 0;
	/**
	 Receive copies of meeting-related messages that are sent to the delegate.
	*/
	public final static int ReceiveCopiesOfMeetingMessages = 1;
	/**
	 View the delegate's private items. By default, private items are not available to delegates.
	*/
	public final static int ViewPrivateItems = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ExchangeDelegateOptions.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), ReceiveCopiesOfMeetingMessages); addConstant(MessageDecoder.decode(new byte[]{}), ViewPrivateItems); }});
	}
	
	private ExchangeDelegateOptions() {}
}
