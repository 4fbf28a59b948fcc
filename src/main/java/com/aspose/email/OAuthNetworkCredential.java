package com.aspose.email;

import com.aspose.email.internal.net.CredentialProvider;
import com.aspose.email.system.NetworkCredential;

/**
 *  NetworkCredential for OAuth token based authorization.
*/
public class OAuthNetworkCredential extends NetworkCredential implements CredentialProvider
{
	private String accessToken;
	private ITokenProvider tokenProvider;

	/**
	 * Creates a new instance of the OAuthNetworkCredential class.	 
	 * @param accessToken Authorization access token.
	 */ 
	public OAuthNetworkCredential(String accessToken)
	{
		this.accessToken = accessToken;
	}

	/**
	 * Creates a new instance of the OAuthNetworkCredential class.	 
	 * @param tokenProvider Interface providing method to obtain authorization access token.
	 */
	public OAuthNetworkCredential(ITokenProvider tokenProvider)
	{
		this.tokenProvider = tokenProvider;
	}

	/**
	 * Creates a new instance of the OAuthNetworkCredential class.	 
	 * @param userName Authorization username.
	 * @param accessToken Authorization access token.
	 */
	public OAuthNetworkCredential(String userName, String accessToken)
	{
		super(userName, "");
		this.accessToken = accessToken;
	}

	/**
	 * Creates a new instance of the OAuthNetworkCredential class.
	 * @param userName Authorization username.
	 * @param tokenProvider Interface providing method to obtain authorization access token.
	 */
	public OAuthNetworkCredential(String userName, ITokenProvider tokenProvider)
	{
		super(userName, "");
		this.tokenProvider = tokenProvider;
	}


	/**
	 * Gets the authorization access token.
	 * 
	 * @return Authorization access token.
	 */
	public final String getAccessToken()
	{
		return this.accessToken;
	}

	/**
	 * Gets the interface to obtain authorization access token.
	 * 
	 * @return Interface providing method to obtain authorization access token.
	 */
	public final ITokenProvider getTokenProvider()
	{
		return this.tokenProvider;
	}

	@Override
	public final NetworkCredential getCredential(String host, int port, String authenticationType)
	{
		if (AuthenticationTypes.OAUTH_PRIMARY.equals(authenticationType) || AuthenticationTypes.OAUTH_SECONDARY.equals(authenticationType))
		{
			return this;
		}
		
		return null;
	}
}
