package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFieldWidget;

/**
 * A field whose value could not be imported from form data, with the reason.
 */
public class FieldImportError {
    private final PdfFieldWidget field;
    private final Exception exception;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public FieldImportError(PdfFieldWidget field, Exception exception) {
        this.field = field;
        this.exception = exception;
    }

    public PdfFieldWidget getField() {
        return field;
    }

    public Exception getException() {
        return exception;
    }
}
