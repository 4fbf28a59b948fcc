/*
 * A drawing record of kind 76 that holds a destination frame, a raster operation code, an origin,
 * a transform, a color, flags and an optional DibImage. writeBytes parses the fixed fields and
 * then locates the image through four offset and size words measured from the record start.
 * readBytes lays out the same fields into a buffer and writes zeros for those words when there is
 * no image. transferTo draws onto an EncoderStream, using the image if one exists and otherwise
 * one of four listed raster codes, and then hands on to the base class.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

public final class DrawingElement extends BinaryRecord2 {

	public Rectangle bounds;
	public int kind;
	public Rectangle frame;
	public Point origin;
	public AffineTransform transform;
	public Color color;
	public int flags;
	// May be null if no image is present:
	public DibImage imageData;

	@Override
	public void transferTo(EncoderStream image, EncodingContext context, int pdfHeight)
			throws ParseException4 {
		DrawingElement r = this;
		if (imageData != null) {
			BufferedImage img = r.imageData.image;
			// frame may have negative extents, so it is normalized before the image is drawn into
			// it.
			Rectangle rect = r.normalizeRectangle(frame);
			image.drawRasterOp(this.kind, img, rect, null);
		} else
		// Without an image, only the listed raster operations are drawn.
		if (this.kind == 0xf00021) {
			image.drawRasterOp(this.kind, null, frame, null);
		} else if (this.kind == 0x5a0049) {
			image.drawRasterOp(this.kind, null, frame, null);
		} else if (this.kind == 0xa000c9) {
			image.drawWithComposite(EncoderStream.compositeBlend2, frame);
		} else if (this.kind == 0xaa0029) {
			image.drawWithComposite(EncoderStream.compositeNoOp, frame);
		}
		// The base transferTo runs in every branch, including for codes that draw nothing here.
		super.transferTo(image, context, pdfHeight);
	}

	@Override
	public int getKind() {
		return 76;
	}

	@Override
	public int readBytes(byte[] buf, int offset) {
		// base is taken as 8 bytes before the fields, which is the record start that the image
		// offsets refer to.
		final int base = offset - 8;
		BinaryCodec.writeRectangleInt(buf, offset, bounds);
		offset += 16;
		BinaryCodec.writePointInt(buf, offset, frame.getLocation());
		offset += 8;
		BinaryCodec.writeDimensionInt(buf, offset, frame.getSize());
		offset += 8;
		BinaryCodec.writeInt(buf, offset, kind);
		offset += 4;
		BinaryCodec.writePointInt(buf, offset, origin);
		offset += 8;
		BinaryCodec.writeAffineTransform(buf, offset, transform);
		offset += 24;
		BinaryCodec.writeColor(buf, offset, color);
		offset += 4;
		BinaryCodec.writeInt(buf, offset, flags);
		offset += 4;
		// No image: the four offset and size words are written as 16 zero bytes.
		if (imageData == null) {
			Arrays.fill(buf, offset, offset + 16, (byte) 0);
			offset += 16;
		} else {
			// The image header sits 100 bytes into the record: the 8 bytes before base, plus the
			// 76 bytes of fixed fields, plus the 16 bytes of the four words.
			final int headerOffset = 100;
			final int headerSize = imageData.getHeaderSize();
			final int bitsOffset = headerOffset + headerSize;
			final int bitsSize = imageData.getImageDataSize();
			BinaryCodec.writeInt(buf, offset, headerOffset - base);
			offset += 4;
			BinaryCodec.writeInt(buf, offset, headerSize);
			offset += 4;
			BinaryCodec.writeInt(buf, offset, bitsOffset - base);
			offset += 4;
			BinaryCodec.writeInt(buf, offset, bitsSize);
			offset += 4;
			// The image header and bits are copied straight after the four words, and the offset
			// returned by copyTo becomes this method's result.
			offset = imageData.copyTo(buf, offset);
		}
		return offset;
	}

	@Override
	public void writeBytes(byte[] buf, int offset, int recordLengthInBytes)
			throws ParseException4, IOException {
		// The four words read below are measured from this record start, 8 bytes before the
		// fields.
		final int base = offset - 8;
		bounds = BinaryCodec.readRectangleInt(buf, offset);
		offset += 16;
		final Point point = BinaryCodec.readPointInt(buf, offset);
		offset += 8;
		final Dimension dim = BinaryCodec.readDimensionInt(buf, offset);
		offset += 8;
		frame = new Rectangle(point, dim);
		kind = BinaryCodec.readInt(buf, offset);
		offset += 4;
		origin = BinaryCodec.readPointInt(buf, offset);
		offset += 8;
		transform = BinaryCodec.readAffineTransform(buf, offset);
		offset += 24;
		color = BinaryCodec.readColor(buf, offset);
		offset += 4;
		flags = BinaryCodec.readInt(buf, offset);
		offset += 4;
		// The four words are read in the order readBytes writes them: header offset, header size,
		// bits offset and bits size. The second is passed on as palOffset.
		final int bitsOffset0 = BinaryCodec.readInt(buf, offset);
		offset += 4;
		final int palOffset = BinaryCodec.readInt(buf, offset);
		offset += 4;
		final int bitsOffset = BinaryCodec.readInt(buf, offset);
		offset += 4;
		final int bitsAmount = BinaryCodec.readInt(buf, offset);
		offset += 4;
		// A zero header offset means no image. In that case imageData keeps whatever it held
		// before and is not set to null.
		if (bitsOffset0 == 0) {
			offset = base;
		} else {
			offset = base + bitsOffset0;
		}
		if (bitsOffset0 != 0) {
			imageData = new DibImage();
			// The bits offset is made absolute by adding base. For example, base 0 and a stored
			// bits offset of 140 means reading from index 140.
			imageData.readWithPalette(buf, offset, palOffset, base
					+ bitsOffset, bitsAmount);
		}
	}

	@Override
	public int getCapacity() {
		// The fixed part is 92 bytes (16+8+8+4+8+24+4+4+16), and the image's byte count is added
		// when an image is present.
		return 92 + (imageData == null ? 0 : imageData.getByteCount());
	}

	/**
	 * Flips negative extents so the rectangle keeps the same area. For example, (10, 20, -5, -8)
	 * becomes (5, 12, 5, 8). If both extents are non-negative, the same instance is returned.
	 */
	private Rectangle normalizeRectangle(Rectangle r) {
		int h = r.height;
		int w = r.width;
		if (h < 0 || w < 0) {
			int x = r.x;
			int y = r.y;
			if (h < 0) {
				h = -h;
				y -= h;
			}
			if (w < 0) {
				w = -w;
				x -= w;
			}
			return new Rectangle(x, y, w, h);
		} else {
			return r;
		}
	}
}
