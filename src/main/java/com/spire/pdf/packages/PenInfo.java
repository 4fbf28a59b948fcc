/*
 * Parses, writes back and plays one metafile record made of four 16-bit fields. writeBytes reads
 * the body from a buffer and readBytes serializes it in the same order. resetTable remaps the two
 * object references through an index table before playback. transferTo draws the border by
 * stretching the region shape, stroking it, undoing the stretch and filling the stroke outline
 * with the selected object.
 */
package com.spire.pdf.packages;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.IOException;

/**
 * A metafile record of function 0x0429 (FrameRegion): it paints, with a brush, a border of the
 * given width and height around a region. Its body is the height and width of the border and the
 * object-table indexes of the brush and of the region, all 16-bit words.
 */
public final class PenInfo extends AbstractDecoder {
    public short lineWidth;
    public Dimension size;
    public short flags;

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        int index = offset;
        int i = index + 2;
        short height = BinaryCodec.readShort(buffer, index);
        index = i;
        i += 2;
        short width = BinaryCodec.readShort(buffer, index);
        Dimension dimension = new Dimension(width, height);
        index = i;
        i += 2;
        this.size = dimension;
        this.lineWidth = BinaryCodec.readShort(buffer, index);
        index = i;
        i += 2;
        this.flags = BinaryCodec.readShort(buffer, index);
    }

    @Override
    public void resetTable(int[] indexTable) {
        this.flags = decrementCode(indexTable, this.flags);
        this.lineWidth = decrementCode(indexTable, this.lineWidth);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int imageId) throws ParseException4 {
        // flags selects the region shape here, and lineWidth is the object loaded for the fill.
        Shape shape = (Shape) stream.getPendingShape(this.flags);
        double sx;
        double sy;
        float f;
        // The longer side sets both the stroke width and the stretch: width 4 and height 2 give sx
        // 2, sy 1 and a stroke 4 units wide.
        if (this.size.width > this.size.height) {
            sx = (float) this.size.width / (float) this.size.height;
            sy = 1.0;
            f = (float) this.size.width;
        } else {
            sx = 1.0;
            sy = (float) this.size.height / (float) this.size.width;
            f = (float) this.size.height;
        }

        // Area turns the region into a single outline before the stretch; BasicStroke(f, 0, 0)
        // uses butt caps and miter joins.
        PathIterator it = new Area(shape)
                .getPathIterator(AffineTransform.getScaleInstance(sx, sy));
        Stroke basicStroke = new BasicStroke(f, 0, 0);

        GeneralPath generalPath = new GeneralPath(it.getWindingRule());
        generalPath.append(it, false);
        it = basicStroke
                .createStrokedShape(generalPath)
                .getPathIterator(AffineTransform.getScaleInstance(1.0 / sx, 1.0 / sy));

        generalPath = new GeneralPath(it.getWindingRule());
        generalPath.append(it, false);

        stream.saveState();
        stream.loadObject(this.lineWidth);
        stream.fillShape(generalPath);
        stream.restoreState(-1);
        super.transferTo(stream, context, imageId);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        int index = offset;
        int i = index + 2;
        BinaryCodec.writeShort(buffer, index, (short) this.size.height);
        index = i;
        i += 2;
        BinaryCodec.writeShort(buffer, index, (short) this.size.width);
        index = i;
        i += 2;
        BinaryCodec.writeShort(buffer, index, this.lineWidth);
        index = i;
        i += 2;
        BinaryCodec.writeShort(buffer, index, this.flags);
        return i;
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public int getLength() {
        // 1065 is 0x0429, the function number given in the class comment.
        return 1065;
    }
}
