package com.spire.pdf.packages;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;

public class PageRenderer2 implements RunSource, GraphicsSink 
{
    private ResourceDictionary resources;
    public PdfPage page;
    private boolean fillEnabled;
    private boolean inSoftMask;
    private boolean dirty;
    private float alpha;
    /** The type of current annotation. */
	private String annotType;
	
	private ContentElementList contentElements;
	private Stack<Float> scaleStack;
	private Stack<String> fontNameStack;
	
	private ClipRule pageFont;
	/** The parsed dash array values. */
	private Float[] dashArray2;
	/** Word spacing of text. */
	private float wordSpacing;
	private char delimiters[];
	private PageRenderer2 parent;
	private Matrix clipPath2;
	public boolean isRotated() {
		return inSoftMask;
	}
	
    private void setLineSpacing(float value) {
        wordSpacing = value;
    }
	private void setDashArray(String[] operators) {
        if (operators != null && operators.length > 0)
            dashArray2 = parseFloatArray(operators[0]);
    }
    
    private void processAnnotations(PdfArray annots) {
    		
    		Rectangle2 rect = new Rectangle2();
    		PdfDictionary2 dict;
            PdfArray dest = new PdfArray();

            for (int i = 0; i < annots.size(); i++)
            {
                dict = null;
                if (annots.get(i) instanceof PdfReference2)
                {
                    dict =  ObjectCast.castTo(ObjectCast.castTo(annots.get(i),PdfReference2.class).resolve(),PdfDictionary2.class);
                }
                else
                {
                    dict =  ObjectCast.castTo(annots.get(i),PdfDictionary2.class);
                }
                float strokeWidth = 0.0f;
                String subType = "";
                String link = "";
                String type = "";

                PdfName2 pdfName = null;
                if (dict.hasKey(""))
                {
                    pdfName = ObjectCast.castTo(dict.get(""),PdfName2.class);
                    if (pdfName != null)
                    		type = pdfName.getText();
                }

                if (dict.hasKey("Subtype"))
                {
                    pdfName = ObjectCast.castTo(dict.get("Subtype"),PdfName2.class);
                    if (pdfName == null)
                        pdfName = ObjectCast.castTo(ObjectCast.castTo(dict.get("Subtype"),PdfReference2.class).resolve(),PdfName2.class);
                    subType = pdfName.getText();
                }
                if (dict.hasKey(""))
                {
                    PdfDictionary2 action = ObjectCast.castTo(dict.get(""),PdfDictionary2.class);
                    if(action == null)
                    		action =  ObjectCast.castTo(ObjectCast.castTo(dict.get(""),PdfReference2.class).resolve(),PdfDictionary2.class);
                    if (action.hasKey("URI"))
                    {
                        if (action.get("URI") instanceof PdfString)
                            link = ObjectCast.castTo(action.get("URI"),PdfString.class).getStringValue();
                        else if (action.get("URI") instanceof PdfReference2)
                            link = ObjectCast.castTo(ObjectCast.castTo(action.get("URI"),PdfReference2.class).resolve(),PdfString.class).getStringValue();
                    }
                }
                if (dict.hasKey("Rect"))
                {
                    PdfArray rectArray;
                    if (dict.get("Rect") instanceof PdfReference2)
                    		rectArray = ObjectCast.castTo(ObjectCast.castTo(dict.get("Rect"),PdfReference2.class).resolve(),PdfArray.class);
                    else if (dict.get("Rect") instanceof PdfArray)
                        rectArray =  ObjectCast.castTo(dict.get("Rect"),PdfArray.class);
                    else
                        rectArray = new PdfArray();
                    rect = rectArray.getBounds();
                }
                if (dict.hasKey("Dest"))
                {
                    dest =  ObjectCast.castTo(dict.get("Dest"),PdfArray.class);
                    if (dest == null && dict.get("Dest") instanceof PdfReference2)
                        dest = ObjectCast.castTo( ObjectCast.castTo(dict.get("Dest"),PdfReference2.class).resolve(),PdfArray.class);
                }
                if (dict.hasKey(""))
                {
                    PdfObject2 bObj = dict.get("");
                    if (bObj instanceof PdfReference2)
                        bObj = ObjectCast.castTo(bObj,PdfReference2.class).resolve();
                    PdfDictionary2 border;
                    if (bObj instanceof PdfDictionary2 &&
                        (border = ObjectCast.castTo(bObj,PdfDictionary2.class)).hasKey(""))
                        strokeWidth = ObjectCast.castTo(border.get(""),PdfNumber.class).getFloatValue();
                }

                boolean print = true;
                if (dict.hasKey(""))
                {
                    int f = ObjectCast.castTo(dict.get(""),PdfNumber.class).getIntValue();
                    // Bit 0
                    if ((f & 0x1) == 1)
                        print = true;
                    // Bit 1
                    else if ((f & 0x2) == 2)
                        print = false;
                    // Bit 5
                    else if ((f & 0x20) == 32)
                        print = false;
                }
                //update widget annotation flatten for xfa
                if ("Widget".equals(subType))
                {
                	PdfDocumentWidget document = page == null ? null : ObjectCast.castTo(page.getPage().getDocument(),PdfDocumentWidget.class);
                    if (document != null)
                    {
                        PdfFormWidget form =  ObjectCast.castTo(document.getForm(),PdfFormWidget.class);
                        if (form != null && form.isXfaForm())
                        {
                            if (form.getXFAForm() != null)
                            {
                                String uniqueName = getFieldName(dict);
                                String text = form.getXFAForm().get(uniqueName);
                                if (text != null)
                                {
                                    if (!dict.hasKey(""))
                                        dict.setPrimitive("", new PdfString(text));
                                    dict.setPrimitive("", new PdfString(text));
                                    if (!print)
                                    		print = true;
                                }
                            }
                        }
                    }
                }

                //Check for supported annotations types
                if ((subType.equals("Widget") || subType.equals("FreeText")
                    || subType.equals("Line") || subType.equals("Circle")
                    || subType.equals("Polygon") || subType.equals("Stamp")
                    || subType.equals("") || subType.equals("Highlight")
                    || subType.equals("Link") || subType.equals("Square"))
                    && print)
                {
                    //Apply annotation appearance stream
                    if (dict.hasKey(""))
                    {
                        PdfDictionary2 appearanceStram = null;
                        if (dict.get("") instanceof PdfDictionary2)
                        {
                            appearanceStram = ObjectCast.castTo(dict.get(""),PdfDictionary2.class);
                        }
                        else if (dict.get("") instanceof PdfReference2)
                        {
                            appearanceStram =  ObjectCast.castTo(ObjectCast.castTo(dict.get(""),PdfReference2.class).resolve(),PdfDictionary2.class);
                        }
                        PdfStream pdfStream = null;
                        if (appearanceStram != null && appearanceStram.get("") instanceof PdfReference2)
                        {
                            pdfStream = ObjectCast.castTo(ObjectCast.castTo(appearanceStram.get(""),PdfReference2.class).resolve(),PdfStream.class);
                        }
                        if (pdfStream != null)
                        		pdfStream.decodeFilters();
                        if (pdfStream != null && pdfStream.getBytes().length == 3)
                        {
                            PdfDictionary2 parent = null;
                            if (dict.get("Parent") instanceof PdfDictionary2)
                            {
                                parent = (PdfDictionary2)dict.get("Parent");
                            }
                            else if (dict.get("Parent") instanceof PdfReference2)
                            {
                                parent =  ObjectCast.castTo(ObjectCast.castTo(dict.get("Parent"),PdfReference2.class).resolve(),PdfDictionary2.class);
                            }
                            if (parent != null && parent.hasKey(""))
                                dict.setPrimitive("", parent.get(""));
                            applyWidgetAppearance(dict, rect, subType, print);
                        }
                        else
                        {
                            applyAnnotationAppearance(dict, rect, subType);
                        }
                    }
                  //Apply annotation appearance stream
                    else if (!dict.hasKey("") && dict.hasKey("Parent"))
                    {
                        applyWidgetAppearance(dict, rect, subType, print);
                    }
                  //Apply link document annotation appearance stream
                    else if ("Link".equals(subType) && "".equals(type))

                    {
                        saveState();
                        drawAnnotation(null, null, rect, 0, subType);
                        restoreState();
                    }
                    //Draw annotation appearance without stream
                    else if (dict.hasKey("") && dict.hasKey("") && print)
                    {
                        applyRectAnnotation(dict, rect);
                    }
                    else if(dict.hasKey("") && !dict.hasKey(""))
                    {
                        PdfNumber pdfNumber = ObjectCast.castTo(dict.get(""),PdfNumber.class);
                        if (pdfNumber != null && pdfNumber.getIntValue() == 4)
                            applyRectAnnotation(dict, rect);
                        else if (dict.hasKey(""))
                        {
                        	   PdfName2 pdfNameObj = ObjectCast.castTo(dict.get(""),PdfName2.class);
                            if (EncodingUtil.xorDecode("").equals(pdfNameObj.getText()))
                            {
                                buildAnnotationAppearance(dict, rect);
                            }
                        }
                    }
                }
            }
    	}
    public void refresh()
    {
        CultureInfo culture = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
        if (contentElements != null)
        {
            // update dictionary entries
            PdfDictionary2 pageDictionary = null;
            for (ContentOperator operator : contentElements)
            {
                if (operator.getParent() instanceof PdfDictionary2)
                {
                    pageDictionary = ObjectCast.castTo(operator.getParent(),PdfDictionary2.class);
                    pageDictionary.setPrimitive(EscapeUtil.getKey(""), new PdfNumber(getGraphicState().getCtm().getValue()));
                    pageDictionary.setPrimitive(EncodingUtil.xorDecode(""), new PdfNumber(getGraphicState().getTextState().getValue()));
                }
                addRecord(operator);
            }
            if (pageDictionary != null)
            {
                // update dictionary entries
                pageDictionary.remove(EscapeUtil.getKey(""));
                pageDictionary.remove(EncodingUtil.xorDecode(""));
            }
        }

        if (getPath() != null && getPath().getPointCount() != 0)
        {
            getPath().finishPath();
            pageFont = new ClipRule();
            pageFont.setOwner(contentElements);
            pageFont.setValue(getPath());
        }
        ConfigManager.getInstance().setCulture(culture);
    }
    
    public boolean isVisible2() {
		return fillEnabled;
	}
    
    private void setGraphicsState(Glyph value) {
        getGraphicState().setClipPath(value);
   
    }

    public PageRenderer2 getParent() {
        return parent;
    }
    
    private void setLineSpacingFromOperator(String[] spacing) {
        wordSpacing = Float.parseFloat(spacing[0]);
    }

    @Override
    public void dispose()
    {
        disposeResources(true);
        ObjectRecycler.discard(this);
    }
    
    public Matrix getMatrix2()
    {
        return clipPath2;
    }

    public void setDirty(boolean value)
    {
        dirty = value;
    }
    /** Gets the type of the annotation. */
    private String getAnnotType()
    {
        return annotType;
    }
    
    private Float[] parseFloatArray(String values) {
        Float[] result = new Float[0];
        values = StringUtil.stripLeading(values, '[');
        values = StringUtil.trimTrailing(values, ']');
        values = values.replace("\n", " ");
        String[] items = StringUtil.splitByChar(values, ' ');
        List<Float> list = new List<Float>();
        if (items.length > 0)
        {
            for (String it : items)
            {
                String item = it;
                float value = 0.0f;
                if ("".equals(item))
                    continue;
                try
                {
                	value = Float.parseFloat(item);
                    if (value > 0)
                        list.add(value);
                }
                catch (com.spire.ms.System.Exception totalEx)
                {
                }
            }
            if (list.size() == 1)
                list.add(list.get_Item(0));
            result = new Float[list.size()];
            int idx = 0;
            for(Float f : list) {
            	result[idx++] = f;
            }
        }
        return result;
    }
    
    /**
     * Parses and renders the stream
     * in the page
     *
     * @return The collection of images parsed
     */
    public List<Sized> renderContents(boolean isAdjustImageRotate, boolean processImage, List[] bounds)
    {
        List<Sized> images = null;
        getCanvas().setMatrixTransform(new Matrix(1f,0f,0f,1f,0f,0f));

        if (contentElements != null)
        {
            for (ContentOperator operator : contentElements)
            {
                String operatorName = operator.getName();
                String[] operands = operator.getOperands();
                PdfStream parent = operator.getParent();
                for (char delimiter : delimiters)
                {
                    if (operatorName.contains(Character.toString(delimiter)))
                        operatorName = operatorName.replace(Character.toString(delimiter), "");
                }
                switch (operatorTable.indexOf(StringUtil.trimWhitespace(operatorName)))
                {
                    // Pop graphics state
                    case 2:
                        restoreState();
                        break;
                    // Push graphics state
                    case 1:
                        saveState();
                        break;
                    // concat matrix
                    case 4:
                        if (fontNameStack.size() == 0)
                            saveState();
                        if (!isTransparent()) {
                		
                		applyMatrix(operands);
                }
                        break;
                    // references an XObject (Form or Image XObject)
                    case 0:
                        String name = operands[0].replace("/", "");
                        if (resources.containsResource(name))
                        {
                            ResourceEntry2 entry = null;
                            if ((entry = ObjectCast.castTo(resources.getResource(name),ResourceEntry2.class)) == null)
                            {
                                entry = new ResourceEntry2(ObjectCast.castTo(resources.getResource(name),PdfDictionary2.class), name);
                            }
                            Sized[] image = null;
                            try
                            {
                                image = entry.loadImages(getCanvas(), resources, this, isAdjustImageRotate, processImage);
                            }
                            catch (final Exception ex)
                            {
                            	ex.printStackTrace();
                            }
                            if (image != null && image[0].getUserData() == null) {
                            		image[0].setUserData(name);
                            }
                            if (image != null && image.length > 0)
                            {
                                if (images == null)
                                    images = new List<Sized>();
                                images.addRange(image);
                                PdfUnitConvertor unitCvtr = new PdfUnitConvertor();
                                int i = 0;
                                float[] cropBoxArray = getCanvas().getTransformMatrix().getElements();
                                float imagePointX = 0f;
                                float imagePointY = 0f; 
                                float imageWidth = 1f;
                                float imageHeight = 1f;
                                int count = images.size();
                                while(bounds[0].size() < count) {
                                	imagePointX = getCanvas().getTransformMatrix().getElements()[4];
                                	imagePointY = getCanvas().getTransformMatrix().getElements()[5];									
                                	imageWidth = getCanvas().getTransformMatrix().getElements()[0];
                                    imageHeight = getCanvas().getTransformMatrix().getElements()[3];
                                    if (page != null) {
                                        i++;
                                        bounds[0].add(new Rectangle2(imagePointX,page.getCachedHeight()-Math.abs(imagePointY)-imageHeight, imageWidth, imageHeight));
                            			}
                                    else {
                                    		bounds[0].add(new Rectangle2(imagePointX, -imagePointY, imageWidth, imageHeight));
                                    }
                                }
                            }
                            break;
                        }
                        break;

                    //Set colour space for stroking (type 2)
                    case 23:
                    	   getGraphicState().setStrokeColorSpace(new ColorSpace(ColorSpaces.RGB));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 2)
                    case 22:
                        getGraphicState().setFillColorSpace(new ColorSpace(ColorSpaces.RGB));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    //Set colour space for stroking
                    case 21:
                        getGraphicState().setStrokeColorSpace(parseColor(operands));
                        break;
                    //Set colour space for nonstroking (type 1)
                    case 20:
                        getGraphicState().setFillColorSpace(parseColor(operands));
                        break;
                    //Set colour stroking color
                    case 27:
                    case 26:
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour for non stroking operation
                    case 25:
                    case 24:
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        
                        break;
                    case 31:
                    	getGraphicState().setStrokeColorSpace(ColorSpace.byName("DeviceCMYK"));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 3)
                    case 30:
                    	getGraphicState().setFillColorSpace(ColorSpace.byName("DeviceCMYK"));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    //Set colour space for stroking (type 3)
                    case 29:
                    	getGraphicState().setStrokeColorSpace(new ColorSpace(ColorSpaces.CMYK));
                        applyColorSpace(operands, EncodingUtil.xorDecode(""), getGraphicState().getStrokeColorSpace());
                        break;
                    //Set colour space for nonstroking (type 3)
                    case 28:
                    	getGraphicState().setFillColorSpace(new ColorSpace(ColorSpaces.CMYK));
                        applyColorSpace(operands, EscapeUtil.getKey(""), getGraphicState().getFillColorSpace());
                        break;
                    case 32:
                        // Inline image
                        Sized inlineImage = null;
                        try
                        {
                            inlineImage = ResourceEntry2.decodeImageWithOptions(this, getCanvas(), parent, isAdjustImageRotate, processImage);
                        }
                        catch (final Exception ex)
                        {
                        	ex.printStackTrace();
                        }

                        if (inlineImage != null)
                        {
                            if (images == null)
                                images = new List<Sized>();
                            images.add(inlineImage);
                        }
                        break;

                }
            }
        }
        return images;
    }
    
    @Override
    public void setWidth(float value)
    {
        alpha = value;
    }
    
    public ClipRule getResources()
    {
        return pageFont;
    }
    
}
