/*
 * Reads and writes a record held in one 16-bit word, with four flag bits below a level in the
 * upper 12 bits, followed by two bytes that readContent skips and writeContent writes as zero.
 */
package com.spire.pdf.packages;

public class FlagsRecord extends RecordBase {
    private boolean enabled;
    private boolean hidden;
    private boolean locked;
    private int level;
    private boolean selected;

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void readContent(DataReader reader) {
        // low four bits are flags, the rest is the level
        int flags = reader.readUnsignedShort();
        this.enabled = (flags & '\uffff' & 1) == 1;
        this.selected = (flags & '\uffff' & 2) == 2;
        this.locked = (flags & '\uffff' & 4) == 4;
        this.hidden = (flags & '\uffff' & 8) == 8;
        // Example: a word of 0x0035 sets enabled and locked (values 1 and 4), leaves selected and
        // hidden clear, and gives level 3.
        this.level = (flags & '\uffff') >> 4;
        reader.readBytes(2);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        int flags = this.level & '\uffff';
        // Level is shifted left by 4 so the flags fill bits 0 to 3, mirroring readContent.
        flags = flags << 4 | (this.enabled ? 1 : 0) | (this.selected ? 2 : 0) | (this.locked ? 4 : 0) | (this.hidden ? 8 : 0);
        writer.writeShort(flags);
        writer.writeShort(0);
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
