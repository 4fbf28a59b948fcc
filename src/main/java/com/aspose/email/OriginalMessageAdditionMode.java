package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Lists different cases for adding context to the replied-to message.
 */
public final class OriginalMessageAdditionMode extends Enum
{
	private OriginalMessageAdditionMode() {}
	/**
	 *No transmission of context.
	 **/
	public final static int None = 0;
	/**
	 *Context is attached to the message.
	 **/
	public final static int Attachment = 1;
	/**
	 *Context is added to the body of the message.
	 **/
	public final static int Textpart = 2;
	static {

	        Enum.register(new Enum.SimpleEnum(OriginalMessageAdditionMode.class, Integer.class) {{
			addConstant(zbit.a(new byte[]{}), 0L);
			addConstant(zbit.a(new byte[]{}), 1L);
			addConstant(zbit.a(new byte[]{}), 2L);
		}});
	
	}
}
