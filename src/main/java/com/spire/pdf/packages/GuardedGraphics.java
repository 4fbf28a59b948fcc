/*
 * Forwards PdfGraphics calls to a GraphicsDelegate built over a RasterSurface, pushing that
 * surface's guard stack around the calls that draw, fill, enumerate records, clear, flush,
 * dispose, apply state or set rendering flags. Each such method wraps its delegate call in a small
 * GuardedAction that captures the arguments and hands it to runGuarded. runGuarded pushes the
 * guard, runs the action and pops the guard in a finally block. Transform, clip, page-unit,
 * measurement, visibility and getter calls go straight to the delegate with no push or pop. The
 * guard stack and the delegate both come from the one surface given to the constructor, and the
 * static getDelegate returns the delegate for callers that need it directly.
 */
package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.NoninvertibleTransformException;

/**
 * Stands in wherever a PdfGraphics is expected. Every overriding method here passes its arguments
 * to the delegate method of the same name, unchanged and in the same order. The only difference
 * between methods is whether that call goes through runGuarded. The class is final, so a subclass
 * cannot move a method from one group to the other.
 */
public final class GuardedGraphics extends PdfGraphics {

    /**
     * Assigned only in the constructor, from the surface's getGuardStack result, and never
     * reassigned afterwards. Even if the delegate is later pointed at another surface through
     * setSurface or setSurfaceWithMode, pushes and pops still go to the constructor's surface.
     */
    private GuardStack guard;
    /**
     * Receives every call this class overrides, guarded or not, and is never reassigned after the
     * constructor. getDelegate at the end of the class returns this same reference, so code
     * holding it can reach the delegate without going through the guard.
     */
    private GraphicsDelegate delegate;

    /**
     * Reads the guard before building the delegate. A null surface throws NullPointerException
     * before either field is set. If getGuardStack returns an object that is not a GuardStack, the
     * cast throws ClassCastException and no delegate is created, so a half-built wrapper is never
     * returned.
     */
    public GuardedGraphics(RasterSurface surface) {
        guard = (GuardStack) surface.getGuardStack();
        // Each wrapper builds its own GraphicsDelegate over the given surface. Two wrappers made
        // from one surface therefore have separate delegates, but each takes its guard from that
        // same surface's getGuardStack.
        delegate = new GraphicsDelegate(surface);
    }

    /**
     * Undoes one enterGuard. Its only caller is the finally block in runGuarded, so each pop
     * follows a push made earlier in the same guarded call.
     */
    private void exitGuard() {
        guard.pop();
    }

    /**
     * Its only caller is runGuarded, which calls it before opening the try block that holds the
     * matching pop.
     */
    private void enterGuard() {
        guard.push();
    }

    // Runs the action with the surface guard held, releasing it even on failure.
    private void runGuarded(final GuardedAction action) {
        // The push comes before the try on purpose. If push itself throws, the finally block never
        // runs, so no pop is made without a matching push. Once push returns, the pop is sure to
        // follow.
        enterGuard();
        // The action runs at once on the calling thread. Anything it throws passes through
        // unchanged to the caller of the public method, after the finally block has popped the
        // guard.
        try {
            action.run();
        } finally {
            // Runs on normal return and on exception alike, so each guarded call makes exactly one
            // push and one pop. For example, if the delegate's fillRectangle throws, the guard
            // gets one push and one pop, and the exception then reaches the caller of
            // fillRectangle.
            exitGuard();
        }
    }

    /**
     * The pattern used by every guarded method: an anonymous GuardedAction reads the method's
     * parameters and calls the delegate method of the same name with them. The parameters are
     * final because Java lets an anonymous class capture only final (or effectively final) locals.
     * A new action object is allocated on each call.
     */
    @Override
    public void drawClosedCurve(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawClosedCurve(style, images);
            }
        });
    }

    @Override
    public void drawPolygonF(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPolygonF(style, points);
            }
        });
    }

    /**
     * Getters such as this one go straight to the delegate with no push or pop. A read costs no
     * guard work and leaves the guard stack untouched.
     */
    @Override
    public float getPageScale() {
        return delegate.getPageScale();
    }

    /**
     * Returns the delegate's Shape object as it is, with no copy made here. Whether a caller may
     * change it without affecting the delegate depends on the delegate.
     */
    @Override
    public Shape getClipShape() {
        return delegate.getClipShape();
    }

    /**
     * Clip changes are not guarded. Only calls that produce output or change rendering flags or
     * state push the guard, so a clip can be set up before a guarded draw without any push or pop.
     */
    @Override
    public void translateClip(final int hint, final int value) {
        delegate.translateClip(hint, value);
    }

    /**
     * Like the other clip operations, this runs without the guard and hands the PathResult to the
     * delegate as it is.
     */
    @Override
    public void excludeClip(final PathResult stroke) {
        delegate.excludeClip(stroke);
    }

    /**
     * Compositing mode is set without the guard. By contrast, setRenderingFlags further down does
     * run inside runGuarded. The int rule is passed unchanged; its accepted values are decided by
     * the delegate.
     */
    @Override
    public void setCompositingMode(final int rule) {
        delegate.setCompositingMode(rule);
    }

    /**
     * A guarded image draw. The source rectangle, the four floats and the trailing int reach the
     * delegate in the order received, with no checks or conversion here.
     */
    @Override

    public void drawImagePartF(final AbstractImage target, final Rect rect, final float x1, final float y1, final float x2, final float y2, final int width) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartF(target, rect, x1, y1, x2, y2, width);
            }
        });
    }

    /**
     * Text drawing is guarded, while the measureString family further down is not. Measuring text
     * before drawing it therefore pushes the guard only for the draw.
     */
    @Override
    public void drawStringAtPoint(final String name, final FontMatch font, final TransformablePaint paint, final FloatPoint point) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawStringAtPoint(name, font, paint, point);
            }
        });
    }

    /**
     * Unguarded read of the delegate's origin. setOrigin near the end writes it, also without the
     * guard.
     */
    @Override
    public IntPoint getOrigin() {
        return delegate.getOrigin();
    }

    @Override
    public void setPixelOffsetMode(final int mode) {
        delegate.setPixelOffsetMode(mode);
    }

    /**
     * The float offsets and the int mode go to the delegate unchanged. This wrapper does not
     * interpret mode; the same holds for the other ordered transform methods.
     */
    @Override
    public void translateTransformOrdered(final float x, final float y, final int mode) {
        delegate.translateTransformOrdered(x, y, mode);
    }

    /**
     * Guarded image draw at integer coordinates from a source rectangle. The int mode is passed
     * through without being checked here.
     */
    @Override
    public void drawImagePartAtCoords(final AbstractImage target, final int x, final int y, final Rect rect, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartAtCoords(target, x, y, rect, mode);
            }
        });
    }

    @Override
    public void rotateTransform(final float limit) {
        delegate.rotateTransform(limit);
    }

    /**
     * The points array is passed by reference, not copied. The call completes before this method
     * returns, so the delegate sees the array's contents as they are during the call.
     */
    @Override
    public void drawImageToPointsF(final AbstractImage target, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageToPointsF(target, points);
            }
        });
    }

    /**
     * Guarded pie fill. The seven arguments after paint are forwarded in order, so a caller who
     * swaps two of them gets a different pie with no error from this wrapper.
     */
    @Override
    public void fillPie(final TransformablePaint paint, final int x, final int y, final int w, final int h, final int mode, final int extra) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPie(paint, x, y, w, h, mode, extra);
            }
        });
    }

    @Override
    public void drawLines(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLines(style, images);
            }
        });
    }

    @Override
    public void drawEllipseF(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawEllipseF(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawArcF(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawArcF(style, a, b, c, d, e, f);
            }
        });
    }

    /**
     * The DeferredOp is handed to the delegate inside the guarded action. If the delegate invokes
     * it during the call, that invocation runs while the guard is pushed, and anything it throws
     * still triggers the pop.
     */
    @Override
    public void drawImagePartWithAbortF(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithAbortF(target, rect, x, y, w, h, mode, attributes, op);
            }
        });
    }

    @Override
    public void drawImagePartToPointsWithAbort(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithAbort(target, images, rect, mode, attributes, op);
            }
        });
    }

    @Override
    public void drawIconUnstretched(final FontHandle frame, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawIconUnstretched(frame, rect);
            }
        });
    }

    /**
     * Byte data goes to the delegate without the guard, unlike the drawing calls. The array is
     * passed as it is, with no copy made here.
     */
    @Override
    public void addComment(final byte[] bytes) {
        delegate.addComment(bytes);
    }

    @Override
    public void drawImageRectToRectF(final AbstractImage target, final FloatRect from, final FloatRect to, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageRectToRectF(target, from, to, mode);
            }
        });
    }

    @Override
    public void setPageUnit(final int depth) {
        delegate.setPageUnit(depth);
    }

    /**
     * The RecordCallback is passed to the delegate inside the guard. Any callbacks the delegate
     * makes before returning run with the guard pushed, and an exception from one of them still
     * reaches the finally block that pops it.
     */
    @Override
    public void enumerateRecordsRectF(final Brush7 brush, final FloatRect clip, final RecordCallback mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsRectF(brush, clip, mode);
            }
        });
    }

    @Override
    public void fillClosedCurveMode(final TransformablePaint paint, final IntPoint[] images, final int rows) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurveMode(paint, images, rows);
            }
        });
    }

    @Override
    public void drawLineCoords(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLineCoords(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawImagePartToPointsWithAbortF(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithAbortF(target, points, clip, mode, attributes, op);
            }
        });
    }

    @Override
    public void drawClosedCurveTension(final StrokeStyle2 style, final IntPoint[] images, final float offset, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawClosedCurveTension(style, images, offset, mode);
            }
        });
    }

    @Override
    public void drawStringInRect(final String text, final FontMatch font, final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawStringInRect(text, font, paint, clip);
            }
        });
    }

    @Override
    public void drawPieInF(final StrokeStyle2 style, final FloatRect clip, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPieInF(style, clip, x, y);
            }
        });
    }

    @Override
    public void enumerateRecordsRectToRect(final Brush7 brush, final Rect from, final Rect to, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsRectToRect(brush, from, to, mode, effect);
            }
        });
    }

    @Override
    public void drawLineCoordsF(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLineCoordsF(style, x, y, w, h);
            }
        });
    }

    /**
     * Dispose is guarded like a draw, and the pop runs after the delegate's dispose returns or
     * throws. The fields stay set afterwards, so later calls on this wrapper still go to the same
     * delegate object.
     */
    @Override
    public void dispose() {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.dispose();
            }
        });
    }

    @Override
    public void drawImageAt(final AbstractImage target, final IntPoint image) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageAt(target, image);
            }
        });
    }

    @Override
    public void drawCurveF(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveF(style, points);
            }
        });
    }

    @Override
    public void enumerateRecordsPoints(final Brush7 brush, final IntPoint[] images, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPoints(brush, images, effect);
            }
        });
    }

    @Override
    public void enumerateRecordsPointsRectF(final Brush7 brush, final FloatPoint[] points, final FloatRect clip, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointsRectF(brush, points, clip, mode, effect);
            }
        });
    }

    @Override
    public void fillPolygonModeF(final TransformablePaint paint, final FloatPoint[] points, final int count) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPolygonModeF(paint, points, count);
            }
        });
    }

    /**
     * Transform changes, including this reset, are not guarded and pass straight through.
     */
    @Override
    public void resetTransform() {
        delegate.resetTransform();
    }

    /**
     * Guarded image draw with the most arguments. The DeferredOp and HandleValue are both
     * forwarded, so any use the delegate makes of them during the call happens while the guard is
     * pushed.
     */
    @Override
    public void drawImagePartWithCallbackData(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes, final DeferredOp op, final HandleValue handle) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithCallbackData(target, rect, x, y, w, h, mode, attributes, op, handle);
            }
        });
    }

    /**
     * Clip intersection with a PathResult, unguarded. The same object reference is handed to the
     * delegate.
     */
    @Override
    public void intersectClip(final PathResult stroke) {
        delegate.intersectClip(stroke);
    }

    @Override
    public FloatRect getClipBounds() {
        return delegate.getClipBounds();
    }

    @Override
    public void drawImageInRect(final AbstractImage target, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageInRect(target, rect);
            }
        });
    }

    @Override
    public void rotateTransformOrdered(final float alpha, final int mode) {
        delegate.rotateTransformOrdered(alpha, mode);
    }

    @Override
    public void drawPieIn(final StrokeStyle2 style, final Rect rect, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPieIn(style, rect, x, y);
            }
        });
    }

    /**
     * Replaces the clip through the delegate without the guard. replaceClip and setClipRegionMode
     * further down take a PathResult too and are also unguarded.
     */
    @Override
    public void setClipRegion(final PathResult stroke) {
        delegate.setClipRegion(stroke);
    }

    /**
     * Unguarded matrix multiply. The AffineMatrix2 is passed by reference, so any change the
     * delegate makes to it is visible to the caller.
     */
    @Override
    public void multiplyTransform(final AffineMatrix2 matrix) {
        delegate.multiplyTransform(matrix);
    }

    /**
     * Unguarded read; it pairs with setGraphicsOption below, and both pass the GraphicsOption
     * object through without copying it.
     */
    @Override
    public GraphicsOption getGraphicsOption() {
        return delegate.getGraphicsOption();
    }

    @Override
    public void setGraphicsOption(final GraphicsOption option) {
        delegate.setGraphicsOption(option);
    }

    @Override
    public void multiplyTransformOrdered(final AffineMatrix2 matrix, final int hint) {
        delegate.multiplyTransformOrdered(matrix, hint);
    }

    @Override
    public void fillPolygonMode(final TransformablePaint paint, final IntPoint[] images, final int rows) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPolygonMode(paint, images, rows);
            }
        });
    }

    @Override
    public void enumerateRecordsRectToRectF(final Brush7 brush, final FloatRect from, final FloatRect to, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsRectToRectF(brush, from, to, mode, effect);
            }
        });
    }

    @Override
    public void drawImagePartToPointsWithAttributesF(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithAttributesF(target, points, clip, mode, attributes);
            }
        });
    }

    @Override
    public void fillClosedCurve(final TransformablePaint paint, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurve(paint, images);
            }
        });
    }

    /**
     * Measuring character regions returns the delegate's array directly and runs with no guard,
     * the same as the other measurement calls.
     */
    @Override
    public PathResult[] measureCharacterRegions(final String text, final FontMatch font, final FloatRect clip, final FontRenderContext2 frc) {
        return delegate.measureCharacterRegions(text, font, clip, frc);
    }

    @Override
    public void enumerateRecordsRect(final Brush7 brush, final Rect rect, final RecordCallback mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsRect(brush, rect, mode);
            }
        });
    }

    @Override
    public void fillPieIn(final TransformablePaint paint, final Rect rect, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPieIn(paint, rect, x, y);
            }
        });
    }

    @Override
    public void fillClosedCurveTension(final TransformablePaint paint, final IntPoint[] images, final int index, final float scale) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurveTension(paint, images, index, scale);
            }
        });
    }

    @Override
    public void drawImagePartWithAbort(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes, final DeferredOp op) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithAbort(target, rect, x, y, w, h, mode, attributes, op);
            }
        });
    }

    @Override
    public void setClipRectMode(final Rect rect, final int mode) {
        delegate.setClipRectMode(rect, mode);
    }

    /**
     * The widths and heights arrays are passed through, not copied. Anything the delegate writes
     * into them during the call is visible to the caller afterwards.
     */
    @Override
    public FloatSize measureStringInAreaFitted(final String text, final FontMatch font, final FloatSize size, final FontRenderContext2 frc, final int[] widths, final int[] heights) {
        return delegate.measureStringInAreaFitted(text, font, size, frc, widths, heights);
    }

    @Override
    public void drawImagePart(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePart(target, rect, x, y, w, h, mode);
            }
        });
    }

    /**
     * Hands a PdfGradient to the delegate with no guard, even though its name suggests layer work;
     * only the methods that call runGuarded push the guard.
     */
    @Override
    public void onLayer(final PdfGradient gradient) {
        delegate.onLayer(gradient);
    }

    @Override
    public void setClipPath(final PdfPath2 glyph) {
        delegate.setClipPath(glyph);
    }

    @Override
    public int getPageUnit() {
        return delegate.getPageUnit();
    }

    @Override
    public void intersectClipRectF(final FloatRect clip) {
        delegate.intersectClipRectF(clip);
    }

    @Override
    public void setClipRectF(final FloatRect clip) {
        delegate.setClipRectF(clip);
    }

    @Override
    public void setClipRect(final Rect rect) {
        delegate.setClipRect(rect);
    }

    /**
     * Guarded path fill. drawPath and strokePath also take a PdfPath2 and a StrokeStyle2, and both
     * run inside runGuarded too.
     */
    @Override
    public void fillPath(final TransformablePaint paint, final PdfPath2 glyph) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPath(paint, glyph);
            }
        });
    }

    @Override
    public void translateTransform(final float x, final float y) {
        delegate.translateTransform(x, y);
    }

    @Override
    public void drawImageAtCoordsF(final AbstractImage target, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageAtCoordsF(target, x, y);
            }
        });
    }

    /**
     * Visibility tests are not guarded. This one and the other isVisible overloads return the
     * delegate's boolean unchanged.
     */
    @Override
    public boolean isVisibleRectCoordsF(final float x1, final float y1, final float x2, final float y2) {
        return delegate.isVisibleRectCoordsF(x1, y1, x2, y2);
    }

    @Override
    public void scaleTransformOrdered(final float sx, final float sy, final int mode) {
        delegate.scaleTransformOrdered(sx, sy, mode);
    }

    @Override
    public void drawImageInBoundsF(final AbstractImage target, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageInBoundsF(target, x, y, w, h);
            }
        });
    }

    @Override
    public void translateClipF(final float sx, final float sy) {
        delegate.translateClipF(sx, sy);
    }

    @Override
    public void enumerateRecordsPointRect(final Brush7 brush, final IntPoint image, final Rect rect, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointRect(brush, image, rect, mode, effect);
            }
        });
    }

    @Override
    public void fillRegion(final TransformablePaint paint, final PathResult stroke) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRegion(paint, stroke);
            }
        });
    }

    @Override
    public void fillRectangle(final TransformablePaint paint, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectangle(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void drawStringFormatted(final String text, final FontMatch font, final TransformablePaint paint, final float x, final float y, final FontRenderContext2 frc) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawStringFormatted(text, font, paint, x, y, frc);
            }
        });
    }

    @Override
    public void fillPieF(final TransformablePaint paint, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPieF(paint, a, b, c, d, e, f);
            }
        });
    }

    @Override
    public void drawPath(final StrokeStyle2 style, final PdfPath2 glyph) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPath(style, glyph);
            }
        });
    }

    @Override
    public void drawArcInF(final StrokeStyle2 style, final FloatRect clip, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawArcInF(style, clip, x, y);
            }
        });
    }

    @Override
    public void drawImagePartWithAttributes(final AbstractImage target, final Rect rect, final int x, final int y, final int w, final int h, final int mode, final ImageAttributes attributes) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithAttributes(target, rect, x, y, w, h, mode, attributes);
            }
        });
    }

    /**
     * Unguarded setter paired with getPageScale. The float goes to the delegate unchanged, with no
     * range check here.
     */
    @Override
    public void setPageScale(final float flatness) {
        delegate.setPageScale(flatness);
    }

    @Override
    public void fillEllipse(final TransformablePaint paint, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillEllipse(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void drawRectangleIn(final StrokeStyle2 style, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectangleIn(style, rect);
            }
        });
    }

    @Override
    public void drawRectangle(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectangle(style, x, y, w, h);
            }
        });
    }

    /**
     * Text contrast is stored through the delegate without the guard; getTextContrast reads it
     * back the same way.
     */
    @Override
    public void setTextContrast(final int mode) {
        delegate.setTextContrast(mode);
    }

    @Override
    public void drawImageTransformed(final AbstractImage target, final AffineMatrix2 matrix) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageTransformed(target, matrix);
            }
        });
    }

    @Override
    public void drawIconAt(final FontHandle frame, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawIconAt(frame, w, h);
            }
        });
    }

    @Override
    public void fillRectangles(final TransformablePaint paint, final Rect[] rects) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectangles(paint, rects);
            }
        });
    }

    /**
     * The only set-prefixed method here that runs inside runGuarded. A change of rendering flags
     * therefore gets the same push and pop as a draw, and an exception from the delegate still
     * pops the guard.
     */
    @Override
    public void setRenderingFlags(final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.setRenderingFlags(mode);
            }
        });
    }

    @Override
    public void setClipRectModeF(final FloatRect clip, final int rule) {
        delegate.setClipRectModeF(clip, rule);
    }

    @Override
    public void drawPolygon(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPolygon(style, images);
            }
        });
    }

    @Override
    public void drawImageClippedInRect(final AbstractImage target, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageClippedInRect(target, rect);
            }
        });
    }

    @Override
    public void drawBeziers(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawBeziers(style, images);
            }
        });
    }

    @Override
    public void drawStringInRectFormatted(final String name, final FontMatch font, final TransformablePaint paint, final FloatRect clip, final FontRenderContext2 frc) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawStringInRectFormatted(name, font, paint, clip, frc);
            }
        });
    }

    @Override
    public void drawImageAtF(final AbstractImage target, final FloatPoint point) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageAtF(target, point);
            }
        });
    }

    @Override
    public void drawCurveTensionF(final StrokeStyle2 style, final FloatPoint[] points, final float offset) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveTensionF(style, points, offset);
            }
        });
    }

    @Override
    public void drawPieF(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPieF(style, a, b, c, d, e, f);
            }
        });
    }

    /**
     * Passes another PdfGraphics and an int to the delegate without the guard. The guard field is
     * not touched, so later guarded calls still push the stack taken from the constructor's
     * surface.
     */
    @Override
    public void setSurfaceWithMode(final PdfGraphics graphics, final int mode) {
        delegate.setSurfaceWithMode(graphics, mode);
    }

    @Override
    public void drawIcon(final FontHandle frame, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawIcon(frame, rect);
            }
        });
    }

    @Override
    public void drawCurveSegmentsF(final StrokeStyle2 style, final FloatPoint[] points, final int from, final int to) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveSegmentsF(style, points, from, to);
            }
        });
    }

    @Override
    public void excludeClipRect(final Rect rect) {
        delegate.excludeClipRect(rect);
    }

    @Override
    public void enumerateRecordsPointsF(final Brush7 brush, final FloatPoint[] points, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointsF(brush, points, effect);
            }
        });
    }

    @Override
    public void drawBezierCoords(final StrokeStyle2 style, final float a, final float b, final float c, final float d, final float e, final float f, final float g, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawBezierCoords(style, a, b, c, d, e, f, g, h);
            }
        });
    }

    @Override
    public void drawString(final String text, final FontMatch font, final TransformablePaint paint, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawString(text, font, paint, x, y);
            }
        });
    }

    @Override
    public void clipShape(final Shape shape) {
        delegate.clipShape(shape);
    }

    /**
     * Clearing is guarded like a draw. The ArgbColor is forwarded unchanged.
     */
    @Override
    public void clear(final ArgbColor color) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.clear(color);
            }
        });
    }

    @Override
    public void fillRectangleInF(final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectangleInF(paint, clip);
            }
        });
    }

    @Override
    public void drawCurveTension(final StrokeStyle2 style, final IntPoint[] images, final float scale) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveTension(style, images, scale);
            }
        });
    }

    /**
     * Unguarded status read that returns the delegate's flag directly.
     */
    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public PathResult getPathResult() {
        return delegate.getPathResult();
    }

    @Override
    public void enumerateRecordsPointF(final Brush7 brush, final FloatPoint point, final RecordCallback mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointF(brush, point, mode);
            }
        });
    }

    @Override
    public void drawBeziersF(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawBeziersF(style, points);
            }
        });
    }

    @Override
    public void drawBezier(final StrokeStyle2 style, final IntPoint p1, final IntPoint p2, final IntPoint p3, final IntPoint p4) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawBezier(style, p1, p2, p3, p4);
            }
        });
    }

    /**
     * Unguarded, like setSurfaceWithMode. It changes only what the delegate receives; this
     * wrapper's guard stays the one from its constructor.
     */
    @Override
    public void setSurface(final PdfGraphics graphics) {
        delegate.setSurface(graphics);
    }

    /**
     * Flushing runs inside runGuarded, so any output the delegate produces while flushing happens
     * with the guard pushed.
     */
    @Override
    public void flush() {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.flush();
            }
        });
    }

    /**
     * Mask creation returns the delegate's PdfGradient without the guard. createMask further down
     * does the same with integer rectangles.
     */
    @Override
    public PdfGradient createMaskF(final FloatRect from, final FloatRect to, final int mode) {
        return delegate.createMaskF(from, to, mode);
    }

    @Override
    public void drawImagePartToPoints(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPoints(target, images, rect, mode);
            }
        });
    }

    @Override
    public void fillRectangleIn(final TransformablePaint paint, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectangleIn(paint, rect);
            }
        });
    }

    @Override
    public void drawBezierF(final StrokeStyle2 style, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, final FloatPoint p4) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawBezierF(style, p1, p2, p3, p4);
            }
        });
    }

    @Override
    public void drawCurveSegmentsTension(final StrokeStyle2 style, final IntPoint[] images, final int x, final int y, final float width) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveSegmentsTension(style, images, x, y, width);
            }
        });
    }

    @Override
    public void drawRectangleInF(final StrokeStyle2 style, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectangleInF(style, clip);
            }
        });
    }

    @Override
    public void drawImagePartWithAttributesF(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int mode, final ImageAttributes attributes) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithAttributesF(target, rect, x, y, w, h, mode, attributes);
            }
        });
    }

    @Override
    public void drawImageInBounds(final AbstractImage target, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageInBounds(target, x, y, w, h);
            }
        });
    }

    @Override
    public void setClipPathMode(final PdfPath2 glyph, final int mode) {
        delegate.setClipPathMode(glyph, mode);
    }

    @Override
    public void drawImageUnscaledInBounds(final AbstractImage target, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageUnscaledInBounds(target, x, y, w, h);
            }
        });
    }

    @Override
    public void drawRectangleF(final StrokeStyle2 style, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectangleF(style, x, y, w, h);
            }
        });
    }

    @Override
    public void drawLineF(final StrokeStyle2 style, final FloatPoint p1, final FloatPoint p2) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLineF(style, p1, p2);
            }
        });
    }

    @Override
    public void fillEllipseF(final TransformablePaint paint, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillEllipseF(paint, x, y, w, h);
            }
        });
    }

    @Override
    public PdfGradient createMask(final Rect from, final Rect to, final int mode) {
        return delegate.createMask(from, to, mode);
    }

    @Override
    public void drawImageUnscaledInRect(final AbstractImage target, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageUnscaledInRect(target, rect);
            }
        });
    }

    @Override
    public void fillClosedCurveF(final TransformablePaint paint, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurveF(paint, points);
            }
        });
    }

    /**
     * Sets the delegate's transform without the guard. applyMatrix below is also an unguarded
     * single-argument forward.
     */
    @Override
    public void setTransform3(final AffineMatrix2 matrix) {
        delegate.setTransform3(matrix);
    }

    @Override
    public void applyMatrix(final AffineMatrix2 matrix) {
        delegate.applyMatrix(matrix);
    }

    @Override
    public void drawEllipse(final StrokeStyle2 style, final int x, final int y, final int w, final int h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawEllipse(style, x, y, w, h);
            }
        });
    }

    @Override
    public void replaceClip(final PathResult stroke) {
        delegate.replaceClip(stroke);
    }

    /**
     * Unlike exchangeState right below, applying a RenderState is guarded. A maintainer who needs
     * one behavior for both must change one of them on purpose.
     */
    @Override
    public void applyState(final RenderState transform) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.applyState(transform);
            }
        });
    }

    /**
     * Passes one RenderState in and returns the delegate's result, with no push or pop around the
     * exchange.
     */
    @Override
    public RenderState exchangeState(final RenderState transform) {
        return delegate.exchangeState(transform);
    }

    @Override
    public int getInterpolationMode() {
        return delegate.getInterpolationMode();
    }

    @Override
    public void drawImagePartToPointsWithCallbackDataF(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode, final ImageAttributes attributes, final DeferredOp op, final int extra) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithCallbackDataF(target, points, clip, mode, attributes, op, extra);
            }
        });
    }

    @Override
    public void fillPolygon(final TransformablePaint paint, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPolygon(paint, images);
            }
        });
    }

    @Override
    public void drawImageUnscaledAt(final AbstractImage target, final IntPoint image) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageUnscaledAt(target, image);
            }
        });
    }

    @Override
    public void drawArcIn(final StrokeStyle2 style, final Rect rect, final float x, final float y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawArcIn(style, rect, x, y);
            }
        });
    }

    @Override
    public void setSmoothingMode(final int cap) {
        delegate.setSmoothingMode(cap);
    }

    @Override
    public void setInterpolationMode(final int mode) {
        delegate.setInterpolationMode(mode);
    }

    @Override
    public void fillClosedCurveTensionF(final TransformablePaint paint, final FloatPoint[] points, final int count, final float scale) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurveTensionF(paint, points, count, scale);
            }
        });
    }

    @Override
    public void drawLine(final StrokeStyle2 style, final IntPoint image1, final IntPoint image2) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLine(style, image1, image2);
            }
        });
    }

    @Override
    public void drawRectanglesF(final StrokeStyle2 style, final FloatRect[] clips) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectanglesF(style, clips);
            }
        });
    }

    @Override
    public AffineMatrix2 getCurrentMatrix() {
        return delegate.getCurrentMatrix();
    }

    @Override
    public void drawEllipseIn(final StrokeStyle2 style, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawEllipseIn(style, rect);
            }
        });
    }

    @Override
    public int getTextContrast() {
        return delegate.getTextContrast();
    }

    @Override
    public boolean isVisible(final IntPoint image) {
        return delegate.isVisible(image);
    }

    @Override
    public boolean isVisibleF(final FloatPoint point) {
        return delegate.isVisibleF(point);
    }

    @Override
    public FloatSize measureStringInAreaFormatted(final String name, final FontMatch font, final FloatSize size, final FontRenderContext2 frc) {
        return delegate.measureStringInAreaFormatted(name, font, size, frc);
    }

    /**
     * save and restore below are both unguarded. A save and restore pair therefore leaves the
     * guard stack untouched, and the GraphicsState5 goes back to the delegate as received.
     */
    @Override
    public GraphicsState5 save() {
        return delegate.save();
    }

    /**
     * Returns the delegate's Graphics2D. Drawing on that object directly does not go through
     * runGuarded, so no push or pop happens for it.
     */
    @Override
    public Graphics2D getGraphics2D() {
        return delegate.getGraphics2D();
    }

    @Override
    public void drawLinesF(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawLinesF(style, points);
            }
        });
    }

    @Override
    public void enumerateRecordsPointsRect(final Brush7 brush, final IntPoint[] images, final Rect rect, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointsRect(brush, images, rect, mode, effect);
            }
        });
    }

    @Override
    public void fillEllipseInF(final TransformablePaint paint, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillEllipseInF(paint, clip);
            }
        });
    }

    @Override
    public void drawCurve(final StrokeStyle2 style, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurve(style, images);
            }
        });
    }

    @Override
    public void drawClosedCurveF(final StrokeStyle2 style, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawClosedCurveF(style, points);
            }
        });
    }

    /**
     * count, phase and the array are forwarded without the guard. The array is not copied, so any
     * in-place change the delegate makes to the points is seen by the caller.
     */
    @Override
    public void transformPointsF(final int count, final int phase, final FloatPoint[] points) {
        delegate.transformPointsF(count, phase, points);
    }

    @Override
    public void transformPoints(final int count, final int phase, final IntPoint[] images) {
        delegate.transformPoints(count, phase, images);
    }

    @Override
    public void drawCurveSegmentsTensionF(final StrokeStyle2 style, final FloatPoint[] points, final int x, final int y, final float align) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawCurveSegmentsTensionF(style, points, x, y, align);
            }
        });
    }

    @Override
    public boolean isVisibleRectCoords(final int x, final int y, final int w, final int h) {
        return delegate.isVisibleRectCoords(x, y, w, h);
    }

    @Override
    public void fillRectangleF(final TransformablePaint paint, final float x, final float y, final float w, final float h) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectangleF(paint, x, y, w, h);
            }
        });
    }

    @Override
    public void drawImagePartToPointsF(final AbstractImage target, final FloatPoint[] points, final FloatRect clip, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsF(target, points, clip, mode);
            }
        });
    }

    @Override
    public void intersectClipRect(final Rect color) {
        delegate.intersectClipRect(color);
    }

    @Override
    public FloatRect getVisibleClipBounds() {
        return delegate.getVisibleClipBounds();
    }

    @Override
    public void enumerateRecordsPoint(final Brush7 brush, final IntPoint image, final RecordCallback mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPoint(brush, image, mode);
            }
        });
    }

    @Override
    public void drawRectangles(final StrokeStyle2 style, final Rect[] rects) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawRectangles(style, rects);
            }
        });
    }

    /**
     * The simplest measurement call. It forwards text and font and returns the delegate's
     * FloatSize unguarded.
     */
    @Override
    public FloatSize measureString(final String name, final FontMatch font) {
        return delegate.measureString(name, font);
    }

    /**
     * Takes back a GraphicsState5, normally one from save, and forwards it without the guard or
     * any check that it came from this wrapper.
     */
    @Override
    public void restore(final GraphicsState5 state) {
        delegate.restore(state);
    }

    @Override
    public void fillClosedCurveModeF(final TransformablePaint paint, final FloatPoint[] points, final int count) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillClosedCurveModeF(paint, points, count);
            }
        });
    }

    @Override
    public int getCompositingQuality() {
        return delegate.getCompositingQuality();
    }

    @Override
    public void drawEllipseInF(final StrokeStyle2 style, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawEllipseInF(style, clip);
            }
        });
    }

    @Override
    public void fillEllipseIn(final TransformablePaint paint, final Rect rect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillEllipseIn(paint, rect);
            }
        });
    }

    @Override
    public void drawImageUnscaledAtCoords(final AbstractImage target, final int dx, final int dy) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageUnscaledAtCoords(target, dx, dy);
            }
        });
    }

    @Override
    public void fillRectanglesF(final TransformablePaint paint, final FloatRect[] clips) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillRectanglesF(paint, clips);
            }
        });
    }

    @Override
    public void fillPolygonF(final TransformablePaint paint, final FloatPoint[] points) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.fillPolygonF(paint, points);
            }
        });
    }

    @Override
    public void drawImagePartToPointsWithCallbackData(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes, final DeferredOp op, final int extra) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithCallbackData(target, images, rect, mode, attributes, op, extra);
            }
        });
    }

    @Override
    public void drawImagePartToPointsWithAttributes(final AbstractImage target, final IntPoint[] images, final Rect rect, final int mode, final ImageAttributes attributes) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartToPointsWithAttributes(target, images, rect, mode, attributes);
            }
        });
    }

    @Override
    public FloatSize measureStringAtPoint(final String name, final FontMatch font, final FloatPoint point, final FontRenderContext2 frc) {
        return delegate.measureStringAtPoint(name, font, point, frc);
    }

    /**
     * Declares the checked NoninvertibleTransformException so that one thrown by the delegate
     * reaches the caller unchanged. The wrapper neither catches it nor adds a guard.
     */
    @Override
    public boolean isInvertible() throws NoninvertibleTransformException {
        return delegate.isInvertible();
    }

    @Override
    public FloatSize measureStringInArea(final String name, final FontMatch font, final FloatSize size) {
        return delegate.measureStringInArea(name, font, size);
    }

    @Override
    public void setClipRegionMode(final PathResult stroke, final int width) {
        delegate.setClipRegionMode(stroke, width);
    }

    @Override
    public void strokePath(final StrokeStyle2 style, final PdfPath2 glyph) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.strokePath(style, glyph);
            }
        });
    }

    @Override
    public void drawImageInRectF(final AbstractImage target, final FloatRect clip) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageInRectF(target, clip);
            }
        });
    }

    /**
     * Unguarded setter for compositing quality. The int is forwarded with no check and can be read
     * back with getCompositingQuality.
     */
    @Override
    public void setCompositingQuality(final int lineJoin) {
        delegate.setCompositingQuality(lineJoin);
    }

    @Override
    public FloatSize measureStringWidth(final String name, final FontMatch font, final int style) {
        return delegate.measureStringWidth(name, font, style);
    }

    @Override
    public PathResult copyPaths() {
        return delegate.copyPaths();
    }

    @Override
    public void enumerateRecordsPointRectF(final Brush7 brush, final FloatPoint point, final FloatRect clip, final int mode, final RecordCallback effect) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.enumerateRecordsPointRectF(brush, point, clip, mode, effect);
            }
        });
    }

    @Override
    public void setTextRenderingHint(final int quality) {
        delegate.setTextRenderingHint(quality);
    }

    @Override
    public FloatSize measureStringWidthFormatted(final String name, final FontMatch font, final int style, final FontRenderContext2 frc) {
        return delegate.measureStringWidthFormatted(name, font, style, frc);
    }

    @Override
    public void drawImageAtCoords(final AbstractImage target, final int x, final int y) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageAtCoords(target, x, y);
            }
        });
    }

    /**
     * Clears the delegate's clip without the guard, the same as the other clip setters.
     */
    @Override
    public void resetClip() {
        delegate.resetClip();
    }

    @Override
    public void drawStringAtPointFormatted(final String text, final FontMatch font, final TransformablePaint paint, final FloatPoint point, final FontRenderContext2 frc) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawStringAtPointFormatted(text, font, paint, point, frc);
            }
        });
    }

    /**
     * DPI reads, this one and getDpiY, come straight from the delegate and are not guarded.
     */
    @Override
    public float getDpiX() {
        return delegate.getDpiX();
    }

    @Override
    public void drawImageRectToRect(final AbstractImage target, final Rect from, final Rect to, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageRectToRect(target, from, to, mode);
            }
        });
    }

    @Override
    public int getCompositingMode() {
        return delegate.getCompositingMode();
    }

    /**
     * Unguarded setter that pairs with getOrigin; the IntPoint is passed by reference.
     */
    @Override
    public void setOrigin(final IntPoint image) {
        delegate.setOrigin(image);
    }

    @Override
    public void drawImagePartAtCoordsF(final AbstractImage target, final float x, final float y, final FloatRect clip, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartAtCoordsF(target, x, y, clip, mode);
            }
        });
    }

    @Override
    public float getDpiY() {
        return delegate.getDpiY();
    }

    @Override
    public boolean isVisibleRect(final Rect rect) {
        return delegate.isVisibleRect(rect);
    }

    @Override
    public void drawClosedCurveTensionF(final StrokeStyle2 style, final FloatPoint[] points, final float offset, final int mode) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawClosedCurveTensionF(style, points, offset, mode);
            }
        });
    }

    @Override
    public void scaleTransform(final float sx, final float sy) {
        delegate.scaleTransform(sx, sy);
    }

    @Override
    public void drawImageToPoints(final AbstractImage target, final IntPoint[] images) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImageToPoints(target, images);
            }
        });
    }

    @Override
    public void drawArc(final StrokeStyle2 style, final int x, final int y, final int w, final int h, final int sx, final int sy) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawArc(style, x, y, w, h, sx, sy);
            }
        });
    }

    @Override
    public int getTextRenderingHint() {
        return delegate.getTextRenderingHint();
    }

    @Override
    public boolean isVisibleRectF(final FloatRect clip) {
        return delegate.isVisibleRectF(clip);
    }

    @Override
    public boolean isVisibleCoordsF(final float x, final float y) {
        return delegate.isVisibleCoordsF(x, y);
    }

    @Override
    public boolean isVisibleCoords(final int x, final int y) {
        return delegate.isVisibleCoords(x, y);
    }

    @Override
    public int getSmoothingMode() {
        return delegate.getSmoothingMode();
    }

    @Override
    public FloatSize measureStringLimitedFormatted(final String name, final FontMatch font, final int style, final FontRenderContext2 frc) {
        return delegate.measureStringLimitedFormatted(name, font, style, frc);
    }

    /**
     * Returns the delegate's current PdfGradient without the guard.
     */
    @Override
    public PdfGradient getGradient() {
        return delegate.getGradient();
    }

    @Override
    public int getPixelOffsetMode() {
        return delegate.getPixelOffsetMode();
    }

    @Override
    public void drawImagePartWithCallbackDataF(final AbstractImage target, final Rect rect, final float x, final float y, final float w, final float h, final int fillMode, final ImageAttributes attributes, final DeferredOp op, final HandleValue handle) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawImagePartWithCallbackDataF(target, rect, x, y, w, h, fillMode, attributes, op, handle);
            }
        });
    }

    /**
     * Guarded pie outline. The six ints after style go to the delegate in the same order, and an
     * exception from it still pops the guard.
     */
    @Override
    public void drawPie(final StrokeStyle2 style, final int x, final int y, final int w, final int h, final int cols, final int rows) {
        runGuarded(new GuardedAction() {
            @Override
            public void run() {
                delegate.drawPie(style, x, y, w, h, cols, rows);
            }
        });
    }

    /**
     * Static accessor that takes the wrapper as an argument and returns its delegate field, never
     * a copy. Calls made on the returned object do not pass through runGuarded, so they make no
     * push or pop. A null target throws NullPointerException.
     */
    public static GraphicsDelegate getDelegate(GuardedGraphics target) {
        return target.delegate;
    }

}
