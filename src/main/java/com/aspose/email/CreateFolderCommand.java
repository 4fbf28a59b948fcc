/*
 * Creates an IMAP folder. The three constructors differ only in what the operation is bound to: a
 * connection, a client or an enclosing request.
 */
package com.aspose.email;

class CreateFolderCommand extends ImapOperation {
    public CreateFolderCommand(IConnection connection, String folderName) {
        super(zbit.a(new byte[]{}), connection);
        this.folderName = folderName;
    }

    public CreateFolderCommand(EmailClient client, String folderName) {
        super(zbit.a(new byte[]{}), client);
        this.folderName = folderName;
    }

    public CreateFolderCommand(CompletableRequest request, String folderName) {
        super(zbit.a(new byte[]{}), request);
        this.folderName = folderName;
    }

    private final String folderName;

    @Override
    void run() {
        // The task gets this command as its container before execute is called.
        CreateFolderTask command = new CreateFolderTask(this, this.folderName);
        command.execute();
    }
}
