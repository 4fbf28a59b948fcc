/*
 * Reads, writes and draws an EMR_TRANSPARENTBLT record. writeBytes parses the record's fixed
 * fields from a buffer into the public fields and loads the bitmap from the offsets the record
 * gives. readBytes writes the same fields back in the same order and appends the bitmap.
 * transferTo draws the bitmap with its transparent colour keyed out, clipped to the destination.
 * getKeyedImage caches that keyed bitmap, and writeBytes clears the cache.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

/**
 * The metafile record EMR_TRANSPARENTBLT (type 116): a block transfer of a bitmap, stretched from a
 * source rectangle to a destination rectangle, in which the pixels of one colour are left out.
 */
public final class TransparentBlitRecord extends BinaryRecord2 {
    public Rectangle bounds;
    public Rectangle destination;
    /** The colour of the bitmap that is drawn transparent. */
    public Color transparentColor;
    public Rectangle source;
    public AffineTransform sourceTransform;
    public Color sourceBackground;
    public int usage;
    /** The bitmap, or null when the record holds none. */
    public DibImage bitmap;
    private BufferedImage cachedImage;

    @Override
    public int getKind() {
        return 116;
    }

    @Override
    public int getCapacity() {
        // 100 is the fixed part readBytes writes after the first 8 bytes: 16+16+4+8+24+4+4+16+8.
        return 100 + (this.bitmap != null ? this.bitmap.getByteCount() : 0);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // Offsets stored in the record count from 8 bytes before the first field, so base turns
        // them into buffer indices; offset 8 gives base 0.
        final int base = offset - 8;
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int x = BinaryCodec.readInt(buffer, offset);
        int y = BinaryCodec.readInt(buffer, offset + 4);
        int width = BinaryCodec.readInt(buffer, offset + 8);
        int height = BinaryCodec.readInt(buffer, offset + 12);
        this.destination = new Rectangle(x, y, width, height);
        offset += 16;
        this.transparentColor = BinaryCodec.readColor(buffer, offset);
        offset += 4;
        // Only the source origin is here; its width and height come after the bitmap fields and
        // are joined to it below.
        int sourceX = BinaryCodec.readInt(buffer, offset);
        int sourceY = BinaryCodec.readInt(buffer, offset + 4);
        offset += 8;
        this.sourceTransform = BinaryCodec.readAffineTransform(buffer, offset);
        offset += 24;
        this.sourceBackground = BinaryCodec.readColor(buffer, offset);
        offset += 4;
        this.usage = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int headerOffset = BinaryCodec.readInt(buffer, offset);
        int headerSize = BinaryCodec.readInt(buffer, offset + 4);
        int bitsOffset = BinaryCodec.readInt(buffer, offset + 8);
        int bitsSize = BinaryCodec.readInt(buffer, offset + 12);
        offset += 16;
        int sourceWidth = BinaryCodec.readInt(buffer, offset);
        int sourceHeight = BinaryCodec.readInt(buffer, offset + 4);
        this.source = new Rectangle(sourceX, sourceY, sourceWidth, sourceHeight);
        // Both are cleared so that a record read again keeps neither the old bitmap nor the keyed
        // image made from it.
        this.bitmap = null;
        this.cachedImage = null;
        // A bitmap is read only when both its header offset and header size are nonzero; otherwise
        // it stays null.
        if (headerOffset != 0 && headerSize != 0) {
            this.bitmap = new DibImage();
            this.bitmap.readWithPalette(buffer, base + headerOffset, headerSize, base + bitsOffset, bitsSize);
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        final int base = offset - 8;
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.destination.x);
        BinaryCodec.writeInt(buffer, offset + 4, this.destination.y);
        BinaryCodec.writeInt(buffer, offset + 8, this.destination.width);
        BinaryCodec.writeInt(buffer, offset + 12, this.destination.height);
        offset += 16;
        BinaryCodec.writeColor(buffer, offset, this.transparentColor);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, this.source.x);
        BinaryCodec.writeInt(buffer, offset + 4, this.source.y);
        offset += 8;
        BinaryCodec.writeAffineTransform(buffer, offset, this.sourceTransform);
        offset += 24;
        BinaryCodec.writeColor(buffer, offset, this.sourceBackground);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, this.usage);
        offset += 4;
        // With no bitmap, or one of zero bytes, all four offset and size fields are written as
        // zero.
        if (this.bitmap == null || this.bitmap.getByteCount() == 0) {
            Arrays.fill(buffer, offset, offset + 16, (byte) 0);
        } else {
            // The header follows the 16 bytes of these fields and the 8 bytes of source size. With
            // base 0 the fields start at 84, so the header sits at 108.
            int headerOffset = offset + 24 - base;
            int headerSize = this.bitmap.getHeaderSize();
            BinaryCodec.writeInt(buffer, offset, headerOffset);
            BinaryCodec.writeInt(buffer, offset + 4, headerSize);
            // The pixel bits follow the header directly; a 40-byte header at 108 puts them at 148.
            BinaryCodec.writeInt(buffer, offset + 8, headerOffset + headerSize);
            BinaryCodec.writeInt(buffer, offset + 12, this.bitmap.getImageDataSize());
        }
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.source.width);
        BinaryCodec.writeInt(buffer, offset + 4, this.source.height);
        offset += 8;
        // copyTo returns the offset past the bitmap, so the method returns the end of everything
        // it wrote.
        if (this.bitmap != null) {
            offset = this.bitmap.copyTo(buffer, offset);
        }
        return offset;
    }

    /** The bitmap with the pixels of the transparent colour given alpha 0. */
    private BufferedImage getKeyedImage() {
        // The image is built once and reused until writeBytes clears it. It stays null when there
        // is no bitmap or no decoded image.
        if (this.cachedImage == null && this.bitmap != null && this.bitmap.image != null) {
            BufferedImage image = this.bitmap.image;
            int width = image.getWidth();
            int height = image.getHeight();
            int[] argbVals = new int[width * height];
            image.getRGB(0, 0, width, height, argbVals, 0, width);
            // Only RGB is compared; the alpha of both the key and the pixels is ignored.
            int key = this.transparentColor.getRGB() & 0xFFFFFF;
            for (int i = 0; i < argbVals.length; i++) {
                if ((argbVals[i] & 0xFFFFFF) == key) {
                    // Writing the key, whose alpha bits are 0, makes the pixel fully transparent
                    // but keeps its colour: with key 0x00FF00, pixel 0xFF00FF00 becomes
                    // 0x0000FF00.
                    argbVals[i] = key;
                }
            }
            this.cachedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            this.cachedImage.setRGB(0, 0, width, height, argbVals, 0, width);
        }
        return this.cachedImage;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        BufferedImage image = getKeyedImage();
        // A zero source width or height would divide by zero in the scale, so nothing is drawn
        // then.
        if (image != null && this.source.width != 0 && this.source.height != 0) {
            // getWidth and getHeight return doubles, so the scale is not truncated: a 50-wide
            // source drawn 100 wide scales by 2. The translate then maps the source origin to the
            // destination corner.
            AffineTransform transform = new AffineTransform(
                    this.destination.getWidth() / this.source.width, 0, 0,
                    this.destination.getHeight() / this.source.height,
                    this.destination.x, this.destination.y);
            transform.translate(-this.source.x, -this.source.y);
            // The clip is set inside a saved state and removed by the restore, so it does not
            // reach later drawing.
            stream.saveState();
            stream.applyClip(this.destination, GeneralPath.WIND_NON_ZERO);
            stream.drawImage(image, transform);
            stream.restoreState(-1);
        }
        // The base transfer runs whether or not an image was drawn.
        super.transferTo(stream, context, length);
    }
}
