package com.spire.pdf.packages;

/**
 * An OCSP request (RFC 6960): the request information, to be signed, and, explicitly tagged [0],
 * the signature when the request is signed.
 */
public class OcspRequest extends ASN1Object {
    private OcspRequestInfo tbsRequest;
    private OcspSignature optionalSignature;

    private OcspRequest(PdfArray7 seq) {
        this.tbsRequest = OcspRequestInfo.getInstance(seq.get(0));
        // A second element is read as the tagged signature; a single element means an unsigned
        // request.
        if (seq.size() == 2) {
            this.optionalSignature = OcspSignature.getInstance(((PdfValueBase) seq.get(1)).getResolved());
        }
    }

    public static OcspRequest parse(Object obj) {
        // Null gives null, and an existing instance is returned as it is.
        if (obj == null || obj instanceof OcspRequest) {
            return (OcspRequest) obj;
        }
        return new OcspRequest(PdfArray7.cast(obj));
    }

    /** The request information, the part that is signed. */
    public OcspRequestInfo getSignedContent() {
        return this.tbsRequest;
    }

    /** The signature of the request, or null when it is not signed. */
    public OcspSignature getContentInfo() {
        return this.optionalSignature;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.tbsRequest);
        if (this.optionalSignature != null) {
            // Explicitly tagged [0], the form the constructor reads back as element 1.
            v.add(new PdfPrimitive(true, 0, this.optionalSignature));
        }
        return new EncodedArray(v);
    }
}
