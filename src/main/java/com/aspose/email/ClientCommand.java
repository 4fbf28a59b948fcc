/*
 * Wraps a raw command string as a client request, built from either a connection or an email
 * client.
 */
package com.aspose.email;

class ClientCommand extends ClientRequest {
    
    public ClientCommand(IConnection connection, String command) {
        super(StringDecoder.decode(new byte[]{}), connection);
        text = command;
    }
    
    public ClientCommand(EmailClient client, String command) {
        super(StringDecoder.decode(new byte[]{}), client);
        text = command;
    }
    
    private final String text;
    
    /**
     * Running the request hands the stored text to a new MailCommand and executes it.
     */
    @Override
    void run() {
        new MailCommand(this, text).execute();
    }
}
