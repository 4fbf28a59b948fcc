/*
 * Generates a byte keystream from a 16-byte key and an optional IV and XORs it with the input, so
 * one call both encrypts and decrypts. init extracts the key and IV and runs initialize, which
 * expands them into two 512-word tables and then replaces every entry with generator output.
 * nextWord advances a 10-bit counter and updates one table entry per call. reset reruns initialize
 * with the stored key and IV, so it needs a prior init.
 */
package com.spire.pdf.packages;

public class StreamCipher implements BlockCipher8 {
    private int[] tableP;
    private int[] tableQ;
    private byte[] key;
    private byte[] iv;
    private boolean initialized;
    private int counter;
    private byte[] keystreamBuffer;
    private int bufferIndex;

    private static int rotateRight(int v, int n) {
        // A negative shift count works because Java uses only its low five bits, so -n acts as 32
        // - n.
        return v >>> n | v << -n;
    }

    private static int rotateLeft(int v, int n) {
        return v << n | v >>> -n;
    }

    private static int smallSigma0(int x) {
        return rotateRight(x, 7) ^ rotateRight(x, 18) ^ (x >>> 3);
    }

    private static int smallSigma1(int x) {
        return rotateRight(x, 17) ^ rotateRight(x, 19) ^ (x >>> 10);
    }

    private static int mask9Bits(int v) {
        return v & 0x1FF;
    }

    private static int mask10Bits(int v) {
        return v & 0x3FF;
    }

    /**
     * Wraps into 0..511 even for negative differences: i = 2 with offset 3 gives -1 & 0x1FF = 511.
     * An offset of 511 therefore selects the entry after i.
     */
    private static int maskedIndex(int i, int offset) {
        return mask9Bits(i - offset);
    }

    private int feedbackP(int i1, int i2, int i3) {
        return (rotateRight(i1, 10) ^ rotateRight(i3, 23))
                + rotateRight(i2, 8);
    }

    private int feedbackQ(int i1, int i2, int i3) {
        return (rotateLeft(i1, 10) ^ rotateLeft(i3, 23))
                + rotateLeft(i2, 8);
    }

    private int lookupP(int i) {
        // Bits 0-7 index the first 256 entries and bits 16-23 the second 256, so both halves of
        // the table contribute.
        return tableP[i & 0xff] + tableP[((i >> 16) & 0xff) + 256];
    }

    private int lookupQ(int i) {
        return tableQ[i & 0xff] + tableQ[((i >> 16) & 0xff) + 256];
    }

    // Expands key and IV into the two 512-word tables, then runs the generator over both.
    private void initialize() {
        if (key.length != 16) {
            throw new IllegalArgumentException(
                    TextCursor.decode(""));
        }
        bufferIndex = 0;
        counter = 0;
        int[] w = new int[1024 + 256];
        for (int i = 0; i < 16; i++) {
            // Packs the key little-endian into w[0..3], so key[5] lands in bits 8-15 of w[1]; the
            // copy below duplicates those words into w[4..7].
            w[i >> 2] |= (key[i] & 0xff) << (8 * (i & 3));
        }
        System.arraycopy(w, 0, w, 4, 4);
        // Only the first 16 IV bytes are used, and a shorter or empty IV leaves the rest of
        // w[8..11] zero before the copy into w[12..15].
        for (int j = 0, i = 0; i < iv.length; j++) {
            if (i >= 16) {
                break;
            }
            w[(i >> 2) + 8] |= (iv[j] & 0xff) << (8 * (i & 3));
            i++;
        }
        System.arraycopy(w, 8, w, 12, 4);
        // Each word mixes four earlier words plus its own index; of the 1280 words built, the last
        // 1024 seed the two tables.
        for (int i = 16; i < (1024 + 256); i++) {
            w[i] = smallSigma1(w[i - 2]) + w[i - 7] + smallSigma0(w[i - 15])
                    + w[i - 16] + i;
        }
        System.arraycopy(w, 256, tableP, 0, 512);
        System.arraycopy(w, 768, tableQ, 0, 512);
        // Since counter starts at 0, these 512 calls update tableP and the next 512 update tableQ,
        // each result overwriting the entry just updated.
        for (int i = 0; i < 512; i++) {
            tableP[i] = nextWord();
        }
        for (int i = 0; i < 512; i++) {
            tableQ[i] = nextWord();
        }
        counter = 0;
    }

    private int nextWord() {
        int i0 = counter;
        int i1 = mask9Bits(i0);
        int word;
        // Counters 0..511 update tableP using tableQ lookups and 512..1023 do the reverse. For
        // example, counter 600 updates tableQ[88] because 600 & 511 = 88.
        if (counter < 512) {
            int i2 = maskedIndex(i1, 3);
            int i3 = maskedIndex(i1, 10);
            int i4 = maskedIndex(i1, 511);
            tableP[i1] += feedbackP(tableP[i2], tableP[i3], tableP[i4]);
            int i12 = maskedIndex(i1, 12);
            word = lookupQ(tableP[i12]) ^ tableP[i1];
        } else {
            int i2 = maskedIndex(i1, 3);
            int i3 = maskedIndex(i1, 10);
            int i4 = maskedIndex(i1, 511);
            tableQ[i1] += feedbackQ(tableQ[i2], tableQ[i3], tableQ[i4]);
            int i12 = maskedIndex(i1, 12);
            word = lookupP(tableQ[i12]) ^ tableQ[i1];
        }
        counter = mask10Bits(i0 + 1);
        return word;
    }

    private byte nextKeystreamByte() {
        // A new word is drawn only after all four buffered bytes are used, and its bytes leave low
        // byte first; masking with 0xFF makes the arithmetic shift's sign bits irrelevant.
        if (bufferIndex == 0) {
            int x = nextWord();
            keystreamBuffer[0] = (byte) (x & 0xFF);
            x = x >> 8;
            keystreamBuffer[1] = (byte) (x & 0xFF);
            x = x >> 8;
            keystreamBuffer[2] = (byte) (x & 0xFF);
            x = x >> 8;
            keystreamBuffer[3] = (byte) (x & 0xFF);
        }
        byte b = keystreamBuffer[bufferIndex];
        bufferIndex = (bufferIndex + 1) & 3;
        return b;
    }

    public StreamCipher() {
        tableP = new int[512];
        tableQ = new int[512];
        counter = 0;
        keystreamBuffer = new byte[4];
        bufferIndex = 0;
    }

    @Override
    public String getAlgorithmName() {
        return SegmentPath.decode("");
    }

    @Override
    public void init(boolean forEncryption,
                                        CipherParameters params)
            throws IllegalArgumentException {
        // forEncryption is not read because XOR with the keystream is the same in both directions.
        // A ByteSlice3 supplies the IV and the inner key parameters, and anything else gets an
        // empty IV.
        CipherParameters keyParams = params;
        if (params instanceof ByteSlice3) {
            ByteSlice3 p = (ByteSlice3) params;
            iv = p.getData();
            keyParams = p.getSource();
        } else {
            iv = new byte[0];
        }
        if (keyParams instanceof KeyParameter) {
            key = ((KeyParameter) keyParams).getKey();
            initialize();
            initialized = true;
            return;
        }
        throw new IllegalArgumentException(
                SegmentPath.decode("")
                        + params.getClass().getName());
    }

    @Override
    public byte returnByte(byte input) {
        return (byte) (input ^ nextKeystreamByte());
    }

    @Override
    public int processBytes(byte[] inBuf, int inOff, int len,
                                        byte[] out, int outOff)
            throws DataLengthException {
        if (!initialized) {
            throw new IllegalStateException(
                    getAlgorithmName() + TextCursor
                            .decode(""));
        }

        // Both bounds checks run before any byte is written, so a failing call leaves out and the
        // keystream position unchanged.
        if ((inOff + len) > inBuf.length) {
            throw new DataLengthException(SegmentPath.decode(""));
        }

        if ((outOff + len) > out.length) {
            throw new OutputLengthException(
                    TextCursor.decode(""));
        }

        for (int i = 0; i < len; ++i) {
            out[outOff + i] = (byte) (inBuf[inOff + i] ^ nextKeystreamByte());
        }

        return len;
    }

    @Override
    public void reset() {
        initialize();
    }
}
