package com.spire.pdf.packages;

/**
 * The format settings of a PdfFont, which the font makes for itself and hands out whole
 * (getFormat/setFormat): what a writer asks of the font's style (bold, italic, embedded) and the
 * face whose data it embeds, read from the font.
 */
public class FontFormat {
    private final PdfFont font;

    public FontFormat(PdfFont font) {
        this.font = font;
    }

    /** The face of the font's family, whose data an embedding writer subsets; null where the font has none. */
    public Font2 getFamily() {
        return font instanceof TextFont ? ((TextFont) font).getFace() : null;
    }

    public boolean isEmbedded() {
        return font.getEmbedded();
    }

    /** Whether the font is bold (style flag 1). */
    public boolean isBold() {
        return font.isBold();
    }

    /** Whether the font is drawn at the bold weight: the bold style flag, the only weight a PdfFont keeps. */
    public boolean isBoldWeight() {
        return font.isBold();
    }

    public boolean isItalic() {
        return font.isItalic();
    }
}
