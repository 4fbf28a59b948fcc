package com.spire.pdf.packages;

/**
 * One entry of a one-dimensional barcode's symbol table (Code 128, Code 39,
 * Code 93, Codabar, Code 11...): the character it stands for, its value in the
 * symbology (the value check digits are computed from), and its bar pattern.
 * The pattern gives the widths of alternating bars and spaces, starting with a
 * bar, in multiples of the narrow bar width.
 */
public class Code128Symbol {

    private final char character;

    private final int checkValue;

    private final byte[] bars;

    public Code128Symbol(char character, int checkValue, byte[] bars) {
        this.character = character;
        this.checkValue = checkValue;
        // The array is kept as given, not copied, so changing it afterwards changes this symbol's
        // pattern.
        this.bars = bars;
    }

    /**
     * Gets the character this symbol encodes.
     */
    public char getCharacter() {
        return this.character;
    }

    /**
     * Gets the symbol's value, used for check digit calculation.
     */
    public int getCheckValue() {
        return this.checkValue;
    }

    /**
     * Gets the widths of the bars and spaces, starting with a bar.
     */
    public byte[] getBars() {
        // This returns the stored array itself, so callers must not change it.
        return this.bars;
    }
}
