/*
 * A radio button group field. The constructor sets the radio bit in the field flags and a Btn type
 * entry, and the item collection is created on demand with this field as its owner. The selection
 * is an index into that collection, -1 until set. Setting it writes the chosen item's export value
 * into this field's dictionary and into the item widget's dictionary as a name. Drawing delegates
 * to each item in turn.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.RegistryKeyA;
import com.spire.pdf.packages.TokenParserBase;

public class PdfRadioButtonListField extends PdfField
{

	@Override
	public boolean getRequired()
	{
		return super.getRequired();
	}

	@Override
	public void setRequired(boolean value)
	{
		super.setRequired(value);
	}
	private int selectedIndex = -1;
	private PdfRadioButtonItemCollection items = null;

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		// The range check goes through getItems, which creates the collection if needed; with no
		// items, every index throws.
		if (value < 0 || value >= getItems().getCount())
		{
			throw new IllegalArgumentException(RegistryKeyA.localize(""));
		}
		if (selectedIndex != value)
		{
			selectedIndex = value;
			PdfRadioButtonListItem selItem = items.get(selectedIndex);
			getDictionary().setString("", selItem.getExportValue());
			getDictionary().setString("", selItem.getExportValue());
			selItem.getWidget().getDictionary().put("", new PdfName2(selItem.getExportValue()));
		}
	}

	public void setSelectedValue(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(TokenParserBase.localize(""));
		}
		for (int i = 0; i < items.getCount(); ++i)
		{
			// Each matching item is selected in turn, so the last item with that export value ends
			// up selected; with no match, the selection is left unchanged.
			if (items.get(i).getExportValue().equals(value))
				setSelectedIndex(i);
		}
	}

	public PdfRadioButtonListItem getSelectedItem()
	{
		PdfRadioButtonListItem selItem = null;
		if (selectedIndex != -1)
		{
			selItem = items.get(selectedIndex);
		}
		return selItem;
	}

	public String getSelectedValue()
	{
		return items.get(selectedIndex).getExportValue();
	}

	public PdfRadioButtonItemCollection getItems()
	{
		if (items == null)
		{
			items = new PdfRadioButtonItemCollection(this);
			getDictionary().setProperty("", items);
		}
		return items;
	}

	public PdfRadioButtonListField(PdfPageBase page, String name)
	{
		super(page, name);
		selectedIndex = -1;
		// The radio bit is ORed into the bit form of the existing flags, so any flags already set
		// are kept.
		setFieldFlags(FieldFlags3.fromBits(FieldFlags3.toBits(getFieldFlags()) | FieldFlags3.RADIO.getBits()));
		getDictionary().put("", new PdfName2("Btn"));

	}

	@Override
	public void draw()
	{
		for (int i = 0, count = getItems().getCount(); i < count; ++i)
		{
			try
			{
				getItems().get(i).draw();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
