// Stand-in: the DrawingML fill reader (no, solid, gradient, picture, pattern and group fills), not rebuilt; skips the fill element and gives the fill of its context (EmptyBrushElement), as if none were read.
package com.spire.pdf.packages;

/**
 * Reads the fill element the reader stands on for the DrawingML readers (shape, line, text and
 * background properties).
 */
public class OperatorTableImpl extends ReaderContext implements ObjectHandler2
{
    public OperatorTableImpl(ResourceProvider3 context)
    {
        super(context);
    }

    @Override
    public PdfElement2 read(TokenReader3 reader)
    {
        // The whole fill element is skipped so the caller's reader goes on after it.
        reader.skip();
        // Every fill reads as an EmptyBrushElement.
        return new EmptyBrushElement();
    }
}
