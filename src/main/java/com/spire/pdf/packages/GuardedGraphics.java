package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.NoninvertibleTransformException;

/**
 * Wraps a GraphicsDelegate so that every drawing call runs inside a push/pop pair on the surface's
 * guard stack, while state setters, getters, measurement and font calls go straight to the
 * delegate without the guard. The split matters: adding a new drawing override without runGuarded
 * means that operation runs outside the guard, and wrapping a getter adds a push/pop for no gain.
 */
public final class GuardedGraphics extends PdfGraphics {

    /**
     * Comes from the surface passed to the constructor, so every wrapper built on the same surface
     * shares this one stack and their guarded calls nest on it.
     */
    private GuardStack guard;
    /**
     * Built once per wrapper from the surface and never replaced; all work, guarded or not, ends
     * up here.
     */
    private GraphicsDelegate delegate;

    public GuardedGraphics(RasterSurface surface) {
        // The cast fails with ClassCastException at construction if the surface hands back a guard
        // stack of another type, so a bad surface shows up at once, not on the first draw.
        guard = (GuardStack) surface.getGuardStack();
        // The guard is read before the delegate is built; both come from the same surface, so the
        // stack held here is the one that surface's drawing shares.
        delegate = new GraphicsDelegate(surface);
    }

    /**
     * Must pair one to one with enterGuard; a pop without a matching push leaves the shared stack
     * unbalanced for every other user of the surface.
     */
    private void exitGuard() {
        guard.pop();
    }

    /**
     * Only runGuarded calls this, which keeps each push matched by a pop in its finally block.
     */
    private void enterGuard() {
        guard.push();
    }

    // Runs the action with the surface guard held, releasing it even on failure.
    private void runGuarded(final SprwdcClosure63 action) {
        // The push happens before the try, so if push itself throws there is no pop for a push
        // that never took place.
        enterGuard();
        try {
            action.run();
        } finally {
            // Runs whether the delegate call returns or throws, so a failing draw cannot leave the
            // stack one level deeper and break pairing for later calls on the same surface.
            exitGuard();
        }
    }

    /**
     * Image batch drawing; the delegate call is made with the guard held, and an empty or null
     * array is passed on as is, with no check here.
     */
    @Override
    public void drawImagesRect(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesRect(style, images);
            }
        });
    }

    /**
     * Glyph drawing is guarded like every other paint operation in this class.
     */
    @Override
    public void drawGlyphsBox(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsBox(style, points);
            }
        });
    }

    /**
     * Getters read delegate state directly; they take no guard, so they can run while another
     * guarded call on this wrapper is in progress.
     */
    @Override
    public float getFlatness() {
        return delegate.getFlatness();
    }

    @Override
    public Shape getClip() {
        return delegate.getClip();
    }

    /**
     * State setters are not guarded; they change the delegate's settings but draw nothing.
     */
    @Override
    public void setHintValue(final int hint, final int value) {
        delegate.setHintValue(hint, value);
    }

    @Override
    public void setStrokeState(final PathResult stroke) {
        delegate.setStrokeState(stroke);
    }

    @Override
    public void setCompositeRule(final int rule) {
        delegate.setCompositeRule(rule);
    }

    /**
     * Each guarded override captures its parameters as final locals so the anonymous closure can
     * read them; this is why every parameter in this class is declared final.
     */
    @Override

    public void drawPathSegment(final AbstractImage target, final Rect rect, final float x1, final float y1, final float x2, final float y2, final int width) {
        // The guard covers only the delegate call; argument values are forwarded without checks,
        // so null or out-of-range values reach the delegate unchanged.
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPathSegment(target, rect, x1, y1, x2, y2, width);
            }
        });
    }

    /**
     * Text drawing counts as painting here, so it is guarded, unlike the measuring and font calls
     * further down.
     */
    @Override
    public void drawNamedText(final String name, final FontMatch font, final TransformablePaint paint, final FloatPoint point) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawNamedText(name, font, paint, point);
            }
        });
    }

    @Override
    public IntPoint getImage() {
        return delegate.getImage();
    }

    @Override
    public void setTextMode(final int mode) {
        delegate.setTextMode(mode);
    }

    /**
     * Transform changes such as rotate, translate, scale and shear go through unguarded, while
     * setTransform4 below is guarded; keep that split when changing either.
     */
    @Override
    public void rotateBy(final float x, final float y, final int mode) {
        delegate.rotateBy(x, y, mode);
    }

    /**
     * Integer-coordinate paint; the width and height are passed on without a sign or overflow
     * check.
     */
    @Override
    public void drawIntPaint(final AbstractImage target, final int x, final int y, final Rect rect, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawIntPaint(target, x, y, rect, mode);
            }
        });
    }

    @Override
    public void setMiterLimit(final float limit) {
        delegate.setMiterLimit(limit);
    }

    @Override
    public void drawPathArray(final AbstractImage target, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPathArray(target, points);
            }
        });
    }

    /**
     * The extra and mode values are forwarded untouched; this wrapper gives them no meaning.
     */
    @Override
    public void drawRectangleFx(final TransformablePaint paint, final int x, final int y, final int w, final int h, final int mode, final int extra) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRectangleFx(paint, x, y, w, h, mode, extra);
            }
        });
    }

    @Override
    public void drawImages(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImages(style, images);
            }
        });
    }

    @Override
    public void drawEllipse(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawEllipse(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawTransformedImage(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTransformedImage(style, a, b, c, d, e, f);
            }
        });
    }

    /**
     * Effects drawing that carries a DeferredOp; the guard is released when the delegate call
     * returns, so whatever that op does after the call is not covered by this guard.
     */
    @Override
    public void drawOutlineEffects(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawOutlineEffects(target, rect, x, y, w, h, mode, attributes, op);
            }
        });
    }

    @Override
    public void drawImage(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImage(target, images, rect, mode, attributes, op);
            }
        });
    }

    @Override
    public void fillFrame(final FrameHandle frame, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillFrame(frame, rect);
            }
        });
    }

    /**
     * Raw bytes go to the delegate without the guard, so byte output is not serialized by the
     * guard stack.
     */
    @Override
    public void writeBytes(final byte[] bytes) {
        delegate.writeBytes(bytes);
    }

    @Override
    public void drawBetween(final AbstractImage target, final FloatRect from, final FloatRect to, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawBetween(target, from, to, mode);
            }
        });
    }

    @Override
    public void setGroupDepth(final int depth) {
        delegate.setGroupDepth(depth);
    }

    @Override
    public void drawShadowText(final Brush7 brush, final FloatRect clip, final RecordCallback mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShadowText(brush, clip, mode);
            }
        });
    }

    @Override
    public void drawImageRows(final TransformablePaint paint, final IntPoint[] images, final int rows) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageRows(paint, images, rows);
            }
        });
    }

    @Override
    public void drawPoints(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPoints(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawGlyphsEffectsAt(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsEffectsAt(target, points, clip, mode, attributes, op);
            }
        });
    }

    @Override
    public void drawImagesWithOffset(final StrokeStyle2 style, final IntPoint[] images, final float offset, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesWithOffset(style, images, offset, mode);
            }
        });
    }

    @Override
    public void drawStringClipped(final String text, final FontMatch font, final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawStringClipped(text, font, paint, clip);
            }
        });
    }

    @Override
    public void drawClippedAt(final StrokeStyle2 style, final FloatRect clip, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawClippedAt(style, clip, x, y);
            }
        });
    }

    @Override
    public void drawGradientShape(final Brush7 brush, final Rect from, final Rect to, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGradientShape(brush, from, to, mode, effect);
            }
        });
    }

    @Override
    public void fillRectFloat(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillRectFloat(style, x, y, w, h);
            }
        });
    }

    /**
     * Disposal is guarded like drawing. A pop still follows in finally if the delegate's dispose
     * throws, so the stack stays balanced during teardown.
     */
    @Override
    public void dispose() {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.dispose();
            }
        });
    }

    @Override
    public void drawImageAt(final AbstractImage target, final IntPoint image) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageAt(target, image);
            }
        });
    }

    @Override
    public void drawGlyphsRaw(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsRaw(style, points);
            }
        });
    }

    @Override
    public void drawImageShadow(final Brush7 brush, final IntPoint[] images, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageShadow(brush, images, effect);
            }
        });
    }

    @Override
    public void drawWithShadow(final Brush7 brush, final FloatPoint[] points, final FloatRect clip, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawWithShadow(brush, points, clip, mode, effect);
            }
        });
    }

    @Override
    public void drawGlyphSet(final TransformablePaint paint, final FloatPoint[] points, final int count) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphSet(paint, points, count);
            }
        });
    }

    /**
     * finish is not guarded, unlike dispose and flushPending; it reaches the delegate directly.
     */
    @Override
    public void finish() {
        delegate.finish();
    }

    /**
     * The widest raster call; the HandleValue and DeferredOp are handed through as is.
     */
    @Override
    public void drawRasterFull(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes, final DeferredOp op, final HandleValue handle) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRasterFull(target, rect, x, y, w, h, mode, attributes, op, handle);
            }
        });
    }

    @Override
    public void setDash(final PathResult stroke) {
        delegate.setDash(stroke);
    }

    @Override
    public FloatRect getClipShape() {
        return delegate.getClipShape();
    }

    @Override
    public void drawPaintAt(final AbstractImage target, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPaintAt(target, rect);
            }
        });
    }

    @Override
    public void setAlpha(final float alpha, final int mode) {
        delegate.setAlpha(alpha, mode);
    }

    @Override
    public void fillRectAt(final StrokeStyle2 style, final Rect rect, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillRectAt(style, rect, x, y);
            }
        });
    }

    @Override
    public void clipTo(final PathResult stroke) {
        delegate.clipTo(stroke);
    }

    @Override
    public void setHint(final Matrix matrix, final int hint) {
        delegate.setHint(matrix, hint);
    }

    @Override
    public void drawImageRowsAt(final TransformablePaint paint, final IntPoint[] images, final int rows) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageRowsAt(paint, images, rows);
            }
        });
    }

    @Override
    public void drawTextRange(final Brush7 brush, final FloatRect from, final FloatRect to, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextRange(brush, from, to, mode, effect);
            }
        });
    }

    @Override
    public void drawGlyphsAt(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsAt(target, points, clip, mode, attributes);
            }
        });
    }

    @Override
    public void drawImageBatch(final TransformablePaint paint, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageBatch(paint, images);
            }
        });
    }

    /**
     * Text layout only computes and returns data, so it runs without the guard.
     */
    @Override
    public PathResult[] layoutText(final String text, final FontMatch font, final FloatRect clip, final FontRenderContext2 frc) {
        return delegate.layoutText(text, font, clip, frc);
    }

    @Override
    public void drawShadowShape(final Brush7 brush, final Rect rect, final RecordCallback mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShadowShape(brush, rect, mode);
            }
        });
    }

    @Override
    public void fillTextAt(final TransformablePaint paint, final Rect rect, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillTextAt(paint, rect, x, y);
            }
        });
    }

    @Override
    public void drawImageScaled(final TransformablePaint paint, final IntPoint[] images, final int index, final float scale) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageScaled(paint, images, index, scale);
            }
        });
    }

    @Override
    public void drawRasterImage(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRasterImage(target, rect, x, y, w, h, mode, attributes, op);
            }
        });
    }

    @Override
    public void setPaintMode(final Rect rect, final int mode) {
        delegate.setPaintMode(rect, mode);
    }

    /**
     * The widths and heights arrays are handed to the delegate as given; whether they are filled
     * is up to the delegate.
     */
    @Override
    public FloatSize measureString(final String text, final FontMatch font, final FloatSize size, final FontRenderContext2 frc, final int[] widths, final int[] heights) {
        return delegate.measureString(text, font, size, frc, widths, heights);
    }

    @Override
    public void drawRasterRegion(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRasterRegion(target, rect, x, y, w, h, mode);
            }
        });
    }

    @Override
    public void setGradient(final PdfGradient gradient) {
        delegate.setGradient(gradient);
    }

    @Override
    public void setCompositeMode(final Glyph glyph) {
        delegate.setCompositeMode(glyph);
    }

    @Override
    public int getGroupDepth() {
        return delegate.getGroupDepth();
    }

    @Override
    public void setClipPath(final FloatRect clip) {
        delegate.setClipPath(clip);
    }

    @Override
    public void setClipArea(final FloatRect clip) {
        delegate.setClipArea(clip);
    }

    @Override
    public void setClipRect(final Rect rect) {
        delegate.setClipRect(rect);
    }

    @Override
    public void drawBlend(final TransformablePaint paint, final Glyph glyph) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawBlend(paint, glyph);
            }
        });
    }

    @Override
    public void translateTo(final float x, final float y) {
        delegate.translateTo(x, y);
    }

    @Override
    public void moveTo(final AbstractImage target, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.moveTo(target, x, y);
            }
        });
    }

    @Override
    public boolean intersectsRect(final float x1, final float y1, final float x2, final float y2) {
        return delegate.intersectsRect(x1, y1, x2, y2);
    }

    @Override
    public void scaleAndAlign(final float sx, final float sy, final int mode) {
        delegate.scaleAndAlign(sx, sy, mode);
    }

    @Override
    public void drawFloatRect(final AbstractImage target, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawFloatRect(target, x, y, w, h);
            }
        });
    }

    @Override
    public void shearBy(final float sx, final float sy) {
        delegate.shearBy(sx, sy);
    }

    @Override
    public void drawShadowImage(final Brush7 brush, final IntPoint image, final Rect rect, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShadowImage(brush, image, rect, mode, effect);
            }
        });
    }

    @Override
    public void strokeShape(final TransformablePaint paint, final PathResult stroke) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.strokeShape(paint, stroke);
            }
        });
    }

    @Override
    public void drawRectangle(final TransformablePaint paint, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRectangle(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void drawStringAt(final String text, final FontMatch font, final TransformablePaint paint, final float x, final float y, final FontRenderContext2 frc) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawStringAt(text, font, paint, x, y, frc);
            }
        });
    }

    @Override
    public void drawTransformedText(final TransformablePaint paint, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTransformedText(paint, a, b, c, d, e, f);
            }
        });
    }

    @Override
    public void drawShape(final StrokeStyle2 style, final Glyph glyph) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShape(style, glyph);
            }
        });
    }

    @Override
    public void drawTextOnPath(final StrokeStyle2 style, final FloatRect clip, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextOnPath(style, clip, x, y);
            }
        });
    }

    @Override
    public void drawRasterImageFx(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRasterImageFx(target, rect, x, y, w, h, mode, attributes);
            }
        });
    }

    @Override
    public void setFlatness(final float flatness) {
        delegate.setFlatness(flatness);
    }

    @Override
    public void drawRectangleOutline(final TransformablePaint paint, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRectangleOutline(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void fillPath(final StrokeStyle2 style, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillPath(style, rect);
            }
        });
    }

    @Override
    public void drawIntRectOutline(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawIntRectOutline(style, x, y, w, h);
            }
        });
    }

    @Override
    public void setAntialiasing(final int mode) {
        delegate.setAntialiasing(mode);
    }

    @Override
    public void applyHint(final AbstractImage target, final Matrix matrix) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.applyHint(target, matrix);
            }
        });
    }

    @Override
    public void drawFromFrameRef(final FrameHandle frame, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawFromFrameRef(frame, w, h);
            }
        });
    }

    @Override
    public void fillPaints(final TransformablePaint paint, final Rect[] rects) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillPaints(paint, rects);
            }
        });
    }

    /**
     * Rendering-mode changes are the one mode setter here that takes the guard, so they are
     * serialized with drawing on the shared stack, while the other mode setters are not.
     */
    @Override
    public void setRenderingMode(final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.setRenderingMode(mode);
            }
        });
    }

    @Override
    public void setClipRule(final FloatRect clip, final int rule) {
        delegate.setClipRule(clip, rule);
    }

    @Override
    public void drawImagesClip(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesClip(style, images);
            }
        });
    }

    @Override
    public void drawPaintFill(final AbstractImage target, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPaintFill(target, rect);
            }
        });
    }

    @Override
    public void drawImagesAt(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesAt(style, images);
            }
        });
    }

    @Override
    public void drawNamedTextAt(final String name, final FontMatch font, final TransformablePaint paint, final FloatRect clip, final FontRenderContext2 frc) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawNamedTextAt(name, font, paint, clip, frc);
            }
        });
    }

    @Override
    public void drawWithPen(final AbstractImage target, final FloatPoint point) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawWithPen(target, point);
            }
        });
    }

    @Override
    public void drawGlyphs(final StrokeStyle2 style, final FloatPoint[] points, final float offset) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphs(style, points, offset);
            }
        });
    }

    @Override
    public void fillTransformed(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillTransformed(style, a, b, c, d, e, f);
            }
        });
    }

    /**
     * Drawing onto another PdfGraphics is not guarded here; if the target is itself a
     * GuardedGraphics, that target guards its own drawing calls on its own surface's stack.
     */
    @Override
    public void drawOnto(final PdfGraphics graphics, final int mode) {
        delegate.drawOnto(graphics, mode);
    }

    @Override
    public void drawFilledPath(final FrameHandle frame, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawFilledPath(frame, rect);
            }
        });
    }

    @Override
    public void drawCharsAt(final StrokeStyle2 style, final FloatPoint[] points, final int from, final int to) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawCharsAt(style, points, from, to);
            }
        });
    }

    @Override
    public void setFillPaint(final Rect rect) {
        delegate.setFillPaint(rect);
    }

    @Override
    public void drawGradientText(final Brush7 brush, final FloatPoint[] points, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGradientText(brush, points, effect);
            }
        });
    }

    @Override
    public void concatenateTransform(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f, final float g, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.concatenateTransform(style, a, b, c, d, e, f, g, h);
            }
        });
    }

    @Override
    public void drawStringAtFloat(final String text, final FontMatch font, final TransformablePaint paint, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawStringAtFloat(text, font, paint, x, y);
            }
        });
    }

    @Override
    public void clipShape(final Shape shape) {
        delegate.clipShape(shape);
    }

    @Override
    public void clipWith(final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.clipWith(paint, clip);
            }
        });
    }

    @Override
    public void drawImagesScaled(final StrokeStyle2 style, final IntPoint[] images, final float scale) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesScaled(style, images, scale);
            }
        });
    }

    @Override
    public boolean isClipEmpty() {
        return delegate.isClipEmpty();
    }

    @Override
    public PathResult getStrokeStyle() {
        return delegate.getStrokeStyle();
    }

    @Override
    public void drawTextShadow(final Brush7 brush, final FloatPoint point, final RecordCallback mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextShadow(brush, point, mode);
            }
        });
    }

    @Override
    public void drawGlyphsCentered(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsCentered(style, points);
            }
        });
    }

    @Override
    public void drawImageQuad(final StrokeStyle2 style, final IntPoint p1, final IntPoint p2, final IntPoint p3, final IntPoint p4) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageQuad(style, p1, p2, p3, p4);
            }
        });
    }

    /**
     * Changes which graphics the delegate writes to, without the guard; this wrapper's guard stack
     * stays the one taken at construction.
     */
    @Override
    public void setDelegateGraphics(final PdfGraphics graphics) {
        delegate.setDelegateGraphics(graphics);
    }

    /**
     * Pending output is flushed with the guard held, the same as drawing.
     */
    @Override
    public void flushPending() {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.flushPending();
            }
        });
    }

    /**
     * Gradient creation builds a value and paints nothing, so it is not guarded.
     */
    @Override
    public PdfGradient createGradient(final FloatRect from, final FloatRect to, final int mode) {
        return delegate.createGradient(from, to, mode);
    }

    @Override
    public void drawImagePattern(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagePattern(target, images, rect, mode);
            }
        });
    }

    @Override
    public void fillShape(final TransformablePaint paint, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillShape(paint, rect);
            }
        });
    }

    @Override
    public void drawTextBlock(final StrokeStyle2 style, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, final FloatPoint p4) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextBlock(style, p1, p2, p3, p4);
            }
        });
    }

    @Override
    public void drawTextWidth(final StrokeStyle2 style, final IntPoint[] images, final int x, final int y, final float width) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextWidth(style, images, x, y, width);
            }
        });
    }

    @Override
    public void drawLines(final StrokeStyle2 style, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawLines(style, clip);
            }
        });
    }

    @Override
    public void drawShapeFx(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int mode, final ImageAttributes attributes) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShapeFx(target, rect, x, y, w, h, mode, attributes);
            }
        });
    }

    @Override
    public void drawIntRect(final AbstractImage target, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawIntRect(target, x, y, w, h);
            }
        });
    }

    @Override
    public void setBlendMode(final Glyph glyph, final int mode) {
        delegate.setBlendMode(glyph, mode);
    }

    @Override
    public void drawIntRectFilled(final AbstractImage target, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawIntRectFilled(target, x, y, w, h);
            }
        });
    }

    @Override
    public void fillRoundRect(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillRoundRect(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawLineEndpoints(final StrokeStyle2 style, final FloatPoint p1, final FloatPoint p2) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawLineEndpoints(style, p1, p2);
            }
        });
    }

    @Override
    public void drawFloatRectOutline(final TransformablePaint paint, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawFloatRectOutline(paint, x, y, w, h);
            }
        });
    }

    @Override
    public PdfGradient createLinearGradient(final Rect from, final Rect to, final int mode) {
        return delegate.createLinearGradient(from, to, mode);
    }

    @Override
    public void fillArea(final AbstractImage target, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillArea(target, rect);
            }
        });
    }

    @Override
    public void drawGlyphsRun2(final TransformablePaint paint, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsRun2(paint, points);
            }
        });
    }

    @Override
    public void setRenderHint(final Matrix matrix) {
        delegate.setRenderHint(matrix);
    }

    @Override
    public void setHintSet(final Matrix matrix) {
        delegate.setHintSet(matrix);
    }

    @Override
    public void fillIntRect(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillIntRect(style, x, y, w, h);
            }
        });
    }

    @Override
    public void applyStroke(final PathResult stroke) {
        delegate.applyStroke(stroke);
    }

    /**
     * Replacing the whole transform is guarded, unlike the incremental transform calls and
     * exchangeTransform.
     */
    @Override
    public void setTransform4(final Transform4 transform) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.setTransform4(transform);
            }
        });
    }

    /**
     * Swaps the transform and returns what the delegate gives back, without the guard.
     */
    @Override
    public Transform4 exchangeTransform(final Transform4 transform) {
        return delegate.exchangeTransform(transform);
    }

    @Override
    public int getRenderMode() {
        return delegate.getRenderMode();
    }

    @Override
    public void drawGlyphsEffects(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes, final DeferredOp op, final int extra) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsEffects(target, points, clip, mode, attributes, op, extra);
            }
        });
    }

    @Override
    public void scaleAndFill(final TransformablePaint paint, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.scaleAndFill(paint, images);
            }
        });
    }

    @Override
    public void drawImageClip(final AbstractImage target, final IntPoint image) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageClip(target, image);
            }
        });
    }

    @Override
    public void fillOvalAt(final StrokeStyle2 style, final Rect rect, final float x, final float y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillOvalAt(style, rect, x, y);
            }
        });
    }

    @Override
    public void setLineCap(final int cap) {
        delegate.setLineCap(cap);
    }

    @Override
    public void setInterpolation(final int mode) {
        delegate.setInterpolation(mode);
    }

    @Override
    public void drawGlyphsScaled(final TransformablePaint paint, final FloatPoint[] points, final int count, final float scale) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsScaled(paint, points, count, scale);
            }
        });
    }

    @Override
    public void drawImagePair(final StrokeStyle2 style, final IntPoint image1, final IntPoint image2) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagePair(style, image1, image2);
            }
        });
    }

    @Override
    public void drawPolygons(final StrokeStyle2 style, final FloatRect[] clips) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPolygons(style, clips);
            }
        });
    }

    @Override
    public Matrix getHintSet() {
        return delegate.getHintSet();
    }

    @Override
    public void fillPaintAt(final StrokeStyle2 style, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillPaintAt(style, rect);
            }
        });
    }

    @Override
    public int getHintFlags() {
        return delegate.getHintFlags();
    }

    @Override
    public boolean containsImage(final IntPoint image) {
        return delegate.containsImage(image);
    }

    @Override
    public boolean isPenSet(final FloatPoint point) {
        return delegate.isPenSet(point);
    }

    @Override
    public FloatSize deriveFontStyled(final String name, final FontMatch font, final FloatSize size, final FontRenderContext2 frc) {
        return delegate.deriveFontStyled(name, font, size, frc);
    }

    @Override
    public GraphicsState5 save() {
        return delegate.save();
    }

    /**
     * Gives callers the delegate's Graphics2D; drawing made through it goes around this class, so
     * the guard stack sees none of it.
     */
    @Override
    public Graphics2D getGraphics2D() {
        return delegate.getGraphics2D();
    }

    @Override
    public void drawShadowLines(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawShadowLines(style, points);
            }
        });
    }

    @Override
    public void drawImageShadowed(final Brush7 brush, final IntPoint[] images, final Rect rect, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageShadowed(brush, images, rect, mode, effect);
            }
        });
    }

    @Override
    public void fillClipped(final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillClipped(paint, clip);
            }
        });
    }

    @Override
    public void drawImagesSet(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImagesSet(style, images);
            }
        });
    }

    @Override
    public void drawGlyphsBoxed(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsBoxed(style, points);
            }
        });
    }

    @Override
    public void setDashPattern(final int count, final int phase, final FloatPoint[] points) {
        delegate.setDashPattern(count, phase, points);
    }

    @Override
    public void setPointPattern(final int count, final int phase, final IntPoint[] images) {
        delegate.setPointPattern(count, phase, images);
    }

    @Override
    public void drawTextAligned(final StrokeStyle2 style, final FloatPoint[] points, final int x, final int y, final float align) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextAligned(style, points, x, y, align);
            }
        });
    }

    @Override
    public boolean hasClipRect(final int x, final int y, final int w, final int h) {
        return delegate.hasClipRect(x, y, w, h);
    }

    @Override
    public void fillFloatRect(final TransformablePaint paint, final float x, final float y, final float w, final float h) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillFloatRect(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void drawGlyphsWithFont(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsWithFont(target, points, clip, mode);
            }
        });
    }

    @Override
    public void setColor(final Rect color) {
        delegate.setColor(color);
    }

    @Override
    public FloatRect getClipPath() {
        return delegate.getClipPath();
    }

    @Override
    public void drawImageWithMask(final Brush7 brush, final IntPoint image, final RecordCallback mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageWithMask(brush, image, mode);
            }
        });
    }

    @Override
    public void fillPaintsAt(final StrokeStyle2 style, final Rect[] rects) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillPaintsAt(style, rects);
            }
        });
    }

    @Override
    public FloatSize loadFontByName(final String name, final FontMatch font) {
        return delegate.loadFontByName(name, font);
    }

    @Override
    public void restore(final GraphicsState5 state) {
        delegate.restore(state);
    }

    @Override
    public void drawTextRuns(final TransformablePaint paint, final FloatPoint[] points, final int count) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextRuns(paint, points, count);
            }
        });
    }

    @Override
    public int getCompositeRuleValue() {
        return delegate.getCompositeRuleValue();
    }

    @Override
    public void drawClipped(final StrokeStyle2 style, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawClipped(style, clip);
            }
        });
    }

    @Override
    public void fillWithPaint(final TransformablePaint paint, final Rect rect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.fillWithPaint(paint, rect);
            }
        });
    }

    @Override
    public void moveDelta(final AbstractImage target, final int dx, final int dy) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.moveDelta(target, dx, dy);
            }
        });
    }

    @Override
    public void drawPathsInto(final TransformablePaint paint, final FloatRect[] clips) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPathsInto(paint, clips);
            }
        });
    }

    @Override
    public void drawGlyphsInto(final TransformablePaint paint, final FloatPoint[] points) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsInto(paint, points);
            }
        });
    }

    @Override
    public void drawImageEffects(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes, final DeferredOp op, final int extra) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageEffects(target, images, rect, mode, attributes, op, extra);
            }
        });
    }

    @Override
    public void drawImageFx(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageFx(target, images, rect, mode, attributes);
            }
        });
    }

    @Override
    public FloatSize createFont(final String name, final FontMatch font, final FloatPoint point, final FontRenderContext2 frc) {
        return delegate.createFont(name, font, point, frc);
    }

    /**
     * The NoninvertibleTransformException from the delegate is passed up to the caller as is.
     */
    @Override
    public boolean isInvertible() throws NoninvertibleTransformException {
        return delegate.isInvertible();
    }

    @Override
    public FloatSize deriveFont(final String name, final FontMatch font, final FloatSize size) {
        return delegate.deriveFont(name, font, size);
    }

    @Override
    public void setStrokeWidth(final PathResult stroke, final int width) {
        delegate.setStrokeWidth(stroke, width);
    }

    @Override
    public void drawBitmap(final StrokeStyle2 style, final Glyph glyph) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawBitmap(style, glyph);
            }
        });
    }

    @Override
    public void drawSegments(final AbstractImage target, final FloatRect clip) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawSegments(target, clip);
            }
        });
    }

    @Override
    public void setLineJoin(final int lineJoin) {
        delegate.setLineJoin(lineJoin);
    }

    @Override
    public FloatSize loadFont(final String name, final FontMatch font, final int style) {
        return delegate.loadFont(name, font, style);
    }

    @Override
    public PathResult getStroke() {
        return delegate.getStroke();
    }

    @Override
    public void drawTextEffects(final Brush7 brush, final FloatPoint point, final FloatRect clip, final int mode, final RecordCallback effect) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawTextEffects(brush, point, clip, mode, effect);
            }
        });
    }

    @Override
    public void setRenderingQuality(final int quality) {
        delegate.setRenderingQuality(quality);
    }

    @Override
    public FloatSize createFontSized(final String name, final FontMatch font, final int style, final FontRenderContext2 frc) {
        return delegate.createFontSized(name, font, style, frc);
    }

    @Override
    public void drawPointAt(final AbstractImage target, final int x, final int y) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPointAt(target, x, y);
            }
        });
    }

    /**
     * Saving the clip is unguarded, the same as the other clip setters.
     */
    @Override
    public void saveClip() {
        delegate.saveClip();
    }

    @Override
    public void drawStringWithFont2(final String text, final FontMatch font, final TransformablePaint paint, final FloatPoint point, final FontRenderContext2 frc) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawStringWithFont2(text, font, paint, point, frc);
            }
        });
    }

    @Override
    public float getMiterLimit() {
        return delegate.getMiterLimit();
    }

    @Override
    public void drawGradientLine(final AbstractImage target, final Rect from, final Rect to, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGradientLine(target, from, to, mode);
            }
        });
    }

    @Override
    public int getLineCap() {
        return delegate.getLineCap();
    }

    @Override
    public void setImage(final IntPoint image) {
        delegate.setImage(image);
    }

    @Override
    public void drawPoint(final AbstractImage target, final float x, final float y, final FloatRect clip, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawPoint(target, x, y, clip, mode);
            }
        });
    }

    @Override
    public float getLineWidth() {
        return delegate.getLineWidth();
    }

    @Override
    public boolean hasPaint(final Rect rect) {
        return delegate.hasPaint(rect);
    }

    @Override
    public void drawGlyphsWithOffset(final StrokeStyle2 style, final FloatPoint[] points, final float offset, final int mode) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawGlyphsWithOffset(style, points, offset, mode);
            }
        });
    }

    @Override
    public void scaleBy(final float sx, final float sy) {
        delegate.scaleBy(sx, sy);
    }

    @Override
    public void drawImageSet(final AbstractImage target, final IntPoint[] images) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageSet(target, images);
            }
        });
    }

    @Override
    public void drawImageRegion(final StrokeStyle2 style, final int x, final int y, final int w, final int h, final int sx, final int sy) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageRegion(style, x, y, w, h, sx, sy);
            }
        });
    }

    @Override
    public int getRenderHints() {
        return delegate.getRenderHints();
    }

    @Override
    public boolean isClipContaining(final FloatRect clip) {
        return delegate.isClipContaining(clip);
    }

    @Override
    public boolean containsPoint(final float x, final float y) {
        return delegate.containsPoint(x, y);
    }

    @Override
    public boolean containsIntPoint(final int x, final int y) {
        return delegate.containsIntPoint(x, y);
    }

    @Override
    public int getStrokeCap() {
        return delegate.getStrokeCap();
    }

    @Override
    public FloatSize createFontStyled(final String name, final FontMatch font, final int style, final FontRenderContext2 frc) {
        return delegate.createFontStyled(name, font, style, frc);
    }

    @Override
    public PdfGradient getPaintGradient() {
        return delegate.getPaintGradient();
    }

    @Override
    public int getLineJoin() {
        return delegate.getLineJoin();
    }

    @Override
    public void drawRectangleFull(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int fillMode, final ImageAttributes attributes, final DeferredOp op, final HandleValue handle) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawRectangleFull(target, rect, x, y, w, h, fillMode, attributes, op, handle);
            }
        });
    }

    @Override
    public void drawImageGrid(final StrokeStyle2 style, final int x, final int y, final int w, final int h, final int cols, final int rows) {
        runGuarded(new SprwdcClosure63() {
            @Override
            public void run() {
                delegate.drawImageGrid(style, x, y, w, h, cols, rows);
            }
        });
    }

    /**
     * Static accessor to a wrapper's delegate; calls made on the result skip the guard stack
     * entirely. A null target throws NullPointerException.
     */
    public static GraphicsDelegate getDelegate(GuardedGraphics target) {
        return target.delegate;
    }

}
