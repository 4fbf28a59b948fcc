package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * An SVG font as the renderer collects it from a font element (or from the default glyph set):
 * its family and font names, its units per em (as written), and the path data of each glyph keyed
 * by the glyph's unicode text ("missing-glyph" for the fallback glyph).
 */
public class FontFaceInfo {
    public String familyName;
    public String fontName;
    public String unitsPerEm;
    /**
     * Made empty with each info, so it is never null unless a caller replaces it.
     */
    public Hashtable glyphs = new Hashtable();
}
