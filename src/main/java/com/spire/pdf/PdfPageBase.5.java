package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.CharSequenceFactory;
import com.spire.pdf.packages.ColorSpace;
import com.spire.pdf.packages.ColorSpaces;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.DocumentContext;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatUtil;
import com.spire.pdf.packages.ObjectCast;
import com.spire.pdf.packages.ParseErrors;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfFont3;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.XObjectForm;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {
    private PdfTextFindCollection findResults;
    private List<String> lineStrings;
    private List<Float> xPositions;
    private List<Float> glyphWidths;
    private List<Float> lineHeights;
    private List<Float> charSpacings;
    private List<Float> wordSpacings;
    private List<Float> fontScales;
    private List<Float> fontSizes;
    private FloatPoint lastPoint;
    private String fontName;
    private String extractedText;
    private float fontSize;
    private float horizontalScale;
    private float leading;
    private float charSpacing;
    private float charSpacing3;
    private float currentY;
    private float currentLineY;
    private float textRise;
    private PdfFontObject currentFont;
    private FloatSize cachedCropBox;
    private boolean boundsCached;
    private PdfDictionary pageDictionary;
    private boolean allowContainTopDocTemplates = true;
    private boolean autoRefresh;
    private PdfPageLayerCollection layers;
    private DocumentContext documentContext;
    private AffineMatrix2 baseTransform;
    private AffineMatrix2 currentMatrix;
    private Stack<AffineMatrix2> matrixStack;
    private ContentRecorder defaultRecords;
    private List glyphInfos;
    private ResourceDictionary2 fontResources;
    private Dictionary<PdfName, PdfObject2> imageResources;
    private List<PdfFontObject> fontElements;
    private List<Boolean> embedFlags;
    private List<PdfFont3> annotations;
    private float lineSpacing;

    private boolean hasFlag;
    private char[] ignoredChars;
    private FloatRect boundingRect;
    public PdfSection section;

    private AbstractImage backgroundImage;

    private String cleanText(String text) {
        int a = -1;
        do {
            a = text.indexOf(CharSequenceFactory.create(""), a + 1);
            if (text.length() > (a + 1)) {
                String a1 = Character.toString(text.charAt(a + 1));
                if (a >= 0 &&
                        (ParseErrors.decodeText("").equals(a1) ||
                        CharSequenceFactory.create("").equals(a1)
                         || ParseErrors.decodeText("").equals(a1))) {
                    text = StringUtils.removeRange(text, a, 1);
                }
            } else if (a >= 0) {
                text = StringUtils.removeRange(text, a, 1);
                a = -1;
            }
        } while (a >= 0);
        return text;
    }

    /**
     * Sets the document context of the given page.
     *
     * @return The context that was set.
     */
    public static DocumentContext setDocumentContext(PdfPageBase page, DocumentContext context) {
        page.documentContext = context;
        return context;
    }

    /**
     * Sets whether this page can contain top document templates.
     */
    public void setAllowContainTopDocTemplates(boolean trulay) {
        
        this.allowContainTopDocTemplates = trulay;
        this.getDefaultLayer().attachPage(this);
    }

    /**
     * Recursively copies XObject resource items from a template dictionary.
     */
    public void copyTemplateResources(Dictionary<PdfName, PdfObject2> tItems) throws com.spire.ms.System.Exception {
        Iterator items = ((Iterable) tItems).iterator();
        while (items.hasNext()) {
            KeyValuePair item = (KeyValuePair) items.next();
            if (CharSequenceFactory.create("").equals(((PdfName) item.getKey()).toString())) {
                PdfObject2 objResources = (PdfObject2) item.getValue();
                if (objResources instanceof PdfReference) {
                    objResources = ObjectCast.castTo(objResources, PdfReference.class).getReferencedObject();
                }
                PdfObject2 objXObject = ObjectCast.castTo(objResources, PdfDictionary.class).get("");
                if (objXObject != null) {
                    Iterator xObjects = ((Iterable) ObjectCast.castTo(objXObject, PdfDictionary.class).getEntries())
                            .iterator();
                    while (xObjects.hasNext()) {
                        KeyValuePair xObjEntry = (KeyValuePair) xObjects.next();
                        if (ObjectCast.castTo(xObjEntry.getValue(), PdfReference.class)
                                .getReferencedObject() instanceof PdfStream) {
                            Dictionary xobjItems = ObjectCast.castTo(ObjectCast.castTo(ObjectCast.castTo(
                                    xObjEntry.getValue(), PdfReference.class).getReferencedObject(), PdfStream.class),
                                    PdfDictionary.class).getEntries();
                            Iterator xobjIterator = ((Iterable) xobjItems).iterator();
                            while (xobjIterator.hasNext()) {
                                KeyValuePair xobjItem = (KeyValuePair) xobjIterator.next();
                                if (ParseErrors.decodeText("")
                                        .equals(((PdfObject2) xobjItem.getValue()).toString())
                                        && !((Dictionary) imageResources).containsKey(xObjEntry.getKey())) {
                                    ((Dictionary) imageResources).addItem(xObjEntry.getKey(), xObjEntry.getValue());
                                    break;
                                }
                            }
                            copyTemplateResources(xobjItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the offset of the left boundary of the page.
     *
     * @param bInnerMargin Whether to include inner margins.
     * @param isEven Whether the page is even-numbered (for two-sided printing).
     * @return The left offset in points.
     */
    public float getLeftOffset(boolean bInnerMargin, boolean isEven) {
        float leftOffset = bInnerMargin ? getDocument().getPageSettings().getMargins().getLeft() : 0f;
        PdfPageTemplateElement templateElement = getDocument().getTemplate().getTemplateElement(this,
                isEven);
        float templateWidth = templateElement != null ? templateElement.getLayoutWidth() : 0f;
        leftOffset += templateWidth;
        return leftOffset;
    }

    public void setIgnoreMargins(boolean boolFlag) {
        this.hasFlag = boolFlag;
    }

    public PdfPageLayerCollection getPageLayers() {
        if (this.layers == null || this.layers.getCount() == 0) {
            this.layers = new PdfPageLayerCollection(this);
        }
        return this.layers;
    }

    /**
     * Gets the page rectangle.
     *
     * @return The bounding rectangle of the page.
     */
    public java.awt.geom.Rectangle2D getPageRectangle() {
        FloatRect boundsRect = computePageRect();
        return FloatRect.toRectangle2D(boundsRect);
    }

    /**
     * Creates a PdfTemplate object, and draws the content of the page into this object.
     *
     * @return The template object containing the page content.
     */
    public PdfTemplate createTemplate() {
        getCanvas();
        PdfTemplate template = getRotation() == PdfPageRotateAngle.Rotate_Angle_0
                ? (FloatRect.areEqual(getCropBox(), FloatRect.EMPTY)
                ? new PdfTemplate(getActualSize())
                : new PdfTemplate(FloatRect.toRectangle2D(new FloatRect(0, 0,
                (float) (getCropBox().getWidth() - getBounds2().getX()),
                (float) (getBounds2().getHeight() - getBounds2().getY())))))
                : new PdfTemplate(getSize());
        PdfTemplate pageTemplate = getTemplate2();
        PdfCanvas templateCanvas = template.getGraphics();
        if (getRotation() == PdfPageRotateAngle.Rotate_Angle_0 && getCropBox().getWidth() > 0) {
            float yOffset = getMediaBox().getHeight() - getBounds2().getHeight() >= 0
                    ? (float) (getMediaBox().getHeight() - getBounds2().getHeight())
                    : 0f;
            templateCanvas.drawTemplate(pageTemplate, FloatPoint.toPoint2D(new FloatPoint(
                    (float) -getBounds2().getX(),
                    (float) (-yOffset + pageTemplate.getOriginPoint().getY()))));
        } else {
            templateCanvas.drawTemplate(pageTemplate, FloatPoint.toPoint2D(new FloatPoint(
                    (float) -pageTemplate.getOriginPoint().getX(),
                    (float) pageTemplate.getOriginPoint().getY())));
        }
        drawAnnotations(templateCanvas);
        template.rotateAngle = getRotation();
        if (getCropBox().getWidth() > 0) {
            template.offsetX = getMediaBoxRect().getHeight() - getCropBox().getHeight();
            template.pivotX = getCropBox().getX();
            template.setSize(getActualSize());
        }
        return template;
    }

    /**
     * Gets the size of the page including margins.
     *
     * @return The size of the page.
     */
    public abstract Dimension2D getSize();

    /**
     * Sets the background image of the page.
     *
     * @param value The image to use as the background.
     */
    public void setBackgroundImage(AbstractImage value) {
        this.backgroundImage = value;
        this.pageDictionary.setModifiedCache(true);
    }

    /**
     * Gets the MediaBox coordinates of the page.
     * The media box defines the boundaries of the physical medium on which the page is intended to be displayed or printed.
     *
     * @return A Rectangle that defines the MediaBox.
     */
    public java.awt.geom.Rectangle2D getMediaBox() {
        return FloatRect.toRectangle2D(getMediaBoxRect());
    }

    /**
     * Retrieves the crop size of the current PDF section.
     * <p>
     * If the section is available, the crop box is derived from section bounds and cached.
     * If the section is unavailable, falls back to printable bounds or the page's actual size as a final fallback.
     *
     * @return the crop size (FloatSize) of the page or section
     */
    private FloatSize getCropSize() {
        if (section != null) {
            if (!boundsCached) {
                cachedCropBox = FloatRect.fromRectangle2D(section.getBoundsFor(this, true)).getSize();
                boundsCached = true;
            }
            return cachedCropBox;
        } else if (getDocument() != null) {
            return getPrintableBounds(true).getSize();
        }
        return FloatSize.fromDimension(getSize());
    }

    private String replaceEmpty(String text) {
        String result = text.replace("", "");
        return result;
    }

    /**
     * Processes a PDF content stream to locate text matches against a given search pattern.
     * <p>
     * The method walks the content stream operators, collecting information on text layout, fonts,
     * colors and transformations. Matched text is added to the find collection.
     *
     * @param searchPattern the text pattern to search for in the content stream
     * @param contentStream the optional XObject form serving as the current content stream context
     * @param recorder the optional content recorder to override the default recording instance
     * @return the {@link PdfTextFindCollection} holding the matches of the search pattern
     */
    public PdfTextFindCollection parseContentStream(String searchPattern, XObjectForm contentStream, ContentRecorder recorder) {
        ContentRecorder records = recorder == null ? defaultRecords : recorder;
        if (records != null) {
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                ContentOperator record = (ContentOperator) recordIterator.next();
                String key = record.getName();
                String[] operands = record.getOperands();
                for (char val : ignoredChars) {
                    String valString = Character.toString(val);
                    if (key.contains(valString)) {
                        key = key.replace(valString, "");
                    }
                }
                switch (OPERATOR_TABLE.lookup(StringUtils.trimWhitespace(key))) {
                    case 0:
                        saveGraphicsState();
                        continue;
                    case 1:
                        restoreGraphicsState();
                        break;
                    case 2:
                        applyTransformMatrix(operands);
                        break;
                    case 3:
                        getPageTextData().setFillSpace(parseColorSpace(operands));
                        break;
                    case 4:
                        getPageTextData().setStrokeSpace(parseColorSpace(operands));
                        break;
                    case 5:
                        getPageTextData().setFillSpace(new ColorSpace(ColorSpaces.RGB_SPACE));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 6:
                        getPageTextData().setStrokeSpace(new ColorSpace(ColorSpaces.RGB_SPACE));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 7:
                    case 8:
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 9:
                    case 10:
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 11:
                        getPageTextData().setFillSpace(new ColorSpace(ColorSpaces.CMYK_SPACE));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 12:
                        getPageTextData().setStrokeSpace(new ColorSpace(ColorSpaces.CMYK_SPACE));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 13:
                        getPageTextData().setFillSpace(ColorSpace.byName(""));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 14:
                        getPageTextData().setStrokeSpace(ColorSpace.byName(""));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 15:
                        setTransformFromStrings(operands);
                        break;
                    case 16:
                        leading = Float.parseFloat(operands[0]);
                        break;
                    case 17:
                        moveToNextLine();
                        extractedText = StringUtils.concatStrings(extractedText, "\r\n");
                        continue;
                    case 18:
                        applyTextMatrix(new AffineMatrix2());
                        break;
                    case 19:
                        textRise = 0;
                        break;
                    case 20:
                    case 21:
                        if (operands.length > 1) {
                            if ("".equals(StringUtils.trimWhitespace(key))) {
                                moveTextPosition(operands, false);
                            }
                            if ("".equals(StringUtils.trimWhitespace(key))) {
                                moveTextPosition(operands, true);
                            }
                        }
                        break;
                    case 22:
                        applyFontElements(operands, true, null);
                        break;
                    case 23:
                        horizontalScale = Float.parseFloat(operands[0]);
                        break;
                    case 24:
                        parseCharSpacing2(operands);
                        break;
                    case 25:
                        parseCharSpacing(operands);
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        if (fontSize == 0) continue;
                        if ("".equals(StringUtils.trimWhitespace(key))) {
                            moveTextPosition(new String[]{"", FloatUtil.format(-getCropHeight())}, false);
                        }
                        if (baseTransform == null) {
                            baseTransform = new AffineMatrix2(1f, 0, 0, 1f, 0,
                                    (float) getCanvas().getSize().getHeight());
                        }
                        matrixStack.push(baseTransform);
                        if (currentMatrix != null) {
                            transformMatrix(currentMatrix.getValues()[0], currentMatrix.getValues()[1],
                                    currentMatrix.getValues()[2], currentMatrix.getValues()[3],
                                    currentMatrix.getValues()[4], currentMatrix.getValues()[5]);
                        }
                        currentY = baseTransform.getTranslateY() + textRise;
                        currentLineY = baseTransform.getTranslateX();
                        double det = Math.abs(baseTransform.getValues()[0] * baseTransform.getValues()[3]) +
                                Math.abs(baseTransform.getValues()[1] * baseTransform.getValues()[2]);
                        if (det == 0) {
                            det = 1.0;
                        }
                        lineSpacing = (float) Math.sqrt(det);
                        float effectiveFontSize = Math.abs(fontSize * lineSpacing);
                        String joinedText = StringUtils.joinWith("", operands);
                        String message = joinedText;
                        float xOffset = 0;
                        float yOffset = 0;
                        float[] xAdj = new float[]{xOffset};
                        float[] yAdj = new float[]{yOffset};
                        if (currentFont == null) continue;
                        joinedText = currentFont.decodeTextArray(key, joinedText, xAdj, yAdj);
                        xOffset = xAdj[0];
                        yOffset = yAdj[0];
                        String converted = currentFont.convertText(joinedText, "", false, false);
                        float textWidth = 0;
                        List widths = null;
                        List[] widthsArr = new List[]{widths};
                        textWidth = currentFont.computeTextWidths(joinedText, converted,
                                effectiveFontSize, horizontalScale / 100f, widthsArr);
                        widths = widthsArr[0];
                        textWidth += measureTextWidth(converted, charSpacing, charSpacing3, effectiveFontSize,
                                lineSpacing, currentFont.fontKind.isStandard());
                        textWidth += xOffset * effectiveFontSize;

                        float endXtextWidth = currentY + textWidth;
                        textRise = textWidth;

                        // a change of line flushes the text collected so far
                        if (lineStrings.size() > 0 && Math.abs(currentLineY
                                - lineHeights.get_Item(lineHeights.size() - 1).floatValue()) >= effectiveFontSize / 2) {
                            collectTextFinds(findResults, searchPattern);
                            resetLineState();
                        }
                        lineStrings.add(message);
                        xPositions.add(currentY);
                        glyphWidths.add(endXtextWidth);
                        lineHeights.add(currentLineY);
                        charSpacings.add(charSpacing);
                        wordSpacings.add(charSpacing3);
                        fontSizes.add(effectiveFontSize);
                        fontScales.add(lineSpacing);
                        if (lineStrings.size() == 1) {
                            lastPoint = new FloatPoint(currentY, currentLineY);
                        }
                        fontElements.add(currentFont);
                        embedFlags.add(currentFont.fontKind.isStandard());
                        PdfFont3 snapShotFontEl = null;
                        if (!currentFont.fontKind.isStandard()) {
                            snapShotFontEl = currentFont.createSizedFont(effectiveFontSize);
                        }
                        if (annotations == null)
                            annotations = new List<>();

                        annotations.add(snapShotFontEl);
                        baseTransform = matrixStack.pop();
                        continue;
                    case 30:
                        drawXObject(operands, fontResources, contentStream);
                        break;
                    default:
                        break;
                }
            }
            if (lineStrings != null) {
                if (lineStrings.size() > 0) {
                    collectTextFinds(findResults, searchPattern);
                    resetLineState();
                }
            }

        }
        return findResults;
    }

    /**
     * Gets whether this page can contain top document templates.
     *
     * @return True if page allow contain top document templates, false otherwise.
     */
    public boolean getAllowContainTopDocTemplates() {
        return allowContainTopDocTemplates;
    }

    /**
     * Gets the bounding rectangle of the content.
     *
     * @return The bounding rectangle.
     */
    private FloatRect getBoundingRectField() {
        return this.boundingRect;
    }

    /**
     * Gets a value that indicates whether the system automatically refreshes the content of the page.
     *
     * @return True if the system automatically refreshes content, false otherwise.
     */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Extracts text.
     *
     * @return String
     */
    public String extractText() {
        return extractText(false);
    }

}
