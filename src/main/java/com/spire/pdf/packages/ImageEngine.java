package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The blur ImageFitter softens a rendered layout with (a DrawingML blur): the zoom is the blur
 * radius, and an active engine grows the image by the radius on each side, the added border in the
 * layer colour, before BlurFilter blurs it in both directions.
 */
public class ImageEngine {
    private double zoom;
    private boolean active;
    private Color3 layer;

    /** The theme the effect's colours were resolved in; the layer colour comes resolved. */
    public ImageEngine(ThemeProvider metadata) {
    }

    /** Blurs the processor's bitmap and leaves it, encoded in the format, as the processor's result. */
    public void write(ImageProcessor processor, ColorMode format, Object options) {
        BufferedImage source = processor.getBitmap().getNativeBitmap().getImage();
        // Halves round up: a zoom of 2.5 gives a radius of 3, and 0.4 gives 0.
        int radius = (int) Math.round(this.zoom);
        // An inactive engine keeps the source size but still blurs by the radius.
        int border = this.active && radius > 0 ? radius : 0;
        BitmapImage field = new BitmapImage(source.getWidth() + 2 * border, source.getHeight() + 2 * border);
        Graphics2D graphics = field.getImage().createGraphics();
        try {
            // The layer colour fills the whole field; the source then covers all but the border.
            if (border > 0 && this.layer != null) {
                graphics.setColor(new java.awt.Color(this.layer.getRgb(), true));
                graphics.fillRect(0, 0, field.getImageWidth(), field.getImageHeight());
            }
            // Src copies the source pixels, alpha included, over the fill instead of blending with
            // it.
            graphics.setComposite(AlphaComposite.Src);
            graphics.drawImage(source, border, border, null);
        } finally {
            graphics.dispose();
        }
        // A radius of 0 or less skips the blur and leaves the field as drawn.
        BitmapImage blurred = radius > 0 ? new BlurFilter(radius, BlurMode.BOTH).filter(field) : field;
        PdfBitmap2 result = new PdfBitmap2(blurred.getImageWidth(), blurred.getImageHeight());
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            Graphics2D copy = result.getNativeBitmap().getImage().createGraphics();
            try {
                copy.setComposite(AlphaComposite.Src);
                copy.drawImage(blurred.getImage(), 0, 0, null);
            } finally {
                copy.dispose();
            }
            result.saveToStream(stream, format);
            processor.setResult(stream.toArray());
        } finally {
            // Runs even when saving fails, so the stream and the result bitmap are always
            // released.
            stream.close();
            result.dispose();
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    /** The same switch as {@link #setActive}: whether the image grows by the radius. */
    public void setEnabled(boolean value) {
        this.active = value;
    }

    public double getZoom() {
        return this.zoom;
    }

    public void setZoom(double value) {
        this.zoom = value;
    }

    public Color3 getLayer() {
        return this.layer;
    }

    public void setLayer(Color3 value) {
        this.layer = value;
    }
}
