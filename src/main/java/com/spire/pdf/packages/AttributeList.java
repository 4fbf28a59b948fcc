package com.spire.pdf.packages;

/**
 * An object that returns information about the attributes of an element.
 */
public interface AttributeList {

	/**
	 * Return the attribute names as an array of strings.
	 */
	String[] getNames();

	/**
	 * Return whether this AttributeList is empty (i.e. has no Attributes).
	 */
	public boolean isEmpty();

	/**
	 * Return the number of attributes in this AttributeList.
	 */
	int size();

	/**
	 * Lookup the value of an attribute by name.
	 * 
	 * @param name
	 *            The attribute name.
	 * 
	 * @return The attribute value as a string.
	 */
	String lookup(String name);

	/**
	 * Return the attribute values as an array of strings.
	 */
	String[] getValues();

	/**
	 * Return the name of an attribute at a specified position in this
	 * AttributeList.
	 */
	String nameAt(int i);

	/**
	 * Return the value of an attribute at a specified position in this
	 * AttributeList.
	 */
	String valueAt(int i);

}
