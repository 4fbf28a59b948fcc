package com.spire.pdf.packages;

public interface TextSettings
{
   float getSpacing();

   void setSpacing(float value);

   boolean isVisible();

   void setWidth(float value);

   void setOrigin(FloatPoint value);

   StrokeStyle getLineStyle();

   float getRotation();

   FloatPoint getOrigin();

   ResourceMap getColor();

   AffineMatrix2 getBoldFont();

   ResourceMap getStrokeColor();

   void setUnderline(boolean value);

   void setLineStyle(StrokeStyle value);
}
