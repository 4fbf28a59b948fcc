/*
 * Maps each entry of a pixel mask through a color lookup table and passes the mask on to a
 * delegate. Results are memoized per input value in a dictionary that lives as long as the
 * instance and is shared across accept calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class CachedTransform extends ImageFilter {
	private final LayoutOptions m2_transformDelegate;

	private final int[] m_lookupTable;

	private final Dictionary<Integer, Integer> m2_pixelsCache = new Dictionary<Integer, Integer>();

	@Override
	public void accept(Rect srcRaster, int[] mask, BlockOptions srcRegion, BlockOptions dstRegion) {
		int start = 0;
		int length = srcRaster.getWidth() * srcRaster.getHeight();
		for (int cnt = start; cnt < length; cnt++) {
			int pixel = mask[cnt];
			// When isEncrypting is set, entries equal to lastInput are left untouched.
			if (!isEncrypting || pixel != lastInput) {
				if (m2_pixelsCache.containsKey(pixel)) {
					mask[cnt] = m2_pixelsCache.get_Item(pixel);
				} else {
					int transformedPixel = substituteInput(m_lookupTable[bufferedBlock.mapColor(mask[cnt])]);
					mask[cnt] = transformedPixel;
					// The cache is keyed by the original value, so later occurrences of it skip
					// mapColor and substituteInput.
					m2_pixelsCache.set_Item(pixel, transformedPixel);
				}
			}
		}
		// Move the masked data through
		m2_transformDelegate.accept(srcRaster.Clone(), mask, srcRegion.Clone(), dstRegion.Clone());
	}

	public CachedTransform(int width, int height, Rect mask, int transparentIndex, LayoutOptions delegate,
			boolean hasTransparency, int start, int length) {
		super(width, height, transparentIndex, mask.Clone(), delegate, hasTransparency, start, length, null);
		m2_transformDelegate = delegate;
		// Read from the inherited cipherMode once super(...) has returned.
		m_lookupTable = cipherMode.getColors();
	}
}
