/*
 * Implements Graphics2D over a VectorCanvas. Setters only record transform, clip, paint, stroke,
 * composite, font and hints in fields. Each drawing call then classifies the shape's geometry,
 * turns the paint and stroke into canvas objects through a chain of GraphicsConverter handlers,
 * and registers them with canvas.getOrAddIndex to get integer ids. Before emitting the matching
 * canvas primitive, it pushes the transform and clip to the canvas. The fields transformState,
 * clipState, paintState, strokeState, windingState and fontHintCache remember what the canvas last
 * received, so repeated ids are not resent and a changed transform forces the clip to be sent
 * again.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.RenderContext;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class VectorGraphics extends Graphics2D {
    /**
     * Asks the handlers for a Pen via findStrokeResult and, when one converts the stroke, builds a
     * FontRef from the given color and the pen's flags (with bit 0x10000 added), values and size.
     * It returns null when no handler converts the stroke, and draw treats that null as the signal
     * to outline the stroke and fill it instead.
     */
    private FontRef buildStrokeBrush(Stroke st, ColorPaint color) {
        Pen pen;FontRef db;
        if ((pen= findStrokeResult(st))!=null)
        {
            db = new FontRef();
            db.paint= color;
            db.flags = pen.flags|0x10000;
            db.values = pen.values;
            db.width = pen.size;
            return db;
        }
        else
            return null;
    }

    /**
     * The output target; every drawing method ends in calls on this object, and registered paints,
     * brushes and fonts are identified by the ids its getOrAddIndex returns.
     */
    public VectorCanvas canvas;
    /**
     * Tried in array order, and the first non-null conversion wins; the constructor always puts
     * AwtGraphicsConverter.INSTANCE last, after any handler supplied by the caller.
     */
    private GraphicsConverter[] handlers;
    /**
     * Records what the canvas holds: 0 for no transform or identity, 1 for this.transform itself,
     * -1 for some other matrix sent by applyTransform or concatenateTransform. syncTransform
     * resends this.transform when the value is negative, or when it is 0 and a non-identity
     * transform is set.
     */
    private int transformState;
    /**
     * A negative value, or 0 while a clip is set, makes updateClip send the clip again;
     * invalidateClip and resetPathState turn any positive value into -1.
     */
    private int clipState;
    private Composite composite;
    private Paint paint = null;
    /**
     * Holds the composite id chosen in setComposite; it stays -1 until setComposite is called.
     * While it is non-negative and differs from lastHintState, each transform sync also passes it
     * to canvas.setFontSize.
     */
    private int hintState=-1;
    private RenderingHints renderingHints=new RenderingHints(null);
    /**
     * Last id sent by setColorState, updatePaint or updateFillColor. The initial -2 differs from
     * the -1 marker that resetDefaultColor stores when the default FontRef entry is selected.
     */
    private int paintState = -2;
    /**
     * Last id sent by setPaintState; -1 marks the ColorPaint.DEFAULT entry selected by
     * resetStrokePaint, and the initial -2 forces the first send.
     */
    private int strokeState = -2;
    /**
     * Winding code last passed to canvas.setBlendMode by setPathFill (2 for non-zero, 1 for
     * even-odd); -1 makes the first fill always send it.
     */
    private int windingState = -1;
    /**
     * Font id last passed through setFontHint, so drawing the same font twice in a row issues only
     * one canvas call.
     */
    private int fontHintCache = -2;
    private int lastHintState=-2;
    /**
     * Converts a shape made only of straight segments into rectangles. The distinct x and y
     * coordinates of its vertices form a sorted grid. For each horizontal band between consecutive
     * y values, every grid cell is tested at its centre with shape.contains, and runs of covered
     * cells are merged into one Rectangle. Example: the square (0,0)-(10,10) gives xs {0,10} and
     * ys {0,10}; the single cell is sampled at (5,5), found inside, and yields
     * Rectangle(0,0,10,10).
     */
    private static RectangleSet shapeToRectangles(Shape shape)
    {
        ArrayList rectangles=new ArrayList();
        TreeSet xPs=new TreeSet();
        TreeSet yPs=new TreeSet();
        for (PathIterator it = shape.getPathIterator(null);!it.isDone();it.next()) {
            float[] coords = new float[6];
            switch (it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                // Case 1 is SEG_LINETO. A close segment carries no new point, since it returns to
                // a vertex already collected.
                case 1:
                    //moveTo or lineTo
                    xPs.add(new Float(coords[0]));
                    yPs.add(new Float(coords[1]));
                    break;
                case PathIterator.SEG_CUBICTO:
                case PathIterator.SEG_QUADTO:
                    // Curves cannot be split into grid cells; callers pass only shapes that
                    // classifyPath rated 1 or 2, which contain no curves.
                    throw new AssertionError(ErrorMessages6.message(""));
            }
        }
        Iterator xi = xPs.iterator();
        Iterator yi = yPs.iterator();
        // A shape with no segments leaves both sets empty and is reported as a single 0×0
        // rectangle.
        if (xi.hasNext()&&yi.hasNext())
        {
            //Read the first Y coordinate.
            float preY=(Float)yi.next();
            //While there are more ordinates..
            while (yi.hasNext())  {
                //Read the next Y coordinate.
                float y1=(Float)yi.next();
                int int_y1=Math.round(preY);
                //If both coordinates have different integer values..
                if ((Math.round(y1)-int_y1)!=0)  {
                    xi=xPs.iterator();
                    //Read the first X coordinate
                    float preX=(Float)xi.next();
                    float start=Float.NaN;
                    // Both the band middle and each cell middle are sampled, so a cell counts as
                    // covered only when the shape contains its centre point.
                    float mid=((preY+y1)/2.0f);
                    while (xi.hasNext())
                    {
                        float x1=(Float)xi.next();
                        // The first covered cell after a gap opens a run at its left edge; further
                        // covered cells only extend it.
                        if (shape.contains((preX+x1)/2.0f,mid))
                        {
                            if (Float.isNaN(start))
                            {
                                start=preX;
                            }
                        }
                        else
                        {
                            // An uncovered cell closes the open run at preX, which is the right
                            // edge of the last covered cell.
                            if (!Float.isNaN(start))
                            {
                                int int_start=Math.round(start);
                                int width = Math.round(preX) - int_start;
                                // Both ends are rounded before the width is taken, so neighbouring
                                // runs share edges. Example: start 2.4 and end 7.6 give x 2 and
                                // width 8 - 2 = 6.
                                rectangles.add(new Rectangle(
                                        int_start,(int_y1),width, (Math.round(y1) - (int_y1))));
                                start = Float.NaN;
                            }
                        }
                        preX = x1;
                    }
                    // A run still open after the last x value closes at preX, which at this point
                    // is the largest x in the grid.
                    if (!Float.isNaN(start))
                    {
                        int int_start = Math.round(start);
                        int width = Math.round(preX) - int_start;
                        rectangles.add(new Rectangle(int_start,(int_y1),
                                width, (Math.round(y1) - (int_y1))));
                        start = Float.NaN;
                    }
                    // preY moves only after a band was emitted, keeping the band edges contiguous.
                    preY=y1;
                }
            }
        }
        else {
            return new RectangleSet(new Rectangle(0, 0, 0, 0));
        }

        return new RectangleSet(
                (Rectangle[]) rectangles.toArray(new Rectangle[rectangles.size()]));
    }

    /**
     * Returns the first non-null brush from the handler chain, or null when every handler declines
     * the paint.
     */
    private PdfBrush2 findPaintResult(Paint paint)
    {
        PdfBrush2 dib=null;
        for(int i = 0; i < handlers.length; ++i) {
            if ((dib=handlers[i].convertPaint(paint))!=null)
                break;
        }

        return dib;
    }

    /**
     * Produces the object the canvas registers as a paint: a ColorPaint for flat brushes, an
     * ImageObject2 for an image brush whose bounds match its image, a rasterised tile for anything
     * else, or gray if rasterising throws. When paintTransforms is given, slot 0 gets a matrix
     * that fill and draw apply to the shape, and slot 1 one they send to the canvas. Both come
     * from GeometryUtils.computeTransform over the same two rectangles taken in opposite orders.
     */
    private Object resolvePaint(Paint p, Shape shape, AffineTransform [] paintTransforms) {
        PdfBrush2 pti=findPaintResult(p);
        // Only brushes with gradientFlag 0 take this shortcut; a null brush or any other flag goes
        // straight to the rasterising path below.
        if (pti!=null&&pti.gradientFlag != 1&&pti.gradientFlag==0)
        {
            // Type 5 is the brush read through its image and bounds; every other type becomes a
            // ColorPaint carrying the brush color and type, with patternIndex 0 when the brush has
            // no pattern.
            if (pti.type!=5)
            {

                ColorPaint colorPaint=new ColorPaint();
                colorPaint.color=pti.color;
                colorPaint.type=pti.type;
                colorPaint.patternIndex=(pti.pattern!=null?pti.pattern.getType():0);
                return colorPaint;
            }
            else
            {
                try{
                    int [] transparency = new int[1];
                    Rectangle bounds = new Rectangle(0, 0, pti.image.getWidth(), pti.image.getHeight());
                    // The image is reused unchanged only if the brush bounds have exactly the
                    // image's size and canvas.supportsIndex(1) holds; otherwise control falls
                    // through to createPaintTile.
                    if (pti.bounds.width == bounds.width&&pti.bounds.height == bounds.height&&
                            canvas.supportsIndex(1))
                    {
                        // Callers that only need the paint id (updateFillColor, updatePaint and
                        // the like) pass null and get no transforms.
                        if (paintTransforms != null) {
                            paintTransforms[1] = GeometryUtils.computeTransform(bounds, pti.bounds);
                            if (transform != null)
                                paintTransforms[1].preConcatenate(transform);
                            paintTransforms[0] = GeometryUtils.computeTransform(
                                    pti.bounds, bounds);
                        }
                        return new ImageObject2((short)6,
                                (short)0, new DibImage(pti.image, false, transparency));
                    }
                }
                catch(ParseException4 ex){
                }
            }
        }
        // Reached by gradient brushes, by image brushes that did not qualify above or threw
        // ParseException4 there, and when no handler returned a brush.
        try
        {
            Rectangle [] bounds1 = new Rectangle [1];
            // createPaintTile stores in bounds1[0] the device-space rectangle its raster covers;
            // the transforms below map between that rectangle and the tile's pixel grid.
            ImageObject2 fb=createPaintTile(p,transform,shape, bounds1);
            if (paintTransforms != null)
            {
                Rectangle bounds = new Rectangle(0, 0,
                        fb.image.image.getWidth(), fb.image.image.getHeight());
                paintTransforms[1] = GeometryUtils.computeTransform(
                        bounds, bounds1[0]);
                paintTransforms[0] = GeometryUtils.computeTransform(
                        bounds1[0], bounds);
                // In this branch the current transform is concatenated onto slot 0, whereas the
                // image-brush branch pre-concatenates it onto slot 1.
                if (transform != null)
                    paintTransforms[0].concatenate(transform);
            }
            return fb;
        }
        catch (ParseException4 ex)
        {
            // A tile that cannot be built is replaced by flat gray, so drawing still proceeds.
            return new ColorPaint(Color.gray);
        }

    }

    /**
     * Any caller-supplied handler is consulted before the AWT converter, letting it override how
     * paints, strokes and composites are translated.
     */
    public VectorGraphics(VectorCanvas canvas, GraphicsConverter handler) {
        this.canvas = canvas;
        if (handler == null)
            this.handlers = new GraphicsConverter[]{AwtGraphicsConverter.INSTANCE};
        else
            this.handlers = new GraphicsConverter[]{handler, AwtGraphicsConverter.INSTANCE};
    }

    /**
     * Returned by getColor only; fill, draw and drawString resolve the paint field instead.
     */
    private Color color;

    private Font font;

    private Stroke st;

    private Color background;

    private Color xorColor;

    /**
     * Kept in user space as an Area; updateClip maps it through the transform being sent at each
     * sync.
     */
    private Area clip;

    /**
     * Null means identity. The rotate, scale, shear and translate methods create it on first use
     * and then modify it in place.
     */
    private AffineTransform transform = null;

    /**
     * No hit testing is done; every query reports a miss.
     */
    @Override
    public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
        return false;
    }

    @Override
    public void addRenderingHints(Map hints) {
        // Merges the given hints into the existing set, unlike setRenderingHints, which replaces
        // it.
        renderingHints.add(new RenderingHints(hints));
    }

    /**
     * Only updates the recorded matrix; the canvas receives it at the next syncTransform.
     */
    @Override
    public void rotate(double theta) {
        if (transform == null)
            transform=AffineTransform.getRotateInstance(theta);
        else
            transform.rotate(theta);
        return;

    }

    @Override
    public void rotate(double theta, double x, double y) {
        if (transform == null)
            transform=AffineTransform.getRotateInstance(theta, x, y);
        else
            transform.rotate(theta, x, y);
        return;
    }

    @Override
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
    }

    @Override
    public void scale(double x, double y) {
        if (transform == null)
            transform=AffineTransform.getScaleInstance(x, y);
        else
            transform.scale(x, y);
        return;
    }

    @Override
    public void shear(double shx, double shy) {
        if (transform == null)
            transform=AffineTransform.getShearInstance(shx, shy);
        else
            transform.shear(shx, shy);
        return;
    }

    /**
     * Used by the image methods to send the current transform combined with tx, where tx applies
     * to coordinates first. transformState becomes -1 when a matrix other than this.transform was
     * sent, so the next shape draw restores the plain transform. The clip is then re-sent under
     * the same matrix, so it stays aligned with what the canvas holds.
     */
    private void applyTransform(AffineTransform tx) {
        AffineTransform newTransform = null;
        // With no current transform, tx alone goes to the canvas (even when null), and
        // transformState is 0 unless tx is non-identity.
        if (transform != null &&!transform.isIdentity())
        {
            if (tx != null &&!tx.isIdentity())
            {
                newTransform = (AffineTransform)transform.clone();
                newTransform.concatenate(tx);
                canvas.transform(newTransform);
                transformState = (newTransform != null &&!newTransform.isIdentity() ? -1:0);
                invalidateClip();
                updateClip(newTransform);
            }
            else
            {
                canvas.transform(transform);
                transformState = (transform != null &&!transform.isIdentity() ? 1:0);
                invalidateClip();
                updateClip(transform);
            }
        }
        else
        {
            // Covers a null or identity current transform; tx is sent as is.
            canvas.transform(tx);
            transformState = (tx != null &&!tx.isIdentity() ? -1:0);
            invalidateClip();
            updateClip(tx);
        }
        // Shared tail of every transform push: the composite id from setComposite is forwarded
        // whenever it is set and differs from lastHintState.
        if (hintState !=lastHintState && hintState >= 0)
            canvas.setFontSize(hintState);
    }

    /**
     * Only a positive state is demoted to -1; a state of 0 or below already leads updateClip to
     * resend.
     */
    private void invalidateClip() {
        if (clipState > 0)
            clipState = -1;
    }

    /**
     * Re-sends the clip after the canvas transform changed. A null clip becomes canvas.beginPath
     * with clipState 0. A clip whose transformed outline classifies as 1 or 2 (line-only closed
     * geometry) goes as a RectangleSet via canvas.setPaint. Any other clip goes through
     * setPathFill followed by canvas.restore.
     */
    private void updateClip(AffineTransform tx) {
        boolean transformed = (tx != null &&!tx.isIdentity());
        if (clipState < 0||(clipState == 0 && clip != null))
        {
            if (clip == null)
            {
                canvas.beginPath();
                clipState = 0;
            }
            else
            {
                // The clip is stored in user space, so it is mapped through the same matrix the
                // canvas just received before it is classified.
                Shape shape = (transformed ? tx.createTransformedShape(clip):clip);
                int geom;
                if ((geom=classifyPath(shape))==1||geom==2)
                {
                    canvas.setPaint(shapeToRectangles(shape));
                }
                else
                {
                    setPathFill(clip);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Concatenation means tx acts on coordinates before the existing transform. The first call
     * clones tx, so later edits to this transform leave the caller's object untouched. A null tx
     * changes nothing.
     */
    @Override
    public void transform(AffineTransform tx) {
        if (tx == null)
            return;
        if (transform != null)
            transform.concatenate(tx);
        else
            transform = (AffineTransform)tx.clone();
    }

    @Override
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void setStroke(Stroke s) {
        this.st =s;
    }

    @Override
    public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
        renderingHints.put(hintKey,hintValue);
    }

    @Override
    public Object getRenderingHint(RenderingHints.Key hintKey) {
        return renderingHints.get(hintKey);
    }

    @Override
    public void setRenderingHints(Map hints) {
        this.renderingHints = new RenderingHints(hints);
    }

    @Override
    public RenderingHints getRenderingHints() {
        return renderingHints;
    }

    @Override
    public void translate(int x, int y) {
        if (transform != null)
            transform.translate(x, y);
        else
            transform = AffineTransform.getTranslateInstance(x, y);
        return;

    }

    @Override
    public void translate(double tx, double ty) {
        if (transform != null)
            transform.translate(tx, ty);
        else
            transform = AffineTransform.getTranslateInstance(tx, ty);
        return;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public Composite getComposite() {
        return composite;
    }

    /**
     * Looks up a PdfComposite through the handler chain and keeps only its id in hintState; when
     * no handler converts the composite, the id of CompositeMode.DEFAULT is used.
     */
    @Override
    public void setComposite(Composite comp) {
        this.composite = comp;
        PdfComposite result;
        hintState = ((result = findCompositeResult(comp)) != null ? result.getId()
                : CompositeMode.DEFAULT.getId());
    }

    @Override
    public void setBackground(Color color) {
        this.background = color;
    }

    @Override
    public Color getBackground() {
        return background;
    }

    @Override
    public Stroke getStroke() {
        return st;
    }

    @Override
    public void setClip(Shape clip) {
        // Copying into a new Area isolates the stored clip from later changes to the caller's
        // shape; null removes clipping.
        this.clip = (clip != null ? new Area(clip):null);
    }

    @Override
    public Shape getClip() {
        return (clip != null ? (Shape)clip.clone():null);
    }

    @Override
    public Rectangle getClipBounds() {
        return (clip != null ? clip.getBounds():null);
    }

    /**
     * Intersects with any existing clip (or starts one) and marks the canvas clip stale so the
     * next sync resends it.
     */
    @Override
    public void clip(Shape s) {
        if (clip == null)
            clip = new Area(s);
        else
            this.clip.intersect(new Area(s));
        invalidateClip();
    }

    @Override
    public void clipRect(int x, int y, int width, int height) {
        Area other = new Area(new Rectangle(x, y, width, height));
        if (clip != null)
            this.clip.intersect(other);
        else
            clip = other;
    }

    @Override
    public void setClip(int x, int y, int width, int height) {
        this.clip = new Area(new Rectangle(x, y, width, height));
    }

    @Override
    public void setXORMode(Color c1) {
        this.xorColor = c1;
    }

    @Override
    public void setPaintMode() {
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public void setFont(Font font) {
        this.font = font;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public Color getColor() {
        return color;
    }

    /**
     * Metrics come from the default toolkit, so they ignore this object's transform and rendering
     * hints.
     */
    @Override
    public FontMetrics getFontMetrics(Font f) {
        return Toolkit.getDefaultToolkit().getFontMetrics(f);
    }

    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDefaultConfiguration();
    }

    @Override
    public Graphics create() {
        return null;
    }

    @Override
    public FontRenderContext getFontRenderContext() {
        // The first lookup reads the text-antialiasing hint and the second the fractional-metrics
        // hint; the context is built with an identity transform.
        Object fractionalMetricsHint = renderingHints
                .get(RenderingHints.KEY_TEXT_ANTIALIASING);
        Object fractionalMeticsHint = renderingHints
                .get(RenderingHints.KEY_FRACTIONALMETRICS);
        return new FontRenderContext(null,
                RenderingHints.VALUE_ANTIALIAS_ON.equals(fractionalMetricsHint),
                RenderingHints.VALUE_FRACTIONALMETRICS_ON.equals(fractionalMeticsHint));
    }

    /**
     * Glyph vectors are always drawn as filled outlines, never as text.
     */
    @Override
    public void drawGlyphVector(GlyphVector gv, float x, float y) {
        fill(gv.getOutline(x, y));
    }

    /**
     * Coordinates are rounded to whole units before the text is placed.
     */
    @Override
    public void drawString(String str, float x, float y) {
        drawString(str, Math.round(x), Math.round(y));
    }

    /**
     * Text is emitted as real text only when the paint resolves to a flat brush of type 0 or 1;
     * type 1 draws nothing. The order of steps matters: set the color, register the font to get
     * its id, sync transform and clip, select the font, draw, then assign the id. Any other paint
     * falls through to filling the glyph outlines, which goes through the full fill path and its
     * paint handling.
     */
    @Override
    public void drawString(String str, int x, int y) {
        PdfBrush2 brush;
        if ((brush = findPaintResult(paint)) != null
                && brush.gradientFlag == 0 && brush.type < 2)
        {
            if (brush.type == 1)
                return;
            canvas.setColor(brush.color);
            // The font is wrapped in a ByteStream and registered, so the same font always maps to
            // the same canvas id.
            int fontHintId = canvas.getOrAddIndex(new ByteStream(font));
            syncTransform();
            setFontHint(fontHintId);
            canvas.drawText(str, new Point(x, y), getFontRenderContext());
            setStrokeMode(fontHintId);
            return;
        }
        // other paints are rendered as filled glyph outlines
        fill(font.createGlyphVector(getFontRenderContext(), str).getOutline(x, y));
    }

    /**
     * Returns a copy so callers cannot alter the recorded matrix; null when no transform was ever
     * set.
     */
    @Override
    public AffineTransform getTransform() {
        if (transform != null)
            return (AffineTransform) transform.clone();
        else
            return null;
    }

    /**
     * Converts any Image into a BufferedImage: used directly, copied from a RenderedImage's data,
     * or painted into a new TYPE_4BYTE_ABGR buffer. The image is then drawn whole at the origin
     * after applyTransform has sent the current transform combined with xform. A null image counts
     * as drawn and returns true.
     */
    @Override
    public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        if (img == null)
            return true;
        BufferedImage bi = null;
        if (img instanceof BufferedImage)
            bi = (BufferedImage) img;
        else if (img instanceof RenderedImage) {
            RenderedImage ri = (RenderedImage) img;
            bi = new BufferedImage(ri.getColorModel(), ri.copyData(null), false,
                    null);
        } else {
            // The Graphics used to paint the image into the buffer is disposed in finally, even
            // when drawing it throws.
            Graphics g = null;
            try {
                bi = new BufferedImage(img.getWidth(obs),
                        img.getHeight(obs), BufferedImage.TYPE_4BYTE_ABGR);
                g = bi.getGraphics();
                g.drawImage(img, 0, 0, obs);
            } finally {
                if (g != null)
                    g.dispose();
            }
        }
        if (bi == null)
            return false;
        // The placement lives entirely in the transform, so source and target rectangles are both
        // the full image.
        applyTransform(xform);
        Rectangle rc = new Rectangle(0, 0, bi.getWidth(), bi.getHeight());
        canvas.drawImageRegion(bi, rc, rc);
        return true;
    }

    @Override
    public void setTransform(AffineTransform Tx) {
        if (Tx!=null)
            this.transform = (AffineTransform) Tx.clone();
        else
            this.transform=null;
    }

    /**
     * Fills the rectangle with the background color by registering a ColorPaint of it and adding
     * the rectangle as a paint entry under that id.
     */
    @Override
    public void clearRect(int x, int y, int width, int height) {
        int opacityId = canvas.getOrAddIndex(new ColorPaint(background));
        canvas.addPaintEntry(
                new RectangleSet(new Rectangle(x, y, width, height)), opacityId);
        flushState(opacityId);
    }

    /**
     * Issues canvas.assignId for the given id; fill and draw call it after most geometry cases.
     */
    private void flushState(int opacityId) {
        canvas.assignId(opacityId);
    }

    @Override
    public void drawOval(int x, int y, int width, int height) {
        draw(new Ellipse2D.Double(x, y, width, height));
    }

    /**
     * Splits the text into runs of equal attributes, builds a Font from each run's attributes,
     * draws the run at the current x, and advances x by the run's rounded width measured with that
     * font. Example: a 12.4-unit bold run followed by a plain run puts the second at x + 12. The
     * original font is restored once the iterator reaches DONE.
     */
    @Override
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
        float currentX = x;
        StringBuffer sb = new StringBuffer();
        Font originalFont = getFont();
        iterator.getIndex();
        while (iterator.current() != CharacterIterator.DONE) {
            int nextChangePos = iterator.getRunLimit();
            Map attributes = iterator.getAttributes();
            sb.setLength(0);
            sb.ensureCapacity(nextChangePos - iterator.getIndex());
            while (iterator.getIndex() < nextChangePos) {
                sb.append(iterator.current());
                iterator.next();
            }
            String s = sb.toString();
            // Font(Map) takes its family, size and style from the run's attribute map.
            Font current = new Font(attributes);
            setFont(current);
            drawString(sb.toString(), Math.round(currentX), y);
            // Each run's width is rounded separately, so the accumulated x can drift by up to half
            // a unit per run.
            currentX += Math.round(getFontMetrics().getStringBounds(s, 0, s.length(), this)
                    .getWidth());
        }
        setFont(originalFont);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, float x, float y) {
        drawString(iterator, Math.round(x), Math.round(y));
    }

    /**
     * Skips the canvas call when the id equals the one last recorded in paintState.
     */
    private void setColorState(int opacityId) {
        if (paintState == opacityId)
            return;
        paintState = opacityId;
        canvas.setOpacity(opacityId);
    }

    /**
     * Same caching as setColorState, but tracked in strokeState.
     */
    private void setPaintState(int opacityId) {
        if (strokeState == opacityId)
            return;
        strokeState = opacityId;
        canvas.setOpacity(opacityId);
    }

    /**
     * Demotes positive transform and clip states to -1, so the next sync resends both.
     */
    private void resetPathState() {
        if (transformState > 0)
            transformState = -1;
        if (clipState > 0)
            clipState = -1;
    }

    private static final int FLAG_NONE = 0;

    private static final int STATE_DEFAULT_FLAG = 1;

    private static final int STATE_PATH_FLAG = 2;

    private static final int STATE_FILL_FLAG = 3;

    private static final int STATE_STROKE_FLAG = 4;

    private static final int STATE_CLIP_FLAG = 5;

    private static final int FillMode = 6;

    private static final int STATE_TEXT_FLAG = 7;

    /**
     * Folds the per-subpath codes from classifySegment into one code for the whole shape: 0 empty,
     * 1 or 2 for closed outlines made of horizontal and vertical edges, 3 open, 5 a closed outline
     * with a slanted edge, and 7 whenever a curve appears. fill and draw pick their canvas
     * primitive from this result, and updateClip uses it to decide whether the clip can become
     * rectangles.
     */
    private static int classifyPath(Shape shape) {
        int pathFlag = 0;
        PathIterator it = shape.getPathIterator(null);
        while (!it.isDone())
        {
            // classifySegment consumes one subpath and advances the iterator
            int segmentType = classifySegment(it);
            switch (segmentType)
            {
                // Axis-aligned closed subpaths: the first sets the code and a second one raises it
                // to 2; following an open subpath it gives up with 7, and after other results it
                // gives 6.
                case 1:
                case 2:
                {
                    if (pathFlag == 0)
                    {
                        pathFlag = segmentType;
                    }
                    else if (pathFlag == 1 || pathFlag == 2)
                    {
                        pathFlag = 2;
                    }
                    else if (pathFlag == 3)
                        return 7;
                    else
                        pathFlag = 6;
                    break;
                }
                // An open subpath starts as 3 and stays 4 while further open results follow; any
                // other earlier result returns 7.
                case 3:
                {
                    if (pathFlag == 0)
                        pathFlag = segmentType;
                    else if (pathFlag == 3 || pathFlag == 4)
                        pathFlag = 4;
                    else
                        return 7;
                    break;
                }
                // A closed subpath with slanted edges starts as 5; after 5 or 6 the result becomes
                // 4, and after anything else it returns 7.
                case 5:
                {
                    if (pathFlag == 0)
                        pathFlag = 5;
                    else if (pathFlag == 5 || pathFlag == 6)
                        pathFlag = 4;
                    else
                        return 7;
                    break;
                }
                case 7:
                {
                    return 7;
                }
            }
        }
        return pathFlag;
    }

    /**
     * Reads one subpath, stopping at the next moveTo without consuming it, and rates it. Any curve
     * gives 7. An edge that moves in both x and y gives 5 if the last segment read closes the
     * path, else 3. Otherwise an open subpath gives 3, and a closed one gives 1 below six counted
     * segments or 2 otherwise. Example: a java.awt.Rectangle yields moveTo, four lineTos and a
     * close; the close is zero-length and uncounted, leaving 5 segments and the result 1.
     */
    private static int classifySegment(PathIterator it) {
        float[] coords = new float[6];
        int segmentCount = 0;
        int segmentCode = 0;
        float startX = 0.0f;
        float startY = 0.0f;
        float curX = 0.0f;
        float curY = 0.0f;
        boolean hasBezier = false;
        boolean hasLine = false;
        segments:
        for (; !it.isDone(); it.next())
        {
            ++segmentCount;
            segmentCode = it.currentSegment(coords);
            switch (segmentCode)
            {
                case PathIterator.SEG_MOVETO:
                {
                    // a second moveTo starts the next subpath; leave it for the next call
                    if (segmentCount > 1)
                        break segments;
                    startX = curX = coords[0];
                    startY = curY = coords[1];
                    break;
                }
                case PathIterator.SEG_CLOSE:
                    coords[0] = startX;
                    coords[1] = startY;
                    // a close is handled as a line back to the start point
                case PathIterator.SEG_LINETO:
                {
                    // An edge counts as slanted only when both coordinates change; a change in
                    // just one keeps the subpath axis-aligned.
                    if (curX != coords[0] && curY != coords[1])
                    {
                        hasLine = true;
                    }
                    else if (curX == coords[0] && curY == coords[1])
                    {
                        // A segment that ends where it started adds nothing to the outline and is
                        // removed from the count.
                        --segmentCount;
                    }
                    curX = coords[0];
                    curY = coords[1];
                    break;
                }
                case PathIterator.SEG_QUADTO:
                {
                    hasBezier = true;
                    curX = coords[2];
                    curY = coords[3];
                    break;
                }
                case PathIterator.SEG_CUBICTO:
                {
                    hasBezier = true;
                    curX = coords[4];
                    curY = coords[5];
                    break;
                }
            }
        }
        // The code of the last segment fetched decides whether the subpath counts as closed.
        boolean isClosed = segmentCode == PathIterator.SEG_CLOSE;
        if (hasBezier)
            return 7;
        if (hasLine)
        {
            if (isClosed)
                return 5;
            else
                return 3;
        }
        if (!isClosed)
            return 3;
        // Fewer than six counted segments (a moveTo plus up to four edges) describe a single
        // rectangle.
        if (segmentCount < 6)
            return 1;
        return 2;
    }

    /**
     * Brings the canvas in line with the recorded transform before a shape or text is emitted. The
     * transform is resent when the canvas holds some other matrix, or holds none while a
     * non-identity transform is set. updateClip always runs, since it decides for itself whether
     * the clip must be sent.
     */
    private void syncTransform()
    {
        boolean transformed = (transform != null &&!transform.isIdentity());
        // State 1 is assumed current, so changes to the transform made after it was sent are
        // pushed only once the state has been demoted by another path.
        if (transformState < 0||(transformState == 0 && transformed))
        {
            canvas.transform(transform);
            transformState = (transformed ? 1:0);
            if (clipState > 0)
                clipState = -1;
        }
        // The clip is mapped through the recorded transform, which matches what the canvas holds
        // after the step above.
        updateClip(transform);
        if (hintState !=lastHintState
                && hintState >= 0)
            canvas.setFontSize(hintState);
    }

    /**
     * Same path as drawImage(Image, AffineTransform) for images that are already rendered: copy to
     * a BufferedImage if needed, push the combined transform, draw whole at the origin.
     */
    @Override
    public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        if (img == null)
            return;
        BufferedImage bi = null;
        if (img instanceof BufferedImage)
            bi = (BufferedImage) img;
        else
            bi = new BufferedImage(img.getColorModel(),
                    img.copyData(null), false, null);
        if (bi == null)
            return;
        applyTransform(xform);
        Rectangle rc = new Rectangle(0, 0, bi.getWidth(), bi.getHeight());
        canvas.drawImageRegion(bi, rc, rc);
    }

    private static final int [] divisors = new int[] {};


    /**
     * Approximates |ratio| as n/d with d a power of two, then packs sign*n into the high 32 bits
     * and d into the low 32 bits. Examples: 0.5 gives n 1, d 2; 3.0 gives n 3, d 1; 0 gives n 0, d
     * 1. computeBounds unpacks the two halves with a shift and a mask.
     */
    public static long toFixedRatio(double ratio, int maxValue) {
        double value = ratio;
        int sign = 1;
        if (ratio < 0.0f)
        {
            sign = -1;
            value = -value;
        }
        // d starts at 1; the loop keeps the largest power of two for which value*d stays near half
        // of Long.MAX_VALUE, which preserves the most binary digits.
        long n = 0;
        long d = 1;
        long pow2 = 1;
        // double the denominator until the scaled value no longer fits
        while (pow2 <= 0x3FFFFFFFFFFFFFFFL && value * pow2 <= Long.MAX_VALUE / 2)
        {
            d = pow2 << 1;
            pow2 = d;
        }
        // For 0.5 the loop ends with d = 2^62, so n = 2^61 before reduction.
        n = Math.round(value * d);
        // Common factors of 16, then of 2, are stripped; for 0.5 this takes 2^61/2^62 down to 1/2.
        // For 0 the numerator stays 0 while d falls to 1.
        while (((n & 15) == 0) && ((d & 15) == 0))
        {
            n >>= 4;
            d >>= 4;
        }
        while (((n & 1) == 0) && ((d & 1) == 0))
        {
            n >>= 1;
            d >>= 1;
        }
        while (n > maxValue ||d > maxValue)
        {
            double min=Double.MAX_VALUE;
            long minF=0;
            long minD=0;
            long testF=0;
            for(int current=divisors.length-1;current>=0;current--){
                int dN=divisors[current];
                int rA=(int)(n%dN);
                int rB=(int)(d%dN);
                double test;
                if ((test=Math.abs((((double)n-rA)/(d-rB))-value))<min){
                    min=test;
                    testF=dN;
                    minF=-rA;
                    minD=-rB;
                }
                if ((test=Math.abs((((double)n+dN-rA)/(d-rB))-value))<min){
                    min=test;
                    testF=dN;
                    minF=dN-rA;
                    minD=-rB;
                }
                if ((test=Math.abs((((double)n-rA)/(d+dN-rB))-value))<min){
                    min=test;
                    testF=dN;
                    minF=-rA;
                    minD=dN-rB;
                }
                if ((test=Math.abs((((double)n+dN-rA)/(d+dN-rB))-value))<min){
                    min=test;
                    testF=dN;
                    minF=dN-rA;
                    minD=dN-rB;
                }
            }
            n+=minF;n/= testF;
            d+=minD;d/= testF;
        }
        // signed numerator in the high 32 bits, denominator in the low 32 bits
        long result=n;
        result*=sign;
        result=result<<32;
        result = (result & 0xFFFFFFFF00000000L) | (int) d;
        return result;
    }

    /**
     * Splits a transform with no noticeable rotation or shear into integer fractions. bounds[0]
     * holds the scale denominators as width and height. bounds[1] holds the rounded translation as
     * x and y and the scale numerators as width and height. Null or identity fills both slots with
     * unit rectangles and returns true.
     */
    private static boolean computeBounds(AffineTransform tx, Rectangle [] bounds) {
        if (tx != null &&!tx.isIdentity())
        {
            double m11 = tx.getScaleX();
            double m22 = tx.getScaleY();
            double m12 = tx.getShearX();
            double m21 = tx.getShearY();
            // The shear share is measured against the sum of all four coefficients. An all-zero
            // matrix gives 0/0, which is NaN, fails the test below, and returns false.
            double derivativeNorm = Math.abs(m11) + Math.abs(m22) + Math.abs(m12) + Math.abs(m21);
            double rotNorm = (Math.abs(m12) + Math.abs(m21)) / derivativeNorm;
            // Example: scale 0.5 in x and 3 in y with translation (10.4, 20.6) gives bounds[0] =
            // (0,0,2,1) and bounds[1] = (10,21,1,3).
            if (rotNorm < 0.0001)
            {
                long copyX = toFixedRatio(m11, Short.MAX_VALUE);
                long copyY = toFixedRatio(m22, Short.MAX_VALUE);
                // The low halves of the packed ratios are the denominators.
                bounds[0] = new Rectangle(0, 0, (int)(copyX & 0xFFFFFFFFL), (int)(copyY & 0xFFFFFFFFL));
                // The high halves, read with an arithmetic shift, are the signed numerators.
                bounds[1] = new Rectangle((int)Math.round(tx.getTranslateX()),(int)Math.round(tx.getTranslateY()),(int)(copyX >> 32),(int)(copyY >> 32));
                return true;
            }
            else
            {
                return false;
            }
        }
        // Identity is expressed as the ratio 1/1 in both axes with zero translation.
        bounds[0] = new Rectangle(0, 0, 1, 1);
        bounds[1] = new Rectangle(0, 0, 1, 1);
        return true;
    }


    /**
     * Rasterises any Paint over the device-space bounds of the shape. The Paint's own context
     * renders one raster covering those bounds. That raster is wrapped as a BufferedImage in the
     * context's color model and then in an ImageObject2. bounds[0] receives the rectangle actually
     * rendered, which resolvePaint uses to build its placement transforms.
     */
    private ImageObject2 createPaintTile(Paint paint, AffineTransform transform, Shape targetShape, Rectangle [] bounds) throws ParseException4 {
        Shape shape = (transform != null ? transform.createTransformedShape(targetShape)
                :targetShape);
        PaintContext pc = null;
        ImageObject2 pti=null;
        try
        {
            Rectangle rect;
            rect = shape.getBounds();
            // When canvas.supportsIndex(1) is false, the rectangle is widened up and to the left.
            // Example: x 25, width 10 gives round(5 / 3) = 2, so x becomes 23 and width 12.
            if(!canvas.supportsIndex(1))
            {
                int mw=Math.round((float)(rect.x %rect.width)/(rect.x /rect.width+1));
                int mh=Math.round((float)(rect.y %rect.height)/(rect.y /rect.height+1));
                rect.x -= mw;
                rect.y -= mh;
                rect.width += mw;
                rect.height += mh;
            }
            bounds[0] = rect;
            ColorModel cm = ColorModel.getRGBdefault();
            Rectangle2D userSpace = targetShape.getBounds2D();
            // createContext receives the user-space bounds of the untransformed shape and the
            // transform, with identity when none is set, so gradients are laid out as in user
            // space.
            pc = paint .createContext(cm, rect, userSpace,
                    (transform == null ? new AffineTransform():transform), renderingHints);
            cm = pc.getColorModel();
            Raster tile=pc.getRaster(rect.x, rect.y, rect.width, rect.height);
            // BufferedImage needs a WritableRaster whose minimum x and y are 0, while the
            // context's raster starts at the rectangle's corner; the data is copied into a
            // compatible raster based at the origin.
            WritableRaster raster = tile.createCompatibleWritableRaster();
            raster.setDataElements(0, 0, tile);
            BufferedImage bi = new BufferedImage(cm, raster, false, null);
            int [] transparency = new int[1];
            pti=new ImageObject2(
                    (short)6,
                    (short)0, new DibImage(bi, false, transparency));
        }
        finally
        {
            // The paint context is disposed even when rendering or wrapping throws;
            // ParseException4 then propagates to resolvePaint, which substitutes gray.
            if (pc != null)
                pc.dispose();
        }
        return pti;
    }

    /**
     * Registers the current font with the canvas and selects it, returning its id.
     */
    private int fontHintFor() {
        ByteStream fi=new ByteStream(font);
        int fontHintId=canvas.getOrAddIndex(fi);
        setFontHint(fontHintId);
        return fontHintId;
    }

    /**
     * Caches the last font id so the same font is not selected twice in a row.
     */
    private void setFontHint(int fontHint) {
        if (fontHintCache != fontHint)
        {
            canvas.setOpacity(fontHint);
            fontHintCache = fontHint;
        }
    }

    /**
     * First non-null Pen from the handler chain, or null when no handler understands the stroke.
     */
    private Pen findStrokeResult(Stroke stroke)
    {
        Pen pen=null;
        for(int i = 0; i < handlers.length; ++i) {
            if ((pen=handlers[i].convertStroke(stroke))!=null)
                break;
        }

        return pen;
    }

    /**
     * First non-null composite conversion, or null, which setComposite replaces with the default
     * mode.
     */
    private PdfComposite findCompositeResult(Composite comp1) {
        PdfComposite ib=null;
        for(int i = 0; i < handlers.length; ++i) {
            if ((ib=handlers[i].convertComposite(comp1))!=null)
                break;
        }

        return ib;
    }

    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        draw(new java.awt.geom.RoundRectangle2D.Float(x, y, width, height,
                arcWidth, arcHeight));
    }

    /**
     * The filter runs first, with a null destination so the op creates its own output; the result
     * is then placed by a pure translation.
     */
    @Override
    public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        if (img == null)
            return;
        if (op != null)
            img = op.filter(img, null);
        AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, x, y);
        drawImage(img, tx, null);
    }

    /**
     * Picks the transform the image is rendered with: a copy of the current transform when both it
     * and xform are non-identity, the current transform itself when only it is, otherwise xform.
     * Since the rendering already carries that matrix, the canvas is reset to no transform before
     * the pixels are drawn.
     */
    @Override
    public void drawRenderableImage(RenderableImage image, AffineTransform xform) {
        if (image != null)
        {
            AffineTransform tx = null;
            if (transform != null &&!transform.isIdentity())
            {
                if (xform != null &&!xform.isIdentity())
                {
                    tx = (AffineTransform)transform.clone();
                }
                else
                    tx = transform;
            }
            else
                tx = xform;
            RenderableImage ri = image;
            RenderContext renderContext = new RenderContext(tx);
            RenderedImage rendered = ri.createRendering(renderContext);
            BufferedImage bi = null;
            // Sends a null transform when needed so the pre-transformed rendering is not
            // transformed a second time.
            resetTransformState();
            if (rendered instanceof BufferedImage)
                bi = (BufferedImage)rendered;
            else
                bi = new BufferedImage(rendered.getColorModel(),
                        rendered.copyData(null), false, null);
            if (bi == null)
                return;
            Rectangle rc = new Rectangle(0, 0, bi.getWidth(), bi.getHeight());
            canvas.drawImageRegion(bi, rc, rc);
        }
    }

    /**
     * Clears any transform on the canvas, re-sends the clip in untransformed form, and forwards
     * the composite hint like the other sync paths.
     */
    private void resetTransformState() {
        if (transformState != 0)
        {
            canvas.transform(null);
            transformState = 0;
            invalidateClip();
            updateClip(null);
        }
        if (hintState != lastHintState&&hintState >= 0)
            canvas.setFontSize(hintState);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        draw(new java.awt.geom.Line2D.Double(x1, y1, x2, y2));
    }

    /**
     * Flattens every subpath into one list of rounded points. A close appends a copy of the first
     * point of the whole list, not of the current subpath. Curves fail the assertion, so it suits
     * only line shapes classified 3 or 5.
     */
    private  Point[] toPointArray(Shape shape) {
        ArrayList pa=new ArrayList();
        float[] coords = new float[6];
        float curX = 0.0f;
        float curY = 0.0f;
        for (PathIterator it = shape.getPathIterator(null);!it.isDone();it.next()) {
            switch (it.currentSegment(coords))
            {
                case PathIterator.SEG_MOVETO:
                case 1:
                {
                    pa.add(new Point(Math.round(coords[0]),Math.round(coords[1])));
                    break;
                }
                case PathIterator.SEG_CLOSE:
                {
                    // The copy keeps the returned point separate from the one stored at index 0.
                    pa.add(((Point) pa.get(0)).clone());
                    break;
                }
                case 2:case 3:
                {
                    throw new AssertionError(ErrorMessages6.message(""));
                }
            }
        }
        return (Point[]) pa.
                toArray(new Point[pa.size()]);
    }

    /**
     * Like toPointArray but without repeating any point on close, giving the bare vertex list that
     * fill and draw pass to canvas.drawPolygon for shapes classified 5.
     */
    private Point[] toPoints(Shape shape) {
        ArrayList pa=new ArrayList();
        float[] coords = new float[6];
        for (PathIterator it = shape.getPathIterator(null);!it.isDone();it.next())
        {
            switch (it.currentSegment(coords))
            {
                case PathIterator.SEG_MOVETO:
                case 1:
                {
                    pa.add(new Point(Math.round(coords[0]),Math.round(coords[1])));
                    break;
                }
                case PathIterator.SEG_CLOSE:
                {
                    break;
                }
                case 2:
                case 3:
                {
                    throw new AssertionError(ErrorText8.message(""));
                }
            }
        }
        return (Point[]) pa.toArray(new Point[pa.size()]);
    }

    /**
     * Returns one point array per subpath: a moveTo flushes the points gathered so far, then falls
     * through to add its own point. A close repeats the first point of the current subpath. draw
     * passes the result to canvas.fillPolygons.
     */
    private Point[][] toPointPaths(Shape shape) {
        ArrayList pp=new ArrayList();
        ArrayList pa=new ArrayList();
        float[] coords = new float[6];
        for (PathIterator it = shape.getPathIterator(null);!it.isDone();it.next())
        {
            switch (it.currentSegment(coords))
            {
                case PathIterator.SEG_MOVETO:
                {
                    // The first moveTo finds the list empty, so no empty array is emitted.
                    if (pa.size() != 0)
                    {
                        pp.add(pa.toArray(new Point[pa.size()]));
                        pa.clear();
                    }
                }
                case 1:
                {
                    pa.add(new Point(Math.round(coords[0]),Math.round(coords[1])));
                    break;
                }
                case PathIterator.SEG_CLOSE:
                {
                    pa.add(((Point)pa.get(0)).clone());
                    break;
                }
                case 2:
                case 3:
                {
                    throw new AssertionError(ErrorText8.message(""));
                }
            }
        }
        if (pa.size()!= 0)
        {
            pp.add(pa.toArray(new Point[pa.size()]));
        }
        return (Point[][]) pp.toArray(new Point[pp.size()][]);
    }

    /**
     * Returns only subpaths that end with a close; points after the last close are never added to
     * the result. Used for shapes classified 6 before canvas.fillCurves.
     */
    private Point[][] toClosedPointPaths(Shape shape) {
        ArrayList pp=new ArrayList();
        ArrayList pa=new ArrayList();
        float[] coords = new float[6];
        for (PathIterator it = shape.getPathIterator(null);!it.isDone();it.next())
        {
            switch (it.currentSegment(coords))
            {
                case PathIterator.SEG_MOVETO:
                case 1:
                {
                    pa.add(new Point(Math.round(coords[0]),Math.round(coords[1])));
                    break;
                }
                case PathIterator.SEG_CLOSE:
                {
                    // The array is copied out before the list is cleared, so each subpath keeps
                    // its own points.
                    pp.add(pa.toArray(new Point[pa.size()]));
                    pa.clear();
                    break;
                }
                case 2:
                case 3:
                {
                    throw new AssertionError(ErrorMessages6.message(""));
                }
            }
        }
        return (Point[][]) pp.toArray(new Point[pp.size()][]);
    }

    /**
     * Issues canvas.assignId for the id, as flushState does; draw calls it after emitting a
     * stroke.
     */
    private void setFillMode(int opacityId) {
        canvas.assignId(opacityId);
    }

    /**
     * Resolves the paint without placement transforms and registers it. The id is sent with
     * canvas.setOpacity when it differs from strokeState, and is then recorded in paintState.
     */
    private void updateFillColor(Shape s) {
        Object paintPair;
        if ((paintPair=resolvePaint(paint,s,null))!=null)
        {
            int color = canvas.getOrAddIndex(paintPair);
            if (strokeState != color)
            {
                paintState = color;
                canvas.setOpacity(color);
            }
        }
    }

    /**
     * Builds a stroke brush from the stroke and the resolved paint color, using black when the
     * paint is not a flat ColorPaint. It is selected only when its id differs from paintState.
     * Nothing happens when no handler converts the stroke.
     */
    private void updatePaint(Shape s) {
        FontRef brush=null;
        ColorPaint color = null;
        Object paintPair;
        if ((paintPair=resolvePaint(paint,s,null))!=null&&
                paintPair instanceof ColorPaint)
            color = (ColorPaint) paintPair;
        else
            color=new ColorPaint(Color.BLACK);
        if ((brush= buildStrokeBrush(st,color))!=null)
        {
            int res = canvas.getOrAddIndex(brush);
            if (paintState != res)
            {
                paintState = res;
                canvas.setOpacity(res);
            }
        }
    }

    /**
     * Resolves and registers the paint, then assigns its id unless it equals the cached
     * strokeState.
     */
    private void updatePaintState(Shape s) {
        Object paintPair;
        if ((paintPair=resolvePaint(paint,s,null))!=null)
        {
            int color = canvas.getOrAddIndex(paintPair);
            if (strokeState != color)
                canvas.assignId(color);
        }
    }

    /**
     * Same brush construction as updatePaint, but the id is always assigned, with no caching.
     */
    private void applyStrokeColor(Shape s) {
        FontRef brush=null;
        ColorPaint color;
        Object paintPair;
        if ((paintPair=resolvePaint(paint, s, null))!=null&&
                paintPair instanceof ColorPaint)
            color = (ColorPaint) paintPair;
        else
            color=new ColorPaint(Color.BLACK);
        if ((brush=buildStrokeBrush(st, color))!=null)
        {
            int res = canvas.getOrAddIndex(brush);
            canvas.assignId(res);
        }
    }

    /**
     * -1 records that ColorPaint.DEFAULT is selected, so repeat calls do nothing.
     */
    private void resetStrokePaint() {
        if (strokeState == -1)
            return;
        strokeState = -1;
        int strokeId = canvas.getOrAddIndex(ColorPaint.DEFAULT);
        canvas.setOpacity(strokeId);
    }

    /**
     * Selects the FontRef.DEFAULT entry once and marks paintState -1 until another id is sent.
     */
    private void resetDefaultColor() {
        if (paintState == -1)
            return;
        paintState = -1;
        int defaultId = canvas.getOrAddIndex(FontRef.DEFAULT);
        canvas.setOpacity(defaultId);
    }

    /**
     * Assigns the FontRef.DEFAULT id; fill and draw call it after polygon and curve output that
     * used resetDefaultColor.
     */
    private void flushDefaultState() {
        int defaultId = canvas.getOrAddIndex(FontRef.DEFAULT);
        flushState(defaultId);
    }

    private void setStrokeMode(int opacityId) {
        canvas.assignId(opacityId);
    }

    /**
     * The winding rule is read from the shape's own iterator and sent only when it changes, so
     * consecutive fills with the same rule send it once.
     */
    private void setPathFill(Shape shape) {
        // Code 2 stands for non-zero winding and 1 for even-odd.
        int windingRule = (shape.getPathIterator(null).
                getWindingRule() == PathIterator.WIND_NON_ZERO ?
                2:1);
        if (windingRule != windingState)
        {
            canvas.setBlendMode(windingRule);
            windingState = windingRule;
        }
        canvas.fillShape(shape);
    }

    /**
     * Fills the path and then calls canvas.restore, matching the non-rectangular branch of
     * updateClip.
     */
    private void fillPathDirect(Shape p) {
        setPathFill(p);
        canvas.restore();
    }

    /**
     * Resolves the paint together with its placement transforms, registers it, and emits the
     * primitive matching classifyPath: 2 gives rectangle entries, 1 a single bounding rectangle, 5
     * a polygon, 6 closed point paths, and anything else a general path fill. Codes 0, 3 and 4
     * draw nothing. Example: Rectangle(0,0,10,10) classifies as 1 and becomes canvas.clipRect with
     * its bounds, followed by assignId.
     */
    @Override
    public void fill(Shape s) {
        int geom = classifyPath(s);
        AffineTransform[] tm=null;
        tm = new AffineTransform[2];
        Object paintPair;
        // tm[0] and tm[1] stay null for flat colors; for image paints they place the paint's pixel
        // grid relative to the shape.
        paintPair = resolvePaint(paint, s, tm);
        // The geometry was classified before this mapping, so the chosen case reflects the shape
        // as passed in.
        if (tm[0] !=null)
            s = tm[0].createTransformedShape(s);
        int paintRef = canvas.getOrAddIndex(paintPair);
        // Cleared only by the single-rectangle case, which already issued assignId for the paint.
        boolean needsSync = true;
        switch (geom)
        {
            // Each drawing case either sends the paint's placement matrix, along with its rounded
            // translation through canvas.setRange, or syncs the ordinary transform; exactly one of
            // the two happens.
            case 2:
            {
                if (tm[1] !=null)
                {
                    concatenateTransform(tm[1]);
                    canvas.setRange(
                            (int)Math.round(tm[1].getTranslateX()),
                            (int)Math.round(tm[1].getTranslateY()));
                }
                else
                {
                    syncTransform();
                }
                canvas.addPaintEntry(shapeToRectangles(s), paintRef);
                break;
            }
            // Empty or open geometry has no area to fill, but the paint id is still assigned
            // below.
            case 0:
            case 3:
            case 4:
            {
                break;
            }
            case 1:
            {
                if (tm[1] !=null)
                {
                    concatenateTransform(tm[1]);
                    canvas.setRange(
                            (int)Math.round(tm[1].getTranslateX()),
                            (int)Math.round(tm[1].getTranslateY()));
                }
                else
                {
                    syncTransform();
                }
                // getBounds encloses the shape in whole units, so a rectangle from 0.5 to 9.5
                // becomes 0 to 10.
                canvas.clipRect(toRectangle(s), paintRef);
                flushState(paintRef);
                needsSync = false;
                break;
            }
            // The polygon is emitted between setPaintState with the paint id and the default
            // entries, which are selected before and assigned after it.
            case 5:
            {
                if (tm[1] !=null)
                {
                    concatenateTransform(tm[1]);
                    canvas.setRange(
                            (int)Math.round(tm[1].getTranslateX()),
                            (int)Math.round(tm[1].getTranslateY()));
                }
                else
                {
                    syncTransform();
                }
                setPaintState(paintRef);
                resetDefaultColor();
                canvas.drawPolygon(toPoints(s));
                flushDefaultState();
                break;
            }
            // Only closed subpaths survive toClosedPointPaths, so open pieces of a mixed shape are
            // not filled.
            case 6:
            {
                if (tm[1] !=null)
                {
                    concatenateTransform(tm[1]);
                    canvas.setRange(
                            (int)Math.round(tm[1].getTranslateX()),
                            (int)Math.round(tm[1].getTranslateY()));
                }
                else
                {
                    syncTransform();
                }
                setPaintState(paintRef);
                resetDefaultColor();
                canvas.fillCurves(toClosedPointPaths(s));
                flushDefaultState();
                break;
            }
            // Curved or otherwise unclassified shapes are filled as a general path with their own
            // winding rule.
            default:
            {
                if (tm[1] !=null)
                {
                    concatenateTransform(tm[1]);
                    canvas.setRange(
                            (int)Math.round(tm[1].getTranslateX()),
                            (int)Math.round(tm[1].getTranslateY()));
                }
                else
                {
                    syncTransform();
                }
                setPaintState(paintRef);
                setPathFill(s);
                canvas.endPath();
                break;
            }
        }
        if (needsSync)
            flushState(paintRef);
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        fill(new Rectangle(x, y, width, height));
    }

    /**
     * Shape.getBounds rounds outward to the smallest integer rectangle that encloses the shape.
     */
    private static Rectangle toRectangle(Shape s) {
        return s.getBounds();
    }

    private void setRegionPaint(RectangleSet region) {
        canvas.setPaint(region);
    }

    /**
     * Hands tx to canvas.transform and marks transformState -1, so the next syncTransform restores
     * the graphics transform. The clip and composite hint are re-sent the same way as in
     * applyTransform.
     */
    private void concatenateTransform(AffineTransform tx) {
        canvas.transform(tx);
        transformState = (tx != null &&!tx.isIdentity() ? -1:0);
        invalidateClip();
        updateClip(tx);
        if (hintState != lastHintState&&hintState >= 0)
            canvas.setFontSize(hintState);
    }

    @Override
    public void fillPolygon(int xPoints[], int yPoints[], int nPoints) {
    }

    /**
     * Builds an open GeneralPath through the points and strokes it; zero points draw nothing, and
     * a single point yields just a moveTo.
     */
    @Override
    public void drawPolyline(int xPoints[], int yPoints[], int nPoints) {
        if (nPoints == 0)
            return;
        java.awt.geom.GeneralPath poly = new java.awt.geom.GeneralPath();
        poly.moveTo(xPoints[0], yPoints[0]);
        for (int crd = 1; crd < nPoints; ++crd)
            poly.lineTo(xPoints[crd], yPoints[crd]);
        draw(poly);
    }

    /**
     * Same as drawPolyline but closed, so the last point joins back to the first.
     */
    @Override
    public void drawPolygon(int xPoints[], int yPoints[], int nPoints) {
        if (nPoints == 0)
            return;
        java.awt.geom.GeneralPath poly = new java.awt.geom.GeneralPath();
        poly.moveTo(xPoints[0], yPoints[0]);
        for (int crd = 1; crd < nPoints; ++crd)
            poly.lineTo(xPoints[crd], yPoints[crd]);
        poly.closePath();
        draw(poly);
    }

    /**
     * Strokes a shape in one of two ways. If canvas.supportsIndex(0) holds and a handler converts
     * the stroke to a Pen, the outline is sent as point lists or a path with a stroke brush.
     * Otherwise the stroke's outline shape is built with createStrokedShape and filled through the
     * same cases fill uses, but without canvas.setRange.
     */
    @Override
    public void draw(Shape s) {
        AffineTransform[] tm=null;
        tm = new AffineTransform[2];
        Object paintsPair;
        paintsPair=resolvePaint(paint, s, tm);
        if (tm[0] !=null)
            s = tm[0].createTransformedShape(s);
        ColorPaint shcp=null;
        // Strokes use only flat colors; an image or tile paint is replaced by black.
        if (paintsPair instanceof ColorPaint)
            shcp = (ColorPaint) paintsPair;
        else
            shcp = new ColorPaint(Color.black);
        FontRef db = null;
        // Without that canvas capability, db stays null and the outline path below is taken.
        if (canvas.supportsIndex(0))
            db = buildStrokeBrush(st, shcp);
        if (db != null)
        {
            int paintRef=canvas.getOrAddIndex(db);
            setColorState(paintRef);
            // Shapes classified 1, 2, 4 or 6 fall to default and are sent as one point list per
            // subpath; 3 and 5 become a single polygon outline, and 7 a general path.
            switch (classifyPath(s))
            {
                default:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    canvas.fillPolygons(toPointPaths(s));
                    break;
                }
                // An empty shape emits nothing, though the brush id is still assigned below.
                case 0:
                {
                    break;
                }
                // toPointArray rejects curves, which is safe here because codes 3 and 5 come only
                // from line-only shapes.
                case 3:case 5:
                {
                    if (tm[1] !=null)
                        concatenateTransform(tm[1]);
                    else
                        syncTransform();
                    canvas.strokePolygon(toPointArray(s));
                    break;
                }
                // Curved outlines keep their exact geometry as a path, finished with flushPath.
                case 7:
                {
                    if (tm[1] !=null)
                        concatenateTransform(tm[1]);
                    else
                        syncTransform();
                    setPathFill(s);
                    canvas.flushPath();
                    break;
                }
            }
            // Issues assignId for the stroke brush id after any of the stroke branches.
            setFillMode(paintRef);
        }
        else
        {
            // The outline is built from s after any paint mapping, so it sits in the same space as
            // the shape fill would use.
            Shape shape = st.createStrokedShape(s);
            int geom = classifyPath(shape);
            int paintRef=canvas.getOrAddIndex(shcp);
            boolean needsSync = true;
            switch (geom)
            {
                // From here the cases mirror fill, applied to the stroke outline with the flat
                // color id.
                case 2:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    canvas.addPaintEntry(
                            shapeToRectangles(shape), paintRef);
                    break;
                }
                case 0:
                case 3:
                case 4:
                {
                    break;
                }
                case 1:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    canvas.clipRect(toRectangle(shape), paintRef);
                    flushState(paintRef);
                    needsSync = false;
                    break;
                }
                case 5:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    setPaintState(paintRef);
                    resetDefaultColor();
                    canvas.drawPolygon(toPoints(shape));
                    flushDefaultState();
                    break;
                }
                case 6:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    setPaintState(paintRef);
                    resetDefaultColor();
                    canvas.fillCurves(toClosedPointPaths(shape));
                    flushDefaultState();
                    break;
                }
                default:
                {
                    if (tm[1] !=null)
                    {
                        concatenateTransform(tm[1]);
                    } else
                        syncTransform();
                    setPaintState(paintRef);
                    setPathFill(shape);
                    canvas.endPath();
                    break;
                }
            }
            if (needsSync)
                flushState(paintRef);
        }
    }

    /**
     * Scales the image to the requested size and places it at (x, y). Example: a 100×50 image
     * drawn at (20,10) with size 200×25 gets scale 2 and 0.5 after translation (20,10).
     */
    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height,
                             Color bgcolor, ImageObserver obs) {
        AffineTransform tx = AffineTransform.getTranslateInstance(x, y);
        tx.concatenate(AffineTransform.getScaleInstance((double)width /
                img.getWidth(obs), (double)height / img.getHeight(obs)));
        return drawImage(img, tx, obs);
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height,
                             int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver obs) {
        return drawImage(img, x, y, width, height, sx1, sy1, sx2, sy2, obs);
    }

    /**
     * Only BufferedImage sources are cut; other images return false without drawing. Corners given
     * in either order are normalised with min and abs, so both source and target cover the same
     * area whichever corner comes first. The cut region is then scaled into the target rectangle.
     */
    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                             int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        BufferedImage imageRef;
        imageRef = null;
        if (img instanceof BufferedImage)
        {
            BufferedImage src = (BufferedImage) img;
            Rectangle r1 = new Rectangle(
                    Math.min(sx1, sx2),
                    Math.min(sy1, sy2),
                    Math.abs(sx2-sx1), Math.abs(sy2-sy1));
            imageRef = src.getSubimage(r1.x, r1.y, r1.width, r1.height);
        }
        // The subimage shares pixel data with the source image and is drawn through the scaling
        // overload.
        if (imageRef!=null)
            return drawImage(
                    imageRef,
                    Math.min(dx1, dx2),
                    Math.min(dy1, dy2),
                    Math.abs(dx2-dx1),
                    Math.abs(dy2-dy1),
                    observer);
        return false;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height,
                             ImageObserver observer) {
        // The scale divides the target size by the image size reported to the observer, then the
        // translation places the scaled image at (x, y).
        AffineTransform tx = AffineTransform.getTranslateInstance(x, y);
        tx.concatenate(AffineTransform.getScaleInstance((double)width /
                img.getWidth(observer), (double)height / img.getHeight(observer)));
        return drawImage(img, tx, observer);
    }

    @Override
    public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver obs) {
        return drawImage(img, AffineTransform.getTranslateInstance(x, y), obs);
    }

    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        return drawImage(img, AffineTransform.getTranslateInstance(x, y),
                observer);
    }

    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
    }

    /**
     * OPEN closure leaves the arc as a curve with no chord or radii, so it strokes only the arc
     * itself.
     */
    @Override
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        draw(new java.awt.geom.Arc2D.Float(
                x, y, width, height, startAngle, arcAngle, java.awt.geom.Arc2D.OPEN));
    }

    @Override
    public void fillOval(int x, int y, int width, int height) {
        fill(new java.awt.geom.Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        fill(new java.awt.geom.RoundRectangle2D.Float(x, y, width, height,
                arcWidth, arcHeight));
    }

    public void dispose() {
    }

}
