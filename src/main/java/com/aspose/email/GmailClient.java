package com.aspose.email;

import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.ICredentials;

/**
 * The base of the Google service clients: the account, and how an OAuth 2.0 access token is had
 * for its requests (given, from an OAuth credential, or from a refresh token through the token
 * endpoint).
 */
public abstract class GmailClient implements IBaseGmailClient
{
    /**
     * 100000 ms, that is 100 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 100000;

    private final String email;

    private final String clientId;

    private final String clientSecret;

    private final String token;

    private final ICredentials credentials;

    private final String userId;

    /**
     * Volatile, so a value set on one thread is seen by requests made on another.
     */
    private volatile WebProxy proxy;

    private volatile int timeout = DEFAULT_TIMEOUT;

    /**
     * Initializes a client for an account with an access token.
     *
     * @param email The account.
     * @param accessToken The OAuth 2.0 access token.
     */
    protected GmailClient(String email, String accessToken)
    {
        // Only the token is set. With no client ID or secret, getAccessToken returns it exactly as
        // given.
        this(null, null, email, accessToken, null, null);
    }

    /**
     * Initializes a client for an account with OAuth credentials.
     *
     * @param email The account.
     * @param credentials The credentials (an OAuthNetworkCredential gives the token).
     * @param clientSecret The secret of the client application.
     */
    protected GmailClient(String email, ICredentials credentials, String clientSecret)
    {
        // No client ID is set, so the refresh branch of getAccessToken never applies. The token
        // comes from the credential when it is an OAuthNetworkCredential.
        this(null, clientSecret, email, null, credentials, null);
    }

    /**
     * Initializes a client for an account whose tokens come from a refresh token.
     *
     * @param clientId The client application.
     * @param clientSecret The secret of the client application.
     * @param email The account.
     * @param refreshToken The refresh token.
     */
    protected GmailClient(String clientId, String clientSecret, String email, String refreshToken)
    {
        // The refresh token is stored as the token. getAccessToken trades it for an access token
        // only when both the client ID and the secret are non-empty; otherwise it returns it as
        // is.
        this(clientId, clientSecret, email, refreshToken, null, null);
    }

    /**
     * Initializes a client for an account with OAuth credentials and a user identifier.
     */
    protected GmailClient(String clientId, String clientSecret, String email, ICredentials credentials, String userId)
    {
        // With credentials, the stored token is null.
        this(clientId, clientSecret, email, null, credentials, userId);
    }

    private GmailClient(String clientId, String clientSecret, String email, String token, ICredentials credentials, String userId)
    {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.email = email;
        this.token = token;
        this.credentials = credentials;
        this.userId = userId;
    }

    /**
     * Gets a client for an account with an access token.
     */
    public static IGmailClient getInstance(String email, String accessToken)
    {
        return new GmailClientImpl(email, accessToken);
    }

    /**
     * Gets a client for an account with OAuth credentials.
     */
    public static IGmailClient getInstance(String email, ICredentials credentials, String clientSecret)
    {
        return new GmailClientImpl(email, credentials, clientSecret);
    }

    /**
     * Gets a client for an account whose tokens come from a refresh token.
     */
    public static IGmailClient getInstance(String clientId, String clientSecret, String email, String refreshToken)
    {
        return new GmailClientImpl(clientId, clientSecret, email, refreshToken);
    }

    /**
     * Gets a client for an account with OAuth credentials and a user identifier.
     */
    public static IGmailClient getInstance(String clientId, String clientSecret, String email, ICredentials credentials, String userId)
    {
        return new GmailClientImpl(clientId, clientSecret, email, credentials, userId);
    }

    /**
     * Gets the account.
     */
    public final String getEmail()
    {
        return email;
    }

    /**
     * Gets the user identifier, or the account when none was given.
     */
    public final String getUserId()
    {
        // An empty userId counts as none, so the account is used in its place.
        return StringHelper.isNullOrEmpty(userId) ? email : userId;
    }

    /**
     * Gets an access token for a request.
     */
    @Override
    public String getAccessToken()
    {
        // The order of preference is: the credential's own access token, then its token provider,
        // then a refresh through the client ID and secret, then the stored token. Other credential
        // types fall through to the later steps.
        if (credentials instanceof OAuthNetworkCredential)
        {
            OAuthNetworkCredential oauth = (OAuthNetworkCredential) credentials;
            if (!StringHelper.isNullOrEmpty(oauth.getAccessToken()))
            {
                return oauth.getAccessToken();
            }

            // Reached only when the credential carries no access token of its own.
            return oauth.getTokenProvider().getAccessToken().getToken();
        }

        if (!StringHelper.isNullOrEmpty(clientId) && !StringHelper.isNullOrEmpty(clientSecret))
        {
            // The stored token serves as the refresh token here.
            return TokenProvider.Google.getInstance(clientId, clientSecret, token).getAccessToken().getToken();
        }

        // This can be null, for example with a credential that is not an OAuthNetworkCredential
        // and no token.
        return token;
    }

    /**
     * Gets or sets the proxy of the requests, or null.
     */
    @Override
    public WebProxy getProxy()
    {
        return proxy;
    }

    public void setProxy(WebProxy value)
    {
        proxy = value;
    }

    /**
     * Gets or sets the timeout of the requests in milliseconds.
     */
    @Override
    public int getTimeout()
    {
        return timeout;
    }

    /**
     * Not checked; zero or negative values are stored as given.
     */
    public void setTimeout(int value)
    {
        timeout = value;
    }
}
