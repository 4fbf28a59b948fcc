/*
 * Holds one bitmap drawing record: a fixed 100-byte block of geometry, mode and offset fields,
 * followed by a DIB image. writeBytes parses that block out of a byte array into the public fields
 * and loads the image, while readBytes lays the same fields back out, with the image starting
 * right after them. transferTo draws the image onto an EncoderStream. It first builds and caches
 * an alpha-adjusted copy in cachedImage, then maps sourceBounds onto bounds under a clip.
 * cachedImage is built only once, so it must be reset to null after changing alpha, imageMode or
 * the image.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.IOException;

public final class BitmapRecord extends BinaryRecord2
    {
        @Override
        public int getCapacity()
        {
            // Reserves the 100 fixed bytes plus the image bytes; with no image it is exactly 100.
            return 100 + (imageData != null ? imageData.getByteCount() : 0);
        }


        @Override
        public int getKind()
        {
            return 114;
        }
        
        public AffineTransform transform;
        public BufferedImage cachedImage = null;
        public byte orientation;
        public byte imageMode;
        public int borderWidth;
        public byte alpha;
        public Rectangle sourceBounds;
        public Rectangle bounds;
        public Rectangle originalBounds;
        public Color color;
        public DibImage imageData;
        public byte edgeFlag;
        
        public BitmapRecord()
        {
        }
        
        /**
         * For a new image, bounds also becomes originalBounds and imageMode 1 selects alpha
         * scaling in transferTo. The transform starts as identity, so drawing uses only the bounds
         * mapping.
         */
        public BitmapRecord(DibImage imageData, Rectangle sourceBounds, Rectangle bounds, byte alpha)
        {
            this.edgeFlag = 0;
            this.orientation = 0;
            this.imageMode = 1;
            this.sourceBounds = sourceBounds;
            this.bounds = bounds;
            this.originalBounds = bounds;
            this.alpha = alpha;
            this.imageData = imageData;
            this.transform = new AffineTransform();
            this.color = Color.WHITE;
        }

        @Override
        public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException
        {
            // Image and palette offsets inside the record are measured from startOffset, so it is
            // kept before offset advances.
            int startOffset = offset;
            // The fixed block is 16+8+8+4+8+24+4+4+4+4+4+4+8 = 100 bytes, so a shorter remainder
            // is rejected before any read.
            if (offset < 0 || buffer.length - offset < 100)
            {
                throw new IOException("Bitmap record is truncated");
            }
            originalBounds = BinaryCodec.readRectangleInt(buffer, offset);
            offset += 16;
            
            Point point = BinaryCodec.readPointInt(buffer, offset);
            offset += 8;
            
            Dimension ds = BinaryCodec.readDimensionInt(buffer, offset);
            offset += 8;
            
            // bounds is built from the point at +16 and the size at +24; the point variable is
            // then reused for sourceBounds, whose size is read last at +92.
            bounds = new Rectangle(point, ds);
            orientation = buffer[offset];
            offset += 1;
            edgeFlag = buffer[offset];
            offset += 1;
            alpha = buffer[offset];
            offset += 1;
            imageMode = buffer[offset];
            offset += 1;
            
            point = BinaryCodec.readPointInt(buffer, offset);
            offset += 8;
            
            transform = BinaryCodec.readAffineTransform(buffer, offset);
            offset += 24;
            
            color = BinaryCodec.readColor(buffer, offset);
            offset += 4;
            
            borderWidth = BinaryCodec.readInt(buffer, offset);
            offset += 4;
            
            // Stored offsets count from 8 bytes before startOffset, so 8 is subtracted; readBytes
            // writes 108, which becomes 100, the first byte after the fixed block.
            int dibOffset = BinaryCodec.readInt(buffer, offset) - 8;
            offset += 4;
            
            int dibSize = BinaryCodec.readInt(buffer, offset);
            offset += 4;
            
            int paletteOffset = BinaryCodec.readInt(buffer, offset) - 8;
            offset += 4;
            
            int colorCount = BinaryCodec.readInt(buffer, offset);
            offset += 4;
            
            ds = BinaryCodec.readDimensionInt(buffer, offset);
            offset += 8;
            
            sourceBounds = new Rectangle(point, ds);

            // The checks use long, so startOffset plus a large stored offset cannot wrap to a
            // negative int and slip through.
            long dibStart = (long)startOffset + dibOffset;
            long paletteStart = (long)startOffset + paletteOffset;
            if (dibSize < 0 || dibStart < 0 || dibStart + dibSize > buffer.length)
            {
                throw new IOException("Bitmap record has an invalid image offset or size");
            }
            // colorCount is compared with the bytes left after paletteStart, e.g. paletteStart 150
            // in a 200-byte buffer allows at most 50.
            if (paletteStart < 0 || paletteStart > buffer.length
                    || colorCount < 0 || colorCount > buffer.length - paletteStart)
            {
                throw new IOException("Bitmap record has an invalid palette offset or color count");
            }

            offset = startOffset + dibOffset;
            
            imageData = new DibImage();
            imageData.readWithPalette(buffer, offset, dibSize, startOffset + paletteOffset, colorCount);
        }

        /**
         * Replaces imageData.image with an ARGB copy keyed on the corner colour. It acts only when
         * imageMode is 1 and the colour model has no alpha, and otherwise leaves the image
         * untouched.
         */
        private void makeBackgroundTransparent()
        {
            ColorModel cm = imageData.image.getColorModel();
            if (!cm.hasAlpha())
            {
                if (imageMode == 1)
                {
                    int c;
                    int width = imageData.image.getWidth();
                    int height = imageData.image.getHeight();
                    BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                    // pixels with the top-left pixel's colour become fully transparent
                    int background = imageData.image.getRGB(0, 0);
                    // c carries the next index for both loops; each loop sets it to its own index
                    // plus one before the next pass.
                    for (int x = c = 0; x < width; x = c)
                    {
                        for (int y = c = 0; y < height; y = c)
                        {
                            int value = imageData.image.getRGB(x, y);
                            if (value == background)
                            {
                                // The red, green and blue channels are kept and only alpha becomes
                                // 0.
                                value = new Color(value >> 16 & 255, value >> 8 & 255, value >> 0 & 255, 0).getRGB();
                            }
                            
                            bufferedImage.setRGB(x, y, value);
                            c = y + 1;
                        }
                        
                        c = x + 1;
                    }
                    
                    imageData.image = bufferedImage;
                }
            }
        }

        @Override
        public void transferTo(EncoderStream canvas, EncodingContext context, int option) throws ParseException4
        {
            // The adjusted image is built only on the first call that has an image; later calls
            // reuse cachedImage.
            if (cachedImage == null && imageData.image != null)
            {
                if (imageMode == 0)
                {
                    // Mode 0 replaces every pixel's alpha with the record's alpha; at full alpha
                    // the decoded image is used as is.
                    if (alpha != (byte)0xFF)
                    {
                        BufferedImage bufferedImage = imageData.image;
                        int width = bufferedImage.getWidth();
                        int height = bufferedImage.getHeight();
                        int[] argbVals = new int[width * height];
                        bufferedImage.getRGB(0, 0, width, height, argbVals, 0, width);
                        // alpha is a signed byte and is sign-extended, but shifting by 24 keeps
                        // just its 8 bits in the top byte, e.g. (byte)0x80 gives 0x80000000.
                        int alpha1 = (alpha << 24);
                        for (int i = 0; i < argbVals.length; i++)
                        {
                            argbVals[i] = argbVals[i] & 0xFFFFFF | alpha1;
                        }

                        cachedImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
                        cachedImage.setRGB(0, 0, width, height, argbVals, 0, width);
                    }
                    else
                    {
                        cachedImage = imageData.image;
                    }
                }
                else
                {
                    // Other modes scale each pixel's existing alpha instead of replacing it.
                    if (alpha != (byte)0xFF)
                    {
                        BufferedImage bufferedImage = imageData.image;
                        int width = bufferedImage.getWidth();
                        int height = bufferedImage.getHeight();
                        int[] argbVals = new int[width * height];
                        bufferedImage.getRGB(0, 0, width, height, argbVals, 0, width);
                        // The & 0xFF reads alpha as 0 to 255; e.g. alpha 128 gives a scale of
                        // about 0.502, so an opaque pixel becomes round(255 × 0.502) = 128.
                        float alphascale = (int)(alpha & 0xFF) / 255f;
                        for (int i = 0; i < argbVals.length; i++)
                        {
                            int aval = (int)((argbVals[i] >> 24) & 0xFF);
                            aval = Math.round(aval * alphascale);
                            argbVals[i] = argbVals[i] & 0xFFFFFF | aval << 24;
                        }

                        cachedImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
                        cachedImage.setRGB(0, 0, width, height, argbVals, 0, width);
                    }
                    else
                    {
                        cachedImage = imageData.image;
                    }
                }
            }

            if (cachedImage != null)
            {
                // Scales source coordinates onto bounds, e.g. a 100×50 source drawn into 200×100
                // gives factors 2 and 2, and the translation is the plain difference of the
                // corners. The division is in double, so a zero-sized source gives infinite or NaN
                // factors rather than an exception.
                AffineTransform newTransform = new AffineTransform(bounds.getWidth() / sourceBounds.width,
                        0, 0, bounds.getHeight() / sourceBounds.height, bounds.x - sourceBounds.x,
                        bounds.y - sourceBounds.y);

                try
                {
                    // The inverse of the record's transform is applied to image coordinates first;
                    // if it cannot be inverted, the bounds mapping alone is used.
                    newTransform.concatenate(transform.createInverse());
                }
                catch (NoninvertibleTransformException e)
                {
                }

                // The clip to bounds sits between saveState and restoreState, so it does not carry
                // into later drawing.
                canvas.saveState();
                canvas.applyClip(bounds, GeneralPath.WIND_NON_ZERO);
                canvas.drawImage(cachedImage, newTransform);
                canvas.restoreState(-1);
            }

            // The parent's drawing runs whether or not an image was drawn.
            super.transferTo(canvas, context, option);
        }

        @Override
        public int readBytes(byte[] buffer, int offset)
        {
            int previousOffset = offset - 8;
            
            // Fields are written in the same order and sizes that writeBytes reads them;
            // sourceBounds is split, with its location here and its size at the end of the block.
            BinaryCodec.writeRectangleInt(buffer, offset, originalBounds);
            offset += 16;
            
            BinaryCodec.writePointInt(buffer, offset, bounds.getLocation());
            offset += 8;
            BinaryCodec.writeDimensionInt(buffer, offset, bounds.getSize());
            offset += 8;
            
            buffer[offset++] = orientation;
            buffer[offset++] = edgeFlag;
            buffer[offset++] = alpha;
            buffer[offset++] = imageMode;
            
            BinaryCodec.writePointInt(buffer, offset, sourceBounds.getLocation());
            offset += 8;
            BinaryCodec.writeAffineTransform(buffer, offset, transform);
            offset += 24;
            BinaryCodec.writeColor(buffer, offset, color);
            offset += 4;
            BinaryCodec.writeInt(buffer, offset, borderWidth);
            offset += 4;
            
            // default values
            int dibOffset = 0;
            int dibSize = 0;
            int paletteOffset = 0;
            int colorCount = 0;
            
            // Without an image, every offset and size stays 0 and nothing follows the fixed block.
            if (imageData != null)
            {
                // 108 is the 100-byte block plus the 8 bytes the stored offsets count from,
                // matching the subtraction in writeBytes.
                dibOffset = 108;
                dibSize = imageData.getHeaderSize();
                paletteOffset = dibOffset + dibSize;
                colorCount = imageData.getImageDataSize();
            }
            
            BinaryCodec.writeInt(buffer, offset, dibOffset);
            offset += 4;
            BinaryCodec.writeInt(buffer, offset, dibSize);
            offset += 4;
            BinaryCodec.writeInt(buffer, offset, paletteOffset);
            offset += 4;
            BinaryCodec.writeInt(buffer, offset, colorCount);
            offset += 4;
            BinaryCodec.writeDimensionInt(buffer, offset, sourceBounds.getSize());
            offset += 8;
            
            if (imageData != null)
            {
                // The returned offset is the end of the copied image data, so the caller can
                // continue writing after this record.
                offset = imageData.copyTo(buffer, offset);
            }
            
            return offset;
        }
    }
