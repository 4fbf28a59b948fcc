package com.spire.pdf.packages;

/**
 * An elliptic-curve key (public or private) with the domain parameters it belongs to.
 */
public abstract class KeyHolder implements CipherParameters {

    private final boolean privateKey;
    private final DomainParameters parameters;

    protected KeyHolder(boolean privateKey, DomainParameters parameters) {
        if (parameters == null) {
            throw new NullPointerException("'parameters' cannot be null");
        }
        this.privateKey = privateKey;
        this.parameters = parameters;
    }

    public boolean isPrivate() {
        return privateKey;
    }

    public DomainParameters getParameters() {
        return parameters;
    }
}
