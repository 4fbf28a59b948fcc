package com.spire.pdf.packages;

/**
 * A key identifier: the octets of an OCTET STRING that name a key (the [0] choice of an
 * originator or signer identifier).
 */
public class OctetData extends ASN1Object {
    private final byte[] keyId;

    public OctetData(byte[] keyId) {
        // Copies the array so later changes by the caller do not alter the identifier; a null
        // keyId throws NullPointerException.
        this.keyId = keyId.clone();
    }

    /** A copy of the key identifier's octets. */
    public byte[] getBytes() {
        return keyId.clone();
    }

    public static OctetData fromTagged(PdfValueBase obj, boolean explicit) {
        // The explicit flag is not used; the octets always come from the resolved content.
        return new OctetData(Asn1OctetString.getInstance(obj.getResolved()).getOctets());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return new OctetStringValue(keyId);
    }
}
