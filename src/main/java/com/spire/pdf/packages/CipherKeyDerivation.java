/*
 * Derives key, IV and MAC bytes from the password, salt and iteration count exposed by
 * KeyDerivationBase, hashing with the Digest given to the constructor. Each public builder
 * converts a bit length to bytes and calls deriveBytes with a purpose ID. deriveBytes fills a
 * block with that ID, appends the padded password and salt, and hashes them repeatedly for each
 * output chunk. It then folds that hash back into the password-and-salt bytes through addBlock
 * before the next chunk.
 */
package com.spire.pdf.packages;

public class CipherKeyDerivation extends KeyDerivationBase {
    /**
     * deriveBytes writes the purpose ID into every byte of the leading block it hashes, so key, IV
     * and MAC material start from different hash input.
     */
    public static final int IV_PURPOSE = 2;
    /**
     * Unit, in bytes, in which the purpose block, the padded password and the padded salt are
     * sized; addBlock works on chunks of this length.
     */
    private final int keyLength;
    public static final int MAC_PURPOSE = 3;
    public static final int KEY_PURPOSE = 1;
    private final Digest blockCipher;
    private final int blockSize;

    // Adds b plus one to the big-endian block of dst starting at dstOff
    private void addBlock(byte[] dst, int dstOff, byte[] b) {
        // Starts at the lowest (last) byte and adds the extra one there: bytes 255 and 0 give 256,
        // which leaves 0 in this byte and a carry of 1.
        int val = (VariantConverter.toInt(b[b.length - 1], 6) & 255) + (VariantConverter.toInt(dst[dstOff + (b.length - 1)], 6) & 255) + 1;
        dst[dstOff + (b.length - 1)] = VariantConverter.toByteChecked(val, 9);
        // Each higher byte adds its two bytes to the carry; the carry out of the first byte is
        // dropped, so the block wraps around.
        int i = VariantConverter.toInt(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(val, 9), 10) >> 8, 10);
        int i2 = b.length - 2;
        int i3 = i;
        while (i2 >= 0) {
            i3 += (VariantConverter.toInt(b[i2], 6) & 255) + (VariantConverter.toInt(dst[dstOff + i2], 6) & 255);
            dst[dstOff + i2] = VariantConverter.toByteChecked(i3, 9);
            i3 = VariantConverter.toInt(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(i3, 9), 10) >> 8, 10);
            i2--;
        }
    }

    public CipherParameters deriveKey(String password, int bitLength) {
        // Whole bytes only: 256 bits give 32 bytes, and 130 bits give 16.
        int i = bitLength / 8;
        return KeyParameterFactory.createParameters(password, deriveBytes(1, i), 0, i);
    }

    private byte[] deriveBytes(int purpose, int size) {
        byte[] pBuf = new byte[this.keyLength];
        byte[] out = new byte[size];
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 != pBuf.length) {
                int i3 = i2;
                i2++;
                pBuf[i3] = VariantConverter.toByteChecked(purpose, 9);
                i = i2;
            } else {
                byte[] s;
                byte[] p;
                // The password is repeated cyclically up to the next multiple of keyLength (with
                // keyLength 64, 5 bytes become 64 and 70 bytes become 128); a null or empty
                // password adds nothing.
                if (getPassword() == null || getPassword().length == 0) {
                    p = new byte[0];
                } else {
                    p = new byte[this.keyLength * ((getPassword().length + this.keyLength - 1) / this.keyLength)];
                    int i4 = 0;
                    while (true) {
                        int i5 = i4;
                        if (i5 == p.length) {
                            break;
                        }
                        int i6 = i5;
                        i4 = i5 + 1;
                        p[i6] = getPassword()[i5 % getPassword().length];
                    }
                }
                // The salt is padded the same way, so pPlusS is a whole number of keyLength
                // chunks, which the addBlock loop relies on.
                if (getSalt() == null || getSalt().length == 0) {
                    s = new byte[0];
                } else {
                    s = new byte[this.keyLength * ((getSalt().length + this.keyLength - 1) / this.keyLength)];
                    int i7 = 0;
                    while (true) {
                        int i8 = i7;
                        if (i8 == s.length) {
                            break;
                        }
                        int i9 = i8;
                        i7 = i8 + 1;
                        s[i9] = getSalt()[i8 % getSalt().length];
                    }
                }
                byte[] pPlusS = new byte[p.length + s.length];
                ArrayUtil.copyBytes(ArrayUtil.asBuffer(p), 0, ArrayUtil.asBuffer(pPlusS), 0, p.length);
                ArrayUtil.copyBytes(ArrayUtil.asBuffer(s), 0, ArrayUtil.asBuffer(pPlusS), p.length, s.length);
                byte[] block = new byte[this.keyLength];
                // The round count is size divided by blockSize, rounded up: 24 bytes with a
                // 20-byte digest give (24 + 19) / 20 = 2 rounds.
                int i10 = (size + this.blockSize) - 1;
                int i11 = this.blockSize;
                int i12 = 1;
                while (true) {
                    int i13 = i12;
                    int finalRounds = i10 / i11;
                    if (i13 <= finalRounds) {
                        byte[] CHash = new byte[this.blockSize];
                        this.blockCipher.update(pBuf, 0, pBuf.length);
                        this.blockCipher.update(pPlusS, 0, pPlusS.length);
                        this.blockCipher.doFinal(CHash, 0);
                        // Rehashes until the counter reaches the iteration count: a count of 1
                        // keeps the first hash, and a count of 3 hashes it twice more.
                        int i14 = 1;
                        while (true) {
                            int round = i14;
                            if (round == getIterationCount()) {
                                break;
                            }
                            this.blockCipher.update(CHash, 0, CHash.length);
                            this.blockCipher.doFinal(CHash, 0);
                            i14 = round + 1;
                        }
                        int i15 = 0;
                        while (true) {
                            int i16 = i15;
                            if (i16 == block.length) {
                                break;
                            }
                            block[i16] = CHash[i16 % CHash.length];
                            i15 = i16 + 1;
                        }
                        // Each chunk becomes chunk + block + 1, so the next round hashes new
                        // input; with an empty password and salt there are no chunks and every
                        // round repeats the same hash.
                        for (int i17 = 0; i17 != pPlusS.length / this.keyLength; i17++) {
                            addBlock(pPlusS, i17 * this.keyLength, block);
                        }
                        // The last round copies only what is left: for 24 bytes, round 1 fills
                        // bytes 0-19 and round 2 copies 4 bytes at offset 20.
                        if (i13 == finalRounds) {
                            ArrayUtil.copyBytes(ArrayUtil.asBuffer(CHash), 0, ArrayUtil.asBuffer(out), (i13 - 1) * this.blockSize, out.length - ((i13 - 1) * this.blockSize));
                        } else {
                            ArrayUtil.copyBytes(ArrayUtil.asBuffer(CHash), 0, ArrayUtil.asBuffer(out), (i13 - 1) * this.blockSize, CHash.length);
                        }
                        i12 = i13 + 1;
                    } else {
                        return out;
                    }
                }
            }
        }
    }

    public CipherParameters deriveKeyAndIv(String password, int bitLength, int ivLength) {
        int i = bitLength / 8;
        int bytesIvLength = ivLength / 8;
        // The key and the IV come from separate calls with purposes 1 and 2, and each call
        // rebuilds its input from the original password and salt.
        KeyParameter parameters = KeyParameterFactory.createParameters(password, deriveBytes(1, i), 0, i);
        byte[] iv = deriveBytes(2, bytesIvLength);
        return new ByteSlice3(parameters, iv, 0, bytesIvLength);
    }

    /** The password as PKCS #12 takes it: big-endian UTF-16 with two zero bytes at the end. */
    public static byte[] toBytes(char[] password) {
        return org.bouncycastle.crypto.PBEParametersGenerator.PKCS12PasswordToBytes(password);
    }

    public CipherParameters buildStreamCipher(int keySize) {
        int i = keySize / 8;
        return new KeyParameter(deriveBytes(KEY_PURPOSE, i), 0, i);
    }

    public CipherParameters buildCipher(int keySize, int ivSize) {
        int i = keySize / 8;
        int bytesIvLength = ivSize / 8;
        return new ByteSlice3(new KeyParameter(deriveBytes(KEY_PURPOSE, i), 0, i), deriveBytes(IV_PURPOSE, bytesIvLength), 0, bytesIvLength);
    }

    public CipherParameters generateKey(int keySize) {
        int i = keySize / 8;
        return new KeyParameter(deriveBytes(MAC_PURPOSE, i), 0, i);
    }

    public CipherKeyDerivation(Digest digest) {
        super(digest);
        this.blockCipher = digest;
        this.blockSize = digest.getDigestSize();
        this.keyLength = DigestUtil.getOutputLength(digest);
    }
}
