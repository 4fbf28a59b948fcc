/*
 * Converts a ContourBuilder's scaled glyph points into a BorderLine made of closed PathFigures.
 * buildPath walks the points in order. It adds a line for each on-curve point and a CubicBezier
 * through each off-curve point, and inserts a midpoint when two off-curve points follow each
 * other. refPoint holds the start of the current contour. swapRefPoint hands that start back when
 * a contour ends and takes the given point as the next start. flushFigure closes each finished
 * figure into the outline.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public class GlyphOutliner {
   private static final int UNITS = 1024;
   private ContourBuilder scaler;
   private GlyphPoint refPoint;

   public ContourBuilder getScaler() {
      return this.scaler;
   }

   public BorderLine buildPath(boolean invertY) {
      // -1 negates every emitted Y coordinate, flipping the outline vertically.
      int direction = invertY ? -1 : 1;
      BorderLine outline = new BorderLine();
      PathFigure figure = new PathFigure();
      // Point 0 starts the first contour and is marked as needing a refresh.
      this.refPoint = this.scaler.getPoint(0);
      this.refPoint.setNeedsRefresh(true);
      GlyphPoint previous = this.refPoint;
      figure.addChild(new LineSegment2(new float[]{this.refPoint.getX(), direction * this.refPoint.getY()}));

      // The loop runs up to index equal to the count, so a final pass can close the last contour
      // back to its start point.
      for(int index = 1; index <= this.scaler.getPointCount(); ) {
         // When the previous point ended a contour, or the end of the points is reached, the
         // contour's start point is used instead. The point at index becomes the new start, unless
         // it is null.
         GlyphPoint current = index < this.scaler.getPointCount() && !previous.isEndOfContour() ? this.scaler.getPoint(index) : this.swapRefPoint(this.scaler.getPoint(index));
         if (!current.isOnCurve() && !current.isOnCurve()) {
            GlyphPoint next = index + 1 < this.scaler.getPointCount() && !current.isEndOfContour() ? this.scaler.getPoint(index + 1) : this.swapRefPoint(this.scaler.getPoint(index + 1));
            if (next.isOnCurve()) {
               // Previous point, off-curve control point and on-curve next point form one curve.
               // index is advanced so the consumed next point is not visited again.
               figure.addChild(new CubicBezier(new FloatPoint(previous.getX(), direction * previous.getY()), new FloatPoint(current.getX(), direction * current.getY()), new FloatPoint(next.getX(), direction * next.getY())));
               ++index;
               previous = current;
               current = next;
            } else {
               // point midway between the current and the next point
               int deltaX = MathUtil3.toRoundedInt((next.getX() - current.getX()) / 2.0F);
               int deltaY = MathUtil3.toRoundedInt((next.getY() - current.getY()) / 2.0F);
               GlyphPoint midpoint = new GlyphPoint(deltaX, deltaY, current.getX() + deltaX, current.getY() + deltaY, true, false);
               figure.addChild(new CubicBezier(new FloatPoint(previous.getX(), direction * previous.getY()), new FloatPoint(current.getX(), direction * current.getY()), new FloatPoint(midpoint.getX(), direction * midpoint.getY())));
               previous = current;
               current = midpoint;
            }
         } else {
            figure.addChild(new LineSegment2(new float[]{current.getX(), direction * current.getY()}));
         }

         // A contour has ended, so its figure is closed and a new one begun. Reloading current
         // makes the next contour's first point the new previous point.
         if (previous.isEndOfContour()) {
            figure = flushFigure(figure, outline);
            if (index < this.scaler.getPointCount()) {
               current = this.scaler.getPoint(index);
            }
         }

         ++index;
         previous = current;
      }

      // A final line back to the start point closes the last figure.
      if (this.refPoint != null) {
         figure.addChild(new LineSegment2(new float[]{this.refPoint.getX(), direction * this.refPoint.getY()}));
      }

      flushFigure(figure, outline);
      return outline;
   }

   // Decodes a string masked with two alternating XOR keys, walking from the end
   public static String xorDecode(String text) {
      int baseKey = 5 << 4 ^ (2 << 2 ^ 3);
      int length = text.length();
      char[] chars = new char[length];
      int oddKey = 1;
      int position = length - 1;
      int evenKey = 5 << 3 ^ 5;

      // As in the other decoders, characters at odd distances from the end take oddKey and the
      // rest take evenKey.
      while(position >= 0) {
         int current = position--;
         chars[current] = (char)(text.charAt(current) ^ evenKey);
         if (position < 0) {
            break;
         }

         int next = position--;
         chars[next] = (char)(text.charAt(next) ^ oddKey);
      }

      return new String(chars);
   }

   /**
    * Returns an empty figure so the caller can keep adding segments without touching the closed
    * one.
    */
   private static PathFigure flushFigure(PathFigure figure, BorderLine outline) {
      figure.setClosed(true);
      outline.addFigure(figure);
      return new PathFigure();
   }

   public BorderLine buildInvertedPath() {
      return this.buildPath(true);
   }

   /**
    * Scale is 1024 divided by the em height, so an em height of 2048 gives 0.5.
    */
   public GlyphOutliner(int emHeight) {
      this.scaler = new ContourBuilder(1024.0F / emHeight);
   }

   /**
    * Returns the current start point and installs the argument as the next one. A null argument
    * leaves the start unchanged.
    */
   private GlyphPoint swapRefPoint(GlyphPoint nextRefPoint) {
      GlyphPoint previousRefPoint = this.refPoint;
      if (nextRefPoint != null) {
         this.refPoint = nextRefPoint;
         this.refPoint.setNeedsRefresh(true);
      }

      return previousRefPoint;
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
