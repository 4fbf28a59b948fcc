/*
 * Converts colors between packed RGB ints and CmykColor values, singly or in arrays. The formula
 * methods pull out black as a separate channel, or invert CMYK back with plain arithmetic. The
 * profile methods build a SegmentPath from a source and a target profile stream, scale each
 * channel byte into 0 to 1, run the transform and scale the result back to bytes. cmykToRgb,
 * rgbToCmyk and their array forms only pick the default CMYK and RGB streams from ColorSpaces and
 * delegate to the profile methods.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public class ColorConverter3 {
   /**
    * Black is the smallest inverted channel, and the other channels are scaled against what
    * remains; example: RGB (255, 128, 0) inverts to (0, 127, 255), so black is 0 and the result is
    * C 0, M 127, Y 255, K 0.
    */
   public static CmykColor[] rgbArrayToCmykWithBlack(int[] colors) {
      CmykColor[] result = (CmykColor[])((CmykColor[]) ArrayUtil.asArray(ArrayUtil.newComponentArray(VariantConverter.describeType(CmykColor.class), colors.length)));

      for (int index = 0; index < colors.length; ++index) {
         int inverseBlue = 255 - (RgbColors.toAwtColor(colors[index]).getBlue() & 255);
         int inverseGreen = 255 - (RgbColors.toAwtColor(colors[index]).getGreen() & 255);
         int inverseRed = 255 - (RgbColors.toAwtColor(colors[index]).getRed() & 255);
         int black = MathExtensions.min(MathExtensions.min(inverseBlue, inverseGreen), inverseRed);
         // Pure black inverts to 255 on every channel, which would make the divisor 255 - black
         // zero, so that case yields only a black component.
         if (black < 255) {
            CmykColor.of(255 * (255 - (RgbColors.toAwtColor(colors[index]).getRed() & 255) - black) / (255 - black), 255 * (255 - (RgbColors.toAwtColor(colors[index]).getGreen() & 255) - black) / (255 - black), 255 * (255 - (RgbColors.toAwtColor(colors[index]).getBlue() & 255) - black) / (255 - black), black).CloneTo(result[index]);
         } else {
            CmykColor.of(0, 0, 0, black).CloneTo(result[index]);
         }
      }

      return result;
   }

   public static int[] cmykArrayToRgb(CmykColor[] colors) {
      // The CMYK stream is the source and the RGB stream the target here; the argument order sets
      // the direction of the transform.
      return cmykArrayToRgbWithProfile(colors, ColorSpaces.getCmykSpace().getStream(), ColorSpaces.getRgbSpace().getStream());
   }

   public static int cmykToRgb(CmykColor color) {
      return cmykToRgbWithProfile(color.Clone(), ColorSpaces.getCmykSpace().getStream(), ColorSpaces.getRgbSpace().getStream());
   }

   public static CmykColor[] rgbArrayToCmyk(int[] colors) {
      return rgbArrayToCmykWithProfile(colors, ColorSpaces.getRgbSpace().getStream(), ColorSpaces.getCmykSpace().getStream());
   }

   public static int[] cmykArrayToRgbDirect(CmykColor[] colors) {
      int[] result = new int[colors.length];

      for (int index = 0; index < colors.length; ++index) {
         // Each inverted channel is multiplied by the inverted black and divided by 255; example:
         // cyan 0 and black 128 give red 255 * 127 / 255 = 127.
         int rgb = RgbColors.normalizeRgb(RgbColors.packRgb((255 - (colors[index].getCyan() & 255)) * (255 - (colors[index].getBlack() & 255)) / 255, (255 - (colors[index].getMagenta() & 255)) * (255 - (colors[index].getBlack() & 255)) / 255, (255 - (colors[index].getYellow() & 255)) * (255 - (colors[index].getBlack() & 255)) / 255));
         result[index] = rgb;
      }

      return result;
   }

   public static CmykColor rgbToCmyk(int value) {
      return rgbToCmykWithProfile(value, ColorSpaces.getRgbSpace().getStream(), ColorSpaces.getCmykSpace().getStream());
   }

   // XOR-decodes a string from its end, alternating two keys
   public static String xorDecode(String text) {
      char key1 = (char)(5 << 4 ^ (2 ^ 5));
      char key2 = (char)((2 ^ 5) << 3 ^ 1);
      int len = text.length();
      char[] chars = new char[len];

      // Parity is counted from the end, so the last character takes key1 and the one before it
      // key2, alternating; because XOR undoes itself, running the method twice returns the input.
      for(int idx = len - 1; idx >= 0; --idx) {
         chars[idx] = (char)(text.charAt(idx) ^ ((len - 1 - idx) % 2 == 0 ? key1 : key2));
      }

      return new String(chars);
   }

   public static int cmykToRgbWithProfile(CmykColor srcColor, StreamBase cmykProfile, StreamBase rgbProfile) {
      SegmentPath transform = new SegmentPath(cmykProfile, rgbProfile);
      double[] rgbValues = new double[3];
      double[] cmykValues = new double[4];
      // toPacked holds the four channels as bytes from bit 24 down to bit 0; each is masked out
      // and divided by 255, so 255 becomes 1.0 and 0 becomes 0.0.
      long cmykLong = srcColor.toPacked();
      cmykValues[0] = (double)(255L & cmykLong >> 24) / 255.0D;
      cmykValues[1] = (double)(255L & cmykLong >> 16) / 255.0D;
      cmykValues[2] = (double)(255L & cmykLong >> 8) / 255.0D;
      cmykValues[3] = (double)(255L & cmykLong) / 255.0D;
      transform.applyDouble(cmykValues, rgbValues);
      // Scaling back truncates, so a channel of 0.5 becomes 127 rather than 128.
      return RgbColors.packRgbBytes((byte)((int)(rgbValues[0] * 255.0D)), (byte)((int)(rgbValues[1] * 255.0D)), (byte)((int)(rgbValues[2] * 255.0D)));
   }

   public static CmykColor rgbToCmykWithProfile(int srcColor, StreamBase rgbProfile, StreamBase profileTarget) {
      // A new transform is built on every call, while the array methods build one and reuse it for
      // all elements.
      SegmentPath transform = new SegmentPath(rgbProfile, profileTarget);
      double[] rgbValues = new double[3];
      double[] cmykValues = new double[4];
      // Red comes from bits 16 to 23, green from 8 to 15 and blue from 0 to 7; any bits above 23
      // are ignored.
      rgbValues[0] = (double)(srcColor >> 16 & 255) / 255.0D;
      rgbValues[1] = (double)(srcColor >> 8 & 255) / 255.0D;
      rgbValues[2] = (double)(srcColor & 255) / 255.0D;
      transform.applyDouble(rgbValues, cmykValues);
      return CmykColor.of((byte)((int)(255.0D * cmykValues[0])), (byte)((int)(255.0D * cmykValues[1])), (byte)((int)(255.0D * cmykValues[2])), (byte)((int)(255.0D * cmykValues[3])));
   }

   public static int[] cmykArrayToRgbWithProfile(CmykColor[] colors, StreamBase sourceProfile, StreamBase targetProfile) {
      SegmentPath transform = new SegmentPath(sourceProfile, targetProfile);
      // These two buffers are shared by every loop pass rather than allocated per element.
      double[] rgbValues = new double[3];
      double[] cmykValues = new double[4];
      int[] result = ArrayUtils.newIntArray(colors.length);

      for (int index = 0; index < colors.length; ++index) {
         long packed = colors[index].toPacked();
         cmykValues[0] = (double)(255L & packed >> 24) / 255.0D;
         cmykValues[1] = (double)(255L & packed >> 16) / 255.0D;
         cmykValues[2] = (double)(255L & packed >> 8) / 255.0D;
         cmykValues[3] = (double)(255L & packed) / 255.0D;
         transform.applyDouble(cmykValues, rgbValues);
         result[index] = RgbColors.packRgbBytes((byte)((int)(rgbValues[0] * 255.0D)), (byte)((int)(rgbValues[1] * 255.0D)), (byte)((int)(rgbValues[2] * 255.0D)));
      }

      return result;
   }

   public static CmykColor rgbToCmykDefault(int color) {
      int inverseBlue = 255 - (RgbColors.toAwtColor(color).getBlue() & 255);
      int inverseGreen = 255 - (RgbColors.toAwtColor(color).getGreen() & 255);
      int inverseRed = 255 - (RgbColors.toAwtColor(color).getRed() & 255);
      int black = MathExtensions.min(MathExtensions.min(inverseBlue, inverseGreen), inverseRed);
      // This uses the same formula as rgbArrayToCmykWithBlack for one color; example: RGB (0, 0,
      // 0) gives black 255 and so C 0, M 0, Y 0, K 255.
      return black < 255 ? CmykColor.of(255 * (255 - (RgbColors.toAwtColor(color).getRed() & 255) - black) / (255 - black), 255 * (255 - (RgbColors.toAwtColor(color).getGreen() & 255) - black) / (255 - black), 255 * (255 - (RgbColors.toAwtColor(color).getBlue() & 255) - black) / (255 - black), black) : CmykColor.of(0, 0, 0, black);
   }

   public static int cmykToRgbDefault(CmykColor color) {
      // Each channel is added to black and capped at 255 before inverting; example: cyan 200 and
      // black 100 sum to 300, which caps to 255, so red is 0.
      int red = 255 - MathExtensions.min(255, (color.getCyan() & 255) + (color.getBlack() & 255));
      int green = 255 - MathExtensions.min(255, (color.getMagenta() & 255) + (color.getBlack() & 255));
      int blue = 255 - MathExtensions.min(255, (color.getYellow() & 255) + (color.getBlack() & 255));
      int rgb = RgbColors.packRgb(red, green, blue);
      return RgbColors.normalizeRgb(rgb);
   }

   public static CmykColor[] rgbArrayToCmykWithProfile(int[] colors, StreamBase sourceProfile, StreamBase targetProfile) {
      SegmentPath transform = new SegmentPath(sourceProfile, targetProfile);
      double[] rgbValues = new double[3];
      double[] cmykValues = new double[4];
      CmykColor[] result = (CmykColor[])((CmykColor[]) ArrayUtil.asArray(ArrayUtil.newComponentArray(VariantConverter.describeType(CmykColor.class), colors.length)));

      for (int index = 0; index < colors.length; ++index) {
         int rgb = colors[index];
         rgbValues[0] = (double)(rgb >> 16 & 255) / 255.0D;
         rgbValues[1] = (double)(rgb >> 8 & 255) / 255.0D;
         rgbValues[2] = (double)(rgb & 255) / 255.0D;
         transform.applyDouble(rgbValues, cmykValues);
         result[index] = CmykColor.of((byte)((int)(255.0D * cmykValues[0])), (byte)((int)(255.0D * cmykValues[1])), (byte)((int)(255.0D * cmykValues[2])), (byte)((int)(255.0D * cmykValues[3])));
      }

      return result;
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
