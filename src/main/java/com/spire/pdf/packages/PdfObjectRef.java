package com.spire.pdf.packages;

/**
 * The service a data validation and certification server is asked for (an enumerated value):
 * validation of public key certificates (3) or certification of a claim of possession of data (4).
 */
public class PdfObjectRef extends ASN1Object {
    /** ccpd, certification of a claim of possession of data (its data is the message imprint). */
    public static final PdfObjectRef DEFAULT_REF = new PdfObjectRef(4);
    /** vpkc, validation of public key certificates. */
    public static final PdfObjectRef NONE = new PdfObjectRef(3);

    private final EnumeratedValue value;

    /**
     * The int is stored as an ENUMERATED value, for example 3 or 4 as the constants use.
     */
    public PdfObjectRef(int value) {
        this(new EnumeratedValue(value));
    }

    private PdfObjectRef(EnumeratedValue value) {
        this.value = value;
    }

    public static PdfObjectRef getInstance(Object obj) {
        if (obj == null || obj instanceof PdfObjectRef) {
            return (PdfObjectRef) obj;
        }
        // A null argument returns null, and any other object is read as an ENUMERATED value.
        return new PdfObjectRef(EnumeratedValue.fromObject(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes as the bare ENUMERATED value, with no wrapper.
        return this.value;
    }
}
