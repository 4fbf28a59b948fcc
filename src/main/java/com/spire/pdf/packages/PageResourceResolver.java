/*
 * Collects the named resources a page's content can refer to into one ResourceMap: its color
 * space, fonts, XObjects, the entries under one sub-dictionary key, and patterns. getPageResources
 * is the entry point. When the document's form asks for appearances, it first has
 * generateAppearances draw appearance streams for the page's annotations. It then merges each
 * getter's name-to-object Dictionary through addResourcesTo and walks nested XObject resources to
 * add their fonts and XObjects too. Each getter resolves indirect PdfReference2 values with
 * getObject before casting, and indirect fonts are cached in the document's resource cache so
 * repeated lookups reuse one wrapper.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.Font;
import java.util.Iterator;

public final class PageResourceResolver {
	/**
	 * Shared instance, created on the first getInstance call and returned by every later call.
	 */
	private static PageResourceResolver instance;

	/**
	 * Monitor that getInstance holds while it constructs the shared instance.
	 */
	private static Object lock = new Object();
	/**
	 * Form-level default appearance string that generateAppearances reads and then parses. It is
	 * overwritten only when the form dictionary holds a string under the looked-up key, so
	 * otherwise it keeps the value from an earlier call on this instance.
	 */
	private String defaultAppearance = "";
	/**
	 * Characters removed from every operator name in parseDefaultAppearance before it is matched;
	 * with an empty array no characters are removed.
	 */
	private char[] excludedChars = new char[] {};
	/**
	 * Matches a trimmed operator name to case 0, 1 or 2 in parseDefaultAppearance; any other
	 * result falls to the default branch and the operator is ignored.
	 */
	private static final StringIndex fontSpecMatcher = new StringIndex("", "", "");

    public PageResourceResolver() {
    }
		
    /**
     * Builds a map from font resource name to font object for one resource dictionary, then adds
     * the fonts from the resources of the page dictionary's Parent. page must not be null whenever
     * resourceDictionary is non-null, because the Parent lookup dereferences it unconditionally.
     * Indirect fonts are taken from or stored in the document's resource cache, while direct font
     * dictionaries get a new PdfFontWrapper on every call.
     */
    private Dictionary<String, Object> getPageFonts(PdfDictionary resourceDictionary, PdfPageBase page) throws Exception
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        Dictionary<Object, Object> fontCache = null;
        
        if (page != null && page.getDocument() != null)
        {
        	fontCache = page.getDocument().getFontCacheMap();
        }

        if (resourceDictionary != null)
        {
            PdfObject2 obj;
            // The Font entry may be the font dictionary itself or an indirect reference to it;
            // both shapes end up in fontdictionary.
            if ((obj = resourceDictionary.get("Font")) != null)
            {

                PdfDictionary fontdictionary = null;
                if (obj instanceof PdfReference2)
                {
                    fontdictionary = VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getObject(), PdfDictionary.class);
                }
                else
                    fontdictionary = VariantConverter.castTo(obj, PdfDictionary.class);

                if (fontdictionary != null)
                {
                    Iterator it = fontdictionary.getEntries().iterator();
                    KeyValuePair kvp = null;
                    while (it.hasNext())
                    {
                       kvp = (KeyValuePair) it.next();
                      
                        
                        // An indirect entry is looked up in the document's resource cache, keyed
                        // by the object the reference resolves to rather than by the reference.
                        // Two resource dictionaries pointing at the same font object therefore
                        // receive the same wrapper.
                        if (kvp.getValue() instanceof PdfReference2)
                        {
                            PdfReference2 reference = VariantConverter.castTo(kvp.getValue(), PdfReference2.class);

                            if (page.getDocument().getResourceCache().containsKey(VariantConverter.castTo(reference.getObject(),PdfObject2.class)))
                            {
                                result.addItem(((PdfName2)kvp.getKey()).getText(), page.getDocument().getResourceCache().get(VariantConverter.castTo(reference.getObject(),PdfObject2.class)));
                            }
                            else
                            {
                                VariantConverter.castTo(reference.getObject(),PdfDictionary.class).clearSaveListener();
                                
                                // On a cache miss the wrapper is both returned and stored, so the
                                // next page or XObject naming this font object takes the cached
                                // branch above.
                                PdfFontWrapper fontObject = new PdfFontWrapper(page, reference.getObject());
                                result.addItem(((PdfName2)kvp.getKey()).getText(), fontObject);
                                page.getDocument().getResourceCache().put(VariantConverter.castTo(reference.getObject(),PdfObject2.class), fontObject);
                            }

                        }
                        else
                        {
                            // Direct, inline font dictionaries are wrapped fresh each time and are
                            // not put into the cache.
                            result.addItem(((PdfName2)kvp.getKey()).getText(), new PdfFontWrapper(page, (PdfObject2)kvp.getValue()));
                        }
                    }
                }
            }

            // After the page's own fonts, fonts from the Parent node's resources are merged in.
            // The Parent value is cast as a reference, and the method returns what it has so far
            // if the parent has no Font entry or that entry is not a dictionary.
            if ((obj = page.getPageDictionary().get("Parent")) != null)
            {
                PdfResources parent = new PdfResources(VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getObject(), PdfDictionary.class));
                if ((obj = parent.get("Font")) == null) return result;

                PdfDictionary fontdictionary = VariantConverter.castTo(obj, PdfDictionary.class);
                if (fontdictionary == null) return result;

                Iterator it = fontdictionary.getEntries().iterator();

                KeyValuePair kvp = null;
                while (it.hasNext())
                {
                    kvp = (KeyValuePair) it.next();
                    if (kvp.getValue() instanceof PdfDictionary)
                    {
                        result.addItem(((PdfName2)kvp.getKey()).getText(), VariantConverter.castTo(kvp.getValue(), PdfReference2.class).getObject());
                    }
                    result.addItem(((PdfName2)kvp.getKey()).getText(), new PdfFontWrapper(page, (PdfObject2)kvp.getValue()));
                }
            }

        }
        return result;
    }
	
    /**
     * Wraps every entry of the sub-dictionary stored under the looked-up key as a ResourceEntry2
     * named by its key. Returns an empty map when the dictionary is null, lacks the key, or the
     * key does not resolve to a dictionary.
     */
    public Dictionary<String, Object> getExtGStateResources(PdfDictionary resourceDictionary) throws Exception
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if ((resourceDictionary == null) || !resourceDictionary.hasKey(""))
        {
            return result;
        }

        PdfObject2 obj;
        PdfDictionary value = null;
        // The value is used directly when it is a dictionary; any other value is treated as a
        // reference and resolved.
        if (resourceDictionary.get("") instanceof PdfDictionary)
        {
            obj = resourceDictionary.get("");
        }
        else
        {
            obj = VariantConverter.castTo(resourceDictionary.get(""), PdfReference2.class).getObject();
        }

        if (!(obj instanceof PdfDictionary))
        {
            return result;
        }
        value = (PdfDictionary)obj;

        Iterator it = value.getEntries().iterator();
        KeyValuePair kvp = null;
        while (it.hasNext())
        {
            // Each entry starts from a fresh empty dictionary. An entry whose reference has a
            // negative objectNumber, or resolves to neither a dictionary nor a reference, is
            // therefore still added, wrapping an empty dictionary rather than the previous entry's
            // value.
            value = new PdfDictionary();
        	kvp = (KeyValuePair) it.next();
        	
            if (kvp.getValue() instanceof PdfReference2)
            {
                // Only references with a non-negative objectNumber are resolved; others keep the
                // empty dictionary.
                if (VariantConverter.castTo(kvp.getValue(), PdfReference2.class).objectNumber >= 0)
                {
                    obj = VariantConverter.castTo(kvp.getValue(), PdfReference2.class).getObject();
                    if (obj instanceof PdfDictionary)
                    {
                        value = VariantConverter.castTo(obj, PdfDictionary.class);
                    }
                    else if (obj instanceof PdfReference2)
                    {
                        // A reference that resolves to another reference is followed one more
                        // level before it is cast to a dictionary.
                        value = VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getObject(), PdfDictionary.class);
                    }
                }
                
                result.addItem(((PdfName2)kvp.getKey()).getText(), new ResourceEntry2(value, ((PdfName2)kvp.getKey()).getText()));
            }
            else
            {
                // Direct values are cast to a dictionary and wrapped the same way as resolved
                // references.
                value = VariantConverter.castTo(kvp.getValue(), PdfDictionary.class);
                result.addItem(((PdfName2)kvp.getKey()).getText(), new ResourceEntry2(value, ((PdfName2)kvp.getKey()).getText()));
            }
        }

        return result;
    }
	
    /**
     * Tokenizes a default appearance string as content-stream operators. The string is encoded
     * with the default code page and parsed by InlineImageParser, and the operands of recognized
     * operators are copied into a new dictionary. Each operator name has the excluded characters
     * removed and whitespace trimmed before fontSpecMatcher picks its case, and unrecognized
     * operators add nothing, so a string with none of them yields an empty dictionary.
     */
    private PdfDictionary parseDefaultAppearance(String fontinfo) throws Exception
	{
        PdfDictionary fontdictionary = new PdfDictionary();
        InlineImageParser parser = new InlineImageParser(CodePage2.getDefaultEncoding().encode(fontinfo));
        Iterator it = parser.parse().iterator();
        
        while (it.hasNext())
        {
        	ContentOperator op = (ContentOperator)it.next();
            String contentKey = op.getName();
            // Operands are read before normalize is called on the operator.
            String[] args = op.getOperands();
            op.normalize();
            for (char exc : excludedChars)
            {

                if (contentKey.contains(Character.toString((char)exc)))
                {
                    contentKey = contentKey.replace(Character.toString((char)exc), "");
                }
            }
            
            switch (fontSpecMatcher.indexOf(StringHelper.trimWhitespace(contentKey)))
            {
                case 0:
                    // Case 0 reads args[0], so the operator needs at least one operand, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    fontdictionary.putItem(new PdfName2(PdfAutonumberingTypes.xorDecode("")), new PdfString(args[0]));
                    break;

                case 1:
                    // All operands are joined with single spaces; for example, operands 0, 0 and 1
                    // are stored as the string "0 0 1", which callers later split back on spaces.
                    fontdictionary.putItem(new PdfName2(MessageStrings.decode("")), new PdfString(StringHelper.joinWith(" ", args)));
                    break;

                case 2:
                    // The first operand becomes FontName and the second is stored under the same
                    // key as case 0; fewer than two operands throws
                    // ArrayIndexOutOfBoundsException.
                    fontdictionary.putItem(new PdfName2("FontName"), new PdfString(args[0]));
                    fontdictionary.putItem(new PdfName2(PdfAutonumberingTypes.xorDecode("")), new PdfString(args[1]));
                    break;

                default:
                    break;
            }
        }

        return fontdictionary;
     }


    /**
     * Static variant of the first half of getPageFonts. It resolves the Font entry and each
     * indirect font, then wraps every entry in a new PdfFontWrapper without using the document
     * cache and without reading the page's Parent. Returns an empty map when the dictionary is
     * null or has no Font entry.
     */
    public static Dictionary<String, Object> getFontMap(PdfDictionary resourceDictionary, PdfPageBase page) throws Exception
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if (resourceDictionary != null)
        {
            PdfObject2 obj;
            if ((obj = resourceDictionary.get("Font")) != null)
            {
                PdfDictionary fontdictionary=null;
                
            	if(obj instanceof PdfReference2)
                {
                    fontdictionary = VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getObject(), PdfDictionary.class);
                }
                else {
                	
                	fontdictionary = VariantConverter.castTo(obj, PdfDictionary.class);
                }
                
                if (fontdictionary != null)
                {
                	Iterator it = fontdictionary.getEntries().iterator();
                    KeyValuePair kvp = null;
                    
                    while (it.hasNext())
                    {
                       kvp = (KeyValuePair) it.next();
                        
                        if (kvp.getValue() instanceof PdfReference2)
                        {
                            result.addItem(((PdfName2)kvp.getKey()).getText(), new PdfFontWrapper(page, VariantConverter.castTo(kvp.getValue(), PdfReference2.class).getObject()));
                        }
                        else
                        {
                            result.addItem(((PdfName2)kvp.getKey()).getText(), new PdfFontWrapper(page, (PdfObject2)kvp.getValue()));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Turns numeric tokens into a color, chosen by token count: 1 means gray, 3 means red, green,
     * blue, and 4 means alpha, red, green, blue in that order. Any other count, including zero,
     * leaves opaque black. A non-numeric token throws NumberFormatException from Float.parseFloat.
     */
    private ArgbColor parseColor(String[] values)
	{
        float[] operands = new float[values.length];
        
        for (int i = 0; i < values.length; i++)
        {
            operands[i] = Float.parseFloat(values[i]);
        }
        int alpha = 255, red = 0, green = 0, blue = 0;

        if (operands.length == 1)
        {
            // Components of 1 or less are taken as fractions and scaled to 0–255, then truncated;
            // for example, 0.5 becomes 127.5 and then gray 127.
            if (operands[0] <= 1)
                operands[0] *= 255;
            red = green = blue = (int)operands[0];
        }
        if (operands.length == 3)
        {
            // Scaling happens only when every component is at most 1. For example, 1, 0.5 and 0
            // become 255, 127 and 0, while 2, 0.5 and 0.5 are not scaled and truncate to 2, 0 and
            // 0.
            if (operands[0] <= 1 && operands[1] <= 1 && operands[2] <= 1)
            {
                operands[0] *= 255;
                operands[1] *= 255;
                operands[2] *= 255;
            }
            red = (int)operands[0];
            green = (int)operands[1];
            blue = (int)operands[2];
        }
        if (operands.length == 4)
        {
            // With four components the first one is alpha; for example, 1, 0, 0, 1 scales to alpha
            // 255 and blue 255.
            if (operands[0] <= 1 && operands[1] <= 1 && operands[2] <= 1 && operands[3] <= 1)
            {
                operands[0] *= 255;
                operands[1] *= 255;
                operands[2] *= 255;
                operands[3] *= 255;
            }
            alpha = (int)operands[0];
            red = (int)operands[1];
            green = (int)operands[2];
            blue = (int)operands[3];
        }

        return ArgbColor.fromArgb(alpha, red, green, blue);
    }
	
    /**
     * Draws text appearance streams for the given annotations using the form's default appearance
     * and each field's own settings. It returns at once for a null or empty array. It parses the
     * form-level family and color once, then for each qualifying annotation resolves text,
     * alignment, rectangle and font. It draws the text into a PdfTemplate and stores a reference
     * to it in a new appearance dictionary on the annotation.
     */
    private void generateAppearances(PdfArray annots, PdfCatalog catalog, ResourceMap pageResources) throws Exception
	{
        if (annots == null || annots.size() == 0) return;
        PdfDictionary catalogDictionary = null;
        // The AcroForm entry of the catalog may be inline or indirect; any other shape leaves
        // catalogDictionary null and defaultAppearance unchanged.
        if (catalog.get("AcroForm") instanceof PdfDictionary)
        {
            catalogDictionary = VariantConverter.castTo(catalog.get("AcroForm"), PdfDictionary.class);
        }
        else if (catalog.get("AcroForm") instanceof PdfReference2)
        {
            catalogDictionary = VariantConverter.castTo(VariantConverter.castTo(catalog.get("AcroForm"), PdfReference2.class).getObject(), PdfDictionary.class);
        }

        if (catalogDictionary != null)
        {
            if ((catalogDictionary.get("")) instanceof PdfString)
                defaultAppearance = VariantConverter.castTo(catalogDictionary.get(""), PdfString.class).getStringValue();
        }

        // The returned resource map records NeedAppearances as true whenever appearances are
        // generated here.
        if (pageResources != null) pageResources.addResource("NeedAppearances", new PdfBoolean(true));

        PdfDictionary fontinfo = parseDefaultAppearance(defaultAppearance);
        PdfDictionary fieldFontInfo = null;
        PdfArray fields = new PdfArray();

        String family = "";
        if (fontinfo.get("FontName") instanceof PdfString)
        {
            // The leading slash of the name operand is removed; for example, "/F1" becomes "F1".
            family = StringHelper.stripLeading(VariantConverter.castTo(fontinfo.get("FontName"), PdfString.class).getStringValue(), '/');

        }
        String fontsize = "";
        if (fontinfo.get(MessageStrings.decode("")) instanceof PdfString)
        {
            fontsize = VariantConverter.castTo(fontinfo.get(PdfAutonumberingTypes.xorDecode("")), PdfString.class).getStringValue();
        }
        // Form-level text color, opaque black unless the parsed default appearance supplies color
        // tokens, which are split on spaces and passed to parseColor.
        ArgbColor fontColor = ArgbColor.BLACK.Clone();
        if (fontinfo.get(MessageStrings.decode("")) instanceof PdfString)
        {
            String[] tokens = StringHelper.splitByChar(VariantConverter.castTo(fontinfo.get(PdfAutonumberingTypes.xorDecode("")), PdfString.class).getStringValue(), ' ');
            fontColor = parseColor(tokens);
        }

        // Per-annotation working values; text, family, size and color are cleared again after each
        // annotation that has a usable Rect.
        String appearanceText = "";
        String fieldFontSize = "0";
        ArgbColor textColor = ArgbColor.black();
        String fieldFamily = "";
        FloatRect rect = FloatRect.EMPTY.Clone();
        
        // One format object serves every annotation. Its line alignment starts at Middle and its
        // horizontal alignment is reassigned per annotation.
        PdfStringFormat format = new PdfStringFormat();
        format.setLineAlignment(PdfVerticalAlignment.Middle);
        
        int multiline = 0;

       
        for (int i = 0; i < annots.size(); i++)
        {
            PdfDictionary annot = null;
            // Entries of the annotation array may be indirect references or inline dictionaries.
            if (annots.get(i) instanceof PdfReference2)
            {
                annot = VariantConverter.castTo(VariantConverter.castTo(annots.get(i), PdfReference2.class).getObject(), PdfDictionary.class);
            }
            else
            {
                annot = VariantConverter.castTo(annots.get(i), PdfDictionary.class);
            }

            // Only dictionaries whose Type is the name Annot are processed; all other entries are
            // passed over.
            if ((annot.get("Type") instanceof PdfName2) && "Annot".equals(VariantConverter.castTo(annot.get("Type"), PdfName2.class).getText()))
            {
                if ((annot.get("")) instanceof PdfName2)
                {
                    // The else binds to the inner if, so an annotation is skipped only when the
                    // name matches and its text value is not a string.
                    if ("".equals(VariantConverter.castTo(annot.get(""), PdfName2.class).getText()))
                        if ((annot.get("")) instanceof PdfString)
                            appearanceText = VariantConverter.castTo((annot.get("")), PdfString.class).getStringValue();
                        else
                            continue;

                    // A missing or non-numeric value gives 0, which means Left. Values 0, 1 and 2
                    // select Left, Center and Right, and any other value leaves the alignment set
                    // for the previous annotation.
                    int alignvalue = 0;
                    if (annot.hasKey(""))
                    {
                        if (annot.get("") instanceof PdfNumber)
                            alignvalue = VariantConverter.castTo((annot.get("")), PdfNumber.class).toInt();
                    }

                    switch (alignvalue)
                    {
                        case 0:
                            format.setAlignment(PdfTextAlignment.Left);
                            break;

                        case 1:
                            format.setAlignment(PdfTextAlignment.Center);
                            break;

                        case 2:
                            format.setAlignment(PdfTextAlignment.Right);
                            break;

                        default:
                            break;
                    }

                    if (annot.hasKey(""))
                    {
                        if (annot.get("") instanceof PdfNumber)
                        {
                            multiline = VariantConverter.castTo((annot.get("")), PdfNumber.class).toInt();
                            // The mask 1 << 12 is 4096; flag values such as 4096 or 4097 switch
                            // the text to top alignment, while 4095 does not.
                            if ((multiline & (1 << 12)) == (1 << 12))
                                format.setLineAlignment(PdfVerticalAlignment.Top);
                        }

                    }

                    // For annotations of this kind the selected value may be a string or a
                    // reference to one. It is looked up in the Opt export-to-display map, and when
                    // the display entry is a string it becomes the drawn text, otherwise the text
                    // becomes empty.
                    if ("".equals(VariantConverter.castTo(annot.get(""), PdfName2.class).getText()))
                    {
                        String choice = "";
                        String option = "";
                        Dictionary options = null;
                        
                        if (annot.get("") instanceof PdfString)
                            choice = VariantConverter.castTo((annot.get("")), PdfString.class).getStringValue();
                        else if (annot.get("") instanceof PdfReference2)
                            choice = VariantConverter.castTo(VariantConverter.castTo((annot.get("")), PdfReference2.class).getObject(), PdfString.class).getStringValue();

                        if (!StringHelper.isEmptyOrNull(choice))
                        {
                            options = getChoiceOptions(annot.get("Opt"));
                            if (options != null)
                            {
                                if (options.containsKey(choice))
                                {
                                    appearanceText = (options.get_Item(choice) instanceof PdfString) ? VariantConverter.castTo(options.get_Item(choice), PdfString.class).getStringValue() : "";
                                }
                            }
                        }

                    }

                    if ((annot.get("Rect")) instanceof PdfArray)
                    {
                        // The Rect array becomes the bounding rectangle; an annotation with zero
                        // height is skipped before any font work.
                        rect = VariantConverter.castTo(annot.get("Rect"), PdfArray.class).getBounds();
                        if (rect.getSize().getHeight() == 0) continue;
                        
                        // A field-level appearance string takes precedence over the form-level one
                        // for family, size and text color.
                        if (annot.get("") instanceof PdfString)
                        {
                            String spec = VariantConverter.castTo(annot.get(""), PdfString.class).getStringValue();
                            fieldFontInfo = parseDefaultAppearance(spec);
                        }

                        if (fieldFontInfo != null)
                        {
                            fieldFamily = StringHelper.stripLeading(VariantConverter.castTo(fieldFontInfo.get("FontName"), PdfString.class).getStringValue(), '/');
                            // The size string must parse as a float later, or Float.parseFloat
                            // throws NumberFormatException.
                            fieldFontSize = VariantConverter.castTo(fieldFontInfo.get(MessageStrings.decode("")), PdfString.class).getStringValue();

                            String[] tokens = StringHelper.splitByChar(VariantConverter.castTo(fieldFontInfo.get(PdfAutonumberingTypes.xorDecode("")), PdfString.class).getStringValue(), ' ');
                            textColor=this.parseColor(tokens);
                           
                        }

                        Font font = null;
                        PdfSolidBrush brush =new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(fontColor)));

                        // With a field appearance string, the font size is the field size rounded
                        // to the nearest integer (9.6 gives (int)10.1, which is 10). A size of 0
                        // leaves font null, so nothing is drawn.
                        if (annot.get("") instanceof PdfString)
                        {
                            if (Float.parseFloat(fieldFontSize) != 0)
                                font = new Font(fieldFamily, 0, (int)(Float.parseFloat(fieldFontSize) + 0.5));
                          
                            brush =new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(textColor)));
                           
                        }
                        else
                        {
                        	
                            // Without a field string, the size is 85 percent of the rectangle
                            // height, rounded; a height of 20 gives (int)(17 + 0.5), which is 17.
                            // Style 0 is Font.PLAIN.
                            font = new Font(family, 0, (int)(rect.getSize().getHeight() * 0.85f + 0.5));
                            brush =new PdfSolidBrush(new PdfRGBColor(ArgbColor.toColor(fontColor)));
                           
                        }

                        // Default text box covering the whole rectangle, 2.1 units taller than it.
                        FloatRect bounds = new FloatRect(0, 0, rect.getWidth(), rect.getHeight()+2.1f);
                        PdfTrueTypeFont fontG = null;
                        

                        int topBuffer = 1;
                        // Text is drawn only when the text, family and size are all non-empty and
                        // a font was created.
                        if (!StringHelper.isEmptyOrNull(appearanceText) && !StringHelper.isEmptyOrNull(fieldFamily) && !StringHelper.isEmptyOrNull(fieldFontSize))
                        {
                            if (font != null)
                            {
                                fontG = new PdfTrueTypeFont(font, true);
                              
                                if ("".equals(VariantConverter.castTo(annot.get(""), PdfName2.class).getText()))
                                {
                                    if (annot.hasKey(""))
                                    {
                                        if (annot.get("") instanceof PdfNumber)
                                        {
                                            multiline = VariantConverter.castTo((annot.get("")), PdfNumber.class).toInt();
                                            // For multiline fields the text box starts one unit in
                                            // from the left and sits below the font ascent plus
                                            // 1.5, and it is 2 units narrower and shorter than the
                                            // rectangle; for example, a 100 by 40 rectangle gives
                                            // a box 98 wide and 38 high.
                                            if ((multiline & (1 << 12)) == (1 << 12))//multiline
                                            {
                                                float dif = 0.5f;
                                                bounds = new FloatRect(topBuffer,
                                                		Math.abs(fontG.getFontData().getAscent(null)) + topBuffer + dif,
                                                        rect.getWidth() - (2 * topBuffer),
                                                        rect.getHeight() - (2*topBuffer));
                                            }
                                            else
                                            {
                                                // For single-line fields the box is centered
                                                // vertically; for example, a rectangle 20 high and a
                                                // font 12 high put the box top at 4.
                                                bounds = new FloatRect(topBuffer,
                                                        (rect.getHeight() - fontG.getHeight()) / 2.0f,
                                                        rect.getWidth() - (2 * topBuffer),
                                                        fontG.getHeight());
                                            }
                                        }
                                    }
                                    
                                }
                              
                                // The template has the rectangle's size. The string is drawn
                                // between beginText and endTextObject on its stream writer, so the
                                // text operators form one text object.
                                PdfTemplate appearanceTemplate = new PdfTemplate(FloatSize.fromRectSize(rect.getSize()), false);

                                appearanceTemplate.getGraphics().getStreamWriter().setFontName("");
                                appearanceTemplate.getGraphics().getStreamWriter().beginText();
                                appearanceTemplate.getGraphics().drawString(appearanceText, fontG, brush, FloatRect.toRectangle2D(bounds), format);
                                appearanceTemplate.getGraphics().getStreamWriter().endTextObject();
                                
                                PdfDictionary appearance = new PdfDictionary();
                                // The appearance dictionary holds a reference to the template and
                                // is set on the annotation, replacing whatever was stored under
                                // that key.
                                appearance.setItem("", new PdfReference2(appearanceTemplate));
                                annot.setItem("", appearance);
                                
                            }
                        }

                        // These resets keep the next annotation from inheriting this one's text,
                        // font family, size or color.
                        appearanceText = fieldFamily = fieldFontSize = "";
                        textColor = ArgbColor.BLACK;
                        if (font != null) font = null;
                    }
                }
            }
        }
    }

    /**
     * Wraps each pattern in the Pattern sub-dictionary as a ResourceEntry2 named by its key. Only
     * indirect entries are added; inline pattern dictionaries are passed over. Returns an empty
     * map when the dictionary is null, lacks Pattern, or Pattern does not resolve to a dictionary.
     */
    public Dictionary<String, Object> getPatternResources(PdfDictionary resourceDictionary) throws Exception
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if (resourceDictionary == null || !resourceDictionary.hasKey("Pattern"))
        {
            return result;
        }

        PdfObject2 obj;
        PdfDictionary value = null;
        if (resourceDictionary.get("Pattern") instanceof PdfDictionary)
        {
            obj = resourceDictionary.get("Pattern");
        }
        else
        {
            obj = VariantConverter.castTo(resourceDictionary.get("Pattern"), PdfReference2.class).getObject();
        }

        if (!(obj instanceof PdfDictionary))
        {
            return result;
        }
        value = (PdfDictionary)obj;
        
        Iterator it = value.getEntries().iterator();
        KeyValuePair kvp = null;
        
        while (it.hasNext())
        {
            // A fresh empty dictionary per entry means a reference resolving to neither a
            // dictionary nor a reference is still added, wrapping an empty dictionary.
            value = new PdfDictionary(); 
           
        	kvp = (KeyValuePair) it.next();
            if (kvp.getValue() instanceof PdfReference2)
            {
                if ((obj = VariantConverter.castTo(kvp.getValue(), PdfReference2.class).getObject()) instanceof PdfDictionary)
                {
                    value = VariantConverter.castTo(obj, PdfDictionary.class);
                }
                else if (obj instanceof PdfReference2)
                {
                    value = VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getObject(), PdfDictionary.class);
                }
                result.addItem(((PdfName2)kvp.getKey()).getText(), new ResourceEntry2(value, ((PdfName2)kvp.getKey()).getText()));
            }
        }
        return result;
    }
	
    /**
     * Copies every key/value pair into pageResources with addResource and returns the same map,
     * which lets getPageResources chain the merges. Keys are cast to String.
     */
    public static ResourceMap addResourcesTo(ResourceMap pageResources, Dictionary<String, Object> objects)
	{
        for (Iterator it = objects.iterator(); it.hasNext();)
        {
        	KeyValuePair kvp = (KeyValuePair) it.next();
        	pageResources.addResource((String)kvp.getKey(), kvp.getValue());
        }
        return pageResources;
    }
	
    /**
     * Returns the shared instance, creating it on first use; the lock is held only around the
     * construction.
     */
    public static PageResourceResolver getInstance()
	{
        if (instance == null)
        {
            synchronized (PageResourceResolver.lock)
            {
                instance = new PageResourceResolver();
            }
        }
        return instance;
    }
	
    /**
     * Builds a map from export value to display object out of a choice field's Opt entry, which
     * may be an array or a reference to one. Only items that are themselves arrays contribute,
     * keyed by their first element's string and mapped to their second element as stored. For
     * example, an Opt of [["1", "One"], "Two"] yields one entry from "1" to the "One" string
     * object. Each nested array needs at least two elements.
     */
    private Dictionary getChoiceOptions(PdfObject2 ipri) throws Exception
	{
        Dictionary result = new Dictionary();
        PdfArray opt = null;
        if (ipri instanceof PdfReference2)
        {
            opt = VariantConverter.castTo(VariantConverter.castTo(ipri, PdfReference2.class).getObject(), PdfArray.class);
        }
        else if (ipri instanceof PdfArray)
        {
            opt = VariantConverter.castTo(ipri, PdfArray.class);
        }
        
        if (opt == null || opt.size() <= 0) return result;
        for (int i = 0; i < opt.size(); i++)
        {
            if (opt.get(i) instanceof PdfArray)
            {
                PdfArray choice = VariantConverter.castTo(opt.get(i), PdfArray.class);
                result.addItem(VariantConverter.castTo(choice.get(0), PdfString.class).getStringValue(), choice.get(1));
            }
        }
        return result;
    }
	
    /**
     * Does not unpack individual color spaces: the whole ColorSpace entry, direct or indirect, is
     * stored under the key ColorSpace. Returns an empty map when the dictionary is null or has no
     * ColorSpace entry.
     */
    private Dictionary<String, Object> getColorSpaceResources(PdfDictionary resourceDictionary, PdfPageBase page)
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        PdfObject2 colorSpace;

        if (resourceDictionary != null && (colorSpace = resourceDictionary.get("ColorSpace")) != null)
        {
            result.addItem("ColorSpace", colorSpace);
        }
        return result;
    }
	
    /**
     * Gathers a page's resources in a fixed order. First come generated annotation appearances,
     * but only for PdfDocumentWidget documents whose form reports getNeedAppearances as true. Then
     * follow color space, fonts, XObjects, the sub-dictionary entries, patterns and the Annots
     * array, and finally fonts and XObjects found in nested XObject resources.
     */
    public ResourceMap getPageResources(PdfPageBase page) throws Exception
	{
        ResourceMap result = new ResourceMap();
        PdfDictionary resources = page.getResources();
        PdfArray annots = page.getAnnots();

        if (page.getDocument() instanceof PdfDocumentWidget && ((PdfDocumentWidget)page.getDocument())._getForm() != null && ((PdfDocumentWidget)page.getDocument())._getForm().getNeedAppearances())
        {
            generateAppearances(annots, page.getDocument().getCatalog(), result);
        }

        result = addResourcesTo(result, getColorSpaceResources(resources, page));
        result = addResourcesTo(result, getPageFonts(resources, page));
        result = addResourcesTo(result, getXObjectResources(resources));
        result = addResourcesTo(result, getExtGStateResources(VariantConverter.castTo(resources, PdfDictionary.class)));
        result = addResourcesTo(result, getPatternResources(VariantConverter.castTo(resources, PdfDictionary.class)));
        // The annotation array itself is stored under Annots when the page has one.
        if (annots != null) result.addResource("Annots", annots);


        // Descends through the XObject dictionaries level by level. Each pass takes the next
        // resources from the Resources entry of the current XObject dictionary and merges fonts
        // and XObjects from every XObject that has its own Resources. The loop ends once that next
        // level is null or has no XObject entry.
        while (resources != null && resources.hasKey("XObject"))
        {
            PdfDictionary xobjectentries = null;
            if (resources.get("XObject") instanceof PdfReference2)
            {
                xobjectentries = VariantConverter.castTo(VariantConverter.castTo(resources.get("XObject"), PdfReference2.class).getObject(), PdfDictionary.class);
            }
            else
            {
                xobjectentries = VariantConverter.castTo(resources.get("XObject"), PdfDictionary.class);
            }


            // The next level is read from the XObject dictionary itself before its entries are
            // walked; a value that is not a direct dictionary is only cast, not resolved.
            resources = VariantConverter.castTo(xobjectentries.get("Resources"), PdfDictionary.class);

          Iterator it = xobjectentries.getEntries().iterator();
          KeyValuePair kvp = null;
 
          while (it.hasNext())
            {
            	kvp = (KeyValuePair) it.next();
            	
				PdfDictionary xobjectentry = null;
                if (kvp.getValue() instanceof PdfReference2)
                {
                    xobjectentry = VariantConverter.castTo(VariantConverter.castTo(kvp.getValue(), PdfReference2.class).getObject(), PdfDictionary.class);
                }
                else
                {
                    xobjectentry = VariantConverter.castTo(kvp.getValue(), PdfDictionary.class);
                }

                // Entries without their own Resources contribute nothing here; their XObjects were
                // already added by getXObjectResources at the previous level.
                if (xobjectentry != null && xobjectentry.hasKey("Resources"))
                {
                    PdfDictionary xres = null;
                    if (xobjectentry.get("Resources") instanceof PdfReference2)
                    {
                        xres = VariantConverter.castTo(VariantConverter.castTo(xobjectentry.get("Resources"), PdfReference2.class).getObject(), PdfDictionary.class);
                    }
                    else
                    {
                        xres = VariantConverter.castTo(xobjectentry.get("Resources"), PdfDictionary.class);
                    }


                    result = addResourcesTo(result, getPageFonts(xres, page));
                    result = addResourcesTo(result, getXObjectResources(xres));
                }
            }
        }
        return result;
    }
	
    /**
     * Wraps every XObject in the XObject sub-dictionary as a ResourceEntry2 named by its key.
     * Indirect entries are resolved and, when the reference carries an inner reference, take its
     * objectNumber as their depth; for example, object number 12 gives depth 12. Inline
     * dictionaries are wrapped with no depth set, and values of other types are skipped. Returns
     * an empty map when the dictionary is null, lacks XObject, or XObject does not resolve to a
     * dictionary.
     */
    public static Dictionary<String, Object> getXObjectResources(PdfDictionary resourceDictionary) throws Exception
	{
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if ((resourceDictionary != null) && resourceDictionary.hasKey("XObject"))
        {
            PdfObject2 obj = null;
            if ((resourceDictionary.get("XObject")) instanceof PdfDictionary)
            {
                obj = resourceDictionary.get("XObject");
            }
            else
            {
                obj = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfReference2.class).getObject();
            }

            if (!(obj instanceof PdfDictionary))
            {
                return result;
            }
            PdfDictionary resources = (PdfDictionary)obj;

            KeyValuePair kvp = null;
            Iterator it = resources.getEntries().iterator();
            while (it.hasNext())
            {
            	kvp = (KeyValuePair) it.next();
                 
                if (kvp.getValue() instanceof PdfReference2)
                {
                    PdfReference2 reference = VariantConverter.castTo(kvp.getValue(), PdfReference2.class);
                    PdfDictionary xobject = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    ResourceEntry2 resource = new ResourceEntry2(xobject, ((PdfName2)kvp.getKey()).getText());
                    if (reference.getReference() != null)
                    {
                        resource.setDepth((int)reference.getReference().objectNumber);
                    }
                    result.addItem(((PdfName2)kvp.getKey()).getText(), resource);
                }
                else if (kvp.getValue() instanceof PdfDictionary)
                {
                    PdfDictionary xobject = VariantConverter.castTo(kvp.getValue(), PdfDictionary.class);
                    result.addItem(((PdfName2)kvp.getKey()).getText(), new ResourceEntry2(xobject, ((PdfName2)kvp.getKey()).getText()));
                }
            }
        }
        return result;
    }
}
