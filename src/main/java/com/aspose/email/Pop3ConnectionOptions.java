/*
 * POP3 pool settings: default port 110, the authenticator list handed to the base class, and a
 * lazily learned pipelining flag that LoginCommand sets from the capability list.
 */
package com.aspose.email;

class Pop3ConnectionOptions extends ConnectionOptions {
    private final Object stateLock = new Object();
    /**
     * Null means not yet known; only setPipelining changes it.
     */
    private Boolean pipelining;

    private static CredentialProvider[] createMechanisms() {
        return new CredentialProvider[]{new CredentialAuthenticator(), new SaslAuthenticator(), new SimpleAuthenticator()};
    }

    public Pop3ConnectionOptions(Pop3Client client) {
        super(getName(), client, createMechanisms(), 110);
    }

    public static String getName() {
        return MessageDecoder.decode(new byte[]{});
    }

    @Override
    protected ManagedConnection createConnection(int connectionId, int connectionCount) {
        return new Pop3Connection(this, this.getServers(), this.getLogger(), connectionId, connectionCount);
    }

    // Connects once to learn the value when it is not known yet.
    public Boolean getPipelining() {
        synchronized (this.stateLock) {
            if (this.pipelining != null)
                return this.pipelining;
        }
        // The lock is not held during getDefaultConnection, so a login on that path can call
        // setPipelining; the result is still null if no capability line set it.
        this.getDefaultConnection();
        synchronized (this.stateLock) {
            return this.pipelining;
        }
    }

    public void setPipelining(boolean enabled) {
        synchronized (this.stateLock) {
            this.pipelining = enabled;
        }
    }

    @Override
    public int getProtocolVersion() {
        return 110;
    }
}
