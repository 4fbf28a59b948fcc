package com.spire.pdf.packages;

/**
 * A certificate extension: its object identifier, whether it is critical, and its value, the
 * DER OCTET STRING that wraps the extension's own encoding. The extension types (basic
 * constraints, alternative names, key usages) read their fields from the value in
 * {@link #decodeValue()} and write it back in {@link #encodeValue()}.
 */
public class Extension {
    protected String oid;
    protected boolean critical;
    protected ConstantTable value;

    public Extension(String oid, boolean critical, byte[] encodedValue) {
        this.oid = oid;
        this.critical = critical;
        this.value = new ConstantTable(encodedValue);
    }

    public Extension() {
        this.critical = false;
    }

    /** Reads the extension from its DER form: SEQUENCE { OID, [BOOLEAN critical,] OCTET STRING }. */
    public Extension(ConstantTable asn1) {
        // The tag must be 0x30 (SEQUENCE), and there must be at least two elements: the OID and
        // the value.
        if (asn1.getTag() != 0x30 || asn1.childCount() < 2) {
            throw new IllegalArgumentException("Invalid X.509 extension.");
        }
        if (asn1.getChild(0).getTag() != 0x06) {
            throw new IllegalArgumentException("Invalid X.509 extension.");
        }
        this.oid = OidEncoding.decodeOid(asn1.getChild(0));
        // The extension is critical only when the second element is a BOOLEAN whose first content
        // byte is 0xFF, the DER form of TRUE. When there is no BOOLEAN, the second element is the
        // value and critical stays false.
        this.critical = asn1.getChild(1).getTag() == 0x01 && (asn1.getChild(1).getContent()[0] & 0xFF) == 0xFF;
        // the last element is the OCTET STRING whose content is the extension's own encoding
        this.value = asn1.getChild(asn1.childCount() - 1);
        // decodeValue runs inside this constructor, before a subclass's field initializers. A
        // field it sets must have no initializer, or the initializer would overwrite it.
        decodeValue();
    }

    /** Makes the typed form of a read extension, whose value must be an OCTET STRING. */
    public Extension(Extension extension) {
        if (extension.value == null || extension.value.getTag() != 0x04) {
            throw new IllegalArgumentException("Invalid X.509 extension.");
        }
        this.oid = extension.oid;
        this.critical = extension.critical;
        this.value = extension.value;
        // Same as above: a subclass's decodeValue runs here, before that subclass's own fields are
        // initialized.
        decodeValue();
    }

    /** Reads the extension's fields from its value; the plain extension has none. */
    public void decodeValue() {
    }

    /** Writes the extension's fields into its value; the plain extension has none. */
    public void encodeValue() {
    }

    /** The object identifier, in dotted form. */
    public String getName() {
        return this.oid;
    }

    public String getOid() {
        return this.oid;
    }

    /** The name of the extension type, or null for an extension of no known type. */
    public String getTypeName() {
        return null;
    }

    /** Whether the extension is critical. */
    public boolean isFlagged() {
        return this.critical;
    }

    public ConstantTable getValue() {
        // Only an extension built with the empty constructor has no value yet, and encodeValue
        // builds it on the first request. After that the stored value is returned as it is.
        if (this.value == null) {
            encodeValue();
        }
        return this.value;
    }
}
