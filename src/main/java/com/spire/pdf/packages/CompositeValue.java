/*
 * Wraps a PdfArray7 of exactly three elements as an ASN.1 object, split into a Header, an
 * AlgorithmId2 and a BitStringValue. Most getters forward to fields of the Header, so callers read
 * it as one flat record. cast and fromSource turn untyped input into an instance, and
 * toASN1Primitive returns the array it was built from.
 */
package com.spire.pdf.packages;

public class CompositeValue extends ASN1Object implements AlgorithmIds {
    public BitStringValue tertiary;
    public PdfArray7 raw;
    public Header primary;
    public AlgorithmId2 secondary;

    public DerSequencePair getHeader() {
        return this.primary.getDocumentType();
    }

    public DateValue getBody() {
        return this.primary.getStartTime();
    }

    public Algorithm getCoordinates() {
        return this.primary.getFirstOid();
    }

    public Asn1Integer getAnnotation() {
        return this.primary.getPageCount();
    }

    public static CompositeValue fromSource(PdfValueBase pdfValueBase, boolean explicit) {
        return CompositeValue.cast(PdfArray7.fromContent(pdfValueBase, explicit));
    }

    public Algorithm getVertices() {
        return this.primary.getSecondOid();
    }

    /**
     * Returns the stored array, not one rebuilt from the fields, so assigning primary, secondary
     * or tertiary does not change what is encoded.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.raw;
    }

    public DateValue getTail() {
        return this.primary.getEndTime();
    }

    public int getCount() {
        return this.primary.getVersion();
    }

    public BitStringValue getTertiary() {
        return this.tertiary;
    }

    /**
     * null gives null, an existing CompositeValue comes back unchanged, and anything else goes
     * through PdfArray7.cast and the constructor.
     */
    public static CompositeValue cast(Object object) {
        if (object instanceof CompositeValue) {
            return (CompositeValue)object;
        }
        if (object != null) {
            return new CompositeValue(PdfArray7.cast(object));
        }
        return null;
    }

    public AlgorithmId2 getSecondary() {
        return this.secondary;
    }

    public Header getPrimary() {
        return this.primary;
    }

    /**
     * raw is set before the size check; the elements are decoded in order as header, algorithm
     * identifier and bit string.
     */
    public CompositeValue(PdfArray7 pdfArray7) {
        this.raw = pdfArray7;
        if (pdfArray7.size() != 3) {
            throw new IllegalArgumentException(ErrorMessages19.text(""));
        }
        this.primary = Header.getInstance(pdfArray7.get(0));
        this.secondary = AlgorithmId2.getInstance(pdfArray7.get(1));
        this.tertiary = BitStringValue.fromObject(pdfArray7.get(2));
    }
}
