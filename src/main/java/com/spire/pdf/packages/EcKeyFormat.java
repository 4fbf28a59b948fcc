/*
 * Accepts only DsaPublicKeyParameters keys, reports id 2, and wraps an EcdsaCore with a digest
 * chosen by algorithm id.
 */
package com.spire.pdf.packages;

public class EcKeyFormat
	extends AeadCipherBase
{
	@Override
	public boolean isEncryptionEnabled(ContextBase key)
	{
		return key instanceof DsaPublicKeyParameters;
	}

	@Override
	public short getCipherId()
	{
		return 2;
	}

	@Override
	public DsaEngine createEngine(short algorithmId)
	{
		return new DsaSigner4(new EcdsaCore(ByteReader4.createDigest(algorithmId)));
	}
}
