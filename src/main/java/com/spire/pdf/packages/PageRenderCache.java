/*
 * Parses a PDF page's content into operator layers, resolves its resources, and turns both into a
 * cached raster image that can be painted, zoomed, printed or exported. parsePage comes first: it
 * tokenizes the page content, reads the crop or media box and sets the pixel page box and the
 * point-sized canvas, swapping the sides for quarter-turn rotations. renderImage, buildImage and
 * renderFullPage call parsePage lazily when no layers exist, fill a background, hand the layers
 * and resources to PageRenderer2, and keep the result in renderedImage, doing nothing once it is
 * set. paint and drawPage draw that cached image under the invariant culture, and disposeResources
 * releases the image, bitmaps, layers and resources.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Iterator;

/**
 * Caches the parsed content and the rendered image of a page.
 */
public class PageRenderCache {
    private PdfPageBase page;
    /**
     * Parsed content operators of the page; null until parsePage runs, and tested by every render
     * method to decide whether to parse.
     */
    public ContentRecorder layers;
    private double scale = 1.0;
    /**
     * Page width in points as drawn, set by parsePage; it holds the crop height instead when the
     * page is turned 90 or 270 degrees.
     */
    private float cachedWidth;
    private float cachedHeight;
    public ResourceMap resources;

    /**
     * Passed to the page's text search in drawFindHighlights; set only through setReady.
     */
    private boolean ready = false;
    private PdfPageRotateAngle rotation;
    private String errorMessage;
    /**
     * When true, parsePage uses the rotation stored here instead of asking the page again.
     */
    private boolean rotated;
    /**
     * paint draws search highlights only while this is non-empty.
     */
    private String findText = "";

    /**
     * Crop or media box in points; empty until getPageRect or parsePage reads it, then reused.
     */
    private FloatRect pageRect = new FloatRect();
    /**
     * Page size in pixels; width and height stay unset until parsePage or a setter fills them.
     */
    private Rect pageBox;
    /**
     * Cached page raster; once set, the render methods return without redrawing until
     * disposeResources clears it.
     */
    public AbstractImage renderedImage;
    private PdfGraphics graphics;
    /**
     * Colour of the search highlight brush.
     */
    private ArgbColor settings;

    /**
     * Shared by all instances; its line width, cast to int, is the inset taken off the background
     * rectangle and the x position of the drawn image.
     */
    private static StrokeStyle2 defaultSettings = new StrokeStyle2(ArgbColor.getDefaultColor());

    private float cachedZoom;

    /**
     * The bitmap behind the last graphics made by createGraphics; each call replaces it.
     */
    private BitmapImage bitmap;

    /**
     * Set by the first disposeResources call, after which later calls do nothing.
     */
    private boolean disposed = false;

    public PageRenderCache(PdfPageBase page) {
    	this.page = page;
    	// The rotation is captured once here, and parsePage falls back to it when the rotated flag
    	// is set.
    	setRotation(page.getRotation());
    	pageBox = new Rect();
    }

    public void dispose(){
    	disposeResources(true);
    }
	/**
	 * Gets the bounds which specified page occupies.
	 */
    public Rect getPageBox() {
		return pageBox;
	}

	public String getFindText() {
		return findText;
	}

	public float getCachedHeight() {
		return cachedHeight;
	}

	/**
	 * Gets the width of specified page.
	 */
	public int getPageWidth() {
		return pageBox.getWidth();
	}

	public void setSettings(ArgbColor value) {
		this.settings = value;
	}

	public FloatRect readPageBox(PdfPageBase p) {
		// Looks up MediaBox on the page dictionary, walking up Parent entries when the page does
		// not define it.
		PdfArray validate0=  VariantConverter.castTo(p.getCrossTable().findInherited(p.getDictionary(),"MediaBox", "Parent"),PdfArray.class );
		PdfArray validate1= null,validate2;
		try {
			// CropBox is preferred. If its lookup throws, validate1 stays null and the MediaBox is
			// used instead.
			validate1=VariantConverter.castTo(p.getCrossTable().findInherited(p.getDictionary(),"CropBox", "Parent"),PdfArray.class);
			validate2=validate1;
		}catch (Exception e){
			validate2=validate1;
		}
		validate2=  (validate2==null?validate0:validate1);
		if (validate2 == null) // a new page gets its MediaBox only when saved: its size stands for it
			return new FloatRect(0, 0, (float) p.getSize().getWidth(), (float) p.getSize().getHeight());
		PdfUnitConvertor unitConvertor = new PdfUnitConvertor();
		// The array holds two corners, x0 y0 x1 y1, and each entry may be an indirect reference,
		// so it is dereferenced before being read as a number.
		float val =VariantConverter.castTo(PdfObjectUtil.dereference(validate2.get(0)), PdfNumber.class).floatValue();
		float val1 =VariantConverter.castTo(PdfObjectUtil.dereference(validate2.get(1)), PdfNumber.class).floatValue();
		float val2=VariantConverter.castTo(PdfObjectUtil.dereference(validate2.get(2)), PdfNumber.class).floatValue();
		float val3=VariantConverter.castTo(PdfObjectUtil.dereference(validate2.get(3)), PdfNumber.class).floatValue();

		// Converts the corners to origin plus size: for a CropBox of [10 20 110 220] this gives x
		// 10, y 20, width 100, height 200.
		return new FloatRect(val, val1,val2 -val,val3- val1);
	}

	/**
	 * Draws page content.
	 * 
	 * @param graphic
	 *            The graphics to draw on.
	 * @param zoom
	 *            The zoom factor of the page.
	 */

	public void drawPage(PdfGraphics graphic, float zoom,  boolean printProcess,int pageWidth) {
		// The current culture is saved and swapped for the invariant one while drawing, then put
		// back after the try block. Exceptions of the caught type are recorded in errorMessage
		// instead of propagating.
		ContextHolder current = ConfigManager.getInstance().getCulture();
		// draw with the invariant culture
		ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
		try {
			if (printProcess)
				graphic.translateTransform(1, 1);
			// Makes sure the cached image exists; this returns at once when renderedImage is
			// already set.
			renderImage(false, zoom,false);
			GraphicsState5 state = graphic.save();
			graphic.scaleTransform(zoom, zoom);
			graphic.translateTransform(getPageBox().getLeft(), 0);
			float dOffset;
			// Center the page
			if ((dOffset = (pageWidth - getPageWidth()) * zoom / 2.0f) > 0) {
				graphic.translateTransform(dOffset, 0);
			}

			graphic.drawImageAtCoordsF( renderedImage, defaultSettings.getLineWidth(),
					getPageBox().getY());
			graphic.restore(state);
		} catch (com.spire.ms.System.Exception exception) {
			this.errorMessage = exception.getStackTrace().toString();
		}
		// restore the saved culture
		ConfigManager.getInstance().setCulture(current);
		// errorMessage is never cleared, so once a failure has been recorded every later call ends
		// by dropping the caller's transform and keeping only a one-unit shift.
		if (this.errorMessage != null) {
			graphic.resetTransform();
			graphic.translateTransform(1, 1);
		}
	}

	public boolean isRotated() {
		return rotated;
	}

	/**
	 * Method to dispose resources.
	 */
	public void disposeResources(boolean Diposing) {
		// Check to see if Dispose has already been called.
		if (!disposed) {
			// Only call the below code if the user
			// called disposing directly.
			if (Diposing) {
				if (bitmap != null) {
					bitmap.dispose();
					bitmap = null;
				}

				if (page != null)
					page = null;
				if (resources != null) {
					resources.getResources().clear();
					resources = null;
				}
				if (layers != null) {
					// Each layer is closed on its own; a failure is printed and the loop goes on
					// to the remaining layers before the list is emptied.
					Iterator iterator = layers.iterator();
					while (iterator.hasNext()) {
						ContentOperator layer = (ContentOperator) iterator.next();
						try {
							layer.close();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					layers.clearItems();
					layers = null;
				}
				if (renderedImage != null) {
					renderedImage.dispose();
					renderedImage = null;
				}
				if (graphics != null) {
					graphics.dispose();
				}
			}
		}

		disposed = true;
	}

	public void setBoundsValue(Rect value) {
		// Normalises a rectangle with negative height so its origin is the top edge: (0, 100, 50,
		// -40) becomes (0, 60, 50, 40).
		if (value.getHeight() < 0) {
			 pageBox = new Rect(value.getX(), value.getY() + value.getHeight(), value.getWidth(), -value.getHeight());
		}
		else { 
			pageBox = value;
		}                      
	}

	private void applyPageOffset(PdfGraphics g) {
		// r is the cached page box itself, not a copy, so the width and height shrink by the line
		// width on each call.
		Rect r = getPageBox();
		r.setWidth((r.getWidth() - (int)defaultSettings.getLineWidth()));
		r.setHeight((r.getHeight() - (int)defaultSettings.getLineWidth()));
		GraphicsState5 state = g.save();
		// Undoes the page's left offset so the frame is drawn at the canvas origin.
		g.translateTransform(-getPageBox().getLeft(), 0);
		g.fillRectangleIn(
				Brush4.getBackgroundBrush(), r);
		g.drawRectangleIn(defaultSettings, r);
		g.restore(state);
	}

	private void renderPageLayers() {
		// Each createGraphics call makes a new bitmap and replaces the stored bitmap and graphics;
		// the background and the content are each drawn through the graphics returned by their own
		// call.
		applyPageOffset(createGraphics());

		new PageRenderer2(layers, resources, createGraphics(), this,
				true).processPage();

	}

	public PdfPageBase getPage() {
		return page;
	}

	public FloatRect getPageRect() {

		// Reads the box lazily from the page the first time and reuses it afterwards.
		if (FloatRect.areEqual(pageRect, FloatRect.EMPTY))
			pageRect = readPageBox(getPage());
		return pageRect;
	}

	public void setRotated(boolean value) {
		this.rotated = value;
	}

	public void setRotation(PdfPageRotateAngle value) {
		this.rotation = value;
	}

	/**
	 * Draws the page at the given resolution, since the page box is in pixels at 96 dpi: with a
	 * width of 816 and dpiX 192 the bitmap is 1632 wide. The background rectangle is narrowed by
	 * twice the line width before scaling, and the content is clipped to that rectangle after
	 * drawImageAt shrinks it further.
	 */
	public void buildImage( boolean drawWarning, float zoom, int dpiX, int dpiY ) {
		if(renderedImage == null){
			FloatRect rect = new FloatRect(0,0,(int)((getPageBox().getWidth() - (int)defaultSettings.getLineWidth()*2)*dpiX/96.0),(int)(getPageBox().getHeight()*dpiY/96.0));
			AbstractImage image = createBitmap( (int)(getPageBox().getWidth()*dpiX/96.0), (int)( getPageBox().getHeight() *dpiY/96.0), dpiX, dpiY );
			PdfGraphics imageGraphic = PdfGraphics.wrapCanvas(image);
			try {
				imageGraphic.setSmoothingMode(4);
				drawImageAt(imageGraphic,rect);
				imageGraphic.setClipRectModeF( rect,0);
				// Parses lazily, only when no layers exist yet; existing layers are reused.
				if(layers == null)
					parsePage(page,true);
				PageRenderer2 renderer = new PageRenderer2( layers, resources, imageGraphic, this, true );
				try
				{
					renderer.processPage();
				}
				finally
				{
					// The renderer is disposed even when processPage throws, and the graphics
					// wrapper in the outer finally as well.
					if ( renderer != null )
						renderer.dispose();
				}



				if(drawWarning )
				{
					drawWarningText( imageGraphic );
				}
			}
			finally
			{
				if ( imageGraphic  != null )
					imageGraphic.dispose();
			}
			// Only a successful render stores the image and zoom, so a failed attempt is retried
			// on the next call.
			cachedZoom = zoom;
			this.renderedImage = image;
		}
	}

	/**
	 * Draws the page onto the given image (a bitmap, or a metafile that records the drawing): its
	 * background, then its content, scaled from the page box (in pixels at 96 dpi) by the given
	 * factors, and the evaluation notice when drawWarning is set.
	 */
	public void renderInto(AbstractImage image, float scaleX, float scaleY, boolean drawWarning) {
		PdfGraphics imageGraphic = PdfGraphics.wrapCanvas(image);
		try {
			imageGraphic.setSmoothingMode(4);
			// The scale is applied first, so the background, clip and content below are all laid
			// out in 96-dpi page-box units and then scaled onto the image.
			imageGraphic.scaleTransform(scaleX, scaleY);
			FloatRect rect = new FloatRect(0, 0, getPageBox().getWidth(), getPageBox().getHeight());
			drawImageAt(imageGraphic, rect);
			imageGraphic.setClipRectModeF(rect, 0);
			if (layers == null)
				parsePage(page, true);
			PageRenderer2 renderer = new PageRenderer2(layers, resources, imageGraphic, this, true);
			try {
				renderer.processPage();
			} finally {
				renderer.dispose();
			}
			if (drawWarning) {
				drawWarningText(imageGraphic);
			}
		} finally {
			imageGraphic.dispose();
		}
	}

	public int getPageHeight() {
		return pageBox.getHeight();
	}

	/**
	 * Like drawPage, but the cached image is stretched into the page box bounds instead of being
	 * scaled by zoom, and search highlights for findText are drawn on top with the same offsets.
	 */
	public void paint(PdfGraphics graphic, float cScroll, float zoom, boolean printProcess,int pageWidth,boolean eastAsianFont) {
		ContextHolder current = ConfigManager.getInstance().getCulture();

		ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
		try {
			if (printProcess)
				graphic.translateTransform(1, 1);
			// eastAsianFont reaches the renderer only when the image is built here; a cached image
			// is reused as it is.
			renderImage(false, zoom,eastAsianFont);
			GraphicsState5 state = graphic.save();
			graphic.translateTransform(getPageBox().getLeft(), 0);
			float dOffset;
			dOffset = (pageWidth - getPageWidth()) * zoom / 2.0f;
			graphic.drawImageInBoundsF(this.renderedImage, defaultSettings.getLineWidth(),
					getPageBox().getY(), getPageBox().getWidth(),
					getPageBox().getHeight());

			if (!StringHelper.isNullOrEmpty(getFindText())) {
				drawFindHighlights( graphic, this.getFindText(), defaultSettings.getLineWidth(), getPageBox().getY());
			}
			graphic.restore(state);
		} catch (Exception exception) {
			this.errorMessage = exception.getStackTrace().toString();
		}
		ConfigManager.getInstance().setCulture(current);
		if (this.errorMessage != null) {
			graphic.resetTransform();
			graphic.translateTransform(1, 1);
		}
	}

	public int getBoundsWidth() {
		return pageBox.getWidth();
	}

	private void drawImageAt(PdfGraphics graphics,FloatRect rect)
	{
		// Shrinks the rectangle in place, so callers that clip to it afterwards clip to the
		// reduced area: with a line width of 1, a 816 by 1056 rectangle at x 0 becomes 815 by
		// 1055.
		rect.setWidth( rect.getWidth() - ( (int)defaultSettings.getLineWidth() + rect.getMinX() ) );
		rect.setHeight ( rect.getHeight() - ( (int)defaultSettings.getLineWidth() ) );

		graphics.fillRectangleInF(
				Brush4.getBackgroundBrush(), rect);
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Creates an empty bitmap of the given pixel size and records the resolution on it, so later
	 * drawing can relate pixels to inches.
	 */
	public static BitmapImage createBitmap(int iWidth,int iHeight,int iDPIX,int iDPIY){
		BitmapImage pImage ;
		pImage = new BitmapImage(iWidth,iHeight,925707) ;
		pImage.setResolution(iDPIX, iDPIY); 
		return pImage;
	}	

	/**
	 * Draws a drop shadow: one strip 4 units wide along the right edge starting 4 below the top,
	 * and one 4 units high along the bottom starting 4 in from the left.
	 */
	private void drawBorder(PdfGraphics g, FloatRect r) {
		GraphicsState5 state = g.save();
		g.setCompositingQuality( 1);
		g.setSmoothingMode(3);
		g.setPixelOffsetMode(1);

		//also offset border
		g.translateTransform(-getPageBox().getLeft(), 0);
		FloatRect shadow = new FloatRect(r.getMaxX(),r.getMinY() + 4, 4, r.getHeight() - 4);
		g.fillRectangleInF(
				Brush4.getShadowBrush(), shadow);
		shadow = new FloatRect(r.getMinX() + 4, r.getMaxY(), r.getWidth(), 4);
		g.fillRectangleInF(
				Brush4.getShadowBrush(), shadow);
		g.restore(state);
	}

	public float getCachedWidth() {
		return cachedWidth;
	}

	/**
	 * The page's size in points as drawn, width and height swapped for a page turned a quarter.
	 */
	public FloatSize getCanvasSize() {
		// Both values are zero until parsePage has run.
		return new FloatSize(cachedWidth, cachedHeight);
	}

	public void setPageBoxWidth(int value) {
		pageBox.setWidth(value);
	}

	/**
	 * Renders the page at its full pixel size with no downscaling; the returned scale is the same
	 * value renderImage uses to report its reduction.
	 */
	public int renderFullPage() {
		int scale = 0;
		if (renderedImage == null) {
			int height = getPageBox().getHeight();
			int width = getPageBox().getWidth();
			FloatRect rect = new FloatRect(0, 0, (int)width, (int)height);
			AbstractImage image = loadImage(new ByteBuffer2(), (int)rect.getWidth(), (int)rect.getHeight());
			PdfGraphics imageGraphic = PdfGraphics.wrapCanvas(image);
			try {
				imageGraphic.setSmoothingMode(4);
				drawImageAt(imageGraphic, rect);
				imageGraphic.setClipRectModeF(rect, 0);
				if(scale > 0)
					imageGraphic.scaleTransform(1f/(float)scale, 1f/(float)scale);
				if(layers == null)
					parsePage(page, true);
				PageRenderer2 renderer = new PageRenderer2(layers, resources, imageGraphic, this, true);
				try {
					renderer.processPage();
				} finally {
					if (renderer != null)
						renderer.dispose();
				}
			} finally {
				if (imageGraphic != null)
					imageGraphic.dispose();
			}
			this.renderedImage = image;
		}
		return scale;
	}

	public ResourceMap getResources() {
		return resources;
	}

	public AbstractImage[] extractImagesAligned( boolean isAdjustImageRotate, boolean processImage, List[] bounds )
	{
		// The 1 by 1 canvas only gives the renderer a graphics context; renderContents collects
		// the images and their bounds without drawing a visible page.
		PdfGraphics dummy = PdfGraphics.wrapCanvas(new BitmapImage(1,1));
		PageRenderer2 renderer = new PageRenderer2( layers, resources, dummy, this, true );
		List result = renderer.renderContents( isAdjustImageRotate,processImage, bounds );
		dummy.dispose();

		PdfPageBase pdPage = page;
		if ( pdPage != null )
		{
			PdfResources pageDictionary = pdPage.getCanvas().getResources();
			Dictionary imagesDic = pageDictionary.getObjectNames();
			AbstractImage image = null;
			// Walks the object names of the page canvas resources; each key that is a stream is
			// decoded as an image and added after the images found in the content.
			Iterator iterator = ((Iterable) imagesDic.getKeys()).iterator();
			while(iterator.hasNext()){
				PdfObject2 obj = (PdfObject2)iterator.next();
				if ( obj instanceof PdfStream )
				{
					PdfImage4 imageResource = new PdfImage4( renderer, obj );
					imageResource.processImage = processImage;
					try
					{
						image = imageResource.getImage();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					if ( image != null )
						result.add( image );
					// A bounds entry is appended for every stream key, even when decoding failed
					// and no image was added, so bounds[0] must be non-null.
					bounds[0].add( new FloatRect() );
				}
			}
		}

		// Returns null rather than an empty array when no image was found.
		if ( result != null && result.size() > 0 )
		{
			AbstractImage[] imageArray = new AbstractImage[result.size()];
			int counter = 0;
			for(int i = 0; i < result.size(); i++){
				AbstractImage image = (AbstractImage)result.get(i);
				imageArray[counter++] = image;
			}
			return imageArray;
		}
		return null;
	}

	private void drawFindHighlights(PdfGraphics graphic, String findtext,
			float xOffset, float yOffset) {
		// Searches the page each time highlights are drawn, using the ready flag as the third
		// search argument.
		PdfTextFindCollection finds = getPage().findText(findtext, false, isReady());
		PdfTextFind find = null;
		PdfUnitConvertor convertor = new PdfUnitConvertor();
		Brush4 brush = new Brush4(this.getSettings());
		float height = 0;
		for (int index = 0; index < finds.getFinds().length; index++) {
			find = finds.getFinds()[index];

			// Saving and restoring per match keeps the offset translation from adding up across
			// matches.
			GraphicsState5 state = graphic.save();

			// Positions and sizes come in points and are converted to pixels to match the page
			// raster.
			float x = convertor.convertToPixels(FloatPoint.fromPoint(find.getPosition()).getX(),
					PdfGraphicsUnit.Point);
			float y = convertor.convertToPixels(FloatPoint.fromPoint(find.getPosition())
					.getY(), PdfGraphicsUnit.Point);
			float width = convertor.convertToPixels(FloatSize
					.fromDimension(find.getSize()).getWidth(),
					PdfGraphicsUnit.Point);
			height = convertor
					.convertToPixels(FloatSize
							.fromDimension(find.getSize()).getHeight(),
							PdfGraphicsUnit.Point);

			// Shifts each match by the image's drawing offset, plus 3 more downward.
			graphic.translateTransform(xOffset, yOffset + 3);
			graphic.fillRectanglesF(brush, new FloatRect[]{ new FloatRect(x, y, width,height)});

			graphic.restore(state);
		}
	}

	/**
	 * Parses the page when no layers exist; returns true only when parsing produced a layer list
	 * with no entries, and false when the layers are still null.
	 */
	public boolean isEmpty() {
		boolean empty = false;
		if (getLayers() == null) {
			parsePage(this.page, true);
		}
		if (this.layers != null) {
			empty = (this.layers.getCount() == 0);
		}
		return empty;
	}

	// the notice's font size came as 0, which no font takes: it is drawn at the size of the notice on saved pages
	private void drawWarningText(PdfGraphics graphics) 
	{
		graphics.resetTransform(); // the identity, as setting it would (a metafile canvas takes only the reset)
		float x=10;
		float y=0;
		FloatPoint location = new FloatPoint(x,y);
		// With the transform reset, the notice sits at x 10, y 0 of the image whatever scaling was
		// applied before.
		graphics.drawStringAtPoint( PdfDocumentBase.getWarningText(true), new FontMatch("Arial",PdfNewDocument.getDefaultFont().getSize(),MessageDecoder.decode("")), Brush4.getTextBrush(), location );

	}

	/**
	 * Builds the cached raster once and returns the downscaling divisor, 0 when none was needed.
	 */
	public int renderImage(boolean drawWarning, float zoom, boolean eastAsianFont) {
		int scale = 0;
		if(renderedImage == null){
			int height = getPageBox().getHeight();
			int width = getPageBox().getWidth();
			int maxSize = 10000;
			// Keeps large pages in memory limits: a 12000 by 8000 page gives scale max(2, 1) = 2
			// and is rendered at 6000 by 4000.
			if (width > maxSize || height > maxSize) {
				scale = Math.max(width / 5000, height / 5000);
			}
			if (scale > 0) {
				width = width / scale;
				height = height / scale;
			}
			FloatRect rect = new FloatRect(0, 0, (int)width, (int)height);
			AbstractImage image = loadImage(new ByteBuffer2(), (int)rect.getWidth(), (int)rect.getHeight());
			PdfGraphics imageGraphic = PdfGraphics.wrapCanvas(image);
			try {
				imageGraphic.setSmoothingMode(4);
				drawImageAt(imageGraphic, rect);
				imageGraphic.setClipRectModeF(rect, 0);
				
				// The content is drawn in full-size page coordinates and shrunk by 1/scale, so it
				// fits the reduced image.
				if(scale > 0)
					imageGraphic.scaleTransform(1f/(float)scale, 1f/(float)scale);
				if(layers == null)
					parsePage(page, true);
				PageRenderer2 renderer = new PageRenderer2(layers, resources, imageGraphic, this, true);
				try {
					// Hands the eastAsianFont flag to the renderer through setInSoftMask before
					// processing.
					renderer.setInSoftMask( eastAsianFont );
					renderer.processPage();
				} finally {
					if (renderer != null)
						renderer.dispose();
				}
	
				if(drawWarning ) 
				{
					drawWarningText( imageGraphic );
				}
			} finally {
				if (imageGraphic != null)
					imageGraphic.dispose();
			}
			cachedZoom = zoom;
			this.renderedImage = image;
		}
		return scale;
	}

	public void setFindText(String value) {
		this.findText = value;
	}

	public PdfGraphics createGraphics() {
		// Allocates a bitmap at the current page pixel size; callers need parsePage to have set
		// the page box first.
		bitmap = new BitmapImage(getPageWidth(), getPageHeight());
		graphics = PdfGraphics.wrapCanvas(bitmap);
		return graphics;
	}

	/**
	 * The resources of the page by name, the XObjects among them (as ResourceEntry2); read from
	 * the page when its content was not parsed yet.
	 */
	public Dictionary<String, Object> getXObjects() {
		// The map is shared with parsePage, which fills the same field; any failure while
		// resolving is rethrown as IllegalStateException.
		if (resources == null && page != null) {
			try {
				resources = PageResourceResolver.getInstance().getPageResources(page);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		// Callers always get a dictionary, a new empty one when no page or resources are
		// available.
		return resources == null ? new Dictionary<String, Object>() : resources.getResources();
	}

	public ContentRecorder getLayers() {
		return layers;
	}

	public AbstractImage[] extractImages( boolean processImage, List[] bounds )
	{
		return extractImagesAligned( false, processImage, bounds );
	}

	public void setPageHeightFromWidth(int value) {
		// Sets the page box width, the same as setPageBoxWidth.
		pageBox.setWidth(value);
	}
	
	public static AbstractImage decodeImage(StreamBase stream,int width, int height, int dpiX, int dpiY)
	{
		return null;
	}
	
	public static AbstractImage loadImage(StreamBase stream, int width, int height)
	{
		return null;
	}
	
	public PdfPageRotateAngle getRotation2()
	{
		return rotation;
	}
	
    public void setReady( boolean value )
    {
    	this.ready = value;
    }
    
    public void parsePage(PdfPageBase page,boolean needParsing)
    {
    	try {
			PageRenderCache pageCache=this;
            // The content is tokenized only when asked to and when no layers exist yet or the list
            // is empty, so repeated calls keep the existing layers.
            if ( needParsing && (pageCache.layers == null || pageCache.layers.getCount() == 0) )
            {
                // A new page in a new document gets its layers applied first, so the written
                // content includes them.
                if(page instanceof PdfNewPage && page.getDocument() instanceof PdfNewDocument)
                    VariantConverter.castTo(page, PdfNewPage.class).applyLayers(VariantConverter.castTo(page.getDocument(), PdfNewDocument.class));
                  
                resources = PageResourceResolver.getInstance().getPageResources(page);
                ByteBuffer2 stream = new ByteBuffer2();
    			try {
    				// Writes all content layers into one buffer and rewinds it, then tokenizes the
    				// bytes into operators.
    				page.getPageLayers().writeContents(stream);
    				stream.setPosition(0);
    				InlineImageParser tokenizer = new InlineImageParser(stream.toByteArray());
    				pageCache.layers = tokenizer.parse();
    			} finally {
    				if (stream != null) stream.close();
    			}
            }

            //Check that we have the PDFRectangle of the page
            if ( FloatRect.areEqual(pageCache.pageRect, FloatRect.EMPTY)) {
            	pageCache.pageRect = readPageBox( page );
            }

            // Width and height are swapped for pages rotated by 90 or 270 degrees
            PdfUnitConvertor unitConvertor = new PdfUnitConvertor();
            // Page size rounded up after converting from points
            PdfSize pageSize = new PdfSize((int)Math.ceil(unitConvertor.convertToPixels( pageCache.pageRect.getWidth(), PdfGraphicsUnit.Point)),
            		(int)Math.ceil(unitConvertor.convertToPixels( pageCache.pageRect.getHeight(), PdfGraphicsUnit.Point)));

    		PdfPageRotateAngle rotate = PdfPageRotateAngle.Rotate_Angle_0;
    		// The stored rotation wins when the rotated flag is set; otherwise the page's own
    		// rotation is read again.
    		if(pageCache.rotated)
    			rotate = pageCache.getRotation2();
    		else
    			rotate = pageCache.getPage().getRotation();
            switch (rotate)
            {
                case Rotate_Angle_0:
                case Rotate_Angle_180:
                	pageCache.setPageBoxWidth(pageSize.getWidth());
                	pageCache.setPageHeight(Math.abs(pageSize.getHeight()));
                    pageCache.cachedWidth = pageCache.pageRect.getWidth();
                    pageCache.cachedHeight = Math.abs(pageCache.pageRect.getHeight());
                    break;
                case Rotate_Angle_90:
                case Rotate_Angle_270:
                	// A quarter turn swaps the sides: a 612 by 792 point box gives cachedWidth 792
                	// and cachedHeight 612, and the pixel sizes swap the same way.
                	pageCache.setPageBoxWidth(pageSize.getHeight());
                	pageCache.setPageHeight(pageSize.getWidth());
                    pageCache.cachedWidth = pageCache.pageRect.getHeight();
                    pageCache.cachedHeight = pageCache.pageRect.getWidth();
                    break;
                default:
                    break;
            }
		} catch (Exception e) {
			// Parsing failures are not rethrown; the stack is recorded in errorMessage and the
			// page box keeps whatever was set before the failure.
			errorMessage = e.getStackTrace().toString();
		}
    }

	public ArgbColor getSettings() {
		return settings;
	}

	public void setPageHeight(int value) {
		pageBox.setHeight(value);
	}
}
