package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Holds an algorithm identifier and a numeric value.
 */
public class NumericValue2 extends ASN1Object {
    private Algorithm algorithm;

    private AsnPrimitive number;

    /**
     * Initializes a new instance from a sequence.
     *
     * @param seq The sequence.
     */
    public NumericValue2(PdfArray7 seq) {
        this.algorithm = Algorithm.getInstance(seq.get(0));
        this.number = (AsnPrimitive) seq.get(1);
    }

    public NumericValue2(CompositeValue token) {
        this.algorithm = token.getCoordinates();
        this.number = token.getAnnotation();
    }

    public NumericValue2(TriadValue token) {
        this.algorithm = token.getHeader();
        this.number = token.getCoords();
    }

    /**
     * Gets an instance from an object.
     *
     * @param input The input object.
     * @returns The instance, or null when the input is null.
     */
    public static NumericValue2 getInstance(Object input) {
        if (input instanceof NumericValue2) {
            return ((NumericValue2) input);
        }

        if (input != null) {
            return new NumericValue2(PdfArray7.cast(input));
        }

        return null;
    }

    public NumericValue2(Algorithm algorithm, BigInteger number) {
        this.algorithm = algorithm;
        this.number = new Asn1Integer(number);
    }

    public NumericValue2(AlgorithmId algorithmOid, BigInteger number) {
        this.algorithm = Algorithm.getInstance(algorithmOid);
        this.number = new Asn1Integer(number);
    }

    public NumericValue2(AlgorithmId algorithmOid, AsnPrimitive number) {
        this.algorithm = Algorithm.getInstance(algorithmOid);
        this.number = number;
    }

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    /** The serial number, an integer (its readers take its value). */
    public Asn1Integer getNumber() {
        return Asn1Integer.getInstance(number);
    }

    /**
     * Returns the primitive form: the algorithm followed by the number.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(algorithm);
        v.add(number);
        return new EncodedArray(v);
    }

}
