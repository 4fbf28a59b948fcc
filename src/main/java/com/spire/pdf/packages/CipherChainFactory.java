package com.spire.pdf.packages;

/**
 * Factory used to create chained ciphers.
 */
public class CipherChainFactory implements Transformer {

	/**
	 * Array containing the chained ciphers.
	 */
	private final SecurityLevel[] cipherChain;

	/**
	 * Digest used to hash keys given to the created stream ciphers.
	 */
	private final Digest params;

	/**
	 * The number of encryption rounds to run on key material.
	 */
	private final int blockSize;

	/**
	 * Blob containing the initialization vector for the created ciphers.
	 */
	private final byte[] iv;

	/**
	 * Byte array key used to produce ciphers.
	 */
	private final byte[] key;

	/**
	 * Initializes a new object that manufactures chained ciphers based on the
	 * supplied parameters.
	 * 
	 * @param ciphers
	 *            array containing the ciphers in the chain
	 * @param digest
	 *            the digest used to hash keys
	 */
	public CipherChainFactory(SecurityLevel[] ciphers, Digest digest, byte[] key, byte[] iv, int blockSize) {
		cipherChain = new SecurityLevel[ciphers.length];
		System.arraycopy(ciphers, 0, cipherChain, 0, ciphers.length);
		this.params = digest;
		this.key = key;
		this.iv = iv;
		this.blockSize = blockSize;
	}

	/**
	 * Implements the Transformer interface.
	 */
	@Override
	public Result2 transform(Input source) {

		return new SeededCipher(cipherChain, params, blockSize, source, iv, key);
	}
}
