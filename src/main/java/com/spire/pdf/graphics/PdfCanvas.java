package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageLayer;
import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FieldPlacement;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.FloatSize;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The drawing surface of a page layer, a template or a tiling brush. It writes its drawing into a
 * content stream with the operators of ISO 32000-1 (section 8 and 9), in a coordinate system whose
 * origin is the top-left corner with y growing downwards: every y is written negated, and
 * {@link #initializeCoordinates} moves the origin to the top of the canvas.
 */
public class PdfCanvas
{
	/** GDI+ path point types, as {@link PdfPath} records them. */
	private static final int PATH_START = 0;
	/**
	 * Only the low three bits give the point type. 0x80 marks the point that closes its subpath.
	 */
	private static final int PATH_LINE = 1;
	private static final int PATH_BEZIER = 3;
	private static final int PATH_TYPE_MASK = 7;
	private static final int PATH_CLOSE = 0x80;

	private PdfStream stream;
	private ContentStreamWriter streamWriter;
	private PdfPageLayerResources resources;
	/**
	 * Both start at zero, so a canvas without a size still answers getSize and getClientSize.
	 */
	private FloatSize size = new FloatSize(0, 0);
	private FloatRect clipBounds = new FloatRect(0, 0, 0, 0);
	private AffineMatrix2 matrix = new AffineMatrix2();
	/**
	 * The two stacks stay paired: save pushes one state and one matrix, and restoreLast pops both.
	 */
	private final Deque<PdfGraphicsState> states = new ArrayDeque<PdfGraphicsState>();
	private final Deque<AffineMatrix2> savedMatrices = new ArrayDeque<AffineMatrix2>();
	private PdfPen currentPen;
	private PdfBrush currentBrush;
	private PdfFontBase currentFont;
	private ColorSpaceType colorSpace = ColorSpaceType.RGB;
	private float charSpacing;
	private float wordSpacing;
	/**
	 * 100 percent is the PDF default for Tz, the value the stream starts with.
	 */
	private float horizontalScaling = 100;
	private PdfStringLayoutResult layoutResult;
	private PdfStringFormat stringFormat;
	private PdfPageLayer layer;
	private PdfAnnotation annotation;
	/**
	 * Maps "penAlpha/brushAlpha/blend" to the ExtGState name already registered, so equal settings
	 * reuse one resource on this canvas.
	 */
	private final Map<String, PdfName2> transparencies = new HashMap<String, PdfName2>();
	private final java.util.List<FieldPlacement> automaticFields = new ArrayList<FieldPlacement>();
	/**
	 * Set once the save handler is registered, so a page gets one handler however many fields are
	 * added.
	 */
	private boolean drawsFieldsOnSave;

	/** A canvas that writes nowhere until it is given a stream. */
	public PdfCanvas()
	{
	}

	/**
	 * @param size the size of the page or template
	 * @param resources gives the resource dictionary fonts, images and patterns are registered in
	 * @param stream the content stream written into
	 */
	public PdfCanvas(Dimension2D size, PdfPageLayerResources resources, PdfStream stream)
	{
		// Drawing needs both; the no-argument constructor leaves them unset.
		if (resources == null)
			throw new NullPointerException("resources");
		if (stream == null)
			throw new NullPointerException("stream");
		this.stream = stream;
		this.resources = resources;
		setSize(size);
	}

	/** Gets the size of the canvas. */
	public Dimension2D getSize()
	{
		return FloatSize.toDimension(this.size);
	}

	/** Sets the size of the canvas; the client area becomes the whole canvas. */
	public void setSize(Dimension2D value)
	{
		// Null counts as zero size. The client bounds are reset to the whole canvas, dropping any
		// bounds set by setBounds.
		this.size = value == null ? new FloatSize(0, 0) : FloatSize.fromDimension(value);
		this.clipBounds = new FloatRect(0, 0, this.size.getWidth(), this.size.getHeight());
	}

	/** Gets the size of the area drawing may use (the canvas less the margins). */
	public Dimension2D getClientSize()
	{
		return FloatSize.toDimension(new FloatSize(this.clipBounds.getWidth(), this.clipBounds.getHeight()));
	}

	/** Gets the area drawing may use. */
	public Rectangle2D getClientBounds()
	{
		return FloatRect.toRectangle2D(this.clipBounds);
	}

	/** Sets the area drawing may use. */
	public void setBounds(Rectangle2D value)
	{
		// Only the stored bounds change. Nothing is written to the stream, so this alone does not
		// clip drawing.
		this.clipBounds = FloatRect.fromRectangle2D(value);
	}

	/** Gets the page the canvas draws on, or null for a template or a brush. */
	public PdfPageBase getPage()
	{
		return this.layer == null ? null : this.layer.getPage();
	}

	/** Gets the layer the canvas draws into. */
	public PdfPageLayer getLayer()
	{
		return this.layer;
	}

	public void setLayer(PdfPageLayer value)
	{
		this.layer = value;
	}

	/** Gets the annotation whose appearance the canvas draws, if any. */
	public PdfAnnotation getAnnotation()
	{
		return this.annotation;
	}

	public void setAnnotation(PdfAnnotation value)
	{
		this.annotation = value;
	}

	/** Gets the resources the drawing registers fonts, images, patterns and graphics states in. */
	public PdfResources getResources()
	{
		return this.resources.getResources();
	}

	/** Gets the writer of the content stream. */
	public ContentStreamWriter getStreamWriter()
	{
		// Created on the first call and then reused. The canvas's own drawing writes through
		// stream.writeText, not through this writer.
		if (this.streamWriter == null)
			this.streamWriter = new ContentStreamWriter(this.stream);
		return this.streamWriter;
	}

	/** Gets the result of the last string laid out by drawString. */
	public PdfStringLayoutResult getLayoutResult()
	{
		return this.layoutResult;
	}

	/** Gets the format of the last string drawn. */
	public PdfStringFormat getStringFormat()
	{
		return this.stringFormat;
	}

	/** Gets the current transformation, relative to the canvas origin. */
	public AffineMatrix2 getMatrix()
	{
		return this.matrix;
	}

	/** Gets the color space colors are written in. */
	public ColorSpaceType getColorSpace()
	{
		return this.colorSpace;
	}

	public void setColorSpace(ColorSpaceType value)
	{
		// Null falls back to RGB. writeColor's default branch writes RGB for any space other than
		// GRAY and CMYK.
		this.colorSpace = value == null ? ColorSpaceType.RGB : value;
	}

	// ---------------------------------------------------------------- numbers

	/** Turns a y of the top-left coordinate system into the PDF one: the content stream's y is negated. */
	public static float formatCoordinate(float y)
	{
		// Example: with a 792-high canvas after initializeCoordinates, y = 50 is written as -50
		// and lands at PDF y 742, 50 points below the top edge.
		return -y;
	}

	private void write(String text)
	{
		this.stream.writeText(text);
	}

	private void operator(String op)
	{
		// Every operator ends its line with CRLF; number already put a space after each operand.
		write(op);
		write("\r\n");
	}

	private void number(float value)
	{
		// The trailing space separates this operand from the next operand or operator.
		write(PdfNumber.format(value));
		write(" ");
	}

	private void point(float x, float y)
	{
		number(x);
		// Only y is negated; x is written as given.
		number(formatCoordinate(y));
	}

	// ---------------------------------------------------------------- state

	/** Saves the graphics state ("q"); {@link #restore} returns to it. */
	public PdfGraphicsState save()
	{
		PdfMatrix saved = new PdfMatrix();
		// The state and the matrix stack each get their own copy, so later concatenations do not
		// change what restore returns to.
		saved.setMatrix(this.matrix.copy());
		PdfGraphicsState state = new PdfGraphicsState(this, saved);
		state.setPen(this.currentPen);
		state.setBrush(this.currentBrush);
		state.setFont(this.currentFont);
		state.setColorSpace(this.colorSpace);
		state.setCharSpacing(this.charSpacing);
		state.setWordSpacing(this.wordSpacing);
		state.setHorizontalScaling(this.horizontalScaling);
		this.states.push(state);
		this.savedMatrices.push(this.matrix.copy());
		// One q per pushed state keeps the content stream's q/Q nesting in step with the canvas
		// stacks.
		operator("q");
		return state;
	}

	/** Restores the last saved graphics state ("Q"). */
	public void restore()
	{
		// With no saved state nothing is written, so an extra restore never writes an unmatched Q.
		if (!this.states.isEmpty())
			restoreLast();
	}

	/** Restores the graphics states down to and including the one given. */
	public void restore(PdfGraphicsState state)
	{
		// A state that is not on the stack, such as one already restored, is ignored rather than
		// popping everything.
		if (state == null || !this.states.contains(state))
			return;
		PdfGraphicsState popped;
		// States saved after the given one are popped too, one Q each. With saves A, B, C,
		// restore(A) writes Q three times.
		do
		{
			popped = restoreLast();
		}
		while (popped != state);
	}

	private PdfGraphicsState restoreLast()
	{
		PdfGraphicsState state = this.states.pop();
		// The matrix comes from the parallel stack. Pen, brush, font and text settings return to
		// what save recorded; Q restores the same in the stream, so nothing else is written.
		this.matrix = this.savedMatrices.pop();
		this.currentPen = state.getPen();
		this.currentBrush = state.getBrush();
		this.currentFont = state.getFont();
		this.colorSpace = state.getColorSpace();
		this.charSpacing = state.getCharSpacing();
		this.wordSpacing = state.getWordSpacing();
		this.horizontalScaling = state.getHorizontalScaling();
		operator("Q");
		return state;
	}

	// ---------------------------------------------------------------- transformations

	/** Moves the origin to the top-left corner of the canvas. */
	public void initializeCoordinates()
	{
		// Only a content stream comment, ignored when the page is drawn.
		writeMarker("Change co-ordinate system to left/top.");
		// The two negations cancel: for a height of 792, cm moves the origin up 792, to the top
		// edge. A second call would move it again.
		translateTransform(0, formatCoordinate(this.size.getHeight()));
	}

	/** Writes a comment line ("%") into the content stream. */
	public void writeMarker(String comment)
	{
		// Null and empty comments write nothing.
		if (comment == null || comment.length() == 0)
			return;
		write("% ");
		// A % comment runs to the end of its line, so a line break in the text would turn the rest
		// into operators.
		operator(comment.replace('\r', ' ').replace('\n', ' '));
	}

	public void translateTransform(float offsetX, float offsetY)
	{
		AffineMatrix2 m = new AffineMatrix2();
		// offsetY is in top-down units: translating by 10 moves later drawing 10 points down the
		// page.
		m.translate(offsetX, formatCoordinate(offsetY));
		concatenate(m);
	}

	public void scaleTransform(float scaleX, float scaleY)
	{
		AffineMatrix2 m = new AffineMatrix2();
		m.scale(scaleX, scaleY);
		concatenate(m);
	}

	/** Rotates by the angle in degrees, clockwise as seen on the page. */
	public void rotateTransform(float angle)
	{
		AffineMatrix2 m = new AffineMatrix2();
		// Negated because PDF y points up, so a positive angle turns clockwise as seen on the
		// page.
		m.rotate(-angle);
		concatenate(m);
	}

	/** Skews by the angles in degrees. */
	public void skewTransform(float angleX, float angleY)
	{
		// The tangents of the negated angles become the two off-diagonal elements; 45 degrees
		// gives -1.
		float tanX = (float)Math.tan(Math.toRadians(-angleX));
		float tanY = (float)Math.tan(Math.toRadians(-angleY));
		concatenate(new AffineMatrix2(1, tanX, tanY, 1, 0, 0));
	}

	/** Multiplies the current transformation by the matrix given (in PDF coordinates). */
	public void applyMatrix(PdfMatrix value)
	{
		if (value == null)
			throw new NullPointerException("matrix");
		concatenate(value.getMatrix());
	}

	/** Writes "a b c d e f cm" and keeps the product as the current transformation. */
	private void concatenate(AffineMatrix2 m)
	{
		float[] e = m.getElements();
		// The six elements are written in the order getElements gives, which cm reads as a b c d e
		// f.
		for (int i = 0; i < 6; i++)
			number(e[i]);
		operator("cm");
		// The product is built on a copy, so a matrix a caller got from getMatrix keeps its value.
		AffineMatrix2 product = this.matrix.copy();
		product.multiply(m);
		this.matrix = product;
	}

	// ---------------------------------------------------------------- clipping and transparency

	/** Clips further drawing to the rectangle. */
	public void setClip(Rectangle2D rectangle)
	{
		FloatRect r = FloatRect.fromRectangle2D(rectangle);
		appendRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
		// W then n makes the rectangle the clip and ends the path unpainted. Only Q undoes a clip,
		// so bracket it with save and restore to limit it.
		operator("W");
		operator("n");
	}

	/** Clips further drawing to the path. */
	public void setClip(PdfPath path)
	{
		buildPath(path.getPoints(), path.getPathTypes());
		// W* uses the even-odd rule for an Alternate fill mode; W uses the nonzero rule for any
		// other mode.
		operator(isAlternate(path) ? "W*" : "W");
		operator("n");
	}

	/** Clips further drawing to the rectangle; the fill mode does not matter for one rectangle. */
	public void setClip(Rectangle2D rectangle, PdfFillMode mode)
	{
		setClip(rectangle);
	}

	/** Clips further drawing to the path, inside points chosen by the fill mode given. */
	public void setClip(PdfPath path, PdfFillMode mode)
	{
		buildPath(path.getPoints(), path.getPathTypes());
		operator(mode == PdfFillMode.Alternate ? "W*" : "W");
		operator("n");
	}

	/** Sets one alpha for strokes and fills. */
	public void setTransparency(float alpha)
	{
		setTransparency(alpha, alpha, null);
	}

	/** Sets the stroke and fill alpha and the blend mode through an ExtGState ("gs"). */
	public void setTransparency(float alphaPen, float alphaBrush, PdfBlendMode blendMode)
	{
		// Null means Normal; otherwise the constant's name is the BM value.
		String blend = blendMode == null ? "Normal" : blendMode.toString();
		// Example: 0.5, 0.5 and Multiply give the key "0.5/0.5/Multiply". The cache belongs to
		// this canvas, so another canvas on the same resources registers its own state.
		String key = alphaPen + "/" + alphaBrush + "/" + blend;
		PdfName2 name = this.transparencies.get(key);
		if (name == null)
		{
			PdfDictionary state = new PdfDictionary();
			state.setPrimitive("Type", new PdfName2("ExtGState"));
			state.setPrimitive("CA", new PdfNumber(alphaPen));
			state.setPrimitive("ca", new PdfNumber(alphaBrush));
			state.setPrimitive("BM", new PdfName2(blend));
			PdfResources res = getResources();
			PdfDictionary states = res.get("ExtGState") instanceof PdfDictionary ? (PdfDictionary)res.get("ExtGState") : null;
			if (states == null)
			{
				states = new PdfDictionary();
				res.setPrimitive("ExtGState", states);
			}
			// A random name cannot clash with ExtGState names already in shared resources or read
			// from a file.
			name = new PdfName2("GS" + java.util.UUID.randomUUID().toString().replace("-", ""));
			states.putItem(name, state);
			this.transparencies.put(key, name);
		}
		write(name.toString());
		write(" ");
		// gs sets CA, ca and BM together; they hold until the next gs or Q.
		operator("gs");
	}

	// ---------------------------------------------------------------- pens and brushes

	private void applyPen(PdfPen pen)
	{
		// A null pen writes nothing and leaves the current pen unchanged.
		if (pen == null)
			return;
		PdfBrush brush = pen.getBrush();
		// Only a non-solid brush strokes through a pattern; a solid brush, or none, uses the pen's
		// color.
		if (brush != null && !(brush instanceof PdfSolidBrush))
			writePattern(brush, true);
		else
			writeColor(pen.getColor(), true);
		float width = pen.getWidth();
		number(width);
		operator("w");
		if (pen.getLineCap() != null)
		{
			// The ordinal is the J operand (PDF cap styles 0, 1, 2), so the cap enum's order must
			// follow them.
			write(Integer.toString(pen.getLineCap().ordinal()));
			write(" ");
			operator("J");
		}
		if (pen.getLineJoin() != null)
		{
			// The ordinal is the j operand (PDF join styles 0, 1, 2), so the join enum's order
			// must follow them.
			write(Integer.toString(pen.getLineJoin().ordinal()));
			write(" ");
			operator("j");
		}
		// A limit of 0 or less is not written, and the limit in force stays.
		if (pen.getMiterLimit() > 0)
		{
			number(pen.getMiterLimit());
			operator("M");
		}
		float[] dashes = pen.getDashPattern();
		// The array is written even when empty: "[] 0 d" clears any dash a previous pen left.
		write("[");
		if (dashes != null)
		{
			// Dashes are in units of the pen width: {3, 1} at width 2 writes [6 2]. A zero width
			// counts as 1.
			float unit = width > 0 ? width : 1;
			for (float dash : dashes)
			{
				write(PdfNumber.format(dash * unit));
				write(" ");
			}
		}
		write("] ");
		// The offset is scaled the same way as the dashes.
		number(pen.getDashOffset() * (width > 0 ? width : 1));
		operator("d");
		// Recorded only; every call writes all the pen operators again.
		this.currentPen = pen;
	}

	private void applyBrush(PdfBrush brush)
	{
		if (brush == null)
			return;
		if (brush instanceof PdfSolidBrush)
			writeColor(((PdfSolidBrush)brush).getRgbColor(), false);
		else
			writePattern(brush, false);
		this.currentBrush = brush;
	}

	private void writePattern(PdfBrush brush, boolean stroking)
	{
		// A brush that is neither solid nor wraps a PDF object writes nothing, so the previous
		// color stays in force.
		if (!(brush instanceof IPdfWrapper))
			return;
		PdfName2 name = getResources().getResourceName((IPdfWrapper)brush);
		// Pattern color space first, then the pattern by resource name: CS/SCN for strokes, cs/scn
		// for fills.
		operator(stroking ? "/Pattern CS" : "/Pattern cs");
		write(name.toString());
		write(" ");
		operator(stroking ? "SCN" : "scn");
	}

	private void writeColor(PdfRGBColor color, boolean stroking)
	{
		// A null or empty color writes nothing; the previous color stays.
		if (color == null || color.isEmpty())
			return;
		// Colors are written in the canvas's color space. Red (255, 0, 0) in RGB writes "1 0 0
		// rg".
		switch (this.colorSpace)
		{
			case GRAY:
				number(color.getGray());
				operator(stroking ? "G" : "g");
				break;
			case CMYK:
				number(color.getC());
				number(color.getM());
				number(color.getY());
				number(color.getK());
				operator(stroking ? "K" : "k");
				break;
			default:
				// The mask keeps each component in 0 to 255 even when it is held as a signed byte;
				// 128 gives about 0.502.
				number((color.getR() & 0xFF) / 255f);
				number((color.getG() & 0xFF) / 255f);
				number((color.getB() & 0xFF) / 255f);
				operator(stroking ? "RG" : "rg");
				break;
		}
	}

	/** Paints the path built: stroke, fill or both, closing it first when asked. */
	private void paintPath(PdfPen pen, PdfBrush brush, boolean alternate, boolean close)
	{
		String op;
		// Fill and stroke: b/b* close first, B/B* do not. A fill alone has no closing variant, so
		// h closes before f. Stroke alone: s closes, S does not. Neither: n ends the path
		// unpainted.
		if (pen != null && brush != null)
			op = close ? (alternate ? "b*" : "b") : (alternate ? "B*" : "B");
		else if (brush != null)
		{
			if (close)
				operator("h");
			op = alternate ? "f*" : "f";
		}
		else if (pen != null)
			op = close ? "s" : "S";
		else
			op = "n";
		operator(op);
	}

	private static boolean isAlternate(PdfPath path)
	{
		// Any fill mode not named Alternate, or none, uses the nonzero rule.
		return path.getFillMode() != null && "Alternate".equalsIgnoreCase(path.getFillMode().name());
	}

	// ---------------------------------------------------------------- path building

	private void moveTo(float x, float y)
	{
		point(x, y);
		operator("m");
	}

	private void lineTo(float x, float y)
	{
		point(x, y);
		operator("l");
	}

	private void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		point(x1, y1);
		point(x2, y2);
		point(x3, y3);
		operator("c");
	}

	private void appendRectangle(float x, float y, float width, float height)
	{
		point(x, y);
		number(width);
		// Height is negated along with y, so re runs downward from the given corner. A 100-high
		// rectangle at y 20 covers 20 to 120 on the page.
		number(-height);
		operator("re");
	}

	private void buildPath(Point2D[] points, Byte[] types)
	{
		if (points == null || types == null)
			return;
		for (int i = 0; i < points.length; i++)
		{
			// The low three bits give the type and 0x80 closes the subpath: 0x83 is a Bezier point
			// that closes its figure.
			int type = types[i] & 0xFF;
			float x = (float)points[i].getX();
			float y = (float)points[i].getY();
			switch (type & PATH_TYPE_MASK)
			{
				case PATH_START:
					moveTo(x, y);
					break;
				case PATH_LINE:
					lineTo(x, y);
					break;
				case PATH_BEZIER:
					// A Bezier point starts a triple: it and the next two are the two control
					// points and the end point. A triple cut short by the end of the array is
					// dropped.
					if (i + 2 < points.length)
					{
						curveTo(x, y, (float)points[i + 1].getX(), (float)points[i + 1].getY(),
								(float)points[i + 2].getX(), (float)points[i + 2].getY());
						i += 2;
						// The close flag is read from the triple's end point.
						type = types[i] & 0xFF;
					}
					break;
				default:
					break;
			}
			if ((type & PATH_CLOSE) != 0)
				operator("h");
		}
	}

	/**
	 * Splits an elliptic arc into cubic Bezier curves of at most 90 degrees. The ellipse is given
	 * by two corners; angles are in degrees, clockwise as seen on the page. Each item holds the
	 * start point, the two control points and the end point of one curve.
	 */
	public static List<Float[]> getBezierArcPoints(float x1, float y1, float x2, float y2, float startAngle, float extent)
	{
		// After the swaps, x1 is the left edge and y1 the larger y, so ry is zero or negative.
		// ycen - ry·sin then grows with the sine, and a positive angle turns clockwise on the
		// page.
		if (x1 > x2)
		{
			float t = x1;
			x1 = x2;
			x2 = t;
		}
		if (y2 > y1)
		{
			float t = y1;
			y1 = y2;
			y2 = t;
		}
		float fragAngle;
		int fragments;
		// Up to 90 degrees is one curve; beyond that the extent splits into equal pieces of at
		// most 90. So 360 gives four of 90, and 100 gives two of 50.
		if (Math.abs(extent) <= 90f)
		{
			fragAngle = extent;
			fragments = 1;
		}
		else
		{
			fragments = (int)Math.ceil(Math.abs(extent) / 90f);
			fragAngle = extent / fragments;
		}
		float xcen = (x1 + x2) / 2f;
		float ycen = (y1 + y2) / 2f;
		float rx = (x2 - x1) / 2f;
		float ry = (y2 - y1) / 2f;
		double halfAngle = fragAngle * Math.PI / 360.0;
		// kappa = 4/3·(1 − cos(θ/2)) / sin(θ/2), with halfAngle = θ/2 in radians; about 0.5523 for
		// 90 degrees. The abs makes it the same for negative pieces, whose sign the branches below
		// handle.
		float kappa = (float)Math.abs(4.0 / 3.0 * (1.0 - Math.cos(halfAngle)) / Math.sin(halfAngle));
		List<Float[]> result = new List<Float[]>();
		// Checked after kappa, which is 0/0, NaN, for a zero angle and then unused.
		if (fragAngle == 0)
			return result;
		for (int i = 0; i < fragments; i++)
		{
			double theta0 = (startAngle + i * fragAngle) * Math.PI / 180.0;
			double theta1 = (startAngle + (i + 1) * fragAngle) * Math.PI / 180.0;
			float cos0 = (float)Math.cos(theta0);
			float cos1 = (float)Math.cos(theta1);
			float sin0 = (float)Math.sin(theta0);
			float sin1 = (float)Math.sin(theta1);
			// Control points lie along the tangent, kappa radii from each end; the tangent's sign
			// flips with the sweep direction.
			if (fragAngle > 0f)
			{
				// Eight floats: start x, y, first control x, y, second control x, y, end x, y.
				result.add(new Float[] { xcen + rx * cos0, ycen - ry * sin0,
						xcen + rx * (cos0 - kappa * sin0), ycen - ry * (sin0 + kappa * cos0),
						xcen + rx * (cos1 + kappa * sin1), ycen - ry * (sin1 - kappa * cos1),
						xcen + rx * cos1, ycen - ry * sin1 });
			}
			else
			{
				result.add(new Float[] { xcen + rx * cos0, ycen - ry * sin0,
						xcen + rx * (cos0 + kappa * sin0), ycen - ry * (sin0 - kappa * cos0),
						xcen + rx * (cos1 - kappa * sin1), ycen - ry * (sin1 + kappa * cos1),
						xcen + rx * cos1, ycen - ry * sin1 });
			}
		}
		return result;
	}

	/** Appends the arc's curves; the first one starts a new subpath unless joined to the current point. */
	private boolean appendArc(float x, float y, float width, float height, float startAngle, float sweepAngle, boolean join)
	{
		List<Float[]> curves = getBezierArcPoints(x, y, x + width, y + height, startAngle, sweepAngle);
		if (curves.size() == 0)
			return false;
		Float[] first = curves.get_Item(0);
		// join draws a line from the current point to the arc's start; otherwise a new subpath
		// starts there.
		if (join)
			lineTo(first[0], first[1]);
		else
			moveTo(first[0], first[1]);
		// Only items 2 to 7 are written: each curve starts at the previous end, which is already
		// the current point.
		for (int i = 0; i < curves.size(); i++)
		{
			Float[] c = curves.get_Item(i);
			curveTo(c[2], c[3], c[4], c[5], c[6], c[7]);
		}
		return true;
	}

	// ---------------------------------------------------------------- shapes

	public void drawLine(PdfPen pen, float x1, float y1, float x2, float y2)
	{
		applyPen(pen);
		moveTo(x1, y1);
		lineTo(x2, y2);
		operator("S");
	}

	public void drawLine(PdfPen pen, Point2D point1, Point2D point2)
	{
		drawLine(pen, (float)point1.getX(), (float)point1.getY(), (float)point2.getX(), (float)point2.getY());
	}

	public void drawRectangle(PdfPen pen, PdfBrush brush, float x, float y, float width, float height)
	{
		// Colors are set before the path starts, because no color operator may stand between re
		// and the painting operator.
		applyBrush(brush);
		applyPen(pen);
		appendRectangle(x, y, width, height);
		// close is false: re already adds a closed subpath.
		paintPath(pen, brush, false, false);
	}

	public void drawRectangle(PdfPen pen, PdfBrush brush, Rectangle2D rectangle)
	{
		drawRectangle(pen, brush, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight());
	}

	public void drawRectangle(PdfPen pen, Rectangle2D rectangle)
	{
		drawRectangle(pen, null, rectangle);
	}

	public void drawRectangle(PdfPen pen, float x, float y, float width, float height)
	{
		drawRectangle(pen, null, x, y, width, height);
	}

	public void drawRectangle(PdfBrush brush, Rectangle2D rectangle)
	{
		drawRectangle(null, brush, rectangle);
	}

	public void drawRectangle(PdfBrush brush, float x, float y, float width, float height)
	{
		drawRectangle(null, brush, x, y, width, height);
	}

	public void drawEllipse(PdfPen pen, PdfBrush brush, float x, float y, float width, float height)
	{
		applyBrush(brush);
		applyPen(pen);
		// The full turn gives four 90-degree curves; closing it joins the stroke at the start.
		if (appendArc(x, y, width, height, 0, 360, false))
			paintPath(pen, brush, false, true);
	}

	public void drawEllipse(PdfPen pen, PdfBrush brush, Rectangle2D rectangle)
	{
		drawEllipse(pen, brush, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight());
	}

	public void drawEllipse(PdfPen pen, Rectangle2D rectangle)
	{
		drawEllipse(pen, null, rectangle);
	}

	public void drawEllipse(PdfBrush brush, Rectangle2D rectangle)
	{
		drawEllipse(null, brush, rectangle);
	}

	public void drawArc(PdfPen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// A zero sweep draws nothing and does not apply the pen.
		if (sweepAngle == 0)
			return;
		applyPen(pen);
		if (appendArc(x, y, width, height, startAngle, sweepAngle, false))
			paintPath(pen, null, false, false);
	}

	public void drawArc(PdfPen pen, Rectangle2D rectangle, float startAngle, float sweepAngle)
	{
		drawArc(pen, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight(), startAngle, sweepAngle);
	}

	public void drawPie(PdfPen pen, PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		if (sweepAngle == 0)
			return;
		applyBrush(brush);
		applyPen(pen);
		if (appendArc(x, y, width, height, startAngle, sweepAngle, false))
		{
			// The line to the centre of the box, then the close back to the arc's start, draw the
			// two radii.
			lineTo(x + width / 2f, y + height / 2f);
			paintPath(pen, brush, false, true);
		}
	}

	public void drawPie(PdfPen pen, Rectangle2D rectangle, float startAngle, float sweepAngle)
	{
		drawPie(pen, null, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight(), startAngle, sweepAngle);
	}

	public void drawPie(PdfBrush brush, Rectangle2D rectangle, float startAngle, float sweepAngle)
	{
		drawPie(null, brush, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight(), startAngle, sweepAngle);
	}

	public void drawPolygon(PdfPen pen, PdfBrush brush, Point2D[] points)
	{
		// Null or empty draws nothing; one point gives a bare m followed by the paint operator.
		if (points == null || points.length == 0)
			return;
		applyBrush(brush);
		applyPen(pen);
		moveTo((float)points[0].getX(), (float)points[0].getY());
		for (int i = 1; i < points.length; i++)
			lineTo((float)points[i].getX(), (float)points[i].getY());
		paintPath(pen, brush, false, true);
	}

	public void drawPolygon(PdfPen pen, Point2D[] points)
	{
		drawPolygon(pen, null, points);
	}

	public void drawPolygon(PdfBrush brush, Point2D[] points)
	{
		drawPolygon(null, brush, points);
	}

	public void drawBezier(PdfPen pen, Point2D startPoint, Point2D firstControlPoint, Point2D secondControlPoint, Point2D endPoint)
	{
		applyPen(pen);
		moveTo((float)startPoint.getX(), (float)startPoint.getY());
		curveTo((float)firstControlPoint.getX(), (float)firstControlPoint.getY(),
				(float)secondControlPoint.getX(), (float)secondControlPoint.getY(),
				(float)endPoint.getX(), (float)endPoint.getY());
		paintPath(pen, null, false, false);
	}

	public void drawPath(PdfPen pen, PdfBrush brush, PdfPath path)
	{
		applyBrush(brush);
		applyPen(pen);
		buildPath(path.getPoints(), path.getPathTypes());
		// Closing comes only from the path's own close flags, so close is false.
		paintPath(pen, brush, isAlternate(path), false);
	}

	public void drawPath(PdfPen pen, PdfPath path)
	{
		drawPath(pen, null, path);
	}

	public void drawPath(PdfBrush brush, PdfPath path)
	{
		drawPath(null, brush, path);
	}

	// ---------------------------------------------------------------- images and templates

	/** Draws the image scaled into the rectangle, through an image XObject ("Do"). */
	public void drawImage(PdfImage image, float x, float y, float width, float height)
	{
		if (image == null)
			throw new NullPointerException("image");
		// the image writes its stream before it is drawn, as the other users of images save them first
		image.save();
		PdfGraphicsState state = save();
		AffineMatrix2 m = new AffineMatrix2();
		// An image XObject is the unit square with its origin at the bottom left, hence y +
		// height. An image at y 10, 50 high, is placed at PDF y -60 and scaled up by 50.
		m.translate(x, formatCoordinate(y + height));
		m.scale(width, height);
		concatenate(m);
		executeObject(getResources().getResourceName(image));
		// save and restore bracket the cm, so the image's scaling does not reach later drawing.
		restore(state);
	}

	public void drawImage(PdfImage image, Rectangle2D rectangle)
	{
		drawImage(image, (float)rectangle.getX(), (float)rectangle.getY(), (float)rectangle.getWidth(), (float)rectangle.getHeight());
	}

	/** Draws the image at the point, scaled to the size. */
	public void drawImage(PdfImage image, Point2D point, Dimension2D size)
	{
		drawImage(image, (float)point.getX(), (float)point.getY(), (float)size.getWidth(), (float)size.getHeight());
	}

	/** Draws the image at its physical size. */
	public void drawImage(PdfImage image, float x, float y)
	{
		Dimension2D physical = image.getPhysicalDimension();
		drawImage(image, x, y, (float)physical.getWidth(), (float)physical.getHeight());
	}

	public void drawImage(PdfImage image, Point2D point)
	{
		drawImage(image, (float)point.getX(), (float)point.getY());
	}

	/** Draws the template at its own size. */
	public void drawTemplate(PdfTemplate template, Point2D location)
	{
		if (template == null)
			throw new NullPointerException("template");
		drawTemplate(template, location, template.getSize());
	}

	/** Draws the template scaled to the size, through a form XObject ("Do"). */
	public void drawTemplate(PdfTemplate template, Point2D location, Dimension2D size)
	{
		if (template == null)
			throw new NullPointerException("template");
		float width = (float)size.getWidth();
		float height = (float)size.getHeight();
		// A zero-width or zero-height template is drawn unscaled on that axis. A 100 by 50
		// template drawn at 200 by 50 gives scales 2 and 1.
		float scaleX = template.getWidth() > 0 ? width / template.getWidth() : 1;
		float scaleY = template.getHeight() > 0 ? height / template.getHeight() : 1;
		PdfGraphicsState state = save();
		AffineMatrix2 m = new AffineMatrix2();
		// Same bottom-left origin as an image, using the target height.
		m.translate((float)location.getX(), formatCoordinate((float)location.getY() + height));
		if (scaleX != 1 || scaleY != 1)
			m.scale(scaleX, scaleY);
		concatenate(m);
		executeObject(getResources().getResourceName(template));
		restore(state);
		// The template's automatic fields are carried into this canvas, each offset to the drawing
		// location and scale.
		if (template.getGraphics() != null)
			for (FieldPlacement field : template.getGraphics().getAutomaticFields())
				addAutomaticField(field.offset((float)location.getX(), (float)location.getY(), scaleX, scaleY));
	}

	// ---------------------------------------------------------------- automatic fields

	/**
	 * Keeps an automatic field drawn on the canvas; a page canvas draws the value of each when the
	 * page is written (its number, the page count are known only then).
	 */
	public void addAutomaticField(FieldPlacement field)
	{
		// Kept even on a canvas with no page, such as a template's, so drawTemplate can carry them
		// on to a page canvas.
		this.automaticFields.add(field);
		final PdfPageBase page = getPage();
		// Only a page canvas registers a handler, and only once. Fields added later are still
		// drawn, because the handler reads the list when it runs.
		if (page != null && !this.drawsFieldsOnSave)
		{
			this.drawsFieldsOnSave = true;
			page.getDictionary().beginSaveEvent.add(new EventHandler2()
			{
				@Override
				public void invoke(Object sender, SaveEventArgs e)
				{
					// Draws into this canvas's stream, after everything already drawn on it.
					drawAutomaticFields();
				}
			});
		}
	}

	/** Gets the automatic fields drawn on the canvas (or on templates drawn on it). */
	public java.util.List<FieldPlacement> getAutomaticFields()
	{
		return this.automaticFields;
	}

	/** Draws the current value of every automatic field kept. */
	public void drawAutomaticFields()
	{
		// Iterates over a copy, so a field whose draw adds another automatic field does not break
		// the loop.
		for (FieldPlacement field : new ArrayList<FieldPlacement>(this.automaticFields))
			field.draw(this);
	}

	/** Paints the named XObject of the resources ("Do"). */
	public void executeObject(PdfName2 name)
	{
		write(name.toString());
		write(" ");
		operator("Do");
	}

	// ---------------------------------------------------------------- text

	public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y)
	{
		drawString(s, font, null, brush, x, y, null);
	}

	public void drawString(String s, PdfFontBase font, PdfBrush brush, float x, float y, PdfStringFormat format)
	{
		drawString(s, font, null, brush, x, y, format);
	}

	public void drawString(String s, PdfFontBase font, PdfBrush brush, Point2D point)
	{
		drawString(s, font, null, brush, (float)point.getX(), (float)point.getY(), null);
	}

	public void drawString(String s, PdfFontBase font, PdfBrush brush, Point2D point, PdfStringFormat format)
	{
		drawString(s, font, null, brush, (float)point.getX(), (float)point.getY(), format);
	}

	public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, Point2D point)
	{
		drawString(s, font, pen, brush, (float)point.getX(), (float)point.getY(), null);
	}

	public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, FloatPoint point, PdfStringFormat format)
	{
		drawString(s, font, pen, brush, point.getX(), point.getY(), format);
	}

	public void drawString(String s, PdfFontBase font, PdfBrush brush, Rectangle2D layoutRectangle)
	{
		drawString(s, font, null, brush, layoutRectangle, null);
	}

	public void drawString(String s, PdfFontBase font, PdfBrush brush, Rectangle2D layoutRectangle, PdfStringFormat format)
	{
		drawString(s, font, null, brush, layoutRectangle, format);
	}

	/** Draws the string from the point, unbounded. */
	public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, float x, float y, PdfStringFormat format)
	{
		drawString(s, font, pen, brush, new Rectangle2D.Float(x, y, 0, 0), format);
	}

	/** Lays the string out in the rectangle (a zero width or height leaves it unbounded) and draws it. */
	public void drawString(String s, PdfFontBase font, PdfPen pen, PdfBrush brush, Rectangle2D layoutRectangle, PdfStringFormat format)
	{
		if (s == null)
			throw new NullPointerException("s");
		if (font == null)
			throw new NullPointerException("font");
		// With neither pen nor brush, the text is filled black.
		if (pen == null && brush == null)
			brush = new PdfSolidBrush(new PdfRGBColor(0f, 0f, 0f));
		PdfStringLayouter layouter = new PdfStringLayouter();
		Dimension2D area = FloatSize.toDimension(new FloatSize((float)layoutRectangle.getWidth(), (float)layoutRectangle.getHeight()));
		PdfStringLayoutResult result = layouter.layout(s, font, format, area);
		// An empty result writes nothing but still becomes getLayoutResult.
		if (!result.isEmpty())
		{
			Dimension2D actual = result.getActualSize();
			float x = (float)layoutRectangle.getX();
			float y = (float)layoutRectangle.getY();
			float width = (float)layoutRectangle.getWidth();
			float height = (float)layoutRectangle.getHeight();
			// Without a width, the point is the alignment anchor: centred text 80 wide at x 100
			// starts at 60, and the text's own width is used.
			if (width <= 0)
			{
				x = x - shiftForAlignment((float)actual.getWidth(), format);
				width = (float)actual.getWidth();
			}
			// Likewise vertically: bottom-aligned text 30 high at y 200 starts at 170.
			if (height <= 0)
			{
				y = y - shiftForLineAlignment((float)actual.getHeight(), format);
				height = (float)actual.getHeight();
			}
			drawStringLayout(result, font, pen, brush, new Rectangle2D.Float(x, y, width, height), format);
		}
		// Stored even when empty, so callers can see that nothing was drawn.
		this.layoutResult = result;
		this.stringFormat = format;
	}

	/** For an unbounded rectangle, the point given is the right end or the centre of the line. */
	private static float shiftForAlignment(float width, PdfStringFormat format)
	{
		if (format == null || format.getAlignment() == null)
			return 0;
		switch (format.getAlignment())
		{
			case Center:
				return width / 2f;
			case Right:
				return width;
			default:
				return 0;
		}
	}

	/** For an unbounded rectangle, the point given is the bottom or the middle of the text. */
	private static float shiftForLineAlignment(float height, PdfStringFormat format)
	{
		if (format == null || format.getLineAlignment() == null)
			return 0;
		switch (format.getLineAlignment())
		{
			case Middle:
				return height / 2f;
			case Bottom:
				return height;
			default:
				return 0;
		}
	}

	/** Draws the lines of a laid-out string in a text object ("BT" ... "ET"). */
	public void drawStringLayout(PdfStringLayoutResult result, PdfFontBase font, PdfPen pen, PdfBrush brush, Rectangle2D layoutRectangle, PdfStringFormat format)
	{
		if (result == null || result.isEmpty())
			return;
		FloatRect bounds = FloatRect.fromRectangle2D(layoutRectangle);
		operator("BT");
		applyBrush(brush);
		applyPen(pen);
		write(getResources().getResourceName(font).toString());
		write(" ");
		number(font.getSize());
		operator("Tf");
		// Render mode 0 fills, 1 strokes, 2 fills and strokes, by which of brush and pen are
		// given.
		int mode = pen != null && brush != null ? 2 : pen != null ? 1 : 0;
		write(Integer.toString(mode));
		write(" ");
		operator("Tr");
		float characterSpacing = format == null ? 0 : format.getCharacterSpacing();
		// Tc, Tw and Tz are written only when they differ from the values last written; save and
		// restore keep these values in step with q and Q. A null format means 0 spacing.
		if (characterSpacing != this.charSpacing)
		{
			number(characterSpacing);
			operator("Tc");
			this.charSpacing = characterSpacing;
		}
		float spacing = format == null ? 0 : format.getWordSpacing();
		if (spacing != this.wordSpacing)
		{
			number(spacing);
			operator("Tw");
			this.wordSpacing = spacing;
		}
		// A scaling of 0 or less means the default 100 percent.
		float scaling = format == null || format.getScaling() <= 0 ? 100 : format.getScaling();
		if (scaling != this.horizontalScaling)
		{
			number(scaling);
			operator("Tz");
			this.horizontalScaling = scaling;
		}
		// TL is the leading T* moves down by; a line spacing of 0 uses the font height.
		float lineHeight = (format == null || format.getLineSpacing() == 0) ? font.getHeight() : format.getLineSpacing();
		number(lineHeight);
		operator("TL");
		// The descent is taken as positive whatever sign the font data gives.
		float descent = font.getFontData() == null ? 0 : Math.abs(font.getFontData().getDescent(format));
		float shift = getLineOffset((float)result.getActualSize().getHeight(), bounds.getHeight(), format);
		// The text matrix is the identity plus the start point, so every Td below is relative to
		// the bounds' left edge.
		number(1);
		number(0);
		number(0);
		number(1);
		// First baseline: one font height below the top, raised by the descent, then lowered by
		// the alignment shift. Top 100, height 12, descent 3 and no shift give 109, written as
		// -109.
		point(bounds.getX(), bounds.getY() + font.getHeight() - descent + shift);
		operator("Tm");
		LineInfo[] lines = result.getLines();
		for (int i = 0; i < lines.length; i++)
		{
			LineInfo line = lines[i];
			String text = line.getText();
			if (text != null && text.length() > 0)
			{
				float x = getHorizontalShift(line.getWidth(), bounds.getWidth(), format);
				// Only the first line gets the first-line indent; every later line gets the
				// paragraph indent.
				if (i == 0 && format != null)
					x += format.getFirstLineIndent();
				else if (format != null)
					x += format.getParagraphIndent();
				// The offset is undone after the line, so the next T* starts again at the left
				// edge.
				if (x != 0)
				{
					number(x);
					number(0);
					operator("Td");
				}
				// Justification raises Tw for this line only; the canvas's word spacing is written
				// back after it.
				float justify = getJustifySpacing(line, bounds.getWidth(), format);
				if (justify != 0)
				{
					number(this.wordSpacing + justify);
					operator("Tw");
				}
				showText(font, text);
				if (justify != 0)
				{
					number(this.wordSpacing);
					operator("Tw");
				}
				if (x != 0)
				{
					number(-x);
					number(0);
					operator("Td");
				}
			}
			// T* goes between lines, not after the last; an empty line still moves down by the
			// leading.
			if (i + 1 < lines.length)
				operator("T*");
		}
		operator("ET");
		// Recorded for save and restore; Tf is still written on every call.
		this.currentFont = font;
	}

	/** Writes the text of one line ("Tj"), encoded for the font. */
	private void showText(PdfFontBase font, String text)
	{
		// Four hex digits per UTF-16 unit: "Ab" becomes <00410062>.
		if (font instanceof PdfTrueTypeFont && font.isUnicode())
		{
			// Unicode TrueType fonts are written with Identity-H and a ToUnicode map: two bytes a character.
			((PdfTrueTypeFont)font).addText(text);
			StringBuilder hex = new StringBuilder(text.length() * 4 + 2);
			hex.append('<');
			for (int i = 0; i < text.length(); i++)
				hex.append(String.format("%04X", (int)text.charAt(i)));
			hex.append('>');
			write(hex.toString());
		}
		else if (font instanceof PdfCjkStandardFont)
		{
			// The CJK fonts' UCS-2 CMaps take each character as its two-byte Unicode value.
			StringBuilder hex = new StringBuilder(text.length() * 4 + 2);
			hex.append('<');
			for (int i = 0; i < text.length(); i++)
				hex.append(String.format("%04X", (int)text.charAt(i)));
			hex.append('>');
			write(hex.toString());
		}
		else
		{
			// A literal string escapes ( ) and \, and writes CR and LF as \r and \n, so the string
			// stays on one line.
			String encoded = font instanceof PdfFont ? PdfFont.encodeText(text) : text;
			StringBuilder literal = new StringBuilder(encoded.length() + 2);
			literal.append('(');
			for (int i = 0; i < encoded.length(); i++)
			{
				char c = encoded.charAt(i);
				if (c == '(' || c == ')' || c == '\\')
					literal.append('\\').append(c);
				else if (c == '\r')
					literal.append("\\r");
				else if (c == '\n')
					literal.append("\\n");
				else
					literal.append(c);
			}
			literal.append(')');
			write(literal.toString());
		}
		write(" ");
		operator("Tj");
	}

	private static float getHorizontalShift(float lineWidth, float boundsWidth, PdfStringFormat format)
	{
		// No shift without a width to align in; Left and Justify shift nothing. A 40-wide line in
		// a 100-wide box moves 30 when centred and 60 when right-aligned.
		if (format == null || format.getAlignment() == null || boundsWidth <= 0)
			return 0;
		switch (format.getAlignment())
		{
			case Center:
				return (boundsWidth - lineWidth) / 2f;
			case Right:
				return boundsWidth - lineWidth;
			default:
				return 0;
		}
	}

	/** The word spacing added to an inner line of a justified paragraph so that it ends at the width (else 0). */
	private static float getJustifySpacing(LineInfo line, float width, PdfStringFormat format)
	{
		// Only ' ' counts as a space. Only lines ended by Layout_Break are stretched, so a
		// paragraph's last line stays as it is. Width 100, a line of 88 with 4 spaces gives 3
		// each.
		int spaces = line.getText().length() - line.getText().replace(" ", "").length();
		if (format == null || format.getAlignment() != PdfTextAlignment.Justify || width <= 0 || spaces == 0
				|| !line.getLineType().contains(LineType.Layout_Break))
			return 0;
		return (width - line.getWidth()) / spaces;
	}

	/** Gets how far text of the height is moved down to take its vertical alignment in the bounds. */
	public float getLineOffset(float textHeight, float boundsHeight, PdfStringFormat format)
	{
		// A height of 0 or less means unbounded, so there is no shift.
		if (format == null || format.getLineAlignment() == null || boundsHeight <= 0)
			return 0;
		switch (format.getLineAlignment())
		{
			case Middle:
				// Example: text 20 high in a 100-high box moves 40 for Middle and 80 for Bottom.
				return (boundsHeight - textHeight) / 2f;
			case Bottom:
				return boundsHeight - textHeight;
			default:
				return 0;
		}
	}

	/**
	 * Gets the bounds that text of the size (width, height given as a point) takes when drawn at (x, y)
	 * without a layout rectangle: the point is moved by the alignment and line alignment of the format.
	 */
	public Rectangle2D getTextBounds(FloatPoint size, float x, float y, PdfStringFormat format)
	{
		float width = size.getX();
		float height = size.getY();
		// Uses the same shifts drawString applies to an unbounded rectangle, so it gives where
		// that call draws.
		return new Rectangle2D.Float(x - shiftForAlignment(width, format), y - shiftForLineAlignment(height, format), width, height);
	}

	/** Gets the bounds of one line of a laid-out string drawn in the rectangle. */
	public Rectangle2D getLineBounds(int lineIndex, PdfStringLayoutResult result, PdfFontBase font, Rectangle2D layoutRectangle, PdfStringFormat format)
	{
		// An empty result or an index out of range gives an empty rectangle at the origin.
		if (result == null || result.isEmpty() || lineIndex < 0 || lineIndex >= result.getLineCount())
			return new Rectangle2D.Float();
		LineInfo line = result.getLines()[lineIndex];
		float lineHeight = result.getLineHeight();
		float x = (float)layoutRectangle.getX() + getHorizontalShift(line.getWidth(), (float)layoutRectangle.getWidth(), format);
		float y = (float)layoutRectangle.getY() + getLineOffset((float)result.getActualSize().getHeight(), (float)layoutRectangle.getHeight(), format)
				+ lineIndex * lineHeight;
		return new Rectangle2D.Float(x, y, line.getWidth(), lineHeight);
	}
}
