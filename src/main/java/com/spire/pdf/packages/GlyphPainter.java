package com.spire.pdf.packages;

/**
 * What a glyph renderer draws a glyph's outline through (GlyphRenderer2); ContentVisitor, the outline
 * visitor, is one. It declares no member of its own: its implementations (GraphicsPathVisitor) give
 * only ContentVisitor's.
 */
public interface GlyphPainter
{
}
