/*
 * Combines a source raster into a destination raster pixel by pixel over the area where their
 * bounds overlap. Each pixel is read through its color model as a packed ARGB int, and the result
 * is written through the destination color model into dstOut. The inherited premultiplied flag
 * picks one of two rules. The first is a bitwise AND of the two colors, made fully opaque. The
 * second mixes that AND over the destination when the destination is opaque enough, and otherwise
 * turns the source into a gray-to-alpha mask.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Composite whose srcColorModel, dstColorModel and premultiplied values come from
 * ColorModelCompositeBase. All three rasters passed to compose are addressed with the same x and
 * y, so they must share one coordinate space.
 */
public final class BlendComposite2
extends ColorModelCompositeBase
{

    public BlendComposite2( ColorModel srcColorModel,
                           ColorModel dstColorModel,
                           RenderingHints hints )
    {
        super( srcColorModel, dstColorModel, hints );


    }




    @Override
    public void compose( Raster src, Raster dstIn, WritableRaster dstOut )
    {
        final Rectangle dstInRect = dstIn.getBounds();

        final Rectangle srcRect = src.getBounds();

        // Only pixels inside both src and dstIn are visited. Pixels of dstOut outside this
        // rectangle are not written.
        final Rectangle rect = srcRect.intersection( dstInRect );

        // Scratch pixel buffers of the right transfer type. Each getDataElements(x, y, buffer)
        // call fills one of them again, so the loops need no new buffer per pixel.
        final Object srcPixel = srcColorModel.getDataElements( 0, null );

        final Object dstPixel = dstColorModel.getDataElements( 0, null );

        int startX = rect.x;
        int startY = rect.y;
        int endX = startX + rect.width;
        int endY = startY + rect.height;

        if(premultiplied){
            for (int y = startY; y < endY; y++)
            {
                for (int x = startX; x < endX; x++)
                {
                    final int srcRGBA = srcColorModel.getRGB( src.getDataElements(x, y, srcPixel));
                    final int dstRGBA = dstColorModel.getRGB( dstIn.getDataElements( x, y, dstPixel ) );

                    int outRGB;
                    // A destination that is exactly transparent black takes the source color
                    // unchanged. Any other destination keeps only the bits set in both colors, so
                    // no channel can grow. For example, RGB 0x8040 40 AND 0x40C0FF gives 0x004040.
                    if (dstRGBA == 0x00000000) {
                        outRGB = srcRGBA;
                    } else {
                        outRGB = dstRGBA & srcRGBA;
                    }

                    // Alpha is forced to 255, so this path always writes opaque pixels whatever
                    // the inputs' alpha.
                    outRGB = 0xFF000000 | outRGB;

                    final Object outPixel = dstColorModel.getDataElements( outRGB, dstPixel );
                    dstOut.setDataElements( x, y, outPixel );
                }
            }
        }else {
            for (int y = startY; y < endY; y++) {
                for (int x = startX; x < endX; x++) {
                    //a pixel in the source
                    final int srcRGBA = srcColorModel.getRGB( src.getDataElements(x, y, srcPixel));
                    int srcA = (srcRGBA >> 24) & 0xFF;

                    // Fully transparent source pixels are skipped, which leaves that dstOut pixel
                    // unwritten rather than copied from dstIn.
                    if (srcA == 0) {
                        continue;
                    }
                    //a pixel in the destinations
                    final int dstRGBA = dstColorModel.getRGB( dstIn.getDataElements(x, y, dstPixel));

                    int dstA = (dstRGBA >> 24) & 0xFF;

                    //blend src and dst if dstA > 0.1
                    final int outRGB;
                    // 25 out of 255 is just under 0.1, so a destination alpha of 26 or more uses
                    // the blend below.
                    if(dstA > 25){
                        // Source-over compositing: the ANDed color, weighted by source alpha, goes
                        // over the destination color weighted by its own alpha. The sums are then
                        // divided by the combined alpha aSum to get straight color again. aSum is
                        // never zero here because srcA is at least 1. With srcA = 255, blD is 1,
                        // inverseBlD is 0 and aSum is 1, so the output is the ANDed color at full
                        // alpha.
                        int blending = srcRGBA & dstRGBA;
                        float blD = srcA / 255.0f;
                        float bldsR = ((blending & 0x00FF0000) >> 16) / 255.0f * blD;
                        float bldsG = ((blending & 0x0000FF00) >> 8) / 255.0f * blD;
                        float bldsB = ((blending & 0x000000FF)) / 255.0f * blD;
                        float bldb0D = dstA / 255.0f;
                        float bldb0R = ((dstRGBA & 0x00FF0000) >> 16) / 255.0f * bldb0D;
                        float bldb0G = ((dstRGBA & 0x0000FF00) >> 8) / 255.0f * bldb0D;
                        float bldb0B = (dstRGBA & 0x000000FF) / 255.0f * bldb0D;
                        float inverseBlD = 1.0f - blD;
                        float mergeBg = bldsR + bldb0R * inverseBlD;
                        float mergeBg2 = bldsG + bldb0G * inverseBlD;
                        float mergeBg3 = bldsB + bldb0B * inverseBlD;
                        float aSum = blD + bldb0D * inverseBlD;
                        int rSum = Math.min( 255, (int) Math.round( mergeBg / aSum  * 255.0f ));
                        int gSum = Math.min( 255, (int)Math.round( mergeBg2 / aSum  * 255.0f ));
                        int bSum = Math.min( 255, (int)Math.round( mergeBg3 / aSum  * 255.0f ));
                        int aByte = Math.min( 255, (int)Math.round( aSum * 255.0f ));
                        // Each channel is clamped to 255 before packing, so the additions cannot
                        // carry into a neighbouring byte.
                        outRGB = (aByte << 24 ) + (rSum << 16 ) + (gSum << 8 ) + bSum;
                        dstOut.setDataElements(x, y, dstColorModel.getDataElements(outRGB, dstPixel));
                    }else {
                        // Over a nearly transparent destination, the source becomes an alpha-only
                        // mask with zero color bytes, and darker sources give higher alpha. White
                        // at srcA 255 gives gray 0 and alpha 0. Black at srcA 255 gives gray 255
                        // and alpha 255. Black at srcA 128 gives 255 * 128 / 255 = 128.
                        int r = (srcRGBA & 0x00FF0000) >> 16;
                        int g = (srcRGBA & 0x0000FF00) >> 8;
                        int b = (srcRGBA & 0x000000FF) ;
                        int gray = (255 - (r + g + b) / 3);
                        outRGB = 0x00000000 | (gray * srcA / 255) << 24;
                        dstOut.setDataElements(x, y, dstColorModel.getDataElements(outRGB, dstPixel));
                    }
                }
            }
        }
    }
}
