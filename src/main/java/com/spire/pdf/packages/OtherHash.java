package com.spire.pdf.packages;

/**
 * The hash of a revocation response or list (ETSI CAdES OtherHash): a bare SHA-1 hash, or a hash
 * with its algorithm (read as the algorithm-and-value pair of a {@link DigestInfo}).
 */
public class OtherHash extends ASN1Object {
    private final Asn1OctetString sha1Hash;
    private final DigestInfo otherHash;

    public OtherHash(Asn1OctetString sha1Hash) {
        this.sha1Hash = sha1Hash;
        // Exactly one of the two forms is set.
        this.otherHash = null;
    }

    public OtherHash(DigestInfo otherHash) {
        this.sha1Hash = null;
        this.otherHash = otherHash;
    }

    public static OtherHash getInstance(Object obj) {
        if (obj == null || obj instanceof OtherHash) {
            return (OtherHash) obj;
        }
        // An octet string is the bare SHA-1 form; anything else is read as a DigestInfo.
        if (obj instanceof Asn1OctetString) {
            return new OtherHash((Asn1OctetString) obj);
        }
        return new OtherHash(DigestInfo.getInstance(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The bare form is written as the octet string itself, with no algorithm.
        return otherHash == null ? sha1Hash : otherHash.toASN1Primitive();
    }
}
