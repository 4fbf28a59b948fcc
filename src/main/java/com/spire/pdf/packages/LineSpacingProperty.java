package com.spire.pdf.packages;

/**
 * How a run's lines are spaced: automatically, at least a height, or exactly a height. It writes
 * itself as one attribute of the element it applies to, and as a sub-property of a style.
 */
public class LineSpacingProperty implements ItemSource2 {
    private final LineSpacingMode mode;

    public LineSpacingProperty(LineSpacingMode mode) {
        this.mode = mode;
    }

    public LineSpacingMode getMode() {
        return mode;
    }

    /** The rule as WordprocessingML writes it (ST_LineSpacingRule): auto, atLeast or exact. */
    public String getRule() {
        // A null mode makes this switch throw a NullPointerException.
        switch (mode) {
            case AT_LEAST:
                return "atLeast";
            case EXACT:
                return "exact";
            // AUTO, and any mode not listed above, writes auto.
            default:
                return "auto";
        }
    }

    /** Writes the spacing rule as an attribute of the element. */
    public void apply(ElementNode parent) {
        parent.addAttribute(new Attribute2(WordNamespace.qualify(""), getRule()));
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), getRule()),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // There are no sub-properties: the rule is all this property writes.
        return new NamedProperty[] {

        };
    }
}
