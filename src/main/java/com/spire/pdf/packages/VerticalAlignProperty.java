package com.spire.pdf.packages;

/**
 * A run's vertical position (sprmCIss operand, MS-DOC 2.6.1): 0 on the baseline, 1 raised as
 * superscript, 2 lowered as subscript. As a sub-property of a style it writes one attribute, its
 * position.
 */
public class VerticalAlignProperty implements ItemSource2 {
    private final VerticalAlignmentKind alignment;

    public VerticalAlignProperty(VerticalAlignmentKind alignment) {
        this.alignment = alignment;
    }

    public VerticalAlignProperty(int operand) {
        // Only the low byte counts, so operand 0x101 gives superscript. Any value other than 1 or
        // 2 gives baseline.
        switch (operand & 0xFF) {
            case 1:
                this.alignment = VerticalAlignmentKind.SUPERSCRIPT;
                break;
            case 2:
                this.alignment = VerticalAlignmentKind.SUBSCRIPT;
                break;
            default:
                this.alignment = VerticalAlignmentKind.BASELINE;
                break;
        }
    }

    public VerticalAlignmentKind getAlignment() {
        return alignment;
    }

    @Override
    public Attribute2[] getSegments() {
        // ROOT makes the lower-casing the same in every locale, so SUPERSCRIPT always writes
        // "superscript".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), alignment.name().toLowerCase(java.util.Locale.ROOT)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }
}
