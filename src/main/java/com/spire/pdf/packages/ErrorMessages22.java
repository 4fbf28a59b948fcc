/*
 * Builds signature verifiers. A java.security Signature is fetched from the current provider
 * strategy for an algorithm id and initialised with a public key. It is then wrapped in an
 * OutputStream that feeds written bytes into it, and exposed through a DataFilter whose
 * processBytes checks a signature. Callers must write all signed data to getOutputStream before
 * calling processBytes. For algorithms under the ECDSA id, raw r||s bytes are first re-encoded as
 * DER. setProvider and setProviderName swap the strategy and return this for chaining.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage, lookup, message are stand-ins that return the empty string.

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.operator.RuntimeOperatorException;

public class ErrorMessages22 {
	/**
	 * Default strategy; the field is read only when createVerifier runs, so a replacement affects
	 * verifiers created afterwards, not existing ones.
	 */
	private SignatureProvider signer = new JavaSignatureProvider();

	public ErrorMessages22 setProvider(Provider provider) {
		// Each call discards the previous strategy, including one set by setProviderName.
		this.signer = new ProviderSigner(provider);
		return this;
	}

	// Reverses the XOR scrambling of embedded strings, alternating two keys from the last character backwards.
	public static String decodeString(String text) {
		int spareKey = 5 << 4 ^ 4 << 1;
		char[] chars = new char[text.length()];
		int secondKey = (5 << 3);
		int index = text.length() - 1;
		// Walks from the last character backwards, XORing it with firstKey and the one before it
		// with secondKey, alternating; the break stops an odd-length string after its first
		// character.
		for (int firstKey = (2 ^ 5) << 4 ^ (2 ^ 5); index >= 0;) {
			chars[index] = (char) (text.charAt(index--) ^ firstKey);
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index--) ^ secondKey);
		}

		return new String(chars);
	}

	public static byte[] toDerSignature(byte[] rawSignature) throws IOException {
		return rawToDer(rawSignature);
	}

	public DataFilter createVerifier(AlgorithmId algorithm, PublicKey publicKey)
			throws CertificateDecodeException {
		Signature signature;
		try {
			// Lookup and key setup can each fail with a checked exception; every one is wrapped in
			// CertificateDecodeException with the cause's message appended and the cause kept.
			signature = this.signer.getSignature(algorithm);
			signature.initVerify(publicKey);
		} catch (NoSuchAlgorithmException e) {
			throw new CertificateDecodeException(
					ErrorMessagesB.decodeString("")
							+ e.getMessage(),
					e);
		} catch (NoSuchProviderException e) {
			throw new CertificateDecodeException(
					StateMessages.decodeString("")
							+ e.getMessage(),
					e);
		} catch (InvalidKeyException e) {
			throw new CertificateDecodeException(
					ErrorMessagesB.decodeString("")
							+ e.getMessage(),
					e);
		}

		// The local class can capture only an effectively final variable, and signature is
		// assigned inside a try.
		final Signature verifier = signature;
		// Feeds written bytes into the signature and exposes its verify step.
		class SignatureStream extends OutputStream {
			private Signature sig = verifier;

			@Override
			public void write(byte[] data) throws IOException {
				try {
					// Update failures surface as VerifyException with the cause kept, because
					// write may only declare IOException.
					this.sig.update(data);
				} catch (SignatureException e) {
					throw new VerifyException(
							ErrorMessagesA.decodeString(
									"")
									+ e.getMessage(),
							e);
				}
			}

			@Override
			public void write(byte[] data, int offset, int length)
					throws IOException {
				try {
					this.sig.update(data, offset, length);
				} catch (SignatureException e) {
					throw new VerifyException(
							ErrorMessagesD.decodeString(
									"")
									+ e.getMessage(),
							e);
				}
			}

			@Override
			public void write(int value) throws IOException {
				try {
					// Only the low 8 bits are fed in, as OutputStream.write(int) requires; for
					// example 0x1FF updates with 0xFF.
					this.sig.update((byte) value);
				} catch (SignatureException e) {
					throw new VerifyException(
							ErrorMessagesA.decodeString(
									"")
									+ e.getMessage(),
							e);
				}
			}

			public boolean verify(byte[] signatureBytes) throws SignatureException {
				return this.sig.verify(signatureBytes);
			}
		}
		final SignatureStream stream = new SignatureStream();
		return new DataFilter() {
			@Override
			public boolean processBytes(byte[] signatureBytes) {
				try {
					// For ECDSA the inner catch also catches SignatureException, so a conversion
					// or verify failure returns false rather than throwing. Other algorithms
					// rethrow SignatureException as the unchecked RuntimeOperatorException.
					if (algorithm.isDescendantOf(AlgorithmIds.ID_TA_ECDSA)) {
						try {
							byte[] derSignature = ErrorMessages22
									.toDerSignature(signatureBytes);
							return stream.verify(derSignature);
						} catch (Exception e) {
							return false;
						}
					} else {
						return stream.verify(signatureBytes);
					}
				} catch (SignatureException e) {
					throw new RuntimeOperatorException(
							ErrorMessages39.decodeString(
									"")
									+ e.getMessage(),
							e);
				}
			}

			@Override
			public AlgorithmId getParams() {
				return algorithm;
			}

			@Override
			public OutputStream getOutputStream() {
				return stream;
			}
		};
	}

	// Splits a raw r||s signature in halves and encodes them as a DER sequence of two integers.
	private static byte[] rawToDer(byte[] rawSignature) throws IOException {
		// Splits the input into two equal halves; a 64-byte input gives r from bytes 0–31 and s
		// from bytes 32–63. With an odd length such as 65, the last byte is ignored.
		int half = rawSignature.length / 2;
		byte[] first = new byte[half];
		byte[] second = new byte[half];
		System.arraycopy(rawSignature, 0, first, 0, half);
		System.arraycopy(rawSignature, half, second, 0, half);
		ElementList elements = new ElementList();
		// The signum 1 makes each half an unsigned positive integer, so a leading byte of 0x80 or
		// above does not turn negative.
		elements.add(new Asn1Integer(new BigInteger(1, first)));
		elements.add(new Asn1Integer(new BigInteger(1, second)));
		EncodedArray sequence = new EncodedArray(elements);
		return sequence.getEncoded();
	}

	public ErrorMessages22 setProviderName(String providerName) {
		// Same effect as setProvider, but the provider is chosen by name; only verifiers created
		// afterwards use it.
		this.signer = new NamedProviderSigner(providerName);
		return this;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
