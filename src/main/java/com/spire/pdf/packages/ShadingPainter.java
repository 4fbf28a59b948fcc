/*
 * Turns a PDF shading dictionary into something drawable. The constructors run readDictionary,
 * which copies the dictionary's coordinates, domain, functions, extend and background entries into
 * fields that every later call reads. Axial (type 2) and radial (type 3) shadings can be painted
 * straight onto the held graphics by paint, built as a TransformablePaint by createPaint, or built
 * as a GraphicsPath of clip path plus brush by getShading. Other shading types produce nothing.
 * Every color comes from evaluateColor, which runs the shading functions on a parameter value and
 * converts the result through the shading's color space.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Instances are stateful: the fields filled by readDictionary are shared by all paint and shading
 * methods, and shadingType is overwritten by each public entry point.
 */
public class ShadingPainter {
	/// <summary>
	/// Specifies the patch coordinates.
	/// </summary>
	/// <param name="rect">FloatRect for given space</param>
	/// <param name="cCtlPt">Patch coordinates</param>
	public static void fillCoonsPatchPoints(FloatRect rect, FloatPoint[] cCtlPt)
	{
	    // For a 100 x 50 rectangle, cpMagnitude is about 27.61 x 13.81, so the handle points sit
	    // that far either side of the edge midpoints.
	    final float controlPointValue = 0.2761424F;
	    final FloatSize cpMagnitude = new FloatSize(rect.getWidth() * controlPointValue, rect.getHeight() * controlPointValue);		    
	    final FloatPoint RectCenter = new FloatPoint((rect.getMinX() + rect.getMaxX()) / 2, (rect.getMinY() + rect.getMaxY()) / 2);
	    
	    // The 13 points run around the rectangle edge as four cubic segments: 0 (left mid), 1-2
	    // handles, 3 (top mid), 4-5, 6 (right mid), 7-8, 9 (bottom mid), 10-11, 12 (left mid
	    // again). Points 0 and 12 coincide, which closes the loop. The array must already hold 13
	    // non-null points, because only their X and Y are set here.
	    cCtlPt[0].setX(rect.getMinX());
	    cCtlPt[1].setX(rect.getMinX());
	    cCtlPt[11].setX(rect.getMinX()); 
	    cCtlPt[12].setX(rect.getMinX());
	    
	    cCtlPt[5].setX(rect.getMaxX());
	    cCtlPt[6].setX(rect.getMaxX());
	    cCtlPt[7].setX(rect.getMaxX());
	    
	    // Example with rect x 0..100: center 50, so points 2 and 10 get x = 22.39 and points 4 and
	    // 8 get x = 77.61.
	    cCtlPt[2].setX(RectCenter.getX() - cpMagnitude.getWidth());
	    cCtlPt[10].setX(RectCenter.getX() - cpMagnitude.getWidth());
	    cCtlPt[4].setX(RectCenter.getX() + cpMagnitude.getWidth());
	    cCtlPt[8].setX(RectCenter.getX() + cpMagnitude.getWidth());
	    
	    cCtlPt[3].setX(RectCenter.getX());
	    cCtlPt[9].setX(RectCenter.getX());
	    
	    
	    cCtlPt[2].setY(rect.getMinY());
	    cCtlPt[3].setY(rect.getMinY());
	    cCtlPt[4].setY(rect.getMinY());
	    
	    cCtlPt[8].setY(rect.getMaxY());
	    cCtlPt[9].setY(rect.getMaxY());
	    cCtlPt[10].setY(rect.getMaxY()); 
	    
	    cCtlPt[7].setY(RectCenter.getY() + cpMagnitude.getHeight());
	    cCtlPt[11].setY(RectCenter.getY() + cpMagnitude.getHeight());

	    cCtlPt[1].setY(RectCenter.getY() - cpMagnitude.getHeight());
	    cCtlPt[5].setY(RectCenter.getY() - cpMagnitude.getHeight());
	    
	    cCtlPt[0].setY(RectCenter.getY());
	    
	    cCtlPt[12].setY(RectCenter.getY());
	    cCtlPt[6].setY(RectCenter.getY());
	}

	/// <summary>
	/// Reads the mesh data.
	/// </summary>
	private void readMeshStream() throws Exception
	{
	    // Each bit width defaults to 8 when its key is absent.
	    int bitsPerFlag = 8;
		if (shadingDictionary.hasKey("BitsPerFlag")) {
			bitsPerFlag = PdfObjectUtil.toNumber(shadingDictionary.get("BitsPerFlag")).intValue();
		}

		int bitsPerCoordinate = 8;
		if (shadingDictionary.hasKey("BitsPerCoordinate")) {
			bitsPerCoordinate = PdfObjectUtil.toNumber(shadingDictionary.get("BitsPerCoordinate")).intValue();
		}

		int bitsPerComponent = 8;
		if (shadingDictionary.hasKey("BitsPerComponent")) {
			bitsPerComponent = PdfObjectUtil.toNumber(shadingDictionary.get("BitsPerComponent")).intValue();
		}

		// Mesh data is read only when the shading is a stream; a plain dictionary has no data to
		// decode.
		if (shadingDictionary instanceof PdfStream) {

			final PdfStream meshStream = VariantConverter.castTo(shadingDictionary, PdfStream.class);
			// Filters are decoded and the buffer is rewound to position 0, so the bit reader
			// starts at the first decoded byte.
			meshStream.decodeFilters();
			meshStream.getBuffer().setPosition(0);
			meshStream.getBytes();

			BigEndianReader reader = new BigEndianReader(meshStream.getBuffer());
			MeshPatchDecoder decoder = new MeshPatchDecoder(reader, bitsPerFlag, bitsPerCoordinate);
			DecodeState currentState = new DecodeState();

			// The loop reads one flag per step until a flag above 3 appears. Flag 0 starts a fresh
			// state, and flags 1 to 3 derive a new state from the previous one. A stream that
			// opens with 1 to 3 applies them to a default DecodeState.
			byte mode = decoder.readMode();
			// The mask treats the flag byte as unsigned, so values 128 to 255 end the loop instead
			// of counting as negative and passing the test.
			while ((mode & 0xFF) <= 3)
			{
				switch (mode)
				{
				case 0:
					currentState = decoder.readInitial();
					break;

				case 1:
					currentState = decoder.applyRow(currentState);
					break;

				case 2:
					currentState = decoder.applyColumn(currentState);
					break;

				case 3:
					currentState = decoder.applyPixel(currentState);
					break;
				}

				mode = decoder.readMode();
			}

		}
	}

	/// <summary>
	/// Returns true for anti aliased surface.
	/// </summary>
	public boolean isAntiAlias() {
		return antiAlias;
	}

	public static String unscrambleString(String input) {
		// Every character is only XORed with a key, so the result has the input's length and
		// running the method on its own output restores the input.
		final int decVal1 = (3 ^ 5) << 4;
		final int length = input.length();
		final char[] temp = new char[length];
		final int decVal2 = (3 ^ 5) << 4 ^ 3 << 1;
		int n = length - 1;
		final int decChar = 3 << 3 ^ 4;
		// Characters are decoded from the end, alternating between the two keys.
		while (n >= 0) {
			temp[n] = (char)(input.charAt(n) ^ decChar);
			n--;
			if (n < 0) {
				break;
			}
			temp[n] = (char)(input.charAt(n) ^ decVal2);
			n--;
		}
		return new String(temp);
	}

	/**
	 * Upper bound on the number of circles sampled for a radial shading; see radialSectorCount.
	 */
	private static final int MAX_RADIAL_SECTORS = 1000;

	private PdfArray bbox;

	/**
	 * Raw Background entry; it is resolved to a color only in getBackgroundColor.
	 */
	private PdfObject2 background;

	/**
	 * Axial shadings read four numbers from it (x0 y0 x1 y1), radial shadings six (x0 y0 r0 x1 y1
	 * r1).
	 */
	private PdfArray coords;

	/**
	 * When null, most methods use the domain 0 to 1, but createAxialShading and
	 * createRadialShading default both ends to 0.
	 */
	private PdfArray domain;

	/**
	 * Expected to be an array of two booleans: the first for the start side, the second for the
	 * end side.
	 */
	private PdfObject2 extend;

	private ColorSpace colorSpace;

	/**
	 * Holds either one function for all color components or one function per component. It stays
	 * null when the dictionary has no Function entry.
	 */
	private ActivationFunction[] functions;

	private PdfNumber shadingType;

	private PdfObject2 antiAliasSetting;

	private PdfDictionary shadingDictionary;

	private boolean antiAlias;

	/**
	 * Only the first constructor sets this; paint and its helpers draw through it.
	 */
	private PdfGraphics graphics;

	/// <summary>
	/// Creates the shading painter.
	/// </summary>
	/// <param name="currentGraphics">The graphics.</param>
	/// <param name="shadingDictionary">The shading dictionary</param>
	/// <param name="colorSpace">Color space of shading</param>
	public ShadingPainter(PdfGraphics currentGraphics, PdfDictionary shadingDictionary, ColorSpace colorSpace) throws Exception {
		// The fields must be stored before readDictionary runs, because it reads colorSpace to
		// check the function count.
		this.graphics = currentGraphics;
		this.shadingDictionary = shadingDictionary;
		this.colorSpace = colorSpace;

		//Read the shading dictionary
		readDictionary();
	}

	/// <summary>
	/// Creates a instance of ShadingPainter.
	/// </summary>
	/// <param name="shadingDictionary">The shading dictionary.</param>
	/// <param name="colorSpace">Color space of shading</param>
	/// <param name="antiAlias">true if shading needs anti aliasing</param>
	public ShadingPainter (PdfDictionary shadingDictionary, ColorSpace colorSpace, boolean antiAlias) throws Exception {

		// graphics stays null here, so this instance is suited to createPaint and getShading
		// rather than paint.
		this.shadingDictionary = shadingDictionary;
		this.colorSpace = colorSpace;

		setAntiAlias(antiAlias);
		readDictionary();
	}

	/// <summary>
	/// Computes the line parameter according to the axial shadings.
	/// </summary>
	/// <param name="startX">Start X</param>
	/// <param name="startY">Start Y</param>
	/// <param name="endX">End X</param>
	/// <param name="endY">End Y</param>
	/// <param name="functionDomainStart">The function domain start</param>
	/// <param name="functionDomainEnd">The function domain end</param>
	/// <param name="preX">The previous X coordinate</param>
	/// <param name="preY">The previous Y coordinate</param>
	/// <returns></returns>
	private float computeAxialParameter(float startX, float startY, float endX, float endY,
			float functionDomainStart, float functionDomainEnd, float preX, float preY)
	{
		// Projects the point onto the axis: t = ((B-A) dot (P-A)) / |B-A|^2, clamped to 0..1 and
		// then mapped into the domain. Example: A=(0,0), B=(10,0), P=(5,3), domain 0..2 gives t =
		// 50/100 = 0.5, so the result is 1. P=(-2,0) gives t < 0, so the result is the domain
		// start. A zero-length axis gives 0/0 = NaN, which fails both tests and yields the domain
		// end.
		float paramValue = functionDomainStart;
		paramValue = ((endX - startX) * (preX - startX) + (endY - startY) * (preY - startY))
				/ ((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY));

		if (paramValue < 0)
			paramValue = functionDomainStart;
		else { 
			if (paramValue >= 0 && paramValue <= 1) {
				paramValue = functionDomainStart + (functionDomainEnd - functionDomainStart) * paramValue;
			}
			else {
				paramValue = functionDomainEnd;
			}
		}
		return paramValue;
	}

	/// <summary>
	/// used for calculation of the radial shadings.
	/// </summary>
	/// <param name="tPrev">Minimum parameter value</param>
	/// <param name="tNext">Maximum parameter value</param>
	/// <param name="radPrev">Radius at minimum</param>
	/// <param name="radNext">raduis at maximum</param>
	/// <returns></returns>
	private float solveLinearParameter(float tPrev, float tNext, float radPrev, float radNext)
	{
		float t = 0;

		//For singular case
		if (radPrev == 0) {
			t = tPrev;
			return t;
		}
		if (radNext == 0) {
			t = tNext;
			return t;
		}

		// Example: tPrev 0, tNext 1, radPrev 2, radNext 4 gives 1 - 1/2 = 0.5.
		t = tNext - (tNext - tPrev) / (radNext - radPrev);

		return t;
	}

	/// <summary>
	/// Creates the color by using the given values.
	/// </summary>
	/// <param name="inputs">The inputs.</param>
	/// <param name="functions">The functions.</param>
	/// <param name="sourceColorSpace">The color space.</param>
	/// <returns></returns>
	private ArgbColor evaluateColor(float[] inputs, ActivationFunction[] functions, ColorSpace sourceColorSpace) {
		ArgbColor color = ArgbColor.empty();
		// With one function, its whole output goes through the color space. The transformed array
		// is read in reverse order: index 2 becomes red and index 0 becomes blue. Each value is
		// scaled by 255 and truncated, so 0.5 becomes 127.
		if (functions.length == 1) {
			final float[] values = functions[0].evaluate(inputs);
			final float[] colorData = sourceColorSpace.transform(values);
			color = ArgbColor.fromArgb(255, (int) (colorData[2] * 255), (int) (colorData[1] * 255), (int) (colorData[0] * 255));
		}
		else {
			switch (functions.length) {
			// Three functions each contribute their first output value as one component before the
			// color space conversion. The channels are then masked to 0..255.
			case 3: 
				final float r = functions[0].evaluate(inputs)[0];
				final float g = functions[1].evaluate(inputs)[0];
				final float b = functions[2].evaluate(inputs)[0];
				final float[] rgb = sourceColorSpace.transform(new float[] { r, g, b });
				int red = (int)(rgb[2] * 255) & 0xFF; //red
				int green = (int)(rgb[1] * 255) & 0xFF; //green
				int blue = (int)(rgb[0] * 255) & 0xFF; //blue
				int alpha = 255; //alpha
				color = ArgbColor.fromArgb(alpha, red, green, blue);
				break;
			// Four functions are taken as C, M, Y and K. These bypass sourceColorSpace, and the
			// converted values are used directly as 0..255 channel ints without scaling.
			case 4:
				final float c = functions[0].evaluate(inputs)[0];
				final float m = functions[1].evaluate(inputs)[0];
				final float y = functions[2].evaluate(inputs)[0];
				final float k = functions[3].evaluate(inputs)[0];
				double vr=0;
				double vg=0;
				double vb=0;
				// Output holders for the converted components.
				double[] outR = { vr };
				double[] outG = { vg };
				double[] outB = { vb };
				// Java has no out parameters, so the one-element arrays carry the converted
				// components back and are read out on the next lines.
				JsonUtils.cmykToRgbPoly(c , m , y , k , outR, outG, outB);
				vr = outR[0];
				vg = outG[0];
				vb = outB[0];
				color = ArgbColor.fromArgb(255, (int)vr, (int)vg, (int)vb);
				break;
			// Any other function count, including zero, gives opaque white.
			default:
				color = ArgbColor.fromArgb(255, 255, 255, 255);
				break;
			}
		}
		return color;
	}

	/// <summary>
	/// Adds a circle to the path.
	/// </summary>
	/// <param name="x">Center - X coordinate.</param>
	/// <param name="y">Center - Y coordinate.</param>
	/// <param name="r">radius.</param>
	/// <param name="allPath">Intermediate PdfPath2 to store path data.</param>
	private void addCircle(float x, float y, float r, PdfPath2 allPath) {
		// A zero or negative radius adds nothing. The ellipse's bounding box is (x-r, y-r, 2r,
		// 2r), which makes a circle.
		if (r > 0)
			allPath.addEllipse(x - r, y - r, 2 * r, 2 * r);
	}

	/// <summary>
	/// Paints the Axial shading.
	/// </summary>
	private void paintAxial() {

		// Coords must hold at least four numbers, or the reads fail.
		final float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		final float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		final float x1 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();
		final float y1 = VariantConverter.castTo(coords.get(3), PdfNumber.class).floatValue();

		float d0 = 0;
		float d1 = 1;

		if (domain != null) {
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}
		final ArgbColor d0color = evaluateColor(new float[] { d0 }, functions, colorSpace);
		final ArgbColor d1color = evaluateColor(new float[] { d1 }, functions, colorSpace);

		// Takes 51 evenly spaced samples from d0 to d1, with positions 0, 0.02 up to 1. For the
		// domain 0..1, sample 25 uses parameter 0.5 at position 0.5.
		final int sampleCount = 50;
		final ArgbColor[] sh_colors = new ArgbColor[sampleCount + 1];
		final float[] occurences = new float[sampleCount + 1];

		for (int i = 0; i <= sampleCount; i++) {
			float d_new = d0 + i * (d1 - d0) / sampleCount;
			sh_colors[i] = evaluateColor(new float[] {d_new}, functions, colorSpace);
			occurences[i] = 1f * i / sampleCount;
		}
		final GradientPaint2 bdc = new GradientPaint2();
		bdc.setColors(sh_colors);
		bdc.setPositions(occurences);
		
		// Both y values are negated, the same way createAxialPaint does it, so the gradient axis
		// uses the flipped vertical direction of the drawing surface.
		LinearGradientBrush2 brush = new LinearGradientBrush2(new FloatPoint(x0, -y0), new FloatPoint(x1, -y1), d0color, d1color);
		
		brush.setColorStops(bdc);
		
		// Fills whatever path result the graphics currently holds, so that area must be set up
		// before paint. The brush is disposed only after the fill.
		graphics.fillRegion(brush, graphics.getPathResult());
		brush.dispose();
	}

	/// <summary>
	/// Paints this shading.
	/// </summary>
	public void paint() {
		// ShadingType is read again on every call. A missing or non-numeric entry, or any type
		// other than 2 or 3, draws nothing.
		if (shadingDictionary != null
				&& shadingDictionary.get("ShadingType") != null
				&& shadingDictionary.get("ShadingType") instanceof PdfNumber)
		{
			shadingType = VariantConverter.castTo((shadingDictionary.get("ShadingType")), PdfNumber.class);

			switch (shadingType.intValue())
			{
			case 1:
				break;
			case 2:
				paintAxial();
				break;
			case 3:
				paintRadial();
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			default:
				break;
			}
		}
	}

	/// <summary>
	/// Paints a radial shading
	/// </summary>
	private void paintRadial()
	{
		float d1 = 1;
		float d0 = 0;

		if (domain != null)
		{
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}
		float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		float r0 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();

		float x1 = VariantConverter.castTo(coords.get(3),PdfNumber.class).floatValue();
		float y1 = VariantConverter.castTo(coords.get(4),PdfNumber.class).floatValue();
		float r1 = VariantConverter.castTo(coords.get(5),PdfNumber.class).floatValue();

		//If both are zero - do not paint.
		if (r0 > 0 || r1 > 0) {
			// Equal domain ends are skipped because len divides by d1 - d0.
			if (d1 != d0) {
				final PdfPath2 pdf_path = new PdfPath2();
        
				graphics.resetState();
				// Example: x0 0 and x1 300 give 300 circles. A span of 20 is raised to the minimum
				// of 50, and a span of 5000 is capped at 1000.
				final int sector_count = radialSectorCount(x0, y0, x1, y1);
				final ArgbColor[] color_array = new ArgbColor[sector_count + 1];
				for (int i = 0; i <= sector_count; i++) {

					float d_new = d0 + i * (d1 - d0) / sector_count;
					// len works out to i / sector_count, always in 0..1 whatever the domain, and
					// this value is what the function receives below.
					float len = (d_new - d0) / (d1 - d0);

					// Center and radius are interpolated linearly between the two circles.
					// Example: r0 0, r1 100, 50 sectors, i = 10 gives len 0.2 and r = 20.
					float x = x0 + (x1 - x0) * len;
					float y = y0 + (y1 - y0) * len;
					float r = r0 + (r1 - r0) * len;    
        
					ArgbColor color = evaluateColor(new float[] { len }, functions, colorSpace);

					color_array[i] = color;

					addCircle(x, y, r, pdf_path);

				}
				NativeBrushBuilder brush = new NativeBrushBuilder(pdf_path);

				// When one circle is a single point, that point and the function color at its
				// domain end are handed to the brush. r0 is tested first.
				if (r0 == 0) {
					final ArgbColor cd0 = evaluateColor(new float[] { d0 }, functions, colorSpace);
					brush.setColor(cd0);
					brush.setPoint(new FloatPoint(x0, y0));
				}
				else if (r1 == 0) {
					final ArgbColor cd1 = evaluateColor(new float[] { d1 }, functions, colorSpace);
					brush.setColor(cd1);
					brush.setPoint(new FloatPoint(x1, y1));
				}
				
				brush.setColors(color_array);
				// r0 < r1 is the same test as r1 > r0, so the start color is used only when the
				// end circle is larger and Extend[1] is false. Extend must be an array of two
				// booleans.
				if (extend != null && extend instanceof PdfArray) {
					ArgbColor extend_color = ArgbColor.empty();
					if (r1 > r0 && VariantConverter.castTo(VariantConverter.castTo(extend, PdfArray.class).get(1), PdfBoolean.class).booleanValue()) {
						extend_color = evaluateColor(new float[] { d1 }, functions, colorSpace);
					}
					else if (r0 < r1 && VariantConverter.castTo(VariantConverter.castTo(extend, PdfArray.class).get(0), PdfBoolean.class).booleanValue()) {
						extend_color = evaluateColor(new float[] { d0 }, functions, colorSpace);
					}
					// An empty color means no extend applies. Otherwise the flat extend fill is
					// drawn first so the gradient lands on top of it.
					if (!extend_color.equals(ArgbColor.empty())) {
						graphics.fillRegion(new Brush4(extend_color), graphics.getPathResult());
					}
				}
				graphics.fillRegion(brush, graphics.getPathResult());
			}
		}        
	}

	/// <summary>
	/// Anti alias setter.
	/// </summary>
	public void setAntiAlias(boolean value) {
		this.antiAlias = value;
	}

	/// <summary>
	/// Number of sectors used to sample a radial shading.
	/// </summary>
	private static int radialSectorCount(float x0, float y0, float x1, float y1) {
		// The sample count is the larger coordinate span between the two centers, clamped to
		// 50..MAX_RADIAL_SECTORS. Spans that are negative or under 50 give 50.
		return Math.min(Math.max((int) Math.max(x1 - x0, y1 - y0), 50), MAX_RADIAL_SECTORS);
	}

	/// <summary>
	/// Reads the dictionary.
	/// </summary>
	private void readDictionary() throws Exception {
		// A null dictionary leaves every field null.
		if (shadingDictionary != null)
		{
			bbox = VariantConverter.castTo(shadingDictionary.get("BBox"), PdfArray.class);
			background = shadingDictionary.get("Background");
			coords = VariantConverter.castTo(shadingDictionary.get("Coords"), PdfArray.class);

			domain = VariantConverter.castTo(shadingDictionary.get("Domain"),PdfArray.class);
			// A Function array must hold exactly one entry per color space component, or an
			// exception is thrown. A single non-array function covers all components.
			final PdfObject2 mainFunction = shadingDictionary.get("Function");
			if (mainFunction != null) {
				if (mainFunction instanceof PdfArray) {
					final PdfArray funArray = VariantConverter.castTo(mainFunction, PdfArray.class);
					final ColorSpace gs = colorSpace;
					if (funArray.size() == gs.getComponentCount()) {
						this.functions = new ActivationFunction[funArray.size()];
						for (int i = 0; i < funArray.size(); i++) {
							this.functions[i] = ActivationFunction.create(funArray.get(i));
						}
					}
					else {
						throw new Exception(Schema.formatMessage(""));
					}
				}
				else {
					this.functions = new ActivationFunction[1];
					this.functions[0] = ActivationFunction.create(mainFunction);
				}
			}

			shadingType = VariantConverter.castTo(shadingDictionary.get("ShadingType"),PdfNumber.class);
			antiAliasSetting = shadingDictionary.get("AntiAlias");
			extend = shadingDictionary.get("Extend");
		}
	}

	/// <summary>
	/// Creates the axial paint.
	/// </summary>
	private TransformablePaint createAxialPaint(PdfObject2 matrix) {
		final float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		final float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		final float x1 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();
		final float y1 = VariantConverter.castTo(coords.get(3), PdfNumber.class).floatValue();
		
		// A zero-length axis has no direction, so no paint is made and null is returned.
		if (x0 == x1 && y0 == y1) {
			return null;
		}

		float d0 = 0;
		float d1 = 1;
		if (domain != null) {
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}
		final ArgbColor d0color = evaluateColor(new float[] { d0 }, functions, colorSpace);
		final ArgbColor d1color = evaluateColor(new float[] { d1 }, functions, colorSpace);

		// Samples and positions follow the same 51-step layout as paintAxial.
		final int sampleCount = 50;
		final ArgbColor[] shColors = new ArgbColor[sampleCount + 1];
		final float[] occurences = new float[sampleCount + 1];

		for (int i = 0; i <= sampleCount; i++) {
			float newdomain = d0 + i * (d1 - d0) / sampleCount;
			shColors[i] = evaluateColor(new float[] {newdomain}, functions, colorSpace);
			occurences[i] = 1f * i / sampleCount * 1f;
		}
		
		final GradientPaint2 bdc = new GradientPaint2();
		bdc.setColors(shColors);
		bdc.setPositions(occurences);
		
		LinearGradientBrush2 brush = null;
		
		if (extend != null) {
			float xDiff = x1 - x0;
			float yDiff = y1 - y0;
			
			if (extend instanceof PdfArray && VariantConverter.castTo(extend, PdfArray.class).size() == 2) {
				// Extend values are not applied to the paint.
			}
		}
		brush = new LinearGradientBrush2(new FloatPoint(x0, -y0), new FloatPoint(x1, -y1), d0color, d1color);
		brush.setColorStops(bdc);

		// Apply matrix if it is not null.
		if (matrix != null && matrix instanceof PdfArray && VariantConverter.castTo(matrix, PdfArray.class).size() >= 6) {
			float m0 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(0), PdfNumber.class).floatValue();
			float m1 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(1), PdfNumber.class).floatValue();
			float m2 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(2), PdfNumber.class).floatValue();
			float m3 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(3), PdfNumber.class).floatValue();
			float m4 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(4), PdfNumber.class).floatValue();
			float m5 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(5), PdfNumber.class).floatValue();
			brush.setClipPath(new AffineMatrix2(m0, m1, m2, m3, m4, -m5));
		}
		return brush;
	}

	/// <summary>
	/// Convert to ArgbColor.
	/// </summary>
	private ArgbColor toColor(float[] values, ColorSpace colorSpace) {
		// Uses the same reversed channel order as evaluateColor (index 2 is red, index 0 is blue),
		// with each channel masked to 0..255.
		final float[] colorSource = (float[])colorSpace.transform(values);
		return ArgbColor.fromArgb(255, (int)(colorSource[2] * 255) & 0xFF, (int)(colorSource[1] * 255) & 0xFF, (int)(colorSource[0] * 255) & 0xFF);
	}

	/// <summary>
	/// Creates the axial shading.
	/// </summary>
	/// <param name="presenter">IPresenter with document data.</param>
	/// <returns>GraphicsPath for Axial shading.</returns>
	private GraphicsPath createAxialShading(Presenter presenter) throws Exception {
		final GraphicsPath mainPath = new GraphicsPath();
		// The command list is emptied so the result holds only the path and brush added at the
		// end.
		mainPath.commands.clear();
		// The state's geometry is rebuilt as a new matrix from its six values, taken in the order
		// x, y, width, angle, scale, height.
		final PathGeometry2 transform = presenter.getState().getClipMode();
		final PathGeometry2 currentTransform = GraphicsFactory.createMatrixFromValues(transform.getX(),
				transform.getY(), transform.getWidth(),
				transform.getAngle(), transform.getScale(),
				transform.getHeight(), PaintMode.STROKE);
		float d0 = 0;
		// With no Domain entry both ends stay 0, so every color sample below evaluates the
		// functions at 0.
		float d1 = 0;
		float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		float x1 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();
		float y1 = VariantConverter.castTo(coords.get(3), PdfNumber.class).floatValue();

		if (domain != null) {
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}

		final GraphicsPath2 clip = GraphicsFactory.createPath(PaintMode.STROKE);
		// Rectangle spanned by the shading coordinates, transformed by the current and shading matrices.
		clip.moveTo(x0, y0);
		clip.lineTo(x0, y1);
		clip.lineTo(x1, y1);
		clip.lineTo(x1, y0);

		final PathGeometry2 temp = GraphicsFactory.createMatrixFromValues(1, 0, 0, 1, 0, 0, PaintMode.STROKE);
		temp.insertAt(currentTransform, 1);
		temp.assign(getMatrix());
		clip.transform(temp);
		PdfPath2 pdfPath = (PdfPath2)clip.getPathData();

		// After transforming, points 0 and 2 of the rectangle are the transformed (x0,y0) and
		// (x1,y1), i.e. the axis start and end. This local array hides the coords field.
		FloatPoint[] coords = pdfPath.getPoints();
		float x2 = coords[0].getX();
		float y2 = coords[0].getY();
		float x1_new = coords[2].getX();
		float y1_new = coords[2].getY();
		ArgbColor color2 = evaluateColor(new float[] { d0 }, functions, colorSpace);
		ArgbColor color1 = evaluateColor(new float[] { d1 }, functions, colorSpace);
		ArgbColor color2_copy = color2.Clone();
		ArgbColor color1_copy = color1.Clone(); 
		float xDifference = x1_new - x2;
		float yDifference = y1_new - y2;

		//Get extend values. Here left indicates the start side and right indicates the end side of the shading color.
		boolean[] extend = new boolean[] { false, false };

		// When Extend is present it must be an array holding two booleans.
		if (this.extend != null) {
			extend = new boolean[] {
					VariantConverter.castTo(VariantConverter.castTo(this.extend, PdfArray.class).get(0), PdfBoolean.class).booleanValue(),
					VariantConverter.castTo(VariantConverter.castTo(this.extend, PdfArray.class).get(1), PdfBoolean.class).booleanValue() };
		}
		float x = 0f;
		float y = 0f;
		// The start line is anchored at the page corner behind the axis start. Example: an axis
		// from (100,100) to (300,100) has xDifference 200 and yDifference 0, giving x = 0 and y =
		// height.
		if (xDifference > 0) {
			x = 0;
		}
		else {
			x = presenter.getWidth();
		}
		
		if (yDifference > 0) {
			y = 0;
		} 
		else {
			y = presenter.getHeight();
		}
		
		final ClippedLine lineLeft = new ClippedLine(x, y, x2, y2, xDifference, yDifference, color2_copy);
		lineLeft.draw(mainPath, presenter.getWidth(), presenter.getHeight(), extend[0]);

		// The end line uses the opposite corner. For the same example, xDifference is not
		// negative, so x = width, and yDifference is not negative, so y = height.
		if (xDifference < 0) {
			x = 0;
		}
		else {
			x = presenter.getWidth();
		}
		if (yDifference < 0) {
			y = 0;
		}
		else {
			y = presenter.getHeight();
		}
		
		final ClippedLine lineRight = new ClippedLine(x, y, x1_new, y1_new, xDifference, yDifference, color1_copy);
		lineRight.draw(mainPath, presenter.getWidth(), presenter.getHeight(), extend[1]);
		final GraphicsPath2 finalPath = GraphicsFactory.createPath(PaintMode.FILL); 
		// The fill area is the quadrilateral joining both clipped lines' endpoints: left start,
		// left end, right end, right start.
		finalPath.moveTo(lineLeft.endpoints[0].getX(), lineLeft.endpoints[0].getY());
		finalPath.lineTo(lineLeft.endpoints[1].getX(), lineLeft.endpoints[1].getY());
		finalPath.lineTo(lineRight.endpoints[1].getX(), lineRight.endpoints[1].getY());
		finalPath.lineTo(lineRight.endpoints[0].getX(), lineRight.endpoints[0].getY());
		
		// The brush rectangle spans from the axis start to the axis end, so its width or height is
		// negative when the axis runs left or up.
		final Brush8 graphicsBrush = new Brush8(new FloatRect(x2, y2, x1_new - x2, y1_new - y2), Color3.fromColorSpace(color2_copy), Color3.fromColorSpace(color1_copy));

		final int sampleCount = 50;
		final ArrayList<ColorStop2> colorstops = new ArrayList<ColorStop2>();
		float step = (d1 - d0) / sampleCount;
		
		// Builds 51 color stops at positions 0 to 1, with each channel masked to 0..255 before
		// conversion.
		for (int i = 0; i <= sampleCount; i++) {
			float d2 = d0 + i * (d1 - d0) / sampleCount;
			final ArgbColor tempcolor = evaluateColor(new float[] { d2 }, functions, colorSpace);

			final Color3 ccolor = Color3.fromRgb(tempcolor.getRed() & 0xFF, tempcolor.getGreen() & 0xFF, tempcolor.getBlue() & 0xFF);
			msArrayList.add(colorstops, new ColorStop2(ccolor, (1f * i) / sampleCount));
		}

		graphicsBrush.setStops((ColorStop2[])msArrayList.toArray(colorstops, ColorStop2.class));

		// Both are inserted at the front: the path ends up before the brush.
		mainPath.commands.add(0, graphicsBrush);
		mainPath.commands.add(0, finalPath.getPathData());
		return mainPath;
	}

	/// <summary>
	/// Gets the graphics path of this shading.
	/// </summary>
	/// <returns></returns>
	public GraphicsPath getShading(Presenter presenter) throws Exception {

		// Stays null when ShadingType is missing, not a number, or not 2 or 3.
		GraphicsPath shading = null;

		// Mesh based shading types are not implemented.
		if (shadingDictionary != null
				&& shadingDictionary.get("ShadingType") != null
				&& shadingDictionary.get("ShadingType") instanceof PdfNumber) {
			shadingType = VariantConverter.castTo((shadingDictionary.get("ShadingType")), PdfNumber.class);

			switch (shadingType.intValue()) {
			case 1:
				break;
			case 2:
				shading = createAxialShading(presenter);
				break;
			case 3:
				shading = createRadialShading(presenter);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				break;
			}
		}

		return shading;
	}

	/// <summary>
	/// Creates the paint of this shading painted by the sh operator: its coordinates are in the
	/// current user space, so the state's CTM is its matrix.
	/// </summary>
	/// <returns>A TransformablePaint for axial and radial shadings, otherwise null.</returns>
	public TransformablePaint createPaint(ContentContext state) {
		// The CTM's elements are wrapped as a PdfArray so they pass through the same matrix
		// handling as an explicit matrix.
		return createPaint(new PdfArray(state.getMatrix().getElements()));
	}

	/// <summary>
	/// Creates the paint of this shading.
	/// </summary>
	/// <returns>A TransformablePaint for axial and radial shadings, otherwise null.</returns>
	public TransformablePaint createPaint(PdfObject2 matrix) {
		if (shadingDictionary != null
				&& shadingDictionary.get("ShadingType") != null
				&& shadingDictionary.get("ShadingType") instanceof PdfNumber) {
			// Only types 2 and 3 produce a paint; every other case returns null.
			shadingType = VariantConverter.castTo((shadingDictionary.get("ShadingType")), PdfNumber.class);

			switch (shadingType.intValue()) {
			case 2:
				return createAxialPaint(matrix);
			case 3:
				return createRadialPaint(matrix);
			default:
				break;
			}
		}
		return null;
	}

	/// <summary>
	/// Creates the radial paint.
	/// </summary>
	/// <returns>A TransformablePaint for the radial shading.</returns>
	private TransformablePaint createRadialPaint(PdfObject2 matrix) {
		//get the radial shading coordinates and parameter domain 
		float d0 = 0;
		float d1 = 1;

		if (domain != null) {
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}

		float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		float r0 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();
		float x1 = VariantConverter.castTo(coords.get(3), PdfNumber.class).floatValue();
		float y1 = VariantConverter.castTo(coords.get(4), PdfNumber.class).floatValue();
		float r1 = VariantConverter.castTo(coords.get(5), PdfNumber.class).floatValue();

		//If both are zero - do not paint.
		if (!(r0 > 0) && !(r1 > 0) || d1 == d0) {
			return null;
		}
		
		// GraphicsPath used for coloring
		final PdfPath2 pdfPath = new PdfPath2();
		// The circles are sampled in the same way as in paintRadial: same count, the same len of i
		// / sectorCount, and the same function input.
		final int sectorCount = radialSectorCount(x0, y0, x1, y1);

		// Color array used to create Transformable paint
		final ArgbColor[] sh_colors = new ArgbColor[sectorCount + 1];

		for (int i = 0; i <= sectorCount; i++) {
			// Calculate the values to draw circles with different colours
			float d_new = d0 + i * (d1 - d0) / sectorCount;
			float len = (d_new - d0) / (d1 - d0);

			float x = x0 + (x1 - x0) * len;
			float y = y0 + (y1 - y0) * len;
			float r = r0 + (r1 - r0) * len;

			ArgbColor color = evaluateColor(new float[] {len}, functions, colorSpace);

			sh_colors[i] = color;

			// Draw the circle
			addCircle(x, y, r, pdfPath);
		}
		
		//Create NativeBrushBuilder to create a TransformablePaint. Set the created GraphicsPath and color array.
		final NativeBrushBuilder brush = new NativeBrushBuilder(pdfPath);

		// A zero-radius circle becomes the brush's center point with its domain-end color, with r0
		// checked before r1.
		if (r0 == 0) {
			final ArgbColor col0 = evaluateColor(new float[] { d0 }, functions, colorSpace);
			brush.setColor(col0);
			brush.setPoint(new FloatPoint(x0, y0));
		}
		else if (r1 == 0) {
			final ArgbColor col1 = evaluateColor(new float[] { d1 }, functions, colorSpace);
			brush.setColor(col1);
			brush.setPoint(new FloatPoint(x1, y1));
		}
		brush.setColors(sh_colors);

		// Set Matrix if not null
		if (matrix != null && matrix instanceof PdfArray && VariantConverter.castTo(matrix, PdfArray.class).size() >= 6) {
			float m0 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(0), PdfNumber.class).floatValue();
			float m1 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(1), PdfNumber.class).floatValue();
			float m2 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(2), PdfNumber.class).floatValue();
			float m3 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(3), PdfNumber.class).floatValue();
			float m4 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(4), PdfNumber.class).floatValue();
			float m5 = VariantConverter.castTo(VariantConverter.castTo(matrix, PdfArray.class).get(5), PdfNumber.class).floatValue();
			brush.setTransform(new AffineMatrix2(m0, m1, m2, m3, m4, -m5));
		}
		return brush;
	}

	/// <summary>
	/// Requests GraphicsPath for Radial shading.
	/// </summary>
	private GraphicsPath createRadialShading(final Presenter presenter) throws Exception {
        //Create a new GraphicsPath to return
		final GraphicsPath mainPath = new GraphicsPath();
		mainPath.reset();
		// currentTransform holds the transform of the current object
		PathGeometry2 currentTransform = presenter.getState().getClipMode();
		currentTransform = currentTransform.copy();

		//parameter domain
		float d0 = 0; 
		// As in createAxialShading, a missing Domain leaves d1 at 0.
		float d1 = 0;
		
		//coords
		float x0 = VariantConverter.castTo(coords.get(0), PdfNumber.class).floatValue();
		float y0 = VariantConverter.castTo(coords.get(1), PdfNumber.class).floatValue();
		float r0 = VariantConverter.castTo(coords.get(2), PdfNumber.class).floatValue();
		float x1 = VariantConverter.castTo(coords.get(3), PdfNumber.class).floatValue();
		float y1 = VariantConverter.castTo(coords.get(4), PdfNumber.class).floatValue();
		float r1 = VariantConverter.castTo(coords.get(5), PdfNumber.class).floatValue();
		
		if (domain != null) {
			d0 = VariantConverter.castTo(domain.get(0), PdfNumber.class).floatValue();
			d1 = VariantConverter.castTo(domain.get(1), PdfNumber.class).floatValue();
		}

		// Temporarily set the variables
		float cx0 = x0;
		float cx1 = x1;
		
		float cy0 = y0;
		float cy1 = y1;
		
		float cr0 = r0;
		float cr1 = r1;

		final PathGeometry2 temp = GraphicsFactory.createMatrixFromValues(1, 0, 0, 1, 0, 0, PaintMode.FILL);
		temp.assign(currentTransform);
		temp.assign(new AffineMatrix(1, 0, 0, 1, 0, 0));

		//Area covering the whole document - for getting the correct scaling.
		final GraphicsPath2 bounds = GraphicsFactory.createPath(PaintMode.FILL);
		bounds.moveTo(0, 0);
		bounds.lineTo(0, presenter.getHeight());
		bounds.lineTo(presenter.getWidth(), presenter.getHeight());
		bounds.lineTo(presenter.getWidth(), 0);
		final GraphicsPath2 clip2 = GraphicsFactory.createPath(PaintMode.FILL);
		//Determine the clipping area according to both of the circles.
		clip2.moveTo(cx0, cy0);
		clip2.lineTo(cx0, cy1);
		clip2.lineTo(cx1, cy1);
		clip2.lineTo(cx1, cy0);
		getBackgroundColor();
		final int mappingcount = 10;

		float diff_in_r; // Temporarily declare the changeable parameters

		// Example: domain 0..1 gives steps of 0.1.
		float dis = (d1 - d0) / mappingcount;   //dis holds the distance to map to each color.
		
		// Holds the difference in the position along the X-axis of the two circles
		final float diff_in_x = (cx1 - cx0) / mappingcount;

		// Holds the difference in the position along the Y-axis of the two circles
		final float diff_in_y = (cy1 - cy0) / mappingcount;

		// Holds the difference in the radius of the two circles
		diff_in_r = cr1 - cr0;
		diff_in_r /= mappingcount;

		// Darkest and brightest sampled colors.
		ColorWrapper max = new ColorWrapper(null), min = new ColorWrapper(null);
		// Samples run from i = 10 down to 1, i.e. from d1 to d0 + dis; d0 itself is never sampled.
		// The first sample seeds both min and max. Because of the else-if, a single sample can
		// replace only one of them.
		for (int i = mappingcount; i > 0; i--) {
			ColorWrapper sample = new ColorWrapper(evaluateColor(new float[] {d0 + dis * i }, functions, colorSpace));
			if (i == 10) {
				max = sample;
				min = sample;
			} else {
				if (((ArgbColor)min.getColor()).getLuminance() > ((ArgbColor)sample.getColor()).getLuminance()) {
					min = sample;
				} else if (((ArgbColor)max.getColor()).getLuminance() < ((ArgbColor)sample.getColor()).getLuminance()) {
					max = sample;
				}
			}
		}

		//Calculate the length of largest required radius to cover the whole document.
		float hypotheneuse_len = (float)Math.sqrt(Math.pow(presenter.getWidth(), 2) + Math.pow(presenter.getHeight(), 2));
		hypotheneuse_len /= 2;

		final float displayed_width = presenter.getWidth() / 2;
		final float displayed_height = presenter.getHeight() / 2;
    	        
		final float requiredWidth = hypotheneuse_len - displayed_width;
		final float requiredHeight = hypotheneuse_len - displayed_height;
    	    	
        // Increase the entire mesh by this extra length.
		final float extra_width = requiredWidth;
		final float extra_height = requiredHeight;
        
		final BorderLine path = new BorderLine();
		final FloatRect rect = new FloatRect(-extra_width, -extra_height, presenter.getWidth() + extra_width * 2, presenter.getHeight() + extra_height * 2);

		final FloatPoint[] points = new FloatPoint[13];
		for (int i = 0; i < 13; i++) {
			points[i] = new FloatPoint();
		}

		//A design matrix of 13 patch points.
		fillCoonsPatchPoints(rect, points);
		final PathFigure border = new PathFigure();
		border.addBeziers(points);
		path.addFigure(border);

		// Image brush with a single Coons patch
		final ImageBrushSource PatBrush = new ImageBrushSource(path, new FloatPoint(displayed_width, displayed_height));
		final List colorstops = new List();
		final Color3 ccolor1 = Color3.fromRgb(min.getRed() & 0xFF, min.getGreen() & 0xFF, min.getBlue() & 0xFF);
		colorstops.add(new ColorStop2(ccolor1, 0));
		final Color3 ccolor2 = Color3.fromRgb(max.getRed() & 0xFF, max.getGreen() & 0xFF, max.getBlue() & 0xFF);
		colorstops.add(new ColorStop2(ccolor2, 1));
    
		PatBrush.setStops((ColorStop2[])colorstops.toArray(new ColorStop2[0]));
        // Add document size clip
		msArrayList.add(mainPath.commands, bounds.getPathData());
		// Add patch.
		msArrayList.add(mainPath.commands, PatBrush);

		return mainPath;
	}

	/// <summary>
	/// Gets the matrix.
	/// </summary>
	/// <returns></returns>
	public PathGeometry2 getMatrix() throws Exception {
		final PdfArray array;
		// The Matrix entry is dereferenced and must be an array of at least six numbers.
		if (shadingDictionary != null && shadingDictionary.hasKey("Matrix")) {
			array = VariantConverter.castTo(PdfObjectUtil.dereference(shadingDictionary.get("Matrix")), PdfArray.class);
			return GraphicsFactory.createMatrixFromValues(VariantConverter.castTo(array.get(0), PdfNumber.class).floatValue(),
					VariantConverter.castTo(array.get(1), PdfNumber.class).floatValue(),
					VariantConverter.castTo(array.get(2), PdfNumber.class).floatValue(),
					VariantConverter.castTo(array.get(3), PdfNumber.class).floatValue(),
					VariantConverter.castTo(array.get(4), PdfNumber.class).floatValue(),
					VariantConverter.castTo(array.get(5), PdfNumber.class).floatValue(), PaintMode.STROKE);
		} else {
			// identity matrix
			return GraphicsFactory.createMatrixFromValues(1, 0, 0, 1, 0, 0, PaintMode.STROKE);
		}
	}

	/// <summary>
	/// Gets the color of the background.
	/// </summary>
	/// <returns></returns>
	public ArgbColor getBackgroundColor() throws Exception {
		// Background values are color components in the shading's color space and are converted
		// through toColor. Without a Background entry, the empty color is returned.
		if (background != null) {
			// Get the background color.
			final PdfArray bgcolor = VariantConverter.castTo(PdfObjectUtil.dereference(background), PdfArray.class);
			final float[] vals = new float[bgcolor.size()];
			for (int i = 0; i < bgcolor.size(); i++)
				vals[i] = VariantConverter.castTo(bgcolor.get(i), PdfNumber.class).floatValue();
			
			return toColor(vals, colorSpace);
		}
		return ArgbColor.empty();
	}
}
