package com.spire.pdf.packages;

/**
 * The style a font family rule ({@link FontFamilyInfo}) gives its faces, from its style property:
 * the default, normal, bold or italic, as {@link FontStyleKind} numbers them.
 */
public enum FontMode implements SourceSettings {
    DEFAULT,
    NORMAL,
    BOLD,
    ITALIC;

    /** The mode of the given {@link FontStyleKind#getValue()}; the default for an unknown one. */
    public static FontMode fromValue(int value) {
        // The order of the constants is the numbering, so reordering them changes what each value
        // means.
        FontMode[] modes = values();
        // Values out of range, such as -1 or 4, fall back to DEFAULT rather than failing.
        return value >= 0 && value < modes.length ? modes[value] : DEFAULT;
    }
}
