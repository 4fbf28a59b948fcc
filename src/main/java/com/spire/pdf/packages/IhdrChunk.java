/*
 * Holds the seven header fields of a PNG image. loadData parses them from a chunk's data and
 * serialize writes them back into a new 13-byte block at the same offsets, so a header loaded and
 * serialized keeps its layout. copyFrom takes all seven fields from another header.
 */
package com.spire.pdf.packages;

/**
 * The IHDR chunk of a PNG file, the image header: width and height (four bytes each), bit depth,
 * colour type, compression method, filter method and interlace method (one byte each).
 */
public class IhdrChunk extends NamedElement
{
    public static final String ID = "IHDR";

    private int width;
    private int height;
    private int bitDepth;
    private int colorType;
    private int compressionMethod;
    private int filterMethod;
    private int interlaceMethod;

    public IhdrChunk(ImageParameters context)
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
        // The data must hold at least 13 bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException at the first missing offset.
        byte[] b = data.data;
        width = PngStreams.readInt(b, 0);
        height = PngStreams.readInt(b, 4);
        // Masking with 0xFF reads each byte as 0 to 255, so a byte 0x80 gives 128, not -128.
        bitDepth = b[8] & 0xFF;
        colorType = b[9] & 0xFF;
        compressionMethod = b[10] & 0xFF;
        filterMethod = b[11] & 0xFF;
        interlaceMethod = b[12] & 0xFF;
    }

    @Override
    public RecordType getType()
    {
        return RecordType.NA;
    }

    @Override
    public DataBlock serialize()
    {
        // Thirteen bytes, matching the highest offset written below (12) plus one.
        DataBlock block = allocate(13, true);
        byte[] b = block.data;
        PngStreams.putInt(width, b, 0);
        PngStreams.putInt(height, b, 4);
        // The byte casts keep only the low 8 bits, so a field set above 255, such as 256, is
        // written as 0.
        b[8] = (byte) bitDepth;
        b[9] = (byte) colorType;
        b[10] = (byte) compressionMethod;
        b[11] = (byte) filterMethod;
        b[12] = (byte) interlaceMethod;
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        // The other element must be an IhdrChunk; any other kind throws ClassCastException here.
        IhdrChunk source = (IhdrChunk) other;
        width = source.width;
        height = source.height;
        bitDepth = source.bitDepth;
        colorType = source.colorType;
        compressionMethod = source.compressionMethod;
        filterMethod = source.filterMethod;
        interlaceMethod = source.interlaceMethod;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getBitDepth()
    {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth)
    {
        this.bitDepth = bitDepth;
    }

    public int getColorType()
    {
        return colorType;
    }

    public void setColorType(int colorType)
    {
        this.colorType = colorType;
    }

    /**
     * The compression and filter methods have no setters; only loadData and copyFrom change them.
     */
    public int getCompressionMethod()
    {
        return compressionMethod;
    }

    public int getFilterMethod()
    {
        return filterMethod;
    }

    public int getInterlaceMethod()
    {
        return interlaceMethod;
    }

    public void setInterlaceMethod(int interlaceMethod)
    {
        this.interlaceMethod = interlaceMethod;
    }
}
