package com.spire.pdf.packages;

/**
 * A composite (Type 0) font (ISO 32000-1, 9.7): its glyphs come from its one descendant CIDFont,
 * which the font's DescendantFonts array names; it draws and measures through that font.
 */
public class Type0Font extends FontBase {

    /**
     * The descendant fonts (the specification allows exactly one).
     */
    public FontBase[] descendantFonts;

    /**
     * The descendant fonts, as the font model's other code names them.
     */
    public PdfFont2[] subFonts;

    public Type0Font(String baseFont, PdfObject2 fontObject, FontDescriptor descriptor) {
        super(baseFont, fontObject, descriptor);
        PdfObject2 entry = PdfFont2.findEntry(fontObject, "DescendantFonts");
        // DescendantFonts may be an indirect reference, so it is resolved to its object first.
        if (entry instanceof PdfReference2) {
            entry = ((PdfReference2) entry).getObject();
        }
        PdfArray array = VariantConverter.castTo(entry, PdfArray.class);
        // When the entry is not an array, count is 0 and the font ends up with no descendants.
        int count = array == null ? 0 : array.size();
        java.util.List<FontBase> fonts = new java.util.ArrayList<FontBase>();
        for (int i = 0; i < count; i++) {
            PdfFont2 font = PdfFont2.createFont(array.get(i));
            // Entries that do not give a FontBase are dropped, so indexes here can differ from the
            // array's.
            if (font instanceof FontBase) {
                fonts.add((FontBase) font);
            }
        }
        descendantFonts = fonts.toArray(new FontBase[0]);
        // subFonts and descendantFonts are the same array object.
        subFonts = descendantFonts;
    }

    /**
     * The descendant font at the index.
     */
    public PdfFont2 getFont(int index) {
        // An index outside the descendants throws ArrayIndexOutOfBoundsException.
        return subFonts[index];
    }

    private FontBase descendant() {
        // All drawing and measuring go through the first descendant. With none, every delegating
        // method throws IllegalStateException.
        if (descendantFonts.length == 0) {
            throw new IllegalStateException("The Type0 font has no descendant font.");
        }
        return descendantFonts[0];
    }

    @Override
    public Glyph createGlyph(char poChar, String psNotDefEnc) {
        return descendant().createGlyph(poChar, psNotDefEnc);
    }

    @Override
    public PdfContext getContext() {
        return descendant().getContext();
    }

    @Override
    public PdfPath2 createGlyphByChar(char ch, float charWidth) {
        return descendant().createGlyphByChar(ch, charWidth);
    }

    @Override
    public PdfPath2 createNamedGlyph(String charName, float charWidth) {
        return descendant().createNamedGlyph(charName, charWidth);
    }

    @Override
    public PdfPath2 createGlyphByCode(char charCode, String charName, float charWidth, EncodingType flags) {
        return descendant().createGlyphByCode(charCode, charName, charWidth, flags);
    }

    @Override
    public PdfPath2 createGlyphByName(String charName, float charWidth, EncodingType flags) {
        return descendant().createGlyphByName(charName, charWidth, flags);
    }
}
