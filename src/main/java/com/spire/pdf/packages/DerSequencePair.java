/*
 * Models a two-element ASN.1 sequence that holds an algorithm identifier followed by a bit string.
 * Instances come either from parsing an existing sequence (getInstance, getInstanceTagged or the
 * sequence constructor) or from an algorithm plus raw bytes or a key object. toASN1Primitive
 * rebuilds the sequence in the same order the parser expects. parseBitString and toDerObject both
 * decode the bit string's octets back into one ASN.1 object.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class DerSequencePair extends ASN1Object {

    private AlgorithmId2 algorithm;

    private BitStringValue bitString;

    /**
     * Returns the argument itself when it is already this type and null for null; anything else is
     * cast to a sequence and parsed by the constructor.
     */
    public static DerSequencePair getInstance(Object obj) {
        if (obj instanceof DerSequencePair)
            return (DerSequencePair)obj;
        if (obj != null)
            return new DerSequencePair(PdfArray7.cast(obj));
        return null;
    }

    /**
     * Pulls the sequence out of the tagged object, honouring the explicit flag, then parses it as
     * getInstance does.
     */
    public static DerSequencePair getInstanceTagged(PdfValueBase taggedObject, boolean explicit) {
        return getInstance(PdfArray7.fromContent(taggedObject, explicit));
    }

    /**
     * Exactly two elements are required, algorithm first and bit string second; any other size
     * throws IllegalArgumentException with the size appended to the message.
     */
    public DerSequencePair(PdfArray7 sequence) {
        if (sequence.size() != 2)
            throw new IllegalArgumentException(MessageDecoder.decode("") + sequence.size());
        Enumeration enumeration = sequence.getEnumeration();
        this.algorithm = AlgorithmId2.getInstance(enumeration.nextElement());
        this.bitString = BitStringValue.fromObject(enumeration.nextElement());
    }

    public DerSequencePair(AlgorithmId2 algorithm, byte[] data) {
        this.bitString = new BitStringValue(data);
        this.algorithm = algorithm;
    }

    public DerSequencePair(AlgorithmId2 algorithm, PropertyHolder2 key) throws IOException {
        this.bitString = new BitStringValue(key);
        this.algorithm = algorithm;
    }

    public AlgorithmId2 getAlgorithmIdentifier() {
        return this.algorithm;
    }

    public AlgorithmId2 getAlgorithm() {
        return this.algorithm;
    }

    public BitStringValue getBitString() {
        return this.bitString;
    }

    /**
     * Reads the bit string's octets as a single encoded ASN.1 object and may throw IOException if
     * they do not hold a valid encoding.
     */
    public AsnPrimitive parseBitString() throws IOException {
        return (new ContentStream(this.bitString.getOctets())).readObject();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Element order must match the parsing constructor, so that an encoded value reads back
        // into the same fields.
        ElementList vector = new ElementList();
        vector.add(this.algorithm);
        vector.add(this.bitString);
        return new EncodedArray(vector);
    }

    /** The structure as its ASN.1 primitive. */
    public AsnPrimitive toAsn1Object() {
        return toASN1Primitive();
    }

    /**
     * Same decoding as parseBitString.
     */
    public AsnPrimitive toDerObject() throws IOException {
        return (new ContentStream(this.bitString.getOctets())).readObject();
    }
}
