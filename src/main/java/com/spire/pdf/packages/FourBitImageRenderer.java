package com.spire.pdf.packages;

@Deprecated
public class FourBitImageRenderer extends ImageWriterBase {

	@Override
	public void applyEntry() {
		// Raw 4-bit values go into band 0 of the raster without any table lookup.
		int[] array = this.unpackNibbles(false);
		getRaster().setSamples(offsetX, offsetY, width, height, 0, array);
	}

	@Override
	public void applyFallback() {
		// When isGray is true, each value is mapped through ColorTables.nibbleValues before being
		// written with setRGB.
		int[] data = this.unpackNibbles(true);
		getImage().setRGB(offsetX, offsetY, width, height, data, 0, width);
	}

	public FourBitImageRenderer(BitmapImage typeId, ImageRequest contentRef, FlagValue contentImage) {
		super(typeId, contentRef, contentImage);
	}

	// Reads two 4-bit values per byte, high nibble first; each row ends on padding bytes.
	private int[] unpackNibbles(boolean isGray) {
		// rowPadding counts the bytes skipped after a row's last byte. With width 3, a row uses
		// byte 0 (both nibbles) and the high nibble of byte 1, then jumps by rowPadding + 1.
		byte[] bufferBytes = getPixelBytes();
		int nibbleStart = 4;
		int lineOffset = 0;
		int[] colorArr = new int[(width * height)];
		for (int iterator = 0; iterator < colorArr.length; iterator++) {
			int nibble = bufferBytes[lineOffset] >> nibbleStart & 0xf;
			int clr = ((nibble));
			colorArr[iterator] = isGray ? lookupNibble(clr) : clr;
			if ((1 + iterator) % (width) == 0) {
				nibbleStart = 4;
				lineOffset += rowPadding + 1;
			} else if (nibbleStart == 0) {
				lineOffset++;
				nibbleStart = 4;
			} else if (nibbleStart == 4) {
				nibbleStart = 0;
			}
		}
		return colorArr;
	}

	private int lookupNibble(int nibbleIndex) {
		return ColorTables.nibbleValues[nibbleIndex];
	}
}
