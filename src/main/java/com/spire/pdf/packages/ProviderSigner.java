/*
 * Creates JCA Signature engines only from the provider given at construction; an algorithm that
 * provider lacks fails with NoSuchAlgorithmException rather than falling back to other providers.
 */
package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public class ProviderSigner extends SignatureProvider
{
	private final Provider provider;

	public ProviderSigner(Provider provider)
	{
		this.provider = provider;
	}

	@Override
	public Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
		return Signature.getInstance(algorithm, this.provider);
	}
}
