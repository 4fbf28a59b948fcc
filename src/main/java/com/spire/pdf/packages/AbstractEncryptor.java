/*
 * Builds a password-based key-wrapping record for a cipher. A subclass's transform derives a key
 * from the password, and its wrapKey wraps the cipher's key with that derived key. The setters
 * return this for chaining and must run before resolve to have any effect on it. The result holds
 * the derivation parameters, a PWRI KEK algorithm identifier that carries the algorithm and a
 * fresh salt, and the wrapped key.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public abstract class AbstractEncryptor implements Resolver2
{
	private AlgorithmId algorithm;

	/**
	 * Stays null until setSalt or the first resolve sets it, and then every later resolve reuses
	 * it.
	 */
	private AlgorithmId2 keyParams;

	private int iterations;

	private int saltLength;

	private int blockCount;

	private char[] password;

	/**
	 * Stays null until setRandom is called; otherwise resolve creates it on first use.
	 */
	private SecureRandom random;

	private static int lookupKeySize(AlgorithmId id)
	{
		// An algorithm with no entry in keySizes throws IllegalArgumentException, and the message
		// ends with the id.
		Integer keyBits = (Integer)SizeTable.keySizes.get(id);
		if (keyBits == null)
			throw new IllegalArgumentException(TextTransform.applyMask("") + id);
		return keyBits.intValue();
	}

	public AbstractEncryptor(AlgorithmId algorithm, char[] password,
			int iterationCount, int saltLength)
	{
		this.password = password;
		this.blockCount = 1;
		this.algorithm = algorithm;
		this.iterations = iterationCount;
		this.saltLength = saltLength;
	}

	public AbstractEncryptor(AlgorithmId algorithm, char[] password)
	{
		// The third argument comes from the keySizes table and the salt length from saltSizes. A
		// missing saltSizes entry fails when the null Integer is unboxed.
		this(algorithm, password, 
			lookupKeySize(algorithm),
			((Integer)SizeTable.saltSizes.get(algorithm)).intValue());
	}

	public AbstractEncryptor setBlockCount(int blockCount)
	{
		this.blockCount = blockCount;
		return this;
	}

	public AbstractEncryptor setRandom(SecureRandom random)
	{
		this.random = random;
		return this;
	}

	public AbstractEncryptor setSalt(byte[] salt, int minimumIterations)
	{
		this.keyParams = new AlgorithmId2(AlgorithmIds.ID_PBKDF2, new SaltParams(salt,
				minimumIterations));
		return this;
	}

	/**
	 * Derives a key from the password and wraps the cipher's key with it.
	 */
	@Override
	public PdfValueWrapper resolve(BaseCipher cipher) throws EncryptionException
	{
		// A new salt of saltLength bytes is drawn on every call, even when keyParams is reused.
		byte[] salt = new byte[saltLength];
		if (random == null)
			random = new SecureRandom();
		random.nextBytes(salt);

		// With no salt set, the default is PBKDF2 with a 20-byte random salt and 1024 iterations.
		if (keyParams == null)
		{
			byte[] keySalt = new byte[20];
			random.nextBytes(keySalt);

			keyParams = new AlgorithmId2(AlgorithmIds.ID_PBKDF2, new SaltParams(keySalt, 1024));
		}

		byte[] passwordBytes = StreamUtils2.toBytes(blockCount, password);
		byte[] derivedPasswordKey = transform(passwordBytes, keyParams, iterations);

		AlgorithmId2 algorithmId = new AlgorithmId2(algorithm, new OctetStringValue(salt));

		byte[] enckey = wrapKey(algorithmId, derivedPasswordKey, cipher);


		Asn1EncodableVector v = new Asn1EncodableVector();
		v.add(algorithm);
		v.add(new OctetStringValue(salt));

		AlgorithmId2 algId = new AlgorithmId2(AlgorithmIds.ID_ALG_PWRI_KEK, new EncodedArray(v));

		return new PdfValueWrapper(new TaggedSequence2(keyParams, algId, new OctetStringValue(enckey)));
	}

	public abstract byte[] transform(byte[] password, AlgorithmId2 keyDerivation, int iterationsCount)
			throws EncryptionException;
	public abstract byte[] wrapKey(AlgorithmId2 encryption, byte[] key, BaseCipher cipher)
			throws EncryptionException;
}
