/*
 * Pairs the group parameters with the private or public flag that ContextBase holds.
 */
package com.spire.pdf.packages;

/**
 * A Cramer-Shoup key (public or private) with the group parameters (KeyParams) it belongs to.
 */
public class AsymmetricKeyBase extends ContextBase {
    private final KeyParams params;

    protected AsymmetricKeyBase(boolean isPrivate, KeyParams params) {
        super(isPrivate);
        this.params = params;
    }

    public KeyParams getParameters() {
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AsymmetricKeyBase)) {
            return false;
        }
        AsymmetricKeyBase other = (AsymmetricKeyBase) obj;
        // Two keys with null parameters are equal; otherwise the parameters' own equals decides,
        // and the flag is not compared.
        return params == null ? other.getParameters() == null : params.equals(other.getParameters());
    }

    @Override
    public int hashCode() {
        // The flag gives 0 for private and 1 for public; the parameters' hash is XORed in when
        // there are parameters.
        int code = isPrivate() ? 0 : 1;
        if (params != null) {
            code ^= params.hashCode();
        }
        return code;
    }
}
