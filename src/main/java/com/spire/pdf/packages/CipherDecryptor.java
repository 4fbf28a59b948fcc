/*
 * Unwraps wrapped key bytes with a block cipher and a stored key, and returns the result tagged
 * with an algorithm id; cipher failures come out as EncryptionException2.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class CipherDecryptor extends AbstractTableEntry {
	private SecureRandom random;
	private KeyParameter keyHolder;
	private BlockCipher6 cipher;

	@Override
	public BaseCipher transform(AlgorithmId2 _AlgorithmId,byte[] data) throws EncryptionException2 {
		// Passing false sets the cipher up for unwrapping, and doing it on every call means each
		// call starts again from the stored key.
		this.cipher.init(false, this.keyHolder);
		try {
			return new BaseCipher(_AlgorithmId, this.cipher.unwrap(
					data, 0, data.length));
		} catch (CipherException ex) {
			// Keeps the original exception as the cause and appends its message after the prefix.
			throw new EncryptionException2(new StringBuilder().insert(0, PrintTicketWriter.messagePrefix("")).append(ex.getMessage()).toString(),
					ex);
		}
	}

	public CipherDecryptor(AlgorithmId2 _AlgorithmId, BlockCipher6 blockCipher,
			KeyParameter keyHolder) {
		super(_AlgorithmId);
		this.cipher = blockCipher;
		this.keyHolder = keyHolder;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public CipherDecryptor setRandom(SecureRandom random) {
		this.random = random;
		return this;
	}
}
