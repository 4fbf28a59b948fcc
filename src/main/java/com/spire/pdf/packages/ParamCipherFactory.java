package com.spire.pdf.packages;

/**
 * Factory used to create stream ciphers using the CipherStream interface.
 */
public class ParamCipherFactory implements Transformer {

	/**
	 * The stream cipher itself.
	 */
	private final MacEngine params;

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

	/**
	 * Initializes a new object wrapping the supplied CipherStream object and
	 * producing wrapped ciphers.
	 * 
	 * @param ciphers
	 *            cipher used to encrypt data
	 */
	public ParamCipherFactory(MacEngine ciphers, byte[] key, byte[] iv, int rounds) {

		this.params = ciphers;
		this.key = key;
		this.iv = iv;
		this.rounds = rounds;
	}

	/**
	 * Implements the Transformer interface.
	 */
	@Override
	public Result2 transform(Input source) {

		// Return the created cipher
		return new ParamCipherImpl(params, rounds, source, iv, key);
	}
}
