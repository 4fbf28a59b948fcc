package com.aspose.email;

/**
 * An IMAP command without arguments, run by {@link ImapFetchOperation}; its name is one of the
 * hidden strings.
 */
class ImapFetchCommand2 extends ImapCommand {
    public ImapFetchCommand2(CompletableRequest parent) {
        // No argument is given, so the line is the tag and the name alone.
        super(StringDecoder.decode(new byte[] {}), parent);
    }
}
