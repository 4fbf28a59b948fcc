/*
 * Holds a list of rectangles and their bounding rectangle, filled from either a plain or a
 * compressed binary record. Each read method clears the list first, so a second read replaces the
 * earlier rectangles. The Counter methods keep a depth in getCount and setValue, and getValue
 * reports a fixed 4.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

@Enabled
public class RectRegion implements Counter
{
    private int depth;
    private ArrayList rects;
    private FloatRect bounds;

    @Enabled
    public FloatRect getBounds()
    {
      return bounds;
    }

    @Override
    public int getCount()
    {
      return depth;
    }

    @Enabled
    public void setBounds(FloatRect value)
    {
      bounds = value;
    }

    @Enabled
    public ArrayList getRects()
    {
      return rects;
    }

    @Override
    public int getValue()
    {
      return 4;
    }

    @Enabled
    public void readRects(BinaryDataReader reader)
    {
        // The rectangle count is the third int; the other three ints are read only to move past
        // them.
        reader.readInt();
        reader.readInt();
        int i = reader.readInt();
        reader.readInt();
        bounds = reader.readNormalizedRectangle();
        rects.clear();
        int j = 0;
        while (j < i)
        {
            msArrayList.add(rects, reader.readNormalizedRectangle());
            j++;
        }
    }

    @Enabled
    public void readRectsCompressed(CompressedRecordReader reader)
    {
        // Any exception ends reading quietly; the bounds and rects read up to that point are kept.
        try{
            reader.readCompressedInt();
            reader.readCompressedInt();
            reader.readHeader();
            reader.readCompressedInt();
            int areaCount = reader.readCompressedInt();
            reader.readCompressedInt();
            bounds = reader.readRectangle();
            rects.clear();
            int areaIndex = 0;

            while (areaIndex < areaCount)
            {
            	//Read the areas from the stream
                int areaLength = reader.readUnsignedShort() & 0xffff;
                // Values are masked to 0..65535; each x and right pair makes one rect, so x=5,
                // right=25 with y=10, height=30 gives FloatRect(5, 10, 20, 20).
                int y = reader.readUnsignedShort() & 0xffff;
                int height = reader.readUnsignedShort() & 0xffff;
                int rectIndex = 0;
                
                // Decode the area rectangles of each area and add to the rects
                while (rectIndex < areaLength / 2)//1 rect take up 2 unsigned short;
                {
                	//Read details from the stream to form a Rectangle from this area
                    int x = reader.readUnsignedShort() & 0xffff;
                    int right = reader.readUnsignedShort() & 0xffff;
                    
                    //Add the Rectangle to the list
                    msArrayList.add(this.rects, new FloatRect(x, y, right - x, height - y));
                    rectIndex++;
                }
                reader.readUnsignedShort(); // skip one value after each area
                areaIndex++;
            }
        }
        catch(Exception e){
        	
        }
    }

    @Override
    public void setValue(int value)
    {
      depth = value;
    }
   
    {
      // Each instance starts with an empty list and empty bounds, so the read methods can clear
      // the list without a null check.
      rects = new ArrayList();
      bounds = FloatRect.createEmpty();
    }
}
