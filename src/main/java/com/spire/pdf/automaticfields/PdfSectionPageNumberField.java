/*
 * Formats the one-based position of the drawn page within its section, as text for an automatic
 * field. For a page created through the library, resolveText asks the section for the page's
 * index. For a loaded page, it walks the page tree one level below the root and takes the position
 * of the matching kid inside its parent node. The text stays null when neither route finds the
 * page.
 */
package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.ErrorMessages5;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.NumberLabelFormatter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Rectangle2D;

public class PdfSectionPageNumberField extends PdfMultipleNumberValueField {
    public PdfSectionPageNumberField(PdfFontBase font) {
        super(font);
    }
    public PdfSectionPageNumberField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }
    public PdfSectionPageNumberField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }
    /**
     * Private and reached only through the Rectangle2D constructor, which converts the bounds to a
     * FloatRect first.
     */
    private PdfSectionPageNumberField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }
    public PdfSectionPageNumberField() {
    }

    @Override
    public String resolveText(PdfCanvas graphics) {
        // Stays null if the page is of neither kind or is never matched in the tree.
        String result = null;
        if (graphics.getPage() instanceof PdfNewPage) {
            PdfNewPage newPage = getNewPage(graphics);
            PdfSection section = newPage.getSection();
            // indexOf is zero-based, so one is added. For example, the third page of a section has
            // index 2 and prints as 3 in the field's number style.
            int pageIndex = section.indexOf(newPage);
            result = NumberLabelFormatter.format( pageIndex + 1, getNumberStyle());
        } else if (graphics.getPage() instanceof PdfPageWidget) {
            PdfPageWidget pageWidget = VariantConverter.castTo(graphics.getPage(), PdfPageWidget.class);
            PdfDocumentWidget document = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
            PdfDictionary trailer = VariantConverter.castTo(pageWidget.getDocument().getTrailer(), PdfDictionary.class);
            // Reads the root page-tree node's Kids array, reached through the trailer's Pages
            // entry.
            PdfArray tree = VariantConverter.castTo(VariantConverter.castTo(pageWidget.getPageDictionary().resolve(trailer.get("Pages")), PdfDictionary.class).get("Kids"), PdfArray.class);
            for (int i = 0; i < tree.size(); i++) {
                // Wraps the page being drawn so that its underlying object can be compared with
                // each kid's referenced object below.
                PdfReference2 pageRef = new PdfReference2(pageWidget);
                PdfReference2 kidRef = VariantConverter.castTo(tree.get(i), PdfReference2.class);
                PdfDictionary kidDict = VariantConverter.castTo(kidRef.getObject(), PdfDictionary.class);
                String type = kidDict.get("Type").toString();
                // Only root kids whose Type equals the decodeXor value are searched, and only
                // their direct Kids, so deeper nesting is not walked.
                if (ErrorMessages5.decodeXor("").equals(type)) {
                    PdfArray subKids = VariantConverter.castTo(pageWidget.getPageDictionary().resolve(kidDict.get("Kids")), PdfArray.class);
                    for (int j = 0; j < subKids.size(); j++) {
                        PdfReference2 subKidRef = VariantConverter.castTo(subKids.get(j), PdfReference2.class);
                        if (pageRef.getObject().equals(subKidRef.getObject())) {
                            // j is zero-based within that node, so the second kid prints as 2. If
                            // several nodes match, the last one scanned gives the number.
                            result = NumberLabelFormatter.format( j + 1, getNumberStyle());
                        }
                    }
                }
            }
        }
        return result;
    }
}
