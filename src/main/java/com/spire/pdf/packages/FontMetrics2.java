/*
 * Holds a font's metrics in 1/1000 em and scales them to a point size for a string format.
 * getScriptSize supplies the size that getAscent, getDescent and getLineGapSize multiply by, and
 * getLineHeight sums the three. deepClone copies the object and then its width table.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringFormat;

public class FontMetrics2 implements DeepCloneable, Cloneable {
    public int unitsPerEm;
    public int lineGap;
    public short flags;
    public short weight;
    public float ascentUnits;
    public float width;
    public float descentUnits;
    public int glyphCount;
    public String postScriptName;
    public String familyName;
    public float yOffset;
    public float xOffset;
    public float subscriptScale;
    public String displayName;
    // ascent + |descent| + line gap, in 1/1000 em
    public int lineHeight;
    private WidthTable fontData;
    public boolean underlined = false;

    public WidthTable getFontData() {
        return this.fontData;
    }

    public void setFontData(WidthTable value) {
        this.fontData = value;
    }

    /**
     * The size is descentUnits, divided by yOffset for superscript or by subscriptScale for
     * subscript; a null format or any other setting keeps it whole. E.g. size 12 with yOffset 1.5
     * gives 8.
     */
    public float getScriptSize(PdfStringFormat format) {
        float tempValue = this.descentUnits;
        if (format != null) {
            switch (format.getSubSuperScript()) {
                case Super_Script:
                    tempValue /= this.yOffset;
                    break;
                case Sub_Script:
                    tempValue /= this.subscriptScale;
                    break;
            }
        }
        return tempValue;
    }

    public float getAscent(PdfStringFormat format) {
        // E.g. ascentUnits 800 at size 12: 800 × 0.001 × 12 = 9.6.
        return (this.ascentUnits * 0.001f) * getScriptSize(format);
    }

    public float getDescent(PdfStringFormat format) {
        return (this.width * 0.001f) * getScriptSize(format);
    }

    public float getLineGapSize(PdfStringFormat format) {
        return (this.lineGap * 0.001f) * getScriptSize(format);
    }

    public float getLineHeight(PdfStringFormat format) {
        return getAscent(format) + Math.abs(getDescent(format)) + getLineGapSize(format);
    }

    @Override
    public Object deepClone() {
        // The shallow clone shares fontData, so it is replaced with a copy; fontData must be set
        // or this throws.
        FontMetrics2 fm = (FontMetrics2) copyObject();
        fm.setFontData(VariantConverter.castTo(getFontData().copyObject(), WidthTable.class));
        return fm;
    }

    public Object copyObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException t) {
            throw new IllegalStateException(t);
        }
    }
}
