/*
 * Pads a message before the wrapped engine encrypts it and strips the padding after the engine
 * decrypts. init sets the direction and picks the block type from whether the key is private; the
 * block-size methods and processBlock then follow these, so init must run first. Encoding lays out
 * a type byte, filler, a zero separator and the message. Decoding checks those parts, then either
 * throws or, when a fallback was given, returns a copy of it.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * PKCS #1 v1.5 padding (RFC 8017, 7.2 and 8.2) over an asymmetric block cipher: block type 1
 * (0xFF filler) for private-key operations, block type 2 (random non-zero filler) for public-key
 * encryption. Where a fallback block is given, decryption returns it instead of failing when the
 * padding is wrong, so a caller cannot tell bad padding apart (as TLS key exchange requires).
 */
public class BlockCipher3 implements AsymmetricBlockCipher {
    /**
     * Counts the type byte, at least eight filler bytes and the zero separator.
     */
    private static final int HEADER_LENGTH = 10;

    private final AsymmetricBlockCipher engine;
    private final byte[] fallback;
    private SecureRandom random;
    private boolean forEncryption;
    private boolean forPrivateKey;

    public BlockCipher3(AsymmetricBlockCipher engine) {
        this(engine, null);
    }

    public BlockCipher3(AsymmetricBlockCipher engine, byte[] fallback) {
        this.engine = engine;
        this.fallback = fallback;
    }

    public void init(boolean forEncryption, CipherParameters param) {
        CipherParameters key = param;
        if (param instanceof SecureRandomParams) {
            key = ((SecureRandomParams) param).getParameters();
            this.random = ((SecureRandomParams) param).getRandom();
        } else if (param instanceof ParametersWithRandom) {
            key = ((ParametersWithRandom) param).getSource();
            this.random = ((ParametersWithRandom) param).getRandom();
        }
        // A random source from an earlier init is kept when this one brings none.
        if (this.random == null) {
            this.random = new SecureRandom();
        }
        this.forPrivateKey = key instanceof ContextBase && ((ContextBase) key).isPrivate();
        this.forEncryption = forEncryption;
        // The engine gets the parameters as passed, random source included.
        engine.init(forEncryption, param);
    }

    public int getInputBlockSize() {
        int size = engine.getInputBlockSize();
        // Encrypting leaves room for the padding: an engine input block of 127 bytes takes at most
        // 117 message bytes.
        return forEncryption ? size - HEADER_LENGTH : size;
    }

    public int getOutputBlockSize() {
        int size = engine.getOutputBlockSize();
        // Decrypting yields at most the engine output less the same 10 bytes.
        return forEncryption ? size : size - HEADER_LENGTH;
    }

    public byte[] process(byte[] in, int inOff, int length) throws CryptoException {
        return processBlock(in, inOff, length);
    }

    public byte[] processBlock(byte[] in, int inOff, int length) throws CryptoException {
        return forEncryption ? encodeBlock(in, inOff, length) : decodeBlock(in, inOff, length);
    }

    private byte[] encodeBlock(byte[] in, int inOff, int length) throws CryptoException {
        if (length > getInputBlockSize()) {
            throw new IllegalArgumentException("input data too large");
        }
        // With a 127-byte block and 100 message bytes: filler at indexes 1 to 25, the zero at 26,
        // the message at 27 to 126.
        byte[] block = new byte[engine.getInputBlockSize()];
        if (forPrivateKey) {
            block[0] = 0x01;
            for (int i = 1; i != block.length - length - 1; i++) {
                block[i] = (byte) 0xFF;
            }
        } else {
            // The whole block is filled first. The loop below redraws any zero filler byte, since
            // a zero would read as the separator, and the separator and message overwrite the
            // tail.
            random.nextBytes(block);
            block[0] = 0x02;
            for (int i = 1; i != block.length - length - 1; i++) {
                while (block[i] == 0) {
                    block[i] = (byte) random.nextInt();
                }
            }
        }
        block[block.length - length - 1] = 0x00;
        System.arraycopy(in, inOff, block, block.length - length, length);
        return engine.processBlock(block, 0, block.length);
    }

    private byte[] decodeBlock(byte[] in, int inOff, int length) throws CryptoException {
        byte[] block = engine.processBlock(in, inOff, length);
        // A private key here undoes a public-key encryption (type 2); a public key undoes a
        // private-key operation (type 1).
        int expectedType = forPrivateKey ? 2 : 1;
        boolean bad = false;
        // the engine may keep or drop the leading zero byte of the block
        int start = block.length > 0 && block[0] == 0 ? 1 : 0;
        if (block.length <= start || block[start] != expectedType) {
            bad = true;
        }
        int separator = -1;
        for (int i = start + 1; i < block.length; i++) {
            byte pad = block[i];
            if (pad == 0) {
                separator = i;
                break;
            }
            if (expectedType == 1 && pad != (byte) 0xFF) {
                bad = true;
            }
        }
        // With start 0 the separator must be at index 9 or later, so at least eight filler bytes
        // came first; with no separator it stays -1 and fails.
        if (separator < start + HEADER_LENGTH - 1) {
            bad = true;
        }
        if (fallback != null) {
            // A message of the wrong length also yields the fallback. The clone keeps the caller
            // from changing the stored fallback.
            if (bad || block.length - separator - 1 != fallback.length) {
                return fallback.clone();
            }
        } else if (bad) {
            throw new CryptoException("block incorrect");
        }
        byte[] result = new byte[block.length - separator - 1];
        System.arraycopy(block, separator + 1, result, 0, result.length);
        return result;
    }
}
