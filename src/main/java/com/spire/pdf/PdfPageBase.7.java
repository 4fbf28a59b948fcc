package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString2;
import com.spire.pdf.packages.PdfContentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.PdfPrimitiveArray;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PointFloat;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.SizeFloat;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.PageAnnotationCollection;
import com.spire.pdf.packages.TextRunInfo;
import com.spire.pdf.packages.PageResources;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.ContentOperation;
import com.spire.pdf.packages.NumberParser;
import com.spire.pdf.packages.PdfFontTextDecoder;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.ColorValue;
import com.spire.pdf.widget.PdfDocumentWidget;
import java.awt.geom.Rectangle2D;
import java.util.Comparator;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {
    public static  boolean                     annotationsFlattened;
    private        ColorValue                  backgroundColor;
    private        float                       backgroundOpacity;
    private        FloatRect                   boundingRect;
    private        float                       CharacterSpacing;
    private        AffineMatrix2               currentMatrix;
    private        PdfFontObject               currentFont;
    private        String                      defaultText;
    public         PdfDocumentSaver            crossTable;
    public         PdfSection                  section;
    private        float                       fontSize;
    private        ResourceDictionary2         fontResources;
    private        boolean                     ignoreCase;
    private        PdfDictionary               pageDictionary;
    private        float                       textRise;
    private        String                      previousFontName;
    private        boolean                     forceBlank;
    private        boolean                     matrixSet;
    private        PdfAnnotationCollection     annotations2;
    private        List                        annotationWidgets;
    private        PageResources               resources;
    private        List<String>                lineStrings;
    private        String                      fontName;
    private        boolean                     hasFlag;
    private        float                       charSpacing2;
    private boolean                     enabled = true;

    private void removeNamedImage(String imageName) throws com.spire.ms.System.Exception {
        PdfPrimitiveArray contents = getContents();
        PdfPrimitiveArray newContents = new PdfPrimitiveArray();
        for (int i = 0; i < contents.getCount(); i++) {
            boolean imageFound = false;
            if (contents.getElement(i) instanceof PdfReference2) {
                EncodedStream stream = VariantConverter.castTo(VariantConverter.castTo(contents.getElement(i), PdfReference2.class).getObject(), EncodedStream.class);
                EncodedStream newStream = new EncodedStream();
                PdfContentWriter2 writer = new PdfContentWriter2(newStream);
                stream.decompress();
                // Rewrite the content stream, leaving out the operation that draws the named image.
                for (Iterator iterator = new InlineImageParser(stream.getInternalStream().toArray()).parse().iterator(); iterator.hasNext(); ) {
                    ContentOperation operation = (ContentOperation) iterator.next();
                    if ("".equals(operation.getOperator())) {
                        if (!StringHelper.areEqual(operation.getOperands()[0].replace("/", ""), imageName)) {
                            writer.writeOperation(operation);
                            continue;
                        }
                        imageFound = true;
                        continue;
                    }
                    writer.writeOperation(operation);
                }
                if (imageFound)
                    newContents.add(new PdfReference2(newStream));
                else
                    newContents.add(contents.getElement(i));
            } else {
                newContents.add(contents.getElement(i));
            }
        }
        pageDictionary.setProperty("Contents", newContents);

        PageResources pageResources;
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
                if (StringHelper.areEqual(((PdfName) entry.getKey()).getValue(), imageName)) {
                    xObjects.remove((PdfName) entry.getKey());
                    xObjects.markModified();
                    return;
                }
            }
        }
    }

    public boolean isBlank()
    {
        if (forceBlank)
            return true;
        return getCanvas2().isEmpty();
    }

    private PdfPageRotateAngle getRotation3() {
        int  angle    = 90;
        PdfDictionary page     = getPageDictionary();
        PdfNumber    rotate   = null;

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
            page = VariantConverter.castTo(PdfDocumentSaver.dereference(page.getItem("Parent")), PdfDictionary.class);
        }
        if(rotate == null)
        {
            rotate = new PdfNumber(0);
        }
        int numb = rotate.getIntValue() / angle;

        // Normalize the number.
        numb = numb % 4;
        if (numb < 0)
            numb += 4;

        return PdfPageRotateAngle.fromValue(numb);
    }

    private void parseCharSpacing(String[] operands) {
        CharacterSpacing  = 0.0F;
        float[] n                  = { CharacterSpacing };
        NumberParser.tryParse(operands[0], n);
        CharacterSpacing = n[0];
    }

    public void removeImage(AbstractImage image) throws com.spire.ms.System.Exception {
        if (image.getName() != null) {
            removeNamedImage(((String) image.getName()));
        }
    }

    private FloatRect getBleedBox()
    {
        FloatRect rect = FloatRect.EMPTY.Clone();
        if (getPageDictionary().containsKey(
                "BleedBox")) {
            PdfPrimitiveArray arr = VariantConverter.castTo(getPageDictionary().getInheritedValue(this.getPageSettings2(), "BleedBox", "Parent"), PdfPrimitiveArray.class);

            float right = VariantConverter.castTo(arr.getElement(2), PdfNumber.class).getFloatValue();
            float top = VariantConverter.castTo(arr.getElement(3), PdfNumber.class).getFloatValue() != 0 ? VariantConverter.castTo(arr.getElement(3), PdfNumber.class).getFloatValue() : VariantConverter.castTo(arr.getElement(1), PdfNumber.class).getFloatValue();
            float left = VariantConverter.castTo(arr.getElement(0), PdfNumber.class).getFloatValue();
            float bottom = VariantConverter.castTo(arr.getElement(1), PdfNumber.class).getFloatValue();

            rect = new FloatRect(new PointFloat(left, bottom), new SizeFloat(right, top));
        }
        return rect;
    }

    private void setBoundingRect(FloatRect value)
    {
        boundingRect = value;
    }

    public PdfSection getSection() {
        if (section == null)
            section = getDocument().getSections().add(getDocument().getPageSettings());
        return section;
    }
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

            double height = ((TextRunInfo) textTable.get(key)).height;
            float textLength = ((TextRunInfo) textTable.get(key)).textMetrics.getLength();
            if (!(coords[1] + height > imageRectangle.getX() && coords[1] < imageRectangle.getX() + imageRectangle.getWidth()))
                continue;
            if (!(coords[0] > imageRectangle.getY() && (coords[0] - textLength * 0.8F) < ((imageRectangle.getY() + imageRectangle.getHeight()))))
                continue;
            keyList.add(key);
        }

        keyList.sort(new Comparator<String>() {

            public int compare(String o1, String o2) {
                String[] str1 = StringHelper.split(o1, '|');
                String[] str2 = StringHelper.split(o2, '|');
                int x = (int) (Float.parseFloat(str1[0]) - Float.parseFloat(str2[0])) * -1;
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
                    int x = (int) (Float.parseFloat(str1[1]) - Float.parseFloat(str2[1])) * -1;
                    if (x != 0)
                        return x;
                    return 1;
                }
            });
        }
        return collectedStringGroupList;
    }

    private void applyFillColor(String elementOperation, float[] currentFillColorArray) {

        float blue = currentFillColorArray[2] > 1 ? currentFillColorArray[2] : currentFillColorArray[2] * 255f;
        float green = currentFillColorArray[1] > 1 ? currentFillColorArray[1] : currentFillColorArray[1] * 255f;
        float red = currentFillColorArray[0] > 1 ? currentFillColorArray[0] : currentFillColorArray[0] * 255f;
        int blueInt = (int) blue & 0xFF;
        int greenInt = (int) green & 0xFF;
        int redInt = (int) red & 0xFF;
        if (MathOverflowException.decode("").equals(elementOperation)) {
            getPageTextData().setFillColor(ColorValue.fromArgb(0xFF, blueInt, greenInt, redInt));
        }
    }

    private SizeFloat getBoxDimensions(PdfDictionary dict, String pageBox) {

        PdfPrimitiveArray pdfArrayNullable;
        if ((pdfArrayNullable = VariantConverter.castTo(PdfDocumentSaver.dereference(dict.getItem(pageBox)), PdfPrimitiveArray.class)) == null)
            throw new PdfParseException(KeyData2.decode(""));

        if (pdfArrayNullable.getCount() < 4)
            throw new PdfParseException(MathOverflowException.decode(""));


        PdfNumber n0 = VariantConverter.castTo(pdfArrayNullable.getElement(0), PdfNumber.class);
        PdfNumber n1 = VariantConverter.castTo(pdfArrayNullable.getElement(1), PdfNumber.class);
        PdfNumber n2 = VariantConverter.castTo(pdfArrayNullable.getElement(2), PdfNumber.class);
        PdfNumber n3 = VariantConverter.castTo(pdfArrayNullable.getElement(3), PdfNumber.class);

        float width = Math.abs(n0.getFloatValue() - n2.getFloatValue());
        float height = Math.abs(n1.getFloatValue() - n3.getFloatValue());

        return new SizeFloat(width, height);
    }

    public void setBackgroudOpacity(float value) {
        if(value < 0f)
            value = 0f;
        if(value > 1f)
            value = 1f;
        backgroundOpacity = value;
    }

    public PdfTextFindCollection findText(String searchPatternText, boolean isSearchWholeWord, boolean ignoreCase) throws com.spire.ms.System.Exception
    {
        this.ignoreCase = ignoreCase;
        return findText(searchPatternText, isSearchWholeWord);
    }

    public void setResources(PageResources res) {
        resources = res;
    }

    private ColorValue getTextColor()
    {
        return backgroundColor;
    }

    public String extractText(Rectangle2D rectangle, SimpleTextExtractionStrategy sim) throws com.spire.ms.System.Exception {
        return extractTextInRegion(FloatRect.fromRectangle2D(rectangle), sim);
    }

    public void copyAnnotations(PdfDocumentBase ldDoc, PdfPageBase page, java.util.List destinations)
    {
        PdfPrimitiveArray annots = page.getAnnotationsArray();
        if(annots != null)
        {
            PdfPrimitiveArray annotations = new PdfPrimitiveArray();
            PdfReference2 key = new PdfReference2(this);
            getPageDictionary().setProperty("Annots", annotations);
            for(Iterator iterator = annots.iterator(); iterator.hasNext();)
            {
                PdfObject2 annot = (PdfObject2)iterator.next();
                PdfDictionary dictionary = new PdfDictionary(VariantConverter.castTo(PdfDocumentSaver.dereference(annot), PdfDictionary.class));
                dictionary.setValue("", key);
                annotations.add(new PdfReference2(dictionary));
                PdfPrimitiveArray dest;
                if(dictionary.containsKey("Dest"))
                {
                    dest = importDestination(ldDoc, dictionary);
                    if(dest != null)
                    {
                        destinations.add(dest);
                        dictionary.setProperty("Dest", dest);
                    }
                }
                if(null == ldDoc._getForm())
                {
                    PdfDictionary parent;
                    if(dictionary.containsKey("Parent"))
                    {
                        parent = VariantConverter.castTo(PdfDocumentSaver.dereference(dictionary.getItem("Parent")), PdfDictionary.class);
                        if(parent.containsKey("Kids"))
                        {
                            dest = VariantConverter.castTo(parent.getItem("Kids"), PdfPrimitiveArray.class);
                            dest.add(new PdfReference2(dictionary));
                        }
                    }
                }
            }

        }
    }

    public float getTotalHeight(boolean includeMargins, boolean even)
    {
        float totalHeight = 0f;
        if(includeMargins)
        {
            totalHeight += getDocument().getPageSettings().getMargins().getTop();
        }
        PdfPageTemplateElement pageTemlate;
        if((pageTemlate = getDocument().getTemplate().getTopTemplate(this, even)) != null)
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

        if (dictionary.containsKey(propertyName)) {
            PdfObject2 element = dictionary.getItem(propertyName);
            if (element instanceof PdfName)
                return VariantConverter.castTo(element, PdfName.class).getValue();
            else if (element instanceof PdfString2) {
                return VariantConverter.castTo(element, PdfString2.class).getStringValue();
            }
        }
        return null;
    }

    public PdfTextFindCollection findTextByPattern(String parsedContentTextPattern)
    {
        return findText2(parsedContentTextPattern, null, null);
    }

    public String extractText(SimpleTextExtractionStrategy strategy)
    {
        return strategy.extractText(this);
    }

    private void applyFontElements(String[] arrayResult, boolean isChild, ResourceDictionary2 objResources) {
        int i = 0;
        while (i < arrayResult.length) {
            if(!arrayResult[i].contains("/"))
            {
                i++;
                continue;
            }
            else
            {
                previousFontName = fontName;
                charSpacing2 = fontSize;
                fontName = arrayResult[i].replace("/", "");
                fontSize = Float.parseFloat(arrayResult[arrayResult.length - 1]);
                if(objResources != null && objResources.containsKey(fontName))
                {
                    PdfFontTextDecoder font = VariantConverter.castTo(objResources.getItem(fontName), PdfFontTextDecoder.class);
                    if(getDocument().getFontCache().containsKey(font.getDictionary()))
                    {
                        currentFont = VariantConverter.castTo(getDocument().getFontCache().get(font.getDictionary()), PdfFontObject.class);
                        return;
                    }
                    currentFont = new PdfFontObject(this, font.getDictionary());
                    getDocument().getFontCache().put(font.getDictionary(), currentFont);
                    return;
                }
                else if(fontResources.containsKey(fontName))
                {
                    PdfFontTextDecoder font = VariantConverter.castTo(fontResources.getItem(fontName), PdfFontTextDecoder.class);
                    if(getDocument().getFontCache().containsKey(font.getDictionary()))
                    {
                        currentFont = VariantConverter.castTo(getDocument().getFontCache().get(font.getDictionary()), PdfFontObject.class);
                        return;
                    }
                    currentFont = new PdfFontObject(this, font.getDictionary());
                    getDocument().getFontCache().put(font.getDictionary(), currentFont);
                    return;
                }
                break;
            }
        }
    }

    public void setVisible(boolean value)
    {
        enabled = value;
        getDefaultLayer().updatePage(this);
    }

    public String getPageLabel()
    {
        return defaultText;
    }

    public void flattenAnnotations() {
        annotationsFlattened = true;
        if (getPageDictionary().containsKey("Annots")) {
            PdfPrimitiveArray annots = VariantConverter.castTo(crossTable.resolve(getPageDictionary().getItem("Annots")), PdfPrimitiveArray.class);
            PdfDocumentWidget doc = VariantConverter.castTo(getDocument(), PdfDocumentWidget.class);
            for (int i = 0; i < annots.getCount(); i++) {
                PdfDictionary annot = VariantConverter.castTo(crossTable.resolve(annots.getElement(i)), PdfDictionary.class);
                if (doc != null && !doc.isReadOnly())
                    if (!isFormFieldPrimitive(annots.getElement(i)))
                        annotationWidgets.add(annot);
            }
            annotations2 = new PageAnnotationCollection(this);
        }
    }

    private void applyTextMatrix(AffineMatrix2 value)
    {
        currentMatrix = value;
        textRise = 0;
        matrixSet = true;
    }

}
