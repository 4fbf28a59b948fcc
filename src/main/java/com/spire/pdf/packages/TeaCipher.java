/*
 * Block cipher over 8-byte blocks with a 16-byte key, following the TEA round structure: init
 * stores the direction and splits the key into four big-endian ints, and processBlock checks state
 * and buffer room before running 32 rounds forward or backward. readInt and writeInt convert
 * between bytes and ints in big-endian order, so each block is handled as two 32-bit halves.
 */
package com.spire.pdf.packages;

public class TeaCipher implements BlockCipher {
    private static final int DELTA = -1640531527;
    /**
     * Equals 32 * DELTA wrapped to 32 bits, the sum encryption reaches after its last round, so
     * decryption can unwind the rounds starting from there.
     */
    private static final int DECRYPT_SUM = -957401312;
    private static final int BLOCK_SIZE = 8;
    private static final int ROUNDS = 32;
    private int key0;
    private int key1;
    private int key2;
    private int key3;
    /**
     * Set by init; processBlock throws until then, and reset changes neither this flag nor the
     * key.
     */
    private boolean initialized = false;
    private boolean encrypting;

    private void writeInt(int i, byte[] buf, int offset) {
        buf[offset++] = (byte) (i >>> 24);
        buf[offset++] = (byte) (i >>> 16);
        buf[offset++] = (byte) (i >>> 8);
        buf[offset] = (byte) i;
    }

    @Override
    public void init(boolean encrypting, CipherParameters params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException(new StringBuilder().
                    insert(0, ParameterErrors.decode(""))
                    .append(params.getClass().getName()).toString());
        }
        this.encrypting = encrypting;
        this.initialized = true;
        byte[] keyBytes = ((KeyParameter) params).getKey();
        setKey(keyBytes);
    }

    @Override
    public String getAlgorithmName() {
        return DecoderFactory.decodeScrambled("");
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int vl = this.readInt(in, inOff);
        int vr = this.readInt(in, inOff + 4);
        int sum = 0;
        int delta = -1640531527;
        int n = 0;
        while (n != 32) {
            sum += delta;
            // Addition binds tighter than XOR, so this is ((vr << 4) + key0) ^ (vr + sum) ^ ((vr
            // >>> 5) + key1); the unsigned shift keeps the sign bit from spreading.
            vl += (vr << 4) + this.key0 ^ vr + sum ^ (vr >>> 5) + this.key1;
            vr += (vl << 4) + this.key2 ^ vl + sum ^ (vl >>> 5) + this.key3;
            ++n;
        }

        this.writeInt(vl, out, outOff);
        this.writeInt(vr, out, outOff + 4);
        return 8;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (!this.initialized) {
            throw new IllegalStateException(new StringBuilder().insert(0, this.getAlgorithmName())
                    .append(ParameterErrors.decode("")).toString());
        } else if (inOff + 8 > in.length) {
            throw new DataLengthException(DecoderFactory.decodeScrambled(""));
        } else if (outOff + 8 > out.length) {
            throw new OutputLengthException(ParameterErrors.decode(""));
        } else if (this.encrypting) {
            return this.encryptBlock(in, inOff, out, outOff);
        } else {
            return this.decryptBlock(in, inOff, out, outOff);
        }
    }

    private void setKey(byte[] kBytes) {
        if (kBytes.length != 16) {
            throw new IllegalArgumentException(DecoderFactory.decodeScrambled(""));
        } else {
            this.key0 = this.readInt(kBytes, 0);
            this.key1 = this.readInt(kBytes, 4);
            this.key2 = this.readInt(kBytes, 8);
            this.key3 = this.readInt(kBytes, 12);
        }
    }

    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int vl = this.readInt(in, inOff);
        int vr = this.readInt(in, inOff + 4);
        int sum = -957401312;
        int delta = -1640531527;
        int n = 0;
        while (n != 32) {
            // Undoes the encryption rounds in reverse order, vr before vl, using the sum of the
            // matching forward round before subtracting delta.
            vr -= (vl << 4) + this.key2 ^ vl + sum ^ (vl >>> 5) + this.key3;
            vl -= (vr << 4) + this.key0 ^ vr + sum ^ (vr >>> 5) + this.key1;
            sum -= delta;
            ++n;
        }

        this.writeInt(vl, out, outOff);
        this.writeInt(vr, out, outOff + 4);
        return 8;
    }

    private int readInt(byte[] buf, int offset) {
        // The top byte needs no mask because shifting by 24 pushes the sign-extended bits out; for
        // example bytes 01 02 03 04 give 0x01020304.
        int n = buf[offset++] << 24;
        n |= (buf[offset++] & 255) << 16;
        n |= (buf[offset++] & 255) << 8;
        n |= buf[offset] & 255;
        return n;
    }

    @Override
    public void reset() {
    }
}
