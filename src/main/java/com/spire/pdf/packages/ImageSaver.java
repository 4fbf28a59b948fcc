/*
 * Writes bitmaps as the pages of a multi-page TIFF through a javax.imageio TIFF writer that stays
 * open across calls. The writer, its memory-cached output stream and the target stream are one
 * shared state. A write without append, or with no writer open, closes any file in progress and
 * starts a new sequence, while a write with append adds a page to the open file. close must be
 * called to end the sequence and flush both streams, and the next write after it starts a fresh
 * file.
 */
package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Saves bitmaps as the pages of a TIFF file, through the TIFF writer that javax.imageio provides,
 * with the compression asked for. The first page starts the file on its stream; a page written with
 * append set joins the file begun before; close ends the file.
 */
public class ImageSaver {
    private ImageWriter writer;
    private ImageOutputStream output;
    private StreamBase stream;

    public void write(BitmapImage image, StreamBase stream, Compression compression, boolean append) {
        try {
            // With append set while a file is open, the stream argument is ignored and the page
            // joins the earlier file.
            if (!append || this.writer == null) {
                close();
                this.stream = stream;
                // Pages are cached in memory and pushed to the target stream when flushed.
                this.output = new MemoryCacheImageOutputStream(stream.toOutputStream());
                this.writer = createWriter(this.output);
                this.writer.prepareWriteSequence(null);
            }
            BufferedImage page = BitmapImage.toBufferedImage(image);
            ImageWriteParam param = this.writer.getDefaultWriteParam();
            String type = compressionType(compression);
            // NONE turns compression off; a scheme with no type name keeps the writer's default
            // parameters.
            if (compression == Compression.NONE) {
                param.setCompressionMode(ImageWriteParam.MODE_DISABLED);
            } else if (type != null) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionType(type);
                // The CCITT types take only one-bit images, so those pages are converted first.
                if (compression == Compression.CCITT_GROUP3 || compression == Compression.CCITT_GROUP4) {
                    page = toBilevel(page);
                }
            }
            this.writer.writeToSequence(new IIOImage(page, null, null), param);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public void close() {
        if (this.writer == null) {
            return;
        }
        try {
            // The sequence is ended first, then the cached output is flushed, then the target
            // stream, so the TIFF's last bytes reach it.
            this.writer.endWriteSequence();
            this.output.flush();
            this.stream.flush();
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        } finally {
            // The fields are cleared even when ending fails, so a later write starts a new file
            // instead of reusing the old writer.
            this.writer.dispose();
            this.writer = null;
            this.output = null;
            this.stream = null;
        }
    }

    /**
     * The first TIFF writer found is used; when there is none, write turns the IOException into a
     * FileOperationException.
     */
    private static ImageWriter createWriter(ImageOutputStream output) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("tiff");
        if (!writers.hasNext()) {
            throw new IOException("no TIFF image writer available");
        }
        ImageWriter writer = writers.next();
        writer.setOutput(output);
        return writer;
    }

    /** The javax.imageio TIFF compression type of a scheme; null leaves the writer's own choice. */
    private static String compressionType(Compression compression) {
        switch (compression) {
            case CCITT_GROUP3:
                return "CCITT T.4";
            case CCITT_GROUP4:
                return "CCITT T.6";
            case LZW:
                return "LZW";
            case JPEG:
                return "JPEG";
            case DEFLATE:
                return "Deflate";
            case PACK_BITS:
                return "PackBits";
            default:
                return null;
        }
    }

    /** The CCITT schemes code one bit per pixel: the page is drawn onto a black-and-white image. */
    private static BufferedImage toBilevel(BufferedImage page) {
        // A page already one bit deep is returned unchanged.
        if (page.getType() == BufferedImage.TYPE_BYTE_BINARY) {
            return page;
        }
        BufferedImage bilevel = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D graphics = bilevel.createGraphics();
        try {
            graphics.drawImage(page, 0, 0, null);
        } finally {
            graphics.dispose();
        }
        return bilevel;
    }
}
