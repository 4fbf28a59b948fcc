package com.spire.pdf.packages;

/**
 * The service a data validation and certification server is asked for (an enumerated value):
 * certification of possession of data (1) or validation of public key certificates (3).
 */
public class PdfObjectRef extends ASN1Object {
    /** cpd, certification of possession of data. */
    public static final PdfObjectRef DEFAULT_REF = new PdfObjectRef(1);
    /** vpkc, validation of public key certificates. */
    public static final PdfObjectRef NONE = new PdfObjectRef(3);

    private final EnumeratedValue value;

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
        return new PdfObjectRef(EnumeratedValue.fromObject(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.value;
    }
}
