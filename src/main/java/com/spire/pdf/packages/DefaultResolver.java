// Stand-in: the DrawingML colour and point reader (RGB, scheme, preset, system and HSL colours with their modifiers; offsets and extents), not rebuilt; skips the element and gives no colour and no point (null), as if none were read.
package com.spire.pdf.packages;

/**
 * Reads the colour or point element the reader stands on for the DrawingML readers (effects, lines
 * and text properties).
 */
public class DefaultResolver extends ReaderContext implements ObjectResolver
{
    public DefaultResolver(ResourceProvider3 context)
    {
        super(context);
    }

    /**
     * Skips the whole element so the reader moves past it, then gives no point; callers must take
     * null as no point read.
     */
    @Override
    public PointData resolveNext(TokenReader3 parser)
    {
        parser.skip();
        return null;
    }

    @Override
    public PointData resolve(TokenReader3 parser)
    {
        parser.skip();
        return null;
    }

    @Override
    public ColorStyle transform(TokenReader3 parser)
    {
        // Colours are skipped the same way, so callers get null and must treat it as no colour.
        parser.skip();
        return null;
    }
}
