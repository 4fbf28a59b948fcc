package com.spire.pdf.packages;

public class AesKeyBuilder {

	public static AlgorithmId2 createKey(KeyParameter symmetricParameter) {
		// AES 128, 192 or 256 bit keys.
		int keySize = symmetricParameter.getKey().length * 8;

		// Select the algorithm matching the key size.
		AlgorithmId alg;
		if (keySize == 128) {
			alg = AlgorithmIds.AES128_WRAP;
		} else if (keySize == 192) {
			alg = AlgorithmIds.AES192_WRAP;
		} else if (keySize == 256) {
			alg = AlgorithmIds.AES256_WRAP;
		} else {
			throw new IllegalArgumentException(ResourceStrings.decode(""));
		}

		return new AlgorithmId2(alg);
	}
}
