package com.spire.pdf.packages;

/**
 * A bi-level image of the JBIG2 reader: rows of packed bits, most significant bit first, a set bit
 * black. Generic and refinement regions are decoded into it through the decoders it is made with:
 * the arithmetic decoder, the Huffman decoder and the MMR decoder.
 */
public class Bitmap {
    public int number;
    private int width;
    private int height;
    private int line;
    private byte[] data;
    private ContextArithmeticDecoder arithDecoder;
    private ArithDecoder huffmanDecoder;
    private ContextModel mmrDecoder;

    // Fixed pixels of the generic templates 0 to 3, as x, y pairs (T.88 6.2.5.3).
    private static final int[][] GENERIC_TEMPLATES = {
            {-1, -2, 0, -2, 1, -2, -2, -1, -1, -1, 0, -1, 1, -1, 2, -1, -4, 0, -3, 0, -2, 0, -1, 0},
            {-1, -2, 0, -2, 1, -2, 2, -2, -2, -1, -1, -1, 0, -1, 1, -1, 2, -1, -3, 0, -2, 0, -1, 0},
            {-1, -2, 0, -2, 1, -2, -2, -1, -1, -1, 0, -1, 1, -1, -2, 0, -1, 0},
            {-3, -1, -2, -1, -1, -1, 0, -1, 1, -1, -4, 0, -3, 0, -2, 0, -1, 0}
    };

    // Context of the SLTP bit for each generic template (T.88 6.2.5.7).
    private static final int[] TYPICAL_CONTEXTS = {0x9B25, 0x0795, 0x00E5, 0x0195};

    // Fixed pixels of the refinement templates 0 and 1: first the pixels of the region being
    // decoded, then those of the reference bitmap (T.88 6.3.5.3).
    private static final int[][] REFINEMENT_CODING = {
            {0, -1, 1, -1, -1, 0},
            {-1, -1, 0, -1, 1, -1, -1, 0}
    };
    private static final int[][] REFINEMENT_REFERENCE = {
            {0, -1, 1, -1, -1, 0, 0, 0, 1, 0, -1, 1, 0, 1, 1, 1},
            {0, -1, -1, 0, 0, 0, 1, 0, 0, 1, 1, 1}
    };

    // Context of the SLTP bit for each refinement template (T.88 6.3.5.6).
    private static final int[] REFINEMENT_TYPICAL_CONTEXTS = {0x0020, 0x0008};

    public Bitmap(int width, int height, ContextArithmeticDecoder arithDecoder,
                  ArithDecoder huffmanDecoder, ContextModel mmrDecoder) {
        // Zero width or height is allowed and gives an empty data array.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Invalid bitmap dimensions");
        }
        this.width = width;
        this.height = height;
        // Rows start on byte boundaries: width 10 gives 2 bytes per row, with 6 padding bits.
        this.line = (width + 7) >> 3;
        this.data = new byte[line * height];
        this.arithDecoder = arithDecoder;
        this.huffmanDecoder = huffmanDecoder;
        this.mmrDecoder = mmrDecoder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    byte[] getData() {
        return data;
    }

    public void fill(int value) {
        // Filling with 0xFF also sets the padding bits at the end of each row.
        java.util.Arrays.fill(data, value == 0 ? (byte) 0 : (byte) 0xFF);
    }

    public int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            // Pixels outside the bitmap read as 0, so template pixels beyond an edge count as
            // white.
            return 0;
        }
        // Bit 7 of a byte is its leftmost pixel: x 9 is bit 6 of the row's second byte.
        return (data[y * line + (x >> 3)] >> (7 - (x & 7))) & 1;
    }

    public void setPixel(int x, int y, int value) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            // Writes outside the bitmap are ignored.
            return;
        }
        int index = y * line + (x >> 3);
        int mask = 0x80 >> (x & 7);
        if (value != 0) {
            data[index] |= mask;
        } else {
            data[index] &= ~mask;
        }
    }

    /**
     * Decodes a generic region into this bitmap (T.88 6.2): by MMR from the next mmrDataLength
     * bytes, or else by the arithmetic decoder with template 0 to 3, its adaptive pixels, typical
     * prediction and the skip bitmap. The arithmetic decoder must be started by the caller.
     */
    public void decode(boolean useMMR, int template, boolean typicalPrediction, boolean useSkip,
                       Bitmap skip, short[] atX, short[] atY, int mmrDataLength) {
        if (useMMR) {
            mmrDecoder.decode(this, mmrDataLength);
            return;
        }
        int[] fixed = GENERIC_TEMPLATES[template];
        // Template 0 has four adaptive pixels and the others one, giving 16 context bits for
        // template 0, 13 for template 1 and 10 for templates 2 and 3.
        int atCount = template == 0 ? 4 : 1;
        int count = fixed.length / 2 + atCount;
        int[] xs = new int[count];
        int[] ys = new int[count];
        int n = 0;
        for (int i = 0; i < fixed.length; i += 2) {
            xs[n] = fixed[i];
            ys[n++] = fixed[i + 1];
        }
        for (int i = 0; i < atCount; i++) {
            // atX and atY must hold at least atCount entries.
            xs[n] = atX[i];
            ys[n++] = atY[i];
        }
        // Pixels ordered by row, then column; the first one gives the highest context bit.
        for (int i = 1; i < count; i++) {
            for (int j = i; j > 0 && (ys[j] < ys[j - 1] || (ys[j] == ys[j - 1] && xs[j] < xs[j - 1])); j--) {
                int t = xs[j]; xs[j] = xs[j - 1]; xs[j - 1] = t;
                t = ys[j]; ys[j] = ys[j - 1]; ys[j - 1] = t;
            }
        }
        // One statistics table serves both the SLTP bit and every pixel of the region.
        ProbabilityStats stats = arithDecoder.getHistoryStats();
        int typical = 0;
        for (int y = 0; y < height; y++) {
            if (typicalPrediction) {
                // Each SLTP bit toggles typical mode; a typical row repeats the row above, and a
                // typical first row is white.
                typical ^= arithDecoder.decodeBit(TYPICAL_CONTEXTS[template], stats);
                if (typical != 0) {
                    if (y == 0) {
                        java.util.Arrays.fill(data, 0, line, (byte) 0);
                    } else {
                        System.arraycopy(data, (y - 1) * line, data, y * line, line);
                    }
                    continue;
                }
            }
            for (int x = 0; x < width; x++) {
                // Pixels set in the skip bitmap become white and use no decoder bits.
                if (useSkip && skip.getPixel(x, y) != 0) {
                    setPixel(x, y, 0);
                    continue;
                }
                int context = 0;
                for (int k = 0; k < count; k++) {
                    context = (context << 1) | getPixel(x + xs[k], y + ys[k]);
                }
                setPixel(x, y, arithDecoder.decodeBit(context, stats));
            }
        }
    }

    /**
     * Decodes a refinement region into this bitmap against the reference bitmap, which stands
     * offset by referenceDX, referenceDY (T.88 6.3). The arithmetic decoder must be started by the
     * caller.
     */
    public void decodeRefinement(int template, boolean typicalPrediction, Bitmap reference,
                                 int referenceDX, int referenceDY, short[] atX, short[] atY) {
        int[] coding = REFINEMENT_CODING[template];
        int[] ref = REFINEMENT_REFERENCE[template];
        // Template 0 adds one adaptive pixel to each set: 4 coding and 9 reference pixels, 13
        // context bits; template 1 uses 4 and 6, 10 bits.
        int codingCount = coding.length / 2 + (template == 0 ? 1 : 0);
        int refCount = ref.length / 2 + (template == 0 ? 1 : 0);
        int[] cx = new int[codingCount];
        int[] cy = new int[codingCount];
        int[] rx = new int[refCount];
        int[] ry = new int[refCount];
        for (int i = 0; i < coding.length / 2; i++) {
            cx[i] = coding[2 * i];
            cy[i] = coding[2 * i + 1];
        }
        for (int i = 0; i < ref.length / 2; i++) {
            rx[i] = ref[2 * i];
            ry[i] = ref[2 * i + 1];
        }
        if (template == 0) {
            // The first adaptive pair lies in the region being decoded, the second in the
            // reference.
            cx[codingCount - 1] = atX[0];
            cy[codingCount - 1] = atY[0];
            rx[refCount - 1] = atX[1];
            ry[refCount - 1] = atY[1];
        }
        // Refinement uses the template statistics table, not the one generic regions use.
        ProbabilityStats stats = arithDecoder.getTemplateStats();
        int typical = 0;
        for (int y = 0; y < height; y++) {
            if (typicalPrediction) {
                // Typical mode carries over from row to row until another SLTP bit toggles it.
                typical ^= arithDecoder.decodeBit(REFINEMENT_TYPICAL_CONTEXTS[template], stats);
            }
            for (int x = 0; x < width; x++) {
                // The reference pixel aligned with x, y; positions outside the reference read as
                // 0.
                int refX = x - referenceDX;
                int refY = y - referenceDY;
                if (typical != 0) {
                    // Inside a typical line a pixel whose 3x3 reference neighbourhood is uniform
                    // takes the reference value without decoding.
                    int value = reference.getPixel(refX, refY);
                    boolean uniform = true;
                    for (int dy = -1; dy <= 1 && uniform; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            if (reference.getPixel(refX + dx, refY + dy) != value) {
                                uniform = false;
                                break;
                            }
                        }
                    }
                    if (uniform) {
                        setPixel(x, y, value);
                        continue;
                    }
                }
                int context = 0;
                for (int k = 0; k < codingCount; k++) {
                    context = (context << 1) | getPixel(x + cx[k], y + cy[k]);
                }
                // Coding pixels take the high context bits and reference pixels the low ones.
                for (int k = 0; k < refCount; k++) {
                    context = (context << 1) | reference.getPixel(refX + rx[k], refY + ry[k]);
                }
                setPixel(x, y, arithDecoder.decodeBit(context, stats));
            }
        }
    }

    /**
     * Draws the other bitmap with its top left corner at x, y using the combination operator:
     * 0 OR, 1 AND, 2 XOR, 3 XNOR, 4 REPLACE.
     */
    public void combine(Bitmap other, int x, int y, int operator) {
        for (int row = 0; row < other.height; row++) {
            int ty = y + row;
            if (ty < 0 || ty >= height) {
                continue;
            }
            for (int col = 0; col < other.width; col++) {
                int tx = x + col;
                // Parts of the other bitmap falling outside this one are clipped pixel by pixel.
                if (tx < 0 || tx >= width) {
                    continue;
                }
                int source = other.getPixel(col, row);
                int target = getPixel(tx, ty);
                int value;
                // Any operator other than 1 to 4 falls back to OR.
                switch (operator) {
                    case 1:
                        value = source & target;
                        break;
                    case 2:
                        value = source ^ target;
                        break;
                    case 3:
                        value = (source ^ target) ^ 1;
                        break;
                    case 4:
                        value = source;
                        break;
                    default:
                        value = source | target;
                        break;
                }
                setPixel(tx, ty, value);
            }
        }
    }

    /**
     * Copies the part at x, y of the given size into a new bitmap.
     */
    public Bitmap getRegion(int x, int y, int regionWidth, int regionHeight) {
        // The region shares this bitmap's decoders; any part lying outside this bitmap comes out
        // white.
        Bitmap region = new Bitmap(regionWidth, regionHeight, arithDecoder, huffmanDecoder, mmrDecoder);
        for (int row = 0; row < regionHeight; row++) {
            for (int col = 0; col < regionWidth; col++) {
                region.setPixel(col, row, getPixel(x + col, y + row));
            }
        }
        return region;
    }

    /**
     * Grows the bitmap to the new height, filling the new rows with the default pixel.
     */
    public void expand(int newHeight, int defaultPixel) {
        // Never shrinks: a height not above the current one changes nothing.
        if (newHeight <= height) {
            return;
        }
        byte[] grown = new byte[line * newHeight];
        System.arraycopy(data, 0, grown, 0, data.length);
        // New rows take the default pixel, padding bits included.
        java.util.Arrays.fill(grown, data.length, grown.length, defaultPixel == 0 ? (byte) 0 : (byte) 0xFF);
        data = grown;
        height = newHeight;
    }
}
