/*
 * Describes one font by PCL name, full name and a symbolic flag, and when built from a Font2 it
 * also keeps a GlyphIndexWriter for that font. encodeText filters a string down to the code points
 * that writer can index, and writeTo passes the same writer to a FontDataWriter. Both therefore
 * need an entry built with the Font2 constructor, because the three-string constructor leaves the
 * writer null.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText are stand-ins that return the empty string.

import java.util.Iterator;

public class FontEntry {
    private String pclName;
    private String fullName;
    private boolean symbolic;
    /**
     * Set only by the Font2 constructor; setFont replaces the font but keeps this writer, which
     * was built for the old one.
     */
    private GlyphIndexWriter encoder;
    private Font2 font;
    private StringBuilder builder=new StringBuilder();

    public Font2 getFont() {
        return this.font;
    }

    public void setPclName(String pclName) {
        this.pclName = pclName;
    }

    public boolean isSymbolic() {
        return this.symbolic;
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    public String encodeText(String text) {
        this.builder.setLength(0);
        Iterator iterator = (new CodePointIterable(text)).iterator();

        while(iterator.hasNext()) {
            // Walks whole code points, so a surrogate pair is looked up as one value; a code point
            // with a negative index is dropped, e.g. "aXb" with no glyph for X gives "ab".
            int codePoint = (Integer)iterator.next();
            if (this.encoder.lookupIndex(codePoint) >= 0) {
                TextBuilder.appendString(this.builder, CharUtil.codePointToString(codePoint));
            }
        }

        return this.builder.toString();
    }

    public FontEntry(String pclName, String fullName, boolean symbolic) {
        this.setFullName(fullName);
        this.setPclName(pclName);
        this.setSymbolic(symbolic);
    }

    public FontEntry(Font2 font) {
        this.setFullName(font.getName());
        this.setPclName(font.getName());
        this.setSymbolic(false);
        this.font = font;
        this.encoder = new GlyphIndexWriter(font, false);
        // The index returned for the space character (32) is discarded, so this call matters only
        // for what lookupIndex does to the writer.
        this.encoder.lookupIndex(32);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    // XORs characters from the end with two alternating keys.
    public static String unscrambleString(String s) {
        int unusedKey = 3 << 3 ^ 4;
        int length = s.length();
        char[] copy = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 5;
        int i = length - 1;
        int firstKey = 3 << 3;
        // The last character always takes firstKey, so the key a character gets depends on its
        // distance from the end, not from the start.
        while (i >= 0) {
            copy[i] = (char)(s.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            copy[i] = (char)(s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(copy);
    }

    public String getPclName() {
        return this.pclName;
    }

    public void writeTo(OutputWriter output) {
        (new FontDataWriter(output)).write(this.encoder);
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFont(Font2 font) {
        this.font = font;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
