package com.spire.pdf.packages;

/**
 * A certificate extension: its object identifier, whether it is critical, and its value, the
 * DER OCTET STRING that wraps the extension's own encoding.
 */
public class Extension {
    private final String oid;
    private final boolean critical;
    private final byte[] encodedValue;

    public Extension(String oid, boolean critical, byte[] encodedValue) {
        this.oid = oid;
        this.critical = critical;
        this.encodedValue = encodedValue;
    }

    /** The object identifier, in dotted form. */
    public String getName() {
        return this.oid;
    }

    /** Whether the extension is critical. */
    public boolean isFlagged() {
        return this.critical;
    }

    public ConstantTable getValue() {
        return new ConstantTable(this.encodedValue);
    }
}
