/*
 * Holds an algorithm identifier, its parameters and an optional seed integer, and converts between
 * that object and a two- or three-element ASN.1 sequence. getInstance returns an existing instance
 * unchanged, parses any other non-null object as a sequence, and returns null for null. The seed
 * is kept as an AsnInteger only when one was supplied, and encoding follows the same order as
 * parsing: identifier, parameters, then the seed if present.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class AlgorithmIdentifier extends Asn1Encodable {

    private Algorithm identifier;

    private AlgorithmParams algorithm;

    private AsnInteger seedValue;

    private AlgorithmIdentifier(PdfArray7 sequence) {
        // Only sequences of two or three elements are accepted; any other size throws before any
        // field is set.
        if (sequence.size() < 2 || sequence.size() > 3) {
            throw new IllegalArgumentException();
        }
        this.identifier = Algorithm.getInstance(sequence.get(0));
        this.algorithm = AlgorithmParams.getInstance(sequence.get(1));
        // The third element is optional, so a two-element sequence leaves seedValue null.
        if (sequence.size() > 2) {
            this.seedValue = AsnInteger.getInstance(sequence.get(2));
        }
    }

    public AlgorithmIdentifier(Algorithm identifier, AlgorithmParams algorithm) {
        this(identifier, algorithm, null);
    }

    public AlgorithmIdentifier(Algorithm identifier, AlgorithmParams algorithm, BigInteger seedValue) {
        this.identifier = identifier;
        this.algorithm = algorithm;
        // A null seed leaves the field null, which makes getSeedValue return null and toPrimitive
        // emit a two-element sequence.
        if (null != seedValue) {
            this.seedValue = new AsnInteger(seedValue);
        }
    }

    public static AlgorithmIdentifier getInstance(Object object) {
        if (object instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) object;
        }
        if (object != null) {
            return new AlgorithmIdentifier(PdfArray7.cast(object));
        }
        return null;
    }

    public Algorithm getIdentifier() {
        return identifier;
    }

    public AlgorithmParams getAlgorithm() {
        return algorithm;
    }

    public BigInteger getSeedValue() {
        if (null == seedValue) {
            return null;
        }
        return seedValue.getValue();
    }

    @Override
    public AsnPrimitive toPrimitive() {
        ElementList elements = new ElementList();
        elements.add(identifier.toPrimitive());
        elements.add(algorithm);
        // The seed goes last only when present, matching the order the private constructor reads.
        if (null != seedValue) {
            elements.add(seedValue);
        }
        return new DerSequence(elements);
    }
}
