package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/** A handler that picks from a collection of certificates the ones a signer or store is to use. */
public abstract class CertificateCollectionSelector
{
	/**
	 * Implementations receive the whole collection and decide what the result holds.
	 */
	public abstract CertificateResult selectCollection(
		         X509CertificateCollection certs);
}
