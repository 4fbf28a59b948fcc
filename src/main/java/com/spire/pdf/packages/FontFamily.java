package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The faces of one font family held by a font cache: the family's raw data (bytes, or an
 * external font object) until they are read, and the faces read from them, looked up by style.
 * Style bits: 1 bold, 2 italic (0 is regular).
 */
public class FontFamily {

    private static final int BOLD = 1;
    private static final int ITALIC = 2;

    private final String name;
    private final ArrayList fonts = new ArrayList();
    /**
     * setPending and setLoaded both write this one flag.
     */
    private boolean pending;

    /**
     * The family's font file bytes (read by the cache that names them so).
     */
    public byte[] fontBytes;

    /**
     * The family's font file bytes (read by the factory that names them so).
     */
    public byte[] fontData;

    /**
     * An external font object that stands for the family.
     */
    public Object source;

    /**
     * An external TrueType font object that stands for the family.
     */
    public Object externalTtf;

    public FontFamily(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Marks the family as holding data that has not been read into faces yet.
     */
    public void setPending(boolean value) {
        pending = value;
    }

    public boolean isPending() {
        return pending;
    }

    public void setLoaded(boolean value) {
        pending = value;
    }

    public void setData(byte[] data) {
        fontBytes = data;
    }

    public void setFontData(byte[] data) {
        fontData = data;
    }

    public void setExternalFont(Object data) {
        source = data;
    }

    public void setExternalTtf(Object data) {
        externalTtf = data;
    }

    /**
     * A null face is ignored. setFont does the same and adds rather than replaces.
     */
    public void addFont(Font2 font) {
        if (font != null) {
            fonts.addItem(font);
        }
    }

    public void setFont(Font2 font) {
        if (font != null) {
            fonts.addItem(font);
        }
    }

    /**
     * The face of the given style; unless exact, the regular face or else the first one
     * stands in when the family has no such face.
     */
    public Font2 getFont(int style, boolean exact) {
        // Only the bold and italic bits are compared, and any other style bits are ignored. For
        // example, style 3 wants bold italic, so a bold-only face (1) does not match.
        int wanted = style & (BOLD | ITALIC);
        Font2 regular = null;
        for (int i = 0; i < fonts.size(); i++) {
            Font2 font = (Font2) fonts.get_Item(i);
            int fontStyle = font.getStyle() & (BOLD | ITALIC);
            // The first face in the order of adding wins among faces of the same style.
            if (fontStyle == wanted) {
                return font;
            }
            if (fontStyle == 0 && regular == null) {
                regular = font;
            }
        }
        // When exact, null comes back even though the family has other faces.
        if (exact) {
            return null;
        }
        if (regular != null) {
            return regular;
        }
        // An empty family gives null.
        return fonts.size() > 0 ? (Font2) fonts.get_Item(0) : null;
    }

    public Font2 getFontStyle(int style, boolean exact) {
        return getFont(style, exact);
    }

    /**
     * Drops the faces and the data they were read from.
     */
    public void release() {
        // The name is kept, so the family can be filled again.
        fonts.clear();
        fontBytes = null;
        fontData = null;
        source = null;
        externalTtf = null;
        pending = false;
    }
}
