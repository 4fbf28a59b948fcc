package com.aspose.email;

/**
 * The LOGIN mechanism of the POP3 client (AUTH LOGIN): the user name, then the password, each
 * sent in base 64 in answer to the server's prompt; the same exchange as the IMAP client's.
 */
class SimpleAuthenticator extends ImapAuthenticator
{
}
