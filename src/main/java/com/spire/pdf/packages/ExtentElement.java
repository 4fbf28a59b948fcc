package com.spire.pdf.packages;

/**
 * The registration controls of a CRMF certificate request (RFC 4211 section 6).
 * <pre>
 * Controls ::= SEQUENCE SIZE(1..MAX) OF AttributeTypeAndValue
 * </pre>
 */
public class ExtentElement extends ASN1Object {
    private final PdfArray7 content;

    private ExtentElement(PdfArray7 seq) {
        // The sequence is kept as given, and toASN1Primitive returns this same object, so the
        // encoding is never rebuilt.
        this.content = seq;
    }

    public static ExtentElement getInstance(Object o) {
        // An existing instance is returned as is, and null gives null. Anything else is read as a
        // sequence.
        if (o instanceof ExtentElement) {
            return (ExtentElement) o;
        }
        if (o != null) {
            return new ExtentElement(PdfArray7.cast(o));
        }
        return null;
    }

    /**
     * @return the controls, each a type and a value.
     */
    public SerializedEntry[] getEntries() {
        // Each call converts the entries again and returns a new array.
        SerializedEntry[] result = new SerializedEntry[this.content.size()];

        for (int i = 0; i != result.length; i++) {
            result[i] = SerializedEntry.fromObject(this.content.get(i));
        }

        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.content;
    }
}
