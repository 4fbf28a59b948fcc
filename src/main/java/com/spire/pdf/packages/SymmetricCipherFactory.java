package com.spire.pdf.packages;

/**
 * Factory used to create KeyedBlockCipher instances.
 */
public class SymmetricCipherFactory implements Transformer {

	/**
	 * The number of encryption rounds to run on key material.
	 */
	private final int rounds;

	/**
	 * Byte array containing the IV.
	 */
	private final byte[] iv;

	/**
	 * Byte array containing the key.
	 */
	private final byte[] key;

	/**
	 * BlockCipher used to encrypt data.
	 */
	private final BlockCipher params;

	/**
	 * Key size passed to the created ciphers.
	 */
	private final int blockSize;

	/**
	 * Initializes a new SymmetricCipherFactory object that can be used to produce
	 * ciphers based on the supplied parameters.
	 * 
	 * @param cipher
	 *                    The cipher to use.
	 * @param keySize
	 *            size of the keys (in bytes)
	 * @param key
	 *            array containing key
	 * @param iv
	 *            array containing iv
	 * @param rounds
	 *            the number of rounds to be used for each block of encryption
	 */
	public SymmetricCipherFactory(BlockCipher cipher, int keySize, byte[] key, byte[] iv, int rounds) {

		params = cipher;
		blockSize = keySize;
		this.key = key;
		this.iv = iv;
		this.rounds = rounds;
	}

	/**
	 * Implements the Transformer interface.
	 */
	@Override
	public Result2 transform(Input source) {

		return new KeyedBlockCipher(params, blockSize, rounds, source, iv, key);
	}
}
