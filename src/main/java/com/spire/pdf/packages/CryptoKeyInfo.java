/*
 * Holds a key description: an algorithm id plus up to seven optional fields, each tracked by its
 * own bit in presenceFlags. Each private setter accepts a field only once and throws on a second
 * assignment, which is how duplicate tags in parsed input are rejected. An instance comes from
 * data alone, from all fields, or from a PdfArray7 whose elements after the algorithm are tagged 1
 * to 7 by size(). The parser accepts only two final shapes, data alone or all seven fields. The
 * getters return null for any field whose bit is clear, and toElements writes the fields back with
 * the same tag numbers.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class CryptoKeyInfo extends AbstractKeyInfo
{
    /**
     * The bits are 1, 2, 4, 8, 16, 32 and 64, so a full set of all seven fields gives 127 and data
     * alone gives 32.
     */
    private static final int VERSION_BIT = 1;

    private static final int MODULUS_BIT = 2;

    private static final int EXPONENT_BIT = 2 * 2;

    private static final int SALT_BIT = 2 * 2 * 2;

    private static final int PRIME_BIT = 2 * 2 * 2 * 2;

    private static final int DATA_BIT = 2 * 2 * 2 * 2 * 2;

    private static final int ITERATION_BIT = 2 * 2 * 2 * 2 * 2 * 2;

    private AlgorithmId algorithm;

    /**
     * Bitmask of the fields assigned so far. The setters test and set it, and the getters test it
     * before returning a field.
     */
    private int presenceFlags;

    private BigInteger version;

    private BigInteger modulus;

    private BigInteger exponent;

    private byte[] salt;

    private BigInteger prime;

    private byte[] data;

    private BigInteger iterationCount;

    private void setVersion(BigInteger version)
    {
        // A second tag 1 in parsed input lands here and throws instead of overwriting the first
        // version.
        if ((presenceFlags & VERSION_BIT) != 0)
        {
            throw new IllegalArgumentException(MessageCatalog.getString(""));
        }
        presenceFlags |= VERSION_BIT;
        this.version = version;
    }

    private void setModulus(BigInteger modulus)
        throws IllegalArgumentException
    {
        if ((presenceFlags & MODULUS_BIT) != 0)
        {
            throw new IllegalArgumentException(ErrorMessages31.getString(""));
        }
        presenceFlags |= MODULUS_BIT;
        this.modulus = modulus;
    }

    private void setExponent(BigInteger exponent)
        throws IllegalArgumentException
    {
        if ((presenceFlags & EXPONENT_BIT) != 0)
        {
            throw new IllegalArgumentException(MessageCatalog.getString(""));
        }
        presenceFlags |= EXPONENT_BIT;
        this.exponent = exponent;
    }

    private void setSalt(Asn1OctetString salt)
        throws IllegalArgumentException
    {
        if ((presenceFlags & SALT_BIT) != 0)
        {
            throw new IllegalArgumentException(ErrorMessages31.getString(""));
        }
        presenceFlags |= SALT_BIT;
        // Only the octets are kept, not the wrapper object.
        this.salt = salt.getOctets();
    }

    private void setPrime(BigInteger prime)
        throws IllegalArgumentException
    {
        if ((presenceFlags & PRIME_BIT) != 0)
        {
            throw new IllegalArgumentException(MessageCatalog.getString(""));
        }
        presenceFlags |= PRIME_BIT;
        this.prime = prime;
    }

    private void setData(Asn1OctetString data)
        throws IllegalArgumentException
    {
        if ((presenceFlags & DATA_BIT) != 0)
        {
            throw new IllegalArgumentException(MessageCatalog.getString(""));
        }
        presenceFlags |= DATA_BIT;
        this.data = data.getOctets();
    }

    private void setIterationCount(BigInteger iterationCount)
        throws IllegalArgumentException
    {
        if ((presenceFlags & ITERATION_BIT) != 0)
        {
            throw new IllegalArgumentException(ErrorMessages31.getString(""));
        }
        presenceFlags |= ITERATION_BIT;
        this.iterationCount = iterationCount;
    }

    /**
     * Data-only form: presenceFlags ends as DATA_BIT (32), the lightweight shape that the parsing
     * constructor also accepts.
     */
    public CryptoKeyInfo(AlgorithmId algorithm, byte[] data)
        throws IllegalArgumentException
    {
        this.algorithm = algorithm;
        setData(new OctetStringValue(data));
    }

    /**
     * Sets all seven bits (127). The int iteration count is widened to BigInteger so it is stored
     * like the other integer fields.
     */
    public CryptoKeyInfo(AlgorithmId algorithm, BigInteger version, BigInteger modulus,
                         BigInteger exponent, byte[] salt, BigInteger prime, byte[] data, int iterations)
    {
        this.algorithm = algorithm;
        setVersion(version);
        setModulus(modulus);
        setExponent(exponent);
        setSalt(new OctetStringValue(salt));
        setPrime(prime);
        setData(new OctetStringValue(data));
        setIterationCount(BigInteger.valueOf(iterations));
    }

    public CryptoKeyInfo(PdfArray7 v)
        throws IllegalArgumentException
    {
        Enumeration dit = v.getEnumeration();
        // The first element is always read as the algorithm. The remaining elements are tagged
        // fields and may come in any order.
        this.algorithm = AlgorithmId.fromObject(dit.nextElement());
        presenceFlags = 0;
        while (dit.hasMoreElements())
        {
            Object element = dit.nextElement();
            if (element instanceof PdfValueBase)
            {
                PdfValueBase tobj = (PdfValueBase) element;
                // size() serves as the field's tag, and tags 1 to 7 use the same numbering that
                // toElements writes.
                switch (tobj.size())
                {
                    case 1:
                        setVersion(IntegerElement.getInstance(tobj).getMagnitude());
                        break;
                    case 2:
                        setModulus(IntegerElement.getInstance(tobj).getMagnitude());
                        break;
                    case 3:
                        setExponent(IntegerElement.getInstance(tobj).getMagnitude());
                        break;
                    case 4:
                        setSalt(Asn1OctetString.getOptional(tobj, false));
                        break;
                    case 5:
                        setPrime(IntegerElement.getInstance(tobj).getMagnitude());
                        break;
                    case 6:
                        setData(Asn1OctetString.getOptional(tobj, false));
                        break;
                    case 7:
                        setIterationCount(IntegerElement.getInstance(tobj).getMagnitude());
                        break;
                    default:
                        // reset all just to be sure
                        presenceFlags = 0;
                        // Flags were cleared just above, so an unknown tag leaves no partial
                        // presence state behind.
                        throw new IllegalArgumentException(ErrorMessages31.getString(""));
                }
            }
            else
            {
                // Any element that is not a PdfValueBase ends parsing with an exception.
                throw new IllegalArgumentException(MessageCatalog.getString(""));
            }
        }
        // Only 32 (data only) or 127 (all fields) pass. For example, version plus data gives 1|32
        // = 33 and throws, and an array holding nothing after the algorithm gives 0 and throws.
        if (presenceFlags != DATA_BIT &&
                presenceFlags !=
                        (VERSION_BIT | MODULUS_BIT | EXPONENT_BIT | SALT_BIT | PRIME_BIT | DATA_BIT
                                | ITERATION_BIT))
        {
            throw new IllegalArgumentException(ErrorMessages31.getString(""));
        }
    }

    public boolean hasVersion()
    {
        // This tests the field rather than the flag, so the full constructor given a null version
        // sets the bit yet reports false here.
        return version != null;
    }

    public BigInteger getVersion()
    {
        // Each getter returns null when its bit is clear, so a data-only instance returns null
        // from every getter except getData.
        if ((presenceFlags & VERSION_BIT) != 0)
        {
            return version;
        }
        return null;
    }

    public BigInteger getModulus()
    {
        if ((presenceFlags & MODULUS_BIT) != 0)
        {
            return modulus;
        }
        return null;
    }

    public BigInteger getExponent()
    {
        if ((presenceFlags & EXPONENT_BIT) != 0)
        {
            return exponent;
        }
        return null;
    }

    public byte[] getSalt()
    {
        if ((presenceFlags & SALT_BIT) != 0)
        {
            return salt;
        }
        return null;
    }


    public BigInteger getPrime()
    {
        if ((presenceFlags & PRIME_BIT) != 0)
        {
            return prime;
        }
        return null;
    }

    public byte[] getData()
    {
        if ((presenceFlags & DATA_BIT) != 0)
        {
            return data;
        }
        return null;
    }

    public BigInteger getIterationCount()
    {
        if ((presenceFlags & ITERATION_BIT) != 0)
        {
            return iterationCount;
        }
        return null;
    }

    @Override
    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }

    /**
     * The algorithm written is the argument, not this object's field. Lightweight output holds
     * only the algorithm and the tag-6 data. Full output writes tags 1 to 7 in order, with data
     * between prime and iteration count.
     */
    public ElementList toElements(AlgorithmId algorithm, boolean lightweight) {
        ElementList list = new ElementList();
        list.add(algorithm);
        if (!lightweight) {
            list.add(new IntegerElement(1, getVersion()));
            list.add(new IntegerElement(2, getModulus()));
            list.add(new IntegerElement(3, getExponent()));
            list.add(new PdfPrimitive(false,4, new OctetStringValue(getSalt())));
            list.add(new IntegerElement(5, getPrime()));
        }
        list.add(new PdfPrimitive(false,6, new OctetStringValue(getData())));
        if (!lightweight) {
            list.add(new IntegerElement(7, getIterationCount()));
        }
        return list;
    }

    @Override
    public AsnPrimitive toEncodedKey() {
        // Always encodes the full element list using this object's own algorithm.
        return new EncodedArray(toElements(algorithm, false));
    }
}
