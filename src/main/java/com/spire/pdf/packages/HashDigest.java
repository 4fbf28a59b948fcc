package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Default implementation of a hash digest.
 */
public class HashDigest extends DigestBase {
	/**
	 * The algorithm used by this implementation.
	 */
	private String algorithmName = "SHA1";

	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName != null ? algorithmName : "SHA1";
	}

	@Override
	public byte[] computeHash(byte[] data, int offset) {
		return HashUtil.computeHash(HashAlgorithm.create(algorithmName), data, offset);
	}

	public String getAlgorithmName() {
		return this.algorithmName;
	}

}
