package com.spire.pdf;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.lang.Event;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ContentParser;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.GraphicsStateInfo;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.PageCanvas;
import com.spire.pdf.packages.PageContentReader;
import com.spire.pdf.packages.PageContentWriter;
import com.spire.pdf.packages.PageImageRenderer;
import com.spire.pdf.packages.PageParser;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfColorSpace;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.PdfEventArgs;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfPoint;
import com.spire.pdf.packages.PdfResourceDictionary;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.PdfString2;
import com.spire.pdf.packages.Ref;
import com.spire.pdf.packages.RenderSettings;
import com.spire.pdf.packages.ResourceMap;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.TextSegment;
import com.spire.pdf.packages.TextState;
import com.spire.pdf.packages.TextStateSnapshot;
import com.spire.pdf.packages.VariantConverter;
import java.util.EnumSet;
import java.util.Iterator;

/**
 *Represents the PDF page object.
 */
public abstract class PdfPageBase implements IPdfWrapper {
    private Hashtable resourceCache;
    private List textLines;
    private List<Float> charWidths;
    private PageParser pageParser;
    private char[] textChars;
    private int pageIndex;
    private ContentParser contentParser;
    private List<Boolean> embedFlags;
    private GraphicsStateInfo graphicsStateInfo;
    private Stack<PdfFontObject> fontStack;
    private Stack<AffineMatrix2> transformStack;
    /* Static Fields*/
    public static boolean annotationsFlattened = false;
    private boolean contentParsed;
    private List contentElements;
    private TextState textState;
    private float characterSpacing;
    private Hashtable annotationTable;
    private PdfPoint lastPoint;
    private PdfDictionary pageDictionary;
    private PdfAnnotationCollection annotations;
    public PdfDocumentSaver crossTable;
    public Event<PdfEventArgs> contentChanged;
    private float wordSpacing;
    private List<Float> lineHeights;
    private Dictionary<PdfName, PdfObject2> resourceObjects;
    private PdfResourceDictionary resources;
    private boolean resourcesLoaded;
    private float fontSize;
    private float textRise;
    public List<PdfObject2> contentObjects;
    private float horizontalScaling;
    private List<Float> wordSpacings;
    private String currentFontName;
    private float leading;
    private String previousFontName;
    private boolean newTextObject = true;
    private PdfFontObject currentFont;
    private PdfSize pageSize;
    private Stack<AffineMatrix2> textMatrixStack;
    private String defaultText;
    private boolean forceBlank;
    private float lineOffset;
    private boolean extractEnabled;
    private PdfImageInfo[] imagesInfo;
    private List<PdfName> fontNames;
    private boolean imagesExtracted;
    private StringBuilder textBuilder;
    private PageContentReader contentReader;
    private List<PdfFontObject> fontList;
    private float textWidth;
    private List annotationWidgets;
    private PageCanvas canvas;
    private PageImageRenderer imageRenderer;
    private String currentText;
    private boolean rightToLeft;
    private RenderSettings renderSettings;
    private boolean isBlank;
    private Stack<TextStateSnapshot> textStateStack;
    private ResourceMap resourceMap;
    private boolean isRotated;
    private List<Float> fontScales;
    private boolean textMode;
    private List<Float> charSpacings;
    private char lastChar;
    private float textHeight;
    private List imageList;
    private int rotation;
    private boolean textExtracted;
    private List<FloatRect> textBounds;
    private float scaleX;
    private List<Float> lineWidthStack;
    private String pageLabel;
    private AffineMatrix2 textMatrix;
    private float lineWidth;
    private static final StringIndex NAME_TABLE = new StringIndex("", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "'", "\"", "", "", "", "", "", "", "", "", "",
            MathOverflowException.decodeText(""), "", KeyData2.create(""),
            MathOverflowException.decodeText(""), KeyData2.create(""),
            MathOverflowException.decodeText(""), KeyData2.create(""));
    private boolean parseContent = true;
    private PdfColorSpace colorSpace;
    private AffineMatrix2 currentTransform;
    private PdfEventArgs eventArgs;
    public PdfSection section;
    private PageContentWriter contentWriter;
    private float charHeight;
    private List<String> textList;
    private float pageWidth;
    private boolean isLoaded;
    private Dictionary xObjectFonts;
    private float scaleY;
    private PdfPageLayerCollection pageLayers;
    private List pageContents;
    private List<TextSegment> textSegments;
    private List<Float> glyphWidths;
    private PdfTextFindCollection findCollection;
    private float pageHeight;
    private List<Float> textPositions;
    private FloatRect cropBox;

    public PdfPageOrientation getOrientation() {
        return getPageOrientation();
    }

    /**
     * Parse font styles from a font specification string.
     * Extracts style information appended to the font name after a hyphen.
     *
     * @param fontFamilyString The font specification string containing the family and styles
     * @return EnumSet of font styles (can include multiple styles like Bold and Italic)
     */
    public EnumSet<PdfFontStyle> parseFontStyles(String fontFamilyString)
    {
        // Locate the position of the style separator
        int dashPosition = fontFamilyString.indexOf("-");

        // Initialize style collection with Regular style as default
        EnumSet<PdfFontStyle> fontStyles = EnumSet.of(PdfFontStyle.Regular);

        // If a style specification follows the family name
        if (dashPosition >= 0)
        {
            // Extract just the style portion after the separator
            String fontStyleString = fontFamilyString.substring(
                    dashPosition + 1,
                    dashPosition + 1 + (fontFamilyString.length() - dashPosition - 1)
            );

            // Determine which predefined style specification this matches
            switch (NAME_TABLE.indexOf(fontStyleString))
            {
                case 43: // only bold style
                    fontStyles = EnumSet.of(PdfFontStyle.Bold);
                    break;

                case 41: // only italic style
                case 42:
                    fontStyles = EnumSet.of(PdfFontStyle.Italic);
                    break;

                case 44: // bold and italic styles
                case 45:
                    fontStyles = PdfFontStyle.fromFlags(PdfFontStyle.Bold.getValue() | PdfFontStyle.Italic.getValue());
                    break;
            }
        }

        return fontStyles;
    }

    /**
     * Parse the colour specification into a PDF colour space object.
     * 
     * @param colorElement Colour specification as a string array where the first element is the colour space reference
     * @return The corresponding PDF colour space object, or null if parsing fails
     */
    private PdfColorSpace parseColorSpace(String[] colorElement)
    {
        // Get the colour space reference name from the first element of the array
        String colorObject = colorElement[0];

        // Remove any forward slash characters from the colour space reference
        colorObject = colorObject.replace("/", "");

        PdfColorSpace pdfColorSpace = null;
        try
        {
            // Parse the colour space from the page resources
            // using the cleaned colour space reference name
            pdfColorSpace = PdfColorSpace.parseColorSpace(
                            new PdfName(colorObject),
                            getCanvas2().getPage().getResources(),
                            resourceMap,
                            resourceMap
            );
        }
        catch (Exception ignored)
        {
            // Any parsing failure results in returning null
        }

        return pdfColorSpace;
    }

    public TextState getTextState() {
        return this.textState;
    }

    /**
     * Resolves the destination array of a link annotation, either directly or through a named destination.
     */
    private PdfArray getAnnotationDestination(PdfDocumentBase ldDoc, PdfDictionary annotation) {
        PdfObject2 destination = PdfDocumentSaver.dereference(annotation.get("Dest"));
        PdfName destinationName = VariantConverter.castTo(destination, PdfName.class);
        PdfString2 destinationString = VariantConverter.castTo(destination, PdfString2.class);
        PdfArray destinationArray = VariantConverter.castTo(destination, PdfArray.class);
        if (destinationName != null) {
            destinationArray = ldDoc.getDestinationByName(destinationName);
        } else if (destinationString != null) {
            destinationArray = ldDoc.getDestinationByString(destinationString);
        }
        if (destinationArray != null) {
            destinationArray = new PdfArray(destinationArray);
        }
        return destinationArray;
    }

    private FloatRect getMediaBox() {

        FloatRect result = FloatRect.EMPTY.Clone();
        if (this.getPageDictionary().hasKey("MediaBox")) {

            PdfArray sizeArray = VariantConverter.castTo(getPageDictionary().findInheritedItem(getCrossTable(), "MediaBox", "Parent"), PdfArray.class);

            float x2 = VariantConverter.castTo(sizeArray.get(2), PdfNumber.class).getFloatValue();
            float y2 = (VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() != 0)
                    ? VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();
            float x1 = VariantConverter.castTo(sizeArray.get(0), PdfNumber.class).getFloatValue();
            float y1 = VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();

            result = new FloatRect(new PdfPoint(x1, y1), new PdfSize(x2, y2));
        }

        return result;
    }

    /**
     * Restores the text, matrix, font and line width states saved on their stacks.
     */
    private void restoreState() {
        if (textStateStack != null && textStateStack.size() > 0 && getTextState() != null) {
            getTextState().restore(textStateStack.pop());
        }
        if (textMatrixStack.size() > 0) {
            textMatrix = textMatrixStack.pop();
        }
        if (transformStack.size() > 0) {
            currentTransform = transformStack.pop();
        }
        if (fontStack.size() > 0) {
            currentFont = fontStack.pop();
        }
        if (lineWidthStack.size() > 0) {
            lineWidth = lineWidthStack.get_Item(lineWidthStack.size() - 1).floatValue();
            lineWidthStack.remove(lineWidthStack.size() - 1);
        }
    }

    /**
     * Initializes the collections used while processing the page.
     */
    private void initCollections()
    {
        textList = new List<>();
        fontScales = new List<>();
        charSpacings = new List<>();
        lineHeights = new List<>();
        wordSpacings = new List<>();
        glyphWidths = new List<>();
        textPositions = new List<>();
        charWidths = new List<>();
        embedFlags = new List<>();
        textSegments = new List<>();
        fontList = new List<>();
        lastPoint = PdfPoint.zero();
    }

    /**
     * Resolves the /Annots entry, which may be a reference or an array.
     *
     * @return The /Annots array of this page.
     */
    public PdfArray getAnnots() {
        PdfObject2 annots = this.getPageDictionary().getInheritedItem("Annots", "Parent");
        Ref obj = VariantConverter.castTo(annots, Ref.class);
        return obj != null ? VariantConverter.castTo(obj.getReferencedObject(), PdfArray.class) : VariantConverter.castTo(annots, PdfArray.class);
    }

    public abstract PdfPoint getOrigin();

    /**
     * Copies the font entries of the given XObject resources into a new dictionary.
     */
    public Dictionary getFontDictionary(PdfDictionary xobjectStream) {
        if (xobjectStream != null && xobjectStream.hasKey("Font")
                && xobjectStream.get("Font") instanceof PdfDictionary) {
            PdfDictionary fonts = VariantConverter.castTo(xobjectStream.get("Font"), PdfDictionary.class);
            List values = new List<>();
            List keys = new List<>();
            Dictionary items = fonts.getItems();
            Dictionary result = new Dictionary<>();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                keys.add(entry.getKey());
                values.add(entry.getValue());
                result.addItem(entry.getKey(), entry.getValue());
            }
            return result;
        }
        return null;
    }

    /**
     * Finds the resource name of the page font whose base font matches the given name.
     */
    public String findFontResourceName(PdfName fontName) {
        PdfResourceDictionary pageResources = getResources();
        if (pageResources.hasKey("Font")) {
            PdfDictionary fonts;
            if (pageResources.get("Font") instanceof PdfDictionary) {
                fonts = VariantConverter.castTo(pageResources.get("Font"), PdfDictionary.class);
            } else {
                fonts = VariantConverter.castTo(VariantConverter.castTo(pageResources.get("Font"),
                        Ref.class).getReferencedObject(), PdfDictionary.class);
            }
            Iterator iterator = ((Iterable) fonts.getItems()).iterator();
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                PdfDictionary font = VariantConverter.castTo(VariantConverter.castTo(entry.getValue(),
                        Ref.class).getReferencedObject(), PdfDictionary.class);
                if (StringUtil.sameOrEqual(VariantConverter.castTo(getCrossTable()
                        .resolveObject(font.get("BaseFont")), PdfName.class)
                        .getValue(), fontName.getValue())) {
                    return ((PdfName) entry.getKey()).getValue();
                }
            }
        }
        return null;
    }

    /**
     * Builds a template from the appearance stream of the given annotation.
     */
    private PdfTemplate getAppearanceTemplate(PdfDictionary annotation) {
        PdfDictionary appearance = VariantConverter.castTo(PdfDocumentSaver.dereference(annotation.get("")),
                PdfDictionary.class);
        PdfTemplate template = null;
        if (appearance != null
                && (appearance = VariantConverter.castTo(PdfDocumentSaver.dereference(appearance.get("")),
                PdfDictionary.class)) != null) {
            EncodedStream stream;
            if ((stream = VariantConverter.castTo(appearance, EncodedStream.class)) == null) {
                // The appearance holds several states: pick the annotation's state or the first one
                PdfName stateName = null;
                if (annotation.hasKey("")) {
                    stateName = VariantConverter.castTo(PdfDocumentSaver.dereference(annotation.get("")),
                            PdfName.class);
                } else {
                    IEnumerator keys;
                    if ((keys = appearance.getKeys().iterator()).hasNext()) {
                        stateName = VariantConverter.castTo(keys.next(), PdfName.class);
                    }
                }
                if (stateName != null) {
                    stream = VariantConverter.castTo(PdfDocumentSaver.dereference(appearance.getItem(stateName)),
                            EncodedStream.class);
                }
            }
            if (stream != null) {
                template = PdfTemplate.fromStream(stream);
            }
        }
        return template;
    }

    /**
     * Create template object from the page.
     */
    public PdfTemplate getTemplate2() {
        ByteBuffer2 content = new ByteBuffer2();
        try {
            this.getPageLayers().writeContents(content);
            PdfDictionary resources = VariantConverter.castTo(PdfDocumentSaver.dereference(this.getPageDictionary().get("Resources")), PdfDictionary.class);
            PdfArray annots = VariantConverter.castTo(PdfDocumentSaver.dereference(this.getPageDictionary().get("Annots")), PdfArray.class);
            FloatRect rect = VariantConverter.castTo(this.getPageDictionary()
                    .findInheritedItem(getCrossTable(), "MediaBox", "Parent"), PdfArray.class).getBounds();
            return PdfTemplate.create(rect.getLocation(), rect.getSize(), content, resources, annots);
        } finally {
            content.close();
        }
    }

    private FloatRect getTrimBox() {
        FloatRect result = FloatRect.EMPTY.Clone();
        if (this.getPageDictionary().hasKey("TrimBox")) {

            PdfArray sizeArray = VariantConverter.castTo(getPageDictionary().findInheritedItem(getCrossTable(), "TrimBox", "Parent"), PdfArray.class);

            float x2 = VariantConverter.castTo(sizeArray.get(2), PdfNumber.class).getFloatValue();
            float y2 = (VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() != 0)
                    ? VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();
            float x1 = VariantConverter.castTo(sizeArray.get(0), PdfNumber.class).getFloatValue();
            float y1 = VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();

            result = new FloatRect(new PdfPoint(x1, y1), new PdfSize(x2, y2));
        }

        return result;
    }

    private PdfSize getRectSize(PdfDictionary annotation) {
        return getBoxDimensions(annotation, "Rect");
    }

    /**
     * Parse the font family from a font specification string; the part after a hyphen is ignored.
     */
    public PdfFontFamily parseFontFamily(String fontFamilyString) {
        int dashPosition = fontFamilyString.indexOf("-");
        String familyName = fontFamilyString;
        if (dashPosition >= 0) {
            familyName = fontFamilyString.substring(0, dashPosition);
        }
        if (KeyData2.create("").equals(familyName)) {
            return PdfFontFamily.Times_Roman;
        }
        return PdfFontFamily.valueOf(familyName);
    }

    public List getContentElements() {
        return contentElements;
    }

    public void setPageIndex(int value) {
        pageIndex = value;
    }

    public PdfDictionary getPageDictionary() {
        return pageDictionary;
    }
}
