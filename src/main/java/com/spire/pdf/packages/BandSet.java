package com.spire.pdf.packages;

/**
 * The downsamplers of the components of an interleaved JPEG scan (ITU T.81, A.1.1): a component
 * sampled at the largest factors keeps its samples; one sampled at half of them in both
 * directions is averaged over 2x2 samples; any other is averaged over boxes of the ratio of the
 * factors. They are found by the component's quantization table identifier.
 */
public class BandSet {
    /**
     * One slot per quantization table identifier, so components that share a table share the
     * downsampler made for the first of them.
     */
    private final Transform2[] transforms = new Transform2[CodecConstants.MAX_TABLES];

    public BandSet(Band[] bands, int maxHorizontal, int maxVertical) {
        for (Band band : bands) {
            // The identifier is read as an unsigned byte (0 to 255). One at or above MAX_TABLES
            // throws when the array is indexed.
            int index = band.getTableIndex() & 0xFF;
            // The first component with a table decides its downsampler. A later one with other
            // factors reuses it.
            if (transforms[index] != null) {
                continue;
            }
            int h = band.getHorizontal() & 0xFF;
            int v = band.getVertical() & 0xFF;
            if (h == maxHorizontal && v == maxVertical) {
                transforms[index] = new IdentityTransform();
            } else if (maxHorizontal == 2 * h && maxVertical == 2 * v && maxHorizontal == maxVertical) {
                transforms[index] = new ShortMatrixDownsampler();
            } else {
                // The box is the ratio of the factors in integer division: largest factors 4x4 and
                // a 2x1 component give boxes of 4 rows by 2 columns.
                transforms[index] = new BoxDownsampler(maxVertical / v, maxHorizontal / h);
            }
        }
    }

    public Transform2 get(int index) {
        return transforms[index];
    }

    private static final class BoxDownsampler implements Transform2 {
        private final int rows;
        private final int cols;

        BoxDownsampler(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        @Override
        public short[][] transform(short[][] src) {
            // Rows and columns that do not fill a whole box are dropped: 17 rows in boxes of 2
            // give 8.
            int height = src.length / rows;
            int width = src.length == 0 ? 0 : src[0].length / cols;
            int area = rows * cols;
            short[][] dst = new short[height][width];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int sum = 0;
                    for (int dy = 0; dy < rows; dy++) {
                        for (int dx = 0; dx < cols; dx++) {
                            sum += src[y * rows + dy][x * cols + dx];
                        }
                    }
                    // Adding half the area rounds a non-negative mean to the nearest integer: sum
                    // 5 over area 2 gives (5 + 1) / 2 = 3.
                    dst[y][x] = (short) ((sum + area / 2) / area);
                }
            }
            return dst;
        }
    }
}
