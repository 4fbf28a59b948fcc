package com.spire.pdf.packages;

/**
 * A marker segment that holds one 16-bit value after its length, as DRI does (ITU T.81, B.2.4.4).
 */
public class WordReader {
    private final int value;

    private WordReader(int value) {
        this.value = value;
    }

    /** Reads the segment after its marker: the length, then the value. */
    public static WordReader read(BufferedByteReader reader) {
        // A one-element array serves as the out parameter of readShort.
        int[] word = {0};
        reader.readShort(word);
        // The second read overwrites the segment length, so only the value is kept.
        reader.readShort(word);
        return new WordReader(word[0]);
    }

    public int getValue() {
        return value;
    }
}
