/*
 * Produces the text of a section-number field when drawn, using the font, bounds, brush and number
 * style handled by PdfMultipleNumberValueField. resolveText picks a path by the canvas page type.
 * A new page in an ordinary document uses its section's place in the document's section list. A
 * new page in a PdfDocumentWidget, or a PdfPageWidget, finds the page's Parent node among the Kids
 * of the catalog's Pages root. The one-based position is formatted with NumberLabelFormatter under
 * getNumberStyle().
 */
package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.NumberLabelFormatter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Rectangle2D;

public class PdfSectionNumberField extends PdfMultipleNumberValueField
{
    /**
     * Initializes a new instance of the PdfSectionNumberField class.
     */
    public PdfSectionNumberField()
    {
        super();
    }

    /**
     * Initializes a new instance of the PdfSectionNumberField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfSectionNumberField(PdfFontBase font, PdfBrush brush)
    {
        super(font, brush);
    }

    /**
     * Initializes a new instance of the PdfSectionNumberField class.
     * @param font The font.
     */
    public PdfSectionNumberField(PdfFontBase font)
    {
        super(font);
    }

    /**
     * Initializes a new instance of the PdfSectionNumberField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    public PdfSectionNumberField(PdfFontBase font, Rectangle2D bounds) {
        // Bounds are turned into a FloatRect here and back into a Rectangle2D by the private
        // constructor before reaching the base class.
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfSectionNumberField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    private PdfSectionNumberField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /**
     * Gets the field.
     * @return The field.
     */
    @Override
    public String resolveText(PdfCanvas graphics)
    {
        // Stays null when the page is neither a PdfNewPage nor a PdfPageWidget, or when no root
        // kid matches the page's parent.
        String result = null;

        if (graphics.getPage() instanceof PdfNewPage)
        {
            PdfNewPage page = VariantConverter.castTo(graphics.getPage(), PdfNewPage.class);
            if (page.getSection().getDocument() instanceof PdfDocumentWidget)
            {
                // The Parent entry is a reference. Resolving it through the document's cross table
                // gives a dictionary that can be compared by equals with each dereferenced kid
                // below.
                PdfReference2 parentRef = VariantConverter.castTo(page.getDictionary().get("Parent"), PdfReference2.class);
                PdfDictionary parentDict = VariantConverter.castTo(page.getSection().getDocument().getCrossTable().resolveObject(parentRef), PdfDictionary.class);
                PdfDocumentWidget doc = VariantConverter.castTo(page.getSection().getDocument(), PdfDocumentWidget.class);
                PdfDictionary catalog = VariantConverter.castTo(doc.getCatalog(), PdfDictionary.class);
                PdfDictionary pageDict = VariantConverter.castTo(doc.getCrossTable().resolveObject(catalog.get("Pages")), PdfDictionary.class);
                PdfArray kids = VariantConverter.castTo(pageDict.get("Kids"), PdfArray.class);
                int id;

                // There is no break, so if several kids match, the last index wins. Example: kids
                // dereference to A, B and C and the parent is B, so i is 1 and id is 2, which
                // formats as "2" under the default Numeric style.
                for (int i = 0; i < kids.size(); i++)
                {
                    PdfReference2 kidRef = VariantConverter.castTo(kids.get(i), PdfReference2.class);
                    PdfDictionary kidDict = VariantConverter.castTo(kidRef.dereference(), PdfDictionary.class);
                    if (kidDict.equals(parentDict))
                    {
                        id = i + 1;
                        result = NumberLabelFormatter.format(id, getNumberStyle());
                    }
                }
            }
            else
            {
                // Ordinary documents keep sections as objects, so the number is the section's
                // position in the document's section list plus one.
                PdfDocumentBase doc = page.getDocument();
                int id = doc.getSections().indexOf(page.getSection()) + 1;
                result = NumberLabelFormatter.format(id, getNumberStyle());
            }
        }
        else if (graphics.getPage() instanceof PdfPageWidget)
        {
            PdfPageWidget pageWidget = VariantConverter.castTo(graphics.getPage(), PdfPageWidget.class);
            PdfDocumentWidget doc = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
            PdfDictionary catalog = VariantConverter.castTo(pageWidget.getDocument().getCatalog(), PdfDictionary.class);
            PdfDictionary pageDict = VariantConverter.castTo(pageWidget.getCrossTable().resolveObject(catalog.get("Pages")), PdfDictionary.class);
            PdfArray kids = VariantConverter.castTo(pageDict.get("Kids"), PdfArray.class);
            PdfDictionary dict = VariantConverter.castTo(pageWidget.getDictionary(), PdfDictionary.class);
            PdfReference2 pageRef = VariantConverter.castTo(dict.get("Parent"), PdfReference2.class);
            // This path compares object numbers instead of dictionaries. The reference's object
            // number is narrowed to int for the comparison.
            int objRefNumber = (int)pageRef.objectNumber;

            // The section number is the position of the page's parent among the root kids
            for (int i = 0; i < kids.size(); i++)
            {
                PdfReference2 kidRef = VariantConverter.castTo(kids.get(i), PdfReference2.class);
                // A kid whose reference resolves to null is skipped even when its object number
                // would match.
                if (kidRef.getReferencedObject() != null)
                {
                    int kidRefNumber = (int)kidRef.objectNumber;
                    // Example: kid references numbered 4, 9 and 15 with Parent pointing to 9 match
                    // at i equal to 1, giving section 2.
                    if (kidRefNumber == objRefNumber)
                    {
                        result = NumberLabelFormatter.format(i + 1, getNumberStyle());
                    }

                }
            }
        }
        return result;
    }
}
