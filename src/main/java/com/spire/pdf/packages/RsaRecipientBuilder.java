/*
 * Configures a recipient whose key is wrapped with RSA. The recipient is identified either by raw
 * subject bytes or by a certificate's encoded form wrapped in NumericValue2. The with methods
 * adjust the inherited option and return this so calls can be chained. Their casts hold because
 * every constructor here passes a RsaKeyEncryption.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class RsaRecipientBuilder extends RecipientBase {
	public RsaRecipientBuilder(byte[] subject, AlgorithmId2 oid, PublicKey publicKey) {
		super(subject, new RsaKeyEncryption(oid, publicKey));
	}
	public RsaRecipientBuilder(X509Certificate recipientCert, AlgorithmId2 keyEncryptionAlgOid) throws CertificateEncodingException
	{
	    super(new NumericValue2(new CertificateValue(recipientCert).getRawData()), new RsaKeyEncryption(keyEncryptionAlgOid, recipientCert.getPublicKey()));
	}
	public RsaRecipientBuilder(byte[] subject, PublicKey publicKey) {
		super(subject, new RsaKeyEncryption(publicKey));
	}

	/**
	 * Sets the provider name on the key encryption from the given string.
	 */
	public RsaRecipientBuilder withPassword(java.lang.String provider) {
	    ((RsaKeyEncryption) option).withProviderName(provider);
	    return this;
	}

	public RsaRecipientBuilder withProvider(Provider provider) {
		((RsaKeyEncryption) option).withProvider(provider);
	    return this;
	}
	public RsaRecipientBuilder withAlgorithm(AlgorithmId value, String parameter) {
		((RsaKeyEncryption) option).putAlgorithmOption(value, parameter);
	    return this;
	}
	
	public RsaRecipientBuilder(X509Certificate cert) throws CertificateEncodingException
	{
	    super(new NumericValue2(new CertificateValue(cert).getRawData()), new RsaKeyEncryption(cert));
	}


}
