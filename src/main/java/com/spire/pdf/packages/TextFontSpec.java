/*
 * Holds a font name and a font style and exposes them as two named labels, with no segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class TextFontSpec implements ItemSource2 {
    private String fontName;
    private FontStyleKind fontStyle;

    public void attach(ElementNode parent, CommonAttributes common) {
    }

    public void setFontStyle(FontStyleKind value) {
        fontStyle = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public FontStyleKind getFontStyle() {
        return fontStyle;
    }

    @Override
    public Attribute2[] getSegments() {
        // Returns a new empty array on each call.
        return new Attribute2[] {
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // Both labels are always present, name first and then style. Unset fields are passed
        // through as null values.
        ArrayList<NamedProperty> labels = new ArrayList<NamedProperty>();
        msArrayList.add(labels, new NamedProperty("font", fontName));
        msArrayList.add(labels, new NamedProperty(StringDecoder3.decodeString(""), fontStyle));
        return (NamedProperty[]) msArrayList.toArray(labels, NamedProperty.class);
    }
}
