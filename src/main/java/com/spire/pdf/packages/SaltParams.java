package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * The PBKDF2 parameters of PKCS #5 (RFC 8018, A.2): the salt, the iteration count and,
 * optionally, the length of the derived key in bytes. The pseudo-random function is left at
 * its default, HMAC-SHA1.
 */
public class SaltParams extends ASN1Object {
    private Asn1OctetString salt;
    private Asn1Integer iterationCount;
    private Asn1Integer keyLength;

    public SaltParams(byte[] salt, int iterationCount) {
        this.salt = new OctetStringValue(ByteArrays.copy(salt));
        this.iterationCount = new Asn1Integer(iterationCount);
    }

    public SaltParams(byte[] salt, int iterationCount, int keyLength) {
        this(salt, iterationCount);
        this.keyLength = new Asn1Integer(keyLength);
    }

    /**
     * Salt and iteration count must come first and are required. A third element is taken as the
     * key length only if it is an INTEGER, so any other trailing element is skipped and leaves
     * keyLength null.
     */
    private SaltParams(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        this.salt = Asn1OctetString.getInstance(e.nextElement());
        this.iterationCount = Asn1Integer.getInstance(e.nextElement());
        if (e.hasMoreElements()) {
            Object next = e.nextElement();
            if (next instanceof Asn1Integer) {
                this.keyLength = (Asn1Integer) next;
            }
        }
    }

    /**
     * Null gives null, and an existing SaltParams comes back as it is. Anything else is read as a
     * sequence.
     */
    public static SaltParams getInstance(Object obj) {
        if (obj == null || obj instanceof SaltParams) {
            return (SaltParams) obj;
        }
        return new SaltParams(PdfArray7.cast(obj));
    }

    public byte[] getSalt() {
        return this.salt.getOctets();
    }

    public BigInteger getIterationCount() {
        return this.iterationCount.getValue();
    }

    /** The derived key's length in bytes, or null when left to the cipher. */
    public BigInteger getKeyLength() {
        return this.keyLength == null ? null : this.keyLength.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The elements must keep this order: salt, count, then the optional key length. The key
        // length is left out when null.
        ElementList elements = new ElementList();
        elements.add(this.salt);
        elements.add(this.iterationCount);
        if (this.keyLength != null) {
            elements.add(this.keyLength);
        }
        return new EncodedArray(elements);
    }
}
