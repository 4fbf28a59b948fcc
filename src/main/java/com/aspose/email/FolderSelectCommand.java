package com.aspose.email;

/**
 * Selects a mailbox (SELECT), so that the commands that follow act on its messages. The
 * connection keeps the selected folder and whether it was opened read-only.
 */
class FolderSelectCommand extends ImapCommand {
    private final String mailboxName;

    /**
     * Initializes a new instance of this class.
     *
     * @param parent The request the command runs within.
     * @param mailboxName Mailbox name to select.
     */
    public FolderSelectCommand(CompletableRequest parent, String mailboxName)
    {
        this(StringDecoder.decode(new byte[]{}), parent, mailboxName);
    }

    /**
     * Initializes a new instance of this class for a command of the SELECT kind.
     *
     * @param name The command name.
     * @param parent The request the command runs within.
     * @param mailboxName Mailbox name to select.
     */
    protected FolderSelectCommand(String name, CompletableRequest parent, String mailboxName)
    {
        super(name, parent, mailboxName);
        this.mailboxName = mailboxName;
    }

    /**
     * Gets a value indicating whether the mailbox is opened read-only.
     */
    public boolean isReadOnly() {
        // Always false for SELECT. A subclass may override this, and processResponse hands
        // whatever it returns to the connection.
        return false;
    }

    /**
     * Gets the mailbox name, quoted and in modified UTF-7, as the argument of the command.
     */
    @Override
    public String getArguments() {
        // For example, INBOX is sent as "INBOX" with the quotes. Non-ASCII names are encoded
        // before they are quoted.
        return "\"" + ImapUtf7.encode(mailboxName) + "\"";
    }

    /**
     * Keeps the selected folder in the connection once the server has answered.
     */
    @Override
    public void processResponse() {
        super.processResponse();
        // Only a successful SELECT changes the selected folder, so after a failed one the
        // connection keeps its earlier state.
        if (getErrorInfo() == null) {
            ImapClientContext context = getContext();
            // A new ImapFolderInfo holding only the name replaces the info of the folder selected
            // before.
            context.setFolderInfo(new ImapFolderInfo(mailboxName));
            context.applyReadOnly(isReadOnly());
        }
    }
}
