/*
 * Stands in for a Graphics2D to measure how much device space a sequence of drawing calls would
 * cover. Each shape, primitive, text and image call is turned into a Shape and handed to
 * addShapeBounds. That method maps it through the current transform, trims its bounding box to the
 * clip's bounding box and unions the result into a running rectangle that getBounds2 returns.
 * Besides the font used for text, the transform and clip are the state that shapes the result: the
 * clip is kept in device space with its bounds and Area cached, and the font render context is
 * rebuilt from the transform on demand.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.security.InvalidParameterException;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A Graphics2D implementation that doesn't draw anything.  Drawing calls only
 * accumulate the bounds of the drawn primitives.  Calling getBounds2 returns a
 * rectangular area that encloses all the primitives drawn so far.
 */
public final class BoundsTrackingGraphics extends Graphics2D {
	/**
	 * Starts with no transform, clip, font, stroke or paint, and with null bounds, meaning nothing
	 * has been drawn yet.
	 */
	public BoundsTrackingGraphics() {
		font = null;
		clipArea = null;
		transform = null;
		stroke = null;
		paint = null;
		composite = null;
		background = Color.WHITE;
		fontRenderContext = null;
		renderingHints = new RenderingHints(null);
	}

	// implement the copy constructor for Graphics and Graphics2D
	private BoundsTrackingGraphics(BoundsTrackingGraphics source) {
		font = null;
		clipArea = null;
		transform = null;
		stroke = null;
		paint = null;
		composite = null;
		background = Color.WHITE;
		fontRenderContext = null;
		renderingHints = new RenderingHints(null);
		// The bounds rectangle is shared, not copied. Once the source has drawn something, drawing
		// on either object grows the one rectangle both report; if the source had drawn nothing,
		// each object starts its own on its first draw.
		bounds = source.bounds;
		clipShape = source.clipShape;
		clipBounds = source.clipBounds;
		clipArea = source.clipArea;
		transform = source.transform;
		font = source.font;
		stroke = source.stroke;
		paint = source.paint;
		composite = source.composite;
		background = source.background;
		fontRenderContext = source.fontRenderContext;
		// The hints object is shared too, so setRenderingHint or addRenderingHints on one shows in
		// the other, while setRenderingHints replaces it for that object only.
		renderingHints = source.renderingHints;
	}

	// Retrieve a new rectangle that encloses all prior drawing.
	public Rectangle2D getBounds2() {
		// Returns a copy so callers cannot alter the running rectangle; null means nothing has
		// been recorded yet.
		return bounds != null ? (Rectangle2D) bounds.clone() : null;
	}

	/**
	 * The new object starts with the same transform, clip and bounds; the copy constructor shows
	 * which of these stay linked.
	 */
	public Graphics create() {
		return new BoundsTrackingGraphics(this);
	}

	public void dispose() {
		// nothing
	}

	public GraphicsConfiguration getDeviceConfiguration() {
		return null;
	}

	public void setComposite(Composite comp) {
		composite = comp;
	}

	public Composite getComposite() {
		return composite;
	}

	public void setPaint(Paint p) {
		paint = p;
	}

	public Paint getPaint() {
		return paint;
	}

	/**
	 * Painting modes change colours, not geometry, so nothing is recorded.
	 */
	public void setXORMode(final Color c1) {
	}

	public void setPaintMode() {
	}

	public void setRenderingHint(final RenderingHints.Key hintKey, final Object hintValue) {
		renderingHints.put(hintKey, hintValue);
	}

	public Object getRenderingHint(final RenderingHints.Key hintKey) {
		return renderingHints.get(hintKey);
	}

	/**
	 * Replaces the set rather than merging it; a null map gives an empty set.
	 */
	public void setRenderingHints(final Map hints) {
		renderingHints = new RenderingHints(hints);
	}

	public void addRenderingHints(final Map hints) {
		renderingHints.add(new RenderingHints(hints));
	}

	public RenderingHints getRenderingHints() {
		return renderingHints;
	}

	public void translate(final double tx, final double ty) {
		// Works on a new copy of the transform, so a transform object shared with another instance
		// through create is never changed in place.
		AffineTransform tmp = new AffineTransform(transform);
		tmp.translate(tx, ty);
		applyTransform(tmp);
	}

	public void translate(final int x, final int y) {
		translate((double) x, (double) y);
	}

	public void rotate(final double theta) {
		AffineTransform tmp = new AffineTransform(transform);
		tmp.rotate(theta);
		applyTransform(tmp);
	}

	public void rotate(final double theta, final double x, final double y) {
		AffineTransform tmp = new AffineTransform(transform);
		tmp.rotate(theta, x, y);
		applyTransform(tmp);
	}

	public void scale(final double sx, final double sy) {
		AffineTransform tmp = new AffineTransform(transform);
		tmp.scale(sx, sy);
		applyTransform(tmp);
	}

	public void shear(final double shx, final double shy) {
		AffineTransform tmp = new AffineTransform(transform);
		tmp.shear(shx, shy);
		applyTransform(tmp);
	}

	/**
	 * concatenate applies tx before the existing transform, so shapes are mapped by tx first and
	 * then by the current transform.
	 */
	public void transform(final AffineTransform tx) {
		AffineTransform tmp = new AffineTransform(transform);
		tmp.concatenate(tx);
		applyTransform(tmp);
	}

	public void setTransform(final AffineTransform tx) {
		if (tx == null) {
			applyTransform(null);
		} else {
			// Copies tx so that later changes by the caller do not move this object's coordinate
			// space.
			applyTransform(new AffineTransform(tx));
		}
	}

	public AffineTransform getTransform() {
		// Returns a clone for the same reason; the result is null when no transform has been set.
		return transform != null ? (AffineTransform) transform.clone() : null;
	}

	public void setStroke(final Stroke s) {
		stroke = s;
	}

	public Stroke getStroke() {
		return stroke;
	}

	public void setFont(final Font f) {
		font = f;
	}

	public Font getFont() {
		return font;
	}

	public void setBackground(final Color c) {
	}

	public Color getBackground() {
		return background;
	}

	public void setColor(final Color c) {
		setPaint(c);
	}

	/**
	 * A gradient or texture set through setPaint reads back as null here.
	 */
	public Color getColor() {
		return paint instanceof Color ? (Color) paint : null;
	}

	public boolean hit(final Rectangle rect, Shape s, final boolean onStroke) {
		if (rect != null && s != null) {
			// Cheap rejection: if the rectangle misses the clip's bounding box, the exact Area
			// test below cannot succeed.
			if (clipShape != null && !clipBounds.intersects(rect)) {
				return false;
			}
			// With onStroke, the test uses the outline the current stroke would paint; without a
			// stroke, nothing is hit.
			if (onStroke) {
				if (stroke == null) {
					return false;
				}
				s = stroke.createStrokedShape(s);
			}
			// The stored clip is in device space, so the shape is moved there before the Area
			// test.
			if (transform != null) {
				s = transform.createTransformedShape(s);
			}
			Area area = new Area(s);
			if (clipShape != null) {
				area.intersect(clipArea);
			}
			return area.intersects(rect);
		}
		// Reached only when rect or s is null.
		throw new InvalidParameterException(ExceptionText.decode(""));
	}

	public Shape getClip() {
		// we have the clip in Graphics space
		if (clipShape != null && transform != null) {
			// transform it back into Graphics2D space
			try {
				AffineTransform inverse = transform.createInverse();
				return inverse.createTransformedShape(clipShape);
			} catch (NoninvertibleTransformException ize) {
				// A non-invertible transform, such as a scale of 0, leaves no way back, so the
				// device-space clip is returned unchanged.
				return clipShape;
			}
		}
		return clipShape;
	}

	public void clip(final Shape v) {
		Shape next;
		if (transform != null) {
			// Incoming shapes are in user space; mapping them now keeps the stored clip valid
			// after later transform changes.
			next = transform.createTransformedShape(v);
		} else {
			next = v;
		}
		// our current clip shape is in screen space
		if (clipShape != null) {
			// the new clip region is the intersection of the current region and the new shape
			Area area = new Area(next);
			area.intersect(clipArea);
			setClipShape(area);
		} else {
			setClipShape(next);
		}
	}

	/**
	 * Replaces the clip outright, unlike clip, which intersects; a null shape with no transform
	 * clears it.
	 */
	public void setClip(final Shape v) {
		Shape next;
		if (transform != null) {
			next = transform.createTransformedShape(v);
		} else {
			next = v;
		}
		setClipShape(next);
	}

	public Rectangle getClipBounds() {
		if (clipShape != null) {
			// Each value is rounded by adding 0.5 and truncating: x 2.4 gives 2, x 2.6 gives 3,
			// and width 10.5 gives 11. Negative values truncate toward zero, so -2.4 gives -1.
			return new Rectangle((int) (clipBounds.getX() + 0.5),
					(int) (clipBounds.getY() + 0.5),
					(int) (clipBounds.getWidth() + 0.5),
					(int) (clipBounds.getHeight() + 0.5));
		}
		// null means no clip is set.
		return null;
	}

	public void setClip(final int x, final int y, final int width, final int height) {
		setClip(new Rectangle(x, y, width, height));
	}

	public void clipRect(final int x, final int y, final int width, final int height) {
		Shape shape = new Rectangle(x, y, width, height);
		if (clipShape == null) {
			setClip(shape);
		} else {
			clip(shape);
		}
	}

	public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
		GeneralPath path = new GeneralPath();
		// Clamps the count to the shorter array: lengths 5 and 3 with nPoints 10 use 3 points. A
		// count of zero or less draws nothing.
		nPoints = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
		if (nPoints <= 0) {
			return;
		}
		path.moveTo(xPoints[0], yPoints[0]);
		for (int i = 1; i < nPoints; ++i) {
			path.lineTo(xPoints[i], yPoints[i]);
		}
		// The closing edge runs back to the first point, inside the points' extent, so the bounds
		// match drawPolyline for the same points.
		path.closePath();
		draw(path);
	}

	public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
		GeneralPath path = new GeneralPath();
		// Same clamping as drawPolygon.
		nPoints = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
		if (nPoints <= 0) {
			return;
		}
		path.moveTo(xPoints[0], yPoints[0]);
		for (int i = 1; i < nPoints; ++i) {
			path.lineTo(xPoints[i], yPoints[i]);
		}
		path.closePath();
		fill(path);
	}

	public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
		GeneralPath path = new GeneralPath();
		nPoints = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
		if (nPoints <= 0) {
			return;
		}
		path.moveTo(xPoints[0], yPoints[0]);
		for (int i = 1; i < nPoints; ++i) {
			path.lineTo(xPoints[i], yPoints[i]);
		}
		draw(path);
	}

	public void drawLine(final int sx, final int sy, final int ex, final int ey) {
		Shape v = new Line2D.Float((float) sx, (float) sy, (float) ex, (float) ey);
		draw(v);
	}

	public void fillRect(final int x, final int y, final int width, final int height) {
		Shape v = new Rectangle(x, y, width, height);
		fill(v);
	}

	/**
	 * Clearing counts as covering its rectangle, just like fillRect.
	 */
	public void clearRect(final int x, final int y, final int width, final int height) {
		Shape v = new Rectangle(x, y, width, height);
		fill(v);
	}

	public void drawRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
		// A round rectangle's bounding box is its outer frame, so the arc sizes do not change the
		// result.
		Shape v = new RoundRectangle2D.Float((float) x, (float) y, width, height, arcWidth, arcHeight);
		draw(v);
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		Shape v = new RoundRectangle2D.Float((float) x, (float) y, width, height, arcWidth, arcHeight);
		fill(v);
	}

	public void drawOval(final int x, final int y, final int width, final int height) {
		Shape v = new Ellipse2D.Float((float) x, (float) y, (float) width, (float) height);
		draw(v);
	}

	public void fillOval(final int x, final int y, final int width, final int height) {
		Shape v = new Ellipse2D.Float((float) x, (float) y, (float) width, (float) height);
		fill(v);
	}

	public void drawArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
		// An OPEN arc measures only the curve itself.
		Shape v = new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN);
		draw(v);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		// A PIE closure also takes in the ellipse centre, so a short fill arc can report a larger
		// box than the same drawArc.
		Shape v = new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE);
		fill(v);
	}

	/**
	 * Only geometry is measured: the stroke width is ignored, so a thick outline reports the same
	 * box as a hairline.
	 */
	public void draw(final Shape v) {
		addShapeBounds(v);
	}

	public void fill(final Shape v) {
		addShapeBounds(v);
	}

	public void drawString(final String str, final int x, final int y) {
		drawString(str, (float) x, (float) y);
	}

	public void drawString(final String str, final float x, final float y) {
		TextLayout layout = new TextLayout(str, font, getFontRenderContext());
		font.getStringBounds(str, getFontRenderContext());
		// The layout's bounds are relative to the baseline origin, so they are shifted by (x, y),
		// and the line's leading is added to the height.
		Rectangle2D bounds = layout.getBounds();
		addShapeBounds(new Rectangle2D.Double(bounds.getX() + x,
				bounds.getY() + y,
				bounds.getWidth(),
				bounds.getHeight() + layout.getLeading()));
	}

	public void drawString(final AttributedCharacterIterator str, final int x, final int y) {
		drawString(str, (float) x, (float) y);
	}

	public void drawString(final AttributedCharacterIterator str, final float x, final float y) {
		// Attributed text takes its fonts from the iterator, not from the font field, and unlike
		// the plain-string form it adds no leading.
		TextLayout layout = new TextLayout(str, getFontRenderContext());
		Rectangle2D bounds = layout.getBounds();
		addShapeBounds(new Rectangle2D.Double(bounds.getX() + x,
				bounds.getY() + y,
				bounds.getWidth(),
				bounds.getHeight()));
	}

	public void drawGlyphVector(final GlyphVector g, final float x, final float y) {
		// Logical bounds follow advances and ascent and descent rather than ink, so spaces and
		// blank glyphs still count.
		Rectangle2D bounds = g.getLogicalBounds();
		addShapeBounds(new Rectangle2D.Double(bounds.getX() + x,
				bounds.getY() + y,
				bounds.getWidth(),
				bounds.getHeight()));
	}

	private void addClippedPoint(final Point2D point) {
		Point2D next;
		if (transform != null) {
			next = transform.transform(point, null);
		} else {
			next = point;
		}
		if (clipBounds == null || clipBounds.contains(next)) {
			addPoint(next);
		}
	}

	private void addPoint(final Point2D point) {
		if (bounds == null) {
			bounds = new Rectangle2D.Double(point.getX(), point.getY(), 0.0, 0.0);
		} else {
			bounds.add(point);
		}
	}

	private void addPoints(final Point2D[] points) {
		Point2D.Double next = new Point2D.Double();
		for (int ii = 0; ii < points.length; ++ii) {
			Point2D point;
			if (transform != null) {
				point = transform.transform(points[ii], next);
			} else {
				point = points[ii];
			}
			if (clipBounds == null || clipBounds.contains(point)) {
				addPoint(point);
			}
		}
	}

	/**
	 * The first rectangle seeds the running bounds as a new copy; later ones are unioned in, so
	 * the result only grows.
	 */
	private void addRectangleBounds(final Rectangle2D r) {
		if (bounds == null) {
			bounds = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
		} else {
			bounds.add(r);
		}
	}

	/**
	 * Works on the shape's bounding box, not its outline: a diagonal line counts its whole
	 * enclosing box, and a circular clip trims like its square.
	 */
	private void addShapeBounds(final Shape next) {
		Shape v;
		if (transform != null) {
			// Example: a line from (0,0) to (10,10) under a scale of 2 and with no clip adds the
			// box (0,0,20,20).
			v = transform.createTransformedShape(next);
		} else {
			v = next;
		}
		if (clipBounds != null) {
			addRectangleBounds(clipBounds.createIntersection(v.getBounds2D()));
		} else {
			addRectangleBounds(v.getBounds2D());
		}
	}

	public boolean drawImage(final Image img, final int x, final int y, final ImageObserver observer) {
		addShapeBounds(new Rectangle(x, y, img.getWidth(observer), img.getHeight(observer)));
		return true;
	}

	public boolean drawImage(final Image img, final int x, final int y, final Color bgcolor, final ImageObserver observer) {
		// A background colour fills only the image's own area, so it adds nothing beyond the plain
		// call.
		return drawImage(img, x, y, observer);
	}

	public boolean drawImage(final Image img, final int x, final int y, final int width, final int height, final ImageObserver observer) {
		addShapeBounds(new Rectangle(x, y, width, height));
		return true;
	}

	public boolean drawImage(final Image img, final int x, final int y, final int width, final int height, final Color bgcolor, final ImageObserver observer) {
		return drawImage(img, x, y, width, height, observer);
	}

	public boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2, final int dy2, final int sx1, final int sy1, final int sx2, final int sy2,
			final ImageObserver observer) {
		return drawImage(img, dx1, dy1, dx2, dy2, observer);
	}

	public boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2, final int dy2,
			final int sx1, final int sy1, final int sx2, final int sy2, final Color bgcolor, final ImageObserver observer) {
		return drawImage(img, dx1, dy1, dx2, dy2, observer);
	}

	public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
	}

	public boolean drawImage(final Image img, final AffineTransform xform, final ImageObserver obs) {
		// The image box starts at the origin, goes through xform and then through the current
		// transform: a 10x10 image with xform translating by (5,5) and no current transform adds
		// (5,5,10,10).
		Shape b = new Rectangle(img.getWidth(obs), img.getHeight(obs));
		if (xform != null) {
			b = xform.createTransformedShape(b);
		}
		addShapeBounds(b);
		return true;
	}

	public void copyArea(final int x, final int y, final int width, final int height, final int dx, final int dy) {
	}

	public void drawRenderedImage(final RenderedImage img, final AffineTransform xform) {
		// The image's min x and y are used as the corner, so images whose origin is not 0 are
		// measured from their own origin.
		Shape b = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
		addShapeBounds(xform.createTransformedShape(b));
	}

	public void drawRenderableImage(final RenderableImage img, final AffineTransform xform) {
		Shape b = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
		addShapeBounds(xform.createTransformedShape(b));
	}

	// the font render context depends on the transform, so it is rebuilt lazily
	private void applyTransform(final AffineTransform source) {
		transform = source;
		fontRenderContext = null;
	}

	/**
	 * Keeps the clip's bounding box and Area in step with the shape, so hit, clip and
	 * addShapeBounds reuse them instead of rebuilding them on each call.
	 */
	private void setClipShape(final Shape shape) {
		clipShape = shape;
		if (clipShape != null) {
			clipBounds = clipShape.getBounds2D();
			clipArea = new Area(clipShape);
		} else {
			clipBounds = null;
			clipArea = null;
		}
	}

	public FontMetrics getFontMetrics(Font f) {
		// Metrics come from the shared static scratch graphics, because this class has no device
		// of its own; every instance uses that same object.
		return scratchGraphics.getFontMetrics(f);
	}

	public FontRenderContext getFontRenderContext() {
		if (fontRenderContext == null) {
			// Antialiasing and fractional metrics are both off, so text is measured without
			// antialiasing and with integer glyph advances.
			fontRenderContext = new FontRenderContext(transform, false, false);
		}
		return fontRenderContext;
	}

	// Members

	private Rectangle2D.Double bounds = null;
	/**
	 * clipArea and clipBounds are derived from clipShape and are null exactly when it is.
	 */
	private Area clipArea = null;
	/**
	 * Held in device space, mapped by whatever transform was current when clip or setClip ran.
	 */
	private Shape clipShape = null;
	private Rectangle2D clipBounds = null;
	/**
	 * null stands for no transform; coordinates are then used as given.
	 */
	private AffineTransform transform = null;
	private Stroke stroke = null;
	private Font font = null;
	private Paint paint = null;
	private Composite composite = null;
	private Color background = Color.WHITE;
	/**
	 * Cached; null means it is stale, and getFontRenderContext rebuilds it.
	 */
	private FontRenderContext fontRenderContext = null;
	private RenderingHints renderingHints = new RenderingHints(null);

	// A scratch image whose graphics supplies font metrics.
	public static BufferedImage scratchImage = new BufferedImage(16, 16, BufferedImage.TYPE_3BYTE_BGR);
	/**
	 * Public and static, so every instance, and any other code, shares this one graphics object
	 * and the 16x16 image behind it.
	 */
	public static Graphics2D scratchGraphics = scratchImage.createGraphics();
}
