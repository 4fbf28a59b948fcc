package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

/**
 * The link of the Exchange client chain on which the contact service stands: the clients
 * below it with their task members.
 */
abstract class EwsClientBase extends ExchangeTaskService
{
	EwsClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		// Passes the mailbox, credentials and proxy on unchanged. This class adds no state.
		super(mailboxUri, credentials, proxy);
	}
}
