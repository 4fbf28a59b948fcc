package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.Asn1Exception;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.EventDispatcher;
import com.spire.pdf.packages.FileValidator;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.GraphicsState9;
import com.spire.pdf.packages.ImageHelper;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.ObjectCast;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.PdfFont3;
import com.spire.pdf.packages.PdfFontTextDecoder;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.Point2;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.Size2;
import com.spire.pdf.packages.StringHelper;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {

    private GraphicsState9 pageTextData;
    private List annotationWidgets;
    private float backgroundOpacity;
    public PdfDocumentSaver crossTable;
    private boolean flipped;
    private float charSpacing;
    private String currentText;
    private boolean autoRefresh;
    private ResourceDictionary2 fontResources;
    private ContentRecorder defaultRecords;
    private boolean collectLineText;
    private List annotationList;
    private int defaultLayerIndex;
    private String fontName;
    private AffineMatrix2 baseTransform;
    private EventDispatcher documentContext;
    private AbstractImage backgroundImage;
    private float lineSpacing;
    private PdfPageLayerCollection layers;
    private List<PdfFont3> annotations;
    private PdfTextFindCollection findResults;


    // --- Text measurement and width helpers ---

    /**
     * Calculates the extra width that character and word spacing add to a string
     * given the active font parameters. Handles both embedded and standard fonts.
     */
    private float measureTextWidth(String text, float charSpacing, float wordSpacing,
                                       float fontSize, float fontScale, boolean isEmbedFont) {
        float fDiff = 0.0f;
        if (text.length() == 0) return 0.0f;

        if (isEmbedFont)
            fDiff += (text.length() - 1) * charSpacing * fontSize;
        else
            fDiff += (text.length() - 1) * charSpacing * fontScale;

        String[] words = StringHelper.splitByChar(text, ' ');
        if (words.length > 1) {
            if (isEmbedFont)
                fDiff += wordSpacing * (words.length - 1) * fontSize;
            else
                fDiff += wordSpacing * (words.length - 1) * fontScale;
        }

        return fDiff;
    }

    private AbstractImage[] extractImagesWithBounds(boolean processImage, List<FloatRect>[] bounds)
            throws com.spire.ms.System.Exception {
        ConfigManager.getInstance().reset();
        ConfigManager.getInstance().setCulture(CultureInfo.getCurrentCulture());
        if (getImageExtractor().pageRenderer != null) {
            getImageExtractor().pageRenderer.dispose();
            getImageExtractor().pageRenderer = null;
        }
        getImageExtractor().loadPage(this, true);
        AbstractImage[] images;
        processExtractedImages(images = getImageExtractor().extractImages(processImage, bounds), bounds);
        getImageExtractor().clear();
        ConfigManager.getInstance().setCulture(CultureInfo.getCurrentCulture());
        return images;
    }

    /**
     * Sets the background image from a standard Java {@link BufferedImage}.
     * Converts the image internally to a PDF-compatible image resource.
     */
    public void setBackgroundImage(BufferedImage value) {
        AbstractImage wrapImage = ImageHelper.wrap(value);
        applyBackgroundImage(wrapImage);
    }

    public float getBackgroudOpacity() {
        return backgroundOpacity;
    }

    public java.util.List getAnnotationsList() {
        List annotations = getPageAnnotations();
        return List.toJava(annotations);
    }

    /**
     * Moves a leading punctuation mark found inside the text to its end.
     */
    private String fixPunctuationOrder(String str) {
        if (str.length() < 2) {
            return str;
        } else {
            int breakIndex = str.indexOf(",");
            if (breakIndex < 0) {
                breakIndex = str.indexOf(".");
            }

            if (breakIndex < 0) {
                breakIndex = str.indexOf("?");
            }

            if (breakIndex < 0) {
                breakIndex = str.indexOf(KeyData2.toCharSequence(""));
            }

            return breakIndex >= 0 && breakIndex + 1 < str.length() && FontDirectory.matchesPunctuation(str.substring(breakIndex + 1, breakIndex + 1 + 1), MathOverflowException.decodeText("")) ? new StringBuilder().insert(0, str.substring(0, breakIndex)).append(str.substring(breakIndex + 1)).append(str.substring(breakIndex, breakIndex + 1)).toString() : str;
        }
    }

    public PdfTextFindCollection findText(String searchPatternText) {
        if (StringHelper.isEmptyOrNull(StringHelper.trimWhitespace(searchPatternText = FileValidator.normalizeText(searchPatternText)))) {
            return null;
        } else {
            if (this.findResults != null) {
                this.findResults.clearFinds();
            }

            this.currentText = searchPatternText;
            this.prepareTextSearch();
            if (this.fontResources == null) {
                this.fontResources = PageResourceFinder.getInstance().getPageResources(this);
            }

            ByteArrayStream contentStream = new ByteArrayStream();

            try {
                this.getPageLayers().writeContents(contentStream);
                contentStream.setPosition(0L);
                this.defaultRecords = (new InlineImageParser(contentStream.toByteArray())).parse();
            } finally {
                contentStream.close();
            }

            return this.findTextByPattern(searchPatternText);
        }
    }

    public PdfTextFindCollection findText(String searchPatternText, boolean isSearchWholeWord) throws com.spire.ms.System.Exception {
        collectLineText = isSearchWholeWord;
        if (!collectLineText) {
            return findText(searchPatternText);
        } else {
            PdfTextFindCollection result = new PdfTextFindCollection();
            if (collectLineText) {
                PdfTextFindCollection allFinds = findText(searchPatternText);
                // Words of each found line containing the pattern, keyed by the line's vertical position
                Dictionary<Double, List<String>> hashText = new Dictionary<Double, List<String>>();

                for (int i = 0; i < allFinds.getFinds().length; ++i) {
                    String str2 = allFinds.getFinds()[i].getOuterText();
                    String[] strTemp1 = StringHelper.splitByChars(str2, '\u00a0', ' ');
                    int count = 0;
                    List<String> saveWord = new List<String>();
                    String[] strTemp3 = strTemp1;
                    int wordI = strTemp1.length;

                    for (int i1 = 0; i1 < wordI; ++i1) {
                        String strTemp = strTemp3[i1];
                        if (StringHelper.sameOrEqual(strTemp, searchPatternText) || strTemp.contains(searchPatternText)) {
                            ++count;
                            saveWord.add(strTemp);
                        }
                    }

                    try {
                        hashText.addItem(Double.valueOf(allFinds.getFinds()[i].getPosition().getY()), saveWord);
                    } catch (com.spire.ms.System.Exception ignored) {
                    }
                }

                for (int i = 0; i < allFinds.getFinds().length; ++i) {
                    PdfTextFind pdfTextFind = allFinds.getFinds()[i];
                    double d = pdfTextFind.getPosition().getY();
                    List<String> list = hashText.get_Item(d);
                    if (list.size() > 0) {
                        String str2 = list.get_Item(0);
                        if (StringHelper.sameOrEqual(str2, searchPatternText)) {
                            result.addFind(pdfTextFind);
                        }

                        list.removeAt(0);
                        hashText.set_Item(d, list);
                    }
                }
            }

            collectLineText = false;
            return result;
        }
    }

    public PdfDocumentSaver getCrossTable() {
        return this.crossTable;
    }

    // Hebrew, Arabic, Arabic Supplement and Arabic Presentation Forms ranges
    private boolean isRtlChar(char charValue) {
        int code = charValue;
        boolean isRtl = false;
        if (code >= 1488 && code <= 1514 || code >= 1536 && code <= 1791 || code >= 1872 && code <= 1919 || code >= 64336 && code <= '\uFDFF' || code >= 65136 && code <= 65279) {
            isRtl = true;
        }
        return isRtl;
    }

    public Rectangle2D getBoundingRect() {
        return FloatRect.toRectangle2D(this.getBoxRect());
    }

    private void parseFontName(String[] fontElements) {
        for (int i = 0; i < fontElements.length; ++i) {
            if (fontElements[i].contains("/")) {
                this.fontName = fontElements[i].replace("/", "");
                return;
            }
        }
    }

    public BufferedImage[] extractImages() {
        AbstractImage[] imageList = this.extractImageArray(true);
        if (imageList != null) {
            BufferedImage[] images = new BufferedImage[imageList.length];

            for (int i = 0; i < imageList.length; ++i) {
                images[i] = imageList[i].getImage();
            }
            return images;
        } else {
            return null;
        }
    }

    public BufferedImage[] extractImages(boolean processImage) {
        AbstractImage[] imageList = this.extractImageArray(processImage);
        if (imageList != null) {
            BufferedImage[] images = new BufferedImage[imageList.length];

            for (int i = 0; i < imageList.length; ++i) {
                images[i] = imageList[i].getImage();
            }

            return images;
        } else {
            return null;
        }
    }

    public void setAnnotationWidgets(List value) {
        this.annotationWidgets = value;
    }

    /**
     * Reads the box inherited through the page's "Parent" chain, or an empty box when absent.
     */
    private FloatRect getInheritedBox() {
        FloatRect box = FloatRect.EMPTY.Clone();
        if (getPageDictionary().containsKey("")) {
            PdfArray boxArray = ObjectCast.castTo(getPageDictionary().getInheritedValue(getCrossTable(), "", "Parent"),
                    PdfArray.class);
            float width = ObjectCast.castTo(boxArray.getElement(2), PdfNumber.class).getFloatValue();
            float height = ObjectCast.castTo(boxArray.getElement(3), PdfNumber.class).getFloatValue() != 0.0F
                    ? ObjectCast.castTo(boxArray.getElement(3), PdfNumber.class).getFloatValue()
                    : ObjectCast.castTo(boxArray.getElement(1), PdfNumber.class).getFloatValue();
            float x = ObjectCast.castTo(boxArray.getElement(0), PdfNumber.class).getFloatValue();
            float y = ObjectCast.castTo(boxArray.getElement(1), PdfNumber.class).getFloatValue();
            box = new FloatRect(new Point2(x, y), new Size2(width, height));
        }
        return box;
    }

    private void parseCharSpacing(String[] spacing) {
        this.charSpacing = Float.parseFloat(spacing[0]);
    }

    /**
     * Bubble-sorts the values in place and returns the original indices in sorted order.
     */
    private int[] sortIndicesByValue(List<Float> list) {
        int[] indices = new int[list.size()];


        int i1;
        int j;
        for (j = 0; j < list.size(); ++j) {
            i1 = j;
            indices[i1] = i1;
        }

        for (j = 0; j < list.size(); ++j) {
            for (i1 = 0; i1 < list.size() - j - 1; ++i1) {
                if (list.get_Item(i1).floatValue() > list.get_Item(i1 + 1).floatValue()) {
                    float temp = list.get_Item(i1).floatValue();
                    list.set_Item(i1, list.get_Item(i1 + 1));
                    list.set_Item(i1 + 1, temp);
                    int tempIndice = indices[i1];
                    indices[i1] = indices[i1 + 1];
                    indices[i1 + 1] = tempIndice;
                }
            }
        }

        return indices;
    }

    /**
     * Decodes the text with the current font. When the font has an encoding but no
     * character maps, a matching font of the page that carries such maps is used instead.
     */
    private String decodeText(String[] textElements, String tokenType, ResourceDictionary2 m_pageResources) {
        try {
            String word = StringHelper.joinWith("", textElements);
            word.length();
            if (!m_pageResources.hasKey(this.fontName)) {
                return word;
            }

            PdfFontTextDecoder pdfFont = ObjectCast.castTo(this.fontResources.getItem(this.fontName), PdfFontTextDecoder.class);
            PdfFontTextDecoder pdfFontManager = pdfFont;

            pdfFont.getFontDictionary();
            PdfFontTextDecoder compliantFont = null;
            boolean hasEncoding = pdfFont.hasEncoding();
            int UnicodeCount = pdfFont.getUnicodeMap().size();
            if (UnicodeCount == 0) {
                UnicodeCount = pdfFontManager.getGlyphNameTable().size();
            }

            if (hasEncoding && UnicodeCount == 0) {
                List fontDicts = new List();
                Iterator fontIterator = this.annotationList.iterator();

                while (fontIterator.hasNext()) {
                    PdfFontTextDecoder font = (PdfFontTextDecoder) fontIterator.next();
                    fontDicts.add(font.getFontDictionary());
                }

                if (fontDicts.contains(pdfFontManager.getFontDictionary())) {
                    List candidateFonts = new List();
                    fontDicts.remove(pdfFontManager.getFontDictionary());
                    Iterator dictIterator = fontDicts.iterator();

                    while (dictIterator.hasNext()) {
                        PdfDictionary dict = (PdfDictionary) dictIterator.next();
                        candidateFonts.add(new PdfFontTextDecoder(dict));
                    }

                    String baseName = pdfFontManager.getFontName();
                    String baseSubtype = this.getStringValue(pdfFontManager.getFontDictionary(), "Subtype");
                    int baseFlags = pdfFontManager.getFontFlags();
                    List sameNameFonts = new List();
                    Iterator candidateIterator = candidateFonts.iterator();

                    while (candidateIterator.hasNext()) {
                        PdfFontTextDecoder matchFont = (PdfFontTextDecoder) candidateIterator.next();
                        boolean hasEncoding2 = matchFont.hasEncoding();
                        if (StringHelper.sameOrEqual(matchFont.getFontName(), baseName) && hasEncoding2) {
                            sameNameFonts.add(matchFont);
                        }
                    }

                    List sameFlagFonts = new List();
                    Iterator matchIterator;
                    if (sameNameFonts.size() > 0) {
                        matchIterator = sameNameFonts.iterator();

                        while (matchIterator.hasNext()) {
                            PdfFontTextDecoder matchFont = (PdfFontTextDecoder) matchIterator.next();
                            int flags = matchFont.getFontFlags();
                            if (flags == baseFlags) {
                                sameFlagFonts.add(matchFont);
                            }
                        }
                    }

                    List sameSubtypeFonts = new List();
                    if (sameNameFonts.size() > 0) {
                        matchIterator = sameNameFonts.iterator();

                        while (matchIterator.hasNext()) {
                            PdfFontTextDecoder matchFont = (PdfFontTextDecoder) matchIterator.next();
                            String subtype = this.getStringValue(matchFont.getFontDictionary(), "Subtype");
                            if (StringHelper.sameOrEqual(subtype, baseSubtype)) {
                                sameSubtypeFonts.add(matchFont);
                            }
                        }
                    }

                    List combinedFonts = new List();
                    if (sameNameFonts.size() > 0) {
                        matchIterator = sameNameFonts.iterator();

                        while (matchIterator.hasNext()) {
                            PdfFontTextDecoder matchFont = (PdfFontTextDecoder) matchIterator.next();
                            String subtype = this.getStringValue(matchFont.getFontDictionary(), "Subtype");
                            int flags = matchFont.getFontFlags();
                            if (StringHelper.sameOrEqual(subtype, baseSubtype) && flags == baseFlags) {
                                combinedFonts.add(matchFont);
                            }
                        }
                    }

                    if (combinedFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = combinedFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getGlyphNameTable().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameSubtypeFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameSubtypeFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getGlyphNameTable().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameFlagFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameFlagFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getGlyphNameTable().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameNameFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameNameFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getGlyphNameTable().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    }
                }
            }

            if (compliantFont == null) {
                word = pdfFontManager.decodeStringLiteral(word);
            } else {
                word = pdfFontManager.decodeWithMaps(word, compliantFont.getUnicodeMap(), compliantFont.getGlyphNameTable());
            }

            return word;
        } catch (com.spire.ms.System.Exception e) {
            return null;
        }
    }

    public void setDefaultLayerIndex(int value) {
        if (value < 0) {
            if (this.getPageLayers().getCount() > 0) {
                PdfPageLayer defaultLayer = new PdfPageLayer(this);
                this.layers.insertLayerAt(0, defaultLayer);
                this.defaultLayerIndex = 0;
            } else {
                PdfPageLayer defaultLayer = this.layers.createLayer();
                this.defaultLayerIndex = getPageLayers().indexOfLayer(defaultLayer);
            }
        } else if (value < getPageLayers().getCount()) {
            this.defaultLayerIndex = value;
        } else {
            PdfPageLayer defaultLayer = this.layers.createLayer();
            this.defaultLayerIndex = getPageLayers().indexOfLayer(defaultLayer);
        }
    }

    public GraphicsState9 getPageTextData() {
        return this.pageTextData;
    }

    public AbstractImage getBackgroundImageData() {
        return this.backgroundImage;
    }

    public void raiseEvent(EventArgs e) {
        this.refreshPage();
        if (this.documentContext != null) {
            this.documentContext.handle(this, e);
        }

    }

    public void setAutoRefresh(boolean value) {
        this.autoRefresh = value;
    }

    // --- Transform and graphics state helpers ---

    /**
     * Applies a six-element transform matrix to the current transform,
     * accumulating scale, rotation, and translation.
     */
    private void applyTransformMatrix(String[] matrixs) {
        float fScaleX = Float.parseFloat(matrixs[0]);
        float fRotY = Float.parseFloat(matrixs[1]);
        float fRotX = Float.parseFloat(matrixs[2]);
        float fScaleY = Float.parseFloat(matrixs[3]);
        float fTransX = Float.parseFloat(matrixs[4]);
        float fTransY = Float.parseFloat(matrixs[5]);
        try {
            flipped = false;

            if (fRotY * fRotX < 0.0f) {
                // check rotation
                if (fScaleX == 0.0f
                        & fScaleY == 0.0f) {
                    if (fRotY >= 0.0f && fRotX < 0.0f) {
                        flipped = true;
                        if (!(fRotY == 1.0f && fRotX == -1.0f)) {
                            fTransX += fRotX;
                            fTransY += fRotY;
                        }
                    }
                }

                fRotY = -fRotY;
                fRotX = -fRotX;

            } else {
                fRotY = -fRotY;
                fRotX = -fRotX;
            }

            if (baseTransform == null) {
                // Prepare default transform
                baseTransform = new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                        (float) getCanvas().getSize().getHeight());
            }
            if (getContentOutput() != null) {
                getContentOutput().setTransform(multiplyMatrix(
                        new AffineMatrix2(fScaleX, fRotY, fRotX, fScaleY, fTransX, -fTransY),
                        getContentOutput().getTransform()));
                baseTransform = getContentOutput().getTransform();
            } else {
                baseTransform = multiplyMatrix(
                        new AffineMatrix2(fScaleX, fRotY, fRotX, fScaleY, fTransX, -fTransY), baseTransform);
            }

        } catch (Asn1Exception ex) {
            return;
        }
    }

}
