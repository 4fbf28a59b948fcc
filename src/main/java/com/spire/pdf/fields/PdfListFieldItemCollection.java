/*
 * Keeps list items in two parallel sequences: the inherited list of item objects and a PDF array
 * of each item's backing element. Every add, insert, remove and clear changes both at the same
 * position, so index i in one matches index i in the other. getElement exposes the array for use
 * as the field's option list. Lookups by index, including getItemsAt for selections, read only the
 * object list.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Angle;
import com.spire.pdf.packages.BitDepthNames;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.VariantConverter;

@SuppressWarnings("unused")
public class PdfListFieldItemCollection extends PdfCollection implements com.spire.pdf.interfacess.IPdfWrapper
{

	private PdfArray backing = null;

	public PdfListFieldItemCollection()
	{
		this.backing = new PdfArray();
	}

	@Override
	@InternalApi
	@Deprecated
	public  PdfObject2 getElement()
	{
		return backing;
	}

	public int add(PdfListFieldItem item)
	{
		if (item == null)
		{
			throw new NullPointerException(BitDepthNames.localize(""));
		}
		return addInternal(item);
	}

	public PdfListFieldItem getItem(int index)
	{
		return (PdfListFieldItem) this.getList().get_Item(index);
	}

	public void clear2()
	{

		backing.clear();

		this.getList().clear();
	}

	public void removeAt(int index)
	{

		// Indexes outside [0, size) are rejected before either sequence changes.
		if (index < 0 || index >= this.getList().size())
		{
			throw new NullPointerException("");
		}

		removeAtInternal(index);
	}

	public int indexOf2(PdfListFieldItem item)
	{

		return this.getList().indexOf(item);
	}

	private void removeAtInternal(int index)
	{

		backing.removeAt(index);

		this.getList().removeAt(index);
	}

	private void insertAt(int index, PdfListFieldItem item)
	{

		// The array receives the item's own element from getElement, at the same index the item
		// takes in the object list.
		backing.insert(index, VariantConverter.castTo(item, IPdfWrapper.class).getElement());

		this.getList().insertItem(index, item);
	}

	public boolean contains2(PdfListFieldItem item)
	{

		return this.getList().contains(item);
	}

	private int addInternal(PdfListFieldItem item)
	{

		backing.add(VariantConverter.castTo(item, IPdfWrapper.class).getElement());

		this.getList().addItem(item);
		// The new item sits at the end, so its index is size minus one; adding to an empty
		// collection returns 0.
		return this.getList().size() - 1;
	}

	private void removeInternal(PdfListFieldItem item)
	{

		// Reached only after contains succeeds in remove, so indexOf does not return -1 here.
		int index = this.getList().indexOf(item);
		backing.removeAt(index);
		this.getList().removeAt(index);
	}

	public void insert(int index, PdfListFieldItem item)
	{
		if (item == null)
		{
			throw new NullPointerException(BitDepthNames.localize(""));
		}

		insertAt(index, item);
	}

	public PdfListFieldItem[] getItemsAt(int[] indexs)
	{

		PdfListFieldItem[] items = new PdfListFieldItem[indexs.length];
		for (int i = 0; i < indexs.length; i++)
		{
			items[i] = getItem(indexs[i]);
		}
		return items;
	}

	public void remove(PdfListFieldItem item)
	{

		if (item == null)
		{

			throw new NullPointerException(Angle.localize(""));
		}

		if (this.getList().contains(item))
		{
			removeInternal(item);
		}
	}
}
