/*
 * Fixed two-item array type whose items are created as new DefaultDataRecord instances.
 */
package com.spire.pdf.packages;

public class ProcessorType extends PdfArrayBase {

	@Override
	public ContentElement createItem() {
		return new DefaultDataRecord();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
