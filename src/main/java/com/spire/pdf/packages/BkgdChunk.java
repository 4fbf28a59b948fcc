/*
 * Holds a PNG background colour in one of three forms and converts between the chunk's data and
 * its fields. loadData picks the form from the data length, and serialize writes that same form
 * back. Each setter switches the form to its own, so the last setter called decides what is
 * written.
 */
package com.spire.pdf.packages;

/**
 * The bKGD chunk of a PNG file, the background colour: a palette index (one byte) for indexed
 * images, a grey level (two bytes) for grey images, or red, green and blue (two bytes each) for
 * colour images. The length of the data tells which of the three it holds.
 */
public class BkgdChunk extends NamedElement
{
    public static final String ID = "bKGD";

    /**
     * Each kind constant is also the data length of its form: 1, 2 or 6 bytes.
     */
    private static final int INDEX = 1;
    private static final int GRAY = 2;
    private static final int RGB = 6;

    /**
     * Until data is loaded or a setter runs, the chunk is grey with level 0.
     */
    private int kind = GRAY;
    private int paletteIndex;
    private int grayValue;
    private int red;
    private int green;
    private int blue;

    public BkgdChunk(ImageParameters context)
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
        byte[] b = data.data;
        // Longer data counts as the longest form it can hold: 6 or more bytes read as RGB, 2 to 5
        // as grey; empty data leaves every field as it was.
        if (b.length >= RGB)
        {
            kind = RGB;
            red = PngStreams.readUnsignedShort(b, 0);
            green = PngStreams.readUnsignedShort(b, 2);
            blue = PngStreams.readUnsignedShort(b, 4);
        }
        else if (b.length >= GRAY)
        {
            kind = GRAY;
            grayValue = PngStreams.readUnsignedShort(b, 0);
        }
        else if (b.length == INDEX)
        {
            kind = INDEX;
            paletteIndex = b[0] & 0xFF;
        }
    }

    @Override
    public RecordType getType()
    {
        // The background must come after PLTE and before the first IDAT.
        return RecordType.AFTER_PLTE_BEFORE_IDAT;
    }

    @Override
    public DataBlock serialize()
    {
        // kind is passed as the length, so an RGB chunk gets a 6-byte block and an indexed one a
        // single byte.
        DataBlock block = allocate(kind, true);
        byte[] b = block.data;
        if (kind == RGB)
        {
            PngStreams.putShort(red, b, 0);
            PngStreams.putShort(green, b, 2);
            PngStreams.putShort(blue, b, 4);
        }
        else if (kind == GRAY)
        {
            PngStreams.putShort(grayValue, b, 0);
        }
        else
        {
            b[0] = (byte) paletteIndex;
        }
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        // The cast throws ClassCastException when other is not a bKGD chunk. The form is copied
        // with the values, so the copy serializes the same way.
        BkgdChunk source = (BkgdChunk) other;
        kind = source.kind;
        paletteIndex = source.paletteIndex;
        grayValue = source.grayValue;
        red = source.red;
        green = source.green;
        blue = source.blue;
    }

    public int getPaletteIndex()
    {
        return paletteIndex;
    }

    public void setPaletteIndex(int paletteIndex)
    {
        kind = INDEX;
        this.paletteIndex = paletteIndex;
    }

    public int getGrayValue()
    {
        return grayValue;
    }

    public void setGrayValue(int grayValue)
    {
        kind = GRAY;
        this.grayValue = grayValue;
    }

    /** Red, green and blue. */
    public int[] getRgbValues()
    {
        // Builds a new array on each call, so changing it leaves the chunk unchanged.
        return new int[] {red, green, blue};
    }

    public void setRgbValues(int red, int green, int blue)
    {
        kind = RGB;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
