/*
 * Keeps the radio items of one radio button list field in the inherited object list and in a
 * parallel PDF array of references, with matching positions in both. Adding or inserting attaches
 * the item to the owning field. Removing by item or clearing detaches it by attaching it to null,
 * while removeAt drops the entry from both sequences without detaching. getElement exposes the
 * reference array, and the owning field registers this collection in its dictionary.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FormatTokens;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StringTableLine;

public class PdfRadioButtonItemCollection extends PdfCollection implements IPdfWrapper
{

	private PdfArray backing = null;
	/**
	 * The field that each added or inserted item is attached to; only the constructor sets it.
	 */
	private PdfRadioButtonListField owner = null;

	private void insertAt(int index, PdfRadioButtonListItem item) throws Exception
	{
		// The array holds a reference object wrapping the item rather than the item's own element.
		backing.insert(index, new PdfReference2(item));
		item.attachTo(owner);
		this.getList().insertItem(index, item);
	}

	private void clearAll() throws Exception
	{
		// Items are detached before the sequences are emptied, since afterwards the list can no
		// longer reach them.
		for (Object item : this.getList())
		{
			((PdfRadioButtonListItem) item).attachTo(null);
		}

		backing.clear();
		this.getList().clear();
	}

	public PdfRadioButtonItemCollection(PdfRadioButtonListField owner)
	{
		this.backing = new PdfArray();
		this.owner = owner;
	}

	public void removeAt(int index)
	{
		if (index < 0 || index >= this.getList().size())
		{
			throw new IllegalArgumentException(StringTableLine.localize(""));
		}

		PdfRadioButtonListItem item = (PdfRadioButtonListItem) this.getList().get_Item(index);
		backing.removeAt(index);

		this.getList().removeAt(index);
	}

	private int addInternal(PdfRadioButtonListItem item) throws Exception
	{
		backing.add(new PdfReference2(item));
		item.attachTo(owner);
		this.getList().addItem(item);
		return this.getList().size() - 1;
	}

	public void insert(int index, PdfRadioButtonListItem item) throws Exception
	{
		if (item == null)
		{
			throw new NullPointerException(FormatTokens.localize(""));
		}
		insertAt(index, item);
	}

	public void remove(PdfRadioButtonListItem item) throws Exception
	{
		if (item == null)
		{
			throw new NullPointerException(StringTableLine.localize(""));
		}
		removeInternal(item);
	}

	public boolean contains3(PdfRadioButtonListItem item)
	{
		return this.getList().contains(item);
	}

	public PdfRadioButtonListItem get(int index)
	{
		return (PdfRadioButtonListItem) this.getList().get_Item(index);
	}

	public int indexOf3(PdfRadioButtonListItem item)
	{
		return this.getList().indexOf(item);
	}

	@Override
	@InternalApi
	@Deprecated
	public  PdfObject2 getElement()
	{
		return backing;
	}

	private void removeInternal(PdfRadioButtonListItem item) throws Exception
	{
		// An item not in the list is ignored, so removing it a second time has no effect.
		if (this.getList().contains(item))
		{
			int index = this.getList().indexOf(item);
			backing.removeAt(index);
			item.attachTo(null);
			this.getList().removeAt(index);
		}
	}

	public int add(PdfRadioButtonListItem item) throws Exception
	{
		if (item == null)
		{
			throw new NullPointerException(FormatTokens.localize(""));
		}
		return addInternal(item);
	}

	public void clear3() throws Exception
	{
		clearAll();
	}
}
