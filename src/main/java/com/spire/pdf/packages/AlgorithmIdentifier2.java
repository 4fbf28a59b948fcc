/*
 * Holds an algorithm identifier paired with a byte payload, read from a sequence as the algorithm
 * and then an octet string, and written back by toASN1Primitive in the same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmIdentifier2 extends ASN1Object {
    private AlgorithmId2 algorithm;
    private byte[] contentBytes;

    public static AlgorithmIdentifier2 fromTaggedObject(PdfValueBase content, boolean explicit) {
        return getInstance(PdfArray7.fromContent(content, explicit));
    }

    /**
     * Reads only the first two elements and ignores any further ones; with fewer than two,
     * nextElement throws NoSuchElementException.
     */
    public AlgorithmIdentifier2(PdfArray7 ea) {
        Enumeration e = ea.getEnumeration();

        this.algorithm = AlgorithmId2.getInstance(e.nextElement());
        this.contentBytes = Asn1OctetString.getInstance(e.nextElement()).getOctets();
    }

    public AlgorithmIdentifier2(AlgorithmId2 algorithm, byte[] content) {
        this.contentBytes = content;
        this.algorithm = algorithm;
    }

    /**
     * Returns null for null and the same object for an existing instance; anything else is cast to
     * a sequence and parsed.
     */
    public static AlgorithmIdentifier2 getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier2) {
            return (AlgorithmIdentifier2) obj;
        }

        if (obj != null) {
            return new AlgorithmIdentifier2(PdfArray7.cast(obj));
        }

        return null;
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithm;
    }

    public byte[] getContentBytes() {
        return contentBytes;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(algorithm);
        v.add(new OctetStringValue(contentBytes));
        return new EncodedArray(v);
    }
}
