package com.aspose.email.internal.emftypes;

/**
 * The kind of data an EMF+ image object holds.
 */
public final class ImageDataType extends com.aspose.email.system.Enum {
    static {
        // A simple enum: an image holds exactly one kind of data, never a mix.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImageDataType.class, Integer.class) {{
            addConstant("Unknown", Unknown);
            addConstant("Bitmap", Bitmap);
            addConstant("Metafile", Metafile);
        }});
    }

    /**
     * Never instantiated; the kinds are int constants.
     */
    private ImageDataType() {
    }

    /**
     * The image type is not known.
     */
    public static final int Unknown = 0;

    /**
     * A bitmap: pixels or a compressed image (PNG, JPEG, GIF, TIFF...).
     */
    public static final int Bitmap = 1;

    /**
     * A metafile (WMF or EMF).
     */
    public static final int Metafile = 2;
}
