package com.spire.pdf.packages;

/**
 * The part of a style definition added in Word 2000 ([MS-DOC] StdfPost2000, 8 bytes), present
 * when the style sheet says so: the linked style (istdLink) and fHasOriginalStyle, the revision
 * save id (rsid), then the HTML font family (iftcHtml) and the style's priority (iPriority).
 */
public class TargetValue extends StreamContent {
    private boolean present;
    private ByteProperty target = new ByteProperty();
    private int linkFlags;
    private int rsid;
    private int priority;

    public void setValue(boolean value) {
        present = value;
    }

    public boolean isPresent() {
        return present;
    }

    public ByteProperty getTarget() {
        return target;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // An absent part reads and writes nothing, so setValue must come before readContent or
        // writeContent.
        if (!present) {
            return;
        }
        // One 16-bit word holds istdLink in its low 12 bits and the flags in its high 4 bits. For
        // example, 0x1005 gives target 5 and linkFlags 1.
        int word = reader.readUnsignedShort();
        target.setValue(word & 0x0FFF);
        linkFlags = word >> 12;
        rsid = reader.readInt();
        priority = reader.readUnsignedShort();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        if (!present) {
            return;
        }
        // The target is masked to 12 bits so a larger value cannot spill into the flag bits.
        writer.writeUnsignedShort((target.getValue() & 0x0FFF) | (linkFlags << 12));
        writer.writeInt(rsid);
        writer.writeUnsignedShort(priority);
    }
}
