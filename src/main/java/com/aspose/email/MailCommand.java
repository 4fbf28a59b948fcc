/*
 * Builds an IMAP command from a caller's text: the text is encoded with ImapUtf7 and then placed
 * into a decoded format pattern.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class MailCommand extends ImapCommand {
    
    public MailCommand(CompletableRequest request, String command) {
        super(StringDecoder.decode(new byte[]{}), request, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { ImapUtf7.encode(command) }));
    }
}
