/*
 * Task that runs one attachment fetch and stores the resulting Attachment as the task result; the
 * two constructors differ only in whether a connection or an email client backs the task.
 */
package com.aspose.email;

class ImapAttachmentTask extends EmailClientTask
{
    private final int attachmentIndex;
    private final String attachmentName;

    public ImapAttachmentTask(IConnection connection, int attachmentIndex, String attachmentName)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.attachmentIndex = attachmentIndex;
        this.attachmentName = attachmentName;
    }

    public ImapAttachmentTask(EmailClient emailClient, int attachmentIndex, String attachmentName)
    {
        super(StringDecoder.decode(new byte[]{}), emailClient);
        this.attachmentIndex = attachmentIndex;
        this.attachmentName = attachmentName;
    }

    @Override
    void run()
    {
        // The task itself is the request the command reports to, and attachmentIndex is passed in
        // as the message number.
        ImapAttachmentFetchCommand command = new ImapAttachmentFetchCommand(this, attachmentIndex, attachmentName);
        command.start();
        setResult(command.decodeContent());
    }
}
