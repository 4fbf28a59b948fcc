/*
 * Abstract base for a loaded vector picture. It reads the stream header to choose a concrete
 * reader, then renders the picture into a BufferedImage at a requested or bounded size.
 * loadFromFile and loadFromPath open a stream and pass it to loadFromStream, which reads the first
 * 64 bytes, rewinds, and builds either a PdfPage or a Metafile. renderScaled and renderToFit build
 * a scale-plus-translate transform from the bounds and pass it to renderToImage. renderToImage
 * clears the image, fills the background, calls the subclass's paintWithTransform and attaches a
 * property table.
 */
package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public abstract class EncodingContext extends VectorImageBase implements Cloneable {
    public static final boolean verbose = false;
    public Rectangle2D.Float bounds;
    public Color backgroundColor;
    public int maxSize;
    /**
     * Sized at 64 bytes, enough to cover the int read at offset 40 in loadFromStream; it is both
     * the mark limit and the header buffer length.
     */
    private static final int HEADER_SIZE = 8 * 8;
    public RenderingHints renderingHints = null;
    public FormField[] formFields = null;
    public ImageData3[] links = null;
    public int minSize = 0;
    public static RenderingHints.Key hintKey = new HintKey(3, "");

    public EncodingContext() {
        // Default area cap used by renderToFit, in squared bounds units; setMinSize and setMaxSize
        // keep minSize at or below it.
        this.maxSize = 10000000;
    }

    // Reads the header consisting of <code>buffer.length</code> bytes.
    // Uses internal static <code>readFully()</code> method.
    private static int readHeader(InputStream stream, byte[] buffer) throws IOException {

        // The byte count returned here is ignored by loadFromStream, so on a short stream the
        // unread tail of the buffer stays zero.
        return readFully(stream, buffer, 0, buffer.length);
    }

    public float getOriginY() {
        return bounds.y;
    }

    @Override
    public int getHeight2() {
        return (int) bounds.getHeight();
    }

    public abstract LayerHandle[] getLayers();

    private RenderedImage renderToImage(int width, int height,
                                        RenderingHints renderingHints,
                                        AffineTransform transform) {
        // combine the instance hints with the requested ones
        RenderingHints viewerHints = new RenderingHints(new HashMap());
        if (this.renderingHints != null) {
            viewerHints.add(this.renderingHints);
        }
        if (renderingHints != null) {
            viewerHints.add(renderingHints);
        }
        // Determine the appropriate image type.
        int imageType;
        // An opaque background allows a plain RGB image; a null or translucent background needs
        // ARGB so that the cleared, transparent pixels survive.
        if (backgroundColor == null || backgroundColor.getAlpha() < 255) {
            imageType = BufferedImage.TYPE_INT_ARGB;
        } else {
            imageType = BufferedImage.TYPE_INT_RGB;
        }

        // Create image and graphics object and apply hints.
        BufferedImage image = new BufferedImage(width, height, imageType);
        Graphics2D g2 = image.createGraphics();
        g2.addRenderingHints(viewerHints);
        try {
            Composite originalComposite = g2.getComposite();
            // The Clear composite wipes every pixel to transparent; the rectangle reaches one
            // pixel past each edge.
            g2.setComposite(AlphaComposite.Clear);
            g2.fillRect(-1, -1, width + 2, height + 2);
            // The background is drawn only when it has some alpha; a fully transparent colour
            // leaves the cleared pixels as they are.
            if (backgroundColor != null && backgroundColor.getAlpha() > 0) {
                g2.setComposite(AlphaComposite.SrcOver);
                g2.setPaint(backgroundColor);
                g2.fillRect(-1, -1, width + 2, height + 2);
            }
            // The caller's composite is restored before the subclass paints, so content is not
            // drawn with Clear or with the background composite.
            g2.setComposite(originalComposite);
            paintWithTransform(g2, transform);
        } catch (EncodingException r) {
            return null;
        }

        return withProperties(image);
    }

    public Vector getErrors() {
        return null;
    }

    public abstract void paintWithTransform(Graphics2D g2d, AffineTransform xform) throws EncodingException;

    @Override
    public int getLabel() {
        throw new UnsupportedOperationException(LocalizedMessages.get(""));
    }

    @Override
    public void setOpacity(int opacity) {

    }

    @Override
    public void setTint(int i, int i2, int i3) {
        throw new UnsupportedOperationException(Messages2.get(""));
    }

    @Override
    public int getWidth3() {
        return (int) bounds.getWidth();
    }

    @Override
    public void clearCache() {
        throw new UnsupportedOperationException(LocalizedMessages.get(""));
    }

    @Override
    public void addEntry(ColorTable colorTable, boolean z) {
        clearCacheInternal(colorTable);
    }

    private BufferedImage withProperties(BufferedImage bufferedImage) {
        Hashtable hashtable = new Hashtable();
        // Chooses between two constants depending on whether the image type is 2, which is
        // TYPE_INT_ARGB.
        hashtable.put(Messages2.get(""), Integer.valueOf(bufferedImage.getType() == 2 ? 2498570 : 139273));
        hashtable.put(LocalizedMessages.get(""), Integer.valueOf(bufferedImage.getColorModel().getPixelSize()));
        hashtable.put(Messages2.get(""), getGamma());
        hashtable.put(LocalizedMessages.get(""), getResolution());
        // The new image is built on the same raster and colour model, so no pixels are copied;
        // only the property table is attached.
        return new BufferedImage(bufferedImage.getColorModel(),
                bufferedImage.getRaster(),
                bufferedImage.isAlphaPremultiplied(), hashtable);
    }

    public abstract float getGamma();

    public abstract float getResolution();

    public float getOriginX() {
        return bounds.x;

    }

    public static EncodingContext loadFromFile(File file) throws EncodingException, FileNotFoundException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            return loadFromStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // a failed close does not affect the loaded result
                }
            }
        }
    }

    public static EncodingContext loadFromStream(InputStream stream) throws EncodingException {
        // The buffer is 4 bytes larger than the mark limit, so reset can return to the start after
        // the header read.
        InputStream bufferedInputStream = new BufferedInputStream(stream, HEADER_SIZE + 4);
        bufferedInputStream.mark(HEADER_SIZE);
        byte[] buffer = new byte[HEADER_SIZE];
        try {
            readHeader(bufferedInputStream, buffer);
            bufferedInputStream.reset();
        } catch (Exception e) {
            throw new EncodingException(Messages2.get(""), e);
        }
        // A first int of 1 together with the expected signature at offset 40 selects PdfPage; the
        // stream was reset, so the reader sees the header again.
        if (BinaryCodec.readInt(buffer, 0) == 1 && BinaryCodec.readInt(buffer, 40) == 1179469088) {
            try {
                return new PdfPage(bufferedInputStream);
            } catch (Exception e2) {
                throw new EncodingException(LocalizedMessages.get(""), e2);
            }
        }
        short readShort = BinaryCodec.readShort(buffer, 0);
        // Any other input must start with a short from 1 to 8 or the one other accepted value; for
        // example, 0 or 9 is rejected before any parser runs.
        if ((readShort <= 0 || readShort > 8) && readShort != -12841) {
            throw new EncodingException(LocalizedMessages.get(""));
        }
        try {
            return new Metafile(bufferedInputStream);
        } catch (Exception e3) {
            throw new EncodingException(Messages2.get(""), e3);
        }
    }

    public RenderedImage renderScaled(int i, int i2, RenderingHints renderingHints) {
        // At least one target size is needed; a zero side is derived from the aspect ratio of the
        // bounds.
        if (i == 0 && i2 == 0) {
            throw new IllegalArgumentException(Messages2.get(""));
        }
        if (i == 0) {
            // Example: bounds 200x100 with i=0 and i2=50 gives i=round(50*2.0)=100, so both scale
            // factors become 0.5.
            i = Math.round(i2 * ((float) getWidth3() / getHeight2()));
        }
        if (i2 == 0) {
            i2 = Math.round(i * ((float) getHeight2() / getWidth3()));
        }
        AffineTransform scaleInstance = AffineTransform.getScaleInstance((double) i / getWidth3(), (double) i2 / getHeight2());
        // The translation is concatenated after the scale, so it applies first in user space and
        // moves the bounds' top-left corner to the image origin.
        scaleInstance.translate(-getOriginX(), -getOriginY());
        return renderToImage(i, i2, renderingHints, scaleInstance);
    }

    public FormField[] getFormFields() throws EncodingException {
        ensureLoaded();
        // Returns a shallow copy of the array, so callers cannot replace the stored entries.
        return (FormField[]) formFields.clone();

    }

    private void ensureLoaded() throws EncodingException {

        // Fields are loaded only once: while formFields is null, the content is painted onto a
        // BoundsTrackingGraphics and the drawing itself is discarded.
        if (formFields == null) {
            paintOn(new BoundsTrackingGraphics());
        }
    }

    @Override
    public void accept(StreamBase baseVisitor) {
        visitNode(baseVisitor);
    }

    /**
     * Same as loadFromFile but takes a path string; the stream is closed whether or not loading
     * succeeds.
     */
    public static EncodingContext loadFromPath(String dataSource) throws EncodingException, FileNotFoundException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(dataSource);
            return loadFromStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // a failed close does not affect the loaded result
                }
            }
        }
    }

    public abstract void paintOn(Graphics2D g2d) throws EncodingException;

    public abstract ByteStream2 getPageContent(int frameIndex);

    public String[] getKeys() {
        return new String[0];
    }

    public Object getProperty(String str) {
        return Image.UndefinedProperty;
    }

    public abstract int getFrameCount();

    public boolean isModified() {
        return false;
    }

    public String[] getFieldNames() throws EncodingException {
        ensureLoaded();
        String[] strArr = new String[formFields.length];
        for (int i = 0; i < formFields.length; i++) {
            // Each entry is the value field of the matching form field, in array order.
            strArr[i] = formFields[i].value;
        }
        return strArr;
    }

    public ImageData3[] getLinks() {
        // Only the null check and ensureParsed run under the lock; the clone below is taken
        // outside it.
        synchronized (this) {
            if (links == null) {
                ensureParsed();
            }
        }
        return (ImageData3[]) links.clone();

    }

    public int getMinSize() {
        return this.minSize;
    }

    public Color getBackgroundColor() {
        return this.backgroundColor;
    }

    // Reads until length bytes are read or the stream ends; returns the number of bytes read.
    private static int readFully(InputStream stream, byte[] buffer, int offset, int length) throws IOException {

        // count starts at 1 so the loop runs at least once when bytes are needed.
        int count = 1;
        int bytesReadSoFar = 0;
        int bytesNeeded = length;
        int bufferOffset = offset;

        while (bytesNeeded > 0 && count > 0) {
            count = stream.read(buffer, bufferOffset, bytesNeeded);

            // End of stream (-1) is turned into 0, which ends the loop. Example: with 64 needed
            // and reads of 40 then -1, the method returns 40.
            if (count < 0) {
                count = 0;
            }

            bytesReadSoFar += count;
            bufferOffset += count;
            length = bytesNeeded - count;
            bytesNeeded = length;
        }

        return bytesReadSoFar;
    }

    public void setMinSize(int minSize) {
        if (minSize < 0) {
            // Negative minimums clamp to 0; raising the minimum above maxSize lifts maxSize with
            // it, so 20,000,000 against the default cap makes both 20,000,000.
            minSize = 0;
        }
        this.minSize = minSize;
        if (this.minSize > this.maxSize) {
            this.maxSize = this.minSize;
        }
    }

    public Rectangle2D.Float getBounds3() {
        return this.bounds;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    public void visitNode(StreamBase baseVisitor) {
        throw new UnsupportedOperationException(LocalizedMessages.get(""));
    }

    public RenderingHints getRenderingHints() {
        return this.renderingHints;
    }

    public abstract boolean hasContent();

    public abstract void ensureParsed();

    public abstract void paintPage(int frameIndex, ByteStream2 pageContent, Graphics2D g2d);

    public void setRenderingHints(RenderingHints renderingHints) {
        this.renderingHints = renderingHints;
    }

    @Override
    public abstract Rect getColorModel();

    public abstract void paintOverlay(Graphics2D g2d);

    public abstract void paintContent(Graphics2D g2d);

    public void collectLink(ArrayList<ImageData3> collection, DibImage dibImage) {
        // Only entries whose DibImage and data are both non-null are added; others are skipped
        // silently.
        if (dibImage != null && dibImage.data != null) {
            collection.add(new ImageData3(dibImage.data,
                    dibImage.image));
        }
    }

    public void setMaxSize(int maxSize) {
        // Maximums below 1 clamp to 1; lowering the maximum below minSize pulls minSize down, so
        // minSize never exceeds maxSize.
        if (maxSize < 1) {
            maxSize = 1;
        }
        this.maxSize = maxSize;
        if (this.maxSize < this.minSize) {
            this.minSize = this.maxSize;
        }
    }

    public abstract void addRecord(ByteStream2 byteStream);

    public RenderedImage renderToFit() {

        Rectangle2D.Float bounds = getBounds3();
        float dx = 1;
        float dy = 1;
        double areaPage = bounds.width * bounds.height;
        // A zero area keeps a scale of 1. Otherwise a uniform factor of sqrt(limit/area) brings
        // the area up to minSize or down to maxSize.
        if (areaPage != 0) {
            if (areaPage < this.minSize) {
                dx = dy = (float) Math.sqrt((double) this.minSize / areaPage);
            } else if (areaPage > this.maxSize) {
                // Example: bounds 4000x5000 have area 20,000,000 against the default cap; dx =
                // sqrt(0.5) ≈ 0.7071, giving a 2828x3536 image.
                dx = dy = (float) Math.sqrt((double) this.maxSize / areaPage);
            }
        }
        AffineTransform scaleInstance = AffineTransform.getScaleInstance(dx, dy);
        scaleInstance.translate(-bounds.x, -bounds.y);
        return renderToImage(Math.round(bounds.width * dx),
                Math.round(bounds.height * dy), null, scaleInstance);
    }

    @Override
    public Object clone() {
        EncodingContext baseClone = null;
        try {
            // Object.clone makes a shallow copy, so bounds and the formFields and links arrays
            // stay shared with the original.
            baseClone = (EncodingContext) super.clone();
        } catch (CloneNotSupportedException e) {
            // not thrown, the class implements Cloneable
        }
        if (baseClone.renderingHints != null) {
            // The hints object is copied, so setting hints on one copy does not change the other.
            baseClone.renderingHints = (RenderingHints) baseClone.renderingHints.clone();
        }
        return baseClone;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
