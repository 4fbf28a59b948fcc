/*
 * An 8-byte block cipher with a 16-byte key. init stores the direction and builds two 32-entry
 * round-key tables, and processBlock checks state and bounds before running 32 rounds forward or
 * backward. Blocks are read and written as two big-endian ints. reset does nothing, so the key
 * schedule and direction persist until init is called again.
 */
package com.spire.pdf.packages;

public class TeaCipher2 implements BlockCipher {

    private final static int ROUNDS = 32;
    private final static int BLOCK_SIZE = 8;
    private final static int DELTA = 0x9e3779b9;

    /**
     * Big-endian: bytes 01 02 03 04 give 0x01020304; the first byte needs no mask because its sign
     * bits shift out past bit 31.
     */
    private static int readInt(byte[] in, int offset){
        return (in[offset++] << 24) | ((in[offset++] & 0xff) << 16)
                | ((in[offset++] & 0xff) << 8) | (in[offset] & 0xff);
    }

    private int[] key;
    private boolean initialized;

    private int[] encKeys;
    private int[] decKeys;

    private boolean encrypting;

    public TeaCipher2() {
        key = new int[4];
        encKeys = new int[ROUNDS];
        decKeys = new int[ROUNDS];
        initialized = false;
    }

    @Override
    public String getAlgorithmName()
    {
        return StringCodec.decodeString("");
    }

    @Override
    public void init(
            boolean forEncryption,
            CipherParameters params){
        // Only a KeyParameter is accepted, and its key must be 16 bytes or setKey throws.
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException(ResourceStrings.decode("") + params.getClass().getName());
        }

        this.encrypting = forEncryption;
        initialized = true;
        KeyParameter kp = (KeyParameter)params;
        setKey(kp.getKey());
    }

    @Override
    public int getBlockSize(){
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(
            byte[] in,
            int inOff,
            byte[] out,
            int outOff){
        if (!initialized) {
            throw new IllegalStateException(getAlgorithmName() + StringCodec.decodeString(""));
        }
        // Both buffers need 8 bytes from their offsets; shorter input or output throws before
        // anything is written.
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException(ResourceStrings.decode(""));
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new OutputLengthException(StringCodec.decodeString(""));
        }
        if(encrypting){
            return encryptBlock(in, inOff, out, outOff);
        }else {
            return decryptBlock(in, inOff, out, outOff);
        }
    }

    @Override
    public void reset(){
    }

    private int encryptBlock(
            byte[] in,
            int inOff,
            byte[] out,
            int outOff) {
        int v0 = readInt(in, inOff);
        int v1 = readInt(in, inOff + 4);
        for (int i = 0; i < ROUNDS; i++) {
            // Int arithmetic wraps on overflow, so each addition here is undone exactly by the
            // matching subtraction in decryptBlock.
            v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ encKeys[i];
            v1 += (v0 << 4 ^ v0 >>> 5) + v0 ^ decKeys[i];
        }
        writeInt(v0, out, outOff);
        writeInt(v1, out, outOff + 4);
        return BLOCK_SIZE;
    }

    private int decryptBlock(
            byte[] in,
            int inOff,
            byte[] out,
            int outOff) {
        int v0 = readInt(in, inOff);
        int v1 = readInt(in, inOff + 4);
        // Rounds run in reverse with v1 restored before v0, the exact inverse of encryptBlock's
        // order.
        for (int i = ROUNDS-1; i >= 0; i--) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ decKeys[i];
            v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ encKeys[i];
        }
        writeInt(v0, out, outOff);
        writeInt(v1, out, outOff + 4);
        return BLOCK_SIZE;
    }

    private void setKey(byte[] key) {
        if (key.length != 16) {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        int offset = 0;
        for (int i = 0; i < 4; i++, offset += 4) {
            this.key[i] = readInt(key, offset);
        }
        // Round 0 example: sum is 0, so encKeys[0] is key[0]; sum then becomes DELTA, and since
        // (DELTA >>> 11) & 3 is 3, decKeys[0] is DELTA plus key[3].
        int sum = 0;
        for (int i = 0; i < ROUNDS; ++i) {
            encKeys[i] = sum + this.key[sum & 3];
            sum += DELTA;
            decKeys[i] = sum + this.key[sum >>> 11 & 3];
        }
    }

    private void writeInt(int i, byte[] out, int offset) {
        out[offset++] = (byte) (i >>> 24);
        out[offset++] = (byte) (i >>> 16);
        out[offset++] = (byte) (i >>> 8);
        out[offset] = (byte)i;
    }
}
