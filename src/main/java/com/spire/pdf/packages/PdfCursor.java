/*
 * Declares a counted store of ReaderSettings items with a current item and an open flag.
 */
package com.spire.pdf.packages;

public interface PdfCursor {
	public int getCount();
	public boolean isEmpty() ;
	public ReaderSettings getCurrent() ;
	public void addItem(ReaderSettings item);
	public void reset();
	public boolean isOpen();
	
}
