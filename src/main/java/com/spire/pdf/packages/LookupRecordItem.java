package com.spire.pdf.packages;

/**
 * An LFOLVL ([MS-DOC] 2.9.132), one level override of an LFO: the start-at value (iStartAt),
 * then a word whose low four bits are the level (iLvl), bit 4 fStartAt and bit 5 fFormatting.
 * With fFormatting an LVL follows: its LVLF (28 bytes, whose bytes 24 and 25 are cbGrpprlChpx and
 * cbGrpprlPapx), the paragraph and character modifiers, and the number text (an Xst: a 16-bit
 * count of UTF-16 characters, then the characters). The LVL is kept as read and written back.
 */
public class LookupRecordItem {
    private static final int LVLF_SIZE = 28;

    private int startAt;
    private int flags;
    private byte[] level = new byte[0];

    private boolean isFormatting() {
        return (flags & 0x20) != 0;
    }

    public void readFrom(ByteStreamReader reader) {
        startAt = reader.readInt();
        flags = reader.readInt();
        // Clearing level keeps a reused item from writing out an earlier LVL.
        if (!isFormatting()) {
            level = new byte[0];
            return;
        }
        byte[] lvlf = reader.readBytes(LVLF_SIZE);
        // Unsigned, so sizes 128..255 do not turn negative.
        int chpx = lvlf[24] & 0xFF;
        int papx = lvlf[25] & 0xFF;
        byte[] grpprls = reader.readBytes(papx + chpx);
        int cch = reader.readUnsignedShort();
        // cch counts UTF-16 characters, so 3 characters take 6 bytes.
        byte[] text = reader.readBytes(cch * 2);
        level = new byte[LVLF_SIZE + grpprls.length + 2 + text.length];
        System.arraycopy(lvlf, 0, level, 0, LVLF_SIZE);
        System.arraycopy(grpprls, 0, level, LVLF_SIZE, grpprls.length);
        // cch is stored low byte first, as [MS-DOC] stores it, so level holds the LVL bytes as
        // read.
        level[LVLF_SIZE + grpprls.length] = (byte) cch;
        level[LVLF_SIZE + grpprls.length + 1] = (byte) (cch >> 8);
        System.arraycopy(text, 0, level, LVLF_SIZE + grpprls.length + 2, text.length);
    }

    public void writeTo(PdfWriter2 writer) {
        writer.writeInt(startAt);
        writer.writeInt(flags);
        // Mirrors readFrom: the LVL bytes exist only with fFormatting set.
        if (isFormatting()) {
            writer.writeBytes(level);
        }
    }
}
