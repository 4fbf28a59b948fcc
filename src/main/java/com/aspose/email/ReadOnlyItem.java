package com.aspose.email;

/**
 *  Selects a mailbox as read-only. No changes to the permanent state of the mailbox, including per-user state, are permitted.
 *  The command takes as its parameter the name of the mailbox to open.
 */
class ReadOnlyItem extends FolderSelectCommand {
    /**
     * Initializes a new instance of this class.
     * 
     * @param queue Requests queue underlying.
     * @param mailboxName Mailbox name to select.
     */
    public ReadOnlyItem(CompletableRequest queue, String mailboxName)
    {
        super(StringDecoder.decode(new byte[]{}), queue, mailboxName);
    }
    
    @Override
    public boolean isReadOnly() {
        return true;
    }
}
