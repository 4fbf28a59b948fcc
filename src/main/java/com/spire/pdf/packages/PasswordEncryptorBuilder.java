/*
 * Builds password-based MAC handles. encrypt either uses the PbeParameters given to setParameters
 * or builds new ones from a random salt, the pseudo-random function, the iteration count and the
 * key-derivation id. deriveKey then turns the password into key bytes with the KeyCipher. The
 * returned StreamHandle collects the written bytes and computes the MAC over them with that key.
 * The setters enforce an optional iteration limit and minimums for iterations and salt length.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeText, messagePrefix, prefixText are stand-ins that return the empty string.

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import org.bouncycastle.operator.RuntimeOperatorException;

public class PasswordEncryptorBuilder {
    // Maximum allowed PBE iterations
    private int maxIterationsLimit;

    private int iterations;
    private AlgorithmId2 prf;
    /**
     * The length of the salt encrypt generates when no parameters are set; setSaltLength keeps it
     * at 8 or more.
     */
    private int saltLength = 20;
    private SecureRandom random;

    private AlgorithmId2 keyDerivation;
    
    private KeyCipher cipher;

    private PbeParameters params;

    // Rejects iteration counts above the configured limit
    private void checkIterations(int iterationCount) {
        // A limit of 0 or below turns the check off; only counts above a positive limit throw.
        if (maxIterationsLimit > 0 && iterationCount > maxIterationsLimit) {
            throw new IllegalArgumentException(
                    PdfStrings2.text("") + iterationCount + MessageDecoder.decode("") + maxIterationsLimit + PdfStrings2.text(""));
        }
    }

    // Instance with default parameters
    public PasswordEncryptorBuilder(KeyCipher cipher) {
        // Defaults are SHA-1, 1000 iterations and PBKDF2 with a null-object parameter;
        // maxIterationsLimit stays 0, so no limit applies.
        this(new AlgorithmId2(AlgorithmConstants.SHA1), 1000,
                new AlgorithmId2(AlgorithmIds.ID_PBKDF2, NullObject.INSTANCE), cipher);
    }
    // Encrypts with PBE parameters
    private StreamHandle deriveKey(PbeParameters params, final char[] password) throws CryptoException {
        // The key input is the password's Latin-1 bytes followed by the encoded hash algorithm
        // identifier.
        byte[] raw = Utf8Codec.charsToLatin1Bytes(password);
        byte[] encParams = params.getHashAlgorithm().getEncoded();
        byte[] derived = new byte[raw.length + encParams.length];

        System.arraycopy(raw, 0, derived, 0, raw.length);
        System.arraycopy(encParams, 0, derived, raw.length, encParams.length);

        cipher.agree(params.getSalt(), params.getKeyLength());

        int iterCount = params.getIterationCount().getValue().intValue();
        // The do-while runs at least once, so a count of 0 or below still gives one decrypt round,
        // while 1000 gives 1000 rounds.
        do {
            derived = cipher.decrypt(derived);
        } while (--iterCount > 0);

        final byte[] keyData = derived;
        return new StreamHandle() {
            // Everything written to getOutputStream builds up here, and getMac reads whatever has
            // been written so far.
            public ByteArrayOutputStream output = new ByteArrayOutputStream();

            @Override
            public byte[] getMac() {
                try {
                    // A CryptoException is rethrown unchecked as a RuntimeOperatorException, with
                    // the cause kept.
                    return getCipher(PasswordEncryptorBuilder.this).encrypt(keyData, output.toByteArray());
                } catch (CryptoException e) {
                    throw new RuntimeOperatorException(GraphicsState2.decodeString("") + e.getMessage(), e);
                }
            }

            @Override
            public BaseCipher getKey() {
                return new BaseCipher(getAlgorithm(), keyData);
            }

            @Override
            public AlgorithmId2 getAlgorithm() {
                return new AlgorithmId2(AlgorithmIds.PASSWORD_BASED_MAC, params);
            }

            @Override
            public OutputStream getOutputStream() {
                return output;
            }
        };
    }
    
    // Sets the iteration count
    public PasswordEncryptorBuilder setIterations(int iterations) {
        // Counts below 100 are rejected before the limit check.
        if (iterations < 100) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        checkIterations(iterations);
        this.iterations = iterations;
        return this;
    }

    /**
     * Sets only the cipher and the limit; the other fields keep their field defaults.
     */
    public PasswordEncryptorBuilder(KeyCipher cipher, int maxIterations) {
        maxIterationsLimit = maxIterations;
        this.cipher = cipher;
    }

    // Provides cipher for encryption
    public static KeyCipher getCipher(PasswordEncryptorBuilder builder) {
        return builder.cipher;
    }

    // Random salt generator
    public PasswordEncryptorBuilder setRandom(SecureRandom random) {
        this.random = random;
        return this;
    }
    // Decodes text with dual XOR keys
    public static String xorDecodeText(String input) {
        // Each character is XORed with one of two keys, alternating backwards from the end: the
        // last character uses xorB, the one before it xorA, and so on. With an odd length, the
        // first character uses xorB.
        int xorA = 2 << 3 ^ 1;
        int xorB = (2 ^ 5) << 3 ^ 2;
        int len = input.length();
        char[] buffer = new char[len];

        int idx = len - 1;
        int value;

        while (idx >= 0) {
            int leftIdx = idx;
            value = input.charAt(leftIdx);
            buffer[leftIdx] = (char) (value ^ xorB);
            idx --;

            if (idx < 0) break;

            int rightIdx = idx;
            value = input.charAt(rightIdx);
            buffer[rightIdx] = (char) (value ^ xorA);
            idx --;
        }

        return new String(buffer);
    }
    // Instance with encryption parameters
    private PasswordEncryptorBuilder(AlgorithmId2 prf, int iterations, AlgorithmId2 keyDerivation, KeyCipher cipher) {
        this.prf = prf;
        this.iterations = iterations;
        this.keyDerivation = keyDerivation;
        this.cipher = cipher;
    }

    // Salt length setter
    public PasswordEncryptorBuilder setSaltLength(int length) {
        if (length < 8) {
            throw new IllegalArgumentException(PdfStrings2.text(""));
        }

        saltLength = length;
        return this;
    }

    // Encrypts input with password and parameters
    public StreamHandle encrypt(final char[] password) throws CryptoException {
        // Parameters from setParameters are reused on every call, so their salt is never
        // regenerated.
        if (params != null) {
            return deriveKey(params, password);
        }

        byte[] salt = new byte[saltLength];
        // The SecureRandom is created on first need and kept for later calls.
        if (random == null) {
            random = new SecureRandom();
        }
        random.nextBytes(salt);
        return deriveKey(new PbeParameters(salt, prf, iterations, keyDerivation), password);
    }

    // PBE parameters setter
    public PasswordEncryptorBuilder setParameters(PbeParameters params) {
        // Only the limit is checked here; the 100 minimum that setIterations applies is not
        // checked.
        checkIterations(params.getIterationCount().getValue().intValue());

        this.params = params;
        return this;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String messagePrefix(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String prefixText(String s) {
        return "";
    }
}
