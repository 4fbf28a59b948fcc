/*
 * Opens an IMAP session over the client's host and port, trying one or more security modes in turn
 * until one attempt connects, authenticates if required, lists and selects a folder. Each attempt
 * resets the context connection, then connectTo opens the socket (through the proxy when one is
 * set), sets the stream up for the chosen mode and runs the greeting, list and optional ID
 * commands. authenticate tries each allowed credential provider, then a plain login, and reopens
 * the selected folder when the state is authenticated. selectInbox fills the delimiter and folder
 * cache if needed and selects the inbox, or the default folder when no usable inbox is cached.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

/** 
 This class allows to establish connection to IMAP server
 
*/
class ImapConnectCommand extends ImapCommandBase
{
    /** 
     Initializes a new instance of ImapConnectCommand class
     
     @param connection The connection to connect to imap server.
    */
    public ImapConnectCommand(ManagedConnection connection)
    {
        super(zbit.a(new byte[]{}), connection);
    }
    
    /** 
     Initializes a new instance of ImapConnectCommand class
     
     @param context synchronized context
    */
    public ImapConnectCommand(CompletableRequest context)
    {
        super(zbit.a(new byte[]{}), context);
    }
    
    /** 
     Allows to carry out command
    */
    @Override
    void execute() {
        // All retries and fallbacks between security modes happen inside connectWithSecurity;
        // execute only passes in the client's configured host and port.
        connectWithSecurity(getClient().getHost(), getClient().getPort());
    }
    
    /** 
     connect to imap server with different security options
     
     @param host Imap server host
     @param port Imap server port
    */
    private void connectWithSecurity(String host, int port) {
        
        getClient().setConnecting(true);
        
        // Stays empty for any security option value that none of the cases below handles, so the
        // loop then makes no attempt and nothing is thrown.
        int[] securities = new int[0];
        
        // Holds the preferred mode, which is always the first one tried; the outer catch records a
        // failure only for this mode, so the error reported comes from the preferred attempt, not
        // from a fallback.
        int options = getClient().getSecurityOptions();
        
        // Values 0, 1 and 2 each give a single attempt in that mode, while 4 and 256 give ordered
        // fallback lists whose order depends on whether the port is 143.
        switch (getClient().getSecurityOptions())
        {
            case 0:
                securities = new int[] { 0 };
                break;
            case 1:
                securities = new int[] { 1 };
                break;
            case 2:                    
                securities = new int[] { 2 };
                break;
            case 4:
                // With option 4 and port 143, mode 1 is tried first and then 2; on any other port,
                // for example 993, mode 2 is tried first and then 1.
                switch (port)
                {
                    case 143:
                        options = 1;
                        securities = new int[] { 1, 2 };
                        break;
                    default:
                        options = 2;
                        securities = new int[] { 2, 1 };
                        break;
                }
                break;                    
            case 256:
                // With option 256 and port 143 the order is 0, 1, 2; on any other port it is
                // reversed to 2, 1, 0.
                switch (port)
                {
                    case 143:
                        options = 0;
                        securities = new int[] { 0, 1, 2 };
                        break;
                    default:
                        options = 2;
                        securities = new int[] { 2, 1, 0 };
                        break;
                }
                break;
            default:
                break;
        }
        
        // get security options to try.
        RuntimeException lastException = null;
        // Success returns from inside the loop, so reaching the code after the loop means every
        // attempt failed or none was made.
        for (int security : securities) 
        {
            // check all security options.
            try 
            {
                // Clears state left by an earlier failed attempt before a new socket is opened.
                getContext().resetConnection();
                
                connectTo(host, port, security);
                
                if ((getClient().isAuthenticationRequired())) {
                    try 
                    {
                        authenticate(host, port);
                    }
                    catch (RuntimeException re)
                    {
                        // find the imap exception among the causes
                        Throwable eExc;
                        // Follows getCause links until it reaches an ImapException or a throwable
                        // that has no cause; eExc then holds either the ImapException or the last
                        // cause in the chain.
                        for (eExc = re; !ArrayHelper.isInstanceOf(eExc, ImapException.class)
                                && eExc.getCause() != null; eExc = eExc.getCause()) {}
                        if (ArrayHelper.isInstanceOf(eExc, ImapException.class)) {
                                                            
                            ImapException e2 = ArrayHelper.asType(eExc, ImapException.class);
                            
                            // An ImapException with status code 1 ends the whole retry loop: it is
                            // recorded as the error and no other security mode is tried.
                            if (e2.getStatusCode() == 1) {
                                lastException = e2;
                                
                                break;
                            }
                        }
                        
                        // Keeps the first authentication failure; later failures do not replace
                        // it.
                        if (lastException == null) {
                            lastException = re;
                        }
                        
                        // A recorded SSPIException also ends the retries, since another security
                        // mode is not tried after it.
                        if (ArrayHelper.isInstanceOf(lastException, SSPIException.class)) {
                            break;
                        }
                        
                        // Any other authentication failure moves on to the next security mode
                        // without going through the outer catch.
                        continue;
                    }
                }
                
                new ImapListCommand(this).run();                                                    
                
                // Records the mode that succeeded, which can differ from the configured option
                // when a fallback was used, for example 1 after option 4 on port 143.
                getClient().setActualSecurityOptions(security);
                
                // Selection runs only after a successful connect, authentication and list; if it
                // throws, the outer catch treats the attempt as failed and the next mode is tried.
                selectInbox();
                return;
            }
            catch (RuntimeException re)
            {
                getContext().resetConnection();
                // Failures of fallback modes are dropped; only a failure of the preferred mode in
                // options becomes the error that is thrown.
                if (security == options) 
                {
                    lastException = re;
                }
            }
            
        } // end loop                    
        
        // Wraps the recorded failure, keeping its message and cause; this is null only when the
        // security list was empty.
        if (lastException != null) {
            throw new AsposeException(lastException.getMessage(), lastException);
        }            
    }
    
    /** 
     Connects to imap server
     
     @param host Imap server host
     @param port Imap port
     @param securityOptions Security options
    */
    private void connectTo(String host, int port, int securityOptions) {
        
        // Disposes any channel left from a previous attempt first, and ignores errors from that
        // dispose so that they cannot stop the new connection.
        if (getContext().getChannel() != null) 
        {
            // dispose previous connection
            try
            {
                getContext().getChannel().dispose();
            }
            catch (RuntimeException e1)
            {}
        }
        // Writes a banner with host, port and the mode name into the context log so that each
        // attempt can be told apart.
        getContext().log(StringHelper.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n",
                new Object[]{host, Integer.valueOf(port), EnumExtensions.toString(SecurityOptions.class, securityOptions)}));
        
        SocketConnector socketInfo = null;
        // With a proxy, the socket goes to the proxy's address and port, and the real host and
        // port are passed on later through setUpStream.
        if (getClient().getProxy() != null) 
        {
            socketInfo = new SocketConnector(getClient().getProxy().getAddress(), getClient().getProxy().getPort());
        }
        else 
        {
            socketInfo = new SocketConnector(host, port);
        }
        
        // The new channel must be stored before the proxy set-up and the commands below, because
        // they all reach the stream through the context's channel.
        getContext().setChannel(getContext().openStream(socketInfo));
        
        if (getClient().getProxy() != null) 
        {
            getClient().getProxy().setUpStream(getContext().getChannel().getStream(), host, port);
        }
        
        // Resets the session state and clears the secure flag for the new connection; the mode
        // switch below then decides how the stream is wrapped.
        getContext().setState(0);
        getContext().setSecure(false);
        
        // The worker reads an ImapLogoutCommand as a no-tag command whose read may end on an
        // untagged line, which the server's first line after connecting is.
        switch (securityOptions)
        {
            case 0:
                new ImapLogoutCommand(this).run();
                break;
            // In mode 1 the exchange starts on the plain stream: the first server line and a
            // capability command come before the stream is replaced by a LazyFileStream over the
            // base stream.
            case 1:
                new ImapLogoutCommand(this).run();

                new ImapCapabilityCommand(this).run();
                
                getContext().getChannel().setStream(new LazyFileStream(host, getContext().getChannel().getBaseStream(), socketInfo, getClient()));
                
                break;
            // In mode 2 the stream is wrapped before anything is read, so even the first server
            // line passes through the LazyFileStream.
            case 2:
                // set up ssl connection
                getContext().getChannel().setStream(new LazyFileStream(host, getContext().getChannel().getBaseStream(), socketInfo, getClient()));
                new ImapLogoutCommand(this).run();
                break;
            // Only 0, 1 and 2 reach this switch from connectWithSecurity; any other value throws
            // here.
            default:
                throw new AsposeInvalidOperationException("Operation is not supported");
        }
        
        // Runs in all three modes after the stream set-up and before authentication.
        new ImapListCommand(this).run();                        
        
        // send ID command
        if (getClient().getIdSupported() != null) 
        {
            // getIdSupported is a nullable Boolean; the null check above keeps unboxing from
            // throwing, and both support and the enable flag must be true before the ID command is
            // sent.
            if (getClient().getIdSupported() && getClient().isIdEnabled())
            {
                ImapIdentifyCommand id = new ImapIdentifyCommand(this, getClient().getIdParameters());
                try 
                {
                    // A failed ID command is swallowed, so it never makes the connection attempt
                    // fail.
                    id.run();
                }
                catch (RuntimeException re) 
                {
                       
                }
            }
        }
    }
    
    /** 
     Method creates cache, and selects inbox folder
    */
    private void selectInbox(){
        // Lists with null arguments only when the hierarchy delimiter is still unknown, so
        // reconnecting skips the extra round trip.
        if (!getClient().isDelimiterKnown())
        {
            new ImapListCommand2(this, null, null, false).run();
        }
        
        // we need cache before select inbox
        if (!getClient().isFolderCacheFilled())
        {
            // Fills the folder cache with a full "*" listing, which is needed to find the inbox
            // entry that is read next.
            new ImapListCommand2(this, null, "*", false).run();
        }
        
        // A missing inbox entry and an inbox entry whose name is null both end up as an empty name
        // here.
        String inboxName = getClient().getFolderCache().getInbox() == null ? null : getClient().getFolderCache().getInbox().getName();
        if (inboxName == null) 
        {
            inboxName = "";
        }
        
        // The cached inbox is used only when its name is non-empty after trimming; a name of "  "
        // falls through to the default folder.
        if (getClient().isFolderCacheFilled() && getClient().getFolderCache().getInbox() != null
                && !"".equals(StringHelper.trim(inboxName)))
        {
            // select inbox
            new FolderSelectCommand(this, getClient().getFolderCache().getInbox().getName()).run();
        }
        else
        {
            new FolderSelectCommand(this, getClient().getDefaultFolder()).run();
        }
    }
    
    /** 
     Authenticates user on imap server
     
     @param host Imap server host
     @param port Imap server port
    */
    private void authenticate(String host, int port)
    {
        try
        {            
            // With no credentials and default credentials not in use, authentication is skipped;
            // the finally block below still runs on this return.
            if (getClient().getCredentials() == null && !getClient().useDefaultCredentials())
            {
                return;
            }
            
            // getSendId is a nullable Boolean; null counts as false.
            boolean sendID = getClient().getSendId() != null && getClient().getSendId();
            
            // Providers are tried in the order the context returns them, and the first one whose
            // command returns status 0 ends authentication.
            for (CredentialProvider provider : getContext().getAuthenticators().getValues())
            {                        
                // The email authenticator must know the host before isValid and the authentication
                // command run.
                if (provider instanceof ImapEmailAuthenticator)
                {                            
                    ((ImapEmailAuthenticator)provider).setHost(host);
                }
                // A provider is skipped if the client's allowed-authentication mask rejects its
                // type or if it rejects the credential stored for this host, port and provider
                // name; with no credential collection, isValid receives null.
                if (!supportsAuthMethod(provider)
                        || !provider.isValid(getClient().getCredentials() == null ? null : getClient().getCredentials().getCredential(host, port, provider.getName())))
                {
                    continue;
                }
                
                ImapAuthenticationCommand imapAuth = new ImapAuthenticationCommand(this, provider, sendID);
                
                try 
                {
                    // Exceptions from one provider are swallowed so the next provider can be
                    // tried; success is judged only by the response status checked below.
                    imapAuth.run();
                }
                catch (RuntimeException e1)
                {
                   
                }                            
                
                // if authentication succeeded we don't need to try another way
                if (imapAuth.getResponse().getResponseStatus() == 0) 
                {
                    return;
                }
            }
            
            // try authenticate with login password
            NetworkCredential credentialFromCollection = getClient().getCredentials() == null ? null : getClient().getCredentials().getCredential(host, port, ImapCommandTags.commandTag);
            // Falls back to a plain login, using the credential stored under
            // ImapCommandTags.commandTag for this host and port, only after no provider has
            // succeeded.
            if (credentialFromCollection != null)
            {
                // try simple login
                ImapLoginCommand simple = new ImapLoginCommand(this, credentialFromCollection.getUserName(), credentialFromCollection.getPassword());
                
                simple.run();
                        
                ImapResponseLine response = simple.getResponse();
                
                if (response.getResponseStatus() == 0) 
                {
                    return;
                }                          
                // A failed login throws right away, carrying the server's status and text, which
                // connectWithSecurity then searches for in the cause chain.
                throw new ImapException(response.getResponseStatus(), response.getText());
            }
            
            // Reached when no provider succeeded and no login credential is stored.
            throw new ImapException("Authentication failed.");
        }
        finally 
        {
            // Runs after success and after failure; when the context is in state 1 and a folder
            // was selected before, that folder is opened again.
            if (getContext().getState() == 1 && getContext().getSelectedFolder() != null)
            {
                // try to reopen last folder for authenticated state
                new OpenFolderCommand(this, getContext().getSelectedFolder().getName()).run();
            }
        }
    }
    
    /** 
     Determines whether auth method is allowed by the client settings
     
     @param provider Credential provider
    */
    private boolean supportsAuthMethod(CredentialProvider provider) {
        // The mask is checked one provider type at a time; true is returned when the provider is
        // an instance of any listed type whose bit is set, so with options 8 | 2 = 10 a plain
        // authenticator passes, while an ImapAuthenticator passes only if it is also an instance
        // of another listed type whose bit is set.
        int options = getClient().getAllowedAuthentication();            
        if (ArrayHelper.isInstanceOf(provider, ImapAuthenticator.class) && (options & 0x100) > 0)
        {
            return true;
        }
        else if (ArrayHelper.isInstanceOf(provider, ImapPlainAuthenticator.class) && (options & 8) > 0)
        {
            return true;
        }
        else if (ArrayHelper.isInstanceOf(provider, ImapAuthenticatorAdapter.class) && (options & 0x20) > 0)
        {
            return true;
        }
        else if (ArrayHelper.isInstanceOf(provider, ImapEmailAuthenticator.class) && (options & 2) > 0)
        {
            return true;
        }
        
        // A provider matching none of the four type and bit pairs is not allowed.
        return false;
    }        
}
