package com.spire.pdf.packages;

/**
 * The theme chart style entries resolve against: the default Office theme's colour scheme
 * (ECMA-376's default theme: black and white text and background, the dark blue and tan second
 * pair, and the six accents) with its fill and line style levels. A drawing's ThemeProvider
 * declares no format scheme, so the entries take this one.
 */
public class DefaultTheme implements ThemeProvider {
    /**
     * One shared instance; it holds no per-drawing state.
     */
    public static final DefaultTheme INSTANCE = new DefaultTheme();

    /**
     * Twelve colours in scheme order: dark 1, light 1, dark 2, light 2, accents 1 to 6, hyperlink,
     * followed hyperlink.
     */
    private final FormatScheme scheme = new FormatScheme(new String[] {
            "000000", "FFFFFF", "1F497D", "EEECE1",
            "4F81BD", "C0504D", "9BBB59", "8064A2", "4BACC6", "F79646",
            "0000FF", "800080" });

    /**
     * A font of the theme's font scheme by its id: 0x20001 is the body (minor) Latin typeface,
     * Calibri in the default Office theme, which chart text takes where it names none; null for
     * the others, which this theme does not name.
     */
    public String lookupString(int id) {
        return id == 0x20001 ? "Calibri" : null;
    }

    /** The theme's colours and its fill and line style levels. */
    public FormatScheme getNodeFactory() {
        return scheme;
    }

    /**
     * The theme outline the context's line reference picks from the theme's style matrix, in the
     * reference's colour; null where the reference is 0 or there is no matrix or no line there.
     */
    public BrushRenderer resolveOutline(RenderingContext context) {
        // A missing reference set and a missing brush both count as no reference.
        GraphicsStateStack reference = context.getStyleReferences() == null ? null : context.getStyleReferences().getBrush();
        if (reference == null || reference.getLevel() == 0 || context.getStateStack() == null) {
            return null;
        }
        // Levels count from 1 in the reference and from 0 in the matrix: level 2 picks line index
        // 1.
        BrushRenderer line = context.getStateStack().getLine(reference.getLevel() - 1);
        if (line == null) {
            return null;
        }
        BrushRenderer outline = line.copy();
        // Only an OutlineFormat takes the reference's colour; any other line comes back with its
        // own.
        if (reference.getTransform() != null && outline instanceof OutlineFormat) {
            ((OutlineFormat) outline).applyColor(reference.getTransform());
        }
        return outline;
    }
}
