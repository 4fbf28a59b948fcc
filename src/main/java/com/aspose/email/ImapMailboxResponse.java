/*
 * Wraps a response line and, for a status 0 line with data, takes the mailbox name from the second
 * segment of a path parse of that data.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.PathParseResult;
import com.aspose.email.internal.regex.PathSplitter;

class ImapMailboxResponse extends ImapResponseLine {

    private String mailbox;

    ImapMailboxResponse() {
    }

    ImapMailboxResponse(ImapResponseLine line) {
        super(line);

        // The mailbox stays null for a nonzero status, null data or an invalid parse.
        if (line.getStatusCode() == 0 && line.getData() != null) {
            PathParseResult parse = PathSplitter.parse(line.getData(), StringDecoder.decode(new byte[]{}));

            if (parse.isValid()) {
                // Segments are indexed from zero, so index 1 is the second segment.
                mailbox = parse.getSegments().get_Item(1).getValue();
            }
        }
    }

    final String getMailbox() {
        return mailbox;
    }

}
