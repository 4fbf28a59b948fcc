package com.spire.pdf.packages;

/**
 * The information of an OCSP request (TBSRequest, RFC 6960), each tagged explicitly: the version [0]
 * (v1, 0, when absent), the requestor's name [1], the list of requests and the request extensions [2].
 */
public class OcspRequestInfo extends ASN1Object {
    private static final Asn1Integer V1 = new Asn1Integer(0);

    private Asn1Integer version;
    private boolean versionPresent;
    private AlgorithmWrapper requestorName;
    private PdfArray7 requestList;
    private TaggedSet requestExtensions;

    private OcspRequestInfo(PdfArray7 seq) {
        int index = 0;
        // The version stays v1 (0) unless a [0] element is found first.
        this.version = V1;
        // Only a tagged element with tag number 0 counts as the version.
        if (seq.get(0) instanceof PdfValueBase && ((PdfValueBase) seq.get(0)).getTagNumber() == 0) {
            this.versionPresent = true;
            this.version = Asn1Integer.getInstance((PdfValueBase) seq.get(0), true);
            index++;
        }
        // Any tagged element at this position is taken as the requestor name; its tag number is
        // not checked.
        if (seq.get(index) instanceof PdfValueBase) {
            this.requestorName = AlgorithmWrapper.getInstance(((PdfValueBase) seq.get(index++)).getResolved());
        }
        this.requestList = PdfArray7.cast(seq.get(index++));
        // Extensions are read only when exactly one element follows the request list; with more
        // elements they stay null.
        if (seq.size() == index + 1) {
            this.requestExtensions = TaggedSet.getInstance((PdfValueBase) seq.get(index), true);
        }
    }

    public static OcspRequestInfo getInstance(Object obj) {
        if (obj == null || obj instanceof OcspRequestInfo) {
            return (OcspRequestInfo) obj;
        }
        return new OcspRequestInfo(PdfArray7.cast(obj));
    }

    public Asn1Integer getVersionValue() {
        return this.version;
    }

    /** The name of the requestor, or null. */
    public AlgorithmWrapper getDigestAlgorithm() {
        return this.requestorName;
    }

    /** The requests, one for each certificate asked about. */
    public PdfArray7 getSignerInfoArray() {
        return this.requestList;
    }

    /** The extensions of the request, or null. */
    public TaggedSet getCertificates() {
        return this.requestExtensions;
    }

    /** The encoding that the signature covers. */
    public byte[] getSignedAttributes(String encoding) throws java.io.IOException {
        // The encoding name goes straight to getEncoded.
        return getEncoded(encoding);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // An explicitly encoded v1 is written again, so re-encoding gives back the parsed bytes; a
        // v1 that was absent stays omitted, as DER leaves out default values.
        if (!this.version.equals(V1) || this.versionPresent) {
            v.add(new PdfPrimitive(true, 0, this.version));
        }
        if (this.requestorName != null) {
            v.add(new PdfPrimitive(true, 1, this.requestorName));
        }
        v.add(this.requestList);
        if (this.requestExtensions != null) {
            v.add(new PdfPrimitive(true, 2, this.requestExtensions));
        }
        return new EncodedArray(v);
    }
}
