package com.spire.pdf.packages;

/**
 * The tables of the baseline JPEG encoder: the example quantization and Huffman tables of the
 * JPEG standard (ITU T.81 Annex K), the zigzag order, 16.16 fixed-point RGB to YCbCr factors
 * (Cb and Cr come out centred on zero), and for every coefficient value from -32767 to 32767 its
 * size category and the bits that code its magnitude (index value + 32767).
 * {@link #scaleQuantTables} sets the quantization tables written to the file and the matching
 * multipliers for the float DCT output.
 */
public final class JpegTables {
    /** Natural (row-major) position to zigzag position. */
    public static final byte[] zigzag = {
        0, 1, 5, 6, 14, 15, 27, 28,
        2, 4, 7, 13, 16, 26, 29, 42,
        3, 8, 12, 17, 25, 30, 41, 43,
        9, 11, 18, 24, 31, 40, 44, 53,
        10, 19, 23, 32, 39, 45, 52, 54,
        20, 22, 33, 38, 46, 51, 55, 60,
        21, 34, 37, 47, 50, 56, 59, 61,
        35, 36, 48, 49, 57, 58, 62, 63 };

    /** The luminance quantization table of Annex K.1, in natural order. */
    public static final byte[] defaultLumaQuantTable = {
        16, 11, 10, 16, 24, 40, 51, 61,
        12, 12, 14, 19, 26, 58, 60, 55,
        14, 13, 16, 24, 40, 57, 69, 56,
        14, 17, 22, 29, 51, 87, 80, 62,
        18, 22, 37, 56, 68, 109, 103, 77,
        24, 35, 55, 64, 81, 104, 113, 92,
        49, 64, 78, 87, 103, 121, 120, 101,
        72, 92, 95, 98, 112, 100, 103, 99 };

    /** The chrominance quantization table of Annex K.1, in natural order. */
    public static final byte[] defaultChromaQuantTable = {
        17, 18, 24, 47, 99, 99, 99, 99,
        18, 21, 26, 66, 99, 99, 99, 99,
        24, 26, 56, 99, 99, 99, 99, 99,
        47, 66, 99, 99, 99, 99, 99, 99,
        99, 99, 99, 99, 99, 99, 99, 99,
        99, 99, 99, 99, 99, 99, 99, 99,
        99, 99, 99, 99, 99, 99, 99, 99,
        99, 99, 99, 99, 99, 99, 99, 99 };

    // Huffman tables of Annex K.3: the code counts by length (index 0 unused) and the symbols.
    public static final byte[] dcCounts0 = { 0, 0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0 };
    public static final byte[] dcSymbols0 = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    public static final byte[] dcCounts1 = { 0, 0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0 };
    public static final byte[] dcSymbols1 = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    public static final byte[] acCounts0 = { 0, 0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 0x7d };
    public static final byte[] acSymbols0 = toBytes(new int[] {
        0x01, 0x02, 0x03, 0x00, 0x04, 0x11, 0x05, 0x12, 0x21, 0x31, 0x41, 0x06, 0x13, 0x51, 0x61, 0x07,
        0x22, 0x71, 0x14, 0x32, 0x81, 0x91, 0xa1, 0x08, 0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0,
        0x24, 0x33, 0x62, 0x72, 0x82, 0x09, 0x0a, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x25, 0x26, 0x27, 0x28,
        0x29, 0x2a, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49,
        0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69,
        0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89,
        0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7,
        0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5,
        0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe1, 0xe2,
        0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf1, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
        0xf9, 0xfa });
    public static final byte[] acCounts1 = { 0, 0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 0x77 };
    public static final byte[] acSymbols1 = toBytes(new int[] {
        0x00, 0x01, 0x02, 0x03, 0x11, 0x04, 0x05, 0x21, 0x31, 0x06, 0x12, 0x41, 0x51, 0x07, 0x61, 0x71,
        0x13, 0x22, 0x32, 0x81, 0x08, 0x14, 0x42, 0x91, 0xa1, 0xb1, 0xc1, 0x09, 0x23, 0x33, 0x52, 0xf0,
        0x15, 0x62, 0x72, 0xd1, 0x0a, 0x16, 0x24, 0x34, 0xe1, 0x25, 0xf1, 0x17, 0x18, 0x19, 0x1a, 0x26,
        0x27, 0x28, 0x29, 0x2a, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48,
        0x49, 0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68,
        0x69, 0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87,
        0x88, 0x89, 0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5,
        0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3,
        0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda,
        0xe2, 0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
        0xf9, 0xfa });

    /** The codes of the tables, indexed by symbol; unused symbols have length 0. */
    public static final HuffmanCode[] dcLuma = buildCodes(dcCounts0, dcSymbols0, 12);
    public static final HuffmanCode[] acLuma = buildCodes(acCounts0, acSymbols0, 256);
    public static final HuffmanCode[] dcChroma = buildCodes(dcCounts1, dcSymbols1, 12);
    public static final HuffmanCode[] acChroma = buildCodes(acCounts1, acSymbols1, 256);

    /** The size category of each value from -32767 to 32767. */
    public static final byte[] category = new byte[65535];
    /** The magnitude bits of each value from -32767 to 32767 (negative values as one's complement). */
    public static final HuffmanCode[] magnitudeBits = new HuffmanCode[65535];

    // RGB to YCbCr in 16.16 fixed point
    public static final int[] yR = new int[256];
    public static final int[] yG = new int[256];
    public static final int[] yB = new int[256];
    public static final int[] cbR = new int[256];
    public static final int[] cbG = new int[256];
    public static final int[] cbB = new int[256];
    public static final int[] crR = new int[256];
    public static final int[] crG = new int[256];
    public static final int[] crB = new int[256];

    /** The quantization tables as the file holds them (zigzag order), set by scaleQuantTables. */
    public static byte[] quantTable0 = new byte[64];
    public static byte[] quantTable1 = new byte[64];
    /** The multipliers that quantize the float DCT output (natural order), set by scaleQuantTables. */
    public static float[] lumaDctQuant = new float[64];
    public static float[] chromaDctQuant = new float[64];

    private static final double[] AAN_SCALE = {
        1.0, 1.387039845, 1.306562965, 1.175875602, 1.0, 0.785694958, 0.541196100, 0.275899379 };

    static {
        // Each value is stored at index value + 32767, so -32768 and anything past 32767 have no
        // entry.
        for (int v = -32767; v <= 32767; v++) {
            int magnitude = Math.abs(v);
            int bits = 0;
            while (magnitude != 0) {
                bits++;
                magnitude >>= 1;
            }
            category[v + 32767] = (byte) bits;
            // Negative values take the low bits of value - 1: -3 has category 2 and bits 00, while
            // +3 has bits 11. 0 has category 0 and no bits.
            int code = v >= 0 ? v : (v - 1) & ((1 << bits) - 1);
            magnitudeBits[v + 32767] = new HuffmanCode(null, (byte) bits, code);
        }
        for (int i = 0; i < 256; i++) {
            // fix(0.299) is 19595, so yR[255] = 4996725, which is 76.24 in 16.16.
            yR[i] = fix(0.29900) * i;
            yG[i] = fix(0.58700) * i;
            // The rounding term is folded into one table per output: one half (0x8000) in yB, and
            // just under half (0x7FFF) in cbB and crR.
            yB[i] = fix(0.11400) * i + 0x8000;
            cbR[i] = -fix(0.16874) * i;
            cbG[i] = -fix(0.33126) * i;
            cbB[i] = fix(0.5) * i + 0x7FFF;
            crR[i] = fix(0.5) * i + 0x7FFF;
            crG[i] = -fix(0.41869) * i;
            crB[i] = -fix(0.08131) * i;
        }
        // The tables start at quality 100, with every step 1, until a caller scales them.
        scaleQuantTables(100f, defaultLumaQuantTable, defaultChromaQuantTable);
    }

    private JpegTables() {
    }

    /**
     * Scales the two base tables (natural order) for a quality from 1 to 100 (values outside are
     * clamped; 50 keeps the tables, 100 makes every step 1), and sets quantTable0/1 and
     * lumaDctQuant/chromaDctQuant from them.
     */
    public static void scaleQuantTables(float quality, byte[] lumaTable, byte[] chromaTable) {
        // A quality of 0.4 rounds to 0 and is then taken as 1.
        int q = Math.round(quality);
        if (q < 1) {
            q = 1;
        } else if (q > 100) {
            q = 100;
        }
        // Quality 50 gives scale 100, which keeps the tables. Quality 10 gives 500, and quality
        // 100 gives 0, which the clamp lifts to steps of 1.
        int scale = q < 50 ? 5000 / q : 200 - q * 2;
        byte[] luma = new byte[64];
        byte[] chroma = new byte[64];
        float[] lumaQuant = new float[64];
        float[] chromaQuant = new float[64];
        for (int i = 0; i < 64; i++) {
            int l = scaleStep(lumaTable[i] & 0xFF, scale);
            int c = scaleStep(chromaTable[i] & 0xFF, scale);
            // The tables are stored in zigzag order: natural index 8 (row 1, column 0) goes to
            // position 2.
            luma[zigzag[i]] = (byte) l;
            chroma[zigzag[i]] = (byte) c;
            // The divisor folds in the AAN row and column scaling and the factor 8. At index 0
            // with a step of 16, the multiplier is 1 / (16 * 8) = 0.0078125.
            double aan = AAN_SCALE[i / 8] * AAN_SCALE[i % 8] * 8.0;
            lumaQuant[i] = (float) (1.0 / (l * aan));
            chromaQuant[i] = (float) (1.0 / (c * aan));
        }
        // All four tables are replaced by new arrays together and never filled in place, so arrays
        // already read stay whole.
        quantTable0 = luma;
        quantTable1 = chroma;
        lumaDctQuant = lumaQuant;
        chromaDctQuant = chromaQuant;
    }

    private static int scaleStep(int base, int scale) {
        // Each step rounds to the nearest whole value. Base 16 at scale 500 gives 80, and base 99
        // at scale 5000 gives 4950, which is held to 255.
        int step = (base * scale + 50) / 100;
        // Steps must fit a byte, and a zero step would make the float multiplier infinite.
        return step < 1 ? 1 : (step > 255 ? 255 : step);
    }

    private static int fix(double x) {
        // This rounds to the nearest 1/65536, so 0.5 gives 32768.
        return (int) (x * 65536.0 + 0.5);
    }

    private static byte[] toBytes(int[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Values from 0x80 up become negative bytes, so readers mask them with 0xFF.
            result[i] = (byte) values[i];
        }
        return result;
    }

    /** The canonical codes of a table (Annex C), by symbol. */
    private static HuffmanCode[] buildCodes(byte[] counts, byte[] symbols, int size) {
        HuffmanCode[] codes = new HuffmanCode[size];
        for (int i = 0; i < size; i++) {
            codes[i] = new HuffmanCode(null);
        }
        // Canonical codes count up within a length and double for the next length. With dcCounts0,
        // symbol 0 gets 00, symbols 1 to 5 get 010 to 110, and symbol 6 gets 1110.
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            // Counts and symbols are signed bytes, hence the masks.
            for (int n = 0; n < (counts[length] & 0xFF); n++) {
                codes[symbols[k++] & 0xFF] = new HuffmanCode(null, (byte) length, code++);
            }
            code <<= 1;
        }
        return codes;
    }
}
