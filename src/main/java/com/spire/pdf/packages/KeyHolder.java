package com.spire.pdf.packages;

/**
 * An elliptic-curve key (public or private) with the domain parameters it belongs to.
 */
public abstract class KeyHolder extends ContextBase {

    private final DomainParameters parameters;

    protected KeyHolder(boolean privateKey, DomainParameters parameters) {
        super(privateKey);
        // Null is refused here, so getParameters never returns null.
        if (parameters == null) {
            throw new NullPointerException("'parameters' cannot be null");
        }
        this.parameters = parameters;
    }

    public DomainParameters getParameters() {
        return parameters;
    }
}
