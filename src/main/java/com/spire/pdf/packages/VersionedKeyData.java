/*
 * Wraps a sequence that holds the integer 1, the key as an octet string, and optional elements
 * tagged 0 and 1. The constructors build that sequence, or accept one as given. getKeyValue reads
 * position 1, and the tag accessors scan for elements whose size() matches the tag.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class VersionedKeyData
        extends ASN1Object {
    private PdfArray7 sequence;

    public VersionedKeyData(BigInteger keyValue, PropertyHolder2 tagZero) {
        this(keyValue, null, tagZero);
    }

    public VersionedKeyData(PdfArray7 seq) {
        // The supplied sequence is stored without checks, so the accessors rely on its layout.
        this.sequence = seq;
    }

    public VersionedKeyData(BigInteger keyValue, BitStringValue tagOne, PropertyHolder2 tagZero) {
        byte[] keyBytes = BigIntegerBytes.toBytes(keyValue);

        Asn1EncodableVector v = new Asn1EncodableVector();
        // The integer 1 comes first, which puts the key at position 1, where getKeyValue expects
        // it.
        v.add(new Asn1Integer(1L));
        v.add(new OctetStringValue(keyBytes));

        // Tag 0 is added before tag 1, and either one is left out when null.
        if (tagZero != null) {
            v.add(new PdfPrimitive(true, 0, tagZero));
        }

        if (tagOne != null) {
            v.add(new PdfPrimitive(true, 1, tagOne));
        }

        this.sequence = new EncodedArray(v);
    }

    /**
     * Returns the resolved primitive of the first tagged element whose size() equals tagNo, skips
     * untagged elements, and returns null when nothing matches.
     */
    private AsnPrimitive findTaggedValue(int tagNo) {
        Enumeration e = this.sequence.getEnumeration();

        while (e.hasMoreElements()) {
            PropertyHolder2 o = (PropertyHolder2) e.nextElement();
            if (o instanceof PdfValueBase) {
                PdfValueBase tagged = (PdfValueBase) o;
                if (tagged.size() == tagNo) {
                    return tagged.getResolved().toASN1Primitive();
                }
            }
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.sequence;
    }

    public VersionedKeyData(BigInteger keyValue) {
        byte[] keyBytes = BigIntegerBytes.toBytes(keyValue);

        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(new Asn1Integer(1L));
        v.add(new OctetStringValue(keyBytes));

        this.sequence = new EncodedArray(v);
    }

    public AsnPrimitive getTagZeroValue() {
        return findTaggedValue(0);
    }

    public BigInteger getKeyValue() {
        // Reads the octets as unsigned, so the key comes back non-negative.
        Asn1OctetString o = (Asn1OctetString) this.sequence.get(1);
        return new BigInteger(1, o.getOctets());
    }

    public BitStringValue getTagOneValue() {
        return (BitStringValue) findTaggedValue(1);
    }
}
