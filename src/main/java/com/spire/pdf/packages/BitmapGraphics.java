package com.spire.pdf.packages;

public class BitmapGraphics extends PdfGraphicsCanvas
{
    public BitmapGraphics(Brush7 brush) {
        super(brush);
    }

    // Draws the image onto a new bitmap of the same size and returns that bitmap.
    private AbstractImage rasterizeCanvas(AbstractImage canvas)
    {
        AbstractImage image = new BitmapImage(canvas.getWidth(), canvas.getHeight(), 137224);
        PdfGraphics g = PdfGraphics.wrapCanvas(image);
        g.drawImage(canvas, 0, 0);
        g.dispose();
        return image;
    }

    @Override
    public void drawMarkers(AbstractImage image, Rect destRect, float x, float y, float width, float height, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, HandleValue callbackData)
    {
        super.drawMarkers(rasterizeCanvas(image), destRect, x, y, width, height, srcUnit, imageAttr, callback, callbackData);
    }

    @Override
    public void drawPolygonGlyphs(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int srcUnit, ImageAttributes imageAttributes, DeferredOp callback)
    {
        super.drawPolygonGlyphs(rasterizeCanvas(image), destPoints, srcRect, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawImagePoint(AbstractImage image, float x, float y)
    {
        super.drawImagePoint(rasterizeCanvas(image), x, y);
    }

    @Override
    public void drawPolygonRegion(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int srcUnit)
    {
        super.drawPolygonRegion(rasterizeCanvas(image), destPoints, srcRect, srcUnit);
    }

    @Override
    public void drawImageBounds(AbstractImage image, int dx1, int dy1, int dx2, int dy2)
    {
        super.drawImageBounds(rasterizeCanvas(image), dx1, dy1, dx2, dy2);
    }

    @Override
    public void drawRegionArea(AbstractImage image, FloatRect destRect)
    {
        super.drawRegionArea(rasterizeCanvas(image), destRect);
    }

    @Override
    public void drawArc(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int srcUnit)
    {
        super.drawArc(rasterizeCanvas(image), destPoints, srcRect, srcUnit);
    }

    @Override
    public void drawRegionMask(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawRegionMask(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
    }

    @Override
    public void drawRegionTo(AbstractImage image, Rect destRect)
    {
        super.drawRegionTo(rasterizeCanvas(image), destRect);
    }

    @Override
    public void drawPoints(AbstractImage image, FloatPoint[] destPoints)
    {
        super.drawPoints(rasterizeCanvas(image), destPoints);
    }

    @Override
    public void drawRegionTransform(AbstractImage image, int destX, int destY, Rect srcRect, int srcUnit)
    {
        super.drawRegionTransform(rasterizeCanvas(image), destX, destY, srcRect, srcUnit);
    }

    @Override
    public void drawImageInRect(AbstractImage image, Rect destRect)
    {
        super.drawImageInRect(rasterizeCanvas(image), destRect);
    }

    @Override
    public void drawImageRegion(AbstractImage image, int destX, int destY, int destWidth, int destHeight)
    {
        super.drawImageRegion(rasterizeCanvas(image), destX, destY, destWidth, destHeight);
    }

    @Override
    public void drawImageScaled(AbstractImage image, float destX, float destY, float destWidth, float destHeight)
    {
        super.drawImageScaled(rasterizeCanvas(image), destX, destY, destWidth, destHeight);
    }

    @Override
    public void drawRegionGlyph(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttr, DeferredOp callback)
    {
        super.drawRegionGlyph(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr, callback);
    }

    @Override
    public void drawPointFrom(AbstractImage image, IntPoint point)
    {
        super.drawPointFrom(rasterizeCanvas(image), point);
    }

    @Override
    public void drawRegionClipped(AbstractImage image, FloatRect destRect, FloatRect srcRect, int srcUnit)
    {
        super.drawRegionClipped(rasterizeCanvas(image), destRect, srcRect, srcUnit);
    }

    @Override
    public void drawImageBox(AbstractImage image, Rect destRectangle)
    {
        super.drawImageBox(rasterizeCanvas(image), destRectangle);
    }

    @Override
    public void drawPolygonEffect(AbstractImage image, FloatPoint[] destRects, FloatRect destRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, int effects)
    {
        super.drawPolygonEffect(rasterizeCanvas(image), destRects, destRectangle, srcUnit, imageAttr, callback, effects);
    }

    @Override
    public void drawPolygonShape(AbstractImage image, FloatPoint[] xyPairs, FloatRect destRect, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawPolygonShape(rasterizeCanvas(image), xyPairs, destRect, srcUnit, imageAttr);
    }

    @Override
    public void drawPointImage(AbstractImage image, FloatPoint point) {
        super.drawPointImage(rasterizeCanvas(image), point);
    }

    @Override
    public void drawGlyphsEffect(AbstractImage image, IntPoint[] polygons, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, int effects)
    {
        super.drawGlyphsEffect(rasterizeCanvas(image), polygons, srcRectangle, srcUnit, imageAttr, callback, effects);
    }

    @Override
    public void drawGlyphRun(AbstractImage image, IntPoint[] polygons, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback)
    {
        super.drawGlyphRun(rasterizeCanvas(image), polygons, srcRectangle, srcUnit, imageAttr, callback);
    }

    @Override
    public void drawRegionEffect(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, HandleValue callbackData)
    {
        super.drawRegionEffect(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr, callback, callbackData);
    }

    @Override
    public void drawRegionWithTransform(AbstractImage image, float destX, float destY, FloatRect srcRect, int srcUnit)
    {
        super.drawRegionWithTransform(rasterizeCanvas(image), destX, destY, srcRect, srcUnit);
    }

    @Override
    public void drawRegionCallback(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttributes, DeferredOp callback)
    {
        super.drawRegionCallback(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawGlyphsRegion(AbstractImage image, IntPoint[] destGlyphs, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawGlyphsRegion(rasterizeCanvas(image), destGlyphs, srcRectangle, srcUnit, imageAttr);
    }

    @Override
    public void drawImageOffset(AbstractImage image, int dx1, int dy1)
    {
        super.drawImageOffset(rasterizeCanvas(image), dx1, dy1);
    }

    @Override
    public void drawRegionAtArc(AbstractImage image, Rect destRect, float x, float y, float width, float height, int srcUnit)
    {
        super.drawRegionAtArc(rasterizeCanvas(image), destRect, x, y, width, height, srcUnit);
    }

    @Override
    public void drawImageAt(AbstractImage image, int destX, int destY)
    {
        super.drawImageAt(rasterizeCanvas(image), destX, destY);
    }

    @Override
    public void drawRegionAttributes(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawRegionAttributes(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
    }

    @Override
    public void drawRegionPair(AbstractImage image, Rect destRect, Rect srcRectangle, int srcUnit)
    {
        super.drawRegionPair(rasterizeCanvas(image), destRect, srcRectangle, srcUnit);
    }

    @Override
    public void drawAtPoint(AbstractImage image, IntPoint point)
    {
        super.drawAtPoint(rasterizeCanvas(image), point);
    }

    @Override
    public void drawRegionWith(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit)
    {
        super.drawRegionWith(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    @Override
    public void drawGlyphsAt(AbstractImage image, IntPoint[] destGlyphs)
    {
        super.drawGlyphsAt(rasterizeCanvas(image), destGlyphs);
    }
}
