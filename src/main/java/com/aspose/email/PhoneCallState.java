/*
 * Defines the phone call states as int constants 0 to 7. When the class is first initialized, it
 * registers each constant under a decoded name with the Enum registry, so values can be looked up
 * by name. The class only carries constants and is never instantiated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Phone call states.<br/>
*/
public final class PhoneCallState extends Enum
{
	/** 
	 Idle state.
	*/
	public static final int Idle = 0;
	/** 
	 Connecting.
	*/
	public static final int Connecting = 1;
	/** 
	 Alerted.
	*/
	public static final int Alerted = 2;
	/** 
	 Connected.
	*/
	public static final int Connected = 3;
	/** 
	 Disconnected.
	*/
	public static final int Disconnected = 4;
	/** 
	 Incoming.
	*/
	public static final int Incoming = 5;
	/** 
	 Transferring.
	*/
	public static final int Transferring = 6;
	/** 
	 Forwarding.
	*/
	public static final int Forwarding = 7;

	static 
	{
		// The anonymous subclass's instance initializer adds one constant per field, so a new
		// state needs both a field and a matching addConstant line.
		Enum.register(new Enum.SimpleEnum(PhoneCallState.class, Integer.class) 
		{{
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Idle);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Connecting);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Alerted);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Connected);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Disconnected);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Incoming);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Transferring);
				addConstant(StringDecoder.decode(new byte[]{}), PhoneCallState.Forwarding);
			}});
	}

	private PhoneCallState ()
	{
	}
}
