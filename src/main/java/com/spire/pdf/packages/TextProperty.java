package com.spire.pdf.packages;

/**
 * A text-valued property of a style (a style name it refers to, its caption): as a
 * sub-property of a style it writes one attribute, its text.
 */
public class TextProperty implements ItemSource2, Describable {
    private final String text;

    public TextProperty(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String describe() {
        return text;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), text),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
