/*
 * Formats the total page count of the section that holds the page being drawn, as text for an
 * automatic field. resolveText takes one of two routes. For a page created through the library, it
 * asks the page's section for its count. For a loaded page, it walks the document's page tree one
 * level below the root and counts the kids of the node that holds the page. If no route applies or
 * the page is not found, the text is null.
 */
package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.NumberLabelFormatter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.SettingsCloneCache;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Rectangle2D;

public class PdfSectionPageCountField extends PdfMultipleNumberValueField {
    @Override
    public String resolveText(PdfCanvas graphics) {
        // Stays null unless one of the two branches below finds a count, so callers must accept a
        // null text.
        String result = null;
        if (graphics.getPage() instanceof PdfNewPage) {
            // A page created through the library knows its section, so the count comes straight
            // from it. For example, a section of 4 pages passes 4 to NumberLabelFormatter with
            // this field's number style.
            int count = getNewPage(graphics).getSection().getCount();
            result = NumberLabelFormatter.format(count, getNumberStyle());
        } else if (graphics.getPage() instanceof PdfPageWidget) {
            PdfPageWidget pageWidget = VariantConverter.castTo(graphics.getPage(), PdfPageWidget.class);
            PdfDocumentWidget document = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
            PdfDictionary trailer = VariantConverter.castTo(pageWidget.getDocument().getTrailer(), PdfDictionary.class);
            // Finds the root page-tree node through the trailer's Pages entry and reads that
            // node's Kids array.
            PdfArray kids = VariantConverter.castTo(VariantConverter.castTo(pageWidget.getPageDictionary().resolve(trailer.get("Pages")), PdfDictionary.class).get("Kids"), PdfArray.class);
            for (int i = 0; i < kids.size(); i++) {
                new PdfReference2(pageWidget);
                PdfReference2 kidRef = VariantConverter.castTo(kids.get(i), PdfReference2.class);
                PdfDictionary kidDict = VariantConverter.castTo(kidRef.getObject(), PdfDictionary.class);
                String type = kidDict.get("Type").toString();
                // Only root kids whose Type equals the decodeXor value are searched, and only one
                // level deep, so pages nested further down are not found.
                if (SettingsCloneCache.decodeXor("").equals(type)) {
                    PdfArray subKids = VariantConverter.castTo(pageWidget.getPageDictionary().resolve(kidDict.get("Kids")), PdfArray.class);
                    for (int j = 0; j < subKids.size(); j++) {
                        PdfReference2 kidRef2 = VariantConverter.castTo(subKids.get(j), PdfReference2.class);
                        PdfDictionary kidPageDict = VariantConverter.castTo(pageWidget.getPageDictionary().resolve(kidRef2), PdfDictionary.class);
                        // The kid is compared by dictionary equality with the loaded page's
                        // object. On a match, the count is the size of that node's Kids, so a node
                        // with 5 kids gives 5. If the page matches in more than one node, the last
                        // match wins.
                        if (kidPageDict.equals(pageWidget.getPageObject())) {
                            result = NumberLabelFormatter.format(subKids.size(), getNumberStyle());
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * Private, so outside callers pass a Rectangle2D, which the public constructor converts to a
     * FloatRect before reaching this one.
     */
    private PdfSectionPageCountField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }
    public PdfSectionPageCountField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }
    public PdfSectionPageCountField(PdfFontBase font) {
        super(font);
    }
    public PdfSectionPageCountField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }
    public PdfSectionPageCountField() {
    }
}
