package com.aspose.email.internal.formats;

/**
 * The format an image is saved in.
 */
public class ImageSaveOptions {
    private final String formatName;

    /**
     * The name is kept as given; use lower case, because supportsAlpha compares names exactly.
     */
    public ImageSaveOptions(String formatName) {
        this.formatName = formatName;
    }

    public static ImageSaveOptions jpeg() {
        return new ImageSaveOptions("jpeg");
    }

    public static ImageSaveOptions png() {
        return new ImageSaveOptions("png");
    }

    /**
     * The image I/O name of the format.
     */
    public String getFormatName() {
        return formatName;
    }

    /**
     * Whether the format keeps transparency (JPEG and BMP do not).
     */
    public boolean supportsAlpha() {
        // Only png and gif count; any other name, or the same name in a different case, gives
        // false.
        return "png".equals(formatName) || "gif".equals(formatName);
    }
}
