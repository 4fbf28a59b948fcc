package com.spire.pdf.packages;

public class ColorValue3 extends BinaryTable
{
    public static final String EMPTY = "";
    private int gray;
    private int red;
    private int green;
    private int blue;
    private int alpha;

    @Override
    public PdfColorValue toPdfValue()
    {
        PdfColorValue value = null;
        value = newValue(byteCount(), true);

        if (layout.isImageMask)
        {
            (value.data)[0] = (byte)gray;
            if (layout.indexed)
                value.data[1] = (byte)alpha;
        }
        else
        {
            value.data[0] = (byte)red;
            value.data[1] = (byte)green;
            value.data[2] = (byte)blue;
            if (layout.indexed)
                value.data[3] = (byte)alpha;
        }

        return value;
    }

    @Override
    public void fromPdfValue(PdfColorValue input)
    {
        boolean hasAlpha = false;
        int expected = byteCount();
        hasAlpha = layout.indexed && input.count == expected - 1;
        if (!hasAlpha && input.count != expected)
            throw new ElementStateException(new StringBuilder().insert(0, ResourceStrings.decode("")).append(input).toString());

        if (layout.isImageMask)
        {
            gray = ByteCodec.unsignedAt(input.data, 0);
            if (!hasAlpha && layout.indexed)
                alpha = ByteCodec.unsignedAt(input.data, 1);
        }
        else
        {
            red = ByteCodec.unsignedAt(input.data, 0);
            green = ByteCodec.unsignedAt(input.data, 1);
            blue = ByteCodec.unsignedAt(input.data, 2);
            if (!hasAlpha && layout.indexed)
                alpha = ByteCodec.unsignedAt(input.data, 3);
        }
    }

    private int byteCount()
    {
        int count = 0;
        count = layout.isImageMask ? 1 : 3;
        if (layout.indexed)
            count++;
        return count;
    }

    public ColorValue3(ImageParameters layout)
    {
        super(EMPTY, layout);
    }

    public int getGray()
    {
        if (!layout.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        return gray;
    }

    public void setGray(int value)
    {
        if (!layout.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        gray = value;
    }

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
        if (layout.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));

        int[] values = new int[3];
        values[0] = red;
        values[1] = green;
        values[2] = blue;

        return values;
    }

    public void setRgb(int r, int g, int b)
    {
        if (layout.isImageMask)
            throw new ElementStateException(ResourceStrings.decode(""));
        red = r;
        green = g;
        blue = b;
    }

    public int getAlpha()
    {
        if (!layout.indexed)
            throw new ElementStateException(ResourceStrings.decode(""));
        return alpha;
    }

    public void setAlpha(int value)
    {
        if (!layout.indexed)
            throw new ElementStateException(ResourceStrings.decode(""));
        alpha = value;
    }

    @Override
    public ColorSpaceKind getColorSpace()
    {
        return ColorSpaceKind.RGB;
    }

    @Override
    public void copyFrom(NamedElement source)
    {
        ColorValue3 typed = (ColorValue3)source;
        gray = typed.gray;
        red = typed.red;
        green = typed.green;
        blue = typed.blue;
        alpha = typed.alpha;
    }

}
