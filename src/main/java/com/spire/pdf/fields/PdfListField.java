/*
 * Abstract base for list-style form fields that holds the item collection, the current selection
 * and the commit-on-selection-change flag. The collection is created lazily and registered in the
 * field dictionary under Opt on first access. Selections, whether made by index or by export
 * value, go through applySelection, which checks ranges, records the indexes and writes them to
 * the dictionary as a PDF array in descending order.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.Strings2;
import com.spire.pdf.packages.TableBuilder;

import java.util.Arrays;

public abstract class PdfListField extends PdfAppearanceField
{

	private boolean commitOnSelChange = false;
	private PdfListFieldItemCollection items = null;
	/**
	 * Starts as a single -1, meaning nothing is selected; getSelectedItems and getSelectedValues
	 * look these indexes up directly in the collection.
	 */
	private int selectedIndexes[] = new int[] { -1 };

	public PdfListField()
	{

	}

	@Override
	public void reset()
	{
		super.reset();
		PdfName2 emptyVal = new PdfName2("");
		this.getDictionary().put("", emptyVal);
	}

	public void applySelection(int[] indexes)
	{
		for (int k = 0; k < indexes.length; ++k)
		{
			// Each index must lie in [0, item count); with three items, {0, 3} throws before
			// anything is stored.
			if (indexes[k] < 0 || indexes[k] >= getItems().getCount())
				throw new IllegalArgumentException(Strings2.localize(""));
		}
		if (selectedIndexes != indexes)
		{
			selectedIndexes = indexes;
			// Sorting happens in place on the array just stored, so the field keeps ascending
			// order while the dictionary gets the reverse: {2, 0, 1} is kept as {0, 1, 2} and
			// written as [2 1 0].
			Arrays.sort(indexes);
			// stored in descending order
			int[] newIndexes = new int[indexes.length];
			for (int i = indexes.length - 1, j = 0; i > -1; --i)
				newIndexes[j++] = indexes[i];
			PdfArray indexesArray = new PdfArray(newIndexes);
			this.getDictionary().put("", indexesArray);
		}
	}

	@Override
	public void draw()
	{
		super.draw();
	}

	public PdfListFieldItemCollection getItems()
	{
		if (items == null)
		{
			items = new PdfListFieldItemCollection();
			// Registered only when the collection is first created, so the dictionary entry is set
			// once.
			getDictionary().setProperty("Opt", items);
		}
		return items;
	}

	public void setCommitOnSelChange(boolean value)
	{
		if (value != commitOnSelChange)
		{
			commitOnSelChange = value;
			if (commitOnSelChange)
			{
				// Same clone, edit and write-back pattern as the multi-select flag.
				java.util.EnumSet flags = (java.util.EnumSet)getFieldFlags().clone();
				flags.add(FieldFlags3.COMMIT_ON_SEL_CHANGE);

				setFieldFlags(flags);
			}
			else
			{

				java.util.EnumSet flags = ((java.util.EnumSet)getFieldFlags().clone());
				flags.remove(FieldFlags3.COMMIT_ON_SEL_CHANGE);
				setFieldFlags(flags);
			}
		}
	}

	public boolean getCommitOnSelChange()
	{
		return commitOnSelChange;
	}

	public PdfListField(PdfPageBase page, String name) throws Exception
	{
		super(page, name);
	}

	public void setSelectedValues(String[] value)
	{
		if (value == null)
		{
			throw new NullPointerException(TableBuilder.decodeString(""));
		}
		int[] indexes = new int[value.length];
		for (int i = 0; i < value.length; ++i)
		{
			for (int j = 0; j < items.getCount(); ++j)
			{
				// A value with no matching item keeps the array's default index 0, and when
				// several items share a value the last match wins.
				if (items.getItem(j).getValue().equals(value[i]))
					indexes[i] = j;
			}
		}
		applySelection(indexes);
	}

	public PdfListFieldItem[] getSelectedItems()
	{
		return items.getItemsAt(selectedIndexes);
	}

	public int[] getSelectedIndexes()
	{
		return selectedIndexes;
	}

	public String[] getSelectedValues()
	{
		PdfListFieldItem[] values = items.getItemsAt(selectedIndexes);
		String[] names = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			names[i] = values[i].getValue();
		return names;
	}
}
