package com.spire.pdf.packages;

/**
 * How an image brush fills the area beyond the image, by code, as ImagePattern.applyMode lays the
 * tile out: 0 repeats it, 1 to 3 mirror every other copy along x, y or both, 4 draws it once.
 */
public final class ImageModes extends EnumBase
{
    public static final int Tile = 0;
    public static final int TileFlipX = 1;
    public static final int TileFlipY = 2;
    public static final int TileFlipXY = 3;
    public static final int Clamp = 4;

    /**
     * Holds only int constants; it is never instantiated.
     */
    private ImageModes() {
    }

    // Registers the name of each constant together with its value.
    static {
        // The names registered must match the field names and values, so lookups by name and by
        // value agree. Values are registered as long.
        EnumBase.register(new EnumRegistration(ImageModes.class, Integer.class) {{
            addConstant("Tile", (long)0);
            addConstant("TileFlipX", (long)1);
            addConstant("TileFlipY", (long)2);
            addConstant("TileFlipXY", (long)3);
            addConstant("Clamp", (long)4);
        }});
    }
}
