/*
 * Walks a content tree as a visitor and records the largest absolute value met among coordinates,
 * sizes, rectangle edges, field extents and pen widths (maxX). It also records a separate largest
 * absolute coordinate, maxY, taken only from segment points visited inside a compound traversal.
 * Alongside these it counts visited elements, and counts the paths met at top level
 * (compoundDepth). Call measure first: it clears this state and starts the traversal, and the
 * getters then read the totals. The shared inCompound flag is raised by traverseElements while it
 * visits a path's children, so segments and figures met there skip the element count and also feed
 * maxY.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ExtentCalculator extends ContentVisitor2
{
    /**
     * Largest absolute value passed to expandMaxX since the last reset; it starts at zero, so it
     * is never negative.
     */
    private float maxX;
    /**
     * Largest absolute coordinate of points seen while inCompound is set; it stays zero when no
     * compound traversal reaches a segment.
     */
    private float maxY;
    /**
     * True only while traverseElements visits children; segment, arc, figure and path visits read
     * it to decide whether to count themselves.
     */
    private boolean inCompound;
    /**
     * Counts visitPath calls made outside a compound traversal, not a nesting depth.
     */
    private int compoundDepth;
    private int elementCount;

    /**
     * Sends all four edges to expandMaxX, so only the largest magnitude among them survives; edges
     * -7, 2, 3 and 9 leave maxX at least 9.
     */
    private void includeRect(FloatRect rect)
    {
        this.expandMaxX(rect.getMinY());
        this.expandMaxX(rect.getMinX());
        this.expandMaxX(rect.getMaxX());
        this.expandMaxX(rect.getMaxY());
    }

    /**
     * Only Brush3 instances are measured. The matrix goes through the empty applyTransform, then
     * the brush type picks what to include: a linear gradient adds its bounds, a path gradient
     * adds its centre and visits its path, and other types add nothing.
     */
    private void applyBrush(BrushSource brush)
    {
        if (brush != null && brush instanceof Brush3)
        {
            Brush3 transformBrush = (Brush3)brush;

            this.applyTransform(transformBrush.getMatrix());

            switch (brush.getBrushType())
            {
                case LINEAR_GRADIENT:
                    // The cast assumes every LINEAR_GRADIENT brush reaching here is a Brush8.
                    Brush8 rectBrush = (Brush8)brush;

                    this.includeRect(rectBrush.getBounds());

                    return;

                case PATH_GRADIENT:
                    ImageBrushSource contentBrush = (ImageBrushSource)brush;

                    this.includePoint(contentBrush.getCenter());
                    ContentNode content = contentBrush.getPath();
                    // Visiting the gradient path re-enters this visitor, so its nodes add to
                    // elementCount as well as to the extents.
                    content.accept(this);

                default:
                    return;
            }
        }
    }

    // Transforms do not change the measured extents.
    private void applyTransform(LayoutPolicy matrix)
    {
    }

    // Fonts do not change the measured extents.
    private void applyFont(PdfFont font)
    {
    }

    /**
     * Both coordinates go to maxX by magnitude; a point (-12, 4) makes maxX at least 12.
     */
    private void includePoint(FloatPoint point)
    {
        this.expandMaxX(point.getX());
        this.expandMaxX(point.getY());
    }

    /**
     * Like includePoint but feeding maxY; it is called only while inCompound is set.
     */
    private void expandPoint(FloatPoint point)
    {
        this.expandMaxY(point.getX());
        this.expandMaxY(point.getY());
    }

    private void includePen(ObjectDrawContext pen)
    {
        this.expandMaxX(pen.getWidth());
    }

    private void includeHyperlink(Link hyperlink)
    {
        this.includeRect(hyperlink.getBounds());
    }

    private void includeSize(FloatSize size)
    {
        this.expandMaxX(size.getWidth());
        this.expandMaxX(size.getHeight());
    }

    /**
     * resetState leaves inCompound alone, so it is cleared here; otherwise a flag left set by an
     * earlier traversal would change what this run counts.
     */
    public void measure(ContentNode node)
    {
        this.resetState();
        this.inCompound = false;
        node.accept(this);
    }

    private void resetState()
    {
        this.maxX = 0.0F;
        this.maxY = 0.0F;
        this.elementCount = 0;
        this.compoundDepth = 0;
    }

    @Override
    public void visitOutlineItem(OutlineItem item)
    {
        ++this.elementCount;
        this.includePoint(item.getOrigin());
    }

    @Override
    public void visitPage(Page2 page)
    {
        ++this.elementCount;
    }

    @Override
    public void visitTextSegment(LineSegment2 segment)
    {
        // Segments reached through traverseElements are not counted; only ones visited outside a
        // compound traversal are.
        if (!this.inCompound)
        {
            ++this.elementCount;
        }

        Iterator iterator = segment.getPoints().iterator();

        while (iterator.hasNext())
        {
            FloatPoint point = (FloatPoint)iterator.next();
            this.includePoint(point);

            if (this.inCompound)
            {
                // Inside a compound traversal each point also feeds maxY.
                this.expandPoint(point);
            }
        }
    }

    @Override
    public boolean visitGroup(PathElementBase group)
    {
        // Every group is counted regardless of inCompound, and true is returned to the caller.
        ++this.elementCount;
        return true;
    }

    @Override
    public void visitFormField(FormField2 field)
    {
        ++this.elementCount;
        this.includePoint(field.getOrigin());
        // The field's extent is treated as one more magnitude for maxX.
        this.expandMaxX(field.getExtent());
    }

    @Override
    public void visitArcSegment(CubicBezier segment)
    {
        if (!this.inCompound)
        {
            ++this.elementCount;
        }

        // All four Bezier points, including both control points, go into maxX, so maxX can exceed
        // what the drawn curve reaches.
        this.includePoint(segment.getPoints().getStartPoint());
        this.includePoint(segment.getPoints().getStartControl());
        this.includePoint(segment.getPoints().getEndControl());
        this.includePoint(segment.getPoints().getEndPoint());

        if (this.inCompound)
        {
            this.expandPoint(segment.getPoints().getStartPoint());
            this.expandPoint(segment.getPoints().getStartControl());
            this.expandPoint(segment.getPoints().getEndPoint());
            this.expandPoint(segment.getPoints().getEndControl());
        }
    }

    @Override
    public void visitAnnotationField(AnnotationField field)
    {
        ++this.elementCount;
        this.includePoint(field.getOrigin());
    }

    @Override
    public void visitField(TextBlock3 field)
    {
        ++this.elementCount;
        this.includePoint(field.getOrigin());
        this.includeSize(field.getSize());
    }

    @Override
    public void visitBookmark(Bookmark bookmark)
    {
        ++this.elementCount;
        this.includePoint(bookmark.getOrigin());
    }

    @Override
    public void visitImage(Image2 image)
    {
        ++this.elementCount;

        // Colour data is optional; when present its bounds rectangle is included.
        if (image.getColorData() != null)
        {
            this.includeHyperlink(image.getColorData());
        }

        this.includePoint(image.getOrigin());
        this.includeSize(image.getImageSize());
    }

    /**
     * Sets inCompound, visits each child in index order with this visitor, then clears the flag; a
     * null path is skipped without touching the flag.
     */
    private void traverseElements(BorderLine path)
    {
        if (path != null)
        {
            if (path.getTransform() != null)
            {
                this.applyTransform(path.getTransform());
            }

            this.inCompound = true;

            for (int index = 0; index < path.childCount(); ++index)
            {
                path.getChild(index).accept(this);
            }

            this.inCompound = false;
        }
    }

    @Override
    public void visitPath(BorderLine path)
    {
        // Only a path met at top level is counted and bumps compoundDepth.
        if (!this.inCompound)
        {
            ++this.elementCount;
            ++this.compoundDepth;
        }

        if (path.getTransform() != null)
        {
            this.applyTransform(path.getTransform());
        }

        if (path.getPen() != null)
        {
            this.includePen(path.getPen());
        }

        if (path.getShading() != null)
        {
            this.applyBrush(path.getShading());
        }

        // The node returned by getParent, not this path, supplies the children visited as a
        // compound.
        this.traverseElements(path.getParent());
    }

    @Override
    public void visitPathFigure(PathFigure pathFigure)
    {
        if (!this.inCompound)
        {
            ++this.elementCount;
        }
    }

    @Override
    public void endCanvas(LayoutNode canvas)
    {
        // Every canvas is counted, whatever the state of inCompound.
        ++this.elementCount;

        if (canvas.getTransform() != null)
        {
            this.applyTransform(canvas.getTransform());
        }

        if (canvas.getGroup() != null)
        {
            this.includeHyperlink(canvas.getGroup());
        }

        this.traverseElements(canvas.getParent());
    }

    @Override
    public void visitGlyphs(PdfTextFragment glyphs)
    {
        ++this.elementCount;
        // Decoration elements are traversed as a compound before the glyph run's own origin and
        // size go into maxX.
        this.traverseElements(glyphs.getDecoration());

        if (glyphs.getTransform() != null)
        {
            this.applyTransform(glyphs.getTransform());
        }

        if (glyphs.getFont() != null)
        {
            this.applyFont(glyphs.getFont());
        }

        this.includePoint(glyphs.getOrigin());
        this.includeSize(glyphs.getSize());
    }

    private void expandMaxX(float value)
    {
        // Keeps the largest magnitude: with maxX at 3, a value of -5 sets it to 5 and a value of 2
        // leaves it unchanged.
        if (Math.abs(value) > this.maxX)
        {
            this.maxX = Math.abs(value);
        }
    }

    private void expandMaxY(float value)
    {
        if (Math.abs(value) > this.maxY)
        {
            this.maxY = Math.abs(value);
        }
    }

    public float getMaxX()
    {
        return this.maxX;
    }

    public float getMaxY()
    {
        return this.maxY;
    }

    public int getElementCount()
    {
        return this.elementCount;
    }

    public int getCompoundDepth()
    {
        return this.compoundDepth;
    }
}
