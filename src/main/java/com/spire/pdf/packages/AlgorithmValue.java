/*
 * Pairs an algorithm identifier with raw bytes and reads or writes them as a two-element ASN.1
 * sequence whose second element is an octet string. getInstance returns an existing instance as
 * is, returns null for null, and otherwise builds one from anything castable to a sequence.
 * toASN1Primitive rewraps the bytes as an octet string after the algorithm.
 */
package com.spire.pdf.packages;

public class AlgorithmValue
    extends ASN1Object
{
    public AlgorithmId2      algorithm;
    /**
     * Both fields are public, so callers can replace them without going through a constructor.
     */
    public byte[]             value;

    private AlgorithmValue(PdfArray7 seq)
    {
        this.algorithm = AlgorithmId2.getInstance(seq.get(0));
        // Element 1 must be an octet string; only its contents are kept, not the wrapper.
        this.value = Asn1OctetString.getInstance(seq.get(1)).getOctets();
    }

    public static AlgorithmValue getInstance(Object  obj)
    {
        if (obj instanceof AlgorithmValue)
        {
            return (AlgorithmValue)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmValue(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * constructor
     * @param algorithm the algorithm identifier
     * @param value the value
     */
    public AlgorithmValue(AlgorithmId2 algorithm, byte[] value)
    {
        this.algorithm = algorithm;
        this.value = value;
    }

    public byte[] getValue()
    {
        return this.value;
    }

    /**
     * @return the algorithm.
     */
    public AlgorithmId2 getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(algorithm);
        v.add(new OctetStringValue(value));
        return new EncodedArray(v);
    }
}
