package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

/**
 * The link of the Exchange client chain on which the task service stands: the folder, message
 * and service-binding members of the clients below it.
 */
abstract class ExchangeServiceBase2 extends ExchangeClientBase2
{
	ExchangeServiceBase2(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		// Passes all three arguments on unchanged and adds no state of its own.
		super(mailboxUri, credentials, proxy);
	}
}
