/*
 * Finds the POP3 message number for a unique id and sets it as a boxed Integer result. When the
 * pipelining option is null or false it skips the lookup and returns -1.
 */
package com.aspose.email;

class CommandRunner extends CompletableRequest {

    private final String uniqueId;

    public CommandRunner(CompletableRequest request, String uniqueId) {
        super(MessageDecoder.decode(new byte[]{}), request);
        this.uniqueId = uniqueId;
    }

    @Override
    void run() {
        Pop3Connection connection = ((Pop3Connection) (getConnection()));
        Pop3ConnectionOptions client = (Pop3ConnectionOptions) connection.getPool();

        if (client.getPipelining() != null && client.getPipelining()) {

            // The transport holds the id table that UidlCommand fills. Without it, the lookup
            // below would dereference null.
            if (connection.getTransport() == null)
                new UidlCommand(this).execute();

            setResult(Integer.valueOf(connection.getTransport().getNumber(uniqueId)));
        }
        else
            // no lookup possible: -1 marks an unknown message number
            setResult(Integer.valueOf(-1));
    }
}
