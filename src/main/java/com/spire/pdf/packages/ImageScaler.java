/*
 * Resamples a source region to a destination size, one sampled source pixel per destination pixel,
 * and passes the result to a parent PixelTransformer tile by tile. transformPixels snaps the area
 * to whole pixels and fills a BufferFactory buffer for each tile. It maps each tile pixel back to
 * a source pixel through the inverse scale factors, then forwards the tile's rectangle and pixels
 * downstream.
 */
package com.spire.pdf.packages;

public class ImageScaler extends RectangleMapper
{
	public ImageScaler(int sourceWidth, int sourceHeight, int destWidth, int destHeight, PixelTransformer parent)
	{
		super(sourceWidth, sourceHeight, destWidth, destHeight, parent);
	}

	@Override
	public void transformPixels(Rect sourceArea, int[] sourceBuffer, BlockOptions sourceRegion, BlockOptions destRegion)
	{
		Rect valueRectangle = snapToPixels(sourceArea.Clone()).Clone();
		if (valueRectangle.getHeight() > 0 && valueRectangle.getWidth() > 0)
		{
			double scaleHorizontal = getInverseScaleX();
			double scaleVertical = getInverseScaleY();

			int destLeft = valueRectangle.getLeft();
			int destTop = valueRectangle.getTop();
			CloneableBuffer tiledData = BufferFactory.createBuffer(valueRectangle.Clone());

			int pixelsSet = 0;

			int pixelsLeft = valueRectangle.getHeight() * valueRectangle.getWidth();
			int sourceStride = sourceArea.getHeight();
			int tileWidth = tiledData.getBuffer().getHeight();
			int tileHeight = tiledData.getBuffer().getWidth();

			int x = 0;
			int y = 0;

			PixelTransformer downStream = getParent();
			
            int tileStride = getLeft();
            
			while (pixelsSet < pixelsLeft)
			{
				// A tile that would run past the right or bottom edge of the snapped rectangle is
				// trimmed to fit.
				if (destLeft + x + tileWidth > valueRectangle.getRight())
					tileWidth -= (destLeft + x + tileWidth) - valueRectangle.getRight();

				if (destTop + y + tileHeight > valueRectangle.getBottom())
					tileHeight -= (destTop + y + tileHeight) - valueRectangle.getBottom();

				// Sample each tile pixel from the source at its scaled center
				for (int sy = 0; sy < tileHeight; sy++)
				{
					for (int sx = 0; sx < tileWidth; sx++)
					{
						// The pixel centre (+0.5) is multiplied by the inverse scale and
						// truncated, then offset by the source area's edge. For example, with
						// inverse scale 2.0, destination column 3 samples (int)(3.5*2) = 7.
						int px = (int)(((sx + destLeft + x + 0.5) * scaleHorizontal)) - sourceArea.getLeft();
						int py = (int)(((sy + destTop + y + 0.5) * scaleVertical)) - sourceArea.getTop();

						tiledData.getValues()[sx + sy * tileStride] = sourceBuffer[px + py * sourceStride];
					}
				}

				Rect tileRegion = new Rect(destLeft + x , destTop + y, tileWidth, tileHeight);

				downStream.transformPixels(tileRegion.Clone(), tiledData.getValues(), tileRegion.getRegion().Clone(), new BlockOptions(tileRegion.getRight(), tileRegion.getBottom()));

				pixelsSet += tileWidth * tileHeight;
				// Multi-row tiles step downward. Single-row tiles step across, then wrap to the
				// next row and restore the full tile width.
				if (tileHeight > 1)
				{
					y += tileHeight;
				}
				else
				{
					x += tileWidth;

					if (x >= valueRectangle.getHeight())
					{
						x = 0;
						y += 1;
						tileWidth = tiledData.getBuffer().getHeight();
					}
				}
			}
		}
	}
}
