package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Iterator;

public class PageRenderer2 implements Disposable, TextSettings {
    private Brush pattern;
    private GraphicsState9 graphicsState;
    private boolean dirty;
    private boolean inTextObject;
    private float alpha;
    private boolean fillStroke;
    private boolean clipFlag;
    private ResourceMap resources2;
    private AffineMatrix2 matrix;
    private Dictionary<String, Brush> patternCache;
    private RenderMode blendMode;
    private Stack<GraphicsState5> resourceStack;
    private int fillAlpha;
    private boolean skipAnnotations;
    private ContentRecorder contentElements;
    private AffineMatrix2 clipPath2;
    private AffineMatrix2 baseMatrix;
    private boolean highLight;
    private boolean fillNonZero;
    private char[] delimiters;
    private Dictionary<String, Object> graphicsStateDict;
    public PageRenderCache page;
    private boolean clipped;
    private Stack<Float> valueStack;
    private boolean transparencyGroup;
    private AffineMatrix2 clipPath;
    private float storedValue;
    private ResourceMap resources;
    private float horizontalScaling;

    public void renderAnnotations(boolean renderEmbed) {
        CultureInfo previousCulture = ConfigManager.getContext().getCulture();
        ConfigManager.getContext().setCulture(CultureInfo.getCachedInvariant());
        fillStroke = renderEmbed;
        ResourceMap activeResources = resources;
        if (resources2 != null) {
            activeResources = resources2;
        }
        clipPath2 = getCanvas().getCurrentMatrix();
        GraphicsState5 clipState = getCanvas().getClipState();
        if (contentElements != null) {
            Iterator elements = contentElements.iterator();
            for (Iterator cursor = elements; cursor.hasNext(); cursor = elements) {
                ContentElement element = (ContentElement) elements.next();
                processElement(element);
            }
        }
        if (getParent() == null) {
            getCanvas().restoreClipState(clipState);
        }
        if (activeResources != null && activeResources.containsResource("Annots") && !skipAnnotations) {
            PdfArray annots;
            PdfArray annotsArray = annots = VariantConverter.castTo(activeResources.getResource("Annots"), PdfArray.class);
            activeResources.removeResource("Annots");
            if (annotsArray != null) {
                prepareAnnotations();
                processAnnotations(annots);
                if (activeResources.getResource("NeedAppearances") instanceof PdfBoolean) {
                    if ((VariantConverter.castTo(activeResources.getResource("NeedAppearances"),
                            PdfBoolean.class)).isTrue()) {
                        activeResources.removeResource("NeedAppearances");
                        PdfNewDocument.getThreadContext().flushUpdates();
                    }
                }
            }
        }
        ConfigManager.getContext().setCulture(previousCulture);

    }

    public void setRenderMode(int value) {
        {
            fillAlpha = ((int) value);
        }
    }

    @Override
    public AffineMatrix2 getColor() {
        return this.matrix;

    }

    public Dictionary<String, Object> getCommandObjects() {
        Dictionary<String, Object> schemas = null;
        if (contentElements != null) {
            Iterator iterator = (contentElements).iterator();

            while (iterator.hasNext()) {
                ContentElement element;
                String name = (element = (ContentElement) iterator.next()).getName();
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

                switch (tokenTable.indexOf(StringUtils.toKey(name))) {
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
                    ContentElement element = (ContentElement) elements.next();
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
                ((Brush) (entry = (KeyValuePair) entries.next())
                        .getValue()).dispose();
            }

            (patternCache).clear();
        }

        this.inTextObject = true;

    }

    private boolean needsAppearances() throws com.spire.ms.System.Exception {
        PdfDictionary acroForm = null;
        if (this.page != null && (this.page.getPage() != null)
                && (this.page.getPage().getDocument() != null)
                && (this.page.getPage().getDocument()).getCatalog() != null) {
            if ((this.page.getPage().getDocument()).getCatalog()
                    .get("AcroForm") instanceof PdfDictionary) {
                acroForm = VariantConverter.castTo(((this.page.getPage().getDocument())
                        .getCatalog()).get("AcroForm"), PdfDictionary.class);
            } else if ((this.page.getPage().getDocument()).getCatalog().get("AcroForm") instanceof PdfReference) {
                acroForm = (PdfDictionary) VariantConverter.castTo((VariantConverter.castTo(((this.page.getPage().getDocument()).getCatalog())
                        .get("AcroForm"), PdfReference.class)).resolve(), PdfDictionary.class);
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

    public ObjectHolder createType3Glyph(PdfObject2 pdfObject, PdfDictionary fontObject, AffineMatrix2 matrix,
            ObjectHolder cacheType3FontGraphics, float[] fontSize) {
        ObjectHolder result = null;
        GraphicsState5 clipState = this.getCanvas().getClipState();
        fontSize[0] = this.getFontSize();
        boolean nonStroking = false;
        if (matrix != null && (fontObject.get("FontBBox") instanceof PdfArray)) {
            float[] elements = matrix.getElements();
            float scaleX = elements[0] * this.getFontSize();
            float scaleY = elements[3] * this.getFontSize();
            float offsetX = elements[4] * this.getFontSize();
            this.getCanvas().getCurrentMatrix().getElements();
            AffineMatrix2 glyphMatrix = new AffineMatrix2(scaleX, elements[1], elements[2], scaleY, offsetX,
                    0.0F);
            this.getCanvas().setTransform(JsonUtils.concatMatrix(glyphMatrix, this.getCanvas().getCurrentMatrix()));
            if (fontObject.get("Name") instanceof PdfName) {
                String[] nameParts = StringUtils.splitByChar(VariantConverter.castTo(
                        fontObject.get("Name"), PdfName.class).getText(), '-');
                if (StringTable.lookup("").equals(nameParts[(nameParts.length - 1)])) {
                    nonStroking = true;
                }
            }
        }

        ResourceMap glyphResources = new ResourceMap();
        if (this.getXObjectResources() != null && this.getXObjectResources().getResources().size() > 0) {
            glyphResources = this.getXObjectResources();
        }

        PageRenderer2 glyphRenderer = null;
        if (cacheType3FontGraphics != null) {
            if (!(cacheType3FontGraphics.getValue() instanceof PdfPath2)) {
                glyphRenderer = new PageRenderer2(cacheType3FontGraphics.getOwner(), glyphResources,
                        this.getCanvas(), this.getPage(), false, glyphResources);

                glyphRenderer.setCacheHolder(cacheType3FontGraphics);
            } else {
                PdfPath2 cachedPath;
                if ((cachedPath = VariantConverter.castTo(cacheType3FontGraphics.getValue(), PdfPath2.class)) != null
                        && cachedPath.getPointCount() != 0) {
                    this.renderType3Path(1, cachedPath, nonStroking);
                    this.getCanvas().restoreClipState(clipState);
                    return result;
                }
            }
        } else {
            PdfStream glyphStream;
            (glyphStream = VariantConverter.castTo(pdfObject, PdfStream.class)).decodeFilters();
            ContentTokenizer tokenizer = new ContentTokenizer(glyphStream.getBuffer().getBytes());
            glyphRenderer = new PageRenderer2(tokenizer.parse(), glyphResources, this.getCanvas(),
                    this.getPage(), false, glyphResources);
        }

        glyphRenderer.setParent(this);
        this.setDirty(true);
        glyphRenderer.setInPath(true);
        glyphRenderer.setFlipped(true);
        (glyphRenderer.getGraphicState())
                .setCharSpacing((this.getGraphicState()).getCharSpacing());
        (glyphRenderer.getGraphicState())
                .setLeading((this.getGraphicState()).getLeading());
        int previousMode = this.getCanvas().getRenderMode();
        this.getCanvas().setTextMode(7);
        glyphRenderer.refresh();
        this.getCanvas().setTextMode(previousMode);
        PdfPath2 glyphPath;
        if ((result = glyphRenderer.getCacheHolder()) != null && result.getValue() instanceof PdfPath2
                && (glyphPath = VariantConverter.castTo(result.getValue(), PdfPath2.class)) != null
                && glyphPath.getPointCount() != 0) {
            this.renderType3Path(1, glyphPath, nonStroking);
        }

        this.getCanvas().restoreClipState(clipState);
        return result;
    }

    public void setGrouped(boolean value) {
        {
            fillNonZero = value;
        }
    }

    public void setBlendMode(RenderMode value) {
        {
            blendMode = value;
        }
    }

    private PdfPath2 getPath() {
        return getGraphicState().getPath();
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

    public Dictionary<String, Object> getColorSpaces() {
        if (graphicsStateDict == null) {
            graphicsStateDict = buildResourceDictionary(this.page
                    .getPage().getPageResourceDict(), "ColorSpace");
        }
        return graphicsStateDict;
    }

    public boolean isTransparent() {
        return clipFlag;
    }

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

    private Dictionary<String, Object> buildResourceDictionary(PdfDictionary resourceDictionary, String key) {
        Dictionary<String, Object> colorSpaces = new Dictionary<String, Object>();
        PdfObject2 entryObject;
        if (resourceDictionary != null && (entryObject = resourceDictionary.get(key)) != null) {
            PdfDictionary resolved;
            PdfDictionary dictionary;
            if (entryObject instanceof PdfReference) {
                PdfDictionary referenced = VariantConverter.castTo((VariantConverter.castTo(entryObject,
                                PdfReference.class)).resolve(),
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
                    if (entry.getValue() instanceof PdfReference) {
                        colorSpaces.addItem(((PdfName) entry.getKey()).getText(),
                                VariantConverter.castTo(entry.getValue(), PdfReference.class).resolve());
                    } else {
                        colorSpaces.addItem(((PdfName) entry.getKey()).getText(), entry.getValue());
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
            inverse = new AffineMatrix2(patternTransform.getElements()[0],
                    patternTransform.getElements()[1],
                    patternTransform.getElements()[2],
                    patternTransform.getElements()[3],
                    patternTransform.getElements()[4],
                    -patternTransform.getElements()[5]);
        }
        PdfPath2 tileShape = new PdfPath2();
        tileShape.addRectangleShape(new FloatRect(bounds.getX(), bounds.getY(),
                Math.max(bounds.getWidth(), xStepValue),
                Math.max(bounds.getHeight(), yStepValue)));
        FloatRect tileBounds;
        if ((tileBounds = tileShape.getTransformedBounds(patternTransform)).getWidth() > 2.0F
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
        int bitmapWidth = Math.abs((int) (transfomedBounds.getWidth()
                * getCanvas().getResolutionX()
                / defaultSize));
        int bitmapHeight = Math.abs((int) (transfomedBounds.getHeight()
                * getCanvas().getResolutionY()
                / defaultSize));
        if (bitmapWidth == 0) {
            bitmapWidth = 1;
        }
        if (bitmapHeight == 0) {
            bitmapHeight = 1;
        }
        Bitmap bitmap = new Bitmap(bitmapWidth, bitmapHeight, 2498570);
        bitmap.setResolution(getCanvas().getResolutionX(), getCanvas().getResolutionY());
        PdfGraphics tileGraphics = PdfGraphics.fromBitmap(bitmap);
        try {
            AffineMatrix2 uec;
            (uec = new AffineMatrix2()).translate(-transfomedBounds.getX(),
                    -transfomedBounds.getY());
            uec.concatenate(inverse);
            tileGraphics.setRenderHint(2);
            tileGraphics.setInterpolationHint(2);
            tileGraphics.setCompositeRule(3);
            tileGraphics.setTransform(uec);
            if (inverse.getElements()[1]
                    * inverse.getElements()[2] < 0.0F) {
                tileGraphics.rotate(180.0F);
            }
            tileGraphics.setLineStyle(LineStyle.DEFAULT);
            tileGraphics.setClipBounds(bounds2);
            brushObj.setPage(getPage().getPage());
            brushObj.setForcePaint(isTransparent());
            a.remove("Matrix");
            try {
                brushObj.drawContent(tileGraphics, resources, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            a.putItem(new PdfName("Matrix"), patternMatrix);
        } finally {
            if (tileGraphics != null) {
                tileGraphics.dispose();
            }
        }
        AffineMatrix2 matrix = new AffineMatrix2();
        matrix.translate(transfomedBounds.getX(),
                transfomedBounds.getY());
        float dpiX = bitmap.getHorizontalResolution() <= 0.0F ? 96.0F
                : bitmap.getHorizontalResolution();
        float dpiY = bitmap.getVerticalResolution() <= 0.0F ? 96.0F
                : bitmap.getVerticalResolution();
        matrix.scale((new PdfUnitConvertor(bitmap
                .getHorizontalResolution())).convertFromPixels(1.0F,
                PdfUnitConvertor.unitFromCode(getCanvas().getUnitCode())),
                (new PdfUnitConvertor(bitmap
                        .getVerticalResolution()))
                        .convertFromPixels(1.0F, PdfUnitConvertor
                                .unitFromCode(getCanvas().getUnitCode())));
        ImagePattern imagePattern = new ImagePattern(bitmap);
        imagePattern.setMode(0);
        imagePattern.setTransform2(matrix);
        pattern = imagePattern;
    }

    public boolean isTemplate() {
        return this.dirty;
    }

}
