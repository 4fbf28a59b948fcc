package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * <p>
 * Allows to retrieve OAuth access tokens.
 * </p>
 */
public interface ITokenProvider extends IDisposable
{
    /**
     * <p>
     * Gets oauth access token.
     * </p>
     * @return Returns oauth access token
     */
    OAuthToken getAccessToken();

    /**
     * <p>
     * Gets oauth access token.
     * If ignoreExistingToken is true, requests a new token from the server.
     * </p>
     * @param ignoreExistingToken This parameter determines whether to ignore an existing token.
     * @return Returns oauth access token
     */
    OAuthToken getAccessToken(boolean ignoreExistingToken);
}
