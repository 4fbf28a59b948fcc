/*
 * Turns a brush into the PNG bytes of an 8-by-8 two-colour pattern and keeps the result in a
 * static table keyed by style and both colours, so each combination is rendered once. Every read
 * and write of the table happens under one shared lock object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class PatternCache
{
  private static byte[] patternData;
  private static Hashtable cache;
  private static Object cacheLock;
  public static final int PATTERN_SIZE = 8;

  static
  {
    cache = new Hashtable();
    cacheLock = new Object();
  }

  private PatternCache()
  {
  }

  public static byte[] getPatternData(Brush6 brush) throws Exception
  {
    byte[] data;
    String key = buildCacheKey(brush);
    synchronized (cacheLock)
    {
      data = (byte[]) ((byte[]) cache.get(key));
    }

    if (data == null)
    {
      // The lookup is repeated inside the lock so that a caller racing another for the same key
      // reuses that result. Rendering runs while the lock is held.
      synchronized (cacheLock)
      {
        data = (byte[]) ((byte[]) cache.get(key));
        if (data == null)
        {
          data = renderPattern(brush);
          cache.put(key, data);
        }
      }
    }

    return data;
  }

  private static byte[] renderPattern(Brush6 brush) throws Exception
  {
    byte[] bits = new byte[8];
    // Each style owns eight consecutive bytes, one per row, so style 2 copies bytes 16 to 23.
    System.arraycopy(patternData, brush.getStyle() << 3, bits, 0, 8);

    PdfBitmap2 bitmap = new PdfBitmap2(8, 8);
    try
    {
      // Each set bit selects the foreground colour; rows are written bottom-up.
      for (int i = 0; i < 8; i++)
      {
        for (int j = 0; j < 8; j++)
        {
          // Column j tests bit 7 - j of the row byte, so the most significant bit becomes the
          // leftmost pixel.
          Color3 color = (bits[i] & 0xFF & 128 >> j) > 0 ? brush
            .getForeColor() : brush.getBackColor();

          bitmap.setPixel(j, 7 - i, color);
        }
      }

      ByteBuffer2 stream = new ByteBuffer2();
      bitmap.saveToStream(stream, ColorMode.PNG);
      return StringUtils2.readAllBytes(stream);
    }
    finally
    {
      // The bitmap is disposed even when rendering or saving throws.
      if (bitmap != null)
        bitmap.dispose();
    }
  }

  private static String buildCacheKey(Brush6 brush)
  {
    return StringFormatter.format(StringDecoder.decode(""), brush.getStyle(), brush.getBackColor().getRgb(), brush.getForeColor().getRgb());
  }
}
