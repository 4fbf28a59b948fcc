/*
 * Builds cipher output streams: each call to createCipherStream gets a fresh engine from the
 * subclass's createEngine, using the key and iv given at construction. It initialises the engine
 * for encryption, adding the SecureRandom from setRandom when one was set, and wraps it in a
 * stream that can also return a signature. A static helper unscrambles strings by XOR.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.SecureRandom;

import org.bouncycastle.operator.RuntimeOperatorException;

public abstract class AbstractCipherEngine {

	private AlgorithmId2 key;

	private AlgorithmId2 iv;

	public ObjectFactory3 defaultProvider;

	private SecureRandom random;

	public CipherOutput2 createCipherStream(final ContextBase output)
			throws CryptoException2 {
		// Each call builds its own engine, so separate streams never share cipher state; a
		// CryptoException2 from createEngine propagates to the caller.
		final CipherEngine2 cipher = createEngine(key, iv);
		// The random only takes part if setRandom was called before this method; setting it later
		// does not affect streams already built.
		if (random != null) {
			cipher.init(true, new ParametersWithRandom(output, random));
		} else {
			cipher.init(true, output);
		}

		return new CipherOutput2() {

			// getOutputStream and getSignature share this one wrapper around the engine.
			private CipherOutput verifier = new CipherOutput(cipher);

			@Override
			public AlgorithmId2 getAlgorithm() {
				return getKey(AbstractCipherEngine.this);
			}

			@Override
			public OutputStream getOutputStream() {
				return verifier;
			}

			@Override
			public byte[] getSignature() {
				try {
					return verifier.getSignature();
				} catch (SignatureException2 jy) {
					// The checked SignatureException2 is rethrown unchecked, keeping its message
					// and cause.
					throw new RuntimeOperatorException(ResourceStrings.decode("") + jy.getMessage(), jy);
				}
			}
		};
	}

	public AbstractCipherEngine(AlgorithmId2 key, AlgorithmId2 iv) {
		this.key = key;
		this.iv = iv;
		defaultProvider = ObjectFactoryRegistry.INSTANCE;
	}

	/**
	 * Returns this, so it can be chained right after construction.
	 */
	public AbstractCipherEngine setRandom(SecureRandom rand) {
		this.random = rand;
		return this;
	}

	public abstract CipherEngine2 createEngine(AlgorithmId2 key, AlgorithmId2 iv)
			throws CryptoException2;

	/**
	 * Walks backwards from the last character, XOR-ing it with oddMask and the one before with
	 * evenMask, then repeating; for length 3, indexes 2 and 0 use oddMask and index 1 uses
	 * evenMask, and empty input yields an empty string.
	 */
	public static String unscrambleString(String text)
	{
		int unusedMask = (2 ^ 5) << 4 ^ 3 << 1;
		int length = text.length();
		char[] chars = new char[length];
		int next;
		int evenMask = 3 << 3 ^ 4;
		int last = length - 1;
		int oddMask = 3;
		int index = last;
		// Walks backwards, alternating between the two XOR masks.
		while(index >= 0) {
			next = index - 1;
			chars[index] = ((char)(text.charAt(index) ^ oddMask));
			if(next < 0) {
				return new String(chars);
			}

			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ evenMask);
		}

		return new String(chars);
	}


	/**
	 * Static accessor that the anonymous stream's getAlgorithm uses to reach the private key.
	 */
	public static AlgorithmId2 getKey(AbstractCipherEngine engine)
	{
		return engine.key;
	}
}
