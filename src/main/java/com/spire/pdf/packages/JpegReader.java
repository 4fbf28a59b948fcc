/*
 * An ImageIO reader for a single image. On first need it parses a StreamBase into a ParsedImage,
 * then maps the image's color type code to a state that selects ImageTypeSpecifiers. read decodes
 * pixels into a destination chosen from those types and copies in resolution and other properties.
 * setInput must come before any query, and each query goes through ensureParsed, which parses once
 * and caches the result.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Brush;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class JpegReader extends ImageReader {
	/**
	 * Set only by mapImageType; it stays 0 until parsing succeeds and indexes the specifier table.
	 */
	private int state;

	private ParsedImage document;

	/**
	 * Set true only after a full successful parse, so a failed parse is retried on the next call.
	 */
	private boolean parsed;

	private StreamBase input;

	/**
	 * Only slots 1, 2, 4 and 6, plus 5 and 10 when a color space is available, are filled; all
	 * other slots stay null.
	 */
	private static final ImageTypeSpecifier[] typeSpecifiers = new ImageTypeSpecifier[12];

	@Override
	public int getWidth(int imageIndex) throws IOException {
		this.checkIndex(imageIndex);
		this.ensureParsed();
		return this.document.getWidth();
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex)
			throws IOException {
		this.checkIndex(imageIndex);
		this.ensureParsed();
		// This may be null, for example in state 3 or 11, whose slots are never filled.
		ImageTypeSpecifier specifier = this.getSpecifier(this.state);
		ArrayList types = new ArrayList(1);
		// State 0 matches no case, so the iterator is empty; read then fails, because
		// getDestination rejects an empty list.
		switch (this.state) {
			case 1:
				types.add(specifier);
				types.add(this.getSpecifier(2));
				break;
			case 2:
				types.add(specifier);
				break;
			case 3:
				types.add(this.getSpecifier(2));
				types.add(this.getSpecifier(1));
				if (JpegColorSpaceHolder
						.getColorSpace() != null) {
					types.add(this.getSpecifier(5));
				}
				break;
			case 4:
				// When isRgb holds, the alpha type built from the two profiles is listed ahead of
				// the slot-4 specifier.
				if (this.isRgb()) {
					types.add(ImageTypeFactory
							.createAlphaType(
									this.document
											.getPrimaryAlpha(),
									this.document
											.getSecondaryAlpha()));
				}

				types.add(specifier);
				break;
			case 5:
			case 11:
				if (this.isIndexed()) {
					types.add(ImageTypeFactory
							.createGrayAlpha());
				}

				if (specifier != null) {
					types.add(specifier);
				}

				types.add(this.getSpecifier(2));
				break;
			case 6:
				types.add(specifier);
				break;
			case 7:
				types.add(this.getSpecifier(6));
				break;
			case 8:
			case 9:
			default:
				break;
			case 10:
				if (specifier != null) {
					types.add(specifier);
				}
		}

		return types.iterator();
	}

	@Override
	public void setInput(Object source) {
		// Any other source type leaves input unchanged, so an earlier input survives; the call
		// throws only if input ends up null.
		if (source instanceof StreamBase) {
			this.input = (StreamBase) source;
		} else if (source instanceof ImageInputStream) {
			try {
				this.input = StreamBase.fromInputStream(AbstractImage
						.toInputStream((ImageInputStream) source));
			} catch (IOException e) {
				// A failed conversion clears input, which makes the check below throw.
				this.input = null;
			}
		}

		if (this.input == null) {
			throw new IllegalArgumentException(
					Brush.decodeString(""));
		}
	}

	private float resolveWidth(ParsedImage image) {
		FontTableSet2 tables;
		// The X value is used only when both X and Y resolutions are present. Unit 2 is returned
		// as is, unit 3 is scaled by 2.45 (100 gives 245), and any other unit falls through.
		if ((tables = image.getTables()) != null
				&& tables.getXResolution() != null &&
				image.getTables()
						.getYResolution() !=
						null) {
			float value = (float) image.getTables()
					.getXResolution().doubleValue();
			if (tables.getResolutionUnit() == 2) {
				return value;
			}
			if (tables.getResolutionUnit() == 3) {
				return value * 2.45F;
			}
		}
		JpegImage jpeg;
		if ((jpeg = image.getJpegImage()) != null) {
			float width = jpeg.getWidth();
			// Fallback: a getBitDepth() of 1 or 2 selects the same as-is or 2.45 scaling;
			// otherwise the result is 0.
			if (jpeg.getBitDepth() == 1) {
				return width;
			}
			if (jpeg.getBitDepth() == 2) {
				return width * 2.45F;
			}
		}
		return 0.0F;
	}

	// Writes the decoded pixels into the raster, inverting each of the four channels when a CMYK-style raster is used.
	private void copyPixelsToBuffer(BufferedImage target, int[] pixels) {
		// Both byte branches store four bytes per pixel, from the high byte down, each as 255
		// minus its value. For example, 0x00FF8040 gives 255, 0, 127, 191. The raster must be
		// byte-backed with four bands, and pixels must hold at least width*height entries.
		int width = target.getWidth();
		int height = target.getHeight();
		byte[] data;
		if (this.isRgb()) {
			DataBufferByte buffer = (DataBufferByte) target
					.getRaster().getDataBuffer();
			int offset = 0;
			data = buffer.getData();
			int pixelIndex = 0;

			int row;
			for (row = 0; row < height; ++row) {
				for (int column = 0; column < width; ++column) {
					int pixel = pixels[pixelIndex++];
					data[offset++] = (byte) (255 - (pixel >> 24 & 255));
					data[offset++] = (byte) (255 - (pixel >> 16 & 255));
					data[offset++] = (byte) (255 - (pixel >> 8 & 255));
					data[offset++] = (byte) (255 - (pixel >> 0 & 255));
				}
			}
		} else if (this.isIndexed()) {
			DataBufferByte buffer = (DataBufferByte) target
					.getRaster().getDataBuffer();
			int offset = 0;
			data = buffer.getData();
			int pixelIndex = 0;

			int row;
			for (row = 0; row < height; ++row) {
				for (int column = 0; column < width; ++column) {
					int pixel = pixels[pixelIndex++];
					data[offset++] = (byte) (255 - (pixel >> 24 & 255));
					data[offset++] = (byte) (255 - (pixel >> 16 & 255));
					data[offset++] = (byte) (255 - (pixel >> 8 & 255));
					data[offset++] = (byte) (255 - (pixel >> 0 & 255));
				}
			}
		} else {
			PixelUtils.writePixels(pixels, target);
		}
	}

	public JpegReader(ImageReaderSpi provider) {
		super(provider);
		this.state = 0;
		this.document = null;
		this.parsed = false;
		this.input = null;
	}

	private BufferedImage applyProperties(BufferedImage image,
			ParsedImage parsedImage) {
		float width = this.resolveWidth(parsedImage);
		float height = this.resolveHeight(parsedImage);
		// A missing axis takes the other's value; width 72 with height 0 becomes 72 by 72. Both
		// zero adds no resolution entries.
		if (width == 0.0F && height != 0.0F) {
			width = height;
		}

		if (height == 0.0F && width != 0.0F) {
			height = width;
		}

		Hashtable properties = new Hashtable();
		if (width * height != 0.0F) {
			properties.put(PropertyKeys.unscramble(""),
					width);
			properties.put(Brush.decodeString(""), height);
		}

		if (this.isRgb() || this.isIndexed()) {
			properties.put(PropertyKeys.unscramble(
					""), 8207);
		}

		// Existing image properties are copied last, so they override entries with the same name.
		if (image.getPropertyNames() != null) {
			String[] names;
			int count = (names = image.getPropertyNames()).length;

			for (int i = 0; i < count; ++i) {
				String name = names[i];
				properties.put(name, image.getProperty(name));
			}
		}

		if (properties.isEmpty()) {
			return image;
		} else {
			// The new image shares the original raster and color model; only the property table
			// differs.
			BufferedImage result = new BufferedImage(image.getColorModel(),
					image.getRaster(), image.isAlphaPremultiplied(), properties);
			return result;
		}
	}

	private void checkIndex(int imageIndex) {
		// Only negative indexes are rejected; any positive index is also read as the single image.
		if (imageIndex < 0) {
			throw new IndexOutOfBoundsException(
					Brush.decodeString(""));
		}
	}

	private void mapImageType(ParsedImage image) {
		// Code 0 maps to state 1, 1 to 3, 2 to 4, 3 to 11, 4 to 2, and any other code to 0.
		switch (image.getColorType().getCode()) {
			case 0:
				this.state = 1;
				break;
			case 1:
				this.state = 3;
				break;
			case 2:
				this.state = 4;
				break;
			case 3:
				this.state = 11;
				break;
			case 4:
				this.state = 2;
				break;
			default:
				this.state = 0;
		}

	}

	@Override
	public IIOMetadata getStreamMetadata() throws IOException {
		return null;
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		this.checkIndex(imageIndex);
		this.ensureParsed();
		return this.document.getHeight();
	}

	private boolean isIndexed() {
		if (!ColorMath.isAvailable()) {
			return false;
		} else {
			// True only when ColorMath is available and the color code is 3.
			boolean matches = this.document.getColorType()
					.getCode() == 3;
			return matches;
		}
	}

	private void ensureParsed() throws IOException {
		if (!this.parsed) {
			if (this.input == null) {
				throw new IllegalArgumentException(
						PropertyKeys.unscramble(""));
			} else {
				StreamHandler handler = new StreamHandler(this.input);
				// A null parse result raises IOException and parsed stays false.
				this.document = (ParsedImage) (new ImageParser())
						.parse(handler, null);
				if (this.document == null) {
					throw new IOException(
							Brush.decodeString(""));
				} else {
					// For code 2, missing profiles get defaults here; getImageTypes later reads
					// both.
					if (this.document.getColorType().getCode() == 2) {
						if (this.document.getPrimaryAlpha() == null) {
							this.document
									.setPrimaryAlpha(ColorSpaces
											.createCmykProfile());
						}

						if (this.document.getSecondaryAlpha() == null) {
							this.document
									.setSecondaryAlpha(ColorSpaces
											.createSystemProfile());
						}
					}

					if (this.document.getColorType().getCode() == 3) {
						this.document
								.setColorConverted(true);
					}

					// The paint operator is installed only for codes 2 or 3, and only when
					// ColorMath is available.
					if (this.isRgb() || this.isIndexed()) {
						this.document
								.setPaintOperator(new ShadedPaintOperator(
										(MessageChannel) this.document
												.getChannel(),
										this.document
												.getLayout()));
					}

					// The state is mapped before parsed is set, so any earlier exception leaves
					// the reader unparsed.
					this.mapImageType(this.document);
					this.parsed = true;
				}
			}
		}
	}

	@Override
	public int getNumImages(boolean allowSearch) throws IOException {
		// Parses here so that missing or unreadable input fails at this call, even though the
		// count is always 1.
		this.ensureParsed();
		return 1;
	}

	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param)
			throws IOException {
		this.checkIndex(imageIndex);
		this.ensureParsed();
		// Pixels are decoded first; the destination is then chosen from param and the state's type
		// list, using the parsed width and height.
		int[] pixels = this.document
				.decodePixels(this.document.getSelectedIndex());
		BufferedImage destination;
		this.copyPixelsToBuffer(
				destination = this.getDestination(param,
						this.getImageTypes(imageIndex),
						this.getWidth(imageIndex),
						this.getHeight(imageIndex)),
				pixels);
		return this.applyProperties(destination, this.document);
	}

	private ImageTypeSpecifier getSpecifier(int type) {
		ImageTypeSpecifier specifier = null;
		// Type 0 and indexes outside 1–11 return null, as do unfilled slots.
		if (type > 0 && type < typeSpecifiers.length) {
			specifier = typeSpecifiers[type];
		}

		return specifier;
	}

	private boolean isRgb() {
		if (!ColorMath.isAvailable()) {
			return false;
		} else {
			boolean matches = this.document.getColorType()
					.getCode() == 2;
			return matches;
		}
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
		this.checkIndex(imageIndex);
		this.ensureParsed();
		return new ImageMetadata(this.document);
	}

	private float resolveHeight(ParsedImage image) {
		FontTableSet2 tables;
		if ((tables = image.getTables()) != null
				&& tables.getXResolution() != null &&
				image.getTables()
						.getYResolution() !=
						null) {
			// Mirrors resolveWidth using the Y value; the guard still requires the X resolution to
			// be present.
			float value = (float) image.getTables()
					.getYResolution().doubleValue();
			if (tables.getResolutionUnit() == 2) {
				return value;
			}
			if (tables.getResolutionUnit() == 3) {
				return value * 2.45F;
			}
		}
		JpegImage jpeg;
		if ((jpeg = image.getJpegImage()) != null) {
			float height = jpeg.getHeight();
			if (jpeg.getBitDepth() == 1) {
				return height;
			}
			if (jpeg.getBitDepth() == 2) {
				return height * 2.45F;
			}
		}
		return 0.0F;
	}

	static {
		// The three ImageTypeSpecifier slots use standard BufferedImage types: 5 is
		// TYPE_3BYTE_BGR, 6 is TYPE_4BYTE_ABGR and 1 is TYPE_INT_RGB.
		typeSpecifiers[1] = ImageTypeFactory
				.createGrayIndexed(8);
		typeSpecifiers[2] = ImageTypeSpecifier
				.createFromBufferedImageType(5);
		typeSpecifiers[6] = ImageTypeSpecifier
				.createFromBufferedImageType(6);
		typeSpecifiers[4] = ImageTypeSpecifier
				.createFromBufferedImageType(1);
		// Slots 5 and 10 are interleaved types in the holder's color space, slot 10 with alpha;
		// both stay null when no color space is available.
		if (JpegColorSpaceHolder.getColorSpace() != null) {
			typeSpecifiers[5] = ImageTypeSpecifier
					.createInterleaved(JpegColorSpaceHolder.getColorSpace(),
							JpegSupport.emptyMatrix[2], 0,
							false, false);
			typeSpecifiers[10] = ImageTypeSpecifier
					.createInterleaved(JpegColorSpaceHolder.getColorSpace(),
							JpegSupport.emptyMatrix[3], 0,
							true, false);
		}

	}
}
