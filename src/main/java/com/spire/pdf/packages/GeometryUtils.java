/*
 * Static helpers for 2D geometry on FloatPoint values: angles and distances between points,
 * polyline lengths, moving a point along a direction, line intersection, and ordering three or
 * four corner points into a quadrilateral. The quad builders all rely on sortByXY and sortByYX to
 * pick the leftmost point and the lower point, so the tie-break rules of those two helpers decide
 * corner order. The parallelogram builders complete a missing fourth corner by adding one edge
 * vector to the opposite point. The class also maps one rectangle onto another with an
 * AffineTransform and compares float arrays element by element. No state is kept between calls.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedList;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

public class GeometryUtils {
   /**
    * Returns the direction from from to to in radians within (-π, π], the same range as
    * Math.atan2. Coincident points give 0, and exact horizontal or vertical offsets are answered
    * without calling atan.
    */
   public static double angleBetween(FloatPoint from, FloatPoint to) {
      float x1 = from.getX();
      float y1 = from.getY();
      float x2 = to.getX();
      float y2 = to.getY();
      double dx = (double)(x2 - x1);
      double dy = (double)(y2 - y1);
      if (dx == 0.0D && dy == 0.0D) {
         return 0.0D;
      } else if (dx == 0.0D && dy != 0.0D) {
         if (y1 > y2) {
            return -1.5707963267948966D;
         }

         return 1.5707963267948966D;
      } else if (dx != 0.0D && dy == 0.0D) {
         if (x1 > x2) {
            return Math.PI;
         }

         return 0.0D;
      } else {
         // atan only covers (-π/2, π/2), so results with negative dx are shifted into the left
         // half-plane; for example dx = -1, dy = -1 gives π/4 - π = -3π/4.
         double angle = Math.atan(dy / dx);
         if (dx < 0.0D && dy < 0.0D) {
            angle -= Math.PI;
         }

         if (dx < 0.0D && dy >= 0.0D) {
            angle += Math.PI;
         }

         return angle;
      }
   }

   /**
    * The point counts as on the segment when the path through it is within tolerance of the
    * segment's own length. By the triangle inequality that sum is never shorter, so points off the
    * line or past either end exceed it.
    */
   public static boolean isBetween(FloatPoint start, FloatPoint end, FloatPoint point, float tolerance) {
      double segmentLength = (double)pointDistance(start, end);
      return Math.abs((double)pointDistance(start, point) + (double)pointDistance(end, point) - segmentLength) < (double)tolerance;
   }

   public static boolean isBetween(FloatPoint start, FloatPoint end, FloatPoint point) {
      return isBetween(start, end, point, 1.0E-4F);
   }

   /**
    * Orders four points as a quad. quad[0] is the leftmost point (lower Y on an X tie) and quad[1]
    * is the lowest-Y of the other three. Of the last two, the one with larger X comes third and
    * the other comes last. The two branches differ only in which pair held the leftmost point.
    */
   public static FloatPoint[] quadFromSegments(FloatPoint p0, FloatPoint p1, FloatPoint p2, FloatPoint p3) {
      FloatPoint[] first = sortByXY(p0, p1);
      FloatPoint[] second = sortByXY(p2, p3);
      FloatPoint[] leftmost = sortByXY(first[0], second[0]);
      FloatPoint[] quad = new FloatPoint[]{leftmost[0], null, null, null};
      if (first[0] != leftmost[0]) {
         FloatPoint[] firstByY = sortByYX(first[0], first[1]);
         FloatPoint[] lower = sortByYX(firstByY[0], second[1]);
         FloatPoint[] rest = sortByXY(firstByY[1], lower[1]);
         quad[1] = lower[0];
         quad[2] = rest[1];
         quad[3] = rest[0];
      } else {
         FloatPoint[] secondByY = sortByYX(second[0], second[1]);
         FloatPoint[] lower = sortByYX(secondByY[0], first[1]);
         FloatPoint[] rest = sortByXY(lower[1], secondByY[1]);
         quad[1] = lower[0];
         quad[2] = rest[1];
         quad[3] = rest[0];
      }

      return quad;
   }

   public static float pathLength(FloatPoint[] points, int start, int count) {
      // Flattens the points into interleaved x, y pairs. index always equals next inside the loop,
      // so point i lands at 2i and 2i+1.
      float[] coords = new float[points.length * 2];
      int index = 0;

      for(int next = index; next < points.length; ++next) {
         coords[2 * index] = points[index].getX();
         coords[2 * index + 1] = points[index].getY();
         index = next + 1;
      }

      // start and count are given in points and are doubled to index into the float array.
      return pathLengthFromCoords(coords, 2 * start, 2 * count);
   }

   /**
    * Sums the straight distances between consecutive x, y pairs in coords from start up to start +
    * count. count is in floats, so a single pair or less gives 0. The assertion only runs when
    * assertions are enabled.
    */
   public static float pathLengthFromCoords(float[] coords, int start, int count) {
      assert count % 2 == 0 && coords.length >= start + count : "";

      float length = 0.0F;
      int index = start + 2;

      for(int end = start + count; index < end; index += 2) {
         length += distance(coords[index], coords[index + 1], coords[index - 2], coords[index - 1]);
      }

      return length;
   }

   /**
    * Completes a parallelogram whose shared corner is p0, with fourth = p2 + (p1 - p0) placed
    * between p1 and p2. For example, p0=(0,0), p1=(2,0), p2=(0,1) give fourth (2,1).
    */
   public static FloatPoint[] buildParallelogram(FloatPoint p0, FloatPoint p1, FloatPoint p2) {
      FloatPoint[] points = new FloatPoint[]{p2, p0, p1, null};
      float dx = points[2].getX() - points[1].getX();
      float dy = points[2].getY() - points[1].getY();
      FloatPoint fourth = new FloatPoint(points[0].getX() + dx, points[0].getY() + dy);
      return new FloatPoint[]{p0, p1, fourth, p2};
   }

   /**
    * Here p1 is the shared corner. The fourth point is p0 + (p2 - p1) and is placed last, so
    * p0=(0,1), p1=(0,0), p2=(2,0) yield (2,1).
    */
   public static FloatPoint[] buildParallelogramOrdered(FloatPoint p0, FloatPoint p1, FloatPoint p2) {
      FloatPoint[] points = new FloatPoint[]{p0, p1, p2, null};
      float dx = points[2].getX() - points[1].getX();
      float dy = points[2].getY() - points[1].getY();
      points[3] = new FloatPoint(points[0].getX() + dx, points[0].getY() + dy);
      return points;
   }

   /**
    * When fromPairs is true, corner order is chosen by position. Otherwise the arguments are taken
    * as already in order around the quad.
    */
   public static FloatPoint[] buildQuad(FloatPoint p0, FloatPoint p1, FloatPoint p2, boolean fromPairs) {
      return fromPairs ? buildQuadFromPairs(p0, p1, p2) : buildParallelogramOrdered(p0, p1, p2);
   }

   /**
    * Sorts by ascending X, then by ascending Y on an X tie. Fully equal points keep their argument
    * order.
    */
   public static FloatPoint[] sortByXY(FloatPoint first, FloatPoint second) {
      return first.getX() < second.getX() ? new FloatPoint[]{first, second} : (first.getX() > second.getX() ? new FloatPoint[]{second, first} : (first.getY() > second.getY() ? new FloatPoint[]{second, first} : new FloatPoint[]{first, second}));
   }

   public static float distance(float x1, float y1, float x2, float y2) {
      // The squared sum is computed in float before the double square root, so very large
      // coordinates can overflow to Infinity.
      return (float)Math.sqrt((double)((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
   }

   public static FloatPoint offsetPoint(FloatPoint point, double angle, double length) {
      // The four axis angles are matched exactly so that only one coordinate moves.
      // Math.cos(Math.PI / 2) is about 6e-17 rather than 0, and would otherwise nudge the other
      // coordinate.
      if (angle == 0.0D) {
         return new FloatPoint((float)((double)point.getX() + length), point.getY());
      } else if (angle == Math.PI) {
         return new FloatPoint((float)((double)point.getX() - length), point.getY());
      } else if (angle == 1.5707963267948966D) {
         return new FloatPoint(point.getX(), (float)((double)point.getY() + length));
      } else {
         return angle == -1.5707963267948966D ? new FloatPoint(point.getX(), (float)((double)point.getY() - length)) : new FloatPoint(point.getX() + (float)(length * Math.cos(angle)), point.getY() + (float)(length * Math.sin(angle)));
      }
   }

   /**
    * Returns the angle of the undirected line through the two points. The points are sorted by X
    * first, so dx is never negative, the result lies in [-π/2, π/2], and either argument order
    * gives the same value.
    */
   private static double segmentAngle(FloatPoint first, FloatPoint second) {
      FloatPoint[] sorted = sortByXY(first, second);
      float x1 = sorted[0].getX();
      float y1 = sorted[0].getY();
      float x2 = sorted[1].getX();
      float y2 = sorted[1].getY();
      float dx = x2 - x1;
      float dy = y2 - y1;
      if (dx == 0.0F && dy == 0.0F) {
         return 0.0D;
      } else if (dx == 0.0F && dy != 0.0F) {
         if (y1 > y2) {
            return -1.5707963267948966D;
         }

         return 1.5707963267948966D;
      } else if (dx != 0.0F && dy == 0.0F) {
         return 0.0D;
      } else {
         return Math.atan((double)(dy / dx));
      }
   }

   /**
    * Treats p0 to p3 as a closed cycle and walks it from the leftmost point. quad[1] is whichever
    * cyclic neighbour of quad[0] has the lower Y (larger X on a tie). quad[2] is the other
    * neighbour of quad[1], and the leftover point comes last.
    */
   public static FloatPoint[] buildQuadLinked(FloatPoint p0, FloatPoint p1, FloatPoint p2, FloatPoint p3) {
      // points still to be placed
      LinkedList remaining = new LinkedList();
      remaining.add(p0);
      remaining.add(p1);
      remaining.add(p2);
      remaining.add(p3);
      // points in their original order, used to look up neighbours
      ArrayList ordered = new ArrayList();
      ordered.add(p0);
      ordered.add(p1);
      ordered.add(p2);
      ordered.add(p3);
      FloatPoint[] first = sortByXY(p0, p1);
      FloatPoint[] second = sortByXY(p2, p3);
      FloatPoint[] leftmost = sortByXY(first[0], second[0]);
      FloatPoint[] quad = new FloatPoint[]{leftmost[0], null, null, null};
      // remaining still holds all four points in argument order at this point, so this index is
      // also the cyclic position in ordered.
      int index = remaining.indexOf(quad[0]);
      quad[1] = sortByYX((FloatPoint)ordered.get(index == 0 ? 3 : index - 1), (FloatPoint)remaining.get(index == 3 ? 0 : index + 1))[0];
      remaining.remove(quad[0]);
      remaining.remove(quad[1]);
      // The neighbour of quad[1] that is not quad[0] continues the walk around the cycle.
      int secondIndex = ordered.indexOf(quad[1]);
      if (quad[0] != ordered.get(secondIndex == 0 ? 3 : secondIndex - 1)) {
         quad[2] = (FloatPoint)ordered.get(secondIndex == 0 ? 3 : secondIndex - 1);
      } else if (quad[0] != ordered.get(secondIndex == 3 ? 0 : secondIndex + 1)) {
         quad[2] = (FloatPoint)ordered.get(secondIndex == 3 ? 0 : secondIndex + 1);
      }

      remaining.remove(quad[2]);
      // Only one point is left after the three removals.
      quad[3] = (FloatPoint)remaining.get(0);
      return quad;
   }

   /**
    * Three points are degenerate when any two are closer than tolerance, or when two of the three
    * undirected line angles differ by less than 1.0E-4 radians, meaning the points are nearly
    * collinear. The angle threshold does not follow tolerance.
    */
   public static boolean isDegenerate(FloatPoint p0, FloatPoint p1, FloatPoint p2, float tolerance) {
      double angle01 = segmentAngle(p0, p1);
      double angle02 = segmentAngle(p0, p2);
      double angle12 = segmentAngle(p1, p2);
      if ((double)pointDistance(p0, p1) < (double)tolerance) {
         return true;
      } else if ((double)pointDistance(p0, p2) < (double)tolerance) {
         return true;
      } else if ((double)pointDistance(p1, p2) < (double)tolerance) {
         return true;
      } else {
         return Math.abs(angle01 - angle02) < 1.0E-4F || Math.abs(angle01 - angle12) < 1.0E-4F || Math.abs(angle02 - angle12) < 1.0E-4F;
      }
   }

   public static boolean isDegenerate(FloatPoint p0, FloatPoint p1, FloatPoint p2) {
      return isDegenerate(p0, p1, p2, 1.0E-4F);
   }

   public static float pointDistance(FloatPoint first, FloatPoint second) {
      return distance(first.getX(), first.getY(), second.getX(), second.getY());
   }

   /**
    * quad[0] is the leftmost of the three points and the other two are ordered by Y. The fourth
    * corner is quad[0] + (quad[2] - quad[1]), opposite quad[1]. For example, (0,0), (2,0), (2,1)
    * give (0,0), (2,0), (2,1), (0,1).
    */
   public static FloatPoint[] buildQuadFromPairs(FloatPoint p0, FloatPoint p1, FloatPoint p2) {
      FloatPoint[] firstPair = sortByXY(p0, p1);
      FloatPoint[] leftmost = sortByXY(firstPair[0], p2);
      FloatPoint[] quad = new FloatPoint[]{leftmost[0], null, null, null};
      // leftmost[1] is whichever of firstPair[0] and p2 was not chosen, so together with
      // firstPair[1] these are the two remaining points.
      FloatPoint[] others = sortByYX(firstPair[1], leftmost[1]);
      quad[1] = others[0];
      quad[2] = others[1];
      float dx = quad[2].getX() - quad[1].getX();
      float dy = quad[2].getY() - quad[1].getY();
      quad[3] = new FloatPoint(quad[0].getX() + dx, quad[0].getY() + dy);
      return quad;
   }

   /**
    * Sorts by ascending Y. On a Y tie the larger X comes first, which is the reverse of the tie
    * rule in sortByXY.
    */
   public static FloatPoint[] sortByYX(FloatPoint first, FloatPoint second) {
      return first.getY() < second.getY() ? new FloatPoint[]{first, second} : (first.getY() > second.getY() ? new FloatPoint[]{second, first} : (first.getX() < second.getX() ? new FloatPoint[]{second, first} : new FloatPoint[]{first, second}));
   }

   public static FloatPoint lineIntersection(FloatPoint p0, FloatPoint p1, FloatPoint p2, FloatPoint p3) {
      // coordinates are taken relative to p0, so the first line passes through the origin
      float originX = p0.getX();
      float originY = p0.getY();
      float dx1 = p1.getX() - originX;
      float dy1 = p1.getY() - originY;
      float startX2 = p2.getX() - originX;
      float startY2 = p2.getY() - originY;
      float endX2 = p3.getX() - originX;
      float endY2 = p3.getY() - originY;
      float dx2 = endX2 - startX2;
      float dy2 = endY2 - startY2;
      float slope1 = dy1 / dx1;
      float slope2 = dy2 / dx2;
      // Equal slopes mean the lines are parallel or identical, so they have no single
      // intersection.
      if (slope1 == slope2) {
         return null;
      } else {
         float x = endX2;
         float y = endY2;
         // A vertical second line meets y = slope1 * x at its own x.
         if (dx2 == 0.0F && dx1 != 0.0F) {
            x = endX2;
            y = slope1 * endX2;
         } else if (dx2 == 0.0F && dx1 == 0.0F) {
            x = startX2;
            y = startY2;
         }

         // Writes the second line as y = slope2 * x + intercept2. The first line passes through
         // the origin as y = slope1 * x, so solving gives y = intercept2 / (1 - slope2 / slope1)
         // and x = y / slope1. For p0=(0,0), p1=(1,1), p2=(0,2), p3=(2,0): slope1 = 1, slope2 =
         // -1, intercept2 = 2, so y = 1 and x = 1. A vertical first line has an infinite slope1,
         // which makes both quotients zero, so the result is x = 0, y = intercept2.
         float intercept2 = endY2 - slope2 * endX2;
         if (dx2 != 0.0F) {
            if (slope1 != 0.0F) {
               y = intercept2 / (1.0F - slope2 / slope1);
               x = y / slope1;
            } else if (slope2 != 0.0F) {
               y = -1.0F * intercept2 * slope1 / slope2 / (1.0F - slope1 / slope2);
               x = (y - intercept2) / slope2;
            }
         }

         // Shifts the result back from coordinates relative to p0.
         return new FloatPoint(x + originX, y + originY);
      }
   }

	/**
	 * Computes an affine transform mapping source rectangle onto destination
	 * rectangle
	 */
	public static AffineTransform computeTransform(Rectangle src, Rectangle dst) {
		// Dividing by getWidth() makes this a double division, so integer sizes do not truncate
		// the ratio.
		final double scaleX = dst.width / src.getWidth();
		final double scaleY = dst.height / src.getHeight();

		// The operations apply to points in reverse order of these calls: shift by the negative
		// src origin, scale, then shift to the dst origin. So src (10,10,100,50) onto dst
		// (0,0,200,100) sends (10,10) to (0,0) and (110,60) to (200,100).
		final AffineTransform tx = AffineTransform.getTranslateInstance(dst.x, dst.y);
		tx.scale(scaleX, scaleY);
		tx.translate(-src.x, -src.y);
		return tx;
	}

	/**
	 * Two nulls or the same reference count as equal at once. Otherwise elements are compared with
	 * !=, so a NaN element never matches and 0.0f matches -0.0f.
	 */
	public static boolean arraysEqual(float[] array1, float[] array2) {
		if (array1 == array2) {
			return true;
		}
		if (array1 == null || array2 == null) {
			return false;
		}
		if (array1.length != array2.length) {
			return false;
		}
		for (int i = 0; i < array1.length; i++) {
			if (array1[i] != array2[i]) {
				return false;
			}
		}
		return true;
	}
}
