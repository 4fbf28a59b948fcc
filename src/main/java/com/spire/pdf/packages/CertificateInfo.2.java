/*
 * Wraps an algorithm identifier, a name plus parameters, as an ASN.1 encodable, and hands both
 * accessors and the encoding to the wrapped AlgorithmId2.
 */
package com.spire.pdf.packages;

public class CertificateInfo extends Asn1Encodable
{
    /**
     * Returns the argument itself if it is already a CertificateInfo and null for null. Any other
     * object is cast to PdfArray7 and parsed.
     */
    public static CertificateInfo getInstance(final Object o) {
        if (o instanceof CertificateInfo) {
            return (CertificateInfo)o;
        }
        if (o != null) {
            return new CertificateInfo(PdfArray7.cast(o));
        }
        return null;
    }
    
    public PdfName getCertificate() {
        return this.info.getAlgorithmName();
    }
    
    public BaseValue getKey() {
        return this.info.getParameters();
    }
    
    private CertificateInfo(final PdfArray7 pdfArray7) {
        this.info = AlgorithmId2.getInstance(pdfArray7);
    }
    
    public CertificateInfo(final PdfName pdfName, final BaseValue baseValue) {
        this.info = new AlgorithmId2(pdfName, baseValue);
    }
    
    /**
     * Encoding is delegated, so the output is exactly the wrapped identifier's encoding.
     */
    @Override
    public AsnPrimitive toPrimitive() {
        return this.info.toPrimitive();
    }
    
    private AlgorithmId2 info;
}
