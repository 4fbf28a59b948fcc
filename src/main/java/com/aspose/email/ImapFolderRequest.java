/*
 * Base for IMAP requests that run against one folder session: each constructor hands the caption
 * and its source of context to CompletableRequest, and the accessors narrow the inherited
 * connection and client to their IMAP types.
 */
package com.aspose.email;

abstract class ImapFolderRequest extends CompletableRequest {

    /**
     * Initializes a new IMAP folder task.
     *
     * @param parameters Parameters for the task.
     */
    public ImapFolderRequest(String caption, ManagedConnection parameters) {
        super(caption, parameters);
    }

    public ImapFolderRequest(String caption, IConnection parameters) {
        super(caption, parameters);
    }

    public ImapFolderRequest(String caption, ImapClientContext parameters) {
        super(caption, parameters);
    }

    public ImapFolderRequest(String caption, EmailClient parameters) {
        super(caption, parameters);
    }

    public ImapFolderRequest(String caption, CompletableRequest parameters) {
        super(caption, parameters);
    }

    /**
     * Casts the inherited managed connection, so it throws ClassCastException if the request was
     * bound to a connection of another kind.
     */
    public ImapClientContext getFolderSession() {
        return (ImapClientContext) super.getManagedConnection();
    }

    public void setFolderSession(ImapClientContext value) {
        super.setManagedConnection(value);
    }

    public com.aspose.email.ImapConnectionOptions getClient() {
        return (com.aspose.email.ImapConnectionOptions) super.getClient();
    }

    public ConnectionOptions getOptions() {
        return getClient();
    }

    /**
     * Goes through getFolderSession, which reads super.getManagedConnection, so this override does
     * not call itself.
     */
    @Override
    public ManagedConnection getManagedConnection() {
        return getFolderSession();
    }
}
