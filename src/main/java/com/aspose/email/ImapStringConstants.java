package com.aspose.email;

class ImapStringConstants
{
	public static final String LITERAL_A = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_B = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_C = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_D = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_E = StringDecoder.decode(new byte[]{});
}
