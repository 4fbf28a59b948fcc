package com.spire.pdf.packages;

/**
 * The ring an NTRU key polynomial lives in, as CipherParams reads and writes its key: offset is the
 * polynomial's degree (its number of coefficients) and size the modulus q its coefficients are taken to.
 */
public class CipherSpecRing
{
	public final int offset;

	public final int size;

	public CipherSpecRing(int offset, int size)
	{
		this.offset = offset;
		this.size = size;
	}

	/**
	 * Consistent with equals: both use only offset and size. For example, offset 2 and size 3 hash
	 * to 65.
	 */
	@Override
	public int hashCode()
	{
		return 31 * offset + size;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof CipherSpecRing)) return false;
		CipherSpecRing other = (CipherSpecRing) obj;
		return offset == other.offset && size == other.size;
	}
}
