/*
 * Maps a vertical alignment to a single attribute written into an element node. It also exposes
 * that alignment as one named segment and has no labels.
 */
package com.spire.pdf.packages;

public class PageBreakWriter implements ItemSource2 {
    private VerticalAlignment style;

    public PageBreakWriter(VerticalAlignment t) {
        style = t;
    }

    @Override
    public Attribute2[] getSegments() {
        // The segment carries the alignment value itself, not the string that writeTo produces.
        return new Attribute2[]{new Attribute2(MessageDecoder.decode(""), style)};
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[]{};
    }

    public void writeTo(ElementNode writer, CommonAttributes attrs) {
        // Center and Top both map to "before" and Bottom maps to "after". Any other alignment
        // falls to "auto"; Center uses a literal "center" name while the other cases use decoded
        // names.
        switch (style) {
            case Center:
                writer.addAttribute(new Attribute2("center", "before"));
                break;

            case Bottom:
                writer.addAttribute(new Attribute2(MessageDecoder.decode(""), "after"));
                break;

            case Top:
                writer.addAttribute(new Attribute2(XorStringHelper.xorTransform(""), "before"));
                break;

            default:
                writer.addAttribute(new Attribute2(XorStringHelper.xorTransform(""), "auto"));
                break;
        }
    }
}
