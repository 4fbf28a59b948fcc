package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Collects a running AABB for every element it visits and reports the union of
 * those areas. Callers drive traversal by feeding elements through the inherited
 * {@link ContentVisitor2 entry points}; this class only owns the bbox state.
 */
public class BoundingBoxBuilder extends ContentVisitor2 {
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    private boolean initialized;

    @Override
    public void visitArcSegment(CubicBezier segment) {
        FloatPoint point = segment.getPoints().getStartPoint();
        this.expand(point.getX(), point.getY(), point.getX(), point.getY());
        point = segment.getPoints().getStartControl();
        this.expand(point.getX(), point.getY(), point.getX(), point.getY());
        point = segment.getPoints().getEndControl();
        this.expand(point.getX(), point.getY(), point.getX(), point.getY());
        point = segment.getPoints().getEndPoint();
        this.expand(point.getX(), point.getY(), point.getX(), point.getY());
        super.visitArcSegment(segment);
    }

    /**
     * Returns the bounding box enclosing every visited element.
     *
     * @return the aggregated area over all visited elements
     */
    public FloatRect getBounds(){
        return new FloatRect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Folds a {@code <x1, y1, x2, y2>} sample into the running AABB. Seeds the accumulator on the
     * first invocation.
     */
    private void expand(float x1, float y1, float x2, float y2) {
        if (!initialized) {
            minX = x1;
            maxX = x2;
            minY = y1;
            maxY = y2;
            initialized = true;
        } else {
            minX = Math.min(minX, x1);
            maxX = Math.max(maxX, x2);
            minY = Math.min(minY, y1);
            maxY = Math.max(maxY, y2);
        }
    }

    /**
     * Extends the box by the glyph run's position and its size, then forwards to the
     * inherited handler.
     */
    @Override
    public void visitGlyphs(PdfTextFragment glyphs) {
        this.expand(glyphs.getPosition().getX(), glyphs.getPosition().getY(), glyphs.getPosition().getX() + glyphs.getBounds().getWidth(), glyphs.getPosition().getY() + glyphs.getBounds().getHeight());
        super.visitGlyphs(glyphs);
    }

    @Override
    public void visitTextSegment(LineSegment2 textSegment) {
        Iterator iterator = textSegment.getSegments().iterator();
        while (iterator.hasNext()) {
            FloatPoint p = (FloatPoint) iterator.next();
            this.expand(p.getX(), p.getY(), p.getX(), p.getY());
        }
        super.visitTextSegment(textSegment);
    }
}
