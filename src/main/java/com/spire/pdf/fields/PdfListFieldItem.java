/*
 * Wraps one list option as a two-element PDF array of strings, an export value and display text,
 * and keeps Java-side copies in step with that array. valueIndex and textIndex decide the slot
 * order, which with the current 0 and 1 puts the value first and the text second. The setters
 * update both the copy and the matching array slot, and only when the new string differs.
 */
package com.spire.pdf.fields;

import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.CipherFactory3;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils;

public class PdfListFieldItem implements IPdfWrapper
{

	private int valueIndex = 0;
	private int textIndex = 1;
	private String text = "";
	private String value = "";
	private PdfArray backing;

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(CipherFactory3.unscramble(""));
		}
		if (!StringHelper.sameOrEqual(this.value, value))
		{
			this.value = value;
			((PdfString) backing.get(valueIndex)).setStringValue(this.value);
		}
	}

	public PdfListFieldItem(String text, String value)
	{
		this.backing = new PdfArray();
		initialize(text, value);
	}

	private void initialize(String text, String value)
	{
		// Entries are added in index order so each string lands in the slot its index names.
		if (valueIndex < textIndex)
		{
			backing.add(new PdfString(value));
			backing.add(new PdfString(text));
		}
		else
		{
			backing.add(new PdfString(text));
			backing.add(new PdfString(value));
		}
		this.text = text;
		this.value = value;

	}

	public String getText()
	{
		return text;
	}

	public PdfListFieldItem()
	{
		this.backing = new PdfArray();
		// Fills both slots from the empty defaults, so the array always has two entries for the
		// setters to overwrite.
		initialize(text, value);
	}

	public void setText(String value)
	{
		if (value == null)
			throw new NullPointerException("Text");
		if (!StringHelper.sameOrEqual(text, value))
		{
			text = value;
			((PdfString) backing.get(textIndex)).setStringValue(text);
		}
	}

	@Override
	@InternalApi
	@Deprecated
	public  PdfObject2 getElement()
	{
		return backing;
	}
}
