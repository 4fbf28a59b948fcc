/*
 * Every image-drawing overload of PdfGraphicsCanvas is overridden here so that the source image is
 * first copied onto a new BitmapImage of the same width and height. The copied bitmap, not the
 * caller's image, is then passed to the matching base method, and all other arguments go through
 * unchanged. The copy is made by rasterizeCanvas, which wraps the new bitmap in a PdfGraphics,
 * draws the source at (0, 0) and disposes the wrapper before returning. No state is kept here
 * beyond what the base class holds from the brush given to the constructor, and a fresh bitmap is
 * allocated on every draw call.
 */
package com.spire.pdf.packages;

public class BitmapGraphics extends PdfGraphicsCanvas
{
    public BitmapGraphics(Brush7 brush) {
        super(brush);
    }

    // Draws the image onto a new bitmap of the same size and returns that bitmap.
    private AbstractImage rasterizeCanvas(AbstractImage canvas)
    {
        // The copy has the source's exact width and height, so drawing at (0, 0) covers it without
        // scaling, and source rectangles given by callers still address the same pixels. A null
        // image fails here with a NullPointerException before any base method is reached.
        AbstractImage image = new BitmapImage(canvas.getWidth(), canvas.getHeight(), 137224);
        PdfGraphics g = PdfGraphics.wrapCanvas(image);
        g.drawImageAtCoords(canvas, 0, 0);
        // The temporary graphics wrapper is released before the bitmap is returned, so one call
        // leaves no open PdfGraphics behind.
        g.dispose();
        return image;
    }

    /**
     * The source offsets x, y, width and height stay valid for the copy because it keeps the
     * original size; callback and callbackData are passed through untouched.
     */
    @Override
    public void drawImagePartWithCallbackDataF(AbstractImage image, Rect destRect, float x, float y, float width, float height, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, HandleValue callbackData)
    {
        super.drawImagePartWithCallbackDataF(rasterizeCanvas(image), destRect, x, y, width, height, srcUnit, imageAttr, callback, callbackData);
    }

    /**
     * destPoints and srcRect reach the base method as given; only the image argument is replaced.
     */
    @Override
    public void drawImagePartToPointsWithAbortF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int srcUnit, ImageAttributes imageAttributes, DeferredOp callback)
    {
        super.drawImagePartToPointsWithAbortF(rasterizeCanvas(image), destPoints, srcRect, srcUnit, imageAttributes, callback);
    }

    /**
     * Float-position variant; the image is replaced by its bitmap copy, and x and y are unchanged.
     */
    @Override
    public void drawImageAtCoordsF(AbstractImage image, float x, float y)
    {
        super.drawImageAtCoordsF(rasterizeCanvas(image), x, y);
    }

    /**
     * Same replacement as the abort variant, without attributes or a callback.
     */
    @Override
    public void drawImagePartToPointsF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int srcUnit)
    {
        super.drawImagePartToPointsF(rasterizeCanvas(image), destPoints, srcRect, srcUnit);
    }

    /**
     * The four integer bounds are forwarded unchanged; only the image becomes the bitmap copy.
     */
    @Override
    public void drawImageUnscaledInBounds(AbstractImage image, int dx1, int dy1, int dx2, int dy2)
    {
        super.drawImageUnscaledInBounds(rasterizeCanvas(image), dx1, dy1, dx2, dy2);
    }

    /**
     * destRect is forwarded as given.
     */
    @Override
    public void drawImageInRectF(AbstractImage image, FloatRect destRect)
    {
        super.drawImageInRectF(rasterizeCanvas(image), destRect);
    }

    /**
     * Integer counterpart of drawImagePartToPointsF; srcRect still fits the copy because its
     * dimensions match the source.
     */
    @Override
    public void drawImagePartToPoints(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int srcUnit)
    {
        super.drawImagePartToPoints(rasterizeCanvas(image), destPoints, srcRect, srcUnit);
    }

    /**
     * The float source region and imageAttr are passed on unchanged.
     */
    @Override
    public void drawImagePartWithAttributesF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawImagePartWithAttributesF(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
    }

    /**
     * destRect is forwarded unchanged.
     */
    @Override
    public void drawImageClippedInRect(AbstractImage image, Rect destRect)
    {
        super.drawImageClippedInRect(rasterizeCanvas(image), destRect);
    }

    /**
     * destPoints is forwarded as given.
     */
    @Override
    public void drawImageToPointsF(AbstractImage image, FloatPoint[] destPoints)
    {
        super.drawImageToPointsF(rasterizeCanvas(image), destPoints);
    }

    /**
     * srcRect and srcUnit still apply because the copy matches the source size.
     */
    @Override
    public void drawImagePartAtCoords(AbstractImage image, int destX, int destY, Rect srcRect, int srcUnit)
    {
        super.drawImagePartAtCoords(rasterizeCanvas(image), destX, destY, srcRect, srcUnit);
    }

    /**
     * Integer-rectangle variant of drawImageInRectF.
     */
    @Override
    public void drawImageInRect(AbstractImage image, Rect destRect)
    {
        super.drawImageInRect(rasterizeCanvas(image), destRect);
    }

    /**
     * Integer destination bounds are forwarded unchanged.
     */
    @Override
    public void drawImageInBounds(AbstractImage image, int destX, int destY, int destWidth, int destHeight)
    {
        super.drawImageInBounds(rasterizeCanvas(image), destX, destY, destWidth, destHeight);
    }

    /**
     * Float counterpart of drawImageInBounds.
     */
    @Override
    public void drawImageInBoundsF(AbstractImage image, float destX, float destY, float destWidth, float destHeight)
    {
        super.drawImageInBoundsF(rasterizeCanvas(image), destX, destY, destWidth, destHeight);
    }

    /**
     * The float source region, attributes and callback all pass through; only the image is
     * replaced.
     */
    @Override
    public void drawImagePartWithAbortF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttr, DeferredOp callback)
    {
        super.drawImagePartWithAbortF(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr, callback);
    }

    /**
     * point is forwarded unchanged.
     */
    @Override
    public void drawImageAt(AbstractImage image, IntPoint point)
    {
        super.drawImageAt(rasterizeCanvas(image), point);
    }

    /**
     * Both rectangles are forwarded; srcRect keeps its meaning because the copy has the original
     * dimensions.
     */
    @Override
    public void drawImageRectToRectF(AbstractImage image, FloatRect destRect, FloatRect srcRect, int srcUnit)
    {
        super.drawImageRectToRectF(rasterizeCanvas(image), destRect, srcRect, srcUnit);
    }

    /**
     * destRectangle is forwarded unchanged.
     */
    @Override
    public void drawImageUnscaledInRect(AbstractImage image, Rect destRectangle)
    {
        super.drawImageUnscaledInRect(rasterizeCanvas(image), destRectangle);
    }

    /**
     * Both the destRects points and destRectangle pass through as given, together with callback
     * and effects.
     */
    @Override
    public void drawImagePartToPointsWithCallbackDataF(AbstractImage image, FloatPoint[] destRects, FloatRect destRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, int effects)
    {
        super.drawImagePartToPointsWithCallbackDataF(rasterizeCanvas(image), destRects, destRectangle, srcUnit, imageAttr, callback, effects);
    }

    /**
     * xyPairs and destRect are forwarded unchanged.
     */
    @Override
    public void drawImagePartToPointsWithAttributesF(AbstractImage image, FloatPoint[] xyPairs, FloatRect destRect, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawImagePartToPointsWithAttributesF(rasterizeCanvas(image), xyPairs, destRect, srcUnit, imageAttr);
    }

    /**
     * Float-point counterpart of drawImageAt.
     */
    @Override
    public void drawImageAtF(AbstractImage image, FloatPoint point) {
        super.drawImageAtF(rasterizeCanvas(image), point);
    }

    /**
     * Integer-point counterpart of drawImagePartToPointsWithCallbackDataF.
     */
    @Override
    public void drawImagePartToPointsWithCallbackData(AbstractImage image, IntPoint[] polygons, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, int effects)
    {
        super.drawImagePartToPointsWithCallbackData(rasterizeCanvas(image), polygons, srcRectangle, srcUnit, imageAttr, callback, effects);
    }

    /**
     * The polygons, source rectangle and callback pass through unchanged.
     */
    @Override
    public void drawImagePartToPointsWithAbort(AbstractImage image, IntPoint[] polygons, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr, DeferredOp callback)
    {
        super.drawImagePartToPointsWithAbort(rasterizeCanvas(image), polygons, srcRectangle, srcUnit, imageAttr, callback);
    }

    /**
     * Integer counterpart of drawImagePartWithCallbackDataF.
     */
    @Override
    public void drawImagePartWithCallbackData(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, DeferredOp callback, HandleValue callbackData)
    {
        super.drawImagePartWithCallbackData(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr, callback, callbackData);
    }

    /**
     * Float counterpart of drawImagePartAtCoords.
     */
    @Override
    public void drawImagePartAtCoordsF(AbstractImage image, float destX, float destY, FloatRect srcRect, int srcUnit)
    {
        super.drawImagePartAtCoordsF(rasterizeCanvas(image), destX, destY, srcRect, srcUnit);
    }

    /**
     * Integer counterpart of drawImagePartWithAbortF.
     */
    @Override
    public void drawImagePartWithAbort(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttributes, DeferredOp callback)
    {
        super.drawImagePartWithAbort(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback);
    }

    /**
     * destGlyphs is forwarded as the destination point array.
     */
    @Override
    public void drawImagePartToPointsWithAttributes(AbstractImage image, IntPoint[] destGlyphs, Rect srcRectangle, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawImagePartToPointsWithAttributes(rasterizeCanvas(image), destGlyphs, srcRectangle, srcUnit, imageAttr);
    }

    /**
     * The integer position is forwarded unchanged.
     */
    @Override
    public void drawImageUnscaledAtCoords(AbstractImage image, int dx1, int dy1)
    {
        super.drawImageUnscaledAtCoords(rasterizeCanvas(image), dx1, dy1);
    }

    /**
     * Float source region without attributes or a callback.
     */
    @Override
    public void drawImagePartF(AbstractImage image, Rect destRect, float x, float y, float width, float height, int srcUnit)
    {
        super.drawImagePartF(rasterizeCanvas(image), destRect, x, y, width, height, srcUnit);
    }

    /**
     * This base method is the one rasterizeCanvas calls on its own wrapper, which is a separate
     * PdfGraphics and not this object.
     */
    @Override
    public void drawImageAtCoords(AbstractImage image, int destX, int destY)
    {
        super.drawImageAtCoords(rasterizeCanvas(image), destX, destY);
    }

    /**
     * Integer counterpart of drawImagePartWithAttributesF.
     */
    @Override
    public void drawImagePartWithAttributes(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr)
    {
        super.drawImagePartWithAttributes(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
    }

    /**
     * Integer counterpart of drawImageRectToRectF.
     */
    @Override
    public void drawImageRectToRect(AbstractImage image, Rect destRect, Rect srcRectangle, int srcUnit)
    {
        super.drawImageRectToRect(rasterizeCanvas(image), destRect, srcRectangle, srcUnit);
    }

    /**
     * point is forwarded unchanged.
     */
    @Override
    public void drawImageUnscaledAt(AbstractImage image, IntPoint point)
    {
        super.drawImageUnscaledAt(rasterizeCanvas(image), point);
    }

    /**
     * Integer source region without attributes or a callback.
     */
    @Override
    public void drawImagePart(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit)
    {
        super.drawImagePart(rasterizeCanvas(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    /**
     * destGlyphs is forwarded as the destination point array.
     */
    @Override
    public void drawImageToPoints(AbstractImage image, IntPoint[] destGlyphs)
    {
        super.drawImageToPoints(rasterizeCanvas(image), destGlyphs);
    }
}
