/*
 * Pairs a fixed SinkMode with a replaceable ItemCollection2 sink, which starts as a new RunStyle.
 * toString renders the pair as text, adding a prefix chosen by the mode.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;

public abstract class SinkHolder {

    private SinkMode mode;
    private ItemCollection2 sink;

    public void setSink(ItemCollection2 value) {
        this.sink = value;
    }

    /**
     * Walks the string backwards from its last character, XORing characters alternately with two
     * fixed keys: the last character with f, the one before with c, and so on. Applying it twice
     * therefore restores the input, and an empty string gives an empty string.
     */
    public static String xorString(String data)
    {
        int spareKey = 3 << 3 ^ 4;
        int n = data.length();
        char[] temp = new char[n];
        int c = 4 << 4 ^ (3 << 2 ^ 3);
        for (int x = n - 1, f = (2 ^ 5) << 4 ^ 1 << 1; x >= 0; f = (2 ^ 5) << 4 ^ 1 << 1)
        {
            temp[x] = (char)(data.charAt(x--) ^ f);
            if (x < 0)
                break;
            temp[x] = (char)(data.charAt(x--) ^ c);
        }
        return new String(temp);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Modes other than these two add no prefix; only the sink text is appended.
        if (SinkMode.FIRST_MODE == this.getMode()) {
            TextBuilder.appendText(result, MatrixTransform.decodeText(""));
        } else if (SinkMode.SECOND_MODE == this.getMode()) {
            TextBuilder.appendText(result, MessageCatalog.localize(""));
        }

        TextBuilder.appendValue(result, this.sink);
        return result.toString();
    }

    public SinkMode getMode() {
        return mode;
    }

    public SinkHolder(SinkMode mode) {
        this.mode = mode;

        this.sink = new RunStyle();
    }

    public ItemCollection2 getSink() {
        return this.sink;
    }
}
