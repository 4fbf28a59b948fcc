/*
 * Parses the first response of a single-result command into a message count and a mailbox size.
 * loadResult resets both values to 0, takes the first response or an empty EncodedValue, and, when
 * the result type is 1, parses the two tokens that follow the first one. Any other type throws a
 * Pop3Exception carrying the command name and the response text. The getters return the values
 * from the most recent loadResult.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Represents the stat command
 */

class Pop3StatResponse extends SingleResultCommand {
    private long mailboxSize;
    private long messageCount;

    /**
     * Initializes a new instance
     *
     * @param nextRequest The CompletableRequest object for this command
     */

    public Pop3StatResponse(CompletableRequest nextRequest) {
        super(StringDecoder.decode(new byte[]{}), nextRequest);
    }

    public final long getMailboxSize() {
        return this.mailboxSize;
    }


    /**
     * Gets the message count
     *
     * @return long value of messageCount
     */

    public final long getMessageCount() {
        return this.messageCount;
    }

    /**
     * Reads the response for each command
     */

    @Override
    public void loadResult() {
        // Reset first, so a reply that cannot be parsed leaves both values at 0 rather than at the
        // previous values.
        this.messageCount = this.mailboxSize = 0;
        // With no responses, a new EncodedValue is used, and its type decides between parsing and
        // throwing.
        this.result = this.getResponses() != null && this.getResponses().length > 0 ? this.getResponses()[0] : new EncodedValue();
        if (this.getResult().getType() == 1) {
            ResponseTokenizer tokenizer = new ResponseTokenizer(this.getResult().getText());
            tokenizer.hasNext(); // skip first token
            String[] tokens = new String[2];
            // Numbers are parsed only when exactly two tokens follow the skipped one; a text of
            // three tokens such as X 2 320 gives a count of 2 and a size of 320.
            if (2 == tokenizer.nextTokens(tokens.length, tokens)) {

                // Each array is seeded with the current value, 0, so a failed parse leaves that
                // field at 0.
                long[] arg0 = {messageCount};
                NumberParser.matchesLongArray(tokens[0], arg0);
                this.messageCount = arg0[0];

                long[] arg1 = {mailboxSize};
                NumberParser.matchesLongArray(tokens[1], arg1);
                this.mailboxSize = arg1[0];
            }
        } else {
            throw new Pop3Exception(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{this.getCommandName(), this.getResult().getText()}));
        }
    }
}
