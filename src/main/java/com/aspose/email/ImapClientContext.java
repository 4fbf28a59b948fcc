package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Represents an IMAP folder session.
 */
class ImapClientContext extends ManagedConnection {

    /**
     * Initializes a new instance of the <strong>ImapClientContext</strong> class.
     *
     * @param client Holds session options which will be used by the context of this session.
     * @param logger a Logger to use to send log records.
     */
    ImapClientContext(ConnectionOptions client, CredentialProvider[] handlers, Logger logger, int id,
                      int connectionId) {
        super(new ImapFolderSessionState(client, id, connectionId), client, handlers, logger,
                id, connectionId);
        eventSink = new ImapSendReceiveWorker(this);
    }

    /**
     * Gets the context name.
     *
     * @return Returns the context name.
     */
    @Override
    protected String getLogSource() {
        return MessageDecoder.decode(new byte[]{});
    }

    /**
     * Gets the Imap folder event sink.
     */
    public final ImapSendReceiveWorker getFolderCommands() {
        return (ImapSendReceiveWorker) getEventSink();
    }

    /**
     * Gets the Imap client.
     */
    public ImapConnectionOptions getClient() {
        return (ImapConnectionOptions) getPool();
    }

    private final Object readOnlyLock = new Object();
    private boolean readOnly = false;

    /**
     * Gets a value indicating whether the mailbox is opened as read-only.
     * <c>false</c> by default.
     *
     * @return Returns a value indicating whether the mailbox is opened as read-only.
     */
    public final boolean isReadOnly() {
        synchronized (readOnlyLock) {
            return readOnly;
        }
    }

    /**
     * Sets a value indicating whether the mailbox is opened as read-only.
     * If a folder is opened, it is opened again with the new mode.
     *
     * @param value A value indicating whether the mailbox is opened as read-only.
     */
    public final void setReadOnly(boolean value) {
        boolean flag;
        synchronized (readOnlyLock) {
            flag = readOnly != value;
        }
        if (flag) {
            ImapFolderInfo info = this.getFolderInfo();
            if (info != null && !StringHelper.isNullOrEmpty(info.getName())) {
                new OpenFolderCommand(this, info.getName(), value).start();
            } else {
                applyReadOnly(value);
            }
        }
    }

    public final void applyReadOnly(boolean value) {
        synchronized (readOnlyLock) {
            readOnly = value;
            getFolderState().setReadOnly(value);
        }
    }

    private final Object messageCountLock = new Object();
    private int messageCount = 0;

    /**
     * Gets the number of messages in the folder.
     *
     * @return Returns the number of messages in the folder.
     */
    public final int getMessageCount() {
        synchronized (messageCountLock) {
            return messageCount;
        }
    }

    final void setMessageCount(int value) {
        synchronized (messageCountLock) {
            messageCount = value;
        }
    }

    private final Object folderInfoLock = new Object();
    private ImapFolderInfo folderInfo;

    /**
     * Gets the opened folder information.
     */
    public final ImapFolderInfo getFolderInfo() {
        synchronized (folderInfoLock) {
            return this.folderInfo;
        }
    }

    /**
     * Sets the opened folder information.
     */
    public final void setFolderInfo(ImapFolderInfo value) {
        synchronized (folderInfoLock) {
            this.folderInfo = value;
        }
        getFolderState().setFolderName(value != null ? (value.getName()) : (null));
    }

    /**
     * Gets a connection handle.
     *
     * @return Returns a connection handle.
     */
    @Override
    public ConnectionHandle getConnection() {
        return getFolderState();
    }

    /**
     * Gets an Imap folder state.
     */
    public final ImapFolderSessionState getFolderState() {
        return (ImapFolderSessionState) connection;
    }

    private final Object loadedLock = new Object();
    private boolean loaded = false;

    /**
     * Gets the loaded flag of this session.
     */
    public final boolean isLoaded() {
        synchronized (loadedLock) {
            return loaded;
        }
    }

    final void setLoaded(boolean value) {
        synchronized (loadedLock) {
            loaded = value;
        }
    }

    /**
     * Starts a session command for the given request, or for this session when the request is null.
     *
     * @param command The IMAP command to execute.
     */
    @Override
    public void executeCommand(CompletableRequest command) {
        (command == null ? new ImapConnectCommand(this) : new ImapConnectCommand(command)).start();
    }

    /**
     * Gets the selected folder of the connection (the names its users call it by).
     */
    public final ImapFolderInfo getSelectedFolder() {
        return getFolderInfo();
    }

    public final ImapFolderInfo getCurrentFolder() {
        return getFolderInfo();
    }

    public final void setCurrentFolder(ImapFolderInfo value) {
        setFolderInfo(value);
    }

    private volatile String pathDelimiter;

    /**
     * Gets or sets the hierarchy delimiter of the mailbox names, as LIST answers it.
     */
    public final String getPathDelimiter() {
        return pathDelimiter;
    }

    public final void setPathDelimiter(String value) {
        pathDelimiter = value;
    }

    private volatile int state;

    /**
     * Gets or sets the state of the session on the connection (3 after the server has said BYE).
     */
    public final int getState() {
        return state;
    }

    public final void setState(int value) {
        state = value;
    }

    /**
     * Gets the stream of the connection.
     */
    public final ConnectionStream getChannel() {
        return getInnerStream();
    }

    public final void setChannel(ConnectionStream value) {
        setInnerStream(value);
    }

    /**
     * Gets the settings of the client the connection belongs to.
     */
    public final ImapConnectionOptions getNetworkSettings() {
        return getClient();
    }

    /**
     * Gets the identifier of the session (the connection).
     */
    public final int getSessionId() {
        return getConnectionId();
    }

    private volatile boolean secure;

    /**
     * Gets or sets a value indicating whether the connection runs over TLS.
     */
    public final boolean isSecure() {
        return secure;
    }

    public final void setSecure(boolean value) {
        secure = value;
    }

    /**
     * Keeps the special folders of the mailbox in the client's settings.
     */
    public final void setMailboxInfo(ImapMailboxInfo value) {
        getClient().setMailboxInfo(value);
    }

    /**
     * Gets a value indicating whether the server supports the LIST extensions (RFC 5258; null
     * before the capabilities are known).
     */
    public final Boolean getListExtensionsSupported() {
        String[] capabilities = getTags();
        if (capabilities == null) {
            return null;
        }
        for (String capability : capabilities) {
            if ("LIST-EXTENDED".equalsIgnoreCase(capability)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Gets a value indicating whether the connection is still open for reading.
     */
    public final boolean keepsReading() {
        ConnectionStream channel = getChannel();
        return !isDisposed() && channel != null && channel.isOpen();
    }

    /**
     * Drops the stream of the connection and its session state, before it connects again.
     */
    public final void resetConnection() {
        ConnectionStream channel = getChannel();
        if (channel != null) {
            channel.dispose();
            setInnerStream(null);
        }
        setSecure(false);
        setState(0);
        setAuthenticated(false);
    }

    /**
     * Gets the authenticators of the connection by name.
     */
    public final com.aspose.email.system.collections.generic.Dictionary<String, CredentialProvider> getAuthenticators() {
        return getItemsByName();
    }

    private volatile int authenticationMethod;

    /**
     * Gets the way the connection has authenticated (3 needs the session state recovered before
     * each retry).
     */
    public final int getAuthenticationMethod() {
        return authenticationMethod;
    }

    public final void setAuthenticationMethod(int value) {
        authenticationMethod = value;
    }

    private volatile boolean refreshRequired;

    /**
     * Gets a value indicating whether the folder list must be read again.
     */
    public final boolean isRefreshRequired() {
        return refreshRequired;
    }

    public final void setRefreshRequired(boolean value) {
        refreshRequired = value;
    }
}
