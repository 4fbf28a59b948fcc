/*
 * Connects a Pop3Connection and logs it in. connectWithSecurity tries one or more security
 * options, and each attempt opens a socket (through a proxy when set), reads the greeting, may
 * replace the stream and queries capabilities. applyCapabilities turns the capability lines into
 * bits in capabilityFlags, and authenticate uses those bits to choose between a user and password
 * login, a greeting-token login and the registered mechanisms.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

class LoginCommand extends CompletableRequest {
    /**
     * Bits: 8 enables tryUserPassword and 64 enables tryTokenAuth, while 4, 32 and 1 admit
     * CredentialAuthenticator, SaslAuthenticator and SimpleAuthenticator; zero means no capability
     * list was applied, and authentication is then skipped.
     */
    private int capabilityFlags = 0;
    private Pop3Connection workerSession;
    private Pop3ConnectionOptions settings;
    /**
     * Text of the greeting line read in connectOnce; tryTokenAuth takes its last word.
     */
    private String authChallenge;

    public LoginCommand(ManagedConnection connection) {
        super(MessageDecoder.decode(new byte[]{}), connection.getPool().getClient());
        Pop3Connection pop3Connection = (Pop3Connection) connection;
        this.workerSession = pop3Connection;
        this.setConnection(pop3Connection);
        this.settings = (Pop3ConnectionOptions) this.workerSession.getPool();
    }

    public LoginCommand(CompletableRequest request) {
        super(MessageDecoder.decode(new byte[]{}), request);
        this.workerSession = (Pop3Connection) request.getConnection();
        this.settings = (Pop3ConnectionOptions) this.workerSession.getPool();
    }

    @Override
    void run() {
        this.connectWithSecurity(this.settings.getHost(), this.settings.getPort());
    }

    // Turns the CAPA lines into capability flags; without any, USER/PASS is assumed.
    private void applyCapabilities(String[] lines) {
        // A null list leaves the earlier flags and pipelining state untouched; an empty list
        // resets them and ends with the fallback flag 8.
        if (lines == null)
            return;
        this.capabilityFlags = 0;
        this.settings.setPipeliningSupported(false);
        for (String line : lines) {
            if (line == null)
                line = "";
            // tokens[0] is the keyword and any later tokens are its arguments; positions in
            // capabilityMap, not the strings, decide the branch, so reordering that table changes
            // the mapping.
            String[] tokens = StringHelper.splitWithOptions(StringHelper.normalize(line), new char[0], (short) 1);
            if (tokens.length > 0)
                switch (capabilityMap.indexOf(StringHelper.trim(tokens[0]))) {
                    case 5: {
                        this.settings.setPipeliningSupported(true);
                        break;
                    }
                    case 6: {
                        this.settings.setPipelining(true);
                        break;
                    }
                    case 7: {
                        this.capabilityFlags |= 64;
                        break;
                    }
                    case 8: {
                        this.capabilityFlags |= 8;
                        break;
                    }
                    // The keyword at position 9 is followed by mechanism names, each looked up
                    // again in the same table; a line with no names sets nothing.
                    case 9: {
                        if (tokens.length > 1) {
                            for (int index = 1; index < tokens.length; ++index) {
                                String mechanismName = StringHelper.trim(tokens[index]);
                                switch (capabilityMap.indexOf(mechanismName)) {
                                    case 10: {
                                        this.capabilityFlags |= 2;
                                        break;
                                    }
                                    case 11: {
                                        this.capabilityFlags |= 4;
                                        break;
                                    }
                                    case 12: {
                                        this.capabilityFlags |= 1;
                                        break;
                                    }
                                    case 13:
                                    case 14: {
                                        this.capabilityFlags |= 32;
                                        break;
                                    }
                                    case 15: {
                                        this.capabilityFlags |= 16;
                                        break;
                                    }
                                    case 16: {
                                        this.capabilityFlags |= 0x80;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
        }
        // Example: lines naming only unknown keywords leave 0, which becomes 8, so tryUserPassword
        // is still attempted.
        if (this.capabilityFlags == 0)
            this.capabilityFlags |= 8;
    }

    // Tries the allowed security options in order; the error of the preferred one is reported.
    private void connectWithSecurity(String host, int port) {
        this.settings.setConnected(true);
        int[] options = new int[0];
        // getBufferSize holds the security option here; preferred is the option whose failure gets
        // reported.
        int preferred = this.settings.getBufferSize();
        switch (this.settings.getBufferSize()) {
            case 0: {
                options = new int[]{0};
                break;
            }
            case 1: {
                options = new int[]{1};
                break;
            }
            case 2: {
                options = new int[]{2};
                break;
            }
            // Value 4 tries both 1 and 2, with 1 first on port 110 and 2 first on any other port.
            case 4: {
                switch (port) {
                    case 110: {
                        preferred = 1;
                        options = new int[]{1, 2};
                        break;
                    }
                    default: {
                        preferred = 2;
                        options = new int[]{2, 1};
                    }
                }
                break;
            }
            // Value 256 adds 0; on port 995, for instance, the order is 2, 1, 0 with 2 preferred.
            // Any value not listed leaves options empty, so the loop makes no attempt and the
            // method returns without error.
            case 256: {
                switch (port) {
                    case 110: {
                        preferred = 0;
                        options = new int[]{0, 1, 2};
                        break;
                    }
                    default: {
                        preferred = 2;
                        options = new int[]{2, 1, 0};
                    }
                }
            }
        }
        RuntimeException lastError = null;
        for (int option : options) {
            try {
                this.workerSession.releaseStream();
                this.connectOnce(host, port, option);
                // Authentication runs only when getAutoReconnect is true. Its Pop3Exception is
                // caught like a connect failure, so the next security option is then tried.
                if (this.settings.getAutoReconnect())
                    this.authenticate(host, port);
                // Stores the option that worked, so the next login on these options tries only
                // that one; for example, 256 on port 995 becomes 1 when 2 failed and 1 succeeded.
                this.settings.setBufferSize(option);
                return;
            } catch (RuntimeException ex) {
                this.workerSession.releaseStream();
                // Only the preferred option's error is kept: if 2 fails and then 1 and 0 fail as
                // well, the error from 2 is thrown.
                if (option == preferred)
                    lastError = ex;
                // An SSPIException from the preferred option stops further attempts.
                if (ArrayHelper.isInstanceOf(lastError, SSPIException.class))
                    break;
            }
        }
        // The preferred option is always the first one tried, so lastError is set whenever that
        // attempt failed and no later one succeeded.
        if (lastError != null)
            throw new AsposeException(lastError.getMessage(), lastError);
    }

    private void connectOnce(String host, int port, int securityOption) {
        SocketConnector connector;
        // Any error from disposing the previous inner stream is ignored, so a broken old socket
        // does not stop the new connect.
        if (this.getConnection().getInnerStream() != null) try {
            this.getConnection().getInnerStream().dispose();
        } catch (RuntimeException ex) {
        }
        this.getConnection().log(StringHelper.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n",
                new Object[]{host, Integer.valueOf(port), EnumExtensions.toString(SecurityOptions.class, securityOption)}));
        // Clears the connection's UidlMap, so the new session starts without the previous one's
        // map.
        this.workerSession.resetTransport();
        if (this.settings.getProxy() != null)
            connector = new SocketConnector(this.settings.getProxy().getAddress(), this.settings.getProxy().getPort());
        else
            connector = new SocketConnector(host, port);
        this.workerSession.setInnerStream(this.workerSession.openStream(connector));
        if (this.settings.getProxy() != null)
            this.settings.getProxy().setUpStream(this.workerSession.getInnerStream().getBaseStream(), host, port);
        this.getConnection().setAuthenticated(false);
        // Option 1 reads the greeting on the plain stream and sends StartTlsCommand before the
        // stream is wrapped.
        if (securityOption == 1) {
            DefaultSessionTask greetingTask = new DefaultSessionTask(this);
            greetingTask.execute();
            this.authChallenge = greetingTask.getResult() != null ? greetingTask.getResult().getText() : null;
            new StartTlsCommand(this).execute();
        }
        if (securityOption == 1 || securityOption == 2) {
            // Options 1 and 2 both replace the inner stream with a LazyFileStream built from the
            // current stream, the connector and the settings.
            this.getConnection().getInnerStream().setStream(new LazyFileStream(host, this.getConnection().getInnerStream().getStream(), connector, this.settings));
        }
        // For options 0 and 2 the greeting is read here; for option 2 it is read through the
        // wrapped stream.
        if (securityOption != 1) {
            DefaultSessionTask greetingTask = new DefaultSessionTask(this);
            greetingTask.execute();
            this.authChallenge = greetingTask.getResult() != null ? greetingTask.getResult().getText() : null;
        }
        CapaCommand capaCommand = new CapaCommand(this);
        capaCommand.execute();
        // The lines are stored on the connection first and read back from it, so applyCapabilities
        // sees what getTags returns.
        this.workerSession.setTags(capaCommand.getCapabilities());
        this.applyCapabilities(this.workerSession.getTags());
    }

    private void authenticate(String host, int port) {
        // Zero only when no capability list was applied; then no login is attempted and no error
        // is raised.
        if (this.capabilityFlags == 0)
            return;
        // Methods are tried in a fixed order: user and password, then the greeting token, then the
        // registered mechanisms; the first that succeeds ends the search.
        if ((this.tryUserPassword(host, port)))
            return;
        if ((this.tryTokenAuth(host, port)))
            return;
        if ((this.authenticateWithMechanisms(host, port)))
            return;
        throw new Pop3Exception("Authentication failed.");
    }

    private boolean authenticateWithMechanisms(String host, int port) {
        // Each mechanism must be allowed by the capability bits and accept the credential supplied
        // for its name; a failed AuthCommand moves on to the next mechanism.
        for (CredentialProvider mechanism : this.workerSession.getItemsByName().getValues())
        {
            if (!isMechanismAllowed(mechanism))
                continue;
            if (!(mechanism.isValid(this.settings.getEventSink() == null ? null : this.settings.getEventSink().getCredential(host, port, mechanism.getName())))) {
                continue;
            }
            AuthCommand authCommand = new AuthCommand(this, mechanism);
            authCommand.execute();
            if (authCommand.getResult().isFlagSet()) {
                return true;
            }
        }
        return false;
    }

    private boolean isMechanismAllowed(CredentialProvider mechanism) {
        // The type checks tie each authenticator class to one capability bit; a mechanism of any
        // other type is never used.
        if (ArrayHelper.isInstanceOf(mechanism, CredentialAuthenticator.class) && (this.capabilityFlags & 4) > 0)
            return true;
        if (ArrayHelper.isInstanceOf(mechanism, SaslAuthenticator.class) && (this.capabilityFlags & 32) > 0)
            return  true;
        if (ArrayHelper.isInstanceOf(mechanism, SimpleAuthenticator.class) && (this.capabilityFlags & 1) > 0)
            return true;
        return false;
    }

    private boolean tryUserPassword(String host, int port) {
        if ((this.capabilityFlags & 8) != 8)
            return false;
        // With no credential under defaultCredentialKey the method returns false, and authenticate
        // goes on to the next method.
        NetworkCredential credential = this.settings.getEventSink() == null ? null : this.settings.getEventSink().getCredential(host, port, Pop3AuthenticationTypes.defaultCredentialKey);
        if (credential!=null) {
            WriteLineCommand byteWriter = new WriteLineCommand(this, credential.getUserName());
            byteWriter.execute();
            // The password is sent only after the user name was accepted; otherwise the method
            // reports failure.
            if (byteWriter.getResult().isFlagSet()) {
                HeaderFileWriter passwordCommand = new HeaderFileWriter(this, credential.getPassword());
                passwordCommand.execute();
                return passwordCommand.getResult().isFlagSet();
            }
        }
        return false;
    }

    // Uses the last word of the server greeting as the challenge.
    private boolean tryTokenAuth(String host, int port) {
        if ((this.capabilityFlags & 64) != 64)
            return false;
        if (this.settings.getEventSink() == null)
            return false;
        NetworkCredential credential = this.settings.getEventSink() == null ? null : this.settings.getEventSink().getCredential(host, port, Pop3AuthenticationTypes.altCredentialKey);
        if (credential == null)
            return false;
        if (StringHelper.isNullOrEmpty(this.authChallenge))
            return false;
        // Example: a greeting of "ready <12.34@host>" gives the token "<12.34@host>"; a greeting
        // without spaces gives its whole trimmed text.
        String[] parts = StringHelper.split(StringHelper.trim(this.authChallenge), ' ');
        String challengeToken = null; if (parts != null && parts.length > 0) challengeToken = parts[parts.length - 1];
        if (StringHelper.isNullOrEmpty(challengeToken))
            return false;
        SendCommandTask byteWriter = new SendCommandTask(this, credential.getUserName(), credential.getPassword(), challengeToken);
        byteWriter.execute();
        return byteWriter.getResult().isFlagSet();
    }

    /**
     * Position lookup for capability keywords and mechanism names; applyCapabilities switches on
     * the indexes 5 to 16 returned by indexOf.
     */
    private static final NameTable capabilityMap = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));
}
