/*
 * Computes, for every pixel of an ARGB PixelBuffer, the per-channel maximum or minimum over a
 * rectangle of neighbours, with each window clipped at the image edges rather than padded. apply
 * first filters each row of input into output, keeping one ring array per channel of kernelWidth
 * slots plus the slot of the current extremum, and then filters each column of output in place the
 * same way with kernelHeight slots. Rows no wider than 2*radiusX and columns no taller than
 * 2*radiusY go to linear variants that hold the whole row or column at once. isMoreExtreme makes
 * every comparison, steered by takeMax, and setRadii supplies the radii, spans and direction that
 * apply reads; until it succeeds the radii are zero and the filter takes minima.
 */
package com.spire.pdf.packages;

/**
 * Rectangular minimum/maximum filter applied to every ARGB channel, done as a
 * horizontal pass followed by a vertical pass.
 */
public class RgbExtremaFilter {
    /**
     * Full kernel span, 2*radius+1 once setRadii succeeds. Zero means apply substitutes 2*radius+1
     * from the current radii.
     */
    private int kernelWidth;
    /**
     * Vertical span, sized and wrapped like kernelWidth but over rows. The vertical rescans walk
     * slots 0..2*radiusY, which is kernelHeight-1 whenever the span comes from setRadii or from
     * apply's zero default.
     */
    private int kernelHeight;
    /**
     * Columns taken on each side of the centre: output column c gets the extremum of columns
     * c-radiusX..c+radiusX clipped to 0..width-1. With radiusX 2 on a row of 10, column 0 uses
     * columns 0..2 and column 5 uses 3..7. Zero, the default, shrinks the window to the pixel
     * itself.
     */
    private int radiusX;
    /**
     * Rows taken above and below the centre in the vertical pass, clipped to the column the same
     * way radiusX clips rows; zero keeps only the pixel's own row.
     */
    private int radiusY;
    /**
     * If {@code true} - dilate else erode.*/
    private boolean takeMax;
    /**
     * Leaves every field at its default: zero radii and spans, and takeMax false. apply then turns
     * both spans into 1, so each output pixel is built from its own input pixel only; setRadii
     * must succeed for a real minimum or maximum filter.
     */
    public RgbExtremaFilter()
    {

    }
    /**
     * Horizontal pass for rows no wider than 2*radiusX, as apply calls it. A ring of 2*radiusX+1
     * slots could never fill on such a row, so per-channel arrays of length width hold column k in
     * slot k with no wraparound. When width exceeds radiusX the row goes through three phases:
     * windows grow while the right edge still brings in columns, stay at the whole row while both
     * edges are clipped, and shrink from the left once the right edge has passed the last column.
     */
    private void applyHorizontalExtremum(PixelBuffer input, PixelBuffer output)
    {
        int width = input.getWidth();
        int height = input.getHeight();
        int alphaPixel = 0, redPixel = 0, greenPixel = 0, bluePixel = 0; // Current pixels
        // Example: width 3 and radiusX 4 give column 2 a window of columns -2..6, which clips to
        // 0..2; every other column clips to the same range, so one extremum serves the whole row.
        if (width <= radiusX)
        {
            // The whole row lies inside the kernel: every output pixel gets the row extremum
            for (int inRow = 0; inRow < height; inRow++)
            {
                // Row start in each buffer, each stepped with its own width, since input and
                // output widths are read separately.
                int inIndex = inRow * input.getWidth();
                int outIndex = inRow * output.getWidth();
                int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inIndex));
                inIndex++;
                // Red, green and blue are masked but left in their bit positions; comparing the
                // masked ints still orders each channel correctly, and they are shifted down to
                // 0..255 only when a pixel is written.
                int outAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                int outRedPixel = rgb & 0xff0000;
                int outGreenPixel = rgb & 0x00ff00;
                int outBluePixel = rgb & 0x0000ff;
                for (int inCol = 1; inCol < width; inCol++)    // Init the extrema
                {
                    rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inIndex));
                    inIndex++;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                    redPixel = rgb & 0xff0000;
                    greenPixel = rgb & 0x00ff00;
                    bluePixel = rgb & 0x0000ff;

                    // Ties return true, so an equal later pixel replaces the current value; no
                    // slot index is kept in this branch, so the result is the same either way.
                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax))
                        outAlphaPixel = alphaPixel;

                    if (isMoreExtreme(redPixel, outRedPixel, takeMax))
                        outRedPixel = redPixel;

                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax))
                        outGreenPixel = greenPixel;

                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax))
                        outBluePixel = bluePixel;
                }

                // The one row extremum computed above is written to each column of this row.
                for (int inCol = 0; inCol < width; inCol++)    // Output the results
                {
                    PixelBuffer[] holder = {output};
                    // The cast binds tighter than &, so each argument is ((byte) v) & 0xff,
                    // keeping the low eight bits: red 0x00ab0000 shifted right by 16 becomes 0xab.
                    ImageUtils2.setPixel(holder, outIndex++, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                }
            }
        }
        else
        {
            // Linear buffers, not rings: slot k holds column k for the whole row, so an extremum's
            // slot can be compared with the leaving column's number directly.
            int[] inSum_a = new int[width];
            int[] inSum_r = new int[width];
            int[] inSum_g = new int[width];
            int[] inSum_b = new int[width];

            for (int inRow = 0; inRow < height; inRow++)
            {
                int inIndex = inRow * input.getWidth();
                int outIndex = inRow * output.getWidth();
                // Starts at 0 because column 0 is the first to leave, and rises by one per
                // shrinking step, always equal to inCol-radiusX-1 there.
                int outSum = 0;        // Index of the oldest value in the window
                // Slot of each channel's current extremum; a dropped column equal to this slot is
                // the only case that forces a rescan.
                int alphaIndex = 0, redIndex = 0, greenIndex = 0, blueIndex = 0;
                int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inIndex));
                inIndex++;
                int outAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                int outRedPixel = rgb & 0xff0000;
                int outGreenPixel = rgb & 0x00ff00;
                int outBluePixel = rgb & 0x0000ff;
                inSum_a[0] = outAlphaPixel;
                inSum_r[0] = outRedPixel;
                inSum_g[0] = outGreenPixel;
                inSum_b[0] = outBluePixel;
                // Loads columns 1..radiusX, the clipped window of column 0, recording where each
                // extremum sits. This branch has radiusX < width, so every read stays within the
                // row.
                for (int inCol = 1; inCol <= radiusX; inCol++)        // Init the extrema
                {
                    rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inIndex));
                    inIndex++;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                    redPixel = rgb & 0xff0000;
                    greenPixel = rgb & 0x00ff00;
                    bluePixel = rgb & 0x0000ff;
                    inSum_a[inCol] = alphaPixel;
                    inSum_r[inCol] = redPixel;
                    inSum_g[inCol] = greenPixel;
                    inSum_b[inCol] = bluePixel;

                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax))
                    {
                        outAlphaPixel = alphaPixel;
                        alphaIndex = inCol;
                    }

                    if (isMoreExtreme(redPixel, outRedPixel, takeMax))
                    {
                        outRedPixel = redPixel;
                        redIndex = inCol;
                    }

                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax))
                    {
                        outGreenPixel = greenPixel;
                        greenIndex = inCol;
                    }
                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax))
                    {
                        outBluePixel = bluePixel;
                        blueIndex = inCol;
                    }
                }

                // Column 0's window is complete once columns 0..radiusX are loaded, so it is
                // written before any further reads.
                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outIndex++, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                        (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                output = holder[0];

                // Growing phase: column inCol's window gains column inCol+radiusX while its left
                // edge stays clipped at 0, so nothing leaves and one comparison per channel
                // suffices. It runs width-radiusX-1 times and ends with every column loaded; width
                // 5 and radiusX 3 give one pass that reads column 4.
                for (int inCol = 1; inCol <= width - radiusX - 1; inCol++)
                {
                    rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inIndex));
                    inIndex++;
                    outAlphaPixel = inSum_a[alphaIndex];
                    alphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                    inSum_a[inCol + radiusX] = alphaPixel;
                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax))
                    {
                        outAlphaPixel = alphaPixel;
                        alphaIndex = inCol + radiusX;
                    }
                    outRedPixel = inSum_r[redIndex];
                    redPixel = rgb & 0xff0000;
                    inSum_r[inCol + radiusX] = redPixel;
                    if (isMoreExtreme(redPixel, outRedPixel, takeMax))
                    {
                        outRedPixel = redPixel;
                        redIndex = inCol + radiusX;
                    }
                    outGreenPixel = inSum_g[greenIndex];
                    greenPixel = rgb & 0x00ff00;
                    inSum_g[inCol + radiusX] = greenPixel;
                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax))
                    {
                        outGreenPixel = greenPixel;
                        greenIndex = inCol + radiusX;
                    }
                    outBluePixel = inSum_b[blueIndex];
                    bluePixel = rgb & 0x0000ff;
                    inSum_b[inCol + radiusX] = bluePixel;
                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax))
                    {
                        outBluePixel = bluePixel;
                        blueIndex = inCol + radiusX;
                    }
                    int index = outIndex++;
                    holder[0] = output;
                    ImageUtils2.setPixel(holder, index, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                }

                // Plateau: columns width-radiusX..radiusX already see the whole row on both sides,
                // so they share the last grown column's result. With width 5 and radiusX 3 this
                // covers columns 2 and 3; the range is empty once width-radiusX exceeds radiusX.
                for (int inCol = width - radiusX; inCol <= radiusX; inCol++)
                {
                    // Repeat the previous output pixel
                    holder[0] = output;
                    // Copies the pixel just written at outIndex-1 in output, so the plateau
                    // repeats the value of the last grown column.
                    ImageUtils2.setPixel(holder, outIndex, ImageUtils2.getPixel(output, outIndex - 1));
                    outIndex++;
                    output = holder[0];
                }

                // Shrinking phase: no columns remain to read, and column inCol loses column
                // inCol-radiusX-1, whose value sits at slot outSum. With width 5 and radiusX 3
                // only column 4 runs here, dropping column 0 and using columns 1..4.
                for (int inCol = radiusX + 1; inCol < width; inCol++)
                {
                    // Drop the oldest value; if it was the extremum, rescan the rest of the window
                    if (alphaIndex == outSum)
                    {
                        // The lost extremum is replaced by seeding with slot outSum+1 and letting
                        // scanWindow compare slots outSum+2..width-1, which together make up the
                        // whole remaining window.
                        outAlphaPixel = inSum_a[outSum + 1];
                        alphaIndex = outSum + 1;
                        // Single-element arrays carry the running values into scanWindow and back,
                        // since Java passes ints by value; the three assignments below pick up its
                        // results.
                        int[] next = {alphaPixel};
                        int[] extreme = {outAlphaPixel};
                        int[] index = {alphaIndex};
                        scanWindow(outSum, width, next, inSum_a, extreme, index);
                        alphaPixel = next[0];
                        outAlphaPixel = extreme[0];
                        alphaIndex = index[0];
                    }
                    else
                    {
                        // The extremum's column is still inside the window and no new column
                        // arrives in this phase, so its stored value stays the answer.
                        outAlphaPixel = inSum_a[alphaIndex];
                    }

                    if (redIndex == outSum)
                    {
                        outRedPixel = inSum_r[outSum + 1];
                        redIndex = outSum + 1;
                        int[] next = {redPixel};
                        int[] extreme = {outRedPixel};
                        int[] index = {redIndex};
                        scanWindow(outSum, width, next, inSum_r, extreme, index);
                        redPixel = next[0];
                        outRedPixel = extreme[0];
                        redIndex = index[0];
                    }
                    else
                    {
                        outRedPixel = inSum_r[redIndex];
                    }

                    if (greenIndex == outSum)
                    {
                        outGreenPixel = inSum_g[outSum + 1];
                        greenIndex = outSum + 1;
                        int[] next = {greenPixel};
                        int[] extreme = {outGreenPixel};
                        int[] index = {greenIndex};
                        scanWindow(outSum, width, next, inSum_g, extreme, index);
                        greenPixel = next[0];
                        outGreenPixel = extreme[0];
                        greenIndex = index[0];
                    }
                    else
                    {
                        outGreenPixel = inSum_g[greenIndex];
                    }

                    if (blueIndex == outSum)
                    {
                        outBluePixel = inSum_b[outSum + 1];
                        blueIndex = outSum + 1;
                        int[] next = {bluePixel};
                        int[] extreme = {outBluePixel};
                        int[] index = {blueIndex};
                        scanWindow(outSum, width, next, inSum_b, extreme, index);
                        bluePixel = next[0];
                        outBluePixel = extreme[0];
                        blueIndex = index[0];
                    }
                    else
                    {
                        outBluePixel = inSum_b[blueIndex];
                    }
                    outSum++;

                    int index = outIndex++;
                    holder[0] = output;
                    ImageUtils2.setPixel(holder, index, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                }
            }
        }
    }
    /**
     * Finishes a rescan for the linear variants: the caller seeds extreme and index with slot
     * start+1, and this compares slots start+2..end-1 against it, updating both on every more
     * extreme or equal value, so ties move index to the later slot. next ends holding the last
     * slot read, or keeps its input when the range is empty, as when start+2 is at least end.
     */
    private void scanWindow(int start, int end, int[] next, int[] area, int[] extreme, int[] index)
    {
        for (int i = start + 2; i < end; i++)
        {
            next[0] = area[i];
            if (isMoreExtreme(next[0], extreme[0], takeMax))
            {
                extreme[0] = next[0];
                index[0] = i;
            }
        }
    }

    /**
     * Runs the horizontal pass from input into output, then the vertical pass in place on output,
     * and returns output. Callers should use the returned buffer, because setPixel may hand back a
     * different PixelBuffer through its holder array. A kernel left at zero, because setRadii was
     * never called or was rejected, is set to 2*radius+1 from the current radii.
     */
    public PixelBuffer apply(PixelBuffer input, PixelBuffer output)
    {
        // Both offsets stay 0, so a pixel's linear index is row*stride+column in each buffer.
        int in = 0,             // Offset of the input path
                out = 0;            // Offset of the output path
        int rowWidth = input.getWidth();    // It is needed to know the size and stride
        int colHeight = input.getHeight();
        // Input and output rows are stepped with their own widths. Writes reach index
        // (colHeight-1)*outStride+rowWidth-1 of output and the vertical pass reads rowWidth
        // columns of it, so output needs at least input's number of rows and columns.
        int inStride = input.getWidth();
        int outStride = output.getWidth();

        // The substituted span is stored in the field, so later calls keep it; radiusX 2 gives 5.
        if (kernelWidth == 0)        // Default to the span of the current radii
            kernelWidth = 2*radiusX+1;

        if (kernelHeight == 0)
            kernelHeight = 2*radiusY+1;

        int alphaPixel = 0, redPixel = 0, greenPixel = 0, bluePixel = 0; // Current pixels

        /**
         * Horizontal pass from input into output.
         * <p>
         * The kernel works like a ring buffer.  When the oldest value leaves the
         * window and it was the current extremum, the window is scanned again;
         * otherwise only the incoming value is compared.
         */
        if (rowWidth <= 2*radiusX)
        {
            // A row of at most 2*radiusX columns never fills the 2*radiusX+1 ring slots, so the
            // linear variant handles every row; it tests width against radiusX to pick its own
            // cases.
            applyHorizontalExtremum(input, output);
        }
        else
        {
            // Ring arrays shared by all rows; each row's loading writes a slot before that slot is
            // read again.
            int[] inSum_a = new int[kernelWidth];
            int[] inSum_r = new int[kernelWidth];
            int[] inSum_g = new int[kernelWidth];
            int[] inSum_b = new int[kernelWidth];

            for (int inRow = 0; inRow < colHeight; inRow++)
            {
                int inPtr = in + inRow*inStride;
                int outPtr = out + inRow*outStride;
                // Column 0 sits in slot 0, so it is the first value overwritten once the window
                // starts sliding.
                int outSum = 0;        // Ring position of the oldest value
                int inSum_a_index = 0, inSum_r_index = 0, inSum_g_index = 0, inSum_b_index = 0;
                int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inPtr));
                inPtr++;
                int rowAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                int rowRedPixel = rgb & 0xff0000;
                int rowGreenPixel = rgb & 0x00ff00;
                int rowBluePixel = rgb & 0x0000ff;
                inSum_a[0] = rowAlphaPixel;
                inSum_r[0] = rowRedPixel;
                inSum_g[0] = rowGreenPixel;
                inSum_b[0] = rowBluePixel;

                for (int inCol = 1; inCol <= radiusX; inCol++)        // Init the extrema
                {
                    rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inPtr));
                    inPtr++;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                    redPixel = rgb & 0xff0000;
                    greenPixel = rgb & 0x00ff00;
                    bluePixel = rgb & 0x0000ff;
                    inSum_a[inCol] = alphaPixel;
                    inSum_r[inCol] = redPixel;
                    inSum_g[inCol] = greenPixel;
                    inSum_b[inCol] = bluePixel;

                    if (isMoreExtreme(alphaPixel, rowAlphaPixel, takeMax))
                    {
                        rowAlphaPixel = alphaPixel;
                        inSum_a_index = inCol;
                    }

                    if (isMoreExtreme(redPixel, rowRedPixel, takeMax))
                    {
                        rowRedPixel = redPixel;
                        inSum_r_index = inCol;
                    }

                    if (isMoreExtreme(greenPixel, rowGreenPixel, takeMax))
                    {
                        rowGreenPixel = greenPixel;
                        inSum_g_index = inCol;
                    }
                    if (isMoreExtreme(bluePixel, rowBluePixel, takeMax))
                    {
                        rowBluePixel = bluePixel;
                        inSum_b_index = inCol;
                    }
                }

                /**
                 * Output the first value.                */
                if (rowAlphaPixel <= 255 && (rowRedPixel >> 16) <= 255 && (rowGreenPixel >> 8) <= 255 && rowBluePixel <= 255)
                {
                    // Unlike the later writes, this one passes the unmasked ints straight to
                    // fromComponents, and it runs only when every channel shifted down is at most
                    // 255.
                    PixelBuffer[] holder = {output};
                    ImageUtils2.setPixel(holder, outPtr++, ArgbColor.fromComponents(rowAlphaPixel,
                            rowRedPixel >> 16, rowGreenPixel >> 8, rowBluePixel));
                    output = holder[0];
                }

                // Growing phase on the left edge: output column inCol adds column inCol+radiusX in
                // slot inCol+radiusX while column 0 stays inside. Afterwards slots 0..2*radiusX
                // hold columns 0..2*radiusX and inPtr points at column 2*radiusX+1; with radiusX 2
                // this fills slots 3 and 4.
                for (int inCol = 1; inCol <= radiusX; inCol++)
                {
                    int value = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inPtr));
                    inPtr++;
                    rowAlphaPixel = inSum_a[inSum_a_index];
                    alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                    inSum_a[inCol+radiusX] = alphaPixel;
                    if (isMoreExtreme(alphaPixel, rowAlphaPixel, takeMax))
                    {
                        rowAlphaPixel = alphaPixel;
                        inSum_a_index = inCol+radiusX;
                    }
                    rowRedPixel = inSum_r[inSum_r_index];
                    redPixel = value & 0xff0000;
                    inSum_r[inCol+radiusX] = redPixel;
                    if (isMoreExtreme(redPixel, rowRedPixel, takeMax))
                    {
                        rowRedPixel = redPixel;
                        inSum_r_index = inCol+radiusX;
                    }
                    rowGreenPixel = inSum_g[inSum_g_index];
                    greenPixel = value & 0x00ff00;
                    inSum_g[inCol+radiusX] = greenPixel;
                    if (isMoreExtreme(greenPixel, rowGreenPixel, takeMax))
                    {
                        rowGreenPixel = greenPixel;
                        inSum_g_index = inCol+radiusX;
                    }
                    rowBluePixel = inSum_b[inSum_b_index];
                    bluePixel = value & 0x0000ff;
                    inSum_b[inCol+radiusX] = bluePixel;
                    if (isMoreExtreme(bluePixel, rowBluePixel, takeMax))
                    {
                        rowBluePixel = bluePixel;
                        inSum_b_index = inCol+radiusX;
                    }
                    PixelBuffer[] holder = {output};
                    ImageUtils2.setPixel(holder, outPtr++, ArgbColor.fromComponents((byte) rowAlphaPixel & 0xFF, (byte) (rowRedPixel >> 16) & 0xFF, (byte) (rowGreenPixel >> 8) & 0xFF, (byte) rowBluePixel & 0xFF));
                    output = holder[0];
                }

                // Steady phase: column inCol reads column inCol+radiusX into the slot of column
                // inCol-radiusX-1, which is outSum. Example rowWidth 5, radiusX 1: inCol 2 puts
                // column 3 over column 0 in slot 0, inCol 3 puts column 4 over column 1 in slot 1,
                // leaving outSum at 2.
                for (int inCol = radiusX+1; inCol <= rowWidth-1-radiusX; inCol++)
                {
                    int value = ImageUtils2.toArgb(ImageUtils2.getPixel(input, inPtr));
                    inPtr++;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                    redPixel = value & 0xff0000;
                    greenPixel = value & 0x00ff00;
                    bluePixel = value & 0x0000ff;

                    /**
                     * Replace the outgoing value with the new one.  If the outgoing
                     * value was the extremum, look for its replacement; otherwise
                     * just see if the new value is a new extremum.        */
                    inSum_a[outSum] = alphaPixel;
                    inSum_r[outSum] = redPixel;
                    inSum_g[outSum] = greenPixel;
                    inSum_b[outSum] = bluePixel;

                    // The new value has already taken the dropped slot, so when the extremum lived
                    // there a full scan of slots 0..kernelWidth-1 finds the new extremum, the
                    // incoming value included, and ties pick the highest slot. The scan reuses
                    // alphaPixel as scratch, leaving it with the last slot's value.
                    if (inSum_a_index == outSum)
                    {
                        rowAlphaPixel = inSum_a[0];
                        inSum_a_index = 0;
                        for (int i = 1; i < kernelWidth; i++)
                        {
                            if (isMoreExtreme(alphaPixel = inSum_a[i], rowAlphaPixel, takeMax))
                            {
                                rowAlphaPixel = alphaPixel;
                                inSum_a_index = i;
                            }
                        }
                    }
                    else
                    {
                        // The old extremum is still in the window, so only the incoming value can
                        // beat it; an equal one also takes over, moving the index to the newest
                        // slot, which is the last to leave, so a rescan is put off as long as
                        // possible.
                        rowAlphaPixel = inSum_a[inSum_a_index];
                        if (isMoreExtreme(alphaPixel, rowAlphaPixel, takeMax))
                        {
                            rowAlphaPixel = alphaPixel;
                            inSum_a_index = outSum;
                        }
                    }

                    if (inSum_r_index == outSum)
                    {
                        rowRedPixel = inSum_r[0];
                        inSum_r_index = 0;
                        for (int i = 1; i < kernelWidth; i++)
                        {
                            if (isMoreExtreme(redPixel = inSum_r[i], rowRedPixel, takeMax))
                            {
                                rowRedPixel = redPixel;
                                inSum_r_index = i;
                            }
                        }
                    }
                    else
                    {
                        rowRedPixel = inSum_r[inSum_r_index];
                        if (isMoreExtreme(redPixel, rowRedPixel, takeMax))
                        {
                            rowRedPixel = redPixel;
                            inSum_r_index = outSum;
                        }
                    }

                    if (inSum_g_index == outSum)
                    {
                        rowGreenPixel = inSum_g[0];
                        inSum_g_index = 0;
                        for (int i = 1; i < kernelWidth; i++)
                        {
                            if (isMoreExtreme(greenPixel = inSum_g[i], rowGreenPixel, takeMax))
                            {
                                rowGreenPixel = greenPixel;
                                inSum_g_index = i;
                            }
                        }
                    }
                    else
                    {
                        rowGreenPixel = inSum_g[inSum_g_index];
                        if (isMoreExtreme(greenPixel, rowGreenPixel, takeMax))
                        {
                            rowGreenPixel = greenPixel;
                            inSum_g_index = outSum;
                        }
                    }

                    if (inSum_b_index == outSum)
                    {
                        rowBluePixel = inSum_b[0];
                        inSum_b_index = 0;
                        for (int i = 1; i < kernelWidth; i++)
                        {
                            if (isMoreExtreme(bluePixel = inSum_b[i], rowBluePixel, takeMax))
                            {
                                rowBluePixel = bluePixel;
                                inSum_b_index = i;
                            }
                        }
                    }
                    else
                    {
                        rowBluePixel = inSum_b[inSum_b_index];
                        if (isMoreExtreme(bluePixel, rowBluePixel, takeMax))
                        {
                            rowBluePixel = bluePixel;
                            inSum_b_index = outSum;
                        }
                    }
                    PixelBuffer[] holder = {output};
                    ImageUtils2.setPixel(holder, outPtr++, ArgbColor.fromComponents((byte) rowAlphaPixel & 0xFF, (byte) (rowRedPixel >> 16) & 0xFF, (byte) (rowGreenPixel >> 8) & 0xFF, (byte) rowBluePixel & 0xFF));
                    output = holder[0];
                    // Wraps the oldest-slot position: with kernelWidth 3 it runs 0, 1, 2, 0.
                    outSum = (outSum+1)%kernelWidth;
                }

                /**
                 * Empty the pipe.        */
                int ei = outSum == 0 ? kernelWidth - 1 : outSum-1;    // Newest value in the window
                int eo = kernelWidth - 1;        // Number of values left to scan
                // Right edge: no columns remain to read, so each of the last radiusX outputs only
                // drops the oldest value. Continuing rowWidth 5, radiusX 1: outSum is 2, ei is 1
                // holding column 4 and eo is 2; column 4 drops column 2 and keeps columns 3 and 4.
                for (int inCol = rowWidth - radiusX; inCol < rowWidth; inCol++)
                {
                    // Slot just after the one being dropped, holding the oldest value that stays;
                    // a rescan starts here.
                    int wi = (outSum+1)%kernelWidth;
                    // A rescan is needed only when the dropped slot held the extremum; otherwise
                    // every other value stays and the current result holds.
                    if (inSum_a_index == outSum)
                    {
                        // Seeds the rescan with the newest value at ei, then advanceWindow
                        // compares eo-1 slots from wi onward, so all eo remaining values take
                        // part. In the example the seed is column 4 in slot 1 and the one slot
                        // scanned is slot 0, column 3.
                        rowAlphaPixel = inSum_a[ei];
                        int[] next = {alphaPixel};
                        int[][] window = {inSum_a};
                        int[] position = {wi};
                        int[] extreme = {rowAlphaPixel};
                        int[] index = {inSum_a_index};
                        advanceWindow(eo, next, window, position, extreme, index, kernelWidth);
                        alphaPixel = next[0];
                        // advanceWindow only reads the ring, so this puts back the same array.
                        inSum_a = window[0];
                        rowAlphaPixel = extreme[0];
                        inSum_a_index = index[0];
                    }
                    if (inSum_r_index == outSum)
                    {
                        rowRedPixel = inSum_r[ei];
                        int[] next = {redPixel};
                        int[][] window = {inSum_r};
                        int[] position = {wi};
                        int[] extreme = {rowRedPixel};
                        int[] index = {inSum_r_index};
                        advanceWindow(eo, next, window, position, extreme, index, kernelWidth);
                        redPixel = next[0];
                        inSum_r = window[0];
                        rowRedPixel = extreme[0];
                        inSum_r_index = index[0];
                    }
                    if (inSum_g_index == outSum)
                    {
                        rowGreenPixel = inSum_g[ei];
                        int[] next = {greenPixel};
                        int[][] window = {inSum_g};
                        int[] position = {wi};
                        int[] extreme = {rowGreenPixel};
                        int[] index = {inSum_g_index};
                        advanceWindow(eo, next, window, position, extreme, index, kernelWidth);
                        greenPixel = next[0];
                        inSum_g = window[0];
                        rowGreenPixel = extreme[0];
                        inSum_g_index = index[0];
                    }
                    if (inSum_b_index == outSum)
                    {
                        rowBluePixel = inSum_b[ei];
                        int[] next = {bluePixel};
                        int[][] window = {inSum_b};
                        int[] position = {wi};
                        int[] extreme = {rowBluePixel};
                        int[] index = {inSum_b_index};
                        advanceWindow(eo, next, window, position, extreme, index, kernelWidth);
                        bluePixel = next[0];
                        inSum_b = window[0];
                        rowBluePixel = extreme[0];
                        inSum_b_index = index[0];
                    }

                    PixelBuffer[] holder = {output};
                    ImageUtils2.setPixel(holder, outPtr++, ArgbColor.fromComponents((byte) rowAlphaPixel & 0xFF, (byte) (rowRedPixel >> 16) & 0xFF, (byte) (rowGreenPixel >> 8) & 0xFF, (byte) rowBluePixel & 0xFF));
                    output = holder[0];
                    // One value fewer is left in the window for the next column.
                    eo--;
                    outSum = (outSum+1)%kernelWidth;
                }
            }
        }

        /**
         * Vertical pass, done in place on output.        */
        if (colHeight <= 2*radiusY)
        {
            // Columns of at most 2*radiusY rows go to the linear vertical variant, which reads and
            // writes output and takes only the dimensions from input; apply returns straight after
            // it.
            applyVerticalExtremum(input, output);
            return output;
        }

        // Vertical ring arrays of kernelHeight slots, shared by all columns and refilled at the
        // top of each.
        int[] inSum_a = new int[kernelHeight];
        int[] inSum_r = new int[kernelHeight];
        int[] inSum_g = new int[kernelHeight];
        int[] inSum_b = new int[kernelHeight];

        for (int inCol = 0; inCol < rowWidth; inCol++)
        {
            // inPtr and outPtr both index output. Each row is copied into the ring before that row
            // is overwritten, and every later read is at a row below the last write, so the column
            // is filtered from the horizontal results alone.
            int outPtr = out + inCol;
            int inPtr = out + inCol;
            int outSum = 0;        // Ring position of the oldest value
            int inSum_a_index = 0, inSum_r_index = 0, inSum_g_index = 0, inSum_b_index = 0;
            int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inPtr));
            // Stepping by outStride moves one row down the same column.
            inPtr += outStride;
            int colAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
            int colRedPixel = rgb & 0xff0000;
            int colGreenPixel = rgb & 0x00ff00;
            int colBluePixel = rgb & 0x0000ff;
            inSum_a[0] = colAlphaPixel;
            inSum_r[0] = colRedPixel;
            inSum_g[0] = colGreenPixel;
            inSum_b[0] = colBluePixel;

            for (int inRow = 1; inRow <= radiusY; inRow++)    // Init the extrema
            {
                rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inPtr));
                inPtr += outStride;
                alphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                redPixel = rgb & 0xff0000;
                greenPixel = rgb & 0x00ff00;
                bluePixel = rgb & 0x0000ff;
                inSum_a[inRow] = alphaPixel;
                inSum_r[inRow] = redPixel;
                inSum_g[inRow] = greenPixel;
                inSum_b[inRow] = bluePixel;

                if (isMoreExtreme(alphaPixel, colAlphaPixel, takeMax))
                {
                    colAlphaPixel = alphaPixel;
                    inSum_a_index = inRow;
                }

                if (isMoreExtreme(redPixel, colRedPixel, takeMax))
                {
                    colRedPixel = redPixel;
                    inSum_r_index = inRow;
                }

                if (isMoreExtreme(greenPixel, colGreenPixel, takeMax))
                {
                    colGreenPixel = greenPixel;
                    inSum_g_index = inRow;
                }
                if (isMoreExtreme(bluePixel, colBluePixel, takeMax))
                {
                    colBluePixel = bluePixel;
                    inSum_b_index = inRow;
                }
            }

            // As in the horizontal pass, the top row is written from the unmasked ints and only
            // when each shifted channel is at most 255.
            if (colAlphaPixel <= 255 && (colRedPixel >> 16) <= 255 && (colGreenPixel >> 8) <= 255 && colBluePixel <= 255)
            {
                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outPtr, ArgbColor.fromComponents(colAlphaPixel, colRedPixel >> 16, colGreenPixel >> 8, colBluePixel));
                output = holder[0];
            }
            // Moves outPtr one row down using the width of the buffer setPixel may have handed
            // back; reads keep stepping by outStride.
            outPtr += output.getWidth();

            // Growing phase at the top: row inRow adds row inRow+radiusY in slot inRow+radiusY
            // while row 0 stays in its window, so no value leaves. With radiusY 1 this loads row 2
            // into slot 2 and writes row 1.
            for (int inRow = 1; inRow <= radiusY; inRow++)
            {
                int slot = inRow + radiusY;
                int value = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inPtr));
                inPtr += outStride;
                colAlphaPixel = inSum_a[inSum_a_index];
                alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                inSum_a[slot] = alphaPixel;
                if (isMoreExtreme(alphaPixel, colAlphaPixel, takeMax))
                {
                    colAlphaPixel = alphaPixel;
                    inSum_a_index = slot;
                }
                colRedPixel = inSum_r[inSum_r_index];
                redPixel = value & 0xff0000;
                inSum_r[slot] = redPixel;
                if (isMoreExtreme(redPixel, colRedPixel, takeMax))
                {
                    colRedPixel = redPixel;
                    inSum_r_index = slot;
                }
                colGreenPixel = inSum_g[inSum_g_index];
                greenPixel = value & 0x00ff00;
                inSum_g[slot] = greenPixel;
                if (isMoreExtreme(greenPixel, colGreenPixel, takeMax))
                {
                    colGreenPixel = greenPixel;
                    inSum_g_index = slot;
                }
                colBluePixel = inSum_b[inSum_b_index];
                bluePixel = value & 0x0000ff;
                inSum_b[slot] = bluePixel;
                if (isMoreExtreme(bluePixel, colBluePixel, takeMax))
                {
                    colBluePixel = bluePixel;
                    inSum_b_index = slot;
                }
                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outPtr, ArgbColor.fromComponents((byte) colAlphaPixel & 0xFF, (byte) (colRedPixel >> 16) & 0xFF, (byte) (colGreenPixel >> 8) & 0xFF, (byte) colBluePixel & 0xFF));
                output = holder[0];
                outPtr += outStride;
            }

            // Steady phase: row inRow reads row inRow+radiusY into slot outSum, the slot of row
            // inRow-radiusY-1 that has just left.
            for (int inRow = radiusY+1; inRow <= colHeight-1-radiusY; inRow++)
            {
                int value = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inPtr));
                inPtr += outStride;
                alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                redPixel = value & 0xff0000;
                greenPixel = value & 0x00ff00;
                bluePixel = value & 0x0000ff;
                inSum_a[outSum] = alphaPixel;
                inSum_r[outSum] = redPixel;
                inSum_g[outSum] = greenPixel;
                inSum_b[outSum] = bluePixel;

                // The rescan covers slots 0..2*radiusY, the incoming row included, because the
                // extremum's slot was just overwritten; ties pick the highest slot.
                if (inSum_a_index == outSum)
                {
                    colAlphaPixel = inSum_a[0];
                    inSum_a_index = 0;
                    for (int i = 1; i <= 2*radiusY; i++)
                    {
                        if (isMoreExtreme(alphaPixel = inSum_a[i], colAlphaPixel, takeMax))
                        {
                            colAlphaPixel = alphaPixel;
                            inSum_a_index = i;
                        }
                    }
                }
                else
                {
                    // The old extremum is still in the window, so only the incoming row can
                    // replace it, equal values included.
                    colAlphaPixel = inSum_a[inSum_a_index];
                    if (isMoreExtreme(alphaPixel, colAlphaPixel, takeMax))
                    {
                        colAlphaPixel = alphaPixel;
                        inSum_a_index = outSum;
                    }
                }

                if (inSum_r_index == outSum)
                {
                    colRedPixel = inSum_r[0];
                    inSum_r_index = 0;
                    for (int i = 1; i <= 2*radiusY; i++)
                    {
                        if (isMoreExtreme(redPixel = inSum_r[i], colRedPixel, takeMax))
                        {
                            colRedPixel = redPixel;
                            inSum_r_index = i;
                        }
                    }
                }
                else
                {
                    colRedPixel = inSum_r[inSum_r_index];
                    if (isMoreExtreme(redPixel, colRedPixel, takeMax))
                    {
                        colRedPixel = redPixel;
                        inSum_r_index = outSum;
                    }
                }

                if (inSum_g_index == outSum)
                {
                    colGreenPixel = inSum_g[0];
                    inSum_g_index = 0;
                    for (int i = 1; i <= 2*radiusY; i++)
                    {
                        if (isMoreExtreme(greenPixel = inSum_g[i], colGreenPixel, takeMax))
                        {
                            colGreenPixel = greenPixel;
                            inSum_g_index = i;
                        }
                    }
                }
                else
                {
                    colGreenPixel = inSum_g[inSum_g_index];
                    if (isMoreExtreme(greenPixel, colGreenPixel, takeMax))
                    {
                        colGreenPixel = greenPixel;
                        inSum_g_index = outSum;
                    }
                }

                if (inSum_b_index == outSum)
                {
                    colBluePixel = inSum_b[0];
                    inSum_b_index = 0;
                    for (int i = 1; i <= 2*radiusY; i++)
                    {
                        if (isMoreExtreme(bluePixel = inSum_b[i], colBluePixel, takeMax))
                        {
                            colBluePixel = bluePixel;
                            inSum_b_index = i;
                        }
                    }
                }
                else
                {
                    colBluePixel = inSum_b[inSum_b_index];
                    if (isMoreExtreme(bluePixel, colBluePixel, takeMax))
                    {
                        colBluePixel = bluePixel;
                        inSum_b_index = outSum;
                    }
                }
                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outPtr, ArgbColor.fromComponents((byte) colAlphaPixel & 0xFF, (byte) (colRedPixel >> 16) & 0xFF, (byte) (colGreenPixel >> 8) & 0xFF, (byte) colBluePixel & 0xFF));
                output = holder[0];
                outPtr += outStride;
                // Wraps the oldest-row position modulo kernelHeight.
                outSum = (outSum+1)%kernelHeight;
            }

            /**
             * Empty the pipe.        */
            int ei = outSum == 0 ? 2*radiusY : outSum-1;    // Newest value in the window
            int eo = kernelHeight - 1;        // Number of values left to scan
            // Bottom edge: the window shrinks as no new rows arrive, up to colHeight.
            for (int inRow = colHeight - radiusY; inRow < colHeight; inRow++)
            {
                // Slot after the one being dropped; advanceWindow scans from here when the dropped
                // row held the extremum.
                int wi = (outSum+1)%kernelHeight;
                if (inSum_a_index == outSum)
                {
                    // Seeds with the newest row at ei and scans eo-1 further slots from wi,
                    // covering all eo rows still in the window; a channel whose extremum is not in
                    // the dropped slot keeps its value.
                    colAlphaPixel = inSum_a[ei];
                    int[] next = {alphaPixel};
                    int[][] window = {inSum_a};
                    int[] position = {wi};
                    int[] extreme = {colAlphaPixel};
                    int[] index = {inSum_a_index};
                    advanceWindow(eo, next, window, position, extreme, index, kernelHeight);
                    alphaPixel = next[0];
                    inSum_a = window[0];
                    colAlphaPixel = extreme[0];
                    inSum_a_index = index[0];
                }
                if (inSum_r_index == outSum)
                {
                    colRedPixel = inSum_r[ei];
                    int[] next = {redPixel};
                    int[][] window = {inSum_r};
                    int[] position = {wi};
                    int[] extreme = {colRedPixel};
                    int[] index = {inSum_r_index};
                    advanceWindow(eo, next, window, position, extreme, index, kernelHeight);
                    redPixel = next[0];
                    inSum_r = window[0];
                    colRedPixel = extreme[0];
                    inSum_r_index = index[0];
                }
                if (inSum_g_index == outSum)
                {
                    colGreenPixel = inSum_g[ei];
                    int[] next = {greenPixel};
                    int[][] window = {inSum_g};
                    int[] position = {wi};
                    int[] extreme = {colGreenPixel};
                    int[] index = {inSum_g_index};
                    advanceWindow(eo, next, window, position, extreme, index, kernelHeight);
                    greenPixel = next[0];
                    inSum_g = window[0];
                    colGreenPixel = extreme[0];
                    inSum_g_index = index[0];
                }
                if (inSum_b_index == outSum)
                {
                    colBluePixel = inSum_b[ei];
                    int[] next = {bluePixel};
                    int[][] window = {inSum_b};
                    int[] position = {wi};
                    int[] extreme = {colBluePixel};
                    int[] index = {inSum_b_index};
                    advanceWindow(eo, next, window, position, extreme, index, kernelHeight);
                    bluePixel = next[0];
                    inSum_b = window[0];
                    colBluePixel = extreme[0];
                    inSum_b_index = index[0];
                }
                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outPtr, ArgbColor.fromComponents((byte) colAlphaPixel & 0xFF, (byte) (colRedPixel >> 16) & 0xFF, (byte) (colGreenPixel >> 8) & 0xFF, (byte) colBluePixel & 0xFF));
                output = holder[0];
                outPtr += outStride;
                // The column's window loses one row per bottom-edge step.
                eo--;
                outSum = (outSum+1)%kernelHeight;
            }
        }

        return output;
    }
    /**
     * Rescan for the trailing edge of a ring: compares count-1 slots starting at position[0],
     * wrapping modulo size, against the seeded pixel[0], and moves index[0] to any slot that is
     * more extreme or equal. position[0] ends one past the last slot read. Example: count 3,
     * position 4, size 5 reads slots 4 and 0. A count of 1 or less reads nothing, and buffer is
     * only read.
     */
    private void advanceWindow(int count, int[] next, int[][] buffer, int[] position, int[] pixel, int[] index, int size)
    {
        // Scan the remaining ring entries, starting at position, for a new extremum
        for (int i = 1; i < count; i++)
        {
            next[0] = buffer[0][position[0]];
            if (isMoreExtreme(next[0], pixel[0], takeMax))
            {
                pixel[0] = next[0];
                index[0] = position[0];
            }
            position[0] = (position[0] + 1) % size;
        }
    }
    /**
     * Returns a new rectangle at the origin with the buffer's width and height.
     */
    public Rect getBounds(PixelBuffer image)
    {
        Rect r = new Rect(0, 0, image.getWidth(), image.getHeight());
        return r;
    }
    /**
     * The same full-image rectangle, taken from a java.awt BufferedImage's width and height.
     */
    public Rect getSourceBounds(java.awt.image.BufferedImage image)
    {
        return new Rect(0, 0, image.getWidth(), image.getHeight());
    }
    /**
     * Tells whether inValue should replace outValue: with doExtension true a larger value wins,
     * with false a smaller one, and equal values win either way. Examples: (7, 3, true) and (3, 7,
     * false) give true, (3, 7, true) gives false, (5, 5, false) gives true. Callers pass takeMax,
     * so true yields a maximum filter, and the tie rule lets the newest equal value hold the
     * index.
     */
    public static boolean isMoreExtreme(int inValue, int outValue, boolean doExtension)
    {
        if (inValue>outValue)
            return doExtension;

        else if (inValue<outValue)
        {
            if (!doExtension)
                return true;
            else
                return false;
        }
        else // the same color
            return true;
    }


    /**
     * Vertical counterpart of applyHorizontalExtremum for columns of at most 2*radiusY rows. It
     * filters output in place, reading each column from output and taking only the width and
     * height from input, with stride set to output's width. Linear arrays of length height hold
     * row k in slot k, and the same grow, plateau and shrink phases apply.
     */
    private void applyVerticalExtremum(PixelBuffer input, PixelBuffer output) {
        int width = input.getWidth();
        int height = input.getHeight();
        int offset = 0;
        int stride = output.getWidth();
        int alphaPixel = 0, redPixel = 0, greenPixel = 0, bluePixel = 0; // Current pixels
        // Example: height 2 and radiusY 3 give row 1 a window of rows -2..4, clipped to 0..1, the
        // same as row 0, so one extremum serves the column.
        if (height <= radiusY) {
            // The whole column lies inside the kernel: every output pixel gets the column extremum
            for (int inCol = 0; inCol < width; inCol++) {
                int outIndex = offset + inCol;
                int inIndex = offset + inCol;
                // Every row of the column is read before any is written, so the in-place update
                // sees horizontal results only.
                int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inIndex));
                inIndex += stride;
                int outAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                int outRedPixel = rgb & 0xff0000;
                int outGreenPixel = rgb & 0x00ff00;
                int outBluePixel = rgb & 0x0000ff;
                for (int inRow = 1; inRow < height; inRow++) {
                    int value = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inIndex));
                    inIndex += stride;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                    redPixel = value & 0xff0000;
                    greenPixel = value & 0x00ff00;
                    bluePixel = value & 0x0000ff;
                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax))
                        outAlphaPixel = alphaPixel;
                    if (isMoreExtreme(redPixel, outRedPixel, takeMax))
                        outRedPixel = redPixel;
                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax))
                        outGreenPixel = greenPixel;
                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax))
                        outBluePixel = bluePixel;
                }
                // The single column extremum is written to each row of this column.
                for (int inRow = 0; inRow < height; inRow++) {
                    PixelBuffer[] holder = {output};
                    ImageUtils2.setPixel(holder, outIndex, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                    // Steps one row down using the width of the buffer setPixel left in output.
                    outIndex += output.getWidth();
                }
            }
        } else {
            // Row k goes to slot k with no wraparound, since the whole column fits.
            int[] inSum_a = new int[height];
            int[] inSum_r = new int[height];
            int[] inSum_g = new int[height];
            int[] inSum_b = new int[height];

            for (int inCol = 0; inCol < width; inCol++) {
                int outIndex = offset + inCol;
                int inIndex = offset + inCol;
                int outSum = 0;        // Index of the oldest value in the window
                int alphaIndex = 0, redIndex = 0, greenIndex = 0, blueIndex = 0;
                int rgb = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inIndex));
                inIndex += stride;
                int outAlphaPixel = (int) (Base64Encoder3.toUInt32(rgb) >> 24);
                int outRedPixel = rgb & 0xff0000;
                int outGreenPixel = rgb & 0x00ff00;
                int outBluePixel = rgb & 0x0000ff;
                inSum_a[0] = outAlphaPixel;
                inSum_r[0] = outRedPixel;
                inSum_g[0] = outGreenPixel;
                inSum_b[0] = outBluePixel;

                // Loads rows 1..radiusY, the clipped window of row 0; height > radiusY keeps every
                // read inside the column.
                for (int inRow = 1; inRow <= radiusY; inRow++) {
                    int value = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inIndex));
                    inIndex += stride;
                    alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                    redPixel = value & 0xff0000;
                    greenPixel = value & 0x00ff00;
                    bluePixel = value & 0x0000ff;
                    inSum_a[inRow] = alphaPixel;
                    inSum_r[inRow] = redPixel;
                    inSum_g[inRow] = greenPixel;
                    inSum_b[inRow] = bluePixel;
                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax)) {
                        outAlphaPixel = alphaPixel;
                        alphaIndex = inRow;
                    }
                    if (isMoreExtreme(redPixel, outRedPixel, takeMax)) {
                        outRedPixel = redPixel;
                        redIndex = inRow;
                    }
                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax)) {
                        outGreenPixel = greenPixel;
                        greenIndex = inRow;
                    }
                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax)) {
                        outBluePixel = bluePixel;
                        blueIndex = inRow;
                    }
                }

                PixelBuffer[] holder = {output};
                ImageUtils2.setPixel(holder, outIndex, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                        (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                output = holder[0];
                outIndex += stride;

                // Growing phase: row inRow adds row inRow+radiusY, always reading below the row
                // being written, so no filtered row is read back. It runs height-radiusY-1 times;
                // height 5 and radiusY 3 give one pass that reads row 4.
                for (int inRow = 1; inRow <= height - radiusY - 1; inRow++) {
                    int value = ImageUtils2.toArgb(ImageUtils2.getPixel(output, inIndex));
                    inIndex += stride;
                    outAlphaPixel = inSum_a[alphaIndex];
                    alphaPixel = (int) (Base64Encoder3.toUInt32(value) >> 24);
                    inSum_a[inRow + radiusY] = alphaPixel;
                    if (isMoreExtreme(alphaPixel, outAlphaPixel, takeMax)) {
                        outAlphaPixel = alphaPixel;
                        alphaIndex = inRow + radiusY;
                    }
                    outRedPixel = inSum_r[redIndex];
                    redPixel = value & 0xff0000;
                    inSum_r[inRow + radiusY] = redPixel;
                    if (isMoreExtreme(redPixel, outRedPixel, takeMax)) {
                        outRedPixel = redPixel;
                        redIndex = inRow + radiusY;
                    }
                    outGreenPixel = inSum_g[greenIndex];
                    greenPixel = value & 0x00ff00;
                    inSum_g[inRow + radiusY] = greenPixel;
                    if (isMoreExtreme(greenPixel, outGreenPixel, takeMax)) {
                        outGreenPixel = greenPixel;
                        greenIndex = inRow + radiusY;
                    }
                    outBluePixel = inSum_b[blueIndex];
                    bluePixel = value & 0x0000ff;
                    inSum_b[inRow + radiusY] = bluePixel;
                    if (isMoreExtreme(bluePixel, outBluePixel, takeMax)) {
                        outBluePixel = bluePixel;
                        blueIndex = inRow + radiusY;
                    }
                    holder[0] = output;
                    ImageUtils2.setPixel(holder, outIndex, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                    outIndex += stride;
                }

                // Plateau: rows height-radiusY..radiusY see the whole column, so they copy the row
                // written just above.
                for (int inRow = height - radiusY; inRow <= radiusY; inRow++) {
                    // Repeat the pixel of the previous row
                    holder[0] = output;
                    ImageUtils2.setPixel(holder, outIndex, ImageUtils2.getPixel(output, outIndex - output.getWidth()));
                    output = holder[0];
                    outIndex += stride;
                }

                // Shrinking phase: row inRow loses row inRow-radiusY-1, stored at slot outSum;
                // every row has already been read.
                for (int inRow = radiusY + 1; inRow < height; inRow++) {
                    // Drop the oldest value; if it was the extremum, rescan the rest of the window
                    if (alphaIndex == outSum) {
                        // Seeds with slot outSum+1 and lets scanWindow compare slots
                        // outSum+2..height-1, the rest of the window.
                        outAlphaPixel = inSum_a[outSum + 1];
                        alphaIndex = outSum + 1;
                        int[] next = {alphaPixel};
                        int[] extreme = {outAlphaPixel};
                        int[] index = {alphaIndex};
                        scanWindow(outSum, height, next, inSum_a, extreme, index);
                        alphaPixel = next[0];
                        outAlphaPixel = extreme[0];
                        alphaIndex = index[0];
                    } else {
                        outAlphaPixel = inSum_a[alphaIndex];
                    }
                    if (redIndex == outSum) {
                        outRedPixel = inSum_r[outSum + 1];
                        redIndex = outSum + 1;
                        int[] next = {redPixel};
                        int[] extreme = {outRedPixel};
                        int[] index = {redIndex};
                        scanWindow(outSum, height, next, inSum_r, extreme, index);
                        redPixel = next[0];
                        outRedPixel = extreme[0];
                        redIndex = index[0];
                    } else {
                        outRedPixel = inSum_r[redIndex];
                    }
                    if (greenIndex == outSum) {
                        outGreenPixel = inSum_g[outSum + 1];
                        greenIndex = outSum + 1;
                        int[] next = {greenPixel};
                        int[] extreme = {outGreenPixel};
                        int[] index = {greenIndex};
                        scanWindow(outSum, height, next, inSum_g, extreme, index);
                        greenPixel = next[0];
                        outGreenPixel = extreme[0];
                        greenIndex = index[0];
                    } else {
                        outGreenPixel = inSum_g[greenIndex];
                    }
                    if (blueIndex == outSum) {
                        outBluePixel = inSum_b[outSum + 1];
                        blueIndex = outSum + 1;
                        int[] next = {bluePixel};
                        int[] extreme = {outBluePixel};
                        int[] index = {blueIndex};
                        scanWindow(outSum, height, next, inSum_b, extreme, index);
                        bluePixel = next[0];
                        outBluePixel = extreme[0];
                        blueIndex = index[0];
                    } else {
                        outBluePixel = inSum_b[blueIndex];
                    }
                    // Next row to leave: after this step it equals inRow-radiusY, the row dropped
                    // by row inRow+1.
                    outSum++;
                    holder[0] = output;
                    ImageUtils2.setPixel(holder, outIndex, ArgbColor.fromComponents((byte) outAlphaPixel & 0xff,
                            (byte) (outRedPixel >> 16) & 0xff, (byte) (outGreenPixel >> 8) & 0xff, (byte) outBluePixel & 0xff));
                    output = holder[0];
                    outIndex += output.getWidth();
                }
            }
        }
    }

    /**
     * Sets both radii, the spans 2*radius+1 and the direction in one call; doExtension true makes
     * apply take maxima. Example: (2, 1, true) gives spans 5 and 3, a 5-by-3 maximum filter.
     */
    public void setRadii(int radiusX, int radiusY, boolean doExtension)
    {
        // A non-positive radius returns before any field changes, so earlier radii, spans and
        // takeMax stay in force, doExtension included; a never-configured filter keeps its zero
        // radii.
        if (radiusX <= 0 || radiusY <= 0) return;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        // Storing the spans here means apply's zero checks find them set and size the ring arrays
        // from them.
        kernelWidth = 2*radiusX+1;
        kernelHeight = 2*radiusY+1;
        takeMax = doExtension;
    }
}
