/*
 * Defines eighteen int codes, 0 through 17, for orderings of the parts of a display name. A static
 * block registers each code, paired with a name string, with the library's Enum registry under
 * Integer as the underlying type. The class itself has no instances and no behaviour of its own.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

@Deprecated
public final class DisplayNameOrdering extends Enum
{
	/**
	 * Codes 0 to 15 follow a bit pattern in the constant names: bit 1 drops the suffix, bit 2 the
	 * prefix, bit 4 the middle, and bit 8 puts the last name first. For example, 13 = 8+4+1 is
	 * PrefixLastFirst. Codes 16 and 17 each select a single name part.
	 */
	public final static int PrefixFirstMiddleLastSuffix = 0;
	public final static int PrefixFirstMiddleLast = 1;
	public final static int FirstMiddleLastSuffix = 2;
	public final static int FirstMiddleLast = 3;
	public final static int PrefixFirstLastSuffix = 4;
	public final static int PrefixFirstLast = 5;
	public final static int FirstLastSuffix = 6;
	public final static int FirstLast = 7;
	public final static int PrefixLastFirstMiddleSuffix = 8;
	public final static int PrefixLastFirstMiddle = 9;
	public final static int LastFirstMiddleSuffix = 10;
	public final static int LastFirstMiddle = 11;
	public final static int PrefixLastFirstSuffix = 12;
	public final static int PrefixLastFirst = 13;
	public final static int LastFirstSuffix = 14;
	public final static int LastFirst = 15;
	public final static int FirstName = 16;
	public final static int LastName = 17;
	
	static {
		// Constants are added in ascending value order, and each int code is widened to long for
		// addConstant.
		Enum.register(new SimpleEnum(DisplayNameOrdering.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixFirstMiddleLastSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixFirstMiddleLast);
				addConstant(StringDecoder.decode(new byte[] {}), (long)FirstMiddleLastSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)FirstMiddleLast);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixFirstLastSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixFirstLast);
				addConstant(StringDecoder.decode(new byte[] {}), (long)FirstLastSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)FirstLast);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixLastFirstMiddleSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixLastFirstMiddle);
				addConstant(StringDecoder.decode(new byte[] {}), (long)LastFirstMiddleSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)LastFirstMiddle);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixLastFirstSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)PrefixLastFirst);
				addConstant(StringDecoder.decode(new byte[] {}), (long)LastFirstSuffix);
				addConstant(StringDecoder.decode(new byte[] {}), (long)LastFirst);
				addConstant(StringDecoder.decode(new byte[] {}), (long)FirstName);
				addConstant(StringDecoder.decode(new byte[] {}), (long)LastName);
			}
		});
	}

	/**
	 * The constructor is private, so callers use the static int codes and never create instances.
	 */
	private DisplayNameOrdering()
	{
	}
}
