/*
 * Reads and writes the properties of an existing free-text annotation directly through the PDF
 * dictionary and cross table given to the constructor. Most getters fall back to a value when an
 * entry is missing or has another type: an empty string for text, DateTime.MinValue for dates, 1
 * for opacity and width, Solid for border style, and an empty color. getIntent instead throws when
 * it finds no recognized name. The Date accessors wrap the DateTime ones through DateTime.toJava.
 */
package com.spire.pdf.annotations;

import com.spire.ms.System.DateTime;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.ChunkReader;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringIndex;

import java.util.Date;

public class PdfFreeTextAnnotationWidget extends PdfStyledAnnotationWidget
{

	public void setAuthor(String value)
	{
		getDictionary().setPrimitive("",
				new PdfString(value));
	}

	/**
	 * Returns a width of 1 when there is no border object.
	 */
	public float getBorderWidth()
	{
		if (getBorder() == null)
			return 1;
		return (getBorder().getWidth());

	}

	public String getSubject()
	{
		if (getDictionary().hasKey("Subj"))
		{
			PdfString str = VariantConverter.castTo(getDictionary().get("Subj"),
					PdfString.class);
			if (str != null)
				return str.getStringValue();
		}
		return "";
	}

	public void setCreationDate(Date value)
	{
		getDictionary().setDate("CreationDate",
				value);
	}

	/**
	 * Recognizes only two intent names, mapping them to FreeTextCallout and FreeTextTypeWriter; a
	 * missing entry, a non-name value or any other name throws IllegalArgumentException.
	 */
	public PdfAnnotationIntent getIntent()
	{
		PdfName2 name;
		name = VariantConverter.castTo(getDictionary().get(
				""), PdfName2.class);
		if (name != null)
		{
			if (ChunkReader.transformChars("").equals(name.getName()))
				return PdfAnnotationIntent.FreeTextCallout;
			if (MessageDecoder.decode("").equals(name.getName()))
				return PdfAnnotationIntent.FreeTextTypeWriter;
		}
		throw new IllegalArgumentException(ChunkReader.transformChars(""));
	}

	/**
	 * Returns MinValue when the entry is absent or is not a string; otherwise the dictionary
	 * parses the string.
	 */
	public DateTime getModifiedDateTime()
	{
		if (getDictionary().hasKey(""))
		{
			PdfString dateString = VariantConverter.castTo(getDictionary().get(
					""), PdfString.class);
			if (dateString != null)
				return getDictionary().parseDate(dateString);
		}
		return DateTime.MinValue;
	}

	public PdfFreeTextAnnotationWidget(PdfDictionary dic, PdfObjectUtil ct)
	{
		super(dic, ct);

		setDictionary(dic);
		setCrossTable(ct);
	}

	public String getAuthor()
	{
		if (getDictionary().hasKey(""))
		{
			PdfString str = VariantConverter.castTo(getDictionary().get(
					""), PdfString.class);
			if (str != null)
				return str.getStringValue();
		}
		return "";
	}

	public Date getCreationDate()
	{
		return DateTime.toJava(getCreationDateTime());
	}

	/**
	 * The entry must exist as a string, because the cast result is dereferenced directly. When the
	 * marker is found at index i, only the characters before i-1 are kept, so a marker at index 6
	 * keeps the first five characters. That text is split on spaces, and exactly three parts
	 * become float RGB components; any other count, or no marker, gives the empty color.
	 */
	public PdfRGBColor getBorderColor()
	{
		String temp = VariantConverter.castTo(getDictionary().get(
				""), PdfString.class)
				.getStringValue();
		int index;
		if ((index = temp.indexOf("")) != -1)
		{
			temp = temp.substring(0, index - 1);
			String[] col = StringHelper.splitByChar(temp, ' ');
			if (col.length == 3)
				return new PdfRGBColor(Float.parseFloat(col[0]),
						Float.parseFloat(col[1]), Float.parseFloat(col[2]));
		}
		return PdfRGBColor.getEmpty();
	}

	public void setModifiedDate(Date value)
	{
		getDictionary().setDate("", value);
	}

	public Date getModifiedDate()
	{
		return DateTime.toJava(getModifiedDateTime());
	}

	/**
	 * Returns 1 (fully opaque) when the entry is missing or is not a number.
	 */
	public float getOpacity()
	{
		if (getDictionary().hasKey(""))
		{
			PdfNumber num = VariantConverter.castTo(getDictionary().get(
					""), PdfNumber.class);
			if (num != null)
				return num.getValue();
		}
		return 1F;
	}

	public void setSubject(String value)
	{
		getDictionary().setPrimitive("Subj", new PdfString(value));
	}

	/**
	 * The position of each name is the case number used in getBorderStyle: 0 Solid, 1 Dashed, 2
	 * Beveled, 3 Inset, 4 Underline.
	 */
	private static final StringIndex borderStyleLookup = new StringIndex(
			"",
			"",
			"",
			"", "");

	public PdfBorderStyle getBorderStyle()
	{
		PdfDictionary borderDic = VariantConverter.castTo(getDictionary().get(
				""), PdfDictionary.class);
		if (borderDic != null)
		{
			PdfName2 style = VariantConverter.castTo(borderDic.get(
					""), PdfName2.class);
			if (style != null)
			{
				// Any index outside 0 to 4 falls out of the switch to Solid, the same result as a
				// missing border dictionary or style entry.
				switch (borderStyleLookup.indexOf(style.getName()))
				{

				case 0:
					return PdfBorderStyle.Solid;
				case 1:
					return PdfBorderStyle.Dashed;
				case 2:
					return PdfBorderStyle.Beveled;
				case 3:
					return PdfBorderStyle.Inset;
				case 4:
					return PdfBorderStyle.Underline;
				}
			}
		}
		return PdfBorderStyle.Solid;
	}

	/**
	 * Backs getCreationDate and returns MinValue when the entry is absent or is not a string.
	 */
	private DateTime getCreationDateTime()
	{

		if (getDictionary().hasKey("CreationDate"))
		{
			PdfString dateString = VariantConverter.castTo(getDictionary().get(
					"CreationDate"), PdfString.class);
			if (dateString != null)
				return getDictionary().parseDate(dateString);

		}
		return DateTime.MinValue;
	}
}
