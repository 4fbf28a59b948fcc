/*
 * Interprets a parsed list of PDF content operators and paints the result onto a PdfGraphics
 * canvas, keeping its own graphics state alongside the canvas transform: current path, colours and
 * colour spaces, text and line matrices, font size, dash and pen settings, the current pattern,
 * and parallel save stacks. flushPath and renderAnnotations run processElement over every operator
 * and then draw the page's annotations. processContentElements is a separate pass that only
 * collects the glyphs each font uses into a FontCache. renderContents only gathers images and
 * their bounds, and refresh renders a Type3 glyph and keeps its path. Annotation appearances, form
 * XObjects and Type3 glyphs are drawn by nested instances that share the caller's canvas, and
 * every pushState must be paired with a restoreGraphicsState. PDF y coordinates are negated
 * throughout, so page content is drawn in a y-down space.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

import java.util.Iterator;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.PdfPageRotateAngle;

/**
 * Implements TextSettings so that font wrappers and text fragments can read back the font size
 * (getSpacing), the current point (getOrigin), the fill colour (getLineStyle) and the resources
 * while text is decoded and drawn. Implements Disposable so that dispose releases the matrices,
 * patterns and content operators the instance holds.
 */
public class PageRenderer2 implements TextSettings, Disposable {
    private float strokeWidth;
    private Stack<Float[]> dashArrayStack;
    /**
     * Current fill paint. applyColorSpace and loadPatternResource set it, strokePath and
     * applyPaintMode paint with it, applyPaintMode disposes it after one fill, and pushState saves
     * a deep clone of it so that restoreGraphicsState can put it back.
     */
    private TransformablePaint pattern;
    /**
     * Holds the current path, the stroke and fill colours, and the colour spaces. pushState saves
     * a copy on clipStack, and initGraphicsState replaces it with a fresh buffer before
     * annotations are drawn.
     */
    private PathBuffer graphicsState;
    private Stack<String[]> operandStack = new Stack<String[]>();
    /**
     * Set by text render mode 7. While it is true, the next XObject or inline image operator is
     * skipped instead of drawn, and that skip clears it again.
     */
    private boolean inText;
    private Stack<TransformablePaint> patternStack = new Stack<TransformablePaint>();
    private boolean inSoftMask;
    private List<Glyph> glyphList;
    /**
     * Colour spaces already parsed by paintShading, keyed by the object number of the referenced
     * colour space, so that repeated shadings do not parse the same colour space again.
     */
    private Dictionary<Long, Object> objectCache = new Dictionary<Long, Object>();
    private boolean inTextObject;
    private float alpha;
    private char[] textBuffer;
    /**
     * When true, drawAnnotation extracts images from the appearance into annotationPoints instead
     * of painting it.
     */
    private boolean hasPendingPath;
    private PageRenderer2 parentRenderer;
    private Dictionary<String, Object> resourceCache;
    private float charSpacing2;
    /**
     * Name entry taken from an ExtGState (key index 73). applyPaintMode tests it, and
     * applyExtGState resets it to empty before applying a named state.
     */
    public String fontName;
    private boolean hasClipPath;
    private TextState textState;
    /**
     * Resources of the form or XObject being played. When present, loadPatternResource,
     * applyExtGState, renderAnnotations and the Type3 path of paintShading prefer it over
     * resources. getFont exposes it.
     */
    private ResourceMap resources2;
    private Stack<Float> charSpacingStack = new Stack<Float>();
    private boolean fillEnabled;
    /**
     * True after a text-positioning operator and false after a text-showing operator. While it is
     * false, collectTokens draws with clipPath, the matrix advanced past the previous string, so
     * that consecutive strings continue along the line.
     */
    private boolean closePathFlag;
    private Stack<Float> leadingStack = new Stack<Float>();
    private boolean dirty;
    private AffineMatrix2 clipMatrix;
    /**
     * Caches a deep clone of each loaded pattern by resource name. Users always take a further
     * deep clone, so the cached copy is never disposed by painting; disposeResources disposes
     * every cached entry.
     */
    private Dictionary<String, TransformablePaint> patternCache;
    private int strokeAlpha;
    /**
     * Images pulled out of annotation appearances by drawAnnotation while hasPendingPath is set;
     * getAnnotationPoints returns this list.
     */
    private List<AbstractImage> annotationPoints = new List<AbstractImage>();
    /**
     * When CLIPPING, the rectangle operator also records its rectangle in clipBox. drawAnnotation
     * gives nested renderers NORMAL or CLIPPING, and buildAnnotationAppearance gives them DEFAULT.
     */
    private RenderMode2 blendMode = RenderMode2.DEFAULT;
    private String fontResourceName;
    /**
     * Gates the drawing operators. The optional-content operators set it from the visibility of
     * the innermost layer and set it back to true when the layer list becomes empty.
     */
    private boolean canRender;
    public AffineMatrix2 currentMatrix;
    /**
     * Rectangle recorded by setClipBox in CLIPPING mode or by setClipRect. getCtm returns it.
     */
    private FloatRect clipBox = FloatRect.EMPTY.Clone();
    /**
     * Canvas clip states saved by pushState and given back to the canvas by restoreGraphicsState.
     */
    private Stack<GraphicsState5> resourceStack;
    /**
     * Alpha in the 0..255 range, set through setRenderMode. When clipped is true, it scales the
     * alphas that come from an ExtGState and caps the fill alpha in applyPaintMode.
     */
    private int fillAlpha;
    /**
     * Raw operands of the dash operator: element 0 is the bracketed array text and element 1, when
     * present, is the phase. When it is non-null, strokePath and applyStrokeStyle hand it to
     * applyDash.
     */
    private String[] dashArray;
    private boolean clipFlag;
    private ContentRecorder contentElements;
    private Stack<Boolean> boolStack = new Stack<Boolean>();
    /**
     * Each operator or ExtGState key is looked up by its position in this table, and that position
     * is the case number of the switch statements in processElement, renderContents and
     * getCommandObjects. Positions 66 to 74 serve the ExtGState keys in applyGraphicsStateEntry.
     */
    private static final StringIndex TOKEN_TABLE = new StringIndex("", "", "", "", "", "",
            "", "", "", "", "'", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", EncodingUtil.xorDecode(""), "", "", "",
            "", EscapeUtil.decode(""), "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", EncodingUtil.xorDecode(""), "", "", "", "", "", "", "",
            EscapeUtil.decode(""), EncodingUtil.xorDecode(""), "", "", "", "",
            "", "", "SMask", "", "");
    private boolean isClipping;
    private float lineWidth;
    private Dictionary<String, Object> extGStateMap;
    private float wordSpacing;
    /**
     * Value from the operator of case 62 or ExtGState key 70, stored with inputs 1 and 2 swapped.
     * applyStrokeStyle passes it to the pen as its alignment.
     */
    private int renderMode;
    /**
     * Text matrix. collectTokens prepends it to the canvas transform before drawing a string, and
     * moveToNextLine replaces it with the translated line matrix.
     */
    private AffineMatrix2 matrix;
    private AffineMatrix2 textMatrix;
    private boolean strokeEnabled;
    private Stack<Integer> intStack2 = new Stack<Integer>();
    private float charSpacing;
    private boolean textClipActive;
    private Stack<Float> numberStack = new Stack<Float>();
    private boolean dashFlag;
    private Stack<String> fontNameStack = new Stack<String>();
    private float textLeading;
    /**
     * Degrees per radian (180 divided by pi).
     */
    private static final double RADIANS_TO_DEGREES = 57.29577951308232;
    /**
     * Value from case 61 or ExtGState key 69, stored with inputs 1 and 2 swapped. applyStrokeStyle
     * uses it as the pen's start and end caps. When it is non-zero, applyDashPattern shortens the
     * gaps by the pen width, and a value of 2 selects line join 2.
     */
    private int dashMode;
    public boolean isVisible;
    /**
     * Characters removed from an operator name before it is looked up in TOKEN_TABLE.
     */
    private char[] delimiters;
    private Stack<Integer> intStack = new Stack<Integer>();
    private Stack<Boolean> flagStack = new Stack<Boolean>();
    private Dictionary<String, Object> namedResources;
    public PageRenderCache page;
    /**
     * Copies of graphicsState saved by pushState. restoreGraphicsState pops them back as the
     * current path and colour state.
     */
    private Stack<PathBuffer> clipStack;
    /**
     * Text matrices saved by pushState, popped in the same order as clipStack.
     */
    private Stack<AffineMatrix2> matrixStack2;
    private char[] charBuffer;
    private ObjectHolder clipRule;
    private PdfGraphics canvas;
    /**
     * Dictionary taken from an ExtGState (key index 72). When it passes the tests in
     * applyPaintMode together with fontName, a fill is skipped.
     */
    public PdfDictionary annotation;
    private Stack<Float> scaleStack = new Stack<Float>();
    private boolean clipped;
    private boolean isolated;
    private boolean directPaint;
    private Stack<Float> fontSizeStack = new Stack<Float>();
    private boolean contentDrawn;
    /**
     * Line matrix of the current text object, reset to identity by the text-begin cases.
     * moveToNextLine translates this same object in place, so successive line moves add up.
     */
    private AffineMatrix2 baseMatrix;
    private float textScale;
    private boolean gstateDirty;
	/**
	 * Despite its name, saves the font size (getSpacing) for each pushState.
	 */
	private Stack<Float> matrixStack = new Stack<Float>();
    private ResourceMap resources;
    /**
     * Current point of both path construction and text. emitText advances it by the width of the
     * previous text run, and setMatrix resets it to zero.
     */
    private FloatPoint currentPoint;
    private boolean markedContentActive;
    private boolean hasTextClip;
    /**
     * Set by case 42, setTextScale and ExtGState key 68. emitText uses it as the text run's
     * horizontal scaling, while applyStrokeStyle and renderType3Path use it as the pen width.
     */
    private float horizontalScaling;
    /**
     * Numbers parsed by setDashArray; scaleDashArray multiplies them.
     */
    private Float[] dashArray2;
    /**
     * Stack of the optional-content layers currently open. The visibility of the top entry decides
     * canRender.
     */
    private List<PageLayerDefine> layers = new List<PageLayerDefine>();
    private boolean isRenderingEnabled;
    /**
     * Text rendering mode last set by the render-mode operator, clamped to the enum's range.
     * getRenderMode exposes it.
     */
    private TextRenderMode textRenderMode = TextRenderMode.FILL;

    /**
     * Renderer for a page drawn onto output. All state starts at its defaults with canRender true,
     * and the canvas is switched to page unit 3. When newPage is true, setupPageTransform also
     * turns and shifts the canvas for the page's rotation, the scaling mode and the page box
     * origin.
     */
    public PageRenderer2(ContentRecorder contentElements, ResourceMap resources,
        PdfGraphics output, PageRenderCache page, boolean newPage,
        PageScaling printPageScaling)
    {
        this.closePathFlag = false;
        this.fontNameStack = new Stack<String>();
        this.matrixStack = new Stack<Float>();
        this.dashArrayStack = new Stack<Float[]>();
        this.fontSizeStack = new Stack<Float>();
        this.scaleStack = new Stack<Float>();
        this.operandStack = new Stack<String[]>();
        this.leadingStack = new Stack<Float>();
        this.charSpacingStack = new Stack<Float>();
        this.boolStack = new Stack<Boolean>();
        this.flagStack = new Stack<Boolean>();
        this.patternStack = new Stack<TransformablePaint>();
        // Default leading, read back by nextLine and used as the miter limit by applyStrokeStyle.
        this.textLeading = 10.0f;
        this.numberStack = new Stack<Float>();
        this.intStack2 = new Stack<Integer>();
        this.dashMode = 0;
        this.intStack = new Stack<Integer>();
        this.renderMode = 0;
        this.dashArray2 = new Float[0];
        this.horizontalScaling = 1.0f;
        this.clipped = false;
        this.isClipping = false;
        this.annotation = null;
        this.fontName = "";
        // Both alphas start fully opaque (255), so nothing is scaled until an ExtGState or
        // setRenderMode changes them.
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.hasClipPath = false;
        this.patternCache = new Dictionary<String, TransformablePaint>();
        this.blendMode = RenderMode2.DEFAULT;
        this.dashArray = null;
        this.annotationPoints = new List<AbstractImage>();
        this.layers = new List<PageLayerDefine>();
        this.dashFlag = false;
        this.isRenderingEnabled = true;
        this.extGStateMap = null;
        this.objectCache = new Dictionary<Long, Object>();
        this.lineWidth = 0;
        this.fillEnabled = false;
        this.inTextObject = false;
        this.gstateDirty = true;
        this.canRender = true;
        this.delimiters = new char[0];
        this.charBuffer = new char[0];
        this.textBuffer = new char[0];
        this.charSpacing2 = 0f;
        this.matrixStack2 = new Stack<AffineMatrix2>();
        this.clipStack = new Stack<PathBuffer>();
        this.alpha = 100f;
        this.graphicsState = new PathBuffer();

        this.contentElements = contentElements;
        this.resources = resources;
        this.canvas = output;

        this.resourceStack = new Stack<GraphicsState5>();

        this.currentPoint = FloatPoint.zero();
        output.setPageUnit(3);
        this.page = page;

        if (newPage)
            setupPageTransform(page, printPageScaling);
    }

    public void setHasTextClip(boolean value) {
        this.hasTextClip = value;
    }

    /**
     * Draws a Type3 glyph's path with the current colours. The fill runs first and only when
     * IsNonStroking is set, the outline is then drawn with a pen as wide as horizontalScaling, and
     * the path's fill mode is set to mode. The guard checks this renderer's own path buffer rather
     * than the glyph path. Drawing exceptions are swallowed, and the pen and brush are disposed
     * either way.
     */
    private void renderType3Path(int mode, PdfPath2 Type3FontPath, boolean IsNonStroking) {
        StrokeStyle2 style = new StrokeStyle2(getStrokeColor());
        style.setLineWidth(horizontalScaling);
        Brush4 scope = new Brush4(getLineStyle());
        if (getPath() != null) {
            try {
                Type3FontPath.setFillMode(mode);
                if (IsNonStroking) {
                    getCanvas().fillPath(scope, Type3FontPath);
                }
                getCanvas().drawPath(style, Type3FontPath);
            } catch (com.spire.ms.System.Exception ex) {
            }
        }
        style.dispose();
        scope.dispose();
    }

    // Moves to the next line using the current leading.
    private void nextLine() {
        // The leading is passed as a negative ty through moveToNextLine without changing
        // charSpacing2. For example, a leading of 12 gives the operands "0" and "-12.0".
        moveToNextLine(new String[] { "0", -getTextLeading() + "" }, false);
    }

    /**
     * Accepts six matrix numbers, or seven, in which case the first is dropped. Signs are flipped
     * so the matrix suits the y-down canvas, and the result is prepended to the canvas transform.
     * A pure quarter-turn such as 0 1 -1 0 sets hasTextClip; for a scaled one such as 0 2 -2 0 the
     * offsets are first moved by the shear terms (dx += -2, dy += 2). Parse errors are thrown,
     * while canvas errors are swallowed.
     */
    private void applyMatrixOperands(String[] matrixs) {

        if (matrixs.length == 7) {
            matrixs = new String[] { matrixs[1], matrixs[2], matrixs[3], matrixs[4], matrixs[5],
                matrixs[6] };
        }
        float m11 = Float.parseFloat(matrixs[0]);
        float m12 = Float.parseFloat(matrixs[1]);
        float m21 = Float.parseFloat(matrixs[2]);
        float m22 = Float.parseFloat(matrixs[3]);
        float dx = Float.parseFloat(matrixs[4]);
        float dy = Float.parseFloat(matrixs[5]);
        try {
            hasTextClip = false;

            // Both branches negate the shear terms; the quarter-turn test only decides whether
            // hasTextClip is set and the offset is shifted first.
            if (m12 * m21 < 0) {
                // Pure quarter-turn rotation: shift the offset unless it is the unit rotation
                if ((m11 == 0 && m22 == 0) && (m12 >= 0 && m21 < 0)) {
                    hasTextClip = true;
                    if (m12 != 1 || m21 != -1) {
                        dx = dx + m21;
                        dy = dy + m12;
                    }
                }
                m12 = -m12;
                m21 = -m21;
            } else {
                m12 = -m12;
                m21 = -m21;
            }
            // For a plain vertical flip (1 0 0 -1) on a canvas whose visible clip has height, dy
            // is negated so that the -dy below cancels out.
            if (m11 == 1 && m22 == -1 && this.getCanvas().getVisibleClipBounds().getHeight() > 0) {
                dy = -dy;
            }
            this.getCanvas().applyMatrix(JsonUtils
                    .concatMatrix(new AffineMatrix2(m11, m12, m21, m22, dx, -dy), this.getCanvas().getCurrentMatrix()));

        } catch (com.spire.ms.System.Exception e) {

        }
    }

    /**
     * Cuts the default-appearance string at the index the search returns, keeps the part from the
     * last '/' onward, and splits it on spaces. drawAnnotation reads token 0 as the font key (with
     * its slash) and token 1 as the font size.
     */
    private String[] splitTokens(String DAstring) {
        String tfMatch = DAstring.substring(0, 0 + DAstring.indexOf(""));
        int pos = tfMatch.lastIndexOf('/');
        if (pos == -1)
            pos = 0;
        tfMatch = tfMatch.substring(pos, pos + (tfMatch.length() - pos));
        String[] tokens = StringHelper.splitByChar(tfMatch, ' ');
        return tokens;
    }

    /**
     * Appends a cubic curve from the current point with the y values negated, then moves the
     * current point to the curve's end.
     */
    private void curveTo(String[] curve) {

        FloatPoint orign = new FloatPoint(getOrigin().getX(), getOrigin().getY());

        FloatPoint pa = new FloatPoint(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1]));

        FloatPoint pb = new FloatPoint(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));

        FloatPoint pc = new FloatPoint(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));

        this.getPath().addCubicFromPoints(orign, pa, pb, pc);
        setOrigin(pc);
    }

    /**
     * Builds the qualified name of a form field from partial names. When the annotation has no
     * name of its own but has a Parent, the walk follows Parent references upward, joins every
     * ancestor's name in front of the name collected so far with a format pattern, and finally
     * adds the topmost ancestor's name and the annotation's own name. processAnnotations uses the
     * result as the key into the XFA data.
     */
    private String resolveFieldName(PdfDictionary annotDic) {
        String name = null;
        PdfString partialNameToken = null;
        if (annotDic.hasKey("")) {
            partialNameToken = VariantConverter.castTo(annotDic.get(""), PdfString.class);
            if (partialNameToken != null)
                name = partialNameToken.getStringValue();
        } else if (annotDic.hasKey("Parent")) {
            PdfReference2 parentToken = VariantConverter.castTo(annotDic.get("Parent"), PdfReference2.class);
            PdfDictionary parentDic =
                VariantConverter.castTo(parentToken.getObject(), PdfDictionary.class);

            PdfDictionary superDic = parentDic;
            while (parentDic.hasKey("Parent")) {
                if (parentDic.hasKey("")) {
                    if (name == null)
                        name = VariantConverter.castTo(parentDic.get(""), PdfString.class).getStringValue();
                    else {
                        String parentName =
                            VariantConverter.castTo(parentDic.get(""), PdfString.class).getStringValue();
                        name = StringHelper.format(EscapeUtil.decode(""), parentName, name);
                    }
                }

                PdfReference2 grandparentRef =
                    VariantConverter.castTo(parentDic.get("Parent"), PdfReference2.class);
                parentDic =
                    VariantConverter.castTo(grandparentRef.getObject(), PdfDictionary.class);
                superDic = parentDic;
            }

            if (superDic.hasKey("")) {
                String parentName = VariantConverter.castTo(superDic.get(""), PdfString.class).getStringValue();
                if (name == null)
                    name = parentName;
                else
                    name = StringHelper.format(EncodingUtil.xorDecode(""), parentName, name);

                String fieldName =
                    VariantConverter.castTo(annotDic.get(""), PdfString.class).getStringValue();
                name = StringHelper.concatStrings(name, StringHelper.format(EscapeUtil.decode(""), fieldName));
            }
        } else {
            partialNameToken = VariantConverter.castTo(annotDic.get(""), PdfString.class);
            if (partialNameToken != null)
                name = partialNameToken.getStringValue();
        }
        return name;
    }

    /**
     * Flattens the AcroForm resources into a ResourceMap. The AcroForm is found directly or by
     * reference, and its subdictionary is used when present. Entries of the Font and XObject
     * groups are added under their own names, each font wrapped as a PdfFontWrapper for this page;
     * other entries are added under the group name. References are resolved. Any exception ends
     * the copy, and the map keeps what was added until then.
     */
    private ResourceMap buildFormResources() {
        ResourceMap eles = new ResourceMap();
        if (this.page.getPage().getDocument().getCatalog().hasKey("AcroForm")) {
            PdfObject2 resourceToken = null;
            PdfDictionary resourceDic = null;
            if (this.page.getPage().getDocument().getCatalog().get("AcroForm") instanceof PdfDictionary) {
                resourceDic = VariantConverter.castTo(
                    this.page.getPage().getDocument().getCatalog().get("AcroForm"), PdfDictionary.class);
                resourceToken = resourceDic;
            } else if (this.page.getPage().getDocument().getCatalog().get(
                "AcroForm") instanceof PdfReference2) {
                PdfReference2 dicRef =
                    VariantConverter.castTo(this.page.getPage().getDocument().getCatalog().get("AcroForm"),
                        PdfReference2.class);
                resourceDic =
                    VariantConverter.castTo(dicRef.getObject(), PdfDictionary.class);
                resourceToken = resourceDic;
            }
            if (resourceToken != null && resourceDic.hasKey("")) {
                resourceDic =
                    VariantConverter.castTo(resourceDic.get(""), PdfDictionary.class);
            }

            try {
                Iterator<KeyValuePair<PdfName2, PdfObject2>> entries = resourceDic.getEntries().iterator();
                while (entries.hasNext()) {
                    KeyValuePair<PdfName2, PdfObject2> entry = entries.next();
                    if ("XObject".equals(entry.getKey().getName())
                        || "Font".equals(entry.getKey().getName())) {
                        PdfObject2 fontToken = entry.getValue();
                        PdfDictionary fontDic;
                        if (fontToken instanceof PdfReference2) {
                            fontDic = VariantConverter.castTo(
                                VariantConverter.castTo(fontToken, PdfReference2.class)
                                    .getObject(),
                                PdfDictionary.class);
                        } else {
                            fontDic = VariantConverter.castTo(fontToken, PdfDictionary.class);
                        }

                        Iterator<KeyValuePair<PdfName2, PdfObject2>> fontEntries =
                            fontDic.getEntries().iterator();

                        while (fontEntries.hasNext()) {
                            KeyValuePair<PdfName2, PdfObject2> fontEntry = fontEntries.next();
                            PdfObject2 fontValue = fontEntry.getValue();
                            if (fontValue instanceof PdfReference2) {
                                fontValue = VariantConverter.castTo(fontValue, PdfReference2.class)
                                    .getObject();
                            }

                            if ("Font".equals(entry.getKey().getName()) && this.page != null) {
                                PdfFontWrapper fontWapper =
                                    new PdfFontWrapper(this.page.getPage(), fontValue);
                                eles.addResource(fontEntry.getKey().getName(), fontWapper);
                            } else {
                                eles.addResource(fontEntry.getKey().getName(), fontValue);
                            }

                        }

                    } else {
                        PdfObject2 value = entry.getValue();
                        if (value instanceof PdfReference2) {
                            value = VariantConverter.castTo(value, PdfReference2.class)
                                .getObject();
                        }
                        eles.addResource(entry.getKey().getName(), value);
                    }
                }
            } catch (com.spire.ms.System.Exception ex) {

            }
        }
        return eles;
    }

    public void applyCharSpacing(float value) {
        this.charSpacing = value;
    }

  /**
   * Font size of the current text, written by applyFontSettings through setSpacing. getSpacing
   * returns it to text runs, Type3 glyph scaling and the save stacks.
   */
  private Stack<Float[]> dash;
  private Stack<String[]> tokens;
  private float angle;
  private Stack<Float> charSpacings;
  private boolean processed;
  private Stack<Float> leadings;
  private String annotType;
  private boolean doClip;
  private Stack<GraphicsState5> operators;
  private Stack<Boolean> wordSpace;
  private int pscriptMode;
  private Stack<Integer> fenceStack;
  private Stack<Float> bracketStack;
  private Stack<String> fonts;
  private float leading;
  private int dashoffset;
  private char[] terminators;
  private Stack<Integer> scopeStack;
  private Stack<Boolean> horizontalScale;
  private Stack<PathBuffer> depthStack;
  private Stack<AffineMatrix2> tokens2;
  private char[] stopTokens;
  public PdfDictionary annotDictionary;
  private Stack<Float> scale;
  private Stack<Float> fontSizes;
  private boolean clipPending;
  private float pageScale;
  private FloatPoint origin;
  private boolean extractImagesFromAnnotations;
  private float textScaling;
  private Float[] dashValues;

  /**
   * Synthesises and plays an appearance for a form field that has none. The field value and
   * default-appearance string are read, a small content stream is built that draws the value
   * inside the rectangle, and a nested renderer plays it on this canvas. The font key is
   * registered as a plain string resource, so collectTokens can build a Type1 fallback from it.
   * Nothing happens when there is no page, or when the catalog lacks the tested entry.
   */
  private void drawAnnotation(PdfDictionary annotElements, FloatRect rect)
  {
    if ((page != null) && this.page.getPage().getDocument().getCatalog().hasKey("")) {
      ResourceMap resources = this.buildFormResources();
      String value = "";
      if (annotElements.get("") instanceof PdfString)
        value = ArrayHelper.as(annotElements.get(""), PdfString.class).getStringValue();
      if (annotElements.get("") instanceof PdfReference2)
        value = ArrayHelper.as(ArrayHelper.as(annotElements.get(""), PdfReference2.class).getReferencedObject(), PdfString.class).getStringValue();

      if (annotElements.hasKey(""))
      {
        if (annotElements.get("") instanceof PdfString)
          value = ArrayHelper.as(annotElements.get(""), PdfString.class).getStringValue();
        if ((annotElements.get("") instanceof PdfReference2) && (ArrayHelper.as(annotElements.get(""), PdfReference2.class).getReferencedObject() instanceof PdfString))
          value = ArrayHelper.as(ArrayHelper.as(annotElements.get(""), PdfReference2.class).getReferencedObject(), PdfString.class).getStringValue();
      }

      RenderMode2 mode = RenderMode2.NORMAL;
      String content = "";
      float offsetX = 0.0F;
      float offsetY = 0.0F;
      String da = ArrayHelper.as(annotElements.get(""), PdfString.class).getStringValue();
      String[] daParts = splitTokens(da);
      float fontSize = 0.0F;
      float[] fontSizeHolder = { fontSize };
      // The font size is token 1 of the appearance string; tryParse leaves it at 0 when that token
      // is not a number.
      FloatUtil.tryParse(daParts[1], fontSizeHolder);
      fontSize = fontSizeHolder[0];
      // centre the text line vertically inside the annotation rectangle
      offsetY = (rect.getHeight() - fontSize) / 2.0F + 1.0F;

      if ((annotElements.get("") instanceof PdfName2) && "".equals(ArrayHelper.as(annotElements.get(""), PdfName2.class).getNameText())) {
        content = EncodingUtil.xorDecode("");
        content = StringHelper.concatStrings(content, EscapeUtil.encodeName("") + rect.getWidth() + " " + rect.getHeight() + EncodingUtil.xorDecode(""));
        content = StringHelper.concatStrings(content, EscapeUtil.encodeName("") + da);
        content = StringHelper.concatStrings(content, " " + (offsetX + 1.0F) + " " + offsetY + EncodingUtil.xorDecode(""));
        content = StringHelper.concatStrings(content, EscapeUtil.encodeName("") + value + EncodingUtil.xorDecode(""));
      }
      else {
        // Every case except the one tested above is drawn in CLIPPING mode, so the rectangle in
        // the generated content also becomes the nested renderer's clipBox.
        mode = RenderMode2.CLIPPING;
        content = EscapeUtil.encodeName("") + rect.getWidth() + " " + rect.getHeight() + EncodingUtil.xorDecode("");
        content = StringHelper.concatStrings(content, EscapeUtil.encodeName("") + da);
        content = StringHelper.concatStrings(content, " " + offsetX + " " + offsetY + EncodingUtil.xorDecode(""));
        content = StringHelper.concatStrings(content, EscapeUtil.encodeName("") + value + EncodingUtil.xorDecode(""));
      }

      String fontKey = StringHelper.stripLeading(daParts[0], '/');

      float textFontSize = 0.0F;
      float[] fontsize = { textFontSize };
      FloatUtil.tryParse(daParts[1], fontsize);
      textFontSize = fontsize[0];
      if (!(StringHelper.isEmptyOrNull(fontKey)))
      {
        resources.addResource(fontKey, fontKey);
      }

      float x = rect.getX();
      if ((annotElements.hasKey("")) || (annotElements.hasKey("")))
      {
        // Alignment code: 1 centres the text and 2 right-aligns it. For example, with a 100-wide
        // rectangle and 40-wide text, x moves by 30 when centred and by 60 when right-aligned.
        int q = annotElements.get("") instanceof PdfNumber ? ArrayHelper.as(annotElements.get(""), PdfNumber.class).getIntValue() : 0;

        int AlignText = annotElements.get("") instanceof PdfNumber ? ArrayHelper.as(annotElements.get(""), PdfNumber.class).getIntValue() : 0;

        FloatSize size = new FloatSize(0.0F, 0.0F);

        if ((!StringHelper.isEmptyOrNull(fontKey)) && (textFontSize > 0.0F))
        {
          // The measuring font size is rounded to the nearest whole number: 12.4 gives (int)12.9 =
          // 12.
          FontMatch match = new FontMatch(fontKey, (int)(textFontSize + 0.5));

          size = getCanvas().measureStringAtPoint(value, match, FloatPoint.zero(), new FontRenderContext2(FontRenderContext2.getDefaultContext()));

          FontRenderContext2 context = new FontRenderContext2();
          context.setHints(2048);
        }

        if (AlignText == 1)
          x += (rect.getWidth() - size.getWidth()) / 2.0F;
        else if (AlignText == 2) {
          x += rect.getWidth() - size.getWidth();
        }
      }

      // Shifts the canvas by one unit, along y normally or along x when the last text matrix was a
      // quarter turn, then moves the origin to the rectangle. A canvas that is already y-flipped
      // (d < 0) uses the absolute y of the rectangle.
      GraphicsState5 state = getCanvas().save();
      if (!hasTextClip) {
        getCanvas().translateTransform(0.0F, -1.0F);
      }
      else {
        getCanvas().translateTransform(-1.0F, 0.0F);
      }
      AffineMatrix2 transform = getCanvas().getCurrentMatrix();
      float[] components = transform.components();

      if (components[3] < 0.0F) {
        getCanvas().applyMatrix(JsonUtils.concatMatrix(new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, x, Math.abs(rect.getY())), getCanvas().getCurrentMatrix()));
      }
      else
      {
        getCanvas().applyMatrix(JsonUtils.concatMatrix(new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, x, -rect.getY()), getCanvas().getCurrentMatrix()));
      }

      // render the generated appearance stream with a nested renderer
      InlineImageParser tokenizer = new InlineImageParser(CharsetDecoder2.getDefaultEncoding().getBytes(content));
      // The nested renderer shares this canvas and page, and gets the form resources as both its
      // resources and its XObject resources. flushPath then runs its operators and any annotations
      // in them.
      PageRenderer2 renderer = new PageRenderer2(tokenizer.parse(), resources, canvas, this.page, false, resources);

      renderer.setBlendMode(mode);

      renderer.flushPath();

      renderer.setClipRect(FloatRect.EMPTY.Clone());
      // Restoring after the nested run undoes the translations, so this renderer's canvas is as
      // before the call.
      getCanvas().restore(state);

      renderer.dispose();
    }
  }

  /**
   * Looks a font up by name in one section of the page resources, after stripping the leading
   * slash. The entry is returned directly or dereferenced; null is returned when it is neither or
   * missing.
   */
  private PdfDictionary findFont(String fontName)
  {
    Dictionary fontDictionary = buildResourceDictionary(this.page.getPage().getResources(), "");

    PdfDictionary selectedFont = null;

    if (fontDictionary != null)
    {
      fontName = StringHelper.stripLeading(fontName, '/');

      if (fontDictionary.get_Item(fontName) instanceof PdfDictionary)
      {
        selectedFont = ArrayHelper.as(fontDictionary.get_Item(fontName), PdfDictionary.class);
      }

      if (fontDictionary.get_Item(fontName) instanceof PdfReference2)
      {
        selectedFont = ArrayHelper.as(ArrayHelper.as(fontDictionary.get_Item(fontName), PdfReference2.class).getReferencedObject(), PdfDictionary.class);
      }
    }

    return selectedFont;
  }

  /**
   * Glyph-collection pass that paints nothing. A local stack of font names follows the save and
   * restore operators. The font operator records the current font name in annotType through
   * applyFontSettings, and XObject operators are scanned recursively through applyXObjectElement.
   * For the three operator names tested below, the operands are decoded with the current font's
   * wrapper, and every resulting code adds its glyphs to subSetWords. A font without a font
   * program is skipped.
   */
  public void processContentElements(FontCache subSetWords)
  {
    if (contentElements != null)
    {
      Stack annotTypeStack = new Stack<>();
      Iterator localIterator1 = contentElements.iterator();
      while (localIterator1.hasNext()) {
        ContentOperator element = (ContentOperator)localIterator1.next();

        if ("".equals(element.getName())) {
          applyFontSettings(element.getOperands());
          continue;
        }
        if ("".equals(element.getName())) {
          annotTypeStack.push(getAnnotType());
          continue;
        }
        if ("".equals(element.getName())) {
          // A restore with no matching save is ignored instead of emptying the stack.
          if (annotTypeStack.size() > 0) {
            setAnnotType((String)annotTypeStack.pop());
          }
          continue;
        }
        // Operators other than the three names tested here go no further than the XObject check.
        if ((!"".equals(element.getName())) && (!"".equals(element.getName())) && (!"".equals(element.getName()))) {
          if ("".equals(element.getName())) {
            applyXObjectElement(element.getOperands(), subSetWords);
          }
          continue;
        }
        // text-showing operators: collect the glyphs used by the current font
        if ((this.annotType != null) && ((this.resources.containsResource(getAnnotType())) || (this.resources.containsResource(new StringBuilder().insert(0, this.annotType).append(EscapeUtil.encodeName("")).toString()))))
        {
          // Looks for a font stored under the current name with a suffix first, and otherwise
          // under the bare name.
          String word = StringHelper.joinWith("", element.getOperands());
          PdfFontWrapper fontResouce = null;
          if (this.resources.containsResource(new StringBuilder().insert(0, this.annotType).append(EncodingUtil.xorDecode("")).toString())) {
            fontResouce = ArrayHelper.as(this.resources.getResource(new StringBuilder().insert(0, getAnnotType()).append(EscapeUtil.encodeName("")).toString()), PdfFontWrapper.class);
          }
          else
            fontResouce = ArrayHelper.as(this.resources.getResource(getAnnotType()), PdfFontWrapper.class);
          if ((fontResouce != null) && (fontResouce.pdfFont.getFontProgram() != null))
          {
            List codes = fontResouce.decodeTextToList(this, element.getName(), word);

            fontResouce.setFontCache(subSetWords);

            for (Iterator codeIterator = codes.iterator(); codeIterator.hasNext(); ) {
              String code = (String)codeIterator.next();

              fontResouce.collectGlyphs(fontResouce.convertTextSimple(code, "", true), code, subSetWords);
            }
          }
        }
      }
    }
  }

  public PathBuffer getGraphicState() {
    return graphicsState;
  }

  /**
   * Runs a full render: all content operators, then the annotations, with fillStroke set to false.
   */
  public void flushPath() {
    renderAnnotations(false);
  }

  public boolean hasTextClip()
  {
    return hasTextClip;
  }

  /**
   * Renderer used for image extraction. It has no content list and starts with canRender false and
   * alpha 0. The flag that allows pulling images from annotations is stored in
   * extractImagesFromAnnotations.
   */
  public PageRenderer2(PdfGraphics g, ResourceMap resources, boolean extractImagesFormAnnotations) {
    processed = false;
    fonts = new Stack<>();
    matrixStack = new Stack<>();
    dash = new Stack<>();
    fontSizes = new Stack<>();
    scale = new Stack<>();
    tokens = new Stack<>();
    leadings = new Stack<>();
    charSpacings = new Stack<>();
    wordSpace = new Stack<>();
    horizontalScale = new Stack<>();
    patternStack = new Stack<>();
    leading = 10.0F;
    bracketStack = new Stack<>();
    fenceStack = new Stack<>();
    dashoffset = 0;
    scopeStack = new Stack<>();
    pscriptMode = 0;
    dashValues = new Float[0];
    textScaling = 1.0F;
    clipped = false;
    isClipping = false;
    annotDictionary = null;
    fontName = "";
    fillAlpha = 255;
    strokeAlpha = 255;
    hasClipPath = false;
    patternCache = new Dictionary<>();
    blendMode = RenderMode2.NORMAL;
    dashArray = null;
    annotationPoints = new List<>();
    layers = new List<>();
    canRender = false;
    isRenderingEnabled = true;
    extGStateMap = null;
    objectCache = new Dictionary<>();
    alpha = 0.0F;
    charSpacing = 0.0F;
    inTextObject = false;
    dirty = true;
    doClip = true;
    terminators = new char[] {};
    stopTokens = new char[] {};
    delimiters = new char[] {};
    charSpacing2 = 0.0F;
    tokens2 = new Stack<>();
    depthStack = new Stack<>();
    angle = 100.0F;
    graphicsState = new PathBuffer();
    this.resources = resources;
    canvas = g;
    operators = new Stack<>();
    origin = FloatPoint.zero();
    g.setPageUnit(3);
    extractImagesFromAnnotations = extractImagesFormAnnotations;
  }

  /**
   * Prepends a matrix to the canvas transform with the y offset negated, matching the y-down
   * drawing space.
   */
  private void concatenateMatrix(float M11, float M12, float M21, float M22, float offsetX, float offsetY)
  {
    getCanvas().applyMatrix(JsonUtils.concatMatrix(new AffineMatrix2(M11, M12, M21, M22, offsetX, -offsetY), getCanvas().getCurrentMatrix()));
  }

  /**
   * Constructor used for nested renderers: annotation appearances, Type3 glyphs and generated
   * content. xObjResources becomes resources2, which several lookups prefer. A null canvas is
   * allowed for the smoothing and page-unit calls. When newPage is true, setPage aligns the canvas
   * with the page's rotation and box. canRender starts false here.
   */
  public PageRenderer2(ContentRecorder contentElements, ResourceMap resources, PdfGraphics g, PageRenderCache page, boolean newPage, ResourceMap xObjResources) {
    super();
    processed = false;
    fonts = new Stack<>();
    matrixStack = new Stack<>();
    dash = new Stack<>();
    fontSizes = new Stack<>();
    scale = new Stack<>();
    tokens = new Stack<>();
    leadings = new Stack<>();
    charSpacings = new Stack<>();
    wordSpace = new Stack<>();
    horizontalScale = new Stack<>();
    patternStack = new Stack<>();
    leading = 10.0F;
    bracketStack = new Stack<>();
    fenceStack = new Stack<>();
    dashoffset = 0;
    scopeStack = new Stack<>();
    pscriptMode = 0;
    dashValues = new Float[0];
    textScaling = 1.0F;
    clipped = false;
    isClipping = false;
    annotDictionary = null;
    fontName = "";
    fillAlpha = 255;
    strokeAlpha = 255;
    hasClipPath = false;
    patternCache = new Dictionary<>();
    blendMode = RenderMode2.NORMAL;
    dashArray = null;
    annotationPoints = new List<>();
    layers = new List<>();
    canRender = false;
    isRenderingEnabled = true;
    extGStateMap = null;
    objectCache = new Dictionary<>();
    alpha = 0.0F;
    charSpacing = 0.0F;
    inTextObject = false;
    dirty = true;
    doClip = true;
    if (g != null) {
      g.setSmoothingMode(4);
    }
    terminators = new char[] {};
    stopTokens = new char[] {};
    delimiters = new char[] {};
    charSpacing2 = 0.0F;
    tokens2 = new Stack<>();
    depthStack = new Stack<>();
    angle = 100.0F;
    graphicsState = new PathBuffer();
    this.contentElements = contentElements;
    this.resources = resources;
    resources2 = xObjResources;
    canvas = g;
    operators = new Stack<>();
    origin = FloatPoint.zero();
    if (g != null) {
      g.setPageUnit(3);
    }
    this.page = page;
    if (newPage) {
      setPage(page);
    }
  }

  /**
   * Sets the flag that isTemplate reports.
   */
  public void setGstateDirty(boolean value){
    dirty = value;
  }

    // v: the current point is also the first control point.
    private void appendCurveStart(String[] curve)
    {
        FloatPoint start = new FloatPoint(getOrigin().getX(),getOrigin().getY());
        FloatPoint p2 = new FloatPoint(Float.parseFloat(curve[0]),-Float.parseFloat(curve[1]));
        FloatPoint end = new FloatPoint(Float.parseFloat(curve[2]),-Float.parseFloat(curve[3]));
        // The curve ends at the operands' second point, which also becomes the new current point,
        // with y negated.
        getPath().addCubicFromPoints(start, start, p2, end);
        setOrigin(end);
    }

    /**
     * Appends a cubic curve from the current point through two control points to an end point, all
     * taken from six operands with the y values negated. The end point becomes the new current
     * point.
     */
    private void appendCurve(String[] curve)
    {
        FloatPoint start = new FloatPoint(getOrigin().getX(),getOrigin().getY());
        FloatPoint p1 = new FloatPoint((float)Float.parseFloat(curve[0]),-(float)Float.parseFloat(curve[1]));
        FloatPoint p2 = new FloatPoint((float)Float.parseFloat(curve[2]),(float)-Float.parseFloat(curve[3]));
        FloatPoint end = new FloatPoint((float)Float.parseFloat(curve[4]),(float)-Float.parseFloat(curve[5]));
        getPath().addCubicFromPoints(start, p1, p2, end);
        setOrigin(new FloatPoint((float)Float.parseFloat(curve[4]),(float)-Float.parseFloat(curve[5])));
    }

  public void setHasClipPath(boolean value){
    hasClipPath = value;
  }
	/**
	 * Pending text run. emitText adds its cursor advance to the current point before starting the
	 * next run, and setMatrix or a text-begin case drops it.
	 */
	private PdfTextFragment2 textRun;
	public boolean increaseWidth;
	/**
	 * Holds the result of an image mask or a Type3 glyph path. createType3Glyph passes it back to
	 * its caller for caching.
	 */
	private ObjectHolder pageFont;
	/**
	 * Set on Type3 glyph renderers, so that inline images are drawn as masks whose result is kept
	 * in pageFont.
	 */
	private boolean flipped;
	/**
	 * Copy of the text matrix moved past the last drawn string. collectTokens reuses it when no
	 * positioning operator came in between.
	 */
	private AffineMatrix2 clipPath;
	private float rotation;

	/**
	 * Draws one text-showing operator. The canvas is saved, the text matrix is prepended, the font
	 * is resolved, and text is decoded and emitted through emitText, after which the canvas is
	 * restored. An ArgumentException2 from the matrix concatenation sets init, which skips drawing
	 * but still restores the canvas. For a simple font with a font matrix, clipPath then becomes
	 * the text matrix moved along x by a × the font matrix's tx × the font size: a = 1, tx = 100,
	 * 0.5 and size 10 give 105.
	 */
	private void collectTokens(String[] textElements, String tokenType) {
		GraphicsState5 state = this.getCanvas().save();
		if (!this.closePathFlag) {
			if (clipPath != null)
				matrix = clipPath;
		}
		// One of the text-showing names first moves to the next line.
		if ("".equals(tokenType)) {
			this.nextLine();
		}
		boolean init = false;
		if (matrix != null) {
			try {
				this.concatenateMatrix(matrix.toArray()[0], matrix
						.toArray()[1], matrix.toArray()[2],
						matrix.toArray()[3], matrix.toArray()[4],
						matrix.toArray()[5]);
			} catch (RuntimeException e) {
				if (e instanceof ArgumentException2)
					init = true;
			}
		}
		// Mirror the output when the flip scale and the rotation differ in sign.
		if ((this.getSpacing() < 0 && this.getRotation() > 0)
				|| (this.getSpacing() > 0 && this.getRotation() < 0))
			this.concatenateMatrix(-1, 0, 0, -1f, 0f, this.getSpacing() * 2);
		else if (this.getSpacing() < 0 && this.getRotation() < 0) {
			this.concatenateMatrix(1, 0, 0, -1f, 0f, this.getSpacing() * 2);
		}
		String textData = StringHelper.joinWith("", textElements);
		if (!init) {
			PdfFontWrapper font = null;
			String fontVariant;
			// Font lookup order: the current name with a suffix, a variant of the name with a
			// suffix, the current name as a wrapper, then the variant as a wrapper.
			fontVariant = this.getAnnotType().replace(TickMarks.xorDecode(""),
					Constants2.escapeValue(""));
			if (resources
					.containsResource(this.getAnnotType()
							+ (TickMarks.xorDecode("")))) {
				font = VariantConverter.<PdfFontWrapper> castTo(
						(resources.getResource(this.getAnnotType()
								+ (Constants2.escapeValue("")))),
						PdfFontWrapper.class);
			} else if (resources
					.containsResource(fontVariant
							+ (TickMarks.xorDecode("")))) {
				font = VariantConverter.<PdfFontWrapper> castTo(
						(resources.getResource(fontVariant
								+ (Constants2.escapeValue("")))),
						PdfFontWrapper.class);
			} else if ((resources
					.getResource(this.getAnnotType())) instanceof PdfFontWrapper) {
				font = VariantConverter.<PdfFontWrapper> castTo(
						(resources.getResource(this.getAnnotType())),
						PdfFontWrapper.class);
			} else if ((resources.getResource(fontVariant)) instanceof PdfFontWrapper) {
				font = VariantConverter.<PdfFontWrapper> castTo(
						(resources.getResource(fontVariant)),
						PdfFontWrapper.class);
			}
			// When no wrapper is found, a Type1 font is built whose base font is the string
			// resource stored under the current name, or Helvetica when there is none.
			if (font == null) {
				String fontName = "Helvetica";
				if (
				(resources.getResource(this.getAnnotType()))instanceof String)
					fontName = (resources.getResource(this
							.getAnnotType())).toString();
				PdfDictionary fontDic = new PdfDictionary();
				fontDic.setPrimitive("Type", new PdfName2("Font"));
				fontDic.setPrimitive("Subtype", new PdfName2("Type1"));
				fontDic.setPrimitive("BaseFont", new PdfName2(fontName));
				font = new PdfFontWrapper(page.getPage(), fontDic);
			}
			font.setCharSpacing(0);
			if (font != null) {
				font.setUnicodeText(isRotated());
			}
			if (font.isUnicodeText()) {
				font.setTtfRendering(true);
			}
			// Sends decoded text back to this renderer's private emitText through the static
			// emitTextOn.
			font.textSink = new DeferredTokenWriter() {
				@Override
				public void emitToken(String tokenType, PdfFontWrapper structure,
						String decodedText, boolean add) {
					PageRenderer2.emitTextOn(PageRenderer2.this, tokenType, structure,
							decodedText, add);
				}
			};
			// Type3 glyph procedures are drawn by createType3Glyph on this renderer.
			font.documentContext = new DocumentContext2() {
				@Override
				public ObjectHolder createGlyph(PdfObject2 contentStream,
						PdfDictionary glyphResources, AffineMatrix2 transform,
						ObjectHolder graphics, float[] dimensions) {
					return PageRenderer2.this.createType3Glyph(contentStream,
							glyphResources, transform, graphics, dimensions);
				}
			};
			SimpleFont simpleFont = null;
			AffineMatrix2 matrix = null;
			if (font.pdfFont instanceof SimpleFont) {
				simpleFont = VariantConverter.<SimpleFont> castTo(font.pdfFont,
						SimpleFont.class);
				// The simple font's size and font matrix are set for this string only; the font
				// matrix is put back after the text is emitted.
				simpleFont.setFontSize(this.getGraphicState().getTextState().getFontSize());
				if (simpleFont != null && simpleFont.fontMatrix != null) {
					float[] arrray = simpleFont.fontMatrix.toArray();
					matrix = new AffineMatrix2(arrray[0],
							arrray[1], arrray[2], arrray[3],
							arrray[4], arrray[5]);
				}
			}
			String data = font.decodeRenderedText(this, tokenType, textData);
			emitText(tokenType, font, data, this.increaseWidth);
			if (this.matrix != null && simpleFont != null
					&& simpleFont.fontMatrix != null) {
				float[] arrray = this.matrix.toArray();
				this.clipPath = new AffineMatrix2(arrray[0],
						arrray[1], arrray[2], arrray[3],
						this.matrix.getTranslateX()
								+ (arrray[0]
										* simpleFont.fontMatrix
												.getTranslateX() * this
										.getSpacing()), this.matrix
								.getTranslateY());
			}
			if (simpleFont != null) {
				simpleFont.fontMatrix = matrix;
			}
		}
		this.getCanvas().restore(state);
	}

	public ResourceMap getResources() {
		return resources;
	}

	// The TextSettings view of the same resources (what PdfImage4 reads colour spaces from).
	@Override
	public ResourceMap getBoldFont() {
		return resources;
	}

	/**
	 * Stores charSpacing2, which the move-with-leading case sets to the negated y offset.
	 */
	public void setCharSpacing(float value) {
	    charSpacing2 = value;
	}

	/**
	 * Returns a copy of dashArray2, multiplied by scaling when it is positive and unchanged
	 * otherwise. For example, [3, 2] with scaling 2 gives [6, 4], and with scaling 0 gives [3, 2].
	 */
	private float[] scaleDashArray(float scaling)
	{
	    float[] result = new float[this.dashArray2.length];
	    if (scaling > 0.0f)
	    {
	        for (int i = 0; i < this.dashArray2.length; i++)
	        {
	            result[i] = this.dashArray2[i] * scaling;
	        }
	    }
	    else
	    {
	        for (int i = 0; i < this.dashArray2.length; i++)
	        {
	            result[i] = this.dashArray2[i];
	        }
	    }
	    return result;
	}

	/**
	 * Collects glyphs with the owning document's font cache, which is null when the page or
	 * document is missing.
	 */
	public void processPage() {
	    // Render page contents.
	    processContentElements(this.getDocumentFontCache());
	}

	/**
	 * Executes one content operator against the renderer state. The operator name is stripped of
	 * delimiter characters and trimmed, and its TOKEN_TABLE index selects the case. Names not in
	 * the table do nothing. Operands are parsed as they are needed, and most parse failures are
	 * not caught here.
	 */
	private void processElement(ContentOperator record)
	{
	    String name = record.getName();
	    String[] operands = record.getOperands();
	    PdfStream stream = record.getParent();
	    // Strip delimiter characters from the operator name.
	    {
	        char[] delimiterChars = delimiters;
	        for (int i = 0 ; i < delimiterChars.length ; i++)
	        {
	            char delimiter = delimiterChars[i];
	            if (name.contains(Character.toString(delimiter)))
	            {
	                name = name.replace(Character.toString(delimiter), "");
	            }
	        }
	    }
	    switch (TOKEN_TABLE.indexOf(StringHelper.trimWhitespace(name)))
	    {
	        // XObject operator (see renderContents). It is drawn only when not suppressed by
	        // render mode 7, and only when the current layer is visible.
	        case 0:
	            if (!inText)
	            {
	                if (canRender)
	                {
	                    drawFormXObject(operands);
	                }
	            }
	            else
	            {
	                inText = false;
	            }
	            break;
	
	        // Save of the graphics state; the matching restore is the next case.
	        case 1:
	            pushState();
	            break;
	
	        case 2:
	            restoreGraphicsState();
	            break;
	
	        // Text-matrix operator: the matrix goes straight onto the canvas transform, and the
	        // flag marks that the text position changed.
	        case 3:
	
	            applyMatrixOperands(operands);
	            this.closePathFlag = true;
	            break;
	
	        // Matrix concatenation. When no state has been saved yet, one is pushed first so that
	        // the transform sits inside a saved state. Renderers with clipFlag set (Type3 glyphs)
	        // ignore it.
	        case 4:
	
	            if (fontNameStack.size() == 0)
	            {
	                this.pushState();
	            }
	
	            if (!this.isTransparent())
	            {
	                this.applyMatrixOperands(operands);
	            }
	
	            break;
	
	        // Begins a text object: the text and line matrices become identity, and setMatrix also
	        // drops the pending run and resets the current point.
	        case 5:
	
	            this.setMatrix(new AffineMatrix2());
	            this.baseMatrix = new AffineMatrix2();
	            closePathFlag = false;
	            clipPath = null;
	            break;
	
	        // Same reset as above, but it assigns the matrix directly, so the current point and
	        // clipped2 keep their values.
	        case 6:
	
	            this.textRun = null;
	            this.matrix = new AffineMatrix2();
	            this.baseMatrix = new AffineMatrix2();
	            closePathFlag = false;
	            clipPath = null;
	            break;
	
	        case 7:
	
	            this.nextLine();
	            closePathFlag = true;
	            break;
	
	        // Text-showing operators. They draw only when the render mode enables fill or stroke
	        // and the layer is visible. Every name except the one compared below sets
	        // closePathFlag first, so a positioning change is kept. Afterwards fillEnabled records
	        // that text was drawn, and closePathFlag is cleared so that the next string continues
	        // from clipPath.
	        case 8:
	        case 9:
	        case 10:
	
	            if (this.isRenderingEnabled || this.dashFlag)
	            {
	                if (canRender)
	                {
	                    if (!"".equals(StringHelper.trimWhitespace(name)))
	                    {
	                        ;
	                    }
	                    else
	                    {
	                        closePathFlag = true;
	                    }
	                    collectTokens(operands, name);
	                    fillEnabled = true;
	                    closePathFlag = false;
	                }
	            }
	            break;
	
	        case 11:
	            applyFontSettings(operands);
	            break;
	
	        // Overloaded by operand shape: two operands beginning with '/' set the font, two
	        // numbers move to the next line and set the leading, six numbers set the text matrix,
	        // and one parenthesised string is drawn as text when rendering is allowed. Other
	        // shapes and library exceptions are ignored.
	        case 12:
	            try
	            {
	                if (operands.length == 2 && operands[0].length() > 0 &&
	                    operands[0].charAt(0) == '/')
	                {
	                    applyFontSettings(operands);
	                }
	                else if (operands.length == 2)
	                {
	                    moveToNextLine(operands, true);
	                    closePathFlag = true;
	                }
	                else if (operands.length == 6)
	                {
	                    applyMatrixOperands(operands);
	                    closePathFlag = true;
	                }
	                else if (operands.length == 1 && operands[0].length() > 0 &&
	                                   operands[0].charAt(0) == '(' && operands[0].charAt(operands[0].length() - 1) ==
	                                   ')' && canRender &&
	                                   (this.isRenderingEnabled || this.dashFlag))
	                {
	                    collectTokens(operands, name);
	                }
	            }
	            catch (com.spire.ms.System.Exception ex)
	            {
	            }
	            break;
	
	        // Both cases move to the next line; only the first also sets charSpacing2 to the
	        // negated y offset.
	        case 13:
	            this.moveToNextLine(operands, true);
	            this.closePathFlag = true;
	            break;
	
	        case 14:
	            this.moveToNextLine(operands, false);
	            this.closePathFlag = true;
	            break;
	
	        case 15:
	            this.charSpacing2 = Float.parseFloat(operands[0]);
	            this.closePathFlag = true;
	            break;
	
	        // Sets wordSpacing, which getStrokeWidth passes to text runs as their word spacing.
	        case 16:
	            this.setLineSpacingFromOperator(operands);
	            this.closePathFlag = true;
	            break;
	
	        // Sets charSpacing, which emitText gives to text runs as their character spacing.
	        case 17:
	            this.applyWordSpacing(operands);
	            this.closePathFlag = true;
	            break;
	
	        // Sets alpha, which getRotation returns. collectTokens compares its sign with the font
	        // size's to mirror text.
	        case 18:
	            parseScaling(operands);
	            closePathFlag = true;
	            break;
	
	        // Text rendering mode. isRenderingEnabled acts as the fill flag and dashFlag as the
	        // stroke flag: 0 and 4 fill, 1 and 5 stroke, 2 and 6 do both, 3 does neither, and 7
	        // does both and also sets inText. For example, mode 2 sets both flags and clears
	        // inText. Values outside 0..7 leave the flags unchanged.
	        case 19:
	            if (Integer.parseInt(operands[0]) >= 0 && Integer.parseInt(operands[0]) < TextRenderMode.values().length)
	                this.textRenderMode = TextRenderMode.values()[Integer.parseInt(operands[0])];
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = false;
	                    break;
	
	                case 1:
	                    this.inText = false;
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = true;
	                    break;
	
	                case 2:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	
	                case 3:
	                    this.inText = false;
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = false;
	                    break;
	
	                case 4:
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = false;
	                    this.inText = false;
	                    break;
	
	                case 5:
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = true;
	                    this.inText = false;
	                    break;
	
	                case 6:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	
	                case 7:
	                    this.inText = true;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	            }
	            break;
	
	        // Colour spaces resolved by name for stroke and fill; the type argument of the cases
	        // below tells applyColor which colour to set.
	        case 20:
	            this.getGraphicState().setStrokeColorSpace(this.resolveColorSpace(operands));
	            break;
	
	        case 21:
	            this.getGraphicState().setFillColorSpace(this.resolveColorSpace(operands));
	            break;
	
	        // Gray, RGB and CMYK operators replace the colour space before applying the numbers,
	        // while the cases in between keep the current space.
	        case 22:
	            this.getGraphicState().setStrokeColorSpace(new ColorSpace(ColorModel3.GRAY_MODEL));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 23:
	            this.getGraphicState().setFillColorSpace(new ColorSpace(ColorModel3.GRAY_MODEL));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 24:
	        case 25:
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 26:
	        case 27:
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 28:
	            this.getGraphicState().setStrokeColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 29:
	            this.getGraphicState().setFillColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 30:
	            this.getGraphicState().setStrokeColorSpace(ColorSpace.byName("DeviceCMYK"));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 31:
	            this.getGraphicState().setFillColorSpace(ColorSpace.byName("DeviceCMYK"));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        // Inline image. It is drawn under a saved state shifted by one unit, along x when the
	        // last text matrix was a quarter turn. A Type3 glyph renderer (flipped) draws it as an
	        // image mask and keeps the result in pageFont, owned by this content list. Exceptions
	        // are printed, and the canvas is restored in every case.
	        case 32:
	
	            GraphicsState5 imageState = this.getCanvas().save();
	            if (!hasTextClip)
	            {
	                this.getCanvas().translateTransform(0f, -1f);
	            }
	            else
	            {
	                this.getCanvas().translateTransform(-1f, 0f);
	            }
	
	            if (!this.inText)
	            {
	                if (!this.flipped)
	                {
	                    try
	                    {
	                        ResourceEntry2.drawScaledImage(this, this.getCanvas(), stream);
	                    }
	                    catch (Exception ex)
	                    {
	                        ex.printStackTrace();
	                    }
	                }
	                else
	                {
	                    try
	                    {
	                        this.pageFont = ResourceEntry2.renderImageMask(this, this.getCanvas(), stream, this.pageFont);
	                    }
	                    catch (Exception ex)
	                    {
	                        ex.printStackTrace();
	                    }
	
	                    if (this.pageFont != null)
	                    {
	                        this.pageFont.setOwner(contentElements);
	                    }
	                }
	            }
	            else
	            {
	                this.inText = false;
	            }
	
	            this.getCanvas().restore(imageState);
	            break;
	
	        // Appends a rectangle; in CLIPPING mode the same operands are also recorded as
	        // clipBox.
	        case 33:
	            appendRectangle(operands);
	            if (getBlendMode() == RenderMode2.CLIPPING)
	            {
	                this.setClipBox(operands);
	            }
	            break;
	
	        case 34:
	            setOperands(operands);
	            break;
	
	        case 35:
	            applyExtGState(operands);
	            break;
	
	        // These four cases fill then stroke: the first two close the subpath first, and they
	        // use fill modes 1 and 0. The case using mode 0 after closing runs even when the layer
	        // is hidden.
	        case 36:
	            disposePath();
	            if (canRender)
	            {
	                strokePath(1);
	            }
	            break;
	
	        case 37:
	            disposePath();
	            strokePath(0);
	            break;
	
	        case 38:
	            if (canRender)
	            {
	                strokePath(1);
	            }
	            break;
	
	        case 39:
	            if (canRender)
	            {
	                strokePath(0);
	            }
	            break;
	
	        // Replaces the current path with an empty one.
	        case 40:
	            setPath(new PdfPath2());
	            break;
	
	        case 41:
	            break;
	
	        case 42:
	            if (operands != null && operands.length > 0)
	            {
	                this.horizontalScaling = Float.parseFloat(operands[0]);
	            }
	            break;
	
	        // Clip with fill mode 1 when the path has points. The next case clips with fill mode 0
	        // even when the path is empty. The path is kept, so a following paint operator still
	        // sees it.
	        case 43:
	            getPath().setFillMode(1);
	            if (getPath().getPointCount() > 0)
	            {
	                this.getCanvas().setClipPathMode(getPath(), 1);
	            }
	            break;
	
	        case 44:
	            getPath().setFillMode(0);
	            this.getCanvas().setClipPathMode(getPath(), 1);
	            break;
	
	        // Stroke only, without and with closing the subpath first.
	        case 45:
	            if (canRender)
	            {
	                applyStrokeStyle(1);
	            }
	            break;
	
	        case 46:
	            disposePath();
	            if (canRender)
	            {
	                applyStrokeStyle(1);
	            }
	            break;
	
	        // Fill only, with fill mode 0 here and 1 in the next cases. The current point goes
	        // back to the origin even when the layer is hidden.
	        case 47:
	            if (canRender)
	            {
	                this.applyPaintMode(0);
	            }
	            this.setOrigin(IntPoint.toFloatPoint(new IntPoint()));
	            break;
	
	        case 48:
	        case 49:
	            if (canRender)
	            {
	                this.applyPaintMode(1);
	            }
	            this.setOrigin(IntPoint.toFloatPoint(new IntPoint()));
	            break;
	
	        // Path construction: curves, close, move, line. Each negates y and updates the current
	        // point.
	        case 50:
	            appendCurveStart(operands);
	            break;
	
	        case 51:
	            curveTo(operands);
	            break;
	
	        case 52:
	            disposePath();
	            break;
	
	        case 53:
	            appendPoint(operands);
	            break;
	
	        case 54:
	
	            appendCurve(operands);
	            break;
	
	        case 55:
	            applyPoint(operands);
	            break;
	
	        case 56:
	            if (canRender)
	            {
	                paintShading(operands);
	            }
	            break;
	
	        // Start of marked content with a layer: the layer is pushed, and its visibility
	        // decides whether drawing operators run.
	        case 57:
	        case 58:
	
	            PageLayerDefine layer = findPageLayer(operands);
	            layers.add(layer);
	            canRender = layer.getDisplayed();
	            break;
	
	        // End of marked content: the innermost layer is popped, and rendering follows the new
	        // top layer or resumes when none remains.
	        case 59:
	
	            if (layers.size() > 0)
	            {
	                layers.removeAt(layers.size() - 1);
	            }
	
	            if (layers.size() == 0)
	            {
	                canRender = true;
	            }
	            else
	            {
	                canRender = layers.get_Item(layers.size() - 1).getDisplayed();
	            }
	            break;
	
	        // Sets the text matrix translation to (0, value) and remembers value in lineWidth. An
	        // operand of 0 instead uses the negated remembered value and clears it: after 5, a 0
	        // gives a translation of (0, -5). It does nothing before a text matrix exists.
	        case 60:
	            if (matrix != null)
	            {
	                float value = Float.parseFloat(operands[0]);
	                if (value == 0)
	                {
	                    value = -lineWidth;
	                    lineWidth = 0;
	                }
	                else
	                {
	                    lineWidth = value;
	                }
	                matrix.setTranslation(0, value);
	                this.setMatrix(matrix);
	                closePathFlag = true;
	            }
	            break;
	
	        // Codes 1 and 2 are stored swapped, and other codes leave dashMode unchanged.
	        case 61:
	
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.dashMode = 0;
	                    break;
	
	                case 1:
	                    this.dashMode = 2;
	                    break;
	
	                case 2:
	                    this.dashMode = 1;
	                    break;
	            }
	            break;
	
	        case 62:
	
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.renderMode = 0;
	                    break;
	
	                case 1:
	                    this.renderMode = 2;
	                    break;
	
	                case 2:
	                    this.renderMode = 1;
	                    break;
	            }
	            break;
	
	        // Sets textLeading, which nextLine uses and applyStrokeStyle passes as the miter
	        // limit.
	        case 63:
	            this.textLeading = Float.parseFloat(operands[0]);
	            break;
	
	        case 64:
	            break;
	
	        case 65:
	            break;
	    }
	}
    /**
     * Shading entries found on the first call to paintShading and reused for every later one.
     */
    private Dictionary<String,Object> shadingResources;
    public boolean textStarted;
    private Stack<Boolean> clipStateStack;
    private Stack<Float> scalingStack;
    private boolean pathPending;
    private AffineMatrix2 lineMatrix;
    private boolean fillPending;
    private Stack<Float> spacingStack;
    private boolean textClip;
    private float renderScale;

    /**
     * Sets isClipping, which isNewPage reports. While it is true, drawFormXObject leaves the
     * form's transparency flag alone.
     */
    public void setVisible(boolean value)
    {
        isClipping = value;
    }

    private boolean fillNonZero;

    /**
     * Sets fillStroke. Text runs receive it as their unicode flag, isVisible returns it, and
     * renderAnnotations overwrites it with its argument.
     */
    @Override
    public void setUnderline(boolean value)
    {
        fillStroke = value;
    }

    private boolean fillStroke;

    /**
     * When set, clipped fills in applyPaintMode use XOR mode with white; isStrokeEnabled reports
     * it.
     */
    private boolean highLight;

    public boolean isStrokeEnabled()
    {
        return highLight;
    }

    /**
     * Lets the anonymous sink installed by collectTokens reach the private emitText of a given
     * renderer.
     */
    public static void emitTextOn(PageRenderer2 target, String tokenType, PdfFontWrapper structure, String decodedText, boolean increaseWidth)
    {
        target.emitText(tokenType, structure, decodedText, increaseWidth);
    }

    // Components above 1 are taken as already being in the 0..255 range.
    private void applyColor(String type, float[] colorRGB)
    {
        float blue = colorRGB[2] > 1.0f? colorRGB[2] : colorRGB[2] * 255.0f;
        float green = colorRGB[1] > 1.0f? colorRGB[1] : colorRGB[1] * 255.0f;
        float red = colorRGB[0] > 1.0f? colorRGB[0] : colorRGB[0] * 255.0f;
        if(EncodingUtil.decode("").equals(type))
        {
            if(getGraphicState().getStrokeColor() == ArgbColor.NONE)
            {
                getGraphicState().setStrokeColor(ArgbColor.fromArgb(255 , (int)blue, (int)green,(int)red));
            }
            else
            {
                getGraphicState().setStrokeColor(ArgbColor.fromArgb(255,(int)blue,(int)green,(int)red));
            }
        }
        else
        {
            if(getGraphicState().getFillColor() == ArgbColor.NONE)
            {
                getGraphicState().setFillColor(ArgbColor.fromArgb(255,(int)blue,(int)green,(int)red));
            }
            else
            {
                getGraphicState().setFillColor(ArgbColor.fromArgb(getGraphicState().getFillColor().getAlphaValue()& 0xFF,(byte)(int) blue& 0xFF, (byte)(int)green& 0xFF, (byte)(int)red& 0xFF));
            }
        }
    }

    /**
     * Moves to the next line by translating the line matrix in place, because matrix and
     * baseMatrix become the same object. setMatrix then drops the pending run and resets the
     * current point. With setLeading, charSpacing2 becomes -y: "0 -14" stores 14. Nothing moves
     * before a text-begin case creates baseMatrix.
     */
    private void moveToNextLine(String[] operands, boolean setLeading)
    {
        float x = Float.parseFloat(operands[0]);
        float y = Float.parseFloat(operands[1]);
        if(setLeading) {
            setCharSpacing(-y);
        }
        if (baseMatrix != null)
        {
            matrix = baseMatrix;
            matrix.translate(x,y);
            setMatrix(matrix);
        }
    }

    @Override
    public void setSpacing(float value)
    {
        leading = value;
    }

    /**
     * A transparent stroke colour is replaced in the state by opaque black, so later reads also
     * see black.
     */
    public ArgbColor getStrokeColor()
    {
        if(graphicsState.getStrokeColor().isTransparent())
            graphicsState.setStrokeColor(ArgbColor.fromArgb(255,0,0,0));
        return graphicsState.getStrokeColor();
    }

    /**
     * Advances past the pending text run and starts a new one for the decoded text.
     */
    private void emitText(String tokenType, PdfFontWrapper structure, String decodedText, boolean increaseWidth)
    {
        // The previous run's cursor advance is added to x, or to y for vertical fonts, before the
        // new run starts.
        if(this.textRun != null)
        {
            try
            {
                if(!structure.fontDescriptor.isVertical())
                    currentPoint.setX(currentPoint.getX() + this.textRun.getCursorX());
                else
                    currentPoint.setY(currentPoint.getY() + this.textRun.getCursorX());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            this.textRun = null;
        }

        this.textRun = new PdfTextFragment2(decodedText);
        this.textRun.setFont(structure);
        this.textRun.setFontSize(getSpacing());
        this.textRun.setHorizontalScaling(horizontalScaling);
        this.textRun.setCharSpacing(charSpacing);
        this.textRun.setRenderScale(renderScale);
        this.textRun.setUnicode(fillStroke);
        this.textRun.setOutlined(isRenderingEnabled);
        this.textRun.setUnderlined(dashFlag);
        this.textRun.setStrokeBrush(getStrokeColor());
        // When the fill colour is NONE, text falls back to the library default colour.
        if (getLineStyle() != ArgbColor.NONE)
            this.textRun.setFillBrush(getLineStyle());
        else
            this.textRun.setFillBrush(ArgbColor.getDefaultColor());
        this.textRun.setWordSpacing(getStrokeWidth());

        try {
            this.textRun.drawText(getCanvas(), this, increaseWidth, isFillNonZero());
        }
        catch (Exception e){
            new RuntimeException(e);
            e.printStackTrace();
        }
        if(textStarted)
            textStarted = false;

    }

    /**
     * Scales the dash pattern to the pen width and applies it to the pen.
     */
    private void applyDashPattern(float[] dashPattern, float dashOffSet, StrokeStyle2 pen)
    {
        // A zero-width pen is given one device pixel's width in points (72 / dpi) so that the
        // division below never divides by zero.
        if(pen.getLineWidth() == 0){pen.setLineWidth(72.0f / getCanvas().getDpiX());}
        FloatPoint[] points = new FloatPoint[2];
        points[0] = new FloatPoint(0, 0);
        points[1] = new FloatPoint(0, pen.getLineWidth());
        getCanvas().getCurrentMatrix().transformPoints(points);

        // Length of a vertical segment as long as the pen width after the current transform, which
        // is the pen width in device units.
        float length = (float)Math.sqrt(Math.pow(points[0].getX() - points[1].getX(), 2) + Math.pow(points[0].getY() - points[1].getY(), 2));

        float unit = 72.0f / getCanvas().getDpiX();
        // Converts dash lengths from user units to multiples of the pen width. With a pen width of
        // 2, an identity transform and 72 dpi: length 2 and unit 1, so an entry of 6 becomes 3 and
        // an entry of 0 becomes 1 / (2 / 2) = 1. When the transformed width is below one device
        // pixel, entries are scaled by the transform factor over the unit instead.
        for (int i = 0; i < dashPattern.length; i++)
        {
            // With a non-zero dashMode, each gap is shortened by the pen width, with a floor of
            // zero, because the caps extend into the gap.
            if (i % 2 == 1 && dashMode != 0)
                dashPattern[i] = (dashPattern[i]-pen.getLineWidth())>0? (dashPattern[i]-pen.getLineWidth()):0.0f;
            if (dashPattern[i] == 0)
            {
                dashPattern[i] = unit / (length / pen.getLineWidth());
            }
            else
            {
                if (length < unit)
                {
                    dashPattern[i] = dashPattern[i] * (length / pen.getLineWidth()) / unit;
                }
                else
                {
                    dashPattern[i] /= pen.getLineWidth();
                }
            }
        }
        switch (dashMode)
        {
            case 0:
                pen.setDashArray(dashPattern);
                pen.setDashOffset(dashOffSet);
                pen.setLineJoin(0);
                break;
            case 1:
                pen.setDashArray(dashPattern);
                pen.setDashOffset(dashOffSet);
                pen.setLineJoin(0);
                break;
            case 2:
                pen.setDashArray(dashPattern);
                pen.setDashOffset(dashOffSet);
                pen.setLineJoin(2);
                break;
            default:
                pen.setDashArray(dashPattern);
                pen.setDashOffset(dashOffSet);
                pen.setLineJoin(0);
                break;
        }
    }

    /**
     * Sets clipFlag. isTransparent reports it: the matrix-concatenation case is then skipped,
     * forms and tiles are painted with forcePaint, and paintShading reads shadings from
     * resources2.
     */
    public void setInPath(boolean value)
    {
        clipFlag = value;
    }

    /**
     * Takes the first operand as the character spacing.
     */
    private void applyWordSpacing(String[] spacing)
    {
        charSpacing = Float.parseFloat(spacing[0]);
    }

    @Override
    public void setLineStyle(ArgbColor value)
    {
        // Sets the fill colour in the graphics state.
        graphicsState.setFillColor(value);
    }


    public boolean isInText()
    {
        return inText;
    }

    /**
     * Renderer that created this one for a Type3 glyph. While it is set, renderAnnotations leaves
     * the canvas unrestored after the operators.
     */
    private PageRenderer2 parent;

    public void setParent(PageRenderer2 value)
    {
        parent = value;
    }

    /**
     * Canvas transform captured when the page was set up or rendering began. applyPaintMode
     * multiplies image patterns by it so that they stay anchored to the page.
     */
    private AffineMatrix2 clipPath2;

    /**
     * Applies colour operands for stroke or fill. In a pattern space with other than 3 or 4
     * operands, a named operand selects a cached or newly loaded pattern and no colour changes.
     * With a known space, the numbers are parsed under the invariant culture and converted, and
     * four operands ending in a name also set that pattern. Without a space, a name selects a
     * pattern, and otherwise the first number is used as gray: "0.5" gives {0.5, 0.5, 0.5}.
     */
    private void applyColorSpace(String[] colorElement, String type, ColorSpace colorSpace )
    {
        boolean process = false;
        float[] rgbValues = new float[]{0.0f,0.0f,0.0f};
        if(colorElement.length != 3 && colorElement.length != 4 && colorSpace != null && colorSpace.spaceType == ColorModel3.PATTERN)
        {
            String colorValue = StringHelper.joinWith("", colorElement);
            if("/".equals(colorValue.substring(0, 1)))
            {
                String patternName = StringHelper.stripLeading(colorValue, '/');
                if (patternCache.containsKey(patternName)) {
                    // A clone is taken so that the one-shot disposal in applyPaintMode leaves the
                    // cached pattern intact.
                    pattern = VariantConverter.castTo( patternCache.get_Item(patternName).deepClone(),TransformablePaint.class);
                }
                else
                    loadPatternResource(patternName);
                if (pattern != null) {
                    return;
                }
                if (pattern == null)
                    rgbValues = new float[]{1f, 1f, 1f};
                return;
            }
            return;
        }
        if(colorSpace!= null)
        {
            ContextHolder currentCulture = ConfigManager.getInstance().getCulture();
            // Numbers are parsed under the invariant culture so that a decimal point reads the
            // same everywhere; the previous culture is set back below.
            ConfigManager.getInstance().setCulture(ContextHolder.getCachedInvariant());

            float[] bound = new float[colorElement.length];
            for(int i = 0 ; i < colorElement.length ; i++)
            {
                float[] parsed = new float[]{bound[i]};
                FloatUtil.tryParse(colorElement[i], parsed);
                bound[i] = parsed[0];
            }
            if(colorSpace.getMatrix() == ColorModel3.PATTERN)
            {
                // Operand shapes that are not three plain components are converted by the colour
                // space; three components are copied in reverse order.
                if (bound.length == 1 || colorSpace instanceof SeparationColorSpace || colorSpace.getComponentCount() == 2 || colorSpace.getComponentCount() == 4)
                {
                    rgbValues = colorSpace.transform(bound);
                }
                else
                {
                    rgbValues[2] = (float)bound[0];
                    rgbValues[1] = (float)bound[1];
                    rgbValues[0] = (float)bound[2];
                }
            }
            else
            {
                rgbValues = colorSpace.transform(bound);
            }
            if(colorElement != null && colorElement.length == 4 && colorElement[3].charAt(0) == '/')
            {
                applyColor(type, rgbValues);
                String patternName = StringHelper.stripLeading(colorElement[3], '/');
                if (patternCache.containsKey(patternName) )
                {
                    pattern = VariantConverter.castTo(patternCache.get_Item(patternName).deepClone(),TransformablePaint.class);
                }
                else
                {
                    loadPatternResource(patternName);
                }
                process = true;
            }
            ConfigManager.getInstance().setCulture(currentCulture);
        }
        else
        {

            String colorValue = StringHelper.joinWith("", colorElement);
            if("/".equals(colorValue.substring(0, 1)))
            {
                String patternName = StringHelper.stripLeading(colorValue, '/');
                if (patternCache.containsKey(patternName)) {
                    pattern = VariantConverter.castTo( patternCache.get_Item(patternName).deepClone(),TransformablePaint.class);
                }
                else
                    loadPatternResource(patternName);
                if (pattern != null) {
                    return;
                }
                if (pattern == null)
                    rgbValues = new float[]{1f, 1f, 1f};
            }
            else
            {
                float[] boundValues = new float[colorElement.length];
                for(int i = 0 ; i < colorElement.length ; i++)
                {
                    float[] parsed = new float[]{boundValues[i]};
                    FloatUtil.tryParse(colorElement[i], parsed);
                    boundValues[i] = parsed[0];
                }
                rgbValues = new float[]{boundValues[0], boundValues[0], boundValues[0]};
            }
        }
        if (process) {
                return;
        }
        applyColor(type, rgbValues);
    }

    public PageRenderCache getPage()
    {
        return page;
    }

    /** The text rendering mode the Tr operator set last (fill when none). */
    public TextRenderMode getRenderMode()
    {
        return textRenderMode;
    }

    /** The width and height of the page being drawn. */
    public FloatSize getPageSize()
    {
        // Both sides are taken as absolute values, so a page box stored with a negative width or
        // height still gives a positive size.
        FloatRect rect = page.getPageRect();
        return new FloatSize(Math.abs(rect.getWidth()), Math.abs(rect.getHeight()));
    }

    /**
     * Paints a named shading under a pushState/restoreGraphicsState pair. The shading dictionary
     * is found on the first call and cached in shadingResources: from resources2 on Type3 glyph
     * renderers, otherwise from the page resources. Nothing happens when there is no page. A
     * colour space given by reference is parsed once and cached in objectCache by object number; a
     * direct colour space is parsed each time.
     */
    private void paintShading(String[] operands)
    {
        if(operands.length > 0)
        {
            String shadingName = operands[0].replace("/","");
            Dictionary shadingDict = null;
            if(shadingResources != null)
                shadingDict = shadingResources;
            else
            {
                if (clipFlag && resources2 !=null) {
                    PdfDictionary dict = new PdfDictionary();
                    dict.getEntries().addItem(new PdfName2("Shading"),VariantConverter.castTo(resources2.getResource("Shading"),PdfObject2.class));
                    shadingDict = buildResourceDictionary(dict ,"Shading");
                }
                else
                {
                    if(page.getPage() == null)
                    {
                        return;
                    }
                    shadingDict = buildResourceDictionary(page.getPage().getResources(),"Shading");
                }
                shadingResources = shadingDict;
            }
            if(shadingDict != null && shadingDict.containsKey(shadingName))
            {
                PdfDictionary shadingObj = shadingDict.get_Item(shadingName) instanceof PdfReference2 ? VariantConverter.castTo((VariantConverter.castTo(shadingDict.get_Item(shadingName),PdfReference2.class)).getValue(),PdfDictionary.class)
                        : VariantConverter.castTo(shadingDict.get_Item(shadingName),PdfDictionary.class);
                if(shadingObj != null && shadingObj.hasKey("ShadingType"))
                {
                    pushState();
                    PdfObject2 colorSpaceObj;
                    if((colorSpaceObj = shadingObj.get("ColorSpace")) != null
                            && colorSpaceObj instanceof PdfReference2)
                    {
                        ColorSpace colorSpace = null;
                        long objectNumber = VariantConverter.castTo(colorSpaceObj, PdfReference2.class).getReference().objectNumber;
                        if(objectCache.containsKey(objectNumber))
                            colorSpace = VariantConverter.castTo(objectCache.get_Item(objectNumber), ColorSpace.class);
                        else
                        {
                            if((VariantConverter.castTo(colorSpaceObj,PdfReference2.class)).getValue() instanceof PdfName2)
                                colorSpaceObj  = VariantConverter.castTo((VariantConverter.castTo(colorSpaceObj,PdfReference2.class)).getValue(),PdfName2.class);
                            try {
                                colorSpace = ColorSpace.parseColorSpace(colorSpaceObj,page.getPage().getResources(),resources,resources2);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                        ShadingPainter sh = null;
                        try {
                            sh = new ShadingPainter(getCanvas(), shadingObj,colorSpace);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        sh.paint();
                        if(!objectCache.containsKey(objectNumber))
                            objectCache.addItem(Long.valueOf(objectNumber),colorSpace);
                    }
                    else
                    {
                        ColorSpace colorSpace = null;
                        try {
                            colorSpace = ColorSpace.parseColorSpace(colorSpaceObj,page.getPage().getResources(),resources,resources2);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        ShadingPainter sh = null;
                        try {
                            sh = new ShadingPainter(getCanvas(), shadingObj,colorSpace);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        sh.paint();
                    }
                    restoreGraphicsState();
                }
            }
        }
    }

    public void setInSoftMask(boolean value)
    {
        inSoftMask = value;
    }

    /**
     * Appends a closed rectangle with y and height negated. For example, 10 20 30 40 gives the
     * corners (10,-20), (40,-20), (40,-60) and (10,-60), and the current point goes back to
     * (10,-20).
     */
    private void appendRectangle(String[] rectangle)
    {
        float x = Float.parseFloat(rectangle[0]);
        float y = -(float)Float.parseFloat(rectangle[1]);
        float width = Float.parseFloat(rectangle[2]);
        float height = -(float)Float.parseFloat(rectangle[3]);
        setOrigin(new FloatPoint(x,y));
        getPath().markPendingMove();
        getPath().addLine(x,y,x + width,y);
        getPath().addLine(x + width,y,x + width,y + height);
        getPath().addLine(x + width,y + height,x,y + height);
        getPath().finishPath();
        setOrigin(new FloatPoint((float)x, y));
    }

    /**
     * Only y is negated here; the width and height are kept as given.
     */
    private void setClipBox(String[] rectangle)
    {
        float x = Float.parseFloat(rectangle[0]);
        float y = -(float)Float.parseFloat(rectangle[1]);
        float width = Float.parseFloat(rectangle[2]);
        float height = Float.parseFloat(rectangle[3]);
        clipBox = new FloatRect(x,y,width,height);
    }

    public void setClipPath(AffineMatrix2 value)
    {
        clipPath2 = value;
    }

    /**
     * Starts a new subpath. Two operands give the new point. With three, the last two are used.
     * With four, a line is drawn to the first pair through applyPoint and the current point ends
     * at the second pair. A missing path is created first.
     */
    private void appendPoint(String[] point)
    {
        if (point.length == 4)
            applyPoint(new String[] { point[0], point[1] });
        if (getPath() == null)
            setPath(new PdfPath2());

        getPath().markPendingMove();
        if (point.length == 3)
            setOrigin(new FloatPoint(Float.parseFloat(point[1]), -Float.parseFloat(point[2])));
        if (point.length == 2)
            setOrigin(new FloatPoint(Float.parseFloat(point[0]), -Float.parseFloat(point[1])));
        if (point.length == 4)
            setOrigin(new FloatPoint(Float.parseFloat(point[2]), -Float.parseFloat(point[3])));
    }

    /**
     * Despite its name, returns wordSpacing, which emitText hands to text runs as their word
     * spacing.
     */
    private float getStrokeWidth()
    {
        return wordSpacing;
    }

    public boolean isFillNonZero()
    {
        return fillNonZero;
    }

    private boolean hasSavedStates()
    {
        if(resourceStack.size() > 0)
            return true;
        return false;
    }
    /**
     * Colour-space entries of the page resources, found on the first call to getColorSpaces.
     */
    private Dictionary<String, Object> graphicsStateDict;
    private int lineJoin;
    /**
     * Cap and join for strokePath; miterLimit defaults to 10 in the constructor that sets it.
     */
    private int lineCap;
    private float miterLimit;
    public boolean clipped2;
    private Dictionary<String, Object> patternResources;

    /**
     * Fills then strokes the current path, then clears it. The pen takes lineWidth, lineCap,
     * lineJoin, miterLimit and any dash pattern. The fill uses the pattern when the state has no
     * brush and a pattern is set; otherwise it uses the stroke colour as the brush.
     */
    private void strokePath(int mode) {
        StrokeStyle2 pen = new StrokeStyle2(getStrokeColor());
        pen.setLineWidth(lineWidth);
        pen.setBeginArrowStyle(lineCap);
        pen.setEndArrowStyle(lineCap);
        pen.setLineJoin(lineJoin);
        pen.setMiterLimit(miterLimit);
        if (dashArray != null) {
            applyDash(pen);
        }
        Brush4 brush = new Brush4(getStrokeColor());
        if (getPath() != null) {
            try {
                getPath().setFillMode(mode);
                if (getGraphicState().getBrush() == null && pattern != null) {
                    // For example, with a brush x offset of 10 and a canvas x offset of 50, the
                    // brush offset becomes 50 - 10 = 40.
                    AffineMatrix2 brushMatrix;
                    // keep the texture brush's x offset relative to the canvas transform
                    if (pattern instanceof ImagePattern
                            && (brushMatrix = VariantConverter.castTo(pattern, ImagePattern.class).getTransform()).getElements()[4]
                            < canvas.getCurrentMatrix().getElements()[4]) {
                        VariantConverter.castTo(pattern, ImagePattern.class)
                                .setTransform(new AffineMatrix2(brushMatrix.getElements()[0],
                                brushMatrix.getElements()[1], brushMatrix.getElements()[2],
                                brushMatrix.getElements()[3],
                                canvas.getCurrentMatrix().getElements()[4] - brushMatrix.getElements()[4],
                                brushMatrix.getElements()[5]));
                    }
                    canvas.fillPath(pattern, getPath());
                } else {
                    getCanvas().fillPath(brush, getPath());
                }
                getCanvas().drawPath(pen, getPath());
            } catch (com.spire.ms.System.Exception e) {
                // a failed fill or stroke still resets the path below
            }
            getPath().clearPath();
        }
        pen.dispose();
        brush.dispose();
    }

    public boolean isNewPage() {
        return this.isClipping;
    }

    /**
     * Parses the raw dash operands into lengths and a phase. The brackets are trimmed, newlines
     * become spaces and empty tokens are skipped. An odd count repeats the last length, so "[3 2
     * 1] 0" gives [3, 2, 1, 1] with phase 0. The phase is 0 unless exactly two operands were
     * saved. An empty array leaves dashPattern[0] as an empty array.
     */
    private void parseDashPattern(float[][] dashPattern, float[] dashOffSet) {
        StringHelper.splitByChar(StringHelper.replaceString(StringHelper.trimEnd(StringHelper.trimStart(dashArray[0],
                '['), ']'), "\n", " "), ' ');
        String[] parts = StringHelper.splitByChar(StringHelper.replaceString(StringHelper.trimEnd(StringHelper.trimStart(dashArray[0],
                '['), ']'), "\n", " "), ' ');
        List<Float> values = new List<>();
        for (String part : parts) {
            if (!part.equals("")) {
                values.add(Float.valueOf(Float.parseFloat(part)));
            }
        }
        // an odd number of dash lengths repeats the last one
        if (values.size() % 2 == 1) {
            values.add(values.get(values.size() - 1));
        }
        Object[] items = values.toArray();
        dashPattern[0] = new float[items.length];
        float[] lengths = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            lengths[i] = Float.parseFloat(new StringBuilder().append(items[i]).append("").toString());
        }
        if (items.length > 0) {
            dashPattern[0] = lengths;
        }
        dashOffSet[0] = dashArray.length == 2
                ? Float.parseFloat(dashArray[1]) : 0.0F;
    }

    public PdfGraphics getCanvas() {
        return canvas;
    }

    /**
     * Drops the resources reference and empties the content list, which other holders of the same
     * list also see.
     */
    public void releaseResources() {
        if (resources != null) {
            resources = null;
        }
        if (contentElements != null) {
            contentElements.clear();
            contentElements = null;
        }
    }

    /**
     * Returns alpha, set by the operator of case 18 and by setWidth.
     */
    @Override
    public float getRotation() {
        return alpha;
    }

    public void setXyLineRotate(boolean xyLineRotate) {
        hasTextClip = xyLineRotate;
    }

    public TextState getTextState() {
        return textState;
    }

    public RenderMode2 getBlendMode() {
        return blendMode;
    }

    private void addRecord(ContentOperator record) {
        processElement(record);
    }

    /**
     * Builds an appearance for an annotation from its style and caption text, then plays it with a
     * nested renderer. Style pairs "key:value;..." go into a map. A "#RRGGBB" colour becomes
     * decimal components, so "#FF8000" gives "255 128 0 "; a leftover odd digit stops the
     * conversion. In the font entry, the words before the last form the font name and the last is
     * the size, and the font is registered under a random key. The border rectangle is inset by
     * half the border width: with x 0, width 100 and border 2, x becomes 1 and the width 98.
     */
    private void buildAnnotationAppearance(PdfDictionary annotElements, FloatRect rect) throws com.spire.ms.System.Exception {
        String content = "";
        String defaultCaption = VariantConverter.castTo(annotElements.get(""), PdfString.class).getStringValue();
        Dictionary<String, Object> capObject = new Dictionary<>();
        for (String str : StringHelper.splitByChar(defaultCaption, ';')) {
            String key = StringHelper.splitByChar(str, ':')[0];
            capObject.addItem(key, StringHelper.splitByChar(str, ':')[1]);
        }
        String type = VariantConverter.castTo(annotElements.get(""), PdfString.class).getStringValue().toUpperCase();
        String caption = VariantConverter.castTo(annotElements.get("Contents"), PdfString.class).getStringValue();
        PdfNumber rotate = VariantConverter.castTo(annotElements.get(""), PdfNumber.class);
        float borderWidth = 1;
        if (annotElements.hasKey("Border") && annotElements.get("Rect") instanceof PdfArray) {
            // The border width is element 2 of the Border array.
            borderWidth = VariantConverter.castTo(VariantConverter.castTo(annotElements.get("Border"), PdfArray.class).get(2), PdfNumber.class).floatValue();
        }
        PdfDictionary extGState = new PdfDictionary();
        PdfDictionary extGStateProp = new PdfDictionary();
        PdfDictionary resources = new PdfDictionary();
        extGState.setItem("", rotate);
        extGStateProp.setItem("", rotate);
        resources.setItem(StringDecoder.decode(""), extGState);
        resources.setItem(EncodingUtil.decode(""), extGStateProp);
        String fontColor = capObject.get_Item(StringDecoder.decode("")).toString();
        String bc = "";
        if (fontColor.charAt(0) == '#') {
            fontColor = fontColor.substring(1);
            while (fontColor.length() > 0) {
                if (fontColor.length() % 2 != 0) {
                    break;
                } else {
                    bc = StringHelper.concatStrings(bc, Base64Codec.parseIntChecked(fontColor.substring(0, 2), 16) + " ");
                    fontColor = fontColor.substring(2);
                }
            }
        }
        ResourceMap appearanceResources = createEmptyResult(this.resources);
        appearanceResources.addResource("", resources);
        String fontName = "";
        float size = 0;
        int index = capObject.get_Item("font").toString().indexOf(EncodingUtil.decode(""));
        String[] fontInfo = StringHelper.splitByChar(capObject.get_Item("font").toString().substring(0, 0 + index), ' ');
        for (int i = 0; i < fontInfo.length; i++) {
            if (i < fontInfo.length - 1) {
                fontName = new StringBuilder().insert(0, fontName).append(fontInfo[i]).append(' ').toString();
            } else {
                float[] sizeHolder = {size};
                FloatUtil.tryParse(fontInfo[i], sizeHolder);
                size = sizeHolder[0];
            }
        }
        String key2 = Guid.randomGuid().toString();
        if (!StringHelper.isEmptyOrNull(fontName)) {
            fontName = StringHelper.trimChars(fontName, ' ');
            appearanceResources.addResource(key2, fontName);
        }
        String fontStrokeColor = "";
        PdfArray strokeColor;
        if (annotElements.get("") instanceof PdfReference2) {
            strokeColor = VariantConverter.castTo(VariantConverter.castTo(annotElements.get(""), PdfReference2.class).getReferencedObject(), PdfArray.class);
        } else {
            strokeColor = (annotElements.get("") instanceof PdfArray) ? VariantConverter.castTo(annotElements.get(""), PdfArray.class) : new PdfArray();
        }
        if (strokeColor.size() == 0) {
            fontStrokeColor = StringDecoder.decode("");
        } else {
            fontStrokeColor = new StringBuilder().append(VariantConverter.castTo(strokeColor.get(0), PdfNumber.class).floatValue()).append(" ").append(VariantConverter.castTo(strokeColor.get(1), PdfNumber.class).floatValue()).append(" ").append(VariantConverter.castTo(strokeColor.get(2), PdfNumber.class).floatValue()).toString();
        }
        content = new StringBuilder().insert(0, EncodingUtil.decode("")).append(type).append(StringDecoder.decode("")).append(borderWidth).append(EncodingUtil.decode("")).toString();
        content = StringHelper.concatStrings(content, rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight() + StringDecoder.decode(""));
        content = StringHelper.concatStrings(content, new StringBuilder().insert(0, EncodingUtil.decode("")).append(fontStrokeColor).append(StringDecoder.decode("")).toString());
        content = StringHelper.concatStrings(content, rect.getX() + borderWidth / 2 + " " + (rect.getY() + borderWidth / 2) + " " + (rect.getWidth() - borderWidth) + " " + (rect.getHeight() - borderWidth) + EncodingUtil.decode(""));
        content = StringHelper.concatStrings(content, new StringBuilder().insert(0, StringDecoder.decode("")).append(bc).append(EncodingUtil.decode("")).append(rect.getX()).append(" ").append(rect.getY() + rect.getHeight() - size).append(StringDecoder.decode("")).toString());
        content = StringHelper.concatStrings(content, new StringBuilder().insert(0, "/").append(key2).append(" ").append(size).append(EncodingUtil.decode("")).toString());
        String[] words = StringHelper.splitByChar(caption, ' ');
        String text = "", s = "";
        FloatSize textSize = new FloatSize(0, 0);
        FontMatch font = new FontMatch(fontName, (int) (size + 0.5), 0);
        // wrap the caption into lines that fit the rectangle's width
        for (String word : words) {
            text = StringHelper.concatStrings(text, new StringBuilder().insert(0, word).append(" ").toString());
            textSize = getCanvas().measureStringAtPoint(text, font, FloatPoint.zero(), new FontRenderContext2(FontRenderContext2.defaultInstance()));
            FontRenderContext2 w = new FontRenderContext2();
            w.setHints(2048);
            if (textSize.getWidth() > rect.getWidth()) {
                content = StringHelper.concatStrings(content, new StringBuilder().insert(0, StringDecoder.decode("")).append(s).append(EncodingUtil.decode("")).append(-textSize.getHeight()).append(StringDecoder.decode("")).toString());
                text = new StringBuilder().insert(0, word).append(" ").toString();
            }
            s = StringHelper.concatStrings(s, new StringBuilder().insert(0, word).append(" ").toString());
        }
        content = StringHelper.concatStrings(content, new StringBuilder().insert(0, EncodingUtil.decode("")).append(text.substring(0, 0 + (text.length() - 1))).append(StringDecoder.decode("")).toString());
        GraphicsState5 stateClip = getCanvas().save();
        InlineImageParser tokenizer = new InlineImageParser(CharsetDecoder2.getDefaultEncoding().encode(content));
        // The nested renderer uses the generated map as both its resources and its XObject
        // resources, and runs with DEFAULT blend so that rectangles are not recorded as a clip.
        PageRenderer2 content2 = new PageRenderer2(tokenizer.parse(), appearanceResources, canvas, page, false, appearanceResources);
        content2.setBlendMode(RenderMode2.DEFAULT);
        content2.flushPath();
        content2.setClipRect(FloatRect.EMPTY.Clone());
        getCanvas().restore(stateClip);
        content2.dispose();
    }

    @Override
    public FloatPoint getOrigin() {
        return currentPoint;
    }

    public void setFlipped(boolean value) {
        flipped = value;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Loads a named pattern into pattern, disposing the previous one. The Pattern dictionary of
     * resources2 is used when it has one, else that of resources. Shading patterns (type 2) become
     * a shading paint in the named colour space, transformed by the pattern Matrix. Tiling
     * patterns (type 1) with paint type 2 and tiling type 1 become a SymbolPattern in the stroke
     * colour on a transparent background; other tiling patterns are rendered as a form into a
     * bitmap tile. Anything loaded is cached as a deep clone.
     */
    private void loadPatternResource(String resName) {
        if (pattern != null) {
            pattern.dispose();
            pattern = null;
        }
        PdfDictionary colorDictionary = null;
        boolean isRes2 = resources2 != null;
        if (isRes2 && resources2.containsResource("Pattern")) {
            colorDictionary = VariantConverter.castTo(resources2.getResource("Pattern"), PdfDictionary.class);
        } else if (resources.containsResource("Pattern")) {
            colorDictionary = VariantConverter.castTo(resources.getResource("Pattern"), PdfDictionary.class);
        }

        if ((resources != null && resources.containsResource(resName)) || (colorDictionary != null && colorDictionary.hasKey(resName))) {
            ResourceEntry2 brushObj = null;
            if (isRes2) {
                brushObj = VariantConverter.castTo(resources2.getResource(resName), ResourceEntry2.class);
            } else {
                brushObj = VariantConverter.castTo(resources.getResource(resName), ResourceEntry2.class);
            }
            // Falls back to building the resource entry straight from the Pattern dictionary when
            // the resource maps do not hold one.
            if (brushObj == null && colorDictionary.get(resName) instanceof PdfReference2) {
                brushObj = new ResourceEntry2(VariantConverter.castTo(VariantConverter.castTo(colorDictionary.get(resName), PdfReference2.class).getReferencedObject(), PdfDictionary.class), resName);
            }
            if (brushObj == null) {
                return;
            }
            try {
                brushObj.getResources();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (brushObj.getDictionary().containsKey2(new PdfName2("PatternType"))) {
                PdfDictionary patDict = brushObj.getDictionary();
                PdfNumber typeObj = VariantConverter.castTo(patDict.getItem(new PdfName2("PatternType")), PdfNumber.class);
                PdfNumber paintTypeObj = VariantConverter.castTo(patDict.getItem(new PdfName2("PaintType")), PdfNumber.class);
                PdfNumber tilingTypeObj = VariantConverter.castTo(patDict.getItem(new PdfName2("TilingType")), PdfNumber.class);
                if (typeObj != null && typeObj.intValue() == 2) {
                    PdfDictionary shadingDict = patDict.get("Shading") instanceof PdfReference2 ? VariantConverter.castTo(VariantConverter.castTo(patDict.get("Shading"), PdfReference2.class).getReferencedObject(), PdfDictionary.class) : VariantConverter.castTo(patDict.get("Shading"), PdfDictionary.class);
                    if (shadingDict.hasKey("ColorSpace")) {
                        PdfName2 colorSpaceObj = VariantConverter.castTo(shadingDict.get("ColorSpace"), PdfName2.class);
                        if (colorSpaceObj != null) {
                            ColorSpace colorSpace = resolveColorSpace(new String[]{colorSpaceObj.getName()});
                            ShadingPainter shading = null;
                            try {
                                shading = new ShadingPainter(shadingDict, colorSpace, false);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            pattern = shading.createPaint(patDict.get("Matrix"));
                        }
                    }
                } else if (typeObj != null && typeObj.intValue() == 1) {
                    if (paintTypeObj != null && paintTypeObj.intValue() == 2) {
                        if (tilingTypeObj != null && tilingTypeObj.intValue() == 1) {
                            pattern = new SymbolPattern(5, getStrokeColor(), ArgbColor.of(0, 0, 0, 0));
                        }
                    } else {
                        brushObj.setSubtype("Form");
                        createTilingPattern(brushObj);
                    }
                }
            }
        }
        if (pattern != null && !patternCache.containsKey(resName)) {
            patternCache.addItem(resName, VariantConverter.castTo(pattern.deepClone(), TransformablePaint.class));
        }
    }

    /**
     * Pattern entries of the page dictionary, found on the first call.
     */
    public Dictionary<String, Object> getPatternResources() {
        if (patternResources == null) {
            patternResources = buildResourceDictionary(page.getPage().getDictionary(), "Pattern");
        }
        return patternResources;
    }

    public FontCache getDocumentFontCache() {
        if (page != null && page.getPage() != null && page.getPage().getDocument() != null) {
            return page.getPage().getDocument().getFontFamilies();
        } else {
            return null;
        }
    }

    public void setTextState(TextState value) {
        textState = value;
    }

    public void setColor(ArgbColor value) {
        graphicsState.setColor(value);
    }

    /**
     * Replaces the text matrix. The pending run is dropped and the current point reset, so the
     * next string starts at the new matrix's origin.
     */
    private void setMatrix(AffineMatrix2 matrix) {
        this.matrix = matrix;
        textRun = null;
        setOrigin(IntPoint.toFloatPoint(IntPoint.ORIGIN));
        clipped2 = true;
    }

    /**
     * Aligns the canvas with the page for drawing. Rotation 0 moves the origin down by the clip
     * height, which is needed because y values are negated. Other rotations translate and rotate
     * by 90, 180 or 270 degrees. A page box not at the origin is then shifted to its lower corner,
     * and the resulting transform is kept in clipPath2.
     */
    public void setPage(PageRenderCache page) {
        PageRenderCache pdRect = page;
        switch (pdRect.getRotation2()) {
            case Rotate_Angle_0:
                do {
                    if (0 == 0) {
                        this.canvas.translateTransform(0.0f, this.canvas.getClipBounds().getHeight());
                        this.canvas.getClipBounds().getHeight();
                        break;
                    }
                } while (false);
                break;
            case Rotate_Angle_90:
                this.canvas.translateTransform(0.0f, 0.0f);
                this.canvas.rotateTransform(90.0f);
                break;
            case Rotate_Angle_180:
                this.canvas.translateTransform(this.canvas.getClipBounds().getWidth(), 0.0f);
                this.canvas.rotateTransform(180.0f);
                break;
            case Rotate_Angle_270:
                this.canvas.translateTransform(this.canvas.getClipBounds().getWidth(), this.canvas.getClipBounds().getHeight());
                this.canvas.rotateTransform(270.0f);
            default:
                break;
        }
        // shift the origin to the lower corner of the page box
        if ((pdRect.getPageRect().getX() != 0.0f || page.getPageRect().getMinY() != 0.0f)) {
            float lowestX = page.getPageRect().getX();
            float lowestY = page.getPageRect().getY();
            if (page.getPageRect().getHeight() < 0.0f) {
                lowestY += page.getPageRect().getHeight();
            }
            if (page.getPageRect().getWidth() < 0.0f) {
                lowestX += page.getPageRect().getWidth();
            }
            if (lowestX != 0.0f || lowestY != 0.0f)
                this.canvas.translateTransform(-lowestX, lowestY);
        }
        this.clipPath2 = this.canvas.getCurrentMatrix();
    }

    public void setClipRect(FloatRect rect2) {
        this.clipBox = rect2;
    }

    /**
     * Resolves a colour space by name after removing the slashes, looking in the page dictionary,
     * resources and resources2. Failures return null and print a message only when the shared
     * debug flag is set.
     */
    private ColorSpace resolveColorSpace(String[] params) {
        String colorSpaceName = params[0];
        // Remove the slashes of the PDF name syntax
        colorSpaceName = colorSpaceName.replace("/", "");
        ColorSpace colorSpace = null;
        try {
            PdfDictionary colorSpaceDict;
            if(PdfDocumentBase.isFreeVersion){
                colorSpaceDict = page.getPage().getPageDictionary();
                PdfObject2 colorspace = colorSpaceDict.get("ColorSpace");
                if(colorspace == null){
                    if(resources2 != null){
                        // the page dictionary has no ColorSpace: wrap the one of the resources
                        colorspace = VariantConverter.castTo(resources2.getResource("ColorSpace"), PdfDictionary.class);
                        PdfDictionary colorSpaceDict2 = new PdfDictionary();
                        colorSpaceDict2.getEntries().addItem(new PdfName2("ColorSpace"), colorspace);
                        colorSpace = ColorSpace.parseColorSpace(new PdfName2(colorSpaceName), colorSpaceDict2);
                    }
                }
            }
            colorSpace = ColorSpace.parseColorSpace(new PdfName2(colorSpaceName), page.getPage().getPageDictionary(), resources, resources2);
        } catch (Exception e) {
            if (SharedFlag.getInstance().set) {
                System.out.println(new StringBuilder().insert(0, EncodingUtil.xorDecode("")).append(e.getLocalizedMessage()).toString());
            }
        }
        return colorSpace;
    }

    /**
     * Strokes the current path without filling it, then clears the path. The pen takes
     * horizontalScaling as width, dashMode as caps, renderMode as alignment and textLeading as
     * miter limit. A two-point path with empty bounds, that is a zero-length segment, is drawn as
     * a filled square as wide as the pen at its first point: a width of 3 at (10,-20) fills the
     * integer rectangle 10, -20, 3, 3.
     */
    private void applyStrokeStyle(int mode) {
        StrokeStyle2 pen;
        pen = new StrokeStyle2(getStrokeColor());
        pen.setLineWidth(horizontalScaling);
        pen.setBeginArrowStyle(dashMode);
        pen.setEndArrowStyle(dashMode);
        pen.setAlignment(renderMode);
        pen.setMiterLimit(textLeading);
        if (dashArray != null) {
            applyDash(pen);
        }
        if (getPath() != null) {
            if(getPath().getPointCount() != 0) {
                if ((getPath().getBounds().equals(FloatRect.EMPTY) && getPath().getPointCount() == 2)) {
                    Rect rect = new Rect(Base64Encoder3.toInt32(Float.valueOf(getPath().getPoints()[0].getX())), Base64Encoder3.toInt32(Float.valueOf(getPath().getPoints()[0].getY())), Base64Encoder3.toInt32(Float.valueOf(pen.getLineWidth())), Base64Encoder3.toInt32(Float.valueOf(pen.getLineWidth())));
                    Brush4 textScope = new Brush4(pen.getBrush());
                    try {
                        getCanvas().fillRectangleIn(textScope, rect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (textScope != null) {
                            textScope.dispose();
                        }
                    }
                } else {
                    getPath().setFillMode(mode);
                    try {
                        getCanvas().drawPath(pen, getPath());
                    } catch (com.spire.ms.System.Exception e) {
                    }
                }
            }
            getPath().clearPath();
        }
        pen.dispose();
    }

    /**
     * Takes the font size from the last operand and the font name from the one before it, without
     * slashes. The name is stored through popFrame as the current font name used for font lookup.
     * A size of 0 is stored as 0.001, so the font size is never zero.
     */
    private void applyFontSettings(String[] params) {
        setSpacing(Float.parseFloat(params[params.length - 1]));
        if (this.getSpacing() == 0) {
            this.setSpacing(0.001f);
        }
        String fontName = params[params.length - 2].replace("/", "");
        popFrame(fontName);
    }

    /**
     * Fills the current path without stroking it, then clears the path. Any pattern is used for a
     * single fill and then disposed, so a later fill needs a new colour operator to paint with a
     * pattern again. Image patterns are drawn in device space: the path is transformed by the
     * current matrix, the canvas is set to identity, and the brush is multiplied by clipPath2,
     * after which both transforms are put back. drawn stays false only when no pattern painted and
     * the annotation test did not apply.
     */
    private void applyPaintMode(int mode) {
        if (getPath() != null) {
            boolean drawn = false;
            try {
                getPath().setFillMode(mode);
                ArgbColor color = getLineStyle();
                PdfObject2 pdfObj;
                // When the ExtGState's annotation dictionary matches this test and its name entry
                // is neither empty nor "Normal", the fill is skipped.
                if ((annotation != null && annotation.hasKey("") && annotation.hasKey("") && ((pdfObj = annotation.get("")) instanceof PdfName2) && EscapeUtil.unescape("").equals(VariantConverter.castTo(pdfObj, PdfName2.class).getName()))) {
                    if (!"".equals(fontName) && !"Normal".equals(fontName)) {
                        drawn = true;
                    }
                }
                if (pattern != null && pattern instanceof ImagePattern) {
                    ImagePattern imageBrush = VariantConverter.castTo(pattern, ImagePattern.class);
                    AffineMatrix2 matrix = getCanvas().getCurrentMatrix();
                    AffineMatrix2 imageMatrix = imageBrush.getTransformMatrix();
                    imageBrush.multiplyTransform(clipPath2, 0);
                    getCanvas().setTransform3(new AffineMatrix2());
                    getPath().transformWith(matrix);
                    getCanvas().fillPath(imageBrush, getPath());
                    imageBrush.setTransformMatrix(imageMatrix);
                    getCanvas().setTransform3(matrix);
                    if (pattern != null) {
                        this.pattern.dispose();
                    }
                    pattern = null;
                    drawn = true;
                } else {
                    if ((pattern != null && pattern instanceof SymbolPattern)) {
                        getCanvas().fillPath(pattern, getPath());
                        if (pattern != null) {
                            this.pattern.dispose();
                        }
                        pattern = null;
                        drawn = true;
                    } else {
                        if (pattern != null) {
                            this.getCanvas().fillPath(this.pattern, this.getPath());
                            if (pattern != null) {
                                this.pattern.dispose();
                            }
                            pattern = null;
                            drawn = true;
                        }
                    }
                }
                if (!drawn) {
                    if (clipped) {
                        // A clipped fill takes the lower of the two alphas: 128 and 255 give 128.
                        int alpha = Math.min(strokeAlpha, fillAlpha);
                        Brush4 textBrush = new Brush4(ArgbColor.fromArgb(alpha, color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF));
                        if (highLight) {
                            canvas.getGraphics2D().setXORMode(ArgbColor.toColor(ArgbColor.white()));
                        } else {
                            canvas.getGraphics2D().setPaintMode();
                        }
                        getCanvas().fillPath(textBrush, getPath());
                        canvas.getGraphics2D().setPaintMode();
                    } else {
                        getCanvas().fillPath(new StrokeStyle2(color).getPath(), getPath());
                    }
                }
            } catch (com.spire.ms.System.Exception e) {
            }
            getPath().clearPath();
        }
    }

    @Override
    public boolean isVisible() {
        return fillStroke;
    }

    /**
     * Draws a named form XObject through its resource entry inside a saved canvas state, which is
     * restored afterwards even if drawing throws (the exception is swallowed). The entry gets the
     * page, forcePaint from isTransparent and the highlight flag, and the clipped flag as its
     * transparency unless isNewPage is set.
     */
    private void drawFormXObject(String[] params) {
        if (params.length > 0) {
            GraphicsState5 clipState = getCanvas().save();
            String formName = params[0].replace("/", "");
            if (resources.containsResource(formName)) {
                ResourceEntry2 formXObject;
                if((formXObject = VariantConverter.castTo(resources.getResource(formName), ResourceEntry2.class)) == null) {
                    formXObject = new ResourceEntry2(VariantConverter.castTo(resources.getResource(formName), PdfDictionary.class), formName);
                }
                if (!isNewPage()) {
                    formXObject.setHasTransparency(isClipped());
                }
                formXObject.setPage(getPage().getPage());
                formXObject.setForcePaint(isTransparent());
                formXObject.setHighlighted(highLight);
                try {
                    formXObject.drawContent(getCanvas(), resources, this);
                }catch (Exception e){

                }
            }
            getCanvas().restore(clipState);
        }
    }

    public List<AbstractImage> getAnnotationPoints() {
        return annotationPoints;
    }

    public void setRenderingEnabled(boolean value) {
        this.isRenderingEnabled = value;
    }

    /**
     * Glyph-collection counterpart of drawFormXObject. The XObject's content is loaded and its
     * resources built, the page's resources are merged in, and a minimal renderer runs
     * processContentElements on it with the same font cache. A second, separate build of the
     * XObject resources becomes the nested renderer's resources2.
     */
    private void applyXObjectElement(String[] params, FontCache docSelfFontCache) {
        String xobjetName = params[0].replace("/", "");
        ContentRecorder content = null;
        if (resources.containsResource(xobjetName)) {
            ResourceEntry2 xobject;
            if((xobject = VariantConverter.castTo(resources.getResource(xobjetName), ResourceEntry2.class)) == null) {
                xobject = new ResourceEntry2(VariantConverter.castTo(resources.getResource(xobjetName), PdfDictionary.class), xobjetName);
            }
            xobject.setPage(getPage().getPage());
            try {
                content = xobject.getFormContent(resources);
            }catch (Exception e) {
                e.printStackTrace();
            }
            ResourceMap xobjRes = null;
            try {
                xobjRes  = ResourceEntry2.buildResources(xobject.getPage(), xobject.getDictionary());
            }catch (Exception e) {
                e.printStackTrace();
            }

            xobjRes.addAllResources(getPage().getResources());

            ResourceMap xobjRes2 = null;
            try {
                xobjRes2  = ResourceEntry2.buildResources(xobject.getPage(), xobject.getDictionary());
            }catch (Exception e) {
                e.printStackTrace();
            }
            PageRenderer2 renderer = new PageRenderer2(content, xobjRes, getPage());
            renderer.resources2 = xobjRes2;
            renderer.setUnderline(true);
            renderer.processContentElements(docSelfFontCache);
        }
    }

    /**
     * Applies one ExtGState entry, selected by the key's TOKEN_TABLE index (66 to 74). Numeric
     * values are read once, and keys expecting another type return when given the wrong one. Alpha
     * keys scale the number to 0..255, and when clipped is set they scale it further by fillAlpha:
     * 0.5 gives 127, and with fillAlpha 128 gives 127 × 128 / 255 = 63.
     */
    private void applyGraphicsStateEntry(String entryName, PdfObject2 entryValue) {
        boolean isNumber = false;
        float strokeAlphaFloat = 0.0f;
        if (entryValue instanceof PdfNumber) {
            isNumber = true;
            strokeAlphaFloat = VariantConverter.castTo(entryValue, PdfNumber.class).floatValue();
        }
        if (StringHelper.isNullOrEmpty(entryName)) {
            return;
        }
        switch (TOKEN_TABLE.indexOf(entryName)) {
            case 66:
                do {
                    if (0 == 0) {
                        if (isNumber) {
                            ArgbColor c = getGraphicState().getStrokeColor();
                            byte alpha = (byte) (int) (strokeAlphaFloat * 255.0);
                            if (clipped) {
                                alpha = (byte) ((alpha & 0xFF) * fillAlpha / 255);
                            }
                            getGraphicState().setStrokeColor(ArgbColor.fromArgb(alpha & 0xFF, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF));
                        }
                        return;
                    }
                } while (false);
                return;
            // Fill alpha: it recolours the fill and is also stored as strokeAlpha, which caps the
            // fill alpha in applyPaintMode.
            case 67:
                if (isNumber && getGraphicState().getFillColor() != null) {
                    ArgbColor c = getGraphicState().getFillColor();
                    byte alpha = (byte) (int) (strokeAlphaFloat * 255.0);
                    if (clipped) {
                        alpha = (byte) ((alpha & 0xFF) * fillAlpha / 255);
                    }
                    strokeAlpha = (alpha & 0xFF);
                    getGraphicState().setFillColor(ArgbColor.fromArgb(alpha & 0xFF, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF));
                }
                return;
            // Keys 68 to 71 set the same fields as the pen operators, with 1 and 2 swapped in both
            // code switches.
            case 68:
                if (!isNumber)
                    return;
                horizontalScaling = strokeAlphaFloat;
                return;
            case 69:
                if (!isNumber)
                    return;
                switch ((int) strokeAlphaFloat) {
                    case 0:
                        do {
                            if (0 == 0) {
                                dashMode = 0;
                                return;
                            }
                        } while (false);
                        return;
                    case 1:
                        dashMode = 2;
                        return;
                    case 2:
                        dashMode = 1;
                    default:
                        return;
                }
            case 70:
                if (!isNumber)
                    return;
                switch ((int) strokeAlphaFloat) {
                    case 0:
                        do {
                            if (0 == 0) {
                                renderMode = 0;
                                return;
                            }
                        } while (false);
                        return;
                    case 1:
                        renderMode = 2;
                        return;
                    case 2:
                        renderMode = 1;
                    default:
                        return;
                }
            case 71:
                if (!isNumber)
                    return;
                textLeading = strokeAlphaFloat;
                return;
            case 72:
                if (!(entryValue instanceof PdfReference2)) {
                    annotation = VariantConverter.castTo(entryValue, PdfDictionary.class);
                    return;
                }
                annotation = VariantConverter.castTo((VariantConverter.castTo(entryValue, PdfReference2.class)).getReferenced(), PdfDictionary.class);
                return;
            case 73:
                if (!(entryValue instanceof PdfName2))
                    return;
                fontName = VariantConverter.castTo(entryValue, PdfName2.class).getName();
                return;
            case 74:
                if (!(entryValue instanceof PdfBoolean))
                    return;
                setGrouped(VariantConverter.castTo(entryValue, PdfBoolean.class).getValue());
                return;
            default:
                break;
        }
    }

    /**
     * Finds the layer named by the second operand among the page's layer definitions. When none
     * matches or the page is not a PdfPageWidget, a displayed layer with that name is returned, so
     * unknown layers are drawn.
     */
    private PageLayerDefine findPageLayer(String[] params) {
        PageLayerDefine layer=null;
        String mcLayer = "";
        if (params.length > 1) {
            mcLayer = StringHelper.trimStart(params[1], '/');
        }
        if (page.getPage() instanceof PdfPageWidget) {
            Iterator layerIterator = VariantConverter.castTo(page.getPage(), PdfPageWidget.class).getPageLayerDefines().iterator();
            while (layerIterator.hasNext()) {
                PageLayerDefine pageLayerDefine = (PageLayerDefine) layerIterator.next();
                if (StringHelper.equalsWithMode(pageLayerDefine.getName(), mcLayer,(short) 1)) {
                    layer = pageLayerDefine;
                    break;
                }
            }
        }
        if (layer == null) {
            layer = new PageLayerDefine(mcLayer, mcLayer, true);
        }
        return layer;
    }

    /**
     * Runs renderContents to gather images; the bounds collected with them are not returned.
     */
    public List<AbstractImage> collectAnnotationPoints() {
        List rects = new List<>();
        List[] rectsHolder = {rects};
        List<AbstractImage> results = renderContents(false, true, rectsHolder);
        rects = rectsHolder[0];
        return results;
    }

    /** The pattern the current fill paints with, or null when the fill is a colour. */
    public TransformablePaint getShading() {
        return pattern;
    }

    /**
     * The one colour that stands for the fill pattern where a single colour is painted (the set
     * pixels of an image mask): a solid or hatch pattern's own colour, a path gradient's centre
     * colour, else the fill colour.
     */
    public ArgbColor getValue() {
        if (pattern instanceof Brush4) {
            return ((Brush4) pattern).getColor();
        }
        if (pattern instanceof SymbolPattern) {
            return ((SymbolPattern) pattern).getForeground();
        }
        if (pattern instanceof NativeBrushBuilder) {
            return ((NativeBrushBuilder) pattern).getColor();
        }
        return getLineStyle();
    }

    /**
     * An unset fill colour is stored as opaque black, so later reads also see black.
     */
    @Override
    public ArgbColor getLineStyle() {
        if (graphicsState.getFillColor().isUnset()) {
            graphicsState.setFillColor(ArgbColor.fromArgb(255, 0, 0, 0));
        }
        return graphicsState.getFillColor();
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public boolean isClipped() {
        return clipped;
    }

    public boolean hasTextClipping() {
        return hasTextClip;
    }

    /**
     * Draws a widget whose appearance data sits on its Parent, which must be given by reference.
     * The parent's appearance is played when it has one. When the parent has the two tested
     * entries and no text has been drawn yet, the field is synthesised from the parent, with the
     * parent's entry overridden by the annotation's value and put back afterwards. Otherwise the
     * annotation itself is synthesised when canApplyTheRect allows, or when its tested number
     * entry equals 4.
     */
    private void applyAnnotationWithParent(PdfDictionary annotDict, FloatRect rect, String annotType, boolean canApplyTheRect) {
        PdfDictionary parentDict;
        if ((annotDict.get("Parent") instanceof PdfReference2) && (parentDict = VariantConverter.castTo((VariantConverter.castTo(annotDict.get("Parent"), PdfReference2.class)).getReferenced(), PdfDictionary.class)) != null) {
            Boolean hasAppearance = false;
            if (parentDict.hasKey("")) {
                applyAnnotationAppearance(parentDict, rect, annotType);
                hasAppearance = true;
            }
            if (parentDict.hasKey("") && parentDict.hasKey("") && !isVisible2()) {
                PdfObject2 reserv1 = null;
                if (annotDict.hasKey("")) {
                    reserv1 = parentDict.get("");
                    parentDict.setPrimitive("", annotDict.get(""));
                }
                drawAnnotation(parentDict, rect);
                if (reserv1 != null) {
                    parentDict.setPrimitive("", reserv1);
                }
                hasAppearance = true;
            }
            if(!hasAppearance){
                if (annotDict.hasKey("") && annotDict.hasKey("")){
                    if(canApplyTheRect){
                        drawAnnotation(annotDict, rect);
                        return;
                    }
                }
                PdfNumber val;
                if (!hasAppearance&&annotDict.hasKey("")&&!annotDict.hasKey("")){
                    val = VariantConverter.castTo(annotDict.get(""), PdfNumber.class);
                    if (val != null && val.getIntValue() == 4)
                    {
                        drawAnnotation(annotDict, rect);
                    }
                }
            }
        }
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * Discards the current path, colours and colour spaces by starting a fresh buffer.
     */
    private void initGraphicsState() {
        graphicsState = new PathBuffer();
    }

    public void setPageFont(ObjectHolder pageFont) {
        this.pageFont = pageFont;
    }

    public ObjectHolder getPageFont() {
        return pageFont;
    }
    private boolean skipAnnotations;
    private Stack<Float> valueStack;
    private boolean transparencyGroup;
    private float storedValue;

    /**
     * Full render pass. Operators run in order under the invariant culture, and the canvas is
     * restored afterwards unless this renderer has a parent. The Annots array is then taken from
     * resources2 (or resources) and removed from that map, so a second call does not draw the
     * annotations again. When NeedAppearances is true in the same map, it is removed and the
     * thread context's groups are cleared. The culture is restored only when nothing throws.
     */
    public void renderAnnotations(boolean renderEmbed) {
        ContextHolder previousCulture = ConfigManager.getCurrent().getCulture();
        ConfigManager.getCurrent().setCulture(ContextHolder.getCachedInvariant());
        fillStroke = renderEmbed;
        ResourceMap activeResources = resources;
        if (resources2 != null) {
            activeResources = resources2;
        }
        clipPath2 = getCanvas().getCurrentMatrix();
        GraphicsState5 clipState = getCanvas().save();
        if (contentElements != null) {
            Iterator elements = contentElements.iterator();
            for (Iterator cursor = elements; cursor.hasNext(); cursor = elements) {
                ContentOperator element = (ContentOperator) elements.next();
                processElement(element);
            }
        }
        if (getParent() == null) {
            getCanvas().restore(clipState);
        }
        if (activeResources != null && activeResources.containsResource("Annots") && !skipAnnotations) {
            PdfArray annots;
            PdfArray annotsArray = annots = VariantConverter.castTo(activeResources.getResource("Annots"), PdfArray.class);
            activeResources.removeResource("Annots");
            if (annotsArray != null) {
                initGraphicsState();
                processAnnotations(annots);
                if (activeResources.getResource("NeedAppearances") instanceof PdfBoolean) {
                    if ((VariantConverter.castTo(activeResources.getResource("NeedAppearances"),
                            PdfBoolean.class)).isTrue()) {
                        activeResources.removeResource("NeedAppearances");
                        PdfNewDocument.getThreadContext().clearGroups();
                    }
                }
            }
        }
        ConfigManager.getCurrent().setCulture(previousCulture);

    }

    /**
     * Stores the value as fillAlpha, the 0..255 factor used when clipped.
     */
    public void setRenderMode(int value) {
        {
            fillAlpha = ((int) value);
        }
    }

    /**
     * Returns the text matrix.
     */
    @Override
    public AffineMatrix2 getColor() {
        return this.matrix;

    }

    /**
     * Scans the operators for XObject uses and returns the description of the last one found, or
     * null when there is none or the last one is neither an image nor a form.
     */
    public Dictionary<String, Object> getCommandObjects() {
        Dictionary<String, Object> schemas = null;
        if (contentElements != null) {
            Iterator iterator = (contentElements).iterator();

            while (iterator.hasNext()) {
                ContentOperator element;
                String name = (element = (ContentOperator) iterator.next()).getName();
                String[] operands = element.getOperands();
                element.getParent();

                // strip the delimiter characters from the operator name
                char[] chars;
                int count = (chars = delimiters).length;

                char current;
                for (int index = 0; index < count; ++index) {
                    if (name.contains(Character.toString((char) (current = chars[index])))) {
                        name = name.replace(Character.toString(current), "");
                    }
                }

                switch (TOKEN_TABLE.indexOf(StringHelper.trimWhitespace(name))) {
                    case 0:
                        schemas = getXObjectParameters(operands);
                        break;
                    default:
                        break;
                }
            }
        }

        return schemas;
    }

    /**
     * Releases owned objects once. The first call with a true argument clears the resource map
     * itself, so any other holder of that map sees it empty. It also disposes the matrices and the
     * current pattern, closes every content operator, and disposes each cached pattern. Any call
     * sets inTextObject, which blocks all later releases.
     */
    public void disposeResources(boolean Diposing) {
        if (!this.inTextObject && Diposing) {
            if (this.resources != null) {
                this.resources.getResources().clear();
                this.resources = null;
                if (this.matrix != null) {
                    this.matrix.dispose();
                    this.matrix = null;
                }

                if (this.clipPath != null) {
                    this.clipPath.dispose();
                }

                this.clipPath = null;
            }

            if (this.baseMatrix != null) {
                this.baseMatrix.dispose();
                this.baseMatrix = null;
            }

            if (this.pattern != null) {
                this.pattern.dispose();
                this.pattern = null;
            }

            if (this.graphicsState != null) {
                this.graphicsState = null;
            }

            if (this.resourceStack != null) {
                ((Stack) this.resourceStack).clear();
                this.resourceStack = null;
            }

            if (this.contentElements != null) {
                Iterator elements = (contentElements)
                        .iterator();

                while (elements.hasNext()) {
                    ContentOperator element = (ContentOperator) elements.next();
                    try {
                        element.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                (contentElements).clear();
                contentElements = null;
            }

            Iterator entries;
            for (entries = ((Iterable) patternCache).iterator(); entries
                    .hasNext();) {
                KeyValuePair entry;
                ((TransformablePaint) (entry = (KeyValuePair) entries.next())
                        .getValue()).dispose();
            }

            (patternCache).clear();
        }

        this.inTextObject = true;

    }

    /**
     * Reports whether the document's AcroForm, found directly or by reference, has NeedAppearances
     * set to true; any missing link gives false.
     */
    private boolean needsAppearances() throws com.spire.ms.System.Exception {
        PdfDictionary acroForm = null;
        if (this.page != null && (this.page.getPage() != null)
                && (this.page.getPage().getDocument() != null)
                && (this.page.getPage().getDocument()).getCatalog() != null) {
            if ((this.page.getPage().getDocument()).getCatalog()
                    .get("AcroForm") instanceof PdfDictionary) {
                acroForm = VariantConverter.castTo(((this.page.getPage().getDocument())
                        .getCatalog()).get("AcroForm"), PdfDictionary.class);
            } else if ((this.page.getPage().getDocument()).getCatalog().get("AcroForm") instanceof PdfReference2) {
                acroForm = (PdfDictionary) VariantConverter.castTo((VariantConverter.castTo(((this.page.getPage().getDocument()).getCatalog())
                        .get("AcroForm"), PdfReference2.class)).resolve(), PdfDictionary.class);
            }

            if (acroForm == null) {
                return false;
            } else {
                boolean needAppearances = false;
                if (acroForm != null && acroForm.get("NeedAppearances") instanceof PdfBoolean) {
                    needAppearances = (VariantConverter.castTo(acroForm
                            .get("NeedAppearances"), PdfBoolean.class))
                            .isTrue();
                }

                return needAppearances;
            }
        } else {
            return false;
        }
    }

    /**
     * Draws one Type3 glyph. fontSize[0] receives the current font size. When the glyph matrix and
     * a FontBBox exist, the canvas is scaled by the font size: an element of 0.001 at size 12
     * gives 0.012. A cached path is drawn directly and null is returned. Otherwise a nested
     * renderer replays the cached content or the decoded glyph stream through refresh, and the
     * path it leaves in pageFont is drawn and returned so the caller can cache it. The canvas is
     * restored before returning.
     */
    public ObjectHolder createType3Glyph(PdfObject2 pdfObject, PdfDictionary fontObject, AffineMatrix2 matrix,
            ObjectHolder cacheType3FontGraphics, float[] fontSize) {
        ObjectHolder result = null;
        GraphicsState5 clipState = this.getCanvas().save();
        fontSize[0] = this.getSpacing();
        boolean nonStroking = false;
        if (matrix != null && (fontObject.get("FontBBox") instanceof PdfArray)) {
            float[] elements = matrix.getElements();
            float scaleX = elements[0] * this.getSpacing();
            float scaleY = elements[3] * this.getSpacing();
            float offsetX = elements[4] * this.getSpacing();
            this.getCanvas().getCurrentMatrix().getElements();
            AffineMatrix2 glyphMatrix = new AffineMatrix2(scaleX, elements[1], elements[2], scaleY, offsetX,
                    0.0F);
            this.getCanvas().setTransform3(JsonUtils.concatMatrix(glyphMatrix, this.getCanvas().getCurrentMatrix()));
            if (fontObject.get("Name") instanceof PdfName2) {
                String[] nameParts = StringHelper.splitByChar(VariantConverter.castTo(
                        fontObject.get("Name"), PdfName2.class).getText(), '-');
                // A font name whose last '-' part matches the looked-up value makes the glyph fill
                // before its outline.
                if (StringTable.lookup("").equals(nameParts[(nameParts.length - 1)])) {
                    nonStroking = true;
                }
            }
        }

        ResourceMap glyphResources = new ResourceMap();
        // Glyph procedures use the font's own resources (resources2) when it has any.
        if (this.getFont() != null && this.getFont().getResources().size() > 0) {
            glyphResources = this.getFont();
        }

        PageRenderer2 glyphRenderer = null;
        if (cacheType3FontGraphics != null) {
            if (!(cacheType3FontGraphics.getValue() instanceof PdfPath2)) {
                glyphRenderer = new PageRenderer2(cacheType3FontGraphics.getOwner(), glyphResources,
                        this.getCanvas(), this.getPage(), false, glyphResources);

                glyphRenderer.setPageFont(cacheType3FontGraphics);
            } else {
                PdfPath2 cachedPath;
                if ((cachedPath = VariantConverter.castTo(cacheType3FontGraphics.getValue(), PdfPath2.class)) != null
                        && cachedPath.getPointCount() != 0) {
                    this.renderType3Path(1, cachedPath, nonStroking);
                    this.getCanvas().restore(clipState);
                    return result;
                }
            }
        } else {
            PdfStream glyphStream;
            (glyphStream = VariantConverter.castTo(pdfObject, PdfStream.class)).decodeFilters();
            InlineImageParser tokenizer = new InlineImageParser(glyphStream.getBuffer().getBytes());
            glyphRenderer = new PageRenderer2(tokenizer.parse(), glyphResources, this.getCanvas(),
                    this.getPage(), false, glyphResources);
        }

        // Glyph renderers ignore matrix concatenation (setInPath), draw inline images as masks
        // (setFlipped), and inherit the caller's character spacing and leading.
        glyphRenderer.setParent(this);
        this.setDirty(true);
        glyphRenderer.setInPath(true);
        glyphRenderer.setFlipped(true);
        (glyphRenderer.getGraphicState())
                .setCharSpacing((this.getGraphicState()).getCharSpacing());
        (glyphRenderer.getGraphicState())
                .setLeading((this.getGraphicState()).getLeading());
        int previousMode = this.getCanvas().getInterpolationMode();
        // Interpolation mode 7 is set for the glyph run only and put back afterwards.
        this.getCanvas().setInterpolationMode(7);
        glyphRenderer.refresh();
        this.getCanvas().setInterpolationMode(previousMode);
        PdfPath2 glyphPath;
        if ((result = glyphRenderer.getPageFont()) != null && result.getValue() instanceof PdfPath2
                && (glyphPath = VariantConverter.castTo(result.getValue(), PdfPath2.class)) != null
                && glyphPath.getPointCount() != 0) {
            this.renderType3Path(1, glyphPath, nonStroking);
        }

        this.getCanvas().restore(clipState);
        return result;
    }

    /**
     * Sets fillNonZero, which emitText passes to drawText.
     */
    public void setGrouped(boolean value) {
        {
            fillNonZero = value;
        }
    }

    public void setBlendMode(RenderMode2 value) {
        {
            blendMode = value;
        }
    }

    private PdfPath2 getPath() {
        return getGraphicState().getPath();
    }

    private void setPath(PdfPath2 value) {
        getGraphicState().setPath(value);
    }

    public void setTextScale(float value) {
        {
            horizontalScaling = value;
        }

    }

    private void parseScaling(String[] scaling) {
        alpha = (Float.parseFloat(scaling[0]));
    }

    public void setClipped(boolean value) {
        clipped = value;
    }

    /** Whether the form being played is an isolated transparency group (its Group's I entry). */
    public void setIsolated(boolean value) {
        isolated = value;
    }

    /** Whether the form's content is painted straight onto the canvas it is given. */
    public void setDirectPaint(boolean value) {
        directPaint = value;
    }

    /**
     * Colour-space entries of the page resources, found on the first call.
     */
    public Dictionary<String, Object> getColorSpaces() {
        if (graphicsStateDict == null) {
            graphicsStateDict = buildResourceDictionary(this.page
                    .getPage().getResources(), "ColorSpace");
        }
        return graphicsStateDict;
    }

    public boolean isTransparent() {
        return clipFlag;
    }

    /**
     * Describes a named XObject: an image gives its subtype and name, and a form gives the
     * dictionary its entry loads. Other subtypes and unknown names give null.
     */
    private Dictionary<String, Object> getXObjectParameters(String[] xobjectElement) {
        Dictionary<String, Object> schemas = null;
        if (xobjectElement.length > 0) {
            String resourceName = xobjectElement[0].replace("/", "");
            if (resources.containsResource(resourceName)) {
                ResourceEntry2 entry;
                if ((entry = VariantConverter.castTo(resources.getResource(resourceName), ResourceEntry2.class))
                        == null) {
                    PdfDictionary dictionary = VariantConverter.castTo(resources.getResource(resourceName),
                            PdfDictionary.class);
                    entry = new ResourceEntry2(dictionary, resourceName);
                }
                if ("Image".equals(entry.getSubtype())) {
                    schemas = new Dictionary<String, Object>();
                    schemas.addItem("ObjectType", entry.getSubtype());
                    schemas.addItem("CommandParameters", resourceName);
                } else if ("Form".equals(entry.getSubtype())) {
                    try {
                        schemas = entry.loadFormDictionary(resources);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return schemas;
    }

    @Override
    public ResourceMap getFont() {
        return resources2;
    }

    /**
     * Copies the entries of one section of a resource dictionary into a map keyed by name text,
     * resolving references in the section and in each value. A missing dictionary or section gives
     * an empty map.
     */
    private Dictionary<String, Object> buildResourceDictionary(PdfDictionary resourceDictionary, String key) {
        Dictionary<String, Object> colorSpaces = new Dictionary<String, Object>();
        PdfObject2 entryObject;
        if (resourceDictionary != null && (entryObject = resourceDictionary.get(key)) != null) {
            PdfDictionary resolved;
            PdfDictionary dictionary;
            if (entryObject instanceof PdfReference2) {
                PdfDictionary referenced = VariantConverter.castTo((VariantConverter.castTo(entryObject,
                                PdfReference2.class)).resolve(),
                        PdfDictionary.class);
                dictionary = referenced;
                resolved = referenced;
            } else {
                PdfDictionary direct = VariantConverter.castTo(entryObject, PdfDictionary.class);
                dictionary = direct;
                resolved = direct;
            }
            if (resolved != null) {
                KeyValuePair entry;
                for (Iterator entries = ((Iterable) dictionary.getEntries()).iterator();
                     entries.hasNext();) {
                    entry = (KeyValuePair) entries.next();
                    if (entry.getValue() instanceof PdfReference2) {
                        colorSpaces.addItem(((PdfName2) entry.getKey()).getText(),
                                VariantConverter.castTo(entry.getValue(), PdfReference2.class).resolve());
                    } else {
                        colorSpaces.addItem(((PdfName2) entry.getKey()).getText(), entry.getValue());
                    }
                }
            }
        }
        return colorSpaces;
    }

    public void setHighLight(boolean isHighLight) {
        highLight = isHighLight;
    }

    public boolean isTransparencyGroup() {
        return transparencyGroup;
    }

    // Renders one tile of the tiling pattern into a bitmap and uses it as an image pattern.
    private void createTilingPattern(ResourceEntry2 brushObj) {
        PdfDictionary a;
        // The tile is the pattern BBox flipped to y-down and normalised to positive size: bbox 0 0
        // 10 20 first gives (0, 0, 10, -20) and then (0, -20, 10, 20). This box clips the tile's
        // drawing.
        PdfArray bbox = VariantConverter.castTo((a = brushObj.getDictionary()).get("BBox"), PdfArray.class);
        PdfNumber xStep = VariantConverter.castTo(a.get("XStep"), PdfNumber.class);
        PdfNumber yStep = VariantConverter.castTo(a.get("YStep"), PdfNumber.class);
        PdfArray patternMatrix = VariantConverter.castTo(a.get("Matrix"), PdfArray.class);
        FloatRect bounds = bbox.getBounds();
        FloatRect bounds2;
        if ((bounds2 = new FloatRect(
                bounds.getX(), -bounds.getY(), bounds.getWidth(), -bounds.getHeight()
                )).getHeight() < 0.0F) {
            bounds2 = new FloatRect(bounds2.getX(), bounds2.getY() + bounds2
                    .getHeight(),
                    bounds2.getWidth(), -bounds2.getHeight());
        }
        if (bounds2.getWidth() < 0.0F) {
            bounds2 = new FloatRect(bounds2.getX() + bounds2
                    .getWidth(), bounds2.getY(), -bounds2.getWidth(),
                    bounds2.getHeight());
        }
        float xStepValue = xStep.getFloatValue();
        float yStepValue = yStep.getFloatValue();
        AffineMatrix2 patternTransform = new AffineMatrix2();
        AffineMatrix2 inverse = new AffineMatrix2();
        if (null != patternMatrix) {
            patternTransform = new AffineMatrix2(VariantConverter.castTo(
                    patternMatrix.get(0), PdfNumber.class).getFloatValue(),
                    (VariantConverter.castTo(patternMatrix
                    .get(1), PdfNumber.class)).getFloatValue(),
                    (VariantConverter.castTo(patternMatrix
                    .get(2), PdfNumber.class)).getFloatValue(),
                    (VariantConverter.castTo(patternMatrix
                    .get(3), PdfNumber.class)).getFloatValue(),
                    (VariantConverter.castTo(patternMatrix
                    .get(4), PdfNumber.class)).getFloatValue(),
                    (VariantConverter.castTo(patternMatrix
                    .get(5), PdfNumber.class)).getFloatValue());
            // Copy of the pattern matrix with only its y offset negated, used to draw the tile in
            // the y-down space.
            inverse = new AffineMatrix2(patternTransform.getElements()[0],
                    patternTransform.getElements()[1],
                    patternTransform.getElements()[2],
                    patternTransform.getElements()[3],
                    patternTransform.getElements()[4],
                    -patternTransform.getElements()[5]);
        }
        // Each tile covers the larger of its box and its step, and its transformed bounds are
        // limited to twice the canvas size so that the bitmap stays bounded.
        PdfPath2 tileShape = new PdfPath2();
        tileShape.addRectangleShape(new FloatRect(bounds.getX(), bounds.getY(),
                Math.max(bounds.getWidth(), xStepValue),
                Math.max(bounds.getHeight(), yStepValue)));
        FloatRect tileBounds;
        if ((tileBounds = tileShape.getBoundsRect(patternTransform)).getWidth() > 2.0F
                * page.getCanvasSize().getWidth()) {
            tileBounds.setWidth(2.0F
                    * page.getCanvasSize().getWidth());
        }
        if (tileBounds.getHeight() > 2.0F * page
                .getCanvasSize().getHeight()) {
            tileBounds.setHeight(2.0F
                    * page.getCanvasSize().getHeight());
        }
        FloatRect transfomedBounds;
        if ((transfomedBounds = new FloatRect(tileBounds.getX(),
                -tileBounds.getY() - tileBounds.getHeight(),
                tileBounds.getWidth(), tileBounds.getHeight())).getX() < -transfomedBounds.getWidth()
                && tileBounds.getWidth() == 2.0F
                * page.getCanvasSize().getWidth()) {
            transfomedBounds.setX(transfomedBounds.getX()
                    + transfomedBounds.getWidth());
        }
        float defaultSize = 72.0F;
        // Bitmap size in pixels at the canvas resolution, at least 1: a 10-point tile at 96 dpi
        // gives (int)(10 × 96 / 72) = 13.
        int bitmapWidth = Math.abs((int) (transfomedBounds.getWidth()
                * getCanvas().getDpiX()
                / defaultSize));
        int bitmapHeight = Math.abs((int) (transfomedBounds.getHeight()
                * getCanvas().getDpiY()
                / defaultSize));
        if (bitmapWidth == 0) {
            bitmapWidth = 1;
        }
        if (bitmapHeight == 0) {
            bitmapHeight = 1;
        }
        BitmapImage bitmap = new BitmapImage(bitmapWidth, bitmapHeight, 2498570);
        bitmap.setResolution(getCanvas().getDpiX(), getCanvas().getDpiY());
        PdfGraphics tileGraphics = PdfGraphics.wrapCanvas(bitmap);
        try {
            AffineMatrix2 uec;
            (uec = new AffineMatrix2()).translate(-transfomedBounds.getX(),
                    -transfomedBounds.getY());
            uec.concatenate(inverse);
            tileGraphics.setSmoothingMode(2);
            tileGraphics.setInterpolationMode(2);
            tileGraphics.setCompositingQuality(3);
            tileGraphics.applyMatrix(uec);
            if (inverse.getElements()[1]
                    * inverse.getElements()[2] < 0.0F) {
                tileGraphics.rotateTransform(180.0F);
            }
            tileGraphics.setPixelOffsetMode(0);
            tileGraphics.setClipRectF(bounds2);
            brushObj.setPage(getPage().getPage());
            brushObj.setForcePaint(isTransparent());
            // The pattern Matrix is removed while the tile content is drawn, so that it is not
            // applied a second time, and is put back afterwards.
            a.remove("Matrix");
            try {
                brushObj.drawContent(tileGraphics, resources, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            a.putItem(new PdfName2("Matrix"), patternMatrix);
        } finally {
            if (tileGraphics != null) {
                tileGraphics.dispose();
            }
        }
        // Places the bitmap at the tile's corner and scales one pixel to page units through the
        // converter built from the bitmap's resolution.
        AffineMatrix2 matrix = new AffineMatrix2();
        matrix.translate(transfomedBounds.getX(),
                transfomedBounds.getY());
        float dpiX = bitmap.getHorizontalResolution() <= 0.0F ? 96.0F
                : bitmap.getHorizontalResolution();
        float dpiY = bitmap.getVerticalResolution() <= 0.0F ? 96.0F
                : bitmap.getVerticalResolution();
        matrix.scale((new PdfUnitConvertor(bitmap
                .getHorizontalResolution())).convertFromPixels(1.0F,
                PdfUnitConvertor.unitFromCode(getCanvas().getPageUnit())),
                (new PdfUnitConvertor(bitmap
                        .getVerticalResolution()))
                        .convertFromPixels(1.0F, PdfUnitConvertor
                                .unitFromCode(getCanvas().getPageUnit())));
        ImagePattern imagePattern = new ImagePattern(bitmap);
        imagePattern.setMode(0);
        imagePattern.setTransformMatrix(matrix);
        pattern = imagePattern;
    }

    /**
     * Returns the flag set by setDirty and setGstateDirty.
     */
    public boolean isTemplate() {
        return this.dirty;
    }
	/**
	 * Returns inSoftMask; collectTokens passes it to the font as its unicode-text flag.
	 */
	public boolean isRotated() {
		return inSoftMask;
	}
	
    private void setLineSpacing(float value) {
        wordSpacing = value;
    }
	/**
	 * Parses the first operand into dashArray2; null or empty operands keep the old values.
	 */
	private void setDashArray(String[] operators) {
        if (operators != null && operators.length > 0)
            dashArray2 = parseFloatArray(operators[0]);
    }
    
    /**
     * Draws each annotation that is printable and of a supported subtype, picking the appearance
     * source in order: its own appearance stream, the Parent's data, or a synthesised appearance.
     * Subtype, action URI, Rect, Dest and border width are read for each annotation. rect is
     * declared outside the loop, so an annotation without a Rect uses the previous rectangle.
     */
    private void processAnnotations(PdfArray annots) {
    		
    		FloatRect rect = new FloatRect();
    		PdfDictionary dict;
            PdfArray dest = new PdfArray();

            for (int i = 0; i < annots.size(); i++)
            {
                dict = null;
                if (annots.get(i) instanceof PdfReference2)
                {
                    dict =  VariantConverter.castTo(VariantConverter.castTo(annots.get(i),PdfReference2.class).resolve(),PdfDictionary.class);
                }
                else
                {
                    dict =  VariantConverter.castTo(annots.get(i),PdfDictionary.class);
                }
                float strokeWidth = 0.0f;
                String subType = "";
                String link = "";
                String type = "";

                PdfName2 pdfName = null;
                if (dict.hasKey(""))
                {
                    pdfName = VariantConverter.castTo(dict.get(""),PdfName2.class);
                    if (pdfName != null)
                    		type = pdfName.getText();
                }

                if (dict.hasKey("Subtype"))
                {
                    pdfName = VariantConverter.castTo(dict.get("Subtype"),PdfName2.class);
                    if (pdfName == null)
                        pdfName = VariantConverter.castTo(VariantConverter.castTo(dict.get("Subtype"),PdfReference2.class).resolve(),PdfName2.class);
                    subType = pdfName.getText();
                }
                if (dict.hasKey(""))
                {
                    PdfDictionary action = VariantConverter.castTo(dict.get(""),PdfDictionary.class);
                    if(action == null)
                    		action =  VariantConverter.castTo(VariantConverter.castTo(dict.get(""),PdfReference2.class).resolve(),PdfDictionary.class);
                    if (action.hasKey("URI"))
                    {
                        if (action.get("URI") instanceof PdfString)
                            link = VariantConverter.castTo(action.get("URI"),PdfString.class).getStringValue();
                        else if (action.get("URI") instanceof PdfReference2)
                            link = VariantConverter.castTo(VariantConverter.castTo(action.get("URI"),PdfReference2.class).resolve(),PdfString.class).getStringValue();
                    }
                }
                if (dict.hasKey("Rect"))
                {
                    PdfArray rectArray;
                    if (dict.get("Rect") instanceof PdfReference2)
                    		rectArray = VariantConverter.castTo(VariantConverter.castTo(dict.get("Rect"),PdfReference2.class).resolve(),PdfArray.class);
                    else if (dict.get("Rect") instanceof PdfArray)
                        rectArray =  VariantConverter.castTo(dict.get("Rect"),PdfArray.class);
                    else
                        rectArray = new PdfArray();
                    rect = rectArray.getBounds();
                }
                if (dict.hasKey("Dest"))
                {
                    dest =  VariantConverter.castTo(dict.get("Dest"),PdfArray.class);
                    if (dest == null && dict.get("Dest") instanceof PdfReference2)
                        dest = VariantConverter.castTo( VariantConverter.castTo(dict.get("Dest"),PdfReference2.class).resolve(),PdfArray.class);
                }
                if (dict.hasKey(""))
                {
                    PdfObject2 bObj = dict.get("");
                    if (bObj instanceof PdfReference2)
                        bObj = VariantConverter.castTo(bObj,PdfReference2.class).resolve();
                    PdfDictionary border;
                    if (bObj instanceof PdfDictionary &&
                        (border = VariantConverter.castTo(bObj,PdfDictionary.class)).hasKey(""))
                        strokeWidth = VariantConverter.castTo(border.get(""),PdfNumber.class).getFloatValue();
                }

                boolean print = true;
                if (dict.hasKey(""))
                {
                    // The first bit found wins: flags 3 print (bit 0 tested first), 2 and 34 do
                    // not.
                    int f = VariantConverter.castTo(dict.get(""),PdfNumber.class).getIntValue();
                    // Bit 0
                    if ((f & 0x1) == 1)
                        print = true;
                    // Bit 1
                    else if ((f & 0x2) == 2)
                        print = false;
                    // Bit 5
                    else if ((f & 0x20) == 32)
                        print = false;
                }
                //update widget annotation flatten for xfa
                if ("Widget".equals(subType))
                {
                	// For XFA forms, the XFA value found under the field's qualified name is
                	// written into the widget, and the widget is made printable so that the value
                	// shows.
                	PdfDocumentWidget document = page == null ? null : VariantConverter.castTo(page.getPage().getDocument(),PdfDocumentWidget.class);
                    if (document != null)
                    {
                        PdfFormWidget form =  VariantConverter.castTo(document.getForm(),PdfFormWidget.class);
                        if (form != null && form.isXfaForm())
                        {
                            if (form.getXFAForm() != null)
                            {
                                String uniqueName = resolveFieldName(dict);
                                String text = form.getXFAForm().get(uniqueName);
                                if (text != null)
                                {
                                    if (!dict.hasKey(""))
                                        dict.setPrimitive("", new PdfString(text));
                                    dict.setPrimitive("", new PdfString(text));
                                    if (!print)
                                    		print = true;
                                }
                            }
                        }
                    }
                }

                //Check for supported annotations types
                if ((subType.equals("Widget") || subType.equals("FreeText")
                    || subType.equals("Line") || subType.equals("Circle")
                    || subType.equals("Polygon") || subType.equals("Stamp")
                    || subType.equals("") || subType.equals("Highlight")
                    || subType.equals("Link") || subType.equals("Square"))
                    && print)
                {
                    //Apply annotation appearance stream
                    if (dict.hasKey(""))
                    {
                        PdfDictionary appearanceStram = null;
                        if (dict.get("") instanceof PdfDictionary)
                        {
                            appearanceStram = VariantConverter.castTo(dict.get(""),PdfDictionary.class);
                        }
                        else if (dict.get("") instanceof PdfReference2)
                        {
                            appearanceStram =  VariantConverter.castTo(VariantConverter.castTo(dict.get(""),PdfReference2.class).resolve(),PdfDictionary.class);
                        }
                        PdfStream pdfStream = null;
                        if (appearanceStram != null && appearanceStram.get("") instanceof PdfReference2)
                        {
                            pdfStream = VariantConverter.castTo(VariantConverter.castTo(appearanceStram.get(""),PdfReference2.class).resolve(),PdfStream.class);
                        }
                        if (pdfStream != null)
                        		pdfStream.decodeFilters();
                        // When the decoded appearance stream is exactly three bytes, the Parent's
                        // entry is copied onto the widget and the parent-based path draws it
                        // instead.
                        if (pdfStream != null && pdfStream.getBytes().length == 3)
                        {
                            PdfDictionary parent = null;
                            if (dict.get("Parent") instanceof PdfDictionary)
                            {
                                parent = (PdfDictionary)dict.get("Parent");
                            }
                            else if (dict.get("Parent") instanceof PdfReference2)
                            {
                                parent =  VariantConverter.castTo(VariantConverter.castTo(dict.get("Parent"),PdfReference2.class).resolve(),PdfDictionary.class);
                            }
                            if (parent != null && parent.hasKey(""))
                                dict.setPrimitive("", parent.get(""));
                            applyAnnotationWithParent(dict, rect, subType, print);
                        }
                        else
                        {
                            applyAnnotationAppearance(dict, rect, subType);
                        }
                    }
                  //Apply annotation appearance stream
                    else if (!dict.hasKey("") && dict.hasKey("Parent"))
                    {
                        applyAnnotationWithParent(dict, rect, subType, print);
                    }
                  //Apply link document annotation appearance stream
                    else if ("Link".equals(subType) && "".equals(type))

                    {
                        pushState();
                        drawAnnotation(null, null, rect, 0, subType);
                        restoreGraphicsState();
                    }
                    //Draw annotation appearance without stream
                    else if (dict.hasKey("") && dict.hasKey("") && print)
                    {
                        drawAnnotation(dict, rect);
                    }
                    else if(dict.hasKey("") && !dict.hasKey(""))
                    {
                        PdfNumber pdfNumber = VariantConverter.castTo(dict.get(""),PdfNumber.class);
                        if (pdfNumber != null && pdfNumber.getIntValue() == 4)
                            drawAnnotation(dict, rect);
                        else if (dict.hasKey(""))
                        {
                        	   PdfName2 pdfNameObj = VariantConverter.castTo(dict.get(""),PdfName2.class);
                            if (EncodingUtil.xorDecode("").equals(pdfNameObj.getText()))
                            {
                                buildAnnotationAppearance(dict, rect);
                            }
                        }
                    }
                }
            }
    	}
    /**
     * Replays the operators for a Type3 glyph renderer under the invariant culture. Before each
     * operator whose parent is a dictionary, the current character spacing and leading are written
     * into that dictionary as two numeric entries; they are removed again from the last such
     * dictionary. A non-empty path left at the end is closed and kept in pageFont, owned by the
     * content list, for createType3Glyph to draw and cache.
     */
    public void refresh()
    {
        ContextHolder culture = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
        if (contentElements != null)
        {
            // update dictionary entries
            PdfDictionary pageDictionary = null;
            for (ContentOperator operator : contentElements)
            {
                if (operator.getParent() instanceof PdfDictionary)
                {
                    pageDictionary = VariantConverter.castTo(operator.getParent(),PdfDictionary.class);
                    pageDictionary.setPrimitive(EscapeUtil.getKey(""), new PdfNumber(getGraphicState().getCharSpacing()));
                    pageDictionary.setPrimitive(EncodingUtil.xorDecode(""), new PdfNumber(getGraphicState().getLeading()));
                }
                addRecord(operator);
            }
            if (pageDictionary != null)
            {
                // update dictionary entries
                pageDictionary.remove(EscapeUtil.getKey(""));
                pageDictionary.remove(EncodingUtil.xorDecode(""));
            }
        }

        if (getPath() != null && getPath().getPointCount() != 0)
        {
            getPath().finishPath();
            pageFont = new ObjectHolder();
            pageFont.setOwner(contentElements);
            pageFont.setValue(getPath());
        }
        ConfigManager.getInstance().setCulture(culture);
    }
    
    /**
     * Returns fillEnabled, set once text is drawn or an annotation appearance reports it rendered.
     */
    public boolean isVisible2() {
		return fillEnabled;
	}
    
    private void setGraphicsState(Glyph value) {
        getGraphicState().setClipPath(value);
   
    }

    public PageRenderer2 getParent() {
        return parent;
    }
    
    /**
     * Takes the first operand as wordSpacing.
     */
    private void setLineSpacingFromOperator(String[] spacing) {
        wordSpacing = Float.parseFloat(spacing[0]);
    }

    /**
     * The finaliser is suppressed after release.
     */
    @Override
    public void dispose()
    {
        disposeResources(true);
        VariantConverter.suppressFinalize(this);
    }
    
    public AffineMatrix2 getMatrix2()
    {
        return clipPath2;
    }

    public void setDirty(boolean value)
    {
        dirty = value;
    }
    /** Gets the type of the annotation. */
    private String getAnnotType()
    {
        return annotType;
    }

    /** Sets the type of the annotation. */
    private void setAnnotType(String value)
    {
        annotType = value;
    }

    /** Gets the text leading (TL), used by T* to move to the next line. */
    private float getTextLeading()
    {
        return textLeading;
    }
    
    /**
     * Parses a bracketed dash array such as "[3 2]" into [3, 2]. Tokens that do not parse or are
     * not above zero are dropped, and a single remaining value is doubled: "[0 3]" gives [3, 3]
     * and "[4]" gives [4, 4].
     */
    private Float[] parseFloatArray(String values) {
        Float[] result = new Float[0];
        values = StringHelper.stripLeading(values, '[');
        values = StringHelper.trimTrailing(values, ']');
        values = values.replace("\n", " ");
        String[] items = StringHelper.splitByChar(values, ' ');
        List<Float> list = new List<Float>();
        if (items.length > 0)
        {
            for (String it : items)
            {
                String item = it;
                float value = 0.0f;
                if ("".equals(item))
                    continue;
                try
                {
                	value = Float.parseFloat(item);
                    if (value > 0)
                        list.add(value);
                }
                catch (com.spire.ms.System.Exception totalEx)
                {
                }
            }
            if (list.size() == 1)
                list.add(list.get_Item(0));
            result = new Float[list.size()];
            int idx = 0;
            for(Float f : list) {
            	result[idx++] = f;
            }
        }
        return result;
    }
    
    /**
     * Parses and renders the stream
     * in the page
     *
     * @return The collection of images parsed
     */
    public List<AbstractImage> renderContents(boolean isAdjustImageRotate, boolean processImage, List[] bounds)
    {
        // Image-gathering pass. The canvas starts from identity, so the recorded offsets are in
        // page units.
        List<AbstractImage> images = null;
        getCanvas().setTransform3(new AffineMatrix2(1f,0f,0f,1f,0f,0f));

        if (contentElements != null)
        {
            for (ContentOperator operator : contentElements)
            {
                String operatorName = operator.getName();
                String[] operands = operator.getOperands();
                PdfStream parent = operator.getParent();
                for (char delimiter : delimiters)
                {
                    if (operatorName.contains(Character.toString(delimiter)))
                        operatorName = operatorName.replace(Character.toString(delimiter), "");
                }
                switch (TOKEN_TABLE.indexOf(StringHelper.trimWhitespace(operatorName)))
                {
                    // Pop graphics state
                    case 2:
                        restoreGraphicsState();
                        break;
                    // Push graphics state
                    case 1:
                        pushState();
                        break;
                    // concat matrix
                    case 4:
                        if (fontNameStack.size() == 0)
                            pushState();
                        if (!isTransparent()) {
                		
                		applyMatrixOperands(operands);
                }
                        break;
                    // references an XObject (Form or Image XObject)
                    case 0:
                        String name = operands[0].replace("/", "");
                        if (resources.containsResource(name))
                        {
                            ResourceEntry2 entry = null;
                            if ((entry = VariantConverter.castTo(resources.getResource(name),ResourceEntry2.class)) == null)
                            {
                                entry = new ResourceEntry2(VariantConverter.castTo(resources.getResource(name),PdfDictionary.class), name);
                            }
                            AbstractImage[] image = null;
                            try
                            {
                                image = entry.loadImages(getCanvas(), resources, this, isAdjustImageRotate, processImage);
                            }
                            catch (final Exception ex)
                            {
                            	ex.printStackTrace();
                            }
                            // An image without user data is tagged with its resource name.
                            if (image != null && image[0].getUserData() == null) {
                            		image[0].setUserData(name);
                            }
                            if (image != null && image.length > 0)
                            {
                                if (images == null)
                                    images = new List<AbstractImage>();
                                images.addRange(image);
                                PdfUnitConvertor unitCvtr = new PdfUnitConvertor();
                                int i = 0;
                                float[] cropBoxArray = getCanvas().getCurrentMatrix().getElements();
                                float imagePointX = 0f;
                                float imagePointY = 0f; 
                                float imageWidth = 1f;
                                float imageHeight = 1f;
                                int count = images.size();
                                // Adds bounds until the list matches the image count, taking the
                                // current matrix's offsets and scales. With a page, y is measured
                                // from the top: cached height 792, ty 600 and d 100 give 792 - 600
                                // - 100 = 92. The caller must pass a non-null list in bounds[0].
                                while(bounds[0].size() < count) {
                                	imagePointX = getCanvas().getCurrentMatrix().getElements()[4];
                                	imagePointY = getCanvas().getCurrentMatrix().getElements()[5];									
                                	imageWidth = getCanvas().getCurrentMatrix().getElements()[0];
                                    imageHeight = getCanvas().getCurrentMatrix().getElements()[3];
                                    if (page != null) {
                                        i++;
                                        bounds[0].add(new FloatRect(imagePointX,page.getCachedHeight()-Math.abs(imagePointY)-imageHeight, imageWidth, imageHeight));
                            			}
                                    else {
                                    		bounds[0].add(new FloatRect(imagePointX, -imagePointY, imageWidth, imageHeight));
                                    }
                                }
                            }
                            break;
                        }
                        break;

                    //Set colour space for stroking (type 2)
                    case 23:
                    	   getGraphicState().setStrokeColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 2)
                    case 22:
                        getGraphicState().setFillColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    //Set colour space for stroking
                    case 21:
                        getGraphicState().setStrokeColorSpace(resolveColorSpace(operands));
                        break;
                    //Set colour space for nonstroking (type 1)
                    case 20:
                        getGraphicState().setFillColorSpace(resolveColorSpace(operands));
                        break;
                    //Set colour stroking color
                    case 27:
                    case 26:
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour for non stroking operation
                    case 25:
                    case 24:
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        
                        break;
                    case 31:
                    	getGraphicState().setStrokeColorSpace(ColorSpace.byName("DeviceCMYK"));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 3)
                    case 30:
                    	getGraphicState().setFillColorSpace(ColorSpace.byName("DeviceCMYK"));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    //Set colour space for stroking (type 3)
                    case 29:
                    	getGraphicState().setStrokeColorSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 3)
                    case 28:
                    	getGraphicState().setFillColorSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    case 32:
                        // Inline image
                        AbstractImage inlineImage = null;
                        try
                        {
                            inlineImage = ResourceEntry2.decodeImageWithOptions(this, getCanvas(), parent, isAdjustImageRotate, processImage);
                        }
                        catch (final Exception ex)
                        {
                        	ex.printStackTrace();
                        }

                        if (inlineImage != null)
                        {
                            if (images == null)
                                images = new List<AbstractImage>();
                            images.add(inlineImage);
                        }
                        break;

                }
            }
        }
        return images;
    }
    
    /**
     * Sets alpha, which getRotation returns.
     */
    @Override
    public void setWidth(float value)
    {
        alpha = value;
    }
	@Override
	public float getSpacing()
	{
	    return leading;
	}
	@Override
	public void setOrigin(FloatPoint origin)
	{
	    currentPoint = origin;
	}
	/**
	 * Minimal renderer without a canvas, used by the glyph-collection pass (applyXObjectElement),
	 * where nothing is drawn.
	 */
	public PageRenderer2(ContentRecorder contentElements, ResourceMap resources, PageRenderCache page)
    {
        this.contentElements = contentElements;
        this.resources = resources;
        this.page = page;
    }
    /**
     * Aligns the canvas with the page before rendering. For rotation 0, the origin moves down by
     * the page's cached height, or by the clip bottom when that is smaller: cached height 792 with
     * a clip bottom of 1000 gives 792. Other rotations translate and rotate by 90, 180 or 270
     * degrees. The crop-origin shift and the capture of clipPath2 then work as in setPage.
     */
    public void setupPageTransform(PageRenderCache page, PageScaling printPageScaling)
    {
        switch (page.getRotation2())
        {
            case Rotate_Angle_90:
                this.canvas.translateTransform(0.0F, 0.0F);
                this.canvas.rotateTransform(90.0F);
                break;
            case Rotate_Angle_180:
                this.canvas.translateTransform(this.canvas.getClipBounds().getWidth(), 0.0F);
                this.canvas.rotateTransform(180.0F);
                break;
            case Rotate_Angle_270:
                this.canvas.translateTransform(this.canvas.getClipBounds().getMinX(), this.canvas.getClipBounds().getMaxY());
                this.canvas.rotateTransform(270.0F);
                break;
            case Rotate_Angle_0:
            {
                switch (printPageScaling)
                {
                    case None:
                    case AppDefault:
                    case ShrinkToMargin:
                    default:
                        if (page.getCachedHeight() < this.canvas.getClipBounds().getMaxY())
                        {
                            this.canvas.translateTransform(0.0F, page.getCachedHeight());
                        } else {
                            this.canvas.translateTransform(0.0F, this.canvas.getClipBounds().getMaxY());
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
            if (page.getPageRect().getHeight() < 0) { offy += page.getPageRect().getHeight(); }
            if (page.getPageRect().getWidth() < 0) { offx += page.getPageRect().getWidth(); }

            if (offx != 0f || offy != 0f)
            {
                this.canvas.translateTransform(-offx, offy);
            }
        }
        clipPath2 = canvas.getCurrentMatrix();
    }
    /**
     * Ignores its argument and returns an empty map.
     */
    private ResourceMap createEmptyResult(ResourceMap pageResources)
    {
        return new ResourceMap();
    }
    // Scale factor of the current transform along the page's unrotated x axis; falls back to 1 when it is near zero
    private float getTransformScale()
    {
        // For example, a rotation of 90 with the matrix 0 2 -2 0 reads element 1 and gives 2.
        float scale = 1.0F;
        switch (page.getRotation2())
        {
            case Rotate_Angle_0:
            case Rotate_Angle_180:
                scale = Math.abs(canvas.getCurrentMatrix().getElements()[0]);
                break;
            case Rotate_Angle_90:
            case Rotate_Angle_270:
                scale = Math.abs(canvas.getCurrentMatrix().getElements()[1]);
                break;
            default:
                break;
        }
        if (scale < 1e-06F) {
            scale = 1.0F;
        }
        return scale;
    }
    public float getTextScale()
    {
        return horizontalScaling;
    }
    /**
     * Closes the current subpath before a close-and-paint operator; errors are ignored.
     */
    private void disposePath()
    {
        if (getPath() != null) {
            try
            {
                this.getPath().finishPath();
            }
            catch (com.spire.ms.System.Exception ignored)
            {
            }
        }
    }
    // Pops the state saved by pushState
    private void restoreGraphicsState()
    {
        // Each stack is popped only when it is non-empty. The text, dash and pen fields are popped
        // together under the fontNameStack check because pushState fills them together. The
        // current pattern is disposed before the saved clone, or null, takes its place.
        if (clipStack.size() > 0) {
            graphicsState = clipStack.pop();
        }
        if (resourceStack.size() > 0) {
            getCanvas().restoreClipState(resourceStack.pop());
        }

        if (matrixStack2.size() > 0) { matrix = matrixStack2.pop(); }

        if (fontNameStack.size() > 0)
        {

            currentFontName = fontNameStack.pop();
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
        // The push order must match the pops in restoreGraphicsState. The pattern is deep-cloned
        // because applyPaintMode disposes the live one, and a null is pushed when there is none so
        // that the pattern stack stays in step with the others.
        GraphicsState5 clip = getCanvas().getClipState();
        clipStack.push(graphicsState.copy());
        resourceStack.push(clip);
        matrixStack2.push(matrix);
        fontNameStack.push(currentFontName);
        matrixStack.push(getSpacing());
        fontSizeStack.push(getRotation());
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
        patternStack.push(VariantConverter.castTo(pattern.deepClone(), TransformablePaint.class));
    }
    private boolean stateDirty = true;
    private Stack<Float[]> floatArrayStack = new Stack<Float[]>();
    private Dictionary<String, GraphicsState> graphicsStateCache = new Dictionary<String, GraphicsState>();
    /**
     * Font name saved and restored with the graphics state.
     */
    private String currentFontName;

    /**
     * Keeps the raw dash operands; null or empty operands leave the previous dash in place.
     */
    private void setOperands(String[] operands)
    {
        if (operands != null && operands.length > 0)
        {
            dashArray = operands;
        }
    }

    /**
     * Parses the saved dash operands and applies them to the pen; an empty pattern leaves the pen
     * solid.
     */
    private void applyDash(StrokeStyle2 pen)
    {
        float[][] dashPattern = new float[][] { new float[] { 0.0F } };
        float[] dashOffSet = new float[]{0.0f};
        parseDashPattern(dashPattern, dashOffSet);
        float[] pattern = dashPattern[0];
        float dashOffSet2 = dashOffSet[0];
        if (pattern.length != 0) {
            applyDashPattern(pattern, dashOffSet2, pen);
        }
    }

    // Copies the entries of a resource dictionary into a name-keyed map, resolving indirect references
    private Dictionary<String, Object> toResourceMap(PdfDictionary resourceDictionary) {
        Dictionary<String, Object> map = new Dictionary<String, Object>();
        if (resourceDictionary != null) {
            for (Object entry : (Iterable) resourceDictionary.getEntries()) {
                KeyValuePair pair = (KeyValuePair) entry;
                if (pair.getValue() instanceof PdfReference2) {
                    map.addItem(((PdfName2) pair.getKey()).getName(),
                            VariantConverter.castTo(pair.getValue(), PdfReference2.class).getObject());
                    continue;
                }
                map.addItem(((PdfName2) pair.getKey()).getName(), pair.getValue());
            }
        }
        return map;
    }

    /**
     * Plays an annotation's normal appearance. A button picks the appearance state named by its
     * value, and the AS entry is copied onto the chosen appearance. Text fields are nudged by
     * their quadding (0 moves x by +1, 2 by -1.5), which changes the caller's rectangle in place.
     * The rollover appearance, when present, goes along for its BBox scaling. A temporary Subtype
     * tells drawing the annotation type and is removed afterwards, and the whole step runs inside
     * pushState and restoreGraphicsState.
     */
    private void applyAnnotationAppearance(PdfDictionary annotElements, FloatRect rect, String annotType) {

        PdfDictionary nPdfDictionary = VariantConverter.castTo(annotElements.get("AP"), PdfDictionary.class);
        if (nPdfDictionary == null) {
            PdfReference2 pdfReference = VariantConverter.castTo(annotElements.get("AP"), PdfReference2.class);

            if (pdfReference != null) {
                PdfDictionary aPs = VariantConverter.castTo(VariantConverter.castTo(annotElements.get("AP"), PdfReference2.class).getObject(), PdfDictionary.class);
                nPdfDictionary = aPs;
            }

        }
        if (nPdfDictionary != null && nPdfDictionary.hasKey("N")) {
            PdfDictionary npPdfDictionary = null;
            if (nPdfDictionary.hasKey("N")) {

                npPdfDictionary = nPdfDictionary.get("N") instanceof PdfReference2 ? VariantConverter.castTo(VariantConverter.castTo(nPdfDictionary.get("N"), PdfReference2.class).getObject(), PdfDictionary.class)
                        : VariantConverter.castTo(nPdfDictionary.get("N"), PdfDictionary.class);
            }

            PdfName2 ainonotationType = VariantConverter.castTo(annotElements.get("FT"), PdfName2.class);
            if (ainonotationType != null && "Btn".equals(ainonotationType.getName())) {
                PdfString v = VariantConverter.castTo(annotElements.get("V"), PdfString.class);
                if (v != null) {
                    if (npPdfDictionary.hasKey(v.getStringValue())) {
                        npPdfDictionary = npPdfDictionary.get(v.getStringValue()) instanceof PdfReference2
                                ? VariantConverter.castTo(VariantConverter.castTo(npPdfDictionary.get(v.getStringValue()), PdfReference2.class).getObject(), PdfDictionary.class) : npPdfDictionary;
                    }
                }

                PdfName2 v2 = VariantConverter.castTo(annotElements.get("V"), PdfName2.class);
                if (v2 != null) {
                    if (npPdfDictionary.hasKey(v2.getName())) {
                        npPdfDictionary = VariantConverter.castTo(VariantConverter.castTo(npPdfDictionary.get(v2.getName()), PdfReference2.class).getObject(), PdfDictionary.class);
                    }
                }
            }
            if (npPdfDictionary != null && annotElements.hasKey("AS")) {
                npPdfDictionary.setPrimitive("AS", annotElements.get("AS"));
            }
            if (annotElements.hasKey("FT")) {
                if (annotElements.get("FT") instanceof PdfName2) {
                    PdfName2 testName = VariantConverter.castTo(annotElements.get("FT"), PdfName2.class);
                    if ("Tx".equals(testName.getName())) {
                        int quadding = 0;
                        if (annotElements.hasKey("Q")) {
                            Object qOb = annotElements.get("Q");
                            if (qOb instanceof PdfNumber) {
                                PdfNumber numb = VariantConverter.castTo(qOb, PdfNumber.class);
                                quadding = numb.getIntValue();
                            }
                        }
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
            PdfDictionary npPdfDictionary2 = null;
            if (nPdfDictionary.hasKey("R")) {

                npPdfDictionary2 = nPdfDictionary.get("R") instanceof PdfReference2 ? VariantConverter.castTo(VariantConverter.castTo(nPdfDictionary.get("R"), PdfReference2.class).getObject(), PdfDictionary.class)
                        : VariantConverter.castTo(nPdfDictionary.get("R"), PdfDictionary.class);
            }

            pushState();
            int rotate = 0;

            if ("Widget".equals(annotType)) {
                if (annotElements.hasKey("MK")) {
                    PdfDictionary mk = annotElements.get("MK") instanceof PdfReference2
                            ? VariantConverter.castTo(VariantConverter.castTo(annotElements.get("MK"), PdfReference2.class).getObject(), PdfDictionary.class)
                            : VariantConverter.castTo(annotElements.get("MK"), PdfDictionary.class);
                    if (mk.hasKey("R")) {
                        PdfNumber messtem = VariantConverter.castTo(mk.get("R"), PdfNumber.class);
                        if (messtem != null) {
                            rotate = messtem.getIntValue();
                        }
                    }
                }
            }

            // A stamp's rotation adds the page rotation, modulo 360: a page at 90 with Rotate 300
            // gives 30.
            if ("Stamp".equals(annotType)) {
                if (annotElements.hasKey("Rotate")) {
                    PdfNumber messtem = VariantConverter.castTo(annotElements.get("Rotate"), PdfNumber.class);
                    if (messtem != null) {
                        rotate = getPageRotation() + messtem.getIntValue();
                        rotate = rotate % 360;
                    }
                }
            }
            if (("Line".equals(annotType)) || ("FreeText".equals(annotType))) {
                if (annotElements.hasKey("Rotate")) {
                    PdfNumber messtem = VariantConverter.castTo(annotElements.get("Rotate"), PdfNumber.class);
                    if (messtem != null) {
                        rotate = messtem.getIntValue();
                    }
                }
            }
            if (npPdfDictionary != null && (!npPdfDictionary.hasKey("Subtype"))) {
                npPdfDictionary.putItem(new PdfName2("Subtype"), new PdfName2(annotType));
            }

            if (rect.intersects(FloatRect.EMPTY)) {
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
        String name = operand[0].replace("/", "");
        if (page.getPage() == null) {
            return;
        }

        Dictionary<String, Object> rec = null;
        if (resources2 != null) {
            PdfDictionary sTate = VariantConverter.castTo(resources2.getResource("ExtGState"), PdfDictionary.class);
            rec = toResourceMap(sTate);
        }

        if (rec == null || rec.size() == 0) {
            rec = buildResourceDictionary(page.getPage().getResources(), "ExtGState");
        }

        if (rec != null) {

            for (String item : rec.getKeys()) {
                if (item.equals(name)) {
                    annotation = null;
                    fontName = "";
                    PdfDictionary gsobj = rec.get_Item(name) instanceof PdfReference2
                            ? VariantConverter.castTo(VariantConverter.castTo(rec.get_Item(name), PdfReference2.class).getObject(), PdfDictionary.class)
                            : (VariantConverter.castTo(rec.get_Item(name), PdfDictionary.class));
                    if (gsobj != null) {
                        for (Object entry : (Iterable) gsobj.getEntries()) {
                            KeyValuePair pair = (KeyValuePair) entry;
                            applyGraphicsStateEntry(((PdfName2) pair.getKey()).getName(), (PdfObject2) pair.getValue());
                        }
                    }
                } else {
                    applyGraphicsStateEntry(item, VariantConverter.castTo(rec.get_Item(item), PdfObject2.class));
                }
            }
        }
    }

    /**
     * Clips the canvas to the rectangle between two corners with y negated and fill mode 1: (0, 0,
     * 10, 20) gives the corners (0,0), (10,0), (10,-20) and (0,-20).
     */
    public void drawRectangle(float x1, float y1, float x2, float y2)
    {
        //we want the positive y direction down.
        y1 = -y1;
        y2 = -y2;
        PdfPath2 buffer = new PdfPath2();
        buffer.markPendingMove();
        buffer.addLine(x1, y1, x2, y1);
        buffer.addLine(x2, y1, x2, y2);
        buffer.addLine(x2, y2, x1, y2);
        buffer.finishPath();
        getCanvas().setClipPathMode(buffer, 1);
    }
    private boolean canvasFlag;
    private boolean canClosed;
    private boolean canvasScaling;


    /**
     * Renderer for a page drawn onto output, with canRender true, miter limit 10 and smoothing
     * mode 4. When isLoad is true, setPage aligns the canvas with the page's rotation and box.
     */
    public PageRenderer2(ContentRecorder elements, ResourceMap resources, PdfGraphics output, PageRenderCache page,
        boolean isLoad) {
        this.clipped = false;
        this.fontNameStack = new Stack<String>();
        this.fontSizeStack = new Stack<Float>();
        this.dashArrayStack = new Stack<Float[]>();
        this.charSpacingStack = new Stack<Float>();
        this.scaleStack = new Stack<Float>();
        this.operandStack = new Stack<String[]>();
        this.leadingStack = new Stack<Float>();
        this.numberStack = new Stack<Float>();
        this.boolStack = new Stack<Boolean>();
        this.flagStack = new Stack<Boolean>();
        this.patternStack = new Stack<TransformablePaint>();
        this.miterLimit = 10.0f;
        this.matrixStack = new Stack<Float>();
        this.intStack = new Stack<Integer>();
        this.renderMode = 0;
        this.intStack2 = new Stack<Integer>();
        this.dashMode = 0;
        this.dashArray2 = new Float[0];
        this.horizontalScaling = 1.0f;
        this.flipped = false;
        this.canvasScaling = false;
        this.annotation = null;
        this.fontName = "";
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.canClosed = false;
        this.patternCache = new Dictionary<String, TransformablePaint>();
        this.blendMode = RenderMode2.DEFAULT;
        this.dashArray = null;
        this.annotationPoints = new List<AbstractImage>();
        this.layers = new List<PageLayerDefine>();
        this.dashFlag = false;
        this.canvasFlag = true;
        this.extGStateMap = null;
        this.objectCache = new Dictionary<Long, Object>();
        this.lineWidth = 0.0f;
        this.fillEnabled = false;
        this.inTextObject = false;
        this.gstateDirty = true;
        this.canRender = true;
        output.setSmoothingMode(4);
        this.delimiters = new char[0];
        this.charBuffer = new char[0];
        this.textBuffer = new char[0];
        this.charSpacing2 = 0.0f;
        this.matrixStack2 = new Stack<AffineMatrix2>();
        this.clipStack = new Stack<PathBuffer>();
        this.alpha = 100.0f;
        this.graphicsState = new PathBuffer();
        this.contentElements = elements;
        this.resources = resources;
        this.canvas = output;
        this.resourceStack = new Stack<GraphicsState5>();
        this.currentPoint = FloatPoint.zero();
        output.setPageUnit(3);
        this.page = page;
        if (isLoad) {
            this.setPage(page);
        }
    }

    public float getCharSpacing2() {
        return this.charSpacing2;
    }

    public boolean isClipFlag() {
        return this.clipFlag;
    }

    public FloatRect getCtm() {
        return this.clipBox;
    }

    /**
     * Stores the current font name that font lookups read.
     */
    private void popFrame(final String annotType) {
        this.annotType = annotType;
    }

    public void setFillEnabled(final boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    /**
     * Plays one appearance dictionary inside the annotation rectangle. The path state is reset,
     * and Circle and Polygon appearances on a y-down canvas are flipped by the page height. The
     * origin moves to (x, -y) of the rectangle, and the rollover BBox or the appearance BBox
     * scales it to fit. A rotated stamp swaps width and height when scaling, and so does a Matrix
     * with -1 in element 2 at 90 degrees. The dictionary is drawn, or its images are collected
     * when hasPendingPath is set. A null dictionary draws a default line as wide as the rectangle.
     * The canvas clip state is restored afterwards.
     */
    private void drawAnnotation(final PdfDictionary dict, final PdfDictionary dictionary, final FloatRect rectangle2, final int rotation, final String type) {
        this.initGraphicsState();
        final GraphicsState5 saveState = this.getCanvas().save();
        if (("Circle".equals(type) || "Polygon".equals(type)) && this.getCanvas().getCurrentMatrix().getElements()[3] < 0.0f) {
            final AffineMatrix2 moveMatrix = new AffineMatrix2(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, -this.page.getCachedHeight());
            this.getCanvas().applyMatrix(JsonUtils.concatMatrix(moveMatrix, this.getCanvas().getCurrentMatrix()));
        }
        // Move the origin to the annotation rectangle
        final AffineMatrix2 transform = new AffineMatrix2(1.0f, 0.0f, 0.0f, 1.0f, rectangle2.getX(), -rectangle2.getY());
        this.getCanvas().applyMatrix(JsonUtils.concatMatrix(transform, this.getCanvas().getCurrentMatrix()));
        if (dictionary != null && dictionary.hasKey("BBox")) {
            final PdfArray array = VariantConverter.castTo(dictionary.get("BBox"), PdfArray.class);
            final FloatRect bounds1 = array.getBounds();
            this.getCanvas().scaleTransform(rectangle2.getWidth() / bounds1.getWidth(), rectangle2.getHeight() / bounds1.getHeight());
        }
        if (dict != null) {
            if (dict.hasKey("BBox")) {
                PdfObject2 object = dict.get("BBox");
                if (object != null) {
                    if (object instanceof PdfReference2) {
                        object = VariantConverter.castTo(object, PdfReference2.class).getReferenced();
                    }
                    if (object instanceof PdfArray) {
                        final PdfArray array2 = VariantConverter.castTo(object, PdfArray.class);
                        final FloatRect bounds2 = array2.getBounds();
                        if (bounds2.getY() < 0.0f) {
                            this.getCanvas().translateTransform(0.0f, bounds2.getY());
                        }
                        // Fit the appearance bounding box into the annotation rectangle
                        if ("Stamp".equals(type) && rotation > 0) {
                            if (bounds2.getHeight() != 0.0f && bounds2.getWidth() != 0.0f) {
                                this.getCanvas().scaleTransform(rectangle2.getWidth() / bounds2.getHeight(), rectangle2.getHeight() / bounds2.getWidth());
                            }
                        } else if (rectangle2.getWidth() > 20.0f && bounds2.getHeight() != 0.0f && bounds2.getWidth() != 0.0f) {
                            PdfArray array3 = null;
                            if (dict.get("Matrix") instanceof PdfArray) {
                                array3 = VariantConverter.castTo(dict.get("Matrix"), PdfArray.class);
                            }
                            if (array3 != null && VariantConverter.castTo(array3.get(2), PdfNumber.class).getIntValue() == -1 && rotation == 90) {
                                this.getCanvas().scaleTransform(rectangle2.getHeight() / bounds2.getWidth(), rectangle2.getWidth() / bounds2.getHeight());
                            } else {
                                this.getCanvas().scaleTransform(rectangle2.getWidth() / bounds2.getWidth(), rectangle2.getHeight() / bounds2.getHeight());
                            }
                        }
                    }
                }
            }
            final ResourceEntry2 entry = new ResourceEntry2(dict, Guid.randomGuid().toString());
            entry.setHighlighted(type.equalsIgnoreCase(EscapeUtil.normalize("")));
            ResourceMap dict2 = null;
            try {
                dict2 = ResourceEntry2.buildResources(entry.getPage(), dict);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            if (this.getPage() != null) {
                entry.setPage(this.getPage().getPage());
            }
            entry.setRotation(rotation);
            if (!this.hasPendingPath) {
                try {
                    entry.drawContent(this.getCanvas(), dict2, this);
                } catch (final Exception ex2) {
                    ex2.printStackTrace();
                }
            } else {
                AbstractImage[] extractImages = new AbstractImage[0];
                try {
                    extractImages = entry.extractImages(this.getCanvas(), dict2, this);
                } catch (final Exception ex3) {
                    ex3.printStackTrace();
                }
                if (extractImages != null && extractImages.length > 0) {
                    for (int i = 0; i < extractImages.length; ++i) {
                        this.annotationPoints.add(extractImages[i]);
                    }
                }
            }
            // fillEnabled records whether the entry reported that it rendered anything.
            this.fillEnabled = entry.isRendered();
        } else {
            final StrokeStyle2 pen = new StrokeStyle2(Brush4.DEFAULT);
            try {
                this.getCanvas().drawLineF(pen, new FloatPoint(0.0f, 0.0f), new FloatPoint(rectangle2.getWidth(), 0.0f));
            } catch (final com.spire.ms.System.Exception ex4) {}
            pen.dispose();
        }
        this.getCanvas().restoreClipState(saveState);
    }

    /**
     * Appends a line from the current point to the operand point with y negated and makes that
     * point current. Four operands first move to the first pair and then draw to the second. A
     * failing addLine is ignored, but the current point still moves.
     */
    private void applyPoint(final String[] array) {
        if (array.length == 4) {
            final String[] array2 = new String[2];
            array2[0] = array[0];
            array2[1] = array[1];
            this.appendPoint(array2);
            try {
                this.getPath().addLine(this.getOrigin().getX(), this.getOrigin().getY(), Float.parseFloat(array[2]), -Float.parseFloat(array[3]));
            } catch (final com.spire.ms.System.Exception ex) {}
            this.setOrigin(new FloatPoint(Float.parseFloat(array[2]), -Float.parseFloat(array[3])));
            return;
        }
        try {
            this.getPath().addLine(this.getOrigin().getX(), this.getOrigin().getY(), Float.parseFloat(array[0]), -Float.parseFloat(array[1]));
        } catch (final com.spire.ms.System.Exception ex2) {}
        this.setOrigin(new FloatPoint(Float.parseFloat(array[0]), -Float.parseFloat(array[1])));
    }

    /**
     * Page rotation in degrees: 0, 90, 180 or 270, and 0 without a page.
     */
    private int getPageRotation() {
        int n = 0;
        if (this.page != null) {
            if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_90) {
                n = 90;
            } else if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_180) {
                n = 180;
            } else if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_270) {
                n = 270;
            }
        }
        return n;
    }
}
