package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollections;

import java.util.Iterator;

/**
 * A glyph's outline as drawn: the shapes it is made of. A composite glyph
 * ({@link ExpandedGlyphList}) gathers its components' shapes into them when first asked.
 *
 *Represents a grouping of hinted geometry elements that can be managed, sized, and transformed as a single logical unit.
 */
public class GlyphOutlineBase {


	/**
	 * Transform of the group.
	 */
	private AffineMatrix2 transform; 
	
	/**
	 * Minimum X coordinate
	 */
	private double minX; 
	/**
	 * Blend Mode
	 */
	private BlendMode blendMode;
	/**
	 * Rotation angle.
	 */
	private double rotation;
	/**
	 * Lock object used when computing maxX
	 */
	private Object maxXLock;
	
	/**
	 * Cached value, taken from the minimum X of the bounds on first use.
	 */
	private double maxY =  - Double.MAX_VALUE;

	/**
	 * Lock object this is used as a synchronization lock 
	 */
	private Object boundsLock;
	
	/**
	 * Bounding box of the geometry.
	 */
	private ColorValue2 bounds;
	/**
	 * Set of hinting constraints currently associated with the target object.
	 */
	private HintCollections hints;
	/**
	 * Path segments of the group
	 */
	public PathSegmentBuffer elements; 
	/**
	 * Lock object used when computing maxY
	 */
	private Object maxYLock;
	
	/**
	 * zOrder Value
	 */
	private int zOrder;
	/**
	 * Cached value, taken from the maximum Y of the bounds on first use.
	 */
	private double maxX = - Double.MAX_VALUE;



	/**
	 * Retrieves Bounds, computing them on first use
	 * @return Bounding box of the geometry
	 */
	public ColorValue2 getBounds() {
		// Bounds are computed once and then cached. Later translate, applyMatrix or setElements
		// calls do not refresh them; setBounds(null) makes the next call compute them again.
		if (this.bounds == null) {
			synchronized (this.boundsLock) {
				if (this.bounds == null) {
					this.bounds = new ColorValue2();
					this.computeBounds(this.bounds);
				}
			}
		}
		return this.bounds;
	}
	
	/**
	 *  Translates (repositions) the hinted collection within two-dimensional space using specified offsets
	 * @param x X offset
	 * @param y Y offset
	 */
	
	public void translate(double x, double y) {
		
		// Moves every point of every move, line and curve segment, plus each path point. Segments
		// of any other kind stay where they are, and the cached bounds are not updated.
		Iterator<HintedShape> it = this.getElements().getSegments().iterator();
		
		while (it.hasNext()) {
			HintedShape el = it.next();
			MoveToSegment ms = VariantConverter.castTo(el, MoveToSegment.class);
			if (ms != null) {
				ms.setX(ms.getX() + x);
				ms.setY(ms.getY() + y);
				continue;
			}
			LineSegment ls = VariantConverter.castTo(el, LineSegment.class);
			if (ls != null) {
				ls.setX(ls.getX() + x);
				ls.setY(ls.getY() + y);
				continue;
			}
			CurveSegment3 cs = VariantConverter.castTo(el, CurveSegment3.class);
			if (cs != null) {
				cs.setX1(cs.getX1() + x);
				cs.setY1(cs.getY1() + y);
				cs.setX2(cs.getX2() + x);
				cs.setY2(cs.getY2() + y);
				cs.setX3(cs.getX3() + x);
				cs.setY3(cs.getY3() + y);
				continue;
			}
			PathPoint pc = VariantConverter.castTo(el, PathPoint.class);
			if (pc != null) {
				pc.setPointX(pc.getPointX() + x);
				pc.setPointY(pc.getPointY() + y);
			}
		}
		
	}

	/**
	 *  Retrieves Hints
	 */
	public HintCollections getHints() {
		return this.hints;
	}

	/**
	 * Retrieves MinX
	 * @return Minimum x Value
	 */
	public double getMinX() {
		return this.minX;
	}

	/**
	 * Sets Rotation
	 * @param value 
	 */
	public void setRotation(double value) {
		this.rotation = value;
	}

	/**
	 * Initializes a new instance of the GlyphOutlineBase class.
	 */
	public GlyphOutlineBase() {

		// The locks must exist before any getter runs, because the lazy getters synchronise on
		// them.
		this.boundsLock = new Object();
		this.maxYLock = new Object();
		this.maxXLock = new Object();
		this.blendMode = BlendMode.DEFAULT;
		// Starts at identity, so the offsets read 0 until a transform is set.
		this.setTransform(AffineMatrix2.IDENTITY);
		this.hints = new HintCollections();
		this.elements = new PathSegmentBuffer();
	
	}

	/**
	 * Sets Bounds
	 * @param value bounding Value
	 */
	public void setBounds(ColorValue2 value) {
		this.bounds = value;
	}

	/**
	 *  Applies the supplied transformation matrix to the coordinates of all constituent geometry.
	 * @param matrix Transformation
	 */
	public void applyMatrix(TransformMatrix matrix) {
		// Only the linear part (a, b, c, d) is applied; any translation in the matrix is ignored.
		// A matrix of 2, 0, 0, 2 doubles every coordinate about the origin.
		Iterator<HintedShape> it = this.getElements().getSegments().iterator();
		while (it.hasNext()) {
			HintedShape el = it.next();
			double x = 0, y = 0;
			MoveToSegment ms = VariantConverter.castTo(el, MoveToSegment.class);
			if (ms != null) {
				double[] xArray = { x };
				double[] yArray = { y };
				this.transformPoint(ms.getX(), ms.getY(), matrix, xArray, yArray);
				x = xArray[0];
				y = yArray[0];
				ms.setX(x);
				ms.setY(y);
				continue;
			}
			LineSegment ls = VariantConverter.castTo(el, LineSegment.class);
			if (ls != null) {
				double[] xArray = { x };
				double[] yArray = { y };
				this.transformPoint(ls.getX(), ls.getY(), matrix, xArray, yArray);
				x = xArray[0];
				y = yArray[0];
				ls.setX(x);
				ls.setY(y);
				continue;
			}
			CurveSegment3 cs = VariantConverter.castTo(el, CurveSegment3.class);
			if (cs != null) {
				double[] xArray = { x };
				double[] yArray = { y };
				this.transformPoint(cs.getX1(), cs.getY1(), matrix, xArray, yArray);
				// All three curve points get the same matrix, control points included.
				x = xArray[0];
				y = yArray[0];
				cs.setX1(x);
				cs.setY1(y);
				xArray[0] = x;
				yArray[0] = y;
				this.transformPoint(cs.getX2(), cs.getY2(), matrix, xArray, yArray);
				x = xArray[0];
				y = yArray[0];
				cs.setX2(x);
				cs.setY2(y);
				xArray[0] = x;
				yArray[0] = y;
				this.transformPoint(cs.getX3(), cs.getY3(), matrix, xArray, yArray);
				x = xArray[0];
				y = yArray[0];
				cs.setX3(x);
				cs.setY3(y);
				continue;
			}
			PathPoint pc = VariantConverter.castTo(el, PathPoint.class);
			if (pc != null) {
				double[] xArray = { x };
				double[] yArray = { y };
				this.transformPoint(pc.getPointX(), pc.getPointY(), matrix, xArray, yArray);
				x = xArray[0];
				y = yArray[0];
				pc.setPointX(x);
				pc.setPointY(y);
			}
		}

	}

	/**
	 * Sets Blend Mode
	 * @param value Blend Mode
	 */
	public void setBlendMode(BlendMode value) {
		this.blendMode = value;
	}

	/**
	 * Retrieves Transform
	 * @return Transform
	 */
	public AffineMatrix2 getTransform() {
		return this.transform;
	}

	/**
	 *  Applies the linear part of a matrix to a floating-point pair
	 */
	private void transformPoint(double x, double y, TransformMatrix finalMatrix, double[] xV, double[] yV) {
		xV[0] = x * finalMatrix.matrixA + y * finalMatrix.matrixC; 
		yV[0] = x * finalMatrix.matrixB + y * finalMatrix.matrixD;
	}

	/**
	 * Retrieves the X offset of the group's origin: the translation of its transform
	 * @return X offset
	 */
	public double getOffsetX() {
		// A null transform reads as offset 0.
		return this.transform == null ? 0.0 : this.transform.getOffsetX();
	}

	/**
	 * Retrieves the Y offset of the group's origin: the translation of its transform
	 * @return Y offset
	 */
	public double getOffsetY() {
		return this.transform == null ? 0.0 : this.transform.getOffsetY();
	}

	/**
	 * Sets Transform
	 * @param value Linear transformation value
	 */
	public void setTransform(AffineMatrix2 value) {
		this.transform = value;
	}

	/**
	 * Retrieves Element List
	 * @return Path Segment Buffer
	 */
	public PathSegmentBuffer getElements() {
		return this.elements;
	}

	/**
	 * Retrieves Blend Mode
	 * @return Blend Mode
	 */
	public BlendMode getBlendMode() {
		return this.blendMode;
	}

	/**
	 * Retrieves a value indicating whether this collection structure is devoid of geometric components.
	 */
	public boolean isEmpty() {
		
		// Only segments count: hints and bounds do not make a group non-empty.
		if (this.getElements().getSegments().size() == 0) {
			return true;
		}
		return false;

	}

	/**
	 * Retrieves Rotation
	 * @return rotation value
	 */
	public double getRotation() {
		return this.rotation;
	}

	/**
	 * Retrieves Z Order
	 * @return z Order
	 */
	public int getZOrder() {
		return this.zOrder;
	}

	/**
	 * 
	 * Computes the bounding rectangle based on path segments
	 */
	public void computeBounds(ColorValue2 bbox) {
		if (bbox != null) {
			double minX, maxX, minY, maxY;
			// A group with no segments gets bounds of all zeros, not an inverted box.
			if (this.getElements().getSegments().size() == 0) {
				minX = maxX = minY = maxY = 0;
			} else {
				minX = minY = Double.MAX_VALUE;
				 maxX = maxY =  - Double.MAX_VALUE;
				Iterator<HintedShape> it = this.getElements().getSegments().iterator();
				while (it.hasNext()) {
					// Integer.MIN_VALUE marks a segment that gives no point; such segments,
					// including path points, leave the bounds unchanged.
					double x = Integer.MIN_VALUE;
					double y = Integer.MIN_VALUE;
					HintedShape ps = it.next();
					MoveToSegment ms = VariantConverter.castTo(ps, MoveToSegment.class);
					if (ms != null) {
						x = ms.getX();
						y = ms.getY();
					} else {
						LineSegment ls = VariantConverter.castTo(ps, LineSegment.class);
						if (ls != null) {
							x = ls.getX();
							y = ls.getY();
						} else {
							CurveSegment3 cs = VariantConverter.castTo(ps, CurveSegment3.class);
							// A curve adds only its end point; its control points do not widen the
							// bounds.
							if (cs != null) {
								x = cs.getX3();
								y = cs.getY3();
							}
						}
					}
					
					if (x != Integer.MIN_VALUE && y != Integer.MIN_VALUE) {
						if (x < minX)
							minX = x;
						if (x > maxX)
							maxX = x;
						if (y < minY)
							minY = y;
						if (y > maxY)
							maxY = y;
					}
				}
			}
			
			 bbox.minX = minX;
			 bbox.maxX = maxX;
			 bbox.minY = minY;
			 bbox.maxY = maxY;

		}

	}

	/**
	 * Sets MaxX
	 * @param value 
	 */
	public void setMaxX(double value) {
		this.maxX = value;
	}

	/**
	 * Sets Z Order
	 * @param value
	 */
	public void setZOrder(int value) {
		this.zOrder = value;
	}

	/**
	 * Retrieves maxY; when unset, it is taken from the minimum X of the bounds
	 * @return 
	 */

	public double getMaxY()  {
		// -Double.MAX_VALUE means unset: setting maxY to that value makes the next read fill it in
		// again.
		if (this.maxY == -Double.MAX_VALUE) {

			synchronized (this.maxYLock) {
				if (this.maxY == -Double.MAX_VALUE) {
					this.maxY = this.getBounds().minX;
				}
			}
		}
		return this.maxY;
	}

	/**
	 * Retrieves maxX; when unset, it is taken from the maximum Y of the bounds
	 * @return Maximum X
	 */
	public double getMaxX() {
		// -Double.MAX_VALUE means unset: setting maxX to that value makes the next read fill it in
		// again.
		if (this.maxX == - Double.MAX_VALUE) {
			synchronized (this.maxXLock) {
				if (this.maxX == - Double.MAX_VALUE) {
					this.maxX = this.getBounds().maxY;
				}
			}
		}
		return this.maxX;
	}


	/**
	 * Sets MinX
	 * @param value minx value
	 */
	public void setMinX(double value) {
		this.minX  =  value;
	}

	/**
	 * Sets MaxY
	 * @param value Maximum Y Value
	 */
	public void setMaxY(double value) {
		this.maxY = value;
	}

	public void setElements(PathSegmentBuffer value) {
		// The cached bounds are kept as they are after the segments are replaced.
		elements = value;
	}
}
