package com.spire.pdf.packages;

/**
 * The fixed part of a style definition ([MS-DOC] StdfBase, 10 bytes): the built-in style
 * identifier (sti) and its four flags, the style type (stk) and base style (istdBase), the count
 * of formatting pieces (cupx) and the next style (istdNext), the offset of the name (bchUpe),
 * then the style flags (grfstd).
 */
public class StyleDefinitionBase extends StreamContent {
    private int opcode;
    private int opcodeFlags;
    private int kind;
    private int baseStyleIndex;
    private int size;
    private int altIndex;
    private int nameOffset;
    private StyleDefinitionFlags flags = new StyleDefinitionFlags();

    public int getOpcode() {
        return opcode;
    }

    public int getKind() {
        return kind;
    }

    public int getBaseStyleIndex() {
        return baseStyleIndex;
    }

    public int getSize() {
        return size;
    }

    public int getAltIndex() {
        return altIndex;
    }

    public StyleDefinitionFlags getFlags() {
        return flags;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Each 16-bit word packs a 12-bit field under 4 flag bits; e.g. 0x1005 gives opcode 5,
        // opcodeFlags 1.
        int word = reader.readUnsignedShort();
        opcode = word & 0x0FFF;
        opcodeFlags = word >> 12;
        // The low 4 bits are the kind and the upper 12 the base style index.
        word = reader.readUnsignedShort();
        kind = word & 0x000F;
        baseStyleIndex = word >> 4;
        // The low 4 bits are the size and the upper 12 the alternative index.
        word = reader.readUnsignedShort();
        size = word & 0x000F;
        altIndex = word >> 4;
        nameOffset = reader.readUnsignedShort();
        flags.setBits(reader.readUnsignedShort());
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // This is the same layout and order as readContent, so a read followed by a write
        // reproduces the 10 bytes.
        writer.writeUnsignedShort((opcode & 0x0FFF) | (opcodeFlags << 12));
        writer.writeUnsignedShort((kind & 0x000F) | (baseStyleIndex << 4));
        writer.writeUnsignedShort((size & 0x000F) | (altIndex << 4));
        writer.writeUnsignedShort(nameOffset);
        writer.writeUnsignedShort(flags.getBits());
    }
}
