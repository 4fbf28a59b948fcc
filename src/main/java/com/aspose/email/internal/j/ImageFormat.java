/*
 * Offers four fixed formats as shared instances. The private constructor means no others exist,
 * and because equals is not overridden, formats compare by identity.
 */
package com.aspose.email.internal.j;

/**
 * Image file formats, by their image I/O name.
 */
public final class ImageFormat {
    private static final ImageFormat png = new ImageFormat("png");
    private static final ImageFormat bmp = new ImageFormat("bmp");
    private static final ImageFormat jpeg = new ImageFormat("jpeg");
    private static final ImageFormat gif = new ImageFormat("gif");

    /**
     * This is the format name that image I/O uses, such as png or jpeg, and toString returns the
     * same string.
     */
    private final String name;

    private ImageFormat(String name) {
        this.name = name;
    }

    public static ImageFormat getPng() {
        return png;
    }

    public static ImageFormat getBmp() {
        return bmp;
    }

    public static ImageFormat getJpeg() {
        return jpeg;
    }

    public static ImageFormat getGif() {
        return gif;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
