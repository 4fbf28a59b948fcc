package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * A certificate validation handler (a .NET delegate): given a certificate and the validation
 * status codes found for it, it returns whether the certificate is accepted.
 */
public abstract class CertificateValidator3
{
	/**
	 * CertificateSource accepts only an empty array, meaning no status codes were found.
	 */
	public abstract boolean validateCertificate(X509Certificate certificate, int[] validationFlags);
}
