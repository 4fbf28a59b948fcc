/*
 * Keeps a border-style dictionary in step with a width and a style. The constructor builds the
 * dictionary with its Type entry and the default solid style's name. Each setter updates its field
 * and then writes the matching dictionary entry, so getElement returns the dictionary as last
 * changed.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.interfacess.IPdfWrapper;

public class BorderStyleWrapper implements IPdfWrapper {

    private float borderWidth = 1;
    private PdfDictionary dictionary;
    private PdfBorderStyle borderStyle = PdfBorderStyle.Solid;

    public float getBorderWidth() {
        return borderWidth;
    }

    public PdfBorderStyle getBorderStyle() {
        return borderStyle;
    }


    public void setBorderStyle(PdfBorderStyle value) {
        borderStyle = value;
        // dictionary is created in the constructor, so it is in place before any setter can run.
        dictionary.setNameValue("", styleName(borderStyle));
    }

    public BorderStyleWrapper() {
        dictionary = new PdfDictionary();

        dictionary.setItem("Type", new PdfName2("Border"));
        dictionary.setNameValue("", styleName(borderStyle));
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    /**
     * Maps each style to its name value; Solid and any style without its own case share the
     * default branch.
     */
    private String styleName(PdfBorderStyle style) {
        switch (style) {
            case Beveled:
                return "";
            case Dashed:
                return "";
            case Inset:
                return "";
            case Underline:
                return "";
            case Solid:
            default:
                return "";
        }
    }

    /**
     * The constructor does not write a width entry, so the initial width of 1 lives only in the
     * field until this is called.
     */
    public void setBorderWidth(float value) {
        borderWidth = value;
        this.dictionary.setFloat("", borderWidth);
    }

 }
