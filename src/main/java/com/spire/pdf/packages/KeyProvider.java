package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * A private key handler (a .NET delegate): given a certificate and a password or name,
 * it returns the certificate's private key algorithm, or null when it has none.
 */
public abstract class KeyProvider
{
	public abstract AsymmetricAlgorithm findKeyAlgorithm(X509Certificate certificate, String password);
}
