/*
 * Swaps a font used on a page for a replacement font. The constructor records the old font's name,
 * size and styles and classifies its type. replaceFont then builds the new font, finds the page
 * resource name under which the old font is registered by matching BaseFont, writes the new font
 * under that same name, and rewrites each referenced content stream so that size operands for that
 * name carry the new size. getResolvedName has to run before removeName, because it builds the
 * resources' object-name map that removeName walks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.util.EnumSet;
import java.util.Iterator;

public class FontReplacer {
    /**
     * Page resource name of the font without its leading slash, filled on demand by
     * getResolvedName.
     */
    private String resolvedName;
    private PdfFontBase font;
    private String fontName;
    private EnumSet<PdfFontStyle> styles;
    private float size;
    private PdfPageWidget pageWidget;
    /**
     * Set once in initialize and checked by checkFontType at the start of replaceFont.
     */
    private FontType fontType;

    public FontType getFontType() {
        return fontType;
    }

    private void checkFontType() {
        if (getFontType() == FontType.UNSUPPORTED) {
            try {
                throw new InvalidFormException(ExceptionMessage.getMessage(""));
            } catch (InvalidFormException e) {
                e.printStackTrace();
            }
        }
    }

    public FontReplacer(PdfFontBase fontToReplace, PdfPageWidget page) {
        initialize(fontToReplace, page);
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void replaceFont(PdfFontBase fontToReplace) throws Exception {
        checkFontType();

        PdfFontBase newFont = fontToReplace;
        PdfResources pageResources = pageWidget.getResources();
        // TrueType fonts are rebuilt rather than reused: from the family name and the old font's
        // size when no native font is attached, otherwise from the native font with embedding
        // turned on.
        if (fontToReplace instanceof PdfTrueTypeFont) {
            FontMatch nativeFont = VariantConverter.castTo(fontToReplace, PdfTrueTypeFont.class).getNativeFont();
            String familyName = VariantConverter.castTo(fontToReplace, PdfTrueTypeFont.class).getFamilyName();
            if (nativeFont == null && familyName != null) {
                newFont = new PdfTrueTypeFont(familyName, fontToReplace.getSize(), true);
            } else {
                newFont = PdfTrueTypeFont.fromFontWithEmbedding(nativeFont, true, true);
            }
        }

        // Nothing changes when the page has no resources. The old object-to-name mapping is
        // removed and the new font is added under the same name, so content streams keep referring
        // to that name; updateFontSizes then brings their size operands in line.
        if (pageResources != null && newFont != null) {
            String fontResourceName = getResolvedName();

            PdfName2 resourceName = pageResources.toName(fontResourceName);
            pageResources.removeName(resourceName.getName());
            pageResources.addFont(newFont, resourceName);
            updateFontSizes(newFont.getSize(), resourceName);
        }
    }

    /**
     * Only contents items that are references are rewritten. Each referenced stream is decoded,
     * tokenized, and written back operator by operator into a fresh stream whose bytes then
     * replace the original content.
     */
    private void updateFontSizes(float fontSize,
                                        PdfName2 name) throws Exception {
        // Operands keep the slash, so a resource named F1 is matched as /F1.
        String resource = new StringBuilder().insert(0,"/").append(name.getName()).toString();
        Iterator enumerator = pageWidget.getContents().getItems().iterator();

        for (; enumerator.hasNext(); ) {
            PdfObject2 item = (PdfObject2) enumerator.next();

            if (item instanceof PdfReference2) {
                PdfStream content = VariantConverter.castTo(VariantConverter.castTo(item, PdfReference2.class).getObject(), PdfStream.class);
                PdfStream stream = new PdfStream();
                ContentStreamWriter writer = new ContentStreamWriter(stream);
                content.decodeFilters();
                InlineImageParser tokenizer=new InlineImageParser(content.getBuffer().getBytes());
               for(ContentOperator operator:tokenizer.parse())
               {
                   // For operators with the compared name, a first operand equal to the resource
                   // name has its second operand replaced by the new size as text; a size of 12
                   // becomes 12.0. Every operator, changed or not, is written back in its original
                   // order.
                   if("".equals(operator.getName())) {
                       if (StringHelper.sameOrEqual(operator.getOperands()[0], resource)) {
                           operator.getOperands()[1] = (fontSize + "");
                           writer.writeRecord(operator);
                           continue;
                       } else {
                           writer.writeRecord(operator);
                           continue;
                       }
                   }

                   writer.writeRecord(operator);
                   }
               // The content is cleared before the rewritten bytes are written, so the stream ends
               // up holding only the re-serialized operators.
               content.clearAll();
               content.writeBytes(stream.getBytes());
            }
        }
    }

    public float getSize() {
        return size;
    }


    /**
     * Returns the name, without leading slash, under which the page resources register this font,
     * or an empty string when no font entry matches.
     */
    public String getResolvedName() throws Exception {
        if (resolvedName == null) {
            resolvedName = resolveFontName();
        }

        return resolveFontName();
    }

    public String getFontName() {
        return fontName;
    }

    public EnumSet<PdfFontStyle> getStyles() {
        return styles;
    }

    /**
     * Walks the page's font object-name map and takes the first entry whose BaseFont, with its
     * leading slash stripped, equals either this font's name or its base font name; an entry with
     * BaseFont /Arial matches a font named Arial. Each key is cast to a dictionary and its
     * BaseFont read, so every font entry is expected to carry one.
     */
    private String resolveFontName() throws Exception {
        String name = "";

        for (KeyValuePair<PdfObject2, PdfName2> font : pageWidget.getResources().getObjectNames()) {
            String fontNameTest = StringHelper.stripLeading(VariantConverter.castTo(font.getKey(), PdfDictionary.class).get("BaseFont").toString(), '/');

            if (StringHelper.sameOrEqual(fontNameTest, getFontName())
                    || StringHelper.sameOrEqual(fontNameTest, getFont().getBaseFontName())) {
                name = font.getValue().toString();
                break;
            }
        }

        return StringHelper.stripLeading(name, '/');
    }

    /**
     * The order of the checks decides the type: a PdfFont is checked first, then a non-Unicode
     * TrueType font. Unicode TrueType fonts and every other kind fall through to UNSUPPORTED.
     */
    private void initialize(PdfFontBase fontToReplace, PdfPageWidget page) {
        this.pageWidget = page;
        this.font = fontToReplace;
        this.fontName = this.font.getName();
        this.size = fontToReplace.getSize();
        this.styles = fontToReplace.getStyle();

        // Determine the font type
        if (fontToReplace instanceof PdfFont) {
            fontType = FontType.PDF_FONT;
        } else if (fontToReplace instanceof PdfTrueTypeFont &&
                !VariantConverter.castTo(fontToReplace, PdfTrueTypeFont.class).isUnicode()) {
            fontType = FontType.TRUE_TYPE_NON_UNICODE;
        } else {
            fontType = FontType.UNSUPPORTED;
        }
    }

}
