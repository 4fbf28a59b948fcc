/*
 * Records which character codes from 0 to 256 a text uses and writes a simple font resource that
 * covers only that range. markCharacters flags each code and widens the minChar to maxChar range;
 * getUsedCharacters then turns that range into a width string with one entry per code. write emits
 * the font dictionary, creating the width table along the way, then writes the width table and the
 * character map as their own objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class SubsetTrueTypeFont extends FontResource {

    private static final int MAX_CHAR_COUNT = 256;
    /**
     * One slot per code from 0 to MAX_CHAR_COUNT inclusive, so code 256 still has an index.
     */
    private boolean[] usedChars = new boolean[MAX_CHAR_COUNT + 1];
    private char minChar;
    private char maxChar;
    private CMap2 cmap;
    private WidthTable widths;

    public SubsetTrueTypeFont(PdfContext2 document, String fontFamily, int fontStyle) {
        super(document, fontFamily, fontStyle, false);
        // Starting minChar above maxChar keeps the range empty until markCharacters lowers and
        // raises them.
        minChar = (char) MAX_CHAR_COUNT;
        maxChar = 0;
        cmap = new CMap2(document, this);
    }

    @Override
    public void buildName() {
        StringBuilder font = new StringBuilder(getPostScriptName());
        // Both style bits set take the first branch; otherwise the single bit 0x1 or 0x2 picks the
        // suffix, and with neither bit set the PostScript name stays unchanged.
        if ((style & 0x3) == 3) {
            ArgumentBuilder.appendNullSafe(font, "");
        } else if ((style & 0x1) == 1) {
            ArgumentBuilder.appendNullSafe(font, "");
        } else if ((style & 0x2) == 2) {
            ArgumentBuilder.appendNullSafe(font, "");
        }
        fontName = font.toString();
    }

    private void writeFontDictionary(SequenceWriter writer) {
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeEntry(
                Event.decode(""),
                EncodedStrings.decode(""));
        writer.writeEntry(
                Event.decode(""),
                EncodedStrings.decode(""));
        writer.writeEntry(
                Event.decode(""),
                StringHelper.concat(EncodedStrings.decode(""),
                        fontName));
        writer.writeEntry(Event.decode(""), minChar);
        writer.writeEntry(EncodedStrings.decode(""),
                maxChar);

        // The width table is rebuilt on every call from the current marks, and write relies on
        // this call having set widths before it writes them.
        widths = new WidthTable(context, getUsedCharacters());
        writer.writeEntry(Event.decode(""),
                widths.getReference());

        writer.writeEntry(EncodedStrings.decode(""),
                cmap.getReference());
        writer.writeEntry(Event.decode(""),
                EncodedStrings.decode(""));
        writer.endDictionary();
        writer.writeNewLine();
    }

    private String getPostScriptName() {
        String name = fontProgram.getPostScriptName();
        if (name == null) {
            name = fontProgram.getFontName().replace(" ", Event.decode(""));
        }
        return name;
    }

    @Override
    public void write(SequenceWriter writer) {
        writeFontDictionary(writer);
        widths.write(writer);
        cmap.write(writer);
    }

    @Override
    public boolean isSymbolic() {
        return false;
    }

    @Override
    public String getUsedCharacters() {
        StringBuilder sb = new StringBuilder();
        ArgumentBuilder.appendNullSafe(sb, "");
        // For marks on 'A' and 'C' the range is 65 to 67: 65 and 67 get their glyph advance
        // widths, 66 gets the placeholder, and entries are separated by spaces with none after the
        // last. With nothing marked, minChar 256 exceeds maxChar 0 and the loop adds nothing.
        for (int i = minChar; i <= maxChar; i++) {
            if (usedChars[i]) {
                GlyphInfo info = fontProgram.getGlyphTable().getGlyph(i);
                sb.append(formatWidth(info.getAdvanceWidth()));
            } else {
                ArgumentBuilder.appendNullSafe(sb, "");
            }
            if (i < maxChar) {
                ArgumentBuilder.appendNullSafe(sb, " ");
            }
        }
        ArgumentBuilder.appendNullSafe(sb, "");
        return sb.toString();
    }

    public static boolean isLatin(String str) {
        for (int i = 0; i < str.length(); i++) {
            // Only codes above 0x100 fail, so 256 itself passes, matching the highest code that
            // markCharacters accepts; an empty string returns true.
            if (str.charAt(i) > 0x100) {
                return false;
            }
        }
        return true;
    }

    public void markCharacters(String s) {
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i);
            Assert.isTrue(ch >= 0 && ch <= MAX_CHAR_COUNT);
            usedChars[ch] = true;
            if (ch < minChar) {
                minChar = (char) ch;
            }
            if (ch > maxChar) {
                maxChar = (char) ch;
            }
        }
    }
}
