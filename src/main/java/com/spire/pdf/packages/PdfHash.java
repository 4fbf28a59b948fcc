package com.spire.pdf.packages;

/**
 * An X.509 distinguished name in its older form (the principal of certificate issuers and
 * subjects): a SEQUENCE OF relative distinguished names, held in its ASN.1 form. It is kept apart
 * from {@link Algorithm}, the X.500 Name, which callers make from it through {@link #getValue()}.
 * Names are equal when their DER forms are.
 */
public class PdfHash extends ASN1Object {

    private final PdfArray7 rdns;

    protected PdfHash(PdfArray7 rdns) {
        this.rdns = rdns;
    }

    /**
     * Gets the name from a name, its DER encoding (byte[]) or its ASN.1 sequence; null gives null.
     */
    public static PdfHash getInstance(Object obj) {
        // Null passes through the cast as null.
        if (obj == null || obj instanceof PdfHash) {
            return (PdfHash) obj;
        }
        return new PdfHash(PdfArray7.cast(obj));
    }

    /** Gets the name from a tagged object (a Name is a CHOICE, so the tagging is always explicit). */
    public static PdfHash getInstance(PdfValueBase obj, boolean explicit) {
        // explicit is ignored; a CHOICE cannot be implicitly tagged, so the content is always read
        // as explicit.
        return new PdfHash(PdfArray7.fromContent(obj, true));
    }

    /**
     * Reads a principal from the DER encoding of a name, or from the name's ASN.1 object
     * (which is encoded and read back, as a principal made from bytes is).
     */
    public static PdfHash decode(Object encoded) {
        // Bytes are parsed directly. Anything else is encoded and parsed back, so both inputs take
        // the same path.
        if (encoded instanceof byte[]) {
            return getInstance(encoded);
        }
        try {
            return getInstance(getInstance(encoded).getEncoded());
        } catch (java.io.IOException e) {
            // Turned into an unchecked exception so callers need not handle IOException.
            throw new IllegalArgumentException("badly formed name: " + e.getMessage(), e);
        }
    }

    /** Gets the ASN.1 form of the name (its SEQUENCE OF RDN). */
    public AsnPrimitive getValue() {
        return rdns;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return rdns;
    }

    /** Gets the name as text, the relative names in encoded order (for example "C=AU,O=Org,CN=Name"). */
    @Override
    public String toString() {
        try {
            // Re-reads the DER form as Bouncy Castle's X500Name for its text form. An encoding
            // failure becomes unchecked.
            return org.bouncycastle.asn1.x500.X500Name.getInstance(getEncoded()).toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("name cannot be encoded: " + e.getMessage(), e);
        }
    }
}
