package com.spire.pdf.packages;

/**
 * The OS/2 table of a TrueType/OpenType font (OpenType specification, "OS/2"), as a subsetter
 * reads it and writes it back: the fields of versions 0 to 5 up to usMaxContext.
 */
public class Os2Table {

    /** Unicode range bits (ulUnicodeRange2) of the CJK blocks: a font with any of them lays out with CJK line spacing. */
    private static final long CJK_RANGES = 770703360L;

    /**
     * Unsigned 16-bit fields are kept in int and unsigned 32-bit fields in long, so values above
     * the signed range keep their value when written back.
     */
    public int os2Version;
    public short avgWidth;
    public int weightClass;
    public int widthClass;
    public int fsType;
    public short subscriptXSize;
    public short subscriptYSize;
    public short subscriptXOffset;
    public short subscriptYOffset;
    public short superscriptXSize;
    public short superscriptYSize;
    public short superscriptXOffset;
    public short superscriptYOffset;
    public short strikeoutSize;
    public short strikeoutPosition;
    public short fsFamily;
    public byte[] panose;
    public long unicodeRange1;
    public long unicodeRange2;
    public long unicodeRange3;
    public long unicodeRange4;
    public byte[] vendorId;
    public int fsSelection;
    public int firstCharIndex;
    public int lastCharIndex;
    public short typoAscender;
    public short typoDescender;
    public short typoLineGap;
    public int winAscent;
    public int winDescent;
    public long codePageRange1;
    public long codePageRange2;
    public short xHeight;
    public short capHeight;
    public int defaultChar;
    public int breakChar;
    public int maxContext;
    /**
     * The dominant stem widths a font descriptor gives (StemV, StemH). The OS/2 table holds none, so
     * they are estimated from the weight class: 50 + (weightClass / 65)^2.
     */
    public int stemV;
    public int stemH;

    public Os2Table() {
        // write emits these arrays as they are, so they must stay 10 and 4 bytes long.
        panose = new byte[10];
        vendorId = new byte[4];
    }

    /**
     * Reads the table at the reader's position.
     */
    public Os2Table(BigEndianReader reader) {
        os2Version = reader.readUInt16();
        avgWidth = reader.readInt16();
        weightClass = reader.readUInt16();
        // Example: weightClass 400 gives (400 / 65)^2 = 37.87, cut to 37, so stemV 87; weightClass
        // 700 gives 115, so 165.
        stemV = 50 + (int) Math.pow(weightClass / 65.0, 2);
        // No horizontal stem width is estimated apart; stemH copies stemV.
        stemH = stemV;
        widthClass = reader.readUInt16();
        fsType = reader.readUInt16();
        subscriptXSize = reader.readInt16();
        subscriptYSize = reader.readInt16();
        subscriptXOffset = reader.readInt16();
        subscriptYOffset = reader.readInt16();
        superscriptXSize = reader.readInt16();
        superscriptYSize = reader.readInt16();
        superscriptXOffset = reader.readInt16();
        superscriptYOffset = reader.readInt16();
        strikeoutSize = reader.readInt16();
        strikeoutPosition = reader.readInt16();
        fsFamily = reader.readInt16();
        panose = reader.readBytes(10);
        unicodeRange1 = reader.readUInt32();
        unicodeRange2 = reader.readUInt32();
        unicodeRange3 = reader.readUInt32();
        unicodeRange4 = reader.readUInt32();
        vendorId = reader.readBytes(4);
        fsSelection = reader.readUInt16();
        firstCharIndex = reader.readUInt16();
        lastCharIndex = reader.readUInt16();
        typoAscender = reader.readInt16();
        typoDescender = reader.readInt16();
        typoLineGap = reader.readInt16();
        winAscent = reader.readUInt16();
        winDescent = reader.readUInt16();
        // A version 0 table ends after usWinDescent; the later fields stay 0.
        if (os2Version < 1) {
            return;
        }
        codePageRange1 = reader.readUInt32();
        codePageRange2 = reader.readUInt32();
        // A version 1 table ends after the code page ranges.
        if (os2Version < 2) {
            return;
        }
        xHeight = reader.readInt16();
        capHeight = reader.readInt16();
        defaultChar = reader.readUInt16();
        breakChar = reader.readUInt16();
        maxContext = reader.readUInt16();
    }

    /**
     * Whether the font covers CJK blocks (their bits in ulUnicodeRange2).
     */
    public boolean isLongHeader() {
        // Only ulUnicodeRange2 is tested; bits in the other range fields do not count.
        return (unicodeRange2 & CJK_RANGES) != 0;
    }

    /**
     * fsSelection bit 7, USE_TYPO_METRICS.
     */
    public boolean hasFlag128() {
        return (fsSelection & 0x80) != 0;
    }

    /**
     * The style bits of fsSelection: 1 bold (bit 5), 2 italic (bit 0).
     */
    public int getStyleFlags() {
        int style = 0;
        // Example: fsSelection 0x21 (bold and italic) gives 3.
        if ((fsSelection & 0x20) != 0) {
            style |= 1;
        }
        if ((fsSelection & 0x1) != 0) {
            style |= 2;
        }
        return style;
    }

    /**
     * The flag bits the font's fsSelection gives the font model: italic (0x1) as 2,
     * underscore (0x2) as 4, outlined (0x10) as 8, bold (0x20) as 1.
     */
    public int computeFlagBits() {
        int bits = 0;
        // Example: fsSelection 0x12 (underscore and outlined) gives 4 | 8 = 12; 0x21 gives 3, as
        // in getStyleFlags.
        bits |= (fsSelection & 0x1) != 0 ? 2 : 0;
        bits |= (fsSelection & 0x2) != 0 ? 4 : 0;
        bits |= (fsSelection & 0x10) != 0 ? 8 : 0;
        bits |= (fsSelection & 0x20) != 0 ? 1 : 0;
        return bits;
    }

    /**
     * fsSelection bits 6 to 9 are defined from version 4 on: a table of an older version that
     * has them is written as version 4 when it can be (version 2 or more), else loses them.
     */
    public void normalizeFlags() {
        // The mask 0xFFC0 tests every bit from 6 up, not only 6 to 9.
        if ((fsSelection & 0xFFC0) != 0) {
            if (os2Version <= 1) {
                // Versions 0 and 1 keep only bits 0 to 5; 0x41 becomes 0x01.
                fsSelection &= 0x3F;
                return;
            }
            // Versions 2 and up hold the same fields here, so only the version number changes.
            os2Version = 4;
        }
    }

    public void write(BigEndianWriter writer) {
        // Field order and widths must stay in step with the reading constructor, so a table read
        // and written back gives the same bytes for these fields.
        writer.writeUInt16(os2Version);
        writer.writeInt16(avgWidth);
        writer.writeUInt16(weightClass);
        writer.writeUInt16(widthClass);
        writer.writeUInt16(fsType);
        writer.writeInt16(subscriptXSize);
        writer.writeInt16(subscriptYSize);
        writer.writeInt16(subscriptXOffset);
        writer.writeInt16(subscriptYOffset);
        writer.writeInt16(superscriptXSize);
        writer.writeInt16(superscriptYSize);
        writer.writeInt16(superscriptXOffset);
        writer.writeInt16(superscriptYOffset);
        writer.writeInt16(strikeoutSize);
        writer.writeInt16(strikeoutPosition);
        writer.writeInt16(fsFamily);
        writer.writeBytes(panose);
        writer.writeUInt32(unicodeRange1);
        writer.writeUInt32(unicodeRange2);
        writer.writeUInt32(unicodeRange3);
        writer.writeUInt32(unicodeRange4);
        writer.writeBytes(vendorId);
        writer.writeUInt16(fsSelection);
        writer.writeUInt16(firstCharIndex);
        writer.writeUInt16(lastCharIndex);
        writer.writeInt16(typoAscender);
        writer.writeInt16(typoDescender);
        writer.writeInt16(typoLineGap);
        writer.writeUInt16(winAscent);
        writer.writeUInt16(winDescent);
        // Same version cut-offs as reading: fields a version lacks are not written.
        if (os2Version < 1) {
            return;
        }
        writer.writeUInt32(codePageRange1);
        writer.writeUInt32(codePageRange2);
        if (os2Version < 2) {
            return;
        }
        writer.writeInt16(xHeight);
        writer.writeInt16(capHeight);
        writer.writeUInt16(defaultChar);
        writer.writeUInt16(breakChar);
        writer.writeUInt16(maxContext);
    }

    public byte[] toBytes() {
        // Written from the fields as they stand now; normalizeFlags is not applied here.
        ByteBuffer2 stream = new ByteBuffer2();
        write(new BigEndianWriter(stream));
        return stream.toByteArray();
    }
}
