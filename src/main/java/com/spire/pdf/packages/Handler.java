package com.spire.pdf.packages;

/**
 * What an authentication provider (Provider2) answers to a server's challenge: the credential
 * to send back in the authorization header, whether the exchange is finished with it, and the
 * provider that made it (set by ProviderRegistry).
 */
public class Handler {
    private final String credential;
    private final boolean stale;
    /**
     * Null until ProviderRegistry sets it.
     */
    private Provider2 provider;

    public Handler(String credential, boolean stale) {
        this.credential = credential;
        this.stale = stale;
    }

    /** The value of the authorization header. */
    public String getCredential() {
        return credential;
    }

    /** Whether the exchange is finished with this credential (no further challenge is answered). */
    public boolean isStale() {
        return stale;
    }

    public Provider2 getProvider() {
        return provider;
    }

    public void setProvider(Provider2 value) {
        provider = value;
    }
}
