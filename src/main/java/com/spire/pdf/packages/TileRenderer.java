package com.spire.pdf.packages;

/**
 * Turns the coefficients of a decoded JPEG block back into samples (ITU T.81, A.3.3 and A.3.1):
 * dequantizes them with the component's quantization table, applies the inverse DCT, shifts the
 * level back by 128 and clamps through the decoder's range-limit table.
 */
public class TileRenderer {
    /**
     * COSINES[x][u] holds C(u)·cos((2x+1)uπ/16), with C(0) = √½. Each pass is then a plain
     * multiply-add, and the remaining 1/4 is applied once per sample.
     */
    private static final double[][] COSINES = new double[8][8];

    static {
        for (int x = 0; x < 8; x++) {
            for (int u = 0; u < 8; u++) {
                double c = u == 0 ? Math.sqrt(0.5) : 1.0;
                COSINES[x][u] = c * Math.cos((2 * x + 1) * u * Math.PI / 16);
            }
        }
    }

    private final DecodeContext context;

    public TileRenderer(DecodeContext context) {
        this.context = context;
    }

    /**
     * @param coefficients the block's 64 coefficients in natural (row-major) order
     * @param componentId  the identifier of the block's component
     * @return the block's 64 samples, row by row
     */
    public byte[] render(short[] coefficients, int componentId) {
        // There is no break, so when several bands carry the id the last one wins. The id is
        // masked so that a byte id compares as 0..255.
        Band band = null;
        for (Band candidate : context.getShape().getBands()) {
            if ((candidate.getId() & 0xFF) == componentId) {
                band = candidate;
            }
        }
        // With no matching band there is no table, and the coefficients are used as they are, as
        // if every step size were 1.
        QuantTable table = band == null ? null : context.getContextFactoryMap().get_Item(band.getTableIndex() & 0xFF);

        double[] values = new double[64];
        for (int i = 0; i < 64; i++) {
            // The table's values are read with the same natural-order index as the coefficients.
            values[i] = coefficients[i] * (table == null ? 1 : table.getValues()[i]);
        }

        // rows first, then columns: s(y,x) = 1/4 sum C(u)C(v) S(v,u) cos(..x..u) cos(..y..v)
        double[] rows = new double[64];
        for (int v = 0; v < 8; v++) {
            for (int x = 0; x < 8; x++) {
                double sum = 0;
                for (int u = 0; u < 8; u++) {
                    // Row pass: for row v, this sums over the horizontal frequencies u to get
                    // position x.
                    sum += COSINES[x][u] * values[v * 8 + u];
                }
                rows[v * 8 + x] = sum;
            }
        }

        LookupTable4 limit = context.getLookupTable();
        byte[] samples = new byte[64];
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                double sum = 0;
                for (int v = 0; v < 8; v++) {
                    sum += COSINES[y][v] * rows[v * 8 + x];
                }
                // The two passes leave a factor of 4 in the sum, so it is divided out here, then
                // rounded and shifted up by 128. A block whose only nonzero value is a DC of 8
                // after dequantization sums to 8·0.5 = 4 at every position, so every sample is 4/4
                // + 128 = 129.
                int sample = (int) Math.round(sum / 4) + 128;
                // Clamps the shifted sample so that offset + sample is a valid index into the
                // range-limit table, from -offset up to length - offset - 1.
                sample = Math.max(-limit.getOffset(), Math.min(limit.getTable().length - limit.getOffset() - 1, sample));
                // The stored byte reads back negative in Java for table entries above 127.
                samples[y * 8 + x] = limit.getTable()[limit.getOffset() + sample];
            }
        }
        return samples;
    }
}
