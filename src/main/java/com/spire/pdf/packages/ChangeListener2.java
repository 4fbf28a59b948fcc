package com.spire.pdf.packages;

/**
 * A handler of an XML document's node-change notice (a node inserted, removed or changed): called
 * with the document and the arguments that name the node.
 */
public abstract class ChangeListener2
{
	/**
	 * Implementations read the affected node through e.getNode().
	 */
	public abstract void onChange(Object sender, ChangeArgs e);
}
