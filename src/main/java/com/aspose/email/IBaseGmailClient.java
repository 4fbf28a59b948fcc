package com.aspose.email;

import com.aspose.email.system.WebProxy;

/**
 * Represents what the Google service requests need of their client: the proxy and timeout of
 * the web requests, and the OAuth 2.0 access token that authorizes them.
 */
public interface IBaseGmailClient
{
	/**
	 * Gets the proxy the requests pass through.
	 */
	WebProxy getProxy();

	/**
	 * Gets the timeout of the requests, in milliseconds.
	 */
	int getTimeout();

	/**
	 * Gets the OAuth 2.0 access token sent with the requests.
	 */
	String getAccessToken();
}
