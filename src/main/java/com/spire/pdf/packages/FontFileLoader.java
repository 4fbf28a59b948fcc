package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The font source of the fonts a caller adds by hand: font files by path and font data in
 * memory, given in the order they were added.
 */
public class FontFileLoader extends FontSource {

    private final List<FontData> fonts = new ArrayList<FontData>();

    public FontFileLoader() {
    }

    /**
     * Adds the font file's bytes.
     */
    public void addData(Byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        // Each boxed byte is unboxed, so a null element throws NullPointerException. The copy
        // means later changes to the caller's array do not reach the font.
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data[i];
        }
        fonts.add(new ByteArrayValue(bytes));
    }

    /**
     * Adds the font file at the path (read when the fonts are loaded).
     */
    public void addFile(String path) {
        if (path == null) {
            throw new NullPointerException("path");
        }
        // Only the path is kept; the file is neither checked nor read here.
        fonts.add(new StringOperand(path));
    }

    @Override
    public FontData[] getProviders() {
        // A new array is made on each call, in the order of adding.
        return fonts.toArray(new FontData[0]);
    }
}
