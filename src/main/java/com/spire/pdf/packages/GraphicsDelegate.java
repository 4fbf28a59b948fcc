/*
 * Carries out the drawing calls of PdfGraphics with Java2D. Every line, curve and shape overload
 * turns its arguments into floats and ends in draw or fill. Text goes through layoutLines and
 * placeLines, and each image call ends in drawImageCore after its source rectangle is turned into
 * pixels. No world transform is kept apart: the Graphics2D transform is built as base transform,
 * then page unit and scale, then world, and worldTransform recovers the world part from it, so
 * page unit, page scale and transform changes all go through setWorldTransform. The clip lives
 * only in the Graphics2D, and the rendering modes reach it through applyHints, which the setters
 * of those modes call.
 */
package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * The raster graphics: draws with Java2D on the image's BufferedImage. Pens are strokes and
 * brushes are paints of their own, so they go to the Graphics2D as they are. The Graphics2D
 * transform is the whole transform (page unit and scale times the world transform); the world
 * transform is read back from it, so state set through getGraphics2D is seen here too.
 */
public class GraphicsDelegate extends PdfGraphics {

    // string format flags
    private static final int FORMAT_MEASURE_TRAILING_SPACES = 0x800;
    /**
     * Turns wrapping off, so layoutLines makes one line per paragraph however wide it is.
     */
    private static final int FORMAT_NO_WRAP = 0x1000;
    /**
     * With a layout height, layoutLines drops the lines beyond those that fit wholly in it.
     */
    private static final int FORMAT_LINE_LIMIT = 0x2000;
    /**
     * Keeps drawText from clipping to the layout rectangle.
     */
    private static final int FORMAT_NO_CLIP = 0x4000;

    // the adjust type whose image attributes apply to bitmaps
    private static final int ADJUST_BITMAP = 1;

    /**
     * The image whose BufferedImage the first constructor draws on; the protected constructor
     * leaves it null.
     */
    private AbstractImage image;
    // the surface's size in device pixels and its resolution
    private int surfaceWidth;
    /**
     * The size is taken before the base transform: clear and visibleClip map the rectangle 0, 0,
     * width, height through it.
     */
    private int surfaceHeight;
    /**
     * physicalSize scales an image's pixels by this resolution over the image's own.
     */
    private float dpiX;
    private float dpiY;
    // the device transform the surface starts from (identity on an image) and its inverse
    private AffineTransform baseTransform = new AffineTransform();
    /**
     * Kept beside the base so worldTransform need not invert it on each call; the protected
     * constructor throws IllegalArgumentException when the base has no inverse.
     */
    private AffineTransform baseInverse = new AffineTransform();
    // the Graphics2D made on the image, which dispose releases
    private Graphics2D ownGraphics;
    // the Graphics2D drawn on: the own one, or another surface's after setSurface
    private Graphics2D graphics;
    /**
     * pageUnit and pageScale together give pageFactor; their setters keep the world transform
     * while the device transform changes.
     */
    private int pageUnit = 1;
    private float pageScale = 1.0F;
    /**
     * Starts at 3, which applyHints maps to anti-aliasing off; only 2 and 4 turn it on.
     */
    private int smoothingMode = 3;
    /**
     * Starts at 3, which falls to the bilinear default in applyHints.
     */
    private int interpolationMode = 3;
    /**
     * A pixel offset mode of 2 or 4 selects pure stroke control, any other normalized strokes.
     */
    private int pixelOffsetMode;
    /**
     * Compositing mode 1 makes drawing replace pixels with AlphaComposite.Src; any other blends
     * over them.
     */
    private int compositingMode;
    private int compositingQuality;
    /**
     * A text rendering hint of 3 or more turns text anti-aliasing on.
     */
    private int textRenderingHint;
    private int textContrast = 4;
    private int renderingFlags;
    private IntPoint origin = IntPoint.ORIGIN;
    /**
     * Replaced whole by applyState and swapped by exchangeState, which hands back the previous
     * one.
     */
    private RenderState renderState = new RenderState();
    private GraphicsOption graphicsOption = new GraphicsOption();
    /**
     * Set by the first dispose so later calls do nothing.
     */
    private boolean disposed;

    /**
     * Draws on a Graphics2D created on the image's BufferedImage, at the image's own size and
     * resolution; the base transform stays identity.
     */
    public GraphicsDelegate(AbstractImage image) {
        this.image = image;
        ownGraphics = image.getImage().createGraphics();
        graphics = ownGraphics;
        surfaceWidth = image.getImage().getWidth();
        surfaceHeight = image.getImage().getHeight();
        dpiX = image.getHorizontalResolution();
        dpiY = image.getVerticalResolution();
        // Hints go on once the Graphics2D exists, so the starting mode values take effect at once.
        applyHints();
    }

    /** Draws on a Graphics2D that another owner keeps (a printer's page), from its transform base. */
    protected GraphicsDelegate(Graphics2D target, int width, int height, float dpi, AffineTransform base) {
        graphics = target;
        surfaceWidth = width;
        surfaceHeight = height;
        dpiX = dpi;
        dpiY = dpi;
        // The base is copied, so later changes to the caller's transform do not reach this
        // surface.
        baseTransform = new AffineTransform(base);
        try {
            baseInverse = base.createInverse();
        } catch (NoninvertibleTransformException e) {
            throw new IllegalArgumentException(e);
        }
        // The Graphics2D starts at the base transform, so drawing begins in the caller's
        // coordinates before any page scale or world transform is applied.
        graphics.setTransform(baseTransform);
        applyHints();
    }

    // ---- helpers ----

    private void applyHints() {
        // The hints live in the Graphics2D, so this runs after every mode change and after
        // setSurface, since a new Graphics2D has none of them.
        boolean smooth = smoothingMode == 2 || smoothingMode == 4;
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                smooth ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);

        Object interpolation;
        switch (interpolationMode) {
            case 5:
                interpolation = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
                break;
            case 2:
            case 4:
            case 7:
                interpolation = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
                break;
            default:
                interpolation = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
                break;
        }
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);

        boolean textSmooth = textRenderingHint >= 3;
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                textSmooth ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

        graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                pixelOffsetMode == 2 || pixelOffsetMode == 4
                        ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_NORMALIZE);

        Object quality;
        switch (compositingQuality) {
            case 1:
                quality = RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED;
                break;
            case 2:
            case 3:
                quality = RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY;
                break;
            default:
                quality = RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT;
                break;
        }
        graphics.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, quality);

        graphics.setComposite(compositingMode == 1 ? AlphaComposite.Src : AlphaComposite.SrcOver);
    }

    /** Device pixels per page unit: the page unit times the page scale. */
    private float pageFactor() {
        // Scaling an identity by the page unit and scale leaves that factor as scaleX; only the x
        // scale is read, so both axes are taken as scaled alike.
        return (float) UnitConverter.scaleTransform(new AffineTransform(), pageUnit, pageScale).getScaleX();
    }

    /**
     * The base transform with the page unit and scale on it, which spaceToDevice uses for space 1.
     */
    private AffineTransform pageTransform() {
        return UnitConverter.scaleTransform(new AffineTransform(baseTransform), pageUnit, pageScale);
    }

    private AffineTransform worldTransform() {
        // The Graphics2D transform is base times page scale times world, so the world part is the
        // inverse page scale times the base inverse times that transform. For example, with an
        // identity base, a page factor of 2 and a Graphics2D scale of 6, the world scale read back
        // is 3.
        float factor = pageFactor();
        AffineTransform world = AffineTransform.getScaleInstance(1.0 / factor, 1.0 / factor);
        world.concatenate(baseInverse);
        world.concatenate(graphics.getTransform());
        return world;
    }

    private void setWorldTransform(AffineTransform world) {
        // The reverse of worldTransform: the world transform gets the page unit and scale through
        // UnitConverter and the base goes in front of it.
        AffineTransform transform = new AffineTransform(baseTransform);
        transform.concatenate(UnitConverter.scaleTransform(new AffineTransform(world), pageUnit, pageScale));
        graphics.setTransform(transform);
    }

    /**
     * Space 0 maps through the full Graphics2D transform, space 1 through the page transform and
     * any other through the identity.
     */
    private AffineTransform spaceToDevice(int space) {
        switch (space) {
            case 0:
                return graphics.getTransform();
            case 1:
                return pageTransform();
            default:
                return new AffineTransform();
        }
    }

    private void draw(StrokeStyle2 pen, Shape shape) {
        // The pen is itself the Stroke and its paint is what getPath returns; both are set before
        // each draw because the Graphics2D may still hold another call's paint and stroke.
        graphics.setPaint(pen.getPath());
        graphics.setStroke(pen);
        graphics.draw(shape);
    }

    private void fill(TransformablePaint brush, Shape shape) {
        // The brush is itself a Paint; the stroke left on the Graphics2D does not matter to fill.
        graphics.setPaint(brush);
        graphics.fill(shape);
    }

    private static FloatRect toFloatRect(Rect rect) {
        return new FloatRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private static Rectangle2D toRectangle(FloatRect rect) {
        return new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private static Path2D polyline(FloatPoint[] points, boolean close) {
        // The first point starts the path and each later one adds a straight segment; with no
        // points the path stays empty and is not closed.
        Path2D.Float path = new Path2D.Float();
        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                path.moveTo(points[i].getX(), points[i].getY());
            } else {
                path.lineTo(points[i].getX(), points[i].getY());
            }
        }
        if (close && points.length > 0) {
            path.closePath();
        }
        return path;
    }

    private static Shape arc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        PdfPath2 path = new PdfPath2();
        path.addArc(x, y, width, height, startAngle, sweepAngle);
        return PdfPath2.toShape(path);
    }

    private static Shape pie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        GeneralPath path = new GeneralPath();
        // The pie starts at the centre of the bounding box; appending the arc with connect true
        // draws the edge to the arc's start, and closing adds the edge back to the centre.
        path.moveTo(x + width / 2.0F, y + height / 2.0F);
        path.append(arc(x, y, width, height, startAngle, sweepAngle), true);
        path.closePath();
        return path;
    }

    private static FloatPoint[] corners(float x, float y, float width, float height) {
        // Upper-left, upper-right and lower-left of the box: the three points AffineMatrix2 takes
        // for a parallelogram.
        return new FloatPoint[]{new FloatPoint(x, y), new FloatPoint(x + width, y), new FloatPoint(x, y + height)};
    }

    private static BufferedImage sourceOf(AbstractImage source) {
        // A plain image gives its BufferedImage; a Brush7 gives the image of its frame, copied
        // onto a new ARGB buffer when that image is not already a BufferedImage.
        if (!(source instanceof Brush7)) {
            return source.getImage();
        }
        Image frame = ((Brush7) source).getFrame().getImage();
        if (frame instanceof BufferedImage) {
            return (BufferedImage) frame;
        }
        BufferedImage buffer = new BufferedImage(frame.getWidth(null), frame.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = buffer.createGraphics();
        g.drawImage(frame, 0, 0, null);
        g.dispose();
        return buffer;
    }

    /** A length of the source image in the unit, in its pixels. */
    private static float toPixels(float value, int unit, float resolution) {
        // Units up to 2, and an image with no resolution, leave the value as it is; other units go
        // through UnitConverter.toPoints with target unit 4 and are multiplied by the resolution.
        if (unit <= 2 || resolution <= 0) {
            return value;
        }
        return UnitConverter.toPoints(unit, 4, value) * resolution;
    }

    private static FloatRect toPixels(FloatRect rect, int unit, AbstractImage source) {
        float rx = source.getHorizontalResolution();
        float ry = source.getVerticalResolution();
        return new FloatRect(toPixels(rect.getX(), unit, rx), toPixels(rect.getY(), unit, ry),
                toPixels(rect.getWidth(), unit, rx), toPixels(rect.getHeight(), unit, ry));
    }

    /** The size the image has at its resolution, in page units. */
    private FloatSize physicalSize(AbstractImage source) {
        BufferedImage buffer = sourceOf(source);
        float width = buffer.getWidth();
        float height = buffer.getHeight();
        float rx = source.getHorizontalResolution();
        float ry = source.getVerticalResolution();
        // Pixels are scaled by surface dpi over image dpi, then divided by the page factor: 300
        // pixels at 300 dpi on a 96 dpi surface are 96 device pixels, which with a page factor of
        // 2 are 48 page units. A resolution of 0 on either side skips the dpi step.
        if (rx > 0 && getDpiX() > 0) {
            width = width * getDpiX() / rx;
        }
        if (ry > 0 && getDpiY() > 0) {
            height = height * getDpiY() / ry;
        }
        float factor = pageFactor();
        return new FloatSize(width / factor, height / factor);
    }

    /**
     * Draws the part of the image (in its pixels; null for the whole) onto the parallelogram
     * whose upper-left, upper-right and lower-left corners are the points.
     */
    private void drawImageCore(AbstractImage source, FloatRect srcRect, FloatPoint[] destPoints, ImageAttributes attributes) {
        BufferedImage buffer = sourceOf(source);
        // Null means the whole image; a part with no width or height draws nothing.
        FloatRect part = srcRect == null ? new FloatRect(0, 0, buffer.getWidth(), buffer.getHeight()) : srcRect;
        if (part.getWidth() <= 0 || part.getHeight() <= 0) {
            return;
        }
        // The part is widened to whole pixels and cut to the image: a part at x 10.5 with width 20
        // takes pixels 10 to 30, since x1 is ceil(30.5) = 31.
        int x0 = (int) Math.max(0, Math.floor(part.getX()));
        int y0 = (int) Math.max(0, Math.floor(part.getY()));
        int x1 = (int) Math.min(buffer.getWidth(), Math.ceil(part.getX() + part.getWidth()));
        int y1 = (int) Math.min(buffer.getHeight(), Math.ceil(part.getY() + part.getHeight()));
        if (x1 <= x0 || y1 <= y0) {
            return;
        }
        // getSubimage shares pixels with the image, but applyAttributes writes into a new buffer,
        // so the source is left as it was.
        BufferedImage pixels = buffer.getSubimage(x0, y0, x1 - x0, y1 - y0);
        if (attributes != null) {
            pixels = applyAttributes(pixels, attributes);
        }
        // The matrix maps the part rectangle onto the destination parallelogram; the sub-image's
        // pixel 0, 0 sits at x0, y0 of that rectangle, hence the translate after it.
        AffineTransform transform = new AffineMatrix2(part, destPoints).toAffineTransform();
        transform.translate(x0, y0);
        graphics.drawImage(pixels, transform, null);
    }

    private void drawImageCore(AbstractImage source, FloatRect srcRect, int srcUnit, FloatPoint[] destPoints, ImageAttributes attributes) {
        // The source rectangle is turned from its unit into pixels first, as toPixels does.
        drawImageCore(source, toPixels(srcRect, srcUnit, source), destPoints, attributes);
    }

    /** The image's pixels through the colour key and colour matrix the attributes set for bitmaps. */
    private static BufferedImage applyAttributes(BufferedImage pixels, ImageAttributes attributes) {
        ColorAdjustSettings settings = attributes.getAdjustSettings(ADJUST_BITMAP);
        // Only the bitmap adjust settings are read; without a colour matrix or a low colour key
        // the pixels come back untouched.
        if (settings == null || (settings.colorMatrix == null && settings.colorKeyLow == null)) {
            return pixels;
        }
        BufferedImage result = new BufferedImage(pixels.getWidth(), pixels.getHeight(), BufferedImage.TYPE_INT_ARGB);
        ColorMatrix2 matrix = settings.colorMatrix;
        for (int y = 0; y < pixels.getHeight(); y++) {
            for (int x = 0; x < pixels.getWidth(); x++) {
                int argb = pixels.getRGB(x, y);
                // A pixel whose red, green and blue all lie within the key's bounds becomes fully
                // transparent and skips the matrix; the key needs both bounds set.
                if (settings.colorKeyLow != null && settings.colorKeyHigh != null
                        && inKeyRange(argb, settings.colorKeyLow.toArgb(), settings.colorKeyHigh.toArgb())) {
                    result.setRGB(x, y, 0);
                    continue;
                }
                if (matrix != null) {
                    // The row vector is red, green, blue, alpha and a constant 1, each from 0 to
                    // 1; column c of the product gives red, green, blue and alpha in turn, so
                    // matrix row 4 adds offsets. With the identity in the first four rows a pixel
                    // comes out unchanged.
                    float[] in = {((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
                            ((argb >>> 24) & 0xff) / 255f, 1f};
                    int[] out = new int[4];
                    for (int column = 0; column < 4; column++) {
                        float value = 0;
                        for (int row = 0; row < 5; row++) {
                            value += in[row] * matrix.get(row, column);
                        }
                        // Results are rounded back from the 0 to 1 scale and held within 0 to 255,
                        // so 1.2 gives 255 and -0.1 gives 0.
                        out[column] = Math.max(0, Math.min(255, Math.round(value * 255f)));
                    }
                    // Repacked as alpha, red, green, blue, the layout getRGB and setRGB use.
                    argb = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
                }
                result.setRGB(x, y, argb);
            }
        }
        return result;
    }

    private static boolean inKeyRange(int argb, int low, int high) {
        // Shifts 0, 8 and 16 check blue, green and red; alpha is not compared, and both bounds are
        // inclusive.
        for (int shift = 0; shift <= 16; shift += 8) {
            int value = (argb >> shift) & 0xff;
            if (value < ((low >> shift) & 0xff) || value > ((high >> shift) & 0xff)) {
                return false;
            }
        }
        return true;
    }

    private static boolean aborted(DeferredOp abort, HandleValue callbackData) {
        // With no abort callback the drawing goes on; a true result from it stops the drawing
        // before any pixel is touched.
        return abort != null && abort.compute(callbackData);
    }

    /**
     * Gives each record of the metafile to the callback; when it takes them all, the metafile is
     * played onto the parallelogram through the metafile's own player.
     */
    private void enumerateRecordsCore(Brush7 metafile, FloatPoint[] destPoints, FloatRect srcRect, int unit, RecordCallback callback) {
        Metafile content = metafile.getContent();
        // Each record's data from index 6 on, getCapacity bytes long, goes to the callback with
        // the record's getLength value first; a false answer stops at once, so the metafile is
        // drawn only when every record is accepted or there is no callback.
        if (callback != null) {
            for (ByteStream2 record : content.getRecords()) {
                byte[] data = new byte[record.getPosition()];
                record.readBytes(data, 6);
                byte[] body = new byte[record.getCapacity()];
                System.arraycopy(data, 6, body, 0, body.length);
                if (!callback.onRecord(record.getLength(), 0, body.length, body)) {
                    return;
                }
            }
        }
        // Without a source rectangle the whole metafile, in its pixels, is played; a given one is
        // first converted from its unit as an image's is.
        FloatRect source = srcRect == null ? new FloatRect(0, 0, metafile.getWidth(), metafile.getHeight())
                : toPixels(srcRect, unit, metafile);
        if (source.getWidth() <= 0 || source.getHeight() <= 0) {
            return;
        }
        // Drawing is clipped to where the source rectangle lands, so content outside it does not
        // show; the previous clip is put back afterwards.
        Shape clip = graphics.getClip();
        AffineTransform transform = new AffineMatrix2(source, destPoints).toAffineTransform();
        graphics.clip(transform.createTransformedShape(toRectangle(source)));
        content.paintWithTransform(graphics, transform);
        graphics.setClip(clip);
    }

    private void enumerateRecordsCore(Brush7 metafile, FloatPoint destPoint, FloatRect srcRect, int unit, RecordCallback callback) {
        // The destination is the metafile's physical size, cut by the share of its pixels the
        // source rectangle takes: half the width gives half the size.
        FloatSize size = physicalSize(metafile);
        float width = size.getWidth();
        float height = size.getHeight();
        if (srcRect != null) {
            FloatRect pixels = toPixels(srcRect, unit, metafile);
            width = width * pixels.getWidth() / metafile.getWidth();
            height = height * pixels.getHeight() / metafile.getHeight();
        }
        enumerateRecordsCore(metafile, corners(destPoint.getX(), destPoint.getY(), width, height), srcRect, unit, callback);
    }

    // ---- text ----

    /** The font at its size in world units. */
    private Font worldFont(FontMatch font) {
        Font awtFont = font.getFont();
        // Unit 0 takes the requested size as world units directly; otherwise the font's size is
        // divided by the page factor so that the page scale brings it back, so 12 with a factor of
        // 2 becomes 6.
        if (font.getUnit() == 0) {
            return awtFont.deriveFont(font.getSize());
        }
        float factor = pageFactor();
        return factor == 1.0F ? awtFont : awtFont.deriveFont(awtFont.getSize2D() / factor);
    }

    private float lineHeight(Font font) {
        // Measured on the sample Ag with the current render context, so the height follows the
        // Graphics2D's hints and transform.
        LineMetrics metrics = font.getLineMetrics("Ag", graphics.getFontRenderContext());
        return metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
    }

    private float textWidth(String text, int start, int end, Font font, int flags) {
        // Trailing spaces are left out of the width unless the measure-trailing-spaces flag is
        // set; then ab followed by two spaces measures as ab, and a run of only spaces measures 0.
        if ((flags & FORMAT_MEASURE_TRAILING_SPACES) == 0) {
            while (end > start && text.charAt(end - 1) == ' ') {
                end--;
            }
        }
        if (end <= start) {
            return 0;
        }
        FontRenderContext context = graphics.getFontRenderContext();
        return (float) font.getStringBounds(text, start, end, context).getWidth();
    }

    /**
     * Breaks the text into lines, at line feeds and, where the width is given and wrapping is on,
     * at the last space that fits (or within a word that is wider than the line). Each line is
     * its start and end in the text.
     */
    private List<int[]> layoutLines(String text, Font font, float width, float height, int flags) {
        List<int[]> lines = new ArrayList<int[]>();
        // Wrapping needs a positive width; a width of 0, as a point layout or a null area gives,
        // keeps each paragraph on one line.
        boolean wrap = width > 0 && (flags & FORMAT_NO_WRAP) == 0;
        int start = 0;
        // Empty text gives no lines at all; otherwise each line feed ends a paragraph, and a
        // trailing line feed adds one last empty line.
        while (!text.isEmpty()) {
            int feed = text.indexOf('\n', start);
            int end = feed < 0 ? text.length() : feed;
            // A carriage return just before the feed is not part of the line.
            int paragraphEnd = end > start && text.charAt(end - 1) == '\r' ? end - 1 : end;
            if (!wrap) {
                lines.add(new int[]{start, paragraphEnd});
            } else {
                int lineStart = start;
                // Binary search for the furthest end whose width, trailing spaces not counted,
                // fits the room; fit stays at lineStart when not even one character fits. It
                // relies on widths growing with the end index.
                do {
                    int low = lineStart + 1;
                    int high = paragraphEnd;
                    int fit = lineStart;
                    while (low <= high) {
                        int middle = (low + high) >>> 1;
                        if (textWidth(text, lineStart, middle, font, 0) <= width) {
                            fit = middle;
                            low = middle + 1;
                        } else {
                            high = middle - 1;
                        }
                    }
                    if (fit >= paragraphEnd) {
                        lines.add(new int[]{lineStart, paragraphEnd});
                        break;
                    }
                    // Breaks at the last space at or before fit: for hello world with room for
                    // hello wo (fit 8) the line is 0 to 5 and the next starts at 6 once spaces are
                    // skipped. With no space after lineStart the word is cut at fit, taking at
                    // least one character, so the loop always moves on.
                    int space = text.lastIndexOf(' ', fit);
                    int lineEnd = space > lineStart ? space : Math.max(fit, lineStart + 1);
                    lines.add(new int[]{lineStart, lineEnd});
                    lineStart = lineEnd;
                    while (lineStart < paragraphEnd && text.charAt(lineStart) == ' ') {
                        lineStart++;
                    }
                } while (lineStart < paragraphEnd);
            }
            if (feed < 0) {
                break;
            }
            start = feed + 1;
        }
        // Only whole lines are kept: a height of 50 with a line height of 14 keeps 3.
        if (height > 0 && (flags & FORMAT_LINE_LIMIT) != 0) {
            int fitting = (int) (height / lineHeight(font));
            while (lines.size() > fitting) {
                lines.remove(lines.size() - 1);
            }
        }
        return lines;
    }

    /**
     * Alignment 1 centres and 2 puts the text at the far end, any other at the start: with room
     * 100 and 40 used, 1 gives 30 and 2 gives 60. With room 0, as at a point, 1 gives -20,
     * centring the text on the point.
     */
    private static float align(int alignment, float room, float used) {
        switch (alignment) {
            case 1:
                return (room - used) / 2.0F;
            case 2:
                return room - used;
            default:
                return 0;
        }
    }

    /**
     * Where each line of the text goes: its start and end in the text and its left and top, in
     * world units. The layout is a rectangle, or a point where its width and height are 0.
     */
    private List<float[]> placeLines(String text, Font font, FloatRect layout, FontRenderContext2 format) {
        // A null format means no flags and start alignment both ways.
        int flags = format == null ? 0 : format.getFormatFlags();
        int alignment = format == null ? 0 : format.getAlignment();
        int lineAlignment = format == null ? 0 : format.getLineAlignment();
        float lineHeight = lineHeight(font);
        List<int[]> lines = layoutLines(text, font, layout.getWidth(), layout.getHeight(), flags);
        // Lines are stacked from a top set by the line alignment against the height of all lines
        // together.
        float top = layout.getY() + align(lineAlignment, layout.getHeight(), lines.size() * lineHeight);
        List<float[]> placed = new ArrayList<float[]>();
        for (int i = 0; i < lines.size(); i++) {
            int[] line = lines.get(i);
            float width = textWidth(text, line[0], line[1], font, flags);
            float left = layout.getX() + align(alignment, layout.getWidth(), width);
            // Each entry is start, end, left, top and width, all as floats; callers cast start and
            // end back to ints.
            placed.add(new float[]{line[0], line[1], left, top + i * lineHeight, width});
        }
        return placed;
    }

    private void drawText(String text, FontMatch font, TransformablePaint brush, FloatRect layout, FontRenderContext2 format) {
        Font awtFont = worldFont(font);
        int flags = format == null ? 0 : format.getFormatFlags();
        // drawString takes a baseline, so each line's top is moved down by the ascent.
        float ascent = awtFont.getLineMetrics("Ag", graphics.getFontRenderContext()).getAscent();
        Shape clip = graphics.getClip();
        // Clipping needs a real rectangle: a point layout or the no-clip flag leaves the clip
        // alone, and the old clip is put back after drawing.
        if (layout.getWidth() > 0 && layout.getHeight() > 0 && (flags & FORMAT_NO_CLIP) == 0) {
            graphics.clip(toRectangle(layout));
        }
        graphics.setPaint(brush);
        graphics.setFont(awtFont);
        for (float[] line : placeLines(text, awtFont, layout, format)) {
            // Empty lines, such as blank paragraphs, take their height but draw nothing.
            if (line[1] > line[0]) {
                graphics.drawString(text.substring((int) line[0], (int) line[1]), line[2], line[3] + ascent);
            }
        }
        graphics.setClip(clip);
    }

    private FloatSize measureText(String text, FontMatch font, FloatSize area, FontRenderContext2 format, int[] charactersFitted, int[] linesFilled) {
        Font awtFont = worldFont(font);
        int flags = format == null ? 0 : format.getFormatFlags();
        // A null area gives width and height 0, so no wrapping and no line limit.
        float width = area == null ? 0 : area.getWidth();
        float height = area == null ? 0 : area.getHeight();
        List<int[]> lines = layoutLines(text, awtFont, width, height, flags);
        float measured = 0;
        for (int[] line : lines) {
            measured = Math.max(measured, textWidth(text, line[0], line[1], awtFont, flags));
        }
        if (charactersFitted != null && charactersFitted.length > 0) {
            // The characters fitted is the end index of the last line kept, so text cut by the
            // line limit reports where it stops.
            charactersFitted[0] = lines.isEmpty() ? 0 : lines.get(lines.size() - 1)[1];
        }
        if (linesFilled != null && linesFilled.length > 0) {
            linesFilled[0] = lines.size();
        }
        // The size is the widest line by the number of lines times the line height.
        return new FloatSize(measured, lines.size() * lineHeight(awtFont));
    }

    // ---- lines, curves and shapes ----

    @Override
    public void drawLine(StrokeStyle2 pen, IntPoint start, IntPoint end) {
        // Each line overload ends in drawLineCoordsF, which strokes a Line2D with the pen.
        drawLineCoordsF(pen, start.getX(), start.getY(), end.getX(), end.getY());
    }

    @Override
    public void drawLineF(StrokeStyle2 pen, FloatPoint start, FloatPoint end) {
        drawLineCoordsF(pen, start.getX(), start.getY(), end.getX(), end.getY());
    }

    @Override
    public void drawLineCoords(StrokeStyle2 pen, int x1, int y1, int x2, int y2) {
        drawLineCoordsF(pen, x1, y1, x2, y2);
    }

    @Override
    public void drawLineCoordsF(StrokeStyle2 pen, float x1, float y1, float x2, float y2) {
        draw(pen, new Line2D.Float(x1, y1, x2, y2));
    }

    @Override
    public void drawLines(StrokeStyle2 pen, IntPoint[] points) {
        drawLinesF(pen, FloatPoint.fromIntPointArray(points));
    }

    @Override
    public void drawLinesF(StrokeStyle2 pen, FloatPoint[] points) {
        draw(pen, polyline(points, false));
    }

    @Override
    public void drawPolygon(StrokeStyle2 pen, IntPoint[] points) {
        drawPolygonF(pen, FloatPoint.fromIntPointArray(points));
    }

    @Override
    public void drawPolygonF(StrokeStyle2 pen, FloatPoint[] points) {
        // The same polyline as drawLinesF, closed back to its first point.
        draw(pen, polyline(points, true));
    }

    @Override
    public void drawRectangle(StrokeStyle2 pen, int x, int y, int width, int height) {
        drawRectangleF(pen, x, y, width, height);
    }

    @Override
    public void drawRectangleF(StrokeStyle2 pen, float x, float y, float width, float height) {
        // Every rectangle overload ends here and is stroked as a Rectangle2D.
        draw(pen, new Rectangle2D.Float(x, y, width, height));
    }

    @Override
    public void drawRectangleIn(StrokeStyle2 pen, Rect rect) {
        drawRectangleF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawRectangleInF(StrokeStyle2 pen, FloatRect rect) {
        drawRectangleF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawRectangles(StrokeStyle2 pen, Rect[] rects) {
        // Each rectangle is drawn on its own, in order.
        for (Rect rect : rects) {
            drawRectangleIn(pen, rect);
        }
    }

    @Override
    public void drawRectanglesF(StrokeStyle2 pen, FloatRect[] rects) {
        for (FloatRect rect : rects) {
            drawRectangleInF(pen, rect);
        }
    }

    @Override
    public void drawEllipse(StrokeStyle2 pen, int x, int y, int width, int height) {
        drawEllipseF(pen, x, y, width, height);
    }

    @Override
    public void drawEllipseF(StrokeStyle2 pen, float x, float y, float width, float height) {
        // Ellipses are built as a PdfPath2 and stroked through drawPath, as bezier lists and
        // curves are.
        PdfPath2 path = new PdfPath2();
        path.addEllipse(x, y, width, height);
        drawPath(pen, path);
    }

    @Override
    public void drawEllipseIn(StrokeStyle2 pen, Rect rect) {
        drawEllipseF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawEllipseInF(StrokeStyle2 pen, FloatRect rect) {
        drawEllipseF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawArc(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        drawArcF(pen, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void drawArcF(StrokeStyle2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Arcs come from PdfPath2.addArc, turned into a Shape.
        draw(pen, arc(x, y, width, height, startAngle, sweepAngle));
    }

    @Override
    public void drawArcIn(StrokeStyle2 pen, Rect rect, float startAngle, float sweepAngle) {
        drawArcF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawArcInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        drawArcF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawPie(StrokeStyle2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        drawPieF(pen, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void drawPieF(StrokeStyle2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // A pie is the arc with both radii back to the centre, stroked as one closed outline.
        draw(pen, pie(x, y, width, height, startAngle, sweepAngle));
    }

    @Override
    public void drawPieIn(StrokeStyle2 pen, Rect rect, float startAngle, float sweepAngle) {
        drawPieF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawPieInF(StrokeStyle2 pen, FloatRect rect, float startAngle, float sweepAngle) {
        drawPieF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawBezier(StrokeStyle2 pen, IntPoint point1, IntPoint point2, IntPoint point3, IntPoint point4) {
        drawBezierCoords(pen, point1.getX(), point1.getY(), point2.getX(), point2.getY(),
                point3.getX(), point3.getY(), point4.getX(), point4.getY());
    }

    @Override
    public void drawBezierF(StrokeStyle2 pen, FloatPoint point1, FloatPoint point2, FloatPoint point3, FloatPoint point4) {
        drawBezierCoords(pen, point1.getX(), point1.getY(), point2.getX(), point2.getY(),
                point3.getX(), point3.getY(), point4.getX(), point4.getY());
    }

    @Override
    public void drawBezierCoords(StrokeStyle2 pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // One cubic segment from the first point through the two control points to the fourth.
        Path2D.Float path = new Path2D.Float();
        path.moveTo(x1, y1);
        path.curveTo(x2, y2, x3, y3, x4, y4);
        draw(pen, path);
    }

    @Override
    public void drawBeziers(StrokeStyle2 pen, IntPoint[] points) {
        drawBeziersF(pen, FloatPoint.fromIntPointArray(points));
    }

    @Override
    public void drawBeziersF(StrokeStyle2 pen, FloatPoint[] points) {
        PdfPath2 path = new PdfPath2();
        path.addBezierPoints(points);
        drawPath(pen, path);
    }

    @Override
    public void drawCurve(StrokeStyle2 pen, IntPoint[] points) {
        // Curves given no tension take 0.5.
        drawCurveTensionF(pen, FloatPoint.fromIntPointArray(points), 0.5F);
    }

    @Override
    public void drawCurveF(StrokeStyle2 pen, FloatPoint[] points) {
        drawCurveTensionF(pen, points, 0.5F);
    }

    @Override
    public void drawCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension) {
        drawCurveTensionF(pen, FloatPoint.fromIntPointArray(points), tension);
    }

    @Override
    public void drawCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension) {
        PdfPath2 path = new PdfPath2();
        path.addSmoothCurve(points, tension);
        drawPath(pen, path);
    }

    @Override
    public void drawCurveSegmentsF(StrokeStyle2 pen, FloatPoint[] points, int offset, int segments) {
        drawCurveSegmentsTensionF(pen, points, offset, segments, 0.5F);
    }

    @Override
    public void drawCurveSegmentsTension(StrokeStyle2 pen, IntPoint[] points, int offset, int segments, float tension) {
        drawCurveSegmentsTensionF(pen, FloatPoint.fromIntPointArray(points), offset, segments, tension);
    }

    @Override
    public void drawCurveSegmentsTensionF(StrokeStyle2 pen, FloatPoint[] points, int offset, int segments, float tension) {
        PdfPath2 path = new PdfPath2();
        path.addSplineSection(points, offset, segments, tension);
        drawPath(pen, path);
    }

    @Override
    public void drawClosedCurve(StrokeStyle2 pen, IntPoint[] points) {
        // Closed curves given no tension take 0.5, with fill mode 0.
        drawClosedCurveTensionF(pen, FloatPoint.fromIntPointArray(points), 0.5F, 0);
    }

    @Override
    public void drawClosedCurveF(StrokeStyle2 pen, FloatPoint[] points) {
        drawClosedCurveTensionF(pen, points, 0.5F, 0);
    }

    @Override
    public void drawClosedCurveTension(StrokeStyle2 pen, IntPoint[] points, float tension, int fillMode) {
        drawClosedCurveTensionF(pen, FloatPoint.fromIntPointArray(points), tension, fillMode);
    }

    @Override
    public void drawClosedCurveTensionF(StrokeStyle2 pen, FloatPoint[] points, float tension, int fillMode) {
        // The fill mode goes to the PdfPath2 constructor; the tension shapes the closed smooth
        // path.
        PdfPath2 path = new PdfPath2(fillMode);
        path.addSmoothPathWithTension(points, tension);
        drawPath(pen, path);
    }

    @Override
    public void drawPath(StrokeStyle2 pen, PdfPath2 path) {
        // PdfPath2 paths become Java2D shapes through PdfPath2.toShape before stroking.
        draw(pen, PdfPath2.toShape(path));
    }

    @Override
    public void strokePath(StrokeStyle2 pen, PdfPath2 path) {
        drawPath(pen, path);
    }

    // ---- fills ----

    @Override
    public void fillRectangle(TransformablePaint brush, int x, int y, int width, int height) {
        fillRectangleF(brush, x, y, width, height);
    }

    @Override
    public void fillRectangleF(TransformablePaint brush, float x, float y, float width, float height) {
        // Every rectangle fill ends here as a Rectangle2D filled with the brush.
        fill(brush, new Rectangle2D.Float(x, y, width, height));
    }

    @Override
    public void fillRectangleIn(TransformablePaint brush, Rect rect) {
        fillRectangleF(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangleInF(TransformablePaint brush, FloatRect rect) {
        fillRectangleF(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangles(TransformablePaint brush, Rect[] rects) {
        for (Rect rect : rects) {
            fillRectangleIn(brush, rect);
        }
    }

    @Override
    public void fillRectanglesF(TransformablePaint brush, FloatRect[] rects) {
        for (FloatRect rect : rects) {
            fillRectangleInF(brush, rect);
        }
    }

    @Override
    public void fillPolygon(TransformablePaint brush, IntPoint[] points) {
        fillPolygonModeF(brush, FloatPoint.fromIntPointArray(points), 0);
    }

    @Override
    public void fillPolygonF(TransformablePaint brush, FloatPoint[] points) {
        fillPolygonModeF(brush, points, 0);
    }

    @Override
    public void fillPolygonMode(TransformablePaint brush, IntPoint[] points, int fillMode) {
        fillPolygonModeF(brush, FloatPoint.fromIntPointArray(points), fillMode);
    }

    @Override
    public void fillPolygonModeF(TransformablePaint brush, FloatPoint[] points, int fillMode) {
        Path2D path = polyline(points, true);
        // Fill mode 1 is non-zero winding; 0 and any other value give even-odd.
        path.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        fill(brush, path);
    }

    @Override
    public void fillEllipse(TransformablePaint brush, int x, int y, int width, int height) {
        fillEllipseF(brush, x, y, width, height);
    }

    @Override
    public void fillEllipseF(TransformablePaint brush, float x, float y, float width, float height) {
        PdfPath2 path = new PdfPath2();
        path.addEllipse(x, y, width, height);
        fillPath(brush, path);
    }

    @Override
    public void fillEllipseIn(TransformablePaint brush, Rect rect) {
        fillEllipseF(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillEllipseInF(TransformablePaint brush, FloatRect rect) {
        fillEllipseF(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillPie(TransformablePaint brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        fillPieF(brush, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void fillPieF(TransformablePaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        fill(brush, pie(x, y, width, height, startAngle, sweepAngle));
    }

    @Override
    public void fillPieIn(TransformablePaint brush, Rect rect, float startAngle, float sweepAngle) {
        fillPieF(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void fillClosedCurve(TransformablePaint brush, IntPoint[] points) {
        // The fill overloads take the fill mode before the tension, the reverse of the draw
        // overloads; when not given, the mode is 0 and the tension 0.5.
        fillClosedCurveTensionF(brush, FloatPoint.fromIntPointArray(points), 0, 0.5F);
    }

    @Override
    public void fillClosedCurveF(TransformablePaint brush, FloatPoint[] points) {
        fillClosedCurveTensionF(brush, points, 0, 0.5F);
    }

    @Override
    public void fillClosedCurveMode(TransformablePaint brush, IntPoint[] points, int fillMode) {
        fillClosedCurveTensionF(brush, FloatPoint.fromIntPointArray(points), fillMode, 0.5F);
    }

    @Override
    public void fillClosedCurveModeF(TransformablePaint brush, FloatPoint[] points, int fillMode) {
        fillClosedCurveTensionF(brush, points, fillMode, 0.5F);
    }

    @Override
    public void fillClosedCurveTension(TransformablePaint brush, IntPoint[] points, int fillMode, float tension) {
        fillClosedCurveTensionF(brush, FloatPoint.fromIntPointArray(points), fillMode, tension);
    }

    @Override
    public void fillClosedCurveTensionF(TransformablePaint brush, FloatPoint[] points, int fillMode, float tension) {
        PdfPath2 path = new PdfPath2(fillMode);
        path.addSmoothPathWithTension(points, tension);
        fillPath(brush, path);
    }

    @Override
    public void fillPath(TransformablePaint brush, PdfPath2 path) {
        fill(brush, PdfPath2.toShape(path));
    }

    @Override
    public void fillRegion(TransformablePaint brush, PathResult region) {
        // A region is filled through its own Shape.
        fill(brush, region.toShape());
    }

    @Override
    public void clear(ArgbColor color) {
        // Clearing works in the base transform with the Src composite, so the colour, alpha
        // included, replaces the pixels over the whole surface size whatever the world transform;
        // both are put back afterwards.
        AffineTransform transform = graphics.getTransform();
        java.awt.Composite composite = graphics.getComposite();
        graphics.setTransform(baseTransform);
        graphics.setComposite(AlphaComposite.Src);
        graphics.setColor(ArgbColor.toColor(color));
        graphics.fillRect(0, 0, surfaceWidth, surfaceHeight);
        graphics.setComposite(composite);
        graphics.setTransform(transform);
    }

    // ---- text ----

    @Override
    public void drawString(String text, FontMatch font, TransformablePaint brush, float x, float y) {
        // Text at a point is laid out in a rectangle of size 0, so it neither wraps nor is
        // clipped.
        drawStringFormatted(text, font, brush, x, y, null);
    }

    @Override
    public void drawStringFormatted(String text, FontMatch font, TransformablePaint brush, float x, float y, FontRenderContext2 format) {
        drawText(text, font, brush, new FloatRect(x, y, 0, 0), format);
    }

    @Override
    public void drawStringAtPoint(String text, FontMatch font, TransformablePaint brush, FloatPoint point) {
        drawStringFormatted(text, font, brush, point.getX(), point.getY(), null);
    }

    @Override
    public void drawStringAtPointFormatted(String text, FontMatch font, TransformablePaint brush, FloatPoint point, FontRenderContext2 format) {
        drawStringFormatted(text, font, brush, point.getX(), point.getY(), format);
    }

    @Override
    public void drawStringInRect(String text, FontMatch font, TransformablePaint brush, FloatRect layout) {
        drawText(text, font, brush, layout, null);
    }

    @Override
    public void drawStringInRectFormatted(String text, FontMatch font, TransformablePaint brush, FloatRect layout, FontRenderContext2 format) {
        drawText(text, font, brush, layout, format);
    }

    @Override
    public FloatSize measureString(String text, FontMatch font) {
        // With no area the text is measured without wrapping or a line limit.
        return measureText(text, font, null, null, null, null);
    }

    @Override
    public FloatSize measureStringInArea(String text, FontMatch font, FloatSize area) {
        return measureText(text, font, area, null, null, null);
    }

    @Override
    public FloatSize measureStringInAreaFormatted(String text, FontMatch font, FloatSize area, FontRenderContext2 format) {
        return measureText(text, font, area, format, null, null);
    }

    @Override
    public FloatSize measureStringInAreaFitted(String text, FontMatch font, FloatSize area, FontRenderContext2 format, int[] charactersFitted, int[] linesFilled) {
        return measureText(text, font, area, format, charactersFitted, linesFilled);
    }

    @Override
    public FloatSize measureStringAtPoint(String text, FontMatch font, FloatPoint origin, FontRenderContext2 format) {
        // The origin does not enter the measure; only the format does.
        return measureText(text, font, null, format, null, null);
    }

    @Override
    public FloatSize measureStringWidth(String text, FontMatch font, int width) {
        // The width bounds the wrapping; a height of 0 sets no line limit.
        return measureText(text, font, new FloatSize(width, 0), null, null, null);
    }

    @Override
    public FloatSize measureStringWidthFormatted(String text, FontMatch font, int width, FontRenderContext2 format) {
        return measureText(text, font, new FloatSize(width, 0), format, null, null);
    }

    @Override
    public FloatSize measureStringLimitedFormatted(String text, FontMatch font, int width, FontRenderContext2 format) {
        return measureText(text, font, new FloatSize(width, 0), format, null, null);
    }

    /** For each character range of the format, the region its characters take in the layout. */
    @Override
    public PathResult[] measureCharacterRegions(String text, FontMatch font, FloatRect layout, FontRenderContext2 format) {
        Font awtFont = worldFont(font);
        float lineHeight = lineHeight(awtFont);
        // The format must not be null here, unlike in the other text calls.
        int flags = format.getFormatFlags();
        List<float[]> lines = placeLines(text, awtFont, layout, format);
        CharacterRange[] ranges = format.getCharacterRanges();
        PathResult[] regions = new PathResult[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            PathResult region = PathResult.EMPTY.copy();
            int first = ranges[i].getFirst();
            // last is exclusive: a range at 3 of length 4 covers characters 3 to 6.
            int last = first + ranges[i].getLength();
            for (float[] line : lines) {
                // Each line the range crosses adds one rectangle, so a range spanning two lines
                // gives a region of two boxes.
                int start = Math.max(first, (int) line[0]);
                int end = Math.min(last, (int) line[1]);
                if (end <= start) {
                    continue;
                }
                // Widths here count trailing spaces, so spaces before or inside the range keep
                // their place.
                float left = line[2] + textWidth(text, (int) line[0], start, awtFont, flags | FORMAT_MEASURE_TRAILING_SPACES);
                float width = textWidth(text, start, end, awtFont, flags | FORMAT_MEASURE_TRAILING_SPACES);
                region.union(new PathResult(new FloatRect(left, line[3], width, lineHeight)));
            }
            regions[i] = region;
        }
        return regions;
    }

    // ---- images ----

    @Override
    public void drawImageAt(AbstractImage image, IntPoint point) {
        // The point overloads and the unscaled ones draw at the image's physical size through
        // drawImageAtCoordsF.
        drawImageAtCoordsF(image, point.getX(), point.getY());
    }

    @Override
    public void drawImageAtF(AbstractImage image, FloatPoint point) {
        drawImageAtCoordsF(image, point.getX(), point.getY());
    }

    @Override
    public void drawImageAtCoords(AbstractImage image, int x, int y) {
        drawImageAtCoordsF(image, x, y);
    }

    @Override
    public void drawImageAtCoordsF(AbstractImage image, float x, float y) {
        // Draws at the size the image's resolution gives, in page units, as physicalSize works it
        // out.
        FloatSize size = physicalSize(image);
        drawImageInBoundsF(image, x, y, size.getWidth(), size.getHeight());
    }

    @Override
    public void drawImageInBounds(AbstractImage image, int x, int y, int width, int height) {
        drawImageInBoundsF(image, x, y, width, height);
    }

    @Override
    public void drawImageInBoundsF(AbstractImage image, float x, float y, float width, float height) {
        // The bounds become the three corners of an upright parallelogram for drawImageCore.
        drawImageCore(image, null, corners(x, y, width, height), null);
    }

    @Override
    public void drawImageInRect(AbstractImage image, Rect rect) {
        drawImageInBoundsF(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageInRectF(AbstractImage image, FloatRect rect) {
        drawImageInBoundsF(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageUnscaledAt(AbstractImage image, IntPoint point) {
        drawImageAtCoordsF(image, point.getX(), point.getY());
    }

    @Override
    public void drawImageUnscaledAtCoords(AbstractImage image, int x, int y) {
        drawImageAtCoordsF(image, x, y);
    }

    /** Draws the image at its own size at the rectangle's location; the size given is not used. */
    @Override
    public void drawImageUnscaledInBounds(AbstractImage image, int x, int y, int width, int height) {
        drawImageAtCoordsF(image, x, y);
    }

    @Override
    public void drawImageUnscaledInRect(AbstractImage image, Rect rect) {
        drawImageAtCoordsF(image, rect.getX(), rect.getY());
    }

    /** Draws the image at its own size, cut to the rectangle. */
    @Override
    public void drawImageClippedInRect(AbstractImage image, Rect rect) {
        // The clip is narrowed to the rectangle and then put back, so the image past its edges is
        // cut away.
        FloatSize size = physicalSize(image);
        Shape clip = graphics.getClip();
        graphics.clip(toRectangle(toFloatRect(rect)));
        drawImageInBoundsF(image, rect.getX(), rect.getY(), size.getWidth(), size.getHeight());
        graphics.setClip(clip);
    }

    @Override
    public void drawImageToPoints(AbstractImage image, IntPoint[] destPoints) {
        drawImageToPointsF(image, FloatPoint.fromIntPointArray(destPoints));
    }

    @Override
    public void drawImageToPointsF(AbstractImage image, FloatPoint[] destPoints) {
        // The three points are upper-left, upper-right and lower-left, as corners gives them.
        drawImageCore(image, null, destPoints, null);
    }

    @Override
    public void drawImageRectToRect(AbstractImage image, Rect destRect, Rect srcRect, int unit) {
        drawImageRectToRectF(image, toFloatRect(destRect), toFloatRect(srcRect), unit);
    }

    @Override
    public void drawImageRectToRectF(AbstractImage image, FloatRect destRect, FloatRect srcRect, int unit) {
        // The source rectangle is in the given unit; the destination rectangle is in world units.
        drawImageCore(image, srcRect, unit, corners(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), null);
    }

    @Override
    public void drawImagePart(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit) {
        // Each part overload ends in drawImagePartWithCallbackDataF, with null for the attributes,
        // abort and data it does not take.
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, null, null, null);
    }

    @Override
    public void drawImagePartF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, null, null, null);
    }

    @Override
    public void drawImagePartWithAttributes(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes, null, null);
    }

    @Override
    public void drawImagePartWithAttributesF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes, null, null);
    }

    @Override
    public void drawImagePartWithAbort(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, DeferredOp abort) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes, abort, null);
    }

    @Override
    public void drawImagePartWithAbortF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, DeferredOp abort) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes, abort, null);
    }

    @Override
    public void drawImagePartWithCallbackData(AbstractImage image, Rect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, DeferredOp abort, HandleValue callbackData) {
        drawImagePartWithCallbackDataF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes, abort, callbackData);
    }

    @Override
    public void drawImagePartWithCallbackDataF(AbstractImage image, Rect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, DeferredOp abort, HandleValue callbackData) {
        // The abort callback is asked once, before drawing, and not during it.
        if (aborted(abort, callbackData)) {
            return;
        }
        drawImageCore(image, new FloatRect(srcX, srcY, srcWidth, srcHeight), unit,
                corners(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), attributes);
    }

    @Override
    public void drawImagePartAtCoords(AbstractImage image, int x, int y, Rect srcRect, int unit) {
        drawImagePartAtCoordsF(image, x, y, toFloatRect(srcRect), unit);
    }

    /** Draws the part at the size it has at the image's resolution. */
    @Override
    public void drawImagePartAtCoordsF(AbstractImage image, float x, float y, FloatRect srcRect, int unit) {
        FloatRect pixels = toPixels(srcRect, unit, image);
        BufferedImage buffer = sourceOf(image);
        FloatSize size = physicalSize(image);
        // Scaled by the share of the image's pixels the part covers: an image 200 pixels wide
        // shown at 100 units, with a part 50 pixels wide, gives 25 units.
        float width = size.getWidth() * pixels.getWidth() / buffer.getWidth();
        float height = size.getHeight() * pixels.getHeight() / buffer.getHeight();
        drawImageCore(image, pixels, corners(x, y, width, height), null);
    }

    @Override
    public void drawImagePartToPoints(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit) {
        drawImagePartToPointsWithCallbackDataF(image, FloatPoint.fromIntPointArray(destPoints), toFloatRect(srcRect), unit, null, null, 0);
    }

    @Override
    public void drawImagePartToPointsF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit) {
        drawImagePartToPointsWithCallbackDataF(image, destPoints, srcRect, unit, null, null, 0);
    }

    @Override
    public void drawImagePartToPointsWithAttributes(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes) {
        drawImagePartToPointsWithCallbackDataF(image, FloatPoint.fromIntPointArray(destPoints), toFloatRect(srcRect), unit, attributes, null, 0);
    }

    @Override
    public void drawImagePartToPointsWithAttributesF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes) {
        drawImagePartToPointsWithCallbackDataF(image, destPoints, srcRect, unit, attributes, null, 0);
    }

    @Override
    public void drawImagePartToPointsWithAbort(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes, DeferredOp abort) {
        drawImagePartToPointsWithCallbackDataF(image, FloatPoint.fromIntPointArray(destPoints), toFloatRect(srcRect), unit, attributes, abort, 0);
    }

    @Override
    public void drawImagePartToPointsWithAbortF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes, DeferredOp abort) {
        drawImagePartToPointsWithCallbackDataF(image, destPoints, srcRect, unit, attributes, abort, 0);
    }

    @Override
    public void drawImagePartToPointsWithCallbackData(AbstractImage image, IntPoint[] destPoints, Rect srcRect, int unit, ImageAttributes attributes, DeferredOp abort, int callbackData) {
        drawImagePartToPointsWithCallbackDataF(image, FloatPoint.fromIntPointArray(destPoints), toFloatRect(srcRect), unit, attributes, abort, callbackData);
    }

    @Override
    public void drawImagePartToPointsWithCallbackDataF(AbstractImage image, FloatPoint[] destPoints, FloatRect srcRect, int unit, ImageAttributes attributes, DeferredOp abort, int callbackData) {
        // The int callback data is wrapped in a HandleValue for the abort check.
        if (aborted(abort, new HandleValue(callbackData))) {
            return;
        }
        drawImageCore(image, srcRect, unit, destPoints, attributes);
    }

    @Override
    public void drawImageTransformed(AbstractImage image, AffineMatrix2 matrix) {
        // The matrix is appended to the current transform.
        drawImageMatrix(image, matrix, true);
    }

    /** Draws the image at its pixel size through the matrix, on top of the surface's transform. */
    public void drawImageAt(AbstractImage image, AffineMatrix2 matrix) {
        drawImageMatrix(image, matrix, true);
    }

    /**
     * Draws the image at its pixel size through the matrix; with append the matrix comes on top
     * of the surface's transform, else it stands for the whole transform (device pixels).
     */
    public void drawImageMatrix(AbstractImage image, AffineMatrix2 matrix, boolean append) {
        // The current transform is kept and put back, so the matrix applies to this image only.
        AffineTransform transform = graphics.getTransform();
        if (append) {
            graphics.transform(matrix.toAffineTransform());
        } else {
            graphics.setTransform(matrix.toAffineTransform());
        }
        BufferedImage buffer = sourceOf(image);
        // The destination is the image's pixel rectangle, so one pixel maps to one unit under the
        // matrix.
        drawImageCore(image, null, corners(0, 0, buffer.getWidth(), buffer.getHeight()), null);
        graphics.setTransform(transform);
    }

    @Override
    public void drawIcon(FontHandle icon, Rect rect) {
        // An icon draws through the bitmap its handle gives: stretched to the rectangle here, at
        // its image width and height in world units in drawIconAt, and cut to the rectangle in
        // drawIconUnstretched.
        drawImageInRect(icon.getHandle(), rect);
    }

    @Override
    public void drawIconAt(FontHandle icon, int x, int y) {
        BitmapImage bitmap = icon.getHandle();
        drawImageInBoundsF(bitmap, x, y, bitmap.getImageWidth(), bitmap.getImageHeight());
    }

    @Override
    public void drawIconUnstretched(FontHandle icon, Rect rect) {
        drawImageClippedInRect(icon.getHandle(), rect);
    }

    // ---- metafile records ----

    @Override
    public void enumerateRecordsPoint(Brush7 metafile, IntPoint destPoint, RecordCallback callback) {
        // With no source rectangle, unit 2 only fills the argument; the core does not read the
        // unit then.
        enumerateRecordsCore(metafile, IntPoint.toFloatPoint(destPoint), null, 2, callback);
    }

    @Override
    public void enumerateRecordsPointF(Brush7 metafile, FloatPoint destPoint, RecordCallback callback) {
        enumerateRecordsCore(metafile, destPoint, null, 2, callback);
    }

    @Override
    public void enumerateRecordsPointRect(Brush7 metafile, IntPoint destPoint, Rect srcRect, int unit, RecordCallback callback) {
        enumerateRecordsCore(metafile, IntPoint.toFloatPoint(destPoint), toFloatRect(srcRect), unit, callback);
    }

    @Override
    public void enumerateRecordsPointRectF(Brush7 metafile, FloatPoint destPoint, FloatRect srcRect, int unit, RecordCallback callback) {
        enumerateRecordsCore(metafile, destPoint, srcRect, unit, callback);
    }

    @Override
    public void enumerateRecordsPoints(Brush7 metafile, IntPoint[] destPoints, RecordCallback callback) {
        enumerateRecordsCore(metafile, FloatPoint.fromIntPointArray(destPoints), null, 2, callback);
    }

    @Override
    public void enumerateRecordsPointsF(Brush7 metafile, FloatPoint[] destPoints, RecordCallback callback) {
        enumerateRecordsCore(metafile, destPoints, null, 2, callback);
    }

    @Override
    public void enumerateRecordsPointsRect(Brush7 metafile, IntPoint[] destPoints, Rect srcRect, int unit, RecordCallback callback) {
        enumerateRecordsCore(metafile, FloatPoint.fromIntPointArray(destPoints), toFloatRect(srcRect), unit, callback);
    }

    @Override
    public void enumerateRecordsPointsRectF(Brush7 metafile, FloatPoint[] destPoints, FloatRect srcRect, int unit, RecordCallback callback) {
        enumerateRecordsCore(metafile, destPoints, srcRect, unit, callback);
    }

    @Override
    public void enumerateRecordsRect(Brush7 metafile, Rect destRect, RecordCallback callback) {
        enumerateRecordsRectF(metafile, toFloatRect(destRect), callback);
    }

    @Override
    public void enumerateRecordsRectF(Brush7 metafile, FloatRect destRect, RecordCallback callback) {
        // Destination rectangles become three corners, as for images.
        enumerateRecordsCore(metafile, corners(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), null, 2, callback);
    }

    @Override
    public void enumerateRecordsRectToRect(Brush7 metafile, Rect destRect, Rect srcRect, int unit, RecordCallback callback) {
        enumerateRecordsRectToRectF(metafile, toFloatRect(destRect), toFloatRect(srcRect), unit, callback);
    }

    @Override
    public void enumerateRecordsRectToRectF(Brush7 metafile, FloatRect destRect, FloatRect srcRect, int unit, RecordCallback callback) {
        // The source rectangle is converted from its unit inside the core.
        enumerateRecordsCore(metafile, corners(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), srcRect, unit, callback);
    }

    /** A raster surface takes no metafile comments. */
    @Override
    public void addComment(byte[] data) {
    }

    // ---- transform ----

    @Override
    public AffineMatrix2 getCurrentMatrix() {
        // The world transform is recovered from the Graphics2D each time, so changes made through
        // getGraphics2D show up here.
        return AffineMatrix2.fromAffineTransform(worldTransform());
    }

    @Override
    public void applyMatrix(AffineMatrix2 matrix) {
        // Replaces the world transform; the base and the page scale stay in front of it.
        setWorldTransform(matrix.toAffineTransform());
    }

    @Override
    public void resetTransform() {
        setWorldTransform(new AffineTransform());
    }

    @Override
    public void multiplyTransform(AffineMatrix2 matrix) {
        // Without an order, matrices, translations, scales and rotations are prepended.
        multiplyTransformOrdered(matrix, AffineMatrix2.PREPEND);
    }

    @Override
    public void multiplyTransformOrdered(AffineMatrix2 matrix, int order) {
        // Read, change, write back: each change rebuilds the whole Graphics2D transform through
        // setWorldTransform.
        AffineMatrix2 world = getCurrentMatrix();
        world.multiply(matrix, order);
        applyMatrix(world);
    }

    @Override
    public void translateTransform(float dx, float dy) {
        translateTransformOrdered(dx, dy, AffineMatrix2.PREPEND);
    }

    @Override
    public void translateTransformOrdered(float dx, float dy, int order) {
        AffineMatrix2 world = getCurrentMatrix();
        world.translate(dx, dy, order);
        applyMatrix(world);
    }

    @Override
    public void scaleTransform(float sx, float sy) {
        scaleTransformOrdered(sx, sy, AffineMatrix2.PREPEND);
    }

    @Override
    public void scaleTransformOrdered(float sx, float sy, int order) {
        AffineMatrix2 world = getCurrentMatrix();
        world.scale(sx, sy, order);
        applyMatrix(world);
    }

    @Override
    public void rotateTransform(float angle) {
        rotateTransformOrdered(angle, AffineMatrix2.PREPEND);
    }

    @Override
    public void rotateTransformOrdered(float angle, int order) {
        AffineMatrix2 world = getCurrentMatrix();
        world.rotate(angle, order);
        applyMatrix(world);
    }

    @Override
    public void transformPoints(int destSpace, int srcSpace, IntPoint[] points) {
        // Points go through the float path and are rounded back into the same objects.
        FloatPoint[] floats = FloatPoint.fromIntPointArray(points);
        transformPointsF(destSpace, srcSpace, floats);
        for (int i = 0; i < points.length; i++) {
            points[i].setX(Math.round(floats[i].getX()));
            points[i].setY(Math.round(floats[i].getY()));
        }
    }

    @Override
    public void transformPointsF(int destSpace, int srcSpace, FloatPoint[] points) {
        AffineTransform transform;
        try {
            // The map is the inverse of the destination space's transform times the source
            // space's: from space 0 to space 2 it is the full Graphics2D transform, from 2 to 0
            // its inverse. A destination transform with no inverse throws ArgumentException2.
            transform = spaceToDevice(destSpace).createInverse();
        } catch (NoninvertibleTransformException e) {
            throw new ArgumentException2(e.getMessage());
        }
        transform.concatenate(spaceToDevice(srcSpace));
        for (FloatPoint point : points) {
            Point2D moved = transform.transform(new Point2D.Float(point.getX(), point.getY()), null);
            point.setX((float) moved.getX());
            point.setY((float) moved.getY());
        }
    }

    @Override
    public int getPageUnit() {
        return pageUnit;
    }

    @Override
    public void setPageUnit(int unit) {
        // The world transform is read before the unit changes and written back after, so drawing
        // keeps its world coordinates while their device size changes.
        AffineTransform world = worldTransform();
        pageUnit = unit;
        setWorldTransform(world);
    }

    @Override
    public float getPageScale() {
        return pageScale;
    }

    @Override
    public void setPageScale(float scale) {
        AffineTransform world = worldTransform();
        pageScale = scale;
        setWorldTransform(world);
    }

    @Override
    public float getDpiX() {
        return dpiX;
    }

    @Override
    public float getDpiY() {
        return dpiY;
    }

    // ---- clip ----

    @Override
    public Shape getClipShape() {
        // Java2D hands back the clip in the current user space.
        return graphics.getClip();
    }

    @Override
    public void clipShape(Shape shape) {
        graphics.clip(shape);
    }

    /** The clip as a region; a surface without a clip has the infinite region. */
    @Override
    public PathResult getPathResult() {
        Shape clip = graphics.getClip();
        return clip == null ? new PathResult() : new PathResult(PdfPath2.fromShape(clip));
    }

    @Override
    public PathResult copyPaths() {
        return getPathResult().copy();
    }

    @Override
    public void setClipRegion(PathResult region) {
        // An infinite region removes the clip; any other is set as its Shape.
        graphics.setClip(region.isInfinite() ? null : region.toShape());
    }

    @Override
    public void replaceClip(PathResult region) {
        setClipRegion(region);
    }

    /** Combines the region with the clip: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement. */
    @Override
    public void setClipRegionMode(PathResult region, int combineMode) {
        // The current clip is combined with the region and set back whole; mode 0 and any unknown
        // mode take a copy of the region instead.
        PathResult clip = getPathResult();
        switch (combineMode) {
            case 1:
                clip.intersect(region);
                break;
            case 2:
                clip.union(region);
                break;
            case 3:
                clip.xor(region);
                break;
            case 4:
                clip.exclude(region);
                break;
            case 5:
                clip.complement(region);
                break;
            default:
                clip = region.copy();
                break;
        }
        setClipRegion(clip);
    }

    @Override
    public void setClipPath(PdfPath2 path) {
        setClipPathMode(path, 0);
    }

    @Override
    public void setClipPathMode(PdfPath2 path, int combineMode) {
        setClipRegionMode(new PathResult(path), combineMode);
    }

    @Override
    public void setClipRect(Rect rect) {
        setClipRectMode(rect, 0);
    }

    @Override
    public void setClipRectF(FloatRect rect) {
        setClipRectModeF(rect, 0);
    }

    @Override
    public void setClipRectMode(Rect rect, int combineMode) {
        setClipRectModeF(toFloatRect(rect), combineMode);
    }

    @Override
    public void setClipRectModeF(FloatRect rect, int combineMode) {
        setClipRegionMode(new PathResult(rect), combineMode);
    }

    @Override
    public void setSurfaceWithMode(PdfGraphics surface, int mode) {
        setSurface(surface);
    }

    /** From now on draws on the other surface's Graphics2D. */
    @Override
    public void setSurface(PdfGraphics surface) {
        // Only the Graphics2D changes: the base transform, size and dpi stay this surface's, and
        // dispose does not release the other surface's Graphics2D.
        graphics = surface.getGraphics2D();
        applyHints();
    }

    @Override
    public void intersectClip(PathResult region) {
        setClipRegionMode(region, 1);
    }

    @Override
    public void intersectClipRect(Rect rect) {
        setClipRectMode(rect, 1);
    }

    @Override
    public void intersectClipRectF(FloatRect rect) {
        setClipRectModeF(rect, 1);
    }

    @Override
    public void excludeClip(PathResult region) {
        setClipRegionMode(region, 4);
    }

    @Override
    public void excludeClipRect(Rect rect) {
        setClipRectMode(rect, 4);
    }

    @Override
    public void resetClip() {
        // Null removes the clip, so the whole surface can be drawn on.
        graphics.setClip(null);
    }

    @Override
    public void translateClip(int dx, int dy) {
        translateClipF(dx, dy);
    }

    @Override
    public void translateClipF(float dx, float dy) {
        Shape clip = graphics.getClip();
        // With no clip there is nothing to move; the offset is in the current user space.
        if (clip != null) {
            graphics.setClip(AffineTransform.getTranslateInstance(dx, dy).createTransformedShape(clip));
        }
    }

    @Override
    public FloatRect getClipBounds() {
        return getPathResult().getBounds();
    }

    /** The clip cut to the surface's bounds, in world units. */
    private Area visibleClip() throws NoninvertibleTransformException {
        // The surface rectangle goes through the base to device space and back through the inverse
        // of the full transform into world units, then is cut by the clip. A transform with no
        // inverse throws, which the callers turn into an empty rectangle or false.
        Area visible = new Area(graphics.getTransform().createInverse().createTransformedShape(
                baseTransform.createTransformedShape(new Rectangle2D.Float(0, 0, surfaceWidth, surfaceHeight))));
        Shape clip = graphics.getClip();
        if (clip != null) {
            visible.intersect(new Area(clip));
        }
        return visible;
    }

    @Override
    public FloatRect getVisibleClipBounds() {
        try {
            return FloatRect.fromRectangle2D(visibleClip().getBounds2D());
        } catch (NoninvertibleTransformException e) {
            return new FloatRect();
        }
    }

    /** Whether the clip is empty. */
    @Override
    public boolean isActive() {
        Shape clip = graphics.getClip();
        // No clip at all counts as not empty, so this gives false.
        return clip != null && new Area(clip).isEmpty();
    }

    /** Whether the clip cut to the surface's bounds is empty. */
    @Override
    public boolean isInvertible() throws NoninvertibleTransformException {
        return visibleClip().isEmpty();
    }

    @Override
    public boolean isVisible(IntPoint point) {
        return isVisibleCoordsF(point.getX(), point.getY());
    }

    @Override
    public boolean isVisibleF(FloatPoint point) {
        return isVisibleCoordsF(point.getX(), point.getY());
    }

    @Override
    public boolean isVisibleCoords(int x, int y) {
        return isVisibleCoordsF(x, y);
    }

    @Override
    public boolean isVisibleCoordsF(float x, float y) {
        try {
            return visibleClip().contains(x, y);
        } catch (NoninvertibleTransformException e) {
            return false;
        }
    }

    @Override
    public boolean isVisibleRect(Rect rect) {
        return isVisibleRectCoordsF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public boolean isVisibleRectF(FloatRect rect) {
        return isVisibleRectCoordsF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public boolean isVisibleRectCoords(int x, int y, int width, int height) {
        return isVisibleRectCoordsF(x, y, width, height);
    }

    @Override
    public boolean isVisibleRectCoordsF(float x, float y, float width, float height) {
        try {
            // True when any part of the rectangle lies in the visible clip.
            return visibleClip().intersects(x, y, width, height);
        } catch (NoninvertibleTransformException e) {
            return false;
        }
    }

    // ---- state ----

    @Override
    public GraphicsState5 save() {
        // restore hands the state back through applyTo on this surface.
        return new GraphicsState5(this, false);
    }

    @Override
    public void restore(GraphicsState5 state) {
        state.applyTo(this);
    }

    /** Begins a container: the state is kept, to be put back when the container ends. */
    @Override
    public PdfGradient getGradient() {
        // The container holds the saved state; onLayer restores it.
        return new PdfGradient(save());
    }

    /** Begins a container whose source rectangle (in the unit) maps onto the destination. */
    @Override
    public PdfGradient createMask(Rect destRect, Rect srcRect, int unit) {
        return createMaskF(toFloatRect(destRect), toFloatRect(srcRect), unit);
    }

    @Override
    public PdfGradient createMaskF(FloatRect destRect, FloatRect srcRect, int unit) {
        PdfGradient container = getGradient();
        // The unit's factor over the page factor turns source units into world units. The source
        // is scaled by it, then a matrix mapping it onto the destination goes onto the world
        // transform; the state was saved before, so onLayer removes the mapping.
        float factor = (float) UnitConverter.getUnitFactors()[unit] / pageFactor();
        FloatRect source = new FloatRect(srcRect.getX() * factor, srcRect.getY() * factor,
                srcRect.getWidth() * factor, srcRect.getHeight() * factor);
        multiplyTransform(new AffineMatrix2(source,
                corners(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight())));
        return container;
    }

    /** Ends a container: puts back the state it kept. */
    @Override
    public void onLayer(PdfGradient container) {
        restore(container.getContent());
    }

    @Override
    public void applyState(RenderState state) {
        renderState = state;
    }

    @Override
    public RenderState exchangeState(RenderState state) {
        // The previous state is returned so the caller can put it back.
        RenderState previous = renderState;
        renderState = state;
        return previous;
    }

    @Override
    public GraphicsOption getGraphicsOption() {
        return graphicsOption;
    }

    @Override
    public void setGraphicsOption(GraphicsOption option) {
        graphicsOption = option;
    }

    @Override
    public void setRenderingFlags(int flags) {
        renderingFlags = flags;
    }

    @Override
    public IntPoint getOrigin() {
        return origin;
    }

    @Override
    public void setOrigin(IntPoint origin) {
        this.origin = origin;
    }

    @Override
    public int getSmoothingMode() {
        return smoothingMode;
    }

    @Override
    public void setSmoothingMode(int mode) {
        // Each mode setter reapplies all hints, since they live in the Graphics2D.
        smoothingMode = mode;
        applyHints();
    }

    @Override
    public int getInterpolationMode() {
        return interpolationMode;
    }

    @Override
    public void setInterpolationMode(int mode) {
        interpolationMode = mode;
        applyHints();
    }

    @Override
    public int getPixelOffsetMode() {
        return pixelOffsetMode;
    }

    @Override
    public void setPixelOffsetMode(int mode) {
        pixelOffsetMode = mode;
        applyHints();
    }

    @Override
    public int getCompositingMode() {
        return compositingMode;
    }

    @Override
    public void setCompositingMode(int mode) {
        compositingMode = mode;
        applyHints();
    }

    @Override
    public int getCompositingQuality() {
        return compositingQuality;
    }

    @Override
    public void setCompositingQuality(int quality) {
        compositingQuality = quality;
        applyHints();
    }

    @Override
    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    @Override
    public void setTextRenderingHint(int hint) {
        textRenderingHint = hint;
        applyHints();
    }

    @Override
    public int getTextContrast() {
        return textContrast;
    }

    @Override
    public void setTextContrast(int contrast) {
        // Text contrast is only stored; applyHints sets no hint from it.
        textContrast = contrast;
    }

    @Override
    public Graphics2D getGraphics2D() {
        // Callers drawing on this Graphics2D directly share its transform and clip with this
        // class.
        return graphics;
    }

    /** Drawing on a BufferedImage is done when each call returns; nothing waits. */
    @Override
    public void flush() {
    }

    @Override
    public void dispose() {
        // Only the Graphics2D made on an image is disposed; a target handed in stays with its
        // owner.
        if (!disposed) {
            if (ownGraphics != null) {
                ownGraphics.dispose();
            }
            disposed = true;
        }
    }
}
