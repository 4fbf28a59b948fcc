/*
 * Describes subscript or superscript styling: apply adds a position attribute and a font-size
 * attribute to an ElementNode for SUB or SUPER, while getSegments reports the stored position and
 * getLabels returns none.
 */
package com.spire.pdf.packages;

public class ScriptStyle implements ItemSource2 {
    private ScriptPosition style = ScriptPosition.NORMAL;

    public ScriptStyle(ScriptPosition style) {
        this.style = style;
    }

    public void apply(ElementNode element) {
        // NORMAL and any other position match no case and leave the element unchanged; a null
        // style makes this switch throw NullPointerException.
        switch (style) {
            case SUB:
                element.addAttribute(new Attribute2(PdfSplitter.xorChars(""), "sub"));
                element.addAttribute(new Attribute2("font-size", ErrorMessages19.format("")));
                break;
            case SUPER:
                element.addAttribute(new Attribute2(PdfSplitter.xorChars(""), "super"));
                element.addAttribute(new Attribute2("font-size", ErrorMessages19.format("")));
                break;
        }
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(ErrorMessages19.format(""), style)
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] { };
    }
}
