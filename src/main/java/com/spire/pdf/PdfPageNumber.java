/*
 * Keeps a section's page-numbering settings (prefix, starting number and numbering style) as
 * entries of one PDF dictionary, which getElement exposes. Each getter reads its entry back and
 * returns a default (null, -1 or None) when the entry is not of the expected PDF type. Each setter
 * stores the value, or removes the entry for null, negative or None input. Styles are written
 * through toStyleName and read back through parseNumberStyle.
 */
package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.ErrorMessages36;
import com.spire.pdf.packages.Internal;
import com.spire.pdf.packages.StringHelper;

/**
 * 
 *  Represents the automatic page numbering of a section.
 */
public class PdfPageNumber implements IPdfWrapper
{
	/**
	 * This dictionary is the only state; every getter and setter works on its entries.
	 */
	private PdfDictionary dictionary = new PdfDictionary();

	@Internal
	@Override
	@Deprecated
	public PdfObject2 getElement()
	{
		// Returns the field itself, so later setter calls change what the caller already holds.
		return dictionary;
	}

	/**
	 * 
	 *  Gets or sets the prefix which will be added at the beginning of page number.
	 */
	public String getPrefix()
	{
		String prefix = null;
		PdfString text;
		if ((text = VariantConverter.castTo(dictionary.get(""), PdfString.class)) != null)
		{
			prefix = text.getStringValue();
		}
		return prefix;
	}

	public void setPrefix(String value)
	{
		// A null value, or one that sameOrEqual matches against the literal, removes the entry, so
		// getPrefix then returns null.
		if (value != null && !StringHelper.sameOrEqual(value, ""))
		{
			dictionary.setString("", value);
		}
		else
		{
			dictionary.remove("");
		}
	}

	/**
	 * 
	 *  Gets or sets the starting page number.
	 */
	public int getStartNumber()
	{
		// -1 stands for an unset start number, and setStartNumber(-1) removes the entry, so -1
		// comes back again.
		int startNumber = -1;
		PdfNumber number;
		if ((number = VariantConverter.castTo(dictionary.get(""), PdfNumber.class)) != null)
		{
			startNumber = number.getIntValue();
		}
		return startNumber;
	}

	private static PdfNumberStyle parseNumberStyle(String name)
	{
		PdfNumberStyle result = PdfNumberStyle.None;
		if (name != null && !StringHelper.sameOrEqual(name, ""))
		{
			// The name's index in styleNames picks the style, e.g. index 3 gives Upper_Roman; any
			// index outside 0 to 4 throws.
			switch (styleNames.indexOf(name))
			{
				case 0:
					return PdfNumberStyle.Numeric;
				case 1:
					return PdfNumberStyle.Upper_Latin;
				case 2:
					return PdfNumberStyle.Lower_Latin;
				case 3:
					return PdfNumberStyle.Upper_Roman;
				case 4:
					return PdfNumberStyle.Lower_Roman;
				default:
					throw new IllegalArgumentException(ErrorMessages36.getString(""));
			}
		}
		return result;
	}

	/**
	 * 
	 *  Sets the starting page number.
	 * 
	 * @param value Specifies the starting page number.
	 */
	public void setStartNumber(int value)
	{
		// Zero is stored but negatives are not: setStartNumber(0) reads back 0, while
		// setStartNumber(-7) reads back -1.
		if (value < 0)
		{
			dictionary.remove("");
		}
		else
		{
			dictionary.setInt("", value);
		}
	}

	/**
	 * 
	 *  Gets or sets the automatic page numbering style.
	 */
	public PdfNumberStyle getNumberStyle()
	{
		PdfNumberStyle numberStyle = PdfNumberStyle.None;
		PdfName2 name;
		if ((name = VariantConverter.castTo(dictionary.get(""), PdfName2.class)) != null)
		{
			// A stored name that parseNumberStyle does not recognize makes this getter throw
			// IllegalArgumentException.
			numberStyle = parseNumberStyle(name.getValue());
		}
		return numberStyle;
	}

	/**
	 * 
	 *  Sets the automatic page numbering style.
	 * 
	 * @param value Specifies the automatic page numbering style.
	 */
	public void setNumberStyle(PdfNumberStyle value)
	{
		String styleName;
		if ((styleName = toStyleName(value)) != null && !StringHelper.sameOrEqual(styleName, ""))
		{
			dictionary.setNameValue("", styleName);
		}
		else
		{
			dictionary.remove("");
		}
	}

	private static String toStyleName(PdfNumberStyle style)
	{
		String styleName = null;
		// A null style makes this switch throw NullPointerException; None leaves styleName null,
		// so setNumberStyle(None) removes the entry.
		switch (style)
		{
			case None:
				break;
			case Numeric:
				styleName = "";
				break;
			case Lower_Latin: 
				styleName = "";
				break;
			case Lower_Roman: 
				styleName = "";
				break;
			case Upper_Latin:
				styleName = "";
				break;
			case Upper_Roman:
				styleName = "";
				break;
			default:
				throw new IllegalArgumentException(ErrorMessages.getMessage(""));
		}
		return styleName;
	}

	/**
	 * The order of these names must match the case order in parseNumberStyle.
	 */
	private static final StringIndex styleNames = new StringIndex("", "", "", "", "");
	/**
	 * 
	 *  Initializes a new instance of the PdfPageNumber class.
	 */
	public PdfPageNumber()
	{

		// Seeds two name entries before any setter runs.
		dictionary.setItem("",new PdfName2(ErrorMessages36.getString("")));
		dictionary.setItem("",new PdfName2(""));
	}


}
