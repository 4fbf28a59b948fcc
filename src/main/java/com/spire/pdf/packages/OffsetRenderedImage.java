/*
 * Wraps a BufferedImage as a one-tile RenderedImage whose origin is moved to (minX, minY). Size,
 * color and sample models and properties come straight from the image. Every raster it hands out
 * is translated so that image pixel (0, 0) sits at (minX, minY). getData(Rectangle) and copyData
 * clip the request to the image's area before copying.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/**
 * A rendering of a metafile: a buffered image placed with its top left pixel at (minX, minY) of
 * the rendered space, as one tile. The metafiles' createRenderedImage gives it back.
 */
public class OffsetRenderedImage implements RenderedImage {
    private final BufferedImage image;
    private final int minX;
    private final int minY;
    private final RenderingHints hints;

    public OffsetRenderedImage(BufferedImage image, int minX, int minY, RenderingHints hints) {
        this.image = image;
        this.minX = minX;
        this.minY = minY;
        this.hints = hints;
    }

    /** The image drawn on, at (0, 0). */
    public BufferedImage getImage() {
        return image;
    }

    /** The hints of the render context the image was drawn for (may be null). */
    public RenderingHints getRenderingHints() {
        return hints;
    }

    @Override
    public Vector<RenderedImage> getSources() {
        return null;
    }

    @Override
    public Object getProperty(String name) {
        return image.getProperty(name);
    }

    @Override
    public String[] getPropertyNames() {
        return image.getPropertyNames();
    }

    @Override
    public ColorModel getColorModel() {
        return image.getColorModel();
    }

    @Override
    public SampleModel getSampleModel() {
        return image.getSampleModel();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getMinX() {
        return minX;
    }

    @Override
    public int getMinY() {
        return minY;
    }

    @Override
    public int getNumXTiles() {
        return 1;
    }

    @Override
    public int getNumYTiles() {
        return 1;
    }

    @Override
    public int getMinTileX() {
        return 0;
    }

    @Override
    public int getMinTileY() {
        return 0;
    }

    @Override
    public int getTileWidth() {
        return image.getWidth();
    }

    @Override
    public int getTileHeight() {
        return image.getHeight();
    }

    @Override
    public int getTileGridXOffset() {
        // The grid offset equals the origin, so tile (0, 0) covers exactly the image's area.
        return minX;
    }

    @Override
    public int getTileGridYOffset() {
        return minY;
    }

    @Override
    public Raster getTile(int tileX, int tileY) {
        // The indices are ignored, because the whole image is the only tile.
        return getData();
    }

    @Override
    public Raster getData() {
        // Moves the raster's origin, so that with minX 10 and minY 5, image pixel (0, 0) is
        // reported at (10, 5).
        return image.getData().createTranslatedChild(minX, minY);
    }

    @Override
    public Raster getData(Rectangle rect) {
        // For an image 100 wide at minX 10, a request for x 0..50 becomes x 10..50. After minX is
        // subtracted, that is image columns 0 to 39.
        Rectangle area = rect.intersection(new Rectangle(minX, minY, image.getWidth(), image.getHeight()));
        Raster data = image.getData(new Rectangle(area.x - minX, area.y - minY, area.width, area.height));
        // Puts the fetched piece back at its place in rendered space.
        return data.createTranslatedChild(area.x, area.y);
    }

    @Override
    public WritableRaster copyData(WritableRaster raster) {
        if (raster == null) {
            // With no raster given, makes one of the image's size, fitting its color model and
            // already at (minX, minY), so the whole image is copied.
            raster = image.getColorModel().createCompatibleWritableRaster(image.getWidth(), image.getHeight())
                    .createWritableTranslatedChild(minX, minY);
        }
        // Copies only where the raster overlaps the image and leaves its other pixels as they
        // were.
        Rectangle area = raster.getBounds().intersection(new Rectangle(minX, minY, image.getWidth(), image.getHeight()));
        if (!area.isEmpty()) {
            raster.setRect(getData(area));
        }
        return raster;
    }
}
