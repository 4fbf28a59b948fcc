package com.spire.pdf.packages;

/**
 * An asymmetric key pair as a key-pair generator returns it: the public and the private half.
 */
public class SecurityPolicy {
    private final ContextBase publicParam;
    private final ContextBase privateParam;

    /**
     * Both halves are stored as given, with no check that they match or are non-null.
     */
    public SecurityPolicy(ContextBase publicParam, ContextBase privateParam) {
        this.publicParam = publicParam;
        this.privateParam = privateParam;
    }

    public ContextBase getPublic() {
        return this.publicParam;
    }

    public ContextBase getPrivate() {
        return this.privateParam;
    }
}
