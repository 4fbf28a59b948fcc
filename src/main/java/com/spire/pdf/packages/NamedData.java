package com.spire.pdf.packages;

public class NamedData {

	private String name;
	private byte[] data;

	public String getName() {
		return name;
	}

	/**
	 * Sets data.

	 *
	 * @param data value.

	 *
	 * @see #data.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Sets name.
	 * 
	 * 
	 * @param name name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets data.

	 *
	 * @return Value of data.

	 *
	 * @see #data.
	 */
	public byte[] getData() {
		return data;
	}

}
