package com.aspose.email;

/**
 * A keyed 64-bit hash of bytes (SipHash-2-4 with a 128-bit key given as two longs).
 */
final class Hasher
{
	private final long k0;
	private final long k1;

	private Hasher(long k0, long k1)
	{
		this.k0 = k0;
		this.k1 = k1;
	}

	static Hasher create(long k0, long k1)
	{
		return new Hasher(k0, k1);
	}

	/**
	 * Hashes the bytes.
	 */
	long compute(byte[] data)
	{
		long v0 = this.k0 ^ 0x736f6d6570736575L;
		long v1 = this.k1 ^ 0x646f72616e646f6dL;
		long v2 = this.k0 ^ 0x6c7967656e657261L;
		long v3 = this.k1 ^ 0x7465646279746573L;

		int length = data.length;
		int blocks = length / 8;
		for (int i = 0; i < blocks; i++)
		{
			long m = readLong(data, i * 8);
			v3 ^= m;
			for (int round = 0; round < 2; round++)
			{
				v0 += v1; v1 = Long.rotateLeft(v1, 13); v1 ^= v0; v0 = Long.rotateLeft(v0, 32);
				v2 += v3; v3 = Long.rotateLeft(v3, 16); v3 ^= v2;
				v0 += v3; v3 = Long.rotateLeft(v3, 21); v3 ^= v0;
				v2 += v1; v1 = Long.rotateLeft(v1, 17); v1 ^= v2; v2 = Long.rotateLeft(v2, 32);
			}
			v0 ^= m;
		}

		long last = ((long) length & 0xFF) << 56;
		for (int i = 0; i < length % 8; i++)
		{
			last |= (data[blocks * 8 + i] & 0xFFL) << (8 * i);
		}
		v3 ^= last;
		for (int round = 0; round < 2; round++)
		{
			v0 += v1; v1 = Long.rotateLeft(v1, 13); v1 ^= v0; v0 = Long.rotateLeft(v0, 32);
			v2 += v3; v3 = Long.rotateLeft(v3, 16); v3 ^= v2;
			v0 += v3; v3 = Long.rotateLeft(v3, 21); v3 ^= v0;
			v2 += v1; v1 = Long.rotateLeft(v1, 17); v1 ^= v2; v2 = Long.rotateLeft(v2, 32);
		}
		v0 ^= last;

		v2 ^= 0xFF;
		for (int round = 0; round < 4; round++)
		{
			v0 += v1; v1 = Long.rotateLeft(v1, 13); v1 ^= v0; v0 = Long.rotateLeft(v0, 32);
			v2 += v3; v3 = Long.rotateLeft(v3, 16); v3 ^= v2;
			v0 += v3; v3 = Long.rotateLeft(v3, 21); v3 ^= v0;
			v2 += v1; v1 = Long.rotateLeft(v1, 17); v1 ^= v2; v2 = Long.rotateLeft(v2, 32);
		}
		return v0 ^ v1 ^ v2 ^ v3;
	}

	private static long readLong(byte[] data, int offset)
	{
		long value = 0;
		for (int i = 7; i >= 0; i--)
		{
			value = (value << 8) | (data[offset + i] & 0xFFL);
		}
		return value;
	}
}
