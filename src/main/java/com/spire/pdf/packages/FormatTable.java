package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Maps format types to their values.
 */
public class FormatTable {
	private Hashtable entries;

	/**
	 * Constructor.
	 */
	public FormatTable() {
		this.entries = new Hashtable();
	}

	/**
	 * Removes the entry for the given type.
	 * 
	 * @param type
	 */
	public void remove(AttributeKey type) {
		if (this.contains(type)) {
			this.entries.remove(type);
		} else {
			throw new IllegalArgumentException(OperandStack
					.getMessage(""));
		}
	}

	/**
	 * Obtains the number of entries.
	 * 
	 * @return
	 */
	public int count() {
		return this.entries.size();
	}

	/**
	 * Obtains the value stored for the given type.
	 * 
	 * @param type
	 * @return
	 */
	public Object getValue(AttributeKey type) {
		return this.entries.get(type);
	}

	/**
	 * Tests whether the table contains the specified key.
	 * 
	 * @param type
	 */
	public boolean contains(AttributeKey type) {
		return this.entries.containsKey(type);
	}

	/**
	 * Puts an item in the table for a specific key.
	 * 
	 * @param type
	 * @param value
	 */
	public void put(AttributeKey type, Object value) {
		this.entries.addItem(type, value);
	}
}
