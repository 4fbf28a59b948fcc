package com.spire.pdf.packages;

/**
 * The cHRM chunk of a PNG file, the primary chromaticities: the x and y of the white point and of the
 * red, green and blue primaries, each stored as four bytes, times 100000. Read in that order as
 * M11 (white x), M12 (white y), M13 (red x), M21 (red y), M22 (green x), M23 (green y), M31 (blue x)
 * and M32 (blue y).
 */
public class ChrmChunk extends NamedElement
{
    public static final String ID = "cHRM";

    /**
     * Stored values are fixed-point: 31270 in the file reads as 0.3127.
     */
    private static final double SCALE = 100000.0;

    private final double[] values = new double[8];

    public ChrmChunk(ImageParameters context)
    {
        super(ID, context);
    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    @Override
    public void loadData(DataBlock data)
    {
        // Eight four-byte integers at offsets 0, 4, up to 28, so the data must hold at least 32
        // bytes.
        for (int i = 0; i < 8; i++)
            values[i] = PngStreams.readInt(data.data, 4 * i) / SCALE;
    }

    @Override
    public RecordType getType()
    {
        return RecordType.BEFORE_PLTE_AND_IDAT;
    }

    @Override
    public DataBlock serialize()
    {
        // 32 bytes: eight fields of four bytes each.
        DataBlock block = allocate(32, true);
        for (int i = 0; i < 8; i++)
            PngStreams.putInt((int) Math.round(values[i] * SCALE), block.data, 4 * i);
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        // Other must be a ChrmChunk; any other type throws ClassCastException.
        System.arraycopy(((ChrmChunk) other).values, 0, values, 0, 8);
    }

    /** Sets white point and primaries: white x, y, red x, y, green x, y, blue x, y. */
    public void setChromaticities(double whiteX, double whiteY, double redX, double redY,
            double greenX, double greenY, double blueX, double blueY)
    {
        double[] v = {whiteX, whiteY, redX, redY, greenX, greenY, blueX, blueY};
        // The order matches the file order, so M11 through M32 read back as given.
        System.arraycopy(v, 0, values, 0, 8);
    }

    public double getM11()
    {
        return values[0];
    }

    public double getM12()
    {
        return values[1];
    }

    public double getM13()
    {
        return values[2];
    }

    public double getM21()
    {
        return values[3];
    }

    public double getM22()
    {
        return values[4];
    }

    public double getM23()
    {
        return values[5];
    }

    public double getM31()
    {
        return values[6];
    }

    public double getM32()
    {
        return values[7];
    }
}
