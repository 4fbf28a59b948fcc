package com.spire.pdf.packages;

/**
 * The pHYs chunk of a PNG file: pixels per unit along x and y, and the unit (1 is the metre,
 * 0 leaves it unknown so that only the aspect ratio counts).
 */
public class PhysChunk extends BinaryTable
{
    public static final String EMPTY = "";

    private static final double METRES_PER_INCH = 0.0254;

    private long pixelsPerUnitX;
    private long pixelsPerUnitY;
    private int unitSpecifier;

    public PhysChunk(ImageParameters context)
    {
        super(EMPTY, context);
    }

    @Override
    public void loadData(DataBlock data)
    {
        // The counts are unsigned 32-bit in the file; the mask keeps values of 2^31 and above
        // positive in the long.
        pixelsPerUnitX = PngStreams.readInt(data.data, 0) & 0xFFFFFFFFL;
        pixelsPerUnitY = PngStreams.readInt(data.data, 4) & 0xFFFFFFFFL;
        // Only unit 1 (the metre) gives an absolute resolution; see getResolution.
        unitSpecifier = PngStreams.readUnsignedByteAt(data.data, 8);
    }

    @Override
    public RecordType getType()
    {
        return RecordType.BEFORE_IDAT;
    }

    @Override
    public DataBlock serialize()
    {
        // Nine bytes, at the offsets loadData reads: two 4-byte counts, then the unit byte.
        DataBlock data = allocate(9, true);
        // The int cast keeps the low 32 bits, which restores the unsigned pattern loadData read.
        PngStreams.putInt((int) pixelsPerUnitX, data.data, 0);
        PngStreams.putInt((int) pixelsPerUnitY, data.data, 4);
        data.data[8] = (byte) unitSpecifier;
        return data;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        PhysChunk source = (PhysChunk) other;
        pixelsPerUnitX = source.pixelsPerUnitX;
        pixelsPerUnitY = source.pixelsPerUnitY;
        unitSpecifier = source.unitSpecifier;
    }

    public long getPixelsPerUnitX()
    {
        return pixelsPerUnitX;
    }

    public long getPixelsPerUnitY()
    {
        return pixelsPerUnitY;
    }

    public int getUnitSpecifier()
    {
        return unitSpecifier;
    }

    /** Sets the resolution in dots per inch (stored per metre). */
    public void set(double horizontalDpi, double verticalDpi)
    {
        unitSpecifier = 1;
        // Per metre is per inch divided by 0.0254, rounded to nearest: 72 dpi gives 2834.65,
        // stored as 2835.
        pixelsPerUnitX = (long) (horizontalDpi / METRES_PER_INCH + 0.5);
        pixelsPerUnitY = (long) (verticalDpi / METRES_PER_INCH + 0.5);
    }

    /** The resolution in dots per inch, or -1 and -1 when the unit is not the metre. */
    public double[] getResolution()
    {
        // Unit 0 gives only an aspect ratio, so there is no absolute resolution to report.
        if (unitSpecifier != 1)
        {
            return new double[] {-1D, -1D};
        }
        // Back to per inch: 2835 per metre times 0.0254 gives about 72.01 dpi.
        return new double[] {pixelsPerUnitX * METRES_PER_INCH, pixelsPerUnitY * METRES_PER_INCH};
    }
}
