package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class BoundsCalculator implements BoundsSource
{
   //#region Public

   public FloatRect computeBounds(ArrayList dmlNodes)
   {
      if (dmlNodes.size() == 0)
      {
         return new FloatRect();
      }

      FloatPoint[] boundPoints = collectCornerPoints(dmlNodes);

      return computeBoundsFromPoints(boundPoints);
   }

   //#endregion

   //#region Helpers

   private FloatRect computeBoundsFromPoints(FloatPoint[] boundPoints)
   {
      if (boundPoints.length == 0)
      {
         return new FloatRect();
      }

      float minX = boundPoints[0].getX(), maxX = boundPoints[0].getX();
      float minY = boundPoints[0].getY(), maxY = boundPoints[0].getY();

      FloatPoint point;

      for (int i = 0; i < boundPoints.length; i++)
      {
         point = boundPoints[i];

         if (point.getX() < minX)
         {
            minX = point.getX();
         }
         else if (point.getX() > maxX)
         {
            maxX = point.getX();
         }

         if (point.getY() < minY)
         {
            minY = point.getY();
         }
         else if (point.getY() > maxY)
         {
            maxY = point.getY();
         }
      }

      return new FloatRect(minX, minY, maxX - minX, maxY - minY);
   }

   private FloatPoint[] collectCornerPoints(ArrayList dmlNodes)
   {
      FloatPoint[] points = new FloatPoint[dmlNodes.size() * 4];

      DmlShape node;

      for (int i = 0; i < dmlNodes.size(); i++)
      {
         node = (DmlShape)(dmlNodes.get(i));

         fillCorners(points, i * 4, node.getBox());
      }

      return points;
   }

   private static void fillCorners(FloatPoint[] points, int startIndex, FlippableRect dmlTransform)
   {
      points[startIndex + 0] = new FloatPoint((float)dmlTransform.getLeft(),
         (float)dmlTransform.getTop());

      points[startIndex + 1] = new FloatPoint((float)(dmlTransform.getLeft() + dmlTransform.getWidth()),
         (float)dmlTransform.getTop());

      points[startIndex + 2] = new FloatPoint((float)(dmlTransform.getLeft() + dmlTransform.getWidth()),
         (float)(dmlTransform.getTop() + dmlTransform.getHeight()));

      points[startIndex + 3] = new FloatPoint((float)dmlTransform.getLeft(),
         (float)(dmlTransform.getTop() + dmlTransform.getHeight()));

      dmlTransform.getFlipTransform().transformPoints(points, startIndex, 4);
   }

   //#endregion

   //#region BoundsSource Members

   //#region Overrides

   @Override
   public FloatRect getBounds(FlippableRect dmlTransform)
   {
      FloatPoint[] boundPoints = new FloatPoint[4];

      fillCorners(boundPoints, 0, dmlTransform);

      return computeBoundsFromPoints(boundPoints);
   }

   //#endregion

   //#endregion
}
