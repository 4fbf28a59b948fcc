package com.spire.pdf.packages;

/**
 * A certificate extension: its object identifier, its DER-encoded value and whether it is
 * critical (marked "constructed" by its subclasses).
 */
public abstract class AbstractDistinguishedName extends ObjectPayload {
    private boolean critical;

    protected AbstractDistinguishedName() {
    }

    public boolean isConstructed() {
        return this.critical;
    }

    public void setConstructed(boolean critical) {
        this.critical = critical;
    }

    @Override
    public void copyFrom(ObjectPayload source) {
        // Both checks come before any copying, so a rejected source leaves this extension
        // unchanged.
        if (source == null) {
            throw new NullArgumentException("encodedData");
        }
        if (!(source instanceof AbstractDistinguishedName)) {
            throw new ArgumentException2("Wrong type.", "encodedData");
        }
        AbstractDistinguishedName extension = (AbstractDistinguishedName) source;
        // The base fields are copied first. Criticality is the only field added here.
        super.copyFrom(extension);
        this.critical = extension.critical;
    }
}
