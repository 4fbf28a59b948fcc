/*
 * Assembles the blocks of a tiled read into one row-major array covering the target rectangle.
 * Each block's overlap with the target is copied into place; blocks outside the target are
 * ignored, and getSamples stays null if none overlapped.
 */
package com.spire.pdf.packages;


/**
 * Collects the samples delivered for a target area into one flat array.
 */
public class PixelCollector implements LayoutOptions
{
    public PixelCollector(Rect area)
    {
        area.CloneTo(targetRect);
    }

    @Override
	public void accept(Rect area, int[] values, BlockOptions options,
			BlockOptions clipping)
    {
    	if(area.equals(VariantConverter.cloneIfCopyable(targetRect)))
    	{
            // The block's array becomes the result as is, with no copy, so later changes to it
            // show through getSamples.
            samples = values;
    	}
    	else
    	{
            Rect intersection = Rect.intersect(targetRect.Clone(), area.Clone()).Clone();

            if ((intersection.getWidth() > 0) && (intersection.getHeight() > 0))
            {
                if (samples == null)
                {
                    try
                    {
	                    // Allocated once, on the first overlapping block, as the target's width
	                    // times height; a failed allocation or an overflowing size becomes a
	                    // ProcessException.
	                    long length = VariantConverter.toLongChecked(targetRect.getWidth(), 9) * targetRect.getHeight();
	                    samples = new int[((int)length)];
                    }
                    catch (OutOfMemoryError err)
                    {
                    	throw new ProcessException(ByteSource.unscramble(""));
                    }
                    catch (MathOverflowException o)
                    {
                    	throw new ProcessException(StringDecoder.decodeString(""));
                    }
                }

                if ((area.getX() != targetRect.getX()) || (area.getWidth() != targetRect.getWidth()))
                {
                    int sourceOffset = 0;
                    int destOffset = 0;

                    int srcRow = 0;
                    int destRow = area.getY() - targetRect.getY();
                    if (destRow < 0)
                    {
                        // Rows of the block lying above the target are skipped by starting the
                        // source that many block widths in.
                        srcRow = (targetRect.getY() - area.getY()) * area.getWidth();
                        destRow = 0;
                    }

                    int srcCol = 0;
                    int destCol = area.getX() - targetRect.getX();
                    if (destCol < 0)
                    {
                        srcCol = -1 * destCol;
                        destCol = 0;
                    }

                    for (int row = 0; row < intersection.getHeight(); row++)
                    {
                        // Example: target (0,0,4,4) and block (2,1,4,2) give destRow 1 and destCol
                        // 2, so block row 0 lands at index 6 and row 1 at index 10, two samples
                        // each.
                        sourceOffset = srcCol + (row * area.getWidth()) + srcRow;
                        destOffset = (destRow * targetRect.getWidth()) + destCol;

                        System.arraycopy(values, sourceOffset, samples, destOffset, intersection.getWidth());
                        destRow++;
                    }
                }
                else
                {
                    int sourceOffset = 0;
                    int offset = (area.getY() - targetRect.getY()) * targetRect.getWidth();
                    if (offset < 0)
                    {
                        // With equal x and width the rows run on without gaps in both arrays, so a
                        // single copy suffices; a block at y 0 against a target at y 2, both width
                        // 3, skips six source samples.
                        sourceOffset = -1 * offset;
                        offset = 0;
                    }

                    System.arraycopy(values, sourceOffset, samples, offset, intersection.getWidth() * intersection.getHeight());
                }
            }
    	}
	}

    public int[] getSamples()
    {
        return samples;
    }


    private Rect targetRect = new Rect();
    private int[] samples;
}
