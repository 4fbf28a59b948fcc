/*
 * A POP3 connection whose event sink is a Pop3RequestQueue and whose executeCommand runs a
 * LoginCommand, either on its own or inside an existing request. A UidlMap is kept under its own
 * lock and cleared on each connect.
 */
package com.aspose.email;

class Pop3Connection extends ManagedConnection {
    private UidlMap transport;
    private final Object transportLock = new Object();

    Pop3Connection(ConnectionOptions options, CredentialProvider[] mechanisms, Logger logger, int connectionId, int connectionCount) {
        super(options, mechanisms, logger, connectionId, connectionCount);
        this.eventSink = new Pop3RequestQueue(this);
    }

    @Override
    protected String getLogSource() {
        return MessageDecoder.decode(new byte[]{});
    }

    final void resetTransport() {
        this.setTransport((UidlMap) null);
    }

    final UidlMap getTransport() {
        synchronized (this.transportLock) {
            return this.transport;
        }
    }

    final void setTransport(UidlMap transport) {
        synchronized (this.transportLock) {
            this.transport = transport;
        }
    }

    @Override
    public void executeCommand(CompletableRequest request) {
        (request == null ? new LoginCommand(this) : new LoginCommand(request)).execute();
    }
}
