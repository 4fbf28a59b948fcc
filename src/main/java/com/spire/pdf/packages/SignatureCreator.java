/*
 * Offers a fluent front end over a SignatureHandler6 built from the given provider. Each setter
 * forwards to that handler and returns this, so calls can be chained. Each sign method passes its
 * output target and input straight through to the handler.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class SignatureCreator
{
	private SignatureHandler6 delegate;

	public SignatureCreator setFallbackCallback(SignatureCallback callback)
	{
		this.delegate.setFallbackCallback(callback);
		return this;
	}

	public SignatureCreator(SignatureProvider2 provider)
	{
		this.delegate = new com.spire.pdf.packages.SignatureHandler6(provider);
	}

	public SignatureCreator setEnabled(boolean value)
	{
		this.delegate.setEnabled(value);
		return this;
	}

	public SignatureCreator setCallback(SignatureCallback callback)
	{
		this.delegate.setCallback(callback);
		return this;
	}

	public LinkItem sign(CipherOutput2 output, CertificateHolder certificate)
			throws CryptoException2
	{
		return this.delegate.sign(output, certificate);
	}

	public LinkItem signBytes(CipherOutput2 output, byte[] data)
	throws CryptoException2
	{
		return this.delegate.signBytes(output, data);
	}

	/**
	 * Wraps the X509 certificate in a CertificateValue and signs it through sign like any other
	 * CertificateHolder.
	 */
	public LinkItem signWithCertificate(CipherOutput2 output, X509Certificate certificate)
	throws CryptoException2, CertificateEncodingException
	{
		return sign(output, new CertificateValue(certificate));

	}


}
