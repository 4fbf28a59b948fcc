/*
 * Declares accessors for text-related settings: spacing, visibility, origin, rotation, line style,
 * stroke color, fonts returned as ResourceMap, a matrix returned by getColor, and write-only width
 * and underline.
 */
package com.spire.pdf.packages;

public interface TextSettings
{
   float getSpacing();

   void setSpacing(float value);

   boolean isVisible();

   void setWidth(float value);

   void setOrigin(FloatPoint value);

   ArgbColor getLineStyle();

   float getRotation();

   FloatPoint getOrigin();

   AffineMatrix2 getColor();

   ResourceMap getBoldFont();

   ResourceMap getFont();

   ArgbColor getStrokeColor();

   void setUnderline(boolean value);

   void setLineStyle(ArgbColor value);
}
