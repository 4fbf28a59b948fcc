/*
 * Declares two ways to build a PdfContext from a FontDefinition, one with a FontStreamReader of
 * creation options and one without.
 */
package com.spire.pdf.packages;

public interface Processor2 {
    PdfContext createElementWithOptions(FontDefinition  elemType,FontStreamReader creationOptions);

    PdfContext createElement(FontDefinition elemType);
}
