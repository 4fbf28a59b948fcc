/*
 * Turns an image, or a rectangular region of it, into a java.awt Paint by building a TexturePaint
 * whose tile is that region, optionally mirrored and colour-adjusted. Construction validates the
 * bounds and mode, copies the bounds and keeps only the cropped region as sourceImage.
 * getBasePaint rebuilds the TexturePaint from that region on every call, first through applyMode
 * (mirroring for modes 1 to 3) and then through applyTint (the colour matrix from the
 * ImageAttributes). createContext takes a separate path for mode 4, baking the transform into a
 * fresh bitmap, and otherwise refreshes the paint and hands off to TransformablePaint. Many public
 * methods first call checkNotDisposed, which throws when isOpaque() is true.
 */
package com.spire.pdf.packages;

import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

/**
 * Represents image pattern.
 */
public final class ImagePattern extends TransformablePaint {

    /**
     * simple initialization
     */
    public ImagePattern(final AbstractImage image) {
        // Uses the image's full rectangle from (0,0) as bounds and mode 0, so the whole image
        // becomes one plain tile.
        this(image, 0);
    }

    /**
     * Initializes the ImagePattern with image and pdf rectangle and
     * mode 0
     *
     * @param image the AbstractImage instance.
     * @param boundsInd pdf rectangle, in which image will be applied to.
     */
    public ImagePattern(final AbstractImage image, final Rect boundsInd) {
        this(image, 0, boundsInd.Clone());
    }

    public ImagePattern(final AbstractImage image, final FloatRect bounds) {
        this(image, 0, bounds.Clone());
    }

    public ImagePattern(final AbstractImage image, final FloatRect bounds, final ImageAttributes attributes) {
        // Passing attributes switches the mode to 4, the mode that createContext renders by
        // drawing the image through the current transform; null attributes keep mode 0.
        this(image, attributes != null ? 4 : 0, bounds.Clone(), attributes);
    }

    public ImagePattern(final AbstractImage image, final Rect bounds, final ImageAttributes attributes) {
        this(image, attributes != null ? 4 : 0, bounds.Clone(), attributes);
    }

    /**
     * The image that will be applied.
     *
     * @return the AbstractImage.
     */
    public AbstractImage getImage() {
        // Hands out a deep clone of the stored region, not the region itself.
        checkNotDisposed();
        return (AbstractImage) sourceImage.deepClone();
    }

    /**
     * Initializes the ImagePattern with image and appliedMode
     *
     * @param image the AbstractImage instance.
     * @param appliedMode image will be wraped with parameter image mode.
     */
    public ImagePattern(final AbstractImage image, final int appliedMode) {
        this(image, appliedMode, imageBounds(image));
    }

    /**
     * Initializes the ImagePattern with image, image mode and Rect.
     *
     * @param image the AbstractImage instance.
     * @param appliedMode image will be apply with parameter image mode.
     * @param boundaryData pdf rectangle.
     */
    public ImagePattern(final AbstractImage image, final int appliedMode, final Rect boundaryData) {
        // Converts the integer rectangle to a FloatRect with the same x, y, width and height.
        this(image, appliedMode, new FloatRect(boundaryData.getX(), boundaryData.getY(), boundaryData.getWidth(), boundaryData.getHeight()));
    }

    public ImagePattern(final AbstractImage image, final int appliedMode, final FloatRect bounds) {
        this(image, appliedMode, bounds, null);
    }

    private ImagePattern(final AbstractImage image, final int appliedMode, final Rect boundaryData, final ImageAttributes attributes) {
        this(image, appliedMode, new FloatRect(boundaryData.getX(), boundaryData.getY(), boundaryData.getWidth(), boundaryData.getHeight()), attributes);
    }

    private ImagePattern(final AbstractImage image, final int appliedMode, final FloatRect bounds, final ImageAttributes attributes) {
        if (image == null) {
            throw new NullArgumentException("image");
        }

        if (bounds == null) {
            throw new NullArgumentException("image");
        }

        // All checks run before any field is set: empty bounds, bounds that fail the isInside test
        // against the image's (0, 0, width, height) rectangle, and a mode that is not a defined
        // ImageModes value are each refused.
        if (bounds.isEmpty()) {
            throw new ProgramMemoryError(XorStringDecoderB.decode(""));
        }

        if (!imageBounds(image).isInside(bounds)) {
            throw new ProgramMemoryError(XorStringDecoderB.decode(""));
        }

        if (!EnumBase.isDefined(ImageModes.class, appliedMode)) {
            throw new InvalidEnumValueException(Messages.getMessage(""));
        }

        // The values are copied into this pattern's own final bounds field, which applyMode later
        // reads for the tile size.
        bounds.CloneTo(this.bounds);
        // Only the floored region is kept: a BitmapImage supplies it through getRegion, a Brush7
        // through a crop of its frame, and any other image type is rejected.
        if (image instanceof BitmapImage) {
            sourceImage = ((BitmapImage) image).getRegion(Rect.fromRectangle2DFloor(bounds));
        } else if (image instanceof Brush7) {
            sourceImage = buildTiledImage((Brush7) image, Rect.fromRectangle2DFloor(bounds));
        } else {
            throw new IllegalArgumentException(XorStringDecoderB.decode(""));
        }

        // The attributes are stored for applyTint, which reads their colour matrix each time the
        // paint is rebuilt.
        this.mode = appliedMode;
        sourceTransform = attributes;
    }

    @Override
    public Object deepClone() {
        checkNotDisposed();

        // After copy(), the source image is deep-cloned so the clone holds its own image rather
        // than this pattern's.
        ImagePattern cc = (ImagePattern) copy();
        if (sourceImage != null) {
            cc.sourceImage = (AbstractImage) sourceImage.deepClone();
        }

        return cc;
    }

    @Override
    public Paint getBasePaint() {
        checkNotDisposed();

        // The paint is rebuilt on every call, so mode changes made since the last call take
        // effect; the result is also kept in the public texturePaint field.
        rebuildPaint();
        return texturePaint;
    }

    // writes the stored graphics settings back to the target
    public void saveState(final PdfGraphics target) {
        // The five fields hold, in order, the smoothing, interpolation, pixel offset, compositing
        // quality and text rendering hint values; before restoreState has run they hold the same
        // defaults (3, 0, 0, 0, 0) that restoreState writes.
        target.setSmoothingMode(tileHeight);
        target.setInterpolationMode(offsetX);
        target.setPixelOffsetMode(stateFlags);
        target.setCompositingQuality(alphaLevel);
        target.setTextRenderingHint(offsetY);
    }

    // stores the graphics settings, then resets them on the graphics
    public void restoreState(final PdfGraphics graphics) {
        // Call this before saveState: it captures the target's current settings into the fields
        // that saveState later writes back.
        tileHeight = graphics.getSmoothingMode();
        offsetX = graphics.getInterpolationMode();
        stateFlags = graphics.getPixelOffsetMode();
        alphaLevel = graphics.getCompositingQuality();
        offsetY = graphics.getTextRenderingHint();

        graphics.setSmoothingMode(3);
        graphics.setInterpolationMode(0);
        graphics.setPixelOffsetMode(0);
        graphics.setCompositingQuality(0);
        graphics.setTextRenderingHint(0);
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints rh) {

        // Mode 4 draws the image through xform onto a bitmap reaching the far corner of userBounds
        // rounded up, e.g. a maximum of (120.3, 40.0) gives a 121 by 40 bitmap, then paints that
        // bitmap through a new mode-4 pattern with an identity transform, because the transform is
        // already in the pixels.
        if (this.getMode() == 4) {
            if (this.getTransform().isIdentity()) {
                AffineMatrix2.multiplyInto(xform, this.getTransform().getComponents(), 1);
            }

            BitmapImage image = new BitmapImage((int) Math.ceil(userBounds.getMaxX()), (int) Math.ceil(userBounds.getMaxY()));
            PdfGraphics graphics = PdfGraphics.wrapCanvas(image);

            graphics.drawImageTransformed(getImage(), AffineMatrix2.fromAffine(xform));

            ImagePattern pattern = new ImagePattern(image, this.getMode());

            return pattern.getBasePaint().createContext(cm, deviceBounds, userBounds, new AffineTransform(), rh);
        } else {
            // Other modes copy the source bitmap and rebuild texturePaint before delegating to the
            // superclass.
            retileSource();
            return super.createContext(cm, deviceBounds, userBounds, xform, rh);
        }
    }

    /**
     * Despite its name this draws nothing; it moves the pattern's transform by the offsets and
     * passes alignMode through to translateWithMode.
     */
    public void drawImage(float offsetX, float offsetY, int alignMode) {
        checkNotDisposed();
        super.translateWithMode(offsetX, offsetY, alignMode);
    }

    public void translateTransform(float offsetX, float offsetY) {
        checkNotDisposed();
        super.translate(offsetX, offsetY);
    }

    /**
     * The offsets go to skewWithMode as skew factors, not as a move.
     */
    public void shiftWithMode(float offsetX, float offsetY, int alignMode) {
        checkNotDisposed();
        super.skewWithMode(offsetX, offsetY, alignMode);
    }

    public void multiplyTransform(AffineMatrix2 transform, int alignMode) {
        checkNotDisposed();
        super.concatenateWithMode(transform, alignMode);
    }

    /**
     * Replaces the transform, unlike concatTransform, which keeps the current transform and
     * concatenates onto it.
     */
    public void setTransformMatrix(AffineMatrix2 matrix) {
        checkNotDisposed();
        applyTransform(matrix);
    }

    // Replaces the transform: identity, then the matrix (which must be invertible).
    private void applyTransform(AffineMatrix2 matrix) {
        super.reset();
        super.concatenateTransform(matrix);
    }

    /** Scales the pattern's transform by sx and sy, the scale applied before the current transform. */
    public void scaleTransform(float sx, float sy) {
        checkNotDisposed();
        AffineMatrix2 matrix = getTransform();
        matrix.scaleBy(sx, sy);
        applyTransform(matrix);
    }

    public void concatTransform(AffineMatrix2 matrix) {
        checkNotDisposed();
        super.concatenateTransform(matrix);
    }

    public void resetTransform() {
        checkNotDisposed();
        super.reset();
    }

    public void shift(float offsetX, float offsetY) {
        checkNotDisposed();
        super.skew(offsetX, offsetY);
    }

    /**
     * Despite the name, the value goes to the superclass scale method as a factor; applyTint and
     * the pixel alpha are not touched.
     */
    public void setAlpha(float alpha) {
        checkNotDisposed();
        super.scale(alpha);
    }

    public void setAlphaMode(float alpha, int alignMode) {
        checkNotDisposed();
        super.scaleWithMode(alpha, alignMode);
    }

    public AffineMatrix2 getTransformMatrix() {
        checkNotDisposed();
        return getTransform();
    }

    /**
     * Returns the live bounds field without the disposed check; changing the returned rectangle
     * changes the tile size that applyMode uses.
     */
    public FloatRect getBounds() {
        return this.bounds;
    }

    public int getMode() {
        checkNotDisposed();
        return (mode);
    }

    public void setMode(int applyMode) {
        checkNotDisposed();

        // Same rule as the constructor: only defined ImageModes values are accepted, and the new
        // mode applies at the next getBasePaint or createContext.
        if (!EnumBase.isDefined(ImageModes.class, applyMode)) {
            throw new InvalidEnumValueException(Messages.getMessage(""));
        }

        this.mode = applyMode;
    }

    /**
     * Disposes resources.
     */
    @Override
    public void dispose() {
        // Drops the paint and the source region, then calls markOpaque; checkNotDisposed throws
        // whenever isOpaque() is true.
        texturePaint = null;
        sourceImage = null;
        markOpaque();
    }

    /**
     * Public and replaced on every rebuildPaint; null before the first rebuild and after dispose.
     */
    public TexturePaint texturePaint;

    /**
     * Crops the brush's frame to the integer rectangle and wraps the crop in a new frame that uses
     * the screen resolution on both axes; no tiling happens here.
     */
    private BitmapImage buildTiledImage(final Brush7 brush, final Rect rect2D) {
        final BufferedImage base = (BufferedImage) brush.getFrame().getImage();
        final BufferedImage img = ImageCropper.crop(base, rect2D.getX(), rect2D.getY(), rect2D.getWidth(), rect2D.getHeight());
        final ImageFrame frame = new ImageFrame(img, null, TypeCode.getTertiaryKind(), ScreenInfo.getScreenResolution2(), ScreenInfo.getScreenResolution2(), CompressionType2.getDefault());

        return new BitmapImage(frame);
    }

    private void rebuildPaint() {
        AbstractImage applyImage = null;

        // Mode 0 tiles the stored region unchanged; any other mode passes through applyMode, which
        // enlarges the tile for mirroring.
        if (mode != 0) {
            applyImage = applyMode(sourceImage, mode, this.bounds);
        } else {
            applyImage = sourceImage;
        }

        // The anchor rectangle starts at (0,0) with the image's own size, so one tile covers
        // exactly its pixel width and height in user space; e.g. a 40 by 30 region in mode 1
        // becomes an 80 by 30 tile.
        texturePaint = new TexturePaint((BufferedImage) applyImage.getPages().getCurrent().getImage(), new Rectangle2D.Double(0, 0, applyImage.getImageWidth(),
                applyImage.getImageHeight()));

        applyTint();
    }

    public void applyTint() {

        // Nothing happens without attributes, a paint, or adjust settings that carry a colour
        // matrix; only the matrix's four scale entries and four offsets are used, each as an
        // absolute value.
        if (sourceTransform != null && texturePaint != null && texturePaint.getImage() != null) {
            final ColorAdjustSettings settings = sourceTransform.getAdjustSettings(1);
            if (settings == null) {
                return;
            }
            final ColorMatrix2 matrix = settings.colorMatrix;
            if (matrix == null) {
                return;
            }
            // each channel is scaled by the matrix diagonal, then shifted by its offset, clamped at 255
            BufferedImage image = texturePaint.getImage();
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    // Pixels are rewritten in place in the image held by the TexturePaint.
                    // Example: red 100 with a red scale of 1.5 becomes 150, then an offset of 30
                    // gives 180; red 200 with the same scale reaches 300 and is clamped to 255.
                    final int rgb = texturePaint.getImage().getRGB(x, y);
                    int alpha = (rgb >> 24) & 0xff;
                    int red = (rgb >> 16) & 0xff;
                    int green = (rgb >> 8) & 0xff;
                    int blue = (rgb >> 0) & 0xff;

                    float abs11 = Math.abs(matrix.getRed() * 1.0f);
                    red = (int) (abs11 * (float) red > 255.0 ? (float) 255.0 : (float) abs11 * (float) red);

                    final float abs12 = Math.abs(matrix.getGreen() * 1.0f);
                    green = (int) (abs12 * (float) green > 255.0 ? (float) 255.0 : (float) abs12 * (float) green);

                    final float abs13 = Math.abs(matrix.getBlue() * 1.0f);
                    blue = (int) (abs13 * (float) blue > 255.0 ? (float) 255.0 : (float) abs13 * (float) blue);

                    final float abs14 = Math.abs(matrix.getAlpha() * 1.0f);
                    alpha = (int) (abs14 * (float) alpha > 255.0 ? (float) 255.0 : (float) abs14 * (float) alpha);

                    final float abs9 = Math.abs(matrix.getRedOffset() * 1.0f);
                    red = (int) (abs9 + (float) red > 255.0 ? (float) 255.0 : abs9 + (float) red);

                    final float abs10 = Math.abs(matrix.getGreenOffset() * 1.0f);
                    green = (int) (abs10 + (float) green > 255.0 ? (float) 255.0 : abs10 + (float) green);

                    final float abs7 = Math.abs(matrix.getBlueOffset() * 1.0f);
                    blue = (int) (abs7 + (float) blue > 255.0 ? (float) 255.0 : abs7 + (float) blue);

                    final float abs8 = Math.abs(matrix.getAlphaOffset() * 1.0f);
                    alpha = (int) (abs8 + (float) alpha > 255.0 ? (float) 255.0 : abs8 + (float) alpha);

                    // Each channel is already within 0..255 here, so the masks only pack the
                    // channels back into ARGB order.
                    final int newRgb = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0);
                    texturePaint.getImage().setRGB(x, y, newRgb);
                }
            }
        }
    }

    private void retileSource() {
        // The source must be a BitmapImage for this cast; it is copied before rebuildPaint so the
        // paint is built from a fresh bitmap.
        sourceImage = BitmapImage.copyOf((BitmapImage) sourceImage);
        rebuildPaint();
    }

    private static FloatRect imageBounds(final AbstractImage image) {
        if (image == null) {
            throw new NullArgumentException("image");
        }

        // A Brush7 is measured by its frame image; AWT's getWidth(null) and getHeight(null) return
        // -1 while the size is not yet known.
        if (image instanceof Brush7) {
            final Image frame = ((Brush7) image).getFrame().getImage();
            return new FloatRect(0, 0, frame.getWidth(null), frame.getHeight(null));
        }

        return new FloatRect(0, 0, image.getImageWidth(), image.getImageHeight());
    }

    public static AbstractImage applyMode(final AbstractImage image, final int applyMode, final FloatRect bounds) {
        AffineMatrix2 matrix = null;
        PdfGraphics drawer = null;
        AbstractImage result = null;

        // Casting truncates fractional sizes, so bounds 40.7 wide give a 40 pixel tile before any
        // mirroring.
        final int realWidth = (int) (bounds.getWidth());
        final int realHeight = (int) (bounds.getHeight());
        int width = realWidth;
        int height = realHeight;
        switch (applyMode) {
            // Mode 1 doubles the width and draws the image twice; the matrix maps x to width - x,
            // so the flipped copy fills the right half, e.g. width 40 becomes 80 and source x = 0
            // lands at 80. A width of 1 stays 1 and gets no mirrored copy.
            case 1:
                // mirrored along x
                width = width != 1 ? width * 2 : width;
                drawer = PdfGraphics.wrapCanvas((result = new BitmapImage(width, height)));
                drawer.drawImageTransformed(image, new AffineMatrix2());

                if (width != 1) {
                    matrix = new AffineMatrix2(-1, 0, 0, 1, width, 0);
                    ((GraphicsDelegate) drawer).drawImageMatrix(image, matrix, true);
                }

                break;
            // Mode 2 does the same vertically: the height doubles unless it is 1, and y maps to
            // height - y, so the flipped copy fills the lower half.
            case 2:
                // mirrored along y
                height = height != 1 ? height * 2 : height;
                drawer = PdfGraphics.wrapCanvas((result = new BitmapImage(width, height)));
                drawer.drawImageTransformed(image, new AffineMatrix2());

                if (height != 1) {
                    matrix = new AffineMatrix2(1, 0, 0, -1, 0, height);
                    ((GraphicsDelegate) drawer).drawImageMatrix(image, matrix, true);
                }
                break;
            // Mode 3 builds a 2 by 2 grid: the original, an x flip, a y flip and, when neither
            // side equals 1, a flip on both axes into the far corner; a side equal to 1 is neither
            // doubled nor flipped.
            case 3:
                // mirrored along both axes
                width = width != 1 ? width * 2 : width;
                height = height != 1 ? height * 2 : height;

                drawer = PdfGraphics.wrapCanvas((result = new BitmapImage(width, height)));
                ((GraphicsDelegate) drawer).drawImageAt(image, new AffineMatrix2());

                if (width != 1) {
                    matrix = new AffineMatrix2(-1, 0, 0, 1, width, 0);
                    ((GraphicsDelegate) drawer).drawImageMatrix(image, matrix, true);
                }

                if (height != 1) {
                    matrix = new AffineMatrix2(1, 0, 0, -1, 0, height);
                    ((GraphicsDelegate) drawer).drawImageMatrix(image, matrix, true);
                }

                if (width != 1 && height != 1) {
                    matrix = new AffineMatrix2(-1, 0, 0, -1, width, height);
                    ((GraphicsDelegate) drawer).drawImageMatrix(image, matrix, true);
                }

                break;
            // Mode 4 and any other value return the input image as it is, with no new bitmap.
            case 4:
                result = image;
                break;
            default:
                result = image;
                break;
        }

        return result;
    }

    private final FloatRect bounds = new FloatRect();
    /**
     * A defined ImageModes value: 0 plain tile, 1 to 3 mirrored tiles, 4 rendered through the
     * transform in createContext.
     */
    private int mode;
    private AbstractImage sourceImage;
    /**
     * The ImageAttributes given at construction, or null; applyTint reads its colour matrix.
     */
    private ImageAttributes sourceTransform;

    private int tileHeight = 3;
    private int offsetX = 0;
    private int stateFlags = 0;
    private int alphaLevel = 0;
    private int offsetY = 0;

    /**
     * Throws ArgumentException2 whenever isOpaque() reports true.
     */
    private void checkNotDisposed() {
        if (isOpaque()) {
            throw new ArgumentException2(XorStringDecoderB.decode(""));
        }
    }

}
