/*
 * Builds a GradientBrush2 from the current element of a TokenReader3 and from its children.
 * readOutline stores the reader through the inherited setReader and then reads the element's own
 * attributes. It then walks the child elements, and each child sets a brush, style, color space,
 * opacity, path or fill on the result. Every attribute or element name is turned into a number by
 * keywordTable.indexOf, and switch statements map that number to small integer codes, with a
 * default for any value that does not match. The reader field and the lazily created action
 * handler are shared by all the parsing methods.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfConvertOptions;
import com.spire.pdf.graphics.PdfStringLayouter;

public class BookmarkReader extends ReaderContext implements OutlineFormatReader {

	public BookmarkReader(ResourceProvider3 context) {
		super(context);
	}


	@Override
	public OutlineFormat readOutline(TokenReader3 reader) {
		// Returns before setReader runs, so an element with the wrong name leaves the stored
		// reader as it was.
		if(!PdfConvertOptions.decodeText("").equals(reader.getLocalName()))
        {
            return null;
        }

		setReader(reader);
        GradientBrush2 root = new GradientBrush2();
        // Attributes are taken from the current element before writeOutline moves the reader into
        // its children.
        applyOutlineProperties(root);
        writeOutline(root);
        return root;
	}


	 
	/**
	 * Created on first use by getAction unless setAction has already supplied a handler.
	 */
	private ObjectHandler2 action;
	/**
	 * The switch statements use fixed numbers from this table, so reordering the entries in the
	 * static block changes every mapping.
	 */
	private static final StringIndex keywordTable;

	private void writeOutline(GradientBrush2 outline)
	{
		// Loops until readToNextChild returns false. When several children set the same property,
		// the later one wins: for example, children for cases 4 and 5 both call setBrush, and
		// cases 8, 9 and 10 all set the opacity.
		while(reader.readToNextChild(PdfStringLayouter.decodeString(""))){
            String attributeName = reader.getLocalName();
            switch (keywordTable.indexOf(attributeName))
            {
            	case 4:
            		outline.setBrush(parseFontStyle());
            		break;
            	case 5:
            		outline.setBrush(readItemList());
            		break;
            	case 6:
            		outline.setStyle(new PenStrokeStyle());
            		applyEndStyle(outline.getStyle());
            		break;
            	case 7:
            		outline.setColorSpace(new OutlineColorSpace());
            		applyEndStyle(outline.getColorSpace());
            		break;
            	case 8:
            		outline.setOpacity(2);
            		break;
            	case 9:
            		applyDefaultText(outline);
            		break;
            	case 10:
            		outline.setOpacity(1);
            		break;
            	case 11:
            		finishReadingState();
            		break;
            	case 0:
            	case 1:
            	case 2:
            	case 3:
                    // Cases 0 to 3 are all handed to the action handler, which reads that child
                    // with the same reader.
                    outline.setFill(getAction().read(reader));
            		break;
            	default:
            		// Unknown children are passed to finishReading so the loop can move on to the
            		// next sibling.
            		finishReading();
            		break;
            }
        
		}
	}

	

	private void applyOutlineProperties(GradientBrush2 outline)
	{
		outline.setWidth(readFloatValue());
        outline.setMode(parseBlendMode());
        outline.setTileMode(parseBorderStyle());
        outline.setKind(parseLayoutMode());
    }
	/**
	 * Sets opacity code 3 and a path built from a double attribute, which is 0 when the attribute
	 * is absent.
	 */
	private void applyDefaultText(GradientBrush2 outline)
	{
		 outline.setOpacity(3);
	        outline.setPath(new ScaledFraction(((double) (getReader()).getAttributeDouble(PdfConvertOptions.decodeText(""), (double)0))));


	}
	
	

	/**
	 * Case 12 gives 0 and case 14 gives 1; case 13 and any unmatched value give 2.
	 */
	private int parseAttributeValue(String attributeName){
		String value;
		switch(keywordTable.indexOf(value=reader.getAttribute(attributeName,"")))
		{
		case 12:
			return 0;
		case 13:
		default:
			return 2;
		case 14:
			return 1;
		}
	}

	/**
	 * Cases 39 to 42 give codes 1 to 4; case 38 and any unmatched value give 0.
	 */
	private int parseBlendMode()
	{
	        switch(keywordTable.indexOf(reader.getAttribute(PdfStringLayouter.decodeString(""), "")))
	        {
	        case 38:
	        default:
	            return 0;
	        case 39:
	            return 1;
	        case 40:
	            return 2;
	        case 41:
	            return 3;
	        case 42:
		        return 4;
	        }
	    }
	/**
	 * The order of the codes is not sequential: case 17 gives 4 and case 16 gives 5, while case 15
	 * and unmatched values give 0.
	 */
	private int parseDisplayMode()
	{
		 switch(keywordTable.indexOf(reader.getAttribute("", "")))
		        {
		        case 20:
		            return 1;
		        case 18:
		            return 2;
		        case 19:
		            return 3;
		        case 16:
		            return 5;
		        case 17:
		            return 4;
		        case 15:
		        default:
		            return 0;
		        }
	    }

	/**
	 * Collects each child matching case 32 as a width and height pair in the CustomStyle's item
	 * list and skips other children. It stops when there are no children left, and with none it
	 * returns an empty list.
	 */
	private SprmDescriptor readItemList()
	    {
	        BookmarkReader context = this;
	        CustomStyle itemList = new CustomStyle();
	        do
	        {
	            if(!context.reader.readToNextChild(PdfStringLayouter.decodeString("")))
	            {
	                break;
	            }
	            switch(keywordTable.indexOf(reader.getLocalName()))
	            {
	            case 32:
	                ScaledFractionPair size = createDimensions();
	                msArrayList.add((itemList.getItems()), size);
	                break;
	            default:
	                context.finishReading();
	                break;
	            }
	        } while(true);
	        return itemList;
	    }
	/**
	 * For example, case 30 sets value 8. An unmatched attribute leaves the PresetStyle with
	 * whatever value its constructor set.
	 */
	private SprmDescriptor parseFontStyle()
	{
		PresetStyle style = new PresetStyle();
        switch(keywordTable.indexOf(reader.getAttribute(PdfStringLayouter.decodeString(""), "")))
        {
        case 21:
            style.setValue(0);
            break;
        default:
            break;
        case 30:
        	style.setValue(8);
            break;
        case 25:
        	style.setValue(2);
            break;
        case 31:
        	style.setValue(9);
            break;
        case 29:
        	style.setValue(10);
            break;
        case 23:
        	style.setValue(1);
            break;
        case 27:
        	style.setValue(6);
            break;
        case 28:
        	style.setValue(7);
            break;
        case 22:
        	style.setValue(3);
            break;
        case 24:
        	style.setValue(4);
            break;
        case 26:
        	style.setValue(5);
            break;
        }
        return style;
    }
	
	/**
	 * Width and height come from two separate double attributes, and each is 0 when its attribute
	 * is missing.
	 */
	private ScaledFractionPair createDimensions()
    {
        ScaledFractionPair dim = new ScaledFractionPair();
        dim.setWidth(new ScaledFraction(((double) (reader.getAttributeDouble("", (double)0))))
	    );
        dim.setHeight(new ScaledFraction(((double) (reader.getAttributeDouble(PdfConvertOptions.decodeText(""), (double)0))))
        	);
        return dim;
    }

	private double readFloatValue()
	    {
	        return ((double) (reader.getAttributeDouble("", (double)0)));
	    }
	
	public void setAction(ObjectHandler2 value)
    {
        action = value;
    }

    /**
     * Builds an OperatorTableImpl from this reader's context once and then reuses it for every
     * later fill child.
     */
    public ObjectHandler2 getAction()
{
    if(action == null)
    {
        action = new OperatorTableImpl(getContext());
    }
    return action;
}
    /**
     * Case 35 gives 2 and case 36 gives 0; case 37 and any unmatched value give 1.
     */
    private int parseBorderStyle()
	{
	        switch(keywordTable.indexOf(reader.getAttribute(PdfStringLayouter.decodeString(""), "")))
	        {
	        case 35:
	            return 2;
	        case 37:
	        default:
	            return 1;
	        case 36:
	            return 0;
	        }
	    }
	
	/**
	 * Used for both PenStrokeStyle and OutlineColorSpace children. It fills bits per sample and
	 * flags through parseAttributeValue and fills the color type through parseDisplayMode.
	 */
	private void applyEndStyle(FormatSettings endStyle)
    {
        endStyle.setBitsPerSample(parseAttributeValue((PdfConvertOptions.decodeText(""))));
        endStyle.setColorType(parseDisplayMode());
        endStyle.setFlags(parseAttributeValue(("")));
    }
	
	/**
	 * Only case 34 gives 1; case 33 and every other value give 0.
	 */
	private int parseLayoutMode()
    {
        switch(keywordTable.indexOf(reader.getAttribute(PdfConvertOptions.decodeText(""), "")))
        {
        default:
            return 0;
        case 34:
            return 1;
        case 33:
            return 0;
        }
    }

	static 
	{
		keywordTable = new StringIndex(PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				"",
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				"", "",
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				"",
				"dot",
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				"",
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				"",
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""),
				PdfStringLayouter.decodeString(""),
				PdfConvertOptions.decodeText(""));
	}

}
