package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Represents IMAP client options.
 */
class ImapConnectionOptions extends ConnectionOptions {
    private static ManagedAuthenticator[] createHandlers() {
        return new ManagedAuthenticator[]{new ImapAuthenticator(), new ImapPlainAuthenticator(),
                new ImapAuthenticatorAdapter(), new ImapEmailAuthenticator()};
    }

    /**
     * Initializes a new instance of the <strong>ImapConnectionOptions</strong> class.
     */
    public ImapConnectionOptions(ImapClient clientProxy) {
        super(getProtocolName(), clientProxy, createHandlers(), 143);
    }

    /**
     * Gets the name of the client.
     */
    public static String getProtocolName() {
        return MessageDecoder.decode(new byte[]{});
    }

    /**
     * Gets the default IMAP port.
     */
    @Override
    public int getProtocolVersion() {
        return 143;
    }

    private final Object mailboxNameLock = new Object();
    private String mailboxName;

    /**
     * Gets the mailbox name, connecting first if it has not been set.
     */
    public String getMailboxName() {
        synchronized (mailboxNameLock) {
            if (mailboxName != null) return mailboxName;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (mailboxNameLock) {
            return mailboxName;
        }
    }

    public void setMailboxName(String value) {
        synchronized (mailboxNameLock) {
            mailboxName = value;
        }
    }

    /**
     * Gets a value indicating whether the mailbox name has been set.
     */
    public boolean hasMailboxName() {
        synchronized (mailboxNameLock) {
            return mailboxName != null;
        }
    }

    private ImapMailboxInfo mailboxInfo;

    private final Object mailboxInfoLock = new Object();

    /**
     * Gets the mailbox information, connecting first if it has not been set.
     */
    public ImapMailboxInfo getMailboxInfo() {
        synchronized (mailboxInfoLock) {
            if (mailboxInfo != null)
                return mailboxInfo;
        }
        if (!getConnected())
            getDefaultConnection();
        synchronized (mailboxInfoLock) {
            return mailboxInfo;
        }
    }

    final void setMailboxInfo(ImapMailboxInfo value) {
        synchronized (mailboxInfoLock) {
            mailboxInfo = value;
        }
    }

    /**
     * Gets a value indicating whether the mailbox information has been set.
     */
    public boolean hasMailboxInfo() {
        synchronized (mailboxInfoLock) {
            return mailboxInfo != null;
        }
    }

    private final Object autoLoginLock = new Object();
    private Boolean autoLogin;

    /**
     * Gets the auto-login flag.
     */
    public Boolean getAutoLogin() {
        synchronized (autoLoginLock) {
            if (autoLogin != null) return autoLogin;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (autoLoginLock) {
            return autoLogin;
        }
    }

    /**
     * Sets the auto-login flag.
     */
    public void setAutoLogin(Boolean value) {
        synchronized (autoLoginLock) {
            autoLogin = value;
        }
    }

    private final Object compressionLock = new Object();
    private Boolean compression;

    /**
     * Specifies compression usage.
     */
    public Boolean getCompression() {
        synchronized (compressionLock) {
            if (compression != null) return compression;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (compressionLock) {
            return compression;
        }
    }

    /**
     * Specifies compression usage.
     */
    public void setCompression(Boolean value) {
        synchronized (compressionLock) {
            compression = value;
        }
    }

    private final Object idleLock = new Object();
    private Boolean idleSupported;

    /**
     * Indicates whether the Idle IMAP command is supported.
     */
    public Boolean getIdleSupported() {
        synchronized (idleLock) {
            if (idleSupported != null) return idleSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (idleLock) {
            return idleSupported;
        }
    }

    public void setIdleSupported(Boolean value) {
        synchronized (idleLock) {
            idleSupported = value;
        }
    }

    private final Object quotaLock = new Object();
    private Boolean quotaSupported;

    /**
     * Indicates whether the server supports Quota IMAP command extension.
     * <c>null</c> if the feature flag has not been yet discovered.
     */
    public Boolean getQuotaSupported() {
        synchronized (quotaLock) {
            if (quotaSupported != null) return quotaSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (quotaLock) {
            return quotaSupported;
        }
    }

    public void setQuotaSupported(Boolean value) {
        synchronized (quotaLock) {
            quotaSupported = value;
        }
    }

    private final Object namespaceLock = new Object();
    private Boolean namespaceSupported;

    /**
     * Indicates whether the server supports IMAP Namespace command extension.
     * <c>null</c> if the feature flag has not been yet discovered.
     */
    public Boolean getNamespaceSupported() {
        synchronized (namespaceLock) {
            if (namespaceSupported != null) return namespaceSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (namespaceLock) {
            return namespaceSupported;
        }
    }

    public void setNamespaceSupported(Boolean value) {
        synchronized (namespaceLock) {
            namespaceSupported = value;
        }
    }

    private final Object secureLock = new Object();
    private boolean secure;

    /**
     * Indicates whether to use SSL connection.
     */
    public boolean isSecure() {
        synchronized (secureLock) {
            return secure;
        }
    }

    public void setSecure(boolean value) {
        synchronized (secureLock) {
            secure = value;
        }
    }

    private ImapIdentificationInfo identification = ImapIdentificationInfo.getDefaultValue();

    private final Object identificationLock = new Object();

    /**
     * Gets the client identification information.
     */
    public ImapIdentificationInfo getIdentification() {
        synchronized (identificationLock) {
            return identification;
        }
    }

    public void setIdentification(ImapIdentificationInfo value) {
        synchronized (identificationLock) {
            identification = value;
        }
    }

    private ImapIdentificationInfo serverIdentification;

    private final Object serverIdentificationLock = new Object();

    /**
     * Gets the server identification information.
     */
    public ImapIdentificationInfo getServerIdentification() {
        synchronized (serverIdentificationLock) {
            return serverIdentification;
        }
    }

    public void setServerIdentification(ImapIdentificationInfo value) {
        synchronized (serverIdentificationLock) {
            serverIdentification = value;
        }
    }

    private final Object startTlsLock = new Object();
    private Boolean startTlsSupported;

    /**
     * Gets a value indicating whether the server supports the STARTTLS command.
     */
    public Boolean getStartTlsSupported() {
        synchronized (startTlsLock) {
            if (startTlsSupported != null) return startTlsSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (startTlsLock) {
            return startTlsSupported;
        }
    }

    public void setStartTlsSupported(Boolean value) {
        synchronized (startTlsLock) {
            startTlsSupported = value;
        }
    }

    private final Object uidPlusLock = new Object();
    private Boolean uidPlusSupported;

    /**
     * Gets a value indicating whether the server supports UIDPLUS command
     * extensions.
     */
    public Boolean getUidPlusSupported() {
        synchronized (uidPlusLock) {
            if (uidPlusSupported != null) return uidPlusSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (uidPlusLock) {
            return uidPlusSupported;
        }
    }

    public void setUidPlusSupported(Boolean value) {
        synchronized (uidPlusLock) {
            uidPlusSupported = value;
        }
    }

    private final Object sortLock = new Object();
    private Boolean sortSupported;

    /**
     * Gets a value indicating whether the server supports the SORT command
     * extension.
     */
    public Boolean getSortSupported() {
        synchronized (sortLock) {
            if (sortSupported != null) return sortSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (sortLock) {
            return sortSupported;
        }
    }

    public void setSortSupported(Boolean value) {
        synchronized (sortLock) {
            sortSupported = value;
        }
    }

    private final Object threadLock = new Object();
    private Boolean threadSupported;

    /**
     * Gets a value indicating whether the server supports the THREAD command
     * extension.
     */
    public Boolean getThreadSupported() {
        synchronized (threadLock) {
            if (threadSupported != null) return threadSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (threadLock) {
            return threadSupported;
        }
    }

    public void setThreadSupported(Boolean value) {
        synchronized (threadLock) {
            threadSupported = value;
        }
    }

    private final Object aclLock = new Object();
    private Boolean aclSupported;

    /**
     * Gets a value indicating whether the server supports the ACL command
     * extension.
     */
    public Boolean getAclSupported() {
        synchronized (aclLock) {
            if (aclSupported != null) return aclSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (aclLock) {
            return aclSupported;
        }
    }

    public void setAclSupported(Boolean value) {
        synchronized (aclLock) {
            aclSupported = value;
        }
    }

    private final Object renameLock = new Object();
    private Boolean renameSupported;

    /**
     * Gets the rename support flag.
     * <c>null</c> if the feature flag has not been yet discovered.
     */
    public Boolean getRenameSupported() {
        synchronized (renameLock) {
            if (renameSupported != null) return renameSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (renameLock) {
            return renameSupported;
        }
    }

    public void setRenameSupported(Boolean value) {
        synchronized (renameLock) {
            renameSupported = value;
        }
    }

    private final Object unselectLock = new Object();
    private Boolean unselectSupported;

    /**
     * Gets a value indicating whether the IMAP server supports UNSELECT command.
     */
    public Boolean getUnselectSupported() {
        synchronized (unselectLock) {
            if (unselectSupported != null) return unselectSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (unselectLock) {
            return unselectSupported;
        }
    }

    public void setUnselectSupported(Boolean value) {
        synchronized (unselectLock) {
            unselectSupported = value;
        }
    }

    private final Object moveLock = new Object();
    private Boolean moveSupported;

    /**
     * Gets a value indicating whether the IMAP server supports MOVE command.
     */
    public Boolean getMoveSupported() {
        synchronized (moveLock) {
            if (moveSupported != null) return moveSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (moveLock) {
            return moveSupported;
        }
    }

    public void setMoveSupported(Boolean value) {
        synchronized (moveLock) {
            moveSupported = value;
        }
    }

    private final Object literalPlusLock = new Object();
    private Boolean literalPlusSupported;

    /**
     * Gets a value indicating whether the IMAP server supports the LiteralPlus command.
     */
    public Boolean getLiteralPlusSupported() {
        synchronized (literalPlusLock) {
            if (literalPlusSupported != null) return literalPlusSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (literalPlusLock) {
            return literalPlusSupported;
        }
    }

    public void setLiteralPlusSupported(Boolean value) {
        synchronized (literalPlusLock) {
            literalPlusSupported = value;
        }
    }

    private final Object statusLock = new Object();
    private Boolean statusSupported;

    /**
     * Gets a value indicating whether the IMAP server supports the STATUS command on an unselected folder.
     */
    public Boolean getStatusSupported() {
        synchronized (statusLock) {
            if (statusSupported != null) return statusSupported;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (statusLock) {
            return statusSupported;
        }
    }

    public void setStatusSupported(Boolean value) {
        synchronized (statusLock) {
            statusSupported = value;
        }
    }

    private final Object utf8Lock = new Object();
    private Boolean utf8Enabled;

    /**
     * Gets a value indicating whether the IMAP server enabled UTF-8 support.
     */
    public Boolean getUtf8Enabled() {
        synchronized (utf8Lock) {
            if (utf8Enabled != null) return utf8Enabled;
        }
        if (!getConnected())
            getDefaultConnection();
        synchronized (utf8Lock) {
            return utf8Enabled;
        }
    }

    public void setUtf8Enabled(Boolean value) {
        synchronized (utf8Lock) {
            utf8Enabled = value;
        }
    }

    private final Object saslLock = new Object();
    private Boolean saslSupported;

    /**
     * Gets a value indicating whether the IMAP server supports the SASL feature.
     */
    public Boolean getSaslSupported() {
        synchronized (saslLock) {
            if (saslSupported != null) return saslSupported;
        }
        if (!getConnected())
            getDefaultConnection();
        synchronized (saslLock) {
            return saslSupported;
        }
    }

    public void setSaslSupported(Boolean value) {
        synchronized (saslLock) {
            saslSupported = value;
        }
    }

    private final Object pageSizeLock = new Object();
    private int pageSize = 0;

    /**
     * Gets the default page size for list messages.
     */
    public int getPageSize() {
        synchronized (pageSizeLock) {
            if (pageSize != -1) return pageSize;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (pageSizeLock) {
            return pageSize;
        }
    }

    /**
     * Sets the default page size for list messages.
     */
    public void setPageSize(int value) {
        synchronized (pageSizeLock) {
            pageSize = value;
        }
    }

    private final Object retryCountLock2 = new Object();
    private int retryCount2 = 0;

    /**
     * Gets the default retry count.
     */
    public final int getRetryCount2() {
        synchronized (retryCountLock2) {
            if (retryCount2 != -1) return retryCount2;
        }
        if (!getConnected()) getDefaultConnection();
        synchronized (retryCountLock2) {
            return retryCount2;
        }
    }

    /**
     * Sets the default retry count.
     */
    public final void setRetryCount2(int value) {
        synchronized (retryCountLock2) {
            retryCount2 = value;
        }
    }

    private final Object bufferSizeLock2 = new Object();
    private int bufferSize2;

    /**
     * Gets the default size of the internal buffer.
     */
    public final int getBufferSize2() {
        synchronized (bufferSizeLock2) {
            return bufferSize2;
        }
    }

    /**
     * Sets the default size of the internal buffer.
     */
    public final void setBufferSize2(int value) {
        synchronized (bufferSizeLock2) {
            bufferSize2 = value;
        }
    }

    private static final Object defaultFolderLock = new Object();
    private static String defaultFolder = ImapFolderInfo.IN_BOX;

    /**
     * Gets the default folder name. Initially it is <strong>INBOX</strong>.
     */
    public static String getDefaultFolder() {
        synchronized (defaultFolderLock) {
            return defaultFolder;
        }
    }

    /**
     * Sets the default folder name; an empty name resets it to <c>null</c>.
     */
    public static void setDefaultFolder(String value) {
        synchronized (defaultFolderLock) {
            defaultFolder = StringHelper.isNullOrEmpty(value) ? null : value;
        }
    }

    private String currentFolderName = defaultFolder;
    private final Object currentFolderLock = new Object();

    /**
     * Gets the current folder name.
     */
    public String getCurrentFolderName() {
        synchronized (currentFolderLock) {
            return currentFolderName;
        }
    }

    @Override
    protected ManagedConnection createConnection(int id, int connectionId) {
        return new ImapClientContext(this, getServers(), getLogger(), id, connectionId);
    }

    public final ImapClientContext getFolderSession() {
        return (ImapClientContext) super.getDefaultConnection();
    }

    /**
     * Gets a value indicating whether the server supports UIDPLUS (null before it is known).
     */
    public final Boolean isUidPlusSupported() {
        return getUidPlusSupported();
    }

    /**
     * Gets the folder selected on the client's own connection.
     */
    public final ImapFolderInfo getSelectedFolder() {
        return getFolderSession().getFolderInfo();
    }

    /**
     * Gets the options of the client (these settings).
     */
    public final ImapConnectionOptions getOptions() {
        return this;
    }

    /**
     * Gets the hierarchy delimiter of the mailbox names.
     */
    public final String getDelimiter() {
        return getMailboxName();
    }

    /**
     * Gets the provider of the credentials of the client.
     */
    public final com.aspose.email.internal.net.CredentialProvider getCredentials() {
        return getEventSink();
    }

    /**
     * Gets the security options of the client.
     */
    public final int getSecurityOptions() {
        return getClient().getSecurityOptions();
    }

    /**
     * Gets the pooled connection with the given identifier, opening it when needed.
     */
    public final ManagedConnection createContext(int id, CompletableRequest request) {
        return getPooledConnection(id, request);
    }

    /**
     * Gets a connection for an operation.
     */
    public final ManagedConnection acquire(boolean defaultConnection, CompletableRequest request) {
        return acquireConnection(defaultConnection, request);
    }

    /**
     * Closes the connections with the given identifiers.
     */
    public final void release(int[] ids) {
        removeConnections(ids);
    }

    /**
     * Gets a value indicating whether the hierarchy delimiter is known (LIST has answered it).
     */
    public final boolean isDelimiterKnown() {
        synchronized (mailboxNameLock) {
            return mailboxName != null;
        }
    }

    /**
     * Gets a value indicating whether the client sends its identification (ID, RFC 2971).
     */
    public final boolean isIdEnabled() {
        return getIdentification() != null;
    }

    /**
     * Gets the identification the client sends.
     */
    public final ImapIdentificationInfo getIdParameters() {
        return getIdentification();
    }

    private volatile Boolean useIdle;

    /**
     * Gets a value indicating whether the client waits for changes with IDLE (null when not set).
     */
    public final Boolean getUseIdle() {
        return useIdle;
    }

    public final void setUseIdle(Boolean value) {
        useIdle = value;
    }

    private volatile Boolean useModSequence;

    /**
     * Gets a value indicating whether the client uses mod-sequences (CONDSTORE; null when not set).
     */
    public final Boolean getUseModSequence() {
        return useModSequence;
    }

    public final void setUseModSequence(Boolean value) {
        useModSequence = value;
    }

    private volatile Boolean idSupported;

    /**
     * Gets a value indicating whether the server supports ID (null before the capabilities are known).
     */
    public final Boolean getIdSupported() {
        return idSupported;
    }

    public final void setIdSupported(Boolean value) {
        idSupported = value;
    }

    private volatile Boolean sendId;

    /**
     * Gets a value indicating whether the client sends ID before it authenticates (null when not set).
     */
    public final Boolean getSendId() {
        return sendId;
    }

    public final void setSendId(Boolean value) {
        sendId = value;
    }

    /**
     * Gets the special folders found by listing from the root (null until listed).
     */
    public final ImapMailboxInfo getFolderCache() {
        synchronized (mailboxInfoLock) {
            return mailboxInfo;
        }
    }

    /**
     * Gets a value indicating whether the special folders have been listed.
     */
    public final boolean isFolderCacheFilled() {
        return getFolderCache() != null;
    }

    private volatile boolean pending;

    /**
     * Sets a value indicating whether an IDLE command waits for its answer.
     */
    public final void setPending(boolean value) {
        pending = value;
    }

    /**
     * Gets a value indicating whether no IDLE command waits for its answer.
     */
    public final boolean isReady() {
        return !pending;
    }

    /**
     * Gets the number of connections the client may open at once (at least one).
     */
    public final int getMaxConnections() {
        return Math.max(1, getRetryCount());
    }

    /**
     * Gets a value indicating whether the client authenticates after connecting.
     */
    public final boolean isAuthenticationRequired() {
        return getAutoReconnect();
    }

    /**
     * Gets a value indicating whether the default credentials are sent.
     */
    public final boolean useDefaultCredentials() {
        return getUseDefaultCredentials();
    }

    private volatile int allowedAuthentication = ~0;

    /**
     * Gets the authentication methods the client may use (flags; all by default).
     */
    public final int getAllowedAuthentication() {
        return allowedAuthentication;
    }

    public final void setAllowedAuthentication(int value) {
        allowedAuthentication = value;
    }

    private volatile int serverSupportedCompression;

    /**
     * Gets the compression algorithm of the COMPRESS extension that the server supports.
     */
    public final int getServerSupportedCompression() {
        return serverSupportedCompression;
    }

    public final void setServerSupportedCompression(int value) {
        serverSupportedCompression = value;
    }

    private volatile int state;

    /**
     * Gets the session state (1 once authenticated).
     */
    public final int getState() {
        return state;
    }

    public final void setState(int value) {
        state = value;
    }

    private volatile boolean connecting;

    /**
     * Gets a value indicating whether the client is connecting.
     */
    public final boolean isConnecting() {
        return connecting;
    }

    public final void setConnecting(boolean value) {
        connecting = value;
    }

    private volatile int actualSecurityOptions;

    /**
     * Gets the security options the connection was made with.
     */
    public final int getActualSecurityOptions() {
        return actualSecurityOptions;
    }

    public final void setActualSecurityOptions(int value) {
        actualSecurityOptions = value;
    }

    private volatile String[] mailboxNames;

    /**
     * Gets the names the last LIST answered.
     */
    public final String[] getMailboxNames() {
        return mailboxNames;
    }

    public final void setMailboxNames(String[] value) {
        mailboxNames = value;
    }

    private final ServerInfo serverInfo = new ServerInfo();

    /**
     * Gets the name of the top of the folder hierarchy: the empty name, under which LIST finds every
     * folder (RFC 3501 6.3.8).
     */
    public final String getRootFolderName() {
        return "";
    }

    /**
     * Gets what the server told of itself.
     */
    public final ServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * What the server told of itself; its identification is the session's server identification.
     */
    final class ServerInfo {
        public ImapIdentificationInfo getIdentification() {
            return getServerIdentification();
        }

        public void setIdentification(ImapIdentificationInfo value) {
            setServerIdentification(value);
        }
    }
}
