/*
 * Downloads one message and parses it as a MailMessage. When a non-blank unique id was given,
 * CommandRunner first turns it into a message number. MessageAppender then copies the message into
 * a memory stream, which is rewound and loaded.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.MemoryStream;

class FetchOperation extends CompletableRequest {
    private int messageNumber;
    private String uniqueId;

    public FetchOperation(IConnection connection, int messageNumber) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        this.messageNumber = messageNumber;
    }

    public FetchOperation(EmailClient client, int messageNumber) {
        super(MessageDecoder.decode(new byte[]{}), client);
        this.messageNumber = messageNumber;
    }

    public FetchOperation(IConnection connection, String uniqueId) {
        super(MessageDecoder.decode(new byte[]{}), connection);
        this.uniqueId = uniqueId;
    }

    public FetchOperation(EmailClient client, String uniqueId) {
        super(MessageDecoder.decode(new byte[]{}), client);
        this.uniqueId = uniqueId;
    }

    @Override
    void run() {
        // a unique id is first resolved to its message number
        String id = this.uniqueId; if (id == null) id = ""; if (!(StringHelper.trim(id)).equals((""))) {
            CommandRunner runner = new CommandRunner(this, this.uniqueId);
            runner.execute();
            this.messageNumber = ArrayHelper.castTo(runner.getResult(), Integer.TYPE).intValue();
        }
        MemoryStream stream = new MemoryStream();
        new MessageAppender(this, this.messageNumber, stream).execute();
        // Rewinds to offset 0 so loadFromStream starts at the first byte written rather than at
        // the current position.
        stream.seek(0L, 0);
        this.setResult(MailMessage.loadFromStream(stream));
    }
}
