/*
 * Factory whose create wraps the given PdfDocument2 in a new RequestHandler.
 */
package com.spire.pdf.packages;

public class ElementFactory5 implements HandlerFactory {
    @Override
    public Handler create(PdfDocument2 pdfDocument2)
    {
        return new RequestHandler(pdfDocument2);
    }
}
