package com.spire.pdf.packages;

/**
 * The identifier of a certificate in a revocation reply ({@link CertificateExtensions}): the
 * issuer, as a general name, and the certificate's serial number.
 */
public class RecipientInfo extends ASN1Object {
    private final AlgorithmWrapper issuer;
    private final Asn1Integer serialNumber;

    public static RecipientInfo getInstance(Object obj) {
        // Null passes through as null; an existing instance is returned as is.
        if (obj == null || obj instanceof RecipientInfo) {
            return (RecipientInfo) obj;
        }
        return new RecipientInfo(PdfArray7.cast(obj));
    }

    private RecipientInfo(PdfArray7 seq) {
        // Only the first two elements are read, in the same order toASN1Primitive writes them.
        this.issuer = AlgorithmWrapper.getInstance(seq.get(0));
        this.serialNumber = Asn1Integer.getInstance(seq.get(1));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.issuer);
        v.add(this.serialNumber);
        return new EncodedArray(v);
    }
}
