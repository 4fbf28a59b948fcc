/*
 * Factory that builds encryptors from secret keys and signatures from private keys, giving each
 * one the provider name held by the base class and returning the result of setProviderName.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

public class SignatureHandler extends NamedProviderStrategy implements SignerFactory {

	public SignatureHandler(String providerName) {
		super(providerName);
	}

	@Override
	public AbstractTableEntry createEncryptor(AlgorithmId2 algorithm, SecretKey secretKey) {
		return new SecretKeyUnwrapper(algorithm,secretKey).setProviderName(providerName);
	}

	@Override
	public PrivateKeySignature createSignature(AlgorithmId2 algorithm, PrivateKey key) {
		return new PrivateKeySignature(algorithm,key).setProviderName(providerName);
	}

}
