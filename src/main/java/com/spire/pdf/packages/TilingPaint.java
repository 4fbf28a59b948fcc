/*
 * Turns a fill effect into an image brush whose geometry depends on an integer type. Type 0 copies
 * the context's clip path and leaves it as it is. Type 1 draws a circle through the corners of the
 * bounds and type 2 uses the rectangle of the bounds, and both are then mapped from the context
 * bounds onto the tile rectangle. The brush centre is the middle of the bounds after the lazily
 * created transform is applied, and rotateWithShape adds a rotation transform around that centre.
 */
package com.spire.pdf.packages;

public class TilingPaint implements Effect
{
    /**
     * Selects the path shape; only 0, 1 and 2 are accepted when a brush is built.
     */
    private int type;
    private PdfMargins2 transform;
    
    public int getType() {
        return this.type;
    }
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    private BorderLine buildPath(final RenderingContext brushRenderingContext, final FloatRect tileRectangle) {
        BorderLine path = null;
        switch (this.getType()) {
            case 0: {
                path = this.createBasePath(brushRenderingContext);
                this.applyTransform(brushRenderingContext, path, tileRectangle);
                break;
            }
            case 1: {
                path = this.createCirclePath(brushRenderingContext);
                this.applyTransform(brushRenderingContext, path, tileRectangle);
                break;
            }
            case 2: {
                path = this.createDefaultPath(brushRenderingContext);
                this.applyTransform(brushRenderingContext, path, tileRectangle);
                break;
            }
            default: {
                // Any type other than 0, 1 or 2 fails here, when the brush is built, not when
                // setType is called.
                throw new IllegalArgumentException();
            }
        }
        return path;
    }
    
    @Override
    public GradientBrush apply(final FloatRect tileRectangle, final RenderingContext brushRenderingContext, final boolean rotateWithShape) {
        final FloatPoint center = this.getCenter(brushRenderingContext.getBounds());
        final BorderLine path = this.buildPath(brushRenderingContext, tileRectangle);
        final ImageBrushSource result = new ImageBrushSource(path, center);
        if (rotateWithShape) {
            result.setTransform(PathFactory.createTransform(brushRenderingContext, center));
        }
        return result;
    }
    
    private void applyTransform(final RenderingContext brushRenderingContext, final BorderLine path, final FloatRect tileRectangle) {
        // A type 0 path comes from the clip path, which is already in place, so it is not mapped.
        if (this.getType() != 0) {
            final LayoutPolicy m = this.computeTileTransform(brushRenderingContext.getBounds(), tileRectangle);
            path.transform(m);
        }
    }
    
    /**
     * Moves the old box to the origin, scales it to the new size and then moves it to the new
     * origin; for example, mapping (10,20,100,50) onto (0,0,200,100) sends (110,70) to (100,50)
     * and then to (200,100). The old box needs a non-zero width and height for the scale to be
     * finite.
     */
    private LayoutPolicy computeTileTransform(final FloatRect originalBoundingBox, final FloatRect newBoundingBox) {
        final LayoutPolicy result = new LayoutPolicy();
        result.translateWithOrder(-originalBoundingBox.getX(), -originalBoundingBox.getY(), 1);
        result.scaleWithOrder(newBoundingBox.getWidth() / originalBoundingBox.getWidth(), newBoundingBox.getHeight() / originalBoundingBox.getHeight(), 1);
        result.translateWithOrder(newBoundingBox.getX(), newBoundingBox.getY(), 1);
        return result;
    }
    
    public void setType(final int value) {
        this.type = value;
    }
    
    private BorderLine createBasePath(final RenderingContext brushRenderingContext) {
        // A clone is used so that transforming the path never changes the context's clip path;
        // without a clip path the result is an empty path.
        return (brushRenderingContext.getClipPath() == null) ? new BorderLine() : brushRenderingContext.getClipPath().cloneWithChildren();
    }
    
    private BorderLine createCirclePath(final RenderingContext brushRenderingContext) {
        final PathFigure spec = new PathFigure();
        if (brushRenderingContext != null && brushRenderingContext.getStrokeInfo() != null) {
            // The figure's dirty flag copies the filled state of the stroke info when both are
            // present.
            spec.dirty = brushRenderingContext.getStrokeInfo().isFilled();
        }
        final FloatRect rect = brushRenderingContext.getBounds();
        final FloatPoint centre = new FloatPoint(rect.getMinX() + rect.getWidth() / 2.0f, rect.getMinY() + rect.getHeight() / 2.0f);
        // Circle through the corners of the bounds
        final float radius = (float)Math.sqrt(((rect.getMinX() - centre.getX()) * (rect.getMinX() - centre.getX()) + (rect.getMinY() - centre.getY()) * (rect.getMinY() - centre.getY())));
        final FloatRect circleBounds = new FloatRect(centre.getX() - radius, centre.getY() - radius, radius * 2.0f, radius * 2.0f);
        spec.addArc(new ArcSegment(circleBounds));
        final BorderLine path = new BorderLine();
        path.addFigure(spec);
        return path;
    }
    
    @Override
    public Effect copy() {
        final TilingPaint result = new TilingPaint();
        result.setType(this.getType());
        // Reading the transform creates it if it is missing, so the copy always gets its own
        // copied transform.
        result.setTransform(this.getTransform().copy());
        return result;
    }
    
    private FloatPoint getCenter(final FloatRect tileRectangle) {
        final FloatRect r = this.getTransform().applyTo(tileRectangle);
        return new FloatPoint(r.getMinX() + r.getWidth() / 2.0f, r.getMinY() + r.getHeight() / 2.0f);
    }
    
    /**
     * Created on first read, so callers never get null unless setTransform stored null.
     */
    public PdfMargins2 getTransform() {
        if (this.transform == null) {
            this.transform = new PdfMargins2();
        }
        return this.transform;
    }
    
    public void setTransform(final PdfMargins2 value) {
        this.transform = value;
    }
    
    private BorderLine createDefaultPath(final RenderingContext brushRenderingContext) {
        final BorderLine path = new BorderLine();
        path.addFigure(PathFigure.fromRectangle(brushRenderingContext.getBounds()));
        return path;
    }
}
