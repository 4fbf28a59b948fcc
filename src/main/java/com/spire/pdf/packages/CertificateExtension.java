package com.spire.pdf.packages;

/**
 * An X.509 certificate extension (RFC 5280, 4.1.2.9): encoded data under an object identifier,
 * with the flag that says whether a reader that does not know it must reject the certificate.
 */
public class CertificateExtension extends ObjectPayload {
    private boolean critical;

    /**
     * For subclasses and copyFrom. The critical flag starts false.
     */
    protected CertificateExtension() {
    }

    public CertificateExtension(String oid, byte[] rawData, boolean critical) {
        super(oid, rawData);
        this.critical = critical;
    }

    /** Whether the extension is critical. */
    public boolean isCritical() {
        return critical;
    }

    public void setCritical(boolean value) {
        critical = value;
    }

    @Override
    public void copyFrom(ObjectPayload source) {
        super.copyFrom(source);
        // A source that is a plain ObjectPayload leaves this extension's critical flag as it was.
        if (source instanceof CertificateExtension) {
            critical = ((CertificateExtension) source).critical;
        }
    }
}
