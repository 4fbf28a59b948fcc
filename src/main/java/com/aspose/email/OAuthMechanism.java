package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.NetworkCredential;

/**
 * The XOAUTH2 SASL mechanism: the client sends the user name and a bearer access token in one
 * response ("user=NAME^Aauth=Bearer TOKEN^A^A", base64); when the server answers with an error
 * challenge, the client sends an empty response to receive the final error.
 */
class OAuthMechanism implements CredentialProvider
{
	@Override
	public String getName()
	{
		return "XOAUTH2";
	}

	@Override
	public boolean isValid(NetworkCredential credential)
	{
		OAuthNetworkCredential oauth = ArrayHelper.safeCast(credential, OAuthNetworkCredential.class);
		return oauth != null && !StringHelper.isNullOrEmpty(oauth.getAccessToken());
	}

	@Override
	public NamedValue createSession(String challenge, NetworkCredential credential, Object state)
	{
		if (!StringHelper.isNullOrEmpty(challenge))
		{
			// the server refused the token and sent the reason: an empty response ends the exchange
			return new NamedValue("", true);
		}
		OAuthNetworkCredential oauth = ArrayHelper.safeCast(credential, OAuthNetworkCredential.class);
		if (oauth == null)
		{
			return null;
		}
		String userName = oauth.getUserName() != null ? oauth.getUserName() : "";
		String response = "user=" + userName + "\u0001auth=Bearer " + oauth.getAccessToken() + "\u0001\u0001";
		return new NamedValue(Base64Utils.toBase64String(EncodingProvider.getCredentialEncoding().getBytes(response)), false, Formatter.SENSITIVE);
	}

	@Override
	public void reset(Object sessionObject)
	{
		// the mechanism keeps no state between exchanges
	}

	@Override
	public boolean isAvailable()
	{
		return true;
	}
}
