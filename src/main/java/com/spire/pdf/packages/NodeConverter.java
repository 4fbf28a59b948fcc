/*
 * Declares two conversions that produce a PublicKeyValue, either of which may throw
 * CryptoException2.
 */
package com.spire.pdf.packages;

public interface NodeConverter
{
	public PublicKeyValue convertNode(CertificateHolder item1) throws CryptoException2;

	public PublicKeyValue convertElement(DerSequencePair itemPair) throws CryptoException2;
}
