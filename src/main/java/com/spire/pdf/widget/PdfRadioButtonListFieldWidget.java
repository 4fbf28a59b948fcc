package com.spire.pdf.widget;

import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;

/**
 * A radio button group read from a document: a button field with the Radio flag, one widget for
 * each button, the value (V) naming the on state of the button that is selected.
 */
public class PdfRadioButtonListFieldWidget extends PdfStateFieldWidget
{
	public PdfRadioButtonListFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary, crossTable, new PdfStateWidgetItemCollection());
	}

	@Override
	public PdfStateWidgetItem createWidgetItem(int index, PdfDictionary dictionary)
	{
		return new PdfStateWidgetItem(this, index, dictionary);
	}

	/** Selects the button whose on state is named by the value; the others turn off. */
	public void selectValue(String value)
	{
		for (int i = 0; i < getWidgetItems().getCount(); i++)
		{
			PdfStateWidgetItem item = getWidgetItems().get(i);
			// A null value matches no button, so it always ends in the exception below.
			if (value != null && value.equals(getOnStateName(item.getDictionary(), getCrossTable())))
			{
				item.setChecked(true);
				return;
			}
		}
		// Reached when no button's on state equals the value; no item has been changed by then.
		throw new IllegalArgumentException("value");
	}
}
