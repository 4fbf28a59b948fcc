/*
 * Adds a certificate source and a short signature type to the security context; the constructor
 * passes the encryption mode to the base class and puts the certificates and password into the
 * inherited settings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class PdfSignature2 extends PdfSecurityContext
{
	private CertificateSource signatureSettings;

	private short signatureType;

	public CertificateSource getSignatureSettings(){
		return signatureSettings;
	}

	public void setSignatureType(short value){
		this.signatureType = value;
	}

	@Override
	public void reset(){

		// Clears the type before the base reset, so a reused context starts at 0.
		signatureType = 0;
		super.reset();
	}

	public short getSignatureType(){
		return this.signatureType;
	}

	public PdfSignature2(CertificateSource settings, int securityEncryptionMode,
			String userPassword, X509CertificateCollection Certificates){
		super(securityEncryptionMode);

		this.signatureSettings = settings;
		// Certificates and password go into the settings object obtained from the base class, not
		// into fields here.
		this.getSettings().setCertificates(Certificates);
		this.getSettings().setPassword(userPassword);
	}
}
