package com.aspose.email;

/**
 * Removes the deletion marks of the messages of the POP3 session (RSET).
 */
class UndeleteOperation extends CompletableRequest
{
    public UndeleteOperation(IConnection connection)
    {
        super("Undelete", connection);
    }

    public UndeleteOperation(EmailClient client)
    {
        super("Undelete", client);
    }

    @Override
    void run()
    {
        new PresetCommand(this).execute();
    }
}
