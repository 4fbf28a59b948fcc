package com.spire.pdf.packages;

public class PredictorFilter implements CipherHandler {
    //#region Fields
    private final int rowLength;
    private final int rowsPerBlock;
    private final int bytesPerPixel;
    private final int filterType;
    private final CipherHandler inner;
    //#endregion

    //#region Ctor
    public PredictorFilter(CipherHandler inner, int rowLength, int rowsPerBlock, int bytesPerPixel, int filterType) {
        // The arguments are stored without any checks. rowLength and bytesPerPixel define the byte
        // layout that every encoder indexes into.
        this.inner = inner;
        this.rowLength = rowLength;
        this.rowsPerBlock = rowsPerBlock;
        this.bytesPerPixel = bytesPerPixel;
        this.filterType = filterType;
    }
    //#endregion

    //#region Props
    public CipherHandler getInner() {
        return inner;
    }
    //#endregion

    //#region Encode
    /// <summary>
    /// Encodes using the none filter.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] encodeNone(byte[] data, int row) {
        // Every encoded row is rowLength + 1 bytes, with the filter type tag in byte 0 and the
        // filtered row after it. data must hold at least (row + 1) * rowLength bytes.
        byte[] target = new byte[rowLength + 1];
        System.arraycopy(data, row * rowLength, target, 1, rowLength);
        target[0] = 0;// None
        return target;
    }

    /// <summary>
    /// Encodes using the sub filter.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] encodeSub(byte[] data, int row) {
        final int size = rowLength;
        final int offset = bytesPerPixel;
        int i;
        byte[] target = new byte[size + 1];
        // The first bytesPerPixel bytes have no left neighbour, so they are copied unchanged.
        for (i = 0; i < offset; i++) {
            target[i + 1] = data[row * size + i];
        }
        for (i = offset; i < size; i++) {
            // Bytes are read as unsigned and the difference wraps modulo 256 on the cast. For
            // example, 10 - 200 = -190 is stored as 66.
            target[i + 1] = (byte) ((data[row * size + i] & 0xFF) - (data[row * size + i - offset] & 0xFF));
        }
        target[0] = 1;// Sub
        return target;
    }

    /// <summary>
    /// Encodes using the up filter.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] encodeUp(byte[] data, int row) {
        final int size = rowLength;
        byte[] target = new byte[size + 1];
        target[0] = 2;// Up

        int i = 0;
        // Row 0 has no row above, so its bytes are copied as if the prior row were all zeros.
        if (row != 0) {
            for (i = 0; i < size; i++) {
                target[i + 1] = (byte) ((data[(row * size) + i] & 0xFF) - (data[((row - 1) * size) + i] & 0xFF));
            }
        } else {
            System.arraycopy(data, row * size, target, 1, size);
        }
        return target;
    }

    /// <summary>
    /// Encodes using the average filter.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] encodeAverage(byte[] data, int row) {

        final int size = rowLength;
        final int offset = bytesPerPixel;
        int i;

        byte[] target = new byte[size + 1];
        target[0] = 3;// Average

        // On row 0 the above value counts as zero, so the prediction is left / 2 with integer
        // division. For example, a value of 100 with a left byte of 51 gives 100 - 25 = 75.
        if (row == 0) {
            System.arraycopy(data, 0, target, 1, offset);
            for (i = offset; i < size; i++) {
                target[i + 1] = (byte) ((data[i] & 0xFF) - ((data[i - offset] & 0xFF) / 2));
            }
        } else {
            // Leading bytes have no left neighbour, so only the above value is halved.
            for (i = 0; i < offset; i++) {
                target[i + 1] = (byte) ((data[row * size + i] & 0xFF) - ((data[(row - 1) * size + i] & 0xFF) / 2));
            }

            for (i = offset; i < size; i++) {
                // The sum of left and above is taken before halving, so 200 + 201 gives a
                // prediction of 200 with no byte overflow.
                target[i + 1] = (byte) ((data[row * size + i] & 0xFF) - (((data[row * size + i - offset] & 0xFF)
                        + (data[(row - 1) * size + i]  & 0xFF)) / 2));
            }
        }

        return target;
    }

    /// <summary>
    /// Encodes using the paeth filter.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] encodePaeth(byte[] data, int row) {
        final int size = rowLength;
        final int offset = bytesPerPixel;

        byte[] target = new byte[size + 1];
        target[0] = 4;// Paeth

        int i;
        if (row == 0) {
            for (i = 0; i < offset; i++) {
                target[i + 1] = (byte) ((data[i] & 0xFF) - (FilterMath.paethPredictor((byte) 0, (byte) 0, (byte) 0)  & 0xFF));
            }
            for (i = offset; i < size; i++) {
                byte above = 0;
                above = data[row * size + i - offset];
                target[i + 1] = (byte) ((data[i] & 0xFF) - (FilterMath.paethPredictor(above, (byte) 0, (byte) 0) & 0xFF));
            }
        } else {
            for (i = 0; i < offset; i++) {
                byte above = 0;
                above = data[(row - 1) * size + i];
                target[i + 1] = (byte) ((data[row * size + i] & 0xFF) - (FilterMath.paethPredictor((byte) 0, (byte) above, (byte) 0) & 0xFF));
            }
            for (i = offset; i < size; i++) {
                // Left, above and top-left are read from the unfiltered input, never from already
                // encoded output.
                byte left = data[row * size + i - offset];
                byte above = data[(row - 1) * size + i];
                byte topLeft = data[(row - 1) * size + i - offset];
                target[i + 1] = (byte) ((data[row * size + i] & 0xFF) - (FilterMath.paethPredictor(left, above, topLeft) & 0xFF));
            }
        }
        return target;
    }

    // Picks the encoded row whose unsigned byte sum is the smallest.
    private byte[] chooseFilter(byte[] data, int row) {
        int sum;
        int i;

        byte[][] target = new byte[5][];
        target[0] = encodeNone(data, row);
        target[1] = encodeSub(data, row);
        target[2] = encodeUp(data, row);
        target[3] = encodeAverage(data, row);
        target[3] = encodePaeth(data, row);

        // Filter 0 sets the baseline sum. A later candidate wins only with a strictly smaller sum,
        // so on a tie the lower filter index is kept.
        sum = 0;
        // Index 0 is skipped so the tag byte does not count toward the sum.
        for (i = 1; i < target[0].length; i++) {
            sum += target[0][i] & 0xFF;
        }
        int filter = 0;
        for (int k = 1; k < 4; k++) {
            int s = 0;
            for (int l = 1; l < target[k].length; l++) {
                s += target[k][l] & 0xFF;
            }
            if (s < sum) {
                sum = s;
                filter = k;
            }
        }
        return target[filter];
    }
    //#endregion

    //#region Filter
    /// <summary>
    /// Filters the row.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="row">The row.</param>
    private byte[] filterRow(byte[] data, int row) {
        int filterType = this.filterType;
        if (filterType < 0 || filterType > 5) {
            throw new ArgumentOutOfRangeException2();
        }
        // Values 0 to 4 select one fixed filter for every row and 5 picks per row. Anything
        // outside 0 to 5 is rejected here, so the trailing encodeNone branch is never reached.
        return filterType == 0 ? encodeNone(data, row) :
                filterType == 1 ? encodeSub(data, row) :
                        filterType == 2 ? encodeUp(data, row) :
                                filterType == 3 ? encodeAverage(data, row) :
                                        filterType == 4 ? encodePaeth(data, row) :
                                                filterType == 5 ? chooseFilter(data, row) : encodeNone(data, row);
    }
    //#endregion

    @Override
    public void encrypt(Rect colorSpace, byte[] data, BlockOptions legacy, BlockOptions transparency, CodecContext context) {
        // Only the decrypt direction is handled by this class, and calling encrypt always throws.
        throw new NotSupportedException2();
    }

    // Filters each row and passes it to the inner handler; when the row count differs
    // from rowsPerBlock, the first row is passed without filtering.
    @Override
    public void decrypt(Rect colorSpace, byte[] data, BlockOptions legacy, BlockOptions transparency) {
        // When the block's row count equals rowsPerBlock, every row goes through filterRow.
        // Otherwise row 0 is always sent with the None filter and rows 1 onward are filtered.
        if (this.rowsPerBlock != colorSpace.getHeight()) {
            byte[] filteredData = encodeNone(data, 0);
            // Each row goes to the inner handler as a one-row Rect at its own row index,
            // with width rowLength. Every call gets fresh Clone() results of both regions.
            inner.decrypt(new Rect(0, 0, this.rowLength, 1), filteredData, legacy.Clone(), transparency.Clone());
            for (int row = 1; row < colorSpace.getHeight(); row++) {
                filteredData = filterRow(data, row);
                inner.decrypt(
                        new Rect(0, row, this.rowLength, 1),
                        filteredData,
                        legacy.Clone(),
                        transparency.Clone());
            }
        } else {
            int row, firstRow;
            for (firstRow = 0, row = firstRow; row < colorSpace.getHeight(); row++) {
                byte[] filteredData = filterRow(data, row);
                inner.decrypt(
                        new Rect(0, row, this.rowLength, 1),
                        filteredData,
                        legacy.Clone(),
                        transparency.Clone());
            }
        }
    }
}
