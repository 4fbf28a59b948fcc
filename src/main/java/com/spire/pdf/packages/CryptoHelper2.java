/*
 * Derives outputLength key bytes from a password and salt in a memory-hard way. process checks the
 * parameters. processWithKeys then stretches the password and salt into p segments of 128*r bytes.
 * transformSegment mixes each segment through a table of N snapshots, and a final SHA-256-based
 * stretch uses the mixed bytes as its salt. Every intermediate array is zeroed in finally blocks,
 * including when an exception is thrown.
 */
package com.spire.pdf.packages;

public class CryptoHelper2 {


    private static void clearIntRows(int[][] rows) {
        for (int i = 0; i < rows.length; i++) wipeInts(rows[i]);
    }

    // Memory-hard key derivation: cost (power-of-two block count), block size and parallelism
    public static byte[] process(byte[] password, byte[] salt, int cost, int blockSize, int parallelism, int outputLength) {
        if (password == null) throw new IllegalArgumentException(StringDecoder2.decodeString(""));
        if (salt == null) throw new IllegalArgumentException(ColorConverter3.xorDecode(""));
        if (cost <= 1) throw new IllegalArgumentException(StringDecoder2.decodeString(""));
        if (blockSize == 1 && cost > 65536) throw new IllegalArgumentException(ColorConverter3.xorDecode(""));
        if (blockSize < 1) throw new IllegalArgumentException(StringDecoder2.decodeString(""));

        // Keeps p*128*r*8 within int range; for r=8 the divisor is 8192 and the limit is 262143.
        int limit = Integer.MAX_VALUE / (128 * blockSize * 8);
        if (parallelism < 1 || parallelism > limit)
            throw new IllegalArgumentException(ColorConverter3.xorDecode("") + limit + StringDecoder2.decodeString("") + blockSize + ColorConverter3.xorDecode(""));
        if (outputLength < 1) throw new IllegalArgumentException(StringDecoder2.decodeString(""));

        return processWithKeys(password, salt, cost, blockSize, parallelism, outputLength);
    }


    private static void wipeBytes(byte[] data) {
        if (data != null) ByteArrays.fill(data, (byte) 0);
    }

    // Single-iteration key stretching producing size bytes
    private static byte[] deriveKeyStream(byte[] pwd, byte[] salt, int size) {
        Digest info = new MessageDigestAdapter("SHA-256");
        BaseStreamCipher gen = new KeyDerivationGenerator(info);

        // The generator runs a single iteration and takes its output length in bits, hence size*8.
        gen.setKeys(pwd, salt, 1);
        KeyParameter p = (KeyParameter) gen.createStringEncryptor(size * 8);
        return p.getKey();
    }

    private static void xorInts(int[] a, int[] b, int offset, int[] out) {
        for (int i = out.length - 1; i >= 0; --i) {
            out[i] = a[i] ^ b[offset + i];
        }
    }

    // Mixes the 2*r sub-blocks of block, interleaving even and odd outputs
    private static void transformBlocks(int[] block, int[] tmp, int[] x, int[] y, int r) {
        // The running 16-int state starts as the last sub-block of the input.
        System.arraycopy(block, block.length - 16, tmp, 0, 16);
        int i, yOffset = 0, xOffset = 0, halfLength = block.length >>> 1;
        // Each of the 2*r steps xors the state with the next sub-block and mixes it, and the
        // outputs alternate between the two halves of y; for r=2, the steps write to offsets 0,
        // 32, 16 and 48.
        for (i = 2 * r; i > 0; --i) {
            xorInts(tmp, block, yOffset, x);
            Salsa20Core.mix(8, x, tmp);
            System.arraycopy(tmp, 0, y, xOffset, 16);
            xOffset = halfLength + yOffset - xOffset;
            yOffset += 16;
        }
        System.arraycopy(y, 0, block, 0, y.length);
    }

    private static byte[] processWithKeys(byte[] password, byte[] salt, int N, int r, int p, int outputLength) {
        int blockSize = 128 * r;
        byte[] b = deriveKeyStream(password, salt, p * blockSize);

        int[] b2 = null;
        try {
            // With r=8 and p=1, b is 1024 bytes, which gives 256 ints and one segment of
            // blocksPerP = 256 ints.
            int blocksLength = (b.length >>> 2);
            b2 = new int[blocksLength];
            ByteOrderUtil.readIntArrayLittleEndianInto(b, 0, b2);
            int blocksPerP = blockSize >>> 2;

            for (int i = 0, offset = 0; i < blocksLength; i += blocksPerP, offset = i) {
                transformSegment(b2, offset, N, r);
            }
            ByteOrderUtil.writeIntArrayLittleEndian(b2, b, 0);
            // The mixed bytes become the salt, and the finally block wipes b only after this call
            // has used it.
            return deriveKeyStream(password, b, outputLength);
        } finally {
            wipeBytes(b);
            wipeInts(b2);
        }
    }

    private static void wipeInts(int[] data) {
        if (data != null) ByteArrays.fill(data, 0);
    }

    private static void transformSegment(int[] block0, int blockOffset, int N, int r) {
        int blockLength = r * 32;

        int[] tmp1 = new int[16];
        int[] tmp2 = new int[16];
        int[] x = new int[blockLength];
        int[] y = new int[blockLength];
        // v holds N snapshots of 32*r ints, so memory grows as N*128*r bytes, e.g. 16 MiB for
        // N=16384 and r=8.
        int[][] v = new int[N][];
        try {
            System.arraycopy(block0, blockOffset, y, 0, blockLength);
            int i;
            for (i = 0; i < N; ++i) {
                v[i] = ByteArrays.copyOf(y);
                transformBlocks(y, tmp1, tmp2, x, r);
            }
            int mask = N - 1;
            for (i = 0; i < N; ++i) {
                // The lookup uses the first int of the last sub-block ANDed with N-1, so the index
                // never exceeds N-1; for N=1024 it falls in 0..1023.
                int blockIndex = y[blockLength - 16] & mask;
                int[] blockV = v[blockIndex];
                xorInts(y, blockV, 0, y);
                transformBlocks(y, tmp1, tmp2, x, r);
            }
            System.arraycopy(y, 0, block0, blockOffset, blockLength);
        } finally {
            clearIntRows(v);
            clearIntRows(new int[][]{y, tmp1, tmp2, x});
        }
    }
}
