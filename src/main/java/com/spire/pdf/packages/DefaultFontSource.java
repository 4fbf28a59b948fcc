package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

/**
 * The fonts installed on the system, one face per family (the plain face where there is one).
 */
public class DefaultFontSource extends FontRegistry2 {

    public DefaultFontSource() {
        super();
        Font[] installed = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        for (Font font : installed) {
            Font known = getFont(font.getFamily());
            // A family's first face is kept unless a later plain face comes: "X Bold" followed by
            // "X" ends with "X".
            if (known == null || (!isPlain(known) && isPlain(font))) {
                addFont(font);
            }
        }
    }

    private static boolean isPlain(Font font) {
        // Matches on the lower-cased face name, so "SemiBold" or "BoldItalic" faces also count as
        // not plain.
        String name = font.getFontName().toLowerCase();
        return !name.contains("bold") && !name.contains("italic") && !name.contains("oblique");
    }

    /**
     * The installed font families.
     */
    public FontName[] getAllFonts() {
        return getFontEntries();
    }

    public FontName[] getFontNames() {
        return getFontEntries();
    }
}
