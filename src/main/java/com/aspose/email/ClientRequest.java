package com.aspose.email;

/**
 * A request of an email client that runs on a connection handle or on the client's own
 * connection.
 */
abstract class ClientRequest extends CompletableRequest {
    /**
     * The handle or the client is how Command.getConnection later finds the connection.
     */
    protected ClientRequest(String name, IConnection connection) {
        super(name, connection);
    }

    protected ClientRequest(String name, EmailClient client) {
        super(name, client);
    }
}
