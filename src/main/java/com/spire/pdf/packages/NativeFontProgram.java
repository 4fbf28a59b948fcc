/*
 * Builds the PDF font dictionary and descriptor for a system font that is written without
 * embedding. The constructor measures the advance of each WinAnsi code from 32 to 255 on a copy of
 * the AWT font scaled to 1000 points, so the numbers come out directly in glyph space units. It
 * also derives the base font name and style info. initialize then builds the FontMetrics2 object
 * and the font dictionary from those widths and the font's line metrics. Text is measured and
 * tested code by code through the same ANSI charset.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.nio.charset.Charset;

/**
 * The font program of a TrueType font that is not embedded: a simple font in WinAnsiEncoding
 * (ISO 32000-1, 9.6.3) whose widths and descriptor metrics are read from the system font it
 * names; the viewer supplies the glyphs.
 */
public class NativeFontProgram implements IPdfFontProgram {

    /** First and last character codes the Widths array covers. */
    private static final int FIRST_CHAR = 32;
    private static final int LAST_CHAR = 255;

    /** Glyph space units per em, the unit of the Widths array and the descriptor. */
    private static final float UNITS = 1000f;

    /** Sizes of superscript and subscript text are the font size divided by this. */
    private static final float SCRIPT_SIZE_FACTOR = 1.5f;

    private FontMatch font;
    private float fontSize;
    /**
     * Deriving the font at 1000 points makes its advances and bounds equal to thousandths of an em
     * without any further scaling.
     */
    private Font unitFont;
    private FontRenderContext renderContext;
    /**
     * Indexed by code - FIRST_CHAR, so it holds 224 entries; a 0 means the code has no glyph.
     */
    private int[] widths;
    private GlyphInfo fontInfo;
    /**
     * Both fontDict and fontDescriptor stay null until initialize runs, so their getters return
     * null before that call.
     */
    private PdfDictionary fontDict;
    private FontMetrics2 fontDescriptor;
    private String baseFontName;

    /**
     * The order matters: the widths feed later steps, and buildFontInfo copies the base font name,
     * so it must come after buildBaseFontName.
     */
    public NativeFontProgram(FontMatch font, float fontSize) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        this.font = font;
        this.fontSize = fontSize;
        this.unitFont = font.getFont().deriveFont(UNITS);
        // No transform, with anti-aliasing and fractional metrics on, so advances are not snapped
        // to whole pixels before rounding.
        this.renderContext = new FontRenderContext(null, true, true);
        this.widths = readWidths();
        this.baseFontName = buildBaseFontName();
        this.fontInfo = buildFontInfo();
    }

    private static Charset ansiCharset() {
        return PdfTrueTypeFont.ansiCharset;
    }

    /** The advance of each code from FIRST_CHAR to LAST_CHAR, in thousandths of an em. */
    private int[] readWidths() {
        int[] result = new int[LAST_CHAR - FIRST_CHAR + 1];
        byte[] code = new byte[1];
        for (int i = FIRST_CHAR; i <= LAST_CHAR; i++) {
            code[0] = (byte) i;
            // Decodes the single byte through the ANSI charset to find the Unicode character that
            // the code stands for.
            char ch = new String(code, ansiCharset()).charAt(0);
            // A code the charset cannot map, or one the font cannot draw, keeps width 0.
            if (ch == '\uFFFD' || !unitFont.canDisplay(ch)) {
                continue;
            }
            result[i - FIRST_CHAR] = advanceOf(ch);
        }
        return result;
    }

    private int advanceOf(char ch) {
        return Math.round(unitFont.createGlyphVector(renderContext, new char[] {ch}).getGlyphMetrics(0).getAdvanceX());
    }

    /** The character's code in WinAnsiEncoding; characters it lacks are written as '?'. */
    private int codeOf(char ch) {
        byte[] bytes = String.valueOf(ch).getBytes(ansiCharset());
        // getBytes substitutes the charset's replacement for unmappable characters. For example,
        // 'é' gives 233.
        return bytes.length == 0 ? '?' : (bytes[0] & 0xff);
    }

    /**
     * The PostScript name without spaces; a style the system font does not carry in its own
     * name is appended as the ",Bold", ",Italic" or ",BoldItalic" suffix viewers understand.
     */
    private String buildBaseFontName() {
        // The PostScript name is preferred; a blank one falls back to the font's name. Spaces are
        // removed because a PDF name here carries no spaces.
        String name = font.getFont().getPSName();
        if (name == null || name.trim().length() == 0) {
            name = font.getFont().getName();
        }
        name = name.replace(" ", "");
        int style = font.getStyle();
        // Style bit 1 is bold and bit 2 is italic. A suffix is added only when the name does not
        // already say so. For example, "Arial" with both bits set becomes "Arial,BoldItalic",
        // while "Arial-BoldMT" with the bold bit set stays unchanged.
        boolean bold = (style & 1) != 0 && name.toLowerCase().indexOf("bold") < 0;
        boolean italic = (style & 2) != 0 && name.toLowerCase().indexOf("italic") < 0
                && name.toLowerCase().indexOf("oblique") < 0;
        if (bold && italic) {
            name += ",BoldItalic";
        } else if (bold) {
            name += ",Bold";
        } else if (italic) {
            name += ",Italic";
        }
        return name;
    }

    private GlyphInfo buildFontInfo() {
        GlyphInfo info = new GlyphInfo();
        info.text = baseFontName;
        info.fontFamily = font.getFont().getFamily();
        // bit 1 bold, bit 2 italic, as the embedded font programs keep them
        info.flags = font.getStyle() & 3;
        info.weight = (short) (info.isFlagOne() ? 700 : 400);
        return info;
    }

    /**
     * The sum is in thousandths of an em; a caller scales it by size / 1000. For example, 500 +
     * 600 at 12 points gives 13.2 points.
     */
    @Override
    public int measureText(String text) {
        int result = 0;
        for (int i = 0; i < text.length(); i++) {
            result += getGlyphWidth(text.charAt(i));
        }
        return result;
    }

    /**
     * This must run before getFontDict or getFontDescriptor is used. The metrics come from the
     * 1000-point font, and the descent is negated because AWT reports it as a positive distance
     * while PDF wants it below the baseline.
     */
    @Override
    public void initialize() {
        LineMetrics lineMetrics = unitFont.getLineMetrics("Hg", renderContext);
        int ascent = Math.round(lineMetrics.getAscent());
        int descent = -Math.round(lineMetrics.getDescent());
        int leading = Math.round(lineMetrics.getLeading());

        fontDescriptor = new FontMetrics2();
        fontDescriptor.postScriptName = baseFontName;
        fontDescriptor.familyName = fontInfo.fontFamily;
        fontDescriptor.displayName = font.getFont().getFontName();
        fontDescriptor.ascentUnits = ascent;
        // FontMetrics2 keeps the descent in width and the font size in descentUnits
        fontDescriptor.width = descent;
        fontDescriptor.descentUnits = fontSize;
        fontDescriptor.lineGap = leading;
        fontDescriptor.unitsPerEm = (int) UNITS;
        fontDescriptor.glyphCount = widths.length;
        fontDescriptor.weight = fontInfo.weight;
        fontDescriptor.flags = (short) fontInfo.flags;
        fontDescriptor.yOffset = SCRIPT_SIZE_FACTOR;
        fontDescriptor.subscriptScale = SCRIPT_SIZE_FACTOR;
        // The descriptor gets its own copy of the widths, so it does not depend on the array that
        // release clears.
        fontDescriptor.setFontData(new WidthTable(widths.clone()));

        fontDict = new PdfDictionary();
        fontDict.setPrimitive("Type", new PdfName2("Font"));
        fontDict.setPrimitive("Subtype", new PdfName2("TrueType"));
        fontDict.setPrimitive("BaseFont", new PdfName2(baseFontName));
        fontDict.setPrimitive("Encoding", new PdfName2("WinAnsiEncoding"));
        fontDict.setPrimitive("FirstChar", new PdfNumber(FIRST_CHAR));
        fontDict.setPrimitive("LastChar", new PdfNumber(LAST_CHAR));
        // The array holds LAST_CHAR - FIRST_CHAR + 1 = 224 widths, matching FirstChar and
        // LastChar.
        fontDict.setPrimitive("Widths", new PdfArray(widths));
        fontDict.setPrimitive("FontDescriptor", new PdfReference2(buildFontDescriptorDict(ascent, descent, leading)));
    }

    private PdfDictionary buildFontDescriptorDict(int ascent, int descent, int leading) {
        Rectangle2D box = unitFont.getMaxCharBounds(renderContext);
        Rectangle2D capBounds = unitFont.createGlyphVector(renderContext, "H").getVisualBounds();
        // AWT gives the italic angle as a slope. atan turns it into degrees, and the sign is
        // flipped. For example, a slope of 0.2 gives about 11.3 degrees, written as -11.
        double italicAngle = -Math.toDegrees(Math.atan(unitFont.getItalicAngle()));

        // Every font here is marked nonsymbolic, because its codes are always read as
        // WinAnsiEncoding.
        int flags = FontDescriptorFlags.NONSYMBOLIC.getValue();
        if (isFixedPitch()) {
            flags |= FontDescriptorFlags.FIXED_PITCH.getValue();
        }
        if (fontInfo.isFlagTwo()) {
            flags |= FontDescriptorFlags.ITALIC.getValue();
        }
        if (fontInfo.isFlagOne()) {
            flags |= FontDescriptorFlags.FORCE_BOLD.getValue();
        }

        PdfDictionary descriptor = new PdfDictionary();
        descriptor.setPrimitive("Type", new PdfName2("FontDescriptor"));
        descriptor.setPrimitive("FontName", new PdfName2(baseFontName));
        descriptor.setPrimitive("Flags", new PdfNumber(flags));
        // glyph space is y-up, AWT's is y-down
        descriptor.setPrimitive("FontBBox", new PdfArray(new int[] {
                (int) Math.floor(box.getMinX()), (int) Math.floor(-box.getMaxY()),
                (int) Math.ceil(box.getMaxX()), (int) Math.ceil(-box.getMinY())}));
        descriptor.setPrimitive("ItalicAngle", new PdfNumber((int) Math.round(italicAngle)));
        descriptor.setPrimitive("Ascent", new PdfNumber(ascent));
        descriptor.setPrimitive("Descent", new PdfNumber(descent));
        descriptor.setPrimitive("Leading", new PdfNumber(leading));
        descriptor.setPrimitive("CapHeight", new PdfNumber((int) Math.round(capBounds.getHeight())));
        // StemV is not measured; the bold flag chooses between two fixed values.
        descriptor.setPrimitive("StemV", new PdfNumber(fontInfo.isFlagOne() ? 120 : 80));
        // MissingWidth is the width of '?' (index 31), the same character that codeOf falls back
        // to for unencodable input.
        descriptor.setPrimitive("MissingWidth", new PdfNumber(widths['?' - FIRST_CHAR]));
        return descriptor;
    }

    /**
     * A font counts as fixed-pitch when all its nonzero widths are equal; zero entries are
     * skipped. If every width is zero, it counts as proportional.
     */
    private boolean isFixedPitch() {
        int first = 0;
        for (int width : widths) {
            if (width == 0) {
                continue;
            }
            if (first == 0) {
                first = width;
            } else if (width != first) {
                return false;
            }
        }
        return first != 0;
    }

    /**
     * Codes below 32 have no entry in the widths and measure 0. For example, a tab (code 9) gives
     * 0.
     */
    @Override
    public int getGlyphWidth(char charCode) {
        int code = codeOf(charCode);
        if (code < FIRST_CHAR) {
            return 0;
        }
        return widths[code - FIRST_CHAR];
    }

    /**
     * A character counts only if it encodes to one byte that is a real code and not the charset's
     * '?' substitute. '?' itself is the exception. The font must also be able to draw it.
     */
    @Override
    public boolean hasGlyph(char glyph) {
        byte[] bytes = String.valueOf(glyph).getBytes(ansiCharset());
        boolean encodable = bytes.length == 1 && (glyph == '?' || bytes[0] != (byte) '?');
        return encodable && unitFont.canDisplay(glyph);
    }

    /**
     * An empty line has nothing to fail on, so it returns true.
     */
    @Override
    public boolean containsGlyphs(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (!hasGlyph(line.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public GlyphInfo getFontInfo() {
        return fontInfo;
    }

    @Override
    public PdfObject2 getFontDict() {
        return fontDict;
    }

    @Override
    public FontMetrics2 getFontDescriptor() {
        return fontDescriptor;
    }

    @Override
    public float getFontSize() {
        return fontSize;
    }

    @Override
    public FontMatch getFont() {
        return font;
    }

    /**
     * After release the widths and the AWT font are null, so measuring or building descriptors on
     * this object is not possible any more.
     */
    @Override
    public void release() {
        if (fontDict != null) {
            fontDict.clearAll();
            fontDict = null;
        }
        fontDescriptor = null;
        widths = null;
        font = null;
        unitFont = null;
    }

    /**
     * Whether the other font is a non-embedded TrueType font of the same name and style.
     */
    @Override
    public boolean isEqualTo(PdfFontBase other) {
        // Unicode TrueType fonts never match, because they are written differently from this one.
        // Size is not compared, only the font name and style.
        PdfTrueTypeFont trueTypeFont = VariantConverter.castTo(other, PdfTrueTypeFont.class);
        if (trueTypeFont == null || trueTypeFont.isUnicode() || font == null) {
            return false;
        }
        FontMatch otherFont = trueTypeFont.getFontProgram().getFont();
        return otherFont != null
                && font.getFontName().equals(otherFont.getFontName())
                && font.getStyle() == otherFont.getStyle();
    }
}
