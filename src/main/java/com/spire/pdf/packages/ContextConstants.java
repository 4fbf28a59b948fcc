package com.spire.pdf.packages;

import javax.imageio.plugins.jpeg.JPEGHuffmanTable;
import javax.imageio.plugins.jpeg.JPEGQTable;

/**
 * The example tables of ITU T.81 Annex K, as the JPEG encoder starts from them: the luminance
 * (PRIMARY) and chrominance (SECONDARY) quantization tables in natural order (K.1, K.2), and the
 * typical Huffman tables (K.3) as code counts by length and symbols: Q0/Q1 luminance DC,
 * Q2/Q3 chrominance DC, Q4/Q5 luminance AC, Q6/Q7 chrominance AC.
 */
public final class ContextConstants {
    public static final int[] PRIMARY = JPEGQTable.K1Luminance.getTable();
    public static final int[] SECONDARY = JPEGQTable.K2Chrominance.getTable();

    /**
     * Each lengths array has 16 counts, one per code length 1 to 16; the values array holds that
     * many symbols in total.
     */
    public static final byte[] Q0 = toBytes(JPEGHuffmanTable.StdDCLuminance.getLengths());
    public static final byte[] Q1 = toBytes(JPEGHuffmanTable.StdDCLuminance.getValues());
    public static final byte[] Q2 = toBytes(JPEGHuffmanTable.StdDCChrominance.getLengths());
    public static final byte[] Q3 = toBytes(JPEGHuffmanTable.StdDCChrominance.getValues());
    public static final byte[] Q4 = toBytes(JPEGHuffmanTable.StdACLuminance.getLengths());
    public static final byte[] Q5 = toBytes(JPEGHuffmanTable.StdACLuminance.getValues());
    public static final byte[] Q6 = toBytes(JPEGHuffmanTable.StdACChrominance.getLengths());
    public static final byte[] Q7 = toBytes(JPEGHuffmanTable.StdACChrominance.getValues());

    private ContextConstants() {
    }

    private static byte[] toBytes(short[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Narrowing keeps the low 8 bits, so a value above 127 turns negative but keeps its
            // bit pattern, e.g. 250 becomes -6.
            result[i] = (byte) values[i];
        }
        return result;
    }
}
