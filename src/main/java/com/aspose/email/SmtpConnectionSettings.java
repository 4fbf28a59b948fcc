package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;

class SmtpConnectionSettings extends ConnectionOptions
{
    private final String defaultEhloDomain;

    private String ehloDomain;
    private final Object ehloDomainLock = new Object();

    private int authMode = 0;
    private final Object authModeLock = new Object();

    private String banner;
    private final Object bannerLock = new Object();

    private String lastError;
    private final Object lastErrorLock = new Object();

    private boolean messageSent;
    private final Object messageSentLock = new Object();

    private boolean sending;
    private final Object sendingLock = new Object();

    private IAsyncResult asyncResult;
    private final Object asyncResultLock = new Object();

    private final Object messageSentHandlerLock = new Object();
    private final Object messageFailedHandlerLock = new Object();

    /// <summary>
    /// Occurs after every message successfully sent.
    /// </summary>
    public EventHandler<MailMessageEventArgs> messageSentHandler;
    /// <summary>
    /// Occurs when error occurs during current message sendind.
    /// </summary>
    public EventHandler<MailMessageEventArgs> messageFailedHandler;

    private static CredentialProvider[] createAuthenticators()
    {
        return new CredentialProvider[]
                {
                        new PlainAuthenticator(),
                        new XOAuth2Authenticator(),
                        new SspiAuthenticator()
                };
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="SmtpConnectionSettings"/> class.
    /// </summary>
    public SmtpConnectionSettings(SmtpClient client)
    {
        super(getDefaultProtocol(), client, createAuthenticators(), 25);

        this.defaultEhloDomain = StringHelper.format(StringHelper.isNullOrEmpty(LocalHostInfo.getDomainName()) ? MessageDecoder.decode(new byte[]{}) : MessageDecoder.decode(new byte[]{}), new Object[]{LocalHostInfo.getHostName(), LocalHostInfo.getDomainName()});
    }
    
    public static String getDefaultProtocol()
    {
        return MessageDecoder.decode(new byte[]{});
    }

    /// <summary>
    /// Gets the MIME dirty flag a message is sent with when the caller gives none: by default the
    /// message is written anew from its parts.
    /// </summary>
    public boolean getDefaultMimeDirty()
    {
        return true;
    }
    
    /**
     * Creates the connection used within this class.
     */
    @Override
    protected ManagedConnection createConnection(int bufferSize, int maxConnections)
    {
        return getAuthMode() == 0 ? new QueueSession(this, getServers(), getLogger(), bufferSize, maxConnections) : new PassiveQueueSession(this, getServers(), getLogger(), bufferSize, maxConnections);
    }

    /// <summary>
    /// Gets the default sender's domain.
    /// </summary>
    public final String getEhloDomain()
    {
        synchronized (ehloDomainLock)
        {
            return StringHelper.isNullOrEmpty(ehloDomain) ? defaultEhloDomain : ehloDomain;
        }
    }

    /// <summary>
    /// Sets the default sender's domain.
    /// </summary>
    /// <param name="value">The value.</param>
    public final void incrementKeyCount(String value)
    {
        synchronized (ehloDomainLock)
        {
            ehloDomain = value;
        }
    }

    /// <summary>
    /// Gets the authentication mode.
    /// </summary>
    /// <value>The authentication mode.</value>
    public final int getAuthMode()
    {
        synchronized (authModeLock)
        {
            return authMode;
        }
    }

    /// <summary>
    /// Sets the authentication mode.
    /// </summary>
    /// <param name="value">The value.</param>
    public final void setAuthMode(int value)
    {
        synchronized (authModeLock)
        {
            authMode = value;
        }
    }

    /// <summary>
    /// Gets the banner received from the SMTP server.
    /// </summary>
    /// <value>The banner received from the SMTP server.</value>
    public final String getBanner()
    {
        synchronized (bannerLock)
        {
            return banner;
        }
    }

    /// <summary>
    /// Sets the banner received from the SMTP server.
    /// </summary>
    /// <param name="value">The banner received from the SMTP server.</param>
    public final void setBanner(String value)
    {
        synchronized (bannerLock)
        {
            banner = value;
        }
    }

    /// <summary>
    /// Gets the last error.
    /// </summary>
    /// <value>The last error.</value>
    public final String getLastError()
    {
        synchronized (lastErrorLock)
        {
            return lastError;
        }
    }

    /// <summary>
    /// Sets the last error.
    /// </summary>
    /// <param name="value">The value.</param>
    public final void setLastError(String value)
    {
        synchronized (lastErrorLock)
        {
            lastError = value;
        }
    }

    /// <summary>
    /// Raises the message sent.
    /// </summary>
    /// <param name="message">The message.</param>
    public final void raiseMessageSent(MailMessage message)
    {
        synchronized (messageSentHandlerLock)
        {
            if (messageSentHandler != null)
            {
                try
                {
                    messageSentHandler.invoke(getClient(), new MailMessageEventArgs(message));
                }
                catch (RuntimeException ex)
                {
                }
            }
        }
    }

    /// <summary>
    /// Raises the message failed.
    /// </summary>
    /// <param name="message">The message.</param>
    public final void raiseMessageFailed(MailMessage message)
    {
        synchronized (messageFailedHandlerLock)
        {
            if (messageFailedHandler != null)
            {
                try
                {
                    messageFailedHandler.invoke(getClient(), new MailMessageEventArgs(message));
                }
                catch (RuntimeException ex)
                {
                }
            }
        }
    }

    /// <summary>
    /// Gets or sets the sending flag.
    /// </summary>
    /// <value>The sending.</value>
    public final boolean isSending()
    {
        synchronized (sendingLock)
        {
            return sending;
        }
    }

    /// <summary>
    /// Sets the sending.
    /// </summary>
    /// <param name="value">if set to <c>true</c> [value].</param>
    public final void setSending(boolean value)
    {
        synchronized (sendingLock)
        {
            sending = value;
        }
    }

    /// <summary>
    /// Gets the asynchronous result.
    /// </summary>
    /// <value>The asynchronous result.</value>
    public final IAsyncResult getAsyncResult()
    {
        synchronized (asyncResultLock)
        {
            return asyncResult;
        }
    }

    /// <summary>
    /// Sets the asynchronous result.
    /// </summary>
    /// <param name="value">The value.</param>
    public final void setAsyncResult(IAsyncResult value)
    {
        synchronized (asyncResultLock)
        {
            asyncResult = value;
        }
    }

    /// <summary>
    /// Gets the message sent flag.
    /// </summary>
    /// <value>The message sent flag.</value>
    public final boolean isMessageSent()
    {
        synchronized (messageSentLock)
        {
            return messageSent;
        }
    }

    /// <summary>
    /// Sets the message sent flag.
    /// </summary>
    /// <param name="value">if set to <c>true</c> [value].</param>
    public final void setMessageSent(boolean value)
    {
        synchronized (messageSentLock)
        {
            messageSent = value;
        }
    }

    @Override
    public int getProtocolVersion()
    {
        return 25;
    }
}
