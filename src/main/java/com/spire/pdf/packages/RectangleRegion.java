package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A shape made up of a list of rectangles together with their bounding box.
 * 
 * <p>
 * The region can be read from and written to a rectangle list form and a
 * scanline form.
 * 
 * </p>
 * 
 */
public final class RectangleRegion implements Shape, Cloneable {

	public Rectangle bounds;
	public Rectangle[] rectangles;
	/**
	 * Set to this region once its rectangles are ready to be written as
	 * scanlines; null otherwise.
	 */
	public RectangleRegion normalized = null;

    public RectangleRegion(Rectangle rect) {
		this.bounds = rect;
		this.rectangles = new Rectangle[] { rect };
		this.normalized = this;
	}

	public RectangleRegion(Rectangle[] rects) {
		bounds = (Rectangle) rects[0].clone();
		for (int i = 1; i < rects.length; i++) {
			bounds = bounds.union(rects[i]);

		}

		rectangles = rects;
		normalized = this;
	}

	/**
	 * Writes the region as a 32-byte header followed by the rectangles.
	 */
    public int writeRegion(byte[] dest, int offset) {
		int initial = offset;

		// header
		int headerSize = 32;
		int regionType = 1;
		int count = rectangles.length;
		int rgnSize = count * 16;

		BinaryCodec.writeInt(dest, offset, headerSize);
		offset += 4;
		BinaryCodec.writeInt(dest, offset, regionType);
		offset += 4;
		BinaryCodec.writeInt(dest, offset, count);
		offset += 4;
		BinaryCodec.writeInt(dest, offset, rgnSize);
		offset += 4;
		BinaryCodec.writeRectangleInt(dest, offset, bounds);
		offset += 16;

		for (int i = 0; i < rectangles.length; i++) {
			BinaryCodec.writeRectangleInt(dest, offset, rectangles[i]);
			offset += 16;
		}

		return offset;
	}

	public int writeScanlines(byte[] dest, int offset) {
		RectangleRegion normal = getNormalized();

		if (normal == null) {
			return offset; // Region not set up
		}

		int initial = offset;
		int scanlineLength = 6;
		int scanlineCount = 0;
		int maxRects = 0;

		// Header

		BinaryCodec.writeShort(dest, offset, (short) 0);
		offset += 2;
		BinaryCodec.writeShort(dest, offset, (short) scanlineLength);
		offset += 2;
		BinaryCodec.writeInt(dest, offset, normal.rectangles.length);
		offset += 4;
		// Size, scanline count and maximum line length are filled in at the end
		int totalsOffset = offset;
		offset += 6;
		BinaryCodec.writeRectangleShort(dest, offset, normal.bounds);
		offset += 8;

		// Write one scanline for each run of rectangles with the same top

		for (int rect = 0; rect < rectangles.length;) {
			Rectangle start = rectangles[rect];
			int end = rect + 1;

			while ((end < rectangles.length) && (start.y == rectangles[end].y)) {
				end++;
			}

			if (maxRects < (end - rect)) {
				maxRects = (end - rect);
			}

			// Write out the line

			scanlineCount++; // Increment number of scanlines
			BinaryCodec.writeShort(dest, offset, (short) ((end - rect) * 2));
			offset += 2;
			BinaryCodec.writeShort(dest, offset, (short) start.y);
			offset += 2;
			BinaryCodec.writeShort(dest, offset, (short) (start.y + start.height));
			offset += 2;

			// Write out the rectangles

			for (int rectIdx = rect; rectIdx < end; rectIdx++) {
				BinaryCodec.writeShort(dest, offset, (short) rectangles[rectIdx].x);
				offset += 2;
				BinaryCodec.writeShort(dest, offset,
						(short) (rectangles[rectIdx].x + rectangles[rectIdx].width));
				offset += 2;
			}

			BinaryCodec.writeShort(dest, offset, (short) ((end - rect) * 2));
			offset += 2;

			// Let the next go round be the first in new line
			rect = end;
		}

		// Fill in the totals
		BinaryCodec.writeShort(dest, totalsOffset, (short) (offset - initial));
		BinaryCodec.writeShort(dest, totalsOffset + 2, (short) scanlineCount);
		BinaryCodec.writeShort(dest, totalsOffset + 4, (short) (maxRects * 2));

		return offset;
	}

	/**
	 * The size of the scanline representation.
	 * 
	 * @return the number of bytes written by writeScanlines, or 0 if the
	 *         region is not set up
	 */
	public int getScanlineSize() {
		RectangleRegion normal = getNormalized();

		if (normal == null) {
			return 0; // Region not set up
		}

		int scanlineCount = 0;

		for (int rect = 0; rect < rectangles.length;) {
			Rectangle start = rectangles[rect];
			int end = rect + 1;

			while ((end < rectangles.length) && (start.y == rectangles[end].y)) {
				end++;
			}

			scanlineCount++; // Increment number of scanlines

			rect = end;
		}

		// Return the total size
		return 22 + (rectangles.length * 4) + (scanlineCount * 8);
	}

	/**
	 * Read a region in scanline form and set the instance fields
	 * appropriately.
	 * 
	 * @param src
	 * @param offset
	 * @return the number of bytes read, at least the size given in the header
	 */
	public int readRegion(byte[] src, int offset) throws ParseException4 {
		int init = offset;
		// Header
		offset += 8;
		int maxRgnLength = BinaryCodec.readUnsignedShort(src, offset);
		offset += 2;
		int scanCount = BinaryCodec.readUnsignedShort(src, offset);
		offset += 2;
		int maxScanlineLength = BinaryCodec.readUnsignedShort(src, offset);
		offset += 2;
		int maxRgnRects = maxScanlineLength / 2;
		// Now the bounds
		bounds = BinaryCodec.readRectangleShort(src, offset);
		offset += 8;

		// Check the scanlines and count the rectangles
		int spanTotalLength = 0;
		int scanOffset = offset;

		for (int scanline = 0; scanline < scanCount; scanline++) {
			int lineLength = BinaryCodec.readUnsignedShort(src, scanOffset);
			scanOffset += 2;
			if ((lineLength & 0x01) == 0x01) {
				throw new ParseException4(StringTable.lookup(""));
			}
			int lineScanLength = (lineLength / 2);
			spanTotalLength += lineScanLength;
			// Skip top, bottom and the x coordinates
			scanOffset += 4 + lineLength + lineLength;
			if (lineLength != BinaryCodec.readUnsignedShort(src, scanOffset)) {
				throw new ParseException4(MessageTable.lookup(""));
			}
			scanOffset += 2;
		}
		if ((scanOffset - init) > maxRgnLength) {
			throw new ParseException4(StringTable.lookup(""));
		}

		// Read the rectangles
		rectangles = new Rectangle[spanTotalLength];
		int rectIndex = 0;
		for (int scanline = 0; scanline < scanCount; scanline++) {
			// Scanline header
			int scanlineLength = BinaryCodec.readUnsignedShort(src, offset) / 2;
			offset += 2; // scanline length
			// Points
			int scanlineTop = BinaryCodec.readShort(src, offset);
			offset += 2;
			int scanlineBottom = BinaryCodec.readShort(src, offset);
			offset += 2;

			for (int rect = 0; rect < scanlineLength; rect++) {
				int left = BinaryCodec.readShort(src, offset);
				offset += 2;
				int right = BinaryCodec.readShort(src, offset);
				offset += 2;
				rectangles[rectIndex++] = new Rectangle(left, scanlineTop, right
						- left, scanlineBottom - scanlineTop);
			}

			offset += 2;
		}
		normalized = this;

		maxRgnLength = Math.max(offset - init, maxRgnLength);

		return maxRgnLength;
	}

	private void checkRectangles() {
		if (normalized != null) {
			return;
		}

		if (rectangles.length > 0) {
			Rectangle previousRectangle = rectangles[0];
			if (previousRectangle.width <= 0 || previousRectangle.height <= 0) {
				return;
			}

			for (int rect = 1; rect < rectangles.length; rect++) {
				Rectangle currentRectangle = rectangles[rect];
				if (currentRectangle.y == previousRectangle.y) {
					if (currentRectangle.height == previousRectangle.height) {
						// Same top => check for same height
						// Check for overlap, which is bad!
						if (currentRectangle.x >= previousRectangle.x + previousRectangle.width
								&& currentRectangle.width > 0
								&& currentRectangle.height > 0) {
							// No overlap
						} else {
							return;
						}
					} else {
						return;
					}
				} else if (currentRectangle.y >= previousRectangle.y
						&& currentRectangle.width > 0
						&& currentRectangle.height > 0) {
					// Rows are in order
				} else {
					return;
				}
				previousRectangle = currentRectangle;
			}
		}
		normalized = this;
	}

	/**
	 * Get a copy of the RectangleRegion.
	 */
	public Object clone() {
		RectangleRegion clone = null;
		try {
			clone = (RectangleRegion) super.clone();
			clone.bounds = (Rectangle) bounds.clone();
			clone.rectangles = new Rectangle[clone.rectangles.length];
			for (int i = 0; i < clone.rectangles.length; i++) {
				clone.rectangles[i] = (Rectangle) rectangles[i].clone();
			}
		} catch (CloneNotSupportedException ex) {
			// Can be safely ignored, if you call it on a RectangleRegion
		}
		return clone;
	}

	/**
	 * Return a copy of the bounding rectangle.
	 * 
	 * @return the bounds of the region.
	 */
	public Rectangle getBounds() {
		return (Rectangle) bounds.clone();
	}

	public int getRectSize() {
		return 32 + (rectangles != null ? rectangles.length * 16 : 0);
	}

	public int readRects(byte[] src, int offset) {
		int initial = offset;
		// Header
		int size1 = BinaryCodec.readInt(src, offset);
		offset += 4;

		int type = BinaryCodec.readInt(src, offset);
		offset += 4;

		int count = BinaryCodec.readInt(src, offset);
		offset += 4;

		offset += 4;

		bounds = BinaryCodec.readRectangleInt(src, offset);
		offset += 16;
		if (size1 > 0) {
			// Skip to the end of the header
			offset = initial + size1;
		}
		rectangles = new Rectangle[count];

		for (int rect = 0; rect < count; rect++) {
			rectangles[rect] = BinaryCodec.readRectangleInt(src, offset);
			offset += 16;
		}

		return offset - initial;
	}

	/**
	 * Never contains anything.
	 * 
	 * @see java.awt.Shape#contains(double, double, double, double)
	 */
	public boolean contains(double x, double y, double w, double h) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#contains(double, double)
	 */
	public boolean contains(double x, double y) {
		if (!bounds.contains(x, y)) {
			return false;
		}
		// Go and check each rectangle
		for (int i = 0; i < rectangles.length; i++) {
			if (rectangles[i].contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#contains(java.awt.geom.Point2D)
	 */
	public boolean contains(Point2D p) {
		return contains(p.getX(), p.getY());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#contains(java.awt.geom.Rectangle2D)
	 */
	public boolean contains(Rectangle2D r) {
		return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#getBounds2D()
	 */
	public Rectangle2D getBounds2D() {
		return (Rectangle2D) bounds.clone();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform,
	 *      double)
	 */
	public PathIterator getPathIterator(AffineTransform at, double arg1) {
		return new RegionPathIterator(this, at);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform)
	 */
	public PathIterator getPathIterator(AffineTransform at) {
		return new RegionPathIterator(this, at);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#intersects(double, double, double, double)
	 */
	public boolean intersects(double x, double y, double w, double h) {
		if (!bounds.intersects(x, y, w, h)) {
			return false;
		}
		// Go and check each rectangle
		for (int i = 0; i < rectangles.length; i++) {
			if (rectangles[i].intersects(x, y, w, h)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Shape#intersects(java.awt.geom.Rectangle2D)
	 */
	public boolean intersects(Rectangle2D r) {
		return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/**
	 * An empty constructor; the fields are filled in by one of the read
	 * methods.
	 */
    public RectangleRegion() {
	}

	/**
	 * @return the normalized region, or null if it is not set
	 */
	private RectangleRegion getNormalized() {
		return this.normalized;
	}

}
