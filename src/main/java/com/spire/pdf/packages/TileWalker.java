package com.spire.pdf.packages;

/**
 * Turns the sample blocks of a minimum coded unit into quantized coefficients (ITU T.81, A.3.3
 * and A.3.4): level shift by 128, forward DCT, division by the step size of the block's
 * component's quantization table, rounded to the nearest integer. Coefficients stay in natural
 * order.
 */
public class TileWalker {
    /**
     * The scales √(1/8) for u = 0 and ½ otherwise make each 8-point pass orthonormal. Applied in
     * both directions they give the ¼·C(u)C(v) of T.81, so no further division is needed.
     */
    private static final double[][] COSINES = new double[8][8];

    static {
        for (int u = 0; u < 8; u++) {
            double scale = u == 0 ? Math.sqrt(0.125) : 0.5;
            for (int x = 0; x < 8; x++) {
                COSINES[u][x] = scale * Math.cos((2 * x + 1) * u * Math.PI / 16.0);
            }
        }
    }

    private final TileData tile;

    // The step sizes of each table, taken from the tile on first use after a reset.
    private int[][] divisors = new int[CodecConstants.MAX_TABLES][];

    public TileWalker(TileData tile) {
        this.tile = tile;
    }

    /** Forgets the step sizes taken so far, so that changed tables are read again. */
    public void reset() {
        divisors = new int[CodecConstants.MAX_TABLES][];
    }

    /** Quantizes each block of the unit; block i belongs to the component the scan names for it. */
    public BlockPlane[] quantize(PlaneSet unit) {
        BlockPlane[] items = unit.getItems();
        BlockPlane[] result = new BlockPlane[items.length];
        // Entry i is the header index of block i's component, so the unit's blocks and this array
        // must run in parallel.
        int[] components = tile.getCurrentBlock().getIndexArray();
        // This array is reused for every block; the row pass rewrites all 64 entries before the
        // column pass reads them.
        double[] temp = new double[64];
        for (int i = 0; i < items.length; i++) {
            // A missing block leaves a null at the same position of the result.
            if (items[i] == null) {
                continue;
            }
            Band band = tile.getHeader().getEntries()[components[i]];
            // The table index is masked to 0..255 and must be below MAX_TABLES to index the cache.
            int[] steps = getDivisors(band.getTableIndex() & 0xFF);
            short[] samples = items[i].getData();

            // Rows first, then columns.
            for (int y = 0; y < 8; y++) {
                for (int u = 0; u < 8; u++) {
                    double sum = 0.0;
                    for (int x = 0; x < 8; x++) {
                        sum += COSINES[u][x] * (samples[y * 8 + x] - 128);
                    }
                    temp[y * 8 + u] = sum;
                }
            }
            BlockPlane block = new BlockPlane();
            short[] coefficients = block.getCoefficients();
            for (int u = 0; u < 8; u++) {
                for (int v = 0; v < 8; v++) {
                    double sum = 0.0;
                    for (int y = 0; y < 8; y++) {
                        sum += COSINES[v][y] * temp[y * 8 + u];
                    }
                    // The vertical frequency v selects the row, which matches natural order and
                    // the layout of the table's step sizes.
                    int index = v * 8 + u;
                    // The quotient is rounded to the nearest integer, with halves going up, and
                    // narrowed to short. A flat block of 200 shifts to 72. The row pass gives
                    // 72·√8 ≈ 203.6 at u = 0, and the column pass gives 576 at v = 0. With a step
                    // size of 16 the DC coefficient is 36.
                    coefficients[index] = (short) Math.round(sum / steps[index]);
                }
            }
            result[i] = block;
        }
        return result;
    }

    private int[] getDivisors(int tableId) {
        // Each table id is filled once; a table changed afterwards is seen only after reset().
        if (divisors[tableId] == null) {
            // The byte cast matches the key type of the tile's table map. The array is cached
            // exactly as getValues returns it.
            QuantTable table = tile.getContextTables().get_Item((byte) tableId);
            divisors[tableId] = table.getValues();
        }
        return divisors[tableId];
    }
}
