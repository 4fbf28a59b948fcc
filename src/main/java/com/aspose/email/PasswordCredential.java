package com.aspose.email;

import com.aspose.email.internal.net.CredentialProvider;
import com.aspose.email.system.NetworkCredential;

/**
 * A user name and password, given for every host, port and authentication type.
 */
class PasswordCredential extends NetworkCredential implements CredentialProvider
{
	public PasswordCredential(String userName, String password)
	{
		super(userName, password);
	}

	@Override
	public final NetworkCredential getCredential(String host, int port, String authenticationType)
	{
		// The same credential is returned for any host, port and authentication type; none of them
		// is checked.
		return this;
	}
}
