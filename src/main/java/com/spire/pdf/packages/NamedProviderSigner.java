/*
 * Creates Signature engines from the JCA provider registered under the name given at construction.
 * getInstance throws NoSuchProviderException when no provider of that name is installed, and
 * NoSuchAlgorithmException when that provider lacks the algorithm.
 */
package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

public class NamedProviderSigner extends SignatureProvider
{
	private final String providerName;

	public NamedProviderSigner(String providerName)
	{
		this.providerName = providerName;
	}

	@Override
	public Signature createSignature(String algorithm) throws NoSuchProviderException, NoSuchAlgorithmException {
		return Signature.getInstance(algorithm, this.providerName);
	}
}
