/*
 * Wraps one PDF page dictionary and both reads and edits it: page boxes, rotation, resources,
 * fonts, annotations, images, layers and background. Text work starts by writing every layer's
 * content into a buffer and parsing it into a ContentRecorder (defaultRecords), then replaying the
 * operators. parseContentOperators fills glyphPositions, keyed "y|x", for extractText and the
 * region methods. parseContentStream gathers the strings of one text line in parallel lists that
 * collectTextFinds matches against a search pattern. Both replays share the text state fields
 * (baseTransform, currentMatrix, currentFont, fontSize, spacings) and the stacks that
 * saveGraphicsState pushes and restoreGraphicsState pops, so those calls must stay paired and in
 * operator order. Most text methods switch the culture to invariant and set the previous one back
 * before they return.
 */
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
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.GraphicsStateInfo;
import com.spire.pdf.packages.KeyStrings;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.PageContentReader;
import com.spire.pdf.packages.PageContentWriter;
import com.spire.pdf.packages.PageImageRenderer;
import com.spire.pdf.packages.PageParser;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfEventArgs;
import com.spire.pdf.packages.PdfFontWrapper;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.RenderSettings;
import com.spire.pdf.packages.ResourceMap;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.TextSegment;
import com.spire.pdf.packages.TextState;
import com.spire.pdf.packages.PageImageExtractor;
import com.spire.pdf.packages.VariantConverter;
import java.util.EnumSet;
import java.util.Iterator;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.packages.BaseArgumentException;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.FontMatch;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PageAnnotationCollection;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfPage;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PageRenderCache;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringResolver;
import com.spire.pdf.packages.StyleFlags2;
import com.spire.pdf.packages.FontName;
import com.spire.pdf.packages.XObjectForm;
import java.awt.geom.Rectangle2D;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.Base64Encoder3;
import com.spire.pdf.packages.ColorModel3;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.FloatParser;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.GraphicsState5;
import com.spire.pdf.packages.GraphicsState9;
import com.spire.pdf.packages.DrawColor;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PageEventHandler;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SeparationColorSpace;
import com.spire.pdf.packages.TextBuilder;
import java.awt.image.BufferedImage;
import com.spire.pdf.packages.Asn1Exception;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.EventDispatcher;
import com.spire.pdf.packages.FileValidator2;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.RegexMatches;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.FontMatch;
import com.spire.pdf.packages.PdfFontTextDecoder;
import com.spire.pdf.packages.CharSequenceFactory;
import com.spire.pdf.packages.ColorSpace;
import com.spire.pdf.packages.ColorSpaces;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.DocumentContext;
import com.spire.pdf.packages.FloatUtil;
import com.spire.pdf.packages.ParseErrors;
import com.spire.pdf.packages.StringUtils;
import java.awt.geom.Dimension2D;
import com.spire.pdf.packages.EnvironmentSettings;
import com.spire.pdf.packages.WidthTable;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.MathExtensions;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.ArgbColor;
import com.spire.pdf.packages.InlineImageParser;
import java.util.Comparator;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.NumberParser;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.PdfGraphics;
import com.spire.pdf.packages.FontRenderContext2;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StreamSource;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.TextCursor;
import com.spire.pdf.packages.ExternalImage;
import java.awt.geom.Point2D;
import com.spire.pdf.packages.ApiFlag;
import com.spire.pdf.packages.GlyphInfo;
import com.spire.pdf.packages.ResourceEntry2;
import java.awt.Color;
import com.spire.pdf.packages.MatchResult;
import com.spire.pdf.packages.CharacterUtils;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.packages.ContentChangeArgs;
import com.spire.pdf.packages.ContentChangeEvent;
import com.spire.pdf.packages.AnnotOrFieldPlace;
import com.spire.pdf.packages.GlyphPosition;

/**
 *Represents the PDF page object.
 */
public abstract class PdfPageBase implements IPdfWrapper {
    private Hashtable resourceCache;
    private List<Float> charWidths;
    private PageParser pageParser;
    private char[] textChars;
    private int pageIndex;
    private ContentParser contentParser;
    private List<Boolean> embedFlags;
    private GraphicsStateInfo graphicsStateInfo;
    private Stack<PdfFontWrapper> fontStack;
    private Stack<AffineMatrix2> transformStack;
    /* Static Fields*/
    public static boolean annotationsFlattened = false;
    private boolean contentParsed;
    /**
     * Restored by restoreState from textStateStack and handed out by getTextState.
     */
    private TextState textState;
    /** Finds the fonts and XObjects of the page resources. */
    private PageResourceFinder resourceFinder;
    private float characterSpacing;
    private Hashtable annotationTable;
    private FloatPoint lastPoint;
    private PdfDictionary pageDictionary;
    private PdfAnnotationCollection annotations;
    public PdfObjectUtil crossTable;
    public ContentChangeEvent contentChanged;
    private float wordSpacing;
    private List<Float> lineHeights;
    private Dictionary<PdfName2, PdfObject2> resourceObjects;
    private PdfResources resources;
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
    private PdfFontWrapper currentFont;
    private PdfSize pageSize;
    private Stack<AffineMatrix2> textMatrixStack;
    private String defaultText;
    private boolean forceBlank;
    private float lineOffset;
    private boolean extractEnabled;
    private PdfImageInfo[] imagesInfo;
    private List<PdfName2> fontNames;
    private boolean imagesExtracted;
    private PageContentReader contentReader;
    private List<PdfFontWrapper> fontList;
    private float textWidth;
    private List annotationWidgets;
    private PageRenderCache canvas;
    private PageImageRenderer imageRenderer;
    private String currentText;
    private boolean rightToLeft;
    private RenderSettings renderSettings;
    private boolean isBlank;
    private Stack<TextState> textStateStack;

    /**
     * The content operators that text extraction and search act on, by the code their switches
     * use (a change of text line, text shown, fonts, colours and the graphics state).
     */
    private static final OperatorTable OPERATOR_TABLE = new OperatorTable(
            "q", "Q", "cm", "cs", "CS", "rg", "RG", "sc", "scn", "SC", "SCN", "k", "K", "g", "G",
            "Tm", "TL", "T*", "BT", "ET", "Td", "TD", "Tf", "Tz", "Tw", "Tc", "Tj", "TJ", "'", "\"", "Do");

    /** Maps an operator to its position in the list it was made from; -1 for any other operator. */
    private static final class OperatorTable {
        private final java.util.HashMap<String, Integer> codes = new java.util.HashMap<String, Integer>();

        /**
         * Each operator is stored with its index; if an operator were listed twice, put would keep
         * the later index.
         */
        OperatorTable(String... operators) {
            for (int i = 0; i < operators.length; i++) {
                codes.put(operators[i], i);
            }
        }

        /**
         * The lookup is exact and case-sensitive, so callers trim whitespace and strip
         * ignoredChars from the operator name before calling.
         */
        int lookup(String operator) {
            Integer code = codes.get(operator);
            return code == null ? -1 : code.intValue();
        }
    }
    private ResourceMap resourceMap;
    private boolean isRotated;
    private List<Float> fontScales;
    private boolean textMode;
    private List<Float> charSpacings;
    private char lastChar;
    private float textHeight;
    private List imageList;
    private int rotation;
    private float scaleX;
    private List<Float> lineWidthStack;
    private String pageLabel;
    private AffineMatrix2 textMatrix;
    private float lineWidth;
    /**
     * Looked up by position in parseFontStyles. Positions 28 and 29 hold the quote operators; only
     * positions 41 to 45 choose a style there, and any other position leaves the Regular default.
     */
    private static final StringIndex NAME_TABLE = new StringIndex("", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "'", "\"", "", "", "", "", "", "", "", "", "",
            MathOverflowException.decodeText(""), "", KeyStrings.decode(""),
            MathOverflowException.decodeText(""), KeyStrings.decode(""),
            MathOverflowException.decodeText(""), KeyStrings.decode(""));
    private boolean parseContent = true;
    private ColorSpace colorSpace;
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

    /**
     * Derived only from getSize: wider than tall is landscape, anything else portrait.
     */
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
                    // fromFlags combines the two style bit values into one set rather than
                    // choosing one style.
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
    private ColorSpace parseColorSpace(String[] colorElement)
    {
        // Get the colour space reference name from the first element of the array
        String colorObject = colorElement[0];

        // Remove any forward slash characters from the colour space reference
        colorObject = colorObject.replace("/", "");

        // Stays null when parsing throws, and the caller stores that null as the fill or stroke
        // space; applyColor then reads the operands as a single gray value or as a name.
        ColorSpace pdfColorSpace = null;
        try
        {
            // Parse the colour space from the page resources
            // using the cleaned colour space reference name
            pdfColorSpace = ColorSpace.parseColorSpace(
                            new PdfName2(colorObject),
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

    /**
     * The field is only read here and in restoreState; this class never assigns it.
     */
    public TextState getTextState() {
        return this.textState;
    }

    /**
     * Resolves the destination array of a link annotation, either directly or through a named destination.
     */
    private PdfArray getAnnotationDestination(PdfDocumentBase ldDoc, PdfDictionary annotation) {
        // A link destination can be given as a name or a string, both resolved through the
        // document's named destinations, or as a direct array used as it stands.
        PdfObject2 destination = PdfObjectUtil.dereference(annotation.get("Dest"));
        PdfName2 destinationName = VariantConverter.castTo(destination, PdfName2.class);
        PdfString destinationString = VariantConverter.castTo(destination, PdfString.class);
        PdfArray destinationArray = VariantConverter.castTo(destination, PdfArray.class);
        if (destinationName != null) {
            destinationArray = ldDoc.getDestinationByName(destinationName);
        } else if (destinationString != null) {
            destinationArray = ldDoc.getDestinationByString(destinationString);
        }
        if (destinationArray != null) {
            // Whatever was found is passed through the PdfArray constructor before it is returned,
            // so the caller gets a new array object rather than the one it was looked up from.
            destinationArray = new PdfArray(destinationArray);
        }
        // Null when Dest is of none of the three kinds or its name is not known to the document.
        return destinationArray;
    }

    /**
     * Returns FloatRect.EMPTY when the page's own dictionary has no MediaBox key; the value itself
     * is then read through the Parent chain.
     */
    private FloatRect getMediaBox() {

        FloatRect result = FloatRect.EMPTY.Clone();
        if (this.getPageDictionary().hasKey("MediaBox")) {

            PdfArray sizeArray = VariantConverter.castTo(getPageDictionary().findInheritedItem(getCrossTable(), "MediaBox", "Parent"), PdfArray.class);

            float x2 = VariantConverter.castTo(sizeArray.get(2), PdfNumber.class).getFloatValue();
            // A fourth entry of zero is replaced by the second entry, so the height never comes
            // out as zero from that slot alone.
            float y2 = (VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() != 0)
                    ? VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();
            float x1 = VariantConverter.castTo(sizeArray.get(0), PdfNumber.class).getFloatValue();
            float y1 = VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();

            // The third and fourth array entries go in as the size as they are, not as differences
            // from the first two; [0 0 612 792] gives location (0, 0) and size 612 by 792.
            result = new FloatRect(new FloatPoint(x1, y1), new FloatSize(x2, y2));
        }

        return result;
    }

    /**
     * Restores the text, matrix, font and line width states saved on their stacks.
     */
    private void restoreState() {
        // Each stack is popped on its own and only when it has entries, so an unbalanced restore
        // leaves the other states as they are; textStateStack may also be null.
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
            // lineWidthStack is a List used as a stack: the last element is read and then removed.
            lineWidth = lineWidthStack.get_Item(lineWidthStack.size() - 1).floatValue();
            lineWidthStack.remove(lineWidthStack.size() - 1);
        }
    }

    /**
     * Initializes the collections used while processing the page.
     */
    private void initCollections()
    {
        // findText calls this before every search, so the per-string lists of a previous search
        // never leak into the next one.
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
        // lastPoint is where collectTextFinds starts measuring a match when no segment position
        // applies.
        lastPoint = FloatPoint.zero();
    }

    /**
     * Resolves the /Annots entry, which may be a reference or an array.
     *
     * @return The /Annots array of this page.
     */
    public PdfArray getAnnots() {
        // Looked up through the Parent chain, so an inherited Annots entry is found too.
        PdfObject2 annots = this.getPageDictionary().getInheritedItem("Annots", "Parent");
        PdfReference2 obj = VariantConverter.castTo(annots, PdfReference2.class);
        // A reference is followed once; null when the entry is missing or resolves to something
        // other than an array.
        return obj != null ? VariantConverter.castTo(obj.getReferencedObject(), PdfArray.class) : VariantConverter.castTo(annots, PdfArray.class);
    }

    public abstract FloatPoint getOrigin();

    /**
     * Copies the font entries of the given XObject resources into a new dictionary.
     */
    public Dictionary getFontDictionary(PdfDictionary xobjectStream) {
        // Only a direct Font dictionary is copied; a Font entry that is a reference fails the
        // instanceof test and the method returns null.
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
                // The result holds the same key and value objects as the font dictionary, entry by
                // entry, in its iteration order.
                result.addItem(entry.getKey(), entry.getValue());
            }
            return result;
        }
        return null;
    }

    /**
     * Finds the resource name of the page font whose base font matches the given name.
     */
    public String findFontResourceName(PdfName2 fontName) {
        // getResources creates and registers an empty resources object when the page has none, so
        // this lookup can add a Resources entry to the page.
        PdfResources pageResources = getResources();
        if (pageResources.hasKey("Font")) {
            PdfDictionary fonts;
            // The Font entry may be direct or a reference; in the reference case it must resolve
            // to a dictionary.
            if (pageResources.get("Font") instanceof PdfDictionary) {
                fonts = VariantConverter.castTo(pageResources.get("Font"), PdfDictionary.class);
            } else {
                fonts = VariantConverter.castTo(VariantConverter.castTo(pageResources.get("Font"),
                        PdfReference2.class).getReferencedObject(), PdfDictionary.class);
            }
            Iterator iterator = ((Iterable) fonts.getItems()).iterator();
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // Every font value is expected to be a reference to a font dictionary.
                PdfDictionary font = VariantConverter.castTo(VariantConverter.castTo(entry.getValue(),
                        PdfReference2.class).getReferencedObject(), PdfDictionary.class);
                // BaseFont names are compared exactly, subset prefix included, so "ABCDEF+Name"
                // does not match "Name".
                if (StringHelper.sameOrEqual(VariantConverter.castTo(getCrossTable()
                        .resolveObject(font.get("BaseFont")), PdfName2.class)
                        .getValue(), fontName.getValue())) {
                    // The first matching resource key is returned; null when none matches or the
                    // page has no fonts.
                    return ((PdfName2) entry.getKey()).getValue();
                }
            }
        }
        return null;
    }

    /**
     * Builds a template from the appearance stream of the given annotation.
     */
    private PdfTemplate getAppearanceTemplate(PdfDictionary annotation) {
        // Reads the annotation's appearance dictionary, then one entry inside it, both
        // dereferenced.
        PdfDictionary appearance = VariantConverter.castTo(PdfObjectUtil.dereference(annotation.get("")),
                PdfDictionary.class);
        PdfTemplate template = null;
        if (appearance != null
                && (appearance = VariantConverter.castTo(PdfObjectUtil.dereference(appearance.get("")),
                PdfDictionary.class)) != null) {
            PdfStream stream;
            // A stream is used directly; a dictionary that is not a stream holds several
            // appearance states keyed by name.
            if ((stream = VariantConverter.castTo(appearance, PdfStream.class)) == null) {
                // The appearance holds several states: pick the annotation's state or the first one
                PdfName2 stateName = null;
                // The annotation's own state name is preferred; without one the first key of the
                // states dictionary is taken.
                if (annotation.hasKey("")) {
                    stateName = VariantConverter.castTo(PdfObjectUtil.dereference(annotation.get("")),
                            PdfName2.class);
                } else {
                    IEnumerator keys;
                    if ((keys = appearance.getKeys().iterator()).hasNext()) {
                        stateName = VariantConverter.castTo(keys.next(), PdfName2.class);
                    }
                }
                if (stateName != null) {
                    stream = VariantConverter.castTo(PdfObjectUtil.dereference(appearance.getItem(stateName)),
                            PdfStream.class);
                }
            }
            // Null when no appearance, no state or no stream is found, and drawAnnotations then
            // skips that annotation.
            if (stream != null) {
                template = PdfTemplate.createFromDictionary(stream);
            }
        }
        return template;
    }

    /**
     * Create template object from the page.
     */
    public PdfTemplate getTemplate2() {
        // Builds the template from every layer's content, the page's direct Resources and Annots,
        // and the inherited MediaBox as bounds.
        ByteBuffer2 content = new ByteBuffer2();
        try {
            this.getPageLayers().writeContents(content);
            // Resources and Annots are read from this dictionary only, not from the Parent chain,
            // unlike MediaBox.
            PdfDictionary resources = VariantConverter.castTo(PdfObjectUtil.dereference(this.getPageDictionary().get("Resources")), PdfDictionary.class);
            PdfArray annots = VariantConverter.castTo(PdfObjectUtil.dereference(this.getPageDictionary().get("Annots")), PdfArray.class);
            FloatRect rect = VariantConverter.castTo(this.getPageDictionary()
                    .findInheritedItem(getCrossTable(), "MediaBox", "Parent"), PdfArray.class).getBounds();
            return PdfTemplate.create(rect.getLocation(), rect.getSize(), content, resources, annots);
        } finally {
            // The buffer is closed whether or not create succeeds.
            content.close();
        }
    }

    /**
     * Same layout as getMediaBox: the third and fourth entries become the size, and a zero fourth
     * entry is replaced by the second.
     */
    private FloatRect getTrimBox() {
        FloatRect result = FloatRect.EMPTY.Clone();
        if (this.getPageDictionary().hasKey("TrimBox")) {

            PdfArray sizeArray = VariantConverter.castTo(getPageDictionary().findInheritedItem(getCrossTable(), "TrimBox", "Parent"), PdfArray.class);

            float x2 = VariantConverter.castTo(sizeArray.get(2), PdfNumber.class).getFloatValue();
            float y2 = (VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() != 0)
                    ? VariantConverter.castTo(sizeArray.get(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();
            float x1 = VariantConverter.castTo(sizeArray.get(0), PdfNumber.class).getFloatValue();
            float y1 = VariantConverter.castTo(sizeArray.get(1), PdfNumber.class).getFloatValue();

            result = new FloatRect(new FloatPoint(x1, y1), new FloatSize(x2, y2));
        }

        return result;
    }

    private FloatSize getRectSize(PdfDictionary annotation) {
        // getBoxDimensions throws PdfParseException when Rect is missing or has fewer than four
        // entries.
        return getBoxDimensions(annotation, "Rect");
    }

    /**
     * Parse the font family from a font specification string; the part after a hyphen is ignored.
     */
    public PdfFontFamily parseFontFamily(String fontFamilyString) {
        // Only the text before the first hyphen names the family; "Family-Suffix" becomes
        // "Family".
        int dashPosition = fontFamilyString.indexOf("-");
        String familyName = fontFamilyString;
        if (dashPosition >= 0) {
            familyName = fontFamilyString.substring(0, dashPosition);
        }
        // One decoded family name is mapped to Times_Roman before the general lookup.
        if (KeyStrings.decode("").equals(familyName)) {
            return PdfFontFamily.Times_Roman;
        }
        // valueOf throws IllegalArgumentException for a name that is not a family, which getFonts
        // catches to build a fallback font.
        return PdfFontFamily.valueOf(familyName);
    }

    /**
     * Returns the same list as getTextRuns.
     */
    public List getContentElements() {
        return fontTable;
    }

    public void setPageIndex(int value) {
        pageIndex = value;
    }

    /**
     * The dictionary passed to the constructor; never null, since both constructors throw on null.
     */
    public PdfDictionary getPageDictionary() {
        return pageDictionary;
    }

    private PdfAnnotationCollection annotations2;
    public List<PdfObject2> annotationList2;
    /** The page's own settings, where it was given some (PdfTextWebLink copies them to a new page). */
    public PdfPageSettings pageSettings;

    private List<String> lineStrings;
    private float currentY;
    private boolean hasFlag;

    private PdfPageLayerCollection layers;

    private List pageItems;

    /**
     * Returns a collection of the fonts used on the page.
     */
    public PdfFontBase[] getFonts() {
        // Builds one PdfFontBase per value in annotationList2, the font resource values that
        // loadFonts collects. Type1 fonts become standard fonts when their family parses and
        // fallback fonts otherwise, TrueType fonts become matched system fonts, Type0 fonts with
        // ToUnicode are built from their descendant's descriptor, and any other subtype keeps the
        // default font.
        List fontCollection = new List();
        // Reloads the font lists on every call, so fonts added to the page since the last call are
        // seen.
        loadFonts();
        // When loadFonts finds no font dictionary the list is null and an empty array is returned.
        if (annotationList2 != null) {
            for (Object annotationObject : (Iterable) annotationList2) {
                // Each value is expected to be a reference to a font dictionary.
                PdfDictionary aa = VariantConverter.castTo(((PdfReference2) annotationObject)
                        .getReferencedObject(), PdfDictionary.class);
                // Default em size, kept when getFontSize cannot find the font in the content.
                float fontEmSize = 12.0f;
                PdfName2 baseFontNameWithSubset = VariantConverter.castTo(getCrossTable().resolveObject(aa.get("BaseFont")), PdfName2.class);
                // The default font is built before the size is looked up, so a font of an
                // unhandled subtype always keeps size 12.
                PdfFontBase font = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), fontEmSize);

                // The subset tag is removed so that the name searched for in the content is the
                // bare font name.
                String baseFontName = resolveFontName(baseFontNameWithSubset);
                if (!StringHelper.isEmptyOrNull(baseFontName))
                    fontEmSize = getFontSize(baseFontName);
                if (aa.hasKey("Subtype")) {
                    PdfName2 subType = VariantConverter.castTo(
                            getCrossTable().resolveObject(aa.get("Subtype")), PdfName2.class);
                    // A Type1 font first tries the standard families; parseFontFamily throws for
                    // names it does not know.
                    if ("Type1".equals(subType.getValue())) {
                        try {
                            PdfFontFamily fontFamly = parseFontFamily(baseFontNameWithSubset.getValue());
                            EnumSet<PdfFontStyle> fontStyle = parseFontStyles(baseFontNameWithSubset.getValue());
                            font = new PdfFont(fontFamly, fontEmSize, fontStyle);
                        } catch (IllegalArgumentException e) {
                            FontMetrics2 fontMetrics = createFontMetrics(aa, fontEmSize, baseFontNameWithSubset);
                            // The name after the subset tag; without a '+' indexOf gives -1 and
                            // the whole name is kept.
                            String name = baseFontNameWithSubset.getValue()
                                    .substring(baseFontNameWithSubset.getValue().indexOf('+') + 1);
                            EnumSet<PdfFontStyle> style = EnumSet.of(PdfFontStyle.Regular);
                            // The name is tested against decoded markers in this order: the first
                            // that matches either cuts the name or sets Bold or Italic, and the
                            // later test can set Bold and Italic together.
                            if (name.contains(StringDecoder.decode(""))) {
                                name = StringHelper.truncate(name, name.indexOf(StringResolver.resolve("")));
                            } else if (name.contains(StringDecoder.decode(""))) {
                                style = EnumSet.of(PdfFontStyle.Bold);
                            } else if (name.contains(StringResolver.resolve(""))) {
                                style = EnumSet.of(PdfFontStyle.Italic);
                            }
                            if (name.contains(StringDecoder.decode("")))
                                style = PdfFontStyle.fromFlags(PdfFontStyle.Italic.getValue() | PdfFontStyle.Bold.getValue());
                            if (name.contains(""))
                                name = StringHelper.truncate(name, name.indexOf(""));
                            // Anything from the first hyphen on is dropped from the name.
                            if (name.contains("-"))
                                name = StringHelper.truncate(name, name.indexOf("-"));

                            font = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), fontEmSize, style);
                            // The width table of the font just built is kept aside before its font
                            // data is replaced.
                            WidthTable fontData1 = font.getFontData().getFontData();
                            font.setFontData(fontMetrics);
                            font.getFontData().postScriptName = name;
                            // The metrics from the font dictionary replace the font's own, but the
                            // earlier width table is put back into them, so measuring keeps the
                            // widths of the font that was built.
                            font.getFontData().setFontData(fontData1);
                        }
                    } else if ("TrueType".equals(subType.getValue())) {
                        FontMetrics2 fontMetrics = createFontMetrics(aa, fontEmSize, baseFontNameWithSubset);
                        String name = baseFontNameWithSubset.getValue()
                                .substring(baseFontNameWithSubset.getValue().indexOf('+') + 1);
                        // Style codes 0 to 3 are passed to StyleFlags2.toName when the font is
                        // matched below.
                        int fontStyle = 0;
                        if (name.contains(StringResolver.resolve(""))) {
                            name = StringHelper.truncate(name, name.indexOf(StringDecoder.decode("")));
                        } else if (name.contains(StringResolver.resolve(""))) {
                            fontStyle = 1;
                        } else if (name.contains(StringDecoder.decode(""))) {
                            fontStyle = 2;
                        }
                        if (name.contains(StringResolver.resolve("")))
                            fontStyle = 3;
                        if (name.contains(""))
                            name = StringHelper.truncate(name, name.indexOf(""));
                        if (name.contains("-"))
                            name = StringHelper.truncate(name, name.indexOf("-"));

                        // Map the stripped name to a known family name.
                        for (FontName keyword : FontName.getAllFonts()) {

                            if (name.contains(keyword.getFamilyName().replace(" ", ""))) {
                                name = keyword.getFamilyName();
                                break;
                            }
                        }
                        boolean isEmbed = false;
                        // A TrueType font counts as embedded here only when it has a ToUnicode
                        // map.
                        if (aa.hasKey("ToUnicode"))
                            isEmbed = true;

                        font = PdfTrueTypeFont.fromFont(new FontMatch(name, fontEmSize, StyleFlags2.toName(fontStyle)), fontEmSize, isEmbed, false);
                        WidthTable fontData1 = font.getFontData().getFontData();
                        font.setFontData(fontMetrics);
                        font.getFontData().postScriptName = name;
                        font.getFontData().setFontData(fontData1);
                    } else if ("Type0".equals(subType.getValue()) && aa.hasKey("ToUnicode")) {
                        PdfArray descendantFonts = new PdfArray();
                        // DescendantFonts may be a direct array or a reference to one; its first
                        // element must be a reference to the descendant font dictionary.
                        if (aa.get("DescendantFonts") instanceof PdfArray)
                            descendantFonts = VariantConverter.castTo(aa.get("DescendantFonts"), PdfArray.class);
                        if (aa.get("DescendantFonts") instanceof PdfReference2)
                            descendantFonts = VariantConverter.castTo(VariantConverter.castTo(aa.get("DescendantFonts"), PdfReference2
                                    .class).getReferencedObject(), PdfArray.class);
                        PdfDictionary descendantFontDict = VariantConverter.castTo(
                                VariantConverter.castTo(descendantFonts.get(0), PdfReference2.class).getReferencedObject(),
                                PdfDictionary.class);
                        // The descendant's FontDescriptor must be a reference; its FontName
                        // supplies the name used from here on.
                        PdfReference2 fontDescriptorRef = VariantConverter.castTo(
                                descendantFontDict.get("FontDescriptor"), PdfReference2.class);
                        PdfDictionary fontResource = VariantConverter.castTo(
                                fontDescriptorRef.getReferencedObject(),
                                PdfDictionary.class);
                        PdfName2 baseFontNameWithSubset1 = VariantConverter.castTo(fontResource.get("FontName"), PdfName2.class);
                        // Metrics come from the descendant dictionary, which holds the Widths and
                        // FontDescriptor of a composite font.
                        FontMetrics2 fontMetrics = createFontMetrics(descendantFontDict, fontEmSize,
                                baseFontNameWithSubset1);
                        String name = baseFontNameWithSubset1.getValue()
                                .substring(baseFontNameWithSubset1.getValue().indexOf('+') + 1);
                        int fontStyle = 0;
                        if (name.contains(StringDecoder.decode("")))
                            name = StringHelper.truncate(name, name.indexOf(StringResolver.resolve("")));
                        else if (name.contains(StringDecoder.decode("")))
                            fontStyle = 1;
                        else if (name.contains(StringResolver.resolve("")))
                            fontStyle = 2;
                        if (name.contains(StringDecoder.decode("")))
                            fontStyle = 3;
                        if (name.contains(""))
                            name = StringHelper.truncate(name, name.indexOf(""));
                        if (name.contains("-"))
                            name = StringHelper.truncate(name, name.indexOf("-"));

                        for (FontName keyword : FontName.getAllFonts()) {
                            if (name.contains(keyword.getFamilyName().replace(" ", ""))) {
                                name = keyword.getFamilyName();
                                break;
                            }
                        }
                        // A Type0 font with ToUnicode is always treated as embedded.
                        boolean isEmbedded = true;
                        // The size is taken as an absolute value, since getFontSize can return a
                        // negative size read from the content.
                        font = PdfTrueTypeFont.fromFont(new FontMatch(name, Math.abs(fontEmSize), StyleFlags2.toName(fontStyle)), Math.abs(fontEmSize), isEmbedded, false);
                        WidthTable fontData1 = font.getFontData().getFontData();
                        font.setFontData(fontMetrics);
                        font.getFontData().postScriptName = name;
                        font.getFontData().setFontData(fontData1);
                    }
                }
                // The base font name is set with its subset tag, whichever branch built the font.
                font.setBaseFontName(baseFontNameWithSubset.getValue());
                fontCollection.add(font);
            }
            return (PdfFontBase[]) fontCollection.toArray(new PdfFontBase[0]);
        }
        return (PdfFontBase[]) fontCollection.toArray(new PdfFontBase[0]);
    }

    /**
     * Copies the annotations of the source page onto this page.
     * @param ldDoc The destination document.
     * @param page The source page.
     */
    public void copyAnnotations(PdfDocumentBase ldDoc, PdfPageBase page) {
        // Nothing changes when the source page has no Annots.
        PdfArray oldAnnots = null;
        if ((oldAnnots = page.getAnnots()) != null) {
            PdfArray newAnnots = new PdfArray();
            PdfReference2 reference = new PdfReference2(this);
            // This page's Annots is replaced by a new array, so any annotations it already had are
            // dropped from it.
            getPageDictionary().setPrimitive("Annots", newAnnots);
            Iterator iterator = oldAnnots.iterator();
            while (iterator.hasNext()) {
                PdfObject2 element = (PdfObject2) iterator.next();
                // Each source annotation dictionary is passed through the PdfDictionary
                // constructor, and the result is given an entry pointing at this page, so it is
                // bound to the new page.
                PdfDictionary temp = new PdfDictionary(VariantConverter.castTo(PdfObjectUtil.dereference(element), PdfDictionary.class));
                temp.setItem("", reference);
                // The copies are added as new references, in the source order.
                newAnnots.add(new PdfReference2(temp));
            }
        }
    }

    /**
     * Gets the images on the page.
     */
    public AbstractImage[] getImages() {
        // Extracts with processImage true; getImagesInfo is the call that also records bounds.
        return extractImageArray(true);
    }

    /**
     * Handles Tm: operands a b c d e f become the new text matrix, replacing the current one
     * rather than combining with it.
     */
    private void setTransformFromStrings(String[] data) {
        try {

            float a = Float.parseFloat(data[0]);
            float b = Float.parseFloat(data[1]);
            float c = Float.parseFloat(data[2]);
            float d = Float.parseFloat(data[3]);
            float e = Float.parseFloat(data[4]);
            float f = Float.parseFloat(data[5]);

            // applyTextMatrix also resets textRise, so the next string starts at the matrix
            // origin.
            applyTextMatrix(new AffineMatrix2(a, b, c, d, e, f));
        } catch (BaseArgumentException ex) {
        }
    }

    /**
     * Gets <see cref="T:Spire.Pdf.PdfCanvas"/> object of the page.
     */
    public PageRenderCache getCanvas2() {
        // Made and parsed once; refreshPage disposes it when autoRefresh is on so the next call
        // parses the page again.
        if (canvas == null) {
            canvas = new PageRenderCache(this);
            canvas.parsePage(this, false);
        }
        return canvas;
    }

    private FloatRect getBoundsWithMargins(boolean includeMargins) {
        // A page in a section takes the section's bounds and ignores includeMargins.
        if (section != null) {
            return FloatRect.fromRectangle2D(section.getBounds(this, true));
        } else {
            PdfDocumentBase ownerDoc = getDocument();
            FloatPoint origin = FloatPoint.zero();
            FloatSize paperSize = new FloatSize();

            if (ownerDoc != null) {
                // With margins the size is the imageable size and the origin moves to the left and
                // top margins; without them the full size sits at the origin.
                paperSize = includeMargins ? FloatSize.fromDimension(ownerDoc.getPageSettings().getImageableSize())
                        : FloatSize.fromDimension(ownerDoc.getPageSettings().getSize());
                float xOffset = includeMargins ? ownerDoc.getPageSettings().getMargins().getLeft()
                        : 0;
                float yOffset = includeMargins ? ownerDoc.getPageSettings().getMargins().getTop() :
                        0;
                origin = new FloatPoint(xOffset, yOffset);
            }
            // A page with neither section nor document gets an empty size at (0, 0).
            return new FloatRect(origin, paperSize);
        }
    }

    /**
     * Gets an <see cref="T:Spire.Pdf.Annotations.PdfAnnotationCollection"/>
     * associated with the page.
     */
    public PdfAnnotationCollection getAnnotationsWidget() {
        // Made once and cached; setAnnotationsWidget and flattenAnnotations replace it.
        if (annotations2 == null) {
            if (this instanceof PdfNewPage) {
                // the new page's own collection, whose array its dictionary holds as Annots
                annotations2 = VariantConverter.castTo(this, PdfNewPage.class).getAnnotations();
            } else {
                annotations2 = new PageAnnotationCollection(this);
            }
        }
        return annotations2;
    }

    /**
     * Returns the dictionary of the element.
     */
    public PdfDictionary getDictionary() {
        return pageDictionary;
    }

    /**
     * Wraps the page content in a q/Q pair so that graphics state changes inside it cannot reach
     * content appended after it.
     */
    private void wrapContentStreams() {
        final int qByte = 'q';
        final int QByte = 'Q';
        final int newLineByte = '\n';
        // A single layer is wrapped only when its last or second to last byte is 'Q'; the stream
        // must have at least two bytes for this test.
        if (layers.getCount() == 1) {

            // The page dictionary contains a single content stream.
            PdfPageLayer layer = layers.getLayer(0);
            PdfStream streamDict = null;

            if (layer != null && VariantConverter.castTo(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                streamDict = VariantConverter.castTo(VariantConverter.castTo(layer, IPdfWrapper.class)
                        .getElement(), PdfStream.class);
            }
            if ((streamDict != null) && (streamDict.getBytes()[streamDict.getBytes().length - 2] == QByte
                    || streamDict.getBytes()[streamDict.getBytes().length - 1] == QByte))//'Q'
            {
                byte[] content = streamDict.getBytes();
                // Four bytes are added, "q\n" in front and "\nQ" behind: a 10-byte stream becomes
                // 14 bytes.
                byte[] wrappedContent = new byte[content.length + 4];
                wrappedContent[0] = qByte;//'q'
                wrappedContent[1] = newLineByte;
                System.arraycopy(content, 0, wrappedContent, 2, content.length);
                wrappedContent[wrappedContent.length - 2] = newLineByte;
                wrappedContent[wrappedContent.length - 1] = QByte;
                streamDict.setBytes(wrappedContent);
            }
        } else {
            // Open a 'q' in the first stream layer and close it with 'Q' in the last one.
            boolean newOperator = false;
            int numValidLayers = 0;
            for (int i = 0; i < layers.getCount(); i++) {
                PdfPageLayer layer = layers.getLayer(i);
                if (layer != null && VariantConverter.castTo(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                    PdfStream stream = VariantConverter.castTo(VariantConverter.castTo(layer, IPdfWrapper.class)
                            .getElement(), PdfStream.class);
                    if (stream != null) {
                        numValidLayers++;
                        if (numValidLayers == 1) {
                            // A leading newline is skipped before checking whether the stream
                            // starts with BT.
                            int nStart = 0;
                            if (stream.getBytes()[0] == newLineByte)
                                nStart = 1;
                            // A first layer starting with BT is left unwrapped and no closing Q is
                            // added later.
                            if (stream.getBytes()[nStart] == 'B' && stream.getBytes()[nStart + 1] == 'T')
                                newOperator = false;
                            else {
                                // Without a leading newline a first byte other than 'q' triggers
                                // the prefix; with a leading newline the byte tested is at index
                                // 2.
                                if (nStart == 0 && stream.getBytes()[nStart] != qByte
                                        || nStart > 0 && stream.getBytes()[nStart + 1] != qByte) {
                                    //'q'
                                    newOperator = true;
                                    byte[] content = stream.getBytes();
                                    // Two bytes, "\nq", are put in front of the first layer.
                                    byte[] wrappedContent = new byte[content.length + 2];
                                    wrappedContent[0] = newLineByte;
                                    wrappedContent[1] = qByte;//'q'
                                    System.arraycopy(content, 0, wrappedContent, 2, content.length);
                                    stream.setBytes(wrappedContent);
                                }
                            }
                        } else {
                            // The closing "\nQ" is written only when numValidLayers reaches the
                            // layer count, that is when every layer is a stream layer and this is
                            // the last one.
                            if (newOperator && numValidLayers == layers.getCount()) {
                                //Add a 'Q' operator to the last layer.
                                newOperator = false;
                                byte[] content = stream.getBytes();
                                byte[] wrappedContent = new byte[content.length + 2];
                                System.arraycopy(content, 0, wrappedContent, 0, content.length);
                                wrappedContent[wrappedContent.length - 2] = newLineByte;
                                wrappedContent[wrappedContent.length - 1] = QByte;//Q
                                stream.setBytes(wrappedContent);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Handles Do inside a search: the named form is searched with the current pattern, sharing the
     * line lists of the outer pass.
     */
    private void drawXObject(String[] currentOperands, ResourceDictionary2 resource,
                             XObjectForm parentObj) {
        String name = currentOperands[0];
        // The operand comes with its leading slash, and resources are keyed without it.
        String resourceName = stripPrefix(name);
        XObjectForm xobjectForm = null;
        // A form's own resources are tried first, so a nested form resolves names against its
        // parent form before the page.
        if (parentObj != null) {
            ResourceDictionary2 parentResource = parentObj.getResources();
            if (parentResource != null && parentResource.hasKey(resourceName)) {
                xobjectForm = VariantConverter.castTo(parentResource.getItem(resourceName), XObjectForm.class);
            }
        }
        if (xobjectForm != null) {
            //do nothing.
        } else if (resource.hasKey(resourceName))
        {
            xobjectForm = VariantConverter.castTo(resource.getItem(resourceName), XObjectForm.class);
        } else if (resource.hasKey(resourceName + StringResolver.resolve(""))) {
            xobjectForm = VariantConverter.castTo(resource.getItem(resourceName + StringDecoder.decode("")), XObjectForm.class);
        }

        if (xobjectForm != null) {

            // parseForm gives the form's operators; a null recorder means the form is not
            // searched.
            ContentRecorder recorder = xobjectForm.parseForm();
            if (recorder != null) {
                // findText2 replays the form with the same fields, so its strings join the current
                // line and any line still open is matched when the form's operators end.
                findText2(currentText, xobjectForm, recorder);


            }
        }
    }

    /**
     * Gets the bounds of the page.
     */
    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(getEffectiveBox());
    }

    /** The visible region of the page: the crop box, or the media box where the page has none (ISO 32000, 14.11.2). */
    private FloatRect getEffectiveBox() {
        // Both boxes are read through the Parent chain once the page itself has the key.
        FloatRect cropBox = getCropBox();
        return FloatRect.areEqual(cropBox, FloatRect.EMPTY) ? getMediaBox() : cropBox;
    }

    /**
     * Sets the section that has this element on the PDF document.
     */
    public void setSection(PdfSection value) {
        section = value;
    }

    /**
     * Same layout as the other boxes: the third and fourth entries become the size, and a zero
     * fourth entry is replaced by the second.
     */
    private FloatRect getCropBox() {
        FloatRect newCropBox = FloatRect.EMPTY.Clone();
        if (getPageDictionary().hasKey("CropBox")) {
            PdfArray cropBox = VariantConverter.castTo(getPageDictionary().findInherited(
                    getCrossTable(), "CropBox", "Parent"), PdfArray.class);
            float h_dif = VariantConverter.castTo(cropBox.get(2), PdfNumber.class).getValue();
            float v_dif = VariantConverter.castTo(cropBox.get(3), PdfNumber.class).getValue() != 0 ? VariantConverter.castTo(cropBox.get(3), PdfNumber.class).getValue() : VariantConverter.castTo(cropBox.get(1), PdfNumber.class).getValue();

            float x = VariantConverter.castTo(cropBox.get(0), PdfNumber.class).getValue();
            float y = VariantConverter.castTo(cropBox.get(1), PdfNumber.class).getValue();
            newCropBox = new FloatRect(new FloatPoint(x, y), new FloatSize(h_dif, v_dif));
        }
        return newCropBox;

    }

    /**
     * Set to true by both constructors and changed by setIgnoreMargins.
     */
    public boolean isFlagged() {
        return hasFlag;
    }
    /**
     * Cleared at the start of each extractText.
     */
    private Hashtable stringTable;
    /** The text runs of the page. **/
    private List fontTable;
    /** Characters removed from operator names before they are looked up. **/
    private char[] ignoredChars;
    /**
     * Holds the fill and stroke colour spaces and the fill colour that the search pass reads.
     */
    private GraphicsState9 pageTextData;
    /**
     * Holds saved base transforms: saveGraphicsState pushes one, and each text showing operator
     * pushes and pops one around its own work.
     */
    private Stack<AffineMatrix2> matrixStack;
    /**
     * Clamped to 0..1 by setBackgroudOpacity and applied by paintBackground to the background
     * image or colour.
     */
    private float backgroundOpacity;
    /** Glyph information keyed by position. **/
    private Hashtable glyphPositions;
    /**
     * Image XObjects collected by replaceImage and copyTemplateResources; a name already present
     * is not added again.
     */
    private Dictionary<PdfName2, PdfObject2> imageResources;
    /** The text collected while parsing the operators. **/
    private String extractedText;
    /**
     * Set when getCropSize first caches the section bounds.
     */
    private boolean boundsCached;
    /**
     * loadFonts fills it with the keys of the font dictionary, in step with annotationList2.
     */
    private List<PdfName2> colorSpaceNames;
    private StringBuilder textBuffer;
    private float offsetX;
    private boolean ignoreCase;
    /**
     * Saved states of the replay graphics, pushed by saveGraphicsState and popped by
     * restoreGraphicsState only while that graphics exists.
     */
    private Stack<GraphicsState5> graphicsStack;
    /** Whether the page caches its items. **/
    private boolean cacheEnabled;
    /**
     * Set for the duration of a whole-word search; collectTextFinds then records each find's own
     * line text.
     */
    private boolean collectLineText;
    /**
     * Separator inside glyphPositions and textByPosition keys; both constructors set it to '|',
     * the character the region methods split on.
     */
    private char delimiter;
    private float horizontalScale;
    /**
     * Filled by extractText with one PdfFontTextDecoder per page font, and searched by decodeText
     * for a font that carries character maps.
     */
    private List annotationList;
    /** The default drawing layer index, a new layer is created if it's -1. **/
    private int defaultLayerIndex;
    /**
     * When null, loadImages pairs images with the bounds found during extraction; when set, one
     * entry is made per rectangle.
     */
    private List<FloatRect> regionBounds;
    private List<Float> lineWidths;
    /** The current text matrix. **/
    private AffineMatrix2 currentMatrix;
    private boolean processed;
    /** Text keyed by its position. **/
    private Dictionary textByPosition;
    /**
     * Scale of the current transform, the square root of |a·d| + |b·c|; 1 when that sum is 0.
     */
    private float lineSpacing;
    private List glyphInfos;
    /**
     * The collection every search fills and returns; findText clears it first, so a collection
     * returned earlier is emptied by the next search.
     */
    private PdfTextFindCollection findResults;
    /**
     * Holds the font size in effect before the latest Tf.
     */
    private float charSpacing2;
    private List<Float> fontSizes;
    private FloatRect boundingRect;

    /**
     * Gets the images bytes and bounds of PDF document pages.
     *
     * @return Return all bounds of images and store it in PdfImageInfo
     */
    public PdfImageInfo[] getImagesInfo() throws com.spire.ms.System.Exception {
        // Computed once: extractImagesWithBounds ends in loadImages, which sets imagesInfo, and
        // later calls return the cached array until deleteImage replaces it.
        if (imagesInfo == null) {
            List locations = new List<>();
            List[] tempVar1 = {locations};
            extractImagesWithBounds(true, tempVar1);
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
    private void applyColor(String[] contentStrings, String operatorName, ColorSpace sourceColorSpace) {
        // Sets the fill colour from a colour operator's operands, read through the active colour
        // space where there is one.
        boolean hasApplied = false;
        // Returns without change only when the operand count is neither 3 nor 4, a space is given
        // and its type is COMPOSITE.
        if ((contentStrings.length != 3) &&
                (contentStrings.length != 4) &&
                (sourceColorSpace != null) &&
                (sourceColorSpace.spaceType == ColorModel3.COMPOSITE)) {

            return;
        }
        float[] rgbValues = {0, 0, 0};
        if (sourceColorSpace != null) {
            // Operands are parsed under the invariant culture so a decimal point reads the same
            // under any locale.
            ContextHolder ci = ConfigManager.getInstance().getCulture();
            ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
            float[] operands = new float[contentStrings.length];
            for (int i = 0, j = operands.length; i < j; i++) {
                float[] tempVar2 = {operands[i]};
                FloatParser.tryParse(contentStrings[i], tempVar2);
                int tempVar3 = i;
                operands[tempVar3] = tempVar2[0];
            }
            // Under a COMPOSITE matrix, several operands in a space that is not a separation and
            // has neither 2 nor 4 components are copied straight in reverse order: "0.1 0.2 0.3"
            // gives {0.3, 0.2, 0.1}.
            if (sourceColorSpace.getMatrix() == ColorModel3.COMPOSITE) {
                if ((operands.length != 1) && !(sourceColorSpace instanceof SeparationColorSpace)
                        && (sourceColorSpace.getComponentCount() != 2) && (sourceColorSpace.getComponentCount() != 4)) {
                    // The operands are taken in reverse order.
                    rgbValues[2] = operands[0];
                    rgbValues[1] = operands[1];
                    rgbValues[0] = operands[2];
                } else {
                    // Any other space converts the operands through its own transform.
                    rgbValues = sourceColorSpace.transform(operands);
                }
            } else {
                rgbValues = sourceColorSpace.transform(operands);
            }

            // A fourth operand that is a name applies the color at once.
            if (contentStrings != null) {
                // A fourth operand beginning with '/' applies the colour at once and the later
                // call is skipped, so it is applied only once.
                if ((contentStrings.length == 4) && (contentStrings[3].charAt(0) == '/')) {
                    applyFillColor(operatorName, rgbValues);
                    hasApplied = true;
                }
            }
            // The culture is set back only in this branch, the only one that changed it.
            ConfigManager.getInstance().setCulture(ci);
        } else {
            // Without a colour space the operands are joined; a joined text starting with '/'
            // gives white, otherwise the first operand is used as a gray level for all three
            // channels, so "0.5" gives {0.5, 0.5, 0.5}. An empty operand array would fail on
            // substring.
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
        // The same list getContentElements returns.
        return fontTable;
    }

    /**
     * Gets the rotation.
     *
     * @return Return the rotation angle.
     */
    public PdfPageRotateAngle getRotation() {
        // getRotation3 normalizes the Rotate value to one of the four quarter turns.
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
        // extractText(true) refills textByPosition, so the region is cut from freshly parsed
        // content.
        extractText(true);
        ContextHolder ci = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
        StringBuilder text = new StringBuilder();
        float y = 0;
        String key = "";
        for (Object keyObject : textByPosition.getKeys()) {
            key = (String) keyObject;
            // Keys start with the delimiter, so the first part is empty and the next two parts
            // hold the coordinates.
            String[] values = StringHelper.splitByChar(key, '|');
            if (("").equals(values[0])) {
                // Check the coordinate.
                float[] points = {Float.parseFloat(values[1]), Float.parseFloat(values[2])};
                // An entry is kept when points[1] lies strictly inside the rectangle's vertical
                // range and points[0] strictly inside its horizontal range; entries on an edge are
                // left out.
                if (points[1] > rect.getY() && points[1] < (rect.getY() + rect.getHeight())
                        && points[0] > rect.getX() && points[0] < (rect.getX() + rect.getWidth())) {
                    TextBuilder.append(text, textByPosition.get_Item(key).toString());
                }
            } else {
                // Add a '\r\n' between two lines.
                if (Base64Encoder3.toSingle(values[2]) > 0.0f) {
                    TextBuilder.append(text, "\r\n");
                    y = Base64Encoder3.toSingle(values[1]);
                }
            }

        }
        // The caller's culture is set back before the text is returned.
        ConfigManager.getInstance().setCulture(ci);
        return text.toString();
    }

    /**
     * Sets the text runs.
     *
     * @param value The PdfTextRuns.
     */
    public void setTextRunList(java.util.List value) {
        // Converts the Java list into the library's List and replaces the text runs.
        fontTable = List.fromJava(value);
    }

    /**
     * Draw annotation page.
     *
     * @param canv The canvas.
     */
    private void drawAnnotations(PdfCanvas canv) {
        // Draws each annotation's appearance onto the given canvas at the position its Rect gives.
        PdfArray contents = getAnnots();
        if (contents != null) {
            for (Object item : contents) {
                PdfObject2 obj = (PdfObject2) item;
                PdfReference2 refer = VariantConverter.castTo(obj, PdfReference2.class);
                // Annotations can be listed as references or as direct dictionaries.
                PdfDictionary dict = (refer != null) ?
                        VariantConverter.castTo(refer.getObject(), PdfDictionary.class) :
                        VariantConverter.castTo(obj, PdfDictionary.class);

                PdfTemplate temp = getAppearanceTemplate(dict);
                if (temp != null) {
                    FloatPoint location = getAnnotationLocation(dict);
                    // PDF places the Rect from the bottom; adjustLocation turns that into a
                    // top-based position. Canvas height 792, Rect lower y 100 and template height
                    // 50 put the template at y 642.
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
        // Creates a layer when there are none or no default has been chosen; the field layers must
        // already be set, as getPageLayers does.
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
        // A text-only pass that appends to extractedText: Tf records the font name, Td or TD with
        // a vertical move adds a line break, T* adds one, each text showing operator adds a break
        // and then its decoded text, and Do descends into the form.
        if (m_pageContents != null) {
            for (Object item : m_pageContents) {
                ContentOperator operation = (ContentOperator) item;
                String operatorLeft = operation.getName();
                String[] operands = operation.getOperands();

                // Remove ignored char from operator string.
                for (char c : ignoredChars) {
                    if (operatorLeft.contains(Character.toString((char) c))) {
                        operatorLeft = operatorLeft.replace(Character.toString((char) c), "");
                    }
                }

                switch (OPERATOR_TABLE.lookup(StringHelper.trimWhitespace(operatorLeft))) {
                    case 22:
                        // Parse font name
                        parseFontName(operands);
                        break;
                    case 20:
                    case 21:
                        if (operands.length > 1) {
                            ContextHolder ci = ConfigManager.getInstance().getCulture();
                            ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
                            // Only the vertical offset matters here, and only whether it is
                            // nonzero after taking its absolute value.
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
                    // Tj and TJ, and on the next case the quote operators, each put a line break
                    // before their text, so every string shown starts a new line in this pass.
                    case 27:
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        // decodeText returns the raw joined operands when the current font is not
                        // in the page resources.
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
                        // A missing resource name makes processXObject return without change.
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
        // An empty rectangle makes paintBackground cover the whole client area.
        setBoundingRect(FloatRect.fromRectangle2D(value));
    }

    /**
     * Moves the text line position to the next.
     */
    private void moveToNextLine() {
        // T* moves down by the leading: with leading 14 this is the move Td 0 -14. getCropHeight
        // returns the leading.
        moveTextPosition(new String[]{"0", FloatUtil.format(-getCropHeight())}, false);
    }

    /**
     * Multiply the first matrix to second matrix.
     *
     * @param newMatrix1 The first matrix.
     * @param matrix2 The second matrix.
     * @return The product.
     */
    private AffineMatrix2 multiplyMatrix(AffineMatrix2 newMatrix1, AffineMatrix2 matrix2) {
        // Product newMatrix1 × matrix2 in the row-vector form: a point is mapped by newMatrix1
        // first and then by matrix2. A translation by (10, 0) followed by scaling by 2 gives
        // offset (20, 0).
        AffineMatrix2 resultMatrix = new AffineMatrix2(newMatrix1.getElements()[0] * matrix2.getElements()[0] + newMatrix1.getElements()[1] * matrix2.getElements()[2],
                newMatrix1.getElements()[0] * matrix2.getElements()[1] + newMatrix1.getElements()[1] * matrix2.getElements()[3],
                newMatrix1.getElements()[2] * matrix2.getElements()[0] + newMatrix1.getElements()[3] * matrix2.getElements()[2],
                newMatrix1.getElements()[2] * matrix2.getElements()[1] + newMatrix1.getElements()[3] * matrix2.getElements()[3],
                newMatrix1.getOffsetX() * matrix2.getElements()[0] + newMatrix1.getOffsetY() * matrix2.getElements()[2] + matrix2.getOffsetX(),
                newMatrix1.getOffsetX() * matrix2.getElements()[1] + newMatrix1.getOffsetY() * matrix2.getElements()[3] + matrix2.getOffsetY());
        return resultMatrix;
    }

    public BufferedImage getBackgroundImage(){
        // Expects a background image to have been set.
        return getBackgroundImageData().getImage();
    }

    /**
     * Gets the contents.
     *
     * @return Return the PdfStream slice.
     */
    public PdfArray getContents() {
        // Normalizes Contents to an array in the dictionary itself, so even a read can change the
        // page.
        PdfObject2 pbasePage = pageDictionary.get("Contents");
        PdfArray contents = VariantConverter.castTo(pbasePage, PdfArray.class);
        PdfReference2 reference = VariantConverter.castTo(pbasePage, PdfReference2.class);
        // A reference to an array is used as is; a reference to a single stream is replaced by a
        // new array holding a reference to that stream, which is written back.
        if (reference != null) {
            contents = VariantConverter.castTo(reference.getObject(), PdfArray.class);
            if (contents == null) {
                PdfStream stream = VariantConverter.castTo(reference.getObject(), PdfStream.class);
                if (stream != null) {
                    contents = new PdfArray();
                    contents.add(new PdfReference2(stream));
                    pageDictionary.setPrimitive("Contents", contents);
                }
            }
        }

        // Anything else, a missing entry included, is replaced with a new empty array stored as
        // Contents.
        if (contents == null) {
            contents = new PdfArray();
            pageDictionary.setPrimitive("Contents", contents);
        }
        return contents;
    }

    /**
     * Sets every default a new page needs before the null check, so a null dictionary still throws
     * NullPointerException, but after the fields are set.
     */
    public PdfPageBase(PdfDictionary dic, PdfObjectUtil crossTable) {
        extractEnabled = true;
        hasFlag = true;
        cacheEnabled = true;
        // the page takes the document's left, top, right and bottom templates (isModified,
        // getAllowContainTopDocTemplates, isTransparent, isEnabled), as the other constructor's piece sets the last
        autoResize = true;

        // Background images and colours are drawn at 25% opacity unless setBackgroudOpacity
        // changes it.
        backgroundOpacity = 0.25f;
        annotationWidgets = new List();
        // -1 means no default layer yet; getLayerIndex creates one when needed.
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
        resourceFinder = new PageResourceFinder();
        extractedText = "";
        findResults = new PdfTextFindCollection();
        currentText = "";
        ignoreCase = false;
        textRise = 0.0F;

        collectLineText = false;
        matrixStack = new Stack();
        lineWidths = new List();
        // Tz is a percentage, so 100 means no horizontal scaling; the passes divide it by 100.
        horizontalScale = 100;
        lineSpacing = 1;
        charSpacing2 = 1;
        fontSize = 1;
        delimiter = '|';
        textByPosition = new Dictionary();
        glyphPositions = new Hashtable();
        stringTable = new Hashtable();
        textBuffer = new StringBuilder();
        // A changed appearance marks the page content as changed.
        contentChanged = createContentChanged();

        if (dic == null)
            throw new NullPointerException(KeyStrings.decode(""));
        pageDictionary = dic;
        this.crossTable = crossTable;
        // The page label is a new random GUID for each instance, so two instances of the same page
        // differ.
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
        // pbase may be a dictionary or a reference to one; null when the key is absent.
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

        // getDefaultLayer creates a default layer when there is none, so this call can add a
        // layer.
        this.getDefaultLayer().refreshCache(this);
    }

    /**
     * Move text line position.
     *
     * @param m_currentOperands The x and y offsets.
     * @param teleading Whether the leading is set from the y offset.
     */
    private void moveTextPosition(String[] m_currentOperands, boolean teleading) {
        // Handles Td and TD; both offsets are parsed with Float.parseFloat, which does not depend
        // on the locale.
        float dx = Float.parseFloat(m_currentOperands[0]);
        float dy = Float.parseFloat(m_currentOperands[1]);
        // TD also sets the leading to the negated vertical offset: TD 0 -14 gives leading 14.
        if (teleading) {
            setLeading(-dy);
        }
        textRise = 0.0f;
        // A move before any matrix starts from the identity matrix.
        if (currentMatrix == null) {
            currentMatrix = new AffineMatrix2();
        }
        // The move is applied to the matrix object in place, and applyTextMatrix then resets
        // textRise so the next string starts at the new position.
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

        // Valid indexes run from 0 to the image count minus one; getImagesInfo extracts the images
        // on first use.
        if (imgIndex < 0 || imgIndex > getImagesInfo().length - 1)
            throw new IllegalArgumentException(MathOverflowException.decodeText(""));
        try {
            // Any exception while reading the flag is printed and reported as not transparent.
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
        setBackgroundImage(img);
    }

    /**
     * Finds all text.
     *
     * @return The PdfTextFindCollection.
     */
    public PdfTextFindCollection findAllText() throws com.spire.ms.System.Exception {
        // extractText(true) rebuilds glyphPositions first, then every entry inside the whole page
        // is turned into one find.
        extractText(true);
        ContextHolder ci = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
        PdfTextFindCollection textFinds = new PdfTextFindCollection();
        float top = 0;
        float left = 0;
        float right = (float) getActualSize().getWidth();
        float bottom = (float) getActualSize().getHeight();
        // The region spans from (0, 0) to the page's actual width and height.
        List<List<String>> results = collectTextInRegion(glyphPositions, new FloatRect(left, top, right, bottom));
        for (List<String> line : results) {
            for (String key : line) {
                PdfTextFind textFind = new PdfTextFind();
                textFind.setSearchPage(this);
                textFind.setSearchText(((GlyphPosition) glyphPositions.get(key)).text);
                textFind.setMatchText(((GlyphPosition) glyphPositions.get(key)).text);
                textFind.setSize(FloatSize.toDimension2D(((GlyphPosition) glyphPositions.get(key)).size));

                textFind.setBounds(FloatRect.toRectangle2D(((GlyphPosition) glyphPositions.get(key)).bounds));
                // Keys are "y|x", so the second part becomes the x of the position and the first
                // part its y.
                textFind.setPosition(FloatPoint.toPoint2D(new FloatPoint(Float.parseFloat(StringHelper.splitByChar(key, '|')[1]),
                        Float.parseFloat(StringHelper.splitByChar(key, '|')[0]))));
                textFinds.addFind(textFind);
            }
        }
        // The caller's culture is set back before the finds are returned.
        ConfigManager.getInstance().setCulture(ci);
        return textFinds;
    }
    /**
     * Set by applyTransformMatrix for a pure rotation with b ≥ 0 and c < 0.
     */
    private boolean flipped;
    /**
     * Extra width per character used when strings are measured; restored from lineWidths by
     * restoreGraphicsState.
     */
    private float charSpacing;
    /**
     * When set, refreshPage disposes the render cache so the page is parsed again.
     */
    private boolean autoRefresh;
    /**
     * The page's fonts and XObjects as PageResourceFinder finds them; text passes look fonts and
     * forms up here.
     */
    private ResourceDictionary2 fontResources;
    /**
     * The operators parsed from all layers, the default input of parseContentStream.
     */
    private ContentRecorder defaultRecords;
    private String fontName;
    /**
     * Current transformation, created as a translation by the page height; with y negated in the
     * applied matrices this makes y grow downward from the top of the page.
     */
    private AffineMatrix2 baseTransform;
    private EventDispatcher documentContext;
    /**
     * Receives only PageEventArgs events passed to raiseEvent.
     */
    private PageEventHandler pageEventHandler;
    private AbstractImage backgroundImage;


    // --- Text measurement and width helpers ---

    /**
     * Calculates the extra width that character and word spacing add to a string
     * given the active font parameters. Handles both embedded and standard fonts.
     */
    private float measureTextWidth(String text, float charSpacing, float wordSpacing,
                                       float fontSize, float fontScale, boolean isEmbedFont) {
        // Extra width that spacing adds to a string: character spacing once per gap between
        // characters, word spacing once per gap between words, each scaled by the font size for
        // embedded fonts and by fontScale for others.
        float fDiff = 0.0f;
        // An empty string gets no extra width, which also keeps the count of gaps from going
        // negative.
        if (text.length() == 0) return 0.0f;

        if (isEmbedFont)
            fDiff += (text.length() - 1) * charSpacing * fontSize;
        else
            fDiff += (text.length() - 1) * charSpacing * fontScale;

        // Words are split on spaces: "ab c" with character spacing 0.5, word spacing 1 and an
        // embedded font at size 10 gets 3 × 0.5 × 10 + 1 × 1 × 10 = 25.
        String[] words = StringHelper.splitByChar(text, ' ');
        if (words.length > 1) {
            if (isEmbedFont)
                fDiff += wordSpacing * (words.length - 1) * fontSize;
            else
                fDiff += wordSpacing * (words.length - 1) * fontScale;
        }

        return fDiff;
    }

    private PageImageExtractor imageExtractor;

    /** What takes the images out of the page, made when first needed. */
    private PageImageExtractor getImageExtractor() {
        // Made once and reused; each extraction disposes its renderer and clears it afterwards.
        if (imageExtractor == null) {
            imageExtractor = new PageImageExtractor();
        }
        return imageExtractor;
    }

    private AbstractImage[] extractImageArray(boolean processImage) throws com.spire.ms.System.Exception {
        // A one-slot array that extractImages fills with the image bounds.
        List<FloatRect>[] bounds = new List[]{new List<FloatRect>()};
        return extractImagesWithBounds(processImage, bounds);
    }

    private AbstractImage[] extractImagesWithBounds(boolean processImage, List<FloatRect>[] bounds)
            throws com.spire.ms.System.Exception {
        // Resets the configuration and sets the current culture before rendering.
        ConfigManager.getInstance().reset();
        ConfigManager.getInstance().setCulture(ContextHolder.getCurrentCulture());
        // A renderer left from an earlier extraction is disposed before the page is loaded again.
        if (getImageExtractor().pageRenderer != null) {
            getImageExtractor().pageRenderer.dispose();
            getImageExtractor().pageRenderer = null;
        }
        getImageExtractor().loadPage(this, true);
        AbstractImage[] images;
        // loadImages pairs the images with the bounds and stores the result in imagesInfo.
        loadImages(images = getImageExtractor().extractImages(processImage, bounds), bounds);
        getImageExtractor().clear();
        ConfigManager.getInstance().setCulture(ContextHolder.getCurrentCulture());
        return images;
    }

    /**
     * Sets the background image from a standard Java {@link BufferedImage}.
     * Converts the image internally to a PDF-compatible image resource.
     */
    public void setBackgroundImage(BufferedImage value) {
        // BitmapImage.wrap turns the Java image into the library's image type, and the
        // AbstractImage overload stores it.
        AbstractImage wrapImage = BitmapImage.wrap(value);
        setBackgroundImage(wrapImage);
    }

    public float getBackgroudOpacity() {
        return backgroundOpacity;
    }

    /**
     * The page's annotation dictionaries, resolved from its /Annots array.
     */
    public List getPageAnnotations() {
        List result = new List();
        PdfArray annots = getAnnots();
        if (annots != null) {
            for (int i = 0; i < annots.size(); i++) {
                // Entries that do not resolve to dictionaries are skipped, so the result can be
                // shorter than Annots.
                PdfDictionary dict = VariantConverter.castTo(PdfObjectUtil.dereference(annots.get(i)), PdfDictionary.class);
                if (dict != null) {
                    result.add(dict);
                }
            }
        }
        return result;
    }

    public java.util.List getAnnotationsList() {
        // The same dictionaries as getPageAnnotations, as a Java list.
        List annotations = getPageAnnotations();
        return List.toJava(annotations);
    }

    /**
     * Moves a leading punctuation mark found inside the text to its end.
     */
    private String fixPunctuationOrder(String str) {
        // Strings shorter than two characters are returned unchanged.
        if (str.length() < 2) {
            return str;
        } else {
            // Comma, period, question mark and a decoded mark are tried in that order of priority,
            // not by which comes first in the text.
            int breakIndex = str.indexOf(",");
            if (breakIndex < 0) {
                breakIndex = str.indexOf(".");
            }

            if (breakIndex < 0) {
                breakIndex = str.indexOf("?");
            }

            if (breakIndex < 0) {
                breakIndex = str.indexOf(KeyStrings.decode(""));
            }

            // When the character after the mark passes FontDirectory.matchesPunctuation, the mark
            // moves to the end: for "x,y" with a passing "y" the result is "xy,". Otherwise the
            // text is returned unchanged.
            return breakIndex >= 0 && breakIndex + 1 < str.length() && FontDirectory.matchesPunctuation(str.substring(breakIndex + 1, breakIndex + 1 + 1), MathOverflowException.decodeText("")) ? new StringBuilder().insert(0, str.substring(0, breakIndex)).append(str.substring(breakIndex + 1)).append(str.substring(breakIndex, breakIndex + 1)).toString() : str;
        }
    }

    public PdfTextFindCollection findText(String searchPatternText) {
        // A pattern that is blank after normalizing gives null rather than an empty collection.
        if (StringHelper.isEmptyOrNull(StringHelper.trimWhitespace(searchPatternText = FileValidator2.normalizeText(searchPatternText)))) {
            return null;
        } else {
            if (this.findResults != null) {
                this.findResults.clearFinds();
            }

            // Kept so that drawXObject can search forms with the same pattern.
            this.currentText = searchPatternText;
            this.initCollections();
            // Found once and kept, so resources added to the page later are not seen by searches.
            if (this.fontResources == null) {
                this.fontResources = PageResourceFinder.getInstance().getPageResources(this);
            }

            ByteBuffer2 contentStream = new ByteBuffer2();

            try {
                this.getPageLayers().writeContents(contentStream);
                contentStream.setPosition(0L);
                // The operators of all layers are parsed once per search into defaultRecords.
                this.defaultRecords = (new InlineImageParser(contentStream.toByteArray())).parse();
            } finally {
                contentStream.close();
            }

            // findTextByPattern resets the line lists before the replay, which parseContentStream
            // needs.
            return this.findTextByPattern(searchPatternText);
        }
    }

    public PdfTextFindCollection findText(String searchPatternText, boolean isSearchWholeWord) throws com.spire.ms.System.Exception {
        // The flag stays set while the inner findText runs, so collectTextFinds records each
        // find's line text.
        collectLineText = isSearchWholeWord;
        if (!collectLineText) {
            return findText(searchPatternText);
        } else {
            PdfTextFindCollection result = new PdfTextFindCollection();
            if (collectLineText) {
                // The plain search runs first, and whole-word matching filters its finds.
                PdfTextFindCollection allFinds = findText(searchPatternText);
                // Words of each found line containing the pattern, keyed by the line's vertical position
                Dictionary<Double, List<String>> hashText = new Dictionary<Double, List<String>>();

                for (int i = 0; i < allFinds.getFinds().length; ++i) {
                    String str2 = allFinds.getFinds()[i].getOuterText();
                    // Outer text is split on spaces and non-breaking spaces.
                    String[] strTemp1 = StringHelper.splitByChars(str2, '\u00a0', ' ');
                    int count = 0;
                    List<String> saveWord = new List<String>();
                    String[] strTemp3 = strTemp1;
                    int wordI = strTemp1.length;

                    for (int i1 = 0; i1 < wordI; ++i1) {
                        String strTemp = strTemp3[i1];
                        // Every word that contains the pattern is collected, including longer
                        // words such as "catalog" for "cat".
                        if (StringHelper.sameOrEqual(strTemp, searchPatternText) || strTemp.contains(searchPatternText)) {
                            ++count;
                            saveWord.add(strTemp);
                        }
                    }

                    try {
                        // Lists are keyed by vertical position; a second find on the same line
                        // throws in addItem, so the list of the first find at that position is
                        // kept.
                        hashText.addItem(Double.valueOf(allFinds.getFinds()[i].getPosition().getY()), saveWord);
                    } catch (com.spire.ms.System.Exception ignored) {
                    }
                }

                for (int i = 0; i < allFinds.getFinds().length; ++i) {
                    PdfTextFind pdfTextFind = allFinds.getFinds()[i];
                    double d = pdfTextFind.getPosition().getY();
                    // Finds on one line take the collected words in order, and a find is kept only
                    // when its word equals the pattern: on a line "cat catalog cat" the first and
                    // third of three finds are kept.
                    List<String> list = hashText.get_Item(d);
                    if (list.size() > 0) {
                        String str2 = list.get_Item(0);
                        if (StringHelper.sameOrEqual(str2, searchPatternText)) {
                            result.addFind(pdfTextFind);
                        }

                        // The word used is removed so the next find on the same line takes the
                        // next word.
                        list.removeAt(0);
                        hashText.set_Item(d, list);
                    }
                }
            }

            // Cleared again so later plain searches do not record line text.
            collectLineText = false;
            return result;
        }
    }

    public PdfObjectUtil getCrossTable() {
        return this.crossTable;
    }

    // Hebrew, Arabic, Arabic Supplement and Arabic Presentation Forms ranges
    private boolean isRtlChar(char charValue) {
        int code = charValue;
        boolean isRtl = false;
        // The code points are 0x05D0 to 0x05EA, 0x0600 to 0x06FF, 0x0750 to 0x077F, 0xFB50 to
        // 0xFDFF and 0xFE70 to 0xFEFF.
        if (code >= 1488 && code <= 1514 || code >= 1536 && code <= 1791 || code >= 1872 && code <= 1919 || code >= 64336 && code <= '\uFDFF' || code >= 65136 && code <= 65279) {
            isRtl = true;
        }
        return isRtl;
    }

    public Rectangle2D getBoundingRect() {
        return FloatRect.toRectangle2D(this.getBoundingRectField());
    }

    /**
     * Tf operands are a name and a size; the first operand with a slash becomes the font name with
     * every slash removed, so "/F1" gives "F1". Without such an operand the name stays as it was.
     */
    private void parseFontName(String[] fontElements) {
        for (int i = 0; i < fontElements.length; ++i) {
            if (fontElements[i].contains("/")) {
                this.fontName = fontElements[i].replace("/", "");
                return;
            }
        }
    }

    public BufferedImage[] extractImages() {
        // Images are extracted with processImage true; a null array passes through as null.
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
        // As extractImages(), with the caller choosing processImage.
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
        // Same layout as the other boxes: the third and fourth entries become the size, and a zero
        // fourth entry is replaced by the second.
        FloatRect box = FloatRect.EMPTY.Clone();
        if (getPageDictionary().containsKey("")) {
            PdfArray boxArray = VariantConverter.castTo(getPageDictionary().getInheritedValue(getCrossTable(), "", "Parent"),
                    PdfArray.class);
            float width = VariantConverter.castTo(boxArray.get(2), PdfNumber.class).getFloatValue();
            float height = VariantConverter.castTo(boxArray.get(3), PdfNumber.class).getFloatValue() != 0.0F
                    ? VariantConverter.castTo(boxArray.get(3), PdfNumber.class).getFloatValue()
                    : VariantConverter.castTo(boxArray.get(1), PdfNumber.class).getFloatValue();
            float x = VariantConverter.castTo(boxArray.get(0), PdfNumber.class).getFloatValue();
            float y = VariantConverter.castTo(boxArray.get(1), PdfNumber.class).getFloatValue();
            box = new FloatRect(new FloatPoint(x, y), new FloatSize(width, height));
        }
        return box;
    }

    /**
     * Handles Tc: the field starts at 0 and NumberParser.tryParse writes the parsed value into the
     * one-slot array, which is then copied back.
     */
    private void parseCharSpacing(String[] operands) {
        CharacterSpacing  = 0.0F;
        float[] n                  = { CharacterSpacing };
        NumberParser.tryParse(operands[0], n);
        CharacterSpacing = n[0];
    }

    /**
     * Bubble-sorts the values in place and returns the original indices in sorted order.
     */
    private int[] sortIndicesByValue(List<Float> list) {
        // Sorts the list itself into ascending order and returns where each sorted value came
        // from: [30, 10, 20] becomes [10, 20, 30] with indices [1, 2, 0].
        int[] indices = new int[list.size()];


        int i1;
        int j;
        for (j = 0; j < list.size(); ++j) {
            i1 = j;
            indices[i1] = i1;
        }

        for (j = 0; j < list.size(); ++j) {
            for (i1 = 0; i1 < list.size() - j - 1; ++i1) {
                // Values are swapped only when strictly greater, so equal values keep their order.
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
        // Decodes a string operand with the font selected by the last Tf; exceptions of the
        // library's Exception type give null.
        try {
            String word = StringHelper.joinWith("", textElements);
            word.length();
            // The name must be in the resources passed in, but the font itself is read from
            // fontResources, so both have to hold it.
            if (!m_pageResources.hasKey(this.fontName)) {
                return word;
            }

            PdfFontTextDecoder pdfFont = VariantConverter.castTo(this.fontResources.getItem(this.fontName), PdfFontTextDecoder.class);
            PdfFontTextDecoder pdfFontManager = pdfFont;

            pdfFont.getFontDictionary();
            PdfFontTextDecoder compliantFont = null;
            boolean hasEncoding = pdfFont.hasEncoding();
            int UnicodeCount = pdfFont.getUnicodeMap().size();
            // The differences array counts as a map when the font has no Unicode map.
            if (UnicodeCount == 0) {
                UnicodeCount = pdfFontManager.getDifferences().size();
            }

            // Only a font with an encoding and neither map triggers the search for a substitute
            // among the page's fonts.
            if (hasEncoding && UnicodeCount == 0) {
                List fontDicts = new List();
                Iterator fontIterator = this.annotationList.iterator();

                while (fontIterator.hasNext()) {
                    PdfFontTextDecoder font = (PdfFontTextDecoder) fontIterator.next();
                    fontDicts.add(font.getFontDictionary());
                }

                // The search runs only when the current font's dictionary is among those of
                // annotationList, and it leaves that font out of the candidates.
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
                        // Candidates need the same font name and an encoding of their own.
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

                    // Groups are tried in this order: same subtype and flags, same subtype, same
                    // flags, same name. Only the first font of the chosen group is checked, and it
                    // is used only when it has a Unicode map or differences.
                    if (combinedFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = combinedFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getDifferences().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameSubtypeFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameSubtypeFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getDifferences().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameFlagFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameFlagFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getDifferences().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    } else if (sameNameFonts.size() > 0) {

                        PdfFontTextDecoder f;
                        if ((matchIterator = sameNameFonts.iterator()).hasNext()) {
                            f = (PdfFontTextDecoder) matchIterator.next();
                            if (f.getUnicodeMap().size() > 0 || f.getDifferences().size() > 0) {
                                compliantFont = f;
                            }
                        }
                    }
                }
            }

            if (compliantFont == null) {
                // Without a substitute the string is decoded by the current font alone; with one,
                // the current font decodes it with the substitute's maps.
                word = pdfFontManager.decodeStringLiteral(word);
            } else {
                word = pdfFontManager.decodeWithMaps(word, compliantFont.getUnicodeMap(), compliantFont.getDifferences());
            }

            return word;
        } catch (com.spire.ms.System.Exception e) {
            return null;
        }
    }

    public void setDefaultLayerIndex(int value) {
        // A negative value inserts a new layer at position 0 when layers exist, or creates the
        // first layer when there are none.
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
            // An index past the end creates a new layer at the end: with 2 layers and value 5 the
            // default becomes index 2.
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

    /**
     * Drops the parsed content of the page when the page refreshes itself (see setAutoRefresh),
     * so it is parsed again from the page's content when next needed.
     */
    public void refreshPage() {
        // Does nothing unless autoRefresh is on and a render cache exists.
        if (this.autoRefresh && this.canvas != null) {
            this.canvas.dispose();
            this.canvas = null;
        }
    }

    /**
     * The page refreshes first, then the document context and the page's handler see the event;
     * the handler gets only PageEventArgs.
     */
    public void raiseEvent(EventArgs e) {
        this.refreshPage();
        if (this.documentContext != null) {
            this.documentContext.handle(this, e);
        }
        if (this.pageEventHandler != null && e instanceof PageEventArgs) {
            this.pageEventHandler.handle(this, (PageEventArgs) e);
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
        // Handles cm: operands a b c d e f. Parse errors here are thrown before the try is
        // entered.
        float fScaleX = Float.parseFloat(matrixs[0]);
        float fRotY = Float.parseFloat(matrixs[1]);
        float fRotX = Float.parseFloat(matrixs[2]);
        float fScaleY = Float.parseFloat(matrixs[3]);
        float fTransX = Float.parseFloat(matrixs[4]);
        float fTransY = Float.parseFloat(matrixs[5]);
        try {
            flipped = false;

            // Opposite signs of b and c mark a rotation; with a and d both zero, b ≥ 0 and c < 0
            // the page content is flipped.
            if (fRotY * fRotX < 0.0f) {
                // check rotation
                if (fScaleX == 0.0f
                        & fScaleY == 0.0f) {
                    if (fRotY >= 0.0f && fRotX < 0.0f) {
                        flipped = true;
                        // Except for exactly b = 1, c = -1, the translation is shifted by (c, b).
                        if (!(fRotY == 1.0f && fRotX == -1.0f)) {
                            fTransX += fRotX;
                            fTransY += fRotY;
                        }
                    }
                }

                // b and c are negated in both branches, which with the negated f expresses the
                // matrix for y growing downward: cm 0 1 -1 0 0 0 becomes (0, -1, 1, 0, 0, 0).
                fRotY = -fRotY;
                fRotX = -fRotX;

            } else {
                fRotY = -fRotY;
                fRotX = -fRotX;
            }

            // The first cm starts from a translation by the page height, so a PDF y of 700 on a
            // 792-high page ends at 92.
            if (baseTransform == null) {
                // Prepare default transform
                baseTransform = new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                        (float) getCanvas().getSize().getHeight());
            }
            // With replay graphics the matrix goes into the graphics, and the base transform
            // follows its current matrix; otherwise only the base transform is updated.
            if (getContentOutput() != null) {
                getContentOutput().applyMatrix(multiplyMatrix(
                        new AffineMatrix2(fScaleX, fRotY, fRotX, fScaleY, fTransX, -fTransY),
                        getContentOutput().getCurrentMatrix()));
                baseTransform = getContentOutput().getCurrentMatrix();
            } else {
                baseTransform = multiplyMatrix(
                        new AffineMatrix2(fScaleX, fRotY, fRotX, fScaleY, fTransX, -fTransY), baseTransform);
            }

        } catch (Asn1Exception ex) {
            return;
        }
    }
    /**
     * Start x of each string on the current line, parallel to lineStrings.
     */
    private List<Float> xPositions;
    /**
     * Word spacing set by Tw.
     */
    private float charSpacing3;
    /**
     * Vertical position of the string being measured, after the base transform.
     */
    private float currentLineY;
    /**
     * Section bounds cached by getCropSize on first use.
     */
    private FloatSize cachedCropBox;
    private boolean allowContainTopDocTemplates = true;
    /**
     * Font of each string on the current line, parallel to lineStrings.
     */
    private List<PdfFontWrapper> fontElements;

    private String cleanText(String text) {
        // the character cleaned is a hidden string: hidden as the empty string it marks no character
        if (CharSequenceFactory.create("").length() == 0)
            return text;
        // Removes each occurrence of the marker that is followed by one of the decoded characters,
        // and one that ends the text; the search restarts from the start after the latter.
        int a = -1;
        do {
            a = text.indexOf(CharSequenceFactory.create(""), a + 1);
            if (text.length() > (a + 1)) {
                String a1 = Character.toString(text.charAt(a + 1));
                if (a >= 0 &&
                        (ParseErrors.decodeText("").equals(a1) ||
                        CharSequenceFactory.create("").equals(a1)
                         || ParseErrors.decodeText("").equals(a1))) {
                    text = StringHelper.removeRange(text, a, 1);
                }
            } else if (a >= 0) {
                text = StringHelper.removeRange(text, a, 1);
                a = -1;
            }
        } while (a >= 0);
        return text;
    }

    /**
     * Attaches the handler that the page's own events (PageEventArgs) are passed to.
     *
     * @return The handler that was attached.
     */
    public static PageEventHandler attachHandler(PdfPageBase page, PageEventHandler handler) {
        // Returns its argument so the call can be used inside an expression.
        page.pageEventHandler = handler;
        return handler;
    }

    /**
     * Sets the document context of the given page.
     *
     * @return The context that was set.
     */
    public static DocumentContext setDocumentContext(PdfPageBase page, DocumentContext context) {
        // Returns its argument so the call can be used inside an expression.
        page.documentContext = context;
        return context;
    }

    /**
     * Sets whether this page can contain top document templates.
     */
    public void setAllowContainTopDocTemplates(boolean trulay) {
        
        this.allowContainTopDocTemplates = trulay;
        // The default layer is told about the change and is created first if the page has none.
        this.getDefaultLayer().attachPage(this);
    }

    /**
     * Recursively copies XObject resource items from a template dictionary.
     */
    public void copyTemplateResources(Dictionary<PdfName2, PdfObject2> tItems) throws com.spire.ms.System.Exception {
        // Walks template resources recursively and adds every XObject stream that carries the
        // decoded marker entry to imageResources, including those inside nested forms.
        Iterator items = ((Iterable) tItems).iterator();
        while (items.hasNext()) {
            KeyValuePair item = (KeyValuePair) items.next();
            if (CharSequenceFactory.create("").equals(((PdfName2) item.getKey()).toString())) {
                PdfObject2 objResources = (PdfObject2) item.getValue();
                // The resources may be given by reference.
                if (objResources instanceof PdfReference2) {
                    objResources = VariantConverter.castTo(objResources, PdfReference2.class).getReferencedObject();
                }
                PdfObject2 objXObject = VariantConverter.castTo(objResources, PdfDictionary.class).get("");
                if (objXObject != null) {
                    Iterator xObjects = ((Iterable) VariantConverter.castTo(objXObject, PdfDictionary.class).getEntries())
                            .iterator();
                    while (xObjects.hasNext()) {
                        KeyValuePair xObjEntry = (KeyValuePair) xObjects.next();
                        // Every value of that XObject dictionary is expected to be a reference;
                        // only those that resolve to streams are looked into.
                        if (VariantConverter.castTo(xObjEntry.getValue(), PdfReference2.class)
                                .getReferencedObject() instanceof PdfStream) {
                            Dictionary xobjItems = VariantConverter.castTo(VariantConverter.castTo(VariantConverter.castTo(
                                    xObjEntry.getValue(), PdfReference2.class).getReferencedObject(), PdfStream.class),
                                    PdfDictionary.class).getEntries();
                            Iterator xobjIterator = ((Iterable) xobjItems).iterator();
                            while (xobjIterator.hasNext()) {
                                KeyValuePair xobjItem = (KeyValuePair) xobjIterator.next();
                                if (ParseErrors.decodeText("")
                                        .equals(((PdfObject2) xobjItem.getValue()).toString())
                                        && !((Dictionary) imageResources).containsKey(xObjEntry.getKey())) {
                                    ((Dictionary) imageResources).addItem(xObjEntry.getKey(), xObjEntry.getValue());
                                    // One matching entry is enough to register the XObject, so the
                                    // scan of its entries stops.
                                    break;
                                }
                            }
                            // The XObject's own entries are walked the same way, which reaches
                            // images of forms inside forms.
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
        // Left margin, when asked for, plus the width of the document's left template element:
        // margin 40 and template 30 give 70. Needs the page to have a document.
        float leftOffset = bInnerMargin ? getDocument().getPageSettings().getMargins().getLeft() : 0f;
        PdfPageTemplateElement templateElement = getDocument().getTemplate().getLeftElement(this,
                isEven);
        float templateWidth = templateElement != null ? templateElement.getWidth() : 0f;
        leftOffset += templateWidth;
        return leftOffset;
    }

    public void setIgnoreMargins(boolean boolFlag) {
        // Stored in hasFlag, which isFlagged returns.
        this.hasFlag = boolFlag;
    }

    public PdfPageLayerCollection getPageLayers() {
        // A collection that is missing or empty is replaced by a new one on every call, so layers
        // added to an empty collection must go through the returned object.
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
        // Same box as getBounds: the crop box, or the media box when there is none.
        FloatRect boundsRect = getEffectiveBox();
        return FloatRect.toRectangle2D(boundsRect);
    }

    /**
     * Creates a PdfTemplate object, and draws the content of the page into this object.
     *
     * @return The template object containing the page content.
     */
    public PdfTemplate createTemplate() {
        // Called first so the page has a default layer and graphics before the template is built.
        getCanvas();
        // An unrotated page without a crop box uses the actual size; with one, the width is the
        // crop width less the crop x and the height the crop height less the crop y; a rotated
        // page uses getSize.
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
            // The vertical shift is the media height less the crop height, never negative.
            float yOffset = getMediaBox().getHeight() - getBounds2().getHeight() >= 0
                    ? (float) (getMediaBox().getHeight() - getBounds2().getHeight())
                    : 0f;
            // The page content is drawn shifted left by the crop x and up by that shift, plus the
            // template's own origin y.
            templateCanvas.drawTemplate(pageTemplate, FloatPoint.toPoint2D(new FloatPoint(
                    (float) -getBounds2().getX(),
                    (float) (-yOffset + pageTemplate.getOriginPoint().getY()))));
        } else {
            templateCanvas.drawTemplate(pageTemplate, FloatPoint.toPoint2D(new FloatPoint(
                    (float) -pageTemplate.getOriginPoint().getX(),
                    (float) pageTemplate.getOriginPoint().getY())));
        }
        // Annotations are drawn into the template on top of the page content.
        drawAnnotations(templateCanvas);
        template.rotateAngle = getRotation();
        if (getCropBox().getWidth() > 0) {
            // With a crop box the template records the media height less the crop height and the
            // crop x, and takes the page's actual size.
            template.offsetX = getMediaBox().getHeight() - getCropBox().getHeight();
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
        // The page dictionary is marked modified so the change is written.
        this.backgroundImage = value;
        this.pageDictionary.setModifiedCache(true);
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
        // A section's bounds are read once and cached; later calls return the cached size.
        if (section != null) {
            if (!boundsCached) {
                cachedCropBox = FloatRect.fromRectangle2D(section.getBounds(this, true)).getSize();
                boundsCached = true;
            }
            return cachedCropBox;
        } else if (getDocument() != null) {
            // Without a section, the printable bounds with margins; a page without a document uses
            // its own size.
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
        // Replays operators to collect strings line by line and match them; a given recorder
        // replaces defaultRecords, as drawXObject does for forms. lineStrings and its sister lists
        // must have been made by resetLineState first.
        ContentRecorder records = recorder == null ? defaultRecords : recorder;
        if (records != null) {
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                ContentOperator record = (ContentOperator) recordIterator.next();
                String key = record.getName();
                String[] operands = record.getOperands();
                // ignoredChars is removed from the operator name; with the empty default nothing
                // changes.
                for (char val : ignoredChars) {
                    String valString = Character.toString(val);
                    if (key.contains(valString)) {
                        key = key.replace(valString, "");
                    }
                }
                switch (OPERATOR_TABLE.lookup(StringHelper.trimWhitespace(key))) {
                    case 0:
                        // q: saves the font, text matrix, base transform and spacing on their
                        // stacks.
                        saveGraphicsState();
                        continue;
                    case 1:
                        restoreGraphicsState();
                        break;
                    case 2:
                        applyTransformMatrix(operands);
                        break;
                    case 3:
                        // cs and CS: the named colour space becomes the fill or stroke space; a
                        // parse failure stores null.
                        getPageTextData().setFillSpace(parseColorSpace(operands));
                        break;
                    case 4:
                        getPageTextData().setStrokeSpace(parseColorSpace(operands));
                        break;
                    case 5:
                        // rg and RG: the space is set to RGB before the operands are applied.
                        getPageTextData().setFillSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 6:
                        getPageTextData().setStrokeSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 7:
                    case 8:
                        // sc, scn, SC and SCN use the space set by the last cs or CS.
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 9:
                    case 10:
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 11:
                        // k and K: the space is set to CMYK.
                        getPageTextData().setFillSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 12:
                        getPageTextData().setStrokeSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 13:
                        // g and G: the space is set to the named space before the gray level is
                        // applied.
                        getPageTextData().setFillSpace(ColorSpace.byName(""));
                        applyColor(operands, CharSequenceFactory.create(""), getPageTextData().getFillSpace());
                        break;
                    case 14:
                        getPageTextData().setStrokeSpace(ColorSpace.byName(""));
                        applyColor(operands, ParseErrors.decodeText(""), getPageTextData().getStrokeSpace());
                        break;
                    case 15:
                        // Tm replaces the text matrix.
                        setTransformFromStrings(operands);
                        break;
                    case 16:
                        // TL sets the leading that T* moves by.
                        leading = Float.parseFloat(operands[0]);
                        break;
                    case 17:
                        // T* moves down one leading and adds a line break to extractedText.
                        moveToNextLine();
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        continue;
                    case 18:
                        // BT starts from an identity text matrix.
                        applyTextMatrix(new AffineMatrix2());
                        break;
                    case 19:
                        // ET resets the running advance.
                        textRise = 0;
                        break;
                    case 20:
                    case 21:
                        if (operands.length > 1) {
                            if ("".equals(StringHelper.trimWhitespace(key))) {
                                moveTextPosition(operands, false);
                            }
                            if ("".equals(StringHelper.trimWhitespace(key))) {
                                moveTextPosition(operands, true);
                            }
                        }
                        break;
                    case 22:
                        // Tf selects the font and size; fonts are looked up in fontResources.
                        applyFontElements(operands, true, null);
                        break;
                    case 23:
                        // Tz, as a percentage.
                        horizontalScale = Float.parseFloat(operands[0]);
                        break;
                    case 24:
                        // Tw, the word spacing.
                        parseCharSpacing2(operands);
                        break;
                    case 25:
                        // Tc, the character spacing.
                        parseCharSpacing(operands);
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        // Text shown at font size 0 is skipped.
                        if (fontSize == 0) continue;
                        if ("".equals(StringHelper.trimWhitespace(key))) {
                            moveTextPosition(new String[]{"", FloatUtil.format(-getCropHeight())}, false);
                        }
                        if (baseTransform == null) {
                            baseTransform = new AffineMatrix2(1f, 0, 0, 1f, 0,
                                    (float) getCanvas().getSize().getHeight());
                        }
                        // The base transform is saved and restored around the string so the text
                        // matrix does not pile up across strings.
                        matrixStack.push(baseTransform);
                        if (currentMatrix != null) {
                            transformMatrix(currentMatrix.getValues()[0], currentMatrix.getValues()[1],
                                    currentMatrix.getValues()[2], currentMatrix.getValues()[3],
                                    currentMatrix.getValues()[4], currentMatrix.getValues()[5]);
                        }
                        // Start x of the string: the transform's x plus textRise, which holds the
                        // width of the string shown before it since the last text matrix change.
                        // After a string 20 wide at x 100, the next string starts at 120.
                        currentY = baseTransform.getTranslateX() + textRise;
                        currentLineY = baseTransform.getTranslateY();
                        // The scale is the square root of |a·d| + |b·c|: a matrix scaling by 2
                        // gives 2, so a 12-point font is measured at 24; a 90-degree rotation
                        // gives 1.
                        double det = Math.abs(baseTransform.getValues()[0] * baseTransform.getValues()[3]) +
                                Math.abs(baseTransform.getValues()[1] * baseTransform.getValues()[2]);
                        if (det == 0) {
                            det = 1.0;
                        }
                        lineSpacing = (float) Math.sqrt(det);
                        float effectiveFontSize = Math.abs(fontSize * lineSpacing);
                        String joinedText = StringHelper.joinWith("", operands);
                        String message = joinedText;
                        float xOffset = 0;
                        float yOffset = 0;
                        float[] xAdj = new float[]{xOffset};
                        float[] yAdj = new float[]{yOffset};
                        // Nothing is recorded without a font, but the base transform pushed above
                        // stays on matrixStack.
                        if (currentFont == null) continue;
                        // decodeTextArray also returns the x and y adjustments of the operands in
                        // em units.
                        joinedText = currentFont.decodeTextArray(key, joinedText, xAdj, yAdj);
                        xOffset = xAdj[0];
                        yOffset = yAdj[0];
                        String converted = currentFont.convertText(joinedText, "", false, false);
                        float textWidth = 0;
                        List widths = null;
                        List[] widthsArr = new List[]{widths};
                        // Width is the measured glyphs, plus spacing from measureTextWidth, plus
                        // the x adjustment times the effective size.
                        textWidth = currentFont.measureTextWidths(joinedText, converted,
                                effectiveFontSize, horizontalScale / 100f, widthsArr);
                        widths = widthsArr[0];
                        textWidth += measureTextWidth(converted, charSpacing, charSpacing3, effectiveFontSize,
                                lineSpacing, currentFont.pdfFont.isEmbedded());
                        textWidth += xOffset * effectiveFontSize;

                        float endXtextWidth = currentY + textWidth;
                        textRise = textWidth;

                        // a change of line flushes the text collected so far
                        if (lineStrings.size() > 0 && Math.abs(currentLineY
                                - lineHeights.get_Item(lineHeights.size() - 1).floatValue()) >= effectiveFontSize / 2) {
                            collectTextFinds(findResults, searchPattern);
                            resetLineState();
                        }
                        // Every list gets one entry per string, keeping them parallel for
                        // collectTextFinds.
                        lineStrings.add(message);
                        xPositions.add(currentY);
                        glyphWidths.add(endXtextWidth);
                        lineHeights.add(currentLineY);
                        charSpacings.add(charSpacing);
                        wordSpacings.add(charSpacing3);
                        fontSizes.add(effectiveFontSize);
                        fontScales.add(lineSpacing);
                        if (lineStrings.size() == 1) {
                            // The first string of a line fixes the point where measuring of that
                            // line begins.
                            lastPoint = new FloatPoint(currentY, currentLineY);
                        }
                        fontElements.add(currentFont);
                        embedFlags.add(currentFont.pdfFont.isEmbedded());
                        FontMatch snapShotFontEl = null;
                        // Fonts that are not embedded get a sized FontMatch to measure with;
                        // embedded fonts store null and are measured from their width lists.
                        if (!currentFont.pdfFont.isEmbedded()) {
                            snapShotFontEl = currentFont.createSizedFont(effectiveFontSize);
                        }
                        if (fontMatches == null)
                            fontMatches = new List<>();

                        fontMatches.add(snapShotFontEl);
                        // Restores the base transform saved before the string.
                        baseTransform = matrixStack.pop();
                        continue;
                    case 30:
                        // Do searches the named form with the same pattern.
                        drawXObject(operands, fontResources, contentStream);
                        break;
                    default:
                        break;
                }
            }
            // The last line is matched once all operators are done.
            if (lineStrings != null) {
                if (lineStrings.size() > 0) {
                    collectTextFinds(findResults, searchPattern);
                    resetLineState();
                }
            }

        }
        // The shared collection, holding the finds of every line matched since it was last
        // cleared.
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
        // Without blank lines between text lines.
        return extractText(false);
    }
    /**
     * The page's render cache (page box, rendered layers and image), made on first use.
     */
    public PageRenderCache getRenderCache() {
        return getCanvas2();
    }

    private PdfGraphics graphics;

    /**
     * The graphics the page content is replayed on while text is extracted, or null.
     */
    private PdfGraphics getContentOutput() {
        // Set by extractText for pages rotated by 90 or 270 degrees; the passes then apply
        // matrices to it.
        return graphics;
    }

    /**
     * Undoes the last saveGraphicsState: the graphics state, font, matrices and spacing saved there.
     */
    private void restoreGraphicsState() {
        // Handles Q: each stack is popped on its own and only when it has entries, so a Q without
        // a matching q changes nothing.
        if (getContentOutput() != null && graphicsStack.size() > 0) {
            getContentOutput().restore(graphicsStack.pop());
        }
        if (graphicsStateStack != null && graphicsStateStack.size() > 0) {
            currentFont = graphicsStateStack.pop();
        }
        if (savedTransforms != null && savedTransforms.size() > 0) {
            currentMatrix = savedTransforms.pop();
        }
        if (matrixStack.size() > 0) {
            baseTransform = matrixStack.pop();
        }
        if (lineWidths.size() > 0) {
            // lineWidths holds the spacing saved by q, used as a stack.
            charSpacing = lineWidths.get_Item(lineWidths.size() - 1);
            lineWidths.removeAt(lineWidths.size() - 1);
        }
    }

    /**
     * Starts a new line of found text: the strings, positions, widths and fonts collected so far go.
     */
    private void resetLineState() {
        // New lists rather than cleared ones, so lists already handed out keep their contents;
        // index i of every list describes the i-th string of the line.
        lineStrings = new List<>();
        xPositions = new List<>();
        glyphWidths = new List<>();
        lineHeights = new List<>();
        charSpacings = new List<>();
        wordSpacings = new List<>();
        fontSizes = new List<>();
        fontScales = new List<>();
        fontElements = new List<>();
        embedFlags = new List<>();
        fontMatches = new List<>();
    }

    /**
     * Reads the word spacing operand.
     */
    private void parseCharSpacing2(String[] operands) {
        // Handles Tw: the field starts at 0 and NumberParser.tryParse writes the parsed value into
        // the one-slot array.
        charSpacing3 = 0.0F;
        float[] n = { charSpacing3 };
        NumberParser.tryParse(operands[0], n);
        charSpacing3 = n[0];
    }
    /**
     * Read by paintBackground and getTextColor; set through setBackgroundColor.
     */
    private ArgbColor backgroundColor;
    private List<String> collectedStrings;
    private float currentOffset;
    private boolean stateFlag;
    private List<Float> floatValueList;
    private List<Float> floatValues;
    private FloatRect textRegion;

    /**
     * The font name of a BaseFont entry without the subset tag ("ABCDEF+Name" gives "Name").
     */
    private static String resolveFontName(PdfName2 baseFont) {
        if (baseFont == null) {
            return null;
        }
        String name = baseFont.getValue();
        // A name without '+' gives indexOf -1, so the whole name is kept; a null name gives null.
        return name.substring(name.indexOf('+') + 1);
    }

    /**
     * The resource name of a name operand: the operand without its leading slash.
     */
    private static String stripPrefix(String name) {
        // "/Im1" gives "Im1"; the form name operands of Do come with the slash.
        return StringHelper.stripLeading(name, '/');
    }

    private void processXObject( String[] sourceXobjectElement,
    						     ResourceDictionary2 m_pageResources)
    {
    	String[] rsourceXobjectElement = new String[]{sourceXobjectElement[0] + CharSequenceFactory.getEmpty("")};
        // A Do whose name is not in the resources is ignored.
        if (!m_pageResources.hasKey(stripPrefix(rsourceXobjectElement[0])))
            return;
        XObjectForm xobject = VariantConverter.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class);
        ContentRecorder contents = VariantConverter.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class).parseForm();
        PdfDictionary dict = VariantConverter.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class).getXObjectDictionary();

        // The form is parsed with only its own XObjects and fonts, merged into a fresh dictionary;
        // page resources are not added.
        ResourceDictionary2 resources = new ResourceDictionary2();
        PdfDictionary pageRes = new PdfDictionary();
    	if (dict.hasKey("Resources"))
        {
            if (dict.get("Resources") instanceof PdfReference2)
                pageRes = VariantConverter.castTo(VariantConverter.castTo(dict.get("Resources"), PdfReference2.class).resolve(), PdfDictionary.class);
            else
                pageRes = VariantConverter.castTo(dict.get("Resources"), PdfDictionary.class);
            // A form without Resources is parsed with an empty resource dictionary.
            resources = resourceFinder.mergeResources(resources, resourceFinder.getXObjects(pageRes));
            resources = resourceFinder.mergeResources(resources, resourceFinder.getFonts(pageRes));

        }
        	// isChild true; the form's strings go into the same glyphPositions as the page's.
        	parseContentOperators(contents, resources, true);
        
    }
    
    public String extractText( Rectangle2D rectangele) throws com.spire.ms.System.Exception
    {
        // Splits the text into single characters before cutting, so a region can take part of a
        // string.
        return extractTextInRegion(FloatRect.fromRectangle2D(rectangele));
    }

    public Dimension2D getClientSize()
    {
        // Crop size of the section, or the printable or full size when there is none.
        return FloatSize.toDimension2D(getCropSize());
    }

    private boolean isEmptyText(String text)
    {
        boolean hasFlag = false;
        String emptyText = ParseErrors.decodeText("");
        // True when FontDirectory.isMatchInput matches the text against the decoded pattern from
        // position 0.
        if (FontDirectory.isMatchInput(text, emptyText, 0))
        {
            hasFlag = true;
        }
        return hasFlag;
    }
    
    public float getTemplateOffset(boolean includeMargins, boolean even)
    {
        boolean hasFlag = includeMargins;
        boolean hasFlag2 = even;
        // Right margin, when asked for, plus the width of the document's right template element;
        // needs the page to have a document.
        float num = (hasFlag ? getDocument().getPageSettings().getMargins().getRight() : 0);
        PdfPageTemplateElement pdfPageTemplate = getDocument().getTemplate().getRightElement(this, hasFlag2);
        if (pdfPageTemplate != null)
        {
            num += pdfPageTemplate.getWidth();
        }
        return num;
    }
    
    @SuppressWarnings({ "static-access", "rawtypes", "unchecked" })
	public String extractText( boolean keepWhiteSpace)
    {
        // The invariant culture keeps number text such as "92.5" readable while keys are built and
        // parsed; it is set back on both return paths.
        ContextHolder currentCulture = ConfigManager.getSettings().getCulture();
        ConfigManager.getSettings().setCulture(ContextHolder.getCachedInvariant());
        // Positioned text from an earlier run is dropped.
        glyphPositions.clear();
        stringTable.clear();
        textBuffer = new StringBuilder();
        if (annotationList2 == null)
        {
            // Fonts are loaded only the first time.
            loadFonts();
        }
        if (annotationList2 != null && annotationList2.size() > 0)
        {
        	// One decoder per font resource goes into annotationList for decodeText's substitute
        	// search; the list is appended to on every call.
        	for (PdfObject2 annotation : annotationList2)
            {
                PdfDictionary annotationDictionary = null;
                PdfObject2 dictObject = null;
                if (annotation instanceof PdfReference2)
                {
                     dictObject = VariantConverter.castTo(annotation, PdfReference2.class).resolve();
                }
                annotationDictionary = VariantConverter.castTo(dictObject, PdfDictionary.class);
                PdfFontTextDecoder textDecoder = new PdfFontTextDecoder(annotationDictionary);
                annotationList.add(textDecoder);
            }
        }
        ByteBuffer2 buffer = new ByteBuffer2();
        try
        {
            // All layers are written and parsed into defaultRecords, replacing any earlier parse.
            getPageLayers().writeContents(buffer);
            buffer.setPosition(0L);
            InlineImageParser tokenizer = new InlineImageParser(buffer.toByteArray());
            defaultRecords = tokenizer.parse();
        }
        finally
        {
            buffer.close();
        }
        
        fontResources = (PageResourceFinder.getInstance()).getPageResources(this);
        // For 90 and 270 degrees, replay graphics on a bitmap of the page size are rotated so
        // positions follow the turned page; other rotations have none.
        if (getRotation() == PdfPageRotateAngle.Rotate_Angle_90)
        {
            ByteBuffer2 temp1 = new ByteBuffer2();
            AbstractImage pf = createBitmap(temp1, (int)getSize().getWidth(), (int)getSize().getHeight());
            graphics = PdfGraphics.wrapCanvas(pf);
            graphics.setPageUnit(3);
            graphics.translateTransform(0,0);
            graphics.rotateTransform(90);
        }
        else if (getRotation() == PdfPageRotateAngle.Rotate_Angle_180)
        {
        }
        else if (getRotation() == PdfPageRotateAngle.Rotate_Angle_270)
        {
            ByteBuffer2 temp = new ByteBuffer2();
            AbstractImage pf = createBitmap(temp, (int)getSize().getWidth(), (int)getSize().getHeight());
            graphics = PdfGraphics.wrapCanvas(pf);
            graphics.setPageUnit(3);
            graphics.translateTransform(0,0);
            graphics.rotateTransform(270);
        }
        
        // isChild false for the page itself.
        parseContentOperators(defaultRecords, fontResources, false);
        // With no positioned text the current extractedText is returned as it stands.
        if (glyphPositions.size() <= 0)
        {
            ConfigManager.getSettings().setCulture(currentCulture);
            return extractedText;
        }
        List keys = new List();
        for (Object i : glyphPositions.keySet())
        {
        	String key = (String)i ;
            keys.add(key);
        }

        // keys have the form "y<separator>x"
        keys.sort(new Comparator() { public int compare(Object val1, Object val2){
            String[] parts1 = StringHelper.split((String) val1, delimiter);
            String[] parts2 = StringHelper.split((String) val2, delimiter);
            int result = Double.compare(Double.parseDouble(parts1[0].trim()), Double.parseDouble(parts2[0].trim()));
            if (result == 0)
            {
                result = Double.compare(Double.parseDouble(parts1[1].trim()), Double.parseDouble(parts2[1].trim()));
            }
            return result;
        }});

        // chunks whose y lies less than 6 units below the line start are moved onto that line
        int lineY = Base64Codec.parseInt(StringHelper.trim(StringHelper.split((String) keys.get_Item(0), delimiter)[0]));
        FloatRect bounds = new FloatRect();
        FloatRect rectangle = new FloatRect();
        String[] keyParts = null;
        for (int i = 1; i < keys.size(); i++)
        {
            keyParts = StringHelper.split((String) keys.get_Item(i), delimiter);
            int chunkY = Base64Codec.parseInt(StringHelper.trim(keyParts[0]));
            // A chunk less than 6 units below the current line start joins that line, and the line
            // start itself does not move: for y values 92, 97 and 101, 97 joins 92 while 101
            // starts a new line.
            if (chunkY - lineY < 6)
            {
                GlyphPosition info = (GlyphPosition) glyphPositions.get(keys.get_Item(i));
                String chunkText = info.text;
                bounds = info.bounds;
                rectangle = info.rectangle;
                double chunkWidth = info.width;
                glyphPositions.remove(keys.get_Item(i));
                // The key in the list is rewritten to the line's y, so several list entries can
                // share one key; the merge below combines their texts.
                keys.set_Item(i, lineY + Character.toString(delimiter) + keyParts[1]);
                if (!glyphPositions.containsKey(keys.get_Item(i)))
                {
                    GlyphPosition merged = new GlyphPosition();
                    merged.width = chunkWidth;
                    merged.text = chunkText;
                    merged.bounds = bounds;
                    merged.rectangle = rectangle;
                    glyphPositions.addItem(keys.get_Item(i), merged);
                }
                else
                {
                    GlyphPosition merged = (GlyphPosition) glyphPositions.get(keys.get_Item(i));
                    // A chunk joining an existing key is appended to its text and width, and the
                    // bounds of the last chunk are kept.
                    merged.text = StringHelper.concat(merged.text, chunkText);
                    merged.width += chunkWidth;
                    merged.bounds = bounds;
                    merged.rectangle = rectangle;
                    glyphPositions.put(keys.get_Item(i), merged);
                }
            }
            else
            {
                lineY = Base64Codec.parseInt(StringHelper.trim(keyParts[0]));
            }
        }

        // group the keys by line, each line as a comma separated list
        List lines = new List();
        String currentY = StringHelper.split((String) keys.get_Item(0), delimiter)[0];
        String line = "";
        for (int i = 0; i < keys.size(); i++)
        {
            if (StringHelper.areEqual(currentY, StringHelper.split((String) keys.get_Item(i), delimiter)[0]))
            {
                line = line + (String) keys.get_Item(i) + ",";
            }
            else
            {
                lines.add(StringHelper.trimEnd(line, ','));
                line = "";
                line = line + (String) keys.get_Item(i) + ",";
            }
            currentY = StringHelper.split((String) keys.get_Item(i), delimiter)[0];
        }
        if (!StringHelper.isNullOrEmpty(line))
        {
            lines.add(StringHelper.trimEnd(line, ','));
            line = "";
        }

        String padding = "";
        // keepWhiteSpace adds one blank line per 12 units between lines: from y 92 to 128 gives 3.
        float lineHeight = 12.0F;
        float currentLineY = 0.0F;
        for (int i = 0; i < lines.size(); i++)
        {
            String[] items = StringHelper.split((String) lines.get_Item(i), ',');
            if (items.length > 1)
            {
                // sort the chunks of the line by x
                for (int j = 0; j < items.length - 1; j++)
                {
                    for (int k = j + 1; k < items.length; k++)
                    {
                        if (Base64Codec.parseDouble(StringHelper.split(items[k], delimiter)[1])
                                < Base64Codec.parseDouble(StringHelper.split(items[j], delimiter)[1]))
                        {
                            String swap = items[j];
                            items[j] = items[k];
                            items[k] = swap;
                        }
                    }
                }
            }
            String[] previousParts = StringHelper.split(items[0], delimiter);
            float previousLineY = currentLineY;
            currentLineY = Base64Codec.parseInt(previousParts[0]);
            if (i > 0 && keepWhiteSpace)
            {
                int emptyLines = (int) Math.floor((currentLineY - previousLineY) / lineHeight);
                for (int j = 0; j < emptyLines; j++)
                {
                    StringHelper.append(textBuffer, EnvironmentSettings.NEW_LINE);
                }
            }
            StringBuilder lineBuilder = new StringBuilder();
            // one space for every 3.99 units of horizontal distance
            int spaceCount = Base64Codec.toInt(Math.ceil(Base64Codec.parseDouble(previousParts[1]) / 3.99));
            for (int j = 0; j < spaceCount; j++)
            {
                padding = StringHelper.concat(padding, " ");
            }
            GlyphPosition firstChunk = (GlyphPosition) glyphPositions.get(items[0]);
            // Every line, the first included, starts with a line break.
            String prefix = "\r\n" + padding;
            StringHelper.append(lineBuilder, prefix + firstChunk.text);
            padding = "";
            for (int j = 1; j < items.length; j++)
            {
                String[] parts = StringHelper.split(items[j], delimiter);
                // The gap is this chunk's x less the end of the one before: x 130 after a chunk at
                // 100 that is 22 wide leaves 8, which rounds to 2 spaces; a negative gap adds
                // none.
                double gap = Base64Codec.parseDouble(parts[1]) - Base64Codec.parseDouble(previousParts[1])
                        - ((GlyphPosition) glyphPositions.get(items[j - 1])).width;
                spaceCount = Base64Codec.toInt(Math.rint(gap / 3.99));
                for (int k = 0; k < spaceCount; k++)
                {
                    padding = StringHelper.concat(padding, " ");
                }
                // A key repeated after a merge appears only once in the text.
                if (!StringHelper.areEqual(items[j - 1], items[j]))
                {
                    StringHelper.append(lineBuilder,
                            padding + ((GlyphPosition) glyphPositions.get(items[j])).text);
                }
                padding = "";
                previousParts = parts;
            }
            padding = "";
            String lineText = lineBuilder.toString();
            lineText = cleanText(lineText);
            StringHelper.append(textBuffer, lineText);
        }
        extractedText = textBuffer.toString();
        if (extractedText != null)
        {
            // Right-to-left runs are put in reading order.
            extractedText = trimText(extractedText);
        }
        else
        {
            extractedText = "";
        }
        ConfigManager.getSettings().setCulture(currentCulture);
        // Needs the page to have a document; header text is put before the result when enabled.
        if (getDocument().isHeaderTextEnabled())
        {
            extractedText = CharSequenceFactory.getEmpty("") + PdfDocumentBase.getHeaderText(false) + "\r\n" + extractedText;
        }
        return extractedText;
    }
    
    /**
     * Returns list[keyIndex[0]], list[keyIndex[1]] and so on; used to put the line lists in the
     * order of sortIndicesByValue.
     */
    private List selectByIndex(int[] keyIndex,
                                   List list)
    {
        List result = new List();
        for (int i = 0; i < keyIndex.length; i++)
        {
            result.add(list.get_Item(keyIndex[i]));
        }
        return result;
    }

    public FontMetrics2 createFontMetrics( PdfDictionary fontDictionary,
                                             float height,
                                             PdfName2 baseFont)
    {
        // Metrics stay empty, Widths included, when the dictionary has no FontDescriptor.
        FontMetrics2 result = new FontMetrics2();
        if (fontDictionary.hasKey("FontDescriptor"))
        {
            // FontDescriptor must be a reference.
            PdfDictionary fontDesc =
                VariantConverter.castTo(
                VariantConverter.castTo(fontDictionary.get("FontDescriptor"),
										   PdfReference2.class).resolve(),
								PdfDictionary.class);
            PdfNumber ascentNum =
                VariantConverter.castTo(fontDesc.get("Ascent"),
										   PdfNumber.class);
            if (ascentNum != null)
            {
                result.ascentUnits = ascentNum.toInt();
            }
            PdfNumber descentNum =
                VariantConverter.castTo(fontDesc.get("Descent"),
										   PdfNumber.class);
            if (descentNum != null)
            {
                result.descentUnits = descentNum.toInt();
            }
            // yOffset holds the em size, and xOffset ascent less descent: ascent 900 and descent
            // -200 give 1100.
            result.yOffset = height;
            result.xOffset = result.ascentUnits - result.descentUnits;
            result.displayName = baseFont.getName();
            if (fontDictionary.hasKey("Widths"))
            {
                // Widths may be direct or given by reference, and every element must be a number.
                PdfArray widths =
                    VariantConverter.castTo(fontDictionary.get("Widths"), PdfArray.class);
                if (widths == null)
                {
                    widths =
                        VariantConverter.castTo(
                        	  VariantConverter.castTo(fontDictionary.get("Widths"),
        											 PdfReference2.class).resolve(),
        										 PdfArray.class);
                }
                int[] dw = new int[widths.size()];
                for (int i = 0; i < widths.size(); i++)
                {
                    dw[i] = VariantConverter.castTo(widths.get(i), PdfNumber.class).toInt();
                }
                result.setFontData(new WidthTable(dw));
            }
            result.postScriptName = baseFont.getName();
        }
        
        return result;
    }

    private void setBackgroundColor(ArgbColor value)
    {
        this.backgroundColor = value;
        // The page dictionary is marked modified so the colour is written.
        this.pageDictionary.setModifiedCache(true);
    }

    public void deleteImage( int imageIndex) throws com.spire.ms.System.Exception
    {
        // Negative indexes and indexes past the last image throw IllegalArgumentException.
        if (imageIndex < 0)
        {
            throw new IllegalArgumentException(ParseErrors.decodeText(""));
        }
        PdfImageInfo[] imgInfo = this.getImagesInfo();
        if (imageIndex >= imgInfo.length)
        {
            throw new IllegalArgumentException(CharSequenceFactory.getEmpty(""));
        }
        // An image without user data, which holds its resource name, is left as it is.
        if (imgInfo[imageIndex].getImageData().getUserData() != null)
        {
            // Removes both the operation that draws the image and its XObject entry.
            this.removeNamedImage((String)(imgInfo[imageIndex].getImageData().getUserData()));
            List list = new List();
            // Later entries keep the image index they had.
            for (int i = 0; i < imgInfo.length; i++)
            {
                if (i != imageIndex)
                {
                    list.add(imgInfo[i]);
                }
            }
            imagesInfo = new PdfImageInfo[list.size()];
            for (int i = 0; i < imagesInfo.length; i++)
            {
                imagesInfo[i] = (PdfImageInfo)(list.get(i));
            }
        }
    }

    public PdfPageLayer getDefaultLayer()
    {
        // getLayerIndex creates a default layer when needed.
        return getPageLayers().getLayer(getLayerIndex());
    }

    public void setLeading(float value)
    {
        this.leading = value;
    }
    /**
     * Set by Tc through parseCharSpacing.
     */
    private        float                       CharacterSpacing;
    /**
     * Set whenever applyTextMatrix sets a text matrix.
     */
    private        boolean                     matrixSet;
    /**
     * Returned by isEnabled2, set by setVisible.
     */
    private boolean                     enabled = true;

    /**
     * Rewrites every content stream that draws the named image so that the drawing is left out,
     * then removes the name from the XObject resources.
     */
    private void removeNamedImage(String imageName) throws com.spire.ms.System.Exception {
        PdfArray contents = getContents();
        PdfArray newContents = new PdfArray();
        for (int i = 0; i < contents.size(); i++) {
            boolean imageFound = false;
            if (contents.get(i) instanceof PdfReference2) {
                PdfStream stream = VariantConverter.castTo(VariantConverter.castTo(contents.get(i), PdfReference2.class).getObject(), PdfStream.class);
                PdfStream newStream = new PdfStream();
                ContentStreamWriter writer = new ContentStreamWriter(newStream);
                // Decompressed first so the operators can be parsed from the buffer.
                stream.decompress();
                // Rewrite the content stream, leaving out the operation that draws the named image.
                for (Iterator iterator = new InlineImageParser(stream.getBuffer().toArray()).parse().iterator(); iterator.hasNext(); ) {
                    ContentOperator operation = (ContentOperator) iterator.next();
                    if ("".equals(operation.getName())) {
                        // Operations of the kind tested on the line above whose first operand,
                        // with slashes removed, equals imageName are dropped; all others are
                        // written back in order.
                        if (!StringHelper.areEqual(operation.getOperands()[0].replace("/", ""), imageName)) {
                            writer.writeRecord(operation);
                            continue;
                        }
                        imageFound = true;
                        continue;
                    }
                    writer.writeRecord(operation);
                }
                // A stream is replaced only when something was dropped; untouched streams and
                // non-reference entries stay as they were.
                if (imageFound)
                    newContents.add(new PdfReference2(newStream));
                else
                    newContents.add(contents.get(i));
            } else {
                newContents.add(contents.get(i));
            }
        }
        pageDictionary.setProperty("Contents", newContents);

        PdfResources pageResources;
        // XObject may be direct or a reference; only the first entry with the image's name is
        // removed.
        if ((pageResources = getResources()).containsKey("XObject")) {
            PdfDictionary xObjects = null;
            if (pageResources.getItem("XObject") instanceof PdfDictionary) {
                xObjects = VariantConverter.castTo(pageResources.getItem("XObject"), PdfDictionary.class);
            } else if (pageResources.getItem("XObject") instanceof PdfReference2) {
                xObjects = VariantConverter.castTo(VariantConverter.castTo(pageResources.getItem("XObject"), PdfReference2.class).getObject(), PdfDictionary.class);
            }
            Dictionary items = xObjects.getItems();
            for (Iterator iterator = ((Iterable) items).iterator(); iterator.hasNext(); ) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                if (StringHelper.areEqual(((PdfName2) entry.getKey()).getValue(), imageName)) {
                    xObjects.removeItem((PdfName2) entry.getKey());
                    xObjects.markModified();
                    return;
                }
            }
        }
    }

    public boolean isBlank()
    {
        // forceBlank is set by saveGraphicsState when the page content parses to exactly two
        // operators before any transform.
        if (forceBlank)
            return true;
        return getCanvas2().isEmpty();
    }

    private PdfPageRotateAngle getRotation3() {
        int  angle    = 90;
        PdfDictionary page     = getPageDictionary();
        PdfNumber    rotate   = null;

        // Walks up the Parent chain until a Rotate number is found, direct or by reference.
        while (page != null && rotate == null) {
            PdfNumber pdfArrayNullable;
            if (page.getItem("Rotate") instanceof PdfReference2) {
                pdfArrayNullable = VariantConverter.castTo(VariantConverter.castTo(page.getItem("Rotate"), PdfReference2.class).getObject(), PdfNumber.class);
                if (pdfArrayNullable != null)
                    rotate = pdfArrayNullable;
            }
            if (page.getItem("Rotate") instanceof PdfNumber) {
                pdfArrayNullable = VariantConverter.castTo(page.getItem("Rotate"), PdfNumber.class);
                if (pdfArrayNullable != null)
                    rotate = pdfArrayNullable;
            }
            page = VariantConverter.castTo(PdfObjectUtil.dereference(page.getItem("Parent")), PdfDictionary.class);
        }
        if(rotate == null)
        {
            rotate = new PdfNumber(0);
        }
        // Integer division by 90 and then modulo 4, with negatives wrapped: -90 gives 3, 450 gives
        // 1, 45 gives 0.
        int numb = rotate.getIntValue() / angle;

        // Normalize the number.
        numb = numb % 4;
        if (numb < 0)
            numb += 4;

        return PdfPageRotateAngle.fromValue(numb);
    }

    public void removeImage(AbstractImage image) throws com.spire.ms.System.Exception {
        // Only images with user data, their resource name, can be removed.
        if (image.getUserData() != null) {
            removeNamedImage(((String) image.getUserData()));
        }
    }

    /**
     * Same layout as the other boxes: the third and fourth entries become the size, and a zero
     * fourth entry is replaced by the second.
     */
    private FloatRect getBleedBox()
    {
        FloatRect rect = FloatRect.EMPTY.Clone();
        if (getPageDictionary().containsKey(
                "BleedBox")) {
            PdfArray arr = VariantConverter.castTo(getPageDictionary().getInheritedValue(this.getCrossTable(), "BleedBox", "Parent"), PdfArray.class);

            float right = VariantConverter.castTo(arr.get(2), PdfNumber.class).getFloatValue();
            float top = VariantConverter.castTo(arr.get(3), PdfNumber.class).getFloatValue() != 0 ? VariantConverter.castTo(arr.get(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(arr.get(1), PdfNumber.class).getFloatValue();
            float left = VariantConverter.castTo(arr.get(0), PdfNumber.class).getFloatValue();
            float bottom = VariantConverter.castTo(arr.get(1), PdfNumber.class).getFloatValue();

            rect = new FloatRect(new FloatPoint(left, bottom), new FloatSize(right, top));
        }
        return rect;
    }

    private void setBoundingRect(FloatRect value)
    {
        boundingRect = value;
    }

    /**
     * Whether the page waits to be placed in a section: it has none, as the pages a grid layout
     * takes out of their section until it adds them back in order (GridLayouter).
     */
    public boolean hasPendingLayout() {
        return section == null;
    }

    public PdfSection getSection() {
        if (section == null)
            section = getDocument().getSections().add(getDocument().getPageSettings());
        return section;
    }
    /**
     * Returns the keys of textTable inside the rectangle, grouped into lines by y and sorted by x
     * within each line.
     */
    private List<List<String>> collectTextInRegion(Hashtable textTable, FloatRect imageRectangle) {
        List<List<String>> collectedStringGroupList  = new List<List<String>>();
        List<String> keyList = new List<String>();

        String key;

        for (Iterator iterator = textTable.keySet().iterator(); iterator.hasNext(); ) {
            key = (String) iterator.next();
            String[] keyArray = StringHelper.split(key, '|');
            float[] coords = new float[]{
                    Float.parseFloat(keyArray[0]),
                    Float.parseFloat(keyArray[1]),
            };

            double height = ((GlyphPosition) textTable.get(key)).size.getHeight();
            float textLength = ((GlyphPosition) textTable.get(key)).text.length();
            // The horizontal test uses the entry's height as slack: an entry counts when x plus
            // height passes the left edge and x is before the right edge.
            if (!(coords[1] + height > imageRectangle.getX() && coords[1] < imageRectangle.getX() + imageRectangle.getWidth()))
                continue;
            // The vertical test keeps entries below the top edge whose y, less 0.8 per character
            // of their text, is above the bottom edge.
            if (!(coords[0] > imageRectangle.getY() && (coords[0] - textLength * 0.8F) < ((imageRectangle.getY() + imageRectangle.getHeight()))))
                continue;
            keyList.add(key);
        }

        keyList.sort(new Comparator<String>() {

            public int compare(String o1, String o2) {
                String[] str1 = StringHelper.split(o1, '|');
                String[] str2 = StringHelper.split(o2, '|');
                // Differences are truncated to int, so y values less than 1 apart compare as equal
                // and are then ordered by x: 92.4 and 92.9 are sorted by x.
                int x = (int) (Float.parseFloat(str1[0]) - Float.parseFloat(str2[0]));
                if (x != 0)
                    return x;
                return (int) (Float.parseFloat(str1[1]) - Float.parseFloat(str2[1]));
            }
        });


        if (keyList.size() != 0) {
            List<String> groupKeyList = new List<String>();
            collectedStringGroupList.add(groupKeyList);

            int i = 1;
            key = keyList.get_Item(0);
            groupKeyList.add(key);
            while (i < keyList.size()) {
                String[] keyArray1     = StringHelper.split(key, '|');
                float    yCoord1 = Float.parseFloat(keyArray1[0]);
                String[] keyArray2 = StringHelper.split(keyList.get_Item(i), '|');
                float    yCoord2  = Float.parseFloat(keyArray2[0]);

                // A new line starts when y moves by more than 1 from the previous key.
                if (Math.abs(yCoord1 - yCoord2) > 1) {
                    groupKeyList = new List<String>();
                    collectedStringGroupList.add(groupKeyList);
                }
                groupKeyList.add(keyList.get_Item(i));
                key = keyList.get_Item(i);
                i++;
            }
        }

        for (Iterator iterator = collectedStringGroupList.iterator(); iterator.hasNext(); ) {
            List<String> group = (List<String>) iterator.next();
            group.sort(new Comparator<String>() {

                public int compare(String o1, String o2) {
                    String[] str1 = StringHelper.split(o1, '|');
                    String[] str2 = StringHelper.split(o2, '|');
                    int x = (int) (Float.parseFloat(str1[1]) - Float.parseFloat(str2[1]));
                    if (x != 0)
                        return x;
                    // Entries with the same x return 1 and keep no set order.
                    return 1;
                }
            });
        }
        return collectedStringGroupList;
    }

    private void applyFillColor(String elementOperation, float[] currentFillColorArray) {

        // A value above 1 is taken as already on the 0..255 scale, anything else is multiplied by
        // 255: 0.5 becomes 127. The mask keeps the low byte, so 300 becomes 44.
        float blue = currentFillColorArray[2] > 1 ? currentFillColorArray[2] : currentFillColorArray[2] * 255f;
        float green = currentFillColorArray[1] > 1 ? currentFillColorArray[1] : currentFillColorArray[1] * 255f;
        float red = currentFillColorArray[0] > 1 ? currentFillColorArray[0] : currentFillColorArray[0] * 255f;
        int blueInt = (int) blue & 0xFF;
        int greenInt = (int) green & 0xFF;
        int redInt = (int) red & 0xFF;
        // Only the operator name matching the decoded one changes the fill colour.
        if (MathOverflowException.decode("").equals(elementOperation)) {
            getPageTextData().setFillColor(DrawColor.of(0xFF, blueInt, greenInt, redInt));
        }
    }

    private FloatSize getBoxDimensions(PdfDictionary dict, String pageBox) {

        PdfArray pdfArrayNullable;
        // Throws PdfParseException when the entry is missing or has fewer than four numbers.
        if ((pdfArrayNullable = VariantConverter.castTo(PdfObjectUtil.dereference(dict.getItem(pageBox)), PdfArray.class)) == null)
            throw new PdfParseException(KeyStrings.decode(""));

        if (pdfArrayNullable.size() < 4)
            throw new PdfParseException(MathOverflowException.decode(""));


        PdfNumber n0 = VariantConverter.castTo(pdfArrayNullable.get(0), PdfNumber.class);
        PdfNumber n1 = VariantConverter.castTo(pdfArrayNullable.get(1), PdfNumber.class);
        PdfNumber n2 = VariantConverter.castTo(pdfArrayNullable.get(2), PdfNumber.class);
        PdfNumber n3 = VariantConverter.castTo(pdfArrayNullable.get(3), PdfNumber.class);

        // Works on either corner order: [100 50 300 80] gives 200 by 30.
        float width = Math.abs(n0.getFloatValue() - n2.getFloatValue());
        float height = Math.abs(n1.getFloatValue() - n3.getFloatValue());

        return new FloatSize(width, height);
    }

    public void setBackgroudOpacity(float value) {
        // Values outside 0..1 are clamped: 1.5 becomes 1 and -0.2 becomes 0.
        if(value < 0f)
            value = 0f;
        if(value > 1f)
            value = 1f;
        backgroundOpacity = value;
    }

    public PdfTextFindCollection findText(String searchPatternText, boolean isSearchWholeWord, boolean ignoreCase) throws com.spire.ms.System.Exception
    {
        // The flag stays set for later searches on this page.
        this.ignoreCase = ignoreCase;
        return findText(searchPatternText, isSearchWholeWord);
    }

    public void setResources(PdfResources res) {
        resources = res;
    }

    private ArgbColor getTextColor()
    {
        // Returns the background colour.
        return backgroundColor;
    }

    public String extractText(Rectangle2D rectangle, SimpleTextExtractionStrategy sim) throws com.spire.ms.System.Exception {
        return extractTextInRegion(FloatRect.fromRectangle2D(rectangle), sim);
    }

    public void copyAnnotations(PdfDocumentBase ldDoc, PdfPageBase page, java.util.List destinations)
    {
        PdfArray annots = page.getAnnots();
        if(annots != null)
        {
            // Same copying as copyAnnotations(ldDoc, page), plus link destinations and form field
            // parents.
            PdfArray annotations = new PdfArray();
            PdfReference2 key = new PdfReference2(this);
            getPageDictionary().setProperty("Annots", annotations);
            for(Iterator iterator = annots.iterator(); iterator.hasNext();)
            {
                PdfObject2 annot = (PdfObject2)iterator.next();
                PdfDictionary dictionary = new PdfDictionary(VariantConverter.castTo(PdfObjectUtil.dereference(annot), PdfDictionary.class));
                dictionary.setValue("", key);
                annotations.add(new PdfReference2(dictionary));
                PdfArray dest;
                // Named destinations are resolved in ldDoc; the array found is added to
                // destinations and written over the copy's Dest.
                if(dictionary.containsKey("Dest"))
                {
                    dest = getAnnotationDestination(ldDoc, dictionary);
                    if(dest != null)
                    {
                        destinations.add(dest);
                        dictionary.setProperty("Dest", dest);
                    }
                }
                // When ldDoc has no form, each copy is also added to the Kids of its Parent field;
                // Parent must resolve to a dictionary and Kids be a direct array.
                if(null == ldDoc._getForm())
                {
                    PdfDictionary parent;
                    if(dictionary.containsKey("Parent"))
                    {
                        parent = VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.getItem("Parent")), PdfDictionary.class);
                        if(parent.containsKey("Kids"))
                        {
                            dest = VariantConverter.castTo(parent.getItem("Kids"), PdfArray.class);
                            dest.add(new PdfReference2(dictionary));
                        }
                    }
                }
            }

        }
    }

    public float getTotalHeight(boolean includeMargins, boolean even)
    {
        // Top margin, when asked for, plus the height of the document's top template element;
        // needs the page to have a document.
        float totalHeight = 0f;
        if(includeMargins)
        {
            totalHeight += getDocument().getPageSettings().getMargins().getTop();
        }
        PdfPageTemplateElement pageTemlate;
        if((pageTemlate = getDocument().getTemplate().getTopElement(this, even)) != null)
        {
            totalHeight += pageTemlate.getHeight();
        }
        return totalHeight;
    }

    public String getStringValue(PdfObject2 primitive, String propertyName) {
        PdfDictionary dictionary;
        if ((dictionary = VariantConverter.castTo(primitive, PdfDictionary.class)) == null) {
            dictionary = VariantConverter.castTo(VariantConverter.castTo(primitive, PdfReference2.class).getObject(), PdfDictionary.class);
        }

        // A name gives its value and a string its text; any other type gives null.
        if (dictionary.containsKey(propertyName)) {
            PdfObject2 element = dictionary.getItem(propertyName);
            if (element instanceof PdfName2)
                return VariantConverter.castTo(element, PdfName2.class).getValue();
            else if (element instanceof PdfString) {
                return VariantConverter.castTo(element, PdfString.class).getStringValue();
            }
        }
        return null;
    }

    public PdfTextFindCollection findTextByPattern(String parsedContentTextPattern)
    {
        // resetLineState must run before parseContentStream adds to the line lists.
        resetLineState();
        return findText2(parsedContentTextPattern, null, null);
    }

    public String extractText(SimpleTextExtractionStrategy strategy)
    {
        return strategy.extractText(this);
    }

    private void applyFontElements(String[] arrayResult, boolean isChild, ResourceDictionary2 objResources) {
        int i = 0;
        // The first operand containing '/' is the name and the last operand the size: ["/F1",
        // "12"] selects F1 at 12.
        while (i < arrayResult.length) {
            if(!arrayResult[i].contains("/"))
            {
                i++;
                continue;
            }
            else
            {
                // The previous name and size are kept before they are replaced.
                previousFontName = fontName;
                charSpacing2 = fontSize;
                fontName = arrayResult[i].replace("/", "");
                fontSize = Float.parseFloat(arrayResult[arrayResult.length - 1]);
                // A form's resources are tried before the page's.
                if(objResources != null && objResources.hasKey(fontName))
                {
                    PdfFontTextDecoder font = VariantConverter.castTo(objResources.getItem(fontName), PdfFontTextDecoder.class);
                    // Font wrappers are cached in the document by font dictionary, so pages and
                    // forms using one font share one wrapper.
                    if(getDocument().getFontCache().containsKey(font.getFontDictionary()))
                    {
                        currentFont = VariantConverter.castTo(getDocument().getFontCache().get(font.getFontDictionary()), PdfFontWrapper.class);
                        return;
                    }
                    currentFont = new PdfFontWrapper(this, font.getFontDictionary());
                    getDocument().getFontCache().put(font.getFontDictionary(), currentFont);
                    return;
                }
                else if(fontResources.hasKey(fontName))
                {
                    PdfFontTextDecoder font = VariantConverter.castTo(fontResources.getItem(fontName), PdfFontTextDecoder.class);
                    if(getDocument().getFontCache().containsKey(font.getFontDictionary()))
                    {
                        currentFont = VariantConverter.castTo(getDocument().getFontCache().get(font.getFontDictionary()), PdfFontWrapper.class);
                        return;
                    }
                    currentFont = new PdfFontWrapper(this, font.getFontDictionary());
                    getDocument().getFontCache().put(font.getFontDictionary(), currentFont);
                    return;
                }
                // A name in neither resource dictionary leaves currentFont as it was, while
                // fontName and fontSize already hold the new values.
                break;
            }
        }
    }

    public void setVisible(boolean value)
    {
        enabled = value;
        // The default layer is told and is created first if needed.
        getDefaultLayer().updatePage(this);
    }

    public String getPageLabel()
    {
        // The random GUID text set by the constructor.
        return defaultText;
    }

    public void flattenAnnotations() {
        // Sets the static flag for every page, even when this page has no Annots.
        annotationsFlattened = true;
        if (getPageDictionary().containsKey("Annots")) {
            PdfArray annots = VariantConverter.castTo(crossTable.resolveObject(getPageDictionary().getItem("Annots")), PdfArray.class);
            PdfDocumentWidget doc = VariantConverter.castTo(getDocument(), PdfDocumentWidget.class);
            for (int i = 0; i < annots.size(); i++) {
                PdfDictionary annot = VariantConverter.castTo(crossTable.resolveObject(annots.get(i)), PdfDictionary.class);
                // Only in a writable widget document, and only annotations that are not form field
                // widgets, are collected.
                if (doc != null && !doc.isReadOnly())
                    if (!isFormFieldPrimitive(annots.get(i)))
                        annotationWidgets.add(annot);
            }
            // The collection is rebuilt so it reflects the page's current annotations.
            annotations2 = new PageAnnotationCollection(this);
        }
    }

    private void applyTextMatrix(AffineMatrix2 value)
    {
        // Also resets textRise, so the next string starts at the matrix origin rather than after
        // the last one.
        currentMatrix = value;
        textRise = 0;
        matrixSet = true;
    }

	/**
	 * Fonts saved by q.
	 */
	private Stack<PdfFontWrapper> graphicsStateStack;

	public boolean hasSection() {
		if (section != null)
			return true;
		return false;
	}

	/**
	 * Text matrices saved by q.
	 */
	private Stack<AffineMatrix2> savedTransforms;

	/**
	 * Handles q; restoreGraphicsState pops the same stacks.
	 */
	private void saveGraphicsState() {
		if (getContentOutput() != null) {
			GraphicsState5 gstate;
			gstate = getContentOutput().save();
			graphicsStack.push(gstate);
		}
		if (graphicsStateStack == null)
			graphicsStateStack = new Stack<PdfFontWrapper>();
		graphicsStateStack.push(currentFont);
		if (savedTransforms == null)
			savedTransforms = new Stack<AffineMatrix2>();
		savedTransforms.push(currentMatrix);
		if (baseTransform == null) {
			// A page whose content is exactly two operators is reported blank by isBlank.
			if (defaultRecords.getCount() == 2)
				forceBlank = true;
			// The base transform moves the origin to the page height
			float pageOriginY = (float) getCanvas().getSize().getHeight();
			// The first saved base transform is a translation by the page height.
			baseTransform = new AffineMatrix2(1, 0, 0, 1, 0, pageOriginY);
		}
		matrixStack.push(baseTransform);
		// lineWidths holds charSpacing for restoreGraphicsState, used as a stack.
		lineWidths.addItem(charSpacing);
	}

	private float measureTextWidth(FontMatch font, String text) {
		float length = 0;
		// Measured on a 1 by 1 bitmap; the graphics and the bitmap are disposed in that order even
		// when measuring throws.
		BitmapImage bitmap = new BitmapImage(1, 1);
		PdfGraphics pdfGraphics;
		try {
			pdfGraphics = PdfGraphics.wrapCanvas(bitmap);
			try {
				pdfGraphics.setTextRenderingHint(3);
				FontRenderContext2 rc = new FontRenderContext2(
						FontRenderContext2.getDefaultContext());
				rc.setAntialias(0);
				rc.setFractional(0);
				rc.setHints(28676);

				// Text with spaces is measured as its words run together plus one space width per
				// gap: "a b c" is the width of "abc" plus two spaces.
				if (text.contains(" ")) {
					// Words and spaces are measured separately
					String[] chars = StringHelper.splitByChar(text, (char) 32);
					String nospacestring = StringHelper.joinWith("", chars);
					float wordwidth = pdfGraphics.measureStringAtPoint(nospacestring, font, new FloatPoint(0, 0), rc).getWidth();
					rc.setHints(2048);
					float spacewidth = pdfGraphics.measureStringAtPoint(" ", font, new FloatPoint(0, 0), rc).getWidth()
							* (chars.length - 1);
					length += wordwidth + spacewidth;
				} else
					length += pdfGraphics.measureStringAtPoint(text, font, new FloatPoint(0, 0), rc).getWidth();
			} finally {
				pdfGraphics.dispose();
			}
		} finally {
			bitmap.dispose();
		}
		return length;
	}

	public Rectangle2D getActualBounds(boolean includeMargins) {
		return FloatRect.toRectangle2D(getBoundsWithMargins(includeMargins));
	}

	/**
	 * The crop box, or an empty rectangle when there is none.
	 */
	public Rectangle2D getBounds2() {
		return FloatRect.toRectangle2D(getCropBox());
	}

	public PdfCanvas getCanvas() {
		// getDefaultLayer creates a default layer when needed.
		return getDefaultLayer().getGraphics();
	}

	private AbstractImage createBitmap(ByteBuffer2 data, int imageWidth, int imageHeight) {
		// Sizes below 1 become 1, so a page without a size still gets a bitmap.
		if (imageWidth <= 0)
			imageWidth = 1;
		if (imageHeight <= 0)
			imageHeight = 1;

		BitmapImage bitmap = new BitmapImage(imageWidth, imageHeight, 925707);
		bitmap.setResolution(96, 96);
		return bitmap;
	}

	public void paintBackground() {
		// An image is drawn instead of a colour when both are set.
		boolean hasBackgroundImage = (backgroundImage != null);
		if (hasBackgroundImage) {
			PdfBitmap image = PdfBitmap.fromImage(backgroundImage);
			getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
			// An empty bounding rectangle means the whole client size from (0, 0).
			if (FloatRect.areEqual(boundingRect, FloatRect.EMPTY)) {
				FloatSize size = FloatSize.fromDimension(getCanvas().getClientSize());
				getCanvas().drawImage(image, FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), size)));
			} else
				getCanvas().drawImage(image, FloatRect.toRectangle2D(boundingRect));
		} else {
			Rectangle2D rect;
			// A colour is drawn only when it is set and not ArgbColor.NONE.
			boolean hasCustomColor = (backgroundColor != ArgbColor.NONE && backgroundColor != null);
			if (hasCustomColor) {
				PdfBrush brush = new PdfSolidBrush(PdfRGBColor.fromRgba(backgroundColor));
				getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
				if (FloatRect.areEqual(boundingRect, FloatRect.EMPTY)) {
					rect = new Rectangle2D.Float();
					rect.setFrame(new Point2D.Float(), getSize());
					getCanvas().drawRectangle(brush, rect);
				} else
					getCanvas().drawRectangle(brush, FloatRect.toRectangle2D(boundingRect));
			}
		}
	}

	/**
	 * Whether the text holds a right-to-left character, whose run trimText puts in reading order.
	 */
	private boolean hasSignificantText(String text) {
		for (int index = 0, max = text.length(); index < max; index++) {
			if (isRtlChar(text.charAt(index))) {
				return true;
			}
		}
		return false;
	}

	private String trimText(String text) {
		// Null and empty text come back unchanged.
		if (text == null || "".equals(text))
			return text;
		else {
			if (!hasSignificantText(text))
				return text;
			else {
				// The run from the first to the last right-to-left character is reversed, and the
				// text before and after it is kept in place.
				int start = -1;
				for (int index = 0, max = text.length(); index < max; index++) {
					char charValue = text.charAt(index);
					if (isRtlChar(charValue)) {
						start = index;
						break;
					}
				}
				// With only one right-to-left character the run is empty and the text comes back
				// unchanged.
				int end = start;
				for (int index = text.length() - 1; index > start; index--) {
					char charValue = text.charAt(index);
					if (isRtlChar(charValue)) {
						end = index + 1;
						break;
					}
				}
				String arabicStart = "";
				if (start > 0)
					arabicStart = text.substring(0, start);
				String arabicContent = text.substring(start, start + (end - start));
				arabicContent = FileValidator2.reverseText(arabicContent);
				String arabicEnd = "";
				if (end < text.length())
					arabicEnd = text.substring(end);
				return new StringBuilder().insert(0, arabicStart).append(arabicContent).append(arabicEnd).toString();
			}
		}
	}

	public void drawSample() {
		String heading = KeyStrings.decode("");
		String caption = MathOverflowException.decodeText("");
		// The canvas state is saved and restored around the three strings.
		PdfGraphicsState state = getCanvas().save();
		PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 15);
		PdfSolidBrush brush = new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(ArgbColor.getDefaultColor())));
		PdfSolidBrush headBrush = new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(ArgbColor.getHeadingColor())));
		PdfSolidBrush capBrush = new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(ArgbColor.getCaptionColor())));
		PdfStringFormat stringFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
		getCanvas().drawString(KeyStrings.decode(""), font, headBrush, 30, 10, stringFormat);
		font = new PdfFont(PdfFontFamily.Helvetica, 10);
		stringFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
		getCanvas().drawString(heading, font, brush, 30, 40, stringFormat);
		getCanvas().drawString(caption, font, capBrush, 30, 70, stringFormat);
		getCanvas().restore(state);
	}

	private FloatPoint adjustLocation(FloatPoint location, PdfCanvas canvas, PdfTemplate template) {
		// Changes the given point in place and returns it: canvas height 792, y 100 and template
		// height 50 give 642.
		float y = (float) canvas.getSize().getHeight() - location.getY() - template.getHeight();
		location.setY(y);
		return location;
	}

	public void replaceImage(int imageIndex, PdfImage image) {
		// External images are rejected first, then negative indexes and null images.
		if (image instanceof ExternalImage)
			throw new UnsupportedOperationException(MathOverflowException.decodeText(""));
		if (imageIndex < 0)
			throw new IllegalArgumentException(KeyStrings.decode(""));
		if (image == null)
			throw new NullPointerException("image");
		String imgName = "";
		if (image instanceof PdfBitmap) {
			PdfBitmap b = VariantConverter.castTo(image, PdfBitmap.class);
			imgName = b.getName();
		}
		// Called to make sure the image information is computed before the resources change.
		getImagesInfo();
		image.save();
		PdfReference2 imRef = new PdfReference2(image);
		PdfResources pleft = getResources();
		// Only pages with an XObject resource, direct or by reference, are changed.
		if (pleft.hasKey("XObject")) {
			boolean findImage = false;
			PdfObject2 resource = pleft.get("XObject");
			if (resource instanceof PdfReference2)
				resource = VariantConverter.castTo(resource, PdfReference2.class).getObject();
			if (resource instanceof PdfDictionary) {
				PdfDictionary XObject = VariantConverter.castTo(resource, PdfDictionary.class);
				KeyValuePair k;
				Dictionary<PdfName2, PdfObject2> xObjEntries = XObject.getEntries();
				// Collect the image XObjects of the page
				for (KeyValuePair kv : xObjEntries) {
					if (!(VariantConverter.castTo(kv.getValue(), PdfReference2.class).getObject() instanceof PdfStream))
						continue;
					PdfStream img = VariantConverter
							.castTo((VariantConverter.castTo(kv.getValue(), PdfReference2.class)).getObject(),
									PdfStream.class);
					PdfDictionary dict = VariantConverter.castTo(img, PdfDictionary.class);
					Dictionary<PdfName2, PdfObject2> entries = dict.getEntries();
					copyTemplateResources(entries);
					if (entries == null)
						continue;
					boolean flag = dict.get("Subtype") instanceof PdfName2
							&& "Image".equals((VariantConverter.castTo(dict.get("Subtype"), PdfName2.class))
									.getName());
					if (flag) {
						if (!((Dictionary) imageResources).containsKey(kv.getKey()))
							((Dictionary) imageResources).addItem(kv.getKey(), kv.getValue());
					}
				}
				// When images were collected, the search runs over them instead of over all
				// XObjects.
				if (imageResources.size() > 0)
					xObjEntries = imageResources;
				int idx = 0;
				// First look for the image by its name
				for (KeyValuePair item : xObjEntries) {
					k = item;
					// A PdfBitmap's name is tried first.
					if (StringHelper.sameOrEqual(((PdfName2) item.getKey()).getName(), imgName)) {
						PdfStream encodedStream = null;
						long oldOffset = (VariantConverter.castTo(item.getValue(), PdfReference2.class)).getEntry().objectNumber;
						if ((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject() instanceof PdfStream) {
							PdfStream stream = VariantConverter
									.castTo((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject(),
											PdfStream.class);
							encodedStream = stream;
							// An image mask is left untouched and the method returns.
							if (stream.hasKey("ImageMask"))
								return;
							else if (getDocument().getFileStructure().getIncrementalUpdate()) {
								stream.markModified();
								stream.clearAll();
							} else
								stream.clearAll();
						}
						((Dictionary) XObject.getEntries()).removeItemByKey(k.getKey());
						findImage = true;
						// The new image keeps the old object number, so other references to that
						// object now reach it.
						XrefEntry2 oEntry = new XrefEntry2(oldOffset, 0);
						PdfReference2 reference = new PdfReference2(oEntry, getCrossTable());
						(VariantConverter.castTo(reference.getObject(), PdfStream.class))
								.setBuffer(image.getImageData().getBuffer());
						PdfDictionary imageDictionary = new PdfDictionary();
						if (encodedStream != null) {
							// The old soft mask is kept and added to the new image's entries.
							if (encodedStream.hasKey("SMask")) {
								imageDictionary.getEntries().addItem(new PdfName2("SMask"),
										encodedStream.get("SMask"));
							}
						}
						PdfDictionary dim = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
						dim.clear();
						for (KeyValuePair mapObjects : VariantConverter
								.castTo(image.getImageData(), PdfDictionary.class).getEntries()) {
							VariantConverter.castTo(reference.getObject(), PdfDictionary.class).getEntries()
									.addItem((PdfName2) mapObjects.getKey(), (PdfObject2) mapObjects.getValue());
						}
						if (imageDictionary.hasKey("SMask")) {
							VariantConverter.castTo(reference.getObject(), PdfDictionary.class).getEntries()
									.addItem(new PdfName2("SMask"), imageDictionary.get("SMask"));
						}
						(VariantConverter.castTo(reference.getObject(), PdfStream.class))
								.setModified(image.getImageData().hasModifiedChild());
						((Dictionary) XObject.getEntries()).addItem(k.getKey(), (Object) reference);
						XObject.markModified();
						break;
					}
				}
				// Otherwise replace the image at the given index
				if (!findImage) {
					for (KeyValuePair item : xObjEntries) {
						k = item;
						if (idx == imageIndex) {
							long oldOffset = (VariantConverter.castTo(item.getValue(), PdfReference2.class)).getEntry().objectNumber;
							if ((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject() instanceof PdfStream) {
								PdfStream img = VariantConverter
										.castTo((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject(),
												PdfStream.class);
								if (getDocument().getFileStructure().getIncrementalUpdate()) {
									img.markModified();
									img.clearAll();
								} else
									img.clearAll();
							}
							((Dictionary) XObject.getEntries()).removeItemByKey(k.getKey());
							long offset = oldOffset;
							XrefEntry2 oEntry = new XrefEntry2(offset, 0);
							PdfReference2 reference = new PdfReference2(oEntry, getCrossTable());
							(VariantConverter.castTo(reference.getObject(), PdfStream.class))
									.setBuffer(image.getImageData().getBuffer());
							PdfDictionary dim = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
							dim.clear();
							for (KeyValuePair mapObject : VariantConverter.castTo(image.getImageData(),
									PdfDictionary.class).getEntries()) {
								((Dictionary) VariantConverter
										.castTo(reference.getObject(), PdfDictionary.class).getEntries())
										.addItem(mapObject.getKey(), mapObject.getValue());
							}
							(VariantConverter.castTo(reference.getObject(), PdfStream.class))
									.setModified(image.getImageData().hasModifiedChild());
							((Dictionary) XObject.getEntries()).addItem(k.getKey(), (Object) reference);
							XObject.markModified();
							return;
						}
						idx++;
					}
				}
			}
		}
	}

	/**
	 * Looks for the font name in the content text and takes the size after it; 12 when the name is
	 * absent or the text does not split into exactly three parts.
	 */
	private float getFontSize(String fontname) {
		float sfont;
		ByteBuffer2 mstream = new ByteBuffer2();
		try {
			PdfPageLayerCollection layers = getPageLayers();
			layers.writeContents(mstream);
			byte[] buffer = mstream.toByteArray();
			String text = PdfString.bytesToString(buffer);
			TextCursor cursor = new TextCursor(text);
			if (text.contains(fontname)) {
				sfont = 12;
				int index = text.indexOf(fontname);
				cursor.setStart(index);
				String remain = cursor.toString();
				String[] strs = StringHelper.splitByChar(remain, (char) 32);
				// When the text from the name on reads "F1 9 Tf", the parts are ["F1", "9", "Tf"]
				// and the size is 9.
				if (strs.length == 3)
					sfont = Float.parseFloat(strs[1]);
			} else
				sfont = 12;
		} finally {
			mstream.close();
		}
		return sfont;
	}
	
	/**
	 * Applies a text matrix with its y offset negated, going from PDF's upward y to the page's
	 * downward y.
	 */
	private void transformMatrix(float M11, float M12, float M21, float M22, float offsetX, float offsetY)
    {
        if ((getContentOutput() != null))
        {
            // With replay graphics, a matrix whose a and b are both zero is not applied, but the
            // base transform is still taken from the graphics.
            if ((M11 != 0f) || (M12 != 0f))
            {
                AffineMatrix2 m = new AffineMatrix2(M11, M12, M21, M22, offsetX, -offsetY);
                getContentOutput().applyMatrix(multiplyMatrices(m, getContentOutput().getCurrentMatrix()));
            }
            this.baseTransform = getContentOutput().getCurrentMatrix();
        }
        else
        {
            // Without replay graphics: Tm 1 0 0 1 100 700 on a base translation by 792 ends at
            // (100, 92).
            AffineMatrix2 m = new AffineMatrix2(M11, M12, M21, M22, offsetX, -offsetY);
            this.baseTransform = multiplyMatrices(m, this.baseTransform);
        }
    }
    /**
     * Returned by isEnabled and set by setLayersVisible.
     */
    private boolean autoResize;
/** 
 Obtains the real size related with the page.
 
*/
public Dimension2D getActualSize()
{
    return FloatSize.toDimension(getSizeBounds());
}

/** 
 Obtains the text runs of the page as a Java list.
 
*/
public java.util.List getRegionList()
{
    return List.toJava(this.getTextRuns());
}

private String extractTextInRegion(FloatRect rectangeleF) throws com.spire.ms.System.Exception
    {
        // Extracts first, then splits multi-character entries, which replaces glyphPositions with
        // the split version.
        extractText(true);
        ContextHolder ci = ConfigManager.getCurrent().getCulture();
        ConfigManager.getCurrent().setCulture(ContextHolder.getCachedInvariant());
        glyphPositions = splitMultiCharEntries(glyphPositions);
        StringBuilder sb = new StringBuilder();
        List<List<String>> divRegion = collectTextInRegion(glyphPositions, rectangeleF);
        for(int i = 0; i < divRegion.size(); i++)
        {
            // one line break per 12 points of vertical distance
            if (i == 0)
            {
                float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(0), '|')[0]);
                // One line break per 12 units from the region's top to the first line: a line at y
                // 130 in a region starting at 100 gives 2.
                int rnCounts = (int)((num-rectangeleF.getY())/12.0F);
                int n = 0;
                while (n < rnCounts)
                {
                    TextBuilder.append(sb, "\r\n");
                	n++;
                }
            }
            if(i != 0)
            {
                float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(0), '|')[0]);
                float preNum =  Float.parseFloat(StringHelper.split(divRegion.get_Item(i - 1).get_Item(0), '|')[0]);
                int rnCounts = (int)((num - preNum)/12.0F);
                int n = 0;
                while(n < rnCounts)
                {
                   TextBuilder.append(sb, "\r\n");
                	n++;
                }
            }
            for (int j = 0; j < divRegion.get_Item(i).size(); j++)
            {
                // leading spaces, one per 3.99 points of horizontal distance
                if(j == 0)
                {
                    float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(j), '|')[1]);
                    // One space per 3.99 units from the region's left edge to the line's first
                    // entry, truncated; entries after it are joined without spaces.
                    int splaceCount = (int)((num - rectangeleF.getX()) / 3.99F);
                    int n = 0;
                    while (n < splaceCount)
                    {
                        TextBuilder.append(sb, " ");
                    	n++;
                    }
                }
                GlyphPosition ginfo = (GlyphPosition) glyphPositions.get(divRegion.get_Item(i).get_Item(j));
                TextBuilder.append(sb, ginfo.text);
            }
           // Every line ends with a line break.
           TextBuilder.append(sb, "\r\n");
        }
        String returnText = sb.toString();
        // Needs the page to have a document; in evaluation mode a message is put before the text.
        if(getDocument().isEvaluationMode())
        {
            returnText = PdfDocumentBase.getEvaluationMessage(false) + "\r\n" + returnText;
        }
        ConfigManager.getCurrent().setCulture(ci);
        return returnText;
    }

/** 
 Obtain an offset from the bottom margin value
 
*/
public float getBottomOffset(boolean includeMargins, boolean even)
{
    // Bottom margin, when asked for, plus the height of the document's bottom template element;
    // needs the page to have a document.
    float mV = includeMargins ? getDocument().getPageSettings().getMargins().getBottom() : 0.0F;
    PdfPageTemplateElement te = getDocument().getTemplate().getBottomElement(this, even);
    mV += te != null ? te.getHeight() : 0.0F;
    return mV;
} 

/** 
 Whether the page is transparent
 
*/
public boolean isTransparent()
{
    // Returns cacheEnabled.
    return this.cacheEnabled;
} 

private FloatPoint getAnnotationLocation(PdfDictionary dic)
{
     // Throws PdfParseException when Rect is missing or has fewer than four entries.
     PdfArray rect = VariantConverter.castTo(PdfObjectUtil.dereference(dic.get("Rect")), PdfArray.class);
     if (rect == null)
     {
         throw new PdfParseException(MathOverflowException.decodeText(""));
     }
     if (rect.size() < 4)
     {
         throw new PdfParseException(KeyStrings.decode(""));
     }
     PdfNumber n1 = VariantConverter.castTo(rect.get(0),PdfNumber.class);
     PdfNumber n2 = VariantConverter.castTo(rect.get(1),PdfNumber.class);
     PdfNumber n3 = VariantConverter.castTo(rect.get(2), PdfNumber.class);
     PdfNumber n4 = VariantConverter.castTo(rect.get(3), PdfNumber.class);
     // The smaller x and the smaller y, so either corner order works.
     float x = Math.min(n1.floatValue(), n3.floatValue());
     float y = Math.min(n2.floatValue(), n4.floatValue());
     return new FloatPoint(x, y);
}

/** 
 Obtains the drawing region of the background.
 
*/
public Rectangle2D getBackgroundRegion()
{
    return getBoundingRect();
}

/** 
 Set the background color of the page.
 
*/
public void setBackgroundColor(Color value)
{
    // getRGB carries the alpha with the colour.
    setBackgroundColor(ArgbColor.fromArgb(value.getRGB()));
}

/** 
 Defines the height of the cropped region.
 
*/
public float getCropHeight()
{
    // The leading, which T* moves by.
    return leading;
} 

public PdfTextFindCollection findText2(String searchPatternText, XObjectForm parentObj, ContentRecorder records)
{
    ContextHolder ci = ConfigManager.getCurrent().getCulture();
    // The search runs under the invariant culture and returns the shared findResults.
    ConfigManager.getCurrent().setCulture(ContextHolder.getCachedInvariant());
    PdfTextFindCollection findResults = parseContentStream(searchPatternText, parentObj, records);
    ConfigManager.getCurrent().setCulture(ci);
    return findResults;
}

/** 
 Hides/Shows the page.
 
*/
public void setHidden(boolean value)
{
    // Stored in extractEnabled, which isModified returns.
    this.extractEnabled = value;
    getDefaultLayer().refresh(this);
}

/** 
 Obtains the background color.
 
*/
public Color getBackgroundColor()
{
    return ArgbColor.toColor(getTextColor());
}

/** 
 Obtains the document that the page belongs to.
 
*/
public PdfDocumentBase getDocument()
{
    // Null for a page outside any section.
    if (section == null)
    {
        return null;
    }
    return section.getParent().getDocument();
}
/** 
 Obtains the dictionary wrapped by the page.
 
*/
@Override
@ApiFlag
@Deprecated
public PdfObject2 getElement()
{
    return pageDictionary;
}

public void loadImages(AbstractImage[] images, List[] imageRegions) throws com.spire.ms.System.Exception
    {
        ContextHolder ci = ConfigManager.getCurrent().getCulture();
        ConfigManager.getCurrent().setCulture(ContextHolder.getCachedInvariant());
        int imgIndex = 0; //used as index of the final image result.
        int imgAllIndex = 0; //used as index of images var.
        List<PdfImageInfo> imageList = new List<PdfImageInfo>();
        PdfImageInfo piInfo = null;
        // A null image array gives an empty imagesInfo.
        if (images != null)
        {
            if(regionBounds == null)
            {
            	int n = 0;
                while (n < images.length)
                {
                    piInfo = new PdfImageInfo();
                    // Bounds are set only when there is one region per image; otherwise the
                    // entries have no bounds.
                    if (imageRegions[0].size() == images.length)
                    {
                        piInfo.setBounds(FloatRect.toRectangle2D((FloatRect)imageRegions[0].get_Item(n)));
                    }
                    piInfo.setImageData(images[n]);
                    piInfo.setImageIndex(imgIndex);
                    String keyId = (String)images[n].getUserData();
                    // An image whose user data names an XObject of the render cache gets that
                    // resource's name and stream.
                    if(!StringHelper.isNullOrEmpty(keyId) && getCanvas2().getXObjects().containsKey(keyId))
                    {

                        ResourceEntry2 re = VariantConverter.castTo(getCanvas2().getXObjects().get(keyId),ResourceEntry2.class);
                        piInfo.setName(re.getResourceName());
                        PdfStream ps = VariantConverter.castTo(re.getDictionary(),PdfStream.class);
                        piInfo.setImageStream(ps);
                    }
                    n++;
                    imgIndex++;
                    imgAllIndex++;
                    imageList.add(piInfo);
                }
            }
            else
            {
                // With regionBounds set, one entry is made per rectangle, and whether it has an
                // image is read from the earlier imagesInfo at the same index, which must have as
                // many entries.
                for (FloatRect rect : regionBounds)
                {
                    piInfo = new PdfImageInfo();
                    if (!imagesInfo[imgIndex].hasImage())//no image
                    {
                        piInfo.setBounds(FloatRect.toRectangle2D(rect));
                        piInfo.setImageData(null);
                        piInfo.setImageIndex(imgIndex++);
                        imageList.add(piInfo);
                    }
                    else if (imagesInfo[imgIndex].hasImage())
                    {
                        // images is read in its own order, advancing only for regions that have an
                        // image.
                        AbstractImage image = images[imgAllIndex];
                        piInfo.setBounds(FloatRect.toRectangle2D(rect));
                        piInfo.setImageData(image);
                        piInfo.setImageIndex(imgIndex++);
                        imgAllIndex++;
                        imageList.add(piInfo);
                    }
                }
            }
        }
        this.imagesInfo = new PdfImageInfo[imageList.size()];
        int m = 0;
        while(m < imagesInfo.length)
        {
            this.imagesInfo[m] = imageList.get(m);
        	m++;
        }
        ConfigManager.getCurrent().setCulture(ci);
    }	

/** 
 Hides/Shows the layers.
 
*/
public void setLayersVisible(boolean value)
{
    this.autoResize = value;
    getDefaultLayer().refresh(this);
}

/**
 * Multiplies like multiplyMatrix, but with the b and c of matrix1 negated, matching the flip from
 * PDF's upward y to the page's downward y.
 */
private AffineMatrix2 multiplyMatrices(AffineMatrix2 matrix1, AffineMatrix2 matrix2)
    {
        float M11 = (matrix1.getElements()[1] != 0.0F) ? -matrix1.getElements()[1] : matrix1.getElements()[1];
        float M12 = (matrix1.getElements()[2] != 0.0F) ? -matrix1.getElements()[2] : matrix1.getElements()[2];
        float M21 = matrix2.getElements()[1];
        float M22 = matrix2.getElements()[2];
        return new AffineMatrix2(matrix1.getElements()[0] * matrix2.getElements()[0] + M11 * M22, matrix1.getElements()[0] * M21 + M11 * matrix2.getElements()[3], M12 * matrix2.getElements()[0] + matrix1.getElements()[3] * M22, M12 * M21 + matrix1.getElements()[3] * matrix2.getElements()[3], matrix1.getOffsetX() * matrix2.getElements()[0] + matrix1.getOffsetY() * M22 + matrix2.getOffsetX(), matrix1.getOffsetX() * M21 + matrix1.getOffsetY() * matrix2.getElements()[3] + matrix2.getOffsetY());
    }
private PdfObject2 findDefaultResources(PdfResources resources)
{
    PdfObject2 defaultResources = null;
    Iterator iterator = ((Iterable) resources.getItems()).iterator();
    // The last entry with the decoded key wins, since the loop does not stop at a match.
    while (iterator.hasNext())
    {
        KeyValuePair<PdfName2, PdfObject2> obj = (KeyValuePair<PdfName2, PdfObject2>)iterator.next();
        if (MathOverflowException.decodeText("").equals(obj.getKey().toString()))
        {
            defaultResources = PdfObjectUtil.dereference(obj.getValue());
        }
    }
    return defaultResources;
} 

/** 
 Sets the rotation of the page.
 
*/
public void setRotation(PdfPageRotateAngle rotateAngle)
{
    PdfPageRotateAngle rotateAngle_old = getRotation();
    // A value v is written as v × 90.
    float rotateAngleConverted = rotateAngle.getValue() * 90;
    PdfNumber rotateNumber = new PdfNumber(rotateAngleConverted);
    // Nothing is written when the rotation is unchanged; otherwise the dictionary is marked
    // modified.
    if (getPageDictionary() != null && rotateAngle != rotateAngle_old)
    {
        getPageDictionary().setProperty("Rotate", rotateNumber);
        getPageDictionary().setModifiedCache(true);
    }
} 


/** 
 Obtains the index of the page.
 
*/
public int getPageIndex()
{
    return pageIndex;
}
    private float _currentY;
    private List __glyphInfos;
    /**
     * Per-string FontMatch for fonts that are not embedded, null for embedded ones, parallel to
     * lineStrings.
     */
    private List<FontMatch> fontMatches;
    private FloatRect _boundingRect;

    /**
     * Matches the pattern against the strings of one line and adds a PdfTextFind with position and
     * size for each match.
     */
    private void collectTextFinds(PdfTextFindCollection _pdfTextFindCollection, String _text)
    {
        String _outerText = "";
        String _compactOuterText = "";
        List<String> _outerTexts = new List<String>();//the display text per line
        String _lineText = "";
        List<String> _simplifiedOuterTexts = new List<String>();
        Dictionary _segmentCharstring = new Dictionary();
        Dictionary _segmentCharstrings = new Dictionary();
        Dictionary _segmentSpacings = new Dictionary();
        Dictionary _segmentWidthspace = new Dictionary();
        new List<FontMatch>();

        // sortIndicesByValue also sorts xPositions in place, and the other lists are reordered to
        // follow it.
        int[] _index = sortIndicesByValue(xPositions);
        lineStrings = selectByIndex(_index, lineStrings);
        glyphWidths = selectByIndex(_index, glyphWidths);
        lineHeights = selectByIndex(_index, lineHeights);
        fontSizes = selectByIndex(_index, fontSizes);
        fontScales = selectByIndex(_index, fontScales);
        embedFlags = selectByIndex(_index, embedFlags);
        charSpacings = selectByIndex(_index, charSpacings);
        wordSpacings = selectByIndex(_index, wordSpacings);
        fontElements = selectByIndex(_index, fontElements);
        for (int i = 0; i < lineStrings.size(); i++)
        {
            String _lineString = lineStrings.get_Item(i);
            PdfFontWrapper fontObject = fontElements.get_Item(i);
            float _fontSize = fontSizes.get_Item(i);
            List<String> _charstring = new List<String>();
            List<String> _charstrings = new List<String>();
            List<Float> _charSpacingstrings = new List<Float>();
            List<Float> _widthspacestrings = new List<Float>();
            float _charwidthsum = 0.0f;
            float[] _charwidthsumRef = {_charwidthsum};
            List[] _charstringRef = {_charstring};
            List[] _charSpacingRef = {_charSpacingstrings};
            // Breaks the string into its character codes and the adjustment after each, while
            // summing the character widths.
            String _decodedTextArrayParts = fontObject.decodeTextArrayParts("", _lineString, _charwidthsumRef, _charstringRef, _charSpacingRef);
            _charwidthsum = _charwidthsumRef[0];
            _charstring = _charstringRef[0];
            _charSpacingstrings = _charSpacingRef[0];
            _segmentCharstring.addItem(i, _charstring);//save character array
            _segmentSpacings.addItem(i, _charSpacingstrings);//save the spacing array
            for (int _ii = 0; _ii < _charstring.size(); _ii++)
            {
                // Display text for each character code.
                String _displayChar = fontObject.convertText(_charstring.get_Item(_ii), "", false, false);//get the display character string
                _charstrings.add(_displayChar);
            }
            _segmentCharstrings.addItem(i, _charstrings);
            // Display text of the whole string, used for matching and measuring.
            String _simplifiedLinestring = fontObject.convertText(_decodedTextArrayParts, "", false, false);//get the display simplified text
            float _lineWidth = 0.0f;
            _charwidthsumRef[0] = _charwidthsum;
            float[] _lineWidthRef = {_lineWidth};
            // Line text with the adjustments applied, used as the find's line text.
            _lineText = fontObject.decodeTextArray("", _lineString, _charwidthsumRef, _lineWidthRef);//get the display text
            _charwidthsum = _charwidthsumRef[0];
            _lineWidth = _lineWidthRef[0];
            _outerTexts.add(_lineText);
            _simplifiedOuterTexts.add(_simplifiedLinestring);
            // The line's display text is the display strings joined in x order; match positions
            // are counted in it.
            _outerText = StringHelper.concat(_outerText, _simplifiedLinestring);

            List[] _widthRef = {_widthspacestrings};
            // Width of each character, used when a font has no FontMatch.
            fontObject.measureTextWidths(_decodedTextArrayParts, _simplifiedLinestring, _fontSize, horizontalScale / 100.0f, _widthRef);
            _widthspacestrings = _widthRef[0];
            _segmentWidthspace.addItem(i, _widthspacestrings);
        }

        // Line breaks are stripped before matching.
        if (FileValidator2.containsLineBreak(_outerText))
        {
            _outerText = FileValidator2.stripBreaks(_outerText);
        }

        StringBuilder builder = new StringBuilder();

        // A copy without whitespace, so a pattern can match text whose spaces were lost.
        for (int ik = 0; ik < _outerText.length(); ik++)
        {
            if (!CharacterUtils.isWhitespace(_outerText.charAt(ik)))
            {
                builder.append(_outerText.charAt(ik));
            }
        }
        _compactOuterText = builder.toString();

        _text = _text.replace(KeyStrings.decode(""), "").replace(MathOverflowException.decodeText(""), "");
        StringBuilder str_search = new StringBuilder();
        // Whitespace in the pattern is replaced by a decoded fragment.
        for (int jk = 0; jk < _text.length(); jk++)
        {
            if (CharacterUtils.isWhitespace(_text.charAt(jk)))
            {
                TextBuilder.appendText(str_search, KeyStrings.decode(""));
            }
            else
            {
                str_search.append(_text.charAt(jk));
            }
        }
        String _pattern = str_search.toString();
        // With ignoreCase the pattern is compiled with flags 66 instead of 0.
        FontDirectory _regex = new FontDirectory(_pattern, 0);
        if (ignoreCase)
        {
            _regex = new FontDirectory(_pattern, 66);
        }

        // Matches are searched only when the line or its compact copy matches and the pattern is
        // not empty.
        if ((_regex.matches(_outerText) || _regex.matches(_compactOuterText)) && !StringHelper.isNullOrEmpty(_pattern))
        {
            RegexMatches _matches;
            if ((_matches = _regex.findAll(_outerText)).count() == 0)
            {
                // retry with a separator allowed between the search characters
                str_search = new StringBuilder();
                for (int jk = 0; jk < _text.length(); jk++)
                {
                    if (!CharacterUtils.isWhitespace(_text.charAt(jk)))
                    {
                        str_search.append(_text.charAt(jk));
                    }
                    if (jk < _text.length() - 1)
                    {
                        TextBuilder.appendText(str_search, MathOverflowException.decodeText(""));
                    }
                }
                _regex = new FontDirectory(str_search.toString(), 66);
                _matches = _regex.findAll(_outerText);
            }

            // Each match becomes one find; its start and end are placed within the strings of the
            // line.
            for (int i = 0; i < _matches.count(); i++)
            {
                MatchResult _textRegEx = _matches.get(i);
                int _indexOfBegin = _textRegEx.getStartIndex();

                // Used as is when no string start is taken below.
                float _currentPoint = lastPoint.getX();
                float _currentY1 = lastPoint.getY();

                float _addendlen = 0;

                int _i = 0;
                int _indexofsegment = 0;
                int _found = 0;
                int _But = 0;

                // locate the segment in which the match begins
                for (int ii = 0; ii < _simplifiedOuterTexts.size(); ii++)
                {
                    int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                    _found += _segmentLength;
                    // A start on a string boundary sets _But, and the match then starts at the
                    // beginning of string ii + 1.
                    if (_found == _indexOfBegin)
                    {
                        _i = ii + 1;
                        _indexofsegment = _segmentLength;
                        _But = 1;
                        break;
                    }
                    if (_found > _indexOfBegin)
                    {
                        _i = ii + 1;
                        _indexofsegment = _segmentLength - (_found - _indexOfBegin);
                        break;
                    }
                }

                // At a boundary the match begins at that string's x, or where the string before
                // ends when both start at the same x.
                if (_But != 0)
                {
                    int ik = _i;
                    _currentPoint = xPositions.get_Item(ik);
                    _currentY1 = lineHeights.get_Item(ik);

                    if (ik > 0)
                    {
                        float xPosition = xPositions.get_Item(_i);
                        float xPosition0 = xPositions.get_Item(_i - 1);
                        if (xPosition == xPosition0)
                        {
                            _currentPoint = glyphWidths.get_Item(_i - 1);
                        }
                    }
                }
                else
                {
                    int ik = _i - 1;
                    _currentPoint = xPositions.get_Item(ik);
                    _currentY1 = lineHeights.get_Item(ik);

                    if (ik > 0)
                    {
                        float xPosition = xPositions.get_Item(ik);
                        float xPosition0 = xPositions.get_Item(ik - 1);
                        if (xPosition == xPosition0)
                        {
                            _currentPoint = glyphWidths.get_Item(ik - 1);
                        }
                    }

                    // Inside a string, the width of its text before the match is added to the
                    // string's x.
                    List _widthsegment = (List)_segmentWidthspace.get_Item(ik);
                    FontMatch font = null;
                    font = fontMatches.get_Item(ik);
                    PdfFontWrapper fontObject = fontElements.get_Item(ik);

                    String _convertedText = _simplifiedOuterTexts.get_Item(ik).substring(0, _indexofsegment);

                    // A FontMatch measures the text directly; otherwise the character widths are
                    // summed.
                    if (font != null)
                    {
                        _addendlen += measureTextWidth(font, _convertedText);
                    }
                    else
                    {
                        for (int jk = 0; jk < _indexofsegment; jk++)
                        {
                            _addendlen += (Float)_widthsegment.get_Item(jk);
                        }
                    }

                    float _fontSize = fontSizes.get_Item(ik);
                    float fontScale = fontScales.get_Item(ik);
                    boolean embed = embedFlags.get_Item(ik);
                    List a_spacing = (List)_segmentSpacings.get_Item(ik);
                    // Adjustments before the match are added, scaled by the font size.
                    if (a_spacing.size() > 0)
                    {
                        List _charStr = (List)_segmentCharstrings.get_Item(ik);

                        int aa = 0;
                        int indexSegment = 0;

                        for (int ii = 0; ii < _charStr.size(); ii++)
                        {
                            aa += ((String)_charStr.get_Item(ii)).length();
                            if (aa == _indexofsegment)
                            {
                                indexSegment = ii + 1;
                                break;
                            }
                            if (aa > _indexofsegment)
                            {
                                indexSegment = ii;
                                break;
                            }
                        }
                        for (int id = 0; id < indexSegment - 1; id++)
                        {
                            _addendlen += (Float)a_spacing.get_Item(id) * _fontSize;
                        }
                    }

                    float _characterSpacing = charSpacings.get(ik);
                    float _wordSpacing = wordSpacings.get_Item(ik);
                    String _leadingText = _simplifiedOuterTexts.get_Item(ik).substring(0, _indexofsegment);
                    // Spacing for the leading text, plus one more character spacing when that text
                    // is not empty.
                    float offset = measureTextWidth(_leadingText, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                    if (_leadingText.length() != 0)
                    {
                        if (embed)
                        {
                            offset += _characterSpacing * _fontSize;
                        }
                        else
                        {
                            offset += _characterSpacing * fontScale;
                        }
                    }
                    _addendlen += offset;
                    _currentPoint += _addendlen;
                }

                float _matchWidth = 0;
                int _endFound = 0;
                int _endmarker = 0;
                int _endIndexofsegment = 0;
                // locate the segment in which the match ends
                if (_But != 0)
                {
                    for (int ii = _i; ii < _simplifiedOuterTexts.size(); ii++)
                    {
                        int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                        _endFound += _segmentLength;
                        if (_endFound == _textRegEx.getText().length())
                        {
                            _endmarker = ii + 1;
                            _endIndexofsegment = _segmentLength;
                            break;
                        }
                        if (_endFound > _textRegEx.getText().length())
                        {
                            _endmarker = ii + 1;
                            _endIndexofsegment = _segmentLength - (_endFound - _textRegEx.getText().length());
                            break;
                        }
                    }
                }
                else
                {
                    // Inside a string, the rest of that string counts first; when it holds the
                    // whole match, the match ends in the same string.
                    _endFound = _endFound + (_simplifiedOuterTexts.get_Item(_i - 1).length() - _indexofsegment);
                    if (_endFound >= _textRegEx.getText().length())
                    {
                        _endmarker = _i;
                    }
                    else
                    {
                        for (int ii = _i; ii < _simplifiedOuterTexts.size(); ii++)
                        {
                            int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                            _endFound += _segmentLength;
                            if (_endFound == _textRegEx.getText().length())
                            {
                                _endmarker = ii + 1;
                                _endIndexofsegment = _segmentLength;
                                break;
                            }
                            if (_endFound > _textRegEx.getText().length())
                            {
                                _endmarker = ii + 1;
                                _endIndexofsegment = _segmentLength - (_endFound - _textRegEx.getText().length());
                                break;
                            }
                        }
                    }
                }
                // A match in one string: its width is the width of the matched text, plus spacing,
                // plus the adjustments between the characters it covers.
                if (_endmarker == _i)
                {
                    // the match lies within a single segment
                    int ik = _i - 1;
                    FontMatch font = null;
                    font = fontMatches.get_Item(ik);
                    List _charstr = (List)_segmentCharstrings.get_Item(ik);
                    String _convertedText = _simplifiedOuterTexts.get_Item(ik).substring(_indexofsegment, _indexofsegment + _textRegEx.getText().length());
                    int l3 = 0, l2 = 0, _charFound = 0, aaS = 0;

                    if (font != null)
                    {
                        _matchWidth += measureTextWidth(font, _convertedText);
                    }
                    else
                    {
                        List _widthsegment = (List)_segmentWidthspace.get_Item(ik);

                        for (int jk = _indexofsegment; jk < _indexofsegment + _textRegEx.getText().length() && jk < _widthsegment.size(); jk++)
                        {
                            _matchWidth += (Float)_widthsegment.get_Item(jk);
                        }
                    }

                    float _fontSize = fontSizes.get_Item(ik);
                    float fontScale = fontScales.get_Item(ik);
                    float _characterSpacing = charSpacings.get_Item(ik);
                    float _wordSpacing = wordSpacings.get_Item(ik);
                    boolean embed = embedFlags.get_Item(ik);
                    float _widthBylren = measureTextWidth(_textRegEx.getText(), _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                    _matchWidth += _widthBylren;
                    // Finds the character code holding the match start, and how far into it the
                    // match starts.
                    for (int id = 0; id < _charstr.size(); id++)
                    {
                        _charFound += ((String)_charstr.get_Item(id)).length();
                        if (_charFound == _indexofsegment)
                        {
                            l3 = id + 1;
                            aaS = 0;
                            break;
                        }
                        if (_charFound > _indexofsegment)
                        {
                            l3 = id;
                            aaS = ((String)_charstr.get_Item(id)).length() - (_charFound - _indexofsegment);
                            break;
                        }
                    }
                    _charFound = 0;
                    int indexS = 0;
                    // Finds the character code holding the match end.
                    for (int id = l3; id < _charstr.size(); id++)
                    {
                        if (id == l3)
                        {
                            _charFound += ((String)_charstr.get_Item(id)).length() - aaS;
                        }
                        else
                        {
                            _charFound += ((String)_charstr.get_Item(id)).length();
                        }
                        if (_charFound == _textRegEx.getText().length())
                        {
                            l2 = id;
                            indexS = 1;
                            break;
                        }
                        if (_charFound > _textRegEx.getText().length())
                        {
                            l2 = id;
                            break;
                        }
                    }
                    List a_spacing = (List)_segmentSpacings.get_Item(ik);
                    if (a_spacing.size() > 0 && l2 > l3)
                    {
                        for (int id = l3; id < l2; id++)
                        {
                            _matchWidth += (Float)a_spacing.get_Item(id) * _fontSize;
                        }
                    }
                }
                else
                {
                    // the match spans several segments
                    int _widthIndex = 0;
                    // A match over several strings: the remainder of the first string, every full
                    // string between, and the start of the last string are added.
                    if (_But != 0)
                    {
                        _widthIndex = _i;
                    }
                    else
                    {
                        _widthIndex = _i - 1;
                    }
                    List _widthsegment = (List)_segmentWidthspace.get_Item(_widthIndex);
                    if (_indexofsegment < _simplifiedOuterTexts.get_Item(_i - 1).length())
                    {
                        FontMatch font = null;
                        font = fontMatches.get_Item(_i - 1);
                        float _fontSize = fontSizes.get_Item(_i - 1);
                        float fontScale = fontScales.get_Item(_i - 1);
                        String _segmentText = _simplifiedOuterTexts.get_Item(_i - 1);
                        List _charstr = (List)_segmentCharstrings.get_Item(_i - 1);
                        List a_spacing = (List)_segmentSpacings.get_Item(_i - 1);
                        String _charapartstr = _segmentText.substring(_indexofsegment);
                        int l2 = 0;
                        int ck = 0;
                        float vv = xPositions.get_Item(_i - 1);
                        // vv tracks where the first string ends, for the gap up to the next
                        // string.
                        if (font != null)
                        {
                            _matchWidth += measureTextWidth(font, _charapartstr);
                            vv += measureTextWidth(font, _segmentText);
                        }
                        else
                        {
                            for (int id = _indexofsegment; id < _simplifiedOuterTexts.get_Item(_i - 1).length(); id++)
                            {
                                _matchWidth += (Float)_widthsegment.get_Item(id);
                            }
                            for (int id = 0; id < _widthsegment.size(); id++)
                            {
                                vv += (Float)_widthsegment.get_Item(id);
                            }
                        }

                        float _characterSpacing = charSpacings.get_Item(_i - 1);
                        float _wordSpacing = wordSpacings.get_Item(_i - 1);
                        boolean embed = embedFlags.get_Item(_i - 1);
                        float _widthBylren = measureTextWidth(_charapartstr, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                        _matchWidth += _widthBylren;
                        vv += measureTextWidth(_segmentText, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);

                        for (int id = 0; id < _charstr.size(); id++)
                        {
                            ck += ((String)_charstr.get_Item(id)).length();
                            if (ck == _indexofsegment)
                            {
                                l2 = id + 1;
                                break;
                            }
                            if (ck > _indexofsegment)
                            {
                                l2 = id;
                                break;
                            }
                        }
                        if (a_spacing.size() > 0)
                        {
                            for (int id = 0; id < a_spacing.size(); id++)
                            {
                                vv += (Float)a_spacing.get_Item(id) * _fontSize;
                            }
                            if (l2 < a_spacing.size() - 1)
                            {
                                for (int id = l2; id < a_spacing.size(); id++)
                                {
                                    _matchWidth += (Float)a_spacing.get_Item(id) * _fontSize;
                                }
                            }
                        }
                        // close the gap up to where the next segment starts
                        float _nextX = xPositions.get_Item(_i);
                        // A gap between the end of a string and the start of the next adds to the
                        // match width.
                        if (vv != _nextX)
                        {
                            _matchWidth += _nextX - vv;
                        }
                    }

                    for (int ii = _i; ii < _endmarker; ii++)
                    {
                        List wigersegment = (List)_segmentWidthspace.get_Item(ii);
                        _simplifiedOuterTexts.get_Item(ii).length();
                        float _wigersegment = 0;
                        FontMatch font = null;
                        font = fontMatches.get_Item(ii);

                        // Strings before the last are counted whole, with their spacing,
                        // adjustments and the gap to the next string.
                        if (ii < _endmarker - 1)
                        {
                            if (font != null)
                            {
                                _wigersegment += measureTextWidth(font, _simplifiedOuterTexts.get_Item(ii));
                            }
                            else
                            {
                                for (int jk = 0; jk < wigersegment.size(); jk++)
                                {
                                    _wigersegment += (Float)wigersegment.get_Item(jk);
                                }
                            }

                            float _fontSize = fontSizes.get_Item(ii);
                            float fontScale = fontScales.get_Item(ii);
                            float _characterSpacing = charSpacings.get_Item(ii);
                            float _wordSpacing = wordSpacings.get_Item(ii);
                            boolean embed = embedFlags.get_Item(ii);
                            _wigersegment += measureTextWidth(_simplifiedOuterTexts.get_Item(ii), _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);

                            List a_spacing = (List)_segmentSpacings.get_Item(ii);
                            if (a_spacing.size() > 0)
                            {
                                for (int jk = 0; jk < a_spacing.size(); jk++)
                                {
                                    _wigersegment += (Float)a_spacing.get_Item(jk) * _fontSize;
                                }
                            }

                            _matchWidth += _wigersegment;

                            float _segmentEnd = xPositions.get_Item(ii) + _wigersegment;
                            float _nextX = xPositions.get_Item(ii + 1);
                            if (_segmentEnd != _nextX)
                            {
                                _matchWidth += _nextX - _segmentEnd;
                            }
                        }
                        else
                        {
                            // In the last string only the text up to the match end is counted.
                            if (font != null)
                            {
                                String _segmentstr = _simplifiedOuterTexts.get_Item(ii).substring(0, _endIndexofsegment);
                                _matchWidth += measureTextWidth(font, _segmentstr);
                            }
                            else
                            {
                                for (int jk = 0; jk < _endIndexofsegment; jk++)
                                {
                                    _matchWidth += (Float)wigersegment.get_Item(jk);
                                }
                            }

                            float _fontSize = fontSizes.get_Item(ii);
                            float fontScale = fontScales.get_Item(ii);
                            float _characterSpacing = charSpacings.get_Item(ii);
                            float _wordSpacing = wordSpacings.get_Item(ii);
                            boolean embed = embedFlags.get_Item(ii);

                            String _segmentstr = _simplifiedOuterTexts.get_Item(ii).substring(0, _endIndexofsegment);
                            float _widthBylren = measureTextWidth(_segmentstr, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                            _matchWidth += _widthBylren;
                            List a_spacing = (List)_segmentSpacings.get_Item(ii);
                            List _charactstrings = (List)_segmentCharstrings.get_Item(ii);
                            int ld = 0;
                            int ik = 0;
                            if (a_spacing.size() > 0)
                            {
                                for (int id = 0; id < _charactstrings.size(); id++)
                                {
                                    ld += ((String)_charactstrings.get_Item(id)).length();
                                    if (ld >= _endIndexofsegment)
                                    {
                                        ik = id;
                                    }
                                }
                                for (int jk = 0; jk < Math.min(_endIndexofsegment, ik) - 1; jk++)
                                {
                                    _matchWidth += (Float)a_spacing.get_Item(jk) * _fontSize;
                                }
                            }
                        }
                    }
                }

                PdfTextFind _regexpdftextfind = new PdfTextFind();
                _regexpdftextfind.setSearchPage(this);
                _regexpdftextfind.setSearchText(_text);

                _regexpdftextfind.setMatchText(_textRegEx.getText());

                // segment whose font describes the match
                int _index1;
                // The string whose font and size describe the find; at a boundary it is the string
                // after, limited to the last one.
                if (_But != 0)
                {
                    _index1 = _i > fontSizes.size() - 1 ? fontSizes.size() - 1 : _i;
                }
                else
                {
                    _index1 = _i - 1;
                }
                PdfFontWrapper fontObject = fontElements.get_Item(_index1);
                float fontSize = fontSizes.get_Item(_index1);
                FontMatch font = null;
                // Bold fonts take a fallback font at this size, others the embedded or matched
                // font.
                if (fontObject.isBold2())
                    font = fontObject.getFallbackFontBySize(fontSize);
                else
                    font = fontObject.getFontWithEmbed(fontSize, fontObject.pdfFont.isCidFont());
                _regexpdftextfind.font = font;
                _regexpdftextfind.textColor = getPageTextData().getColor();
                // The position is moved up from the baseline by 0.8 of the font size: y 92 at size
                // 12 gives 82.4.
                _currentY1 = _currentY1 - fontSize * 0.8f;
                if (currentMatrix != null)
                {

                }

                _regexpdftextfind.setPosition(FloatPoint.toPoint2D(new FloatPoint(_currentPoint, _currentY1)));
                // The size is the measured width and the font size as height; the bounds join
                // position and size.
                _regexpdftextfind.setSize(FloatSize.toDimension(new FloatSize(_matchWidth, fontSize)));
                _regexpdftextfind.setBounds(FloatRect.toRectangle2D(new FloatRect(FloatPoint.fromPoint2D(_regexpdftextfind.getPosition()), FloatSize.fromDimension(_regexpdftextfind.getSize()))));

                // A single-string match takes that string as its outer text; a longer match joins
                // the strings from its first to its last.
                if (_endmarker == _i)
                {
                    _regexpdftextfind.setOuterText(_simplifiedOuterTexts.get_Item(_index1));
                    if (collectLineText)
                    {
                        _regexpdftextfind.setLineText(_outerTexts.get_Item(_index1));
                    }
                }
                else
                {
                    if (collectLineText)
                    {
                        _regexpdftextfind.setLineText(_lineText);
                    }

                    for (int ii = _index1; ii < _endmarker; ii++)
                    {
                        _regexpdftextfind.setOuterText(_regexpdftextfind.getOuterText() + _simplifiedOuterTexts.get_Item(ii));
                    }
                }
                // Outside whole-word searches the line text is the whole joined line.
                if (!collectLineText)
                {
                    _regexpdftextfind.setLineText(_outerText);
                }
                _pdfTextFindCollection.addFind(_regexpdftextfind);
            }
        }
    }
    public boolean isEnabled2()
    {
        return enabled;
    }
    /**
     * Returns extractEnabled.
     */
    public boolean isModified() {return extractEnabled;}

    private List fieldObjectIndexes;

    private boolean isFormFieldPrimitive(PdfObject2 iPdfPrimitive)
    {
        PdfDocumentWidget documentWidget = VariantConverter.castTo(getDocument(), PdfDocumentWidget.class);
        // Object numbers of the form's field widgets are gathered on the first call and kept.
        if (this.fieldObjectIndexes == null && getDocument()._getForm() != null)
        {
            this.fieldObjectIndexes = new List();
            for(PdfField field : VariantConverter.castTo(getDocument()._getForm(), PdfFormWidget.class).getFieldsWidget())
            {
                if (field instanceof PdfFieldWidget)
                {
                    PdfFieldWidget fieldWidget = VariantConverter.castTo(field, PdfFieldWidget.class);
                    PdfDictionary baseFieldDictionary = fieldWidget.getDictionary();
                    PdfDictionary widgetDictionary = fieldWidget.findWidgetDictionary(baseFieldDictionary, fieldWidget.getCrossTable());
                    PdfObjectUtil crossTable = getCrossTable();
                    XrefEntry2 xref = crossTable.getReference(widgetDictionary);
                    this.fieldObjectIndexes.add(xref.objectNumber);
                }
            }
        }
        // The annotation entry must be a reference; it is a field widget when its object number is
        // among those gathered.
        PdfReference2 reference = VariantConverter.castTo(iPdfPrimitive, PdfReference2.class);
        if (documentWidget.getForm() != null && this.fieldObjectIndexes.size() > 0 &&
                reference.getXrefEntry() != null &&
                this.fieldObjectIndexes.contains(reference.getXrefEntry().objectNumber))
            return true;
        return false;
    }
    private boolean replaceImageReference(PdfPageWidget page, String imageResourceName, PdfReference2 imageReference, long imageIndex)
    {
        // Only a direct XObject dictionary is searched, and each of its values must be a
        // reference.
        PdfResources pageResources = page.getResources();
        if (pageResources.hasKey("XObject") && pageResources.get("XObject") instanceof PdfDictionary)
        {
            PdfDictionary pageResourceDictionary = VariantConverter.castTo(((PdfResources)pageResources).get("XObject"), PdfDictionary.class);
            for(KeyValuePair<PdfName2, PdfObject2> entry : pageResourceDictionary.getEntries())
            {
                PdfReference2 reference = VariantConverter.castTo(entry.getValue(), PdfReference2.class);
                // The entry whose reference has the given object number is replaced by the new
                // reference, and the dictionary is marked modified.
                if(reference.getXrefEntry().objectNumber == imageIndex)
                {
                    pageResourceDictionary.getEntries().removeItemByKey(entry.getKey());
                    pageResourceDictionary.getEntries().addItem(entry.getKey(), imageReference);
                    pageResourceDictionary.markModified();
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Fills colorSpaceNames with the keys and annotationList2 with the values of the font
     * dictionary it finds, keeping both lists parallel.
     */
    private void loadFontsFromResources(PdfDictionary pagedic) throws com.spire.ms.System.Exception {
        if (pagedic.hasKey("Resources")) {
            PdfDictionary resource = null;
            if ((resource = VariantConverter.castTo(pagedic.get("Resources"), PdfDictionary.class)) != null) {
                PdfDictionary pdfDict = null;
                // A direct Font dictionary is used at once; without a Font key, the form XObjects
                // of the default resources are followed down until one has Font.
                if (resource.hasKey("Font")) {
                    pdfDict = VariantConverter.castTo(resource.get("Font"), PdfDictionary.class);
                } else {
                    PdfDictionary dics = null;
                    PdfObject2 obj = null;
                    PdfResources res = getResources();
                    PdfObject2 deresult = null;
                    obj = findDefaultResources(res);
                    while (obj != null || deresult != null) {
                        deresult = obj;
                        // The last XObject stream with Resources in this dictionary is the one
                        // followed.
                        if (deresult != null && deresult instanceof PdfDictionary) {
                            for (KeyValuePair pdfObj : ((PdfDictionary) deresult).getEntries()) {
                                if ((pdfObj.getValue() instanceof PdfReference2)
                                        && VariantConverter.castTo(
                                                (VariantConverter
                                                        .castTo(
                                                                VariantConverter
                                                                        .castTo(pdfObj.getValue(), PdfReference2.class)
                                                                        .getObject(),
                                                                PdfStream.class)), PdfDictionary.class)
                                        .hasKey("Resources")) {
                                    dics = VariantConverter.castTo(
                                            VariantConverter
                                            .castTo(
                                                    VariantConverter
                                                            .castTo(VariantConverter
                                                                    .castTo(pdfObj.getValue(), PdfReference2.class)
                                                                    .getObject(), PdfStream.class),
                                                    PdfDictionary.class)
                                            .get("Resources"), PdfDictionary.class);
                                }
                            }
                        }
                        // Stops when no XObject in this level has Resources.
                        if (dics == null) {
                            break;
                        }
                        if (VariantConverter.castTo(dics, PdfDictionary.class).hasKey("Font")) {
                            pdfDict = VariantConverter.castTo(dics.get("Font"), PdfDictionary.class);
                            break;
                        } else if (deresult != null)
                            try
                            {
                                // The next level is the XObject dictionary of those Resources; a
                                // failure to build it stops the walk.
                                res = new PdfResources(VariantConverter.castTo(
                                        PdfObjectUtil.dereference(
                                                VariantConverter.castTo(VariantConverter.castTo(dics, PdfDictionary.class).get("XObject"),
                                                        PdfDictionary.class)),
                                        PdfDictionary.class));
                                deresult = obj = findDefaultResources(res);
                            }
                            catch (com.spire.ms.System.Exception err)
                            {
                                break;
                            }
                        else
                            break;
                    }
                }
                if (pdfDict != null) {
                    colorSpaceNames = new List();
                    annotationList2 = new List();
                    for (Iterator<KeyValuePair<PdfName2, PdfObject2>> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();) {
                        KeyValuePair node = iteraot.next();
                        colorSpaceNames.add((PdfName2) node.getKey());
                        annotationList2.add((PdfObject2) node.getValue());
                    }
                } else {
                    // A Font entry given by reference is resolved when the direct test found
                    // nothing.
                    if (resource.get("Font") instanceof PdfReference2) {
                        pdfDict = VariantConverter.castTo(
                                ((VariantConverter.castTo(resource.get("Font"), PdfReference2.class)).getObject()),
                                PdfDictionary.class);
                        if (pdfDict != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair<PdfName2, PdfObject2>> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();) {
                                KeyValuePair node = iteraot.next();
                                colorSpaceNames.add((PdfName2) node.getKey());
                                annotationList2.add((PdfObject2) node.getValue());
                            }
                        }
                    }
                }
                if (pdfDict == null)
                {
                    // Still without fonts, the Resources of each XObject are searched and the last
                    // one with Font fills the lists.
                    if(resource.hasKey("XObject") && (pdfDict = VariantConverter.castTo(resource.get("XObject"), PdfDictionary.class)) instanceof PdfDictionary)
                    {
                        for (Iterator<KeyValuePair<PdfName2, PdfObject2>> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();)
                        {
                            KeyValuePair node = iteraot.next();
                            if (node.getValue() instanceof PdfReference2)
                            {
                                PdfReference2 ref = VariantConverter.castTo(node.getValue(), PdfReference2.class);
                                if ((pdfDict = (PdfDictionary) (VariantConverter.castTo(ref.getObject(),PdfDictionary.class))).hasKey("Resources"))
                                {
                                    pdfDict = VariantConverter.castTo(pdfDict.get("Resources"), PdfDictionary.class);
                                    if (pdfDict != null && pdfDict.hasKey("Font"))
                                    {
                                        this.colorSpaceNames = new List();
                                        this.annotationList2 = new List();
                                        PdfDictionary dict = VariantConverter.castTo(pdfDict.get("Font"), PdfDictionary.class);
                                        if(dict == null)
                                        {
                                            PdfReference2 ref1 = VariantConverter.castTo(pdfDict.get("Font"),PdfReference2.class);
                                            if(ref1 !=null) {dict =  VariantConverter.castTo((ref1.getObject()),PdfDictionary.class);}
                                        }
                                        for (Iterator<KeyValuePair<PdfName2, PdfObject2>> itera = dict.getEntries().iterator(); itera.hasNext();) {
                                            node = itera.next();
                                            ((List) this.colorSpaceNames).add(node.getKey());
                                            ((List) this.annotationList2).add(node.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if (resource == null) {
                //Here, handle the case which the resource of page is a reference to a resource dictionary
                PdfReference2 resReference = VariantConverter.castTo(pagedic.get("Resources"), PdfReference2.class);
                // Resources given by reference: Font may then be direct or another reference.
                if (resReference != null && resReference.getObject() instanceof PdfDictionary) {
                    PdfDictionary referenceResource = VariantConverter.castTo(resReference.getObject(), PdfDictionary.class);
                    if (referenceResource.get("Font") instanceof PdfDictionary) {
                        PdfDictionary fontDic = VariantConverter.castTo(referenceResource.get("Font"), PdfDictionary.class);
                        if (fontDic != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair<PdfName2, PdfObject2>> iteraot = fontDic.getEntries().iterator(); iteraot.hasNext(); ) {
                                KeyValuePair node = iteraot.next();
                                ((List) colorSpaceNames).add(node.getKey());
                                ((List) annotationList2).add(node.getValue());
                            }
                        }
                    }
                    else if (referenceResource.get("Font") instanceof PdfReference2) {
                        PdfDictionary pageDic = VariantConverter.castTo(((VariantConverter.castTo(referenceResource.get("Font"), PdfReference2.class)).getObject()), PdfDictionary.class);
                        if (pageDic != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair<PdfName2, PdfObject2>> iteraot = pageDic.getEntries().iterator(); iteraot.hasNext(); ) {
                                KeyValuePair node = iteraot.next();
                                colorSpaceNames.add((PdfName2) node.getKey());
                                annotationList2.add((PdfObject2) node.getValue());
                            }
                        }
                    }
                }
            }
        }
    }
    public void loadFonts() throws com.spire.ms.System.Exception {
        // The page's own Resources are used when present; otherwise only the direct Parent's
        // Resources are tried.
        if (getPageDictionary().hasKey("Resources")) {
            PdfDictionary pagedic = getPageDictionary();
            loadFontsFromResources(pagedic);
        } else {
            PdfDictionary pageTreeRoot = null;
            if (getPageDictionary().hasKey("Parent")) {
                if (getPageDictionary().get("Parent") instanceof PdfReference2) {
                    pageTreeRoot = VariantConverter.castTo(
                            (VariantConverter.castTo(getPageDictionary().get("Parent"),
                                    PdfReference2.class).getObject()),
                            PdfDictionary.class);
                } else if (getPageDictionary().get("Parent") instanceof PdfDictionary) {
                    pageTreeRoot = VariantConverter.castTo(getPageDictionary().get("Parent"),
                            PdfDictionary.class);
                }
                if (pageTreeRoot != null && pageTreeRoot.hasKey("Resources")) {
                    loadFontsFromResources(pageTreeRoot);
                }
            }
        }
    }

    private float previousLineY;
    private float textEndY;
    /**
     * Set by setPageContentChanged.
     */
    private boolean contentDirty;
    private float previousLineSpacing;
    private List<Float> yPositions;

    /**
     * Replays operators for extractText, filling glyphPositions and textByPosition. The optional
     * flag says whether the content is a form and defaults to true; more than one flag throws.
     */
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
            throw new com.spire.ms.System.Exception(KeyStrings.decode(""));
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
                // Most cases continue; Do and the text showing operators without a font break out
                // of the switch to processXObject, and all other operators are skipped.
                int op = OPERATOR_TABLE.lookup(StringHelper.trimWhitespace(operatorName));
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
                        extractedText = StringHelper.concatStrings(extractedText, "\r\n");
                        continue;
                    case 18:
                        applyTextMatrix(new AffineMatrix2());
                        continue;
                    case 20:
                    case 21:
                        if (operands.length > 1)
                        {
                            if ("".equals(StringHelper.trimWhitespace(operatorName)))
                                moveTextPosition(operands, false);
                            if ("".equals(StringHelper.trimWhitespace(operatorName)))
                                moveTextPosition(operands, true);

                            // Td and TD also record "|tx|ty" with a line break in textByPosition.
                            String _key = Character.toString(delimiter) + operands[0].toString()
                                    + delimiter + operands[1].toString();

                            textByPosition.set_Item(_key, "\r\n");
                        }
                        continue;
                    case 22:
                        // Tf at size 0 is ignored; the size is the second operand.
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
                            // The replay graphics state is saved and restored around each string.
                            if(getContentOutput()!=null) { state5=getContentOutput().save(); }
                            if (baseTransform == null)
                            {
                                baseTransform = new AffineMatrix2(1, 0, 0, 1, 0, (float)getCanvas().getSize().getHeight());
                            }
                            matrixStack.push(baseTransform);
                            if (currentMatrix != null)
                            {
                                this.transformMatrix(currentMatrix.getElements()[0], currentMatrix.getElements()[1], currentMatrix.getElements()[2], currentMatrix.getElements()[3], currentMatrix.getElements()[4], currentMatrix.getElements()[5]);
                            }
                            // The string's x, the base transform's x after the text matrix is
                            // applied.
                            currentY = baseTransform.getTranslateX();
                            String text = StringHelper.joinWith("", operands);
                            float dx = 0, dy = 0;
                            float[] fa = {dx};
                            float[] fb = {dy};
                            text = currentFont.decodeTextArray(operatorName, text, fa, fb);
                            dx = fa[0];
                            dy = fb[0];
                            this.previousLineY = this.currentLineY;
                            this.currentLineY = baseTransform.getTranslateY();
                            this.previousLineSpacing = this.lineSpacing;
                            // Same scale as in parseContentStream: the square root of |a·d| +
                            // |b·c|, or 1 when that sum is 0.
                            double scaleX = Math.abs((baseTransform.getElements()[0] * baseTransform.getElements()[3])) + Math.abs((baseTransform.getElements()[1] * baseTransform.getElements()[2]));
                            if (scaleX == 0) scaleX = 1;
                            this.lineSpacing = (float)Math.sqrt(scaleX);
                            float height = Math.abs((fontSize * lineSpacing));
                            // The adjustments are in em units and are scaled by the effective font
                            // size.
                            dx *= height;
                            dy *= height;
                            float width = 0;
                            float chars = 0;
                            // Character spacing is added once per gap between characters, word
                            // spacing once per space-separated gap, each times the effective size.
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
                                    String[] sp = StringHelper.splitByChar(text, ' ');
                                    words = charSpacing3 * (sp.length - 1);
                                    words = words * height;
                                }
                            }

                            width += chars + words + dx;
                            String updatedtext = currentFont.convertText(text, "", false, false);
                            List widthList = null;
                            List[] _list = {widthList};
                            float textWidth = currentFont.measureTextWidths(text, updatedtext, height, horizontalScale / 100, _list);
                            widthList = _list[0];
                            width += textWidth;
                            textEndY = this.currentY + width;
                            // The key's y is the integer part of the line's y: 92.7 gives 92.
                            int key = Base64Codec.stringToInt(StringHelper.splitByChar(currentLineY + "", '.')[0]);
                            float value = this.currentY + dy;
                            GlyphPosition glyph;
                            String strKey = key + Character.toString(delimiter) + value;
                            if (glyphPositions.containsKey(strKey))
                            {
                                glyph = (GlyphPosition)glyphPositions.get(strKey);
                                // A string shown again at the same key is appended when its text
                                // differs, and also when it is a single character below size 20,
                                // with round(offsetX / 3.99) spaces in front.
                                if (!StringHelper.sameOrEqual(glyph.text, updatedtext) || (StringHelper.sameOrEqual(glyph.text, updatedtext) && height < 20 && updatedtext.length() == 1))
                                {
                                    String space = "";
                                    int value1 = 0;
                                    for (int i1 = value1; i1 < MathExtensions.roundHalfEven((offsetX / 3.99)); i1 = value1)
                                    {
                                        value1++;
                                        space = StringHelper.concatStrings(space, " ");
                                    }

                                    glyph.text = StringHelper.concatStrings(glyph.text, space + updatedtext);
                                    glyph.glyphText = StringHelper.concatStrings(glyph.glyphText, text);
                                    glyph.width = glyph.width + textWidth;
                                    glyphPositions.put(strKey, glyph);
                                }
                            }
                            else
                            {
                                // A new key gets its text, width, size, and bounds from x and y.
                                glyph = new GlyphPosition();
                                glyph.glyphText = text;
                                glyph.text = updatedtext;
                                glyph.width = width;
                                glyph.size = new FloatSize(width, height);
                                glyph.bounds =new FloatRect(this.currentY, this.currentLineY, width, height);
                                glyphPositions.addItem(strKey, glyph);
                            }

                            // The spacing of this string sets how many spaces the next string at
                            // the same key gets.
                            this.offsetX = charSpacing;
                            String key2 = Character.toString(delimiter) + key + delimiter + value;
                            textByPosition.set_Item(key2, updatedtext);
                            // Restores the base transform saved before the string.
                            baseTransform = matrixStack.pop();
                            if (state5 != null && getContentOutput() != null)
                            {
                                getContentOutput().restore(state5);
                            }
                            continue;
                        }
                        break;
                    case 30:
                        break;
                    default:
                        continue;
                }
                // Do, or a text showing operator without a font, passes its first operand to
                // processXObject as a form name.
                processXObject(operands, objResources);
            }
        }
    }

    /**
     * Initializes a new instance of the PdfPageBase Class.
     */
    public PdfPageBase(PdfDictionary dic)
    {
        // Unlike the other constructor, the cross table is not set and the content counts as
        // changed from the start.
        autoResize = true;
        // as the other constructor: the page takes the document's left and right templates too
        extractEnabled = true;
        cacheEnabled = true;
        hasFlag = true;
        contentDirty = true;
        backgroundOpacity = 0.25F;
        annotationWidgets = new List<>();
        defaultLayerIndex = -1;
        colorSpaceNames = null;
        annotationList2 = null;
        regionBounds = null;
        defaultText = "";
        glyphInfos = new List<>();
        annotationList = new List<>();
        forceBlank = false;
        pageTextData = new GraphicsState9();
        boundingRect = FloatRect.EMPTY.Clone();
        pageIndex = 0;
        fontTable = new List<>();
        boundsCached = false;
        imageResources = new Dictionary<>();
        imagesInfo = null;
        graphicsStack = new Stack<>();
        offsetX = 0.0F;
        ignoredChars = new char[]{};
        resourceFinder = new PageResourceFinder();
        extractedText = "";
        findResults = new PdfTextFindCollection();
        currentText = "";
        ignoreCase = false;
        textRise = 0.0F;
        collectLineText = false;
        matrixStack = new Stack<>();
        lineWidths = new List<>();
        horizontalScale = 100.0F;
        lineSpacing = 1.0F;
        charSpacing2 = 1.0F;
        fontSize = 1.0F;
        delimiter = '|';
        textByPosition = new Dictionary<>();
        glyphPositions = new Hashtable();
        stringTable = new Hashtable();
        textBuffer = new StringBuilder();
        // Handles content changes as createContentChanged does: a changed appearance marks the
        // content changed.
        this.contentChanged= new ContentChangeEvent()
        {
            @Override
            protected void _Invoke(PdfPageBase sender, ContentChangeArgs args) {

                if (args.getPlace() == AnnotOrFieldPlace.Appearance) {
                    setPageContentChanged(true);
                }

            }
        };
        // The null check comes after the defaults are set, as in the other constructor.
        if (dic == null)
            throw new NullPointerException(MathOverflowException.decodeText(""));
        defaultText  =  Guid.randomGuid().format("");
        this.pageDictionary=dic;
    }

    /** The page's own handler of its content changes: a changed appearance marks the content changed. */
    private ContentChangeEvent createContentChanged()
    {
        // Only changes to an appearance mark the content changed; other places are ignored.
        return new ContentChangeEvent()
        {
            @Override
            protected void _Invoke(PdfPageBase sender, ContentChangeArgs args) {
                if (args.getPlace() == AnnotOrFieldPlace.Appearance) {
                    setPageContentChanged(true);
                }
            }
        };
    }

    /** Marks whether the page's content was changed since it was read. */
    public void setPageContentChanged(boolean value)
    {
        contentDirty = value;
    }

    /**
     * Replaces each entry with more than one character by one entry per character, spread by the
     * average width; "abc" 30 wide at "92|100" becomes a, b and c at x 100, 110 and 120.
     */
    private Hashtable splitMultiCharEntries(Hashtable textTable)
    {
        List list = new List<>();
        Hashtable hashtable = new Hashtable();
        String str = "";
        Iterator enumerator = textTable.keySet().iterator();
        while (enumerator.hasNext())
        {
            String dictKey = (String)enumerator.next();
            // Entries are read from glyphPositions while the keys come from textTable; the caller
            // passes the same table.
            GlyphPosition glyph = (GlyphPosition)glyphPositions.get(dictKey);
            if (glyph.text.length() > 1)
            {
                float avgWidth = (float)glyph.width / glyph.text.length();
                list.add(dictKey);
                float[] fa =
                        {
                                Float.parseFloat(StringHelper.splitByChar(dictKey, '|')[0]),
                                Float.parseFloat(StringHelper.splitByChar(dictKey, '|')[1])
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
                    // New keys write y as float text, such as "92.0|100.0", which the region
                    // methods still parse.
                    str = new StringBuilder().append(fa[0]).append("").append('|').append(fa[1]).toString();
                    // When two characters land on the same key, the first is kept.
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
        // The multi-character entries are removed before the single characters are added.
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

        // Returns the field itself, changed in place.
        return glyphPositions;
    }

    public void unregisterAnnotation(PdfAnnotation annot)
    {
        PdfReference2 element = null;
        // Nothing is removed when the page has no Annots.
        if (getPageDictionary().containsKey("Annots"))
        {
            PdfArray annotations= VariantConverter.castTo(crossTable.resolveObject(getPageDictionary().get("Annots")), PdfArray.class);
            element = new PdfReference2(annot.getDictionary());
            // Removes the reference that equals one built from the annotation's dictionary.
            annotations.remove(element);
            annotations.markModified();

            // For a popup, the first annotation whose Parent equals that reference is removed as
            // well.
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
            // The array is stored back as Annots.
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

        // A page with a section uses the section's bounds.
        if (getSection() != null)
            return FloatRect.fromRectangle2D(getSection().getBounds(this, true));
        // With margins counted the size is the full page size, and the margins and template sizes
        // are then taken off: 612 by 792 with left and right margins of 40 and top and bottom of
        // 50 gives (40, 50) and 532 by 692.
        printableBounds.setSize(countMargins ? FloatSize.fromDimension(getDocument().getPageSettings().getSize())
                                             : FloatSize.fromDimension(getDocument().getPageSettings().getImageableSize()));
        evenPage = true;
        // The even-page flag is asked only when the document has template elements.
        if(getDocument().getTemplate().hasAnyElement())
        {
            evenPage=getDocument().getTemplate().isEvenPage(this);
        }
        fixedLeft=getLeftOffset(countMargins,evenPage);
        fixedTop=getTotalHeight(countMargins,evenPage);
        rightOffset=getTemplateOffset(countMargins,evenPage);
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
        // A square page is portrait.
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
        // Made and stored under Resources only when no resources were set, so later edits to the
        // returned object reach the page dictionary.
        if (resources == null)
        {
            resources = new PdfResources();
            getPageDictionary().setProperty("Resources", resources);
        }
        return resources;
    }
}
