/*
 * Keeps domain parameters and passes the random source and the bit length of their N to the
 * parent.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SecureKeyGenerator extends SecurityParameters {
	private DomainParameters key;

	public DomainParameters getKey() {
		return key;
	}

	public SecureKeyGenerator(DomainParameters key, SecureRandom secureRandom) {
		super(secureRandom, key.getN().bitLength());
		this.key = key;
	}

}
