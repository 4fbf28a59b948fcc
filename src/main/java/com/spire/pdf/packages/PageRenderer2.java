package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

import java.util.Iterator;

public class PageRenderer2 implements RunSource, GraphicsSink {
    private float strokeWidth;
    private Stack<Float[]> dashArrayStack;
    private GraphicsState pattern;
    private PathBuffer graphicsState;
    private Stack<String[]> operandStack;
    private boolean inText;
    private Stack<GraphicsState> patternStack;
    private boolean inSoftMask;
    private List<Glyph> glyphList;
    private Dictionary<Long, Object> objectCache;
    private boolean inTextObject;
    private float alpha;
    private char[] textBuffer;
    private boolean hasPendingPath;
    private PageRenderer2 parentRenderer;
    private Dictionary<String, Object> resourceCache;
    private float charSpacing2;
    public String fontName;
    private boolean hasClipPath;
    private TextState textState;
    private ResourceDictionary resources2;
    private Stack<Float> charSpacingStack;
    private boolean fillEnabled;
    private boolean closePathFlag;
    private Stack<Float> leadingStack;
    private boolean dirty;
    private Matrix clipMatrix;
    private Dictionary<String, GraphicsState> patternCache;
    private int strokeAlpha;
    private List<Sized> annotationPoints;
    private RenderOptions blendMode;
    private String fontResourceName;
    private boolean canRender;
    public Matrix currentMatrix;
    private Rectangle2 clipBox = Rectangle2.EMPTY.Clone();
    private Stack<ClipState> resourceStack;
    private int fillAlpha;
    private String[] dashArray;
    private boolean clipFlag;
    private ContentElementList contentElements;
    private Stack<Boolean> boolStack;
    private static final TokenTable TOKEN_TABLE = new TokenTable("", "", "", "", "", "",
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
    private int renderMode;
    private Matrix matrix;
    private Matrix textMatrix;
    private boolean strokeEnabled;
    private Stack<Integer> intStack2;
    private float charSpacing;
    private boolean textClipActive;
    private Stack<Float> numberStack;
    private boolean dashFlag;
    private Stack<String> fontNameStack;
    private float textLeading;
    private static final double RADIANS_TO_DEGREES = 57.29577951308232;
    private int dashMode;
    public boolean isVisible;
    private char[] delimiters;
    private Stack<Integer> intStack;
    private Stack<Boolean> flagStack;
    private Dictionary<String, Object> namedResources;
    public PdfPage page;
    private Stack<PathBuffer> clipStack;
    private Stack<Matrix> matrixStack2;
    private char[] charBuffer;
    private ClipRule clipRule;
    private ContentOutput canvas;
    public PdfDictionary2 annotation;
    private Stack<Float> scaleStack;
    private boolean clipped;
    private Stack<Float> fontSizeStack;
    private boolean contentDrawn;
    private Matrix baseMatrix;
    private float textScale;
    private boolean gstateDirty;
    private Stack<Float> matrixStack;
    private ResourceDictionary resources;
    private PointF currentPoint;
    private boolean markedContentActive;
    private boolean hasTextClip;
    private float horizontalScaling;
    private Float[] dashArray2;
    private List<PageLayerDefine> layers;
    private boolean isRenderingEnabled;

    public PageRenderer2(ContentElementList contentElements, ResourceDictionary resources,
        ContentOutput output, PdfPage page, boolean newPage,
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
        this.patternStack = new Stack<GraphicsState>();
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
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.hasClipPath = false;
        this.patternCache = new Dictionary<String, GraphicsState>();
        this.blendMode = RenderOptions.DEFAULT;
        this.dashArray = null;
        this.annotationPoints = new List<Sized>();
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
        this.matrixStack2 = new Stack<Matrix>();
        this.clipStack = new Stack<PathBuffer>();
        this.alpha = 100f;
        this.graphicsState = new PathBuffer();

        this.contentElements = contentElements;
        this.resources = resources;
        this.canvas = output;

        this.resourceStack = new Stack<ClipState>();

        this.currentPoint = PointF.zero();
        output.setQualityMode(3);
        this.page = page;

        if (newPage)
            setupPageTransform(page, printPageScaling);
    }

    public void setHasTextClip(boolean value) {
        this.hasTextClip = value;
    }

    private void paintPath(int mode, Glyph Type3FontPath, boolean IsNonStroking) {
        GraphicsStateScope style = new GraphicsStateScope(getFillColor());
        style.setLineWidth(horizontalScaling);
        TextScope scope = new TextScope(getLineStyle());
        if (getPath() != null) {
            try {
                Type3FontPath.setFillMode(mode);
                if (IsNonStroking) {
                    getCanvas().fillPath(style, Type3FontPath);
                }
                getCanvas().drawPath(scope, Type3FontPath);
            } catch (com.spire.ms.System.Exception ex) {
            }
        }
        style.dispose();
        scope.dispose();
    }

    // Moves to the next line using the current leading.
    private void nextLine() {
        moveToNextLine(new String[] { "0", -getTextLeading() + "" }, false);
    }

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
            if (m11 == 1 && m22 == -1 && this.getCanvas().getPageBounds().getHeight() > 0) {
                dy = -dy;
            }
            this.getCanvas().setTransform(MatrixTransform2
                    .concatMatrix(new Matrix(m11, m12, m21, m22, dx, -dy), this.getCanvas().getTransform()));

        } catch (com.spire.ms.System.Exception e) {

        }
    }

    private String[] splitTokens(String DAstring) {
        String tfMatch = DAstring.substring(0, 0 + DAstring.indexOf(""));
        int pos = tfMatch.lastIndexOf('/');
        if (pos == -1)
            pos = 0;
        tfMatch = tfMatch.substring(pos, pos + (tfMatch.length() - pos));
        String[] tokens = StringHelper.splitByChar(tfMatch, ' ');
        return tokens;
    }

    private void curveTo(String[] curve) {

        PointF orign = new PointF(getOrigin().getX(), getOrigin().getY());

        PointF pa = new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1]));

        PointF pb = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));

        PointF pc = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));

        this.getPath().addCubicFromPoints(orign, pa, pb, pc);
        setOrigin(pc);
    }

    private String resolveFieldName(PdfDictionary2 annotDic) {
        String name = null;
        PdfString partialNameToken = null;
        if (annotDic.hasKey("")) {
            partialNameToken = ObjectCast.castTo(annotDic.get(""), PdfString.class);
            if (partialNameToken != null)
                name = partialNameToken.getStringValue();
        } else if (annotDic.hasKey("Parent")) {
            PdfReference parentToken = ObjectCast.castTo(annotDic.get("Parent"), PdfReference.class);
            PdfDictionary2 parentDic =
                ObjectCast.castTo(parentToken.getObject(), PdfDictionary2.class);

            PdfDictionary2 superDic = parentDic;
            while (parentDic.hasKey("Parent")) {
                if (parentDic.hasKey("")) {
                    if (name == null)
                        name = ObjectCast.castTo(parentDic.get(""), PdfString.class).getStringValue();
                    else {
                        String parentName =
                            ObjectCast.castTo(parentDic.get(""), PdfString.class).getStringValue();
                        name = StringHelper.format(EscapeUtil.decode(""), parentName, name);
                    }
                }

                PdfReference grandparentRef =
                    ObjectCast.castTo(parentDic.get("Parent"), PdfReference.class);
                parentDic =
                    ObjectCast.castTo(grandparentRef.getObject(), PdfDictionary2.class);
                superDic = parentDic;
            }

            if (superDic.hasKey("")) {
                String parentName = ObjectCast.castTo(superDic.get(""), PdfString.class).getStringValue();
                if (name == null)
                    name = parentName;
                else
                    name = StringHelper.format(EncodingUtil.xorDecode(""), parentName, name);

                String fieldName =
                    ObjectCast.castTo(annotDic.get(""), PdfString.class).getStringValue();
                name = StringHelper.concatStrings(name, StringHelper.format(EscapeUtil.decode(""), fieldName));
            }
        } else {
            partialNameToken = ObjectCast.castTo(annotDic.get(""), PdfString.class);
            if (partialNameToken != null)
                name = partialNameToken.getStringValue();
        }
        return name;
    }

    private ResourceDictionary buildFormResources() {
        ResourceDictionary eles = new ResourceDictionary();
        if (this.page.getPage().getDocument().getCatalog().hasKey("AcroForm")) {
            PdfBaseObject resourceToken = null;
            PdfDictionary2 resourceDic = null;
            if (this.page.getPage().getDocument().getCatalog().get("AcroForm") instanceof PdfDictionary2) {
                resourceDic = ObjectCast.castTo(
                    this.page.getPage().getDocument().getCatalog().get("AcroForm"), PdfDictionary2.class);
                resourceToken = resourceDic;
            } else if (this.page.getPage().getDocument().getCatalog().get(
                "AcroForm") instanceof PdfReference) {
                PdfReference dicRef =
                    ObjectCast.castTo(this.page.getPage().getDocument().getCatalog().get("AcroForm"),
                        PdfReference.class);
                resourceDic =
                    ObjectCast.castTo(dicRef.getObject(), PdfDictionary2.class);
                resourceToken = resourceDic;
            }
            if (resourceToken != null && resourceDic.hasKey("")) {
                resourceDic =
                    ObjectCast.castTo(resourceDic.get(""), PdfDictionary2.class);
            }

            try {
                Iterator<KeyValuePair<PdfName2, PdfObject2>> entries = resourceDic.getEntries().iterator();
                while (entries.hasNext()) {
                    KeyValuePair<PdfName2, PdfObject2> entry = entries.next();
                    if ("XObject".equals(entry.getKey().getName())
                        || "Font".equals(entry.getKey().getName())) {
                        PdfObject2 fontToken = entry.getValue();
                        PdfDictionary2 fontDic;
                        if (fontToken instanceof PdfReference) {
                            fontDic = ObjectCast.castTo(
                                ObjectCast.castTo(fontToken, PdfReference.class)
                                    .getObject(),
                                PdfDictionary2.class);
                        } else {
                            fontDic = ObjectCast.castTo(fontToken, PdfDictionary2.class);
                        }

                        Iterator<KeyValuePair<PdfName2, PdfObject2>> fontEntries =
                            fontDic.getEntries().iterator();

                        while (fontEntries.hasNext()) {
                            KeyValuePair<PdfName2, PdfObject2> fontEntry = fontEntries.next();
                            PdfObject2 fontValue = fontEntry.getValue();
                            if (fontValue instanceof PdfReference) {
                                fontValue = ObjectCast.castTo(fontValue, PdfReference.class)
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
                        if (value instanceof PdfReference) {
                            value = ObjectCast.castTo(value, PdfReference.class)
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

}
