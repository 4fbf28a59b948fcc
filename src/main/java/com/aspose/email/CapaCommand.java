package com.aspose.email;

class CapaCommand extends ResultCommandBase {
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
        if (this.getReplies() == null || this.getReplies().length < 1)
            throw new Pop3Exception("The server returned an invalid response to the CAPA command.");
        // the first line is the status, the rest are capability lines
        if (this.getReplies()[0].getCode() == 1 && this.getReplies().length > 1) {
            String[] lines = new String[this.getReplies().length - 1];
            for (int index = 1; index < this.getReplies().length; ++index)
                lines[index - 1] = this.getReplies()[index].getText();
            this.capabilities = lines;
        }
    }
}
