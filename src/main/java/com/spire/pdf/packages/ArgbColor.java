package com.spire.pdf.packages;

/**
 * A colour held as one 32-bit ARGB value (alpha in the high byte, then red, green, blue).
 * The components are returned as bytes, as callers mask them with 0xFF.
 *
 * This struct is not immutable.
 */
public class ArgbColor extends AbstractNumeric<ArgbColor>
{
    /** Opaque black. */
    public static final ArgbColor BLACK = new ArgbColor(0xFF000000);

    /** No colour: the value a colour setting holds where none was given. */
    public static final ArgbColor NONE = new ArgbColor();

    /**
     * 0 is the empty colour; BLACK and NONE are shared yet changeable through readWith and
     * CloneTo, so changing them changes every user.
     */
    private int argb;

    public ArgbColor()
    {
    }

    private ArgbColor(int argb)
    {
        this.argb = argb;
    }

    public static ArgbColor fromArgb(int argb)
    {
        return new ArgbColor(argb);
    }

    /** The colour the text names or gives (a known colour's name, a hex value or its components), as ColorFactory2 reads it. */
    public static ArgbColor parse(String text)
    {
        return fromArgb(new ColorFactory2().parse(null, text).getCode());
    }

    public static ArgbColor fromArgb(int alpha, int red, int green, int blue)
    {
        checkComponent(alpha, "alpha");
        checkComponent(red, "red");
        checkComponent(green, "green");
        checkComponent(blue, "blue");
        // Packs e.g. (255, 18, 52, 86) into 0xFF123456; an alpha of 128 or more makes the int
        // negative, which the unsigned shifts read back.
        return new ArgbColor((alpha << 24) | (red << 16) | (green << 8) | blue);
    }

    public static ArgbColor of(int alpha, int red, int green, int blue)
    {
        return fromArgb(alpha, red, green, blue);
    }

    public static ArgbColor fromComponents(int alpha, int red, int green, int blue)
    {
        return fromArgb(alpha, red, green, blue);
    }

    /** The colour with the given alpha and the red, green and blue of baseColor. */
    public static ArgbColor ofRgb(int alpha, ArgbColor baseColor)
    {
        checkComponent(alpha, "alpha");
        // The mask keeps baseColor's red, green and blue and drops its alpha.
        return new ArgbColor((alpha << 24) | (baseColor.argb & 0xFFFFFF));
    }

    /** An opaque colour. */
    public static ArgbColor fromRgb(int red, int green, int blue)
    {
        return fromArgb(255, red, green, blue);
    }

    /** The colour of a packed ARGB value, as java.awt.Color.getRGB gives it. */
    public static ArgbColor fromRgb(int argb)
    {
        return new ArgbColor(argb);
    }

    /** The colour of a packed ARGB value worked out with bit operations. */
    public static ArgbColor fromGray(int argb)
    {
        // No conversion: the same as fromArgb.
        return new ArgbColor(argb);
    }

    /** The colour a colour setting gives: for currentColor the colour set on it, else its own. */
    public static ArgbColor fromSetting(ColorSetting setting)
    {
        // getRGB carries alpha in the top byte, so the setting's transparency is kept.
        return fromArgb(setting.getColor().getRGB());
    }

    public static ArgbColor empty()
    {
        return new ArgbColor();
    }

    public static ArgbColor getDefaultColor()
    {
        return black();
    }

    /** The colour of a sample page's heading line: opaque red. */
    public static ArgbColor getHeadingColor()
    {
        return new ArgbColor(0xFFFF0000);
    }

    /** The colour of a sample page's caption line: opaque blue. */
    public static ArgbColor getCaptionColor()
    {
        return new ArgbColor(0xFF0000FF);
    }

    /** The colour a brush that is not drawn as itself (a native path gradient) is filled with: black. */
    public static ArgbColor fallbackColor()
    {
        return black();
    }

    public static ArgbColor black()
    {
        // A new instance each call, so callers may change it freely.
        return new ArgbColor(0xFF000000);
    }

    public static ArgbColor white()
    {
        return new ArgbColor(0xFFFFFFFF);
    }

    /** Fully transparent white. */
    public static ArgbColor transparent()
    {
        return new ArgbColor(0x00FFFFFF);
    }

    public static java.awt.Color toColor(ArgbColor color)
    {
        return new java.awt.Color(color.argb, true);
    }

    public byte getAlpha()
    {
        // Alpha 255 comes back as the byte -1; callers mask it.
        return (byte) (argb >>> 24);
    }

    /** The alpha component, 0 to 255. */
    public int getAlphaValue()
    {
        // The unsigned shift keeps 0 to 255; a signed one would give -1 for 255.
        return argb >>> 24;
    }

    /** Whether the colour is fully transparent (alpha 0), as the empty colour is. */
    public boolean isTransparent()
    {
        return (argb >>> 24) == 0;
    }

    public byte getRed()
    {
        return (byte) (argb >>> 16);
    }

    public byte getGreen()
    {
        return (byte) (argb >>> 8);
    }

    public byte getBlue()
    {
        return (byte) argb;
    }

    /** Gets the weighted brightness, 0 to 1 (0.3 red, 0.59 green, 0.11 blue). */
    public float getLuminance()
    {
        // The masks undo the signed bytes; without them 200 would count as -56. White gives 1.0,
        // black 0.
        return (0.3F * (getRed() & 0xFF) + 0.59F * (getGreen() & 0xFF) + 0.11F * (getBlue() & 0xFF)) / 255.0F;
    }

    /** Whether the colour was never set: the empty colour, ARGB 0. */
    public boolean isUnset()
    {
        // Only ARGB 0; transparent white 0x00FFFFFF is transparent but not unset.
        return argb == 0;
    }

    public int getArgb()
    {
        return argb;
    }

    public int toArgb()
    {
        return argb;
    }

    /**
     * Reads the colour as a record stores it: four bytes, red, green, blue and then the byte
     * kept as alpha (a shading record's "automatic" flag, 0xFF when set).
     */
    public void readWith(ByteStreamReader reader)
    {
        int red = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        int alpha = reader.readByte() & 0xFF;
        // Alpha is read last but stored in the high byte.
        argb = (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /** Writes the colour in the order {@link #readWith} reads it. */
    public void writeWith(PdfWriter2 writer)
    {
        // Red, green, blue, then alpha, so a write followed by readWith keeps the value.
        writer.writeByte((argb >> 16) & 0xFF);
        writer.writeByte((argb >> 8) & 0xFF);
        writer.writeByte(argb & 0xFF);
        writer.writeByte((argb >>> 24) & 0xFF);
    }

    @Override
    public ArgbColor Clone()
    {
        return new ArgbColor(argb);
    }

    @Override
    public void CloneTo(ArgbColor dest)
    {
        // Changes dest itself.
        dest.argb = argb;
    }

    @Override
    public boolean equals(Object other)
    {
        // Equal only when all four components match.
        return other instanceof ArgbColor && ((ArgbColor) other).argb == argb;
    }

    @Override
    public int hashCode()
    {
        return argb;
    }

    @Override
    public String toString()
    {
        return "Color [A=" + (argb >>> 24) + ", R=" + ((argb >> 16) & 0xFF) + ", G=" + ((argb >> 8) & 0xFF)
                + ", B=" + (argb & 0xFF) + "]";
    }

    private static void checkComponent(int value, String name)
    {
        // 0 to 255 inclusive; 256 or -1 throws.
        if (value < 0 || value > 255)
        {
            throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + name
                    + "'. '" + name + "' should be greater than or equal to 0 and less than or equal to 255.");
        }
    }
}
