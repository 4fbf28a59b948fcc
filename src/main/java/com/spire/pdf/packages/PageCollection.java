package com.spire.pdf.packages;

import java.util.Iterator;

public class PageCollection
{

	private NamedValue2 document;

	private PageTreeNode pageTreeOverride;

	public PageCollection() {
	}

	public Column getPage(int i)
	{
		// Without a page tree, page i gets a fallback column labelled i + 1, so labels are
		// 1-based.
		if (getPageTree() == null)
		{
			return new StringPoint(i, Integer.toString(i + 1));
		}
		Column column = (Column) getPageTree().getPoints().get(i);
		if (column == null) {
			// A missing column is replaced by a placeholder point valued i + 1.
			return new CategoryPoint(i, i + 1);
		}
		return column;
	}

	public float sumValues()
	{
		double sum = 0.0;
		// This needs a page tree. With none set, the call throws.
		Iterator it = getPageTree().getPoints().values().iterator();
		while (true) 
		{
			Iterator it2 = it;
			if (!it2.hasNext()) 
			{
				break;
			}
			Column page = (Column) it2.next();
			sum += (double) page.getValue();
			it = it2;
		}
		return (float) sum;
	}

	/** The series' data: the named cache its points come from. */
	public NamedValue2 getData() {
		return this.document;
	}

	public NamedValue2 getDocument() {
		return this.document;
	}

	public void setPageTreeOverride(PageTreeNode pageTree) {
		this.pageTreeOverride = pageTree;
	}
	
	public PageTreeNode getPageTree()
	{
		// The override takes precedence over the document's tree.
		if (this.pageTreeOverride != null) {
			return this.pageTreeOverride;
		}
		if (this.document != null) {
			return this.document.getValue();
		}
		return null;
	}

	public void setDocument(NamedValue2 document) {
		this.document = document;
	}

	public Column[] getPages()
	{
		// The array is sized from the page tree count, the same bound the loop runs to.
		// Skipped null pages leave trailing null slots.
		Column[] pages = new Column[getPageTree().getCount()];
		int count = 0;
		for (int i = 0; i < getPageTree().getCount(); i++) {
			Column page = getPage(i);
			if (page != null) {
				pages[count++] = page;
			}
		}
		return pages;
	}

	public Column[] getValues()
	{
		return getPages();
	}
}
