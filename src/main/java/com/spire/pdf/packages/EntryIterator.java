/*
 * Holds a four-field certificate identifier, built either from its parts or from a sequence read
 * by position. toASN1Primitive writes it back as a sequence in the same order. The getters unwrap
 * each field into a plain value: the algorithm identifier, the raw hash octets and the serial
 * number as a BigInteger.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Identifies the certificate a status response is about: the hash algorithm, the hashes of the
 * issuer's name and key, and the certificate's serial number.
 */
public class EntryIterator extends ASN1Object {
    private final AlgorithmId2 hashAlgorithm;
    private final Asn1OctetString issuerNameHash;
    private final Asn1OctetString issuerKeyHash;
    private final Asn1Integer serialNumber;

    public EntryIterator(AlgorithmId2 hashAlgorithm, Asn1OctetString issuerNameHash, Asn1OctetString issuerKeyHash, Asn1Integer serialNumber) {
        this.hashAlgorithm = hashAlgorithm;
        this.issuerNameHash = issuerNameHash;
        this.issuerKeyHash = issuerKeyHash;
        this.serialNumber = serialNumber;
    }

    /**
     * Reads elements 0 to 3 by position without checking the count, and ignores any element after
     * the fourth.
     */
    public EntryIterator(PdfArray7 seq) {
        this.hashAlgorithm = AlgorithmId2.getInstance(seq.get(0));
        this.issuerNameHash = Asn1OctetString.getInstance(seq.get(1));
        this.issuerKeyHash = Asn1OctetString.getInstance(seq.get(2));
        this.serialNumber = Asn1Integer.getInstance(seq.get(3));
    }

    /**
     * Null gives null and an instance gives itself; anything else is cast to a sequence and read
     * by position.
     */
    public static EntryIterator getInstance(Object obj) {
        if (obj == null || obj instanceof EntryIterator) {
            return (EntryIterator) obj;
        }
        return new EntryIterator(PdfArray7.cast(obj));
    }

    /**
     * Returns only the algorithm identifier of the AlgorithmId2 and drops anything else it holds.
     */
    public AlgorithmId getHashAlgorithm() {
        return this.hashAlgorithm.getAlgorithm();
    }

    public byte[] getIssuerNameHash() {
        return this.issuerNameHash.getOctets();
    }

    public byte[] getIssuerKeyHash() {
        return this.issuerKeyHash.getOctets();
    }

    public BigInteger getSerialNumber() {
        return this.serialNumber.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The order must match the positional constructor, so that decoding the result gives back
        // the same four fields.
        ElementList v = new ElementList();
        v.add(this.hashAlgorithm);
        v.add(this.issuerNameHash);
        v.add(this.issuerKeyHash);
        v.add(this.serialNumber);
        return new EncodedArray(v);
    }
}
