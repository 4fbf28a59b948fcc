package com.spire.pdf.packages;

/**
 * Combines several component mappings into one. Each component is subsampled
 * relative to the largest component size.
 */
public class CompositeTiles implements PointMapping
{
  @Override public ImageTile zeroOut(ImageTile co)
  {
    if (co != null)
    {
      co.x = 0;
      co.y = 0;
      return co;
    }
    else
    {
      return new ImageTile(0, 0);
    }
  }

  @Override public ImageTile setToOne(ImageTile co)
  {
    if (co != null)
    {
      co.x = 1;
      co.y = 1;
      return co;
    }
    else
    {
      return new ImageTile(1, 1);
    }
  }

  @Override public int getMinCol()
  {
    return 0;
  }

  @Override public int getUnit()
  {
    return 1;
  }

  @Override public void requireZero(int x, int y)
  {
    if (x == 0 && y == 0)
    {
      return;
    }
    else
    {
      throw new RuntimeException();
    }
  }

  @Override public void unsupported()
  {
    throw new EndOfLayoutException();
  }

  @Override public int getHeight()
  {
    return this.totalHeight;
  }

  @Override public int getWidth()
  {
    return this.totalWidth;
  }

  @Override public int getMaxHeight()
  {
    return this.totalHeight;
  }

  @Override public int getMinLevel()
  {
    return 0;
  }

  @Override public int getRemainder()
  {
    return 0;
  }

  @Override public int getEndX()
  {
    return this.totalWidth;
  }

  @Override public int getLimitX()
  {
    return this.totalWidth;
  }

  @Override
  public ColorOutput applyTo(ColorOutput blk, int c) {
      return this.parts[c].applyTo(blk, this.partIndices[c]);
  }

  @Override public String toString()
  {
    String text = ScrambledText.decode("") + this.totalWidth + "" + this.totalHeight;

    for(int c = 0; c < this.tileCount; ++c)
    {
      StringBuilder builder = (new StringBuilder()).append(EncodedStrings.decode(""));
      builder.append(c).append(" ").append(this.parts[c]);
      text = StringConcat.concat(text, builder.toString());
    }

    return text;
  }

  @Override public int getMinRow()
  {
    return 0;
  }

  @Override public int getMinTile()
  {
    return 0;
  }

  @Override public ColorOutput applyInverseTo(ColorOutput blk, int c)
  {
    return this.parts[c].applyInverseTo(blk, this.partIndices[c]);
  }

  @Override public int mapIndex(int c)
  {
    return this.parts[c].mapIndex(this.partIndices[c]);
  }

  @Override public int getPartCount()
  {
    return this.tileCount;
  }

  @Override public int getTileColumns(int c)
  {
    return this.tileCols[c];
  }

  @Override public int getTileRows(int c)
  {
    return this.tileRows[c];
  }

  @Override public int getPartWidth(int c)
  {
    return this.parts[c].getPartWidth(this.partIndices[c]);
  }

  @Override public int getPartHeight(int c)
  {
    return this.parts[c].getPartHeight(this.partIndices[c]);
  }

  @Override public int getPartMin(int c)
  {
    return 0;
  }

  @Override public int getPartOffset(int c)
  {
    return 0;
  }

  @Override public int getPartTotal(int t, int c)
  {
    return this.parts[c].getPartTotal(t, this.partIndices[c]);
  }

  @Override public int getPartDepth(int c)
  {
    return this.parts[c].getPartDepth(this.partIndices[c]);
  }

  @Override public int getPartValue(int t, int c)
  {
    return this.parts[c].getPartValue(t, this.partIndices[c]);
  }

  @Override public int getExtent()
  {
    return this.totalHeight;
  }

  public CompositeTiles(PointMapping[] parts, int[] partIndices)
  {
    this.parts = parts;
    this.partIndices = partIndices;
    if (this.parts.length != this.partIndices.length)
    {
      throw new RuntimeException(EncodedStrings.decode(""));
    }
    else
    {
      this.tileCount = parts.length;
      this.tileCols = new int[this.tileCount];
      this.tileRows = new int[this.tileCount];

      int c;
      for(c = 0; c < this.tileCount; ++c)
      {
        if (parts[c].getUnit() != 1 || parts[c].getPartOffset(this.partIndices[c]) != 0 || parts[c].getPartMin(this.partIndices[c]) != 0)
        {
          throw new RuntimeException(ScrambledText.decode(""));
        }
      }

      int maxWidth = 0;
      int maxHeight = 0;

      for(c = 0; c < this.tileCount; ++c)
      {
        if (parts[c].getPartWidth(this.partIndices[c]) > maxWidth)
        {
          maxWidth = parts[c].getPartWidth(this.partIndices[c]);
        }

        if (parts[c].getPartHeight(this.partIndices[c]) > maxHeight)
        {
          maxHeight = parts[c].getPartHeight(this.partIndices[c]);
        }
      }

      this.totalWidth = maxWidth;
      this.totalHeight = maxHeight;

      // each part's size must be the combined size divided by a whole subsampling factor
      for(c = 0; c < this.tileCount; ++c)
      {
        this.tileCols[c] = (maxWidth + parts[c].getPartWidth(this.partIndices[c]) - 1) / parts[c].getPartWidth(this.partIndices[c]);
        this.tileRows[c] = (maxHeight + parts[c].getPartHeight(this.partIndices[c]) - 1) / parts[c].getPartHeight(this.partIndices[c]);
        if ((maxWidth + this.tileCols[c] - 1) / this.tileCols[c] != parts[c].getPartWidth(this.partIndices[c]) || (maxHeight + this.tileRows[c] - 1) / this.tileRows[c] != parts[c].getPartHeight(this.partIndices[c]))
        {
          throw new RuntimeException(EncodedStrings.decode(""));
        }
      }

    }
  }

  private PointMapping[] parts;

  private int[] partIndices;

  private int tileCount;

  private int[] tileCols;

  private int[] tileRows;

  private int totalWidth;

  private int totalHeight;
}
