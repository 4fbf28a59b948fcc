/*
 * Wraps one BitmapImage and gives the PDF layer pixel export, colour adjustment and saving on top
 * of it. Every constructor passes its raster through setBitmap, which may redraw it into format
 * 137224 and then records imageType. The usesDefaultResolution flag makes the resolution getters
 * report 96 until a save path calls applyDefaultResolution, which stamps 96 onto a copy. Pixel
 * export locks the raster in a normalised format and splits rows into RGB, alpha or packed palette
 * indices inside a RawImage. Most editing operations redraw into a new raster, dispose the old one
 * and keep only the result.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.io.InputStream;

public class PdfBitmap2 {
	/**
	 * The owned raster. Replacing operations dispose the previous one first, and disposeBitmap
	 * sets it to null, after which any size or pixel call dereferences null.
	 */
	private BitmapImage bitmap;
	/**
	 * Computed by setBitmap after any redraw, from whatever raster is current at that point.
	 */
	private ColorMode imageType;
	/**
	 * While true, both resolution getters return 96 regardless of the raster;
	 * applyDefaultResolution clears it after stamping 96 onto a copy.
	 */
	private boolean usesDefaultResolution;
	private static final int QUALITY_HIGH = 2;
	/**
	 * Dividing a per-inch resolution by this gives a per-metre count, e.g. 72 / 0.0254 ≈ 2834.6.
	 */
	private static final double METERS_PER_INCH = 0.0254;
	private static final int FLAG_ENABLED = 1;
	private static final int INDEXED_PIXEL_FORMAT = 4;
	private static final int ARGB_PIXEL_FORMAT = 8207;

	/**
	 * Draws original onto a new raster of the same size through the converted attributes, then
	 * disposes original, so callers must use only the returned raster.
	 */
	private static BitmapImage applyImageAttributes(BitmapImage original, ImageAttributes2 imageAttributes) {
		ImageAttributes attributes = buildNativeAttributes(imageAttributes);
		BitmapImage copy = new BitmapImage(original.getImageWidth(), original.getImageHeight());
		copy.setResolution(original.getVerticalResolution(), original.getHorizontalResolution());
		PdfGraphics graphics = PdfGraphics.wrapCanvas(copy);
		try {
			graphics.drawImagePartWithAttributes(original, new Rect(0, 0, original.getImageWidth(), original.getImageHeight()), 0, 0, original.getImageWidth(), original.getImageHeight(), 2, attributes);
		} finally {
			if (graphics != null)
				graphics.dispose();
		}
		// The source is disposed only after the graphics is released, so it stays valid for the
		// whole draw.
		original.dispose();
		return copy;
	}

	/**
	 * Draws srcRect of this raster, scaled into dstRect of dstBitmap's raster, writing into
	 * dstBitmap in place. resize, cropBitmap, convertTo32bppArgb and setDefaultCopy all build
	 * their results this way.
	 */
	public void drawTo(Rect srcRect, PdfBitmap2 dstBitmap, Rect dstRect) {
		PdfGraphics graphics = PdfGraphics.wrapCanvas(dstBitmap.bitmap);
		try {
			graphics.setInterpolationMode(7);
			graphics.drawImageRectToRect(bitmap, dstRect, srcRect, 2);
		} finally {
			if (graphics != null)
				graphics.dispose();
		}
	}

	public float getHorizontalResolution() {
		if (usesDefaultResolution)
			return 96;
		return bitmap.getHorizontalResolution();
	}

	/**
	 * Checks seven known kinds in turn. Any other format gives UNKNOWN, which saveToStream
	 * rejects.
	 */
	private static ColorMode toImageType(TypeCode imageFormat) {
		if (imageFormat.equals(TypeCode.getKindTwelve()))
			return ColorMode.JPEG;
		if (imageFormat.equals(TypeCode.getSecondaryKind()))
			return ColorMode.PNG;
		if (imageFormat.equals(TypeCode.getKindEleven()))
			return ColorMode.EMF;
		if (imageFormat.equals(TypeCode.getDefaultKind()))
			return ColorMode.WMF;
		if (imageFormat.equals(TypeCode.getKindSecond()))
			return ColorMode.BMP;
		if (imageFormat.equals(TypeCode.getKindFifteen()))
			return ColorMode.GIF;
		if (imageFormat.equals(TypeCode.getQuaternaryKind()))
			return ColorMode.TIFF;
		return ColorMode.UNKNOWN;
	}

	/**
	 * Takes one of three paths: packing to 1 bpp with MonochromeBitmapConverter, or locking the
	 * whole raster and dispatching by category to the ARGB extractor or the indexed extractor.
	 */
	public RawImage toImageData(boolean isConvertTo1Bpp, boolean isAllowTransparencyToColorHack, ColorRange chromaKey) {
		if (isConvertTo1Bpp) {
			MonochromeBitmapConverter packer = new MonochromeBitmapConverter();
			byte[] packed = packer.toMonochromeBytes(bitmap);
			return new RawImage(packed, null, false, PixelFormatCategory.ONE_BIT, 1);
		} else {
			FlagValue bitmapCopy = null;
			try {
				// normalizePixelFormat only ever yields formats that extractImageData or
				// toIndexedImageData accept. Formats those extractors cannot read are mapped to
				// 137224 or 2498570 first.
				int pixelFormat = normalizePixelFormat(bitmap.getEncodingType());
				bitmapCopy = bitmap.lockRegion(new Rect(0, 0, bitmap.getImageWidth(), bitmap.getImageHeight()), 1, pixelFormat);
				switch (toPixelFormatCategory(pixelFormat)) {
				case ARGB:
					return extractImageData(bitmapCopy, isAllowTransparencyToColorHack, chromaKey);
				case INDEXED:
					return toIndexedImageData(bitmapCopy, bitmap.getPalette(), chromaKey);
				// Normalisation maps 1052676 to 137224, so this case is not reached from here.
				case ONE_BIT:
					throw new IllegalStateException(AlgorithmMessages.message(""));
				default:
					throw new IllegalStateException(ErrorMessages.message(""));
				}
			} finally {
				// Unlocking in finally releases the raster even when an extractor throws.
				if (bitmapCopy != null)
					bitmap.unlockRaster(bitmapCopy);
			}
		}
	}

	/**
	 * Reads each locked row from native memory into rowBytes. Every pixel is split into three RGB
	 * bytes and, when needed, one alpha byte; colours inside chromaKey get alpha 0.
	 */
	private static RawImage extractImageData(FlagValue bitmapData, boolean isAllowTransparencyToColorHack, ColorRange chromaKey) {
		switch (bitmapData.getPixelFormat()) {
		case 2498570:
		case 925707:
		case 137224:
		case 139273: {
			// rowBytes is sized from the stride and the address steps forward by it, so a negative
			// stride is rejected before either happens.
			if (bitmapData.getStride() < 0)
				throw new IllegalStateException(ErrorMessages.message(""));
			byte[] rgb = new byte[bitmapData.getWidth() * bitmapData.getHeight() * 3];
			// Bit 0x40000 (262144) marks a fourth byte per pixel that holds alpha. 2498570 and
			// 925707 have this bit; 137224 and 139273 do not.
			boolean hasAlphaBit = ((((((bitmapData.getPixelFormat() & 262144) != 0) ? 1 : 0)) != 0));
			boolean hasAlphaOrKey = ((((hasAlphaBit || chromaKey != null) ? 1 : 0)) != 0);
			// Holds one byte per pixel in row order. It stays empty unless the pixels carry alpha
			// or a chroma key is given.
			byte[] alphaBytes = new byte[hasAlphaOrKey ? bitmapData.getWidth() * bitmapData.getHeight() : 0];
			boolean anyTransparent = false;
			int rgbIndex = 0;
			int alphaIndex = 0;
			byte[] rowBytes = new byte[bitmapData.getStride()];
			long rowAddress = bitmapData.getDataHandle().toLong();
			// 139273 pixels take four bytes, with the fourth skipped below so columnOffset stays
			// aligned; 137224 pixels take three.
			boolean isBgr = (((((bitmapData.getPixelFormat() == 139273) ? 1 : 0)) != 0));
			for (int i = 0; i < bitmapData.getHeight(); i++) {
				ArrayBufferAccess.readBytes(new HandleValue(rowAddress), rowBytes, 0, rowBytes.length);
				int columnOffset = 0;
				for (int i1 = 0; i1 < bitmapData.getWidth(); i1++) {
					// Byte order is reversed into rgb. A pixel stored as 10,20,30 is output as
					// 30,20,10.
					int byte0 = rowBytes[columnOffset++];
					int byte1 = rowBytes[columnOffset++];
					int byte2 = rowBytes[columnOffset++];
					rgb[rgbIndex + 2] = (byte) byte0;
					rgb[rgbIndex + 1] = (byte) byte1;
					rgb[rgbIndex + 0] = (byte) byte2;
					rgbIndex += 3;
					int alphaValue = 255;
					if (hasAlphaBit)
						alphaValue = rowBytes[columnOffset++];
					else if (isBgr)
						columnOffset++;
					if (hasAlphaOrKey) {
						if (chromaKey != null)
							alphaValue = chromaKey.containsRgb(byte2 & 255, byte1 & 255, byte0 & 255) ? 0 : alphaValue;
						if ((alphaValue & 255) < 255)
							anyTransparent = true;
						alphaBytes[alphaIndex++] = (byte) alphaValue;
					}
				}
				rowAddress += bitmapData.getStride();
			}
			// Keeps the result from before flattening, so the RawImage still records that
			// transparency was present after the block below clears anyTransparent.
			boolean hasAlphaFlag = anyTransparent;
			if (isAllowTransparencyToColorHack && anyTransparent) {
				// Blend each pixel toward white by its alpha and drop the alpha channel
				for (int i = 0; i < alphaBytes.length; i++) {
					// ~a & 255 equals 255 - a, so the factor equals a / 255. Alpha 255 gives 1,
					// alpha 0 gives 0, and alpha 51 gives 0.2.
					float factor = 1 - (((~(alphaBytes[i])) & 255)) / 255f;
					int i1 = i * 3;
					int base = i1;
					rgb[i1] = (byte) Color3.interpolate(255, rgb[base] & 255, factor);
					rgb[i1 + 1] = (byte) Color3.interpolate(255, rgb[base + 1] & 255, factor);
					rgb[i1 + 2] = (byte) Color3.interpolate(255, rgb[base + 2] & 255, factor);
				}
				// With alpha dropped and the flag reset, the result is treated as opaque RGB.
				alphaBytes = ArrayHelper.EMPTY_BYTES;
				anyTransparent = false;
			}
			return new RawImage(rgb, alphaBytes, anyTransparent, hasAlphaFlag, PixelFormatCategory.ARGB, 8);
		}
		default:
			throw new IllegalStateException(AlgorithmMessages.message(""));
		}
	}

	public ColorMode getImageType() {
		return imageType;
	}

	/**
	 * Encodes with the codec for TypeCode.getKindSecond(), the kind toImageType maps to BMP, with
	 * no encoder parameters.
	 */
	private static void writeWithEncoder(BitmapImage image, StreamBase stream) {
		ResourceEntry encoder = ImageCodec.writerInfo(ImageCodec.guidForKind(TypeCode.getKindSecond()));
		image.writeEncoded(stream, encoder, null);
	}

	public Rect getBounds() {
		return new Rect(0, 0, bitmap.getImageWidth(), bitmap.getImageHeight());
	}

	/**
	 * Returns this when the format is already 2498570. Otherwise it returns a new instance that
	 * the caller owns and must dispose.
	 */
	private PdfBitmap2 convertTo32bppArgb() {
		PdfBitmap2 convertedBitmap = this;
		if (bitmap.getEncodingType() != 2498570) {
			convertedBitmap = new PdfBitmap2(getWidth(), getHeight(), getVerticalResolution(), getHorizontalResolution(), 2498570);
			Rect bounds = getBounds();
			drawTo(bounds, convertedBitmap, bounds);
		}
		return convertedBitmap;
	}

	/**
	 * Encodes with the codec for TypeCode.getSecondaryKind(), the kind toImageType maps to PNG.
	 */
	private static void writeWithDefaultFormat(BitmapImage image, StreamBase stream) {
		ResourceEntry encoder = ImageCodec.writerInfo(ImageCodec.guidForKind(TypeCode.getSecondaryKind()));
		image.writeEncoded(stream, encoder, null);
	}

	/**
	 * Always extracts from 2498570 data, with no 1 bpp packing and no flattening.
	 */
	public RawImage getImageData() {
		PdfBitmap2 converted = null;
		try {
			converted = convertTo32bppArgb();
			return converted.extractImageDataWith(false, false);
		} finally {
			// The identity check disposes a temporary conversion but never this instance.
			if (converted != null && converted != this)
				converted.dispose();
		}
	}

	/**
	 * image must be a BitmapImage or the cast throws. JPEG sources are re-encoded at quality 80;
	 * every other format goes through writeToStream.
	 */
	public static void writeImage(AbstractImage image, StreamBase stream) {
		switch (toImageType(image.getFormat())) {
		case JPEG: {
			PdfBitmap2 copy = new PdfBitmap2((BitmapImage) image);
			copy.writeWithQuality(stream, 80);
			// Nulling the field detaches the temporary wrapper, so disposing it later would not
			// touch this raster.
			copy.bitmap = null;
			break;
		}
		default: {
			PdfBitmap2 copy = new PdfBitmap2((BitmapImage) image);
			copy.writeToStream(stream);
			copy.bitmap = null;
			break;
		}
		}
	}

	// Copies the 8-byte signature, then each length/tag/data/crc chunk to the output
	private static void writeBmpWithResolution(StreamBase inputStream, StreamBase outputStream, double horizontalResolution, double verticalResolution) {
		// Rewinds the buffer that writeWithDefaultFormat just filled, so reading starts at the
		// signature.
		inputStream.seek(0);
		BigEndianReader reader = null;
		try {
			reader = new BigEndianReader(inputStream);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		BigEndianWriter writer = null;
		try {
			writer = new BigEndianWriter(outputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each read and write is wrapped on its own. A failure prints its stack trace, and the
		// copy carries on with the default value (an empty array or zero).
		byte[] header = new byte[0];
		try {
			header = reader.readBytes(8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			writer.writeBytes(header, 0, 8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean finished = false;
		for (;;) {
			long chunkLength = 0;
			try {
				// The mask keeps the unsigned 32-bit length non-negative as a long. A length above
				// 2147483647 turns negative at the int casts below.
				chunkLength = reader.readUnsignedInt() & 4294967295L;
			} catch (Exception e) {
				e.printStackTrace();
			}
			byte[] tagBytes = new byte[0];
			try {
				tagBytes = reader.readBytes(4);
			} catch (Exception e) {
				e.printStackTrace();
			}
			byte[] chunkData = new byte[0];
			try {
				chunkData = reader.readBytes((int) (chunkLength & 4294967295L));
			} catch (Exception e) {
				e.printStackTrace();
			}
			long crc = 0;
			try {
				crc = reader.readUnsignedInt() & 4294967295L;
			} catch (Exception e) {
				e.printStackTrace();
			}
			String tag = CodePage2.getAsciiEncoding().decodeToString(tagBytes);
			if ("".equals(tag))
				finished = true;
			if ("".equals(tag) && !finished) {
				try {
					writer.writeUInt32(9);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					writer.writeBytes(new byte[] {}, 0, 4);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// Dots per inch divided by METERS_PER_INCH gives dots per metre. For example,
					// 96 / 0.0254 ≈ 3779.5, which rounds to 3780.
					writer.writeUInt32(Converters.doubleToLong(MathExtensions.roundDouble(horizontalResolution / METERS_PER_INCH)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					writer.writeUInt32(Converters.doubleToLong(MathExtensions.roundDouble(verticalResolution / METERS_PER_INCH)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					writer.writeByte((byte) 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					writer.writeUInt32(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				finished = true;
			}
			try {
				writer.writeUInt32(chunkLength);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				writer.writeBytes(tagBytes, 0, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				writer.writeBytes(chunkData, 0, (int) (chunkLength & 4294967295L));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				writer.writeUInt32(crc);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The loop continues chunk by chunk until a tag matches the marker string. That chunk
			// is still copied before the loop stops and the writer is closed.
			if (!"".equals(tag))
				continue;
			break;
		}
		try {
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seven formats pass through unchanged. 135173, 135174, 1060876 and 1052676 map to 137224, and
	 * every other value maps to 2498570, so toPixelFormatCategory accepts every result.
	 */
	private static int normalizePixelFormat(int pixelFormat) {
		switch (pixelFormat) {
		case 2498570:
		case 925707:
		case 137224:
		case 139273:
		case 197634:
		case 198659:
		case 196865:
			return pixelFormat;
		case 135173:
		case 135174:
		case 1060876:
		case 1052676:
			return 137224;
		default:
			return 2498570;
		}
	}

	/**
	 * Any format not in toPixelFormatCategory's table throws here. Indexed formats are swapped for
	 * 2498570, so a raster built here is never indexed; for example, cropping a 198659 image gives
	 * a 2498570 crop.
	 */
	public PdfBitmap2(int width, int height, float hRes, float vRes, int pixelFormat) {
		if (toPixelFormatCategory(pixelFormat) == PixelFormatCategory.INDEXED)
			pixelFormat = 2498570;
		BitmapImage raster = new BitmapImage(width, height, pixelFormat);
		ImageUtils.setResolutionOrDefault(raster, hRes, vRes);
		setBitmap(raster);
	}

	/**
	 * Replaces the raster with a 2498570 mask, and the original colours are lost. Pixels inside
	 * chromaKey become the all-zero colour, and all other pixels become opaque white.
	 */
	public void setChromaKey(ColorRange chromaKey) {
		ArgbColor transparentCopy = ArgbColor.of(0, 0, 0, 0);
		ArgbColor opaque = ArgbColor.white();
		PdfBitmap2 result = new PdfBitmap2(getWidth(), getHeight(), getVerticalResolution(), getHorizontalResolution(), 2498570);
		// Walks column by column, then row by row, visiting every pixel once.
		for (int i = 0; i < bitmap.getImageWidth(); i++) {
			for (int i1 = 0; i1 < bitmap.getImageHeight(); i1++) {
				Color3 color = Color3.fromColorSpace(bitmap.getPixelColor(i, i1));
				result.bitmap.setPixel(i, i1, chromaKey.containsColor(color) ? transparentCopy : opaque);
			}
		}
		bitmap.dispose();
		bitmap = result.bitmap;
		// The temporary wrapper is emptied, so only this instance owns the new raster.
		result.bitmap = null;
	}

	/**
	 * TIFF uses default compression, PNG goes through writeToStream, JPEG uses quality 80 and BMP
	 * goes through writeToStreamDefault. Every other type, including GIF, EMF, WMF and UNKNOWN,
	 * throws.
	 */
	public void saveToStream(StreamBase stream, ColorMode imageType) {
		switch (imageType) {
		case TIFF:
			saveWithCompression(stream, Compression.DEFAULT);
			return;
		case PNG:
			writeToStream(stream);
			return;
		case JPEG:
			writeWithQuality(stream, 80);
			return;
		case BMP:
			writeToStreamDefault(stream);
			return;
		default:
			throw new IllegalStateException(AlgorithmMessages.message(""));
		}
	}

	/**
	 * Fills a new canvas of the same size with the colour and draws the current raster over it at
	 * the origin, so transparent areas take on the colour. The old raster is then disposed.
	 */
	public void setBackgroundColor(Color3 backgroundColor) {
		BitmapImage canvas = new BitmapImage(bitmap.getImageWidth(), bitmap.getImageHeight());
		BitmapImage copy = canvas;
		canvas.setResolution(bitmap.getVerticalResolution(), bitmap.getHorizontalResolution());
		PdfGraphics graphics = PdfGraphics.wrapCanvas(canvas);
		try {
			graphics.clear(backgroundColor.toColorSpace());
			graphics.drawImageAtCoords(bitmap, 0, 0);
		} finally {
			if (graphics != null)
				graphics.dispose();
		}
		bitmap.dispose();
		bitmap = copy;
	}

	public int getWidth() {
		return bitmap.getImageWidth();
	}

	/**
	 * True when the native flags have bit 0x20 or 0x100, or the encoding is 8207. setBitmap then
	 * redraws the raster into 137224.
	 */
	public boolean needsArgbConversion() {
		int flags;
		if ((0x20 & (flags = bitmap.getNativeFormat())) == 0x20 || (0x100 & flags) == 0x100 || bitmap.getEncodingType() == ARGB_PIXEL_FORMAT)
			return true;
		return false;
	}

	public void dispose() {
		disposeBitmap();
	}

	/**
	 * Ten formats map to ARGB, three to INDEXED and one to ONE_BIT; any other value throws.
	 * getPixelFormatCategory normalises first, so it never reaches the throw.
	 */
	private static PixelFormatCategory toPixelFormatCategory(int pixelFormat) {
		switch (pixelFormat) {
		case 135173:
		case 135174:
		case 397319:
		case 1060876:
		case 1851406:
		case 2498570:
		case 3424269:
		case 925707:
		case 137224:
		case 139273:
			return PixelFormatCategory.ARGB;
		case 196865:
		case 198659:
		case 197634:
			return PixelFormatCategory.INDEXED;
		case 1052676:
			return PixelFormatCategory.ONE_BIT;
		default:
			throw new IllegalStateException(ErrorMessages.message(""));
		}
	}

	/**
	 * For ARGB rasters the answer depends only on whether the normalised format has bit 0x40000,
	 * not on actual pixel values. For indexed rasters it is true when any palette entry has alpha
	 * below 255.
	 */
	public boolean isTransparent() {
		switch (getPixelFormatCategory()) {
		case ONE_BIT:
			return false;
		case ARGB:
			return hasIndexedFlag(normalizePixelFormat(getNativeBitmap().getEncodingType()));
		case INDEXED:
			return hasNonOpaquePalette(getNativeBitmap().getPalette());
		default:
			return false;
		}
	}

	/**
	 * Copies the packed index rows as they are, without unpacking them, into rgb. Alpha is built
	 * per pixel from the palette alpha and the chroma key.
	 */
	private static RawImage toIndexedImageData(FlagValue bitmapData, ColorPalette palette, ColorRange chromaKey) {
		int bitsPerPixel;
		switch (bitmapData.getPixelFormat()) {
		case 196865:
			bitsPerPixel = 1;
			break;
		case 197634:
			bitsPerPixel = 4;
			break;
		case 198659:
			bitsPerPixel = 8;
			break;
		default:
			throw new IllegalStateException(AlgorithmMessages.message(""));
		}
		if (bitmapData.getStride() < 0)
			throw new IllegalStateException(ErrorMessages.message(""));
		int stride;
		// The tight stride is ceil(width * bits / 8). Width 10 at 4 bits gives 5 bytes, and at 1
		// bit gives ceil(1.25) = 2. Only this many bytes are copied from each source row, so any
		// extra bytes per source row are skipped.
		byte[] rgb = new byte[(stride = (int) Math.ceil((float) bitmapData.getWidth() * bitsPerPixel / 8f)) * bitmapData.getHeight()];
		boolean hasAlphaOrKey = ((((chromaKey != null || hasNonOpaquePalette(palette)) ? 1 : 0)) != 0);
		byte[] alphaBytes = new byte[hasAlphaOrKey ? bitmapData.getWidth() * bitmapData.getHeight() : 0];
		int alphaIndex = 0;
		boolean anyTransparent = false;
		int rowOffset = 0;
		long rowAddress = bitmapData.getDataHandle().toLong();
		for (int i = 0; i < bitmapData.getHeight(); i++) {
			ArrayBufferAccess.readBytes(new HandleValue(rowAddress), rgb, rowOffset, stride);
			if (hasAlphaOrKey)
				for (int i1 = 0; i1 < bitmapData.getWidth(); i1++) {
					Color3 color = getPaletteColor(rgb, bitsPerPixel, palette, rowOffset, i1);
					// The palette alpha is masked into 0..255, and a key hit below overrides it
					// with 0.
					int alphaValue = (byte) ((byte) color.getAlpha() & 255);
					if (chromaKey != null)
						alphaValue = chromaKey.containsColor(color) ? 0 : alphaValue;
					alphaBytes[alphaIndex++] = (byte) alphaValue;
					if ((alphaValue & 255) < 255)
						anyTransparent = true;
				}
			rowOffset += stride;
			rowAddress += bitmapData.getStride();
		}
		return new RawImage(rgb, alphaBytes, anyTransparent, PixelFormatCategory.INDEXED, bitsPerPixel, toPaletteArray(palette));
	}

	/**
	 * Returns null for rasters outside the ARGB category or formats without bit 0x40000. Otherwise
	 * it locks the raster and returns the bytes from extractChannels in alpha-only mode when the
	 * result reports isPresent.
	 */
	public byte[] normalizeBitmapBytesOfData() {
		if (toPixelFormatCategory(normalizePixelFormat(getNativeBitmap().getEncodingType())) != PixelFormatCategory.ARGB)
			return null;
		int format;
		if (!hasIndexedFlag(format = normalizePixelFormat(getNativeBitmap().getEncodingType())))
			return null;
		FlagValue locked = null;
		try {
			RawImage data;
			return (data = extractChannels((locked = getNativeBitmap().lockRegion(new Rect(0, 0, getNativeBitmap().getImageWidth(), getNativeBitmap().getImageHeight()), 1, format)), true)).isPresent() ? data.getBytes() : null;
		} finally {
			if (locked != null)
				getNativeBitmap().unlockRaster(locked);
		}
	}

	/**
	 * The stream is closed in finally even when saving throws, for example for an unsupported
	 * imageType.
	 */
	public void saveToFile(String fileName, ColorMode imageType) {
		StreamBase stream = FileHelper.openWrite(fileName);
		try {
			saveToStream(stream, imageType);
		} finally {
			if (stream != null)
				stream.close();
		}
	}

	/**
	 * NONE returns original untouched. The grayscale branches redraw through applyImageAttributes,
	 * which disposes original, and an unknown mode throws.
	 */
	private static BitmapImage applyColorMode(BitmapImage original, ColorTarget colorMode) {
		switch (colorMode) {
		case NONE:
			return original;
		case GRAYSCALE: {
			ImageAttributes2 adjustments = new ImageAttributes2();
			adjustments.setColorMatrix(ColorMatrices.grayscale());
			adjustments.setGamma(0.5f);
			return applyImageAttributes(original, adjustments);
		}
		case TINT: {
			ImageAttributes2 adjustments = new ImageAttributes2();
			adjustments.setColorMatrix(ColorMatrices.grayscale());
			return applyImageAttributes(original, adjustments);
		}
		default:
			throw new IllegalStateException(AlgorithmMessages.message(""));
		}
	}

	/**
	 * Redraws the whole raster into a new 137224 raster and takes ownership of it, disposing the
	 * old one. Nulling copy.bitmap stops the temporary wrapper from owning the same raster.
	 */
	private void setDefaultCopy() {
		PdfBitmap2 copy = new PdfBitmap2(getWidth(), getHeight(), getVerticalResolution(), getHorizontalResolution(), 137224);
		Rect bounds = getBounds();
		drawTo(bounds, copy, bounds);
		bitmap.dispose();
		bitmap = copy.bitmap;
		copy.bitmap = null;
	}

	/**
	 * If decoding throws IllegalArgumentException and the bytes pass isDibHeader, they are
	 * rewritten by readDibBytes and decoded again; otherwise the exception is rethrown. The
	 * default-resolution flag is read from the final bytes, which on the retry path are the
	 * rewritten ones.
	 */
	public PdfBitmap2(byte[] imageBytes) {
		try {
			setBitmap(new BitmapImage(new ByteBuffer2(imageBytes)));
		} catch (IllegalArgumentException e) {
			if (!ImageUtils.isDibHeader(imageBytes))
				throw e;
			imageBytes = ImageUtils.readDibBytes(new ByteStreamReader(new ByteBuffer2(imageBytes)), imageBytes.length);
			setBitmap(new BitmapImage(new ByteBuffer2(imageBytes)));
		}
		usesDefaultResolution = ImageUtils.getImageSize(imageBytes).isDefaultDpi();
	}

	public Color3[] getPalette() {
		ArgbColor[] entries = bitmap.getPalette().getEntries();
		Color3[] result = new Color3[entries.length];
		for (int i = 0; i < entries.length; i++)
			result[i] = Color3.fromColorSpace(entries[i]);
		return result;
	}

	/**
	 * Walks rows the same way extractImageData does, but with no chroma key and no flattening. In
	 * alpha-only mode rgb is left empty.
	 */
	private static RawImage extractChannels(FlagValue bitmapData, boolean extractOnlyAlphaChannel) {
		switch (bitmapData.getPixelFormat()) {
		case 2498570:
		case 925707:
		case 137224:
		case 139273: {
			if (bitmapData.getStride() < 0)
				throw new IllegalStateException(AlgorithmMessages.message(""));
			boolean hasAlpha;
			// In alpha-only mode, a format without bit 0x40000 returns empty arrays at once,
			// without reading any rows.
			if (!(hasAlpha = ((((hasIndexedFlag(bitmapData.getPixelFormat()) ? 1 : 0)) != 0))) && extractOnlyAlphaChannel)
				return new RawImage(ArrayHelper.EMPTY_BYTES, ArrayHelper.EMPTY_BYTES, false, PixelFormatCategory.ARGB, 8, null);
			byte[] rgb = new byte[extractOnlyAlphaChannel ? 0 : bitmapData.getWidth() * bitmapData.getHeight() * 3];
			byte[] alphaBytes = new byte[hasAlpha ? bitmapData.getWidth() * bitmapData.getHeight() : 0];
			boolean anyTransparent = false;
			int rgbIndex = 0;
			int alphaIndex = 0;
			byte[] rowBytes = new byte[bitmapData.getStride()];
			long rowAddress = bitmapData.getDataHandle().toLong();
			boolean isBgr = (((((bitmapData.getPixelFormat() == 139273) ? 1 : 0)) != 0));
			int height = bitmapData.getHeight();
			int width = bitmapData.getWidth();
			for (int i = 0; i < height; i++) {
				ArrayBufferAccess.readBytes(new HandleValue(rowAddress), rowBytes, 0, rowBytes.length);
				int columnOffset = 0;
				for (int i1 = 0; i1 < width; i1++) {
					int byte0 = rowBytes[columnOffset++];
					int byte1 = rowBytes[columnOffset++];
					int byte2 = rowBytes[columnOffset++];
					if (hasAlpha) {
						int alphaValue = rowBytes[columnOffset++];
						alphaBytes[alphaIndex++] = (byte) alphaValue;
						if ((alphaValue & 255) < 255)
							anyTransparent = true;
					} else if (isBgr)
						columnOffset++;
					if (!extractOnlyAlphaChannel) {
						rgb[rgbIndex + 2] = (byte) byte0;
						rgb[rgbIndex + 1] = (byte) byte1;
						rgb[rgbIndex + 0] = (byte) byte2;
						rgbIndex += 3;
					}
				}
				rowAddress += bitmapData.getStride();
			}
			return new RawImage(rgb, alphaBytes, anyTransparent, PixelFormatCategory.ARGB, 8, null);
		}
		default:
			throw new IllegalStateException(ErrorMessages.message(""));
		}
	}

	/**
	 * Builds a raster of the given format, copies palette entries, then writes bytes into the
	 * locked region in one block. On any exception the raster is disposed and the stack trace
	 * printed without rethrowing, which leaves this instance with no raster.
	 */
	public PdfBitmap2(int width, int height, int stride, int pixelFormat, byte[] bytes, Color3[] palette) {
		BitmapImage raster = new BitmapImage(width, height, pixelFormat);
		try {
			if (palette != null)
				for (int index = 0; index < raster.getPalette().getEntries().length && index < palette.length; index++)
					raster.getPalette().getEntries()[index] = palette[index].toColorSpace();
			Rect rect = new Rect(0, 0, width, height);
			FlagValue locked = raster.lockRegion(rect, 2, pixelFormat);
			try {
				ArrayBufferAccess.writeBytes(bytes, 0, locked.getDataHandle(), bytes.length);
			} finally {
				raster.unlockRaster(locked);
			}
			setBitmap(raster);
		} catch (Exception e1) {
			raster.dispose();
			try {
				throw e1;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies all 25 cells of the 5x5 matrix one by one.
	 */
	private static ColorMatrix2 toColorMatrix(ColorMatrix colorMatrix) {
		ColorMatrix2 result = new ColorMatrix2();
		for (int i = 0; i < 5; i++)
			for (int i1 = 0; i1 < 5; i1++)
				result.set(i, i1, colorMatrix.get(i, i1));
		return result;
	}

	public static BitmapImage fromStream(InputStream java_stream) {
		return (BitmapImage) BitmapImage.fromStream(StreamBase.fromInputStream(java_stream));
	}

	// Redraws 16-bit BMP data according to its pixel data offset and re-encodes it
	public static byte[] normalizeBitmapBytes(byte[] imageBytes) {
		// On an unsupported platform the input is returned unchanged.
		if (PsSystem.getPlatform() == PlatformType.UNSUPPORTED)
			return imageBytes;
		// Bytes 66 and 77 are ASCII 'B' and 'M'. An array shorter than two bytes throws an index
		// exception here.
		boolean isBmp = imageBytes[0] == 66 && imageBytes[1] == 77;
		if (!isBmp)
			return imageBytes;
		long headerSize = 12;
		long bitsCode = ByteConverter2.readUnsignedShort(imageBytes, 10) & 65535;
		// A 32-bit value of 12 at offset 14 selects the short header layout, which moves the field
		// read next from offset 28 to offset 24.
		boolean isOs2 = ByteConverter2.readInt(imageBytes, 14) == headerSize;
		long width = ByteConverter2.readUnsignedShort(imageBytes, isOs2 ? 24 : 28) & 65535 & 4294967295L;
		// Only a value of 16 leads to a redraw; every other value returns the input unchanged.
		if (width == 16) {
			BitmapImage raster = (BitmapImage) BitmapImage.fromStream(new ByteBuffer2(imageBytes));
			try {
				BitmapImage copy = (BitmapImage) raster.deepClone();
				try {
					PdfGraphics graphics = PdfGraphics.wrapCanvas(copy);
					try {
						raster.rotate(6);
						// For 54, with a rotated width of 100, the raster is drawn at (-94,-1) and
						// then at (6,0). For 70 it is drawn at (92,1) and (-8,0), and for 66 once
						// at the origin. Any other value draws nothing, so the clone is re-encoded
						// unchanged.
						switch ((int) bitsCode) {
						case 54:
							graphics.drawImageAt(raster, new IntPoint(-(raster.getImageWidth() - 6), -1));
							graphics.drawImageAt(raster, new IntPoint(6, 0));
							break;
						case 70:
							graphics.drawImageAt(raster, new IntPoint(raster.getImageWidth() - 8, 1));
							graphics.drawImageAt(raster, new IntPoint(-8, 0));
							break;
						case 66:
							graphics.drawImageAt(raster, IntPoint.EMPTY);
							break;
						}
						ByteBuffer2 output = new ByteBuffer2();
						// The nested finally blocks dispose the graphics, the clone and the
						// decoded raster whether encoding succeeds or throws.
						writeWithEncoder(copy, output);
						return output.toByteArray();
					} finally {
						if (graphics != null)
							graphics.dispose();
					}
				} finally {
					if (copy != null)
						copy.dispose();
				}
			} finally {
				if (raster != null)
					raster.dispose();
			}
		}
		return imageBytes;
	}

	/**
	 * Makes one stop per map, with the old colour as the initial state and the new colour as the
	 * current state.
	 */
	private static ColorStop[] toColorStops(Labels[] colorMaps) {
		ColorStop[] result = new ColorStop[colorMaps.length];
		for (int i = 0, index = 0; i < colorMaps.length; i++, index++) {
			ColorStop stop = new ColorStop();
			stop.setInitialState(colorMaps[index].getOldColor().toColorSpace());
			stop.setCurrentState(colorMaps[index].getNewColor().toColorSpace());
			result[i] = stop;
		}
		return result;
	}

	public float getVerticalResolution() {
		if (usesDefaultResolution)
			return 96;
		return bitmap.getVerticalResolution();
	}

	/**
	 * A second call does nothing because the field is nulled after disposal.
	 */
	public void disposeBitmap() {
		if (bitmap != null) {
			bitmap.dispose();
			bitmap = null;
		}
	}

	/**
	 * Draws srcRect at its own size into a new raster of the same format (indexed formats become
	 * 2498570), so no scaling happens. The caller owns the result.
	 */
	public PdfBitmap2 cropBitmap(Rect srcRect) {
		PdfBitmap2 cropped = new PdfBitmap2(srcRect.getWidth(), srcRect.getHeight(), getVerticalResolution(), getHorizontalResolution(), bitmap.getEncodingType());
		drawTo(srcRect, cropped, cropped.getBounds());
		return cropped;
	}

	/**
	 * Every constructor passes through here. A raster flagged by needsArgbConversion is redrawn
	 * into 137224 before imageType is read from the current raster.
	 */
	private void setBitmap(BitmapImage bitmap) {
		this.bitmap = bitmap;
		if (needsArgbConversion())
			setDefaultCopy();
		this.imageType = toImageType(this.bitmap.getFormat());
	}

	private static Color3[] toPaletteArray(ColorPalette palette) {
		ArgbColor[] entries = palette.getEntries();
		Color3[] result = new Color3[entries.length];
		for (int i = 0; i < entries.length; i++)
			result[i] = Color3.fromColorSpace(entries[i]);
		return result;
	}

	private static void setChromaKeyRegion(ImageAttributes nativeImageAttributes, ColorRange chromaKeyRegion) {
		nativeImageAttributes.setColorKeyRange(chromaKeyRegion.getLow().toColorSpace(), chromaKeyRegion.getHigh().toColorSpace());
	}

	/**
	 * Applying the default resolution first makes the saved file carry 96 dpi whenever the flag is
	 * set.
	 */
	public void saveWithCompression(StreamBase stream, Compression compression) {
		applyDefaultResolution();
		ImageSaver saver = new ImageSaver();
		try {
			saver.write(bitmap, stream, compression, false);
		} finally {
			if (saver != null)
				saver.close();
		}
	}

	public void writeToStreamDefault(StreamBase stream) {
		applyDefaultResolution();
		writeWithEncoder(bitmap, stream);
	}

	/**
	 * Scales the whole raster into a new instance of the same format. For example, 200x100 to
	 * 50x25 shrinks each side by 4.
	 */
	public PdfBitmap2 resize(int width, int height, float hRes, float vRes) {
		PdfBitmap2 resized = new PdfBitmap2(width, height, hRes, vRes, bitmap.getEncodingType());
		drawTo(getBounds(), resized, resized.getBounds());
		return resized;
	}

	/**
	 * Does nothing when exceedsPixelLimit holds. For GRAYSCALE, contrast and brightness are
	 * applied before the colour mode; otherwise the colour mode is applied first. Each redraw
	 * disposes its input, so the field ends up holding the last result.
	 */
	public void applyColorSettings(ImageAdjustments colorSettings) {
		if (ImageUtils.exceedsPixelLimit(bitmap.getImageWidth(), bitmap.getImageHeight()))
			return;
		boolean isGrayscale = ((((colorSettings.getColorMode() == ColorTarget.GRAYSCALE) ? 1 : 0)) != 0);
		if (isGrayscale) {
			BitmapImage adjusted = adjustContrastBrightness(bitmap, colorSettings.getContrast(), colorSettings.getBrightness());
			bitmap = applyColorMode(adjusted, colorSettings.getColorMode());
		} else {
			BitmapImage colored = applyColorMode(bitmap, colorSettings.getColorMode());
			bitmap = adjustContrastBrightness(colored, colorSettings.getContrast(), colorSettings.getBrightness());
		}
	}

	/**
	 * After this runs the flag is cleared, so the getters return the raster's own values (now 96)
	 * and later saves skip the copy.
	 */
	private void applyDefaultResolution() {
		if (usesDefaultResolution) {
			BitmapImage copy;
			(copy = new BitmapImage(bitmap)).setResolution(96, 96);
			bitmap.dispose();
			bitmap = copy;
			usesDefaultResolution = false;
		}
	}

	/**
	 * Finds the packed index by taking byte floor(column * bits / 8) and bit offset column * bits
	 * mod 8, then masking. For example, at 4 bits column 3 reads byte 1 at offset 4 with mask
	 * 0xF0, giving the high nibble.
	 */
	private static Color3 getPaletteColor(byte[] imageData, int bitsPerComponent, ColorPalette palette, int rowStartIndex, int column) {
		int byteIndex = (int) Math.floor((float) column * bitsPerComponent / 8f);
		int value = imageData[rowStartIndex + byteIndex];
		int bitOffset = column * bitsPerComponent % 8;
		int mask = (1 << bitsPerComponent) - 1;
		int paletteIndex = ((value & 255) & (mask << bitOffset)) >> bitOffset;
		return Color3.fromColorSpace(palette.getEntries()[paletteIndex]);
	}

	/**
	 * Transfers only the parts that are set: the matrix if present, colour maps if any, the remap
	 * table unless it is the identity, and the chroma key if not null.
	 */
	private static ImageAttributes buildNativeAttributes(ImageAttributes2 imageAttributes) {
		ImageAttributes attributes = new ImageAttributes();
		if (imageAttributes.hasColorMatrix())
			attributes.setColorMatrix(toColorMatrix(imageAttributes.getColorMatrix()));
		if (imageAttributes.getColorMaps().length > 0)
			attributes.setColorMaps(toColorStops(imageAttributes.getColorMaps()));
		if (!imageAttributes.getRemapTable().isIdentity())
			attributes.setRemapTable(toColorMatrix(imageAttributes.getRemapTable()));
		if (imageAttributes.getChromaKey() != null)
			setChromaKeyRegion(attributes, imageAttributes.getChromaKey());
		return attributes;
	}

	public PixelFormatCategory getPixelFormatCategory() {
		return toPixelFormatCategory(normalizePixelFormat(bitmap.getEncodingType()));
	}

	/**
	 * Only TEXTURE brushes are accepted. The raster comes from the converted native pattern, which
	 * is disposed afterwards. The default resolution applies when the brush's image bytes report
	 * the default dpi or are BMP.
	 */
	public PdfBitmap2(Brush5 brush) {
		if (brush.getBrushType() != BrushType.TEXTURE)
			throw new IllegalArgumentException(ErrorMessages.message(""));
		ImagePattern pattern = (ImagePattern) BrushConverter.toNativeBrush(brush);
		try {
			setBitmap((BitmapImage) pattern.getImage());
			usesDefaultResolution = ImageUtils.getImageSize(brush.getImageBytes()).isDefaultDpi() || ImageUtils.isBmp(brush.getImageBytes());
		} finally {
			if (pattern != null)
				pattern.dispose();
		}
	}

	/**
	 * Passes the quality as the single encoder parameter. If encoding throws
	 * ExternalComponentException, the stream is rewound and a copy of the image is encoded
	 * instead, then disposed.
	 */
	private static void writeJpeg(BitmapImage image, StreamBase stream, int jpegQuality) {
		ResourceEntry encoder = ImageCodec.writerInfo(ImageCodec.guidForKind(TypeCode.getKindTwelve()));
		PooledItemArray options;
		(options = new PooledItemArray()).getItems()[0] = new PooledItem(NameConstants.TERTIARY_NAME, jpegQuality);
		try {
			image.writeEncoded(stream, encoder, options);
		} catch (ExternalComponentException e1) {
			stream.seek(0);
			BitmapImage fallback = new BitmapImage(image);
			try {
				fallback.writeEncoded(stream, encoder, options);
			} finally {
				if (fallback != null)
					fallback.dispose();
			}
		}
	}

	/** Redraws the bitmap through the colour matrix. */
	public void applyColorMatrix(ColorMatrix colorMatrix) {
		ImageAttributes2 attributes = new ImageAttributes2();
		attributes.setColorMatrix(colorMatrix);
		applyAttributes(attributes);
	}

	/**
	 * applyImageAttributes disposes the old raster, so afterwards the field refers only to the
	 * redrawn one.
	 */
	public void applyAttributes(ImageAttributes2 imageAttributes) {
		bitmap = applyImageAttributes(bitmap, imageAttributes);
	}

	public RawImage extractImageDataWith(boolean isConvertTo1Bpp, boolean isAllowTransparencyToColorHack) {
		return toImageData(isConvertTo1Bpp, isAllowTransparencyToColorHack, null);
	}

	public BitmapImage getNativeBitmap() {
		return bitmap;
	}

	public PdfBitmap2(int width, int height, float hRes, float vRes) {
		this(width, height, hRes, vRes, 2498570);
	}

	public int getPixelValue(int x, int y) {
		return bitmap.getPixelColor(x, y).toArgb();
	}

	public void setPixel(int x, int y, Color3 color) {
		bitmap.setPixel(x, y, color.toColorSpace());
	}

	/**
	 * An empty palette gives false.
	 */
	private static boolean hasNonOpaquePalette(ColorPalette palette) {
		ArgbColor[] entries;
		for (int i = 0, count = (entries = palette.getEntries()).length; i < count; i++)
			if ((entries[i].getAlphaValue() & 255) != 255)
				return true;
		return false;
	}

	public int getHeight() {
		return bitmap.getImageHeight();
	}

	/**
	 * Draws srcRect of this raster, stretched to dstSize, into a new instance of the same format,
	 * with wrap mode 3 on the attributes. The attributes and graphics are disposed, and the caller
	 * owns the result.
	 */
	public PdfBitmap2 createScaledCopy(Rect srcRect, PdfSize dstSize, float hRes, float vRes) {
		PdfBitmap2 scaled;
		PdfGraphics graphics = PdfGraphics.wrapCanvas((scaled = new PdfBitmap2(dstSize.getWidth(), dstSize.getHeight(), hRes, vRes, getNativeBitmap().getEncodingType())).getNativeBitmap());
		try {
			graphics.setInterpolationMode(7);
			graphics.setSmoothingMode(2);
			ImageAttributes attributes = new ImageAttributes();
			try {
				attributes.setWrapMode(3);
				graphics.drawImagePartWithAttributes(getNativeBitmap(), scaled.getBounds(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), 2, attributes);
			} finally {
				if (attributes != null)
					attributes.dispose();
			}
		} finally {
			if (graphics != null)
				graphics.dispose();
		}
		return scaled;
	}

	/**
	 * Returns original itself when both values are neutral, so a caller must not assume it got a
	 * new raster.
	 */
	private static BitmapImage adjustContrastBrightness(BitmapImage original, float contrast, float brightness) {
		if (ImageAdjustments.isNeutralBrightness(brightness) && ImageAdjustments.isNeutralContrast(contrast))
			return original;
		ImageAttributes2 adjustments = new ImageAttributes2();
		adjustments.setColorMatrix(ColorMatrices.contrastBrightness(contrast, brightness));
		return applyImageAttributes(original, adjustments);
	}

	private PdfBitmap2(BitmapImage image) {
		setBitmap(image);
	}

	/**
	 * Uses 96 x 96 dpi and format 2498570.
	 */
	public PdfBitmap2(int width, int height) {
		this(width, height, 96, 96);
	}

	/**
	 * Tests bit 0x40000. For example, 2498570 has it and 137224 does not.
	 */
	private static boolean hasIndexedFlag(int pixelFormat) {
		if ((0x40000 & pixelFormat) != 0)
			return true;
		return false;
	}

	/**
	 * On an unsupported platform the image is encoded straight into stream. Otherwise it is
	 * encoded into a memory buffer whose chunks writeBmpWithResolution then copies out.
	 */
	public void writeToStream(StreamBase stream) {
		applyDefaultResolution();
		if (PsSystem.getPlatform() == PlatformType.UNSUPPORTED) {
			writeWithDefaultFormat(bitmap, stream);
			return;
		}
		StreamBase buffer = new ByteBuffer2();
		writeWithDefaultFormat(bitmap, buffer);
		writeBmpWithResolution(buffer, stream, getVerticalResolution(), getHorizontalResolution());
	}

	public void writeWithQuality(StreamBase stream, int jpegQuality) {
		applyDefaultResolution();
		writeJpeg(bitmap, stream, jpegQuality);
	}
}
