package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The signature of a font-table entry: the six 32-bit range fields the entry's font covers. As a
 * sub-property of the entry it writes one attribute for each field that is set.
 */
public class FontMetricSet implements ItemSource2 {
    /**
     * getSegments writes these six in this order, skipping any left unset.
     */
    private FontMetricValue ascent;
    private FontMetricValue descent;
    private FontMetricValue capHeight;
    private FontMetricValue xHeight;
    private FontMetricValue stemV;
    private FontMetricValue italicAngle;

    public void setAscent(FontMetricValue value) {
        this.ascent = value;
    }

    public void setDescent(FontMetricValue value) {
        this.descent = value;
    }

    public void setCapHeight(FontMetricValue value) {
        this.capHeight = value;
    }

    public void setXHeight(FontMetricValue value) {
        this.xHeight = value;
    }

    public void setStemV(FontMetricValue value) {
        this.stemV = value;
    }

    public void setItalicAngle(FontMetricValue value) {
        this.italicAngle = value;
    }

    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> attributes = new ArrayList<Attribute2>();
        // Unset fields are skipped, so with descent unset the capHeight value comes second; zero
        // to six attributes result.
        FontMetricValue[] values = { ascent, descent, capHeight, xHeight, stemV, italicAngle };
        for (FontMetricValue value : values) {
            if (value != null) {
                // Every attribute gets the same key; only the value differs.
                attributes.add(new Attribute2(KeyStrings.of(""), value.toString()));
            }
        }
        return attributes.toArray(new Attribute2[0]);
    }

    @Override
    public NamedProperty[] getLabels() {
        // This sub-property has no labels of its own, only attributes.
        return new NamedProperty[] {

        };
    }
}
