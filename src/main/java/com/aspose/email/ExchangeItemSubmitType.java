package com.aspose.email;

/** 
 Represents the kind of item a message is sent as to the Exchange server.
*/
final class ExchangeItemSubmitType extends com.aspose.email.system.Enum {
	
	/**
	 A reply to the sender of the referenced message.
	*/
	public final static int ReplyTo = 0x00;
	/**
	 A reply to all recipients of the referenced message.
	*/
	public final static int ReplyAllTo = 0x01;
	/**
	 A new message.
	*/
	public final static int Message = 0x02;
	/**
	 A forward of the referenced message.
	*/
	public final static int Forward = 0x03;
	
	static
	{
		// Registers a name for each of the four values, so the Enum helper can convert between
		// names and numbers. These statements run once, when the class loads.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeItemSubmitType.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), ReplyTo); addConstant(MessageDecoder.decode(new byte[]{}), ReplyAllTo); addConstant(MessageDecoder.decode(new byte[]{}), Message); addConstant(MessageDecoder.decode(new byte[]{}), Forward); }});
	}
	
	/**
	 * Holds only constants and cannot be instantiated.
	 */
	private ExchangeItemSubmitType() {}
}
