package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.VariantConverter;

/**
 * Represents text web link annotation for the existing document
 */
public class PdfTextWebLinkAnnotationWidget extends PdfAnnotationWidget
{
    /**
     * 'URL' value.
     */
    private String url;
    /**
     * Reference to cross-reference table.
     */
    private PdfObjectUtil crossTable;

    /**
     * Initializes a new instance of the PdfTextWebLinkAnnotationWidget class.
     *
     * @param dictionary A PdfDictionary.
     * @param crossTable A crossTable.
     * @param text       The text.
     */
    public PdfTextWebLinkAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, String text)
    {
        super(dictionary, crossTable);
        if (text == null)
            throw new NullPointerException("text");
        this.setDictionary(dictionary);
        this.crossTable = crossTable;
    }

    /**
     * Gets the 'URL' value.
     *
     * @return String
     */
    private String extractUrl() throws Exception {
        String result = "";

        PdfDictionary aDictionary;
        if (getDictionary().hasKey("")
                && (aDictionary = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("")), PdfDictionary.class)) != null
                && aDictionary.hasKey("URI"))
        {
            PdfString item = VariantConverter.castTo(aDictionary.get("URI"), PdfString.class);

            result = item.getStringValue().toString();
        }

        return result;
    }

    public String getUrl() throws Exception {
        return extractUrl();
    }

    /**
     * Sets the 'URL' value.
     *
     * @param value String
     */
    public void setUrl(String value) throws Exception {

        url = value;

        if (getDictionary().hasKey(""))
        {
            PdfDictionary dict = VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("")), PdfDictionary.class);

            dict.setString("URI", url);
            getDictionary().markModified();
        }

    }
}
