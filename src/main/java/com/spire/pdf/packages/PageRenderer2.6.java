package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageWidget;

import java.util.Iterator;

public class PageRenderer2 implements RunSource, GraphicsSink {
    private Rectangle2 clipBox = Rectangle2.EMPTY.Clone();

    /*
     * Fields.
     */
    private GraphicsState pattern;
    private PathBuffer graphicsState;
    private boolean fillStroke;
    private ResourceDictionary resources2;
    private int strokeAlpha;
    private List<Sized> annotationPoints;
    private int fillAlpha;
    private String[] dashArray;
    private int renderMode;
    private Matrix clipPath2;
    private boolean highLight;
    private float charSpacing;
    private float textLeading;
    private int dashMode;
    private Dictionary<String, Object> graphicsStateDict;
    public PdfPage page;
    private ClipRule pageFont;
    private ResourceDictionary resources;
    private boolean hasTextClip;
    private float horizontalScaling;
    private List<PageLayerDefine> layers;
    public PdfDictionary2 annotation;
    private boolean clipped;
    private boolean flipped;
    private Matrix clipPath;
    private float wordSpacing;
    private ContentOutput canvas;
    public String fontName;

    public void setPage(PdfPage page) {
        PdfPage pdRect = page;
        switch (pdRect.getRotation2()) {
            case Rotate_Angle_0:
                do {
                    if (0 == 0) {
                        this.canvas.translate(0.0f, this.canvas.getPageInfo().getHeight());
                        this.canvas.getPageInfo().getHeight();
                        break;
                    }
                } while (false);
                break;
            case Rotate_Angle_90:
                this.canvas.translate(0.0f, 0.0f);
                this.canvas.rotateDegrees(90.0f);
                break;
            case Rotate_Angle_180:
                this.canvas.translate(this.canvas.getPageInfo().getWidth(), 0.0f);
                this.canvas.rotateDegrees(180.0f);
                break;
            case Rotate_Angle_270:
                this.canvas.translate(this.canvas.getPageInfo().getPageWidth(), this.canvas.getPageInfo().getHeight());
                this.canvas.rotateDegrees(270.0f);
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
                this.canvas.translate(-lowestX, lowestY);
        }
        this.clipPath2 = this.canvas.getTransform();
    }

    public void setClipRect(Rectangle2 rect2) {
        this.clipBox = rect2;
    }

    private ColorSpace resolveColorSpace(String[] params) {
        String colorSpaceName = params[0];
        // Remove the slashes of the PDF name syntax
        colorSpaceName = colorSpaceName.replace("/", "");
        ColorSpace colorSpace = null;
        try {
            PdfDictionary2 colorSpaceDict;
            if(PdfDocumentBase.isFreeVersion){
                colorSpaceDict = page.getPage().getPageDictionary();
                PdfObject2 colorspace = colorSpaceDict.get("ColorSpace");
                if(colorspace == null){
                    if(resources2 != null){
                        // the page dictionary has no ColorSpace: wrap the one of the resources
                        colorspace = ObjectCast.castTo(resources2.getResource("ColorSpace"), PdfDictionary2.class);
                        PdfDictionary2 colorSpaceDict2 = new PdfDictionary2();
                        colorSpaceDict2.getEntries().addItem(new PdfName2("ColorSpace"), colorspace);
                        colorSpace = ColorSpace.parseFromDictionary(new PdfName2(colorSpaceName), colorSpaceDict2);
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

    private void applyStrokeStyle(int mode) {
        GraphicsStateScope pen;
        pen = new GraphicsStateScope(getFillColor());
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
                if ((getPath().getBounds().equals(Rectangle2.EMPTY) && getPath().getPointCount() == 2)) {
                    Rect rect = new Rect(ValueConverter.toInt32(Float.valueOf(getPath().getPoints()[0].getX())), ValueConverter.toInt32(Float.valueOf(getPath().getPoints()[0].getY())), ValueConverter.toInt32(Float.valueOf(pen.getLineWidth())), ValueConverter.toInt32(Float.valueOf(pen.getLineWidth())));
                    TextScope textScope = new TextScope(pen.getBrush());
                    try {
                        getCanvas().fillRegion(textScope, rect);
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
                        getCanvas().drawStroke(pen, getPath());
                    } catch (com.spire.ms.System.Exception e) {
                    }
                }
            }
            getPath().clearPath();
        }
        pen.dispose();
    }

    private void applyFontSettings(String[] params) {
        setSpacing(Float.parseFloat(params[params.length - 1]));
        if (this.getSpacing() == 0) {
            this.setSpacing(0.001f);
        }
        String fontName = params[params.length - 2].replace("/", "");
        popFrame(fontName);
    }

    private void applyPaintMode(int mode) {
        if (getPath() != null) {
            boolean drawn = false;
            try {
                getPath().setFillMode(mode);
                ColorValue color = getLineStyle();
                PdfObject2 pdfObj;
                if ((annotation != null && annotation.hasKey("") && annotation.hasKey("") && ((pdfObj = annotation.get("")) instanceof PdfName2) && EscapeUtil.unescape("").equals(ObjectCast.castTo(pdfObj, PdfName2.class).getName()))) {
                    if (!"".equals(fontName) && !"Normal".equals(fontName)) {
                        drawn = true;
                    }
                }
                if (pattern != null && pattern instanceof ImagePattern) {
                    ImagePattern imageBrush = ObjectCast.castTo(pattern, ImagePattern.class);
                    Matrix matrix = getCanvas().getTransform();
                    Matrix imageMatrix = imageBrush.getTransform2();
                    imageBrush.transform(clipPath2, 0);
                    getCanvas().setTransformMatrix(new Matrix());
                    getPath().transformWith(matrix);
                    getCanvas().fillPattern(imageBrush, getPath());
                    imageBrush.setTransform2(imageMatrix);
                    getCanvas().setTransformMatrix(matrix);
                    if (pattern != null) {
                        this.pattern.dispose();
                    }
                    pattern = null;
                    drawn = true;
                } else {
                    if ((pattern != null && pattern instanceof SymbolPattern)) {
                        getCanvas().fillPattern(pattern, getPath());
                        if (pattern != null) {
                            this.pattern.dispose();
                        }
                        pattern = null;
                        drawn = true;
                    } else {
                        if (pattern != null) {
                            this.getCanvas().fillPattern(this.pattern, this.getPath());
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
                        int alpha = Math.min(strokeAlpha, fillAlpha);
                        TextScope textBrush = new TextScope(ColorValue.fromRgba(alpha, color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF));
                        if (highLight) {
                            canvas.getGraphics2D().setXORMode(ColorValue.toXorColor(ColorValue.getBackground()));
                        } else {
                            canvas.getGraphics2D().setPaintMode();
                        }
                        getCanvas().fillPattern(textBrush, getPath());
                        canvas.getGraphics2D().setPaintMode();
                    } else {
                        getCanvas().fillPattern(new GraphicsStateScope(color).getPath(), getPath());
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

    private void drawFormXObject(String[] params) {
        if (params.length > 0) {
            ClipState clipState = getCanvas().getClipState();
            String formName = params[0].replace("/", "");
            if (resources.containsResource(formName)) {
                ResourceEntry2 formXObject;
                if((formXObject = ObjectCast.castTo(resources.getResource(formName), ResourceEntry2.class)) == null) {
                    formXObject = new ResourceEntry2(ObjectCast.castTo(resources.getResource(formName), PdfDictionary2.class), formName);
                }
                if (!isNewPage()) {
                    formXObject.setClipped(isClipped());
                }
                formXObject.setPage(getPage().getPage());
                formXObject.setForcePaint(isTransparent());
                formXObject.setHighlighted(highLight);
                try {
                    formXObject.drawContent(getCanvas(), resources, this);
                }catch (Exception e){

                }
            }
            getCanvas().restoreClipState(clipState);
        }
    }

    public List<Sized> getAnnotationPoints() {
        return annotationPoints;
    }

    private void applyXObjectElement(String[] params, FontCache docSelfFontCache) {
        String xobjetName = params[0].replace("/", "");
        ContentElementList content = null;
        if (resources.containsResource(xobjetName)) {
            ResourceEntry2 xobject;
            if((xobject = ObjectCast.castTo(resources.getResource(xobjetName), ResourceEntry2.class)) == null) {
                xobject = new ResourceEntry2(ObjectCast.castTo(resources.getResource(xobjetName), PdfDictionary2.class), xobjetName);
            }
            xobject.setPage(getPage().getPage());
            try {
                content = xobject.getFormContext(resources);
            }catch (Exception e) {
                e.printStackTrace();
            }
            ResourceDictionary xobjRes = null;
            try {
                xobjRes  = ResourceEntry2.buildResources(xobject.getPage(), xobject.getDictionary());
            }catch (Exception e) {
                e.printStackTrace();
            }

            xobjRes.addAllResources(getPage().getResources());

            ResourceDictionary xobjRes2 = null;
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

    private void applyGraphicsStateEntry(String entryName, PdfObject2 entryValue) {
        boolean isNumber = false;
        float strokeAlphaFloat = 0.0f;
        if (entryValue instanceof PdfNumber) {
            isNumber = true;
            strokeAlphaFloat = ObjectCast.castTo(entryValue, PdfNumber.class).floatValue();
        }
        if (StringUtil.isNullOrEmpty(entryName)) {
            return;
        }
        switch (TOKEN_TABLE.indexOf(entryName)) {
            case 66:
                do {
                    if (0 == 0) {
                        if (isNumber) {
                            ColorValue c = getGraphicState().getStrokeColor();
                            byte alpha = (byte) (int) (strokeAlphaFloat * 255.0);
                            if (clipped) {
                                alpha = (byte) ((alpha & 0xFF) * fillAlpha / 255);
                            }
                            getGraphicState().setStrokeColor(ColorValue.fromRgba(alpha & 0xFF, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF));
                        }
                        return;
                    }
                } while (false);
                return;
            case 67:
                if (isNumber && getGraphicState().getFillColor() != null) {
                    ColorValue c = getGraphicState().getFillColor();
                    byte alpha = (byte) (int) (strokeAlphaFloat * 255.0);
                    if (clipped) {
                        alpha = (byte) ((alpha & 0xFF) * fillAlpha / 255);
                    }
                    strokeAlpha = (alpha & 0xFF);
                    getGraphicState().setFillColor(ColorValue.fromRgba(alpha & 0xFF, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF));
                }
                return;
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
                if (!(entryValue instanceof PdfReference)) {
                    annotation = ObjectCast.castTo(entryValue, PdfDictionary2.class);
                    return;
                }
                annotation = ObjectCast.castTo((ObjectCast.castTo(entryValue, PdfReference.class)).getReferenced(), PdfDictionary2.class);
                return;
            case 73:
                if (!(entryValue instanceof PdfName2))
                    return;
                fontName = ObjectCast.castTo(entryValue, PdfName2.class).getName();
                return;
            case 74:
                if (!(entryValue instanceof PdfBoolean))
                    return;
                setGrouped(ObjectCast.castTo(entryValue, PdfBoolean.class).getValue());
                return;
            default:
                break;
        }
    }

    private PageLayerDefine findPageLayer(String[] params) {
        PageLayerDefine layer=null;
        String mcLayer = "";
        if (params.length > 1) {
            mcLayer = StringUtil.trimStart(params[1], '/');
        }
        if (page.getPage() instanceof PdfPageWidget) {
            Iterator layerIterator = ObjectCast.castTo(page.getPage(), PdfPageWidget.class).getPageLayerDefines().iterator();
            while (layerIterator.hasNext()) {
                PageLayerDefine pageLayerDefine = (PageLayerDefine) layerIterator.next();
                if (StringUtil.equalsWithMode(pageLayerDefine.getName(), mcLayer,(short) 1)) {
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

    public List<Sized> collectAnnotationPoints() {
        List rects = new List<>();
        List[] rectsHolder = {rects};
        List<Sized> results = renderContents(false, true, rectsHolder);
        rects = rectsHolder[0];
        return results;
    }

    @Override
    public ColorValue getLineStyle() {
        if (graphicsState.getFillColor().isValid()) {
            graphicsState.setFillColor(ColorValue.fromRgba(255, 0, 0, 0));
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

    private void applyAnnotationWithParent(PdfDictionary2 annotDict, Rectangle2 rect, String annotType, boolean canApplyTheRect) {
        PdfDictionary2 parentDict;
        if ((annotDict.get("Parent") instanceof PdfReference) && (parentDict = ObjectCast.castTo((ObjectCast.castTo(annotDict.get("Parent"), PdfReference.class)).getReferenced(), PdfDictionary2.class)) != null) {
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
                applyAnnotationRect(parentDict, rect);
                if (reserv1 != null) {
                    parentDict.setPrimitive("", reserv1);
                }
                hasAppearance = true;
            }
            if(!hasAppearance){
                if (annotDict.hasKey("") && annotDict.hasKey("")){
                    if(canApplyTheRect){
                        applyAnnotationRect(annotDict, rect);
                        return;
                    }
                }
                PdfNumber val;
                if (!hasAppearance&&annotDict.hasKey("")&&!annotDict.hasKey("")){
                    val = ObjectCast.castTo(annotDict.get(""), PdfNumber.class);
                    if (val != null && val.getIntValue() == 4)
                    {
                        applyAnnotationRect(annotDict, rect);
                    }
                }
            }
        }
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    private void initGraphicsState() {
        graphicsState = new PathBuffer();
    }

    public void setPageFont(ClipRule pageFont) {
        this.pageFont = pageFont;
    }
}
