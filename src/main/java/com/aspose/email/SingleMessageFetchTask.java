/*
 * Fetches one message and stores it as the task result, choosing the command by how the task was
 * built: a string identifier, a number read through FetchBodyCommand, or a number read through
 * ImapLiteralCommand.
 */
package com.aspose.email;

class SingleMessageFetchTask extends ImapFolderRequest {
    public SingleMessageFetchTask(IConnection connection, int index, boolean value) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        messageNumber = index;
        fetchByIndex = value;
    }

    public SingleMessageFetchTask(EmailClient client, int index, boolean value) {
        super(MessageDecoder.decode(new byte[]{}), client);
        messageNumber = index;
        fetchByIndex = value;

    }

    public SingleMessageFetchTask(IConnection connection, String index) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        this.uniqueId = index;
    }

    public SingleMessageFetchTask(EmailClient client, String index) {
        super(MessageDecoder.decode(new byte[]{}), client);
        this.uniqueId = index;
    }

    private int messageNumber;
    private String uniqueId;
    private boolean fetchByIndex;

    @Override
    void run() {
        // The string is checked first; the string constructors leave fetchByIndex false, so a null
        // string falls to the last branch with messageNumber 0.
        if (uniqueId != null) {
            ImapLiteralCommand uidsCommand = new ImapLiteralCommand(this, 1,
                    new String[]{uniqueId});
            uidsCommand.start();
            // When no stream comes back the result is null rather than an exception.
            setResult(uidsCommand.getStreams().length == 0 ? null
                    : MailMessage.loadFromStream(uidsCommand.getStreams()[0]));
        } else if (fetchByIndex) {
            FetchBodyCommand command = new FetchBodyCommand(this, messageNumber);
            command.start();
            // The body is decoded by the command itself instead of being parsed from a stream.
            setResult(command.decodeContent());
        } else {
            ImapLiteralCommand literalCommand = new ImapLiteralCommand(this, true,
                    new int[]{messageNumber});
            literalCommand.start();
            setResult(
                    literalCommand.getStreams().length == 0 ? null : MailMessage.loadFromStream(literalCommand.getStreams()[0]));
        }
    }
}
