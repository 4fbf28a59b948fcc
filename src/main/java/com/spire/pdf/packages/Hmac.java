package com.spire.pdf.packages;

/**
 * HMAC implementation: H(K XOR opad, H(K XOR ipad, text)).
 */
public class Hmac implements MacAlgorithm {
	private Digest digest;
	private int digestLength;

	private byte[] innerPad = new byte[BLOCK_SIZE];
	private byte[] outerPad = new byte[BLOCK_SIZE];

	private static final byte INNER_PAD_BYTE = 0x36;
	private static final byte OUTER_PAD_BYTE = 0x5c;
	private static final int BLOCK_SIZE = 64;

	/**
	 * Base constructor.
	 * 
	 * @param digest
	 *            digest to be used
	 */
	public Hmac(Digest digest) {
		this.digest = digest;
		this.digestLength = digest.getDigestSize();
	}

	/**
	 Sets the key and starts the inner hash.
	 */
	@Override
	public void setParameter(CipherParameters params) {
		digest.reset();

		byte[] key = ((KeyParameter) params).getKey();
		if (key.length > BLOCK_SIZE) {
			digest.update(key, 0, key.length);
			digest.doFinal(innerPad, 0);

			for (int i = digestLength; i < innerPad.length; i++) {
				innerPad[i] = 0x00;
			}
		} else {
			System.arraycopy(key, 0, innerPad, 0, key.length);

			for (int i = key.length; i < innerPad.length; i++) {
				innerPad[i] = 0x00;
			}
		}

		// Set outer pad to inner pad for xor
		outerPad = new byte[innerPad.length];
		System.arraycopy(innerPad, 0, outerPad, 0, innerPad.length);

		for (int i = 0; i < innerPad.length; i++) {
			innerPad[i] ^= INNER_PAD_BYTE;
		}
		for (int i = 0; i < outerPad.length; i++) {
			outerPad[i] ^= OUTER_PAD_BYTE;
		}

		// Start inner hash with inner pad
		digest.update(innerPad, 0, innerPad.length);
	}

	/**
	 Restarts the inner hash with the inner pad.
	 */
	@Override
	public void reset() {
		// Restart with inner pad
		digest.reset();
		digest.update(innerPad, 0, innerPad.length);
	}

	/**
	Adds the specified bytes to the MAC.

	@param src buffer containing bytes to be written
	@param offset offset in buffer to start reading from
	@param len number of bytes to write
	*/
	@Override
	public void write(byte[] src, int offset, int len) {
		digest.update(src, offset, len);
	}

	@Override
    public void writeByte(byte buffer) {
        digest.update(buffer);
    }

	/**
	 Finishes the MAC into buf and resets for reuse.

	 @param buf buffer to write the MAC into
	 @param off offset in buf to start writing at
	 @return number of bytes written.
	 */
	@Override
	public int read(byte[] buf, int off) {
		byte[] hash = new byte[digestLength];
		digest.doFinal(hash, 0);

		// Update hash with outer pad
		digest.update(outerPad, 0, outerPad.length);
		digest.update(hash, 0, hash.length);

		int returnLength = digest.doFinal(buf, off);

		reset(); // Reset hmac for reuse

		return returnLength;
	}

	@Override
	public int available() {
		return digestLength;
	}

	/**
	 @return the name of the algorithm implemented by this stream.
	 */
	@Override
	public String getName() {
		return digest.getAlgorithmName() + ResourceStrings.decode("");
	}

	public Digest getDigest() {
		return digest;
	}
}
