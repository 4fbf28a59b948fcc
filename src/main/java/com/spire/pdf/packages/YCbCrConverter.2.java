/*
 * Converts YCbCr samples to RGB through lookup tables. buildTables fills per-channel contribution
 * tables from the luma coefficients and the reference black and white values. convert then sums
 * table entries for each channel and clamps the sum through clampTable. buildTables must run
 * before convert, because the tables start all zero.
 */
package com.spire.pdf.packages;

public class YCbCrConverter {
   private int[] cbToBlue;
   private int[] crToGreen;
   private int[] cbToGreen;
   private int[] lumaToIndex;
   /**
    * Indexed at 256 plus a channel sum. The lowest 256 bytes are 0, the next 256 map a value to
    * itself, and the top 512 are 255. So sums from -256 to -1 clamp to 0, and sums from 256 to 767
    * clamp to 255.
    */
   private byte[] clampTable = new byte[1024];
   private int[] crToRed = new int[256];
   private static final int TABLE_SIZE = 256;
   private static final int SHIFT = 16;
   private static final int ROUNDING = 32768;

   private static int scaleChannel(int c, float RB, float RW, float CR) {
      // Maps c from the range [RB, RW] onto [0, CR], using a divisor of 1 when the truncated range
      // width is 0.
      return (int)((float)(c - (int)RB) * CR / ((int)(RW - RB) != 0 ? RW - RB : 1.0F));
   }

   private static int toFixed16(float x) {
      // Converts to 16.16 fixed point with rounding; for example, 1.5 becomes 98304.
      return (int)(x * 65536.0F + 0.5);
   }

   private static int clampMax(int f, int max) {
      if (f > max) {
         return max;
      } else {
         return f;
      }
   }

   private static int clampRange(int f, int min, int max) {
      if (f < min) {
         return min;
      } else {
         return f > max ? max : f;
      }
   }

   public void buildTables(float[] luma, float[] refBlackWhite) {
      ArrayFactory.clearBytes(this.clampTable, 0, 256);

      int value;
      for(value = 0; value < 256; ++value) {
         this.clampTable[256 + value] = (byte)value;
      }

      value = 512;
      int limit = 512 + 512;

      for(int i = value; i < limit; ++i) {
         this.clampTable[i] = -1;
      }

      float xW = luma[0];
      float yW = luma[1];
      float zW = luma[2];
      // With luma coefficients 0.299, 0.587 and 0.114, this gives a redRatio of 1.402 and, below,
      // a blueRatio of 1.772.
      float redRatio = 2.0F - 2.0F * xW;
      int crRedScale = toFixed16(redRatio);
      int crGreenScale = -toFixed16(xW * redRatio / yW);
      float blueRatio = 2.0F - 2.0F * zW;
      int cbBlueScale = toFixed16(blueRatio);
      int cbGreenScale = -toFixed16(zW * blueRatio / yW);

      int y;
      for(y = 0; y < 256; ++y) {
         // Chroma is centered by subtracting 128 from both the sample and the reference bounds,
         // then scaled to a span of 127.
         int cr = scaleChannel(y - 128, refBlackWhite[4] - 128.0F, refBlackWhite[5] - 128.0F, 127.0F);
         int cb = scaleChannel(y - 128, refBlackWhite[2] - 128.0F, refBlackWhite[3] - 128.0F, 127.0F);
         // Red and blue are shifted back to integers here. The two green terms stay in fixed point
         // and are added in convert before a single shift, so the 32768 rounding term is included
         // only once, in cbToGreen.
         this.crToRed[y] = crRedScale * cr + 32768 >> 16;
         this.cbToBlue[y] = cbBlueScale * cb + 32768 >> 16;
         this.crToGreen[y] = crGreenScale * cr;
         this.cbToGreen[y] = cbGreenScale * cb + 32768;
         this.lumaToIndex[y] = scaleChannel(y, refBlackWhite[0], refBlackWhite[1], 255.0F);
      }

   }

   public void convert(int Y, int Cb, int Cr, int[] r, int[] g, int[] b) {
      // Cb and Cr are clamped to 0–255 to stay within the 256-entry tables; Y is only capped at
      // 255.
      Y = clampMax(Y, 255);
      Cb = clampRange(Cb, 0, 255);
      Cr = clampRange(Cr, 0, 255);
      r[0] = this.clampTable[256 + this.lumaToIndex[Y] + this.crToRed[Cr]] & 255;
      g[0] = this.clampTable[256 + this.lumaToIndex[Y] + (this.cbToGreen[Cb] + this.crToGreen[Cr] >> 16)] & 255;
      b[0] = this.clampTable[256 + this.lumaToIndex[Y] + this.cbToBlue[Cb]] & 255;
   }

   public YCbCrConverter() {
      this.cbToBlue = new int[256];
      this.crToGreen = new int[256];
      this.cbToGreen = new int[256];
      this.lumaToIndex = new int[256];
   }
}
