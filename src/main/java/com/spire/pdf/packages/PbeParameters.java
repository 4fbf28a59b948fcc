/*
 * Wraps four ASN.1 values with getters and converts them both ways: toASN1Primitive writes them as
 * an encoded sequence in field order, and getInstance reads a sequence back by position, reusing
 * existing instances.
 */
package com.spire.pdf.packages;

/**
 * ASN.1 sequence of an octet string, an algorithm identifier,
 * an iteration count and a second algorithm identifier.
 */
public class PbeParameters
    extends ASN1Object
{
    private Asn1OctetString                hashAlgorithm;
    private AlgorithmId2 salt;
    private Asn1Integer         iterations;
    private AlgorithmId2 keyLength;

    public PbeParameters(byte[] hashAlgorithm, AlgorithmId2 salt, int iterations, AlgorithmId2 keyLength)
    {
        // Wraps the raw bytes in an octet string and the int in an ASN.1 integer before delegating
        // to the four-value constructor.
        this(new OctetStringValue(hashAlgorithm), salt, new Asn1Integer(iterations), keyLength);
    }
    
    private PbeParameters(
        PdfArray7        seq)
    {
    	// Positions 0 to 3 match the order toASN1Primitive writes, so encoding and parsing
    	// round-trip.
    	this.hashAlgorithm = Asn1OctetString.getInstance(seq.get(0));
        this.salt = AlgorithmId2.getInstance(seq.get(1));
        this.iterations = Asn1Integer.getInstance(seq.get(2));
        this.keyLength = AlgorithmId2.getInstance(seq.get(3));
    }
    
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList  v = new ElementList();

        v.add(hashAlgorithm);
        v.add(salt);
        v.add(iterations);
        v.add(keyLength);

        return new EncodedArray(v);
    }
    
    public Asn1Integer getIterationCount()
    {
    	return iterations;
    }

    public static PbeParameters getInstance(
        Object o)
    {
        // An existing instance is returned as is, null gives null, and anything else must be
        // castable by PdfArray7.cast.
        if (o instanceof PbeParameters)
        {
            return (PbeParameters)o;
        }

        if (o != null)
        {
            return new PbeParameters(PdfArray7.cast(o));
        }

        return null;
    }
    
    public PbeParameters(
    		Asn1OctetString        hashAlgorithm,
            AlgorithmId2 salt,
            Asn1Integer         iterations, AlgorithmId2 keyLength)
    {
    	this.hashAlgorithm = hashAlgorithm;
        this.salt = salt;
        this.iterations = iterations;
        this.keyLength = keyLength;
    }

    public AlgorithmId2 getSalt()
    {
        return salt;
    }

    public Asn1OctetString getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public AlgorithmId2 getKeyLength()
    {
        return keyLength;
    }
}
