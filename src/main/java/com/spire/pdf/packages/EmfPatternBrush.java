package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * A pattern brush of a metafile: it fills by tiling a bitmap from the origin; without a bitmap it
 * leaves the paint as it is.
 */
public class EmfPatternBrush extends StrokeEffect {
    public final BufferedImage image;

    public EmfPatternBrush(BufferedImage image) {
        this.image = image;
    }

    @Override
    public void visit(EncoderStream canvas) {
        if (image != null) {
            // The anchor is at 0,0 at the bitmap's own pixel size, so tiles line up with the
            // origin. A null image keeps the previous paint.
            canvas.getGraphics().setPaint(new TexturePaint(image, new Rectangle(0, 0, image.getWidth(), image.getHeight())));
        }
    }
}
