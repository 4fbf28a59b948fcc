/*
 * Eight public string constants, each decoded once at class initialization and shared as static
 * finals.
 */
package com.aspose.email;

class KeyNames
{
	public static final String KEY_1 = StringDecoder.decode(new byte[] {});
	public static final String KEY_2 = StringDecoder.decode(new byte[] {});
	public static final String KEY_3 = StringDecoder.decode(new byte[] {});
	public static final String KEY_4 = StringDecoder.decode(new byte[] {});
	public static final String KEY_5 = StringDecoder.decode(new byte[] {});
	public static final String KEY_6 = StringDecoder.decode(new byte[] {});
	public static final String KEY_7 = StringDecoder.decode(new byte[] {});
	public static final String KEY_8 = StringDecoder.decode(new byte[] {});
}
