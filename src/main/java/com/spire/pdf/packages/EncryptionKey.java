package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Key material backed by a delegate holding an algorithm, a number and encoded data.
 */
public class EncryptionKey
	implements KeyMaterial
{
	private KeyImpl delegate;

    /**
	 * @param algorithm the algorithm
	 * @param number the key number
	 * @param encoded the key data
	 */
	public EncryptionKey(Algorithm algorithm, BigInteger number, byte[] encoded)
	{
		this(new KeyImpl(algorithm, number, encoded));
	}

    /**
	 * Returns the algorithm
	 * @return the algorithm
	 */
	public Algorithm getAlgorithm()
	{
            return delegate.getAlgorithm();
	}

    /**
	 * @param delegate the delegate instance
	 */
	private EncryptionKey(KeyImpl delegate)
	{
		this.delegate = delegate;
	}

    /**
	 * Clones the instance
	 * @return the cloned instance
	 */
	@Override
	public Object clone()
	{
		return new EncryptionKey(this.delegate);
	}

	/**
	 * Checks whether this instance equals another object
	 * @param obj the other object to compare to
	 * @return the result of the comparison
	 */
	@Override
	public boolean matches(Object obj)
	{
		if (obj instanceof SignerInfo3) {
			return ((SignerInfo3) obj).getSigningKey().equals(this);
		}
		return delegate.isEqualTo(obj);
	}

	/**
	 * @param algorithm the algorithm
	 * @param number the key number
	 */
	public EncryptionKey(Algorithm algorithm, BigInteger number)
	{
		this(algorithm, number, null);
	}

    /**
	 * Called to get the key data.
	 * @return the key data
	 */
	public byte[] getEncoded()
	{
		return delegate.getEncoded();
	}

    /**
	 * @param encoded the key data
	 */ 
	public EncryptionKey(byte[] encoded)
	{
		this(null, null, encoded);
	}

    @Override
    public int hashCode()
	{
		return delegate.hashCode();
	}

    @Override
    public boolean equals(Object obj)
	{
		if (!(obj instanceof EncryptionKey)) {
			return false;
		}
		EncryptionKey other = (EncryptionKey) obj;
		return delegate.equals(other.delegate);
	}

    /**
	 * Called to get the key number.
	 * @return the number, possibly <code>null</code>
	 */
	public BigInteger getNumber()
	{
		return delegate.getNumber();
	}
}
