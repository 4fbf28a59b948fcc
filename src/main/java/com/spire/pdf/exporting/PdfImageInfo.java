/*
 * Holds one image found on a PDF page, with its bounds, decoded pixels, source stream, name, and
 * page and image indexes, and tries to shrink that image's stream in place. optimizeStream reads
 * the stream's Filter entry. A single DCT filter on a DeviceRGB image is re-encoded as JPEG, other
 * DCT data and unfiltered data are Flate-compressed through compressStream, and any other filter
 * goes straight to the last step. If no step made the stream smaller, the decoded image is saved
 * again as a bitmap at quality 30, and its bytes and entries replace the stream's. decodeString is
 * a standalone static helper.
 */
package com.spire.pdf.exporting;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.packages.FlateEncoder;
import com.spire.pdf.packages.JpegEncoder;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.ObjectPool;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.PdfWriter2;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Represents an image embedded into a PDF page.
 */
public class PdfImageInfo
{
	
    /**
     * Gets the bounding box for the image.
     */
	public java.awt.geom.Rectangle2D getBounds(){
		return FloatRect.toRectangle2D(getNativeBounds());
	}
	/**
	 * Set by the constructors or by setBounds, and stays null after the no-argument constructor;
	 * the getters and setters convert between it and Rectangle2D on each call.
	 */
	private FloatRect __nativeBounds;
	private FloatRect getNativeBounds(){
		return __nativeBounds;
	}
	private void setNativeBounds(FloatRect value){
		__nativeBounds = value;
	}
    /**
     * Gets the image data.
     */
	public AbstractImage getImageData(){
		return imageData;
	}
    /**
     * Sets the image data.
     */
	public void setImageData(AbstractImage value){
		imageData = value;
	}
	private AbstractImage imageData;
	
    /**
     * Gets the image.
     */
	public BufferedImage getImage(){
		// Calls through the stored AbstractImage, so it throws NullPointerException when no image
		// data is set; hasImage tells whether that is the case.
		return getImageData().getImage();
	}
    /**
     * Sets the image.
     */
	public void setImage(BufferedImage value){
		// Replaces any previous image data with a BitmapImage wrapper, which getImage then reads
		// through.
		setImageData(BitmapImage.wrap(value));
	}
	
    /**
     * Gets the image index.
     */
	public int getImageIndex(){
		return imageIndex;
	}
	
    /**
     * Sets the image index.
     */
	public void setImageIndex(int value){
		imageIndex = value;
	}
	private int imageIndex;
	/**
	 * get the image stream 
	 */
	public PdfStream getImageStream(){
		return imageStream;
	}
	/**
	 * Set the image stream
	 */
	public void setImageStream(PdfStream value){
		imageStream = value;
	}
	/**
	 * The image's raw stream; optimizeStream rewrites its bytes and its Filter and Length entries
	 * in place, and returns false at once when it is null.
	 */
	private PdfStream imageStream;
	/**
	 * get the export image name
	 */
	public String getName(){
		return imageName;
	}
	public void setName(String value){
		imageName = value;
	}
	private String imageName;
    /**
     * Gets page index.
     */
	public int getPageIndex(){
		return pageIndex;
	}
	public void setPageIndex(int value){
		pageIndex = value;
	}
	private int pageIndex;
	
    /**
     * Sets the bounding box for the image.
     */
	public void setBounds(java.awt.geom.Rectangle2D value){
		setNativeBounds(FloatRect.fromRectangle2D(value));
	}
	
	public PdfImageInfo(){
	}

	/**
     * Creates a new instance of the PdfImageInfo class.
     */
	public PdfImageInfo(Rectangle2D bounds,BufferedImage image,int imageIndex){
		// Public constructors convert the AWT types to FloatRect and AbstractImage and chain to
		// the private ones.
		this(FloatRect.fromRectangle2D(bounds),BitmapImage.wrap(image),imageIndex);
	}
	private PdfImageInfo(FloatRect bounds,AbstractImage imageData,int imageIndex){
		this.__nativeBounds = bounds;
		this.imageData = imageData;
		this.imageIndex = imageIndex;
	}
	private PdfImageInfo(FloatRect bounds,AbstractImage imageData,int imageIndex,String imageName){
		this.__nativeBounds = bounds;
		this.imageData = imageData;
		this.imageIndex = imageIndex;
		this.imageName = imageName;
	}
	
	public PdfImageInfo(Rectangle2D bounds,BufferedImage image,int imageIndex,String imageName){
		this(FloatRect.fromRectangle2D(bounds),BitmapImage.wrap(image),imageIndex,imageName);
	}
	/**
	 * Changed only through setModified; optimizeStream does not set it even when it rewrites the
	 * stream.
	 */
	private boolean modified = false;
    /**
     * Gets a value indicating whether an item has been modified.
     */
	public boolean isModified(){
		return modified;
	}

    /**
     * Gets a value indicating whether the image is transparent: its stream has a soft mask or a
     * mask (ISO 32000, 8.9.6), or its pixels have an alpha channel.
     */
	/**
	 * Gets a value indicating whether the region holds an image.
	 */
	public boolean hasImage(){
		return imageData != null;
	}

	public boolean isTransparent(){
		// A mask in the stream answers true without looking at pixels; otherwise the alpha check
		// needs both image data and a decoded image, and a missing one gives false.
		if (imageStream != null && (imageStream.containsKey("SMask") || imageStream.containsKey("Mask")))
			return true;
		return imageData != null && getImage() != null && getImage().getColorModel().hasAlpha();
	}
	public void setModified(boolean value){
		modified = value;
	}

	public boolean optimizeStream() throws Exception{
		
		boolean result = false;
		
		// No stream here, we are done
		if (this.getImageStream() == null)
		{
		    return result;
		}

		// Kept as the fallback payload that compressStream writes back if Flate does not help.
		byte[] bytes = getImageStream().getBytes();
		// Baseline for every later size check; it is never updated, so the bitmap step compares
		// against the original size, not against a Flate result.
		int originalLength = bytes.length;
		boolean dctCompressed = false;

		// Check if we have any compression filters
		PdfObject2 filter;
		filter = this.getImageStream().getItem("Filter");
		if (filter != null)
		{
		    if (filter instanceof PdfReference2)
		    {
		        // An indirect Filter is resolved first, so a reference to a name or an array is
		        // handled like a direct one.
		        filter = VariantConverter.castTo(filter, PdfReference2.class).resolve();
		    }

		    dctCompressed = hasDctFilter(filter);
		    if (dctCompressed)
		    {
		        // Check if it is an RGB colorspace
		        PdfObject2 colorSpace = this.getImageStream().getItem("ColorSpace");
		        if (colorSpace instanceof PdfReference2)
		        {
		            colorSpace = VariantConverter.castTo(colorSpace, PdfReference2.class).resolve();
		        }


		        // Only a DeviceRGB name, direct or referenced, qualifies; any array color space
		        // falls to plain Flate compression of the JPEG bytes.
		        if ((colorSpace instanceof PdfName2)
		            && "DeviceRGB".equals(VariantConverter.castTo(colorSpace, PdfName2.class).getValue()))
		        {

		        	JpegEncoder encoder = new JpegEncoder();

		            ByteBuffer2 output = new ByteBuffer2();
		            try{
		            	PdfWriter2 writer = new PdfWriter2(output);
		            	try{
		            		// Re-encode the JPEG data
		            		ByteBuffer2 input = new ByteBuffer2(this.getImageStream().getBytes());
		            		try{
			                    // The stream bytes are decoded as a bitmap and written through
			                    // JpegEncoder into output; the nested try blocks release reader,
			                    // input, writer and output in reverse order even if encoding
			                    // throws.
			                    BitmapImage reader = new BitmapImage(input);
			                    try
			                    {
			                        encoder.write(reader, writer);

			                        encoder.releaseSamples();

			                        // Check if we need to overwrite the original
			                        byte[] newBytes = output.toByteArray();
			                        // For example, a 50,000-byte JPEG re-encoded to 42,000 bytes
			                        // is kept, while at 55,000 bytes the original goes to
			                        // compressStream. compressStream stores newBytes whether or
			                        // not Flate shrinks them further, so result is true regardless
			                        // of its return.
			                        if (newBytes.length < originalLength)
			                        {
			                        	compressStream(newBytes, true);
			                            result = true;
			                        }
			                        else
			                        {
			                            // Here the result depends only on whether Flate shrinks
			                            // the original data.
			                            result = compressStream(bytes, true);
			                        }
			                    }
			                    finally
			                    {
			                    	reader.dispose();
			                    }
		            		}finally{
		            			input.close();
		            		}
		            	}finally{
		            		writer.close();
		            	}
		            }finally{
		            	output.close();
		            }
		        }
		        else
		        {
		            //Compressing the stream
		            result = compressStream(bytes, true);
		        }
		    }
		}
		else
		{
		    // No filter, compress the stream
		    result = compressStream(bytes, false);
		}

		// Reached when Flate gave no gain, or the filter was neither absent nor a single
		// DCTDecode; the decoded image is then tried instead.
		if (!result)
		{
		    // Finally just re-encode the image
			PdfBitmap bitmap = new PdfBitmap(getImage());
		    // Quality 30 trades fidelity for size, and the output is used only if it is smaller
		    // than originalLength.
		    bitmap.setQuality(30L);
		    bitmap.save();
		    if (bitmap.getImageData().getBytes().length < originalLength)
		    {
		        this.imageStream.setBytes(bitmap.getImageData().getBytes());
		        // The old dictionary is cleared before the bitmap's entries are copied, so only
		        // those entries describe the new bytes and no old key survives.
		        imageStream.getEntries().clear();
		        for (KeyValuePair<PdfName2, PdfObject2> kvp : (Iterable<KeyValuePair<PdfName2, PdfObject2>>) bitmap.getImageData().getEntries())
		        {
		            imageStream.getEntries().addItem(kvp.getKey(), kvp.getValue());
		        }
		        result = true;
		    }
		}

		// Runs on every normal return after the null-stream check, including when nothing was
		// changed.
		ObjectPool.clearAll();
		return result;
	}

	/**
	 * Accepts a DCTDecode name, or a one-element array holding it, resolving a reference inside
	 * the array; a longer chain returns false, so such streams skip JPEG handling and reach the
	 * bitmap step.
	 */
	private boolean hasDctFilter(PdfObject2 filter) throws Exception{
		if ((filter instanceof PdfName2) && "DCTDecode".equals(VariantConverter.castTo(filter, PdfName2.class).getValue()))
	    {
	        return true;
	    }
	    else if (filter instanceof PdfArray)
	    {
	        if (VariantConverter.castTo(filter, PdfArray.class).size() == 1)
	        {
	            filter = VariantConverter.castTo(filter, PdfArray.class).get(0);
	            if (filter instanceof PdfReference2)
	            {
	                filter = VariantConverter.castTo(filter, PdfReference2.class).resolve();
	            }

	            if ((filter instanceof PdfName2) && "DCTDecode".equals(VariantConverter.castTo(filter, PdfName2.class).getValue()))
	            {
	                return true;
	            }
	        }
	    }
	    return false;
	}

	/**
	 * Flate-encodes bytes and keeps the result only if it is strictly smaller. FlateDecode comes
	 * first in the new Filter array because filters are undone in array order, so Flate is
	 * reversed before DCT.
	 */
	private boolean compressStream(byte[] bytes, boolean hasDctFilter) throws Exception{
		
		FlateEncoder flateEncoder = new FlateEncoder();
	    byte[] newBytes = flateEncoder.encode(bytes);

	    boolean result = false;
	    // Equal length counts as no gain; for example, 1,000 bytes that encode to 1,000 keep the
	    // input.
	    if (newBytes.length < bytes.length)
	    {
	        // Overwrite old stream
	        result = true;
	        getImageStream().setBytes(newBytes);
	        
	        PdfArray array = new PdfArray();
	        array.add(new PdfName2("FlateDecode"));
	        if (hasDctFilter)
	        {
	        	array.add(new PdfName2("DCTDecode"));
	        }
	        getImageStream().setItem("Filter", array);
	        getImageStream().setItem("Length", new PdfNumber(newBytes.length));
	        getImageStream().refresh();
	    }
	    else
	    {
	    	// The given bytes may be re-encoded JPEG data, so they are stored even when
	    	// uncompressed and Length is reset to match, while Filter stays as it was.
	    	getImageStream().setBytes(bytes);
	    	getImageStream().setItem("Length", new PdfNumber(bytes.length));
	        getImageStream().refresh();
	    }
	    return result;
	}
	
	/**
	 * decode the string
	 * @param stKey the string key
	 * @return the decode string
	 */
    public static String decodeString(String stKey)
    {
    	// Walks from the last character toward the first and XORs characters alternately with key3
    	// and key2, starting with key3 on the last one; each result stays at its source position,
    	// so output and input lengths match and an empty string gives an empty string.
    	int key1 = (5 << 4) ^ (2 << 1);
        int length = stKey.length();
        char[] charArray = new char[length];
        int key2 = (2 ^ 5) << 4 ^ (4 << 1);
        int i;
        for (i = (length - 1); i >= 0;)
        {
        	int value1 = i;
            char value2 = stKey.charAt(i--);
            int key3 = ((1 << 3) ^ 5);
            charArray[value1] = (char)(value2 ^ key3);
            // With odd length the loop ends here after the first character has taken the key3
            // step; with even length the while condition ends it after a key2 step.
            if (i < 0)
                break;
            value1 = i;
            value2 = stKey.charAt(i--);
            charArray[value1] = (char)(value2 ^ key2);
        }
        return (new String(charArray));
    }
}
