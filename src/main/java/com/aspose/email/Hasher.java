package com.aspose.email;

/**
 * The CRC-32 of bytes (the reflected 0xEDB88320 polynomial) from a given initial value, with a
 * given value XOR-ed into the result. With both zero it is the CRC of store pages and blocks,
 * of store passwords and of the names of string-named properties in message files, which
 * invert neither the initial nor the final value.
 */
final class Hasher
{
	private static final long[] TABLE = new long[256];

	static
	{
		for (int i = 0; i < 256; i++)
		{
			long c = i;
			for (int k = 0; k < 8; k++)
			{
				// One reflected step per bit; each entry ends as the CRC of that single byte.
				c = (c & 1) != 0 ? 0xEDB88320L ^ (c >>> 1) : c >>> 1;
			}
			TABLE[i] = c;
		}
	}

	private final long initial;
	private final long finalXor;

	private Hasher(long initial, long finalXor)
	{
		// Both are cut to 32 bits, so a negative int gives its unsigned form.
		this.initial = initial & 0xFFFFFFFFL;
		this.finalXor = finalXor & 0xFFFFFFFFL;
	}

	static Hasher create(long initial, long finalXor)
	{
		return new Hasher(initial, finalXor);
	}

	/**
	 * Computes the CRC of the bytes, as an unsigned 32-bit value.
	 */
	long compute(byte[] data)
	{
		long crc = this.initial;
		for (byte b : data)
		{
			// The sign extension of b does no harm, because the mask keeps only its low eight
			// bits.
			crc = TABLE[(int) ((crc ^ b) & 0xFF)] ^ (crc >>> 8);
		}
		return (crc ^ this.finalXor) & 0xFFFFFFFFL;
	}
}
