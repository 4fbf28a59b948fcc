/*
 * Reads, subsets and writes a font post table. The constructor reads the fixed header and, for
 * version 2.0 only, a name index for each glyph plus the Pascal-string custom names those indexes
 * point to. Versions 1.0 and 3.0 carry only the header, and any other version throws. remapGlyphs
 * zeroes the memory fields and, for version 2.0, rebuilds the indexes and names for the kept
 * glyphs. write then emits the fields in the same order the constructor reads them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PostTable2 extends SfntTable {

    public static final int VERSION_1_0 = 0x00010000;
    public static final int VERSION_2_0 = 0x00020000;
    public static final int VERSION_2_5 = 0x00025000;
    public static final int VERSION_3_0 = 0x00030000;
    public int formatVersion;
    public int italicAngle;
    public short underlinePosition;
    public short underlineThickness;
    public int isFixedPitch;
    public int minMemType42;
    public int maxMemType42;
    public int minMemType1;
    public int maxMemType1;

    /**
     * Set only for version 2.0; after subsetting it equals the number of kept glyphs.
     */
    public int numGlyphs;
    public int[] glyphNameIndexes;
    public ArrayList customNames;
    /**
     * Index 258 maps to customNames entry 0, 259 to entry 1, and so on; indexes below 258 never
     * refer to customNames.
     */
    private static final int FIRST_CUSTOM_NAME_INDEX = 258;

    public void remapGlyphs(UsedCharSet usedGlyphs) {
        // The four memory fields are reset before the version check, so they are zeroed even when
        // an unsupported version then throws.
        minMemType42 = maxMemType42 = minMemType1 = maxMemType1 = 0;
        switch (formatVersion) {
            case VERSION_1_0:
            case VERSION_3_0:
                break;
            case VERSION_2_0:
                subsetNames(usedGlyphs);
                break;
            default:
                throw new IllegalStateException(ErrorMessages33.decode(""));
        }
    }

    private void subsetNames(UsedCharSet usedGlyphs) {
        // The array is sized by the number of used glyphs, so every new glyph id taken from
        // usedGlyphs must be below that count.
        int[] newIndexes = new int[usedGlyphs.size()];

        ArrayList newNames = new ArrayList();

        for (int i = 0; i < usedGlyphs.size(); i++) {
            int oldGlyph = usedGlyphs.keyAt(i);
            int newGlyph = (Integer) usedGlyphs.valueAt(i);

            // An old glyph id outside the current index array falls back to name index 0.
            int index = (oldGlyph >= 0 && oldGlyph < glyphNameIndexes.length)
                    ? glyphNameIndexes[oldGlyph]
                    : 0;

            // only custom names are copied and renumbered; other indexes are kept as they are
            if (index >= FIRST_CUSTOM_NAME_INDEX && index <= 32767) {
                // Example: if old glyph 5 has index 260, customNames entry 2 is appended; if it
                // lands at position 0 of newNames, the glyph's new index is 258. Names are
                // appended once per used glyph, so two glyphs that share a name each add a copy.
                String name = (String) customNames.get(index - FIRST_CUSTOM_NAME_INDEX);
                int newIndex = msArrayList.add(newNames, name);
                newIndexes[newGlyph] = (newIndex + FIRST_CUSTOM_NAME_INDEX) & 0xFFFF;
            } else {
                // Indexes below 258 or above 32767 are copied unchanged.
                newIndexes[newGlyph] = index & 0xFFFF;
            }
        }

        // Only the low 16 bits of the count are kept, matching the 16-bit field that write emits.
        this.numGlyphs = usedGlyphs.size() & 0xFFFF;
        this.glyphNameIndexes = newIndexes;
        this.customNames = newNames;
    }

    /**
     * Writes a single length byte followed by the ASCII bytes; more than 255 characters throws
     * because the length must fit in that byte.
     */
    private static void writePascalString(String s, BigEndianWriter writer) {
        if (s.length() > 255) {
            throw new IllegalStateException(ErrorMessages5.decode(""));
        }
        byte[] b = CodePage2.getAsciiEncoding().encode(s);
        writer.writeByte((byte) b.length);
        writer.write(b, 0, b.length);
    }

    private static String readPascalString(BigEndianReader reader) {
        // Reads a length byte, then that many bytes, decoded as ASCII.
        byte[] b = reader.readBytes(reader.readByte());
        return CodePage2.getAsciiEncoding().decodeToString(b);
    }

    @Override
    public void write(BigEndianWriter writer) {
        // Each failed write is printed and writing continues, so later fields are still attempted.
        try {
            writer.writeInt(formatVersion);
            writer.writeInt(italicAngle);
            writer.writeShort(underlinePosition);
            writer.writeShort(underlineThickness);
            writer.writeInt(isFixedPitch);
            writer.writeInt(minMemType42);
            writer.writeInt(maxMemType42);
            writer.writeInt(minMemType1);
            writer.writeInt(maxMemType1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        switch (formatVersion) {
            case VERSION_1_0:
            case VERSION_3_0:
                break;
            case VERSION_2_0:
                try {
                    writer.writeShort(numGlyphs);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Writes the count, then one index per glyph, then the custom names in list order,
                // which is the order the index minus 258 lookup expects.
                for (int i : this.glyphNameIndexes) {
                    try {
                        writer.writeShort(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < customNames.size(); i++) {
                    try {
                        writePascalString((String) customNames.get(i), writer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                // An unknown version throws only after the header has already been written.
                throw new IllegalStateException(ErrorMessages33.decode(""));
        }
    }

    public PostTable2(BigEndianReader reader) {
        formatVersion = reader.readInt();
        italicAngle = reader.readInt();
        underlinePosition = reader.readShort();
        underlineThickness = reader.readShort();
        isFixedPitch = reader.readInt();
        minMemType42 = reader.readInt();
        maxMemType42 = reader.readInt();
        minMemType1 = reader.readInt();
        maxMemType1 = reader.readInt();

        switch (formatVersion) {
            case VERSION_1_0:
            case VERSION_3_0:
                break;
            case VERSION_2_0:
                this.numGlyphs = reader.readUInt16() & 0xffff;
                this.glyphNameIndexes = new int[numGlyphs];

                int maxIndex = 0;

                for (int i = 0; i < glyphNameIndexes.length; i++) {
                    int glyphIndex = reader.readUInt16();
                    glyphNameIndexes[i] = glyphIndex & 0xffff;
                    // Only indexes up to 32767 raise maxIndex, so larger values never cause extra
                    // names to be read.
                    if ((glyphIndex & 0xFFFF) <= 32767) {
                        maxIndex = Math.max(glyphIndex & 0xFFFF, maxIndex);
                    }
                }

                // one Pascal string follows for every index from 258 up to the highest one used
                int nameCount = maxIndex - FIRST_CUSTOM_NAME_INDEX + 1;
                // Example: a maxIndex of 260 gives 3 names (258, 259, 260); if every index is
                // below 258, the negative count is clamped to zero.
                if (nameCount < 0) {
                    nameCount = 0;
                }

                customNames = new ArrayList(nameCount);
                for (int i = 0; i < nameCount; i++) {
                    msArrayList.add(this.customNames, readPascalString(reader));
                }
                break;
            default:
                throw new IllegalStateException(ErrorMessages5.decode(""));
        }
    }
}
