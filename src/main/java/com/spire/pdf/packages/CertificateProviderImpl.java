/*
 * Implements CertificateProvider by passing every conversion to a single CertificateConverter4. A
 * CertificateException from node conversion is rethrown as CryptoException2 with the original kept
 * as its cause. Both setters configure that shared converter and return this for chaining, so they
 * affect every later conversion.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.cert.CertificateException;

public class CertificateProviderImpl implements CertificateProvider
{
	private CertificateConverter4 converter = new CertificateConverter4();

	@Override
	public PublicKeyValue convertElement(DerSequencePair element) throws CryptoException2
	{
		return this.converter.convertElement(element);
	}

	@Override
	public PublicKeyValue convertNode(CertificateHolder node) throws CryptoException2
	{
		try
		{
			return this.converter.convertNode(node);
		}
		catch (CertificateException e)
		{
			throw new CryptoException2(ErrorStrings2.getMessage("") + e.getMessage(), e);
		}
	}

	public CertificateProviderImpl setProvider(Provider provider)
	{
		this.converter.setProvider(provider);
		return this;
	}

	public CertificateProviderImpl setProviderName(String providerName)
	{
		this.converter.setProviderName(providerName);
		return this;
	}
}
