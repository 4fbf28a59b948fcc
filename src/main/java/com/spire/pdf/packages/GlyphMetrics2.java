/*
 * Holds font-wide metrics (a units-per-em count, two scalar metrics, a vertical flag, a default
 * bounding box and a font program), along with per-glyph width and box entries and a kerning
 * table. It turns raw metric values into values scaled to a font size. Glyphs are stored by
 * addGlyph and read back by getComponent and getColorAt. Kerning pairs are stored by addKerning
 * and read by distance, and both sides of each pair are keyed through the subclass's toGlyphCode.
 * The scaling methods all divide a raw value by getTimestamp and multiply by the font size, so
 * with a units value of zero the double division gives infinity or NaN.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public abstract class GlyphMetrics2 implements ColorTransform2 {
    private ColorValue2 defaultBBox;
    /**
     * Read through getTimestamp, and its low 32 bits are the divisor in every scaling method.
     */
    private long unitsPerEm;
    /**
     * Returned by getHue and getLightness, and written by setScale.
     */
    private double ascent;
    /**
     * Returned by getSaturation and getRatio, and written by setAlpha.
     */
    private double descent;
    private boolean vertical;
    private PdfContext fontProgram;
    /**
     * Maps each CharMapping key to a GlyphEntry3; adding the same key again replaces the earlier
     * entry.
     */
    public Hashtable glyphEntries = new Hashtable();
    public KerningTable kerningTable = new KerningTable();

    public void addKerning(CharMapping previousGlyphId, CharMapping nextGlyphId, double kerning) {
        KerningEntry kerningEntry = new KerningEntry();
        // Both glyphs pass through toGlyphCode, and the entry is filed under the previous glyph's
        // code, so distance finds the pair only if the same conversion gives the same codes.
        kerningEntry.glyphId= toGlyphCode(nextGlyphId);
        kerningEntry.kerning = kerning;
        kerningTable.addEntry(toGlyphCode(previousGlyphId), kerningEntry);
    }
    public void init(){}
    public abstract int toGlyphCode(CharMapping glyphID);

    @Override
    public double interpolate(double fontSize) {
        long units = this.getTimestamp();
        // getBrightness returns getWeight, which is 0, so this gives 0 for any non-zero units
        // value; the mask reads the units as an unsigned 32-bit count.
        return (double)this.getBrightness() / (double)(units & 4294967295L) * fontSize;
    }

    @Override
    public long getTimestamp() {
        return this.unitsPerEm;
    }

    @Override
    public boolean isValid() {
        return this.vertical;
    }

    @Override
    public double toLinear(double fontSize) {
        long units = this.getTimestamp();
        // Example: a descent of -200 with 1000 units at size 12 gives -200 / 1000 * 12 = -2.4.
        return (double) this.getSaturation() / (double)(units & 4294967295L) * fontSize;
    }

    @Override
    public double distance(CharMapping prevGlyphId, CharMapping nextGlyphId) {
        Hashtable kerningRow;
        // Looks up the row for the previous glyph's code, then the entry for the next glyph's code
        // within that row; a missing row and a missing entry both fall through to 0.
        if((kerningRow = this.kerningTable.getByHash(this.toGlyphCode(prevGlyphId))) != null) {
            int nextCode;
            if(kerningRow.containsKey(nextCode = this.toGlyphCode(nextGlyphId))) {
                KerningEntry entry = (KerningEntry)kerningRow.get(nextCode);
                return entry.kerning;
            }
        }
        return (double)0.0F;
    }

    @Override
    public double clampValue(double fontSize) {
        long units = this.getTimestamp();
        // Uses the value from getHue; scaleValue returns the same result because getLightness
        // returns getHue.
        return (double) this.getHue() / (double)(units & 4294967295L) * fontSize;
    }

    @Override
    public double scaleValue(double fontSize) {
        long units = this.getTimestamp();
        return (double) this.getLightness() / (double)(units & 4294967295L) * fontSize;
    }

    @Override
    public void setScale(double value) {
        this.ascent = value;
    }

    @Override
    public double getRatio() {
        return this.getSaturation();
    }

    @Override
    public void setTimestamp(long value) {
        this.unitsPerEm = value;
    }

    @Override
    public double getSaturation() {
        return this.descent;
    }

    @Override
    public double getWeight() {
        return 0.0D;
    }

    @Override
    public ColorValue2 getColor() {
        return this.defaultBBox;
    }

    @Override
    public double getHue() {
        return this.ascent;
    }

    @Override
    public void setAlpha(double value) {
        this.descent = value;
    }

    @Override
    public double gammaEncode(double fontSize) {
        long units = this.getTimestamp();
        // getRatio returns getSaturation, so this matches toLinear.
        return (double) this.getRatio() / (double)(units & 4294967295L) * fontSize;
    }

    @Override
    public double getComponent(CharMapping glyphID) {
        // An unknown glyph gets width 0 instead of a failed lookup.
        return glyphEntries.containsKey(glyphID) ? ((GlyphEntry3)glyphEntries.get(glyphID)).width : 0.0D;
    }

    @Override
    public double getLightness() {
        return this.getHue();
    }

    @Override
    public double getBrightness() {
        return this.getWeight();
    }

    @Override
    public ColorValue2 getColorAt(CharMapping glyphID) {
        Object bbox = null;
        if(this.glyphEntries.containsKey(glyphID)) {
            bbox = ((GlyphEntry3)this.glyphEntries.get(glyphID)).bbox;
        }

        // Falls back to the default box both when the glyph is unknown and when it was added with
        // a null bbox.
        if(bbox == null) {
            bbox = this.getColor();
        }

        return (ColorValue2)bbox;
    }

    public void setFontProgram(PdfContext value) {
        this.fontProgram = value;
    }

    public void addGlyph(CharMapping glyphID, double width, ColorValue2 bbox) {
        GlyphEntry3 entry = new GlyphEntry3();
        entry.width = width;
        entry.bbox = bbox;
        this.glyphEntries.put(glyphID, entry);
    }

    @Override
    public PdfContext getMatrix() {
        return this.fontProgram;
    }

    public void setVertical(boolean value) {
        this.vertical = value;
    }

    public void setDefaultBBox(ColorValue2 value) {
        this.defaultBBox = value;
    }
}
