package com.aspose.email;

/**
 * A hash of strings: the {@link Hasher} CRC of their UTF-16LE code units.
 */
final class StringHasher
{
	/**
	 * Built once and shared by every caller of getHasher.
	 */
	private static final StringHasher DEFAULT = new StringHasher(Hasher.create(0L, 0L));

	private final Hasher hasher;

	private StringHasher(Hasher hasher)
	{
		this.hasher = hasher;
	}

	static StringHasher create(long k0, long k1)
	{
		return new StringHasher(Hasher.create(k0, k1));
	}

	/**
	 * Gets the hasher with zero initial and final values.
	 */
	static StringHasher getHasher()
	{
		return DEFAULT;
	}

	long computeHash(String value)
	{
		// Each char becomes two bytes, low byte first. For example, "A" is hashed as the bytes 41
		// 00. A null value fails here.
		return this.hasher.compute(value.getBytes(java.nio.charset.StandardCharsets.UTF_16LE));
	}

	/**
	 * A 32-bit hash of a string for hash tables.
	 */
	int hashCode(String value)
	{
		long hash = this.computeHash(value);
		// The high 32 bits are folded into the low ones, so both halves affect the int.
		return (int) (hash ^ (hash >>> 32));
	}
}
