/*
 * Mutable pair of integer coordinates with public x and y, built empty (both zero), from two
 * values, or as a copy of another tile.
 */
package com.spire.pdf.packages;

public class ImageTile
{
  public int x;
  public int y;

  @Override
  public String toString()
  {
    return new StringBuilder().insert(0, KeyProvider2.getPrefix("")).append(this.x).append(",").append(this.y).append(ErrorMessagesD.getSuffix("")).toString();
  }

  public ImageTile(int paramInt1, int paramInt2)
  {
    this.x = paramInt1;
    this.y = paramInt2;
  }

  public ImageTile()
  {
  }

  public ImageTile(ImageTile paramImageTile)
  {
    this.x = paramImageTile.x;
    this.y = paramImageTile.y;
  }
}
