/*
 * Adapts an ElGamalSigner engine to the JCA signature interface, hashing all input with SHA-256.
 * An init call converts the key into engine parameters, resets the digest and initialises the
 * signer. The update calls then feed the digest, and sign or verify finalises it and hands the
 * hash to the signer. Signatures use a fixed 64-byte layout, s first and r second, 32 bytes each.
 * Setting or reading parameters is not supported.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class EcdsaSignatureSpi extends SignatureSpi implements AlgorithmIds
{
	private Digest digest;
	private SecureRandom random;

	private DsaEngine signer;

	public EcdsaSignatureSpi()
	{
		// Every instance hashes with SHA-256 and signs through an ElGamalSigner, and neither is
		// replaced later, whatever key type is passed in.
		this.digest = new Sha256Digest();
		this.signer = new ElGamalSigner();
	}

	@Override
	public void engineInitVerify(PublicKey publicKey)
		throws InvalidKeyException
	{
		ContextBase param;

		if (publicKey instanceof ECPublicKey)
		{
			param = EcKeys.fromPublicKey(publicKey);
		}
		else if (publicKey instanceof Gost3410PublicKey)
		{
			param = EcKeyConverter.convertPublic(publicKey);
		}
		else
		{
			// Any other key type is re-read from its encoded form. Every failure here, including
			// the non-EC case thrown just below, lands in the catch and surfaces as an
			// InvalidKeyException.
			try
			{
				byte[] enc = publicKey.getEncoded();

				publicKey = DerKeyReader.readKey(DerSequencePair.getInstance(enc));

				if (publicKey instanceof ECPublicKey)
				{
					param = EcKeys.fromPublicKey(publicKey);
				}
				else
				{
					throw new InvalidKeyException(NamespaceHolder.decodeString(""));
				}
			}
			catch (Exception e)
			{
				throw new InvalidKeyException(ResourceStrings.decode(""));
			}
		}

		// Resetting discards bytes fed under an earlier init, so the check covers only data passed
		// after this call.
		digest.reset();

		signer.init(false, param);
	}

	@Override
	public void engineInitSign(PrivateKey privateKey)
		throws InvalidKeyException
	{
		ContextBase param;

		if (privateKey instanceof ECPrivateKey)
		{
			param = EcKeys.fromPrivateKey(privateKey);
		}
		else
		{
			param = EcKeyConverter.convertPrivate(privateKey);
		}

		digest.reset();

		// The random stored by the two-argument overload stays in the field, so later inits that
		// pass only a key reuse it.
		if (random != null)
		{
			signer.init(true, new ParametersWithRandom(param, random));
		}
		else
		{
			signer.init(true, param);
		}
	}

	@Override
	public void engineInitSign(PrivateKey privateKey, SecureRandom random)
		throws InvalidKeyException
	{
		this.random = random;
		engineInitSign(privateKey);
	}

	@Override
	public void engineUpdate(byte b)
		throws SignatureException
	{
		digest.update(b);
	}

	@Override
	public void engineUpdate(byte[] b, int off, int len)
		throws SignatureException
	{
		digest.update(b, off, len);
	}

	@Override
	public byte[] engineSign()
		throws SignatureException
	{
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);

		try
		{
			// Unused bytes stay zero, so a value shorter than 32 bytes is left-padded; for
			// example, a 31-byte s is copied to offsets 1 to 31.
			byte[] bs = new byte[64];
			BigInteger[] sig = signer.generateSignature(hash);

			byte[] r = sig[0].toByteArray();
			byte[] s = sig[1].toByteArray();

			// s fills the first 32 bytes, r the last 32, leading sign bytes dropped
			if (s[0] != 0)
			{
				System.arraycopy(s, 0, bs, 32 - s.length, s.length);
			}
			else
			{
				// toByteArray adds a zero sign byte when the top bit is set, giving 33 bytes, and
				// skipping it leaves the 32 magnitude bytes.
				System.arraycopy(s, 1, bs, 32 - (s.length - 1), s.length - 1);
			}

			if (r[0] != 0)
			{
				System.arraycopy(r, 0, bs, 64 - r.length, r.length);
			}
			else
			{
				System.arraycopy(r, 1, bs, 64 - (r.length - 1), r.length - 1);
			}
			return bs;
		}
		catch (Exception e)
		{
			throw new SignatureException(e.toString());
		}
	}

	@Override
	public boolean engineVerify(byte[] sigBytes)
		throws SignatureException
	{
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);

		BigInteger[] sig;

		try
		{
			// Reads the layout that engineSign writes: s from the first 32 bytes and r from the
			// next 32, both unsigned. An array shorter than 64 bytes fails the copy and becomes a
			// SignatureException, and any extra bytes are ignored.
			byte[] rBytes = new byte[32];
			byte[] sBytes = new byte[32];
			System.arraycopy(sigBytes, 0, sBytes, 0, 32);
			System.arraycopy(sigBytes, 32, rBytes, 0, 32);
			sig = new BigInteger[]{new BigInteger(1, rBytes), new BigInteger(1, sBytes)};
		}
		catch (Exception e)
		{
			throw new SignatureException(ResourceStrings.decode(""));
		}

		return signer.verifySignature(hash, sig[0], sig[1]);
	}

	@Override
	public void engineSetParameter(java.lang.String param, Object value)
	{
		throw new UnsupportedOperationException(ResourceStrings.decode(""));
	}

	@Override
	public void engineSetParameter(AlgorithmParameterSpec spec)
	{
		throw new UnsupportedOperationException(NamespaceHolder.decodeString(""));
	}

	@Override
	public Object engineGetParameter(java.lang.String param)
	{
		throw new UnsupportedOperationException(NamespaceHolder.decodeString(""));
	}

}
