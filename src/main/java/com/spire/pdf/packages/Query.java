package com.spire.pdf.packages;

/**
 * A request to a data validation and certification server (RFC 3029, DVCSRequest): the request
 * information and the data to validate or certify.
 */
public class Query extends ASN1Object {
    private final EncryptionParameters requestInformation;
    private final ByteSource3 data;

    public Query(EncryptionParameters requestInformation, ByteSource3 data) {
        this.requestInformation = requestInformation;
        this.data = data;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.requestInformation);
        v.add(this.data);
        return new EncodedArray(v);
    }
}
