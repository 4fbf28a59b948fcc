/*
 * Wraps a buffer of 8-bit alpha samples with its pixel width and height; writePrologue emits six
 * keyed entries, among them the width, the height and the constant 8, and accept then writes the
 * whole buffer before deferring to the parent node.
 */
package com.spire.pdf.packages;

public class AlphaImage extends TextNode
{
  private byte[] alphaBytes;
  private int width;
  private int height;
  
  
  public AlphaImage(PdfContext2 inContext, byte[] alpha8Bytes, int w, int h)
  {
    super(inContext);
    alphaBytes = alpha8Bytes;
    width = w;
    height = h;
  }
  
  @Override
  public void writePrologue(SequenceWriter dst)
  {
    dst.writeEntry(FormatVersion.decodeString(""), FormatVersion.decodeString(""));
    dst.writeEntry(FormatVersion.decodeString(""), FormatVersion.decodeString(""));
    dst.writeEntry(FormatVersion.decodeString(""), width);
    dst.writeEntry(FormatVersion.decodeString(""), height);
    dst.writeEntry(FormatVersion.decodeString(""), FormatVersion.decodeString(""));
    dst.writeEntry(FormatVersion.decodeString(""), 8);
  }

  @Override
  public void accept(SequenceWriter dst)
  {
    // The bytes go out before the parent's accept runs, so they precede whatever the parent
    // writes.
    writeBytes(alphaBytes, 0, alphaBytes.length);
    super.accept(dst);
  }
}
