/*
 * Defines the integer constants 0 to 4. At class load, it registers one decoded name for each of
 * these values with EnumBase under this class.
 */
package com.spire.pdf.packages;

public final class ValueTypes
{
static {
		EnumBase.register(new EnumRegistration(ValueTypes.class, Integer.class) {
			{
				put(RsaPublicKeyWrapper.decodeString(""), 0L);
				put(CodecUtil.decodeString(""), 1L);
				put(RsaPublicKeyWrapper.decodeString(""), 2L);
				put(CodecUtil.decodeString(""), 3L);
				put(RsaPublicKeyWrapper.decodeString(""), 4L);
			}
		});
	}
public static final int VALUE_ZERO = 0;
public static final int VALUE_ONE = 1;
public static final int VALUE_TWO = 2;
public static final int VALUE_THREE = 3;
public static final int VALUE_FOUR = 4;
}
