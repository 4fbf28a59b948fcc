package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

/**
 * Holds the graphics and text state used while rendering page content.
 */
public class PageRenderer2 implements Disposable, TextSettings{
    private TransformablePaint pattern;
    private GraphicsState9 graphicsState;
    private Stack<TransformablePaint> patternStack;
    private boolean inText;
    private Dictionary<Long, Object> objectCache;
    private float horizontalScaling;
    private PdfTextFragment2 textRun;
    private AffineMatrix2 matrix;
    private Dictionary<String, TransformablePaint> patternCache;
    private Stack<ResourceState> resourceStack;
    private Dictionary<String,Object> shadingResources;
    private AffineMatrix2 baseMatrix;
    private float charSpacing;
    private boolean dashFlag;
    private int dashMode;
    public boolean textStarted;
    private Stack<Boolean> clipStateStack;
    private Stack<Float> scalingStack;
    private boolean pathPending;
    private AffineMatrix2 lineMatrix;
    private boolean fillPending;
    private Stack<Float> spacingStack;
    private FloatPoint currentPoint;
    private boolean textClip;
    private float renderScale;
    private List<PageLayerDefine> layers;
    private boolean isRenderingEnabled;

    public void setVisible(boolean value)
    {
        isClipping = value;
    }

    private boolean fillNonZero;

    @Override
    public void setUnderline(boolean value)
    {
        fillStroke = value;
    }

    private boolean fillStroke;

    private boolean highLight;

    public boolean isStrokeEnabled()
    {
        return highLight;
    }

    private void appendCurve(String[] curve)
    {
        FloatPoint start = new FloatPoint(getOrigin().getX(),getOrigin().getY());
        FloatPoint p1 = new FloatPoint((float)Float.parseFloat(curve[0]),-(float)Float.parseFloat(curve[1]));
        FloatPoint p2 = new FloatPoint((float)Float.parseFloat(curve[2]),(float)-Float.parseFloat(curve[3]));
        FloatPoint end = new FloatPoint((float)Float.parseFloat(curve[4]),(float)-Float.parseFloat(curve[5]));
        getPath().addCubicFromPoints(start, p1, p2, end);
        setOrigin(new FloatPoint((float)Float.parseFloat(curve[4]),(float)-Float.parseFloat(curve[5])));
    }

    public static void emitTextOn(PageRenderer2 target, String tokenType, PdfFontObject structure, String decodedText, boolean increaseWidth)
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
            if(getGraphicState().getStrokeColor() == Color.EMPTY)
            {
                getGraphicState().setStrokeColor(Color.fromArgb(255 , (int)blue, (int)green,(int)red));
            }
            else
            {
                getGraphicState().setStrokeColor(Color.fromArgb(255,(int)blue,(int)green,(int)red));
            }
        }
        else
        {
            if(getGraphicState().getFillColor() == Color.EMPTY)
            {
                getGraphicState().setFillColor(Color.fromArgb(255,(int)blue,(int)green,(int)red));
            }
            else
            {
                getGraphicState().setFillColor(Color.fromArgb(getGraphicState().getFillColor().getAlphaValue()& 0xFF,(byte)(int) blue& 0xFF, (byte)(int)green& 0xFF, (byte)(int)red& 0xFF));
            }
        }
    }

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

    private float leading;

    public Color getFillColor()
    {
        if(graphicsState.getStrokeColor().isTransparent())
            graphicsState.setStrokeColor(Color.fromArgb(255,0,0,0));
        return graphicsState.getStrokeColor();
    }

    /**
     * Advances past the pending text run and starts a new one for the decoded text.
     */
    private void emitText(String tokenType, PdfFontObject structure, String decodedText, boolean increaseWidth)
    {
        if(this.textRun != null)
        {
            try
            {
                if(!structure.fontDescriptor.isPlainFont())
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
        this.textRun.setStrokeBrush(getFillColor());
        if (getLineStyle() != Color.EMPTY)
            this.textRun.setFillBrush(getLineStyle());
        else
            this.textRun.setFillBrush(Color.defaultColor());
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
        if(pen.getLineWidth() == 0){pen.setLineWidth(72.0f / getCanvas().getDpi());}
        FloatPoint[] points = new FloatPoint[2];
        points[0] = new FloatPoint(0, 0);
        points[1] = new FloatPoint(0, pen.getLineWidth());
        getCanvas().getTransformer().transformPoints(points);

        float length = (float)Math.sqrt(Math.pow(points[0].getX() - points[1].getX(), 2) + Math.pow(points[0].getY() - points[1].getY(), 2));

        float unit = 72.0f / getCanvas().getDpi();
        for (int i = 0; i < dashPattern.length; i++)
        {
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

    public void setInPath(boolean value)
    {
        clipFlag = value;
    }

    private boolean clipFlag;

    private void applyWordSpacing(String[] spacing)
    {
        charSpacing = Float.parseFloat(spacing[0]);
    }

    private boolean isClipping;

    private float wordSpacing;

    @Override
    public void setLineStyle(Color value)
    {
        graphicsState.setFillColor(value);
    }


    public boolean isInText()
    {
        return inText;
    }

    private Dictionary<String,Object> extGStateMap;

    private PageRenderer2 parent;

    public void setParent(PageRenderer2 value)
    {
        parent = value;
    }

    private AffineMatrix2 clipPath2;

    private void applyColorSpace(String[] colorElement, String type, ColorSpace colorSpace )
    {
        boolean process = false;
        float[] rgbValues = new float[]{0.0f,0.0f,0.0f};
        if(colorElement.length != 3 && colorElement.length != 4 && colorSpace != null && colorSpace.spaceType == ColorModel3.PATTERN)
        {
            String colorValue = StringUtil.joinWith("", colorElement);
            if("/".equals(colorValue.substring(0, 1)))
            {
                String patternName = StringUtil.stripLeading(colorValue, '/');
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
                return;
            }
            return;
        }
        if(colorSpace!= null)
        {
            CultureInfo currentCulture = ConfigManager.getInstance().getCulture();
            ConfigManager.getInstance().setCulture(CultureInfo.getCachedInvariant());

            float[] bound = new float[colorElement.length];
            for(int i = 0 ; i < colorElement.length ; i++)
            {
                float[] parsed = new float[]{bound[i]};
                FloatUtils.tryParse(colorElement[i], parsed);
                bound[i] = parsed[0];
            }
            if(colorSpace.getMatrix() == ColorModel3.PATTERN)
            {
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
                String patternName = StringUtil.stripLeading(colorElement[3], '/');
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

            String colorValue = StringUtil.joinWith("", colorElement);
            if("/".equals(colorValue.substring(0, 1)))
            {
                String patternName = StringUtil.stripLeading(colorValue, '/');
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
                    FloatUtils.tryParse(colorElement[i], parsed);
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
    public PdfPageRenderCache page;

    public PdfPageRenderCache getPage()
    {
        return page;
    }

    public PdfDictionary annotation;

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
                    dict.getEntries().addItem(new PdfName("Shading"),VariantConverter.castTo(resources2.getResource("Shading"),PdfObject2.class));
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
                    beginShadingScope();
                    PdfObject2 colorSpaceObj;
                    if((colorSpaceObj = shadingObj.get("ColorSpace")) != null
                            && colorSpaceObj instanceof PdfReference2)
                    {
                        ColorSpace colorSpace = null;
                        long objectNumber = VariantConverter.castTo(colorSpaceObj, PdfReference2.class).getReference().objectId;
                        if(objectCache.containsKey(objectNumber))
                            colorSpace = VariantConverter.castTo(objectCache.get_Item(objectNumber), ColorSpace.class);
                        else
                        {
                            if((VariantConverter.castTo(colorSpaceObj,PdfReference2.class)).getValue() instanceof PdfName)
                                colorSpaceObj  = VariantConverter.castTo((VariantConverter.castTo(colorSpaceObj,PdfReference2.class)).getValue(),PdfName.class);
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
                    endShadingScope();
                }
            }
        }
    }

    private boolean inSoftMask;

    public void setInSoftMask(boolean value)
    {
        inSoftMask = value;
    }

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

    private ResourceMap resources,resources2;

    private void setClipBox(String[] rectangle)
    {
        float x = Float.parseFloat(rectangle[0]);
        float y = -(float)Float.parseFloat(rectangle[1]);
        float width = Float.parseFloat(rectangle[2]);
        float height = Float.parseFloat(rectangle[3]);
        clipBox = new FloatRect(x,y,width,height);
    }

    private FloatRect clipBox = FloatRect.EMPTY.Clone();

    public void setClipPath(AffineMatrix2 value)
    {
        clipPath2 = value;
    }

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

}
