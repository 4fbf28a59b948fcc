/*
 * Feeds a rectangular region to a decompressor in pieces. process hands over the region as one
 * tile, while splitChecked first checks the region against a maximum size and then queues single
 * full-width rows in interlaced order. A tile whose handling raises OutOfMemoryError is cut in two
 * and both halves are queued ahead of the remaining work, so the region is still covered.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.grid.PdfGridRow;

public class TileSplitter {
	/**
	 * Splits the region into tiles and passes each tile to the decompressor. A tile that runs
	 * out of memory is halved and queued again.
	 * @param tileContent Region to retrieve
	 * @param decompressor Receives each tile
	 * @param mode When 1, the region is split into interlaced rows of maxWidth; otherwise it is retrieved as a whole.
	 */
	private static void splitRecursive(Rect tileContent, Decompressor decompressor, int mode, int maxWidth, int maxHeight) {
		// Rejects a null decompressor, an empty region and negative coordinates before any tile is
		// built.
		if(decompressor == null)
		{
			throw new NullArgumentException(XorStringDecoder.decodeString(""));
		}
		
		if(tileContent.getWidth() <= 0)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""), XorStringDecoder.decodeString(""));
		}
		
		if(tileContent.getHeight() <= 0)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""),XorStringDecoder.decodeString(""));
		}
		
		if(tileContent.getX() < 0)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""),XorStringDecoder.decodeString(""));
		}
		
		if(tileContent.getY() < 0)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""),XorStringDecoder.decodeString(""));
		}
		
		List<Rect> toGet = new List<Rect>();
		
		if(mode == 1)
		{
			// With fewer than 8 rows, the row indices from the region's Y up to its height are
			// scanned to choose which passes run, and an odd index selects all four; from 8 rows
			// up, all four always run.
			int interlaceIndex = 0;
			int rowCount = tileContent.getHeight();
			
			if(tileContent.getHeight() < 8)
			{
				int bottom = tileContent.getY();
				for(int x = bottom; x < rowCount; x++)
				{
					int l = x % 2;
					if(l == 1)
					{
						interlaceIndex = 4;
						break;
					}

					l = x % 4;
					if(l == 2)
					{
						interlaceIndex = 3;
					}
		            
		            l = x % 8;
		            if (l == 4)
		            {
		            		interlaceIndex = BitOps.accumulate(interlaceIndex, 2);
		            }
		            else if (l == 0)
		            {
		            		interlaceIndex = BitOps.accumulate(interlaceIndex, 1);
		            }
		        }
		    }
		    else
		    {
		    		interlaceIndex = 4;
		    }
		    
		    // the first pass uses the region's row count, later passes use maxHeight
		    if (interlaceIndex == 4)
		    {
		        // Odd rows are appended, and each later pass inserts its rows at the front in
		        // ascending order, so the queue ends up as rows 0 mod 8, then 4 mod 8, then 2 mod
		        // 4, then odd rows; for 16 rows: 0, 8, 4, 12, 2, 6, 10, 14, 1, 3, …, 15. Every row
		        // starts at X 0 and spans maxWidth.
		        for (int x = 1; x < rowCount; x += 2)
		        {
		        		toGet.addItem(new Rect(0, x, maxWidth, 1));
		        }
		        rowCount = maxHeight;
		    }
		    
		    if ((interlaceIndex >= 3))
		    {
		        int ins = 0;
		        for (int x = 2; x < rowCount; x += 4)
		        {
		        		toGet.insertItem(ins++, new Rect(0, x, maxWidth, 1));
		        }
		        rowCount = maxHeight;
		    }
		    
		    if (interlaceIndex >= 2)
		    {
		        int ins = 0;
		        for (int x = 4; x < rowCount; x += 8)
		        {
		        		toGet.insertItem(ins++, new Rect(0, x, maxWidth, 1));
		        }
		        rowCount = maxHeight;
		    }
		    
		    if (interlaceIndex >= 1)
		    {
		        int ins = 0;
		        for (int x = 0; x < rowCount; x += 8)
		        {
		        		toGet.insertItem(ins++, new Rect(0, x, maxWidth, 1));
		        }
		    }
		}
		else
		{
			// Mode 0 queues the region unchanged as a single tile.
			toGet.addItem(tileContent.Clone());
		}
		
		while(toGet.size() > 0)
		{
			try
			{
				// The tile is copied into tileContent and dequeued before the call, so after a
				// failure tileContent still holds the failed bounds and that tile is not retried
				// whole.
				toGet.get_Item(0).CloneTo(tileContent);
				toGet.removeAt(0);
                decompressor.accept(tileContent.Clone());
			}
			catch (OutOfMemoryError e)
			{
				int width = tileContent.getWidth();
				int size = tileContent.getHeight();
				
				// Height is halved first; width is halved only for single-row tiles, and a 1x1
				// tile rethrows. A 10x7 tile splits into 10x3 and 10x4 three rows lower; a 5x1
				// tile splits into 2x1 and 3x1 two columns right.
				if (size > 1)
				{
					size /= 2;
				}
				else if (width == 1)
				{
					throw e;
				}
				else
				{
					width /= 2;
				}
				
				Rect r1 = (new Rect(tileContent.getX(), tileContent.getY(), width, size));
				Rect r2;
				r2 = new Rect();
				
				if(tileContent.getHeight() != size)
				{
					r2 = new Rect(tileContent.getX(), tileContent.getY() + size, width, tileContent.getHeight() - size);
				}
				else
				{
					r2 = new Rect(tileContent.getX() + width, tileContent.getY(), tileContent.getWidth() - width, size);
				}
				
				// Both halves go to the front, first part first, so they run before any other
				// queued tile.
				toGet.insertItem(0,  r1.Clone());
				toGet.insertItem(1, r2.Clone());
			}
		}
	}
	
	public static void splitChecked(Rect requestedContent, int maxWidth, int maxHeight, Decompressor decompressor) {
		if(requestedContent.getHeight() > maxHeight)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""),XorStringDecoder.decodeString(""));
		}

		if(requestedContent.getWidth() > maxWidth)
		{
			throw new ArgumentOutOfRangeException2(PdfGridRow.decodeText(""),XorStringDecoder.decodeString(""));
		}
		
		splitRecursive(requestedContent.Clone(), decompressor, 1, maxWidth, maxHeight);
	}
	
	public static void process(Rect requestedContent, Decompressor decompressor) {
		splitRecursive(requestedContent.Clone(), decompressor, 0, 0, 0);
	}
}
