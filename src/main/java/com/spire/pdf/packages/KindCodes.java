/*
 * Holds six int kind codes and registers each one with EnumBase, under a name from
 * TextCipher.decode, with its value widened to long in the static block.
 */
package com.spire.pdf.packages;

public final class KindCodes
	extends EnumBase
{
	private KindCodes()
	{
	}

	public final static int kindTwo = 2;
	
	public final static int kindThree = 3;
	
	public final static int kindFive = 5;
	
	public final static int kindFour = 4;
	
	public final static int kindSix = 6;
	
	public final static int kindOne = 1;
	
	static
	{
		EnumBase.register(new EnumRegistration(KindCodes.class, Integer.class) {{
			put(TextCipher.decode(""), (long)kindOne);
			put(TextCipher.decode(""), (long)kindTwo);
			put(TextCipher.decode(""), (long)kindThree);
			put(TextCipher.decode(""), (long)kindFour);
			put(TextCipher.decode(""), (long)kindFive);
			put(TextCipher.decode(""), (long)kindSix);
			
		}});
	}
}
