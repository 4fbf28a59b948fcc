/*
 * Converts decoded component rows into interleaved output pixel rows in a chosen output color
 * space. The constructor checks the component count against the source color space and picks one
 * conversion mode from the source and output spaces. It also sets how many components each output
 * pixel gets, sets the row count, and builds fixed-point tables for the YCbCr paths. Each convert
 * call stores the row offsets it is given and then routes the rows to the method for that mode.
 * Those methods read the stored offsets field, so they only work when called from convert.
 */
package com.spire.pdf.packages;

public class ColorDeconverter {

    /**
     * Fixed-point values carry 16 fraction bits, so 1.0 is stored as 65536.
     */
    private static final int SCALE_BITS = 16;
    /**
     * Half of one fixed-point unit (32768), added before a right shift so the result rounds to
     * nearest instead of truncating.
     */
    private static final int ONE_HALF   = 1 << (SCALE_BITS - 1);

    /**
     * Decoder state that supplies color spaces, widths, the lookup table and the adjust table, and
     * that receives every fail call.
     */
    private InputReader decompressInfo;
    /**
     * Chosen once in the constructor; convert switches on it for every batch of rows.
     */
    private ColorConversion conversion;
    /**
     * Per-component row offsets from the latest convert call, added to inRow to pick each
     * component's source row.
     */
    private int[] componentOffsets;
    /**
     * Filled only by buildColorTables, so all four tables stay null unless the mode is YCC_TO_RGB
     * or YCCK_TO_CMYK; each is indexed by an unsigned chroma byte 0..255.
     */
    private int[] crRTable;
    private int[] cbBTable;
    private int[] crGTable;
    private int[] cbGTable;

    public ColorDeconverter(InputReader cinfo) {
        decompressInfo = cinfo;

        // Count check: RGB and YCbCr need 3 components, CMYK and YCCK need 4, grayscale needs 1,
        // and any other space needs at least 1.
        switch (cinfo.getColorSpace())
        {
            case RGB:
            case YCBCR:
                if (cinfo.getNumComponents() != 3)
                {
                    cinfo.fail(DecodeError.BAD_COMPONENTS);
                }
                break;
            case CMYK:
            case YCCK:
                if (cinfo.getNumComponents() != 4)
                {
                    cinfo.fail(DecodeError.BAD_COMPONENTS);
                }
                break;
            case GRAYSCALE:
                if (cinfo.getNumComponents() != 1)
                {
                    cinfo.fail(DecodeError.BAD_COMPONENTS);
                }
                break;

            default:
                if (cinfo.getNumComponents() < 1)
                {
                    cinfo.fail(DecodeError.BAD_COMPONENTS);
                }
                break;
        }
        // Mode selection by output space; each branch also fixes how many components are written
        // per output pixel.
        switch (cinfo.getOutColorSpace())
        {
            case GRAYSCALE:
                cinfo.setScanComponents(1);
                // Gray output is accepted only from gray or YCbCr input, where component 0 is
                // copied as is.
                if (cinfo.getColorSpace() == ColorSpace5.GRAYSCALE
                        || cinfo.getColorSpace() == ColorSpace5.YCBCR)
                {
                    conversion = ColorConversion.COPY_COMPONENTS;
                    // Only the first component is needed for grayscale output
                    for (int i = 1, c = 1; i < cinfo.getNumComponents(); ++i)
                    {
                        // c moves in step with i, so for three YCbCr components, components 1 and
                        // 2 are disabled.
                        cinfo.getComponents()[c++].enabled = false;
                    }
                }
                else
                    cinfo.fail(DecodeError.UNSUPPORTED_CONVERSION);
                break;
            case RGB:
                cinfo.setScanComponents(3);

                // For RGB output, YCbCr input needs the tables, gray input uses COPY_RGB and RGB
                // input passes through; any other source is routed by the Adobe transform value to
                // one of the two CMYK polynomial paths.
                if (cinfo.getColorSpace() == ColorSpace5.YCBCR)
                {
                    conversion = ColorConversion.YCC_TO_RGB;
                    buildColorTables();
                }
                else if (cinfo.getColorSpace() == ColorSpace5.GRAYSCALE)
                    conversion = ColorConversion.COPY_RGB;
                else if (cinfo.getColorSpace() == ColorSpace5.RGB)
                    conversion = ColorConversion.IDENTITY;
                else if (cinfo.getAdobeTransform() == ColorSpace5.YCCK)
                {
                    conversion = ColorConversion.CMYK_TO_RGB_ADJUSTED;
                }
                else if (cinfo.getAdobeTransform() == ColorSpace5.CMYK)
                    conversion = ColorConversion.CMYK_TO_RGB_TRANSFORMED;
                else
                    cinfo.fail(DecodeError.UNSUPPORTED_CONVERSION);
                break;
            case CMYK:
                cinfo.setScanComponents(4);
                // For CMYK output, YCCK input gets the tables and CMYK input uses the naive mode,
                // which writes four bytes per pixel.
                if (cinfo.getColorSpace() == ColorSpace5.YCCK)
                {
                    conversion = ColorConversion.YCCK_TO_CMYK;
                    buildColorTables();
                }
                else if (cinfo.getColorSpace() == ColorSpace5.CMYK)
                    conversion = ColorConversion.CMYK_TO_RGB_NAIVE;
                else
                    cinfo.fail(DecodeError.UNSUPPORTED_CONVERSION);
                break;
            default:
                // Any other output space is accepted only when it equals the input space, and then
                // every component is passed through.
                if (cinfo.getOutColorSpace() == cinfo.getColorSpace())
                {
                    cinfo.setScanComponents(cinfo.getNumComponents());
                    conversion = ColorConversion.IDENTITY;
                }
                else
                {
                    cinfo.fail(DecodeError.UNSUPPORTED_CONVERSION);
                }
                break;
        }
        // The row count is 1 when the decoder reports it is prepared, otherwise the value the
        // decoder computes.
        if (cinfo.isPrepared())
            cinfo.setRowCount(1);
        else
            cinfo.setRowCount(cinfo.computeRowCount());

    }

    /**
     * Limits a value to 0..255; only ycckToCmyk uses it, before inverting each channel.
     */
    private static double clamp(double value) {
        if (value < 0)
            value = 0;
        if (value > 255)
            value = 255;
        return value;
    }

    // Fixed-point lookup tables for YCbCr to RGB conversion
    private void buildColorTables() {
        crRTable = new int[256];
        cbBTable = new int[256];
        crGTable = new int[256];
        cbGTable = new int[256];
        // Entry i stands for chroma value i centered by 128, so x runs from -128 to 127. For i =
        // 255 and x = 127, toFixed(1.402) is 91881, and (91881*127 + 32768) shifted right by 16
        // gives 178, the red offset for full Cr.
        for (int i = 0, x = -128; i <= 255; ++i, ++x)
        {
            crRTable[i] = RasterUtils.shiftRight((toFixed(1.40200) * x + ONE_HALF), SCALE_BITS);
            cbBTable[i] = RasterUtils.shiftRight((toFixed(1.77200) * x + ONE_HALF), SCALE_BITS);
            // The green terms stay in fixed point and are summed in yccToRgb before a single
            // shift; only cbGTable carries ONE_HALF, so that sum is rounded once.
            crGTable[i] = (-toFixed(0.71414)) * x;
            cbGTable[i] = (-toFixed(0.34414)) * x + ONE_HALF;
        }
    }

    /**
     * Puts component c of pixel p at index c + p*count in the output row, so with 3 components,
     * component 1 of pixel 2 lands at index 7.
     */
    private void copyInterleaved(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                                 int outRow, int rowCount) {
        for (int y = 0; y < rowCount; ++y, inRow++)
        {
            for (int c = 0; c < decompressInfo.getNumComponents(); ++c)
            {
                // i walks the source pixels, j steps by the component count, and width counts down
                // so the loop stops after getWidth pixels.
                for (int i = 0, j = 0, k = componentOffsets[c], width = decompressInfo.getWidth(); width > 0; --width, j += decompressInfo.getNumComponents())
                {
                    outBuf[outRow + y][c + j] = inputBuf[c].getBuffer(inRow + k)[i++];
                }
            }
        }
    }

    /**
     * Turns rowCount rows starting at inRow in the input buffers into rows outRow onward in
     * outBuf. The offsets array needs an entry for every component the chosen mode reads.
     */
    public void convert(IndexedByteArray[] inputBuf, int[] componentOffsets, int inRow,
                        byte[][] outBuf, int outRow, int rowCount) {
        // Stored before dispatch because the per-mode methods read this field rather than a
        // parameter.
        this.componentOffsets = componentOffsets;
        switch (conversion)
        {
            case CMYK_TO_RGB_NAIVE:
                cmykToRgbNaive(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case CMYK_TO_RGB_ADJUSTED:
                cmykToRgbAdjusted(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case CMYK_TO_RGB_TRANSFORMED:
                cmykToRgbTransformed(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case YCCK_TO_CMYK:
                ycckToCmyk(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case YCC_TO_RGB:
                yccToRgb(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case COPY_RGB:
                copyRgb(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case COPY_COMPONENTS:
                copyComponents(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            case IDENTITY:
                copyInterleaved(inputBuf, inRow, outBuf, outRow, rowCount);
                break;
            default:
                // Reached for any mode value not listed in the cases above.
                decompressInfo.fail(DecodeError.UNSUPPORTED_CONVERSION);
                break;
        }
    }

    // Polynomial CMYK to RGB approximation, results clamped to 0..255
    private void cmykToRgbFloat(int c, int m, int y, int k, double[] t_r, double[] t_g, double[] t_b) {
        // Quadratic in the four inputs: a constant plus square and cross-product terms for each
        // channel. The results come back through the one-element arrays.
        double r = -122.67195406894 +
                m * (-6.60635669420364e-5 * m + 0.000437130475926232 * y -
                        5.4080610064599e-5 * c + 0.00048449797120281 * k -
                        0.154362151871126) +
                y * (-0.000957964378445773 * y + 0.000817076911346625 * c -
                        0.00477271405408747 * k + 1.53380253221734) +
                c * (0.000961250184130688 * c - 0.00266257332283933 * k +
                        0.48357088451265) +
                k * (-0.000336197177618394 * k + 0.484791561490776);
        double g = 107.268039397724 +
                m * (2.19927104525741e-5 * m - 0.000640992018297945 * y +
                        0.000659397001245577 * c + 0.000426105652938837 * k -
                        0.176491792462875) +
                y * (-0.000778269941513683 * y + 0.00130872261408275 * c +
                        0.000770482631801132 * k - 0.151051492775562) +
                c * (0.00126935368114843 * c - 0.00265090189010898 * k +
                        0.25802910206845) +
                k * (-0.000318913117588328 * k - 0.213742400323665);
        double b = -20.810012546947 +
                m * (-0.000570115196973677 * m - 2.63409051004589e-5 * y +
                        0.0020741088115012 * c - 0.00288260236853442 * k +
                        0.814272968359295) +
                y * (-1.53496057440975e-5 * y - 0.000132689043961446 * c +
                        0.000560833691242812 * k - 0.195152027534049) +
                c * (0.00174418132927582 * c - 0.00255243321439347 * k +
                        0.116935020465145) +
                k * (-0.000343531996510555 * k + 0.24165260232407);
        // For example r = 300 becomes 255 and r = -4 becomes 0.
        r = r > 255.0 ? 255.0 : (r < 0.0 ? 0.0 : r);
        g = g > 255.0 ? 255.0 : (g < 0.0 ? 0.0 : g);
        b = b > 255.0 ? 255.0 : (b < 0.0 ? 0.0 : b);
        t_r[0] = r;
        t_g[0] = g;
        t_b[0] = b;
    }

    /**
     * Rounds to the nearest 16-fraction-bit value, e.g. 1.402 * 65536 = 91881.47, which becomes
     * 91881.
     */
    private static int toFixed(double x) {
        return (int) (x * (1 << SCALE_BITS) + 0.5);
    }

    /**
     * Turns YCbCr rows into 3-byte RGB pixels using the tables built in the constructor.
     */
    private void yccToRgb(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                          int outRow, int rowCount) {
        // Row offsets for Y, Cb and Cr, read from inputs 0, 1 and 2 in that order.
        int y_c = componentOffsets[0];
        int cb_c = componentOffsets[1];
        int cr_c = componentOffsets[2];
        // Each channel is read from this table at offset + Y + delta. Deltas can go past 0..255 (Y
        // = 255 with Cr = 255 gives 255 + 178 = 433), so the table must hold entries at those
        // indexes past offset.
        byte[] range = decompressInfo.getTable();
        int offset = decompressInfo.getTableOffset();
        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < decompressInfo.getWidth(); ++i, j += 3)
            {
                // & 0xff turns the signed byte into 0..255 so it can index the tables.
                int y2 = inputBuf[0].getBuffer(inRow + y_c)[i] & 0xff;
                int cb = inputBuf[1].getBuffer(inRow + cb_c)[i] & 0xff;
                int cr = inputBuf[2].getBuffer(inRow + cr_c)[i] & 0xff;
                outBuf[outRow + y][j + 0] = range[offset + y2 + crRTable[cr]];
                // Green combines both chroma terms in fixed point and shifts once.
                outBuf[outRow + y][j + 1] = range[offset + y2 + RasterUtils.shiftRight(cbGTable[cb] + crGTable[cr], SCALE_BITS)];
                outBuf[outRow + y][j + 2] = range[offset + y2 + cbBTable[cb]];
            }
        }
    }

    /**
     * Turns YCCK rows into four output bytes per pixel: three from the YCC part passed through
     * cmykToRgbDouble, plus the raw K byte.
     */
    private void ycckToCmyk(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                            int outRow, int rowCount) {
        int y_c = componentOffsets[0];
        int cb_c = componentOffsets[1];
        int cr_c = componentOffsets[2];
        int k_c = componentOffsets[3];
        decompressInfo.getTable();
        decompressInfo.getTableOffset();
        int width = decompressInfo.getWidth();
        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < width; ++i, j += 4)
            {
                int y2 = inputBuf[0].getBuffer(inRow + y_c)[i] & 0xff;
                int cb = inputBuf[1].getBuffer(inRow + cb_c)[i] & 0xff;
                int cr = inputBuf[2].getBuffer(inRow + cr_c)[i] & 0xff;
                int k = inputBuf[3].getBuffer(inRow + k_c)[i] & 0xff;
                // The 128 centering is folded into the constants: 179.456 is 1.402*128, 135.45984
                // is (0.34414+0.71414)*128 and 226.816 is 1.772*128. Each value is clamped,
                // inverted and scaled to 0..1, so a red of 255 gives 0.
                double red = (255.0 - clamp(y2 + 1.40200 * cr - 179.456)) / 255.0;
                double green = (255.0 - clamp(y2 - 0.34414 * cb - 0.71414 * cr + 135.45984)) / 255.0;
                double blue = (255.0 - clamp(y2 + 1.77200 * cb - 226.816)) / 255.0;
                double black = k / 255.0;
                double[] outRed = new double[]{0.0};
                double[] outGreen = new double[]{0.0};
                double[] outBlue = new double[]{0.0};
                // Results come back through the one-element arrays and are scaled back to bytes by
                // multiplying by 255 and truncating.
                JsonUtils.cmykToRgbDouble(red, green, blue, black, outRed, outGreen, outBlue);
                red = outRed[0];
                green = outGreen[0];
                blue = outBlue[0];
                outBuf[outRow + y][j + 0] = (byte) (int) (red * 255.0);
                outBuf[outRow + y][j + 1] = (byte) (int) (green * 255.0);
                outBuf[outRow + y][j + 2] = (byte) (int) (blue * 255.0);
                // The fourth byte carries the K sample unchanged.
                outBuf[outRow + y][j + 3] = inputBuf[3].getBuffer(inRow + k_c)[i];
            }
        }
    }

    private void copyRgb(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                         int outRow, int rowCount) {
        int red_c = componentOffsets[0];
        int green_c = componentOffsets[1];
        int blue_c = componentOffsets[2];

        int width = decompressInfo.getWidth();

        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < width; ++i, j += 3)
            {
                // Each output byte is read from inputBuf[0], at the row picked by the red, green
                // or blue offset.
                outBuf[outRow + y][j + 0] = inputBuf[0].getBuffer(inRow + red_c)[i];
                outBuf[outRow + y][j + 1] = inputBuf[0].getBuffer(inRow + green_c)[i];
                outBuf[outRow + y][j + 2] = inputBuf[0].getBuffer(inRow + blue_c)[i];
            }
        }
    }

    // Polynomial CMYK to RGB approximation scaled to 0..255
    private void cmykToRgbInt(int c, int m, int y, int k, double[] t_r, double[] t_g, double[] t_b) {
        // The RGB mapping below treats values of 0 and above as full intensity.
        double r = c * (-4.387332384609988 * c + 54.48615194189176 * m +
                        18.82290502165302 * y + 212.25662451639585 * k -
                        72734.4411664936) +
                m * (1.7149763477362134 * m - 5.6096736904047315 * y -
                        17.873870861415444 * k - 1401.7366389350734) +
                y * (-2.5217340131683033 * y - 21.248923337353073 * k +
                        4465.541406466231) -
                k * (21.86122147463605 * k + 48317.86113160301);
        double g = c * (8.841041422036149 * c + 60.118027045597366 * m +
                        6.871425592049007 * y + 31.159100130055922 * k -
                        20220.756542821975) +
                m * (-15.310361306967817 * m + 17.575251261109482 * y +
                        131.35250912493976 * k - 48691.05921601825) +
                y * (4.444339102852739 * y + 9.8632861493405 * k -
                        6341.191035517494) -
                k * (20.737325471181034 * k + 47890.15695978492);
        double b = c * (0.8842522430003296 * c + 8.078677503112928 * m +
                        30.89978309703729 * y - 0.23883238689178934 * k -
                        3616.812083916688) +
                m * (10.49593273432072 * m + 63.02378494754052 * y +
                        50.606957656360734 * k - 28620.90484698408) +
                y * (0.03296041114873217 * y + 115.60384449646641 * k -
                        49363.43385999684) -
                k * (22.33816807309886 * k + 45932.16563550634);
        // scale is 1/65025, that is 1/255^2, and 16581375 is 255^3, so 255 + r*scale reaches
        // exactly 0 at the cutoff and the mapping has no jump. For example r = -8290687.5 gives
        // 127.5.
        double scale = 1.5378700499807765e-05;
        r = r >= 0.0 ? 255.0 : (r <= -16581375 ? 0.0 : 255.0 + r * scale);
        g = g >= 0.0 ? 255.0 : (g <= -16581375 ? 0.0 : 255.0 + g * scale);
        b = b >= 0.0 ? 255.0 : (b <= -16581375 ? 0.0 : 255.0 + b * scale);
        t_r[0] = r;
        t_g[0] = g;
        t_b[0] = b;
    }

    /**
     * CMYK to 3-byte RGB through the cutoff polynomial; the pixel count comes from getOutputWidth,
     * while the naive and YCC paths use getWidth.
     */
    private void cmykToRgbTransformed(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                                      int outRow, int rowCount) {
        int c_c = componentOffsets[0];
        int m_c = componentOffsets[1];
        int y_c = componentOffsets[2];
        int k_c = componentOffsets[3];
        decompressInfo.getTable();
        decompressInfo.getTableOffset();
        int width = decompressInfo.getOutputWidth();
        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < width; ++i, j += 3)
            {
                int c = inputBuf[0].getBuffer(inRow + c_c)[i] & 0xff;
                int m = inputBuf[1].getBuffer(inRow + m_c)[i] & 0xff;
                int yy = inputBuf[2].getBuffer(inRow + y_c)[i] & 0xff;
                int k = inputBuf[3].getBuffer(inRow + k_c)[i] & 0xff;
                // Optional per-channel linear remap: value times the even entry divided by 256,
                // plus the odd entry. For example, entries 128 and 10 map 200 to 110.
                if (decompressInfo.adjustTable != null)
                {
                    c = (c * decompressInfo.adjustTable[0] >> 8) + decompressInfo.adjustTable[1];
                    m = (m * decompressInfo.adjustTable[2] >> 8) + decompressInfo.adjustTable[3];
                    yy = (yy * decompressInfo.adjustTable[4] >> 8) + decompressInfo.adjustTable[5];
                    k = (k * decompressInfo.adjustTable[6] >> 8) + decompressInfo.adjustTable[7];
                }
                double[] red = new double[]{0.0};
                double[] green = new double[]{0.0};
                double[] blue = new double[]{0.0};
                cmykToRgbInt(c, m, yy, k, red, green, blue);
                // Values from 0 to 255 are narrowed to bytes; 128..255 keep their bit pattern as
                // negative bytes.
                outBuf[outRow + y][j + 0] = (byte) (int) red[0];
                outBuf[outRow + y][j + 1] = (byte) (int) green[0];
                outBuf[outRow + y][j + 2] = (byte) (int) blue[0];
            }
        }
    }

    /**
     * Writes four bytes per pixel: three inverted channels and a constant 255.
     */
    private void cmykToRgbNaive(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                                int outRow, int rowCount) {
        int c_c = componentOffsets[0];
        int m_c = componentOffsets[1];
        int y_c = componentOffsets[2];
        int k_c = componentOffsets[3];
        decompressInfo.getTable();
        decompressInfo.getTableOffset();
        int width = decompressInfo.getWidth();
        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < width; ++i, j += 4)
            {
                int c = inputBuf[0].getBuffer(inRow + c_c)[i] & 0xff;
                int m = inputBuf[1].getBuffer(inRow + m_c)[i] & 0xff;
                int yy = inputBuf[2].getBuffer(inRow + y_c)[i] & 0xff;
                int k = inputBuf[3].getBuffer(inRow + k_c)[i] & 0xff;
                // When clampChroma is set, m and yy both become the larger of the two, e.g. m = 40
                // and yy = 90 both become 90.
                if (decompressInfo.clampChroma)
                {
                    if (m < yy)
                    {
                        m = Math.max(m, yy);
                        yy = m;
                    }
                    else
                        yy = Math.max(m, yy);
                }
                // Each channel is 255 minus ink plus black, capped at 255 before subtracting: c =
                // 100 with k = 200 gives 0, and c = 50 with k = 20 gives 185.
                outBuf[outRow + y][j + 0] = (byte) (255 - (Math.min(255, c + k)));
                outBuf[outRow + y][j + 1] = (byte) (255 - (Math.min(255, m + k)));
                outBuf[outRow + y][j + 2] = (byte) (255 - (Math.min(255, yy + k)));
                outBuf[outRow + y][j + 3] = (byte) (255);
            }
        }
    }

    /**
     * CMYK to 3-byte RGB through the clamped polynomial, with the same optional adjust remap as
     * cmykToRgbTransformed.
     */
    private void cmykToRgbAdjusted(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                                   int outRow, int rowCount) {
        int c_c = componentOffsets[0];
        int m_c = componentOffsets[1];
        int y_c = componentOffsets[2];
        int k_c = componentOffsets[3];
        decompressInfo.getTable();
        decompressInfo.getTableOffset();
        int width = decompressInfo.getOutputWidth();
        for (int y = 0; y < rowCount; ++y, ++inRow)
        {
            for (int i = 0, j = 0; i < width; ++i, j += 3)
            {
                int c = inputBuf[0].getBuffer(inRow + c_c)[i] & 0xff;
                int m = inputBuf[1].getBuffer(inRow + m_c)[i] & 0xff;
                int yy = inputBuf[2].getBuffer(inRow + y_c)[i] & 0xff;
                int k = inputBuf[3].getBuffer(inRow + k_c)[i] & 0xff;
                if (decompressInfo.getAdjustTable() != null)
                {
                    c = (c * decompressInfo.getAdjustTable()[0] >> 8) + decompressInfo.getAdjustTable()[1];
                    m = (m * decompressInfo.getAdjustTable()[2] >> 8) + decompressInfo.getAdjustTable()[3];
                    yy = (yy * decompressInfo.getAdjustTable()[4] >> 8) + decompressInfo.getAdjustTable()[5];
                    k = (k * decompressInfo.getAdjustTable()[6] >> 8) + decompressInfo.getAdjustTable()[7];
                }
                double[] red = new double[]{0.0};
                double[] green = new double[]{0.0};
                double[] blue = new double[]{0.0};
                // The polynomial clamps each result to 0..255 before it is narrowed to a byte.
                cmykToRgbFloat(c, m, yy, k, red, green, blue);
                outBuf[outRow + y][j + 0] = (byte) (int) red[0];
                outBuf[outRow + y][j + 1] = (byte) (int) green[0];
                outBuf[outRow + y][j + 2] = (byte) (int) blue[0];
            }
        }
    }

    private void copyComponents(IndexedByteArray[] inputBuf, int inRow, byte[][] outBuf,
                                int outRow, int rowCount) {
        // Copies only component 0: rowCount rows starting at its offset row, each getWidth bytes
        // long, into outBuf from outRow onward.
        RasterUtils.copyRowsToBytes(inputBuf[0], inRow + componentOffsets[0], outBuf, outRow, rowCount, decompressInfo.getWidth());
    }
}
