package com.spire.pdf.packages;

/**
 * The rendering intents a content stream names with the ri operator (PDF 32000-1, 8.6.5.8); the
 * value is the name written after the slash.
 */
public enum RenderingIntent {
    ABSOLUTE_COLORIMETRIC("AbsoluteColorimetric"),
    RELATIVE_COLORIMETRIC("RelativeColorimetric"),
    SATURATION("Saturation"),
    PERCEPTUAL("Perceptual");

    /**
     * The name without its slash, spelled as the ri operator takes it, case included.
     */
    private final String value;

    RenderingIntent(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
