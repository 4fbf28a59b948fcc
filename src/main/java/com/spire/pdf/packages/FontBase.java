package com.spire.pdf.packages;

/**
 * Base class for fonts that carry a character widths table.
 */
public abstract class FontBase extends PdfFont2 {
    public abstract PdfPath2 createGlyphByChar(char ch, float charWidth);

    public abstract PdfPath2 createNamedGlyph(String charName, float charWidth);
    public abstract PdfPath2 createGlyphByCode(char charCode, String charName, float charWidth, EncodingType flags);
    public abstract PdfPath2 createGlyphByName(String charName, float charWidth, EncodingType flags);
    private int firstChar = -1;
    private int lastChar = -1;
    private float[] widths;
    /**
     * The font program embedded in the PDF (the descriptor's FontFile, FontFile2 or FontFile3),
     * or null when the font is not embedded.
     */
    public PdfObject2 fontFile;
    /**
     * The embedded font program read for drawing, sized to 1 (so its ascent and descent are
     * fractions of the em), or null when none was read.
     */
    public FontProgram glyphMetrics;
    /**
     * The program of the embedded font read for drawing, when it was read as a TrueType font;
     * otherwise null.
     */
    public FontProgramTables getProgram() {
        return glyphMetrics instanceof TrueTypeFont ? ((TrueTypeFont) glyphMetrics).getProgram() : null;
    }

    /**
     * The embedded font program read for drawing, or null.
     */
    @Override
    public FontProgram getFontProgram() {
        return glyphMetrics;
    }

    public int getLastChar() {
        return lastChar;
    }
    /**
     * Initializes a new instance of the Font class.
     *
     * @param baseFontValue The base font.
     * @param fonts         The fonts object.
     * @param fd            The font descriptor.
     */
    public FontBase(String baseFontValue, PdfObject2 fonts, FontDescriptor fd){
        super(baseFontValue,fd,fonts);
        if (fd != null) {
            this.fontFile = fd.getFontFile() != null ? fd.getFontFile()
                    : fd.getFontFile2() != null ? fd.getFontFile2() : fd.getFontFile3();
        }
        PdfObject2 f, l, w;
        f = findEntry(fonts, "FirstChar");
        l = findEntry(fonts, "LastChar");
        w = findEntry(fonts, "Widths");
        if (f != null){
            this.firstChar = VariantConverter.<PdfNumber>castTo(f,PdfNumber.class).intValue();
        }
        if (l != null){
            this.lastChar = VariantConverter.<PdfNumber>castTo(l,PdfNumber.class).intValue();
        }
        if (w != null) {
            PdfArray widthArr = null;
            if (w instanceof PdfReference2){
                widthArr =
                        VariantConverter.castTo(VariantConverter.<PdfReference2>castTo(w, PdfReference2.class).resolve(),
                                PdfArray.class);
            } else {
                widthArr = VariantConverter.castTo(w, PdfArray.class);
            }
            this.widths = new float[widthArr.size()];
            for (int i = 0; i < widthArr.size(); i++) {
                widths[i] = VariantConverter.<PdfNumber>castTo(widthArr.get(i),PdfNumber.class).floatValue()
                        / (this.getUnitsPerEm());
            }
        }
    }
    /**
     * Gets the glyph for character.
     *
     * @param src       The chars src.
     * @param charName  Name of the char.
     * @return Glyph instance.
     */
    @Override
    public Glyph createGlyph(char src, String charName){
            PdfPath2 path = null;
            FloatPoint advance;
            float charWidth = this.getCharWidth(src, charName);
            if (charName != null) {
                // try to load glyph by name
                path = this.createNamedGlyph(charName, charWidth);
            }
            if (path == null) {
                // try to load glyph by char
                path = this.createGlyphByChar(src, charWidth);
            }
            advance = new FloatPoint(charWidth, 0.0f);
            return new Glyph(src, charName, path, advance);
    }

    public int getFirstChar() {
        return firstChar;
    }

    @Override
    public void dispose(){
        widths = null;
        super.dispose();
    }

    /**
     * Gets a value indicating whether character widths are available.
     *
     * @return True if the font contains widths data; otherwise, false.
     */
    @Override
    public boolean hasWidths(){
        if (this.widths == null)
            return false;
        else
            return true;
    }

    /**
     * Returns width of the specified glyph character, measured in text space units.
     *
     * @param character The chars src.
     * @param charName  Name of the char.
     * @return The character width, measured in text space units.
     */
    @Override
    public float getCharWidth(char character, String charName){
        int index = (character & 0xFF) - this.getFirstChar();
        if ((index >= 0) && (widths != null) && (index < widths.length)) {
            return widths[index];
        }
        return (this.getDescriptor() != null) ? this.getDescriptor().getMissingWidth() / 1000.0f  : (float)0.0f;
    }

    /**
     * Returns font size, measured in text space unit.
     *
     * @return float instance.
     */
    @Override
    public float getDefaultScale() {
        return super.getDefaultScale();
    }

    public int getGlyphCount(){
        return (this.getLastChar() - this.getFirstChar() + 1);
    }

    /**
     * Gets units per em.
     *
     * @return int instance.
     */
    public int getUnitsPerEm(){
        //There are 1000 units per em(font size), measured in glyph space units
        return 1000;
    }

    /**
     * Gets the glyph for character.
     *
     * @param src       The chars src.
     * @param charName  Name of the char.
     * @param flags glyph construction options
     * @return Glyph instance.
     */
    @Override
    public Glyph createGlyph(char src, String charName, EncodingType flags){
        PdfPath2 path = null;
        FloatPoint advance;
        int charCode = src;
        float charWidth = this.getCharWidth((char)charCode, charName);
        if ((charName != null) && isEmbedded()) {// try to load glyph by name
            if (this instanceof PdfCidFont) {
                boolean tss = false;
                try {
                    tss = VariantConverter.<PdfCidFont>castTo(this,PdfCidFont.class).glyphFont.isLoaded();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (tss && src != '\r') {
                    path = this.createGlyphByName(charName, charWidth, flags);
                }
            }
            else if (this instanceof Type1Font) {
                path = this.createGlyphByCode(src, charName, charWidth, flags);
            }
            else {
                path = this.createGlyphByName(charName, charWidth, flags);
            }
        }
        if ((path == null) && isEmbedded()) {
            // try to load glyph by char
            path = this.createGlyphByChar(src, charWidth);
            if (path == null) {
                if (src != 0x20 /* ' ' */) {
                    charWidth = 0.0f;
                }
            }
        }
        advance = new FloatPoint(charWidth, 0.0f);
        return new Glyph(src, charName, path, advance);
    }
}
