package com.spire.pdf.packages;

/**
 * The East Asian layout of a run (sprmCFELayout: a size byte, the UFEL flags word and the layout
 * id) or the width its text is fitted to (sprmCFitText: a size byte, the width in twips and the
 * fit id). As a sub-property of a style it writes the values it holds: the id, then the width or
 * the vertical, compressed, combined flags and the bracket kind.
 */
public class FrameSpec implements ItemSource2 {

    private final boolean fitText;
    private final int id;
    private int width;
    private int flags;

    public FrameSpec(CharacterRun param) {
        byte[] operand = param.getOperand();
        // The fit-text sprm and the layout sprm share this class; the sprm code decides the
        // operand layout.
        this.fitText = param.getSprm().getCode() == Keys.FRAME_SPEC_EXTENDED.getCode();
        if (this.fitText) {
            // Byte 0 is the size. The width is in bytes 1 to 4, and the id in bytes 5 to 8.
            this.width = ByteConverter2.readInt32(operand, 1);
            this.id = ByteConverter2.readInt32(operand, 5);
        } else {
            // The flags word is in bytes 1 and 2, and the id in bytes 3 to 6.
            this.flags = ByteConverter2.readUInt16(operand, 1);
            this.id = ByteConverter2.readInt32(operand, 3);
        }
    }

    @Override
    public Attribute2[] getSegments() {
        if (fitText) {
            return new Attribute2[] {
                    new Attribute2(KeyStrings.of(""), Integer.toString(width)),
                    new Attribute2(KeyStrings.of(""), Integer.toString(id)),
            };
        }
        // The order is id, vertical (bit 0), compressed (bit 12), combined (bit 1), then bracket
        // kind.
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Integer.toString(id)),
                new Attribute2(KeyStrings.of(""), Boolean.toString((flags & 0x0001) != 0)),
                new Attribute2(KeyStrings.of(""), Boolean.toString((flags & 0x1000) != 0)),
                new Attribute2(KeyStrings.of(""), Boolean.toString((flags & 0x0002) != 0)),
                new Attribute2(KeyStrings.of(""), Integer.toString((flags >> 8) & 0x07)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }
}
