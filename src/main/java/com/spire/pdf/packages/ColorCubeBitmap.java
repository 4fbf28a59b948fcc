/*
 * Maps packed 24-bit RGB colors to palette indices through a fixed 11×11×11 lookup cube, and
 * copies byte-per-pixel raster rows into an output buffer. toRgb splits a color into red, green
 * and blue bytes, quantizeLevel turns each byte into a level from 0 to 10 using levelThresholds,
 * and quantizeRgb reads the cube at those three levels. emitPixel writes such an index out as a
 * single byte. readRows copies a rectangular window of the image's byte buffer row by row,
 * skipping padding between output rows. The cube is assembled once, in the static initializer,
 * from per-red and per-green rows of blue entries.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;

/**
 * Relies on inherited width, height, originX, originY and rowPadding fields and on the image
 * accessors of RasterBitmap; none of them are declared here.
 */
public class ColorCubeBitmap extends RasterBitmap {
   /**
    * Each rRgG array, like this one, holds 11 palette indices for red level R and green level G,
    * indexed by blue level 0..10. All entries lie between 0 and 254, so every index fits in one
    * unsigned byte.
    */
   private static final int[] r6g9;
   /**
    * Each redN array gathers the 11 green rows for red level N, so redN[g][b] is the index for
    * levels (N, g, b).
    */
   private static final int[][] red10;
   private static final int[] r0g5;
   private static final int[] r4g7;
   private static final int[] r5g2;
   private static final int[] r6g7;
   private static final int[] r5g0;
   private static final int[] r1g9;
   private static final int[] r3g9;
   private static final int[] r0g7;
   private static final int[] r0g2;
   private static final int[] r8g1;
   private static final int[] r5g8;
   private static final int[] r7g5;
   private static final int[] r10g5;
   private static final int[] r2g10;
   private static final int[][] red1;
   private static final int[] r9g4;
   private static final int[] r8g4;
   private static final int[] r1g3;
   private static final int[] r3g1;
   private static final int[] r5g5;
   private static final int[] r6g8;
   private static final int[] r2g1;
   private static final int[] r0g0;
   private static final int[] r1g8;
   private static final int[] r3g4;
   private static final int[] r0g8;
   private static final int[][] red2;
   private static final int[] r2g0;
   private static final int[] r7g1;
   private static final int[] r8g0;
   private static final int[] r7g3;
   private static final int[] r10g10;
   private static final int[] r8g7;
   private static final int[] r0g6;
   private static final int[] r1g7;
   private static final int[] r7g8;
   private static final int[] r5g3;
   private static final int[][] red0;
   private static final int[] r10g9;
   private static final int[] r8g10;
   private static final int[] r6g10;
   private static final int[] r9g2;
   private static final int[] r7g6;
   private static final int[] r0g9;
   private static final int[] r8g6;
   private static final int[] r1g4;
   private static final int[] r2g2;
   private static final int[] r3g3;
   private static final int[] r8g5;
   private static final int[] r6g3;
   private static final int[] r7g2;
   private static final int[] r1g0;
   private static final int[] r9g9;
   private static final int[] r4g10;
   private static final int[] r10g1;
   private static final int[] r7g7;
   private static final int[][] red5;
   private static final int[] r10g2;
   private static final int[] r10g3;
   private static final int[] r8g9;
   private static final int[] r4g4;
   private static final int[] r9g6;
   private static final int[] r6g5;
   private static final int[] r1g1;
   private static final int[] r2g4;
   private static final int[][] red3;
   private static final int[] r10g0;
   private static final int[][] red4;
   private static final int[] r4g3;
   private static final int[] r2g3;
   private static final int[] r7g4;
   private static final int[] r3g7;
   private static final int[][] red8;
   private static final int[] r2g6;
   private static final int[] r4g1;
   private static final int[] r0g3;
   private static final int[] r4g9;
   private static final int[] r4g5;
   private static final int[] r3g10;
   private static final int[] r10g4;
   private static final int[] r9g3;
   private static final int[] r9g5;
   private static final int[] r8g2;
   private static final int[] r0g10;
   private static final int[] r9g8;
   private static final int[] r6g2;
   private static final int[] r7g10;
   private static final int[] r6g6;
   private static final int[] r3g0;
   private static final int[][] red7;
   private static final int[] r0g4;
   private static final int[] r9g1;
   private static final int[] r8g3;
   private static final int[] r6g1;
   private static final int[] r1g2;
   private static final int[] r2g7;
   private static final int[] r9g0;
   private static final int[] r2g8;
   private static final int[] r4g8;
   // Palette index lookup, indexed by quantized red, green and blue levels.
   private static final int[][][] colorCube;
   private static final int[] r2g5;
   private static final int[] r10g8;
   private static final int[] r7g0;
   private static final int[] r5g4;
   private static final int[] r3g2;
   private static final int[] r4g6;
   private static final int[] r10g7;
   private static final int[] r9g7;
   private static final int[][] red6;
   private static final int[] r3g5;
   private static final int[] r3g6;
   private static final int[] r1g5;
   private static final int[] r5g10;
   private static final int[][] red9;
   private static final int[] r4g2;
   private static final int[] r4g0;
   private static final int[] r10g6;
   private static final int[] r6g4;
   private static final int[] r6g0;
   private static final int[] r5g6;
   private static final int[] r5g1;
   private static final int[] r3g8;
   /**
    * Lower bounds of the 11 quantization levels: level k covers levelThresholds[k] up to one below
    * levelThresholds[k+1], and level 10 covers 224..255. The first entry must stay 0 so that no
    * value in 0..255 falls below level 0. The length must stay 11 to match the size of each cube
    * axis.
    */
   private static final int[] levelThresholds = {0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224};
   private static final int[] r7g9;
   private static final int[] r2g9;
   private static final int[] r0g1;
   private static final int[] r1g10;
   private static final int[] r9g10;
   private static final int[] r8g8;
   private static final int[] r5g7;
   private static final int[] r1g6;
   private static final int[] r5g9;

   /**
    * Despite the name, returns a palette index, not an RGB value. Example: 0xFF8040 gives red 255
    * (level 10), green 128 (level 4) and blue 64 (level 1), so the result is colorCube[10][4][1] =
    * r10g4[1] = 239.
    */
   @Override
   public int toRgb(final int color) {
      // Shifting and masking keep each channel in 0..255, so quantizeLevel never sees a negative
      // value. Bits 24..31 of the input are ignored.
      return this.quantizeRgb(color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff);
   }

   /**
    * The cast keeps the low eight bits. Indices 128..254 therefore become negative Java bytes with
    * the same bit pattern, and the sink receives them unchanged.
    */
   @Override
   public void emitPixel(final int pixel, final PixelSink sink) {
      sink.writeByte((byte)pixel);
   }

   /**
    * Linear scan for the first threshold above i; the level is the slot just before it. Example: i
    * = 100 passes 0, 32 and 80, then stops at 112 (j = 3), giving level 2. i = 128 stops at 144 (j
    * = 5), giving level 4.
    */
   private int quantizeLevel(final int i) {
      for(int j = 0; j < ColorCubeBitmap.levelThresholds.length; ++j) {
         // With levelThresholds[0] = 0, j = 0 never matches a non-negative input, so the smallest
         // possible result is 0.
         if(i < ColorCubeBitmap.levelThresholds[j]) {
            return j - 1;
         }
      }

      // Reached when no threshold exceeds i, that is for 224..255, which yields the top level 10.
      return ColorCubeBitmap.levelThresholds.length - 1;
   }

   /**
    * Quantizes each channel independently and reads the cube at [red][green][blue]. Black gives
    * [0][0][0] = 0, and 0xFFFFFF gives [10][10][10] = 15.
    */
   private int quantizeRgb(final int red, final int green, final int blue) {
      final int ri = this.quantizeLevel(red);
      final int gi = this.quantizeLevel(green);
      final int bi = this.quantizeLevel(blue);
      // Axis order matters: the outer array is chosen by red and the innermost by blue, matching
      // how the static initializer nests the rows.
      return ColorCubeBitmap.colorCube[ri][gi][bi];
   }

   /**
    * Copies a width × height window, starting at (originX, originY) of the backing image, into
    * targetBytes at one byte per pixel. After each row it skips rowPadding bytes of the target,
    * which are left as they were. targetBytes must hold at least (height − 1) × (width +
    * rowPadding) + width bytes, or System.arraycopy throws IndexOutOfBoundsException.
    */
   @Override
   public void readRows(final byte[] targetBytes) {
      // The cast requires the image to be backed by a DataBufferByte. Any other buffer type throws
      // ClassCastException here.
      DataBuffer bf = this.getDataBuffer2();
      byte[] imageData = ((DataBufferByte)bf).getData();
      // The full image width is the source row stride, because the window can be narrower than the
      // image it is cut from.
      int imageWidth = this.getBufferedImage().getWidth();
      int targetIndex = 0;
      int targetBytesPrc_Width = this.width;
      // Row-major offset of the window's top-left pixel. Example: imageWidth 100, originX 5 and
      // originY 2 give 205.
      int sourceIndex = originX + (originY * imageWidth);

      for(int row = 0; row < height; ++row) {
         // Copies exactly one window row of width bytes. Continuing the example with width 10 and
         // rowPadding 2, the first row copies source 205..214 into target 0..9.
         System.arraycopy(imageData, sourceIndex, targetBytes, targetIndex, targetBytesPrc_Width);
         // Moves the source one whole image row down, to 305 in the example, regardless of the
         // window width.
         sourceIndex += imageWidth;
         // Moves the target by the window width plus padding, to 12 in the example, so output rows
         // are width + rowPadding bytes apart.
         targetIndex += this.rowPadding + targetBytesPrc_Width;
      }

   }

   /**
    * Adds no state of its own; all setup is delegated to RasterBitmap.
    */
   public ColorCubeBitmap(final BitmapImage renderer, final ImageRequest format) {
      super(renderer, format);
   }

   static {
      // The row arrays must be assigned before the redN arrays that reference them. An array
      // initializer stores whatever reference the field holds at that moment, so reordering would
      // leave null rows in the cube. r0g0[0] = 0 is the cell that black maps to.
      r0g0 = new int[]{0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12};
      r0g1 = new int[]{46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51};
      r0g2 = new int[]{52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57};
      r0g3 = new int[]{2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57};
      r0g4 = new int[]{2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63};
      r0g5 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
      r0g6 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
      r0g7 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
      r0g8 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
      r0g9 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
      r0g10 = new int[]{10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14};
      r1g0 = new int[]{76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81};
      r1g1 = new int[]{82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87};
      r1g2 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
      r1g3 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
      r1g4 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
      r1g5 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
      r1g6 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
      r1g7 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
      r1g8 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
      r1g9 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
      r1g10 = new int[]{106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111};
      r2g0 = new int[]{112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117};
      r2g1 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
      r2g2 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
      r2g3 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
      r2g4 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
      r2g5 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
      r2g6 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
      r2g7 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r2g8 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r2g9 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r2g10 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
      r3g0 = new int[]{1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117};
      r3g1 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
      r3g2 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
      r3g3 = new int[]{3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129};
      r3g4 = new int[]{3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135};
      r3g5 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
      r3g6 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
      r3g7 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r3g8 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r3g9 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
      r3g10 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
      r4g0 = new int[]{1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153};
      r4g1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
      r4g2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
      r4g3 = new int[]{3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165};
      r4g4 = new int[]{3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171};
      r4g5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r4g6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r4g7 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r4g8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r4g9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r4g10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
      r5g0 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
      r5g1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
      r5g2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
      r5g3 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
      r5g4 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r5g5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r5g6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r5g7 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r5g8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r5g9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r5g10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
      r6g0 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
      r6g1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
      r6g2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
      r6g3 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
      r6g4 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r6g5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      r6g6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
      // Rows are not a pure function of their levels. This one matches r6g6 in shape except at
      // blue level 7, so each cell must be checked and edited on its own.
      r6g7 = new int[]{172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177};
      r6g8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r6g9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
      r6g10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
      r7g0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
      r7g1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
      r7g2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r7g3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r7g4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r7g5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r7g6 = new int[]{202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207};
      // Blue levels 6, 7 and 8 here all hold 8 while its neighbors r7g6 and r7g8 differ, so a
      // change to one row does not carry over to adjacent rows.
      r7g7 = new int[]{208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213};
      r7g8 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
      r7g9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r7g10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
      r8g0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
      r8g1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
      r8g2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r8g3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r8g4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r8g5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r8g6 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r8g7 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
      r8g8 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r8g9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r8g10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
      r9g0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
      r9g1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
      r9g2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r9g3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
      r9g4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r9g5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r9g6 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
      r9g7 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r9g8 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r9g9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
      r9g10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
      r10g0 = new int[]{9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13};
      r10g1 = new int[]{226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231};
      r10g2 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
      r10g3 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
      r10g4 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
      r10g5 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
      r10g6 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
      r10g7 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
      r10g8 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
      r10g9 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
      // r10g10[10] = 15 is the cell reached by any color whose three channels are all at least
      // 224.
      r10g10 = new int[]{11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15};
      // Each redN collects its 11 green rows in green-level order. Any reordering here would shift
      // which green level reads which row.
      red0 = new int[][]{r0g0, r0g1, r0g2, r0g3, r0g4, r0g5, r0g6, r0g7, r0g8, r0g9, r0g10};
      red1 = new int[][]{r1g0, r1g1, r1g2, r1g3, r1g4, r1g5, r1g6, r1g7, r1g8, r1g9, r1g10};
      red2 = new int[][]{r2g0, r2g1, r2g2, r2g3, r2g4, r2g5, r2g6, r2g7, r2g8, r2g9, r2g10};
      red3 = new int[][]{r3g0, r3g1, r3g2, r3g3, r3g4, r3g5, r3g6, r3g7, r3g8, r3g9, r3g10};
      red4 = new int[][]{r4g0, r4g1, r4g2, r4g3, r4g4, r4g5, r4g6, r4g7, r4g8, r4g9, r4g10};
      red5 = new int[][]{r5g0, r5g1, r5g2, r5g3, r5g4, r5g5, r5g6, r5g7, r5g8, r5g9, r5g10};
      red6 = new int[][]{r6g0, r6g1, r6g2, r6g3, r6g4, r6g5, r6g6, r6g7, r6g8, r6g9, r6g10};
      red7 = new int[][]{r7g0, r7g1, r7g2, r7g3, r7g4, r7g5, r7g6, r7g7, r7g8, r7g9, r7g10};
      red8 = new int[][]{r8g0, r8g1, r8g2, r8g3, r8g4, r8g5, r8g6, r8g7, r8g8, r8g9, r8g10};
      red9 = new int[][]{r9g0, r9g1, r9g2, r9g3, r9g4, r9g5, r9g6, r9g7, r9g8, r9g9, r9g10};
      red10 = new int[][]{r10g0, r10g1, r10g2, r10g3, r10g4, r10g5, r10g6, r10g7, r10g8, r10g9, r10g10};
      // The outer index is the red level, so colorCube[r] is redN for N = r. This is the only
      // field that quantizeRgb reads; the row and plane fields exist only to build it.
      colorCube = new int[][][]{red0, red1, red2, red3, red4, red5, red6, red7, red8, red9, red10};
   }
}
