/*
 * Pairs a discrete-logarithm key with its group parameters; the private flag goes to the base
 * class, and equality and hashing depend only on the parameters, with null parameters hashing to
 * 0.
 */
package com.spire.pdf.packages;

/**
 * A key of a discrete-logarithm scheme together with the group parameters it belongs to.
 */
public class KeyBase extends ContextBase {
    private final KeyPair2 parameters;

    public KeyBase(boolean privateKey, KeyPair2 parameters) {
        super(privateKey);
        this.parameters = parameters;
    }

    public KeyPair2 getParameters() {
        return this.parameters;
    }

    @Override
    public int hashCode() {
        return this.parameters != null ? this.parameters.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyBase)) {
            return false;
        }
        KeyBase other = (KeyBase) obj;
        // Two keys that both have null parameters compare equal.
        return this.parameters == null ? other.parameters == null : this.parameters.equals(other.parameters);
    }
}
