package com.spire.pdf.packages;

/**
 * The spacing of a paragraph: the space before it (sprmPDyaBefore) and after it (sprmPDyaAfter), in
 * twips, and its line spacing (sprmPDyaLine, an LSPD: dyaLine, then fMultLinespace), written as the
 * margins and the line height of the paragraph's element.
 */
public class ParagraphFormatting implements ItemSource2 {
    private String spaceBefore;
    private String spaceAfter;
    private String lineHeight;

    /** Reads the spacing the sprm gives; false when the sprm is not one of a paragraph's spacing. */
    public boolean applyOperator(CharacterRun prl) {
        // The operand's first two bytes are a 16-bit count of twips.
        byte[] operand = prl.getOperand();
        switch (Keys.fromCode(prl.getSprm().getCode())) {
            case BASELINE:
                // Read as unsigned, so 0xFFFF gives 65535 twips, not -1. Twenty twips make a
                // point, so 240 twips give 12.
                spaceBefore = Escape.formatLength((ByteArrayDecoder.toInt16(operand, 0) & 0xFFFF) / 20f);
                return true;
            case OFFSET:
                spaceAfter = Escape.formatLength((ByteArrayDecoder.toInt16(operand, 0) & 0xFFFF) / 20f);
                return true;
            case SPACING: {
                short dyaLine = ByteArrayDecoder.toInt16(operand, 0);
                // The second 16-bit value is fMultLinespace; only 1 means a multiple.
                if (ByteArrayDecoder.toInt16(operand, 2) == 1) {
                    // a multiple of single spacing, which is 240
                    lineHeight = new java.math.BigDecimal(dyaLine / 240.0).setScale(2, java.math.RoundingMode.HALF_UP)
                            .stripTrailingZeros().toPlainString();
                } else {
                    // a height in twips: exactly it when negative, at least it when positive
                    lineHeight = Escape.formatLength(Math.abs(dyaLine) / 20f);
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** Writes the spacing read on the paragraph's element. */
    public void writeTo(ElementNode parent, CommonAttributes common) {
        // Only spacing that was read is written; unset values add no attribute.
        if (spaceBefore != null) {
            parent.addAttribute(new Attribute2("margin-top", spaceBefore));
        }
        if (spaceAfter != null) {
            parent.addAttribute(new Attribute2("margin-bottom", spaceAfter));
        }
        if (lineHeight != null) {
            parent.addAttribute(new Attribute2("line-height", lineHeight));
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // Always gives all three, with a null value for any spacing not read.
        return new Attribute2[] {
                new Attribute2("margin-top", spaceBefore),
                new Attribute2("margin-bottom", spaceAfter),
                new Attribute2("line-height", lineHeight) };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
