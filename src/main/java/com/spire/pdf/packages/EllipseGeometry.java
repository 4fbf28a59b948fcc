/*
 * Builds cubic Bézier outlines for ellipses and circles, converts quadratic segments to cubics,
 * evaluates and splits cubics, and solves the equations that locate curve parameters. Each outline
 * is an ArrayList of 8-float arrays laid out as start point, two control points and end point. The
 * solvers form a chain: cubicSplitParams finds extrema through solveQuadratic, which falls back to
 * solveLinear when the leading coefficient is zero. Each solver writes its roots into a
 * caller-supplied array and returns their count, so the caller must size it for two (quadratic) or
 * three (cubic) roots.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public abstract class EllipseGeometry
  implements CurveShape
{
  /**
   * Square root of one half, the x and y offset of the 45-degree point on a unit circle;
   * circleCurves uses it to place the end of each eighth-arc.
   */
  private static final float sqrtHalf = 0.70710677F;
  public static final float tinyEpsilon = 3.5527137E-15F;
  private static final int maxIterations = 1000;
  /**
   * The same tolerance appears as a literal in solveQuadratic and cubicSplitParams, scaled by the
   * size of the values it compares.
   */
  public static final float epsilon = 1.4210855E-14F;
  /**
   * Offset from an axis point to where its tangent meets the tangent at the neighbouring 45-degree
   * point; circleCurves uses it for each quadratic control point.
   */
  private static final float tanPi8 = 0.41421357F;
  
  /**
   * Linear interpolation: ratio 0 gives aPoint, 1 gives bPoint, and values outside that range
   * extrapolate.
   */
  public static FloatPoint lerpPoint(FloatPoint aPoint, FloatPoint bPoint, float ratio)
  {
    FloatPoint result = new FloatPoint();
    result.setX(aPoint.getX() + (bPoint.getX() - aPoint.getX()) * ratio);
    result.setY(aPoint.getY() + (bPoint.getY() - aPoint.getY()) * ratio);
    return result;
  }
  
  /**
   * Degree elevation of a quadratic (P0, Q, P2) to a cubic with controls P0 + 2/3(Q - P0) and P2 +
   * 2/3(Q - P2); for example (0,0),(3,3),(6,0) becomes (0,0),(2,2),(4,2),(6,0).
   */
  public static float[] quadToCubic(float[] quadratic)
  {
    // Any input other than three x,y pairs yields an empty array, not an exception.
    if (quadratic.length != 6) {
      return new float[0];
    }
    float[] cubic = new float[8];
    float twoThirds = 0.6666667F;
    float oneThird = 0.33333334F;
    cubic[0] = quadratic[0];
    cubic[1] = quadratic[1];
    cubic[2] = (oneThird * quadratic[0] + twoThirds * quadratic[2]);
    cubic[3] = (oneThird * quadratic[1] + twoThirds * quadratic[3]);
    cubic[4] = (twoThirds * quadratic[2] + oneThird * quadratic[4]);
    cubic[5] = (twoThirds * quadratic[3] + oneThird * quadratic[5]);
    cubic[6] = quadratic[4];
    cubic[7] = quadratic[5];
    return cubic;
  }
  
  /**
   * Solves a*t^2 + b*t + c = 0 with a = pointFirst, b = pointMid, c = pointEnd, writing up to two
   * roots into start.
   */
  public static int solveQuadratic(float pointFirst, float pointMid, float pointEnd, float[] start)
  {
    if (pointFirst == 0.0F) {
      return solveLinear(pointMid, pointEnd, start);
    }
    float discriminant;
    // A discriminant within a relative tolerance of b*b counts as zero, so near-tangent cases
    // report one double root instead of two almost equal ones.
    if (Math.abs(discriminant = pointMid * pointMid - 4.0F * pointFirst * pointEnd) <= 1.4210855E-14F * pointMid * pointMid)
    {
      start[0] = (-pointMid / (2.0F * pointFirst));
      return 1;
    }
    if (discriminant < 0.0F) {
      return 0;
    }
    discriminant = (float)Math.sqrt(discriminant);
    // Giving the root the sign of b keeps b + signedRoot free of cancellation; the first root uses
    // the 2c/q form and the second q/2a, with q = -(b + signedRoot). For a=1, b=-3, c=2: root 1,
    // signedRoot -1, roots 4/4 = 1 and 4/2 = 2.
    float signedRoot = copySign(discriminant, pointMid);
    start[0] = (2.0F * pointEnd / -(pointMid + signedRoot));
    start[1] = (-(pointMid + signedRoot) / (2.0F * pointFirst));
    return 2;
  }
  
  // Finds the roots in [0, 1] of the cubic by splitting it at its extrema and searching each bracketed interval.
  public static int cubicSplitParams(float pointFirst, float pointSecond, float pointMiddle, float pointEnd, float[] start)
  {
    float[] extrema = { 0.0F, 0.0F };
    // Coefficients of the derivative 3a*t^2 + 2b*t + c, whose roots are the extrema of the cubic
    // a*t^3 + b*t^2 + c*t + d.
    float derivFirst = pointFirst * 3.0F;
    
    float derivSecond = pointSecond * 2.0F;
    

    int extremaCount = solveQuadratic(derivFirst, derivSecond, pointMiddle, extrema);
    

    // Holds t = 0, up to two extrema strictly inside (0, 1), and t = 1, so four slots always
    // suffice; values holds the cubic at each parameter.
    float[] values = { 0.0F, 0.0F, 0.0F, 0.0F };
    float[] params = { 0.0F, 0.0F, 0.0F, 0.0F };
    
    int count = 0;
    

    params[count] = 0.0F;values[(count++)] = pointEnd;
    

    float root;
    switch (extremaCount)
    {
    case 2: 
      // Sorting the extrema keeps params ascending, so each neighbouring pair bounds one monotonic
      // piece of the curve.
      if (extrema[0] > extrema[1])
      {
        root = extrema[0];
        extrema[0] = extrema[1];
        extrema[1] = root;
      }
      if ((root = extrema[0]) > 0.0F) {
        if (root < 1.0F)
        {
          params[count] = root;
          
          values[(count++)] = ((pointFirst * root + pointSecond) * root + pointMiddle) * root + pointEnd;
        }
      }
      if ((root = extrema[1]) > 0.0F) {
        if (root < 1.0F)
        {
          params[count] = root;
          
          values[(count++)] = ((pointFirst * root + pointSecond) * root + pointMiddle) * root + pointEnd; }
      }
      break;
    case 1: 
      if ((root = extrema[0]) > 0.0F) {
        if (root < 1.0F)
        {
          params[count] = root;
          
          values[(count++)] = ((pointFirst * root + pointSecond) * root + pointMiddle) * root + pointEnd;
        }
      }
      break;
    }
    // The value at t = 1 is the sum of all four coefficients.
    params[count] = 1.0F;
    values[count] = (pointFirst + pointSecond + pointMiddle + pointEnd);count++;
    

    int rootCount = 0; for (int k = 0; 
        k < count - 1; k++)
    {
      float lowValue = values[k];float lowParam = params[k];
      float highValue = values[(k + 1)];float highParam = params[(k + 1)];
      // A monotonic piece whose end values share a strict sign contains no root; a zero at either
      // end does not skip it.
      if (((lowValue < 0.0F) && (highValue < 0.0F)) || ((lowValue > 0.0F) && (highValue > 0.0F)))
      {
        continue;
      }
      // After this swap lowValue is at most zero and highValue at least zero, which the search
      // below relies on; lowParam may then lie after highParam.
      if (lowValue > highValue)
      {
        float swap = lowValue;
        lowValue = highValue;
        highValue = swap;
        
        swap = lowParam;
        lowParam = highParam;
        highParam = swap;
      }
      // A low end that is zero within the tolerance is itself the root.
      if (-lowValue < 1.4210855E-14F * highValue)
      {
        start[(rootCount++)] = lowParam;
      }
      else if (!(highValue < -1.4210855E-14F * lowValue))
      {
        // Interpolation search bounded at 20 steps: each guess replaces whichever end has the same
        // sign as its value, keeping the root bracketed.
        float tolerance = 1.4210855E-14F * (highValue - lowValue);
        int iteration;
        for (iteration = 0; iteration < 20; iteration++)
        {
          float paramSpan = highParam - lowParam;
          float valueSpan = highValue - lowValue;
          

          // False-position fraction scaled to 99/100 and nudged by 0.5/100, so the guess stays
          // strictly inside the bracket; for lowValue -1 and highValue 3 the fraction is 25.25,
          // landing 25.25% of the way along.
          float fraction = (float)(Math.abs(lowValue / valueSpan) * 99.0F + 0.5D);
          float guess = lowParam + fraction * paramSpan / 100.0F;
          float value;
          if (Math.abs(value = ((pointFirst * guess + pointSecond) * guess + pointMiddle) * guess + pointEnd) < tolerance)
          {
            start[(rootCount++)] = guess;
            break;
          }
          if (value < 0.0F)
          {
            lowParam = guess;
            lowValue = value;
          }
          else
          {
            highParam = guess;
            highValue = value;
          }
        }
        // If no guess met the tolerance, the midpoint of the last bracket is reported.
        if (iteration == 20) {
          start[(rootCount++)] = ((lowParam + highParam) / 2.0F);
        }
      } else {
        // The high end is the root and is also the start of the next interval, so that interval is
        // skipped to avoid reporting the same root twice.
        k++;
        start[(rootCount++)] = highParam;
      }
    }
    return rootCount;
  }
  
  // Four cubic arcs approximating the ellipse inside the given box, starting at its left point.
  public static ArrayList ellipseCurves(float left, float bottom, float width, float height)
  {
    float centerX = left + width / 2.0F;float centerY = bottom + height / 2.0F;
    float radiusX = width / 2.0F;float radiusY = height / 2.0F;
    // Standard cubic control-point factor for a quarter ellipse, 4/3(sqrt(2) - 1). For a 2x2 box
    // at the origin the first arc runs (0,1), (0,0.448), (0.448,0), (1,0).
    float kappa = 0.5522848F;
    float offsetX = radiusX * kappa;float offsetY = radiusY * kappa;
    float right = centerX + radiusX;float top = centerY + radiusY;
    
    ArrayList curves;
    // Arcs go from the left point to the bottom-centre, right, top-centre and back to the left,
    // each ending where the next begins.
    msArrayList.add(curves = new ArrayList(), new float[] {centerX - radiusX, centerY, centerX - radiusX, centerY - offsetY, centerX - offsetX, centerY - radiusY, centerX, centerY - radiusY });
    msArrayList.add(curves, new float[] {centerX, centerY - radiusY, centerX + offsetX, centerY - radiusY, right, centerY - offsetY, right, centerY });
    msArrayList.add(curves, new float[] {right, centerY, right, centerY + offsetY, centerX + offsetX, top, centerX, top });
    msArrayList.add(curves, new float[] {centerX, top, centerX - offsetX, top, centerX - radiusX, centerY + offsetY, centerX - radiusX, centerY });
    return curves;
  }
  
  @Override
  public CrossingResult findCrossings(float pointY)
  {
    float[] roots = { 0.0F, 0.0F, 0.0F };
    int rootCount = 0;
    // Sorting lets the loop stop at the first root at or past 1 and drop duplicates by comparing
    // only with the previous kept entry.
    java.util.Arrays.sort(roots, 0, rootCount);
    // Two extra slots hold the fixed end parameters 0 and 1 around the kept interior roots.
    float[] params = new float[rootCount + 2];
    
    int count = 0;
    

    params[(count++)] = 0.0F;
    
    for (int i = 0; i < rootCount; i++)
    {
      float root;
      if ((root = roots[i]) <= 0.0D) {
        continue;
      }
      if (root >= 1.0D) {
        break;
      }
      
      if (params[(count - 1)] != root) {
        params[(count++)] = root;
      }
    }
    

    params[(count++)] = 1.0F;
    return null;
  }
  
  /**
   * Outside [0, 1] the result is 0, not a clamped value.
   */
  public static float lerpClamped(float startPos, float endPos, float partSize)
  {
    if ((partSize < 0.0F) || (partSize > 1.0F)) {
      return 0.0F;
    }
    float value;
    // When start is larger the same point is computed from the smaller end with 1 - partSize;
    // lerpClamped(4, 2, 0.25) gives 2 + 2*0.75 = 3.5, the same as 4 + (2 - 4)*0.25.
    if (startPos > endPos)
    {
      value = 1.0F - partSize;
      
      return endPos + (startPos - endPos) * value;
    }
    value = startPos + (endPos - startPos) * partSize;return value;
  }
  
  public static FloatPoint cubicPoint(FloatPoint a, FloatPoint b, FloatPoint c, FloatPoint d, float ratio)
  {
    FloatPoint result = new FloatPoint();
    // De Casteljau evaluation: three rounds of interpolation reduce the four control points to the
    // curve point at ratio.
    FloatPoint ab = lerpPoint(a, b, ratio);FloatPoint bc = lerpPoint(b, c, ratio);FloatPoint cd = lerpPoint(c, d, ratio);
    FloatPoint abc = lerpPoint(ab, bc, ratio);FloatPoint bcd = lerpPoint(bc, cd, ratio);
    result = lerpPoint(abc, bcd, ratio);
    return result;
  }
  
  // Eight quadratic arcs of 45 degrees each, converted to cubics, going round the circle.
  public static ArrayList circleCurves(float radius, float xPos, float yPos)
  {
    ArrayList curves;
    // Starts at (xPos + radius, yPos) and moves through decreasing y first; the last arc returns
    // to the start point.
    msArrayList.add(curves = new ArrayList(), quadToCubic(new float[] { xPos + radius, yPos, radius + xPos, yPos - tanPi8 * radius, sqrtHalf * radius + xPos, yPos - sqrtHalf * radius }));
    msArrayList.add(curves, quadToCubic(new float[] { sqrtHalf * radius + xPos, yPos - sqrtHalf * radius, tanPi8 * radius + xPos, yPos - radius, xPos, yPos - radius }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos, yPos - radius, xPos - tanPi8 * radius, yPos - radius, xPos - sqrtHalf * radius, yPos - sqrtHalf * radius }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos - sqrtHalf * radius, yPos - sqrtHalf * radius, xPos - radius, yPos - tanPi8 * radius, xPos - radius, yPos }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos - radius, yPos, xPos - radius, yPos + tanPi8 * radius, xPos - sqrtHalf * radius, yPos + sqrtHalf * radius }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos - sqrtHalf * radius, yPos + sqrtHalf * radius, xPos - tanPi8 * radius, yPos + radius, xPos, yPos + radius }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos, yPos + radius, xPos + tanPi8 * radius, yPos + radius, xPos + sqrtHalf * radius, yPos + sqrtHalf * radius }));
    msArrayList.add(curves, quadToCubic(new float[] { xPos + sqrtHalf * radius, yPos + sqrtHalf * radius, xPos + radius, yPos + tanPi8 * radius, xPos + radius, yPos }));
    return curves;
  }
  
  /**
   * Returns the magnitude of firstPoint with the sign of secondPoint, a zero secondPoint counting
   * as positive; solveQuadratic uses it to avoid cancellation.
   */
  public static float copySign(float firstPoint, float secondPoint)
  {
    if (secondPoint < 0.0F) {
      return firstPoint < 0.0F ? firstPoint : -firstPoint;
    }
    return firstPoint > 0.0F ? firstPoint : -firstPoint;
  }
  
  // Distance between the points, laid out at the angle between them plus the given angle in degrees.
  public static FloatPoint rotatePoint(FloatPoint controlPoint, FloatPoint sourcePoint, float angle)
  {
    double deltaX = Math.abs(controlPoint.getX() - sourcePoint.getX());
    
    // Absolute differences confine baseAngle to 0..90 degrees whatever the direction between the
    // points; a zero deltaX gives 90 degrees, as the division yields infinity.
    double baseAngle = Math.atan(Math.abs(controlPoint.getY() - sourcePoint.getY()) / deltaX) * 180.0D / 3.141592653589793D;
    double distance = Math.sqrt(Math.pow(Base64Codec.floatToDouble(controlPoint.getX() - sourcePoint.getX()), 2.0D) + Math.pow(Base64Codec.floatToDouble(controlPoint.getY() - sourcePoint.getY()), 2.0D));
    // The result is relative to the origin, not to sourcePoint. For control (3,4), source (0,0)
    // and angle 90: distance 5, base about 53.13 degrees, result about (-4, 3).
    double x = distance * Math.cos((baseAngle + angle) * 3.141592653589793D / 180.0D);
    double y = distance * Math.sin((baseAngle + angle) * 3.141592653589793D / 180.0D);
    return new FloatPoint((float)x, (float)y);
  }
  
  /**
   * Solves a*t + b = 0 with a = pointFirst and b = pointSecond.
   */
  public static int solveLinear(float pointFirst, float pointSecond, float[] start)
  {
    if (pointFirst == 0.0F)
    {
      // With a zero slope there is no root unless b is also zero, where every t works and 0 is
      // reported as the single root.
      if (pointSecond != 0.0F) {
        return 0;
      }
      start[0] = 0.0F;
      return 1;
    }
    start[0] = (-pointSecond / pointFirst);
    return 1;
  }
  
  // Splits a cubic curve at the given parameter by de Casteljau's construction.
  public static float[] splitCurve(float[] curve, float splitPoint, boolean firstPart)
  {
    // Invalid input yields eight zeros rather than an exception.
    if ((curve.length != 8) || (splitPoint < 0.0F) || (splitPoint > 1.0F)) {
      return new float[8];
    }
    float inverse = 1.0F - splitPoint;
    
    float x0 = curve[0];
    float y0 = curve[1];
    float x1 = curve[2];
    float y1 = curve[3];
    float x2 = curve[4];
    float y2 = curve[5];
    float x3 = curve[6];
    float y3 = curve[7];
    
    float x01 = lerpClamped(x0, x1, splitPoint);
    // Y values interpolate with the operands reversed and inverse as the ratio, which gives the
    // same point as the x form: lerpClamped(y1, y0, 1 - t) equals y0 + (y1 - y0)*t.
    float y01 = lerpClamped(y1, y0, inverse);
    float x12 = lerpClamped(x1, x2, splitPoint);
    float y12 = lerpClamped(y2, y1, inverse);
    float x23 = lerpClamped(x2, x3, splitPoint);
    float y23 = lerpClamped(y3, y2, inverse);
    float x012 = lerpClamped(x01, x12, splitPoint);
    float y012 = lerpClamped(y12, y01, inverse);
    float x123 = lerpClamped(x12, x23, splitPoint);
    float y123 = lerpClamped(y23, y12, inverse);
    float x0123 = lerpClamped(x012, x123, splitPoint);
    float y0123 = lerpClamped(y123, y012, inverse);
    // The two halves share the split point: the first keeps the original start, the second the
    // original end.
    if (firstPart) {
      return new float[] { x0, y0, x01, y01, x012, y012, x0123, y0123 };
    }
    return new float[] { x0123, y0123, x123, y123, x23, y23, x3, y3 };
  }
}
