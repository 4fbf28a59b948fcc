/*
 * Registers three named values, 1, 2 and 65535, with EnumBase as Integer-backed entries when the
 * class loads. The int constants match those values, and the private constructor prevents
 * instances.
 */
package com.spire.pdf.packages;

public final class NumericEnum extends EnumBase  {
	
	public static final int VALUE_TWO = 2;

    static
    {
        EnumBase.register(new EnumRegistration(NumericEnum.class, Integer.class)
        {
            {
                this.put("", 1L);
                this.put(MessageDecoder.decode(""), 2L);
                this.put(KeyProvider2.parse(""), 65535L);
            }
        });
    }

	public static final int VALUE_ONE = 1;
	
	public static final int VALUE_MAX = 65535;

	private NumericEnum()
	{
	}

}
