/*
 * Parses a page from a stream of typed binary records, keeps them in order in items with the
 * header first, and derives bounds from the header's pageRect scaled by the pageSize/thumbSize
 * ratio. Painting passes every record, in order, through an EncoderStream wrapped around a
 * Graphics2D, while accept writes the records back out as size-prefixed, 4-aligned blocks after
 * updating the header's totals. fromImage and fromBytes build a page from a bundled template whose
 * first PageEnd is replaced by a marker and an image record. paintOverlay must run before
 * paintPage or paintContent, because it creates the shared encoder they use.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A single page within a loaded PDF document.
 */
public final class PdfPage extends EncodingContext {

	/**
	 * Holds the records in stream order, with index 0 always the header; getFrameCount and
	 * getPageContent count and index the header like any other record.
	 */
	public BinaryRecord2[] items;
	public PdfHeader header;
	/**
	 * Set only by paintOverlay; paintPage and paintContent dereference it, so calling either first
	 * throws NullPointerException.
	 */
	private EncoderStream encoder;
	/**
	 * Holds the template bytes once loadResource has read them; it stays null until a read
	 * succeeds.
	 */
	private static byte[] resourceBytes = null;
	
	public PdfHeader getHeader() {
		return header;
	}
	
	@Override
	public ByteStream2 getPageContent(int pageIndex) {
		// Only the upper bound is checked here; a negative index falls through to the array access
		// and throws ArrayIndexOutOfBoundsException.
		if(pageIndex >= getFrameCount()){
			throw new ArgumentException2(Certificates.unscramble(""));
		}
		return items[pageIndex];
	}

	@Override
	public LayerHandle[] getLayers() {

		ArrayList<LayerHandle> layers = new ArrayList<LayerHandle>();
		
		// Each PageEnd record yields a handle holding its index in items; a page with no PageEnd
		// returns an empty array.
		for(int i = 0; i < items.length; i++){
			if(items[i] instanceof PageEnd){
				layers.add(new LayerHandle(this, i));
			}
		}
		
		LayerHandle[] array = new LayerHandle[layers.size()];
		layers.toArray(array);
		
		return array;
	}
	
	private PdfPage(){
		items = null;
	}

	public PdfPage(String path) throws EncodingException, FileNotFoundException
	{
		this(new FileInputStream(path));
	}
	
    public PdfPage(InputStream input) throws EncodingException {

		this();
		readFrom(input);
	}


	private void readFrom (InputStream input) throws EncodingException {

		ObjectReader3 reader = new ObjectReader3();
		reader.setInput(input);
		
		try{
			// The first object must be a PdfHeader; a read failure or a failed cast both surface
			// as the same EncodingException.
			header = (PdfHeader)reader.readObject();
			// A positive dataSize from the header becomes the reader's maxObjectSize; zero or
			// negative falls back to 0x1000000.
			if(header.dataSize > 0) {
				reader.maxObjectSize = header.dataSize;
			} else {
				reader.maxObjectSize = 0x1000000;
			}
		}
		catch(Exception ioe){
			throw new EncodingException(Certificates.unscramble(""));
		}
		
		ArrayList<BinaryRecord2> itemList = new ArrayList<BinaryRecord2>();
		itemList.add(header);
		BinaryRecord2 item;
		// Reading stops at end of input or right after an EndOfPage record, which is itself kept
		// in the list.
		while((item = reader.readObject()) != null){
			
			itemList.add(item);
			if(item instanceof EndOfPage)
			{
				break;
			}
		}
		
		items = new BinaryRecord2[itemList.size()];
		items = itemList.toArray(items);
		
        // pageRect is divided by 100 and scaled per axis; e.g. pageSize width 1280 over thumbSize
        // width 333 gives dx ≈ 3.844, so a pageRect width of 5000 becomes 50 × 3.844 = 192.2, plus
        // .5 then ceil = 193.
        double dx = (double)header.pageSize.getWidth() / (double)header.thumbSize.getWidth();
        double dy = (double)header.pageSize.getHeight() / (double)header.thumbSize.getHeight();
        bounds = new Rectangle2D.Float(
        	    (float)(header.pageRect.getX() / 100 * dx), (float)(header.pageRect.getY() / 100 * dy), 
                (float)Math.ceil(header.pageRect.getWidth() / 100 * dx + .5), (float)Math.ceil(header.pageRect.getHeight() / 100 * dy + .5));
	}

    /**
     * Creates a page from an existing set of items; the first item is the header.
     * 
     * @param items
     */
    public PdfPage(BinaryRecord2[] items) {
    	
    	// items[0] must be a PdfHeader or this throws ClassCastException; the caller's array
    	// itself is stored, not a copy.
    	header = (PdfHeader)items[0];
		this.items = items;
    	

        double dx = (double)header.pageSize.getWidth() / (double)header.thumbSize.getWidth();
        double dy = (double)header.pageSize.getHeight() / (double)header.thumbSize.getHeight();
        // Unlike the stream constructor, width and height here are not rounded up.
        bounds = new Rectangle2D.Float(
        		(float)(header.pageRect.getX() / 100 * dx), (float)(header.pageRect.getY() / 100 * dy), 
        		(float)(header.pageRect.getWidth() / 100 * dx), (float)(header.pageRect.getHeight() / 100 * dy));


        // Measures what the records actually draw; an EncodingException part way through is
        // swallowed so the area drawn so far still sets header.bounds.
        BoundsTrackingGraphics g = new BoundsTrackingGraphics();
        try{
	        paintOn(g);
        }	catch(EncodingException e){
                //ignored, the bounds drawn so far are used
        }
        
        Rectangle2D rect = g.getBounds2();
		
		if(rect == null){
			//nothing drawn: empty rectangle at the page origin
			rect = new Rectangle2D.Float(header.pageRect.x, header.pageRect.y, 0, 0);
		}
		
        {
        	// Expands to the enclosing whole-pixel rectangle, e.g. x from 1.3 to 4.2 gives minX 1,
        	// maxX 5, width 4.
        	int minX = (int)Math.floor(rect.getX()); 
        	int minY = (int)Math.floor(rect.getY()); 
        	int maxX = (int)Math.ceil(rect.getX() + rect.getWidth());
        	int maxY = (int)Math.ceil(rect.getY() + rect.getHeight());

        	header.bounds = new Rectangle(minX, minY, maxX - minX, maxY - minY);
        }
        
        ensureLoaded();
    }

	
	private void ensureLoaded()
	{
	}
	
	public static PageLayout2 createWithOptions(
			Rectangle pageRect, 
			Dimension thumbnailSize, float dpi, float thumbnailDpi, GraphicsConverter graphicsConverter){

		// Both resolutions must be positive; otherwise the divisions below would give infinite or
		// negative scale factors.
		if(dpi <= 0 || thumbnailDpi <= 0)
		{
			throw new IllegalArgumentException(MessageDecoder.decode(""));
		}
		
		// 2540 / dpi converts one pixel to hundredths of a millimetre; at 96 dpi that is about
		// 26.46, so a pageRect x of 10 becomes 265. x and width use dpi, y and height use
		// thumbnailDpi.
		float wdpmm = 2540.0F / dpi;
		float hdpmm = 2540.0F / thumbnailDpi;
		
		Rectangle scaledPageRect = new Rectangle(
				Math.round(pageRect.x * wdpmm), Math.round(pageRect.y * hdpmm), 
				Math.round(pageRect.width * wdpmm), Math.round(pageRect.height * hdpmm)); 

		// Thumbnail size in millimetres, e.g. 960 px at 96 dpi gives 960 / 96 × 25.4 = 254; the
		// unscaled size is passed along too.
		Dimension scaledThumbnailSize = new Dimension(
				(int)Math.round(thumbnailSize.width / dpi * 25.4), 
				(int)Math.round(thumbnailSize.height / thumbnailDpi * 25.4));
		
		return new PageLayout2(scaledPageRect, thumbnailSize, scaledThumbnailSize, graphicsConverter);
	}
	
	public static PageLayout2 create(Rectangle pageRect, Dimension thumbnailSize, float dpi, float thumbnailDpi){
		return createWithOptions(pageRect, thumbnailSize, dpi, thumbnailDpi, null);
	}
	
	public void writeBytes(OutputStream output) throws IOException {
		// The whole page is serialised into memory by accept, then written in one call; the output
		// stream is left open.
		ByteBuffer2 bytes = new ByteBuffer2();
		accept(bytes);
		output.write(bytes.getBuffer(), 0, (int)bytes.remaining());
	}
	
    public void writeTo (OutputStream output) throws IOException {
		writeBytes(output);
	}
	
	@Override
    public void accept (StreamBase bytes) {
		// First pass: sums the 4-aligned sizes and finds the largest, so one scratch buffer fits
		// every record.
		int maxSize = 0;
		int dataSize = 0;
		int itemCount = 0;
		for(int i = 0; i < items.length; i++){
			BinaryRecord2 currentItem = items[i];
			int currentItemSize = currentItem.getCapacity();
			currentItemSize = BinaryCodec.alignTo4(currentItemSize);
			if(currentItemSize > maxSize)
				maxSize = currentItemSize;

			itemCount += 1;
			dataSize += currentItemSize;
		}

		// The totals go into the header before the write loop, so the header record, written
		// first, already carries them.
		header.dataSize = dataSize;
		header.recordCount = itemCount;
		byte[] chunk = new byte[maxSize + 4];
		for(int i = 0; i < items.length; i++){

			BinaryRecord2 currentItem = items[i];
			
			int actualDataSizeWithoutPadding = currentItem.getCapacity();
			int actualSize = BinaryCodec.alignTo4(actualDataSizeWithoutPadding);
			
			// record layout: type id at 0, aligned size at 4, payload from 8
			BinaryCodec.writeInt(chunk, 0, currentItem.getLength());
			BinaryCodec.writeInt(chunk, 4, actualSize);
			if(actualDataSizeWithoutPadding < actualSize)
			{
				Arrays.fill(chunk, actualDataSizeWithoutPadding, actualDataSizeWithoutPadding + 4, (byte)0);
			}
			
			// readBytes puts the payload at offset 8 and returns its length; any mismatch with
			// getCapacity raises AssertionError instead of writing a malformed block.
			int itemSize = currentItem.readBytes(chunk, 8);
			if(itemSize != actualDataSizeWithoutPadding)
			{
				throw new AssertionError(MessageDecoder.decode(""));
			}
			
			bytes.write(chunk, 0, actualSize);
			
		}
    }
		
	public static PdfPage fromImage (BufferedImage image) throws EncodingException {

		int[] depth = new int[1];
		// Alpha in the color model selects record type 114 (BitmapRecord), otherwise 81
		// (GeometryRecord); fitIn and fitOut are both the full image rectangle.
		DibImage dib = new DibImage(image, false, depth);
		
		Rectangle bounds = new Rectangle(image.getMinX(), image.getMinY(), image.getWidth(), image.getHeight());
		
		return buildPage(dib, bounds, bounds, dib.image.getColorModel().hasAlpha() ? 114 : 81);
	}

	public static PdfPage fromBytes(byte[] bytes) throws EncodingException 
	{

		int[] depth = new int[1];
		DibImage dib = new DibImage(bytes, depth);

		Rectangle bounds = new Rectangle(dib.image.getMinX(), dib.image.getMinY(), dib.image.getWidth(), dib.image.getHeight());
		return buildPage(dib, bounds, bounds, dib.image.getColorModel().hasAlpha() ? 114 : 81);
	}
	
	
	/**
	 * Loads and caches the bundled template page bytes.
	 * @return the template bytes, or null if they could not be read
	 */
	private static byte[] loadResource()
	{
		// IOException returns null and leaves the cache empty, so the next call tries the read
		// again; the stream is read in 4 KB blocks until read returns -1.
		if(resourceBytes == null){
			try {
				InputStream stream = PdfPage.class.getResourceAsStream(Certificates.unscramble(""));
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				byte[] buffer = new byte[0x1000];
				int bytesRead;
				byte[] bytes;
				while((bytesRead = stream.read(buffer, 0, buffer.length)) >= 0) {
					content.write(buffer, 0, bytesRead);
				}
				bytes = content.toByteArray();
	
				resourceBytes = bytes;
			} catch (IOException e) {
				return null;
			}
		}
		
		return resourceBytes;
	}
	
	private static PdfPage buildPage(DibImage dibImage, Rectangle fitIn, Rectangle fitOut, int type){
		
		try {
			// The template is parsed anew from the cached bytes on each call, so the header edits
			// below apply only to this page's objects.
			PdfPage basePage = new PdfPage(new ByteArrayInputStream(loadResource()));
			
			PdfPage resultPageImpl = basePage;
			
			ArrayList<BinaryRecord2> newItems = new ArrayList<BinaryRecord2>();
			
			int i = 0;
			PdfHeader header = (PdfHeader)resultPageImpl.items[i];
			// With these fixed sizes, dx ≈ 3.844 and dy ≈ 3.850; a 640 px wide image gives
			// pageRect width round(64000 / 3.844) = 16650, and bounds maps that back to about 640.
			header.pageSize = new Dimension(1280, 1024);
			header.thumbSize = new Dimension(333, 266);
	        double dx = (double)header.pageSize.getWidth() / (double)header.thumbSize.getWidth();
	        double dy = (double)header.pageSize.getHeight() / (double)header.thumbSize.getHeight();
	        header.pageRect = new Rectangle((int)0, (int)0, (int)Math.round(dibImage.image.getWidth() * 100 / dx), (int)Math.round(dibImage.image.getHeight() * 100 / dy));
	        resultPageImpl.bounds = new Rectangle2D.Float(
	        		(float)(header.pageRect.getX() / 100 * dx), (float)(header.pageRect.getY() / 100 * dy), 
	        		(float)(header.pageRect.getWidth() / 100 * dx), (float)(header.pageRect.getHeight() / 100 * dy));
			newItems.add(header);
			i += 1;
	
			// Copies the records after the header up to the first PageEnd; a template without one
			// runs off the array and throws ArrayIndexOutOfBoundsException.
			while(!(resultPageImpl.items[i] instanceof PageEnd)){
				
				newItems.add(resultPageImpl.items[i]);
				i += 1;
			}
			
			//skip the page end
			i += 1;
			
			// The PageEnd's slot is taken by a PageMarker followed by the image record.
			newItems.add(new PageMarker());
			
			BinaryRecord2 newItem = null;
			switch(type)
			{
			case 81:
				newItem = new GeometryRecord(dibImage, fitIn, fitOut);
				break;
			case 114:
				newItem = new BitmapRecord(dibImage, fitIn, fitOut, (byte) 0xFF);
				break;
			default:
				// Only the two type codes passed by fromImage and fromBytes are accepted.
				throw new AssertionError(MessageDecoder.decode(""));
			}
			
			newItems.add(newItem);
	
			int cursor = i;
				
			// The template's remaining records follow: every OffsetItem is moved to the origin and
			// every SizeItem takes the image's pixel size.
			for( ; cursor < resultPageImpl.items.length; cursor += 1){
					
				BinaryRecord2 item = resultPageImpl.items[cursor];
				if(item instanceof OffsetItem){
					
					OffsetItem offsetItem = (OffsetItem)item;
					offsetItem.position = new Point(0, 0);
				}
				else
				if(item instanceof SizeItem){
					
					((SizeItem)item).size = new Dimension(dibImage.image.getWidth(), dibImage.image.getHeight());
				}
				
				newItems.add(item);
			}
			
			resultPageImpl.items = (BinaryRecord2[])newItems.toArray(new BinaryRecord2[newItems.size()]);
			
			return resultPageImpl;
		} catch (EncodingException e) {
			// A template that fails to parse is treated as an internal error, not as an
			// EncodingException.
			throw new AssertionError(Certificates.unscramble(""));
		}
		
	}
	
	@Override
	public Rect getColorModel()
	{
		return new Rect(header.bounds.x, header.bounds.y, header.bounds.width, header.bounds.height);
	}

	@Override
	public void ensureParsed() {
		// Gathers each image-bearing record's image data through collectLink, in record order,
		// into the links array.
		ArrayList<ImageData3> list = new ArrayList<ImageData3>();
		for(int i = 0; i < items.length; i++){
			if(items[i] instanceof DrawingElement){
				collectLink(list, ((DrawingElement)items[i]).imageData);
			}
			else if(items[i] instanceof GeometryRecord){
				collectLink(list, ((GeometryRecord)items[i]).payload);
			}
			else if(items[i] instanceof EmfStretchBlt){
				collectLink(list, ((EmfStretchBlt)items[i]).image);
			}
			else if(items[i] instanceof GraphicItem){
				collectLink(list, ((GraphicItem)items[i]).primaryRecord);
			}
			else if(items[i] instanceof DibRecord){
				collectLink(list, ((DibRecord)items[i]).cipherParams);
			}
			else if(items[i] instanceof EmfDibitsToDevice){
				collectLink(list, ((EmfDibitsToDevice)items[i]).image);
			}
			else if(items[i] instanceof TransparentBlitRecord){
				collectLink(list, ((TransparentBlitRecord)items[i]).bitmap);
			}
			else if(items[i] instanceof PatternDescriptor){
				collectLink(list, ((PatternDescriptor)items[i]).primaryPart);
			}
			else if(items[i] instanceof BitmapRecord){
				collectLink(list, ((BitmapRecord)items[i]).imageData);
			}
		}
		links = new ImageData3[list.size()];
		list.toArray(links);
	}

	public void saveToFile(File file) throws IOException 
	{
		OutputStream fileOutput = null;
		// The file stream is closed in finally even when writeBytes fails; an exception from close
		// then replaces the original one.
		try{
			fileOutput = new FileOutputStream(file);
			writeBytes(fileOutput);
		}finally{
			if(fileOutput != null){
				fileOutput.close();
			}
		}
	}

	public void saveToPath(String path) throws IOException
	{
		saveToFile(new File(path));
	}

	@Override
	public boolean hasContent()
	{
		return false;
	}
	
	@Override
	public float getResolution() {
		// The vertical pageSize/thumbSize ratio times 25.4, e.g. 1024 / 266 × 25.4 ≈ 97.8;
		// getGamma uses the horizontal ratio.
		return (float)(getHeader().pageSize.getHeight() / (double)getHeader().thumbSize.getHeight() * 25.399999618530273);
	}

	@Override
	public float getGamma() {
		return (float)(getHeader().pageSize.getWidth() / (double)getHeader().thumbSize.getWidth() * 25.399999618530273);
	}

	
    public RenderedImage createRenderedImage(RenderContext renderContext) {

		Rectangle renderArea;
        AffineTransform at = renderContext.getTransform();
        
        // areaOfInterest stays null, so the render area is bounds, transformed when the context
        // supplies a transform.
        Shape areaOfInterest = null;
		if(at == null)
        {
			if(areaOfInterest != null){
        		renderArea = areaOfInterest.getBounds();
        	} else 
    		{
        		renderArea = bounds.getBounds();
        	}
        }
        else
        {
        	if(areaOfInterest == null)
            {
            	areaOfInterest = bounds;
            }

            renderArea = at.createTransformedShape(areaOfInterest).getBounds();
        }

		BufferedImage bim = new BufferedImage(renderArea.width, renderArea.height,
                BufferedImage.TYPE_INT_ARGB);
		
		Graphics2D g = bim.createGraphics();
		// The renderingHints field is added before the context's hints, so the context's values
		// win for shared keys.
		RenderingHints hints = new RenderingHints(new HashMap());
		if(renderingHints != null) hints.add(renderingHints);
		RenderingHints contextHints;
		if((contextHints = renderContext.getRenderingHints()) != null) hints.add(contextHints);
		g.addRenderingHints(hints);
		
		OffsetRenderedImage adapted =  new OffsetRenderedImage(bim, renderArea.x, renderArea.y, contextHints);

		try {
			if(at != null){
				// The extra translation moves the render area's corner to pixel (0, 0) of the
				// image, and OffsetRenderedImage records that offset.
				at.preConcatenate(AffineTransform.getTranslateInstance(-renderArea.x, -renderArea.y));
			}
			else
			{
				at = AffineTransform.getTranslateInstance(-renderArea.x, -renderArea.y);
			}
			Color clr;
			if((clr = backgroundColor) != null && clr.getAlpha() > 0){
				g.setPaint(clr);
				g.fill(bounds);
			}
			paintWithTransform(g, at);
		} catch (EncodingException e) {
			// Any encoding failure returns null instead of a partly drawn image.
			return null;
		}
		
		return adapted;
	}

	@Override
	public void paintOn(Graphics2D g) throws EncodingException {

		// Each call uses a fresh encoder, separate from the field that paintOverlay sets.
		EncoderStream encoder = new EncoderStream(g);
		
		int itemCount = items.length;
		int i = 0;
		try{
			while(i < itemCount){
				// i++ passes the current index and then advances, so the index put in the error
				// message is one past the failing record.
				items[i].transferTo(encoder, this, i++);
			}
		}
		catch(EncodingException e){
			encoder.resetGraphics();
			throw new EncodingException(MessageDecoder.decode(""), 
					new EncodingException(Certificates.unscramble("") + i, e));
		}
		
		// Graphics state is reset after success as well as failure; recorded operations are then
		// copied into formFields by cast.
		encoder.resetGraphics();
		
		if(encoder.recordedOperations != null){
			
			int size = encoder.recordedOperations.size();
			formFields = new FormField[size];
			
			for(int i1 = 0; i1 < size; i1++){
				formFields[i1] = (FormField)encoder.recordedOperations.get(i1);
			}
		}
		
	}
	
	@Override
	public void paintWithTransform(Graphics2D g, AffineTransform at) throws EncodingException {
		
		if(at == null)
		{
			paintOn(g);
		}
		else
		{
	        AffineTransform oldTransform = g.getTransform();
	        
	        AffineTransform newt = oldTransform == null ? new AffineTransform() : (AffineTransform)oldTransform.clone();		
	        // concatenate applies at to coordinates before the graphics' existing transform, which
	        // is restored after painting.
	        newt.concatenate(at);
	        
	        g.setTransform(newt);
	        paintOn(g);
	        g.setTransform(oldTransform);
		}
		
	}
	
	@Override
	public void paintPage(int frame, ByteStream2 item, Graphics2D g){

		try{
			((BinaryRecord2)item).transferTo(encoder, this, 0); 
		}
		catch(EncodingException e){
			encoder.resetGraphics();
			throw new EncodingFailure(MessageDecoder.decode(""), 
					new EncodingException(Certificates.unscramble("") + frame, e));
		}
	}
	
	@Override
	public void paintOverlay(Graphics2D g){
		
		encoder = new EncoderStream(g);
	}

	@Override
	public void paintContent(Graphics2D g){
		
		encoder.resetGraphics();
	}

	@Override
	public void addRecord(ByteStream2 stream) {

		throw new NotSupportedException2();
	}

	@Override
	public int getFrameCount() {
		// items is null only while the private constructor runs, before readFrom fills it.
		if(items == null){
			return 0;
		}
		return items.length;
	}
}
