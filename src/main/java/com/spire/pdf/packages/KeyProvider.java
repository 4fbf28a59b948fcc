package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import javax.crypto.SecretKey;

/**
 * A private key handler (a .NET delegate): given a certificate and a password or name,
 * it returns the certificate's private key algorithm, or null when it has none.
 */
public abstract class KeyProvider
{
	public abstract AsymmetricAlgorithm findKeyAlgorithm(X509Certificate certificate, String password);

	/**
	 * The public key licence files are signed with. The product's own key is not part of this
	 * source and none is made here: no licence can be verified, so the library stays in
	 * evaluation mode.
	 */
	public static PublicKey getPublicKey() throws InvalidKeySpecException
	{
		// Always throws; no key is returned.
		throw new InvalidKeySpecException("The licence public key is not present.");
	}

	/** The second public key licence files may be signed with; see {@link #getPublicKey()}. */
	public static PublicKey getPublicKeyAlt() throws InvalidKeySpecException
	{
		// Always throws; no key is returned.
		throw new InvalidKeySpecException("The licence public key is not present.");
	}

	/** The key licence content is encrypted with; not present, as {@link #getPublicKey()}. */
	public static SecretKey getSecretKey() throws InvalidKeySpecException
	{
		// Always throws; no key is returned.
		throw new InvalidKeySpecException("The licence content key is not present.");
	}
}
