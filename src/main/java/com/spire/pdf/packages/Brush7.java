package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.stream.ImageOutputStream;

/**
 * A metafile image: an image whose content is a list of drawing records (a Windows metafile),
 * read from a stream or recorded by a graphics surface drawing on it. Its page is the records
 * drawn onto a bitmap of the metafile's size, redrawn after records are appended.
 */
public class Brush7 extends AbstractImage {
    /** The pixel format a metafile reports: 32 bits per pixel RGB. */
    private static final int PIXEL_FORMAT_32BPP_RGB = 139273;

    private final Metafile content;

    /**
     * Set by append and cleared by getFrame. Until getFrame runs, the stored page lags the
     * records.
     */
    private boolean pageStale;

    /** Reads a metafile from the stream, from its start. */
    public Brush7(StreamBase stream) {
        // readAll rewinds first, so the stream's current position is ignored, and the stream is
        // left at its end.
        this(Metafile.fromBytes(readAll(stream)));
    }

    /**
     * A new, empty metafile of the given size in pixels, which a graphics surface records into.
     * The last two arguments are as the callers pass them (a frame in pixels, no reference
     * device); the recording needs neither.
     */
    public Brush7(int width, int height, boolean framePixels, Object referenceDevice) {
        // framePixels and referenceDevice are ignored; only the size is used.
        this(Metafile.createFromSize(width, height));
    }

    private Brush7(Metafile content) {
        // draw is static and takes content as an argument because super must run before the field
        // is set.
        super(draw(content));
        this.content = content;
    }

    /** The metafile's records. */
    public Metafile getContent() {
        return content;
    }

    /** Appends a drawing record; the page is redrawn when next asked for. */
    public void append(AbstractDecoder record) {
        content.addRecord(record);
        pageStale = true;
    }

    /** The page: the records drawn onto a bitmap. */
    public ImageFrame getFrame() {
        if (pageStale) {
            // The old page's context is kept so the redrawn page carries it over.
            ImageFrame page = getCurrentPage();
            setPage(new ImageFrame(draw(content), null, getFormat(), getScaleFactor(), getScaleFactorY(),
                    page.getContext()), false);
            // Cleared only after setPage, so if drawing throws, the flag stays set and the next
            // call retries.
            pageStale = false;
        }
        return getCurrentPage();
    }

    /** The page's picture, redrawn from the records first where they changed. */
    @Override
    public BufferedImage getImage() {
        return (BufferedImage) getFrame().getImage();
    }

    @Override
    public int getWidth() {
        // Taken from the metafile, not the bitmap: a zero size is reported as 0 here, though the
        // bitmap is at least 1 by 1.
        return content.getWidth3();
    }

    @Override
    public int getHeight() {
        return content.getHeight2();
    }

    /** The horizontal resolution of the metafile, in dots per inch. */
    public float getScaleFactor() {
        return content.getDpiX();
    }

    /** The vertical resolution of the metafile, in dots per inch. */
    public float getScaleFactorY() {
        return content.getDpiY();
    }

    @Override
    public Image[] transformImages(Image[] images) {
        return images;
    }

    @Override
    public Object deepClone() {
        // The records are round-tripped through bytes rather than sharing the Metafile, and the
        // copy's page is drawn anew from them.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            content.writeTo(bytes);
        } catch (IOException e) {
            // Writing to memory is not expected to fail, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return new Brush7(Metafile.fromBytes(bytes.toByteArray()));
    }

    @Override
    public int getNativeType() {
        return PIXEL_FORMAT_32BPP_RGB;
    }

    /** Writes the metafile's records, as they are, to the output. */
    @Override
    public void encodeFrame(final ImageOutputStream imageOut, ImageCodec writer, PooledItemArray pros, StreamBase fs) {
        try {
            // Adapts the stream so the records are written straight to imageOut. The bulk write is
            // overridden so arrays are not sent byte by byte.
            content.writeTo(new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    imageOut.write(b);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    imageOut.write(b, off, len);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage draw(Metafile content) {
        // At least 1 by 1, because BufferedImage throws for a zero width or height, which an empty
        // metafile can report.
        BufferedImage image = new BufferedImage(Math.max(1, content.getWidth3()), Math.max(1, content.getHeight2()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            content.paintOn(g);
        } finally {
            // The graphics context is released even if painting the records throws.
            g.dispose();
        }
        return image;
    }

    private static byte[] readAll(StreamBase stream) {
        // Rewinds to the start (origin 0) so the whole metafile is read whatever the position.
        stream.seek(0L, 0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Stops at the first read returning 0 or less, which is taken as the end of the stream.
        while ((read = stream.readBytes(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
