package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.lang.Event;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.Base64Encoder3;
import com.spire.pdf.packages.ColorModel3;
import com.spire.pdf.packages.ColorSpaceBase;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.ContentOperation;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.FloatParser;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatUtils;
import com.spire.pdf.packages.GraphicsState5;
import com.spire.pdf.packages.GraphicsState9;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.SeparationColorSpace;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TextBuilder;
import com.spire.pdf.packages.TextGlyph;
import com.spire.pdf.packages.VariantConverter;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * All the pages in the document inherit from this class.
 */
public abstract class PdfPageBase implements IPdfWrapper {
    private Hashtable stringTable;
    /** The text runs of the page. **/
    private List fontTable;
    /** Characters removed from operator names before they are looked up. **/
    private char[] ignoredChars;
    private int pageIndex;
    private PageResourceFinder textState;
    private GraphicsState9 pageTextData;
    private Stack<AffineMatrix2> matrixStack;
    private List annotationWidgets;
    private float backgroundOpacity;
    /** Glyph information keyed by position. **/
    private Hashtable glyphPositions;
    /** The page dictionary. **/
    private PdfDictionary pageDictionary;
    public PdfDocumentSaver crossTable;
    public Event<PageEventArgs> contentChanged;
    private Dictionary<PdfName, PdfObject2> imageResources;
    private float fontSize;
    public List<PdfObject2> annotationList2;
    private String currentText;
    /** The text collected while parsing the operators. **/
    private String extractedText;
    private String defaultText;
    private boolean hasFlag;
    private float textRise;
    private boolean boundsCached;
    private PdfImageInfo[] imagesInfo;
    private List<PdfName> colorSpaceNames;
    private StringBuilder textBuffer;
    private float offsetX;
    private boolean extractEnabled;
    private boolean ignoreCase;
    private Stack<GraphicsState5> graphicsStack;
    /** Whether the page caches its items. **/
    private boolean cacheEnabled;
    private boolean collectLineText;
    private char delimiter;
    private float horizontalScale;
    private List annotationList;
    /** The default drawing layer index, a new layer is created if it's -1. **/
    private int defaultLayerIndex;
    private boolean forceBlank;
    private List<FloatRect> regionBounds;
    private List<Float> lineWidths;
    /** The current text matrix. **/
    private AffineMatrix2 currentMatrix;
    private boolean processed;
    /** Text keyed by its position. **/
    private Dictionary textByPosition;
    private float lineSpacing;
    private PdfPageLayerCollection layers;
    private List glyphInfos;
    private PdfTextFindCollection findResults;
    private float charSpacing2;
    private List<Float> fontSizes;
    private FloatRect boundingRect;

    /**
     * Gets the images bytes and bounds of PDF document pages.
     *
     * @return Return all bounds of images and store it in PdfImageInfo
     */
    public PdfImageInfo[] getImagesInfo() throws com.spire.ms.System.Exception {
        if (imagesInfo == null) {
            List locations = new List<>();
            List[] tempVar1 = {locations};
            extractImagesInBounds(true, tempVar1);
            locations = tempVar1[0];
        }
        return imagesInfo;
    }

    /**
     * Applies the color.
     *
     * @param contentStrings The content strings.
     * @param operatorName The color operator.
     * @param sourceColorSpace The source color space, or null.
     */
    private void applyColor(String[] contentStrings, String operatorName, ColorSpaceBase sourceColorSpace) {
        boolean hasApplied = false;
        if ((contentStrings.length != 3) &&
                (contentStrings.length != 4) &&
                (sourceColorSpace != null) &&
                (sourceColorSpace.colorModel == ColorModel3.COMPOSITE)) {

            return;
        }
        float[] rgbValues = {0, 0, 0};
        if (sourceColorSpace != null) {
            CultureInfo ci = ConfigManager.getInstance().getCulture();
            ConfigManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
            float[] operands = new float[contentStrings.length];
            for (int i = 0, j = operands.length; i < j; i++) {
                float[] tempVar2 = {operands[i]};
                FloatParser.tryParse(contentStrings[i], tempVar2);
                int tempVar3 = i;
                operands[tempVar3] = tempVar2[0];
            }
            if (sourceColorSpace.getColorModel() == ColorModel3.COMPOSITE) {
                if ((operands.length != 1) && !(sourceColorSpace instanceof SeparationColorSpace)
                        && (sourceColorSpace.getComponentCount() != 2) && (sourceColorSpace.getComponentCount() != 4)) {
                    // The operands are taken in reverse order.
                    rgbValues[2] = operands[0];
                    rgbValues[1] = operands[1];
                    rgbValues[0] = operands[2];
                } else {
                    rgbValues = sourceColorSpace.toRgb(operands);
                }
            } else {
                rgbValues = sourceColorSpace.toRgb(operands);
            }

            // A fourth operand that is a name applies the color at once.
            if (contentStrings != null) {
                if ((contentStrings.length == 4) && (contentStrings[3].charAt(0) == '/')) {
                    applyFillColor(operatorName, rgbValues);
                    hasApplied = true;
                }
            }
            ConfigManager.getInstance().setCulture(ci);
        } else {
            String colorspaceName = StringHelper.joinWith("", contentStrings);
            if (("/").equals(colorspaceName.substring(0, 1))) {
                rgbValues = new float[]{1, 1, 1};
            } else {
                float[] operands = new float[contentStrings.length];
                for (int i = 0, j = operands.length; i < j; i++) {
                    float[] tempVar4 = {operands[i]};
                    FloatParser.tryParse(contentStrings[i], tempVar4);
                    operands[i] = tempVar4[0];
                }
                rgbValues = new float[]{operands[0], operands[0], operands[0]};
            }
        }

        if (!hasApplied) {
            applyFillColor(operatorName, rgbValues);
        }
    }

    /**
     * Gets the text runs.
     *
     * @return Return ArrayList of PdfTextRuns.
     */
    public List getTextRuns() {
        return fontTable;
    }

    /**
     * Gets the rotation.
     *
     * @return Return the rotation angle.
     */
    public PdfPageRotateAngle getRotation() {
        return getRotation3();
    }

    /**
     * Extracts the text from the specified rectangle.
     *
     * @param rect The region.
     * @param simpleStrategy The extraction strategy.
     * @return The text inside the region.
     */
    private String extractTextInRegion(FloatRect rect, SimpleTextExtractionStrategy simpleStrategy) throws com.spire.ms.System.Exception {
        extractText(true);
        CultureInfo ci = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
        StringBuilder text = new StringBuilder();
        float y = 0;
        String key = "";
        for (Object keyObject : textByPosition.getKeys()) {
            key = (String) keyObject;
            String[] values = StringHelper.splitByChar(key, '|');
            if (("").equals(values[0])) {
                // Check the coordinate.
                float[] points = {Float.parseFloat(values[1]), Float.parseFloat(values[2])};
                if (points[1] > rect.getY() && points[1] < (rect.getY() + rect.getHeight())
                        && points[0] > rect.getX() && points[0] < (rect.getX() + rect.getWidth())) {
                    TextBuilder.append(text, textByPosition.get_Item(key).toString());
                }
            } else {
                // Add a '\r\n' between two lines.
                if (Base64Encoder3.stringToFloat(values[2]) > 0.0f) {
                    TextBuilder.append(text, "\r\n");
                    y = Base64Encoder3.stringToFloat(values[1]);
                }
            }

        }
        ConfigManager.getInstance().setCulture(ci);
        return text.toString();
    }

    /**
     * Sets the text runs.
     *
     * @param value The PdfTextRuns.
     */
    public void setTextRunList(java.util.List value) {
        setPageFonts(List.fromJava(value));
    }

    /**
     * Draw annotation page.
     *
     * @param canv The canvas.
     */
    private void drawAnnotations(PdfCanvas canv) {
        PdfArray contents = getAnnotationArray();
        if (contents != null) {
            for (Object item : contents) {
                PdfObject2 obj = (PdfObject2) item;
                PdfReference2 refer = VariantConverter.castTo(obj, PdfReference2.class);
                PdfDictionary dict = (refer != null) ?
                        VariantConverter.castTo(refer.getObject(), PdfDictionary.class) :
                        VariantConverter.castTo(obj, PdfDictionary.class);

                PdfTemplate temp = getAnnotationTemplate(dict);
                if (temp != null) {
                    FloatPoint location = getAnnotationLocation(dict);
                    location = adjustLocation(location, canv, temp);

                    canv.drawTemplate(temp, FloatPoint.toPoint2D(location));
                }
            }
        }
    }


    /**
     * Gets the index of the default layer;
     *
     * @return The index
     */
    public int getLayerIndex() {
        if ((layers.getCount() == 0) || (defaultLayerIndex == -1)) {
            PdfPageLayer layer = layers.createLayer();
            defaultLayerIndex = getPageLayers().indexOfLayer(layer);
        }
        return defaultLayerIndex;
    }


    /**
     * Parses the operators.
     *
     * @param m_pageContents The page m_pageContents.
     * @param m_pageResources The page m_pageResources dictionary.
     */
    private void parseOperators(ContentRecorder m_pageContents, ResourceDictionary2 m_pageResources) {
        if (m_pageContents != null) {
            for (Object item : m_pageContents) {
                ContentOperation operation = (ContentOperation) item;
                String operatorLeft = operation.getName();
                String[] operands = operation.getOperands();

                // Remove ignored char from operator string.
                for (char c : ignoredChars) {
                    if (operatorLeft.contains(Character.toString((char) c))) {
                        operatorLeft = operatorLeft.replace(Character.toString((char) c), "");
                    }
                }

                switch (OPERATOR_CODES.getCode(StringHelper.trimWhitespace(operatorLeft))) {
                    case 22:
                        // Parse font name
                        parseFontName(operands);
                        break;
                    case 20:
                    case 21:
                        if (operands.length > 1) {
                            CultureInfo ci = ConfigManager.getInstance().getCulture();
                            ConfigManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
                            float moveYPoint = Float.parseFloat(operands[1]);
                            ConfigManager.getInstance().setCulture(ci);
                            moveYPoint = Math.abs(moveYPoint);
                            if (0 < moveYPoint) {
                                extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                            }
                        }
                        break;
                    case 17:
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        break;
                    case 26:
                    case 27:
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        String stringElement = decodeText(operands, operatorLeft, m_pageResources);
                        extractedText = StringHelper.concatStrings(extractedText, stringElement);
                        break;
                    case 28:
                    case 29:
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        String stringValue = decodeText(operands, operatorLeft, m_pageResources);
                        extractedText = StringHelper.concatStrings(extractedText, stringValue);
                        break;
                    case 30:
                        processXObject(operands, m_pageResources);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Sets the background region.
     *
     * @param value The rectangle.
     */
    public void setBackgroundRegion(Rectangle2D value) {
        setBoundingRect(FloatRect.fromRectangle2D(value));
    }

    /**
     * Moves the text line position to the next.
     */
    private void moveToNextLine() {
        moveTextPosition(new String[]{"0", FloatUtils.format(-getCropHeight())}, false);
    }

    /**
     * Multiply the first matrix to second matrix.
     *
     * @param newMatrix1 The first matrix.
     * @param matrix2 The second matrix.
     * @return The product.
     */
    private AffineMatrix2 multiplyMatrix(AffineMatrix2 newMatrix1, AffineMatrix2 matrix2) {
        AffineMatrix2 resultMatrix = new AffineMatrix2(newMatrix1.getElements()[0] * matrix2.getElements()[0] + newMatrix1.getElements()[1] * matrix2.getElements()[2],
                newMatrix1.getElements()[0] * matrix2.getElements()[1] + newMatrix1.getElements()[1] * matrix2.getElements()[3],
                newMatrix1.getElements()[2] * matrix2.getElements()[0] + newMatrix1.getElements()[3] * matrix2.getElements()[2],
                newMatrix1.getElements()[2] * matrix2.getElements()[1] + newMatrix1.getElements()[3] * matrix2.getElements()[3],
                newMatrix1.getOffsetX() * matrix2.getElements()[0] + newMatrix1.getOffsetY() * matrix2.getElements()[2] + matrix2.getOffsetX(),
                newMatrix1.getOffsetX() * matrix2.getElements()[1] + newMatrix1.getOffsetY() * matrix2.getElements()[3] + matrix2.getOffsetY());
        return resultMatrix;
    }

    public BufferedImage getBackgroundImage(){
        return getBackgroundImage2().getImage();
    }

    /**
     * Gets the contents.
     *
     * @return Return the PdfStream slice.
     */
    public PdfArray getContents() {
        PdfObject2 pbasePage = pageDictionary.get("Contents");
        PdfArray contents = VariantConverter.castTo(pbasePage, PdfArray.class);
        PdfReference2 reference = VariantConverter.castTo(pbasePage, PdfReference2.class);
        if (reference != null) {
            contents = VariantConverter.castTo(reference.getObject(), PdfArray.class);
            if (contents == null) {
                EncodedStream stream = VariantConverter.castTo(reference.getObject(), EncodedStream.class);
                if (stream != null) {
                    contents = new PdfArray();
                    contents.add(new PdfReference2(stream));
                    pageDictionary.setPrimitive("Contents", contents);
                }
            }
        }

        if (contents == null) {
            contents = new PdfArray();
            pageDictionary.setPrimitive("Contents", contents);
        }
        return contents;
    }

    public PdfPageBase(PdfDictionary dic, PdfDocumentSaver crossTable) {
        extractEnabled = true;
        hasFlag = true;
        cacheEnabled = true;

        backgroundOpacity = 0.25f;
        annotationWidgets = new List();
        defaultLayerIndex = -1;

        colorSpaceNames = null;

        annotationList2 = null;

        regionBounds = null;

        defaultText = "";
        glyphInfos = new List();
        annotationList = new List();
        forceBlank = false;
        pageTextData = new GraphicsState9();

        boundingRect = FloatRect.EMPTY.Clone();
        pageIndex = 0;
        fontTable = new List();
        boundsCached = false;
        imageResources = new Dictionary();
        imagesInfo = null;
        graphicsStack = new Stack();
        offsetX = 0.0F;
        ignoredChars = new char[]{};
        textState = new PageResourceFinder();
        extractedText = "";
        findResults = new PdfTextFindCollection();
        currentText = "";
        ignoreCase = false;
        textRise = 0.0F;

        collectLineText = false;
        matrixStack = new Stack();
        lineWidths = new List();
        horizontalScale = 100;
        lineSpacing = 1;
        charSpacing2 = 1;
        fontSize = 1;
        delimiter = '|';
        textByPosition = new Dictionary();
        glyphPositions = new Hashtable();
        stringTable = new Hashtable();
        textBuffer = new StringBuilder();
        contentChanged = new PdfPageBase$2(this);

        if (dic == null)
            throw new NullPointerException(KeyData2.decode(""));
        pageDictionary = dic;
        this.crossTable = crossTable;
        defaultText = Guid.randomGuid().format("");
    }

    /**
     * Gets the dictionary item from the pdf object.
     *
     * @param pbase The object, a dictionary or a reference to one.
     * @param name The key.
     * @return The item, or null if there is none.
     */
    public PdfObject2 getDictionaryItem(PdfObject2 pbase, String name) {
        PdfDictionary dict = VariantConverter.castTo(pbase, PdfDictionary.class);
        if (dict == null)
            dict = VariantConverter.castTo(VariantConverter.castTo(pbase, PdfReference2.class).getObject(), PdfDictionary.class);
        if (dict != null)
            if (dict.hasKey(name))
                return dict.get(name);
        return null;
    }

    /**
     * Sets whether the page caches its items.
     *
     * @param value Enable the cache or not
     */
    public void setCacheEnabled(boolean value) {
        cacheEnabled = value;

        this.getDefaultLayer().refreshCache(this);
    }

    /**
     * Move text line position.
     *
     * @param m_currentOperands The x and y offsets.
     * @param teleading Whether the leading is set from the y offset.
     */
    private void moveTextPosition(String[] m_currentOperands, boolean teleading) {
        float dx = Float.parseFloat(m_currentOperands[0]);
        float dy = Float.parseFloat(m_currentOperands[1]);
        if (teleading) {
            setLeading(-dy);
        }
        textRise = 0.0f;
        if (currentMatrix == null) {
            currentMatrix = new AffineMatrix2();
        }
        currentMatrix.translate(dx, dy);
        applyTextMatrix(currentMatrix);
    }

    /**
     * Determines whether current images is transparent.
     *
     * @param imgIndex The zero-based image index.
     * @return True if current images is transparent.
     */
    public boolean isImageTransparent(int imgIndex) throws com.spire.ms.System.Exception {
        boolean isTransparent = false;

        if (imgIndex < 0 || imgIndex > getImagesInfo().length - 1)
            throw new IllegalArgumentException(MathOverflowException.decodeText(""));
        try {
            return getImagesInfo()[imgIndex].isTransparent();
        } catch (Exception e) {
            e.printStackTrace();
            return isTransparent;
        }
    }

    /**
     * Sets the background image.
     *
     * @param imageFileName The image file.
     */
    public void setBackgroundImage(String imageFileName) {
        AbstractImage img = AbstractImage.fromPath(imageFileName);
        setBackgroundImage2(img);
    }

    /**
     * Finds all text.
     *
     * @return The PdfTextFindCollection.
     */
    public PdfTextFindCollection findAllText() throws com.spire.ms.System.Exception {
        extractText(true);
        CultureInfo ci = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
        PdfTextFindCollection textFinds = new PdfTextFindCollection();
        float top = 0;
        float left = 0;
        float right = (float) getActualSize().getWidth();
        float bottom = (float) getActualSize().getHeight();
        List<List<String>> results = collectTextInRegion(glyphPositions, new FloatRect(left, top, right, bottom));
        for (List<String> line : results) {
            for (String key : line) {
                PdfTextFind textFind = new PdfTextFind();
                textFind.setSearchPage(this);
                textFind.setSearchText(((TextGlyph) glyphPositions.get(key)).text);
                textFind.setMatchText(((TextGlyph) glyphPositions.get(key)).text);
                textFind.setSize(FloatSize.toDimension2D(((TextGlyph) glyphPositions.get(key)).size));

                textFind.setBounds(FloatRect.toRectangle2D(((TextGlyph) glyphPositions.get(key)).bounds));
                textFind.setPosition(FloatPoint.toPoint2D(new FloatPoint(Float.parseFloat(StringHelper.splitByChar(key, '|')[1]),
                        Float.parseFloat(StringHelper.splitByChar(key, '|')[0]))));
                textFinds.add(textFind);
            }
        }
        ConfigManager.getInstance().setCulture(ci);
        return textFinds;
    }
}
