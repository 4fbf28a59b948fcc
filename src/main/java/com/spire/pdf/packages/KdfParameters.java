/*
 * Holds key-derivation parameters as an ASN.1 sequence of an algorithm identifier, an octet-string
 * salt and an optional integer counter. Encoding leaves the counter out when it equals 1, and
 * decoding restores 1 when the sequence has only two elements, so both directions agree on that
 * default.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KdfParameters extends ASN1Object
{
    public byte[] salt;
    public BigInteger counter;
    public AlgorithmIdentifier2 algorithm;
    private static final BigInteger ONE = BigInteger.valueOf(1);

    public byte[] getSalt() {
        return this.salt;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(algorithm);
        v.add(new OctetStringValue(salt));
        // Only include iteration count if it is not the default value
        if (!counter.equals(ONE))
        {
            v.add(new Asn1Integer(counter));
        }

        return new EncodedArray(v);
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return this.algorithm;
    }

    public KdfParameters(AlgorithmIdentifier2 algorithm, byte[] salt, int counter)
    {
        this.algorithm = algorithm;
        this.salt = salt;
        this.counter = BigInteger.valueOf(counter);
    }

    public BigInteger getCounter() {
        return this.counter;
    }

    /**
     * Returns the argument itself when it is already a KdfParameters, parses any other non-null
     * object through PdfArray7.cast, and returns null for null.
     */
    public static KdfParameters getInstance(Object obj)
    {
        if (obj instanceof KdfParameters)
        {
            return (KdfParameters)obj;
        }
        else if (obj != null)
        {
            return new KdfParameters(PdfArray7.cast(obj));
        }

        return null;
    }

    private KdfParameters(PdfArray7 seq)
    {
        // Elements are read by position: index 0 is the algorithm, index 1 the salt and index 2
        // the optional counter. A second element that is not an octet string fails with
        // ClassCastException.
        this.algorithm = AlgorithmIdentifier2.getInstance(seq.get(0));
        this.salt = ((Asn1OctetString)seq.get(1)).getOctets();
        if (seq.size() == 3)
        {
            this.counter = ((Asn1Integer)seq.get(2)).getValue();
        }
        else
        {
            this.counter = ONE;
        }
    }
}
