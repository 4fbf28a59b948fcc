package com.aspose.email;

/**
 * This is abstract base class for client protocols which require a host specified
 * rather than a full URL (such as POP3 and SMTP).
 */
@Deprecated
public abstract class CredentialsByHostClient extends EmailClient
{
    /**
     * Constructor to initialize instance of the CredentialsByHostClient class for the specified protocol.
     *
     * @param protocol The protocol
     */
    protected CredentialsByHostClient(String protocol)
    {
        super(protocol);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host and port required for the SMTP/POP3 connection.
     *
     * @param protocol The protocol
     * @param host The host.
     * @param port The port.
     */
    protected CredentialsByHostClient(String protocol, String host, int port)
    {
        super(protocol, host, port);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host, port and security options required for the SMTP/POP3 connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param options The security options.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, int options)
    {
        super(protocol, host, port, null, null, false, options);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the server full name (host and port) and user login credentials required for the SMTP/POP3 connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The user name.
     * @param password The password.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, String password)
    {
        super(protocol, host, port, username, password, false, 256);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the server full name (host and port), user login credentials and security options required for the SMTP/POP3 connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The user name.
     * @param password The password.
     * @param options The security options.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, String password, int options)
    {
        super(protocol, host, port, username, password, false, options);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host, port and user login credentials required for the IMAP/SMTP connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The username.
     * @param authInfo The secret info, it can be access token, refresh token or client secret, used for authentication.
     * @param isOauth True, authenticate with oauth2 accesstoken or refresh token. False, authenticate with password.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, String authInfo, boolean isOauth)
    {
        super(protocol, host, port, username, authInfo, isOauth, 256);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host, port, user login credentials and security options required for the IMAP/SMTP connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The username.
     * @param authInfo The secret info, it can be access token, refresh token or client secret, used for authentication.
     * @param isOauth True, authenticate with oauth2 accesstoken or refresh token. False, authenticate with password.
     * @param options The security options.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, String authInfo, boolean isOauth, int options)
    {
        super(protocol, host, port, username, authInfo, isOauth, options);
    }

    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host, port and user login credentials required for the OAuth2 IMAP/SMTP connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The username.
     * @param tokenProvider The provider of the tokens used for authentication. Refer to {@link ITokenProvider}.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, ITokenProvider tokenProvider)
    {
    super(protocol, host, port, username, tokenProvider, 256);
    }
    
    /**
     * Constructor to initialize instance of the CredentialsByHostClient class from the host, port, user login credentials and security options required for the OAuth2 IMAP/SMTP connection.
     *
     * @param protocol The protocol
     * @param host The mail server host name.
     * @param port The port.
     * @param username The username.
     * @param tokenProvider The provider of the tokens used for authentication. Refer to {@link ITokenProvider}.
     * @param options The security options.
     */
    protected CredentialsByHostClient(String protocol, String host, int port, String username, ITokenProvider tokenProvider, int options)
    {
        super(protocol, host, port, username, tokenProvider, options);
    }
}
