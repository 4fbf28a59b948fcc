/*
 * Builds a status response body either from its type and encoded response or from a two-element
 * ASN.1 sequence. It writes the body back as a sequence of the type followed by the response.
 */
package com.spire.pdf.packages;

/**
 * The body of a certificate status response: the kind of response and its encoding.
 */
public class FilterSource extends ASN1Object {
    private final AlgorithmId responseType;
    private final Asn1OctetString response;

    public FilterSource(AlgorithmId responseType, Asn1OctetString response) {
        this.responseType = responseType;
        this.response = response;
    }

    private FilterSource(PdfArray7 seq) {
        // Reads the parts by position, element 0 the type and element 1 the octet string, the same
        // order toASN1Primitive writes them.
        this.responseType = AlgorithmId.getInstance(seq.get(0));
        this.response = Asn1OctetString.getInstance(seq.get(1));
    }

    public static FilterSource getInstance(Object obj) {
        // Null stays null, and an existing body is returned as it is.
        if (obj == null || obj instanceof FilterSource) {
            return (FilterSource) obj;
        }
        return new FilterSource(PdfArray7.cast(obj));
    }

    public AlgorithmId getResponseType() {
        return this.responseType;
    }

    public Asn1OctetString getResponse() {
        return this.response;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.responseType);
        v.add(this.response);
        return new EncodedArray(v);
    }
}
