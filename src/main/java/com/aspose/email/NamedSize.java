/*
 * Mutable holder that pairs a name with a float size; the constructor fills both through the
 * setters.
 */
package com.aspose.email;

class NamedSize
{
	private String name;
	public final String getName() {
		return name;
	}
	public final void setName(String value) {
		name = value;
	}

	private float size;
	public final float getSize() {
		return size;
	}
	public final void setSize(float value) {
		size = value;
	}

	public NamedSize(String n, float sz)
	{
		setName(n);
		setSize(sz);
	}
}
