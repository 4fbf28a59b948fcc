/*
 * Defines message sensitivity levels 0 to 3 as integer constants, from None to
 * CompanyConfidential. They are registered with the library Enum so each value has a name. The
 * private constructor prevents instances.
 */
package com.aspose.email;

/** 
 <p>Specifies the sensitivity of a message item.</p>
*/
public final class MapiSensitivity extends com.aspose.email.system.Enum
{
	/** 
	 None.
	*/
	public static final int None = 0;
	/** 
	 Personal.
	*/
	public static final int Personal = 1;
	/** 
	 Private.
	*/
	public static final int Private = 2;
	/** 
	 Company Confidential.
	*/
	public static final int CompanyConfidential = 3;


	static 
	{
		// The four registered values match the public fields, 0 to 3.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiSensitivity.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}

	private MapiSensitivity()
	{
	}
}
