/*
 * Base for converters of rows whose samples are packed several to a byte. The constructor derives
 * per-sample sizes from the base class's bitsPerSample and bitsPerPixel. convert works out the
 * starting bit shift and then hands the rows to the subclass's convertWithShift.
 */
package com.spire.pdf.packages;

public abstract class PackedRowDecoder extends BaseColorConverter {
    public final int shift;
    public final Palette context;
    public final int blockCount;
    public final int maxLevel;
    public final int bytesPerBlock;
    public final int bitsPerValue;
    public final int valuesPerByte;

    public PackedRowDecoder(int width, int height, int rc, DataType rd, Rect task, DataType wd, int wc, Palette context, int blockCount) {
        super(width, height, rc, rd, task.Clone(), wd, wc);

        // Sample depths of 8 bits or less require a palette; deeper samples may pass null.
        if (this.bitsPerSample <= 8 && context == null) {
            throw new NullArgumentException(TextUtil.xorTransform(""));
        }

        this.context = context;
        // Highest sample value, e.g. 15 for 4-bit samples. For that depth, bitsPerValue is 8 / 4 =
        // 2 samples per byte and shift is 4.
        this.maxLevel = (int) MathExtensions.pow(2.0, this.bitsPerSample) - 1;
        this.blockCount = blockCount;
        this.bitsPerValue = 8 / this.bitsPerSample;
        this.valuesPerByte = this.bitsPerPixel / this.bitsPerSample;
        this.bytesPerBlock = this.bitsPerPixel / 8;
        this.shift = 8 - this.bitsPerSample;
    }

    public abstract void convertWithShift(byte[] source, int sourceOffset, int sourceStride, int width, int height, byte[] destination, int destinationOffset, int destinationStride, int initialShift);

    @Override
    public void convert(byte[] edata, int eoffset, int estride,
                                      int swidth, int sheight,
                                      byte[] idata, int ioffset, int istride) {
        // bit shift of the first sample, taken from the stride's position within a byte
        int idx = bitsPerValue - (estride / bitsPerPixel) % bitsPerValue - 1;
        // With 2-bit samples and pixels, bitsPerValue is 4, so a stride of 5 gives idx 4 - 2 - 1 =
        // 1 and a shift of 2.
        int shrAmt = idx * this.bitsPerSample;

        convertWithShift(edata, eoffset, estride,
                swidth, sheight,
                idata, ioffset, istride, shrAmt);

    }

}
