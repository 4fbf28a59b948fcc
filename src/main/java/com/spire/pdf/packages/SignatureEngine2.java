/*
 * Encrypts a block by hashing the plaintext with a random salt, turning that hash into a value k
 * through MaskGenerator, and combining k with a random r under the public key. Plaintext plus salt
 * is then masked with a counter-mode keystream seeded from r, and the output is the combined
 * integer followed by the masked bytes. Decryption reverses this with the private key: it recovers
 * r and k, removes the mask, rehashes, and rejects the block if the rebuilt k differs. init
 * chooses the direction and must run before either block method.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SignatureEngine2 implements BlockCipher2
{
    private int hashId;
    private int saltBits;
    private SecureRandom random;
    private int keyBits;

    private Digest digest;

    public CipherParameters3 keyParams;

    public void initPrivate(PrivateKeyParams2 privateKey) {
        this.digest = privateKey.getDigestParams().getDigest();

        this.keyBits = privateKey.getBitLength();
        this.saltBits = privateKey.getSaltBits();
        this.hashId = privateKey.getHashId();
    }

    public void initWithRandom(PublicKeyParams pubKey) {
        // Keeps a random source that init has already set, and creates one only when none exists.
        this.random = random != null ? random : new SecureRandom();

        this.digest = pubKey.getDigestParams().getDigest();

        this.keyBits = pubKey.getBitLength();
        this.saltBits = pubKey.getSaltBits();
        this.hashId = pubKey.getHashId();
    }

    @Override
    public byte[] decryptBlock(byte[] input) throws Exception
    {
        // The leading integer's size is keyBits rounded up to whole bytes: 1024 bits gives 128,
        // and 1025 gives 129. The input must begin with exactly that many bytes for the split to
        // line up.
        int intLength = (keyBits + 7) >> 3;
        int dataLength = input.length - intLength;
        byte[][] split = ByteUtils.split(input, intLength);
        byte[] proof = split[0]; // leading integer part
        byte[] sig = split[1]; // masked data and salt

        // Get k and r parts from the integer
        IntSet kr = IntSet.fromBytes(keyBits, proof);
        // The private key turns the integer back into r, which seeds the keystream, and k, which
        // is checked below against the rehashed data.
        IntSet[] parts = PairCalculator.deriveRoundValues((PrivateKeyParams2) keyParams, kr);
        byte[] r = parts[0].getBytes();
        IntSet k = parts[1];

        // Use r as the keystream seed
        CounterModeCipherStream coder = new CounterModeCipherStream(new BlockCipherEngine2());
        coder.feed(r);
        byte[] maskBytes = new byte[dataLength];
        // The keystream is regenerated from the same seed used in encryptBlock, so XORing it again
        // removes the mask.
        coder.update(maskBytes);
        // Recover data and salt
        for (int x1 = 0; x1 < dataLength; x1++)
        {
            maskBytes[x1] ^= sig[x1];
        }

        digest.update(maskBytes, 0, maskBytes.length);
        byte[] message = new byte[digest.getDigestSize()];
        digest.doFinal(message, 0);
        // k is rebuilt from the recovered plaintext and salt the same way encryptBlock built it,
        // so any change to the masked bytes or to the leading integer gives a mismatch.
        IntSet k0 = MaskGenerator.generate(keyBits, hashId, message);

        // On a match, the trailing saltBits/8 bytes are the salt and are cut off before returning;
        // for example, 128 salt bits removes 16 bytes.
        if (!k0.equals(k)) {
            throw new Exception(MessageDecoder.unscramble(""));
        }

        // Determine original message bytes (data)
        return ByteUtils.split(maskBytes, dataLength - (saltBits >> 3))[0];
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params) {
        if (forEncryption) {
            // A SecureRandomParams wrapper supplies both the random source and the public key.
            // Otherwise, params must be the public key itself and a new SecureRandom is used.
            // Decryption expects a PrivateKeyParams2.
            if (params instanceof SecureRandomParams) {
                SecureRandomParams randomParams = (SecureRandomParams)params;
                this.random = randomParams.getRandom();
                this.keyParams = (PublicKeyParams)randomParams.getSource();
                this.initWithRandom((PublicKeyParams)this.keyParams);
            } else {
                this.random = new SecureRandom();
                this.keyParams = (PublicKeyParams)params;
                this.initWithRandom((PublicKeyParams)this.keyParams);
            }
        } else {
            this.keyParams = (PrivateKeyParams2)params;
            this.initPrivate((PrivateKeyParams2)this.keyParams);
        }

    }

    public int getOutputBlockSize(int inputLength) {
        return 0;
    }

    @Override
    public byte[] encryptBlock(byte[] plainText) throws Exception
    {
        // Only whole bytes of salt are drawn, so any salt bits beyond a multiple of 8 are dropped.
        int saltSize = (saltBits >> 3);
        byte[] salt = new byte[saltSize];
        random.nextBytes(salt);

        IntSet r = new IntSet(saltBits, random);
        byte[] rSquareModN = r.getBytes();

        byte[] concatData = ByteUtils.concat(plainText, salt);

        // The hash covers the plaintext followed by the salt, the same byte order that
        // decryptBlock rebuilds before its check.
        digest.update(concatData, 0, concatData.length);

        byte[] hashData = new byte[digest.getDigestSize()];
        digest.doFinal(hashData, 0);

        IntSet k = MaskGenerator.generate(keyBits, hashId, hashData);

        // The public key combines r and k into the leading integer, which decryptBlock splits back
        // apart with the private key.
        IntSet kr = PairCalculator.exponentiate((PublicKeyParams) keyParams, r, k);

        byte[] krBytes = kr.getBytes();

        CounterModeCipherStream coder = new CounterModeCipherStream(new BlockCipherEngine2());
        // The keystream is seeded with the bytes of r, so decryption needs r back from the integer
        // before it can unmask.
        coder.feed(rSquareModN);

        byte[] rawCipherText = new byte[plainText.length + salt.length];
        coder.update(rawCipherText);

        int x1 = 0;
        for (; x1 < plainText.length; x1++)
        {
            rawCipherText[x1] ^= plainText[x1];
        }

        for (int x2 = 0; x2 < salt.length; x2++)
        {
            rawCipherText[plainText.length + x2] ^= salt[x2];
        }

        // decryptBlock splits at the whole-byte key length, so krBytes is expected to fill exactly
        // that many bytes.
        return ByteUtils.concat(krBytes, rawCipherText);
    }

    public int getInputBlockSize(int inputLength) {
        return 0;
    }

    /**
     * Reads the bit length from either key type; any other parameter type gives
     * IllegalArgumentException.
     */
    public int getKeyBitLength(CipherParameters3 params) throws IllegalArgumentException {
        if (params instanceof PublicKeyParams) {
            return ((PublicKeyParams)params).getBitLength();
        } else if (params instanceof PrivateKeyParams2) {
            return ((PrivateKeyParams2)params).getBitLength();
        } else {
            throw new IllegalArgumentException(ErrorMessages35.unscramble(""));
        }
    }

    public static final String EMPTY = "";
}
