package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

/**
 * The client of the Exchange servers newer than the 2013 one (version 15.1 and later); it speaks
 * as the 2013 client does, with the server version it was given.
 */
class Exchange2010Sp2Client extends EwsClient
{
	Exchange2010Sp2Client(String mailboxUri, ICredentials credentials, WebProxy proxy,
			boolean formBasedAuthenticationRequired, String formBasedAuthenticationLocation,
			ServerVersionInfo serverVersion, SettingsHolder settings)
	{
		// Passes every argument on unchanged and adds no members, so it acts as EwsClient with the
		// given server version.
		super(mailboxUri, credentials, proxy, formBasedAuthenticationRequired, formBasedAuthenticationLocation,
				serverVersion, settings);
	}
}
