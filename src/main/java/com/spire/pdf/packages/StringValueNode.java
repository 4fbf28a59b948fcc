package com.spire.pdf.packages;

public class StringValueNode implements AttributeSource {
    private String value;

    public StringValueNode(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public AttributeEntry[] getLabels() {
        return new AttributeEntry[0];
    }

    public String getValue() {
        return value;
    }

    @Override
    public Annotation2[] getSegments() {
        return new Annotation2[] {new Annotation2(ErrorMessages19.decodeText(""), value)};
    }
}
