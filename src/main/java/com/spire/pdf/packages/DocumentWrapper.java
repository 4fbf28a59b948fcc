/*
 * Wraps a SignerInfoParser, returning its parsed info directly and its parsed key inside a new
 * DigitalSignatureKey on each call.
 */
package com.spire.pdf.packages;

public class DocumentWrapper
{
	private SignerInfoParser document;

	public DigitalSignatureKey getReader()
	{
		return new DigitalSignatureKey(document.parseKey());
	}

	public TaggedSet getInfo()
	{
		return document.parseInfo();
	}

	public DocumentWrapper(SignerInfoParser source)
	{
		this.document = source;
	}
}
