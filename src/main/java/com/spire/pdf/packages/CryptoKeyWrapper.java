/*
 * Wraps a shared KeyImpl and forwards algorithm, value, encoding, equality and hashing to it. The
 * public constructors chain down to the private one, which passes 0 to KindBase and stores the
 * key. matches() adds a special case for KeyTransRecipientPart before falling back to the key's
 * own matching.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CryptoKeyWrapper extends KindBase
{
    private KeyImpl key;

    public CryptoKeyWrapper(Algorithm algorithm, BigInteger value)
    {
        this(algorithm, value, (byte[]) null);
    }

    @Override
    public Object clone()
    {
        // The copy wraps the same KeyImpl reference, so the original and the clone are equal and
        // share one hash code.
        return new CryptoKeyWrapper(key);
    }

    public CryptoKeyWrapper(Algorithm algorithm, BigInteger value, byte[] encoded)
    {
        this(new KeyImpl(algorithm, value, encoded));
    }

    private CryptoKeyWrapper(KeyImpl key)
    {
        super(0);
        this.key = key;
    }

    @Override
    public boolean equals(Object k)
    {
        // Any object that is not a CryptoKeyWrapper, null included, is unequal. Otherwise the
        // result depends only on the wrapped keys.
        if (!(k instanceof CryptoKeyWrapper))
        {
            return false;
        }
        CryptoKeyWrapper oz = (CryptoKeyWrapper) k;
        return key.equals(oz.key);
    }

    public Algorithm getAlgorithm()
    {
        return key.getAlgorithm();
    }

    @Override
    public boolean matches(Object value)
    {
        // A recipient part matches when its resources equal this wrapper, which uses equals()
        // above and so compares the wrapped keys.
        if (value instanceof KeyTransRecipientPart)
        {
            return ((KeyTransRecipientPart) value).getResources().equals(this);
        }
        return key.matches(value);
    }

    public byte[] getEncoded()
    {
        return key.getEncoded();
    }

    public CryptoKeyWrapper(byte[] encoded)
    {
        // A key built only from its encoding has a null algorithm and a null value.
        this((Algorithm) null, (BigInteger) null, encoded);
    }

    @Override
    public int hashCode()
    {
        return key.hashCode();
    }

    public BigInteger getValue()
    {
        return key.getValue();
    }
}
