/*
 * Writes 4-bit samples, two per byte, into the image raster for a tile placed at offsetX, offsetY.
 * When the tile starts on an even column, its packed rows line up with the image's bytes and are
 * copied row by row. On an odd column the nibbles straddle byte boundaries, so each sample is set
 * through the raster one at a time. mapValue looks each value up in ColorTables.nibbleValues.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class NibbleImageWriter extends ImageWriterBase {

	public NibbleImageWriter(BitmapImage paramImageRenderer, ImageRequest paramRowSource, FlagValue paramImageParameters) {
		super(paramImageRenderer, paramRowSource, paramImageParameters);
	}

	@Override
	public PixelSink createTile(byte[] pixelBytes) {
		return new NibbleBuffer(width, rowPadding, pixelBytes);
	}

	private void interleaveNibbles(byte[] pixelBytes) {
		byte[] imageBytes = ((DataBufferByte) getDataBuffer()).getData();
		// Two pixels per byte, rounded up: an image 7 wide uses 4 bytes per row, and a tile 5 wide
		// uses 3.
		int destRowSize = (int) Math.ceil(((float) getImage().getWidth()) / 2F);
		int srcRowSize = (int) Math.ceil(((float) width) / 2F);
		int srcPos = 0;
		boolean isOdd = (width % 2 != 0);
		// A tile that reaches the right edge can copy its half-filled last byte whole, because no
		// neighbouring tile writes the other nibble.
		boolean onRightEdge = offsetX + width >= getImage().getWidth();
		// offsetX is even on this path, so offsetX / 2 is exactly the byte that holds the tile's
		// first pixel.
		int destPos = (offsetX / 2) + (destRowSize * offsetY);
		for (int row = 0; row < height; row++) {
			if (!isOdd || onRightEdge) {
				System.arraycopy(pixelBytes, srcPos, imageBytes, destPos, srcRowSize);
			} else {
				// An odd-width tile shares its last byte with the next tile, so only the high nibble is merged.
				System.arraycopy(pixelBytes, srcPos, imageBytes, destPos, srcRowSize - 1);
				int lastDestPos = destPos + srcRowSize - 1;
				int lastSrcPos = srcPos + srcRowSize - 1;
				imageBytes[lastDestPos] |= (pixelBytes[lastSrcPos] & 0xf0);
			}
			destPos += destRowSize;
			// Source rows carry rowPadding extra bytes after their pixel data, but destination
			// rows do not.
			srcPos += rowPadding + srcRowSize;
		}
	}

	@Override
	public void applyEntry() {
		byte[] pixelBytes = getPixelBytes();
		if (offsetX % 2 == 0) {
			interleaveNibbles(pixelBytes);
		} else {
			final WritableRaster raster = getRaster();
			PixelSink tileBuffer = createTile(pixelBytes);
			TileIterator iterator = new TileIterator(offsetX, offsetY, width, height, tileBuffer);
			iterator.forEachTile(new TileCallback() {

				@Override
				public void onTile(int currentX, int currentY, int startX, int startY, PixelSink row) {
					byte value = row.readByte();
					raster.setSample(startX, startY, 0, value);
				}
			});
		}
	}

	@Override
	public int mapValue(int paramInt) {
		return ColorTables.nibbleValues[paramInt];
	}
}
