package com.spire.pdf.packages;

/**
 * RFC 3394 style key wrap/unwrap over a block cipher engine.
 * <p>
 * The input must be a whole number of 8-byte blocks; there is no padding.
 * The output starts with an 8-byte integrity block (initialised from the IV)
 * followed by the wrapped payload. On unwrap, the recovered leading block
 * must equal the IV, otherwise the unwrap fails.
 */
public class CbcCipher implements BlockCipher6 {
    private byte[] iv = { (byte) 0xa6, (byte) 0xa6, (byte) 0xa6, (byte) 0xa6, (byte) 0xa6, (byte) 0xa6, (byte) 0xa6, (byte) 0xa6 };
    private boolean forWrapping;

    // underlying block cipher engine and the key it is initialised with
    private BlockCipher engine;
    private KeyParameter key;

    /**
     * @param engine wrapping engine to use.
     */
    public CbcCipher(BlockCipher engine) {
        this.engine = engine;
    }

    // name of the underlying engine's algorithm
    @Override
    public String getAlgorithmName() {
        return engine.getAlgorithmName();
    }

    // store the key/IV material; the engine itself is not reinitialised here
    @Override
    public void init(boolean forWrapping, CipherParameters param) {
        this.forWrapping = forWrapping;

        // unwrap decorators so we can look at the innermost key
        if (param instanceof ParametersWithRandom) {
            param = ((ParametersWithRandom) param).getSource();
        }

        if (param instanceof KeyParameter) {
            this.key = (KeyParameter) param;
        } else if (param instanceof ByteSlice3) {
            this.iv = ((ByteSlice3) param).getData();
            this.key = (KeyParameter) ((ByteSlice3) param).getSource();

            if (iv.length != 8) {
                throw new IllegalArgumentException(ErrorText.decodeString(""));
            }
        }
    }

    /**
     * Wraps the input: six passes over all 8-byte blocks, each step encrypting
     * the integrity block together with one payload block and XOR-ing the step
     * counter into the integrity block.
     *
     * @param in The data to be wrapped.
     * @param inOff Byte offset within input.
     * @param inLen The length of the data to be wrapped.
     * @return the wrapped key.
     */
    @Override
    public byte[] wrap(byte[] in, int inOff, int inLen) {
        if (!forWrapping) {
            throw new IllegalStateException(ErrorText.decodeString(""));
        }

        int n = inLen / 8;

        if ((n * 8) != inLen) {
            throw new DataLengthException(ResourceStrings.decode(""));
        }

        byte[] buf = new byte[inLen + iv.length];
        byte[] blocks = new byte[iv.length + 8];

        System.arraycopy(this.iv, 0, buf, 0, this.iv.length);
        System.arraycopy(in, inOff, buf, this.iv.length, inLen);

        int i, j, t;

        engine.init(true, key);

        for (j = 0; j != 6; j++) {
            for (i = 1; i <= n; i++) {
                System.arraycopy(buf, 0, blocks, 0, iv.length);
                System.arraycopy(buf, 8 * i, blocks, iv.length, 8);

                engine.processBlock(blocks, 0, blocks, 0);

                // T = (n * j) + i
                t = (n * j) + i;

                int k = 1;
                while (t != 0) {
                    blocks[iv.length - k] ^= (byte) t;
                    k++;
                    t >>>= 8;
                }

                System.arraycopy(blocks, 0, buf, 0, 8);
                System.arraycopy(blocks, 8, buf, 8 * i, 8);
            }
        }

        return buf;
    }

    /**
     * Reverses {@link #wrap} and checks the recovered integrity block against the IV.
     *
     * @param in The key data to be unwrapped.
     * @param inOff Offset into the buffer the input starts at.
     * @param inLen The length of the input data to be unwrapped.
     * @return the unwrapped key.
     * @throws com.spire.pdf.packages.CipherException if something goes wrong unwrapping the key.
     */
    @Override
    public byte[] unwrap(byte[] in, int inOff, int inLen) throws CipherException {
        if (forWrapping) {
            throw new IllegalStateException(ResourceStrings.decode(""));
        }

        int n = inLen / 8;

        if ((n * 8) != inLen) {
            throw new CipherException(ErrorText.decodeString(""));
        }

        byte[] buf = new byte[inLen - iv.length];
        byte[] at = new byte[iv.length];
        byte[] blocks = new byte[iv.length + 8];
        byte[] calculatedAt;

        System.arraycopy(in, inOff, at, 0, iv.length);
        System.arraycopy(in, inOff + iv.length, buf, 0, inLen - iv.length);

        int i, j, t;

        engine.init(false, key);

        n = n - 1;

        for (j = 5; j >= 0; j--) {
            for (i = n; i >= 1; i--) {
                System.arraycopy(at, 0, blocks, 0, iv.length);
                System.arraycopy(buf, 8 * (i - 1), blocks, iv.length, 8);

                // T = (n * j) + i
                t = (n * j) + i;

                int k = 1;
                while (t != 0) {
                    blocks[iv.length - k] ^= (byte) t;
                    k++;
                    t >>>= 8;
                }

                engine.processBlock(blocks, 0, blocks, 0);

                System.arraycopy(blocks, 0, at, 0, 8);
                System.arraycopy(blocks, 8, buf, 8 * (i - 1), 8);
            }
        }

        calculatedAt = at;

        if (!ByteArrays.areEqual(calculatedAt, this.iv)) {
            throw new CipherException(ResourceStrings.decode(""));
        }

        return buf;
    }
}
