/*
 * Rasterises a layout node to PNG through the image engine and returns a new node holding one
 * image of the rendered size, centred on the node's original bounds. transform is the entry point:
 * it skips documents with no pages and returns null when rendering fails. The zoom, layer and
 * on/off setters pass straight through to the engine.
 */
package com.spire.pdf.packages;

public class ImageFitter extends ImageRenderer {


    private LayoutNode transformImage(LayoutNode source) throws Exception
	{
		LayoutNode destination;
		
		byte[] imageBytes;
		
		FloatRect bounds = getCache().computeBounds(source);
		// A box with zero width or height has nothing to rasterise, so the node comes back
		// unchanged.
		if (MathUtil3.isZero(bounds.getWidth()) || MathUtil3.isZero(bounds.getHeight()))
			return source;
		
		PdfBitmap2 image = new PdfBitmap2(renderDefault(source));
		try
		{
			ImageProcessor process = new ImageProcessor(image);
			imageEngine.write(process,ColorMode.PNG,null);
			imageBytes = process.getBytes();
		}
		finally
		{
			// Release the bitmap whether or not encoding succeeded.
			if (image != null)
				image.dispose();
		}
		
		PixelBounds cropped = ImageUtils.getImageSize(imageBytes);
		// Divides the encoded image size in inches by getScale() to get the size used for layout.
		FloatSize size = new FloatSize((float)cropped.getWidthInches() / getScale(), (float)cropped.getHeightInches() / getScale());
		// keep the new image centred on the original bounds
		float x = bounds.getX() - (size.getWidth() - bounds.getWidth()) / 2;
		// E.g. bounds y = 10 and height 100 with an image height of 120 give y = 10 - 20 / 2 = 0,
		// so the extra 20 is split evenly above and below.
		float y = bounds.getY() - (size.getHeight() - bounds.getHeight()) / 2;
		
		destination = new LayoutNode();
		destination.addChild(new Image2(new FloatPoint(x, y), size, imageBytes));
		return destination;
	}
	
	public boolean isActive()
	{
		return imageEngine.isActive();
	}
	
	public ImageFitter(ResourceProvider3 services)
	{
		this(services, Units.DEFAULT);
	}
	
	public void setZoom(double value){imageEngine.setZoom( value); }
	
	public void setEnabled(boolean value){imageEngine.setActive( value); }
	public ImageFitter(ResourceProvider3 services, Units units)
	{
		super(services, units);
		this.imageEngine = new ImageEngine(services.getMetadata());
		this.imageEngine.setEnabled(false);
	}
	 
	
	public double getZoom(){ return imageEngine.getZoom(); }
	
	@Override
	public int getPriority()
	{
		return 4;
	}
	
	@Override
	public boolean isEnabled()
	{
		return true;
	}
	
	@Override
	public LayoutNode transform(LayoutNode source)
	{
		if (services.getBody().getPageCount() == 0)
		{
			return source;
		}

		try {
			return transformImage(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so the caller gets null rather than the original node.
		return null;
	}
	
	public Color3 getLayer(){ return imageEngine.getLayer(); }
	
	public void setLayer( Color3 value) { imageEngine.setLayer(value); }
	
	 private ImageEngine imageEngine;
}
