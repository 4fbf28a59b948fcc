package com.spire.pdf.packages;

/**
 * How a signer's certificate is identified in signed data (RFC 5652, 5.3 SignerIdentifier): by
 * issuer and serial number (type 1) or by subject key identifier (type 2, as upper-case hex).
 */
public class IdentifierHolder {
    private final int type;
    private final Object value;

    /**
     * Type 1 and 2 are not checked here; the caller must give a value whose kind fits the type.
     */
    public IdentifierHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
