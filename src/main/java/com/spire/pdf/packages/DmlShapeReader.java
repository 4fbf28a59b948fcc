// Stand-in: the DrawingML shape readers (shapes, groups, pictures, tables), not rebuilt; each skips its element and reads no shape, which LayoutBuilder renders as nothing.
package com.spire.pdf.packages;

/**
 * Reads the DrawingML shapes a drawing holds besides charts, for LayoutBuilder: the shape or
 * group at the drawing's root (readHeader), a nested one (readBody), its other elements
 * (getElementFactory().parse), a picture or a table (parse).
 */
public class DmlShapeReader extends ReaderContext
{
    public DmlShapeReader(ResourceProvider3 context)
    {
        super(context);
    }

    public DmlShape readHeader(TokenReader3 reader)
    {
        return parse(reader);
    }

    public DmlShape readBody(TokenReader3 reader)
    {
        return parse(reader);
    }

    public DmlShapeReader getElementFactory()
    {
        // The reader serves as its own element factory, so parse through it behaves the same.
        return this;
    }

    public DmlShape parse(TokenReader3 reader)
    {
        // Skips the whole element and returns null, so every caller must handle an absent shape.
        reader.skip();
        return null;
    }
}
