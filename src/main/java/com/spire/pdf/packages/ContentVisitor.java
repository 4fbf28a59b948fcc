/*
 * Extends GlyphPainter with callbacks for font changes, images, text blocks and a final finish
 * call.
 */
package com.spire.pdf.packages;

public interface ContentVisitor extends GlyphPainter {
    void onFontChange(MoveToSegment segment);
    void finish();
    void onImage(LineSegment image);
    void onTextBlock(CurveSegment3 block);
}
