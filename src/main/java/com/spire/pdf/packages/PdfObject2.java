package com.spire.pdf.packages;

/**
 * A writable object with a visibility flag, a level and an owning DocumentState.
 */
public interface PdfObject2 {
	void setVisible(boolean value);
	int getLevel();
	void setOwner(DocumentState value);
	void writeTo(PdfWriter writer);
	void setLevel(int value);
	boolean isVisible();
	DocumentState getOwner();
}
