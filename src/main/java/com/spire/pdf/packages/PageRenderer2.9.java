package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

public class PageRenderer2 implements RunSource, GraphicsSink
{
	private Stack<Float> matrixStack = new Stack<Float>();
	@Override
	public float getSpacing()
	{
	    return leading;
	}
	private float leading;
	private float horizontalScaling = 1.0F;
	@Override
	public void setOrigin(PdfPoint origin)
	{
	    currentPoint = origin;
	}
	private PdfPoint currentPoint;
	public PdfDictionary2 annotation = null;
	public String fontName = "";
	public PageRenderer2(ContentElementList contentElements, ResourceDictionary resources, PdfPage page)
    {
        this.contentElements = contentElements;
        this.resources = resources;
        this.page = page;
    }
    public PdfPage page;
    public void setupPageTransform(PdfPage page, PageScaling printPageScaling)
    {
        // Each rotation moves the origin before rotating the canvas. Without the move, the rotated
        // page would be drawn outside the clip bounds.
        switch (page.getRotation2())
        {
            case Rotate_Angle_90:
                this.canvas.translate(0.0F, 0.0F);
                this.canvas.rotate(90.0F);
                break;
            case Rotate_Angle_180:
                this.canvas.translate(this.canvas.getClipBounds().getWidth(), 0.0F);
                this.canvas.rotate(180.0F);
                break;
            case Rotate_Angle_270:
                this.canvas.translate(this.canvas.getClipBounds().getMinX(), this.canvas.getClipBounds().getMaxY());
                this.canvas.rotate(270.0F);
                break;
            case Rotate_Angle_0:
            {
                switch (printPageScaling)
                {
                    case None:
                    case AppDefault:
                    case ShrinkToMargin:
                    default:
                        // Every scaling mode takes this branch. The origin moves down by the
                        // smaller of the page height and the clip bottom, so that y can be negated
                        // later.
                        if (page.getCachedHeight() < this.canvas.getClipBounds().getMaxY())
                        {
                            this.canvas.translate(0.0F, page.getCachedHeight());
                        } else {
                            this.canvas.translate(0.0F, this.canvas.getClipBounds().getMaxY());
                        }
                        break;
                }
                break;
            }
            default:
                break;
        }
        if (page.getPageRect().getX() != 0f || page.getPageRect().getMinY() != 0f)
        {
            float offx = page.getPageRect().getX();
            float offy = page.getPageRect().getY();
            // A negative width or height means the rect is stored from its far corner, so the
            // extent is added to reach the minimum corner. Example: x = 10 and width = -100 give
            // offx = -90.
            if (page.getPageRect().getHeight() < 0) { offy += page.getPageRect().getHeight(); }
            if (page.getPageRect().getWidth() < 0) { offx += page.getPageRect().getWidth(); }

            if (offx != 0f || offy != 0f)
            {
                // x is shifted back by the offset, while y is shifted forward because page y is
                // negated when drawing.
                this.canvas.translate(-offx, offy);
            }
        }
        // This is captured only after all translations, so it holds the complete page transform.
        clipPath2 = canvas.getTransform();
    }
    private Matrix clipPath2;
    private EmptyResult createEmptyResult(ResourceDictionary pageResources)
    {
        return new EmptyResult();
    }
    private boolean canRender = true;
    private Stack<Matrix> matrixStack2;
    private Matrix matrix;
    private boolean closePathFlag = false;
    private PathBuffer graphicsState;
    private ContentOutput canvas;
    // Scale factor of the current transform along the page's unrotated x axis; falls back to 1 when it is near zero
    private float getTransformScale()
    {
        float scale = 1.0F;
        switch (page.getRotation2())
        {
            case Rotate_Angle_0:
            case Rotate_Angle_180:
                // On an unrotated page, element 0 carries the x scale. At 90 or 270 degrees that
                // scale moves to element 1. Example: scale 2 rotated by 90 gives elements [0, 2,
                // -2, 0, ...], so the result is 2.
                scale = Math.abs(canvas.getTransform().getElements()[0]);
                break;
            case Rotate_Angle_90:
            case Rotate_Angle_270:
                scale = Math.abs(canvas.getTransform().getElements()[1]);
                break;
            default:
                break;
        }
        // A near-zero scale would blow up any later division, so 1 is used instead.
        if (scale < 1e-06F) {
            scale = 1.0F;
        }
        return scale;
    }
    public float getTextScale()
    {
        return horizontalScaling;
    }
    private void disposePath()
    {
        if (getPath() != null) {
            try
            {
                // Any failure while finishing the path is ignored, so disposal never interrupts
                // rendering.
                this.getPath().finishPath();
            }
            catch (com.spire.ms.System.Exception ignored)
            {
            }
        }
    }
    private boolean isRenderingEnabled = true;
    private void applyMatrixOperands(String[] operands)
    {
        try
        {
            // The six operands are read in order a b c d e f, and at least six are required.
            float m00 = Float.parseFloat(operands[0]);
            float m01 = Float.parseFloat(operands[1]);
            float m10 = Float.parseFloat(operands[2]);
            float m11 = Float.parseFloat(operands[3]);
            float m20 = Float.parseFloat(operands[4]);
            float m21 = Float.parseFloat(operands[5]);
            // baseMatrix and the value given to setMatrix are separate instances, so the two do
            // not share state.
            baseMatrix = new Matrix(m00, m01, m10, m11, m20, m21);
            setMatrix(new Matrix(m00, m01, m10, m11, m20, m21));
        } catch (com.spire.ms.System.Exception ex) {
        }
    }
    private Matrix baseMatrix;
    private boolean flipped = false;
    private Stack<PathBuffer> clipStack;
    private Stack<ClipState> resourceStack;
    // Pops the state saved by pushState
    private void restoreGraphicsState()
    {
        // Each stack is popped only when it is non-empty, so an unbalanced restore leaves that
        // part of the state unchanged instead of throwing.
        if (clipStack.size() > 0) {
            graphicsState = clipStack.pop();
        }
        if (resourceStack.size() > 0) {
            getCanvas().restoreClip(resourceStack.pop());
        }

        if (matrixStack2.size() > 0) { matrix = matrixStack2.pop(); }

        // The text and dash values are pushed together, so a non-empty fontNameStack is taken to
        // mean every one of them has an entry.
        if (fontNameStack.size() > 0)
        {

            currentFontName = fontNameStack.pop();
            // This pops the value pushed from getSpacing, not a matrix.
            setSpacing(matrixStack.pop());
            setWidth(fontSizeStack.pop());
            dashArray = operandStack.pop();
            charSpacing = scaleStack.pop();
            wordSpacing = charSpacingStack.pop();
            horizontalScaling = leadingStack.pop();
            dashFlag = boolStack.pop();
            isRenderingEnabled = flagStack.pop();
            dashMode = intStack2.pop();
            renderMode = intStack.pop();
            textLeading = numberStack.pop();

            // The current pattern is disposed before the saved one replaces it. If nothing was
            // saved, pattern stays null.
            if (pattern != null) { pattern.dispose(); pattern = null; }
            if (patternStack.size() > 0)
            {
                pattern = patternStack.pop();
            }
        }
    }
    // Saves the clip, matrix and text/dash state so that restoreGraphicsState can bring it back
    private void pushState()
    {
        ClipState clip = getCanvas().saveClip();
        clipStack.push(graphicsState.copy());
        resourceStack.push(clip);
        matrixStack2.push(matrix);
        fontNameStack.push(currentFontName);
        matrixStack.push(getSpacing());
        fontSizeStack.push(getLineWidth());
        operandStack.push(dashArray);
        scaleStack.push(charSpacing);
        charSpacingStack.push(wordSpacing);
        leadingStack.push(horizontalScaling);
        boolStack.push(dashFlag);
        flagStack.push(isRenderingEnabled);
        intStack2.push(dashMode);
        intStack.push(renderMode);
        numberStack.push(textLeading);
        if (pattern == null) {
            patternStack.push(null);
            return;
        }
        // A deep clone is pushed so that later changes to the live pattern do not reach the saved
        // copy. A null is pushed when there is no pattern, so patternStack always gets one entry
        // per call.
        patternStack.push(ObjectCast.castTo(pattern.deepClone(), GraphicsState.class));
    }
    private Stack<String[]> operandStack = new Stack<String[]>();
    private Stack<Float> leadingStack = new Stack<Float>();
    private Stack<Float> charSpacingStack = new Stack<Float>();
    private Stack<Boolean> boolStack = new Stack<Boolean>();
    private Stack<Boolean> flagStack = new Stack<Boolean>();
    private Stack<GraphicsState> patternStack = new Stack<GraphicsState>();
    private GraphicsState pattern;
    private Stack<String> fontNameStack = new Stack<String>();
    private Stack<Float> numberStack = new Stack<Float>();
    private Stack<Integer> intStack = new Stack<Integer>();
    private int renderMode = 0;
    private Stack<Integer> intStack2 = new Stack<Integer>();
    private int dashMode = 0;
    private ContentElementList contentElements;
    private ResourceDictionary resources;
    private ResourceDictionary resources2;
    private Dictionary<Long, Object> objectCache = new Dictionary<Long, Object>();
    private boolean hasClipPath = false;
    private float lineWidth = 0.0F;
    private boolean clipped = false;
    private boolean isClipping = false;
    private Stack<Float> fontSizeStack = new Stack<Float>();
    private Stack<Float> scaleStack = new Stack<Float>();
    private Float[] dashArrayStack = new Float[0];
    private String[] dashArray = null;
    /**
     * Alpha runs from 0 to 255, and 255 (fully opaque) is the starting value.
     */
    private int fillAlpha = 255;
    private int strokeAlpha = 255;
    private boolean inTextObject = false;
    /**
     * This is the text leading used until a saved value replaces it.
     */
    private float textLeading = 10.0F;
    private float wordSpacing;
    private float charSpacing;
    private boolean dashFlag = false;
    private boolean fillEnabled;
    private RenderOptions blendMode = RenderOptions.DEFAULT;
    private boolean stateDirty = true;
    private List<Sized> annotationPoints = new List<Sized>();
    private List<PageLayerDefine> layers = new List<PageLayerDefine>();
    private Dictionary<String, Object> extGStateMap = null;
    private Stack<Float[]> floatArrayStack = new Stack<Float[]>();
    private Dictionary<String, GraphicsState> graphicsStateCache = new Dictionary<String, GraphicsState>();
    private String currentFontName;

    private void setOperands(String[] operands)
    {
        // A null or empty operand list keeps the dash array that was set before.
        if (operands != null && operands.length > 0)
        {
            dashArray = operands;
        }
    }

    private void applyDash(GraphicsStateScope pen)
    {
        // One-element arrays act as out-parameters for parseDashPattern.
        float[][] dashPattern = new float[][] { new float[] { 0.0F } };
        float[] dashOffSet = new float[]{0.0f};
        parseDashPattern(dashPattern, dashOffSet);
        float[] pattern = dashPattern[0];
        float dashOffSet2 = dashOffSet[0];
        // An empty pattern leaves the pen's dash unchanged.
        if (pattern.length != 0) {
            applyDashPattern(pattern, dashOffSet2, pen);
        }
    }

    // Copies the entries of a resource dictionary into a name-keyed map, resolving indirect references
    private Dictionary<String, Object> toResourceMap(PdfDictionary2 resourceDictionary) {
        Dictionary<String, Object> map = new Dictionary<String, Object>();
        // A null dictionary yields an empty map. Indirect references are resolved one level only.
        if (resourceDictionary != null) {
            for (Object entry : (Iterable) resourceDictionary.getEntries()) {
                KeyValuePair pair = (KeyValuePair) entry;
                if (pair.getValue() instanceof PdfReference) {
                    map.addItem(((PdfName2) pair.getKey()).getName(),
                            ObjectCast.castTo(pair.getValue(), PdfReference.class).getObject());
                    continue;
                }
                map.addItem(((PdfName2) pair.getKey()).getName(), pair.getValue());
            }
        }
        return map;
    }

    private void applyAnnotationAppearance(PdfDictionary2 annotElements, Rectangle2 rect, String annotType) {

        // AP may be a direct dictionary or a reference to one, so both forms are tried.
        PdfDictionary2 nPdfDictionary = ObjectCast.castTo(annotElements.get("AP"), PdfDictionary2.class);
        if (nPdfDictionary == null) {
            PdfReference pdfReference = ObjectCast.castTo(annotElements.get("AP"), PdfReference.class);

            if (pdfReference != null) {
                PdfDictionary2 aPs = ObjectCast.castTo(ObjectCast.castTo(annotElements.get("AP"), PdfReference.class).getObject(), PdfDictionary2.class);
                nPdfDictionary = aPs;
            }

        }
        if (nPdfDictionary != null && nPdfDictionary.hasKey("N")) {
            PdfDictionary2 npPdfDictionary = null;
            if (nPdfDictionary.hasKey("N")) {

                npPdfDictionary = nPdfDictionary.get("N") instanceof PdfReference ? ObjectCast.castTo(ObjectCast.castTo(nPdfDictionary.get("N"), PdfReference.class).getObject(), PdfDictionary2.class)
                        : ObjectCast.castTo(nPdfDictionary.get("N"), PdfDictionary2.class);
            }

            PdfName2 ainonotationType = ObjectCast.castTo(annotElements.get("FT"), PdfName2.class);
            // For button fields, V picks a state entry inside the normal appearance. A string V
            // replaces the appearance only when that entry is a reference. A name V expects a
            // reference.
            if (ainonotationType != null && "Btn".equals(ainonotationType.getName())) {
                PdfString v = ObjectCast.castTo(annotElements.get("V"), PdfString.class);
                if (v != null) {
                    if (npPdfDictionary.hasKey(v.getStringValue())) {
                        npPdfDictionary = npPdfDictionary.get(v.getStringValue()) instanceof PdfReference
                                ? ObjectCast.castTo(ObjectCast.castTo(npPdfDictionary.get(v.getStringValue()), PdfReference.class).getObject(), PdfDictionary2.class) : npPdfDictionary;
                    }
                }

                PdfName2 v2 = ObjectCast.castTo(annotElements.get("V"), PdfName2.class);
                if (v2 != null) {
                    if (npPdfDictionary.hasKey(v2.getName())) {
                        npPdfDictionary = ObjectCast.castTo(ObjectCast.castTo(npPdfDictionary.get(v2.getName()), PdfReference.class).getObject(), PdfDictionary2.class);
                    }
                }
            }
            // AS is copied onto the chosen appearance so the drawing code can see the current
            // state.
            if (npPdfDictionary != null && annotElements.hasKey("AS")) {
                npPdfDictionary.setPrimitive("AS", annotElements.get("AS"));
            }
            if (annotElements.hasKey("FT")) {
                if (annotElements.get("FT") instanceof PdfName2) {
                    PdfName2 testName = ObjectCast.castTo(annotElements.get("FT"), PdfName2.class);
                    if ("Tx".equals(testName.getName())) {
                        int quadding = 0;
                        if (annotElements.hasKey("Q")) {
                            Object qOb = annotElements.get("Q");
                            if (qOb instanceof PdfNumber) {
                                PdfNumber numb = ObjectCast.castTo(qOb, PdfNumber.class);
                                quadding = numb.getIntValue();
                            }
                        }
                            // This adjusts the caller's rect in place for the text-field
                            // alignment. Q = 0 moves it 1 unit right, Q = 2 moves it 1.5 units
                            // left, and any other value leaves it as is.
                            switch (quadding) {
                                case 0:
                                    rect.setX(rect.getX() + 1.0F);
                                    break;
                                case 2:
                                    rect.setX(rect.getX() - 1.5F);
                                    break;
                                default:
                                    break;
                            }

                    }
                }
            }
            PdfDictionary2 npPdfDictionary2 = null;
            if (nPdfDictionary.hasKey("R")) {

                npPdfDictionary2 = nPdfDictionary.get("R") instanceof PdfReference ? ObjectCast.castTo(ObjectCast.castTo(nPdfDictionary.get("R"), PdfReference.class).getObject(), PdfDictionary2.class)
                        : ObjectCast.castTo(nPdfDictionary.get("R"), PdfDictionary2.class);
            }

            // The state is saved so that anything drawAnnotation changes is undone by the restore
            // at the end of this block.
            pushState();
            int rotate = 0;

            if ("Widget".equals(annotType)) {
                if (annotElements.hasKey("MK")) {
                    PdfDictionary2 mk = annotElements.get("MK") instanceof PdfReference
                            ? ObjectCast.castTo(ObjectCast.castTo(annotElements.get("MK"), PdfReference.class).getObject(), PdfDictionary2.class)
                            : ObjectCast.castTo(annotElements.get("MK"), PdfDictionary2.class);
                    if (mk.hasKey("R")) {
                        PdfNumber messtem = ObjectCast.castTo(mk.get("R"), PdfNumber.class);
                        if (messtem != null) {
                            rotate = messtem.getIntValue();
                        }
                    }
                }
            }

            if ("Stamp".equals(annotType)) {
                if (annotElements.hasKey("Rotate")) {
                    PdfNumber messtem = ObjectCast.castTo(annotElements.get("Rotate"), PdfNumber.class);
                    if (messtem != null) {
                        // Stamp rotation adds the page rotation and wraps the sum. Example: 270 +
                        // 180 = 450 becomes 90.
                        rotate = getPageRotation() + messtem.getIntValue();
                        rotate = rotate % 360;
                    }
                }
            }
            if (("Line".equals(annotType)) || ("FreeText".equals(annotType))) {
                if (annotElements.hasKey("Rotate")) {
                    PdfNumber messtem = ObjectCast.castTo(annotElements.get("Rotate"), PdfNumber.class);
                    if (messtem != null) {
                        rotate = messtem.getIntValue();
                    }
                }
            }
            // Subtype is set so drawAnnotation sees the annotation type. Afterwards the key is
            // removed again.
            if (npPdfDictionary != null && (!npPdfDictionary.hasKey("Subtype"))) {
                npPdfDictionary.putItem(new PdfName2("Subtype"), new PdfName2(annotType));
            }

            if (Rectangle2.intersects(rect, Rectangle2.EMPTY)) {
                drawAnnotation(npPdfDictionary, npPdfDictionary2, rect, rotate, annotType);
            }
            if (npPdfDictionary != null && npPdfDictionary.hasKey("Subtype")) {
                npPdfDictionary.remove("Subtype");
            }
            restoreGraphicsState();
        }

    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    // Applies the named ExtGState entry; every other entry of the ExtGState map is passed to setItem as is
    private void applyExtGState(String[] operand) {
        if (operand.length <= 0) {
            return;
        }
        // Slashes are dropped from the operand, so "/GS1" matches the key "GS1".
        String name = operand[0].replace("/", "");
        // Without a page there is no fallback resource dictionary, so nothing is applied.
        if (page.getPage() == null) {
            return;
        }

        Dictionary<String, Object> rec = null;
        if (resources2 != null) {
            PdfDictionary2 sTate = ObjectCast.castTo(resources2.getResource("ExtGState"), PdfDictionary2.class);
            rec = toResourceMap(sTate);
        }

        // The page's ExtGState is used when the local resources lack one or it is empty.
        if (rec == null || rec.size() == 0) {
            rec = buildResourceDictionary(page.getPage().getResourceDictionary(), "ExtGState");
        }

        if (rec != null) {

            for (String item : rec.getKeys()) {
                if (item.equals(name)) {
                    // A match clears the annotation and font name, then applies each key of the
                    // named dictionary in entry order.
                    annotation = null;
                    fontName = "";
                    PdfDictionary2 gsobj = rec.get_Item(name) instanceof PdfReference
                            ? ObjectCast.castTo(ObjectCast.castTo(rec.get_Item(name), PdfReference.class).getObject(), PdfDictionary2.class)
                            : (ObjectCast.castTo(rec.get_Item(name), PdfDictionary2.class));
                    if (gsobj != null) {
                        for (Object entry : (Iterable) gsobj.getEntries()) {
                            KeyValuePair pair = (KeyValuePair) entry;
                            setItem(((PdfName2) pair.getKey()).getName(), (PdfObject2) pair.getValue());
                        }
                    }
                } else {
                    setItem(item, ObjectCast.castTo(rec.get_Item(item), PdfObject2.class));
                }
            }
        }
    }

    public void drawRectangle(float x1, float y1, float x2, float y2)
    {
        //we want the positive y direction down.
        y1 = -y1;
        y2 = -y2;
        // The outline runs from (x1,y1) to (x2,y1) to (x2,y2) to (x1,y2). finishPath ends it
        // before drawing.
        Glyph buffer = new Glyph();
        buffer.markPendingMove();
        buffer.addLine(x1, y1, x2, y1);
        buffer.addLine(x2, y1, x2, y2);
        buffer.addLine(x2, y2, x1, y2);
        buffer.finishPath();
        getCanvas().drawPath(buffer, 1);
    }
}
