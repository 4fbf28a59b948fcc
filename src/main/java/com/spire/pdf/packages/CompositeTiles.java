/*
 * Merges several PointMapping parts into one mapping, where each part is picked out by a component
 * index and the combined size is the largest part width and height. Per-component calls such as
 * applyTo, mapIndex and combine route component c to parts[c] with partIndices[c]. The constructor
 * checks every part and stores a whole-number subsampling factor per component, which readWord and
 * substitute return. Size queries report totalWidth or totalHeight, and storeWords accepts only
 * the origin.
 */
package com.spire.pdf.packages;

/**
 * Combines several component mappings into one. Each component is subsampled
 * relative to the largest component size.
 */
public class CompositeTiles implements PointMapping
{
  /**
   * Reuses the given tile when there is one, so the caller's own object gets the origin (0, 0)
   * written into it.
   */
  @Override public ImageTile encryptBlock(ImageTile co)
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

  /**
   * Reports 1 by 1, written into the caller's tile or into a fresh one.
   */
  @Override public ImageTile decryptBlock(ImageTile co)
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

  @Override public int getKeyLength()
  {
    return 0;
  }

  @Override public int getFlags()
  {
    return 1;
  }

  /**
   * Only the origin is accepted; any other position throws.
   */
  @Override public void storeWords(int x, int y)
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

  @Override public void reset()
  {
    throw new EndOfLayoutException();
  }

  @Override public int getChecksum()
  {
    return this.totalHeight;
  }

  @Override public int getBlockSize()
  {
    return this.totalWidth;
  }

  @Override public int getPosition()
  {
    return this.totalHeight;
  }

  @Override public int getMode()
  {
    return 0;
  }

  @Override public int getOffset()
  {
    return 0;
  }

  @Override public int getRounds()
  {
    return this.totalWidth;
  }

  @Override public int getBufferSize()
  {
    return this.totalWidth;
  }

  @Override
  public ColorOutput applyTo(ColorOutput blk, int c) {
      return this.parts[c].applyTo(blk, this.partIndices[c]);
  }

  @Override public String toString()
  {
    // The summary starts with the combined width and height, then appends one entry per part with
    // its component number.
    String text = ScrambledText.decode("") + this.totalWidth + "" + this.totalHeight;

    for(int c = 0; c < this.tileCount; ++c)
    {
      StringBuilder builder = (new StringBuilder()).append(EncodedStrings.decode(""));
      builder.append(c).append(" ").append(this.parts[c]);
      text = StringHelper.concat(text, builder.toString());
    }

    return text;
  }

  @Override public int getStatus()
  {
    return 0;
  }

  @Override public int getState()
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

  @Override public int getIvLength()
  {
    return this.tileCount;
  }

  @Override public int readWord(int c)
  {
    return this.tileCols[c];
  }

  @Override public int substitute(int c)
  {
    return this.tileRows[c];
  }

  @Override public int shiftLeft(int c)
  {
    return this.parts[c].shiftLeft(this.partIndices[c]);
  }

  @Override public int shiftRight(int c)
  {
    return this.parts[c].shiftRight(this.partIndices[c]);
  }

  @Override public int mixWord(int c)
  {
    return 0;
  }

  @Override public int lookupSbox(int c)
  {
    return 0;
  }

  @Override public int xorWords(int t, int c)
  {
    return this.parts[c].xorWords(t, this.partIndices[c]);
  }

  @Override public int getIndex(int c)
  {
    return this.parts[c].getIndex(this.partIndices[c]);
  }

  @Override public int combine(int t, int c)
  {
    return this.parts[c].combine(t, this.partIndices[c]);
  }

  @Override public int getCounter()
  {
    return this.totalHeight;
  }

  /**
   * parts and partIndices are parallel arrays: entry c names the part and the index within it that
   * serves component c, so both arrays must have the same length.
   */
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
        // Each part must report flags of 1 and zero from lookupSbox and mixWord at its index,
        // which matches the constants this class itself returns for those queries.
        if (parts[c].getFlags() != 1 || parts[c].lookupSbox(this.partIndices[c]) != 0 || parts[c].mixWord(this.partIndices[c]) != 0)
        {
          throw new RuntimeException(ScrambledText.decode(""));
        }
      }

      // Width comes from each part's shiftLeft and height from its shiftRight; an empty parts
      // array leaves both sizes at 0.
      int maxWidth = 0;
      int maxHeight = 0;

      for(c = 0; c < this.tileCount; ++c)
      {
        if (parts[c].shiftLeft(this.partIndices[c]) > maxWidth)
        {
          maxWidth = parts[c].shiftLeft(this.partIndices[c]);
        }

        if (parts[c].shiftRight(this.partIndices[c]) > maxHeight)
        {
          maxHeight = parts[c].shiftRight(this.partIndices[c]);
        }
      }

      this.totalWidth = maxWidth;
      this.totalHeight = maxHeight;

      // each part's size must be the combined size divided by a whole subsampling factor
      for(c = 0; c < this.tileCount; ++c)
      {
        // The factor is the combined size divided by the part size, rounded up, and the check then
        // divides back. Width 100 with a part of 50 gives (100+49)/50 = 2 and (100+1)/2 = 50,
        // which passes. A part of 40 gives factor 3, then (100+2)/3 = 34, which is not 40, so the
        // constructor throws.
        this.tileCols[c] = (maxWidth + parts[c].shiftLeft(this.partIndices[c]) - 1) / parts[c].shiftLeft(this.partIndices[c]);
        this.tileRows[c] = (maxHeight + parts[c].shiftRight(this.partIndices[c]) - 1) / parts[c].shiftRight(this.partIndices[c]);
        if ((maxWidth + this.tileCols[c] - 1) / this.tileCols[c] != parts[c].shiftLeft(this.partIndices[c]) || (maxHeight + this.tileRows[c] - 1) / this.tileRows[c] != parts[c].shiftRight(this.partIndices[c]))
        {
          throw new RuntimeException(EncodedStrings.decode(""));
        }
      }

    }
  }

  private PointMapping[] parts;

  private int[] partIndices;

  private int tileCount;

  /**
   * Per-component horizontal factors; tileRows holds the vertical ones.
   */
  private int[] tileCols;

  private int[] tileRows;

  private int totalWidth;

  private int totalHeight;
}
