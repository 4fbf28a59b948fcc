/*
 * Signs and verifies by hashing every byte passed to update, wrapping the finished hash in a DER
 * DigestInfo with the algorithm chosen at construction, and running that through the RSA block
 * cipher. init must come first: it fixes the direction, which generateSignature and
 * verifySignature each check before doing any work. The digest is the only state shared between
 * calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Signs or verifies data with RSA as PKCS #1 v1.5 does (RFC 8017, 8.2): the digest of the data,
 * wrapped in a DigestInfo that names the hash algorithm, padded (block type 1) and passed through
 * the RSA engine.
 */
public class KeyedDigest
	implements CipherEngine2
{
	private final AsymmetricBlockCipher cipher = new BlockCipher3(new CoreEngine());
	private final AlgorithmId2 algorithm;
	private final Digest digest;
	private boolean forSigning;

	public KeyedDigest(Digest digest, AlgorithmId digestOid)
	{
		this.digest = digest;
		this.algorithm = new AlgorithmId2(digestOid, NullObject.INSTANCE);
	}

	@Override
	public void init(boolean forSigning, CipherParameters param)
	{
		this.forSigning = forSigning;
		ContextBase k;
		// The key may come wrapped with a random source, so it is unwrapped before its private or
		// public kind is checked against the direction.
		if (param instanceof ParametersWithRandom)
		{
			k = (ContextBase) ((ParametersWithRandom) param).getSource();
		}
		else
		{
			k = (ContextBase) param;
		}
		if (forSigning && !k.isPrivate())
		{
			throw new IllegalArgumentException("signing requires a private key");
		}
		if (!forSigning && k.isPrivate())
		{
			throw new IllegalArgumentException("verification requires a public key");
		}
		// Discards anything hashed before init, so the signature covers only data given
		// afterwards.
		reset();
		cipher.init(forSigning, param);
	}

	@Override
	public void update(byte b)
	{
		digest.update(b);
	}

	@Override
	public void update(byte[] in, int off, int len)
	{
		digest.update(in, off, len);
	}

	@Override
	public byte[] generateSignature() throws SignatureException2
	{
		if (!forSigning)
		{
			throw new IllegalStateException("not initialised for signing");
		}
		try
		{
			byte[] data = derEncode(finishHash());
			return cipher.processBlock(data, 0, data.length);
		}
		catch (IOException e)
		{
			throw new SignatureException2("unable to encode the signature: " + e.getMessage(), e);
		}
	}

	@Override
	public boolean verifySignature(byte[] signature)
	{
		if (forSigning)
		{
			throw new IllegalStateException("not initialised for verification");
		}
		byte[] hash = finishHash();
		try
		{
			byte[] sig = cipher.processBlock(signature, 0, signature.length);
			// The whole encoding is compared, so a signature made with another hash algorithm
			// fails even if the hash bytes happen to match.
			return ByteArrays.areEqual(sig, derEncode(hash));
		}
		catch (Exception e)
		{
			// A malformed or wrong-length signature that makes the cipher throw counts as a failed
			// verification rather than an error.
			return false;
		}
	}

	@Override
	public void reset()
	{
		digest.reset();
	}

	private byte[] finishHash()
	{
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		return hash;
	}

	private byte[] derEncode(byte[] hash) throws IOException
	{
		return new DigestInfo(algorithm, hash).getEncoded();
	}
}
