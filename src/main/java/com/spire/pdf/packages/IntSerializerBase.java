package com.spire.pdf.packages;

/**
 * Base of the filters that turn a region's 32-bit ARGB pixels into bytes for the next stage of an
 * image writer: a subclass lays each pixel out (toByteArray) and the bytes go on to the output with
 * the region, as ImageConverterBase passes its encoded blocks on.
 */
public abstract class IntSerializerBase implements LayoutOptions
{
    /**
     * Set once at construction; every region goes to this output.
     */
    protected final CipherHandler output;

    protected IntSerializerBase(CipherHandler output)
    {
        this.output = output;
    }

    /** Lays the pixels out as bytes. */
    public abstract byte[] toByteArray(int[] pixels);

    @Override
    public void accept(Rect area, int[] values, BlockOptions start, BlockOptions end)
    {
        // The region's bytes are made once per call and passed with clones of the region and
        // options.
        output.decrypt(area.Clone(), toByteArray(values), start.Clone(), end.Clone());
    }
}
