package com.spire.pdf.bookmarks;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.CommonAttributes;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SprmParser;
import com.spire.pdf.packages.VariantConverter;

/** 
 Represents a bookmark or outline in the PDF document
*/
public class PdfBookmark extends PdfBookmarkCollection
{
	/** 
	  确定 title
	  
	  @param value The title.
	*/
	public void setTitle(String value)
	{
		if (value == null)
		{
			throw new NullPointerException("Title");
		}
	
		getDictionary().setString("Title", value);
	}
	
	private PdfBookmark previous;
	
	private PdfTextStyle displayStyle;
	/** 
	 Gets the action of the Item.
	*/
	private PdfAction action;
	
	private PdfBookmarkCollection parent;
	
	/** 
	 Gets the action of the item.
	*/
	public PdfAction getAction()
	{
		return action;
	}
	
	/** 
	 Gets the parent PdfBookmarkCollection collection.
	*/
	public PdfBookmarkCollection getParent()
	{
		return parent;
	}
	
	/** 
	 Set destination of the item.
	*/
	public void setDestination(PdfDestination value)
	{
		if (value == null)
		{
			throw new NullPointerException(SprmParser.getMessage(""));
		}
	
		destination = value;
	
		getDictionary().putWrapper("Dest", value);
	}
	
	
	/** 
	 Gets or sets next linked bookmark item.
	*/
	private PdfBookmark next;
	
	/** 
	 Sets the next linked bookmark item.
	*/
	public void setNext(PdfBookmark value)
	{
		if (next != value)
		{
			next = value;
			getDictionary().setItem("Next", new PdfReference2(next));
		}
	}
	
	public PdfBookmark getNext()
	{
		return next;
	}
	
	
	public void setAction(PdfAction value)
	{
		if (action != value)
		{
			action = value;
			getDictionary().setItem("", new PdfReference2(action.getDictionary()));
		}
	}
	
	
	/** 
	 Gets or sets the color of the bookmarks.
	*/
	private PdfRGBColor color;
	
	public void setColor(PdfRGBColor value)
	{
		if (color != value)
		{
			color = value;
	
			applyColor();
		}
	}
	
	
	/** 
	 Gets the title.
	*/
	public String getTitle()
	{
		PdfString str = VariantConverter.castTo(getDictionary().get("Title"), PdfString.class);
	
		String result = null;
		if (str != null)
		{
			result = str.getStringValue();
		}
	
		return result;
	}
	
	
	/** 
	 Gets the previous bookmark.
	*/
	public PdfBookmark getPrevious()
	{
		return previous;
	}
	
	
	/** 
	 Apply bookmark display style.
	*/
	private void applyDisplayStyle()
	{
		if (displayStyle == PdfTextStyle.Regular)
		{
			getDictionary().remove("");
		}
		else
		{
			getDictionary().setInt("", displayStyle.getValue());
		}
	}
	
	
	/** 
	 Gets the style that the text appears in on-screen.
	*/
	public PdfTextStyle getDisplayStyle()
	{
		return displayStyle;
	}
	
	
	/** 
	 Gets destination of the item.
	*/
	private PdfDestination destination;
	
	public PdfDestination getDestination()
	{
		return destination;
	}
	/** 
	 Sets the style that the text appears in on-screen.
	*/
	public void setDisplayStyle(PdfTextStyle value)
	{
		if (displayStyle != value)
		{
			displayStyle = value;
	
			applyDisplayStyle();
		}
	}
	
	
	private void applyColor()
	{
		PdfDictionary dictionary = this.getDictionary();
	
		boolean hasTextColorKey = (PdfArray2)VariantConverter.castTo(dictionary.get(""), PdfArray2.class) != null;
	
		if (hasTextColorKey && color.isEmpty())
		{
			dictionary.remove("");
			return;
		}
	
		dictionary.setPrimitive("", color.toRgbPdfArray());
	}
	
	
	/** 
	 Sets the parent PdfBookmarkCollection collection.
	*/
	public void setParent(PdfBookmarkCollection value)
        {
            parent = value;
        }
	
	public void setPrevious(PdfBookmark value)
	{
		if (previous != value)
		{
			previous = value;
	
			getDictionary().setItem("Prev", new PdfReference2(previous));
		}
	}
	
	/** 
	 Initializes a new instance of the PdfBookmark class.
	
	 @param parent The nownig of tree collection.
	 @param title The items title.
	 @param previous The previous item.
	 @param next The next item.
	*/
	public PdfBookmark(String title, PdfBookmarkCollection parent, PdfBookmark previous, PdfBookmark next)
	{
		if (parent == null)
		{
			throw new NullPointerException("parent");
		}
		if (title == null)
		{
			throw new NullPointerException("title");
		}
	
		this.setParent(parent);
	
		this.setPrevious(previous);
		this.setNext(next);
	
		this.setTitle(title);
	}
	
	/** 
	 Gets the color of the bookmarks.
	*/
	public PdfRGBColor getColor()
	{
		return color;
	}
	
	/** 
	 Initializes a new instance of the PdfBookmark class.
	
	 @param parent The nownig of tree collection.
	 @param title The items title.
	 @param dest The items destination.
	 @param previous The previous item.
	 @param next The next item.
	*/
	public PdfBookmark(String title, PdfBookmarkCollection parent, PdfBookmark previous, PdfBookmark next, PdfDestination dest)
	{
		this(title, parent, previous, next);
	
	
		if (dest == null)
		{
			throw new NullPointerException(CommonAttributes.getMessage(""));
		}
	
		this.setDestination(dest);
	}
	
	/** 
	 Initializes a new instance of the PdfBookmark class from an existing dictionary.
	
	 @param dictionary The bookmark dictionary.
	 @param crossTable The cross table.
	*/
	public PdfBookmark(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary, crossTable);
	}
}
