/*
 * Derives a key through the base key agreement and returns a stream filter that decrypts any
 * stream read through it with a cipher for the requested encryption algorithm, reporting that
 * algorithm as the filter's own.
 */
package com.spire.pdf.packages;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class CipherFilter extends AbstractKeyAgreement
{
	@Override
	public StreamFilter generate(AlgorithmId2 agreementName_, AlgorithmId2 encryptionName_, DerSequencePair partyUInfo_, Asn1OctetString partyVInfo_, byte[] keyId_) throws AgreementException
	{
		final AlgorithmId2 encryptionNameValue = encryptionName_;
		Key st = unwrapKey(agreementName_, encryptionName_, partyUInfo_, partyVInfo_, keyId_);

		// The cipher is created once here, so every stream wrapped by the returned filter shares
		// this one cipher instance.
		final Cipher decryptInputStream = activeHelper.createCipher(st, encryptionName_);
		return new StreamFilter(new FilteredStream(){
			@Override
			public InputStream wrap(InputStream str_)
			{
				return new CipherInputStream(str_, decryptInputStream);
			}

			/**
			 <para>Gets algorithm.</para>
			 
			*/
			@Override
			public AlgorithmId2 getAlgorithm()
			{
				return encryptionNameValue;
			}
		});
	}

	/**
	 <para>Constructor.</para>
	 
	*/
	public CipherFilter(PrivateKey key_)
	{
		super(key_);
	}
}
