/*
 * Opens the SMTP connection and optionally signs in. run calls connectSecure, which picks a list
 * of security modes from the client's buffer-size setting and the port, then tries each in turn.
 * For each mode, openConnection builds the socket (through the proxy when one is set) and switches
 * to a LazyFileStream at once or after the upgrade reply. sendHello feeds the server's extension
 * list into parseExtensions. When auto-reconnect is on, authenticate walks the connection's
 * credential providers and runs the challenge loop with those the server advertised. The flags
 * written by parseExtensions are the state that supportsMechanism and openConnection read later.
 */
package com.aspose.email;

import com.aspose.email.internal.net.CredentialCache;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

/// <summary>
/// Connect to remote host and authenticate at SMTP server.
/// </summary>
class SmtpSessionConnector extends SmtpSessionBase
{
    /**
     * Bit set of advertised sign-in methods: in supportsMechanism, bit 1 enables
     * PlainAuthenticator, bit 2 SspiAuthenticator and bit 128 XOAuth2Authenticator.
     */
    private int extensionFlags = 0;
    /**
     * Set by parseExtensions when an extension line passes the eight-character prefix test; mode 1
     * in openConnection refuses to go on without it.
     */
    private boolean supportsStartTls;
    
    /// <summary>
    /// Initializes a new instance of the <see cref="SmtpSessionConnector"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    public SmtpSessionConnector(ManagedConnection client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="SmtpSessionConnector"/> class.
    /// </summary>
    /// <param name="client">The members holding SMTP connection.</param>
    public SmtpSessionConnector(CompletableRequest client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }
    
    /// <inheritdoc />
    @Override
    void run()
    {
        // Host and port come from the settings, so a proxy changes only the socket endpoint, not
        // the target passed on here.
        connectSecure(getSmtpClient().getHost(), getSmtpClient().getPort());
    }

    /// <summary>
    /// Parses the list of supported extensions.
    /// </summary>
    /// <param name="extensions">The extensions.</param>
    protected final void parseExtensions(String[] extensions)
    {
        // A null list leaves the earlier flags untouched; any non-null list, even an empty one,
        // resets them first, so flags do not carry over between greetings.
        if (extensions == null)
        {
            return;
        }

        extensionFlags = 0;
        supportsStartTls = false;
        getSmtpClient().setPipeliningSupported(false);

        for (String extension : extensions)
        {
            // Null entries become empty strings, so the upper-casing and prefix comparisons below
            // never see null.
            if (extension == null)
            {
                extension = "";
            }

            // Only index 0 of commandLookup turns on pipelining support in the settings; other
            // indices fall through.
            switch (commandLookup.getIndex(StringHelper.toUpper(extension)))
            {
                case 0:
                    getSmtpClient().setPipeliningSupported(true);
                    break;
            }

            // A line whose first five characters match this prefix, ignoring case, is split on
            // spaces and each word is checked against the known method names, so one line can set
            // several bits.
            if (StringHelper.compare(extension, 0, MessageDecoder.decode(new byte[]{}), 0, 5, true) == 0)
            {
                String[] exts = StringHelper.split(extension, ' ');
                for (String ext : exts)
                {
                    if (StringHelper.compare(ext, MessageDecoder.decode(new byte[]{}), true) == 0)
                    {
                        extensionFlags |= 1;
                    }
                    else if (StringHelper.compare(ext, AuthenticationTypes.SSPI, true) == 0)
                    {
                        extensionFlags |= 2;
                    }
                    else if (StringHelper.compare(ext, MessageDecoder.decode(new byte[]{}), true) == 0)
                    {
                        extensionFlags |= 4;
                    }
                    else if (StringHelper.compare(ext, MessageDecoder.decode(new byte[]{}), true) == 0)
                    {
                        extensionFlags |= 8;
                    }
                    else if (StringHelper.compare(ext, AuthenticationTypes.XOAUTH2, true) == 0)
                    {
                        // The name and its alias set the same bit, so either spelling enables
                        // XOAuth2Authenticator.
                        extensionFlags |= 128;
                    }
                    else if (StringHelper.compare(ext, AuthenticationTypes.XOAUTH2_ALIAS, true) == 0)
                    {
                        extensionFlags |= 128;
                    }
                }
            }
            else if (StringHelper.compare(extension, 0, MessageDecoder.decode(new byte[]{}), 0, 3, true) == 0)
            {
                // A line matching the three-character prefix marks the connection itself as
                // pipelined, separately from the settings flag set above.
                getSmtpConnection().setPipelined(true);
            }
            else if (StringHelper.compare(extension, 0, MessageDecoder.decode(new byte[]{}), 0, 8, true) == 0)
            {
                supportsStartTls = true;
            }
        }
    }

    /**
     * Answers from the flags of the latest parseExtensions call; a provider of any other class, or
     * one whose bit is clear, gets false.
     */
    final boolean supportsMechanism(CredentialProvider mechanism)
    {
        if (ArrayHelper.isInstanceOf(mechanism, PlainAuthenticator.class))
        {
            if ((extensionFlags & 1) > 0)
            {
                return true;
            }
        }
        else if (ArrayHelper.isInstanceOf(mechanism, XOAuth2Authenticator.class))
        {
            if ((extensionFlags & 128) > 0)
            {
                return true;
            }
        }
        else if (ArrayHelper.isInstanceOf(mechanism, SspiAuthenticator.class))
        {
            if ((extensionFlags & 2) > 0)
            {
                return true;
            }
        }

        return false;
    }

    private void connectSecure(String host, int port)
    {
        // Marked connected before any attempt; nothing below clears it when every attempt fails.
        getSmtpClient().setConnected(true);

        // A setting value not listed in the switch leaves this empty, so the loop does nothing,
        // result stays null and the method returns without opening anything.
        int[] options = new int[0];
        RuntimeException result = null;
        // preload names the mode whose failure is reported; for fixed settings it is the setting
        // itself, for the fallback settings it is the first mode in the list.
        int preload = getSmtpClient().getBufferSize();
        // Security options to try in order; the error of the preferred one is reported.
        switch (getSmtpClient().getBufferSize())
        {
            case 0:
                options = new int[]{0};
                break;

            case 1:
                options = new int[]{1};
                break;

            case 2:
                options = new int[]{2};
                break;

            // Example: setting 4 on port 465 tries mode 2 and then 1; on port 587 it tries 1 and
            // then 2.
            case 4:
                switch (port)
                {
                    case 465:
                        preload = 2;
                        options = new int[]{2, 1};
                        break;

                    default:
                        preload = 1;
                        options = new int[]{1, 2};
                        break;
                }

                break;

            // Setting 256 also falls back to mode 0: port 25 starts with 0, port 465 with 2, and
            // any other port with 1.
            case 256:
                switch (port)
                {
                    case 25:
                        preload = 0;
                        options = new int[]{0, 1, 2};
                        break;

                    case 465:
                        preload = 2;
                        options = new int[]{2, 1, 0};
                        break;

                    default:
                        preload = 1;
                        options = new int[]{1, 2, 0};
                        break;
                }

                break;

            default:
                break;
        }

        // Each attempt first releases the previous stream; the first mode that connects, and signs
        // in when asked, is stored and ends the method.
        for (int mode : options)
        {
            try
            {
                getSmtpConnection().releaseStream();

                openConnection(host, port, mode);

                if (getSmtpClient().getAutoReconnect())
                {
                    authenticate(host, port);
                }

                // Writing the successful mode back into the setting means the next connect tries
                // only that mode, not the fallback list.
                getSmtpClient().setBufferSize(mode);
                return;
            }
            catch (RuntimeException ex)
            {
                getSmtpConnection().releaseStream();

                // preload is always the first mode tried, so once the loop ends without returning,
                // result holds the first attempt's failure and later failures are dropped.
                if (mode == preload)
                {
                    result = ex;
                }

                // Because result is tested rather than ex, only an SSPIException from the first
                // attempt stops the fallback loop early.
                if (ArrayHelper.isInstanceOf(result, SSPIException.class))
                {
                    break;
                }
            }
        }

        if (result != null)
        {
            // The kept failure is wrapped with its own message, so callers see one exception type
            // whatever the cause.
            throw new AsposeException(result.getMessage(), result);
        }
    }

    private void openConnection(String host, int port, int mode)
    {
        // Any earlier inner stream is disposed first, ignoring errors, so a retry does not keep
        // the old stream.
        if (getSmtpConnection().getInnerStream() != null)
        {
            try
            {
                getSmtpConnection().getInnerStream().dispose();
            }
            catch (RuntimeException ex)
            {
            }
        }

        getSmtpConnection().logSent(StringHelper.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n", new Object[]{host, Integer.valueOf(port), EnumExtensions.toString(SecurityOptions.class, mode)}));
        SocketConnector remoteTCP;
        // With a proxy, the socket goes to the proxy, and setUpStream then asks it to reach the
        // real host and port over that stream.
        if (getSmtpClient().getProxy() != null)
        {
            remoteTCP = new SocketConnector(getSmtpClient().getProxy().getAddress(), getSmtpClient().getProxy().getPort());
        }
        else
        {
            remoteTCP = new SocketConnector(host, port);
        }

        getSmtpConnection().setInnerStream(getSmtpConnection().openStream(remoteTCP));
        if (getSmtpClient().getProxy() != null)
        {
            getSmtpClient().getProxy().setUpStream(getSmtpConnection().getInnerStream().getBaseStream(), host, port);
        }

        getSmtpConnection().setDisposed(false);
        // Mode 0 only greets; mode 1 greets, requires the upgrade extension, reads the server's
        // go-ahead, swaps in the LazyFileStream and greets again over it; mode 2 swaps the stream
        // before the first greeting.
        switch (mode)
        {
            case 0:
                sendHello(true);
                break;

            case 1:
                sendHello(true);
                // supportsStartTls was set by the sendHello just above, so these calls must stay
                // in this order.
                if (!supportsStartTls)
                {
                    throw new SmtpException("The server does not support STARTTLS.");
                }

                new SmtpServiceReadyResponse(this).execute();
                getSmtpConnection().getInnerStream().setStream(new LazyFileStream(host, getSmtpConnection().getInnerStream().getBaseStream(), remoteTCP, getSmtpClient()));
                sendHello(false);

                break;
            case 2:
                getSmtpConnection().getInnerStream().setStream(new LazyFileStream(host, getSmtpConnection().getInnerStream().getBaseStream(), remoteTCP, getSmtpClient()));
                sendHello(true);
                break;
        }
    }

    /**
     * With restSession true, a ResetCommand runs and completes before the greeting; the second
     * greeting of mode 1 passes false and skips it.
     */
    private void sendHello(boolean restSession)
    {
        if (restSession)
        {
            new ResetCommand(this).execute();
        }

        String hostName = getSmtpClient().getEhloDomain();

        try
        {
            SmtpExtensionsResponse ehloCommand = new SmtpExtensionsResponse(this, hostName);
            ehloCommand.execute();

            getSmtpConnection().setTags(ehloCommand.getExtensions());
            parseExtensions(getSmtpConnection().getTags());
        }
        catch (SmtpException ex)
        {
            // Only replies 500 and 502, SMTP's codes for an unrecognised or unimplemented command,
            // trigger the retry; other failures propagate.
            if ((ex.getStatusCode() != 500) && (ex.getStatusCode() != 502))
            {
                throw ex;
            }

            SmtpExtensionsResponse extResponse = new SmtpExtensionsResponse(this, getSmtpClient().getEhloDomain());

            extResponse.execute();
            getSmtpConnection().setTags(extResponse.getExtensions());
            parseExtensions(getSmtpConnection().getTags());
            // After the retry the flags are overwritten with bit 1 alone, so only
            // PlainAuthenticator can be chosen, whatever methods the server listed.
            extensionFlags = 1;
        }
    }

    private void authenticate(String host, int port)
    {
        // Sign-in is tried only when an event sink can supply credentials or the settings are
        // reusable; otherwise nothing is sent to the server.
        if ((getSmtpClient().getEventSink() != null) || getSmtpClient().getReusable())
        {
            // Providers are tried in the order getValues yields them; those the server did not
            // advertise are skipped.
            for (CredentialProvider mech : getSmtpConnection().getItemsByName().getValues())
            {
                if (!supportsMechanism(mech))
                {
                    continue;
                }

                // Without an event sink, cd starts null and only the default-credential path below
                // can fill it.
                NetworkCredential cd = (getSmtpClient().getEventSink() == null) ? null : getSmtpClient().getEventSink().getCredential(host, port, mech.getName());
                if (cd == null)
                {
                    // The default-credential fallback covers only the provider whose name matches
                    // that enum name, and only for reusable settings; other providers with no
                    // credential are skipped.
                    if (!StringHelper.areEqual(mech.getName(), EnumExtensions.toString(ConnectionFlagsEnum.class, 2L)) || !getSmtpClient().getReusable())
                    {
                        continue;
                    }

                    // Example: host h and port 587 give the cache key h:587.
                    Uri target = new Uri(StringHelper.concat(new String[]{host, ":", IntegerHelper.formatInt32(port)}), 0);
                    cd = CredentialCache.getDefaultCredentials().getCredential(target, mech.getName());
                }

                if (mech instanceof SspiAuthenticator)
                {
                    ((SspiAuthenticator) mech).setTargetHost(host);
                }

                // isValid can refuse the credential kind; PlainAuthenticator, for one, refuses an
                // OAuthNetworkCredential, so the next provider gets its turn.
                if (!mech.isValid(cd))
                {
                    continue;
                }

                // The first createSession call carries the credential and this connector as state,
                // so the null-credential calls in the loop below can reuse what the provider
                // cached.
                NamedValue initialResponse = getInitialResponse(mech, cd);
                // A null answer, or one with a null name, skips this provider without sending
                // anything.
                if ((initialResponse != null) && (initialResponse.getName() != null))
                {
                    StatusLine smtpAuth = new StatusLine(this, mech.getName(), initialResponse.getName());
                    smtpAuth.execute();
                    // 504 means the server will not take this method here, so the next provider is
                    // tried.
                    if (smtpAuth.getStatusCode() == 504)
                    {
                        continue;
                    }

                    // While the server answers 334, the text of the last reply line goes to
                    // createSession as the challenge and its answer is sent as a command of its
                    // own.
                    while (smtpAuth.getStatusCode() == 334)
                    {
                        if (mech instanceof SspiAuthenticator)
                        {
                            ((SspiAuthenticator) mech).setTargetHost(host);
                        }

                        initialResponse = mech.createSession(smtpAuth.getResponseLines()[smtpAuth.getResponseLines().length - 1].getText(), null, this);
                        if (initialResponse == null)
                        {
                            // A null answer in the middle of the exchange means the provider has
                            // no credential for this state, and it is fatal rather than a skip.
                            throw new SmtpException("Authentication failed due to lack of credentials.");
                        }

                        smtpAuth = new StatusLine(this, initialResponse.getName());
                        smtpAuth.execute();

                        // 235 ends the sign-in; any code other than 334 or 235 leaves the loop and
                        // moves on to the next provider.
                        if (smtpAuth.getStatusCode() == 235)
                        {
                            // reset receives this connector, the same state object used in
                            // createSession.
                            mech.reset(this);
                            return; // Authenticated!
                        }
                    }
                }
            }
        }
    }

    /**
     * A null challenge starts the exchange; PlainAuthenticator, for one, answers this first call
     * with the user name.
     */
    final NamedValue getInitialResponse(CredentialProvider mechanism, NetworkCredential cd)
    {
        return mechanism.createSession(null, cd, this);
    }

    private final static NameTable commandLookup = new NameTable(MessageDecoder.decode(new byte[]{}));
}
