/*
 * Integer constants for the ASCII and Unicode MSG formats, registered with the Enum helper so the
 * values 0 and 1 have names.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class OutlookMessageFormat extends Enum
{
	/**
	 *MSG 97-2003 format (MSG)
	 **/
	public final static int ASCII = 0;
	/**
	 *Unicode compliant MSG format(MSG)
	 **/
	public final static int Unicode = 1;
	static {

	        Enum.register(new Enum.SimpleEnum(OutlookMessageFormat.class, Integer.class) {{
			addConstant(zbit.a(new byte[]{}), 0L);
			addConstant(zbit.a(new byte[]{}), 1L);
		}});
	
	}
}
