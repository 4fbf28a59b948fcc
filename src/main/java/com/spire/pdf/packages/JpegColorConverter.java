/*
 * Converts rows of interleaved input samples into separate per-component output planes for the
 * image described by a shared JpegImageState. The constructor checks the component counts against
 * the input and JPEG color spaces, sets one pending flag that picks the conversion, or reports an
 * error through errorExit. convert then sends each batch of rows down the path that flag selects.
 * The YCbCr and luma paths read a fixed-point lookup table that only startPass builds, so
 * startPass must run before convert whenever the constructor cleared tablesReady.
 */
package com.spire.pdf.packages;

public class JpegColorConverter {
    /**
     * Start indices of the table sections; each coefficient occupies 256 entries indexed by a
     * sample value from 0 to 255.
     */
    private static final int R_CB_OFFSET = 768;

    private JpegImageState decompressInfo;
    /**
     * Set by the constructor to choose the path convert takes, and cleared together by
     * resetPassFlags.
     */
    private boolean cmykPending;
    private boolean grayPending;
    private boolean rgbPending;
    private boolean ycckPending;
    private boolean ycck4Pending;

    /**
     * False means a table-based path was chosen and startPass must still build colorTable. It
     * starts true, so the plain copy paths never allocate the table.
     */
    private boolean tablesReady;

    /**
     * Table entries are coefficients scaled by 2^16, so each sum is shifted right by 16 to get
     * back an 8-bit sample.
     */
    private static final int SCALE_BITS = 16;
    private static final int B_Y_OFFSET = 512;
    private static final int R_Y_OFFSET = 0;
    private static final int G_CB_OFFSET = 1024;
    private static final int G_CR_OFFSET = 1536;
    private static final int R_CR_OFFSET = 1280;
    private static final int B_CR_OFFSET = 1792;

    private static final int G_Y_OFFSET = 256;

    /**
     * ONE_HALF is 0.5 in this fixed-point scale and rounds the shifted sums to nearest. It is
     * folded into the Y blue section and the shared Cb/Cr section, so each sum includes it exactly
     * once.
     */
    private static final int ONE_HALF = 32768;
    private static final int TABLE_SIZE = 2048;
    /**
     * CBCR_OFFSET is 128 << 16, the centre value added to Cb and Cr so that they land in 0 to 255.
     */
    private static final int CBCR_OFFSET = 8388608;

    /*
     * One table split into eight sections of 256 entries, one per coefficient.
     */
    private int[] colorTable;

    /*
     * Builds the fixed-point coefficient tables for the YCbCr conversions.
     */
    private void buildColorTables() {
        int i;
        // fixedPoint gives 19595, 38470 and 7471 for the Y coefficients, which sum to 65536, so
        // white (255,255,255) yields (255*65536 + 32768) >> 16 = 255. The Cb terms -11059, -21709
        // and 32768 cancel to zero, and so do the Cr terms 32768, -27439 and -5329, so any gray
        // input gets Cb = Cr = 128.
        this.colorTable = new int[TABLE_SIZE];
        for (i = 0; i <= 255; i++) {
            colorTable[R_Y_OFFSET + i] = fixedPoint(0.299) * i;
            colorTable[G_Y_OFFSET + i] = fixedPoint(0.587) * i;
            colorTable[B_Y_OFFSET + i] = fixedPoint(0.114) * i + ONE_HALF;
            colorTable[R_CB_OFFSET + i] = -fixedPoint(0.16874) * i;
            colorTable[G_CB_OFFSET + i] = -fixedPoint(0.33126) * i;
            /* this section is shared by the blue->Cb and red->Cr coefficients */
            colorTable[B_CB_OFFSET + i] = fixedPoint(0.5) * i + CBCR_OFFSET + ONE_HALF - 1;
            colorTable[G_CR_OFFSET + i] = -fixedPoint(0.41869) * i;
            colorTable[B_CR_OFFSET + i] = -fixedPoint(0.08131) * i;
        }
    }

    private static int fixedPoint(double x) {
        // Rounds x times 65536 to the nearest integer; for example 0.299 gives 19595.264 + 0.5,
        // truncated to 19595.
        return (int) (x * (1L << SCALE_BITS) + 0.5);
    }

    /*
     * Copies the components unchanged, from interleaved input to separate output planes.
     */
    private void copyInterleavedRows(byte[][] inputBuf, int inputRow,
                                     byte[][][] outputBuf, int outputRow, int numRows) {
        // Uses numComponents as the input stride. The constructor's copy cases keep it equal to
        // inputComponents, and component ci of pixel col sits at ci + col * nc.
        int nc = this.decompressInfo.numComponents;
        int row;
        int col;
        int ci;
        int togetherIndex;
        int numCols = this.decompressInfo.imageWidth;

        for (row = 0; row < numRows; row++) {
            for (ci = 0; ci < nc; ci++) {
                // With nc = 3, component 1 is read from input positions 1, 4, 7 and so on.
                for (col = 0, togetherIndex = ci; col < numCols; col++, togetherIndex += nc) {
                    outputBuf[ci][outputRow + row][col] = inputBuf[inputRow + row][togetherIndex];
                }
            }
        }
    }

    /**
     * Returns a string as long as s in which each character is XORed with one of two fixed keys,
     * chosen by position counted from the end. The last character uses firstKey, the one before it
     * secondKey, and so on in turn; an empty s gives an empty string.
     */
    public static String decodeString(String s) {
        int unusedKey = 4 << 3 ^ 3;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int firstKey = 4 << 4 ^ 3;
        int index = length - 1;
        // Walks backwards, alternating between the two keys.
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    private static final int B_CB_OFFSET = 1280;

    /*
     * Grayscale output: copies the first component of every input pixel.
     */
    private void copyGrayRows(byte[][] inputBuf, int inputRow,
                              byte[][][] outputBuf, int outputRow, int numRows) {
        int row;
        int col;
        int inputIndex;
        int numCols = this.decompressInfo.imageWidth;
        // Steps by inputComponents so that only the first sample of each pixel is copied: the
        // single gray sample, or Y for YCbCr input.
        int inputComponents = this.decompressInfo.inputComponents;
        for (row = 0; row < numRows; row++) {
            inputIndex = 0;
            for (col = 0; col < numCols; col++) {
                outputBuf[0][outputRow + row][col] = inputBuf[inputRow + row][inputIndex];
                inputIndex += inputComponents;
            }
        }
    }

    private void resetPassFlags() {
        cmykPending = false;
        grayPending = false;
        rgbPending = false;
        ycckPending = false;
        ycck4Pending = false;
    }

    /**
     * Rows inputRow through inputRow + numRows - 1 of inputBuf fill the same number of rows from
     * outputRow in each output plane, and a numRows of zero writes nothing. With no flag set, it
     * reports CONVERSION_NOT_SUPPORTED through errorExit.
     */
    public void convert(byte[][] inputBuf, int inputRow,
                        byte[][][] outputBuf, int outputRow, int numRows) {
        if (cmykPending)
            convertCmykRows(inputBuf, inputRow, outputBuf, outputRow, numRows);
        else if (grayPending)
            copyGrayRows(inputBuf, inputRow, outputBuf, outputRow, numRows);
        else if (ycckPending)
            convertToGray(inputBuf, inputRow, outputBuf, outputRow, numRows);
        else if (ycck4Pending)
            convertRgbToYcc(inputBuf, inputRow, outputBuf, outputRow, numRows);
        else if (rgbPending)
            copyInterleavedRows(inputBuf, inputRow, outputBuf, outputRow, numRows);
        else
            decompressInfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
    }

    private void convertRgbToYcc(byte[][] inputBuf, int inputRow, byte[][][] outputBuf,
                                 int outputRow, int numRows) /* RGB -> YCbCr conversion */ {
        int r;
        int g;
        int b;
        int inputIndex;
        int row;
        int col;
        int numCols = this.decompressInfo.imageWidth;

        for (row = 0; row < numRows; row++) {
            inputIndex = 0;
            for (col = 0; col < numCols; col++) {
                // Masking with 0xFF turns the signed byte into 0 to 255, the index range of every
                // table section.
                r = (inputBuf[inputRow + row][inputIndex] & 0xFF);
                g = (inputBuf[inputRow + row][inputIndex + 1] & 0xFF);
                b = (inputBuf[inputRow + row][inputIndex + 2] & 0xFF);
                inputIndex += 3;
                // Y
                outputBuf[0][outputRow + row][col] = (byte) ((colorTable[r + R_Y_OFFSET] +
                        colorTable[g + G_Y_OFFSET] +
                        colorTable[b + B_Y_OFFSET]) >> SCALE_BITS);
                // Cb
                outputBuf[1][outputRow + row][col] = (byte) ((colorTable[r + R_CB_OFFSET] +
                        colorTable[g + G_CB_OFFSET] +
                        colorTable[b + B_CB_OFFSET]) >> SCALE_BITS);
                // Cr
                outputBuf[2][outputRow + row][col] = (byte) ((colorTable[r + R_CR_OFFSET] +
                        colorTable[g + G_CR_OFFSET] +
                        colorTable[b + B_CR_OFFSET]) >> SCALE_BITS);
            }
        }
    }

    private void convertCmykRows(byte[][] inputBuf, int inputRow,
                                 byte[][][] outputBuf, int outputRow, int numRows) /* CMYK -> YCbCr plus K */ {
        int r;
        int g;
        int b;
        int inputIndex;
        int row;
        int col;
        int numCols = this.decompressInfo.imageWidth;
        for (row = 0; row < numRows; row++) {
            inputIndex = 0;
            for (col = 0; col < numCols; col++) {
                // Inverts C, M and Y into r, g and b before the same YCbCr formulas are applied;
                // for example C = 0 gives r = 255.
                r = 255 - (inputBuf[inputRow + row][inputIndex] & 0xFF);
                g = 255 - (inputBuf[inputRow + row][inputIndex + 1] & 0xFF);
                b = 255 - (inputBuf[inputRow + row][inputIndex + 2] & 0xFF);
                // K is passed through unchanged
                outputBuf[3][outputRow + row][col] = inputBuf[inputRow + row][inputIndex + 3];
                // A stride of 4 steps past the K byte, which has already been copied.
                inputIndex += 4;
                // Y
                outputBuf[0][outputRow + row][col] = (byte) ((colorTable[r + R_Y_OFFSET] +
                        colorTable[g + G_Y_OFFSET] +
                        colorTable[b + B_Y_OFFSET]) >> SCALE_BITS);
                // Cb
                outputBuf[1][outputRow + row][col] = (byte) ((colorTable[r + R_CB_OFFSET] +
                        colorTable[g + G_CB_OFFSET] +
                        colorTable[b + B_CB_OFFSET]) >> SCALE_BITS);
                // Cr
                outputBuf[2][outputRow + row][col] = (byte) ((colorTable[r + R_CR_OFFSET] +
                        colorTable[g + G_CR_OFFSET] +
                        colorTable[b + B_CR_OFFSET]) >> SCALE_BITS);
            }
        }
    }

    /**
     * Allocates and fills colorTable when tablesReady is false. On those paths it must run before
     * convert, because colorTable is assigned nowhere else.
     */
    public void startPass() /* Start a new data pass. */ {
        if (!tablesReady)
            buildColorTables();
    }

    private void convertToGray(byte[][] inputBuf, int inputRow,
                               byte[][][] outputBuf, int outputRow, int numRows) /* RGB -> grayscale conversion */ {
        int r;
        int g;
        int b;
        int inputIndex;
        int row;
        int col;
        int numCols = this.decompressInfo.imageWidth;

        for (row = 0; row < numRows; row++) {
            inputIndex = 0;
            for (col = 0; col < numCols; col++) {
                r = (inputBuf[inputRow + row][inputIndex] & 0xFF);
                g = (inputBuf[inputRow + row][inputIndex + 1] & 0xFF);
                b = (inputBuf[inputRow + row][inputIndex + 2] & 0xFF);
                inputIndex += 3;
                // Only the Y formula is applied, so this path writes a single output plane.
                outputBuf[0][outputRow + row][col] = (byte) ((colorTable[r + R_Y_OFFSET] +
                        colorTable[g + G_Y_OFFSET] +
                        colorTable[b + B_Y_OFFSET]) >> SCALE_BITS);
            }
        }
    }

    public JpegColorConverter(JpegImageState cinfo) {
        decompressInfo = cinfo;
        this.tablesReady = true;
        // The first switch checks inputComponents against inColorSpace, and the second checks
        // numComponents against jpegColorSpace and then picks the conversion.
        ColorSpace5 colorSpace = cinfo.inColorSpace;
        /* Make sure the input component count agrees with the input color space. */
        switch (colorSpace) {
            case GRAYSCALE:
                // The loop body runs once, and its break leaves right after the check.
                while (true) {
                    if (cinfo.inputComponents != 1) {
                        cinfo.errorExit(Constants.BAD_INPUT_COLOR_SPACE);
                    }
                    break;
                }
                break;
            case RGB:
            case YCBCR:
                if (cinfo.inputComponents != 3) {
                    cinfo.errorExit(Constants.BAD_INPUT_COLOR_SPACE);
                }
                break;

            case YCCK:
            case CMYK:
                if (cinfo.inputComponents != 4) {
                    cinfo.errorExit(Constants.BAD_INPUT_COLOR_SPACE);
                }
                break;

            default: /* any other color space needs at least one component */
                if (cinfo.inputComponents < 1) {
                    cinfo.errorExit(Constants.BAD_INPUT_COLOR_SPACE);
                }
                break;
        }

        /* Choose the conversion for the output color space. */
        this.resetPassFlags();
        // GRAYSCALE from GRAYSCALE or YCBCR copies the first sample, GRAYSCALE from RGB computes
        // Y, YCBCR from RGB computes full YCbCr, and YCCK from CMYK inverts and converts. Each
        // same-space pair copies the components unchanged.
        switch (cinfo.jpegColorSpace) {
            case GRAYSCALE:
                while (true) {
                    if (cinfo.numComponents != 1)
                        cinfo.errorExit(Constants.BAD_JPEG_COLOR_SPACE);

                    if (cinfo.inColorSpace == ColorSpace5.GRAYSCALE)
                        this.grayPending = true;
                    else if (cinfo.inColorSpace == ColorSpace5.RGB) {
                        // Clearing tablesReady makes startPass build colorTable for this path.
                        this.tablesReady = false;
                        this.ycckPending = true;
                    } else if (cinfo.inColorSpace == ColorSpace5.YCBCR)
                        this.grayPending = true;
                    else cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                    break;
                }

                break;
            case RGB:
                if (cinfo.numComponents != 3)
                    cinfo.errorExit(Constants.BAD_JPEG_COLOR_SPACE);
                if (cinfo.inColorSpace == ColorSpace5.RGB)
                    this.rgbPending = true;
                else
                    cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                break;
            case YCBCR:
                if (cinfo.numComponents != 3)
                    cinfo.errorExit(Constants.BAD_JPEG_COLOR_SPACE);
                if (cinfo.inColorSpace == ColorSpace5.RGB) {
                    this.tablesReady = false;
                    this.ycck4Pending = true;
                } else if (cinfo.inColorSpace == ColorSpace5.YCBCR)
                    this.rgbPending = true;
                else cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                break;
            case CMYK:
                if (cinfo.numComponents != 4)
                    cinfo.errorExit(Constants.BAD_JPEG_COLOR_SPACE);
                if (cinfo.inColorSpace == ColorSpace5.CMYK)
                    this.rgbPending = true;
                else
                    cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                break;

            case YCCK:
                if (cinfo.numComponents != 4)
                    cinfo.errorExit(Constants.BAD_JPEG_COLOR_SPACE);
                if (cinfo.inColorSpace == ColorSpace5.CMYK) {
                    this.tablesReady = false;
                    this.cmykPending = true;
                } else if (cinfo.inColorSpace == ColorSpace5.YCCK)
                    this.rgbPending = true;
                else cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                break;
            default:
                // Any other space is accepted only as a straight copy, which needs an identical
                // color space and identical component counts.
                if (cinfo.jpegColorSpace != cinfo.inColorSpace ||
                        cinfo.numComponents != cinfo.inputComponents
                        )
                    cinfo.errorExit(Constants.CONVERSION_NOT_SUPPORTED);
                this.rgbPending = true;
                break;
        }
    }
}
