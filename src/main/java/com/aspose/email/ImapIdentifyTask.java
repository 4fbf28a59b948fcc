/*
 * Runs an identification exchange on an IMAP connection or client: the stored info is handed to a
 * fresh ImapIdentifyCommand, which is executed, and its result becomes this operation's result.
 */
package com.aspose.email;

class ImapIdentifyTask extends ImapOperation {
    private final ImapIdentificationInfo identificationInfo;

    public ImapIdentifyTask(IConnection connection, ImapIdentificationInfo info) {
        super(MessageDecoder.decode(new byte[] {}), connection);
        this.identificationInfo = info;
    }

    public ImapIdentifyTask(EmailClient client, ImapIdentificationInfo info) {
        super(MessageDecoder.decode(new byte[] {}), client);
        this.identificationInfo = info;
    }

    @Override
    void run() {
        ImapIdentifyCommand command = new ImapIdentifyCommand(this, identificationInfo);
        command.execute();

        setResult(command.getResult());
    }
}
