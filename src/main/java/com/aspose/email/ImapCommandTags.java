/*
 * Holds IMAP command string constants, and reuses the plain mechanism name from
 * AuthenticationTypes.
 */
package com.aspose.email;

class ImapCommandTags extends AuthenticationTypes {

    public static final String commandTag = StringDecoder.decode(new byte[]{}); 

    public static final String LOGIN_MECHANISM = StringDecoder.decode(new byte[]{});

    public static final String PLAIN_MECHANISM = PLAIN;

}
