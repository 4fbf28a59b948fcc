/*
 * Pairs an algorithm identifier with a parameters value and converts between that pair and a
 * two-element ASN.1 sequence. getInstance returns an existing instance unchanged, returns null for
 * null, and otherwise casts the object to a sequence, reading element 0 as the algorithm and
 * element 1 as the parameters. toASN1Primitive writes the two back in that same order, and
 * getExtensions exposes the parameters as an array.
 */
package com.spire.pdf.packages;

/**
 * Holds an algorithm and its parameters.
 */
public class AlgorithmAndParams
    extends ASN1Object
{
    private AlgorithmId algorithm;
    private ArrayDecoder parameters;

    /**
     * The sequence must have at least two elements of the expected types; otherwise get or the
     * casts fail here.
     */
    private AlgorithmAndParams(PdfArray7 seq)
    {
        this.algorithm = (AlgorithmId)seq.get(0);
        this.parameters = (ArrayDecoder)seq.get(1);
    }

    public static AlgorithmAndParams getInstance(
        Object  obj)
    {
        if (obj instanceof AlgorithmAndParams)
        {
            return (AlgorithmAndParams)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmAndParams(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * constructor
     * @param algorithm the algorithm identifier
     * @param parameters the algorithm parameters
     */
    public AlgorithmAndParams(AlgorithmId algorithm, ArrayDecoder parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * @return the algorithm parameters.
     */
    public ArrayDecoder getParameters()
    {
        return this.parameters;
    }

    /**
     * @return the algorithm.
     */
    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }
    
    public PropertyHolder2[] getExtensions()
    {
        // Throws NullPointerException when the instance was built with null parameters.
        return parameters.toArray();
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(algorithm);
        v.add(parameters);

        return new EncodedArray(v);
    }
}
