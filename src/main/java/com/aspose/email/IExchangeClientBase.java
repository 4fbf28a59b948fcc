package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.WebProxy;

/**
 * Represents the members common to the Exchange clients: the server's address, the credentials,
 * the proxy and the timeout of the requests.
 */
public interface IExchangeClientBase extends IDisposable
{
	/**
	 * Gets the proxy the requests pass through.
	 */
	WebProxy getProxy();

	/**
	 * Sets the proxy the requests pass through.
	 */
	void setProxy(WebProxy value);

	/**
	 * Gets the credentials used to access the server.
	 */
	ICredentials getCredentials();

	/**
	 * Sets the credentials used to access the server.
	 */
	void setCredentials(ICredentials value);

	/**
	 * Gets the URI of the mailbox.
	 */
	String getMailboxUri();

	/**
	 * Sets the URI of the mailbox.
	 */
	void setMailboxUri(String value);

	/**
	 * Gets the timeout of the requests, in milliseconds.
	 */
	int getTimeout();

	/**
	 * Sets the timeout of the requests, in milliseconds.
	 */
	void setTimeout(int value);
}
