/*
 * Parses an embedded CFF font program and turns its Type 2 charstrings into glyph outlines for PDF
 * rendering. The constructor decodes the font-file stream, and parseHeader walks the header and
 * the chain of INDEX structures. It then reads two DICTs into offset fields and builds the charset
 * table glyphIds and the built-in encoding table encodingMap. Glyph requests by character, name or
 * code resolve to a position in glyphIds. That position goes to createGlyphPath, which runs the
 * matching charstring through runCharString and maps the outline with fontMatrix. All readers
 * share the byte cursor position, the operand stack and subrDepth, so calls on one instance must
 * not overlap.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

/**
 * Keeps all parser state in fields: the byte cursor, the operand stack, offsets taken from the
 * DICTs and the tables built from them. The offset fields hold DICT operands by operator number:
 * paintMode from 15, encodingMode from 16, fillMode from 17, hintCount and hintBase from 18, and
 * glyphOffset from 19 added to hintBase.
 */
public class Type1Font extends FontBase
{
    /**
     * Byte cursor into charStringData, shared by every reader. Helpers that jump to another
     * structure save it and put it back before returning, and readers advance it as they consume
     * bytes.
     */
    public int position;
    /**
     * Number of live operands in operandStack. Each DICT or path operator resets it to 0, while
     * the arithmetic operators pop and push.
     */
    public int stackDepth;
    /**
     * Last real operand, set by readRealNumber in DICTs or by the 16.16 fixed form in charstrings;
     * it is pushed when readToken reports TYPE_REAL.
     */
    public float floatOperand;
    /**
     * Value of the last token: the integer for number tokens or the operator code for operators,
     * with two-byte operators stored as 1000 plus the second byte, e.g. 12 7 becomes 1007.
     */
    public int currentToken;
    public int lastType;
    /**
     * Operand 0 of DICT operator 18, used by parseHeader as the byte length of the second DICT it
     * reads.
     */
    public int hintCount;
    /**
     * Operand of DICT operator 15. Values 0, 1 and 2 select built-in tables in readGlyphIndexMap,
     * and any larger value is the byte offset of a charset table.
     */
    public int paintMode;
    /**
     * Has 256 slots indexed by the low byte of a character code. With encodingMode 0 it holds the
     * values copied from STANDARD_ENCODING, which are compared against glyphIds. After a parsed
     * encoding table it holds glyph positions directly, with 0 meaning unmapped.
     */
    public int[] encodingMap;
    /**
     * Operand 1 of DICT operator 18: the start offset of the second DICT, and the base that
     * operator 19's offset is added to.
     */
    public int hintBase;
    /**
     * Operand of DICT operator 12 6; starts at 2 before the DICT is read.
     */
    public int charStringType;
    /**
     * Fixed 100-slot operand stack; readCharStringToken drops operands beyond the last slot
     * instead of growing it.
     */
    public float[] operandStack;
    /**
     * Absolute offset of the INDEX that charstring operator 10 calls into, computed as hintBase
     * plus the operand of DICT operator 19.
     */
    public int glyphOffset;
    /**
     * Bias added to operator 10's operand, derived by getSubrBias from the entry count of the
     * INDEX at glyphOffset.
     */
    public int globalSubrBias;
    /**
     * Bias added to operator 29's operand, derived from the entry count of the INDEX at
     * charStringsStart.
     */
    public int subrBias;
    /**
     * Offset of the fourth INDEX after the header, the one operator 29 calls into.
     */
    public int charStringsStart;
    /**
     * Holds one value per glyph position from the charset: glyphIds[gid] is the name id of glyph
     * gid. Lookups search this array for an id and use the position where it is found.
     */
    public int[] glyphIds;
    /**
     * Operand of DICT operator 16: 0 selects the standard table, 1 leaves encodingMap all zero,
     * and larger values are offsets of an encoding table.
     */
    public int encodingMode;
    /**
     * Decoded bytes of the embedded font program; every offset in this class indexes into it.
     */
    public byte[] charStringData;
    /**
     * Has 32 slots, written by operator 12 20 and read by 12 21. Out-of-range indexes are ignored
     * on write and read as 0.
     */
    public float[] transientArray;
    /**
     * Operand of DICT operator 17: offset of the INDEX whose entries createGlyphPath runs as glyph
     * charstrings.
     */
    public int fillMode;
    /**
     * Set when a format 1 charset range starts exactly at CUSTOM_NAMES.length.
     */
    public boolean hasExtraGlyphs;
    /**
     * Maps charstring units to path units. It starts at scale 0.001 with y negated, is replaced by
     * DICT operator 12 7, and createGlyphPath may rewrite its y translation.
     */
    public AffineMatrix2 fontMatrix;
    /**
     * Same bytes as charStringData, one char per byte, so substring offsets equal byte offsets.
     */
    public String fontProgram;
    /**
     * Entry count of the glyph charstring INDEX, which sizes a parsed charset; it stays 1 until
     * parseHeader reads it.
     */
    public int glyphCount;
    /**
     * First entry of the first INDEX after the header.
     */
    public String fontName;
    /**
     * Token kinds returned by readToken, assigned 0, 1 and 2 in the static block. TYPE_OPERATOR is
     * 0, the same value readToken returns for an unknown DICT byte, so such a byte ends operand
     * reading as if it were an operator.
     */
    public static int TYPE_OPERATOR;
    public static int TYPE_INTEGER;
    public static int TYPE_REAL;
    /**
     * Entries of the third INDEX after the header as strings, reached through getGlyphName and
     * nameToIndex after offsetting past a standard name table.
     */
    public String[] glyphNames;
    public String[] glyphNameCache;
    public byte[] charStringCache;
    /**
     * Maximum nesting for subroutine calls and accent composition; deeper calls are skipped
     * silently, not reported.
     */
    private static final int MAX_SUBR_DEPTH = 10;
    /**
     * Current nesting level. It is raised around each nested runCharString or drawAccent and
     * lowered in finally, so it returns to its level even when a nested run throws.
     */
    private int subrDepth;

    /**
     * Reads the descriptor's font file and parses it at once. The descriptor must be non-null, and
     * its font file must resolve through a PdfReference2 to a PdfStream. When parsing throws the
     * library's own Exception type, throwOnError chooses between rethrowing and clearing the
     * descriptor's font file; fields set before the failure keep their values.
     */
    public Type1Font(final String baseFont, final PdfObject2 src, final FontDescriptor descriptor, final boolean throwOnError) {
        super(baseFont, src, descriptor);
        this.glyphNameCache = new String[256];
        this.operandStack = new float[100];
        this.stackDepth = 0;
        this.encodingMap = new int[256];
        // Default matrix until the DICT supplies one: 1000 units per path unit with y negated,
        // e.g. point (500, 700) maps to (0.5, -0.7) before the translation below.
        this.fontMatrix = new AffineMatrix2(0.001f, 0.0f, 0.0f, -0.001f, 0.0f, 0.0f);
        if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
            // Offsets the flipped y by the font bounding box height; DICT operator 12 7 repeats
            // this shift when it replaces the matrix.
            this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight());
        }
        this.charStringType = 2;
        this.transientArray = new float[32];
        this.paintMode = 0;
        this.encodingMode = 0;
        this.fillMode = 0;
        this.hintBase = 0;
        this.hintCount = 0;
        this.charStringsStart = 0;
        this.glyphOffset = 0;
        this.subrBias = 0;
        this.globalSubrBias = 0;
        this.glyphCount = 1;
        final PdfObject2 fontFile = descriptor.getFontFile();
        // Filters are decoded on the stream before getBytes, so the bytes taken next are the
        // decoded font program.
        VariantConverter.castTo(VariantConverter.castTo(fontFile, PdfReference2.class).getObject(), PdfStream.class).decodeFilters();
        this.charStringData = VariantConverter.castTo(VariantConverter.castTo(fontFile, PdfReference2.class).getObject(), PdfStream.class).getBytes();
        this.fontProgram = this.bytesToString(this.charStringData);
        // Parsing starts at byte 0, the header.
        this.position = 0;
        try {
            this.parseHeader();
        }
        catch (final com.spire.ms.System.Exception ex) {
            if (throwOnError) {
                throw ex;
            }
            // With throwOnError false the failure is absorbed and the font file is removed from
            // the descriptor.
            descriptor.setFontFile(null);
        }
    }

    /**
     * Indexes below STANDARD_NAMES.length name standard entries; higher ones are shifted into
     * glyphNames, e.g. with a table of N names, index N + 2 returns glyphNames[2].
     */
    public String getGlyphName(int index) {
        if (index >= EncodingTables.STANDARD_NAMES.length) {
            index -= EncodingTables.STANDARD_NAMES.length;
            return this.glyphNames[index];
        }
        return EncodingTables.STANDARD_NAMES[index];
    }

    // One char per byte (ISO-8859-1), so string offsets stay byte offsets into the font program.
    private String bytesToString(byte[] data) {
        return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Walks the font structures in the order later steps need. The header's third byte gives the
     * start of the first INDEX, and readSubroutineSize steps over each INDEX to find the next, up
     * to the fourth at charStringsStart. The DICT from the second INDEX must run before the one it
     * locates through operator 18, and both must run before the charset and encoding, because
     * those tables are found only through offsets the DICTs set.
     */
    private void parseHeader() {
        // The first two bytes are skipped unchecked, and the fourth header byte is read and
        // discarded, so every later offset size comes from each INDEX itself.
        this.readUnsignedByte();
        this.readUnsignedByte();
        final int headerSize = this.readUnsignedByte();
        this.readUnsignedByte();
        final int charstringsIndex = headerSize;
        // Each INDEX begins where the previous one ends, e.g. a header size of 4 and a 9-byte
        // first INDEX put the second at 13.
        final int stringsIndex = charstringsIndex + this.readSubroutineSize(charstringsIndex);
        final int subrsIndex = stringsIndex + this.readSubroutineSize(stringsIndex);
        this.charStringsStart = subrsIndex + this.readSubroutineSize(subrsIndex);
        // Bias for operator 29, taken from the entry count of the fourth INDEX.
        this.subrBias = this.getSubrBias(this.charStringsStart);
        // Strings are read before any name lookup so that nameToIndex can search them.
        this.readGlyphNames(subrsIndex);
        this.position = stringsIndex;
        // Reads the 2-byte entry count of the second INDEX. Any value other than 1 only prints a
        // stack trace, and parsing goes on with entry 0.
        final int version = this.readUnsigned(2);
        if (version != 1) {
            try {
                throw new com.spire.ms.System.Exception(StringResources.decode(""));
            }
            catch (final com.spire.ms.System.Exception ex) {
                ex.printStackTrace();
            }
        }
        final CharStringRange r = this.readSubroutine(charstringsIndex, 0);
        // The name is cut from fontProgram, whose char offsets equal byte offsets.
        this.fontName = this.fontProgram.substring(r.getStart(), r.getStart() + r.getLength());
        this.readTopDict(this.readSubroutine(stringsIndex, 0));
        // hintBase and hintCount were just set by operator 18 in the first DICT, so this second
        // DICT can only be read after it; its operator 19 sets glyphOffset.
        this.readTopDict(new CharStringRange(this.hintBase, this.hintCount));
        // fillMode points at the glyph charstring INDEX, whose 2-byte count is the glyph total
        // that sizes a parsed charset.
        this.position = this.fillMode;
        this.glyphCount = this.readUnsigned(2);
        // The charset is built before the encoding; getCharMapping and every glyph method search
        // glyphIds.
        this.readGlyphIndexMap(this.paintMode);
        this.readEncoding(this.encodingMode);
    }

    /**
     * Fills encodingMap from the operand of DICT operator 16. Value 0 copies the standard table,
     * and value 1 leaves the map all zero. Any other value is taken as an offset where a format
     * byte and a code table begin.
     */
    private void readEncoding(final int position) {
        if (position == 0) {
            System.arraycopy(EncodingTables.STANDARD_ENCODING, 0, this.encodingMap, 0, EncodingTables.STANDARD_ENCODING.length);
        }
        else if (position != 1) {
            this.position = position;
            final int format = this.readUnsignedByte();
            // The low 7 bits are the format; the top bit is masked off, and any data it flags
            // after the table is not read.
            if ((format & 0x7F) == 0x0) {
                final int nglyphs = this.readUnsignedByte();
                // Format 0 lists one code per glyph, starting at glyph 1, e.g. codes 65, 66 make
                // encodingMap[65] = 1 and encodingMap[66] = 2.
                for (int i = 1; i < nglyphs + 1; ++i) {
                    final int cc = this.readUnsignedByte() & 0xFF;
                    this.encodingMap[cc] = i;
                }
            }
            else if ((format & 0x7F) == 0x1) {
                // Format 1 lists ranges, each a first code and a count of further codes, with
                // glyph numbers continuing across ranges. E.g. ranges (65, 2) then (97, 0) map
                // 65..67 to glyphs 1..3 and 97 to glyph 4.
                final int ranges = this.readUnsignedByte();
                int first = 0;
                int n = 1;
                for (int r = 0; r < ranges; ++r) {
                    first = this.readUnsignedByte();
                    int j = this.readUnsignedByte();
                    for (int c2 = first; c2 < first + j + 1; ++c2) {
                        this.encodingMap[c2] = n++;
                    }
                }
            }
        }
    }

    /**
     * Reads the 2-byte count at index, then each entry through readSubroutine, which restores
     * position after every entry.
     */
    private void readGlyphNames(final int index) {
        this.position = index;
        final int count = this.readUnsigned(2);
        this.glyphNames = new String[count];
        final String s = this.fontProgram;
        for (int i = 0; i < count; ++i) {
            final CharStringRange r = this.readSubroutine(index, i);
            this.glyphNames[i] = s.substring(r.getStart(), r.getStart() + r.getLength());
        }
    }

    /**
     * Builds glyphIds from the charset operand. Values 0, 1 and 2 select built-in arrays: an
     * identity for 0, and for 1 and 2 static tables assigned by reference, so they must not be
     * written through glyphIds. Other values are offsets of a charset table whose first byte is
     * its format.
     */
    private void readGlyphIndexMap(final int encodingId) {
        if (encodingId == 0) {
            // identity mapping
            this.glyphIds = new int[229];
            for (int i = 0; i < this.glyphIds.length; ++i) {
                this.glyphIds[i] = i;
            }
        }
        else if (encodingId == 1) {
            this.glyphIds = EncodingTables.STANDARD_GLYPH_IDS;
        }
        else if (encodingId == 2) {
            this.glyphIds = EncodingTables.EXPERT_GLYPH_IDS;
        }
        else {
            this.glyphIds = new int[this.glyphCount];
            // Glyph 0 always gets id 0, and the table lists ids from glyph 1 on.
            this.glyphIds[0] = 0;
            this.position = encodingId;
            final int format = this.readUnsignedByte();
            if (format == 0) {
                // Format 0 has one 2-byte id per remaining glyph.
                for (int x = 1; x < this.glyphCount; ++x) {
                    final int[] glyphIds = this.glyphIds;
                    final int n = x;
                    final int value = this.readUnsigned(2);
                    glyphIds[n] = value;
                }
            }
            else if (format == 1) {
                // Format 1 has ranges of a 2-byte first id and a 1-byte count of further ids, e.g.
                // (100, 2) gives the next three glyphs ids 100, 101, 102. Ranges are read until j
                // reaches glyphCount.
                int j = 1;
                while (j < this.glyphCount) {
                    int first = this.readUnsigned(2);
                    if (first == EncodingTables.CUSTOM_NAMES.length) {
                        this.hasExtraGlyphs = true;
                    }
                    final int nl = this.readUnsignedByte() + 1;
                    for (int i2 = 0; i2 < nl; ++i2) {
                        this.glyphIds[j++] = first++;
                    }
                }
            }
            else if (format == 2) {
                // Format 2 is the same as format 1, but the count takes 2 bytes, so one range can
                // cover more than 256 glyphs.
                int j = 1;
                while (j < this.glyphCount) {
                    int first = this.readUnsigned(2);
                    final int nl = this.readUnsigned(2) + 1;
                    for (int i2 = 0; i2 < nl; ++i2) {
                        this.glyphIds[j++] = first++;
                    }
                }
            }
        }
    }

    /**
     * Returns the position of name in the standard name table; callers treat -1 as not found.
     */
    public int getNameId(final String name) {
        return EncodingTables.indexOfInArray(name, EncodingTables.STANDARD_NAMES);
    }

    /**
     * Ids in CUSTOM_NAMES come first. A name from the font's strings gets its position plus
     * CUSTOM_NAMES.length, e.g. glyphNames[3] yields CUSTOM_NAMES.length + 3. Unknown names yield
     * 0, not -1.
     */
    public int nameToIndex(final String name) {
        int index = EncodingTables.indexOfInArray(name, EncodingTables.CUSTOM_NAMES);
        if (index == -1) {
            index = EncodingTables.indexOfInArray(name, this.glyphNames);
            if (index != -1) {
                index += EncodingTables.CUSTOM_NAMES.length;
            }
        }
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    /**
     * Linear search for the first glyph position whose id equals gid, returning -1 when none
     * matches; it maps an id back to a glyph, not a glyph to an id.
     */
    public int indexOfGlyph(final int gid) {
        int result = -1;
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == gid) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Like indexOfGlyph on the standard id of name, but returns 0 when absent, so a miss and a hit
     * at glyph 0 look the same.
     */
    public int indexOfName(final String name) {
        int index = 0;
        final int id = this.getNameId(name);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Bias by entry count, as Type 2 charstrings define it: fewer than 1240 entries give 107,
     * fewer than 33900 give 1131, and more give 32768. E.g. 1500 subroutines give 1131, so an
     * operand of -1131 calls entry 0.
     */
    public int getSubrBias(final int index) {
        final int count = this.readGlyphCount(index);
        if (count < 1240) {
            return 107;
        }
        if (count < 33900) {
            return 1131;
        }
        return 32768;
    }

    /**
     * Total byte length of the INDEX at index: 2 count bytes, 1 offset-size byte, count + 1
     * offsets, then data ending at the last offset minus 1, because offsets start at 1. That sums
     * to 2 + (count + 1) * offSize + lastOffset, e.g. count 1, offSize 1 and offsets 1, 5 give 9
     * bytes. An empty INDEX is just its 2-byte count, and offset sizes outside 1..4 throw.
     */
    public int readSubroutineSize(final int index) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        if (count <= 0) {
            return 2;
        }
        final int offSize = this.readUnsignedByte();
        if (offSize < 1 || offSize > 4) {
            throw new com.spire.ms.System.Exception(StringResources.decode("") + offSize + TextResources.decode(""));
        }
        // Skips the first count offsets to read the last one, which marks the end of the data.
        this.position += count * offSize;
        final int offset = this.readUnsigned(offSize);
        this.position = saved;
        return 2 + (count + 1) * offSize + offset;
    }

    /**
     * Peeks at the 2-byte entry count of the INDEX at index and restores position. An empty INDEX
     * reports 2, which getSubrBias still maps to 107.
     */
    public int readGlyphCount(final int index) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        if (count <= 0) {
            this.position = saved;
            return 2;
        }
        this.position = saved;
        return count;
    }

    /**
     * Keeps printable ASCII from 32 to 127 as it is, and writes any other character as text
     * holding its decimal code value.
     */
    private String escapeName(final String src) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); ++i) {
            final int c = src.charAt(i);
            if (c >= 32 && c < 128) {
                sb.append((char)c);
            }
            else {
                ArgumentBuilder.appendNullSafe(sb, new StringBuilder().insert(0, "").append(c).append("").toString());
            }
        }
        return sb.toString();
    }

    /**
     * Locates entry subrNumber of the INDEX at index from its two neighbouring offsets. The data
     * begins at index + 3 + (count + 1) * offSize, and since offsets start at 1 the entry starts
     * at offset + 2 + index + offSize * (count + 1). E.g. index 4, count 1, offSize 1 and offsets
     * 1, 5 give start 9 and length 4. An offSize outside 1..4 is only printed, and reading
     * continues; position is restored before returning.
     */
    public CharStringRange readSubroutine(final int index, final int subrNumber) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        final int offSize = this.readUnsignedByte();
        if (offSize < 1 || offSize > 4) {
            try {
                throw new com.spire.ms.System.Exception(StringResources.decode("") + offSize + TextResources.decode(""));
            }
            catch (final com.spire.ms.System.Exception ex) {
                System.out.println(ex.getMessage());
            }
        }
        // Jumps to offset number subrNumber; the following read gets the next offset, so the
        // length is their difference.
        this.position += offSize * subrNumber;
        final int offset = this.readUnsigned(offSize);
        final CharStringRange r = new CharStringRange(offset + 2 + index + offSize * (count + 1), this.readUnsigned(offSize) - offset);
        this.position = saved;
        return r;
    }

    // Parses a DICT and records the offsets and values used by this parser.
    private void readTopDict(final CharStringRange charStringRange) {
        this.position = charStringRange.getStart();
        while (this.position < charStringRange.getEnd()) {
            final int op = this.readCharStringToken(false);
            if (op == 1006) {
                // Operator 12 6 gives the charstring type.
                this.charStringType = (int)this.operandStack[0];
            }
            else if (op == 1007) {
                // Operator 12 7 is the font matrix, with its 4th element negated to flip y. With
                // exactly 4 operands the translation is 0; otherwise operands 4 and 5 are used.
                if (this.stackDepth == 4) {
                    this.fontMatrix = new AffineMatrix2(this.operandStack[0], this.operandStack[1], this.operandStack[2], -this.operandStack[3], 0.0f, 0.0f);
                    if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
                        this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight());
                    }
                }
                else {
                    this.fontMatrix = new AffineMatrix2(this.operandStack[0], this.operandStack[1], this.operandStack[2], -this.operandStack[3], this.operandStack[4], this.operandStack[5]);
                    if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
                        // With a supplied translation, the shift is twice the bounding box height.
                        this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight() * 2.0f);
                    }
                }
            }
            else if (op == 15) {
                this.paintMode = (int)this.operandStack[0];
            }
            else if (op == 16) {
                this.encodingMode = (int)this.operandStack[0];
            }
            else if (op == 17) {
                this.fillMode = (int)this.operandStack[0];
            }
            else if (op == 18) {
                // Operator 18: the first operand is the byte length and the second the offset of
                // the DICT that parseHeader reads next.
                this.hintCount = (int)this.operandStack[0];
                this.hintBase = (int)this.operandStack[1];
            }
            else if (op == 19) {
                // Operator 19 gives an offset relative to hintBase, so it only resolves correctly
                // inside the DICT that operator 18 located.
                this.glyphOffset = this.hintBase + (int)this.operandStack[0];
                this.globalSubrBias = this.getSubrBias(this.glyphOffset);
            }
            this.stackDepth = 0;
        }
    }

    @Override
    public CharCode getCharMapping(final char src) {
        int gid = 0;
        String name = "";
        boolean found = false;
        if (super.getEncoding() != null && super.getEncoding().getCharNames() != null
                && super.getEncoding().getCharNames().size() > 0
                && super.getEncoding().getCharNames().containsKey(src)) {
            name = (String)super.getEncoding().getCharNames().get_Item(src);
            found = true;
        }
        if (super.getEncoding() != null && super.getEncoding().getEncodingCodes() != null && !found) {
            // The code table is indexed by the full char value, not the low byte.
            final int code = super.getEncoding().getEncodingCodes()[src];
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_CODE.getValue()) {
                name = EncodingTables.getStandardName(code);
            }
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_NAME.getValue()) {
                name = EncodingTables.getGlyphNameForCode(code);
            }
        }
        if (!StringHelper.isNullOrEmpty(name)) {
            int id = -1;
            // BY_CODE looks the name up in the standard names; BY_NAME uses nameToIndex, which
            // also searches the font's own strings.
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_CODE.getValue()) {
                id = this.getNameId(name);
            }
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_NAME.getValue()) {
                id = this.nameToIndex(name);
            }
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    gid = i;
                    break;
                }
            }
        }
        else {
            final int index = src & '\u00ff';
            // With modes 0 and 1, encodingMap holds ids, so the glyph is found by searching
            // glyphIds. A parsed table stores the glyph position itself and is read directly, with
            // slot 0 excluded.
            if (this.encodingMode == 0 || this.encodingMode == 1) {
                for (int i = 0; i < this.glyphIds.length; ++i) {
                    if (this.glyphIds[i] == this.encodingMap[index]) {
                        gid = i;
                        break;
                    }
                }
            }
            else if (index > 0 && index < this.encodingMap.length) {
                gid = this.encodingMap[index];
            }
        }
        return new CharCode(gid);
    }

    @Override
    public PdfPath2 createGlyphByChar(final char ch, final float width) {
        int gid = 0;
        int index = ch & '\u00ff';
        if (this.encodingMode == 0 || this.encodingMode == 1) {
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == this.encodingMap[index]) {
                    final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                    return gp;
                }
            }
        }
        else if (index > 0 && index < this.encodingMap.length) {
            gid = this.encodingMap[index];
            // A zero entry means the parsed table did not map this code.
            if (this.encodingMap[index] == 0) {
                gid = this.getGlyphIndexForChar(ch, EncodingType.BY_NAME);
                final PdfPath2 gp2 = this.createGlyphPath(this.fillMode, gid);
                return gp2;
            }
            final PdfPath2 gp2 = this.createGlyphPath(this.fillMode, this.encodingMap[index]);
            return gp2;
        }
        if (this.encodingMap.length > 0 && this.encodingMap[0] > 0) {
            return this.createGlyphPath(this.fillMode, this.encodingMap[0]);
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    @Override
    public PdfPath2 createGlyphByName(String name, final float width, final EncodingType encodingType) {
        final int index = 0;
        int id = -1;
        id = this.lookupGlyphIndex(encodingType, name);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                return gp;
            }
        }
        if (name.startsWith("")) {
            name = name.substring(1);
            id = this.getNameId(name);
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    final PdfPath2 pdfPath3 = this.createGlyphPath(this.fillMode, i);
                    return pdfPath3;
                }
            }
            --id;
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    final PdfPath2 pdfPath4 = this.createGlyphPath(this.fillMode, i);
                    return pdfPath4;
                }
            }
        }
        return this.createGlyphPath(this.fillMode, index);
    }

    /**
     * Runs the charstring at entry charStringIndex of the INDEX at htEnd (callers pass fillMode)
     * into a fresh path, then maps it through fontMatrix. The operand stack is cleared first,
     * since a previous run may leave operands. Position is saved and restored so that an outer
     * charstring run composing an accent can keep reading after this nested call.
     */
    private PdfPath2 createGlyphPath(final int htEnd, final int charStringIndex) {
        final PdfPath2 gp = new PdfPath2();
        final GlyphMetrics3 pt = new GlyphMetrics3();
        final CharStringRange charString = this.readSubroutine(htEnd, charStringIndex);
        final int saved = this.position;
        this.stackDepth = 0;
        this.runCharString(charString, gp, pt);
        this.position = saved;
        final AffineMatrix2 matrix = this.fontMatrix;
        // A y translation above 1.0 is replaced by a fixed value, and the rebuilt matrix is stored
        // back into fontMatrix. The change therefore persists for every later glyph and for the
        // inverse that drawAccent takes.
        double ty = (matrix.getTranslateY() > 1.0) ? 0.9509999 : matrix.getTranslateY();
        this.fontMatrix = new AffineMatrix2(this.fontMatrix.getElements()[0], this.fontMatrix.getElements()[1], this.fontMatrix.getElements()[2], this.fontMatrix.getElements()[3], this.fontMatrix.getElements()[4], (float)ty);
        gp.transformWith(this.fontMatrix);
        return gp;
    }


    // A glyph by its name: the name is looked up among the font's charset strings.
    @Override
    public PdfPath2 createNamedGlyph(final String name, final float width) {
        return this.createGlyphByName(name, width, EncodingType.BY_NAME);
    }

    /**
     * Draws by glyph position, not by id; there is no glyphIds search.
     */
    public PdfPath2 getGlyphById(final int index) {
        return this.createGlyphPath(this.fillMode, index);
    }

    /**
     * Affine product with matrix1 applied first, in the row-vector form of a 2x2 part plus
     * translation. E.g. a translation by (5, 0) followed by a scale of 2 gives a scale of 2 with
     * translation (10, 0).
     */
    public static AffineMatrix2 multiplyMatrix(final AffineMatrix2 matrix1, final AffineMatrix2 matrix2) {
        return new AffineMatrix2(
                matrix1.getElements()[0] * matrix2.getElements()[0] + matrix1.getElements()[1] * matrix2.getElements()[2],
                matrix1.getElements()[0] * matrix2.getElements()[1] + matrix1.getElements()[1] * matrix2.getElements()[3],
                matrix1.getElements()[2] * matrix2.getElements()[0] + matrix1.getElements()[3] * matrix2.getElements()[2],
                matrix1.getElements()[2] * matrix2.getElements()[1] + matrix1.getElements()[3] * matrix2.getElements()[3],
                matrix1.getTranslateX() * matrix2.getElements()[0] + matrix1.getTranslateY() * matrix2.getElements()[2] + matrix2.getTranslateX(),
                matrix1.getTranslateX() * matrix2.getElements()[1] + matrix1.getTranslateY() * matrix2.getElements()[3] + matrix2.getTranslateY());
    }

    @Override
    public void dispose() {
        if (this.fontMatrix != null) {
            this.fontMatrix.dispose();
            this.fontMatrix = null;
        }
        this.glyphNameCache = null;
        this.charStringData = null;
        this.encodingMap = null;
        this.glyphIds = null;
        this.glyphNames = null;
        this.operandStack = null;
        this.charStringCache = null;
        this.transientArray = null;
        super.dispose();
    }

    @Override
    public PdfPath2 createGlyphByCode(final char ch, final String name, final float width, final EncodingType encodingType) {
        String tmpName = name;
        int id = -1;
        id = this.lookupGlyphIndex(encodingType, tmpName);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                return this.createGlyphPath(this.fillMode, i);
            }
        }
        int code = 0;
        // The one-element array carries tryParse's result back into code.
        final int[] iData = { code };
        final String sData = Base64Encoder3.intToRadixString(ch & '\u00ff', 8);
        IntParser.tryParse(sData, iData);
        code = iData[0];
        if (EncodingTables.GLYPH_ALIASES.containsKey(code)) {
            final String alias = EncodingTables.GLYPH_ALIASES.get_Item(code);
            return this.createGlyphByName(alias, width, encodingType);
        }
        if (tmpName.startsWith("")) {
            tmpName = tmpName.substring(1);
            id = this.getNameId(tmpName);
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    return this.createGlyphPath(this.fillMode, i);
                }
            }
            --id;
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    return this.createGlyphPath(this.fillMode, i);
                }
            }
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    /**
     * Takes an id, not a glyph position. It renders the first glyph carrying that id, then tries
     * the name retry path, then falls back to glyph 0.
     */
    public PdfPath2 getGlyphByIndex(int id, String name, final float width) {
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                return gp;
            }
        }
        if (name.startsWith("")) {
            name = name.substring(1);
            id = this.getNameId(name);
            for (int j = 0; j < this.glyphIds.length; ++j) {
                if (this.glyphIds[j] == id) {
                    final PdfPath2 pdfPath3 = this.createGlyphPath(this.fillMode, j);
                    return pdfPath3;
                }
            }
            --id;
            for (int k = 0; k < this.glyphIds.length; ++k) {
                if (this.glyphIds[k] == id) {
                    final PdfPath2 pdfPath4 = this.createGlyphPath(this.fillMode, k);
                    return pdfPath4;
                }
            }
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    // Interprets a Type 2 charstring, appending its outline to gp.
    public void runCharString(final CharStringRange r, final PdfPath2 gp, final GlyphMetrics3 pt) {
        float x1 = 0.0f;
        int index = 0;
        int saved = 0;
        // Stem count gathered from hint operators; it sizes the mask bytes that operators 19 and
        // 20 skip.
        int stemCount = 0;
        float y1 = 0.0f;
        float x2 = 0.0f;
        float y2 = 0.0f;
        float a = 0.0f;
        float b = 0.0f;
        float yCopy = 0.0f;
        this.position = r.getStart();
        while (this.position < r.getEnd()) {
            final int n = this.readCharStringToken(true);
            switch (n) {
                case 1:
                // Stem hints 1 and 3 draw nothing; their operands are dropped.
                case 3: {
                    this.stackDepth = 0;
                    break;
                }
                case 4: {
                    // Operator 4 (vmoveto): more than one operand means a leading width, so the
                    // second is taken as dy.
                    if (this.stackDepth > 1) {
                        this.operandStack[0] = this.operandStack[1];
                    }
                    final GlyphMetrics3 glyphMetrics3 = pt;
                    glyphMetrics3.y += this.operandStack[0];
                    if (pt.moved) {
                        // An open figure is ended before the move starts a new one.
                        gp.finishPath();
                    }
                    pt.moved = false;
                    // A zero-length line at the new point starts the figure, so the next segment's
                    // getCurrentPoint reads this point.
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    this.stackDepth = 0;
                    break;
                }
                case 5: {
                    index = 0;
                    // Operator 5 (rlineto) takes dx dy pairs, each drawing a line from the path's
                    // current point.
                    while (index < this.stackDepth) {
                        final GlyphMetrics3 glyphMetrics4 = pt;
                        glyphMetrics4.x += this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics5 = pt;
                        glyphMetrics5.y += this.operandStack[index++];
                        gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 6: {
                    index = 0;
                    while (index < this.stackDepth) {
                        // Operator 6 (hlineto) alternates, starting with x, e.g. operands 10 20 30
                        // move x + 10, then y + 20, then x + 30.
                        if ((index & 0x1) == 0x0) {
                            final GlyphMetrics3 glyphMetrics6 = pt;
                            glyphMetrics6.x += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                        else {
                            final GlyphMetrics3 glyphMetrics7 = pt;
                            glyphMetrics7.y += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 7: {
                    index = 0;
                    while (index < this.stackDepth) {
                        // Operator 7 (vlineto) alternates the same way, starting with y.
                        if ((index & 0x1) == 0x0) {
                            final GlyphMetrics3 glyphMetrics8 = pt;
                            glyphMetrics8.y += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                        else {
                            final GlyphMetrics3 glyphMetrics9 = pt;
                            glyphMetrics9.x += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 8: {
                    index = 0;
                    // Operator 8 (rrcurveto) uses six operands per curve, each point relative to
                    // the one before it.
                    while (index < this.stackDepth) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y + this.operandStack[index++];
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics10 = pt;
                        glyphMetrics10.x = x2 + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics11 = pt;
                        glyphMetrics11.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 10: {
                    saved = this.position;
                    // Operator 10 pops its operand and adds the bias, e.g. an operand of -107 with
                    // bias 107 calls entry 0 of the INDEX at glyphOffset.
                    index = (int)this.operandStack[--this.stackDepth] + this.globalSubrBias;
                    // When the target cannot be reached, the popped operand is put back and the
                    // operator is counted like a stem hint, adding operand pairs to stemCount.
                    if (this.position < 0 || index < 0 || this.glyphOffset < 0) {
                        ++this.stackDepth;
                        stemCount += this.stackDepth / 2;
                        this.stackDepth = 0;
                    }
                    else {
                        final CharStringRange charString = this.readSubroutine(this.glyphOffset, index);
                        if (charString.getStart() < 0) {
                            ++this.stackDepth;
                            stemCount += this.stackDepth / 2;
                            this.stackDepth = 0;
                        }
                        else if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                            ++this.subrDepth;
                            try {
                                this.runCharString(charString, gp, pt);
                            }
                            finally {
                                --this.subrDepth;
                            }
                        }
                    }
                    // Resumes the caller's bytes after the subroutine moved position.
                    this.position = saved;
                    break;
                }
                case 11: {
                    // Operator 11 ends this run and returns control to the caller's loop.
                    return;
                }
                case 14: {
                    if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                        ++this.subrDepth;
                        try {
                            // Operator 14 (endchar): 5 operands mean a width followed by the four
                            // accent operands, and 4 mean no width.
                            if (this.stackDepth == 5) {
                                // The base and accent characters are cast from float operands to
                                // char codes.
                                this.drawAccent(this.operandStack[1], this.operandStack[2], (char)this.operandStack[3], (char)this.operandStack[4], gp);
                            }
                            if (this.stackDepth == 4) {
                                this.drawAccent(this.operandStack[0], this.operandStack[1], (char)this.operandStack[2], (char)this.operandStack[3], gp);
                            }
                        }
                        finally {
                            --this.subrDepth;
                        }
                    }
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 18: {
                    stemCount += this.stackDepth / 2;
                    this.stackDepth = 0;
                    break;
                }
                case 19:
                case 20: {
                    stemCount += this.stackDepth / 2;
                    // Mask bytes follow the operator at one bit per stem, rounded up, e.g. 9 stems
                    // skip 2 bytes. The operands just read count as implicit stems first.
                    this.position += (stemCount - 1) / 8 + 1;
                    this.stackDepth = 0;
                    break;
                }
                case 21: {
                    // Operator 21 (rmoveto): more than 2 operands mean a leading width, which is
                    // shifted off.
                    if (this.stackDepth > 2) {
                        this.operandStack[0] = this.operandStack[1];
                        this.operandStack[1] = this.operandStack[2];
                    }
                    final GlyphMetrics3 glyphMetrics12 = pt;
                    glyphMetrics12.x += this.operandStack[0];
                    final GlyphMetrics3 glyphMetrics13 = pt;
                    glyphMetrics13.y += this.operandStack[1];
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 22: {
                    // Operator 22 (hmoveto) follows the same width rule with one coordinate.
                    if (this.stackDepth > 1) {
                        this.operandStack[0] = this.operandStack[1];
                    }
                    final GlyphMetrics3 glyphMetrics14 = pt;
                    glyphMetrics14.x += this.operandStack[0];
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 23: {
                    stemCount += this.stackDepth / 2;
                    this.stackDepth = 0;
                    break;
                }
                case 24: {
                    index = 0;
                    // Operator 24 (rcurveline) draws curves of six operands until two remain, and
                    // those two draw the final line.
                    while (index < this.stackDepth - 2) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y + this.operandStack[index++];
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics15 = pt;
                        glyphMetrics15.x = x2 + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics16 = pt;
                        glyphMetrics16.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    final GlyphMetrics3 glyphMetrics17 = pt;
                    glyphMetrics17.x += this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics18 = pt;
                    glyphMetrics18.y += this.operandStack[index++];
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 25: {
                    index = 0;
                    // Operator 25 (rlinecurve) draws lines while more than six operands remain,
                    // then one curve from the last six.
                    while (index < this.stackDepth - 6) {
                        final GlyphMetrics3 glyphMetrics19 = pt;
                        glyphMetrics19.x += this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics20 = pt;
                        glyphMetrics20.y += this.operandStack[index++];
                        gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    }
                    x1 = pt.x + this.operandStack[index++];
                    y1 = pt.y + this.operandStack[index++];
                    x2 = x1 + this.operandStack[index++];
                    y2 = y1 + this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics21 = pt;
                    glyphMetrics21.x = x2 + this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics22 = pt;
                    glyphMetrics22.y = y2 + this.operandStack[index++];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 26: {
                    index = 0;
                    // Operator 26 (vvcurveto): an odd count carries a leading dx, added to the
                    // current point before the first curve. Each curve then takes dya dxb dyb dyc,
                    // starting and ending vertically.
                    if ((this.stackDepth & 0x1) == 0x1) {
                        final GlyphMetrics3 glyphMetrics23 = pt;
                        glyphMetrics23.x += this.operandStack[index++];
                    }
                    while (index < this.stackDepth) {
                        x1 = pt.x;
                        y1 = pt.y + this.operandStack[index++];
                        x2 = x1 + this.operandStack[index++];
                        y2 = y1 + this.operandStack[index++];
                        pt.x = x2;
                        pt.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 27: {
                    index = 0;
                    // Operator 27 (hhcurveto) mirrors 26, with an optional leading dy and curves
                    // that start and end horizontally.
                    if ((this.stackDepth & 0x1) == 0x1) {
                        final GlyphMetrics3 glyphMetrics24 = pt;
                        glyphMetrics24.y += this.operandStack[index++];
                    }
                    while (index < this.stackDepth) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y;
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics25 = pt;
                        glyphMetrics25.x = x2 + this.operandStack[index++];
                        pt.y = y2;
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 29: {
                    saved = this.position;
                    // Operator 29 uses the same call mechanism as 10, against the INDEX at
                    // charStringsStart with subrBias.
                    index = (int)this.operandStack[--this.stackDepth] + this.subrBias;
                    if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                        final CharStringRange charString = this.readSubroutine(this.charStringsStart, index);
                        ++this.subrDepth;
                        try {
                            this.runCharString(charString, gp, pt);
                        }
                        finally {
                            --this.subrDepth;
                        }
                    }
                    this.position = saved;
                    break;
                }
                case 30: {
                    index = 0;
                    final int h = 4;
                    while (index < this.stackDepth) {
                        // the first segment starts vertically, then directions alternate
                        final boolean horizontal = ((index + h) & 4) == 0;
                        // E.g. with 8 operands, index 0 gives (0 + 4) & 4 = 4, so the curve is
                        // vertical; index 4 gives 8 & 4 = 0, so it is horizontal.
                        a = pt.x + (horizontal ? this.operandStack[index++] : 0.0f);
                        b = pt.y + (horizontal ? 0.0f : this.operandStack[index++]);
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics26 = pt;
                        glyphMetrics26.x = x2 + (horizontal ? 0.0f : this.operandStack[index++]);
                        final GlyphMetrics3 glyphMetrics27 = pt;
                        glyphMetrics27.y = y2 + (horizontal ? this.operandStack[index++] : 0.0f);
                        // A single operand left after a curve's four is its final delta along the
                        // end direction, added before the curve is emitted.
                        int offset = (index == this.stackDepth - 1) ? 1 : 0;
                        if (offset != 0) {
                            final GlyphMetrics3 glyphMetrics28 = pt;
                            if (horizontal) {
                                glyphMetrics28.x += this.operandStack[index++];
                            }
                            else {
                                glyphMetrics28.y += this.operandStack[index++];
                            }
                        }
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 31: {
                    index = 0;
                    int offset = 0;
                    while (index < this.stackDepth) {
                        // the first segment starts horizontally, then directions alternate
                        final boolean horizontal = (index & 4) == 0;
                        // Index 0 gives 0 & 4 = 0, horizontal, and index 4 gives vertical; each
                        // curve consumes four operands plus a possible trailing one.
                        a = pt.x + (horizontal ? this.operandStack[index++] : 0.0f);
                        b = pt.y + (horizontal ? 0.0f : this.operandStack[index++]);
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics29 = pt;
                        glyphMetrics29.x = x2 + (horizontal ? 0.0f : this.operandStack[index++]);
                        final GlyphMetrics3 glyphMetrics30 = pt;
                        glyphMetrics30.y = y2 + (horizontal ? this.operandStack[index++] : 0.0f);
                        offset = ((index == this.stackDepth - 1) ? 1 : 0);
                        if (offset != 0) {
                            final GlyphMetrics3 glyphMetrics31 = pt;
                            if (horizontal) {
                                glyphMetrics31.x += this.operandStack[index++];
                            }
                            else {
                                glyphMetrics31.y += this.operandStack[index++];
                            }
                        }
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1000: {
                    // Operator 12 0 (dotsection) has no effect beyond clearing operands.
                    this.stackDepth = 0;
                    break;
                }
                case 1003: {
                    // Operator 12 3 (and) pushes 1 when both popped values are non-zero, otherwise
                    // 0.
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = ((x1 != 0.0f && x2 != 0.0f) ? 1.0f : 0.0f);
                    break;
                }
                case 1004: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    // Operator 12 4 (or) pushes 0 only when both popped values are zero.
                    this.operandStack[this.stackDepth++] = ((x1 == 0.0f && x2 == 0.0f) ? 0.0f : 1.0f);
                    break;
                }
                case 1005: {
                    x1 = this.operandStack[--this.stackDepth];
                    // Operator 12 5 (not) pushes 1 for a zero operand, otherwise 0.
                    this.operandStack[this.stackDepth++] = ((x1 == 0.0f) ? 1.0f : 0.0f);
                    break;
                }
                case 1009: {
                    // Operator 12 9 (abs) works in place on the top operand.
                    this.operandStack[this.stackDepth - 1] = Math.abs(this.operandStack[this.stackDepth - 1]);
                    break;
                }
                case 1010: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = x1 + x2;
                    break;
                }
                case 1011: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    // Operator 12 11 (sub) subtracts the top from the deeper operand, e.g. a stack
                    // of 10 3 gives 7.
                    this.operandStack[this.stackDepth++] = x2 - x1;
                    break;
                }
                case 1012: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    // Operator 12 12 (div) divides the deeper operand by the top, e.g. 10 4 gives
                    // 2.5; a zero divisor yields an infinity or NaN under float rules.
                    this.operandStack[this.stackDepth++] = x2 / x1;
                    break;
                }
                case 1014: {
                    this.operandStack[this.stackDepth - 1] = -this.operandStack[this.stackDepth - 1];
                    break;
                }
                case 1015: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    // Operator 12 15 (eq) pushes 1 when the two popped values are equal.
                    this.operandStack[this.stackDepth++] = ((x1 == x2) ? 1.0f : 0.0f);
                    break;
                }
                case 1018: {
                    // Operator 12 18 (drop) discards the top operand.
                    --this.stackDepth;
                    break;
                }
                case 1020: {
                    // Operator 12 20 (put): the top operand is the slot, and the next one is the
                    // value stored.
                    index = (int)this.operandStack[--this.stackDepth];
                    x1 = this.operandStack[--this.stackDepth];
                    if (index >= 0 && index < this.transientArray.length) {
                        this.transientArray[index] = x1;
                    }
                    break;
                }
                case 1021: {
                    index = (int)this.operandStack[--this.stackDepth];
                    // Operator 12 21 (get) replaces the slot index with the stored value.
                    this.operandStack[this.stackDepth++] = (index >= 0 && index < this.transientArray.length) ? this.transientArray[index] : 0.0f;
                    break;
                }
                case 1022: {
                    // Operator 12 22 (ifelse) on s1 s2 v1 v2 keeps s1 when v1 <= v2 and s2
                    // otherwise, leaving one value.
                    if (this.operandStack[this.stackDepth - 2] > this.operandStack[this.stackDepth - 1]) {
                        this.operandStack[this.stackDepth - 4] = this.operandStack[this.stackDepth - 3];
                    }
                    this.stackDepth -= 3;
                    break;
                }
                case 1023: {
                    if (this.stackDepth < this.operandStack.length) {
                        // Operator 12 23 pushes the value of a new FloatHolder while a slot is
                        // free.
                        this.operandStack[this.stackDepth++] = new FloatHolder().getValue();
                    }
                    break;
                }
                case 1024: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    // Operator 12 24 (mul) replaces the top two operands with their product.
                    this.operandStack[this.stackDepth++] = x2 * x1;
                    break;
                }
                case 1026: {
                    // Operator 12 26 (sqrt) works in place; a negative operand gives NaN.
                    this.operandStack[this.stackDepth - 1] = (float)Math.sqrt(this.operandStack[this.stackDepth - 1]);
                    break;
                }
                case 1027: {
                    x1 = this.operandStack[this.stackDepth - 1];
                    if (this.stackDepth < this.operandStack.length) {
                        // Operator 12 27 (dup) copies the top operand; the copy is dropped when
                        // the stack is full.
                        this.operandStack[this.stackDepth++] = x1;
                    }
                    break;
                }
                case 1028: {
                    // Operator 12 28 (exch) swaps the top two operands.
                    x1 = this.operandStack[this.stackDepth - 1];
                    this.operandStack[this.stackDepth - 1] = this.operandStack[this.stackDepth - 2];
                    this.operandStack[this.stackDepth - 2] = x1;
                    break;
                }
                case 1029: {
                    // Operator 12 29 (index) replaces the top value i with the element i places
                    // below the remaining top, with a negative i counting as 0, a dup. E.g. a b c
                    // 1 yields a b c b.
                    index = (int)this.operandStack[this.stackDepth - 1];
                    if (index < 0) {
                        index = 0;
                    }
                    this.operandStack[this.stackDepth - 1] = this.operandStack[this.stackDepth - 2 - index];
                    break;
                }
                case 1030: {
                    // Operator 12 30 (roll) pops the shift and the count J, then reduces the shift
                    // by J, e.g. a shift of 5 with J 3 becomes 2, and a shift of -1 also becomes
                    // 2.
                    index = (int)this.operandStack[--this.stackDepth];
                    final int J = (int)this.operandStack[--this.stackDepth];
                    if (index > 0) {
                        index %= J;
                    }
                    else {
                        index = J - -index % J;
                    }
                    if (index > 0) {
                        final float[] copy = new float[J];
                        System.arraycopy(this.operandStack, this.stackDepth - 1 - index, copy, 0, index);
                        System.arraycopy(this.operandStack, this.stackDepth - 1 - J, copy, index, J - index);
                        System.arraycopy(copy, 0, this.operandStack, this.stackDepth - 1 - J, J);
                        break;
                    }
                    break;
                }
                case 1034: {
                    // Operator 12 34 (hflex) takes seven operands and draws two curves. Operand 2
                    // gives the middle height, and the end returns to the starting y.
                    x1 = pt.x + this.operandStack[0];
                    yCopy = pt.y;
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[1];
                    y2 = y1 + this.operandStack[2];
                    final GlyphMetrics3 glyphMetrics32 = pt;
                    glyphMetrics32.x = x2 + this.operandStack[3];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[4];
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[5];
                    y2 = yCopy;
                    final GlyphMetrics3 glyphMetrics33 = pt;
                    glyphMetrics33.x = x2 + this.operandStack[6];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1035: {
                    // Operator 12 35 (flex) draws two full curves from the first twelve operands;
                    // a thirteenth operand is ignored.
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics34 = pt;
                    glyphMetrics34.x = x2 + this.operandStack[4];
                    final GlyphMetrics3 glyphMetrics35 = pt;
                    glyphMetrics35.y = y2 + this.operandStack[5];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[6];
                    y1 = pt.y + this.operandStack[7];
                    x2 = x1 + this.operandStack[8];
                    y2 = y1 + this.operandStack[9];
                    final GlyphMetrics3 glyphMetrics36 = pt;
                    glyphMetrics36.x = x2 + this.operandStack[10];
                    final GlyphMetrics3 glyphMetrics37 = pt;
                    glyphMetrics37.y = y2 + this.operandStack[11];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1036: {
                    // Operator 12 36 (hflex1) takes nine operands, with the end returning to the
                    // starting y.
                    yCopy = pt.y;
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics38 = pt;
                    glyphMetrics38.x = x2 + this.operandStack[4];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[5];
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[6];
                    y2 = y1 + this.operandStack[7];
                    final GlyphMetrics3 glyphMetrics39 = pt;
                    glyphMetrics39.x = x2 + this.operandStack[8];
                    pt.y = yCopy;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1037: {
                    yCopy = pt.y;
                    final float xCopy = pt.x;
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics40 = pt;
                    glyphMetrics40.x = x2 + this.operandStack[4];
                    final GlyphMetrics3 glyphMetrics41 = pt;
                    glyphMetrics41.y = y2 + this.operandStack[5];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[6];
                    y1 = pt.y + this.operandStack[7];
                    x2 = x1 + this.operandStack[8];
                    y2 = y1 + this.operandStack[9];
                    // Operator 12 37 (flex1) compares the distances from the start to the second
                    // curve's second control point. The larger of the x and y distances takes the
                    // last operand, and the other coordinate returns to its start value, e.g. dx
                    // 40 and dy 5 put the last operand on x.
                    if (Math.abs(x2 - xCopy) > Math.abs(y2 - yCopy)) {
                        pt.x = x2 + this.operandStack[10];
                        pt.y = yCopy;
                    }
                    else {
                        pt.x = xCopy;
                        pt.y = y2 + this.operandStack[10];
                    }
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
            }
        }
    }

    // Composes an accented glyph (seac) from a base and an accent character.
    private void drawAccent(final float x, final float y, final char base, final char accent, final PdfPath2 gp) {
        final PdfPath2 b = this.createGlyphByChar(base, this.getCharWidth(base, null));
        if (b.getPointCount() > 0) {
            final FloatRect bbbox = b.getBounds();
            final float bboxWidth = bbbox.getWidth();
            try {
                final AffineMatrix2 aux = this.fontMatrix.copy();
                aux.invert();
                b.transformWith(aux);
            }
            catch (final Exception ex) {}
            final float accentWidth = this.getCharWidth(accent, null);
            PdfPath2 a = this.createGlyphByChar(accent, accentWidth);
            // An accent of zero width is retried by its standard name.
            if (a.getBounds().getWidth() == 0.0) {
                final String name = EncodingTables.getStandardName(accent);
                a = this.createNamedGlyph(name, accentWidth);
            }
            final FloatRect abbox = a.getBounds();
            final float awidth = abbox.getWidth();
            final float xPos = x;
            final float yPos = y;
            final float CDT = 1.2f;
            // Centering offset scaled by 1.2, e.g. a base 600 wide and an accent 200 wide give
            // (600 - 200) / 2 * 1.2 = 240.
            final float deltaX = (bboxWidth - awidth) / 2.0f * CDT;
            AffineMatrix2 matrix = new AffineMatrix2();
            matrix.translate(xPos / 1000.0f, -yPos / 1000.0f);
            if (a.getBounds().getWidth() == 0.0) {
                matrix.translate(deltaX, 0.0f);
            }
            try {
                final AffineMatrix2 aux = this.fontMatrix.copy();
                aux.invert();
                matrix = multiplyMatrix(matrix, aux);
            }
            catch (final Exception ex2) {}
            a.transformWith(matrix);
            gp.appendPath(b, false);
            // An accent of zero width is not appended, so only the base remains.
            if (awidth > 0.0f) {
                gp.appendPath(a, false);
            }
        }
    }

    /**
     * For BY_NAME, the font-string id from nameToIndex is preferred, with the standard id used
     * when glyphIds lacks it. BY_CODE prefers the standard id and falls back to nameToIndex when
     * that id is absent or the name equals a resource string. The assignment inside each condition
     * runs before containsGlyph checks it.
     */
    private int lookupGlyphIndex(final EncodingType encodingType, final String name) {
        int glyphIndex = -1;
        if (encodingType == EncodingType.BY_NAME && !this.containsGlyph(name, glyphIndex = this.nameToIndex(name))) {
            glyphIndex = this.getNameId(name);
        }
        if (encodingType == EncodingType.BY_CODE && (!this.containsGlyph(name, glyphIndex = this.getNameId(name)) || TextResources.decode("").equals(name))) {
            glyphIndex = this.nameToIndex(name);
        }
        return glyphIndex;
    }

    /**
     * Returns true when any glyph carries id.
     */
    private boolean containsGlyph(final String name, final int id) {
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the PDF encoding's name for src; otherwise STANDARD_ENCODING[src] is taken as the
     * id. Returns the glyph position holding that id, or 0 when there is no encoding or no match.
     */
    private int getGlyphIndexForChar(final char src, final EncodingType type) {
        int id = -1;
        int result = 0;
        final Encoding encoding = this.getEncoding();
        if (encoding != null) {
            String name = "";
            if (encoding.getCharNames().containsKey(src)) {
                name = (String)encoding.getCharNames().get_Item(src);
                id = this.lookupGlyphIndex(EncodingType.BY_NAME, name);
            }
            else {
                id = EncodingTables.STANDARD_ENCODING[src];
            }
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    result = i;
                    return i;
                }
            }
        }
        return result;
    }

    /**
     * Reads one token at position into currentToken or floatOperand and returns its kind. The
     * charstring flag switches the number forms. In DICTs, 29 is a 32-bit integer, 30 a packed
     * real and 255 unknown. In charstrings, 29 and 30 fall through as operators and 255 is a 16.16
     * fixed value.
     */
    private int readToken(final boolean charstring) {
        this.currentToken = (this.charStringData[this.position++] & 0xFF);
        if (this.currentToken == 30 && !charstring) {
            this.readRealNumber();
            this.lastType = Type1Font.TYPE_REAL;
            return this.lastType;
        }
        if (this.currentToken == 28) {
            // Byte 28 starts a 16-bit signed big-endian integer; the short cast keeps the sign,
            // e.g. bytes FF FE give -2.
            this.currentToken = (short)((this.charStringData[this.position] << 8) + (this.charStringData[this.position + 1] & 0xFF));
            this.position += 2;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken == 29 && !charstring) {
            // Byte 29 starts a 32-bit big-endian integer.
            this.currentToken = ((this.charStringData[this.position] & 0xFF) << 24 | (this.charStringData[this.position + 1] & 0xFF) << 16 | (this.charStringData[this.position + 2] & 0xFF) << 8 | (this.charStringData[this.position + 3] & 0xFF));
            this.position += 4;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken == 12) {
            // Escape byte 12 combines with the next byte as 1000 plus that byte.
            this.currentToken = 1000 + (this.charStringData[this.position++] & 0xFF);
            this.lastType = Type1Font.TYPE_OPERATOR;
            return this.lastType;
        }
        // The remaining bytes under 32 are one-byte operators.
        if (this.currentToken < 32) {
            this.lastType = Type1Font.TYPE_OPERATOR;
            return this.lastType;
        }
        if (this.currentToken < 247) {
            // Bytes 32..246 stand for their value minus 139, so 32 is -107, 139 is 0 and 246 is
            // 107.
            this.currentToken -= 139;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken < 251) {
            // Bytes 247..250 take one more byte, e.g. 247 0 is 108 and 250 255 is 1131.
            this.currentToken = (this.currentToken - 247) * 256 + (this.charStringData[this.position++] & 0xFF) + 108;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken < 255) {
            // Bytes 251..254 give the negative range, e.g. 251 0 is -108 and 254 255 is -1131.
            this.currentToken = -(this.currentToken - 251) * 256 - (this.charStringData[this.position++] & 0xFF) - 108;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (charstring) {
            // In charstrings, byte 255 starts a 32-bit 16.16 fixed value, e.g. 00 01 80 00 is 1.5.
            this.floatOperand = (this.charStringData[this.position] << 24 | (0xFF & this.charStringData[this.position + 1]) << 16 | (0xFF & this.charStringData[this.position + 2]) << 8 | (0xFF & this.charStringData[this.position + 3])) / 65536.0f;
            this.position += 4;
            this.lastType = Type1Font.TYPE_REAL;
            return this.lastType;
        }
        // An unknown byte in a DICT prints a stack trace and returns 0. That equals TYPE_OPERATOR,
        // so readCharStringToken returns currentToken 255, which no DICT branch handles.
        try {
            throw new Exception(StringResources.decode(""));
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Pushes number tokens until an operator arrives and returns its code. Operands beyond 100 are
     * discarded while reading continues.
     */
    private int readCharStringToken(final boolean charstring) {
        int token;
        while ((token = this.readToken(charstring)) != Type1Font.TYPE_OPERATOR) {
            if (this.stackDepth < this.operandStack.length) {
                this.operandStack[this.stackDepth++] = ((token == Type1Font.TYPE_INTEGER) ? this.currentToken : this.floatOperand);
            }
        }
        return this.currentToken;
    }

    /**
     * Big-endian unsigned read of 1 to 4 bytes; a 4-byte value with the top bit set wraps to a
     * negative int.
     */
    private int readUnsigned(final int bytes) {
        int result = 0;
        for (int i = 0; i < bytes; ++i) {
            result = (result << 8 | (this.charStringData[this.position++] & 0xFF));
        }
        return result;
    }

    private int readUnsignedByte() {
        return this.charStringData[this.position++] & 0xFF;
    }

    // Reads a nibble-packed real number operand.
    public void readRealNumber() {
        boolean start = false;
        float result = 0.0f;
        boolean eStart = false;
        boolean negative = false;
        boolean eNegative = false;
        int e = 0;
        float d = 1.0f;
        byte nibblePair = this.charStringData[this.position++];
        while (!start) {
            if (nibblePair == -35) {
                nibblePair = this.charStringData[this.position++];
            }
            final int nibble = nibblePair >> 4 & 0xFF & 0xF;
            nibblePair = (byte)(nibblePair << 4 & 0xFF | 0xD);
            if (nibble < 10) {
                if (eStart) {
                    e = e * 10 + nibble;
                }
                else if (d == 1.0f) {
                    result = result * 10.0f + nibble;
                }
                else {
                    // Fraction digits: d is 0.1 after the point and shrinks tenfold per digit.
                    result += nibble * d;
                    d /= 10.0f;
                }
            }
            else if (nibble == 10) {
                d = 0.1f;
            }
            else if (nibble == 11) {
                eStart = true;
            }
            else if (nibble == 12) {
                eStart = true;
                eNegative = true;
            }
            else if (nibble == 14) {
                negative = true;
            }
            else {
                start = true;
            }
        }
        result *= (negative ? -1 : 1);
        // The exponent is applied after the sign, e.g. 2.5 with a negative exponent of 2 gives
        // 0.025.
        result *= (float)Math.pow(10.0, e * (eNegative ? -1 : 1));
        this.floatOperand = result;
    }

    @Override
    public PdfContext getContext() {
        // Hands the decoded program bytes to a font engine from the default factory; none of this
        // class's parsed fields are passed.
        return FontEngineFactory.getDefault().createEngine().loadFont(ConfigHolder2.getConfig(), new MemorySource(this.charStringData));
    }

    static {
        // Token kinds: operator 0, integer 1, real 2.
        Type1Font.TYPE_OPERATOR = 0;
        Type1Font.TYPE_INTEGER = 1;
        Type1Font.TYPE_REAL = 2;
    }

}
