/*
 * Collects the capability lines returned for a POP3 capability query: loadResult keeps every reply
 * after the status line when that status has type 1, and leaves an empty array otherwise.
 */
package com.aspose.email;

class CapaCommand extends ResultCommandBase {
    /**
     * Volatile because loadResult runs on the queue's reply thread, while LoginCommand reads the
     * value after execute.
     */
    private volatile String[] capabilities;

    public CapaCommand(CompletableRequest request) {
        super(MessageDecoder.decode(new byte[]{}), request);
    }

    String[] getCapabilities() {
        return this.capabilities;
    }

    @Override
    public void loadResult() {
        this.capabilities = new String[0];
        if (this.getResponses() == null || this.getResponses().length < 1)
            throw new Pop3Exception("The server returned an invalid response to the CAPA command.");
        // the first line is the status, the rest are capability lines
        if (this.getResponses()[0].getType() == 1 && this.getResponses().length > 1) {
            String[] lines = new String[this.getResponses().length - 1];
            for (int index = 1; index < this.getResponses().length; ++index)
                lines[index - 1] = this.getResponses()[index].getText();
            this.capabilities = lines;
        }
    }
}
