/*
 * Declares the properties of a form field widget: its name, mapping name, text and tooltip; its
 * font, fore, back and border colors, border style and width; the flags for read-only, visible,
 * export, flatten and multi-line; and a selected index. It also gives read access to the page, the
 * form and the field actions.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfRGBColor;

public interface PdfFieldWidget {

    public abstract String getMappingName();
    public abstract float getBorderWidth();
    public abstract void setBorderStyle(PdfBorderStyle borderStyle);
    public abstract  void setExport(boolean export);
    public abstract void setReadOnly(boolean b);
    public abstract void setForeColor(PdfRGBColor pdfColor);


    public abstract boolean getFlatten();
    /**
     * The page, form, actions and text have getters only, so implementations supply them rather
     * than callers.
     */
    public abstract PdfPageBase getPage();
    public abstract boolean getReadOnly();
    public abstract void setMultiLine(boolean multiLine);
    public abstract PdfForm getForm();
    public abstract PdfFontBase getFont();

    public abstract void setBackColor(PdfRGBColor pdfColor);

    public abstract String getText();

    public abstract boolean getVisible();
    public abstract PdfFieldActions getActions();
    public abstract void setToolTip(String toolTip);
    public abstract String getToolTip();
    public abstract boolean getExport();
    /**
     * No range is stated for the index; how a negative or out-of-range value is handled is left to
     * each implementation.
     */
    public abstract void setSelectedIndex(int selectedIndex);
    public abstract int getSelectedIndex();
    public abstract PdfRGBColor getBackColor();
    public abstract void setFont(PdfFontBase pdfFont);
    public abstract PdfRGBColor getForeColor();
    public abstract void setVisible(boolean visible);
    public abstract void setBorderWidth(float borderWidth);
    public abstract void setFlatten(boolean flatten);
    public abstract void setBorderColor(PdfRGBColor pdfColor);
    public abstract PdfBorderStyle getBorderStyle();
    public abstract String getName();
    public abstract void setMappingName(String mappingName);

    public abstract boolean isMultiLine();
    public abstract void setName(String name);




}
