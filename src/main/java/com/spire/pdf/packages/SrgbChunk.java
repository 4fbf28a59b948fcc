package com.spire.pdf.packages;

/**
 * The sRGB chunk of a PNG file: the image is in the sRGB colour space, drawn with the rendering intent
 * stored in its one byte (0 perceptual, 1 relative colorimetric, 2 saturation, 3 absolute
 * colorimetric).
 */
public class SrgbChunk extends NamedElement
{
    public static final String ID = "sRGB";

    private int renderingIntent;

    public SrgbChunk(ImageParameters context)
    {
        super(ID, context);
    }

    /**
     * Always false, for every image.
     */
    @Override
    public boolean isActive()
    {
        return false;
    }

    @Override
    public void loadData(DataBlock data)
    {
        renderingIntent = data.data[0] & 0xFF;
    }

    @Override
    public RecordType getType()
    {
        return RecordType.BEFORE_PLTE_AND_IDAT;
    }

    @Override
    public DataBlock serialize()
    {
        DataBlock block = allocate(1, true);
        block.data[0] = (byte) renderingIntent;
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        renderingIntent = ((SrgbChunk) other).renderingIntent;
    }

    public int getRenderingIntent()
    {
        return renderingIntent;
    }

    public void setRenderingIntent(int renderingIntent)
    {
        this.renderingIntent = renderingIntent;
    }
}
