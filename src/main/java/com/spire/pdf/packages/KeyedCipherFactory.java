package com.spire.pdf.packages;

/**
 * Factory used to create stream ciphers using a digest object.
 */
public class KeyedCipherFactory implements Transformer {

	/**
	 * Digest used to hash keys given to the created stream ciphers.
	 */
	private final Digest params;

	/**
	 * The number of encryption rounds to run on key material.
	 */
	private final int rounds;

	/**
	 * Blob containing the initialization vector for the created ciphers.
	 */
	private final byte[] iv;

	/**
	 * Byte array key used to produce ciphers.
	 */
	private final byte[] key;

	public KeyedCipherFactory(Digest digest, byte[] key, byte[] iv, int rounds) {

		this.params = digest;
		this.key = key;
		this.iv = iv;
		this.rounds = rounds;
	}

	/**
	 * Implements the Transformer interface.
	 */
	@Override
	public Result2 transform(Input source) {

		return new SeededCipher(params, rounds, source, iv, key);
	}
}
