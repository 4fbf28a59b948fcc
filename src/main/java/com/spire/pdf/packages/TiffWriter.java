/*
 * Encodes BufferedImage pixels as TIFF onto a SeekableStream, either as one complete stream
 * through write or as a series through prepareWriteSequence, writeToSequence and endWriteSequence,
 * which must be called in that order. Both paths pass the IIOImage to buildImage, which returns a
 * PdfImageEncoder holding the pixels and a directory filled by configureDirectory. They then write
 * the TIFF header (byte-order mark, 42, first directory offset 8) through a BinaryDataStream from
 * DecoderFactory and hand the encoder to PdfImageEncoder.encodeImage. Sequence state is kept in
 * instance fields that endWriteSequence resets.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Choice;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

/**
 * Image writer that encodes rendered images as TIFF, either as a single
 * image or as a sequence of images.
 */
public class TiffWriter extends ImageWriter
{
	/**
	 * Destination set by setOutput; write and prepareWriteSequence throw while it is still null.
	 */
	private SeekableStream output;
	
	/**
	 * Writer for the current sequence, created when the first image arrives in writeToSequence and
	 * disposed by endWriteSequence.
	 */
	private BinaryDataStream tiffOutput;
	
	/**
	 * True from prepareWriteSequence until the first writeToSequence call, so the header is
	 * written once per sequence.
	 */
	private boolean headerPending;
	
	/**
	 * Directory offsets kept across a sequence; the constructor and endWriteSequence set it back
	 * to null.
	 */
	private long[] ifdOffsets;
	
	/**
	 * Sent into buildImage in a one-element array and replaced by the order it returns, then used
	 * for DecoderFactory and the header mark; endWriteSequence resets it to 0.
	 */
	private int imageCount = 0;
	
	/**
	 * Guard for writeToSequence, set by prepareWriteSequence and cleared by endWriteSequence.
	 */
	private boolean sequenceStarted = false;

    /**
     * Starts with no pending header, no sequence writer and no offsets; output stays null until
     * setOutput is called.
     */
    public TiffWriter(ImageWriterSpi originator)
    {
        super(originator);
        
        this.headerPending = false;
        
        this.tiffOutput = null;
        
        this.ifdOffsets = null;
    }
	
	/**
	 * A SeekableStream always replaces the output; any other object, null included, is ignored
	 * while no output is set and rejected with IllegalArgumentException once one is.
	 */
	public void setOutput(Object output)
	{
		if (output instanceof SeekableStream)
		{
			this.output = (SeekableStream)output;
		}
		else
		{
			if (this.output != null)
			{
				throw new IllegalArgumentException(Choice.decodeString(""));
			}
		}
	}
	
    /**
     * No stream metadata is offered; write and prepareWriteSequence ignore the stream metadata
     * they receive.
     */
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) 
    {
        return null;
    }
    
    /**
     * Returns a fresh default TiffMetadata whatever the arguments; an IIOImage carrying such
     * metadata makes buildImage take its TiffMetadata branch.
     */
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
            ImageWriteParam param)
    {
        return TiffMetadata.createDefault();
    }
	
	/**
	* Indicates whether multiple images can be written to one output.
	* @return always true
	*/
	public boolean canWriteSequence() 
	{
	    return true;
	}

	/**
	* Is called before writeToSequence() to signal the start of a sequence of images. 
	* @param streamMetadata stream metadata, not used
	* @throws IOException exception occurs when writing data stream to file
	*/
	public void prepareWriteSequence(IIOMetadata streamMetadata)
	    throws IOException
	{
	    // A sequence cannot start without a destination.
	    if (this.output == null)
	    {
	        throw new InvalidStateException(XorStringDecoder.decodeString(""));
	    }
	    int numberOfImages = 0;
	    // Opens the sequence and leaves the header for the first writeToSequence call.
	    this.sequenceStarted = true;
	    this.headerPending = true;
	    this.tiffOutput = null;
	}

	/**
	 * Appends a new image to the output. May be called after prepareWriteSequence
	 * and before endWriteSequence. The file header is written with the first image.
	 * @param image IIOImage
	 * @param param ImageWriteParam
	 * @throws IOException exception occurs when writing data stream to file
	 */
	public void writeToSequence(IIOImage image, ImageWriteParam param)
	    throws IOException
	{
	    // prepareWriteSequence must have been called first.
	    if (!this.sequenceStarted)
	    {
	        throw new InvalidStateException(Choice.decodeString(""));
	    }
	    
	    if (image == null)
	    {
	        throw new IllegalArgumentException(XorStringDecoder.decodeString(""));
	    }
	    // The one-element array lets buildImage hand back the resolved byte order; with the
	    // starting value 0, the TiffMetadata branch takes the order from the metadata header.
	    int[] byteOrders = new int[]
	    { this.imageCount };
	    PdfImageEncoder iw = buildImage(image, byteOrders);
	    this.imageCount = byteOrders[0];
	    
	    // Only the first image of the sequence writes the header.
	    if (this.headerPending)
	    {
	        // TIFF header: byte order, magic number 42, offset of the first directory
	        this.tiffOutput = DecoderFactory.create(this.output, this.imageCount);
	        // Rewinds to position 0 so the header sits at the start of the file and the first
	        // directory can follow at offset 8.
	        this.tiffOutput.getStream().seek(0L, 0);
	        this.tiffOutput.writeShort((short) this.imageCount);
	        this.tiffOutput.writeShort((short) 42);
	        this.tiffOutput.writeLong(8L);
	        this.headerPending = false;
	    }
	    long[][] tiffLongs = new long[][]
	    { this.ifdOffsets };
	    
	    // Passes false where write passes true; this writer is kept for later images and disposed
	    // only by endWriteSequence.
	    PdfImageEncoder.encodeImage(iw, this.tiffOutput, false,
	        iw.getContext(), iw.getListener());
	    this.ifdOffsets = tiffLongs[0];
	}
	 
	/**
	 * Ends the sequence started by prepareWriteSequence, resets the sequence
	 * state and disposes the output writer.
	 * @throws IOException exception occurs when writing data stream to file
	 */
	public void endWriteSequence() throws IOException
	{
	    // Clears all sequence state so a later prepareWriteSequence starts fresh; at least one
	    // image must have been written since prepareWriteSequence, because tiffOutput stays null
	    // until then.
	    this.headerPending = false;
	    this.sequenceStarted = false;
	    this.imageCount = 0;
	    this.ifdOffsets = null;
	    this.tiffOutput.dispose();
	    this.tiffOutput = null;
	}

	/**
	* Writes a complete TIFF stream containing a single image.
	* @param streamMetadata stream metadata, not used
	* @param image IIOImage object containing an image to be written
	* @param param ImageWriteParam, not used
	* @throws IOException exception occurs when writing data stream to file
	*/ 
	public void write(
	        IIOMetadata streamMetadata,
	        IIOImage image,
	        ImageWriteParam param) 
	    throws IOException 
	{
	    // A destination must be set before writing.
	    if (this.output == null)
	    {
	        throw new InvalidStateException(Choice.decodeString(""));
	    }
	    
	    if (image == null) 
	    {
	        throw new IllegalArgumentException(
	                XorStringDecoder.decodeString(""));
	    }
	    
	    // Starts with the TIFF big-endian mark 0x4d4d; for TiffMetadata input buildImage keeps it,
	    // because only 0 is replaced there, and for other input it is replaced by the directory's
	    // own byte order.
	    int[] endianness = new int[]
	        { 0x4d4d };
	        
	    PdfImageEncoder iw = buildImage(image, endianness);
	    
	    int byteOrder = endianness[0];
	    
	    BinaryDataStream ciis = DecoderFactory.create(
	            this.output, byteOrder);
	    
	    // Header at position 0: byte-order mark, the TIFF number 42, then offset 8 for the first
	    // directory.
	    ciis.getStream().seek(0L, 0);
	    
	    ciis.writeShort((short) byteOrder);
	    
	    ciis.writeShort((short) 42);
	    ciis.writeLong(8L);
	    
	    
	    // Compression 6 is switched to 7 only here, after configureDirectory has run, so the strip
	    // rounding that configureDirectory applies for compression 7 was not applied to this
	    // image.
	    if (iw.getContext().getCompression() == 6)
	    {
	        iw.getContext().setCompression(7);
	    }
	    
	    PdfImageEncoder.encodeImage(iw, ciis, true,
	        iw.getContext(), iw.getListener());
	    
	    // The single-image writer is disposed as soon as its one image is encoded.
	    ciis.dispose();
	}
	
	/**
	 * The byteOrder array is read as the requested order and overwritten with the order to write;
	 * the returned encoder always covers the full image rectangle.
	 */
	private PdfImageEncoder buildImage(IIOImage image, int[] byteOrder)
	{
		PdfImageEncoder iw = null;
		RenderedImage rendered = image.getRenderedImage();
		IIOMetadata metadata = image.getMetadata();
		
		int width = rendered.getWidth();
		int height = rendered.getHeight();
		// The cast means only a BufferedImage is accepted; any other RenderedImage throws
		// ClassCastException here.
		BufferedImage bi = (BufferedImage)rendered;
		Object colorSpaceType = null;
		
		// Pixels for the whole image, handed to the encoder below as samples for the rectangle
		// from (0, 0) to width by height.
		int[] samples = PixelUtils.getPixels(bi);
		
		int order = byteOrder[0];
		
		// TiffMetadata supplies the directory context and listener from its encoder; missing or
		// other metadata starts from an empty directory instead.
		if (metadata != null && metadata instanceof TiffMetadata)
		{
			TiffMetadata tm = (TiffMetadata)metadata;
			PdfImageEncoder ifdRoot = tm.getEncoder();
			
			// A requested order of 0 means none was chosen, so the metadata header decides.
			if (0x0 == order)
			{
				order = tm.getHeader().getByteOrder();
			}
			
			if (null == iw)
			{
				// A new directory built on the metadata encoder's context, then adjusted to this
				// image by configureDirectory.
				TiffImageDirectory tid = configureDirectory(
				    rendered, new TiffImageDirectory(ifdRoot.getContext()));
				iw = new PdfImageEncoder(tid, width, height);
				iw.setListener(ifdRoot.getListener());
				
				Rect rect = new Rect(0, 0,
				    width, height);
				iw.setSamples(rect, samples);
			}
		}
		else
		{
			TiffImageDirectory idt = new TiffImageDirectory();
			// Two image properties, when defined, are read as Float resolutions for the X and Y
			// directions.
			Object objx = rendered.getProperty(
			        Choice.decodeString(""));
			Object objy = rendered.getProperty(
			        XorStringDecoder.decodeString(""));
			
			if (objx != BufferedImage.UndefinedProperty)
			{
				// Stored as a rational with denominator 100, so two decimals survive: 72.5f
				// becomes 7250/100, and 72.567f becomes 7256/100 because longValue truncates.
				PdfNumber2 rational = new PdfNumber2(
				    Float.valueOf((Float)objx * 0x64).longValue(), 0x64);
				idt.setXResolution(rational);
			}
			
			if (objy != BufferedImage.UndefinedProperty)
			{
				PdfNumber2 rational = new PdfNumber2(
				    Float.valueOf((Float)objy * 0x64).longValue(), 0x64);
				idt.setYResolution(rational);
			}
			
			// Unit 2 is inches in TIFF.
			idt.setResolutionUnit(2);
			TiffImageDirectory ifdRoot = configureDirectory(rendered, idt);
			iw = new PdfImageEncoder(ifdRoot, width, height);
			Rect rect = new Rect(0, 0,
			    width, height);
			iw.setSamples(rect, samples);
			// Without TiffMetadata, the directory's byte order overrides the requested one.
			order = ifdRoot.getByteOrder();
		}
		byteOrder[0] = order;
		return iw;
	}
	
	/*
	 * Each element of the given array is an Object[] pair of an id and an int
	 * value. The value of the pair whose id matches the expected one is mapped
	 * to a compression code; otherwise the given default is returned.
	 */
	private int mapOrientation(Object objects, int tiff)
	{
		int result = tiff;
		Guid exifOrientation = new Guid(
			Choice.decodeString(""));
		
		Object[] photoInterp = (Object[])objects;
		
		// Each element must be an Object[] holding a Guid and an Integer, or the casts throw.
		// Values 5, 4, 3 and 2 give 2, 4, 3 and 5; any other value keeps the default, so a pair
		// with value 5 returns 2.
		for (Object entry : photoInterp)
		{	
			Object[] pi = (Object[])entry;
			Guid guid = (Guid)pi[0];
			int value = (Integer)pi[1];
			
			if (guid.equals(exifOrientation))
			{
				switch (value)
				{
				case 5:
					result = 2;
					break;
				case 4:
					result = 4;
					break;
				case 3:
					result = 3;
					break;
				case 2:
					result = 5;
					break;
				}
				// Stops at the first matching id, even when its value is not mapped.
				break;
			}
		}
		return result;
	}

	/*
	 * Fills the directory entries (photometric interpretation, bits per sample,
	 * sample format, color map, resolution, strip layout) from the image.
	 */
	private TiffImageDirectory configureDirectory(RenderedImage data,
	    TiffImageDirectory id)
	{
	    // -1 marks "not chosen yet"; the defaults below apply only while it is still -1.
	    int photometricIntepretation = -1;
	    
	    ColorModel colorModel = data.getColorModel();
	    SampleModel sampleModel = data.getSampleModel();
	    
	    // Forces chunky layout (planar configuration 1), with the samples of each pixel stored
	    // together.
	    if (id.getPlanarConfigurationValue() != 1)
	    {
	        id.setPlanarConfiguration(1);
	    }
	    
	    short[] extraSampleVals = null;
	    
	    // 262 is PhotometricInterpretation; a preset palette value 3 is dropped unless the image
	    // really has an IndexColorModel.
	    if (id.getEntry(262) != null)
	    { 
	        photometricIntepretation = id.getPhotometricInterpretation();
	        
	        if (photometricIntepretation == 3
	            && !(colorModel instanceof IndexColorModel))
	        {
	            photometricIntepretation = -1;
	        }
	    }
	    
	    int[] sampleSize = sampleModel.getSampleSize();
	    int numBands = sampleModel.getNumBands();
	    boolean hasAlpha = false;
	    
	    // Alpha is counted apart from the colour bands, so ARGB with 4 bands gives 3 here;
	    // extra-sample value 1 is premultiplied alpha and 2 is unassociated alpha.
	    if (numBands > 1 && colorModel != null &&
	        colorModel.hasAlpha())
	    {
	        hasAlpha = true;
	        numBands--;
	        extraSampleVals = new short[1];
	        if (colorModel.isAlphaPremultiplied())
	        {
	            extraSampleVals[0] = 1;
	        }
	        else
	        {
	            extraSampleVals[0] = 2;
	        }
	    }
	    int colorSpaceType = 0;
	    
	    // A defined colour-space property overrides the band count: 48 forces three colour bands
	    // without alpha, and 32 forces three with alpha.
	    Object propType = data.getProperty(Choice.decodeString(""));

	    if (!propType.equals(BufferedImage.UndefinedProperty))
	    {
	        colorSpaceType = (Integer) propType;
	    }
	    
	    if (colorSpaceType == 48)
	    {
	        numBands = 3;
	        hasAlpha = false;
	    }
	    else if (colorSpaceType == 32)
	    {
	        numBands = 3;
	        hasAlpha = true;
	    }
	    
	    // Three colour bands default to RGB (2) unless an interpretation was already set.
	    if (numBands == 3) 
	    { 
	        if (photometricIntepretation == -1)
	        {
	            photometricIntepretation = 2;
	        }
	    }
	    else
	    { 
	        // A two-entry grey palette of pure black and white becomes bilevel: black at index 0
	        // gives 1 and white at index 0 gives 0, and a preset 0 or 1 is kept. Any other
	        // single-band palette becomes 3.
	        if (sampleModel.getNumBands() == 1
	            && colorModel instanceof IndexColorModel)
	        {
	            IndexColorModel icm = (IndexColorModel)colorModel;
	            int r0 = icm.getRed(0);
	            int r1 = icm.getRed(1);
	            
	            if (icm.getMapSize() == 2 &&
	                (r0 == icm.getGreen(0)) &&
	                (r0 == icm.getBlue(0)) &&
	                (r1 == icm.getGreen(1)) &&
	                (r1 == icm.getBlue(1)) &&
	                (r0 == 0 || r0 == 255) &&
	                (r1 == 0 || r1 == 255) &&
	                (r0 != r1))
	            {
	                boolean isWhiteZero = r0 == 0;
	                
	                if (photometricIntepretation == 1
	                    || photometricIntepretation == 0)
	                {}
	                else
	                {
	                    photometricIntepretation = isWhiteZero ? 1 : 0;
	                }
	            }
	            else
	            {
	                photometricIntepretation = 3;
	            }
	        }
	        else
	        {
	            int defaultInterpretation;
	            if (colorModel != null)
	            {
	                // ColorSpace types Lab, YCbCr and CMYK map to TIFF 8, 6 and 5; other types and
	                // a missing colour model give 1.
	                switch (colorModel.getColorSpace().getType())
	                {
	                case 1:
	                    defaultInterpretation = 8;
	                    break;
	                case 3:
	                    defaultInterpretation = 6;
	                    break;
	                case 9:
	                    defaultInterpretation = 5;
	                    break;
	                default:
	                    defaultInterpretation = 1;
	                }
	            }
	            else
	            {
	                defaultInterpretation = 1;
	            }
	            if (photometricIntepretation == -1)
	            {
	                photometricIntepretation = defaultInterpretation;
	            }
	        }
	    }
	    
	    id.setPhotometricInterpretation(photometricIntepretation);
	    
	    Object orientationObj = null;
	    
	    // When this property is defined, mapOrientation's result replaces the compression, with
	    // the current compression as its fallback.
	    if (!(orientationObj = data.getProperty(XorStringDecoder.decodeString(""))).equals(
	        BufferedImage.UndefinedProperty))
	    { 
	        int orientation = mapOrientation(orientationObj, id.getCompression());
	        
	        id.setCompression(orientation);
	    }
	    
	    // A predictor is kept only when the first sample is 8 bits and the value is 1 or 2;
	    // otherwise it is reset to 1.
	    int predictor = id.getPredictor();
	    if (sampleSize[0] != 8 ||
	        (predictor != 1 &&
	        predictor != 2))
	    {
	        id.setPredictor(1);
	    }
	    
	    boolean tryYCC = false;
	    
	    // YCC handling is considered only for three 8-bit colour bands and only when entry 34665,
	    // the Exif IFD pointer, is present.
	    if (numBands == 3 &&
	        sampleSize[0] == 8 &&
	        sampleSize[1] == 8 &&
	        sampleSize[2] == 8 &&
	        id.getEntry(34665) != null)
	    { 
	        if (id.getCompression() == 1 &&
	            (photometricIntepretation == 2 ||
	            photometricIntepretation == 6))
	        {
	            tryYCC = true;
	        }
	        else if (id.getCompression() == 6)
	        {
	            tryYCC = true;
	        }
	    }
	    
	    boolean isJPEGYCCEncode = tryYCC &&
	        id.getCompression() == 6;
	    
	    // One slot per colour band, plus one for alpha.
	    int[] bitsPerBand = new int[numBands + (hasAlpha ? 1 : 0)];
	    
	    int bits = 0;
	    for (int i = 0; i < numBands; i++)
	    {
	        bits = Math.max(bits, sampleSize[i]);
	    }
	    
	    // Rounds the widest sample up to 4, 8, 16 or 32 bits; 1, 2, 4, 8 and 16 pass unchanged, so
	    // 12 becomes 16 and 24 becomes 32.
	    switch (bits)
	    {
	    case 3:
	        bits = 4;
	        break;
	    case 5:
	    case 6:
	    case 7:
	        bits = 8;
	        break;
	    case 9:
	    case 10:
	    case 11:
	    case 12:
	    case 13:
	    case 14:
	    case 15:
	        bits = 16;
	        break;
	    default:
	        if (bits > 16)
	        {
	            bits = 32;
	        }
	        break;
	    }
	    // With three or four samples, 16 bits are reduced to 8.
	    if (bitsPerBand.length == 3 && bits == 16)
	    {
	        bits = 8;
	    }
	    
	    if (bitsPerBand.length == 4 && bits == 16)
	    {
	        bits = 8;
	    }
	    
	    for (int i = 0; i < bitsPerBand.length; i++)
	    {
	        bitsPerBand[i] = (short)bits;
	    }
	    // Four 8-bit samples under interpretation 0 or 1 become a single 16-bit sample.
	    if ((photometricIntepretation == 1 ||
	        photometricIntepretation == 0) &&
	        bitsPerBand.length == 4 && bitsPerBand[0] == 8 && bitsPerBand[1] == 8 &&
	        bitsPerBand[2] == 8 && bitsPerBand[3] == 8)
	    {
	        bitsPerBand = new int[1];
	        bitsPerBand[0] = 16;
	    }
	    
	    if (bitsPerBand.length != 1 || bitsPerBand[0] != 1)
	    {
	        id.setBitsPerSample(bitsPerBand);
	    }
	    else {
	        int[] newBitsPerSample = id.getBitsPerSample();
	        
	        if (newBitsPerSample == null || newBitsPerSample.length != 1 ||
	            newBitsPerSample[0] != 1)
	        {
	            // 258 is BitsPerSample.
	            id.removeEntry(258);
	        }
	    }
	    
	    TiffEntry sfEntry = id.getEntry(339);
	    short[] sampleFormat = null;
	    
	    // 339 is SampleFormat. When it is absent at 16 or 32 bits, it comes from the DataBuffer
	    // type: 16-bit TYPE_USHORT (1) gives unsigned (1), 32-bit TYPE_FLOAT (4) gives float (3),
	    // and every other type gives signed (2). One value is written per sample per pixel.
	    if (sfEntry == null && (bits == 16 || bits == 32))
	    {
	        int dataType = sampleModel.getDataType();
	        
	        int sf = (bits == 16) ?
	            ((dataType == 1) ? 1 : 2) :
	            ((dataType == 4) ? 3 : 2);
	        
	        int[] sampleFmt = new int[id.getSamplesPerPixel()];
	        for (int i = 0; i < sampleFmt.length; i++)
	        {
	            sampleFmt[i] = sf;
	        }
	        id.setSampleFormat(sampleFmt);
	    } else
	    {
	        id.getSampleFormat();
	    }
	    
	    // 338 is ExtraSamples; it is removed when the image has no alpha.
	    if (extraSampleVals != null)
	    {
	        id.setExtraSamples(extraSampleVals[0]);
	    }
	    else
	    {
	        id.removeEntry(338);
	    }
	    
	    id.setBitsPerSample(bitsPerBand);
	    
	    // 320 is ColorMap, holding all reds, then all greens, then all blues, with 2^bits entries
	    // each; values are scaled from 0–255 to 0–65535, so 128 becomes 128*65535/255 = 32896.
	    // Entries beyond the palette stay 0.
	    if (photometricIntepretation == 3 &&
	        colorModel instanceof IndexColorModel)
	    {
	        int[] colorMap = new int[3 * (1 << bitsPerBand[0])];
	        IndexColorModel icm = (IndexColorModel)colorModel;
	        int mapSize = 1 << bitsPerBand[0];
	        int numEntries = Math.min(mapSize, icm.getMapSize());
	        
	        for (int i = 0; i < numEntries; i++)
	        {
	            int r = icm.getRed(i);
	            int g = icm.getGreen(i);
	            int b = icm.getBlue(i);
	            
	            r = r * 65535 / 255;
	            g = g * 65535 / 255;
	            b = b * 65535 / 255;
	            
	            colorMap[i] = r;
	            colorMap[mapSize + i] = g;
	            colorMap[2 * mapSize + i] = b;
	        }
	        
	        id.setColorMap(colorMap);
	    }
	    else
	    {
	        id.removeEntry(320);
	    }
	    
	    // 282 and 283 are XResolution and YResolution; when only one is present it is copied to
	    // the other.
	    TiffEntry xResEntry = id.getEntry(282);
	    TiffEntry yResEntry = id.getEntry(283);
	    
	    if (xResEntry != null || yResEntry != null) {
	        if (xResEntry == null && yResEntry != null)
	        {
	            id.setXResolution(id.getYResolution());
	        }
	        else if (xResEntry != null && yResEntry == null)
	        {
	            id.setYResolution(id.getXResolution());
	        }
	    }
	    else
	    {
	        // 296 is ResolutionUnit, and 286 and 287 are XPosition and YPosition. If any of them
	        // is present, the resolution comes from the longer image side: unit 2 gives side/4 and
	        // unit 3 gives side*100/1016, so a 1200x800 image with unit 2 gets 1200/4. Without any
	        // of them, the resolution is 1/1 with unit 1.
	        TiffEntry resUnitEntry = id.getEntry(296);
	        PdfNumber2 xRes;
	        
	        if (resUnitEntry != null ||
	            id.getEntry(286) != null ||
	            id.getEntry(287) != null)
	        {
	            int resolutionUnit = id.getResolutionUnit();
	            int width = Math.max(data.getWidth(), data.getHeight());
	            switch (resolutionUnit)
	            {
	            case 2:
	                xRes = new PdfNumber2(width, 4L);
	                break;
	            case 3:
	                xRes = new PdfNumber2((int) (width * 100L), 1016L);
	                break;
	            default:
	                xRes = new PdfNumber2(1L, 1L);
	            }
	        }
	        else
	        {
	            xRes = new PdfNumber2(1L, 1L);
	            id.setResolutionUnit(1);
	        }
	        
	        id.setXResolution(xRes);
	        
	        id.setYResolution(xRes);
	    }
	    int tileWidth = data.getWidth();
	    
	    id.setImageWidth(tileWidth);
	    
	    int tileHeight = data.getHeight();
	    
	    id.setImageLength(tileHeight);
	    
	    long rowsPerStrip;
	    // 278 is RowsPerStrip; a negative stored value means one strip for the whole image.
	    if (id.getEntry(278) != null)
	    {
	        rowsPerStrip = id.getRowsPerStrip();
	        if (rowsPerStrip < 0L)
	        {
	            rowsPerStrip = tileHeight;
	        }
	    }
	    else
	    {
	        // aim for strips of about 8 KB, at least 8 rows each
	        int bitsPerPixel = bits * (numBands + (hasAlpha ? 1 : 0));
	        // For example, 24-bit RGB 1000 pixels wide needs 3000 bytes per row; 8192/3000 gives 2
	        // rows, which is then raised to the minimum of 8.
	        int bytesPerRow = (bitsPerPixel * tileWidth + 7) / 8;
	        int bytesPerStrip = 8192;
	        rowsPerStrip = Math.max(
	                Math.max(bytesPerStrip / bytesPerRow, 1), 8);
	    }
	    // A strip never has more rows than the image.
	    rowsPerStrip = Math.min(rowsPerStrip, tileHeight);
	    
	    boolean writeTiled = false;
	    
	    tileHeight = (int)rowsPerStrip;
	        
	    int lowerStripCount;
	    // Under compression 7, when more than one strip is needed, rows per strip are rounded to
	    // the nearest multiple of 8 for one band or 16 otherwise, with one unit as the minimum; 20
	    // rows with three bands become 16*((20+8)/16) = 16.
	    if (id.getCompression() == 7)
	    {
	        lowerStripCount = numBands == 1 ? 1 : 2;
	        int upperStripCount = numBands == 1 ? 1 : 2;
	        if (writeTiled)
	        {
	            int xunit = 8 * upperStripCount;
	            int yunit = 8 * lowerStripCount;
	            tileWidth = Math.max(
	                xunit * ((tileWidth + xunit / 2) / xunit), xunit);
	            tileHeight = Math.max(
	                yunit * ((tileHeight + yunit / 2) / yunit), yunit);
	        }
	        else if (rowsPerStrip < data.getHeight())
	        {
	            int unit = 8 * Math.max(upperStripCount, lowerStripCount);
	            int yTileOrStripWidth =
	                Math.max(unit * ((tileHeight + unit / 2) / unit), unit);
	            rowsPerStrip = tileHeight = yTileOrStripWidth;
	        }
	    }
	    else if (isJPEGYCCEncode)
	    {
	        // YCC JPEG output uses the whole image as one piece.
	        tileWidth = data.getWidth();
	        tileHeight = data.getHeight();
	    }
	    else if (writeTiled)
	    {
	        int xremainder = tileWidth % 16;
	        if (xremainder != 0)
	        {
	            tileWidth = Math.max(16 * ((tileWidth + 16 / 2) / 16), 16);
	        }
	        int yremainder = tileHeight % 16;
	        if (yremainder != 0)
	        {
	            tileHeight = Math.max(16 * ((tileHeight + 16 / 2) / 16), 16);
	        }
	    }
	    // Ceiling divisions; for example, 100 rows in 16-row strips give 7 strips down.
	    int tilesAcross =
	            (data.getWidth() + tileWidth - 1) / tileWidth;
	        int tilesDown =
	            (data.getHeight() + tileHeight - 1) / tileHeight;
	    
	    if (!writeTiled)
	    {
	        // 322 to 325 are the tile width, length, offsets and byte counts, removed because the
	        // image is laid out in strips.
	        id.removeEntry(322);
	        id.removeEntry(323);
	        id.removeEntry(324);
	        id.removeEntry(325);
	        id.setRowsPerStrip(rowsPerStrip);
	        // The offsets and byte-count arrays are each given one element holding the strip
	        // count.
	        id.setStripOffsets(new long[] { tilesDown });
	        id.setStripByteCounts(new long[] { tilesDown });
	    }
	    
	    return id;
	}

	/**
	* Always returns null.
	*/
	public IIOMetadata convertStreamMetadata(
	        IIOMetadata inData, ImageWriteParam param) 
	{
	    return null;
	}

	/**
	* Always returns null.
	*/
	public IIOMetadata convertImageMetadata(
	        IIOMetadata inData, ImageTypeSpecifier type, ImageWriteParam param) 
	{
	    return null;
	}
}
