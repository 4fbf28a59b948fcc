package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The metrics a Type 1 font program's loader reads from the font's metrics entries: the
 * family, style and weight names, the font-wide measures, the bounding box, and each glyph's
 * code and box and the kerning of glyph pairs. All measures are in glyph units.
 */
public class FontLayout implements FontFaceHeader {

    public String family;
    public String style;
    public String weight;
    public double stretch;
    public double ascent;
    public double descent;
    public double leading;
    public double spacing;
    public double size;
    public double baseline;
    public double offset;
    public double shift;
    public boolean flag;
    /** The font bounding box. */
    public ColorValue2 color;
    /** The glyph codes by glyph name. */
    public final Map<String, Integer> glyphCodes = new HashMap<String, Integer>();
    /** The glyph boxes by glyph name. */
    public final Map<String, ColorValue2> glyphBoxes = new HashMap<String, ColorValue2>();
    /** The kerning by glyph pair ("first second"). */
    public final Map<String, Double> kerning = new HashMap<String, Double>();

    /**
     * Metrics with nothing read yet.
     */
    public static FontLayout createDefault() {
        // Numbers start at 0, strings at null, flag at false, and the maps empty.
        return new FontLayout();
    }

    public void setFamily(String value) {
        family = value;
    }

    public void setStyle(String value) {
        style = value;
    }

    public void setWeight(String value) {
        weight = value;
    }

    public void setStretch(double value) {
        stretch = value;
    }

    public void setAscent(double value) {
        ascent = value;
    }

    public void setDescent(double value) {
        descent = value;
    }

    public void setLeading(double value) {
        leading = value;
    }

    public void setSpacing(double value) {
        spacing = value;
    }

    public void setOffset(double value) {
        offset = value;
    }

    public void setShift(double value) {
        shift = value;
    }

    public void setFlag(boolean value) {
        flag = value;
    }

    public void setColor(ColorValue2 value) {
        color = value;
    }

    /**
     * Keeps a glyph's code and (when known) its box.
     */
    public void setGlyph(NamedGlyphId glyph, int code, ColorValue2 box) {
        // A repeated name replaces the code. A null box leaves the box read earlier in place.
        glyphCodes.put(glyph.getName(), code);
        if (box != null) {
            glyphBoxes.put(glyph.getName(), box);
        }
    }

    /**
     * Keeps the kerning of a glyph pair.
     */
    public void setKerning(NamedGlyphId first, NamedGlyphId second, double value) {
        // The pair is ordered, so (A, V) and (V, A) are kept apart. Setting a pair again replaces
        // its value.
        kerning.put(first.getName() + " " + second.getName(), value);
    }
}
