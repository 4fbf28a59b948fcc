/*
 * Chooses the pixel encoder for a bitmap from the flags value of the image request. Each supported
 * value maps to one encoder class, a few values also inspect the image itself, and any other value
 * throws UnsupportedImageException.
 */
package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.image.DataBuffer;

public class ImageDecoderFactory {
	
	public FlagConverter createDecoder(BitmapImage source, ImageRequest filters) {
		FlagConverter deocder = null;
		
		switch (filters.getFlags()) {
		// For this value the encoder depends on the color space: a ColorPair space gets
		// IndexedEncoder, and any other space gets PlainEncoder.
		case 8207: {
			ColorSpace space = source.getImage().getColorModel().getColorSpace();

			if (space instanceof ColorPair)
				deocder =  new IndexedEncoder(source, filters);
			else
				deocder =new PlainEncoder(source, filters);

			break;
		}
		case 135173:
			deocder = new Rgb555Encoder(source, filters);
			break;
		case 135174:
			deocder =  new Rgb565Encoder(source, filters);
			break;
		case 137224:
			
			deocder = new Rgb24ImageEncoder(source, filters);
			break;
		case 139273:
		case 925707:
		case 2498570: {
			// These three values share one choice: byte-backed rasters get PixelBuffer2, and every
			// other data buffer type gets LittleEndianIntWriter.
			int format = source.getImage().getRaster().getDataBuffer().getDataType();
			if (format ==  DataBuffer.TYPE_BYTE)
				deocder =  new PixelBuffer2(source, filters);
			else
				deocder = new LittleEndianIntWriter(source, filters);
			break;
		}
		case 196865:
			deocder =  new BilevelConverter(source, filters);
			break;
		case 197634:
			deocder =  new Palette4BitBitmap(source, filters);
			break;
		case 198659:
			deocder =  new ColorCubeBitmap(source, filters);
			break;
		case 397319:
			deocder =  new Argb1555Encoder(source, filters);
			break;
		case 1052676:
			deocder =  new GrayColorConverter(source, filters);
			break;
		case 1060876:
			deocder =  new RasterWriter(source, filters);
			break;
		case 1851406:
			deocder =  new LookupTableEncoder(source, filters);
			break;
		case 3424269:
			deocder =  new ArgbRasterConverter(source, filters);
			break;
		default:
			throw new UnsupportedImageException(ImageStrings.decodeString(""));
		}
		return deocder;
	}

}
