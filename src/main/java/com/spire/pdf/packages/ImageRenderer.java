package com.spire.pdf.packages;

/** 
 <summary> Renders the page into an image.</summary>
 
*/
public abstract class ImageRenderer implements ChunkProcessor
{
	public ImageRenderer(ResourceProvider3 locator, Units units) {
		
		this.services = locator;
		this.units = units;
	}

	@Override
	public LayoutNode transform(LayoutNode page) {
		return null;
	}


	/** 
	 <summary> Gets the bounds calculator, creating it on first use.</summary>
	 <returns>The bounds calculator.</returns>
	*/
	public BoundsCalculator getCache() {
		
		if (cache == null)
			return cache = new BoundsCalculator();
		return cache;
	}

	/** 
	 <summary> Gets scale paramater to resize the page.</summary>
	 <returns>Float value of scale.</returns>
	*/
	public float getScale() {
		
		return (float)Units.DEFAULT.getValue() / units.getValue();
	}

	/** 
	 <summary> Returns false.</summary>
	*/
	@Override
	public boolean isEnabled() {
		
		return false;
	}
	@Override
	public abstract int getPriority();	
	public byte[] renderDefault(LayoutNode page) throws Exception {
		
		return renderPage(page, 96, Color3.empty);
	}

	/** 
	 <summary> Renders the page to an image.</summary>
	 <param name="page">Page to be rendered.</param>
	 <param name="dpi">Resolution to render the page.</param>
	 <param name="color">Background color.</param>
	 <returns>Array of bytes.</returns>
	*/
	public byte[] renderPage(LayoutNode page, float dpi, Color3 color) throws Exception {
		
		LayoutNode copy = new LayoutNode();
		copy.addChild(page);
		copy.setTransform(new LayoutPolicy());
		copy.getTransform().scaleWithOrder(getScale(), getScale(), 1);
		
	
		FloatRect bound = getCache().computeBounds(copy);
		FloatRect rect = bound;
		
		int w = MathExtensions.toPixels(bound.getWidth(), dpi);
		int h = MathExtensions.toPixels(bound.getHeight(), dpi);
		copy.getTransform().translateWithOrder(-rect.getX(), -rect.getY(), 1);
		
	    PdfBitmap2 dest = new PdfBitmap2(w, h, dpi, dpi);
		try {		
			BitmapCanvas gr = new BitmapCanvas(dest);
			try {			
				gr.fillRectangle(color, 0f, 0f, dest.getWidth(), dest.getHeight());
				final ContentRenderer renderer = new ContentRenderer();			
				renderer.render(copy, gr.getTarget());			
			} finally {
				gr.dispose();
			}
			ByteBuffer2 buf = new ByteBuffer2();
			try {			
				dest.saveToStream(buf, ColorMode.PNG);			
				return StringUtils2.readAllBytes(buf);			
			} finally {
				buf.close();
			}
		}
		finally {		
			if (dest != null)			
				dest.dispose();			
		} 
	}
	public ResourceProvider3 services;
	public Units units;
	private BoundsCalculator cache;
}
