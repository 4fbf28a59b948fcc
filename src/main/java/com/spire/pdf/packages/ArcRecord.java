/*
 * Holds an arc as a bounding rectangle plus start and end points, and builds an Arc2D from them.
 * readBytes writes the fields into the array and writeBytes parses them back, both in the order
 * rectangle (16 bytes), start point, end point (8 each), which adds up to getCapacity's 32.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

public abstract class ArcRecord extends BinaryRecord2 {
  public Point startPoint;
  
  public Point endPoint;
  
  public Rectangle bounds;
  
  // Angle of the point around the centre of the bounds, in degrees within [0, 360).
  private final float angleOf(Point point) {
    double d1 = this.bounds.getCenterX();
    double d2 = this.bounds.getCenterY();
    double d3 = point.x - d1;
    double d4 = point.y - d2;
    double d5 = Math.sqrt(d3 * d3 + d4 * d4);
    // Negating atan2 turns y-down screen coordinates into angles that grow counterclockwise, as
    // Arc2D expects. A point straight above the centre (dx 0, dy -10) gives 90, and one straight
    // below gives -90, which is shifted to 270.
    float f = (float)(-Math.atan2(d4 / d5, d3 / d5) * 180.0D / 3.141592653589793D);
    if (f < 0.0F)
      f += 360.0F; 
    return f;
  }
  
  @Override
  public int readBytes(byte[] data, int offset) {
    int i = offset;
    offset += 16;
    BinaryCodec.writeRectangleInt(data, i, this.bounds);
    i = offset;
    offset += 8;
    BinaryCodec.writePointInt(data, i, this.startPoint);
    i = offset;
    offset += 8;
    BinaryCodec.writePointInt(data, i, this.endPoint);
    return offset;
  }
  
  public final Arc2D.Float createArc(int direction, int arcType) {
    float f1 = angleOf(this.startPoint);
    float f2 = angleOf(this.endPoint);
    float f3;
    // Direction 2 sweeps clockwise, giving a negative extent: start 90 and end 0 give -90. Any
    // other direction turns end 0 into 360, giving extent 270.
    if (direction == 2) {
      if (f2 > f1) {
        f3 = f2 - 360.0F;
      } else {
        f3 = f2;
      } 
    } else {
      if (f2 < f1)
        f2 += 360.0F; 
      f3 = f2;
    } 
    float f4 = f3 - f1;
    // Coinciding angles mean a full ellipse, so the extent becomes 360 rather than 0.
    if (Math.abs(f4) < 1.0E-4D)
      f4 = 360.0F; 
    return new Arc2D.Float(this.bounds, f1, f4, arcType);
  }
  
  @Override
  public void writeBytes(byte[] data, int offset, int length) throws ParseException4, IOException {
    int i = offset;
    offset += 16;
    this.bounds = BinaryCodec.readRectangleInt(data, i);
    i = offset;
    offset += 8;
    this.startPoint = BinaryCodec.readPointInt(data, i);
    i = offset;
    offset += 8;
    this.endPoint = BinaryCodec.readPointInt(data, i);
  }
  
  @Override
  public int getCapacity() {
    return 32;
  }
}
