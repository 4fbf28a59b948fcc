package com.aspose.email;

/** 
 Describes the state of a message flag.
*/
public final class ExchangeConversationFlagStatus extends com.aspose.email.system.Enum{
	
	/**
	 The value for this enum is unknown.
	*/
	public final static int Undefined = -1;
                
	/**
	 Indicates that the message is not flagged.
	*/
	public final static int NotFlagged = 0;
                
	/**
	 Indicates that the message has been flagged.
	*/
	public final static int Flagged = 1;
                
	/**
	 Indicates that the work related to the message has been completed.
	*/
	public final static int Complete = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeConversationFlagStatus.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), Undefined); addConstant(MessageDecoder.decode(new byte[]{}), NotFlagged); addConstant(MessageDecoder.decode(new byte[]{}), Flagged); addConstant(MessageDecoder.decode(new byte[]{}), Complete); }});
	}
	
	private ExchangeConversationFlagStatus() {}
}
