/*
 * Declares an abstract drawing surface whose subclasses carry out every stroke, fill, text, image,
 * clip, transform and state operation, with most shapes offered as int and float overloads. The
 * few concrete members build on the abstract ones: getStrokeState swaps the rendering state out
 * and back through exchangeState, resetState hands a fresh state to applyState, and
 * restoreClipState passes the work to GraphicsState5. The transform and background helpers go
 * straight to the AWT Graphics2D that getGraphics2D returns. The static factories pick an
 * implementation from the runtime type of an image, and graphicsOf gives callers a null-tolerant
 * way to reach the underlying Graphics2D.
 */
package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * Implements Disposable, so each subclass must supply dispose; the concrete helpers here read no
 * fields of their own and reach all state through abstract calls or the subclass's Graphics2D.
 */
public abstract class PdfGraphics implements Disposable {
  /**
   * Methods ending in F take float coordinates, FloatPoint or FloatRect, and their unsuffixed
   * twins take int, IntPoint or Rect; each pair is declared separately, so a subclass must
   * implement both forms rather than inherit one from the other.
   */
  public abstract void drawBeziersF(StrokeStyle2 pen, FloatPoint[] points);
  /**
   * The one-argument setSurface further down has no mode parameter, so which mode it implies is
   * left to the implementing subclass.
   */
  public abstract void setSurfaceWithMode(PdfGraphics surface, int mode);
  /**
   * Text is drawn at x and y, at a FloatPoint or inside a FloatRect layout, each with and without
   * a FontRenderContext2 format; the measureString methods take the same font and, in most forms,
   * a format too, so a caller can size text with the settings it will draw with.
   */
  public abstract void drawStringInRectFormatted(String text, FontMatch font, TransformablePaint brush, FloatRect layout, FontRenderContext2 format);
  public abstract void fillEllipseF(TransformablePaint brush, float x, float y, float width, float height);
  public abstract void fillRectangles(TransformablePaint brush, Rect[] rects);
  /**
   * Translate, rotate, scale and multiply each have an Ordered twin with an extra int order
   * argument; the plain forms give no order, so the one they use is chosen by the subclass.
   */
  public abstract void multiplyTransform(AffineMatrix2 matrix);
  public abstract void drawArcF(StrokeStyle2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle);
  /**
   * drawCurveF takes no tension, so its default is whatever the subclass picks; the Segments
   * variants also take an offset and a segment count into the points array.
   */
  public abstract void drawCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension);
  /**
   * Quality settings, namely smoothing, interpolation, pixel offset, compositing mode and quality,
   * text rendering hint and text contrast, are plain ints with getter and setter pairs; nothing
   * here checks their range, so any check belongs in the subclass.
   */
  public abstract int getSmoothingMode();
  public abstract void fillPolygonModeF(TransformablePaint brush, FloatPoint[] points, int fillMode);
  /**
   * Visibility tests come for a point, coordinates or a rectangle, in int and float forms, and
   * each gets its boolean from the subclass with no shared default here.
   */
  public abstract boolean isVisible(IntPoint point);
  public abstract void setSmoothingMode(int mode);
  public abstract void drawIcon(FontHandle icon, Rect rect);
  public abstract void drawEllipseInF(StrokeStyle2 pen, FloatRect rect);
  public abstract void drawClosedCurveF(StrokeStyle2 pen, FloatPoint[] points);
  public abstract void drawArc(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle);
  /**
   * Every enumerateRecords overload takes a Brush7 metafile and a RecordCallback; they differ only
   * in how the destination is given, as a point, a rectangle or a point array, and in whether a
   * source rectangle and unit follow.
   */
  public abstract void enumerateRecordsRectToRectF(Brush7 metafile, FloatRect destRect, FloatRect srcRect, int unit, RecordCallback callback);
  public abstract void setOrigin(IntPoint origin);
  public abstract void drawEllipseIn(StrokeStyle2 pen, Rect rect);
  public abstract void setInterpolationMode(int mode);
  public abstract void drawPieF(StrokeStyle2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle);
  public abstract void fillPolygonF(TransformablePaint brush, FloatPoint[] points);
  public abstract void translateTransformOrdered(float dx, float dy, int order);
  /**
   * Clip edits taking a PathResult region are exclude, intersect, replace, set, and set with a
   * combine mode; Rect, FloatRect, PdfPath2 and AWT Shape versions are declared separately, and
   * translateClip moves the clip by an int or float offset.
   */
  public abstract void excludeClip(PathResult region);
  public abstract void drawStringAtPoint(String text, FontMatch font, TransformablePaint brush, FloatPoint point);
  public abstract void setPixelOffsetMode(int mode);
  public abstract void drawClosedCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension, int fillMode);
  /**
   * Image overloads grow by suffix: WithAttributes adds ImageAttributes, WithAbort adds a
   * DeferredOp after it, and WithCallbackData adds one more value at the end; nothing in this
   * class links the shorter forms to the longer ones.
   */
  public abstract void drawImagePartToPointsWithAbortF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes, DeferredOp abort);
  /**
   * getGradient, createMask and createMaskF all return PdfGradient, and onLayer takes one, so that
   * type is what passes between these calls.
   */
  public abstract PdfGradient getGradient();
  public abstract PdfGradient createMask(Rect destRect, Rect srcRect, int unit);
  public abstract void applyMatrix(AffineMatrix2 matrix);
  public abstract boolean isVisibleRectCoords(int x, int y, int width, int height);
  public abstract void drawCurveSegmentsF(StrokeStyle2 pen, FloatPoint[] points, int offset, int segments);
  public abstract void setClipPathMode(PdfPath2 path, int combineMode);
  public abstract void drawIconAt(FontHandle icon, int x, int y);
  public abstract void drawBeziers(StrokeStyle2 pen, IntPoint[] points);
  public abstract void drawImagePartF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit);
  public abstract void drawImageAt(AbstractImage image, IntPoint point);
  public abstract void setCompositingMode(int mode);
  public abstract int getInterpolationMode();
  /**
   * resetState passes a newly constructed RenderState here, so the defaults of that constructor
   * become the surface's rendering state.
   */
  public abstract void applyState(RenderState state);
  public abstract void drawArcIn(StrokeStyle2 pen, Rect rect, float startAngle, float sweepAngle);
  public abstract void drawClosedCurve(StrokeStyle2 pen, IntPoint[] points);
  public abstract int getPixelOffsetMode();
  public abstract void drawImageInBounds(AbstractImage image, int x, int y, int width, int height);
  public abstract void enumerateRecordsPointsRectF(Brush7 metafile, FloatPoint[] destPoints, FloatRect srcRect, int unit, RecordCallback callback);
  public abstract void enumerateRecordsPointRectF(Brush7 metafile, FloatPoint destPoint, FloatRect srcRect, int unit, RecordCallback callback);
  public abstract void enumerateRecordsPointsF(Brush7 metafile, FloatPoint[] destPoints, RecordCallback callback);
  public abstract void drawImagePartWithCallbackDataF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, DeferredOp abort, HandleValue callbackData);
  public abstract void setClipRegionMode(PathResult region, int combineMode);
  public abstract void resetTransform();
  /**
   * clipShape and getClipShape deal in AWT Shape objects, alongside the PathResult and rectangle
   * clip methods.
   */
  public abstract void clipShape(Shape shape);
  public abstract void drawImageInRectF(AbstractImage image, FloatRect rect);
  public abstract boolean isActive();
  public abstract void drawCurveSegmentsTension(StrokeStyle2 pen, IntPoint[] points, int offset, int segments, float tension);
  /**
   * The method returns void, so converted points can come back only by writing into the passed
   * array; destSpace and srcSpace are passed through as given.
   */
  public abstract void transformPoints(int destSpace, int srcSpace, IntPoint[] points);
  public abstract void drawBezierCoords(StrokeStyle2 pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
  public abstract void drawRectangles(StrokeStyle2 pen, Rect[] rects);
  public abstract boolean isVisibleCoords(int x, int y);
  public abstract void intersectClip(PathResult region);
  public abstract int getCompositingMode();
  public abstract void rotateTransformOrdered(float angle, int order);
  public abstract void drawImageAtCoordsF(AbstractImage image, float x, float y);
  public abstract void drawImageInBoundsF(AbstractImage image, float x, float y, float width, float height);
  public abstract boolean isVisibleCoordsF(float x, float y);
  public abstract void enumerateRecordsPoints(Brush7 metafile, IntPoint[] destPoints, RecordCallback callback);
  public abstract void fillEllipseInF(TransformablePaint brush, FloatRect rect);
  public abstract void setClipPath(PdfPath2 path);
  public abstract void drawEllipse(StrokeStyle2 pen, int x, int y, int width, int height);
  public abstract void addComment(byte[] data);
  public abstract void drawImageTransformed(AbstractImage image, AffineMatrix2 matrix);
  /**
   * Declares the checked NoninvertibleTransformException, so every caller must catch or declare it
   * even though the answer is a boolean.
   */
  public abstract boolean isInvertible() throws NoninvertibleTransformException;
  public abstract FloatRect getVisibleClipBounds();
  public abstract void setClipRegion(PathResult region);
  public abstract void drawImagePartToPointsF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit);
  public abstract void enumerateRecordsPoint(Brush7 metafile, IntPoint destPoint, RecordCallback callback);
  /**
   * Has the same parameter list as measureStringLimitedFormatted, so the two are told apart only
   * by name; the int parameter is named width in both.
   */
  public abstract FloatSize measureStringWidthFormatted(String text, FontMatch font, int width, FontRenderContext2 format);
  public abstract float getDpiY();
  public abstract void translateClip(int dx, int dy);
  public abstract void drawImageInRect(AbstractImage image, Rect rect);
  public abstract void drawImagePartAtCoords(AbstractImage image, int x, int y, Rect srcRect, int unit);
  public abstract void enumerateRecordsPointsRect(Brush7 metafile, IntPoint[] destPoints, Rect srcRect, int unit, RecordCallback callback);
  public abstract void scaleTransformOrdered(float sx, float sy, int order);
  public abstract void drawString(String text, FontMatch font, TransformablePaint brush, float x, float y);
  public abstract void fillEllipse(TransformablePaint brush, int x, int y, int width, int height);
  public abstract void fillPieF(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle);
  public abstract void drawEllipseF(StrokeStyle2 pen, float x, float y, float width, float height);
  public abstract void setClipRectModeF(FloatRect rect, int combineMode);
  /**
   * Returns one PathResult per region the subclass measures; the array length is set by the
   * implementation, not by this declaration.
   */
  public abstract PathResult[] measureCharacterRegions(String text, FontMatch font, FloatRect layout, FontRenderContext2 format);
  public abstract FloatRect getClipBounds();
  public abstract FloatSize measureStringInArea(String text, FontMatch font, FloatSize area);
  public abstract FloatSize measureStringAtPoint(String text, FontMatch font, FloatPoint origin, FontRenderContext2 format);
  public abstract void drawLineCoordsF(StrokeStyle2 pen, float x1, float y1, float x2, float y2);
  public abstract void drawCurveSegmentsTensionF(StrokeStyle2 pen, FloatPoint[] points, int offset, int segments, float tension);
  public abstract FloatSize measureStringWidth(String text, FontMatch font, int width);
  public abstract void drawBezierF(StrokeStyle2 pen, FloatPoint point1, FloatPoint point2, FloatPoint point3, FloatPoint point4);
  public abstract void drawImagePartToPointsWithAbort(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes, DeferredOp abort);
  public abstract PathResult getPathResult();
  public abstract float getPageScale();
  public abstract void drawImageUnscaledInBounds(AbstractImage image, int x, int y, int width, int height);
  public abstract void fillRectangleF(TransformablePaint brush, float x, float y, float width, float height);
  public abstract int getPageUnit();
  /**
   * getStrokeState relies on this returning the state in force and installing its argument: it
   * passes null, then passes back what it got.
   */
  public abstract RenderState exchangeState(RenderState state);
  public abstract void drawLine(StrokeStyle2 pen, IntPoint start, IntPoint end);
  public abstract void setTextRenderingHint(int hint);
  public abstract void drawArcInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle);
  public abstract void drawBezier(StrokeStyle2 pen, IntPoint point1, IntPoint point2, IntPoint point3, IntPoint point4);
  public abstract boolean isVisibleRectF(FloatRect rect);
  public abstract void flush();
  public abstract void drawCurveF(StrokeStyle2 pen, FloatPoint[] points);
  public abstract void fillEllipseIn(TransformablePaint brush, Rect rect);
  public abstract void drawRectangleF(StrokeStyle2 pen, float x, float y, float width, float height);
  public abstract void fillRectangleInF(TransformablePaint brush, FloatRect rect);
  public abstract void fillPolygon(TransformablePaint brush, IntPoint[] points);
  public abstract void drawCurve(StrokeStyle2 pen, IntPoint[] points);
  public abstract void drawImagePartWithAttributes(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes);
  public abstract void fillPie(TransformablePaint brush, int x, int y, int width, int height, int startAngle, int sweepAngle);
  public abstract void drawStringInRect(String text, FontMatch font, TransformablePaint brush, FloatRect layout);
  public abstract PdfGradient createMaskF(FloatRect destRect, FloatRect srcRect, int unit);
  public abstract void setClipRectF(FloatRect rect);
  public abstract void drawLinesF(StrokeStyle2 pen, FloatPoint[] points);
  public abstract void drawImagePartToPointsWithAttributes(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes);
  public abstract Shape getClipShape();
  public abstract void enumerateRecordsRect(Brush7 metafile, Rect destRect, RecordCallback callback);
  public abstract void drawLines(StrokeStyle2 pen, IntPoint[] points);
  public abstract void transformPointsF(int destSpace, int srcSpace, FloatPoint[] points);
  public abstract void setClipRect(Rect rect);
  public abstract void drawPieIn(StrokeStyle2 pen, Rect rect, float startAngle, float sweepAngle);
  public abstract void drawImageRectToRectF(AbstractImage image, FloatRect destRect, FloatRect srcRect, int unit);
  public abstract void enumerateRecordsRectF(Brush7 metafile, FloatRect destRect, RecordCallback callback);
  public abstract void drawImagePartToPoints(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit);
  public abstract int getCompositingQuality();
  public abstract void fillRectangle(TransformablePaint brush, int x, int y, int width, int height);
  public abstract void excludeClipRect(Rect rect);
  public abstract void translateTransform(float dx, float dy);
  public abstract void drawImageUnscaledInRect(AbstractImage image, Rect rect);
  public abstract void drawRectangle(StrokeStyle2 pen, int x, int y, int width, int height);
  public abstract void setCompositingQuality(int quality);
  public abstract int getTextRenderingHint();
  public abstract void fillPath(TransformablePaint brush, PdfPath2 path);
  public abstract void fillClosedCurveF(TransformablePaint brush, FloatPoint[] points);
  public abstract void scaleTransform(float sx, float sy);
  public abstract void drawRectangleInF(StrokeStyle2 pen, FloatRect rect);
  public abstract void onLayer(PdfGradient container);
  public abstract IntPoint getOrigin();
  public abstract void drawImagePartWithAbort(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, DeferredOp abort);
  public abstract boolean isVisibleRectCoordsF(float x, float y, float width, float height);
  public abstract FloatSize measureString(String text, FontMatch font);
  public abstract void drawImageToPointsF(AbstractImage image, FloatPoint[] destPoints);
  public abstract void setSurface(PdfGraphics surface);
  public abstract void fillRectanglesF(TransformablePaint brush, FloatRect[] rects);
  public abstract void strokePath(StrokeStyle2 pen, PdfPath2 path);
  public abstract void drawImagePartToPointsWithAttributesF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes);
  public abstract void drawRectanglesF(StrokeStyle2 pen, FloatRect[] rects);
  public abstract void setClipRectMode(Rect rect, int combineMode);
  public abstract void drawImageAtCoords(AbstractImage image, int x, int y);
  public abstract void fillClosedCurveModeF(TransformablePaint brush, FloatPoint[] points, int fillMode);
  public abstract void fillPolygonMode(TransformablePaint brush, IntPoint[] points, int fillMode);
  public abstract void drawPieInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle);
  public abstract void drawPolygonF(StrokeStyle2 pen, FloatPoint[] points);
  public abstract void fillClosedCurve(TransformablePaint brush, IntPoint[] points);
  public abstract void drawImagePartAtCoordsF(AbstractImage image, float x, float y, FloatRect srcRect, int unit);
  public abstract void enumerateRecordsRectToRect(Brush7 metafile, Rect destRect, Rect srcRect, int unit, RecordCallback callback);
  public abstract int getTextContrast();
  public abstract void multiplyTransformOrdered(AffineMatrix2 matrix, int order);
  public abstract void resetClip();
  public abstract void fillClosedCurveMode(TransformablePaint brush, IntPoint[] points, int fillMode);
  public abstract void drawImageUnscaledAtCoords(AbstractImage image, int x, int y);
  public abstract void setPageScale(float scale);
  public abstract void drawImagePartWithCallbackData(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, DeferredOp abort, HandleValue callbackData);
  /**
   * charactersFitted and linesFilled are arrays, so an implementation can hand counts back through
   * their elements while the FloatSize is returned.
   */
  public abstract FloatSize measureStringInAreaFitted(String text, FontMatch font, FloatSize area, FontRenderContext2 format, int[] charactersFitted, int[] linesFilled);
  public abstract void fillPieIn(TransformablePaint brush, Rect rect, float startAngle, float sweepAngle);
  public abstract void drawIconUnstretched(FontHandle icon, Rect rect);
  /**
   * Every AWT helper below and graphicsOf call this afresh on each use rather than caching it, and
   * none checks the result for null.
   */
  public abstract Graphics2D getGraphics2D();
  public abstract void translateClipF(float dx, float dy);
  public abstract FloatSize measureStringInAreaFormatted(String text, FontMatch font, FloatSize area, FontRenderContext2 format);
  public abstract void setTextContrast(int contrast);
  public abstract void fillClosedCurveTensionF(TransformablePaint brush, FloatPoint[] points, int fillMode, float tension);
  /**
   * Unlike drawImagePartWithCallbackDataF, which takes a HandleValue, this overload and its
   * IntPoint twin take the callback data as an int.
   */
  public abstract void drawImagePartToPointsWithCallbackDataF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes, DeferredOp abort, int callbackData);
  public abstract void drawStringAtPointFormatted(String text, FontMatch font, TransformablePaint brush, FloatPoint point, FontRenderContext2 format);
  public abstract void rotateTransform(float angle);
  public abstract void enumerateRecordsPointF(Brush7 metafile, FloatPoint destPoint, RecordCallback callback);
  public abstract void drawClosedCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension, int fillMode);
  public abstract PathResult copyPaths();
  public abstract void drawPolygon(StrokeStyle2 pen, IntPoint[] points);
  public abstract void fillRectangleIn(TransformablePaint brush, Rect rect);
  public abstract void drawStringFormatted(String text, FontMatch font, TransformablePaint brush, float x, float y, FontRenderContext2 format);
  public abstract void drawImagePartWithAttributesF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes);
  public abstract GraphicsOption getGraphicsOption();
  public abstract void drawImagePart(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit);
  public abstract void drawImageRectToRect(AbstractImage image, Rect destRect, Rect srcRect, int unit);
  public abstract FloatSize measureStringLimitedFormatted(String text, FontMatch font, int width, FontRenderContext2 format);
  public abstract void intersectClipRect(Rect rect);
  public abstract boolean isVisibleRect(Rect rect);
  public abstract void replaceClip(PathResult region);
  public abstract void fillClosedCurveTension(TransformablePaint brush, IntPoint[] points, int fillMode, float tension);

  /**
   * Overrides Disposable.dispose and stays abstract, so each concrete subclass decides what is
   * released.
   */
  @Override
  public abstract void dispose();

  public abstract void drawImageToPoints(AbstractImage image, IntPoint[] destPoints);
  public abstract void setPageUnit(int unit);
  public abstract void drawImagePartToPointsWithCallbackData(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes, DeferredOp abort, int callbackData);
  public abstract void drawCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension);
  public abstract void drawLineF(StrokeStyle2 pen, FloatPoint start, FloatPoint end);
  public abstract void setRenderingFlags(int flags);
  public abstract void enumerateRecordsPointRect(Brush7 metafile, IntPoint destPoint, Rect srcRect, int unit, RecordCallback callback);
  public abstract void drawImagePartWithAbortF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, DeferredOp abort);
  public abstract void intersectClipRectF(FloatRect rect);
  public abstract void fillRegion(TransformablePaint brush, PathResult region);
  public abstract void drawImageAtF(AbstractImage image, FloatPoint point);
  public abstract boolean isVisibleF(FloatPoint point);
  public abstract void drawPie(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle);
  public abstract float getDpiX();
  public abstract void setGraphicsOption(GraphicsOption option);
  /**
   * The subclass decides where this matrix comes from, while getCurrentTransform3 reads the
   * Graphics2D transform, so the two agree only if the subclass keeps them in step.
   */
  public abstract AffineMatrix2 getCurrentMatrix();
  public abstract void drawPath(StrokeStyle2 pen, PdfPath2 path);
  public abstract void drawLineCoords(StrokeStyle2 pen, int x1, int y1, int x2, int y2);
  public abstract void drawRectangleIn(StrokeStyle2 pen, Rect rect);
  public abstract void drawImageUnscaledAt(AbstractImage image, IntPoint point);
  public abstract void drawImageClippedInRect(AbstractImage image, Rect rect);

  /** Saves the state of the surface (transform, clip, page unit and scale, quality settings). */
  public abstract GraphicsState5 save();

  /** Puts back a state that save returned. */
  public abstract void restore(GraphicsState5 state);

  /** Fills the whole drawing surface with the color. */
  public abstract void clear(ArgbColor color);

  /** The rendering state the surface keeps (as exchangeState gives it), with its stroke line width. */
  public RenderState getStrokeState() {
    // Passing null takes the current state out and the next line puts the same object back, so the
    // surface ends as it began but holds null in between; the two calls must stay together with
    // nothing drawn between them.
    RenderState state = exchangeState(null);
    exchangeState(state);
    return state;
  }

  /** Puts the rendering state (blend mode, soft mask, stroke and fill flags, line width) back to its defaults. */
  public void resetState() {
    // A new object is built on every call, so no two surfaces or calls share one default state
    // object.
    applyState(new RenderState());
  }

  /** The clip of the surface as it is now, for restoreClipState. */
  public GraphicsState5 getClipState() {
    // Passes this surface and false to the GraphicsState5 constructor; restoreClipState is the
    // matching call that applies the result.
    return new GraphicsState5(this, false);
  }

  /** Puts back the clip that getClipState kept; the rest of the state stays as it is. */
  public void restoreClipState(GraphicsState5 state) {
    // The state is given this surface as its target, whichever surface it was taken from; a null
    // state throws NullPointerException.
    state.applyClip(this);
  }

  /** The nearest color the surface can show; a true-color surface shows every color as it is. */
  public ArgbColor getNearestColor(ArgbColor color) {
    // Returns the argument itself, not a copy, and passes null through; subclasses can override
    // this to map colors.
    return color;
  }

  /**
   * A Brush7 image gets a PdfGraphicsCanvas; any other image goes to GraphicsDelegate, and so does
   * null, because instanceof is false for null.
   */
  public static PdfGraphics wrapCanvas(AbstractImage image) {
    PdfGraphics graphics;

    if(image instanceof Brush7) {
      graphics = new PdfGraphicsCanvas((Brush7)image);

    } else {
      graphics = new GraphicsDelegate(image);
    }

    return graphics;
  }

  /**
   * Same test as wrapCanvas, but a Brush7 image gets a BitmapGraphics instead; the fallback to
   * GraphicsDelegate, null included, is the same.
   */
  public static PdfGraphics wrapBitmap(AbstractImage image) {
    PdfGraphics graphics;

    if(image instanceof Brush7) {
      graphics = new BitmapGraphics((Brush7)image);
 
    } else {
      graphics = new GraphicsDelegate(image);
    }
   
    return graphics;
  }

  /**
   * A null surface gives null instead of a NullPointerException, while a non-null one gives
   * whatever its getGraphics2D returns.
   */
  public static Graphics2D graphicsOf(PdfGraphics graphics) {
    if(graphics == null) {
      return null;

    } else {

      Graphics2D graphics2D;
      graphics2D = graphics.getGraphics2D();
      return graphics2D;
    }
  }

  /**
   * Reads the background straight from the Graphics2D, so it reflects that object's setting rather
   * than any color the subclass keeps.
   */
  public java.awt.Color getBackground() {
    return getGraphics2D().getBackground();
  }

  /**
   * Graphics2D.transform concatenates the argument with the current transform instead of replacing
   * it; setTransform3 is the replacing counterpart.
   */
  public void transform2(AffineTransform transform) {
    Graphics2D graphics = getGraphics2D();
    graphics.transform(transform);
  }

  /**
   * Graphics2D.getTransform hands back a copy, so the matrix built from it is a snapshot and later
   * transform changes do not show in it.
   */
  public AffineMatrix2 getCurrentTransform3() {
    Graphics2D graphics = getGraphics2D();
    AffineTransform transform = graphics.getTransform();
    AffineMatrix2 pdfTransform = AffineMatrix2.fromAffineTransform(transform);
    return pdfTransform;
  }

  /**
   * Replaces the whole Graphics2D transform, dropping whatever was there before; a null matrix
   * throws NullPointerException when converted.
   */
  public void setTransform3(AffineMatrix2 pdfTransform) {
    Graphics2D graphics2D = getGraphics2D();
    AffineTransform transform = pdfTransform.toAffineTransform();
    graphics2D.setTransform(transform);
  }
}
