/*
 * Reads and writes the URI of an annotation that already exists in a loaded document. The
 * annotation dictionary's entry is resolved through the cross-reference table to a dictionary
 * whose URI string is read by extractUri and written by setUri. The uri field only lets setUri
 * skip repeated values; it is never the source for getUri.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.ArgumentMessages;
import com.spire.pdf.packages.ArgumentMessages4;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Rectangle2D;

/**
 * Represents URI annotation for the existing document
 */
public class PdfUriAnnotationWidget extends PdfStyledAnnotationWidget {
    /**
     * 'URI' value.
     */
    private String uri;

    /**
     * Reference to cross-reference table.
     */
    private PdfObjectUtil crossTable;

    /**
     * Sets the 'URI' value.
     */
    public void setUri(String value) throws Exception {
        if (value == null) {
            throw new NullPointerException(ArgumentMessages4.getMessage(""));

        }
        if (value.length() == 0) {
            throw new IllegalArgumentException(ArgumentMessages.getMessage(""));
        }

        // The field starts null and is set only here, so the first call always writes, and a
        // repeat of the previous value writes nothing.
        if (!StringHelper.sameOrEqual(uri, value)) {
            uri = value;
            PdfDictionary dict = getDictionary();
            // Without the entry, the new value is remembered in the field but the document is left
            // unchanged.
            if (getDictionary().hasKey("")) {
                dict = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("")), PdfDictionary.class);
                dict.setString("URI", uri);
                // The annotation dictionary is marked modified because the URI is written into a
                // different, resolved dictionary.
                getDictionary().markModified();
            }
        }


    }

    /**
     * Gets the 'URI' value.
     */
    public String getUri() throws Exception {
        // Reads the document on every call rather than the cached field, so it also returns values
        // loaded from the file.
        return extractUri();
    }

    private PdfUriAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable,
                                   FloatRect bounds, String text) {
        super(dictionary, crossTable);
        if (text == null)
            throw new NullPointerException("text");
        this.setDictionary(dictionary);
        this.crossTable = crossTable;
        setText(text);
    }

    /**
     * Initializes a new instance of the PdfUriAnnotationWidget class.
     *
     * @param dictionary A PdfDictionary.
     * @param crossTable A crossTable.
     * @param bounds     The boundaries of annotation widget.
     * @param text       The text.
     */
    public PdfUriAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable,
                                  Rectangle2D bounds, String text) {
        this(dictionary, crossTable, FloatRect.fromRectangle2D(bounds), text);

    }

    /**
     * Extract the 'URI' value.
     */
    private String extractUri() throws Exception {
        // Stays empty when the annotation dictionary lacks the entry.
        String result = "";

        if (getDictionary().hasKey("")) {

            PdfDictionary uriDict = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("")), PdfDictionary.class);

            PdfString itemUri = VariantConverter.castTo(uriDict.get("URI"), PdfString.class);


            result = itemUri.getStringValue().toString();
        }

        return result;
    }

}
