/*
 * Keeps a page's annotations as two parallel sequences: the list of annotation objects and the
 * PdfArray of indirect references to them. Add, insert, remove and clear change both together, so
 * the same position in each names the same annotation. When the collection has a page, each
 * annotation added or inserted gets that page first, which its P entry and Rect flip use at save.
 * Each change marks the array modified.
 */
package com.spire.pdf.annotations;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfReference2;

import java.util.Iterator;

/**
 * The annotations of a page, kept in step with the page's Annots array of indirect references
 * (ISO 32000-1, 12.5.2).
 */
public class PdfAnnotationCollection implements Iterable<PdfAnnotation>
{
	private final List<PdfAnnotation> list = new List<PdfAnnotation>();
	private final PdfArray annotations = new PdfArray();
	/**
	 * Null when built with the no-argument constructor; added annotations then keep whatever page
	 * they already had.
	 */
	private PdfPageBase page;

	public PdfAnnotationCollection()
	{
	}

	public PdfAnnotationCollection(PdfNewPage page)
	{
		if (page == null)
		{
			throw new NullPointerException("page");
		}
		this.page = page;
	}

	public PdfPageBase getPage()
	{
		return page;
	}

	public void setPage(PdfPageBase value)
	{
		page = value;
	}

	public List<PdfAnnotation> getList()
	{
		return list;
	}

	/** The Annots array: a reference to each annotation, in order. */
	public PdfArray getArray()
	{
		return annotations;
	}

	public PdfArray getAnnotations()
	{
		return annotations;
	}

	public int getCount()
	{
		return list.size();
	}

	public int size()
	{
		return list.size();
	}

	public PdfAnnotation get(int index)
	{
		return list.get_Item(index);
	}

	public int indexOf(PdfAnnotation annot)
	{
		return list.indexOf(annot);
	}

	public boolean contains(PdfAnnotation annot)
	{
		return list.contains(annot);
	}

	/** Adds an annotation to the page; returns its index. */
	public int add(PdfAnnotation annot)
	{
		return addAnnotation(annot);
	}

	public int addAnnotation(PdfAnnotation annot)
	{
		if (annot == null)
		{
			throw new NullPointerException("annotation");
		}
		if (page != null)
		{
			annot.setPage(page);
		}
		list.addItem(annot);
		annotations.add(new PdfReference2(annot));
		annotations.markModified();
		// The new item is last, so a collection holding two annotations returns 2 for the third.
		return list.size() - 1;
	}

	public void insert(int index, PdfAnnotation annot)
	{
		insertAnnotation(index, annot);
	}

	public void insertAnnotation(int index, PdfAnnotation annot)
	{
		if (annot == null)
		{
			throw new NullPointerException("annotation");
		}
		if (page != null)
		{
			annot.setPage(page);
		}
		// The same index goes to the list and the array, keeping them aligned.
		list.insertItem(index, annot);
		annotations.insert(index, new PdfReference2(annot));
		annotations.markModified();
	}

	public void remove(PdfAnnotation annot)
	{
		removeAnnotation(annot);
	}

	public void removeAnnotation(PdfAnnotation annot)
	{
		int index = list.indexOf(annot);
		// An annotation not in the list is ignored: nothing is removed and the array is not
		// marked.
		if (index >= 0)
		{
			list.removeAt(index);
			// by reference, not index: the form takes flattened widgets out of the page's array directly
			annotations.remove(new PdfReference2(annot));
			annotations.markModified();
		}
	}

	public void removeAt(int index)
	{
		// Checked here so a bad index fails with IndexOutOfBoundsException before either sequence
		// changes.
		if (index < 0 || index >= list.size())
		{
			throw new IndexOutOfBoundsException("index");
		}
		// Fetched before removal, since the array entry is found by a reference to this
		// annotation.
		PdfAnnotation annot = list.get_Item(index);
		list.removeAt(index);
		annotations.remove(new PdfReference2(annot));
		annotations.markModified();
	}

	public void clear()
	{
		clearAnnotations();
	}

	public void clearAnnotations()
	{
		list.clear();
		annotations.clear();
		annotations.markModified();
	}

	/** Whether no annotation of the page carries the text as its name. */
	public boolean isNameUnique(String name)
	{
		for (PdfAnnotation annot : list)
		{
			// A null name never matches, so isNameUnique(null) returns true; the match is
			// case-sensitive and on getText, the Contents text.
			if (name != null && name.equals(annot.getText()))
			{
				return false;
			}
		}
		return true;
	}

	public Iterator<PdfAnnotation> iterator()
	{
		return list.iterator();
	}
}
