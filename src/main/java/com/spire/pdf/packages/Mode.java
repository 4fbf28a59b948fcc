/*
 * Two integer mode constants, 0 and 1, whose names are registered with EnumBase when the class
 * loads.
 */
package com.spire.pdf.packages;

public final class Mode
{
   static
   { 
	   EnumBase.register(new EnumRegistration(Mode.class,Integer.class)
	 {{
		   putValue(CipherFactory2.decodeText(""),0L);
		   putValue(ResourceStrings.decode(""),1L);
	 }});
   }
	
    public static final int MODE_NORMAL = 0x0_0000_0000;
    public static final int MODE_ALTERNATE = 0x0_0000_0001;
    
    public Mode() { }
}
