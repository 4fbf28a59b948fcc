/*
 * IMAP authenticator that adds nothing to its base class.
 */
package com.aspose.email;

class zasu extends ImapAuthenticator
{
}
