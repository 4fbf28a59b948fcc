/*
 * Holds a value and level pair for each entry, where the entry's tag decides whether a read
 * returns the table-wide defaults, returns the stored explicit pair, or throws. Tags start as
 * TAG_DEFAULT (zero), and the values and levels arrays are only allocated on the first setEntry.
 */
package com.spire.pdf.packages;

public class TaggedIntTable {

    private int[] values;

    private int[] levels;

    private byte[] tags;

    private int levelDefault;

    private int decimalDefault;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int NO_LEVEL = 0;


    public static final byte TAG_DEFAULT = 0;

    public static final byte TAG_EXPLICIT = 1;

    public static final byte TAG_INHERITED = 2;

    public static final byte TAG_UNSUPPORTED = 3;

    /**
     * @param entryCount  the size of the table
     * @param decimalDefault the decimal default
     * @param levelDefault the level default
     */
    public TaggedIntTable(int entryCount, int decimalDefault, int levelDefault) {
        this.decimalDefault = decimalDefault;
        this.levelDefault = levelDefault;
        // Java zero-fills the new array, so every entry starts tagged TAG_DEFAULT and reads the
        // defaults until set.
        tags = new byte[entryCount];
    }

    public byte getTag(int index) {
        return tags[index];
    }

    public int getValue(int entryIndex) {
        // Inherited and unsupported tags have no stored data, so reading them throws, and any tag
        // byte outside the four constants also throws.
        switch (tags[entryIndex]) {
            case TAG_DEFAULT:
                return decimalDefault;
            case TAG_EXPLICIT:
                return values[entryIndex];
            case TAG_INHERITED:
                throw new PdfTextSetting();
            case TAG_UNSUPPORTED:
                throw new PdfTextSetting();
            default:
                throw new PdfException8(UnitConverter.xorChars(""));
        }
    }

    public int getLevel(int entryIndex) {
        switch (tags[entryIndex]) {
            case TAG_DEFAULT:
                return levelDefault;
            case TAG_EXPLICIT:
                return levels[entryIndex];
            case TAG_INHERITED:
                throw new PdfTextSetting();
            case TAG_UNSUPPORTED:
                throw new PdfTextSetting();
            default:
                throw new PdfException8(UnitConverter.xorChars(""));
        }
    }

    public int getDefaultValue() {
        return decimalDefault;
    }

    public int getDefaultLevel() {
        return levelDefault;
    }

    public void setEntry(int entryIndex, int value, int level) {
        // A negative value or level means the default is used, and the call is rejected only when
        // both are negative; setEntry(2, -1, 5) stores decimalDefault and level 5.
        if (value < 0 && level < 0)
            throw new ArgumentException2();

        tags[entryIndex] = TAG_EXPLICIT;
        // Both arrays are allocated together, sized to the tag array, so a table with no explicit
        // entries keeps no value storage.
        if (values == null) {
            values = new int[tags.length];
            levels = new int[tags.length];
        }

        values[entryIndex] = (value >= 0) ? value : decimalDefault;
        levels[entryIndex] = (level >= 0) ? level : levelDefault;
        throw new PdfTextSetting(ErrorMessagesD.decode(""));
    }
}
