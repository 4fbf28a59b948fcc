package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

public class PageRenderer2 implements Disposable, GraphicsSink {
    private GraphicsState pattern;
    private PathBuffer graphicsState;
    private Dictionary<String, GraphicsState> patternCache;
    private TextState textRun;
    private ContentOutput canvas;
    private Dictionary<String, Object> graphicsStateDict;
    private float alpha;
    private boolean flipped;
    private int lineJoin;
    private RenderOptions blendMode;
    private int lineCap;
    private float textLeading;
    private float miterLimit;
    private ContentElementList contentElements;
    private List<PageLayerDefine> layers;
    private Matrix matrix;
    public PdfPage page;
    public boolean clipped2;
    private Sized currentPoint;
    private ResourceDictionary resources;
    private ResourceDictionary resources2;
    private float lineWidth;
    private boolean hasTextClip;
    private Stack<Float> matrixStack;
    private Matrix clipPath;
    private String[] dashArray;
    private boolean isClipping;
    private Dictionary<String, Object> patternResources;
    public PdfDictionary2 annotation;
    private boolean hasPendingPath;

    private void strokePath(int mode) {
        Pen pen = new Pen(getStrokeColor());
        pen.setWidth(lineWidth);
        pen.setStartCap(lineCap);
        pen.setEndCap(lineCap);
        pen.setLineJoin(lineJoin);
        pen.setMiterLimit(miterLimit);
        if (dashArray != null) {
            applyDashPattern(pen);
        }
        SolidBrush brush = new SolidBrush(getFillColor());
        if (getCurrentPath() != null) {
            try {
                getCurrentPath().setFillMode(mode);
                if (getGraphicsState().getBrush() == null && pattern != null) {
                    Matrix brushMatrix;
                    // keep the texture brush's x offset relative to the canvas transform
                    if (pattern instanceof TextureBrush
                            && (brushMatrix = ObjectCast.castTo(pattern, TextureBrush.class).getTransform()).getElements()[4]
                            < canvas.getTransform().getElements()[4]) {
                        ObjectCast.castTo(pattern, TextureBrush.class)
                                .setTransform(new Matrix(brushMatrix.getElements()[0],
                                brushMatrix.getElements()[1], brushMatrix.getElements()[2],
                                brushMatrix.getElements()[3],
                                canvas.getTransform().getElements()[4] - brushMatrix.getElements()[4],
                                brushMatrix.getElements()[5]));
                    }
                    canvas.fillPath(pattern, getCurrentPath());
                } else {
                    getCanvas().fillPath(brush, getCurrentPath());
                }
                getCanvas().drawPath(pen, getCurrentPath());
            } catch (com.spire.ms.System.Exception e) {
                // a failed fill or stroke still resets the path below
            }
            getCurrentPath().reset();
        }
        pen.dispose();
        brush.dispose();
    }

    public boolean isNewPage() {
        return this.isClipping;
    }

    private void parseDashPattern(float[][] dashPattern, float[] dashOffSet) {
        StringUtil.splitByChar(StringUtil.replace(StringUtil.trimEndChar(StringUtil.trimStartChar(dashArray[0],
                '['), ']'), "\n", " "), ' ');
        String[] parts = StringUtil.splitByChar(StringUtil.replace(StringUtil.trimEndChar(StringUtil.trimStartChar(dashArray[0],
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

    public ContentOutput getCanvas() {
        return canvas;
    }

    public void releaseResources() {
        if (resources != null) {
            resources = null;
        }
        if (contentElements != null) {
            contentElements.clear();
            contentElements = null;
        }
    }

    @Override
    public float getRotation() {
        return alpha;
    }

    public void setXyLineRotate(boolean xyLineRotate) {
        hasTextClip = xyLineRotate;
    }

    public TextState getTextState() {
        return textRun;
    }

    public RenderOptions getBlendMode() {
        return blendMode;
    }

    private void addRecord(ContentRecord record) {
        appendRecord(record);
    }

    private void buildAnnotationAppearance(PdfDictionary2 annotElements, Rectangle2 rect) throws com.spire.ms.System.Exception {
        String content = "";
        String defaultCaption = ObjectCast.castTo(annotElements.get(""), PdfString.class).getStringValue();
        Dictionary<String, Object> capObject = new Dictionary<>();
        for (String str : StringUtil.splitByChar(defaultCaption, ';')) {
            String key = StringUtil.splitByChar(str, ':')[0];
            capObject.addItem(key, StringUtil.splitByChar(str, ':')[1]);
        }
        String type = ObjectCast.castTo(annotElements.get(""), PdfString.class).getStringValue().toUpperCase();
        String caption = ObjectCast.castTo(annotElements.get("Contents"), PdfString.class).getStringValue();
        PdfNumber rotate = ObjectCast.castTo(annotElements.get(""), PdfNumber.class);
        float borderWidth = 1;
        if (annotElements.hasKey("Border") && annotElements.get("Rect") instanceof PdfArray) {
            borderWidth = ObjectCast.castTo(ObjectCast.castTo(annotElements.get("Border"), PdfArray.class).get(2), PdfNumber.class).floatValue();
        }
        PdfDictionary2 extGState = new PdfDictionary2();
        PdfDictionary2 extGStateProp = new PdfDictionary2();
        PdfDictionary2 resources = new PdfDictionary2();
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
                    bc = StringUtil.concatStrings(bc, Base64Codec.parseIntChecked(fontColor.substring(0, 2), 16) + " ");
                    fontColor = fontColor.substring(2);
                }
            }
        }
        ResourceDictionary appearanceResources = createResources();
        appearanceResources.addResource("", resources);
        String fontName = "";
        float size = 0;
        int index = capObject.get_Item("font").toString().indexOf(EncodingUtil.decode(""));
        String[] fontInfo = StringUtil.splitByChar(capObject.get_Item("font").toString().substring(0, 0 + index), ' ');
        for (int i = 0; i < fontInfo.length; i++) {
            if (i < fontInfo.length - 1) {
                fontName = new StringBuilder().insert(0, fontName).append(fontInfo[i]).append(' ').toString();
            } else {
                float[] sizeHolder = {size};
                FloatUtil.tryParse(fontInfo[i], sizeHolder);
                size = sizeHolder[0];
            }
        }
        String key2 = GuidFactory.newGuid().toString();
        if (!StringUtil.isEmptyOrNull(fontName)) {
            fontName = StringUtil.trimChars(fontName, ' ');
            appearanceResources.addResource(key2, fontName);
        }
        String fontStrokeColor = "";
        PdfArray strokeColor;
        if (annotElements.get("") instanceof PdfReference) {
            strokeColor = ObjectCast.castTo(ObjectCast.castTo(annotElements.get(""), PdfReference.class).getReferencedObject(), PdfArray.class);
        } else {
            strokeColor = (annotElements.get("") instanceof PdfArray) ? ObjectCast.castTo(annotElements.get(""), PdfArray.class) : new PdfArray();
        }
        if (strokeColor.size() == 0) {
            fontStrokeColor = StringDecoder.decode("");
        } else {
            fontStrokeColor = new StringBuilder().append(ObjectCast.castTo(strokeColor.get(0), PdfNumber.class).floatValue()).append(" ").append(ObjectCast.castTo(strokeColor.get(1), PdfNumber.class).floatValue()).append(" ").append(ObjectCast.castTo(strokeColor.get(2), PdfNumber.class).floatValue()).toString();
        }
        content = new StringBuilder().insert(0, EncodingUtil.decode("")).append(type).append(StringDecoder.decode("")).append(borderWidth).append(EncodingUtil.decode("")).toString();
        content = StringUtil.concatStrings(content, rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight() + StringDecoder.decode(""));
        content = StringUtil.concatStrings(content, new StringBuilder().insert(0, EncodingUtil.decode("")).append(fontStrokeColor).append(StringDecoder.decode("")).toString());
        content = StringUtil.concatStrings(content, rect.getX() + borderWidth / 2 + " " + (rect.getY() + borderWidth / 2) + " " + (rect.getWidth() - borderWidth) + " " + (rect.getHeight() - borderWidth) + EncodingUtil.decode(""));
        content = StringUtil.concatStrings(content, new StringBuilder().insert(0, StringDecoder.decode("")).append(bc).append(EncodingUtil.decode("")).append(rect.getX()).append(" ").append(rect.getY() + rect.getHeight() - size).append(StringDecoder.decode("")).toString());
        content = StringUtil.concatStrings(content, new StringBuilder().insert(0, "/").append(key2).append(" ").append(size).append(EncodingUtil.decode("")).toString());
        String[] words = StringUtil.splitByChar(caption, ' ');
        String text = "", s = "";
        FloatSize textSize = new FloatSize(0, 0);
        FontMatch font = new FontMatch(fontName, (int) (size + 0.5), 0);
        // wrap the caption into lines that fit the rectangle's width
        for (String word : words) {
            text = StringUtil.concatStrings(text, new StringBuilder().insert(0, word).append(" ").toString());
            textSize = getCanvas().measureString(text, font, Sized.zero(), new FontRenderContext2(FontRenderContext2.defaultInstance()));
            FontRenderContext2 w = new FontRenderContext2();
            w.setLimit(2048);
            if (textSize.getWidth() > rect.getWidth()) {
                content = StringUtil.concatStrings(content, new StringBuilder().insert(0, StringDecoder.decode("")).append(s).append(EncodingUtil.decode("")).append(-textSize.getHeight()).append(StringDecoder.decode("")).toString());
                text = new StringBuilder().insert(0, word).append(" ").toString();
            }
            s = StringUtil.concatStrings(s, new StringBuilder().insert(0, word).append(" ").toString());
        }
        content = StringUtil.concatStrings(content, new StringBuilder().insert(0, EncodingUtil.decode("")).append(text.substring(0, 0 + (text.length() - 1))).append(StringDecoder.decode("")).toString());
        ClipState stateClip = getCanvas().getClipState();
        ContentTokenizer tokenizer = new ContentTokenizer(CharsetDecoder2.getDefaultEncoding().encode(content));
        PageRenderer2 content2 = new PageRenderer2(tokenizer.parse(), appearanceResources, canvas, page, false, appearanceResources);
        content2.setBlendMode(RenderOptions.DEFAULT);
        content2.initialize();
        content2.setClipRect(Rectangle2.EMPTY.Clone());
        getCanvas().restoreClipState(stateClip);
        content2.dispose();
    }

    @Override
    public Sized getOrigin() {
        return currentPoint;
    }

    public void setFlipped(boolean value) {
        flipped = value;
    }

    private void loadPatternResource(String resName) {
        if (pattern != null) {
            pattern.dispose();
            pattern = null;
        }
        PdfDictionary2 colorDictionary = null;
        boolean isRes2 = resources2 != null;
        if (isRes2 && resources2.containsResource("Pattern")) {
            colorDictionary = ObjectCast.castTo(resources2.getResource("Pattern"), PdfDictionary2.class);
        } else if (resources.containsResource("Pattern")) {
            colorDictionary = ObjectCast.castTo(resources.getResource("Pattern"), PdfDictionary2.class);
        }

        if ((resources != null && resources.containsResource(resName)) || (colorDictionary != null && colorDictionary.hasKey(resName))) {
            ResourceEntry2 brushObj = null;
            if (isRes2) {
                brushObj = ObjectCast.castTo(resources2.getResource(resName), ResourceEntry2.class);
            } else {
                brushObj = ObjectCast.castTo(resources.getResource(resName), ResourceEntry2.class);
            }
            if (brushObj == null && colorDictionary.get(resName) instanceof PdfReference) {
                brushObj = new ResourceEntry2(ObjectCast.castTo(ObjectCast.castTo(colorDictionary.get(resName), PdfReference.class).getReferencedObject(), PdfDictionary2.class), resName);
            }
            if (brushObj == null) {
                return;
            }
            try {
                brushObj.getResources();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (brushObj.getDictionary().containsKey2(new PdfName("PatternType"))) {
                PdfDictionary2 patDict = brushObj.getDictionary();
                PdfNumber typeObj = ObjectCast.castTo(patDict.getItem(new PdfName("PatternType")), PdfNumber.class);
                PdfNumber paintTypeObj = ObjectCast.castTo(patDict.getItem(new PdfName("PaintType")), PdfNumber.class);
                PdfNumber tilingTypeObj = ObjectCast.castTo(patDict.getItem(new PdfName("TilingType")), PdfNumber.class);
                if (typeObj != null && typeObj.intValue() == 2) {
                    PdfDictionary2 shadingDict = patDict.get("Shading") instanceof PdfReference ? ObjectCast.castTo(ObjectCast.castTo(patDict.get("Shading"), PdfReference.class).getReferencedObject(), PdfDictionary2.class) : ObjectCast.castTo(patDict.get("Shading"), PdfDictionary2.class);
                    if (shadingDict.hasKey("ColorSpace")) {
                        PdfName colorSpaceObj = ObjectCast.castTo(shadingDict.get("ColorSpace"), PdfName.class);
                        if (colorSpaceObj != null) {
                            ColorSpace colorSpace = createColorSpace(new String[]{colorSpaceObj.getName()});
                            Shading shading = null;
                            try {
                                shading = new Shading(shadingDict, colorSpace, false);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            pattern = shading.createPaint(patDict.get("Matrix"));
                        }
                    }
                } else if (typeObj != null && typeObj.intValue() == 1) {
                    if (paintTypeObj != null && paintTypeObj.intValue() == 2) {
                        if (tilingTypeObj != null && tilingTypeObj.intValue() == 1) {
                            pattern = new SymbolPattern(5, getFillColor(), Color.ofArgb(0, 0, 0, 0));
                        }
                    } else {
                        brushObj.setSubtype("Form");
                        createTilingPattern(brushObj);
                    }
                }
            }
        }
        if (pattern != null && !patternCache.containsKey(resName)) {
            patternCache.addItem(resName, ObjectCast.castTo(pattern.deepClone(), GraphicsState.class));
        }
    }

    public Dictionary<String, Object> getPatternResources() {
        if (patternResources == null) {
            patternResources = buildResourceDictionary(page.getPage().getDictionary(), "Pattern");
        }
        return patternResources;
    }

    public FontCache getDocumentFontCache() {
        if (page != null && page.getPage() != null && page.getPage().getDocument() != null) {
            return page.getPage().getDocument().getFontCache();
        } else {
            return null;
        }
    }

    public void setTextState(TextState value) {
        textRun = value;
    }

    public void setColor(Color value) {
        graphicsState.setColor(value);
    }

    private void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        textRun = null;
        setOrigin(IntPoint.fromPoint2D(IntPoint.ORIGIN));
        clipped2 = true;
    }
}
