/*
 * Declares the property contract for a PDF text box form field: its text and default value, font,
 * colors, border, tooltip and mapping name, plus behaviour flags such as multiline, password,
 * read-only, scrollable, spell check, flatten and max length. Most properties come as getter and
 * setter pairs, but a few are one-way.
 */
package com.spire.pdf.widget;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfRGBColor;

public interface IPdfTextBoxField {
    String getToolTip();

    void setExport( boolean value);

    /**
     * The font is write-only here, so it cannot be read back through this interface.
     */
    void setFont(PdfFontBase value);

    void setMultiline( boolean value);

    /**
     * Visibility can be queried but not changed through this interface.
     */
    boolean getVisible();

    String getMappingName();

    /**
     * The border color is write-only here, unlike the back and fore colors.
     */
    void setBorderColor(PdfRGBColor value);

    void setText(String value);

    void setReadOnly( boolean value);

    PdfRGBColor getBackColor();

    void setBorderWidth( float value);

    String getText();

    boolean getReadOnly();

    boolean getExport();

    boolean getPassword();

    void setMaxLength( int value);

    float getBorderWidth();

    boolean getFlatten();

    void setScrollable( boolean value);

    String getDefaultValue();

    void setToolTip( String value);

    void setSpellCheck( boolean value);

    boolean getMultiline();

    void setPassword( boolean value);

    int getMaxLength();

    /**
     * Actions, name and page are read-only here, with no setters.
     */
    PdfFieldActions getActions();

    void setForeColor(PdfRGBColor value);

    boolean getInsertSpaces();

    String getName();

    PdfBorderStyle getBorderStyle();

    void setBackColor(PdfRGBColor value);

    PdfPageBase getPage();

    boolean getSpellCheck();

    PdfRGBColor getForeColor();

    void setBorderStyle(PdfBorderStyle value);

    void setInsertSpaces( boolean value);

    void setFlatten( boolean value);

    void setDefaultValue( String value);

    boolean getScrollable();

    void setMappingName( String mappingName);
}
