/*
 * Holds a name string and a PageTreeNode value in plain fields; getSamples is simply another way
 * to read that same value.
 */
package com.spire.pdf.packages;

public class NamedValue2{

	public String getName() {
	    return name;
	}

	public void setValue(PageTreeNode value) {
	    this.value = value;
	}

	/** The cached points this name holds. */
	public PageTreeNode getSamples() {
		return getValue();
	}

	public PageTreeNode getValue() {
	    return value;
	}

	public void setName(String value) {
	    name = value;
	}

	private String name;
	private PageTreeNode value;
}
