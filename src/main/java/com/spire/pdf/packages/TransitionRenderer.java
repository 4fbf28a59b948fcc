/*
 * Turns a layout tree into a single image node. transform deep-copies the input, scales it into
 * the default units, renders a band chosen by clipMinY into a bitmap, and applies a fade driven by
 * offsetX and offsetY. It then mirrors the image vertically about the crop-box center and shifts
 * it down. Only mode values 7, 6 and 8 are processed, and other modes return the input unchanged;
 * when the service body reports two pages and duration is non-zero, the result also passes through
 * an ImageFitter.
 */
package com.spire.pdf.packages;

/**
 * Renders a page into a cropped, faded bitmap image.
 */
public class TransitionRenderer extends ImageRenderer
{
	/**
	 * Whether the transition is enabled.
	 */
	private boolean enabled;

	private Angle fadeCurve;

	/**
	 * Defaults to 5.4E06.
	 */
	private Angle clipCurve;

	private Angle outputCurve;

	private Angle inputCurve;

	/**
	 * Added to the vertical offset of the rendered image.
	 */
	private double scaleFactor;

	/**
	 * When non-zero, the result is passed through an {@link ImageFitter}.
	 */
	private double duration;

	/**
	 * Bitmask checked by transform; the constructor sets it to 7.
	 */
	private int mode;

	private ScaledFraction offsetX;
	private ScaledFraction offsetY;
	/**
	 * Used twice: to pick the band kept in renderCropped and to size the downward shift in
	 * convertPage.
	 */
	private ScaledFraction clipMinY;
	private ScaledFraction clipMaxX;
	private ScaledFraction clipMaxY;
	private ScaledFraction fadeStart;

    public TransitionRenderer(ResourceProvider3 mdb)
    {
    	this(mdb, Units.DEFAULT);
    }

    public TransitionRenderer(ResourceProvider3 mdb, Units units)
    {
    	super(mdb, units);
    	fadeCurve = new Angle();
    	mode = (1 << 0) | (1 << 1) | (1 << 2);
		inputCurve = new Angle();
		outputCurve = new Angle();
		clipMaxX = new ScaledFraction(100000.0);
		clipMaxY = new ScaledFraction(100000.0);
		enabled = true;
		offsetY = new ScaledFraction(0.0);
		offsetX = new ScaledFraction(100000.0);
		clipMinY = new ScaledFraction(100000.0);
		fadeStart = new ScaledFraction(0.0);
		clipCurve = new Angle(5.4E06);
    }

	@Override
	public LayoutNode transform(LayoutNode root)
	{
		// Current mode type
		int currmode = getMode();

		// unsupported mode: return the input unchanged
		if (currmode != ((1 << 0) | (1 << 1) | (1 << 2)) && currmode != ((1 << 1) | (1 << 2)) && currmode != (1 << 3))
		{
			return root;
		}

		// Works on a deep copy because renderFade and convertPage change node transforms in place.
		LayoutNode modified = (LayoutNode) root.deepCopy();
		modified = convertPage(modified, Units.DEFAULT);

    	// Fit the image only for body kind 2 with a non-zero duration
		if (services.getBody().getPageCount() == 2)
	    	if (!MathUtil3.isZero(getDuration()))
	    	{
		    	ImageFitter nar = new ImageFitter(services);
		    	// The cast truncates, so a duration of 2.7 gives a zoom of 2.
		    	nar.setZoom(MathExtensions.toDouble((int) getDuration()));
		    	modified = nar.transform(modified);
		    	return modified;
	    	}

    	if (!MathUtil3.isZero(getDuration()))
    	{
    	}

		return modified;
	}

	private LayoutNode renderCropped(LayoutNode root)
	{
    	FloatRect bbox = getCache().computeBounds(root);
    	// With a height of 200 and a clipMinY fraction of 0.25, off is 150, so the rendered band
    	// starts at y + 150 and is 50 tall.
    	float off = bbox.getHeight() * (float)(1.0 - getClipMinY().toFraction());
    	FloatRect nbbox = new FloatRect(bbox.getX(), bbox.getY() + off, bbox.getWidth(), bbox.getHeight() - off);

    	byte[] lah = null;
		try {
			lah = renderFade(nbbox, root, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

    	// holds at most one image element
		LayoutNode params = new LayoutNode();
    	if (lah != null)
    	{
	    	PixelBounds ni = ImageUtils.getImageSize(lah);
	    	FloatSize nsize = new FloatSize((float)ni.getWidthInches(), (float)ni.getHeightInches());
	    	// The image is placed at the uncropped bounds' origin, with its size taken in inches
	    	// from the encoded bytes.
	    	Image2 mer = new Image2(new FloatPoint(bbox.getX(), bbox.getY()), nsize, lah);
	    	params.addChild(mer);
    	}

    	return params;
	}

	private byte[] renderFade(FloatRect ow, LayoutNode root, int fadeDirection) throws Exception
	{
		// The band's width and height become the bitmap's pixel size.
		int oic = MathExtensions.toInt(ow.getWidth());
		int oie = MathExtensions.toInt(ow.getHeight());

		if (root.getTransform() == null)
		{
			root.setTransform(new LayoutPolicy());
		}

		// Moves the band's corner to the origin so the band lands at the bitmap's top-left; this
		// changes root's transform, creating one if it had none.
		root.getTransform().translateWithOrder(-ow.getX(), -ow.getY(), 1);
		PdfBitmap2 ocr = new PdfBitmap2(oic, oie);

		try
		{
    		BitmapCanvas oig = new BitmapCanvas(ocr);

    		try
    		{
		    	ContentRenderer okm = new ContentRenderer();
		    	okm.render(root, oig.getGraphics());
    		}
    		finally
    		{
    			// The canvas is released before the bitmap is read back, and the bitmap is
    			// disposed in the outer finally even if processing throws.
    			if (oig != null)
    				oig.release();
    		}

	    	// Now I have the bitmap with stuff painted upon it
	    	ImageProcessor oix = new ImageProcessor(ocr);
	    	ImageProcessor obr = oix;

	    	// apply the fade and return the encoded image
	    	oix.applyFade((int)(getOffsetX().toFraction() * 0xFF), (int)(getOffsetY().toFraction() * 0xFF), fadeDirection);

	    	return oix.getBytes();
		}
		finally
		{
			if(ocr != null)
				ocr.dispose();
		}
	}

	public LayoutNode convertPage(LayoutNode page, Units cropBoxUnits)
	{
    	// Scale the page from the given units into the render units.
    	FloatRect cropBox = new BoundsCalculator().computeBounds(page);

		// Ratio of render units to the given units; it is 1 when the page is already in
		// Units.DEFAULT.
		float fac = (float)((double) Units.DEFAULT.getValue() / cropBoxUnits.getValue());

		if (page.getTransform() == null)
		{
			page.setTransform(new LayoutPolicy());
		}

		// The crop box was measured before this scaling, so its center and height used below stay
		// in the given units.
		page.getTransform().scaleWithOrder(fac, fac, 1);
		LayoutNode stuff = renderCropped(page);

		stuff.setTransform(new LayoutPolicy());
		// Undoes the earlier scale so the image returns to the page's own units.
		stuff.getTransform().scale(1.0F / fac, 1.0F / fac);

    	FloatPoint cen = new FloatPoint(cropBox.getMinX() + cropBox.getWidth() / 2, cropBox.getMinY() + cropBox.getHeight() / 2);
    	// Translate to the center, flip y, then translate back: together these mirror the image
    	// about the crop-box center.
    	stuff.getTransform().translateWithOrder(-cen.getX(), -cen.getY(), 1);
    	stuff.getTransform().scaleWithOrder(1, -1, 1);
    	stuff.getTransform().translateWithOrder(cen.getX(), cen.getY(), 1);
    	// need to shove it down by the clip, then add in scale factor
    	float off = cropBox.getHeight() * (float) getClipMinY().toFraction() + (float) getScaleFactor();
    	// A crop height of 200, a clipMinY fraction of 0.25 and a scale factor of 10 shift the
    	// image by 60.
    	stuff.getTransform().translateWithOrder(0, off, 1);

    	return stuff;
	}

	public void setOffsetX(ScaledFraction brighten)
	{
		this.offsetX = brighten;
	}

	public void setEnabled(boolean b)
	{
		enabled = b;
	}

	public Angle getOutputCurve()
	{
		return outputCurve;
	}

	public ScaledFraction getOffsetY()
	{
		return offsetY;
	}

	public ScaledFraction getOffsetX()
	{
		return offsetX;
	}

	public double getScaleFactor()
	{
		return scaleFactor;
	}

	public boolean isEnabled3()
	{
		return enabled;
	}

	@Override
	public boolean isEnabled()
	{
		// Always reports true; the stored flag is read only through isEnabled3.
		return true;
	}

	public int getMode()
	{
		return mode;
	}

	public Angle getFadeCurve()
	{
		return fadeCurve;
	}

	public void setFadeCurve(Angle ah)
	{
		fadeCurve = ah;
	}

	@Override
	public int getPriority()
	{
		return (1 << 0) | (1 << 1) | (1 << 2);
	}

	public void setClipMaxX(ScaledFraction maxx)
	{
		this.clipMaxX = maxx;
	}

	public ScaledFraction getClipMinY()
	{
		return clipMinY;
	}

	public Angle getClipCurve()
	{
		return clipCurve;
	}

	public void setInputCurve(Angle inputCurve2)
	{
		inputCurve = inputCurve2;
	}

	public void setScaleFactor(double i)
	{
		scaleFactor = i;
	}

	public double getDuration()
	{
		return duration;
	}

	public ScaledFraction getClipMaxX()
	{
		return clipMaxX;
	}

	public void setOutputCurve(Angle top)
	{
		this.outputCurve = top;
	}

	public void setClipMaxY(ScaledFraction maxy)
	{
		this.clipMaxY = maxy;
	}

	public void setMode(int degrees)
	{
		this.mode = degrees;
	}

	public void setDuration(double yes)
	{
		this.duration = yes;
	}

	public void setClipMinY(ScaledFraction left)
	{
		this.clipMinY = left;
	}

	public void setFadeStart(ScaledFraction right)
	{
		this.fadeStart = right;
	}

	public void setClipCurve(Angle clipCurve2)
	{
		clipCurve = clipCurve2;
	}

	public ScaledFraction getFadeStart()
	{
		return fadeStart;
	}

	public ScaledFraction getClipMaxY()
	{
		return clipMaxY;
	}

	public Angle getInputCurve()
	{
		return inputCurve;
	}

	public void setOffsetY(ScaledFraction ys)
	{
		this.offsetY = ys;
	}
}
