package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * A collection of fonts added from font files or font data (not installed on the system), whose
 * families callers look up by name.
 */
public class FontDataBuffer extends FontRegistry2 {

    public FontDataBuffer() {
        super();
    }

    /**
     * Adds the fonts of the font data (a TrueType/OpenType font or collection).
     */
    public void setData(byte[] data) {
        if (data == null) {
            // Fails at once and names the argument, before any stream is made.
            throw new NullPointerException("data");
        }
        try {
            // createFonts gives every font of a collection, not only the first.
            addAll(Font.createFonts(new ByteArrayInputStream(data)));
        } catch (FontFormatException | IOException e) {
            throw new IllegalArgumentException("The data is not a font the system can read: " + e.getMessage(), e);
        }
    }

    /**
     * Adds the fonts of the font file at the path.
     */
    public void addFontFile(String path) {
        if (path == null) {
            throw new NullPointerException("path");
        }
        try {
            addAll(Font.createFonts(new File(path)));
        } catch (FontFormatException | IOException e) {
            throw new IllegalArgumentException("Cannot read the font file " + path + ": " + e.getMessage(), e);
        }
    }

    private void addAll(Font[] fonts) {
        for (Font font : fonts) {
            // A font whose family hasFont already reports is skipped, so the first font added for
            // a family is the one kept.
            if (!hasFont(font.getFamily())) {
                addFont(font);
            }
        }
    }

    /**
     * The families of the fonts added.
     */
    public FontName[] getEntries() {
        return getFontEntries();
    }
}
