/*
 * Holds one colour record whose layout depends on the shared ImageParameters: an image mask stores
 * a single gray byte, other images store red, green and blue, and an indexed context adds one
 * alpha byte. byteCount gives the expected size, which both serialize and loadData use. The
 * accessors throw ElementStateException when a channel does not exist in the current mode.
 */
package com.spire.pdf.packages;

public class ColorValue3 extends BinaryTable
{
    public static final String EMPTY = "";
    private int gray;
    private int red;
    private int green;
    private int blue;
    private int alpha;

    /**
     * Writes each channel as its low 8 bits, so a value of 300 is stored as 44.
     */
    @Override
    public DataBlock serialize()
    {
        DataBlock value = null;
        value = allocate(byteCount(), true);

        if (context.isImageMask)
        {
            (value.data)[0] = (byte)gray;
            if (context.indexed)
                value.data[1] = (byte)alpha;
        }
        else
        {
            value.data[0] = (byte)red;
            value.data[1] = (byte)green;
            value.data[2] = (byte)blue;
            if (context.indexed)
                value.data[3] = (byte)alpha;
        }

        return value;
    }

    @Override
    public void loadData(DataBlock input)
    {
        boolean hasAlpha = false;
        int expected = byteCount();
        // An indexed record one byte short is accepted and treated as having no alpha byte.
        // Example: RGB indexed expects 4 bytes, a 3-byte input passes, and alpha keeps its
        // previous value.
        hasAlpha = context.indexed && input.length == expected - 1;
        if (!hasAlpha && input.length != expected)
            throw new ElementStateException(new StringBuilder().insert(0, ResourceStrings.decode("")).append(input).toString());

        if (context.isImageMask)
        {
            // Masking with 0xFF turns the signed Java byte into 0 to 255.
            gray = (input.data[0] & 0xFF);
            if (!hasAlpha && context.indexed)
                alpha = (input.data[1] & 0xFF);
        }
        else
        {
            red = (input.data[0] & 0xFF);
            green = (input.data[1] & 0xFF);
            blue = (input.data[2] & 0xFF);
            if (!hasAlpha && context.indexed)
                alpha = (input.data[3] & 0xFF);
        }
    }

    private int byteCount()
    {
        int count = 0;
        // Gives 1 for a mask, 2 for an indexed mask, 3 for RGB and 4 for indexed RGB.
        count = context.isImageMask ? 1 : 3;
        if (context.indexed)
            count++;
        return count;
    }

    public ColorValue3(ImageParameters layout)
    {
        super(EMPTY, layout);
    }

    public int getGray()
    {
        if (!context.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        return gray;
    }

    public void setGray(int value)
    {
        if (!context.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        gray = value;
    }

    /**
     * Unlike getRgb, these getters do not check the mode; in mask mode they return whatever was
     * last stored.
     */
    public int getRed()
    {
        return red;
    }

    public int getGreen()
    {
        return green;
    }

    public int getBlue()
    {
        return blue;
    }

    public int[] getRgb()
    {
        if (context.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));

        int[] values = new int[3];
        values[0] = red;
        values[1] = green;
        values[2] = blue;

        return values;
    }

    public void setRgb(int r, int g, int b)
    {
        if (context.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        red = r;
        green = g;
        blue = b;
    }

    public int getAlpha()
    {
        if (!context.indexed)
            throw new ElementStateException(ResourceStrings.decode(""));
        return alpha;
    }

    public void setAlpha(int value)
    {
        if (!context.indexed)
            throw new ElementStateException(ResourceStrings.decode(""));
        alpha = value;
    }

    @Override
    public RecordType getType()
    {
        return RecordType.BEFORE_PLTE_AND_IDAT;
    }

    @Override
    public void copyFrom(NamedElement source)
    {
        // Throws ClassCastException when source is not a ColorValue3. All five channels are copied
        // regardless of mode.
        ColorValue3 typed = (ColorValue3)source;
        gray = typed.gray;
        red = typed.red;
        green = typed.green;
        blue = typed.blue;
        alpha = typed.alpha;
    }

}
