/*
 * Builds a field's text by inserting the resolved texts of child automatic fields into a format
 * string through Strings.formatObjects. The child fields are resolved against the same canvas each
 * time the text is needed. When there are no child fields, the format string is returned
 * unchanged.
 */
package com.spire.pdf.automaticfields;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.Strings;

/**
 * Represents a complex field within the PDF document, which is a
 * combination of text and fields.
 */
public class PdfCompositeField extends PdfMultipleValueField {

    /**
     * Format string; it starts empty, and setText rejects null.
     */
    private String text = "";

    /**
     * A null or empty array makes resolveText return the text unchanged.
     */
    private PdfAutomaticField[] fields = null;

    public PdfCompositeField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }

    public PdfCompositeField(PdfFontBase font, PdfBrush brush, String text) {
        super(font, brush);
        setText(text);
    }

    public PdfCompositeField(PdfFontBase font) {
        super(font);
    }

    public PdfCompositeField(PdfFontBase font, PdfBrush brush, String text, PdfAutomaticField... fields) {
        super(font, brush);
        setText(text);
        this.fields = fields;
    }

    public PdfCompositeField(PdfFontBase font, String text, PdfAutomaticField... fields) {
        super(font);
        setText(text);
        this.fields = fields;
    }

    public PdfCompositeField(String text, PdfAutomaticField... fields) {
        this.fields = fields;
        setText(text);
    }

    public PdfCompositeField() {
    }

    public PdfCompositeField(PdfFontBase font, String text) {
        super(font);
        setText(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        if (value == null) {
            throw new NullPointerException("Text");
        }
        text = value;
    }

    public PdfAutomaticField[] getAutomaticFields() {
        return fields;
    }

    public void setAutomaticFields(PdfAutomaticField[] value) {
        // The array reference is stored as given.
        fields = value;
    }

    /**
     * Returns the text formatted with the texts of the fields.
     */
    @Override
    public String resolveText(PdfCanvas canvas) {
        String[] values = null;
        if (fields != null && fields.length > 0) {
            values = new String[fields.length];
            int i = 0;
            // Fields are resolved in array order, so the k-th field's text is the k-th argument
            // handed to formatObjects.
            for (PdfAutomaticField field : fields) {
                values[i++] = field.resolveText(canvas);
            }
            return Strings.formatObjects(text, values);
        }
        return text;
    }
}
