package com.aspose.email;

/**
 * Asks the IMAP server to start TLS on the connection (STARTTLS, RFC 3501 6.2.1). The connect
 * command wraps the connection's stream in TLS once the server has agreed; a refusal (NO or BAD)
 * ends the command with an error.
 */
class ImapCapabilityCommand extends ImapCommand {
    /**
     * The command sends STARTTLS with no arguments. The connect command does the TLS wrapping.
     */
    public ImapCapabilityCommand(CompletableRequest parent) {
        super("STARTTLS", parent);
    }
}
