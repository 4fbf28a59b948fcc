package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

import java.util.Iterator;

public class PageRenderer2 implements RunSource, GraphicsSink
{
  private Stack<Float[]> dash;
  private PathBuffer graphicsState;
  private Stack<String[]> tokens;
  private Stack<PdfPattern> patternStack;
  private Dictionary<Long, Object> objectCache;
  private boolean inTextObject;
  private float angle;
  private char[] delimiters;
  private float charSpacing2;
  public String fontName;
  private boolean hasClipPath;
  private ResourceDictionary resources2;
  private Stack<Float> charSpacings;
  private boolean charSpacing;
  private boolean processed;
  private Stack<Float> leadings;
  private Dictionary<String, PdfPattern> patternCache;
  private int strokeAlpha;
  private List<AnnotationPoint> annotationPoints;
  private RenderOptions blendMode;
  private String annotType;
  private boolean doClip;
  private Stack<ClipState> operators;
  private int fillAlpha;
  private String[] dashArray;
  private ContentElementList contentElements;
  private Stack<Boolean> wordSpace;
  private boolean isClipping;
  private float alpha;
  private Dictionary<String, Object> extGStateMap;
  private int pscriptMode;
  private Stack<Integer> fenceStack;
  private Stack<Float> bracketStack;
  private boolean canRender;
  private Stack<String> fonts;
  private float leading;
  private int dashoffset;
  private char[] terminators;
  private Stack<Integer> scopeStack;
  private Stack<Boolean> horizontalScale;
  public PdfPage page;
  private Stack<PathBuffer> depthStack;
  private Stack<Matrix> tokens2;
  private char[] stopTokens;
  private ContentOutput canvas;
  public PdfDictionary2 annotDictionary;
  private Stack<Float> scale;
  private boolean clipped;
  private Stack<Float> fontSizes;
  private boolean clipPending;
  private Matrix currentMatrix;
  private float pageScale;
  private boolean dirty;
  private Stack<Float> matrix;
  private ResourceDictionary resources;
  private PointF origin;
  private boolean extractImagesFromAnnotations;
  private boolean hasTextClip;
  private float textScaling;
  private Float[] dashValues;
  private List<PageLayerDefine> layers;
  private boolean isRenderingEnabled;

  private void drawAnnotation(PdfDictionary2 annotElements, FloatRect rect)
  {
    if ((page != null) && this.page.getPage().getDocument().getCatalog().hasKey("")) {
      ResourceDictionary resources = this.newResources();
      String value = "";
      if (annotElements.get("") instanceof PdfString)
        value = CastUtil.as(annotElements.get(""), PdfString.class).getStringValue();
      if (annotElements.get("") instanceof PdfReference)
        value = CastUtil.as(CastUtil.as(annotElements.get(""), PdfReference.class).getReferencedObject(), PdfString.class).getStringValue();

      if (annotElements.hasKey(""))
      {
        if (annotElements.get("") instanceof PdfString)
          value = CastUtil.as(annotElements.get(""), PdfString.class).getStringValue();
        if ((annotElements.get("") instanceof PdfReference) && (CastUtil.as(annotElements.get(""), PdfReference.class).getReferencedObject() instanceof PdfString))
          value = CastUtil.as(CastUtil.as(annotElements.get(""), PdfReference.class).getReferencedObject(), PdfString.class).getStringValue();
      }

      RenderOptions mode = RenderOptions.NORMAL;
      String content = "";
      float offsetX = 0.0F;
      float offsetY = 0.0F;
      String da = CastUtil.as(annotElements.get(""), PdfString.class).getStringValue();
      String[] daParts = parseDefaultAppearance(da);
      float fontSize = 0.0F;
      float[] fontSizeHolder = { fontSize };
      FloatUtil.tryParse(daParts[1], fontSizeHolder);
      fontSize = fontSizeHolder[0];
      // centre the text line vertically inside the annotation rectangle
      offsetY = (rect.getHeight() - fontSize) / 2.0F + 1.0F;

      if ((annotElements.get("") instanceof PdfName2) && "".equals(CastUtil.as(annotElements.get(""), PdfName2.class).getNameText())) {
        content = EncodingUtil.xorDecode("");
        content = StringUtils.concatStrings(content, EscapeUtil.encodeName("") + rect.getWidth() + " " + rect.getHeight() + EncodingUtil.xorDecode(""));
        content = StringUtils.concatStrings(content, EscapeUtil.encodeName("") + da);
        content = StringUtils.concatStrings(content, " " + (offsetX + 1.0F) + " " + offsetY + EncodingUtil.xorDecode(""));
        content = StringUtils.concatStrings(content, EscapeUtil.encodeName("") + value + EncodingUtil.xorDecode(""));
      }
      else {
        mode = RenderOptions.ALTERNATE;
        content = EscapeUtil.encodeName("") + rect.getWidth() + " " + rect.getHeight() + EncodingUtil.xorDecode("");
        content = StringUtils.concatStrings(content, EscapeUtil.encodeName("") + da);
        content = StringUtils.concatStrings(content, " " + offsetX + " " + offsetY + EncodingUtil.xorDecode(""));
        content = StringUtils.concatStrings(content, EscapeUtil.encodeName("") + value + EncodingUtil.xorDecode(""));
      }

      String fontKey = StringUtils.stripLeading(daParts[0], '/');

      float textFontSize = 0.0F;
      float[] fontsize = { textFontSize };
      FloatUtil.tryParse(daParts[1], fontsize);
      textFontSize = fontsize[0];
      if (!(StringUtils.isEmptyOrNull(fontKey)))
      {
        resources.addResource(fontKey, fontKey);
      }

      float x = rect.getX();
      if ((annotElements.hasKey("")) || (annotElements.hasKey("")))
      {
        int q = annotElements.get("") instanceof PdfNumber ? CastUtil.as(annotElements.get(""), PdfNumber.class).getIntValue() : 0;

        int AlignText = annotElements.get("") instanceof PdfNumber ? CastUtil.as(annotElements.get(""), PdfNumber.class).getIntValue() : 0;

        FloatSize size = new FloatSize(0.0F, 0.0F);

        if ((!StringUtils.isEmptyOrNull(fontKey)) && (textFontSize > 0.0F))
        {
          FontMatch match = new FontMatch(fontKey, (int)(textFontSize + 0.5));

          size = getCanvas().measureText(value, match, PointF.zero(), new FontRenderContext(FontRenderContext.defaultContext()));

          FontRenderContext context = new FontRenderContext();
          context.setHints(2048);
        }

        if (AlignText == 1)
          x += (rect.getWidth() - size.getWidth()) / 2.0F;
        else if (AlignText == 2) {
          x += rect.getWidth() - size.getWidth();
        }
      }

      ClipState state = getCanvas().save();
      if (!hasTextClip) {
        getCanvas().setDirection(0.0F, -1.0F);
      }
      else {
        getCanvas().setDirection(-1.0F, 0.0F);
      }
      Matrix transform = getCanvas().getTransform();
      float[] components = transform.components();

      if (components[3] < 0.0F) {
        getCanvas().applyTransform(MatrixTransform2.concatMatrix(new Matrix(1.0F, 0.0F, 0.0F, 1.0F, x, Math.abs(rect.getY())), getCanvas().getTransform()));
      }
      else
      {
        getCanvas().applyTransform(MatrixTransform2.concatMatrix(new Matrix(1.0F, 0.0F, 0.0F, 1.0F, x, -rect.getY()), getCanvas().getTransform()));
      }

      // render the generated appearance stream with a nested renderer
      ContentTokenizer tokenizer = new ContentTokenizer(CharsetDecoder2.getDefaultEncoding().encodeString(content));
      PageRenderer2 renderer = new PageRenderer2(tokenizer.parse(), resources, canvas, this.page, false, resources);

      renderer.setBlendMode(mode);

      renderer.flushPath();

      renderer.setClipRect(FloatRect.EMPTY.Clone());
      getCanvas().restore(state);

      renderer.dispose();
    }
  }

  private PdfDictionary2 findFont(String fontName)
  {
    Dictionary fontDictionary = buildResourceDictionary(this.page.getPage().getResources(), "");

    PdfDictionary2 selectedFont = null;

    if (fontDictionary != null)
    {
      fontName = StringUtils.stripLeading(fontName, '/');

      if (fontDictionary.get_Item(fontName) instanceof PdfDictionary2)
      {
        selectedFont = CastUtil.as(fontDictionary.get_Item(fontName), PdfDictionary2.class);
      }

      if (fontDictionary.get_Item(fontName) instanceof PdfReference)
      {
        selectedFont = CastUtil.as(CastUtil.as(fontDictionary.get_Item(fontName), PdfReference.class).getReferencedObject(), PdfDictionary2.class);
      }
    }

    return selectedFont;
  }

  public void processContentElements(FontCache subSetWords)
  {
    if (contentElements != null)
    {
      Stack annotTypeStack = new Stack<>();
      Iterator localIterator1 = contentElements.iterator();
      while (localIterator1.hasNext()) {
        ContentOperation element = (ContentOperation)localIterator1.next();

        if ("".equals(element.getName())) {
          applyFont(element.getOperands());
          continue;
        }
        if ("".equals(element.getName())) {
          annotTypeStack.push(getAnnotType());
          continue;
        }
        if ("".equals(element.getName())) {
          if (annotTypeStack.size() > 0) {
            setAnnotType((String)annotTypeStack.pop());
          }
          continue;
        }
        if ((!"".equals(element.getName())) && (!"".equals(element.getName())) && (!"".equals(element.getName()))) {
          if ("".equals(element.getName())) {
            applyXObjectElement(element.getOperands(), subSetWords);
          }
          continue;
        }
        // text-showing operators: collect the glyphs used by the current font
        if ((this.annotType != null) && ((this.resources.containsResource(getAnnotType())) || (this.resources.containsResource(new StringBuilder().insert(0, this.annotType).append(EscapeUtil.encodeName("")).toString()))))
        {
          String word = StringUtils.joinWith("", element.getOperands());
          PdfFontWrapper fontResouce = null;
          if (this.resources.containsResource(new StringBuilder().insert(0, this.annotType).append(EncodingUtil.xorDecode("")).toString())) {
            fontResouce = CastUtil.as(this.resources.getResource(new StringBuilder().insert(0, getAnnotType()).append(EscapeUtil.encodeName("")).toString()), PdfFontWrapper.class);
          }
          else
            fontResouce = CastUtil.as(this.resources.getResource(getAnnotType()), PdfFontWrapper.class);
          if ((fontResouce != null) && fontResouce.fontFile.isValid() && (fontResouce.fontFile.getFontData() != null))
          {
            List codes = fontResouce.decodeTextToList(this, element.getName(), word);

            fontResouce.registerFont(subSetWords);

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

  public void flushPath() {
    setRenderEmbed(false);
  }

  public boolean hasTextClip()
  {
    return hasTextClip;
  }

  public PageRenderer2(ContentOutput g, ResourceDictionary resources, boolean extractImagesFormAnnotations) {
    processed = false;
    fonts = new Stack<>();
    matrix = new Stack<>();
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
    blendMode = RenderOptions.NORMAL;
    dashArray = null;
    annotationPoints = new List<>();
    layers = new List<>();
    canRender = false;
    isRenderingEnabled = true;
    extGStateMap = null;
    objectCache = new Dictionary<>();
    alpha = 0.0F;
    charSpacing = false;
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
    origin = PointF.zero();
    g.setMode(3);
    extractImagesFromAnnotations = extractImagesFormAnnotations;
  }

  private void concatenateMatrix(float M11, float M12, float M21, float M22, float offsetX, float offsetY)
  {
    getCanvas().applyTransform(MatrixTransform2.multiply(new Matrix(M11, M12, M21, M22, offsetX, -offsetY), getCanvas().getTransform()));
  }

  public PageRenderer2(ContentElementList contentElements, ResourceDictionary resources, ContentOutput g, PdfPage page, boolean newPage, ResourceDictionary xObjResources) {
    super();
    processed = false;
    fonts = new Stack<>();
    matrix = new Stack<>();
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
    blendMode = RenderOptions.NORMAL;
    dashArray = null;
    annotationPoints = new List<>();
    layers = new List<>();
    canRender = false;
    isRenderingEnabled = true;
    extGStateMap = null;
    objectCache = new Dictionary<>();
    alpha = 0.0F;
    charSpacing = false;
    inTextObject = false;
    dirty = true;
    doClip = true;
    if (g != null) {
      g.setFlags(4);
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
    origin = PointF.zero();
    if (g != null) {
      g.setMode(3);
    }
    this.page = page;
    if (newPage) {
      setPage(page);
    }
  }

  public void setGstateDirty(boolean value){
    dirty = value;
  }

  private void appendCurve(String[] curve)
  {
    PointF point1 = new PointF(getOrigin().getX(), getOrigin().getY());

    PointF point2 = new PointF(getOrigin().getX(), getOrigin().getY());
    PointF point3 = new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1]));
    PointF point4 = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));

    getPath().addCubicFromPoints(point1, point2, point3, point4);

    setOrigin(point4);
  }

  public void setHasClipPath(boolean value){
    hasClipPath = value;
  }
}
