package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;

/**
 * The state that ContentStreamProcessor plays a content stream in: the graphics state (line, colour,
 * transparency and text state parameters, the CTM), the text state with its matrices, the colour
 * spaces, the path under construction and the clip (ISO 32000-1, 8.4 and 9.3), with the q/Q stack,
 * and the elements the page's text becomes. It is also the render state the processor hands to the
 * shading and text builders: getRenderState returns the context itself.
 */
public class ContentContext {
    private final PageRenderCache page;
    private final ItemListHolder elements;
    private final boolean newPage;
    private final ArrayDeque<SavedState> stack = new ArrayDeque<>();
    private final ContentTextState textState;
    private GraphicsState graphicsState = new GraphicsState();
    private ColorSpace strokeColorSpace = new ColorSpace(ColorModel3.GRAY_MODEL);
    private ColorSpace fillColorSpace = new ColorSpace(ColorModel3.GRAY_MODEL);
    private PdfPath2 path = new PdfPath2();
    private Area clip;
    /**
     * -1 while no W or W* is pending; otherwise the Path2D winding rule to clip with.
     */
    private int pendingClipRule = -1;
    private float leading;
    private int textRenderMode;
    private String renderingIntent;
    private float[] glyphMetrics;
    private TransformablePaint paint;
    private TransformablePaint pattern;
    private PdfObject2 softMask;
    private TransparencyGroupInfo clipGroup;

    /** The state and q/Q entries that a saved graphics state keeps. */
    private static final class SavedState {
        GraphicsState graphicsState;
        PdfFontWrapper font;
        ColorSpace strokeColorSpace;
        ColorSpace fillColorSpace;
        Area clip;
        float leading;
        int textRenderMode;
        String renderingIntent;
        TransformablePaint paint;
        TransformablePaint pattern;
        PdfObject2 softMask;
    }

    /**
     * A context for a page's content, starting from the default state (black stroking and
     * non-stroking colours, DeviceGray, the identity CTM); the page's elements go to the given list.
     * newPage tells a page's own context from one that forms and glyphs share with their page.
     */
    public ContentContext(PageRenderCache page, ItemListHolder elements, boolean newPage) {
        this.page = page;
        this.elements = elements;
        this.newPage = newPage;
        this.textState = new ContentTextState(this);
        // Both colours start as opaque black.
        this.graphicsState.setStrokeBrush(new ColorWrapper(ArgbColor.fromArgb(255, 0, 0, 0)));
        this.graphicsState.setFillBrush(new ColorWrapper(ArgbColor.fromArgb(255, 0, 0, 0)));
    }

    /** The render state the operators work on: the context itself. */
    public ContentContext getRenderState() {
        return this;
    }

    public GraphicsState getGraphicsState() {
        return this.graphicsState;
    }

    public ContentTextState getTextState() {
        return this.textState;
    }

    /** Adds an element the content produced (a run of text, a painted path or image) to the page's elements. */
    public void addElement(Object element) {
        // Null elements are ignored. Without a list, elements are dropped.
        if (element != null && this.elements != null) {
            this.elements.getItems().add(element);
        }
    }

    // ---- the graphics state stack (q, Q)

    /** q: pushes a copy of the graphics state. */
    public void saveState() {
        SavedState saved = new SavedState();
        // The graphics state is deep-cloned, so changes after q cannot reach the saved copy. The
        // clip is cloned because intersect changes an Area in place. Colour spaces, paints and the
        // soft mask are only ever replaced here, so they are kept by reference.
        saved.graphicsState = (GraphicsState) this.graphicsState.deepClone();
        saved.font = this.textState.getFont();
        saved.strokeColorSpace = this.strokeColorSpace;
        saved.fillColorSpace = this.fillColorSpace;
        saved.clip = this.clip == null ? null : (Area) this.clip.clone();
        saved.leading = this.leading;
        saved.textRenderMode = this.textRenderMode;
        saved.renderingIntent = this.renderingIntent;
        saved.paint = this.paint;
        saved.pattern = this.pattern;
        saved.softMask = this.softMask;
        this.stack.push(saved);
    }

    /** The same as {@link #saveState()}, under the name the render state is saved by. */
    public void save() {
        saveState();
    }

    /** Q: pops the graphics state saved last; an unbalanced Q leaves the state as it is. */
    public void restoreState() {
        // An unbalanced Q is ignored rather than failing.
        if (this.stack.isEmpty()) {
            return;
        }
        SavedState saved = this.stack.pop();
        this.graphicsState = saved.graphicsState;
        // The font lives in the text state, so it is saved and restored apart from the graphics
        // state.
        this.textState.setFont(saved.font);
        this.strokeColorSpace = saved.strokeColorSpace;
        this.fillColorSpace = saved.fillColorSpace;
        this.clip = saved.clip;
        this.leading = saved.leading;
        this.textRenderMode = saved.textRenderMode;
        this.renderingIntent = saved.renderingIntent;
        this.paint = saved.paint;
        this.pattern = saved.pattern;
        this.softMask = saved.softMask;
    }

    /** cm: CTM = matrix x CTM. */
    public void concatMatrix(AffineMatrix2 matrix) {
        // PREPEND applies the new matrix before the current CTM. Example: with CTM translate(100,
        // 0), "2 0 0 2 0 0 cm" maps (1, 0) to (2, 0), then to (102, 0).
        this.graphicsState.getMatrix().insertAt(new AffineMatrix(matrix), AffineMatrix2.PREPEND);
    }

    /** The same as {@link #concatMatrix}, as a form XObject's Matrix is applied. */
    public void concatTransform(AffineMatrix2 matrix) {
        concatMatrix(matrix);
    }

    /** The transparency group of the form XObject being painted, as its Group dictionary gives it. */
    public void setClipGroup(TransparencyGroupInfo group) {
        this.clipGroup = group;
    }

    /** Leaves the given transparency group, once the form painted in it is done. */
    public void endGroup(TransparencyGroupInfo group) {
        // Only the group that is current is left; ending any other group changes nothing.
        if (this.clipGroup == group) {
            this.clipGroup = null;
        }
    }

    /** Puts back the clip saved by the last {@link #save()}, dropping a form's BBox clip set since. */
    public void restoreClip() {
        // The stack is only peeked: the saved state stays for endSave to pop. The clip is cloned
        // so that later intersections do not alter the saved copy.
        if (!this.stack.isEmpty()) {
            Area saved = this.stack.peek().clip;
            this.clip = saved == null ? null : (Area) saved.clone();
        }
    }

    /** Ends a form's content: a path left open is ended, a pending clip applied. */
    public void finish() {
        endPath();
    }

    /** Pops the state pushed by {@link #save()} around a form XObject. */
    public void endSave() {
        restoreState();
    }

    /** The CTM as a matrix: user space to default user space. */
    public AffineMatrix2 getMatrix() {
        // The elements come in PDF order a b c d e f.
        float[] m = this.graphicsState.getMatrix().getElements();
        return new AffineMatrix2(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    // ---- graphics state parameters

    public void setLineWidth(float value) {
        this.graphicsState.setLineWidth(value);
    }

    public void setLineJoin(int value) {
        this.graphicsState.setLineJoin(value);
    }

    public void setMiterLimit(float value) {
        this.graphicsState.setMiterLimit(value);
    }

    public void setFlatness(float value) {
        this.graphicsState.setFlatness(value);
    }

    /** d: the dash lengths; an empty array is a solid line. */
    public void setDashPattern(float[] value) {
        // Null is the solid-line form kept in the graphics state.
        this.graphicsState.setDashArray(value == null || value.length == 0 ? null : value);
    }

    /** ri: the rendering intent's name. */
    public void setRenderingIntent(String value) {
        // Slashes are stripped, so "/Perceptual" is kept as "Perceptual".
        this.renderingIntent = value == null ? null : value.replace("/", "");
    }

    /** SMask /None: no soft mask applies from here on. */
    public void clearSoftMask() {
        this.softMask = null;
    }

    // ---- colour

    public ColorSpace getStrokeColorSpace() {
        return this.strokeColorSpace;
    }

    public void setStrokeColorSpace(ColorSpace value) {
        this.strokeColorSpace = value;
    }

    public ColorSpace getFillColorSpace() {
        return this.fillColorSpace;
    }

    public void setFillColorSpace(ColorSpace value) {
        this.fillColorSpace = value;
    }

    public void setStrokeColor(ArgbColor value) {
        this.graphicsState.setStrokeBrush(new ColorWrapper(value));
    }

    public void setFillColor(ArgbColor value) {
        this.graphicsState.setFillBrush(new ColorWrapper(value));
    }

    /** sh: the shading paint painted over the clip. */
    public void setPaint(TransformablePaint value) {
        this.paint = value;
    }

    /** The pattern that fills take instead of the colour (scn with a pattern name). */
    public void setPattern(TransformablePaint value) {
        this.pattern = value;
    }

    // ---- path construction and painting

    /** The path the path operators build. */
    public PdfPath2 getPath() {
        return this.path;
    }

    /** re: a closed rectangle figure. */
    public void appendRectangle(float x, float y, float width, float height) {
        // A negative width or height still gives a closed rectangle, drawn the other way round.
        this.path.moveTo(x, y);
        this.path.lineTo(x + width, y);
        this.path.lineTo(x + width, y + height);
        this.path.lineTo(x, y + height);
        this.path.closeFigure();
    }

    /** h */
    public void closeSubpath() {
        this.path.closeFigure();
    }

    /** W: the path intersects the clip once it is painted. */
    public void clip() {
        // The clip is not applied here. endPath applies it after the painting operator, so that
        // operator still paints with the old clip.
        this.pendingClipRule = Path2D.WIND_NON_ZERO;
    }

    /** W* */
    public void clipEvenOdd() {
        this.pendingClipRule = Path2D.WIND_EVEN_ODD;
    }

    /** The clip in default user space; null while nothing clips. */
    public Area getClipRegion() {
        return this.clip;
    }

    /** Intersects the clip with a rectangle of user space (a form XObject's BBox). */
    public void clipRect(float x, float y, float width, float height) {
        float[] m = this.graphicsState.getMatrix().getElements();
        // The rectangle is mapped by the CTM as it stands now, so a form's Matrix must be
        // concatenated first.
        Area area = new Area(new java.awt.geom.Rectangle2D.Float(x, y, width, height)).createTransformedArea(
                new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]));
        if (this.clip == null) {
            this.clip = area;
        } else {
            this.clip.intersect(area);
        }
    }

    /** S */
    public void strokePath() {
        paintPath(false, true, false);
    }

    /** s */
    public void closeAndStrokePath() {
        closeSubpath();
        paintPath(false, true, false);
    }

    /** f, F */
    public void fillPath() {
        paintPath(true, false, false);
    }

    /** f* */
    public void fillPathEvenOdd() {
        paintPath(true, false, true);
    }

    /** B */
    public void fillStrokePath() {
        paintPath(true, true, false);
    }

    /** B* */
    public void fillStrokeEvenOdd() {
        paintPath(true, true, true);
    }

    /** b */
    public void closeFillStroke() {
        closeSubpath();
        paintPath(true, true, false);
    }

    /** b* */
    public void closeFillStrokeEvenOdd() {
        closeSubpath();
        paintPath(true, true, true);
    }

    /** Adds the path, in default user space, to the page's elements as it is painted, then ends it. */
    private void paintPath(boolean fill, boolean stroke, boolean evenOdd) {
        // The winding rule is set before cloning, so the painted copy carries it.
        this.path.getPath().setWindingRule(evenOdd ? Path2D.WIND_EVEN_ODD : Path2D.WIND_NON_ZERO);
        // Only the copy is transformed. The path itself stays in user space, because endPath still
        // needs it to build a pending clip with the CTM.
        PdfPath2 painted = (PdfPath2) this.path.deepClone();
        painted.transformWith(getMatrix());
        // A pattern goes with a fill only. The clip is cloned, so later intersections do not
        // change an element already added.
        addElement(new PaintedPath(painted, fill ? this.graphicsState.getFillBrush() : null,
                stroke ? this.graphicsState.getStrokeBrush() : null, fill ? this.pattern : null,
                this.graphicsState.getLineWidth(), this.clip == null ? null : (Area) this.clip.clone()));
        endPath();
    }

    /** Adds an image, painted into the unit square of user space (ISO 32000-1, 8.9.4), to the page's elements. */
    public void drawImage(AbstractImage image, boolean isMask) {
        // A mask colour is only taken for a stencil mask. A clip cloned now keeps the element's
        // clip fixed.
        addElement(new PaintedImage(image, isMask, getMatrix(), isMask ? this.graphicsState.getFillBrush() : null,
                this.clip == null ? null : (Area) this.clip.clone()));
    }

    /** A painted path: the path in default user space, its fill and stroke (null where not painted), its clip. */
    public static final class PaintedPath {
        public final PdfPath2 path;
        public final ColorWrapper fill;
        public final ColorWrapper stroke;
        public final TransformablePaint pattern;
        public final float lineWidth;
        public final Area clip;

        PaintedPath(PdfPath2 path, ColorWrapper fill, ColorWrapper stroke, TransformablePaint pattern, float lineWidth, Area clip) {
            this.path = path;
            this.fill = fill;
            this.stroke = stroke;
            this.pattern = pattern;
            this.lineWidth = lineWidth;
            this.clip = clip;
        }
    }

    /** A painted image: the image, whether it is a stencil mask (painted in the fill colour), the CTM that places its unit square, its clip. */
    public static final class PaintedImage {
        public final AbstractImage image;
        public final boolean isMask;
        public final AffineMatrix2 matrix;
        public final ColorWrapper maskColor;
        public final Area clip;

        PaintedImage(AbstractImage image, boolean isMask, AffineMatrix2 matrix, ColorWrapper maskColor, Area clip) {
            this.image = image;
            this.isMask = isMask;
            this.matrix = matrix;
            this.maskColor = maskColor;
            this.clip = clip;
        }
    }

    /**
     * n, and the end of every painting operator: a clip set by W or W* takes the path, transformed
     * by the CTM, into the clip; then a new path begins.
     */
    public void endPath() {
        if (this.pendingClipRule >= 0) {
            // The clip rule replaces any painting winding rule set on the same path.
            this.path.getPath().setWindingRule(this.pendingClipRule);
            float[] m = this.graphicsState.getMatrix().getElements();
            Area area = new Area(this.path.getShape()).createTransformedArea(
                    new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]));
            if (this.clip == null) {
                this.clip = area;
            } else {
                this.clip.intersect(area);
            }
            // The pending clip is used once, then cleared.
            this.pendingClipRule = -1;
        }
        // A fresh path each time, so painted elements never share a path with later construction.
        this.path = new PdfPath2();
    }

    // ---- text objects and the text state

    /** BT: the text matrix and the text line matrix start as the identity. */
    public void beginText() {
        // Both the text matrix and the text line matrix are reset.
        this.textState.setMatrices(new AffineMatrix2());
    }

    /** ET */
    public void endText() {
        this.textState.setMatrices(new AffineMatrix2());
    }

    /** Tm */
    public void setTextMatrix(float[] elements) {
        this.textState.setMatrices(new AffineMatrix2(elements[0], elements[1], elements[2], elements[3],
                elements[4], elements[5]));
    }

    /** Sets the text matrix alone, as a Type 3 glyph is drawn with, leaving the line matrix. */
    public void setTextTransform(float m11, float m12, float m21, float m22, float dx, float dy) {
        // Only the text matrix changes; the line matrix that Td and T* move from is left as it is.
        this.textState.getMatrix().setTransform(new AffineMatrix2(m11, m12, m21, m22, dx, dy));
    }

    /** Td: the next line starts at (tx, ty) from the start of the current one. */
    public void moveText(float[] offset) {
        this.textState.moveLine(offset[0], offset[1]);
    }

    /** TD: as Td, with the leading set to -ty. */
    public void moveTextSetLeading(float[] offset) {
        // Example: "0 -14 TD" sets the leading to 14, so a later T* moves down 14.
        this.leading = -offset[1];
        moveText(offset);
    }

    /** T*: as Td with (0, -leading). */
    public void nextLine() {
        this.textState.moveLine(0.0F, -this.leading);
    }

    /** TL */
    public void setTextLeading(float value) {
        this.leading = value;
    }

    /** Tf */
    public void setFont(PdfFontWrapper font, float size) {
        this.textState.setFont(font);
        // The size is kept in the graphics state, so q and Q save it together with the font.
        this.graphicsState.setFontSize(size);
    }

    /** Tc */
    public void setCharSpacing(float value) {
        this.graphicsState.setCharSpacing(value);
    }

    /** Tw */
    public void setWordSpacing(float value) {
        this.graphicsState.setWordSpacing(value);
    }

    /** Tz, in percent. */
    public void setHorizontalScaling(float value) {
        this.graphicsState.setHorizontalScaling(value);
    }

    /** Ts */
    public void setTextRise(float value) {
        this.graphicsState.setTextRise(value);
    }

    /** Tr: 0 fill, 1 stroke, 2 fill and stroke, 3 invisible, 4 to 7 the same and clip. */
    public void setTextRenderMode(int mode) {
        this.textRenderMode = mode;
    }

    /** d0 (wx wy) and d1 (wx wy llx lly urx ury): a Type 3 glyph's width and bounding box. */
    public void setGlyphMetrics(float[] values) {
        this.glyphMetrics = values;
    }
}
