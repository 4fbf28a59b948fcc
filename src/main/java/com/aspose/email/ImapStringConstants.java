/*
 * Holds named string keys for IMAP handling; each value is decoded by StringDecoder when the class
 * is initialized.
 */
package com.aspose.email;

class ImapStringConstants
{
	public static final String EWS_KEY = StringDecoder.decode(new byte[]{});
	public static final String WEB_DAV_KEY = StringDecoder.decode(new byte[]{});
	public static final String GOOGLE_KEY = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_D = StringDecoder.decode(new byte[]{});
	public static final String LITERAL_E = StringDecoder.decode(new byte[]{});
}
