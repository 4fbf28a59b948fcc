package com.spire.pdf.graphics;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.ArgumentMessages2;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.Brush7;
import com.spire.pdf.packages.BrushImage;
import com.spire.pdf.packages.BmpImage;
import com.spire.pdf.packages.MultiFrameImage;
import com.spire.pdf.packages.ExceptionMessages;
import com.spire.pdf.packages.FeatureToggle;
import com.spire.pdf.packages.FileHelper;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.FloatDimension;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.GifImage;
import com.spire.pdf.packages.Jbig2Image;
import com.spire.pdf.packages.Jpeg2000Image;
import com.spire.pdf.packages.JpegImage2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PngImage;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.BitmapImage;

import java.awt.geom.Dimension2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 * Image that can be drawn on a {@link com.spire.pdf.graphics.PdfCanvas}.
 * Clients should use the static methods in this class to create the
 * specific types of images.
 */
public abstract class PdfImage extends PdfShapeWidget implements
		IPdfWrapper {

	private PdfCanvas canvas;
	private boolean pngDirectToJpeg = false;
	private float horizontalResolution;
	private float verticalResolution;
	private PdfStream imageData;
	public static final int FLAG_BITS_36 = 36;
	public static final int FLAG_BITS_32 = 32;
	public static final int FLAG_BITS_33 = 33;

	public PdfImage() {
	}

	/**
	 * Create a new image form a specified BufferedImage.
	 *
	 * @param image BufferedImage
	 */
	public static PdfImage fromImage(BufferedImage image) {
		if (image == null) {
			throw new NullPointerException("image");
		}
		return new PdfBitmap(image);
	}

	public static PdfImage fromFile(final String path) {
		if (path == null) {
			throw new NullArgumentException("path");
		}
		FileStream2 file = FileHelper.openRead(path);
		try {
			return fromRandomAccess(file);
		} finally {
			if (file != null) {
				file.close();
			}
		}
	}

	public static PdfImage fromStream(InputStream stream) {
		StreamBase randomAccess = StreamBase
				.fromInputStream(stream);
		return fromRandomAccess(randomAccess);
	}

	/**
	 * Get the canvas this image is associated to
	 * <p>
	 * Default is null.
	 *
	 * @return PDFCanvas
	 */
	public PdfCanvas getCanvas() {
		return canvas;
	}

	/**
	 * Apply specified frame to image.
	 *
	 * @param value int value
	 */
	public abstract void applyFrame(int value);

	/**
	 * Converts a specified AbstractImage to a PdfImage.
	 *
	 * @param image AbstractImage
	 */
	public static PdfImage fromAbstractImage(AbstractImage image) {
		if (image == null) {
			throw new NullPointerException("image");
		}
		PdfImage result = null;
		// first check if it is Brush
		if (image instanceof Brush7) {
			result = new BrushImage(VariantConverter.castTo(image,
					Brush7.class));
			return result;
		}
		result = PdfBitmap.fromImage(image);
		return result;
	}

	/**
	 * Loads the image from an Abstractimage in the local file system.
	 *
	 * @param fileNamePath the image file.
	 * @return the image
	 */
	public static PdfImage fromImage(String fileNamePath) {
		AbstractImage image = AbstractImage.fromPath(fileNamePath);
		return fromAbstractImage(image);
	}

	/**
	 * Internal stream of the image.
	 *
	 * @return PdfStream
	 */
	public PdfStream getImageData() {
		if (imageData == null) {
			imageData = new PdfStream();
		}
		return imageData;
	}

	/**
	 * Sets the internal stream of the image.
	 *
	 * @param value PdfStream
	 */
	public void setImageData(PdfStream value) {
		imageData = value;
	}

	/**
	 * Create an image from a StreamBase.
	 *
	 * @param stream A StreamBase containing an image.
	 * @return A new instance of a subclass of PdfImage
	 */
	public static PdfImage fromRandomAccess(StreamBase stream) {
		if (stream == null) {
			throw new NullPointerException("stream");
		}

		int byte0;
		int byte1;
		int byte2;
		int byte3;
		int byte4;
		int byte5;
		int byte6;
		int byte7;
		stream.setPosition(0);
		byte0 = stream.read();
		byte1 = stream.read();
		byte2 = stream.read();
		byte3 = stream.read();
		byte4 = stream.read();
		byte5 = stream.read();
		byte6 = stream.read();
		byte7 = stream.read();

		// rewind so the image reader starts at the beginning
		stream.setPosition(0);

		if ((byte0 == 255) && (byte1 == 216)) {
			return new JpegImage2(stream);
		} else if ((byte0 == 137) && (byte1 == 80) && (byte2 == 78)
				&& (byte3 == 71)) {
			// the PNG reader may throw; the error is printed and null returned
			PngImage png = null;
			try {
				png = new PngImage(stream);
			} catch (java.lang.Exception e) {
				e.printStackTrace();
			}
			return png;
		} else if ((byte0 == 66) && (byte1 == 77)) {
			return new PdfBitmap(PngImage.readImage(stream));
		} else if ((byte0 == 71) && (byte1 == 73) && (byte2 == 70)) {
			return new GifImage(stream);
		} else if (((byte0 == 0) && (byte1 == 0) && (byte2 == 0) && (byte3 == 12))
				|| ((byte0 == 255) && (byte1 == 79) && (byte2 == 255) && (byte3 == 81))) {
			return new Jpeg2000Image(stream);
		} else if ((byte0 == 151) && (byte1 == 74) && (byte2 == 66)
				&& (byte3 == 50) && (byte4 == 13) && (byte5 == 10)
				&& (byte6 == 26) && (byte7 == 10)) {
			return new Jbig2Image(stream);
		} else if (((byte0 == 77) && (byte1 == 77) && (byte2 == 0) && (byte3 == 42))
				|| ((byte0 == 73) && (byte1 == 73) && (byte2 == 42) && (byte3 == 0))) {
			return new MultiFrameImage(stream);
		} else {
			BitmapImage image = (BitmapImage) BitmapImage.load(requireNonEmpty(stream));
			return fromAbstractImage(image);
		}
	}

	/**
	 * Static method to check if Stream is not null and not empty.
	 *
	 * @param stream StreamBase
	 * @return StreamBase
	 */
	public static StreamBase requireNonEmpty(StreamBase stream) {
		if (stream == null) {
			throw new NullArgumentException("stream");
		}
		if (stream.getLength() <= 0) {
			throw new ArgumentException2(ArgumentMessages2.getMessage(""));
		}
		return stream;
	}

	/**
	 * Gets the horizontal resolution, in pixels per inch.
	 *
	 * @return float value as horizontal resolution of a image
	 */
	public float getHorizontalResolution() {
		float v1 = (getSource().getVerticalResolution() <= 0 ? 96
				: getSource().getVerticalResolution());
		float v2 = (this.horizontalResolution == 0 ? v1 : horizontalResolution);
		return v2 <= 0 ? PdfUnitConvertor.DEFAULT_HORIZONTAL_DPI: v2;
	}

	/**
	 * Sets the horizontal resolution, in pixels per inch. And sets vertical
	 * resolution, in pixels per inch.
	 *
	 * @param horizontalResolution float
	 * @param verticalResolution float
	 */
	public void setResolution(float horizontalResolution,
			float verticalResolution) {
		this.horizontalResolution = horizontalResolution;
		this.verticalResolution = verticalResolution;
	}

	/**
	 * Gets the vertical resolution, in pixels per inch.
	 *
	 * @return float value as vertical resolution of a image
	 */
	public float getVerticalResolution() {
		float v1 = (getSource().getHorizontalResolution() <= 0 ? 96
				: getSource().getHorizontalResolution());
		float v2 = (this.verticalResolution == 0 ? v1 : verticalResolution);
		return v2 <= 0 ? PdfUnitConvertor.DEFAULT_VERTICAL_DPI : v2;
	}

	private FloatSize computeSize() {
		if (cachedSize == null || FloatSize.areEqual(cachedSize, new FloatSize())) {
			cachedSize = FloatSize.fromDimension(convertToPoints(getWidth(),getHeight(), getHorizontalResolution(), getVerticalResolution()));
		}
		return cachedSize;
	}

	private FloatSize cachedSize;

	private FloatSize toSizeInPoints(float x, float y)
	{
		return FloatSize.fromDimension(convertToPoints(x, y, PdfUnitConvertor.DEFAULT_HORIZONTAL_DPI,
				PdfUnitConvertor.DEFAULT_VERTICAL_DPI));
	}
	
	public static FloatSize createSizeAt(float x, float y) {
		float horizontalResolution = PdfUnitConvertor.DEFAULT_HORIZONTAL_DPI;
		float verticalResolution = PdfUnitConvertor.DEFAULT_VERTICAL_DPI;
		float widthInPoints = new PdfUnitConvertor(horizontalResolution)
				.convertFromPixels(x, PdfGraphicsUnit.Point);
		float heightInPoints = new PdfUnitConvertor(verticalResolution)
				.convertFromPixels(y, PdfGraphicsUnit.Point);
		return new FloatSize(widthInPoints, heightInPoints);
	}

	/**
	 * Get the physical dimensions in the default dpi of the image
	 *
	 * @return Dimension2D
	 */
	public Dimension2D getPhysicalDimension() {
		return FloatSize.toDimension(computeSize());
	}

	/**
	 * Gets the active frame index for a multi-frame image.
	 *
	 * @return the int
	 */
	public int getActiveFrame() {
		return 0;
	}

	/**
	 * Sets the active frame index for a multi-frame image.
	 *
	 * @param value the new active frame.
	 */
	public void setActiveFrame(int value) {
	}

	/**
	 * Get the width of this image.
	 */
	public int getWidth() {
		return getSource().getImageWidth();
	}

	/**
	 * Get the height of this image.
	 */
	public int getHeight() {
		return getSource().getImageHeight();
	}

	/**
	 * Get the source of this image.
	 */
	public abstract AbstractImage getSource();

	/**
	 * Converts the given pixel sizes to point sizes at the default resolutions.
	 */
	public Dimension2D convertSize(float x, float y)
	{
		float horizontalResolution = PdfUnitConvertor.DEFAULT_HORIZONTAL_DPI;
		float verticalResolution = PdfUnitConvertor.DEFAULT_VERTICAL_DPI;
		return convertToPoints(x, y, horizontalResolution, verticalResolution);
	}

	/**
	 * Converts the given sizes to point sizes based on the provided vertical and horizontal resolutions.
	 * @param x The width in pixels.
	 * @param y The height in pixels.
	 * @param horizontalResolution The image's horizontal resolution.
	 * @param verticalResolution The image's vertical resolution.
	 * @return The converted dimension.
	 */
	public Dimension2D convertToPoints(float x, float y,float horizontalResolution,float verticalResolution)
	{
		PdfUnitConvertor horizUnitCvt = new PdfUnitConvertor(horizontalResolution);
		PdfUnitConvertor vertUnitCvt = new PdfUnitConvertor(verticalResolution);
		float width = horizUnitCvt.convertUnits(x, PdfGraphicsUnit.Pixel,PdfGraphicsUnit.Point);
		float height = vertUnitCvt.convertUnits(y, PdfGraphicsUnit.Pixel, PdfGraphicsUnit.Point);
		return new FloatDimension(width, height);

	}

	/**
	 * Draw image on canvas at the origin.
	 *
	 * @param graphics Canvas
	 */
	@Override
	public void drawContent(PdfCanvas graphics) {
		if (graphics == null) {
			throw new NullPointerException(ExceptionMessages.getMessage(""));
		}
		graphics.drawImage(this, FloatPoint.toPoint2D(FloatPoint.zero()));
	}
	
	/**
     * Saves the content of a PdfImage.
     */
	public abstract void save();

	/**
	 * Returns the image data.
	 *
	 * @return PdfObject
	 */
	@Override
	@FeatureToggle
	@Deprecated
	public PdfObject2 getElement() {
		return imageData;
	}

	/**
	 * Sets the image data; it must be a PdfStream.
	 *
	 * @param value PdfObject
	 */
	public void setContent(PdfObject2 value) {
		if (value == null) {
			throw new NullPointerException(ArgumentMessages2.getMessage(""));
		}
		if (!(value instanceof PdfStream)) {
			throw new IllegalArgumentException(ExceptionMessages.getMessage(""));
		}
		imageData = VariantConverter.castTo(value, PdfStream.class);
	}

	public boolean getPngDirectToJpeg() {
		return pngDirectToJpeg;
	}

	public void setPngDirectToJpeg(boolean value) {
		pngDirectToJpeg = value;
	}

	public void setCanvas(PdfCanvas value) {
		canvas = value;
	}

	@Override
	public FloatRect getRectangle() {
		return new FloatRect(FloatPoint.zero(), computeSize());
	}
}
