package com.spire.pdf.packages;

/**
 * Galois/Counter Mode multiplier using precomputed 4-bit tables.
 */
public class GcmMultiplier implements ByteSink3
{
    private byte[] key;
    private int[][][] tables;

    @Override
    public void write(byte[] bytes)
    {
        int[] output = new int[4];
        // Each byte contributes one table entry per nibble; the entries are XORed together
        for (int byteIndex = 15; byteIndex >= 0; --byteIndex)
        {
            int[] table = tables[byteIndex + byteIndex][bytes[byteIndex] & ((1 << 4) - 1)];
            output[0] ^= table[0];
            output[1] ^= table[1];
            output[2] ^= table[2];
            output[3] ^= table[3];
            table = tables[byteIndex + byteIndex + 1][(bytes[byteIndex] & (((1 << 4) - 1) << 4))
                >>> 4];
            output[0] ^= table[0];
            output[1] ^= table[1];
            output[2] ^= table[2];
            output[3] ^= table[3];
        }
        // Write the product back into the input block
        ByteOrderUtil.writeIntArrayBigEndian(output, bytes, 0);
    }

    @Override
    public void writeBytes(byte[] key)
    {
        if (tables == null)
        {
            tables = new int[32][16][4];
        }
        else if (ByteArrays.areEqual(this.key, key))
        {
            return;
        }
        this.key = ByteArrays.copyOf(key);
        // Power-of-two entries of tables 1 and 0 are successive single-bit shifts of the key
        GaloisFieldMath.loadInts(key, tables[1][1 << (3 - 0)]);
        for (int idx = 4; idx >= 1; idx >>= 1)
        {
            GaloisFieldMath.shiftRightReduceCopy(tables[1][idx + idx], tables[1][idx]);
        }
        GaloisFieldMath.shiftRightReduceCopy(tables[1][1], tables[0][1 << (3 - 0)]);
        for (int i = 4; i >= 1; i >>= 1)
        {
            GaloisFieldMath.shiftRightReduceCopy(tables[0][i + i], tables[0][i]);
        }
        for (int j = 0; ; )
        {
            // Remaining entries are XOR combinations of the power-of-two entries
            for (int n = 2; n < 16; n += n)
            {
                for (int k = 1; k < n; ++k)
                {
                    GaloisFieldMath.xorInts(tables[j][n], tables[j][k], tables[j][n + k]);
                }
            }
            if (++j == 32)
            {
                return;
            }
            if (j > 1)
            {
                for (int idx = 8; idx > 0; idx = idx >> 1)
                {
                    // Table j is table j - 2 shifted by one byte
                    GaloisFieldMath.shiftRight8Reduced(tables[j - 2][idx], tables[j][idx]);
                }
            }
        }
    }
}
