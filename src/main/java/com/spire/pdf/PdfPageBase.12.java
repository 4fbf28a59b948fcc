package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.lang.Event;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.ContentChangeArgs;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.GlyphPosition;
import com.spire.pdf.packages.GraphicsState5;
import com.spire.pdf.packages.GraphicsState9;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.MathHelper;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.VariantConverter;
import java.util.Iterator;

/**
 * Represents an abstract base class for PDF pages.
 *
 */
public  abstract class PdfPageBase implements IPdfWrapper
{

    private Hashtable textCache;
    private List contentElements;
    /**
     * Characters stripped from operator names before they are looked up.
     */
    private char[] ignoredChars;
    private int pageContentIndex;
    private PageResourceFinder resourceFinder;
    private GraphicsState9 graphicsState;
    private Stack<AffineMatrix2> matrixStack;
    private List contentStreams;
    private float tolerance;
    /**
     * Extracted text pieces keyed by their position.
     */
    private Hashtable glyphPositions;
    /**
     * The page dictionary.
     * <p>contains a PDF page object</p>
     */
    private PdfDictionary pageDictionary;
    private PdfAnnotationCollection annotations2;
    /**
     * Cross reference table of the document.
     */
    public PdfDocumentSaver crossTable;
    /**
     * Raised when content of the page changes.
     */
    public Event<ContentChangeArgs> contentChanged;
    private float previousLineY;
    /**
     * Image resources.
     * <p>contains all the images on the page</p>
     */
    private Dictionary<PdfName, PdfObject2> imageResources;
    /**
     * resources - contain the page resources.
     * <p> this object stores information required by a content so as to execute the operators successfully</p>
     */
    private PdfResources resources;
    private float fontSize;
    private float leading;
    public List<PdfObject2> objectList;
    private float charSpacing3;
    private String plainText;
    private float textEndY;
    private String extractedText;
    private PdfFontObject currentFont;
    private String defaultText;
    private boolean drawEnabled;
    private float startOffset;
    private boolean parsed;
    private PdfImageInfo[] imageInfos;
    /**
     * color space - Represent a color name
     * <p>contains the color to be using for rgb value</p>
     */
    private List<PdfName> colorSpaceNames;
    private StringBuilder textBuilder;
    private float offsetX;
    private boolean autoResize;
    private boolean textExtracted;
    private Stack<GraphicsState5> stateStack;
    private boolean contentDirty;
    private boolean rotated;
    /**
     * Separator used in position keys.
     */
    private char delimiter;
    private float horizontalScale;
    private List textLines;
    private int selectedIndex;
    private boolean hasTransparency;
    private List<FloatRect> textBounds;
    private float previousLineSpacing;
    private List<Float> xPositions;
    private AffineMatrix2 currentMatrix;
    private float charSpacing;
    private AffineMatrix2 baseTransform;
    private float currentLineY;
    private float currentY;
    private boolean boundsCached;
    private Dictionary fontLookup;
    private float lineSpacing;
    private List wordList;
    private PdfTextFindCollection findResults;
    private float zoomFactor;
    private List<Float> yPositions;
    private FloatRect cachedBounds;

    private void parseContentOperators(ContentRecorder recordCollection, ResourceDictionary2 objResources, boolean... args)
    {
        boolean isChild;
        ContentRecorder cRecorder = recordCollection;
        if (args.length == 0)
        { isChild = true;
        }
        else if (args.length == 1)
        {
            isChild = args[0];
        }
        else {
            throw new com.spire.ms.System.Exception(KeyData2.getItem(""));
        }

        if(cRecorder != null)
        {
            for (Object obj: recordCollection) {
                ContentOperator dataOperator = (ContentOperator)obj;
                String operatorName = dataOperator.getName();
                String[] operands = dataOperator.getOperands();
                int index = 0;
                char[] array = ignoredChars;
                int length = array.length;
                int i=0;
                while(i<length)
                {
                    char item=array[i];
                    if(operatorName.contains(Character.toString(item)))
                        operatorName=operatorName.replace(Character.toString(item),"");
                    index++;
                    i=index;
                }
                int op = OPERATOR_TABLE.getOperatorCode(StringUtils.trimWhitespace(operatorName));
                switch(op)
                {
                    case 0:
                        saveGraphicsState();
                        continue;
                    case 1:
                        restoreGraphicsState();
                        continue;
                    case 2:
                        applyTransformMatrix(operands);
                        continue;
                    case 15:
                        setTransformFromStrings(operands);
                        continue;
                    case 16:
                        leading = Float.parseFloat(operands[0]);
                        continue;
                    case 17:
                        moveToNextLine();
                        extractedText = StringUtils.concatStrings(extractedText, "\r\n");
                        continue;
                    case 18:
                        applyTextMatrix(new AffineMatrix2());
                        continue;
                    case 20:
                    case 21:
                        if (operands.length > 1)
                        {
                            if ("".equals(StringUtils.trimWhitespace(operatorName)))
                                moveTextPosition(operands, false);
                            if ("".equals(StringUtils.trimWhitespace(operatorName)))
                                moveTextPosition(operands, true);

                            String _key = Character.toString(delimiter) + operands[0].toString()
                                    + delimiter + operands[1].toString();

                            fontLookup.set_Item(_key, "\r\n");
                        }
                        continue;
                    case 22:
                        if (Float.parseFloat(operands[1]) != 0)
                        {
                            applyFontElements(operands, isChild, objResources);
                        }
                        continue;
                    case 23:
                        horizontalScale = Float.parseFloat(operands[0]);
                        continue;
                    case 24:
                        parseCharSpacing2(operands);
                        continue;
                    case 25:
                        parseCharSpacing(operands);
                        continue;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        // Text showing operators are measured only while a font is set; otherwise the operands go to the XObject handling below
                        if(currentFont != null)
                        {
                            GraphicsState5 state5= null;
                            if(getContentOutput()!=null) { state5=getContentOutput().saveState(); }
                            if (baseTransform == null)
                            {
                                baseTransform = new AffineMatrix2(1, 0, 0, 1, 0, (float)getCanvas().getSize().getHeight());
                            }
                            matrixStack.push(baseTransform);
                            if (currentMatrix != null)
                            {
                                this.transformMatrix(currentMatrix.getElements()[0], currentMatrix.getElements()[1], currentMatrix.getElements()[2], currentMatrix.getElements()[3], currentMatrix.getElements()[4], currentMatrix.getElements()[5]);
                            }
                            currentY = baseTransform.getTranslateY();
                            String text = StringUtils.joinWith("", operands);
                            float dx = 0, dy = 0;
                            float[] fa = {dx};
                            float[] fb = {dy};
                            text = currentFont.decodeTextArray(operatorName, text, fa, fb);
                            dx = fa[0];
                            dy = fb[0];
                            this.previousLineY = this.currentLineY;
                            this.currentLineY = baseTransform.getTranslateX();
                            this.previousLineSpacing = this.lineSpacing;
                            double scaleX = Math.abs((baseTransform.getElements()[0] * baseTransform.getElements()[3])) + Math.abs((baseTransform.getElements()[1] * baseTransform.getElements()[2]));
                            if (scaleX == 0) scaleX = 1;
                            this.lineSpacing = (float)Math.sqrt(scaleX);
                            float height = Math.abs((fontSize * lineSpacing));
                            dx *= height;
                            dy *= height;
                            float width = 0;
                            float chars = 0;
                            if (charSpacing != 0)
                            {
                                chars = charSpacing * (text.length() - 1);
                                chars = chars * height;
                            }

                            float words = 0;
                            if (charSpacing3 != 0)
                            {
                                if (text.contains(" "))
                                {
                                    String[] sp = StringUtils.splitByChar(text, ' ');
                                    words = charSpacing3 * (sp.length - 1);
                                    words = words * height;
                                }
                            }

                            width += chars + words + dx;
                            String updatedtext = currentFont.convertText(text, "", false, false);
                            List widthList = null;
                            List[] _list = {widthList};
                            float textWidth = currentFont.computeTextWidths(text, updatedtext, height, horizontalScale / 100, _list);
                            widthList = _list[0];
                            width += textWidth;
                            textEndY = this.currentY + width;
                            int key = Base64Codec.stringToInt(StringUtils.splitByChar(currentLineY + "", '.')[0]);
                            float value = this.currentY + dy;
                            GlyphPosition glyph;
                            String strKey = key + Character.toString(delimiter) + value;
                            if (glyphPositions.containsKey(strKey))
                            {
                                glyph = (GlyphPosition)glyphPositions.get(strKey);
                                if (!StringUtils.sameOrEqual(glyph.text, updatedtext) || (StringUtils.sameOrEqual(glyph.text, updatedtext) && height < 20 && updatedtext.length() == 1))
                                {
                                    String space = "";
                                    int value1 = 0;
                                    for (int i1 = value1; i1 < MathHelper.roundHalfEven((offsetX / 3.99)); i1 = value1)
                                    {
                                        value1++;
                                        space = StringUtils.concatStrings(space, " ");
                                    }

                                    glyph.text = StringUtils.concatStrings(glyph.text, space + updatedtext);
                                    glyph.glyphText = StringUtils.concatStrings(glyph.glyphText, text);
                                    glyph.width = glyph.width + textWidth;
                                    glyphPositions.put(strKey, glyph);
                                }
                            }
                            else
                            {
                                glyph = new GlyphPosition();
                                glyph.glyphText = text;
                                glyph.text = updatedtext;
                                glyph.width = width;
                                glyph.size = new FloatSize(width, height);
                                glyph.bounds =new FloatRect(this.currentY, this.currentLineY, width, height);
                                glyphPositions.addItem(strKey, glyph);
                            }

                            this.offsetX = charSpacing;
                            String key2 = Character.toString(delimiter) + key + delimiter + value;
                            fontLookup.set_Item(key2, updatedtext);
                            baseTransform = matrixStack.pop();
                            if (state5 != null && getContentOutput() != null)
                            {
                                getContentOutput().restoreState(state5);
                            }
                            continue;
                        }
                        break;
                    case 30:
                        break;
                    default:
                        continue;
                }
                processXObject(operands, objResources);
            }
        }
    }

    /**
     * Initializes a new instance of the PdfPageBase Class.
     */
    public PdfPageBase(PdfDictionary dic)
    {
        autoResize = true;
        drawEnabled = true;
        contentDirty = true;
        tolerance = 0.25F;
        contentStreams = new List<>();
        selectedIndex = -1;
        colorSpaceNames = null;
        objectList = null;
        textBounds = null;
        defaultText = "";
        wordList = new List<>();
        textLines = new List<>();
        hasTransparency = false;
        graphicsState = new GraphicsState9();
        cachedBounds = FloatRect.EMPTY.Clone();
        pageContentIndex = 0;
        contentElements = new List<>();
        parsed = false;
        imageResources = new Dictionary<>();
        imageInfos = null;
        stateStack = new Stack<>();
        offsetX = 0.0F;
        ignoredChars = new char[]{};
        resourceFinder = new PageResourceFinder();
        extractedText = "";
        findResults = new PdfTextFindCollection();
        plainText = "";
        textExtracted = false;
        startOffset = 0.0F;
        rotated = false;
        matrixStack = new Stack<>();
        xPositions = new List<>();
        horizontalScale = 100.0F;
        lineSpacing = 1.0F;
        zoomFactor = 1.0F;
        fontSize = 1.0F;
        delimiter = '|';
        fontLookup = new Dictionary<>();
        glyphPositions = new Hashtable();
        textCache = new Hashtable();
        textBuilder = new StringBuilder();
        this.contentChanged= new Event<ContentChangeArgs>()
        {
            @Override
            protected void _Invoke(PdfPageBase sender, ContentChangeArgs args) {

                if (args.getPlace() == AnnotOrFieldPlace.Appearance) {
                    setPageContentChanged(true);
                }

            }
        };
        if (dic == null)
            throw new NullPointerException(MathOverflowException.decodeText(""));
        defaultText  =  Guid.randomGuid().format("");
        this.pageDictionary=dic;
    }

    private Hashtable splitMultiCharEntries(Hashtable textTable)
    {
        List list = new List<>();
        Hashtable hashtable = new Hashtable();
        String str = "";
        Iterator enumerator = textTable.keySet().iterator();
        while (enumerator.hasNext())
        {
            String dictKey = (String)enumerator.next();
            GlyphPosition glyph = (GlyphPosition)glyphPositions.get(dictKey);
            if (glyph.text.length() > 1)
            {
                float avgWidth = (float)glyph.width / glyph.text.length();
                list.add(dictKey);
                float[] fa =
                        {
                                Float.parseFloat(StringUtils.splitByChar(dictKey, '|')[0]),
                                Float.parseFloat(StringUtils.splitByChar(dictKey, '|')[1])
                        };
                char[] chars = glyph.text.toCharArray();
                int index = 0;
                int j=0;
                while(j<chars.length)
                {
                    GlyphPosition glyph1 = new GlyphPosition();
                    glyph1.text = Character.toString(chars[index]);
                    glyph1.glyphText = Character.toString(chars[index]);
                    glyph1.width = avgWidth;
                    glyph1.size = glyph.size;
                    str = new StringBuilder().append(fa[0]).append("").append('|').append(fa[1]).toString();
                    if (!hashtable.containsKey(str))
                    {
                        hashtable.addItem(new StringBuilder().append(fa[0]).append("").append('|').append(fa[1]).toString(), glyph1);
                    }

                    fa[1] += avgWidth;
                    index++;
                    j=index;
                }
            }
        }
        for(Object obj:list)
        {
            String text1=(String)obj;
            textTable.remove(text1);
        }
        enumerator = hashtable.keySet().iterator();
        while (enumerator.hasNext())
        {
            String text1 = (String)enumerator.next();
            if (glyphPositions.containsKey(text1))
            {
                glyphPositions.remove(text1);
            }

            glyphPositions.addItem(text1, hashtable.get(text1));
        }

        return glyphPositions;
    }

    public void addAnnotationReference(PdfAnnotation annot)
    {
        PdfReference2 element = null;
        if (getPageDictionary().containsKey("Annots"))
        {
            PdfArray annotations= VariantConverter.castTo(crossTable.resolveObject(getPageDictionary().get("Annots")), PdfArray.class);
            element = new PdfReference2(annot.getDictionary());
            annotations.remove(element);
            annotations.markModified();

            if (annot  instanceof PdfPopupAnnotationWidget)
            {
                int i = 0;
                while (i < annotations.size())
                {
                    PdfObject2 entry = annotations.get(i);
                    PdfDictionary dict = null;
                    if (entry instanceof PdfDictionary)
                    {
                        dict = VariantConverter.castTo(entry, PdfDictionary.class);
                    }
                    else if (entry instanceof PdfReference2)
                    {
                        dict = VariantConverter.castTo(VariantConverter.castTo(entry, PdfReference2.class).getTarget(), PdfDictionary.class);
                    }
                    if (dict != null && dict.containsKey("Parent"))
                    {
                        PdfReference2 pr= VariantConverter.castTo(dict.get("Parent"), PdfReference2.class);
                        if(pr!=null)
                        {
                            if(pr.equals(element))
                            {
                                annotations.removeAt(i);
                                break;
                            }
                        }
                    }
                    i++;
                }
            }
            getPageDictionary().setItem("Annots", annotations);}
        if (annot instanceof PdfAnnotationWidget)
        {
        }
    }

    private FloatRect getPrintableBounds(boolean countMargins)
    {
        float fixedTop;
        float fixedLeft;
        float rightOffset;
        float bottomOffset;
        boolean evenPage;
        FloatRect printableBounds = FloatRect.EMPTY.Clone();

        if (getSection() != null)
            return FloatRect.fromRectangle2D(getSection().getBoundsForPage(this, true));
        printableBounds.setSize(countMargins ? FloatSize.fromDimension(getDocument().getPageSettings().getSize())
                                             : FloatSize.fromDimension(getDocument().getPageSettings().getPrintableSize()));
        evenPage = true;
        if(getDocument().getTemplate().isActive())
        {
            evenPage=getDocument().getTemplate().isApplicableTo(this);
        }
        fixedLeft=getLeftOffset(countMargins,evenPage);
        fixedTop=getTotalHeight(countMargins,evenPage);
        rightOffset=getRightOffset(countMargins,evenPage);
        bottomOffset=getBottomOffset(countMargins,evenPage);

        printableBounds.setX(printableBounds.getX()+fixedLeft);
        printableBounds.setY(printableBounds.getY()+fixedTop);
        printableBounds.setWidth(printableBounds.getWidth()-(fixedLeft + rightOffset));
        printableBounds.setHeight(printableBounds.getHeight()-(fixedTop + bottomOffset));
        return printableBounds;
    }

    private FloatSize getSizeBounds()
    {
        return FloatSize.fromDimension(getSize());
    }

    public boolean isEnabled()
    {
        return autoResize;
    }

    /**
     * Sets the annotation widgets.
     *
     *@param value
     */
    public void setAnnotationsWidget(PdfAnnotationCollection value)
    {
        this.annotations2 = value;
    }

    private PdfPageOrientation getPageOrientation()
    {
        if (FloatSize.fromDimension(getSize()).getWidth() > FloatSize.fromDimension(getSize()).getHeight())
        {
            return  PdfPageOrientation.Landscape;
        }

        return  PdfPageOrientation.Portrait;
    }

    /**
     * Gets the page resources, creating and registering them in the page dictionary on first use.
     */
    public PdfResources getResources()
    {
        if (resources == null)
        {
            resources = new PdfResources();
            getPageDictionary().setProperty("Resources", resources);
        }
        return resources;
    }

}
