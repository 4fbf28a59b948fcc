/*
 * IMAP command for a request, whose text is a format string filled with the folder name after IMAP
 * UTF-7 encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class FolderArgumentCommand extends ImapCommand
{
    public FolderArgumentCommand(CompletableRequest rq, String folderName)
    {
        super(MessageDecoder.decode(new byte[] { }), rq, StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ImapUtf7.encode(folderName) }));
    }
}
