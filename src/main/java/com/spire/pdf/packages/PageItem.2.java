/*
 * Pairs a list item with a page; both are set in the constructor and exposed only through getters.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

public class PageItem {
    private PdfPageBase page;
    private PdfListItem item;

	public PdfPageBase getPage(){
		return this.page;
	}


	public PageItem(PdfListItem item, PdfPageBase page) {
		this.item = item;
		this.page = page;
	}


	public PdfListItem getItem() {
		return this.item;
	}
}
