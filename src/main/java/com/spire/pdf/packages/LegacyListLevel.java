package com.spire.pdf.packages;

/**
 * The legacy numbering settings of a list level, the one of its sub-properties that comes between
 * the picture bullet and the level's justification: whether the level is numbered the legacy way,
 * with the space and the indent (in twips) that go with it. As a sub-property it writes one
 * attribute each.
 */
public class LegacyListLevel implements ItemSource2 {
    /**
     * False, 0 and 0 until they are set, and they are written as those values.
     */
    private boolean legacy;
    private int legacySpace;
    private int legacyIndent;

    public boolean isLegacy() {
        return legacy;
    }

    public void setLegacy(boolean value) {
        legacy = value;
    }

    public int getLegacySpace() {
        return legacySpace;
    }

    public void setLegacySpace(int value) {
        legacySpace = value;
    }

    public int getLegacyIndent() {
        return legacyIndent;
    }

    public void setLegacyIndent(int value) {
        legacyIndent = value;
    }

    @Override
    public Attribute2[] getSegments() {
        // Always three attributes, in the order flag, space, indent, whatever the values; the
        // defaults write false, 0 and 0.
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Boolean.toString(legacy)),
                new Attribute2(KeyStrings.of(""), Integer.toString(legacySpace)),
                new Attribute2(KeyStrings.of(""), Integer.toString(legacyIndent)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // Nothing is written as a child; everything goes into attributes.
        return new NamedProperty[0];
    }
}
