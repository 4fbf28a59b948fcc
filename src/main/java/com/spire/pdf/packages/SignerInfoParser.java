package com.spire.pdf.packages;

/**
 * One request of an OCSP request (Request, RFC 6960): the identifier of the certificate asked about
 * and, explicitly tagged [0], the extensions of this request.
 */
public class SignerInfoParser extends ASN1Object {
    private KeyData reqCert;
    private TaggedSet singleRequestExtensions;

    private SignerInfoParser(PdfArray7 seq) {
        this.reqCert = KeyData.getInstance(seq.get(0));
        // A second element can only be the extensions; the first is always the certificate
        // identifier.
        if (seq.size() == 2) {
            // The extensions are explicitly tagged, so the tag is unwrapped to reach them; an
            // untagged element fails the cast.
            this.singleRequestExtensions = TaggedSet.getInstance((PdfValueBase) seq.get(1), true);
        }
    }

    public static SignerInfoParser parse(Object obj) {
        // Null gives null and an existing instance is returned as is.
        if (obj == null || obj instanceof SignerInfoParser) {
            return (SignerInfoParser) obj;
        }
        return new SignerInfoParser(PdfArray7.cast(obj));
    }

    /** The identifier of the certificate. */
    public KeyData parseKey() {
        return this.reqCert;
    }

    /** The extensions of this request, or null. */
    public TaggedSet parseInfo() {
        return this.singleRequestExtensions;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.reqCert);
        if (this.singleRequestExtensions != null) {
            // Written under the explicit tag [0] only when present.
            v.add(new PdfPrimitive(true, 0, this.singleRequestExtensions));
        }
        return new EncodedArray(v);
    }
}
