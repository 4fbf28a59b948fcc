/*
 * Reads a single PNG image through ImageIO. On first need, ensureParsed copies the whole input
 * into memory, parses its chunks with ImageDocument and keeps the metadata that the size, type and
 * metadata queries read. read builds a destination from the types getImageTypes offers for the
 * IHDR colour type and bit depth. It fills that destination with a row decoder chosen by colour
 * type, releases the document, and returns a copy carrying resolution and bit-depth properties.
 * The convertToRgb flag, fixed during parsing, switches grey, RGB and palette images to the ARGB
 * destination types.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class PngReader extends ImageReader {
	/**
	 * IHDR Color type: Gray.
	 */
	public static final int COLOR_TYPE_GRAY = 0;

	/**
	 * IHDR Color type: RGB
	 */
	public static final int COLOR_TYPE_RGB = 2;

	/**
	 * IHDR Color type: Palette.
	 */
	public static final int COLOR_TYPE_PALETTE = 3;

	/**
	 * IHDR Color type: Gray with alpha.
	 */
	public static final int COLOR_TYPE_GRAY_ALPHA = 4;

	/**
	 * IHDR Color type: RGBA.
	 */
	public static final int COLOR_TYPE_RGBA = 6;

	/**
	 * Set last in ensureParsed, so if parsing throws it stays false and the next query parses
	 * again.
	 */
	private boolean headerParsed = false;

	private ImageDocument pngReader = null;

	private IndexedPalette parser = null;

	private boolean convertToRgb = false;

	public PngReader(ImageReaderSpi originator) {
		super(originator);
	}

	/**
	 * Reads the stream to its end in 1024-byte chunks and returns the bytes as an in-memory
	 * stream. mark and reset restore the ImageInputStream's position, and a null stream or an
	 * IOException yields null.
	 */
	private static InputStream bufferStream(ImageInputStream iis) {
		try {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			if (iis != null) {
                iis.mark();
                ImageInputStream fis = iis;
                final byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = fis.read(buffer)) > -1) {
                	fis = iis;
                    byteStream.write(buffer, 0, len);
                }

                byteStream.flush();
               InputStream inputStream = new ByteArrayInputStream(byteStream.toByteArray());
                iis.reset();
               return inputStream;
            } else {
               return null;
            }
		} catch (IOException ignored) {
			return null;
		}
	}

	@Override
	public int getNumImages(boolean allowSearch) throws IOException {
		checkInput();
		// Only one image per input is exposed; checkInput makes this throw until setInput has
		// supplied a source.
		return 1;
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		ensureParsed();
		return this.parser.getIhdr().getHeight();
	}

	@Override
	public int getWidth(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		ensureParsed();
		return this.parser.getIhdr().getWidth();
	}

	@Override
	public IIOMetadata getStreamMetadata() throws IOException {
		return null;
	}

	@Override
	public void setInput(Object t) {
		// Stores the object without ImageIO's own checks. ensureParsed later casts it to
		// ImageInputStream, so any other type fails there with a ClassCastException.
		this.input = t;
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IIOException {
		checkImageIndex(imageIndex);
		ensureParsed();
		return this.parser;
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		ensureParsed();

		int bitDepth = parser.getIhdr().getBitDepth();
		int colorType = parser.getIhdr().getColorType();

		List<ImageTypeSpecifier> imageTypes = new ArrayList<ImageTypeSpecifier>(1);

		// Each branch validates the bit depth for its colour type and throws for unsupported
		// depths, as does an unknown colour type.
		switch (colorType) {
		case COLOR_TYPE_GRAY:
			addGrayTypes(imageTypes, bitDepth);
			break;

		case COLOR_TYPE_RGB:
			addRgbTypes(imageTypes, bitDepth);
			break;

		case COLOR_TYPE_PALETTE:
			addPaletteTypes(imageTypes, bitDepth);
			break;

		case COLOR_TYPE_GRAY_ALPHA:
			addGrayAlphaTypes(imageTypes, bitDepth);
			break;

		case COLOR_TYPE_RGBA:
			addRgbaTypes(imageTypes, bitDepth);
			break;

		default:
			throw new ArgumentOutOfRangeException2(TextResources.decode("") + colorType);
		}
		
		return imageTypes.iterator();
	}

	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
		checkImageIndex(imageIndex);
		BufferedImage imagea = this.decodeImage(param);
		return this.withProperties(imagea, imageIndex);
	}

	private void checkInput() {
		if (this.input == null)throw new IllegalStateException(StringPool.decode(""));
	}

	private void checkImageIndex(int imageIndex) {
		// Any index other than 0 throws, matching the single image reported by getNumImages.
		if (imageIndex != 0) throw new IndexOutOfBoundsException(TextResources.decode(""));
	}

	private void addDefaultTypes(List<ImageTypeSpecifier> imageTypes) {
		imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR));
		imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB));
	}

	private ImageRowsWriter createDecoder(int colorType, BufferedImage image ) {
		ImageRowsWriter decoder;
		switch (colorType) {
		case COLOR_TYPE_RGBA:
			decoder = new RgbaRowDecoder(pngReader, image);
			break;
			
		case COLOR_TYPE_GRAY:
			decoder = new GrayscaleRowsWriter(pngReader, image);
			break;
		
		case COLOR_TYPE_RGB:
			decoder = new ImageRgbConverter(pngReader, image);
			break;
			
		case COLOR_TYPE_PALETTE:
			decoder = new PaletteColorDecoder(pngReader, image);
			break;
			
		case COLOR_TYPE_GRAY_ALPHA:
			decoder = new GrayscaleImageReader(pngReader, image);
			break;
			
		default:
			throw new ArgumentOutOfRangeException2(TextResources.decode(""), StringPool.decode(""));
		}
		return decoder;
	}

	private BufferedImage decodeImage(ImageReadParam param) throws IOException {
		ensureParsed();
		int windth = this.pngReader.header.width;
		int height = this.pngReader.header.height;

		Iterator<ImageTypeSpecifier> types = this.getImageTypes(0);
		// ImageReader.getDestination uses param's destination or destination type when set, and
		// otherwise the first offered type, sized width by height.
		BufferedImage image = this.getDestination(param, types, windth, height);
		ImageRowsWriter decoder;
		try {
			decoder = createDecoder(this.parser.getIhdr().getColorType(), image);
			decoder.render();
		} catch (DecodeFailureException ignore) {}
		this.pngReader.release();
		return image;
	}
	
	private void addPaletteTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
	    switch (bitDepth) {
	    case 1:
	    case 2:
	    case 4:
	    case 8:
	        break;
	    
	    default:
	        throw new ArgumentOutOfRangeException2(TextResources.decode("") + bitDepth);
	    }
	        
	    // With conversion, the indexed palette type is not offered at all.
	    if (this.convertToRgb) {
	        addDefaultTypes(imageTypes);
	        return;
	    }
	
	    ImageTypeSpecifier palette;
	    // Builds an indexed type of bitDepth bits from the three component arrays of the PLTE
	    // palette.
	    palette = ImageTypeFactory.createIndexedPalette(
	            bitDepth, 
	            this.parser.getPlte().getPalette()[0],
	            this.parser.getPlte().getPalette()[1], 
	            this.parser.getPlte().getPalette()[2]);
	            
	    imageTypes.add(palette);
	}

	private void addGrayTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
	    switch (bitDepth) {
	    case 1:
	    case 2:
	    case 4:
	    case 8:
	    case 16:
	        break;
	    
	    default:
	        throw new ArgumentOutOfRangeException2(TextResources.decode("") + bitDepth);
	    }
	
	    if (this.convertToRgb) {
	        addDefaultTypes(imageTypes);
	        return;
	    }
	
	    // Reached only when header.bitsPerPixel is 1, since needsRgbConversion converts grey
	    // images with any other value.
	    ImageTypeSpecifier cm = ImageTypeFactory.createGrayIndexed(bitDepth);
	    imageTypes.add(cm);
	}

	private void addRgbTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
	    if (bitDepth != 8 && bitDepth != 16) {
	        throw new ArgumentOutOfRangeException2(StringPool.decode("") + bitDepth);
	    }
	
	    if (this.convertToRgb) {
	        addDefaultTypes(imageTypes);
	        return;
	    }
	
	    imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
	    imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB));
	    imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_BGR));
	}

	private void addGrayAlphaTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
	    if (bitDepth != 8 && bitDepth != 16) {
	        throw new ArgumentOutOfRangeException2(TextResources.decode("") + bitDepth);
	    }
	
	    // Grey-with-alpha and RGBA always get the ARGB types, whatever convertToRgb says.
	    addDefaultTypes(imageTypes);
	}

	private void addRgbaTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
	
	    if (bitDepth != 8 && bitDepth != 16) {
	        throw new ArgumentOutOfRangeException2(StringPool.decode("") + bitDepth);
	    }
	
	    addDefaultTypes(imageTypes);
	}

	// Returns true if the PNG must be decoded into RGBA image
	private boolean needsRgbConversion() {
		// A bitsPerPixel above 32 forces conversion before the colour type is looked at.
		if (this.pngReader.header.bitsPerPixel > 32)
			return true;

		switch (this.parser.getIhdr().getColorType()) {
		// RGBA at 32 bits per pixel or fewer returns false here, before the getTrns() check below.
		case COLOR_TYPE_RGBA:
			return false;

		case COLOR_TYPE_GRAY_ALPHA:
			return true;

		case COLOR_TYPE_GRAY:
			if (this.pngReader.header.bitsPerPixel != 1)
				return true;
			break;

		case COLOR_TYPE_PALETTE:
			// Palette images of bit depth 2 always convert; depths 1, 4 and 8 fall through to the
			// getTrns() check.
			if (this.parser.getIhdr().getBitDepth() == 2)
				return true;
			break;
		}

		// Remaining cases convert only if getTrns() is non-null; an RGB image with bitsPerPixel 24
		// and no such data stays unconverted.
		if (this.parser.getTrns() != null) {
			return true;
		}
		return false;
	}

	// Ensures the metadata of the file is parsed from the input.
	private void ensureParsed() {
		if (!this.headerParsed) {
			this.checkInput();
			
			// Metadata is taken only after parseChunks, and needsRgbConversion reads both
			// pngReader and parser, so this order is required.
			this.pngReader = new ImageDocument(PngReader.bufferStream((ImageInputStream) this.input), StringPool.decode(""));
			this.pngReader.parseChunks();
			this.pngReader.setIgnoreErrors(true);
			this.parser = this.pngReader.getMetadata();
			this.convertToRgb = this.needsRgbConversion();

			this.headerParsed = true;
		}
	}

	 // Adds resolution and number of actual bits per pixel to the image properties
	private BufferedImage withProperties(BufferedImage image, int imageIndex) throws IIOException {
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		int realBpp = this.pngReader.header.bitsPerPixel;
		
		double[] physicalResolution = this.parser.getPhysicalResolution();
		// Resolution entries are added only when both values are positive.
		if (physicalResolution[0] > 0 && physicalResolution[1] > 0) {
			properties.put(StringPool.decode(""), (float)physicalResolution[0]);
			properties.put(TextResources.decode(""), (float)physicalResolution[1]);
		}
		properties.put(StringPool.decode(""), realBpp);
		
		if (this.convertToRgb) {
			properties.put(TextResources.decode(""), 2498570);
			properties.put(StringPool.decode(""), 32);			
		}
		
		// The new image shares the decoded image's colour model and raster, so no pixels are
		// copied; only the property table is added.
		BufferedImage imageb = new BufferedImage(
		       image.getColorModel(), image.getRaster(), 
		       image.isAlphaPremultiplied(), properties);
		
		return imageb;
	}
}
