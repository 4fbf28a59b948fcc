package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The kind of image a file holds, told by its file extension (with or without the leading dot,
 * in any case); {@link ColorMode#UNKNOWN} for an extension of no known image kind.
 */
public final class ExtensionMapper {
    private ExtensionMapper() {
    }

    public static ColorMode fromExtension(String extension) {
        // Null maps to UNKNOWN, as any unlisted extension does.
        if (extension == null) {
            return ColorMode.UNKNOWN;
        }
        // Only one leading dot is removed, so "..png" stays ".png" and maps to UNKNOWN.
        String name = extension.startsWith(".") ? extension.substring(1) : extension;
        // The ROOT locale keeps case folding independent of the default locale. Under a Turkish
        // locale, "TIF" would otherwise become "tıf" and miss its case.
        switch (name.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "jpe":
            case "jfif":
                return ColorMode.JPEG;
            case "png":
                return ColorMode.PNG;
            case "bmp":
            case "dib":
                return ColorMode.BMP;
            case "gif":
                return ColorMode.GIF;
            case "tif":
            case "tiff":
                return ColorMode.TIFF;
            case "emf":
                return ColorMode.EMF;
            case "wmf":
                return ColorMode.WMF;
            case "pdf":
                return ColorMode.PDF;
            case "eps":
                return ColorMode.EPS;
            default:
                return ColorMode.UNKNOWN;
        }
    }
}
