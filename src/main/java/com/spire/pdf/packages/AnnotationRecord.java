/*
 * Lays out an 18-byte block of fields followed by a DIB image, parses it back in the same order,
 * and draws the image onto an encoder canvas. The override named readBytes fills the array, and
 * writeBytes reads it. The field order is the visible flag, z-order, page number, bounds,
 * location, then the image bytes. getCapacity gives the buffer size the writing side needs.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class AnnotationRecord extends AbstractDecoder
{
   public boolean visible;
   public short zOrder;
   public short pageNumber;
   public Rectangle bounds;
   public Point location;
   public DibImage contents;

   public AnnotationRecord()
   {
   }

   @Override
   public final int readBytes(byte[] octets, int thePos)
   {
      // The boolean takes a full short, 1 or 0; parsing treats any non-zero short as visible.
      int flag = 0;
      if(this.visible)
      {
         flag = 1;
      }

      BinaryCodec.writeShort(octets, thePos, (short)flag);
      thePos += 2;

      int offset;
      offset = thePos;
      thePos += 2;
      BinaryCodec.writeShort(octets, offset, this.zOrder);

      offset = thePos;
      thePos += 2;
      BinaryCodec.writeShort(octets, offset, this.pageNumber);

      offset = thePos;
      thePos += 8;
      BinaryCodec.writeRectangleBounds(octets, offset, this.bounds);
      BinaryCodec.writePoint(octets, thePos, this.location);
      thePos += 4;
      // contents must already be set; the position returned after the image comes from copyInto.
      return this.contents.copyInto(octets, thePos);
   }

   @Override
   public final int getLength()
   {
      short magicNumber = 3379;
      return magicNumber;
   }

   @Override
   public final int getCapacity()
   {
      // 18 is 2+2+2 for the three shorts, 8 for the bounds and 4 for the location; a 100-byte
      // image gives 118.
      return this.contents.getByteCount() + 18;
   }

   @Override
   public final void writeBytes(byte[] octets, int thePos, int end) throws ParseException4, IOException
   {
      this.visible = BinaryCodec.readShort(octets, thePos) != 0;
      thePos += 2;

      int offset;
      offset = thePos;
      thePos += 2;
      this.zOrder = BinaryCodec.readShort(octets, offset);
      this.pageNumber = BinaryCodec.readShort(octets, thePos);
      thePos += 2;

      // rectangle is stored as y, x, height, width
      short x = BinaryCodec.readShort(octets, thePos + 2);
      short y = BinaryCodec.readShort(octets, thePos);
      short width = BinaryCodec.readShort(octets, thePos + 6);
      offset = thePos + 4;
      thePos += 8;
      // Height is read from offset +4, the third short of the stored rectangle.
      this.bounds = new Rectangle(x, y, width, BinaryCodec.readShort(octets, offset));

      // point is stored as y, x
      short pointX = BinaryCodec.readShort(octets, thePos + 2);
      offset = thePos;
      thePos += 4;
      this.location = new Point(pointX, BinaryCodec.readShort(octets, offset));

      this.contents = new DibImage();

      // The image gets every byte left up to end, and the visible flag read above is passed along
      // to the loader.
      this.contents.loadDib(octets, thePos, end - thePos, this.visible);
   }

   @Override
   public final void transferTo(EncoderStream canvas, EncodingContext layer, int normalLeft) throws ParseException4
   {
      int srcCopy = 13369376;
      // The rectangle placed at location takes the size of bounds and is passed together with
      // bounds itself.
      Rectangle rect = new Rectangle(this.location, this.bounds.getSize());
      canvas.drawRasterOp(srcCopy, this.contents.image, rect, this.bounds);

      // Base-class handling runs only after the image has been drawn.
      super.transferTo(canvas, layer, normalLeft);
   }
}
