package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.XObjectForm;
import com.spire.pdf.packages.ContentOutput;
import com.spire.pdf.packages.Sized;
import com.spire.pdf.packages.ContentElementList;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.EnvironmentSettings;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.WidthTable;
import com.spire.pdf.packages.ParseErrors;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary2;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.TextTransformer;
import com.spire.pdf.packages.ObjectCast;
import com.spire.pdf.packages.BoundsF;
import com.spire.pdf.packages.CharSequenceFactory;
import com.spire.pdf.packages.TextChunkInfo;
import com.spire.pdf.packages.MathHelper;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.PdfFontTextDecoder;
import com.spire.pdf.packages.Rectangle2;
import com.spire.pdf.packages.PdfReference;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.ColorValue;
import com.spire.pdf.packages.ContentTokenizer;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.Comparator;

public abstract class PdfPageBase implements IPdfWrapper
{
    private Hashtable stringTable;
    private PageResourceFinder textState;
    private ContentOutput graphics;
    private Hashtable glyphPositions;
    private PdfDictionary2 pageDictionary;
    private float leading;
    public List<PdfObject2> annotationList2;
    private String extractedText;
    private PdfImageInfo[] imagesInfo;
    private StringBuilder textBuffer;
    private ResourceDictionary2 fontResources;
    private ColorValue backgroundColor;
    private ContentElementList defaultRecords;
    private char keySeparator;
    private List annotationList;
    private List<String> collectedStrings;
    private float currentOffset;
    private boolean stateFlag;
    private List<Float> floatValueList;
    private PdfTextFindCollection findCollection;
    private List<Float> floatValues;
    private Rectangle2 textRegion;

    private void processXObject( String[] sourceXobjectElement,
    						     ResourceDictionary2 m_pageResources)
    {
    	String[] rsourceXobjectElement = new String[]{sourceXobjectElement[0] + CharSequenceFactory.getEmpty("")};
        if (!m_pageResources.hasKey(stripPrefix(rsourceXobjectElement[0])))
            return;
        XObjectForm xobject = ObjectCast.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class);
        ContentElementList contents = ObjectCast.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class).parseForm();
        PdfDictionary2 dict = ObjectCast.castTo(m_pageResources.getItem(stripPrefix(rsourceXobjectElement[0])), XObjectForm.class).getXObjectDictionary();

        ResourceDictionary2 resources = new ResourceDictionary2();
        PdfDictionary2 pageRes = new PdfDictionary2();
    	if (dict.hasKey("Resources"))
        {
            if (dict.get("Resources") instanceof PdfReference)
                pageRes = ObjectCast.castTo(ObjectCast.castTo(dict.get("Resources"), PdfReference.class).resolve(), PdfDictionary2.class);
            else
                pageRes = ObjectCast.castTo(dict.get("Resources"), PdfDictionary2.class);
            resources = textState.mergeResources(resources, textState.getXObjects(pageRes));
            resources = textState.mergeResources(resources, textState.getFonts(pageRes));

        }
        	parseContentOperators(contents, resources, true);
        
    }
    
    public String extractText( Rectangle2D rectangele) throws com.spire.ms.System.Exception
    {
        return extractTextInRegion(Rectangle2.fromRectangle2D(rectangele));
    }

    public Dimension2D getClientSize()
    {
        return BoundsF.toDimension2D(getClientBounds());
    }

    private boolean isEmptyText(String text)
    {
        boolean hasFlag = false;
        String emptyText = ParseErrors.decodeText("");
        if (TextTransformer.matchesText(text, emptyText))
        {
            hasFlag = true;
        }
        return hasFlag;
    }
    
    public float getTemplateOffset(boolean includeMargins, boolean even)
    {
        boolean hasFlag = includeMargins;
        boolean hasFlag2 = even;
        float num = (hasFlag ? getDocument().getPageSettings().getMargins().getRight() : 0);
        PdfPageTemplateElement pdfPageTemplate = getDocument().getTemplate().getTemplateElement(this, hasFlag2);
        if (pdfPageTemplate != null)
        {
            num += pdfPageTemplate.getWidth();
        }
        return num;
    }
    
    @SuppressWarnings({ "static-access", "rawtypes", "unchecked" })
	public String extractText( boolean keepWhiteSpace)
    {
        ContextHolder currentCulture = ConfigManager.getSettings().getCulture();
        ConfigManager.getSettings().setCulture(ContextHolder.getCachedInvariant());
        glyphPositions.clear();
        stringTable.clear();
        textBuffer = new StringBuilder();
        if (annotationList2 == null)
        {
            loadFonts();
        }
        if (annotationList2 != null && annotationList2.size() > 0)
        {
        	for (PdfObject2 annotation : annotationList2)
            {
                PdfDictionary2 annotationDictionary = null;
                PdfObject2 dictObject = null;
                if (annotation instanceof PdfReference)
                {
                     dictObject = ObjectCast.castTo(annotation, PdfReference.class).resolve();
                }
                annotationDictionary = ObjectCast.castTo(dictObject, PdfDictionary2.class);
                PdfFontTextDecoder textDecoder = new PdfFontTextDecoder(annotationDictionary);
                annotationList.add(textDecoder);
            }
        }
        ByteBuffer2 buffer = new ByteBuffer2();
        try
        {
            getPageLayers().writeContents(buffer);
            buffer.setPosition(0L);
            ContentTokenizer tokenizer = new ContentTokenizer(buffer.toByteArray());
            defaultRecords = tokenizer.parse();
        }
        finally
        {
            buffer.close();
        }
        
        fontResources = (PageResourceFinder.getInstance()).getPageResources(this);
        if (getRotation() == PdfPageRotateAngle.Rotate_Angle_90)
        {
            ByteBuffer2 temp1 = new ByteBuffer2();
            Sized pf = createBitmap(temp1, (int)getSize().getWidth(), (int)getSize().getHeight());
            graphics = ContentOutput.create(pf);
            graphics.setOrientation(3);
            graphics.translate(0,0);
            graphics.rotate(90);
        }
        else if (getRotation() == PdfPageRotateAngle.Rotate_Angle_180)
        {
        }
        else if (getRotation() == PdfPageRotateAngle.Rotate_Angle_270)
        {
            ByteBuffer2 temp = new ByteBuffer2();
            Sized pf = createBitmap(temp, (int)getSize().getWidth(), (int)getSize().getHeight());
            graphics = ContentOutput.create(pf);
            graphics.setOrientation(3);
            graphics.translate(0,0);
            graphics.rotate(270);
        }
        
        parseContentOperators(defaultRecords, fontResources, false);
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
            String[] parts1 = StringHelper.split((String) val1, keySeparator);
            String[] parts2 = StringHelper.split((String) val2, keySeparator);
            int result = Double.compare(Double.parseDouble(parts1[0].trim()), Double.parseDouble(parts2[0].trim()));
            if (result == 0)
            {
                result = Double.compare(Double.parseDouble(parts1[1].trim()), Double.parseDouble(parts2[1].trim()));
            }
            return result;
        }});

        // chunks whose y lies less than 6 units below the line start are moved onto that line
        int lineY = Base64Codec.parseInt(StringHelper.trim(StringHelper.split((String) keys.get_Item(0), keySeparator)[0]));
        BoundsF bounds = new BoundsF();
        Rectangle2 rectangle = new Rectangle2();
        String[] keyParts = null;
        for (int i = 1; i < keys.size(); i++)
        {
            keyParts = StringHelper.split((String) keys.get_Item(i), keySeparator);
            int chunkY = Base64Codec.parseInt(StringHelper.trim(keyParts[0]));
            if (chunkY - lineY < 6)
            {
                TextChunkInfo info = (TextChunkInfo) glyphPositions.get(keys.get_Item(i));
                String chunkText = info.text;
                bounds = info.bounds;
                rectangle = info.rectangle;
                double chunkWidth = info.width;
                glyphPositions.remove(keys.get_Item(i));
                keys.set_Item(i, lineY + Character.toString(keySeparator) + keyParts[1]);
                if (!glyphPositions.containsKey(keys.get_Item(i)))
                {
                    TextChunkInfo merged = new TextChunkInfo();
                    merged.width = chunkWidth;
                    merged.text = chunkText;
                    merged.bounds = bounds;
                    merged.rectangle = rectangle;
                    glyphPositions.addItem(keys.get_Item(i), merged);
                }
                else
                {
                    TextChunkInfo merged = (TextChunkInfo) glyphPositions.get(keys.get_Item(i));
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
        String currentY = StringHelper.split((String) keys.get_Item(0), keySeparator)[0];
        String line = "";
        for (int i = 0; i < keys.size(); i++)
        {
            if (StringHelper.areEqual(currentY, StringHelper.split((String) keys.get_Item(i), keySeparator)[0]))
            {
                line = line + (String) keys.get_Item(i) + ",";
            }
            else
            {
                lines.add(StringHelper.trimEnd(line, ','));
                line = "";
                line = line + (String) keys.get_Item(i) + ",";
            }
            currentY = StringHelper.split((String) keys.get_Item(i), keySeparator)[0];
        }
        if (!StringHelper.isNullOrEmpty(line))
        {
            lines.add(StringHelper.trimEnd(line, ','));
            line = "";
        }

        String padding = "";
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
                        if (Base64Codec.parseDouble(StringHelper.split(items[k], keySeparator)[1])
                                < Base64Codec.parseDouble(StringHelper.split(items[j], keySeparator)[1]))
                        {
                            String swap = items[j];
                            items[j] = items[k];
                            items[k] = swap;
                        }
                    }
                }
            }
            String[] previousParts = StringHelper.split(items[0], keySeparator);
            float previousLineY = currentLineY;
            currentLineY = Base64Codec.parseInt(previousParts[0]);
            if (i > 0 && keepWhiteSpace)
            {
                int emptyLines = (int) Math.floor((currentLineY - previousLineY) / lineHeight);
                for (int j = 0; j < emptyLines; j++)
                {
                    ArgumentBuilder.append(textBuffer, EnvironmentSettings.NEW_LINE);
                }
            }
            StringBuilder lineBuilder = new StringBuilder();
            // one space for every 3.99 units of horizontal distance
            int spaceCount = Base64Codec.toInt(Math.ceil(Base64Codec.parseDouble(previousParts[1]) / 3.99));
            for (int j = 0; j < spaceCount; j++)
            {
                padding = StringHelper.concat(padding, " ");
            }
            TextChunkInfo firstChunk = (TextChunkInfo) glyphPositions.get(items[0]);
            String prefix = "\r\n" + padding;
            ArgumentBuilder.append(lineBuilder, prefix + firstChunk.text);
            padding = "";
            for (int j = 1; j < items.length; j++)
            {
                String[] parts = StringHelper.split(items[j], keySeparator);
                double gap = Base64Codec.parseDouble(parts[1]) - Base64Codec.parseDouble(previousParts[1])
                        - ((TextChunkInfo) glyphPositions.get(items[j - 1])).width;
                spaceCount = Base64Codec.toInt(MathHelper.round(gap / 3.99, 0));
                for (int k = 0; k < spaceCount; k++)
                {
                    padding = StringHelper.concat(padding, " ");
                }
                if (!StringHelper.areEqual(items[j - 1], items[j]))
                {
                    ArgumentBuilder.append(lineBuilder,
                            padding + ((TextChunkInfo) glyphPositions.get(items[j])).text);
                }
                padding = "";
                previousParts = parts;
            }
            padding = "";
            String lineText = lineBuilder.toString();
            lineText = cleanLineText(lineText);
            ArgumentBuilder.append(textBuffer, lineText);
        }
        extractedText = textBuffer.toString();
        if (extractedText != null)
        {
            extractedText = postProcessText(extractedText);
        }
        else
        {
            extractedText = "";
        }
        ConfigManager.getSettings().setCulture(currentCulture);
        if (getDocument().isHeaderTextEnabled())
        {
            extractedText = CharSequenceFactory.getEmpty("") + PdfDocumentBase.getHeaderText(false) + "\r\n" + extractedText;
        }
        return extractedText;
    }

    public Sized[] extractImages( boolean processImage)
    {
        List list = new List();
        List[] images = new List[]{
										list };
        Sized[] strings = extractImagesInBounds(processImage, images);
        list = images[0];
        return strings;
    }
    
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

    public FontMetrics2 createFontMetrics( PdfDictionary2 fontDictionary,
                                             float height,
                                             PdfName2 baseFont)
    {
        FontMetrics2 result = new FontMetrics2();
        if (fontDictionary.hasKey("FontDescriptor"))
        {
            PdfDictionary2 fontDesc =
                ObjectCast.castTo(
                ObjectCast.castTo(fontDictionary.get("FontDescriptor"),
										   PdfReference.class).resolve(),
								PdfDictionary2.class);
            PdfNumber ascentNum =
                ObjectCast.castTo(fontDesc.get("Ascent"),
										   PdfNumber.class);
            if (ascentNum != null)
            {
                result.ascentUnits = ascentNum.toInt();
            }
            PdfNumber descentNum =
                ObjectCast.castTo(fontDesc.get("Descent"),
										   PdfNumber.class);
            if (descentNum != null)
            {
                result.descentUnits = descentNum.toInt();
            }
            result.yOffset = height;
            result.xOffset = result.ascentUnits - result.descentUnits;
            result.displayName = baseFont.getName();
            if (fontDictionary.hasKey("Widths"))
            {
                PdfArray2 widths =
                    ObjectCast.castTo(fontDictionary.get("Widths"), PdfArray2.class);
                if (widths == null)
                {
                    widths =
                        ObjectCast.castTo(
                        	  ObjectCast.castTo(fontDictionary.get("Widths"),
        											 PdfReference.class).resolve(),
        										 PdfArray2.class);
                }
                int[] dw = new int[widths.size()];
                for (int i = 0; i < widths.size(); i++)
                {
                    dw[i] = ObjectCast.castTo(widths.get(i), PdfNumber.class).toInt();
                }
                result.setFontData(new WidthTable(dw));
            }
            result.postScriptName = baseFont.getName();
        }
        
        return result;
    }

    private void setBackgroundColor(ColorValue value)
    {
        this.backgroundColor = value;
        this.pageDictionary.setModified(true);
    }

    public void deleteImage( int imageIndex) throws com.spire.ms.System.Exception
    {
        if (imageIndex < 0)
        {
            throw new IllegalArgumentException(ParseErrors.decodeText(""));
        }
        PdfImageInfo[] imgInfo = this.getImagesInfo();
        if (imageIndex >= imgInfo.length)
        {
            throw new IllegalArgumentException(CharSequenceFactory.getEmpty(""));
        }
        if (imgInfo[imageIndex].getImageData().getUserData() != null)
        {
            this.removeNamedImage((String)(imgInfo[imageIndex].getImageData().getUserData()));
            List list = new List();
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
        return getPageLayers().getLayer(getLayerIndex());
    }

    public void setLeading(float value)
    {
        this.leading = value;
    }
    
}
