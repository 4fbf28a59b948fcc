package com.aspose.email;

/**
 * An IMAP request that loads message lists: its work is {@link #loadMessages()}, run on the IMAP
 * connection it was made for. It can leave errors unreported, and it loads several folders over
 * pooled connections (loading mode 0) or one by one on its own connection (1).
 */
abstract class ImapAsyncCommand extends CompletableRequest {
    /**
     * Volatile, so a value set on one thread is seen by the thread running the request.
     */
    private volatile boolean ignoreErrors;

    protected ImapAsyncCommand(String name, IConnection connection) {
        super(name, connection);
    }

    protected ImapAsyncCommand(String name, EmailClient client) {
        super(name, client);
    }

    protected ImapAsyncCommand(String name, CompletableRequest parent) {
        super(name, parent);
    }

    protected ImapAsyncCommand(String name, ManagedConnection context) {
        super(name, context);
    }

    /**
     * Loads the messages and sets them as the result.
     */
    abstract void loadMessages();

    @Override
    void run() {
        loadMessages();
    }

    /**
     * Gets the IMAP connection the request runs on.
     */
    public final ImapClientContext getContext() {
        // This throws ClassCastException if the request was made on a connection of another kind.
        return (ImapClientContext) getConnection();
    }

    /**
     * Gets the settings of the IMAP client, which keep its pool of connections.
     */
    public final ImapConnectionOptions getContextPool() {
        return (ImapConnectionOptions) getConnection().getPool();
    }

    /**
     * Gets a value indicating whether failures are passed over rather than thrown.
     */
    public final boolean getIgnoreErrors() {
        return ignoreErrors;
    }

    public final void setIgnoreErrors(boolean value) {
        ignoreErrors = value;
    }

    /**
     * Gets how folders are loaded: 0 over several connections where possible, 1 one by one.
     */
    public final int getLoadingMode() {
        // The loading mode is stored as the request's concurrency.
        return getConcurrency();
    }

    public final void setLoadingMode(int value) {
        setConcurrency(value);
    }

    /**
     * Gets the result of the request once it has completed.
     */
    public final Object getOutput() {
        return getResult();
    }
}
